package com.telnevo.candybean.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.setactivity.MeTestSupport;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Labels and matching: one's own labels (act=set), then matching others and following them. */
@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {
	private BackendServer backend;
	private Store.User me;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = MeTestSupport.logIn(backend, "小美");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private SelectActivity open(Intent intent) throws Exception {
		SelectActivity activity = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
		AppTestSupport.waitFor(() -> activity.confirmButton.isEnabled());
		return activity;
	}

	private static Intent act(String act) {
		return new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class).putExtra("act", act);
	}

	/** Taps the cell at position of the grid's adapter. */
	private static void tap(GridView grid, int position) {
		BaseAdapter adapter = (BaseAdapter) grid.getAdapter();
		adapter.getView(position, null, grid).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Store.User other(String name, String attribute, String... labels) {
		Store.User user = backend.store().addUser("1360000" + name.length() + labels.length, "digest");
		user.nickName = name;
		Store.LabelChoice choice = new Store.LabelChoice();
		choice.attribute = attribute;
		choice.labels.addAll(Arrays.asList(labels));
		backend.store().labelChoices.put(user.id, choice);
		return user;
	}

	@Test
	public void ownTypeAndUpToThreeLabelsAreSaved() throws Exception {
		SelectActivity select = open(act("set"));
		tap(select.attributeGrid, 1);
		GridView labels = (GridView) select.findViewById(R.id.select_detail_grid);
		for (int i = 0; i < 4; i++) {
			tap(labels, i);
		}
		assertEquals("最多选择3个类型", ShadowToast.getTextOfLatestToast());
		select.confirmButton.performClick();
		AppTestSupport.waitFor(select::isFinishing);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		Store.LabelChoice saved = backend.store().labelChoices.get(me.id);
		assertEquals("跳舞", saved.attribute);
		assertEquals(Arrays.asList("萌妹", "御姐", "大叔"), saved.labels);

		select = open(act("set"));
		assertEquals("跳舞", select.attributeAdapter.getSelectedLabels());
		assertEquals("萌妹,御姐,大叔", select.labelAdapter.getSelectedLabels());
	}

	@Test
	public void matchingListsUsersWithTheLabelsAndFollowsTheChecked() throws Exception {
		Store.User match = other("跳舞的暖男", "跳舞", "暖男", "运动");
		other("唱歌的暖男", "唱歌", "暖男");
		other("跳舞的学霸", "跳舞", "学霸");
		SelectActivity select = open(act("select"));
		tap(select.attributeGrid, 1);
		tap((GridView) select.findViewById(R.id.select_detail_grid), 3);
		select.confirmButton.performClick();
		Intent next = shadowOf(select).getNextStartedActivity();
		assertEquals("match", next.getStringExtra("act"));

		SelectActivity result = open(next);
		assertEquals(1, result.userAdapter.getCount());
		View head = result.userAdapter.getView(0, null, result.attributeGrid).findViewById(R.id.image_reply_header);
		head.performClick();
		result.confirmButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请选择", ShadowToast.getTextOfLatestToast());
		head.performClick();
		result.confirmButton.performClick();
		AppTestSupport.waitFor(result::isFinishing);
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
		assertTrue(backend.store().isFollowing(me.id, match.id));
	}

	@Test
	public void noMatchTurnsTheButtonIntoCancel() throws Exception {
		SelectActivity result = open(act("match").putExtra("attributeName", "聊天").putExtra("labels", "大叔"));
		assertEquals("取消", result.confirmButton.getText().toString());
		assertEquals(View.VISIBLE, result.emptyText.getVisibility());
		assertFalse(result.isFinishing());
		result.confirmButton.performClick();
		assertTrue(result.isFinishing());
	}
}
