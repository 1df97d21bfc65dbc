/*
 * Drives the help, feedback and contact screens reached from the Me tab, against a backend started
 * for each test and a user logged in before each one. Each test moves by tapping a view and then
 * building the activity that tap asked for through MeTabSupport, so screens are created in the
 * order a user would reach them. Help entries are seeded into the backend store before a screen
 * loads, and stored advices are read back afterwards to check what the app sent.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.setting.helptabview.AdviceActivity;
import com.telnevo.candybean.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
	private BackendServer backend;
	private Store.User user;

	@Before
	public void setUp() throws Exception {
		// A fresh backend per test keeps help entries and advices from carrying over between
		// tests; tearDown stops it again.
		backend = AppTestSupport.startBackend();
		// Must come after startBackend, because it adds the user to this backend's store and
		// writes the session to preferences before any screen is built.
		user = MeTabSupport.logIn(backend);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Goes from the Me tab to system settings and then to help, each hop through
	 * MeTabSupport.open, which throws if the tap started a different screen.
	 */
	private HelpActivity openHelp() {
		SystemSettingActivity settings = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_system,
				SystemSettingActivity.class);
		return MeTabSupport.open(settings, R.id.tv_help, HelpActivity.class);
	}

	@Test
	public void helpGroupListsItsQuestionsAndOpensTheAnswer() throws Exception {
		// Seeding happens before openHelp so the group list loads with both entries already
		// present.
		backend.store().addHelp("1", "忘记密码怎么办?", "在登录页点击忘记密码");
		backend.store().addHelp("2", "如何提现?", "在我的账户中点击提现");
		HelpActivity help = openHelp();
		assertEquals(View.VISIBLE, help.findViewById(R.id.help_tab3_view).getVisibility());
		ListView groups = (ListView) help.findViewById(R.id.help_group_list);
		// Position 1 is passed as both position and id; the answers screen must then settle at
		// exactly one question, the entry seeded second.
		groups.performItemClick(null, 1, 1);
		AnswerActivity answers = MeTabSupport.follow(help, AnswerActivity.class);
		ListView questions = (ListView) answers.findViewById(R.id.help_listview);
		// The questions load asynchronously, so waitFor polls until the adapter reports one row
		// instead of reading the count at once.
		AppTestSupport.waitFor(() -> questions.getAdapter().getCount() == 1);

		questions.performItemClick(null, 0, 0);
		QuestionActivity question = MeTabSupport.follow(answers, QuestionActivity.class);
		// The question screen puts a fixed label before the question and before the answer; the
		// expected strings are those labels followed by the exact seeded texts.
		assertEquals("问：如何提现?", text(question, R.id.tv_hint));
		assertEquals("答：在我的账户中点击提现", text(question, R.id.tv_center_answer));
	}

	@Test
	public void feedbackIsSentAndListedOnReturn() throws Exception {
		HelpActivity help = openHelp();
		// Tab 2 must show the feedback view and hide tab 3's help view, which the first test shows
		// is visible by default.
		help.findViewById(R.id.help_tab2).performClick();
		assertEquals(View.VISIBLE, help.findViewById(R.id.help_tab2_view).getVisibility());
		assertEquals(View.GONE, help.findViewById(R.id.help_tab3_view).getVisibility());
		// Waiting for the empty marker confirms the first advice load came back with no rows
		// before the button is used.
		AppTestSupport.waitFor(() -> help.findViewById(R.id.advice_empty).getVisibility() == View.VISIBLE);

		help.findViewById(R.id.advice_button).performClick();
		// The feedback screen is started for a result with request code 1; Robolectric only
		// records that request, so the test builds AdviceActivity itself from the same intent.
		ShadowActivity.IntentForResult request = shadowOf(help).getNextStartedActivityForResult();
		assertEquals(1, request.requestCode);
		AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class, request.intent).setup().get();
		// Submitting with empty content must only show the prompt toast and leave the screen open.
		advice.findViewById(R.id.advice_submit).performClick();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		((EditText) advice.findViewById(R.id.advice_content)).setText("希望增加夜间模式");
		advice.findViewById(R.id.advice_submit).performClick();
		// The second submit sends the advice asynchronously; the test waits until the screen
		// finishes and then checks it set RESULT_OK.
		AppTestSupport.waitFor(advice::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(advice).getResultCode());

		// The result is not delivered back automatically, so it is handed to the help screen by
		// hand, which then reloads its advice list.
		shadowOf(help).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
		ListView list = (ListView) help.findViewById(R.id.advice_list);
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("希望增加夜间模式", ((TextView) row.findViewById(R.id.question_tx)).getText().toString());
		assertEquals(View.GONE, help.findViewById(R.id.advice_empty).getVisibility());
		// The stored advice's userId matching the logged-in user shows the session saved by logIn
		// was sent with the request.
		assertEquals(user.id, backend.store().advices.get(0).userId);
	}

	@Test
	public void contactUsListsTheLinesAndOpensTheServiceChat() {
		// The contact screen is opened straight from the Me tab rather than through system
		// settings.
		ContactActivity contact = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_contact,
				ContactActivity.class);
		ListView lines = (ListView) contact.findViewById(R.id.listview);
		// Exactly five lines are listed, and the first row's text must begin with the expected
		// label.
		assertEquals(5, lines.getAdapter().getCount());
		View first = lines.getAdapter().getView(0, null, lines);
		assertTrue(((TextView) first.findViewById(R.id.contact_text)).getText().toString().startsWith("商务合作"));
		contact.findViewById(R.id.chat).performClick();
		Intent chat = shadowOf(contact).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// The chat screen must be started with the userId extra set to "105".
		assertEquals("105", chat.getStringExtra("userId"));
	}
}
