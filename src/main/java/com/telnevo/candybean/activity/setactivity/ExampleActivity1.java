/*
 * Shows five sets of example self-introductions, one per tab image, in a list whose adapter is
 * given the system clipboard. initView finds the views, stores the clipboard service in the static
 * field and marks the first tab as selected, and initData fills the list with the first set. Each
 * tab click redraws all five tab backgrounds so only the clicked tab uses a selected drawable,
 * then builds a new adapter over the matching ProfileOptions array. Tab order runs opposite to the
 * array names: tab one shows selfIntroFive and tab five shows selfIntroOne, and the drawable
 * suffixes follow the same reversed order.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.adapter.ClipboardListAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.constents.ProfileOptions;

/**
 * 样例说说界面
 * 
 */
public class ExampleActivity1 extends BaseActivity implements View.OnClickListener {

	private ImageView tabImageOne;
	private ImageView tabImageTwo;
	private ImageView tabImageThree;
	private ImageView tabImageFour;
	private ImageView tabImageFive;
	private ListView listView;
	/**
	 * Replaced with a fresh instance on every tab click rather than refilled with new data.
	 */
	private ClipboardListAdapter adapter;
	private ImageButton backButton;
	/**
	 * Static so that ClipboardListAdapter and other classes can reach the clipboard. It is
	 * replaced each time initView runs.
	 */
	public static ClipboardManager clipboardManager;

	@Override
	protected void initView() {
		tabImageOne = (ImageView) findViewById(R.id.image_example_one);
		tabImageTwo = (ImageView) findViewById(R.id.image_example_two);
		tabImageThree = (ImageView) findViewById(R.id.image_example_three);
		tabImageFour = (ImageView) findViewById(R.id.image_example_four);
		tabImageFive = (ImageView) findViewById(R.id.image_example_five);
		listView = (ListView) findViewById(R.id.exampleStatusList);
		backButton = (ImageButton) findViewById(R.id.back_button);
		// This is the android.text ClipboardManager, the older clipboard API, cast from the
		// returned service object.
		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// Matches the tab-one branch of onClick, so the first tab looks selected before any click.
		tabImageOne.setBackgroundResource(R.drawable.image_example_selected_five);
		tabImageTwo.setBackgroundResource(R.drawable.image_example_unselected_four);
		tabImageThree.setBackgroundResource(R.drawable.image_example_unselected_three);
		tabImageFour.setBackgroundResource(R.drawable.image_example_unselected_two);
		tabImageFive.setBackgroundResource(R.drawable.image_example_unselected_one);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_example1;
	}

	@Override
	protected void setListener() {
		tabImageOne.setOnClickListener(this);
		tabImageTwo.setOnClickListener(this);
		tabImageThree.setOnClickListener(this);
		tabImageFour.setOnClickListener(this);
		tabImageFive.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Depends on initView having run, since it reads listView and the static clipboardManager
		// that initView sets.
		adapter = new ClipboardListAdapter(ProfileOptions.selfIntroFive, act, clipboardManager, this);
		listView.setAdapter(adapter);
	}

	/**
	 * Handles the back button and the five tabs; any other view id falls through to default and is
	 * ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		// Every tab branch sets all five backgrounds, not only the two that change, so the result
		// does not depend on which tab was selected before.
		case R.id.image_example_one:
			tabImageOne.setBackgroundResource(R.drawable.image_example_selected_five);
			tabImageTwo.setBackgroundResource(R.drawable.image_example_unselected_four);
			tabImageThree.setBackgroundResource(R.drawable.image_example_unselected_three);
			tabImageFour.setBackgroundResource(R.drawable.image_example_unselected_two);
			tabImageFive.setBackgroundResource(R.drawable.image_example_unselected_one);
			adapter = new ClipboardListAdapter(ProfileOptions.selfIntroFive, act, clipboardManager, this);
			// setAdapter already makes the list show the new adapter, so the notifyDataSetChanged
			// call that follows only asks for another redraw of the same data.
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			break;
		case R.id.image_example_two:
			tabImageOne.setBackgroundResource(R.drawable.image_example_unselected_five);
			tabImageTwo.setBackgroundResource(R.drawable.image_example_selected_four);
			tabImageThree.setBackgroundResource(R.drawable.image_example_unselected_three);
			tabImageFour.setBackgroundResource(R.drawable.image_example_unselected_two);
			tabImageFive.setBackgroundResource(R.drawable.image_example_unselected_one);
			adapter = new ClipboardListAdapter(ProfileOptions.selfIntroFour, act, clipboardManager, this);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			break;
		case R.id.image_example_three:
			tabImageOne.setBackgroundResource(R.drawable.image_example_unselected_five);
			tabImageTwo.setBackgroundResource(R.drawable.image_example_unselected_four);
			tabImageThree.setBackgroundResource(R.drawable.image_example_selected_three);
			tabImageFour.setBackgroundResource(R.drawable.image_example_unselected_two);
			tabImageFive.setBackgroundResource(R.drawable.image_example_unselected_one);
			adapter = new ClipboardListAdapter(ProfileOptions.selfIntroThree, act, clipboardManager, this);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			break;
		case R.id.image_example_four:
			tabImageOne.setBackgroundResource(R.drawable.image_example_unselected_five);
			tabImageTwo.setBackgroundResource(R.drawable.image_example_unselected_four);
			tabImageThree.setBackgroundResource(R.drawable.image_example_unselected_three);
			tabImageFour.setBackgroundResource(R.drawable.image_example_selected_two);
			tabImageFive.setBackgroundResource(R.drawable.image_example_unselected_one);
			adapter = new ClipboardListAdapter(ProfileOptions.selfIntroTwo, act, clipboardManager, this);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			break;
		case R.id.image_example_five:
			tabImageOne.setBackgroundResource(R.drawable.image_example_unselected_five);
			tabImageTwo.setBackgroundResource(R.drawable.image_example_unselected_four);
			tabImageThree.setBackgroundResource(R.drawable.image_example_unselected_three);
			tabImageFour.setBackgroundResource(R.drawable.image_example_unselected_two);
			tabImageFive.setBackgroundResource(R.drawable.image_example_selected_one);
			adapter = new ClipboardListAdapter(ProfileOptions.selfIntroOne, act, clipboardManager, this);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}
}
