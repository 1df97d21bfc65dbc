/*
 * Shows a notice whose wording depends on the "mode" extra, with its day and hour figures in red
 * and its asterisks colored by ContactSpanUtils. The confirm button opens a chat with the user id
 * from the "objid" extra and closes this screen; the cancel button only closes it.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.chat.ChatActivity;
import com.telnevo.candybean.util.ContactSpanUtils;

/**
 * 托管成功的界面
 */
public class TrustSuccess extends BaseActivity implements View.OnClickListener {
	private Button closeButton, chatButton;
	private String objectId, messageText;
	private TextView messageView;

	@Override
	protected void initView() {
		// Both extras default to 1 when absent; only a trusteeship value of 0 hides the title.
		int trusteeship = getIntent().getIntExtra("trusteeship", 1);
		int mode = getIntent().getIntExtra("mode", 1);
		if (trusteeship == 0) {
			findViewById(R.id.dialog_title).setVisibility(View.GONE);
		}
		messageView = (TextView) findViewById(R.id.text);
		// Mode 1 adds a leading line and picks one word for the next sentence; any other mode
		// skips that line and picks the other word.
		messageText = (mode == 1 ? "*对方拒绝邀约或选择未见面，礼物费用将返还至您的账户。\n"
				: "");
		messageText += "*对方同意" + (mode == 1 ? "邀约" : "托管")
				+ "后，系统将15天后自动确认！请随时注意邀约状态，一方确认后24小时内另一方如果不确认，"
				+ "系统将自动确认。\n*请在“探索——一般邀约”中查看邀约详情。";
		// Both figures always occur in the built text, so neither index is -1: the first span
		// covers the two digits of 15 and the character after them, and the first 2 is the start
		// of 24, so the second span covers 24.
		int index = messageText.indexOf("15");
		int index2 = messageText.indexOf("2");
		SpannableStringBuilder style = new SpannableStringBuilder(messageText);
		style.setSpan(new ForegroundColorSpan(Color.RED), index, index + 3,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		style.setSpan(new ForegroundColorSpan(Color.RED), index2, index2 + 2,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		ContactSpanUtils.addColorSpan(style, "*");
		messageView.setText(style);
		closeButton = (Button) findViewById(R.id.dialog_cancel);
		chatButton = (Button) findViewById(R.id.dialog_confirm);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_trust_success;
	}

	@Override
	protected void setListener() {
		closeButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		objectId = getIntent().getStringExtra("objid");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_confirm:
			// Finishing after starting the chat removes this screen from the back stack.
			openChat(objectId);
			finish();
			break;
		case R.id.dialog_cancel:
			finish();
			break;
		}
	}

	private void openChat(String userId) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("userId", userId);
		startActivity(intent);
	}

}
