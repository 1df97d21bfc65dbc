/*
 * Shows one user's audio or video post with its owner, praise count, comments, and follow and
 * tailor actions. initView binds the views, and initData seeds detailItem from Intent extras and
 * starts the detail request. VideoDetailCallback later replaces detailItem and calls
 * bindVideoDetail to fill the screen. Follow, praise, comment and reply each run a DataLoader
 * request with a callback that reads this activity's package-visible fields. Playback is driven by
 * the VideoView listeners, with progressUpdater posted on the static handler and removed in
 * onDestroy.
 */
package com.telnevo.candybean.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.UserDetailsActivity;
import com.telnevo.candybean.activity.mesactivity.PersonalTailorDetailActivity;
import com.telnevo.candybean.activity.voice.VoicePlayer;
import com.telnevo.candybean.adapter.CommentReplyAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.chat.db.PushMessageDao;
import com.telnevo.candybean.entity.ViedoDetalEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.CommentReply;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.item.VideoDetalItem;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.util.Utils;
import com.telnevo.candybean.view.MeListview;

public class UserMediaDetailActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
		View.OnClickListener {

	private RelativeLayout videoContainer;// 视频容器
	VideoView videoView;// 视频
	private View coverLayout;// 封面容器

	private ImageView coverImage;// 封面图像
	private ImageView playButton;// 播放按钮
	ProgressBar progressBar;// 播放进度条

	private ImageLoader imageLoader = ImageLoader.getInstance();// 图像加载
	private MeListview commentListView;// 评论列表
	private View commentLayout;// 评论布局
	private TextView commentCountText;// 评论数
	private TextView lastActiveText;// 最后活跃时间

	private TextView nicknameText;// 昵称
	private TextView distanceText;// 相距
	private ImageView userAvatar;// 头像
	TextView followButton;// 关注
	private TextView tailorButton;// 个人定制
	private ImageView audioIcon;// 音频图标

	private TextView titleText;// 标题
	private TextView playCountText;// 播放数
	private TextView praiseCountText;// 点赞数
	private ImageView praiseIcon;// 点赞图标
	LinearLayout praiseLayout;

	Button sendButton;// 发送按钮
	EditText commentInput;// 评论输入

	/**
	 * Static, so a single handler is shared by every instance. onDestroy removes only this
	 * instance's progressUpdater.
	 */
	static Handler mainHandler = new Handler();
	Runnable progressUpdater = new MediaProgressUpdater(this);

	CommentReplyAdapter<CommentReply> commentAdapter;// 评论回复适配器

	private InputMethodManager inputMethodManager;

	/**
	 * The callbacks read these fields when they build request parameters. The follow request uses
	 * myUserId and targetUserId, and the detail request uses myUserId and mediaId.
	 */
	String myUserId;
	String mediaId;
	/**
	 * Starts as the "uid" extra and is overwritten with the server's user id in bindVideoDetail.
	 */
	String targetUserId;
	private String mediaPath;
	/**
	 * Seeded from extras in initData, then replaced as a whole whenever VideoDetailCallback gets
	 * data.
	 */
	VideoDetalItem detailItem;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_user_media_detail;
	}

	/**
	 * Set only when onPause actually paused a playing video, so onResume restarts playback only in
	 * that case.
	 */
	private boolean wasPlaying;// 是否处于播放状态

	@Override
	public void onResume() {
		super.onResume();
		// videoView is still null if initView returned early, which is why this method, onPause
		// and onDestroy check it first.
		if (videoView != null && wasPlaying) {
			wasPlaying = false;
			videoView.start();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (videoView != null && videoView.isPlaying()) {
			wasPlaying = true;
			videoView.pause();
		}
	}

	@Override
	protected void onDestroy() {
		if (videoView != null) {
			videoView.stopPlayback();
		}
		if (mainHandler != null) {
			mainHandler.removeCallbacks(progressUpdater);
		}

		super.onDestroy();
	}

	@Override
	protected void onStop() {
		try {
			// Stops whatever voice clip is playing. Any exception, such as there being no current
			// player, is ignored, so super.onStop is always reached.
			VoicePlayer.currentPlayer.stop();
		} catch (Exception e) {
		}

		super.onStop();
	}

	@Override
	protected void initView() {
		// 保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Keeps the soft keyboard closed when the page opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		mediaPath = getIntent().getStringExtra("path");
		// When this check on mediaPath returns true, the activity finishes and returns before any
		// view is bound, so every view field stays null.
		if (com.yixia.camera.a.d.a(mediaPath)) {
			this.finish();
			return;
		}

		// 发布评论按钮 和 输入框
		sendButton = (Button) findViewById(R.id.send_button);
		commentInput = (EditText) findViewById(R.id.input_comment);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// 获取视频容器实例
		videoContainer = (RelativeLayout) findViewById(R.id.video_container);
		// 获取videoView
		videoView = (VideoView) findViewById(R.id.video_view);
		// 封面容器
		coverLayout = findViewById(R.id.cover_layout);

		videoView.setOnPreparedListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnCompletionListener(this);

		// The video view, its container and the cover image all take the same computed height.
		videoView.getLayoutParams().height = com.yixia.camera.a.a_2.a(UserMediaDetailActivity.this);
		videoContainer.getLayoutParams().height = com.yixia.camera.a.a_2.a(UserMediaDetailActivity.this);

		progressBar = (ProgressBar) findViewById(R.id.user_video_progress);

		playButton = (ImageView) findViewById(R.id.vedio_start_btn);
		playButton.setOnClickListener(this);

		praiseCountText = (TextView) findViewById(R.id.praise_count);// 点赞数
		playCountText = (TextView) findViewById(R.id.play_count);// 播放数
		praiseIcon = (ImageView) findViewById(R.id.praise_icon);// 点赞按钮

		// 刷新布局
		praiseLayout = (LinearLayout) findViewById(R.id.refresh_layout);
		// 用户昵称
		nicknameText = (TextView) findViewById(R.id.nick_name);
		// 相距
		distanceText = (TextView) findViewById(R.id.distance);
		// 关注他
		followButton = (TextView) findViewById(R.id.follow_button);
		// 个人定制
		tailorButton = (TextView) findViewById(R.id.tailor_button);
		// 标题
		titleText = (TextView) findViewById(R.id.title);
		// Clicks on the root fall into onClick, where they only hide the keyboard.
		findViewById(R.id.media_detail_root).setOnClickListener(this);
		TextView pageTitle = (TextView) findViewById(R.id.common_head_center);
		pageTitle.setText(R.string.text_view_title);
		// 封面
		coverImage = (ImageView) findViewById(R.id.cover_image);
		coverImage.getLayoutParams().height = com.yixia.camera.a.a_2.a(UserMediaDetailActivity.this);
		// 用户头像
		userAvatar = (ImageView) findViewById(R.id.user_photo);
		audioIcon = (ImageView) findViewById(R.id.audio_icon);
		commentLayout = findViewById(R.id.comment_layout);
		commentCountText = (TextView) findViewById(R.id.comment_count);
		commentListView = (MeListview) findViewById(R.id.comment_list);
		lastActiveText = (TextView) findViewById(R.id.last_active);
		// 对评论列表设置适配器
		commentAdapter = new CommentReplyAdapter<CommentReply>(this);
		commentListView.setAdapter(commentAdapter);

	}

	@Override
	protected void initData() {
		myUserId = InernationalApp.getInstance().getUserId();
		detailItem = new VideoDetalItem();
		VideosItem video = (VideosItem) getIntent().getSerializableExtra("videoitem");
		detailItem.setVideo(video);
		mediaId = getIntent().getStringExtra("id");
		targetUserId = getIntent().getStringExtra("uid");
		UserInfo user = new UserInfo();
		user.setNickName(getIntent().getStringExtra("nickname"));
		user.setHeadImg(getIntent().getStringExtra("headpath"));
		// Missing extras fall back to 0. That means distance 0, relation 0 (labelled as follow)
		// and a last operation time of 0.
		user.setDistance(getIntent().getDoubleExtra("distance", 0));
		user.setRelation(getIntent().getIntExtra("relation", 0));
		user.setLastOperation(getIntent().getLongExtra("lastTime", 0));
		detailItem.setUser(user);
		// 标记该媒体消息为已读
		new PushMessageDao(context).readCommentMessages(mediaId);
		fetchVideoDetail();// 加载视频信息
		String path = "http://media.example/" + mediaPath;
		String sufix = Utils.getFileFormat(path);
		// The file suffix picks the mode. Audio shows only the audio icon, and video shows the
		// player, cover and progress bar. Any other suffix changes no visibility at all.
		if (Utils.checkAudFormat(sufix)) {
			// 音频
			audioIcon.setVisibility(View.VISIBLE);
			playButton.setVisibility(View.GONE);
			videoView.setVisibility(View.GONE);
			coverLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
		} else if (Utils.checkVidFormat(sufix)) {
			// 视频
			path = path.replace(".mp4", ".jpg").replace(".3gp", ".jpg");
			imageLoader.displayImage(path, coverImage);
			videoView.setVideoPath("http://media.example/" + mediaPath);
			playButton.setVisibility(View.VISIBLE);
			videoView.setVisibility(View.VISIBLE);
			coverLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Type 1 writes a new comment, and any other type replies to target, which must then be
	 * non-null. The hint names the comment's author when target's type is 1 and otherwise names
	 * the person who replied.
	 */
	public void showCommentDialog(int type, CommentReply target) {
		final Dialog dialog = new Dialog(UserMediaDetailActivity.this, R.style.alert_dialog);
		dialog.setContentView(R.layout.toast_show_dialog_layout_focus);
		Button sendButton = (Button) dialog.findViewById(R.id.my_gz_btn);
		final EditText commentEdit = (EditText) dialog.findViewById(R.id.username);
		if (type == 1) {
			commentEdit.setHint("写评论:");
		} else {
			String nickName = target.getType() == 1 ? target.getCommentUser().getNickName() : target.getReplayUser()
					.getNickName();
			commentEdit.setHint("回复" + nickName);
		}
		sendButton.setOnClickListener(new CommentSubmitListener(this, commentEdit, type, target, dialog));

		// The dialog is anchored at the bottom, takes the full screen width in pixels with its
		// height wrapped to content, and shows the keyboard when it opens.
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);

		// 设置 对话框的宽度
		DisplayMetrics display = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(display);
		window.setLayout(display.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);

		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		dialog.show();
	}

	final void sendComment(String text) {
		// Disabled before the request so that a second tap can't post the same text again while
		// the request runs.
		sendButton.setEnabled(false);
		DataLoader loader = new DataLoader(this);
		loader.requestJson(new CommentCallback(this, text), AddBackEntity.class);
	}

	// 回复
	void sendReplyTo(String text, Object target) {
		DataLoader loader = new DataLoader(this);
		loader.requestJson(new ReplyCallback(this, text, target), AddBackEntity.class);
	}

	final void hideKeyboard() {
		// Acts only when some view holds focus, because hideSoftInputFromWindow needs that view's
		// window token.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				&& getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	final void fetchVideoDetail() {
		DataLoader loader = new DataLoader(this);
		loader.requestJson(new VideoDetailCallback(this),ViedoDetalEntity.class);
	}

	// 配置视频详情
	final void bindVideoDetail() {
		// Takes the owner's id from the server response, replacing the "uid" extra, before the
		// own-media check below uses it.
		targetUserId = String.valueOf(detailItem.getUser().getUserID());
		updateFollowButton();

		updatePraiseState();
		// 自己查看自己
		if (InernationalApp.getInstance().getUserId().equals(targetUserId)
				|| InernationalApp.getInstance().getUserId() == targetUserId) {
			followButton.setVisibility(View.GONE);
			tailorButton.setVisibility(View.GONE);
		} else {
			followButton.setVisibility(View.VISIBLE);
			tailorButton.setVisibility(View.VISIBLE);
		}
		// 加载用户头像昵称等信息
		nicknameText.setText(detailItem.getUser().getNickName());
		imageLoader.displayImage("http://media.example/" + detailItem.getUser().getHeadImg(), userAvatar);
		titleText.setText(detailItem.getVideo().getTitle());
		// 路程
		distanceText.setText(Utils.getFormatDistan(detailItem.getUser().getDistance()));
		lastActiveText.setText(Utils.getFormatTimeDuration(detailItem.getUser().getLastOperation()) + "");
		// 展示播放次数
		playCountText.setText(detailItem.getVideo().getPlayNum() + "");
		// 点击声音 播放声音
		audioIcon.setOnClickListener(new VoicePlayer(this, audioIcon, "http://media.example/"
				+ detailItem.getVideo().getMediaPath()));
		commentCountText.setText(detailItem.getVideo().getCommentReplyNumber() + "");
		// Replaces the adapter's items with the comment list from the response.
		commentAdapter.setItems(detailItem.getCommentReply());

	}

	@Override
	protected void setListener() {
		praiseLayout.setOnClickListener(this);
		tailorButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
		userAvatar.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		commentListView.setOnItemClickListener(new CommentItemClickListener(this));
	}

	private void toggleFollow() {
		// AttentionCallback re-enables followButton, which onClick disabled, and relabels it
		// according to the server's code.
		DataLoader loader = new DataLoader(context);
		loader.requestJson(new AttentionCallback(this), AddBackEntity.class);
	}

	/**
	 * Refresh reloads through PraiseCallback, and praiseLayout stays disabled until a callback
	 * enables it again.
	 */
	private void sendPraise() {
		DataLoader loader = new DataLoader(this);
		loader.requestJson(new PraiseCallback(this), AddBackEntity.class);
	}

	private void updateFollowButton() {// 更新 关注
		// Relation 2 shows the unfollow label and 0 shows follow; any other value keeps the
		// current label.
		if (detailItem.getUser().getRelation() == 2)
			followButton.setText("取消关注");
		else if (detailItem.getUser().getRelation() == 0)
			followButton.setText("关注");
	}

	// 更新点赞状态
	final void updatePraiseState() {
		// Praise 1 shows the filled icon and 0 shows the empty heart, while any other value keeps
		// the current icon. The count is refreshed in every case.
		if (detailItem.getVideo().getPraise() == 1) {
			praiseIcon.setImageResource(R.drawable.collected);
		}
		if (detailItem.getVideo().getPraise() == 0) {
			praiseIcon.setImageResource(R.drawable.goodheart);
		}
		praiseCountText.setText(detailItem.getVideo().getPraiseNum() + "");
	}

	@Override
	public void onClick(View view) {
		// The play button and the avatar work without login. Every other click sends a logged-out
		// user to the login page and stops there.
		if (view.getId() != R.id.vedio_start_btn && view.getId() != R.id.user_photo && !InernationalApp.getInstance().isLoggedIn()) {
			// 如果未登陆去登陆页面登陆
			startActivity(new Intent(context, PassportActivity.class));
			return;
		}
		switch (view.getId()) {
		case R.id.refresh_layout:
			praiseLayout.setEnabled(false);
			sendPraise();
			break;
		case R.id.tailor_button:// 定制
			hideKeyboard();
			Intent toPersonalTailorIntent = new Intent();
			toPersonalTailorIntent.setClass(UserMediaDetailActivity.this, PersonalTailorDetailActivity.class);
			// The owner id is passed as a string; concatenating "" turns a null targetUserId into
			// the text "null".
			toPersonalTailorIntent.putExtra("objid", targetUserId + "");
			startActivity(toPersonalTailorIntent);
			break;
		case R.id.follow_button:// 关注
			followButton.setEnabled(false);
			toggleFollow();
			break;
		case R.id.user_photo:// 用户头像
			Intent intent = new Intent(UserMediaDetailActivity.this, UserDetailsActivity.class);
			hideKeyboard();
			intent.putExtra("uid", targetUserId);
			intent.putExtra("meid", myUserId);
			startActivity(intent);
			// Finishes this page after opening the profile, so going back from the profile doesn't
			// return here.
			finish();
			break;
		case R.id.vedio_start_btn:// 播放button
			if (videoView.isPlaying()) {
				videoView.pause();
				playButton.setImageResource(R.drawable.video_play);
			} else {
				// Clears the play icon and hides the cover before starting. The cover stays hidden
				// after any later pause.
				playButton.setImageDrawable(null);
				com.yixia.camera.a.c.b("click", "play");
				coverImage.setVisibility(View.GONE);
				videoView.start();
			}
			hideKeyboard();
			break;
		case R.id.media_detail_root:
			hideKeyboard();
			break;
		case R.id.send_button:
			// The text is trimmed first, so input made only of spaces sends nothing.
			String text = commentInput.getText().toString().trim();
			if (!TextUtils.isEmpty(text)) {
				sendComment(text);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Restores the play icon unless the activity is closing.
		if (!isFinishing()) {
			playButton.setImageResource(R.drawable.video_play);
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (!isFinishing()) {
		}
		// Returning false reports the error as unhandled, so the player goes on to call
		// onCompletion, which restores the play icon.
		return false;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
		// video is ready to render (3, MEDIA_INFO_VIDEO_RENDERING_START from API 17)
		case 3: {
			if (com.yixia.camera.a.a_2.d()) {
				videoView.setBackground(null);
			} else {
				videoView.setBackgroundDrawable(null);
			}
			break;
		}
		case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
			break;
		}
		case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
			// Playback resumes by itself once buffering ends, and the play icon is cleared.
			if (!isFinishing()) {
				videoView.start();
				playButton.setImageDrawable(null);
			}
			break;
		}
		}
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The render-start info exists from API 17; the player itself takes the info listener.
		if (com.yixia.camera.a.a_2.e()) {
			mp.setOnInfoListener(this);
		}
		playButton.setImageDrawable(null);
		coverImage.setVisibility(View.GONE);
		coverLayout.setVisibility(View.GONE);
		// The bar is set to a 0 to 100 range before progressUpdater is posted to the shared
		// handler; onDestroy removes that post again.
		progressBar.setMax(100);
		mainHandler.post(progressUpdater);
		videoView.start();
	}
}
