/*
 * A click listener that starts one activity from a fragment, either from a bare activity class or
 * from a ready-made Intent that carries extras.
 */
package com.telnevo.candybean.fragment;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.base.BaseFragment;

/**
 * A row of the Me tab, or an entry of the Explore tab, that opens one screen.
 */
class OpenScreenClickListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final Class<?> screen;
	/** The screen with its extras, when it needs some. */
	private Intent intent;

	OpenScreenClickListener(BaseFragment fragment, Class<?> screen) {
		this.fragment = fragment;
		this.screen = screen;
	}

	OpenScreenClickListener(BaseFragment fragment, Intent intent) {
		// The cast picks the Class constructor, since a bare null would match both constructors;
		// screen stays null and intent takes over.
		this(fragment, (Class<?>) null);
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		// A non-null intent wins, and the same Intent object is started on every click; otherwise
		// a new explicit Intent for screen is built each time.
		fragment.startActivity(intent != null ? intent : new Intent(fragment.getActivity(), screen));
	}
}
