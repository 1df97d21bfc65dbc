/*
 * Tests the media detail screen, opened as the video list opens it with "id", "uid" and "path"
 * extras. setUp creates the viewer and the owner directly in the Store and writes the viewer's
 * login into the "user" and "hx" preferences by hand. It also adds one free song, then waits for
 * the owner's nickname before any test runs. One test checks the counts, the praise toggle and
 * following. The other checks that a blank comment is not sent, that a comment is posted, and that
 * tapping it opens a reply dialog whose answer is stored as a reply.
 */
package com.telnevo.candybean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One video or audio with its owner, praise and comments. */
@RunWith(RobolectricTestRunner.class)
public class UserMediaDetailActivityTest {
	private BackendServer backend;
	private Store.User me, her;
	private Store.Media song;
	private UserMediaDetailActivity detail;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = backend.store().addUser("13911110001", "digest");
		me.nickName = "阿明";
		her = backend.store().addUser("13911110002", "digest");
		her.nickName = "小美";
		song = backend.store().addMedia(her.id, "唱歌", her.id + "/media/song.mp3", 0);
		// The token is set on the Store user and saved to preferences with the same value, so
		// requests carrying it map to this user.
		me.token = "token-" + me.id;
		Context app = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the login is in place before the activity is built.
		app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("mobile", me.mobile)
				.putString("token", me.token).putLong("userId", me.id).commit();
		app.getSharedPreferences("hx", Context.MODE_PRIVATE).edit().putString("hxId", "u" + me.id)
				.putString("password", me.hxPassword).commit();

		// As the video list opens it.
		Intent intent = new Intent(app, UserMediaDetailActivity.class).putExtra("id", song.id)
				.putExtra("uid", String.valueOf(her.id)).putExtra("path", song.mediaPath);
		detail = Robolectric.buildActivity(UserMediaDetailActivity.class, intent).setup().get();
		AppTestSupport.waitFor(() -> "小美".equals(text(R.id.nick_name)));
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private String text(int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheMediaAndTogglesPraiseAndFollow() throws Exception {
		assertEquals("唱歌", text(R.id.title));
		// The play count is already 1 right after opening, so opening the screen counts one play.
		assertEquals("1", text(R.id.play_count));
		assertEquals("0", text(R.id.praise_count));

		// This layout acts as the praise toggle: the first click adds the viewer to praisers and
		// the count to 1, and the second takes both back.
		detail.findViewById(R.id.refresh_layout).performClick();
		AppTestSupport.waitFor(() -> "1".equals(text(R.id.praise_count)));
		assertTrue(song.praisers.contains(me.id));
		detail.findViewById(R.id.refresh_layout).performClick();
		AppTestSupport.waitFor(() -> "0".equals(text(R.id.praise_count)));

		detail.findViewById(R.id.follow_button).performClick();
		AppTestSupport.waitFor(() -> "取消关注".equals(text(R.id.follow_button)));
		assertTrue(backend.store().isFollowing(me.id, her.id));
	}

	@Test
	public void aCommentIsPostedAndATappedCommentIsAnswered() throws Exception {
		((EditText) detail.findViewById(R.id.input_comment)).setText("   ");
		detail.findViewById(R.id.send_button).performClick();
		assertTrue(detail.findViewById(R.id.send_button).isEnabled());
		((EditText) detail.findViewById(R.id.input_comment)).setText("好听");
		detail.findViewById(R.id.send_button).performClick();
		AppTestSupport.waitFor(() -> "1".equals(text(R.id.comment_count)));
		assertEquals(1, song.comments.size());
		assertEquals("好听", song.comments.get(0).content);

		ListView comments = (ListView) detail.findViewById(R.id.comment_list);
		assertEquals(1, comments.getAdapter().getCount());
		// Item 0 is the viewer's own comment, so the reply hint names the viewer.
		comments.performItemClick(null, 0, 0);
		Dialog reply = ShadowDialog.getLatestDialog();
		EditText input = (EditText) reply.findViewById(R.id.username);
		assertEquals("回复阿明", input.getHint().toString());
		input.setText("谢谢");
		reply.findViewById(R.id.my_gz_btn).performClick();
		AppTestSupport.waitFor(() -> "2".equals(text(R.id.comment_count)));
		Store.Comment answer = song.comments.get(1);
		// The reply is stored with type 2 and with the commenter's id as the user replied to.
		assertEquals(2, answer.type);
		assertEquals(me.id, answer.beReplyUserId);
		assertEquals("谢谢", answer.content);
	}
}
