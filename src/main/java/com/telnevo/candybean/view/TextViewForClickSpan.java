/*
 * A text view that reports a touch as handled only when it lands on a clickable span, so taps
 * elsewhere reach the parent row. Its touch handler clears linkHit, runs the normal TextView
 * handling, and returns the flag. When LocalLinkMovementMethod is the movement method, that
 * handling sets the flag for a span hit and runs the span's onClick on release.
 */
package com.telnevo.candybean.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A text whose clickable spans (user names) react to taps, while a tap elsewhere on it still
 * reaches the list row that holds it.
 */
public class TextViewForClickSpan extends TextView {

	/** Whether the last touch hit a clickable span. */
	boolean linkHit;

	public TextViewForClickSpan(Context context) {
		super(context);
	}

	public TextViewForClickSpan(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextViewForClickSpan(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		linkHit = false;
		// The result is ignored, because a TextView with a movement method would normally claim
		// every touch.
		super.onTouchEvent(event);
		return linkHit;
	}

	/** Runs a tapped span's onClick; a tap outside every span is left to the row. */
	public static class LocalLinkMovementMethod extends LinkMovementMethod {
		/**
		 * One shared instance, created on first use.
		 */
		static LocalLinkMovementMethod instance;

		public static MovementMethod getInstance() {
			if (instance == null) {
				instance = new LocalLinkMovementMethod();
			}
			return instance;
		}

		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
			int action = event.getAction();
			// Moves and other actions keep the standard link-movement handling; only press and
			// release are hit-tested here.
			if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
				return super.onTouchEvent(widget, buffer, event);
			}
			// Converts the touch into text-layout coordinates by removing the padding and adding
			// the scroll.
			int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
			int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
			Layout layout = widget.getLayout();
			if (layout == null) {
				return false;
			}
			int line = layout.getLineForVertical(y);
			int offset = layout.getOffsetForHorizontal(line, x);
			ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
			if (links.length == 0) {
				// No span under the touch: returning false leaves linkHit false, so the row gets
				// the event.
				return false;
			}
			if (action == MotionEvent.ACTION_UP) {
				// Only the release clicks; the press is claimed as well so the release is
				// delivered here.
				links[0].onClick(widget);
			}
			if (widget instanceof TextViewForClickSpan) {
				((TextViewForClickSpan) widget).linkHit = true;
			}
			return true;
		}
	}
}
