/*
 * Shows a screen with three tappable table rows, each given its own click listener built with this
 * activity, and builds a one-key share sheet whose links and text carry the current user id. The
 * id is read once, when the fields are initialised, and is built into shareUrl and shareText.
 * share() reads the id again for the link and site link. It sets up a fresh OnekeyShare each time
 * and shows it over this activity.
 */
package com.telnevo.candybean.activity;

import android.widget.TableRow;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

public class AddActivity extends BaseActivity {

	/**
	 * The user id is read when the screen starts, so shareUrl and shareText carry the current user.
	 */
	private String userId = InernationalApp.getInstance().getUserId();

	/**
	 * Used as the title link only when InernationalApp.shareType is 6; any other value falls back
	 * to the site root. A null id becomes the word "null" in the link, because string
	 * concatenation turns null into that word.
	 */
	private String shareUrl = "http://www.share-site.example/index.html?id="
			+ userId;
	/**
	 * Puts the user id in twice: once inside the link and once as the promoter id the recipient
	 * types when registering. The Chinese text is sent as the share body exactly as written.
	 */
	private String shareText = "好朋友做的一个私人定制性的社交app，帮忙给个人气咯（ "
			+ "http://www.share-site.example/index.html?id="
			+ userId
			+ " ）复制到浏览器注册；或各安卓平台去下载“甜蜜盒”，注册推广人处填我的ID="
			+ userId;

	private TableRow shareRow;
	private TableRow inviteRow;
	private TableRow contactRow;

	@Override
	protected void initView() {
		shareRow = (TableRow) findViewById(R.id.tr_share);
		inviteRow = (TableRow) findViewById(R.id.tr_invite);
		contactRow = (TableRow) findViewById(R.id.tr_contact);
		((TextView) findViewById(R.id.header_view))
				.setText(R.string.free_contact);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.person_add_me;
	}

	@Override
	protected void setListener() {
		shareRow.setOnClickListener(new CommunicateClickListener(this));
		inviteRow.setOnClickListener(new MediaTypeSixClickListener(this));
		contactRow.setOnClickListener(new MediaTypeThreeClickListener(this));
	}

	@Override
	protected void initData() {

	}

	/**
	 * Initialises the share SDK on every call before building the sheet. It then sets the
	 * notification, title, text, image, links, comment and site on a new OnekeyShare and shows it.
	 * No field of this class is changed.
	 */
	final void share() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.applogo, "甜蜜盒");
		// title标题
		oks.setTitle(getString(R.string.share));
		// titleUrl是标题的网络链接
		oks.setTitleUrl(InernationalApp.shareType == 6 ? shareUrl
				: "http://www.share-site.example");
		// text是分享文本
		oks.setText(shareText);
		// imagePath是图片的本地路径
		String path = "/sdcard/test.jpg";
		// The image comes from a fixed external-storage path, not from any field or the intent.
		oks.setImagePath(path);
		// url是分享的链接
		oks.setUrl("http://www.share-site.example/index.html?id="
				+ InernationalApp.getInstance().getUserId());
		// comment是对这条分享的评论
		oks.setComment("请输入您的评论");
		// site是分享此内容的网站名称
		oks.setSite("甜蜜盒");
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://www.share-site.example/index.html?id="
				+ InernationalApp.getInstance().getUserId());
		// 启动分享GUI
		oks.show(AddActivity.this);

	}
}
