/*
 * Shows one user's profile and routes the actions a viewer can take on it. initView binds the
 * views, reads the logged-in id from the app and the profiled user's id from the "uid" extra, and
 * configures the image loader. initData starts a detail request through DataLoader with a
 * UserDetailFetcher built on this activity. refreshView then fills every section from the userInfo
 * field, or hides the content when it is null. Every click goes through onClick, which sends
 * logged-out users to the passport screen before opening other screens, following, or reporting
 * through further DataLoader requests.
 */
package com.telnevo.candybean;

import android.graphics.Color;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.telnevo.candybean.activity.PassportActivity;
import com.telnevo.candybean.activity.common.DonateActivity;
import com.telnevo.candybean.activity.common.PubNormalActivity;
import com.telnevo.candybean.activity.common.ShowPicListAcvitity;
import com.telnevo.candybean.activity.mesactivity.PersonalTailorDetailActivity;
import com.telnevo.candybean.activity.setactivity.FriendsActivity;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.chat.ChatActivity;
import com.telnevo.candybean.dialog.ReasonDialog;
import com.telnevo.candybean.dialog.RecordVideoWidget;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.entity.UserDetalEntity;
import com.telnevo.candybean.item.BasicData;
import com.telnevo.candybean.item.ImagesItem;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.util.TimeUtils;
import com.telnevo.candybean.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsActivity extends BaseActivity implements
		OnClickListener {

	TextView followText;
	/**
	 * refreshView and most onClick branches read this, but nothing in this class assigns it; it
	 * has package access, so other classes in this package can set it.
	 */
	UserInfo userInfo;
	LinearLayout followLayout;
	private LinearLayout contentLayout, donateLayout, reportLayout;
	private ReasonDialog reasonDialog;
	private LinearLayout operationLayout,dynamicLayout;
	private TextView publishButton;
	private RelativeLayout giftLayout;
	private TextView tailorButton, creditText,constellationText;
	private TextView chatButton;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * myUid is the logged-in user's id and uid is the profiled user's id; refreshView compares
	 * them to hide the gift and operation areas on one's own profile.
	 */
	String myUid, uid;
	private TextView signatureCount, dynamicCount, photoCount, videoCount, specialtyText,
			hobbyText, dispositionText, personalSignature,residenceText,birthdayText,nicknameText,userIdText,dynamicText;
	private ImageView headImage, genderIcon;
	private TextView giftPriceText, customGiftPriceText;
	private ImageView giftImage, customGiftImage;
	/**
	 * refreshView fills indexes 0 to 2 from the photo list, one per visible thumbnail.
	 */
	private ImageView[] photoViews;
	/**
	 * Three slots, matching the three-video cap applied in refreshView.
	 */
	private RecordVideoWidget[] videoWidgets;
	private TextView noPhotoText, noVideoText, titleText,distanceTimeText;
	private RelativeLayout photoLayout, videoLayout, basicDataLayout;
	private List<ImagesItem> photoList;
	private List<VideosItem> videoList;
	/**
	 * Set from the "contact" extra whenever a launched screen returns result code 2.
	 */
	private String contact;
	protected int pageIndex = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.user_detales_activity;
	}

	@Override
	protected void initView() {
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		userIdText=(TextView) findViewById(R.id.user_id_text);
		distanceTimeText=(TextView) findViewById(R.id.distance_time_text);
		reportLayout = (LinearLayout) findViewById(R.id.report_layout);
		donateLayout = (LinearLayout) findViewById(R.id.donate_layout);
		followLayout = (LinearLayout) findViewById(R.id.follow_layout);
		followText = (TextView) findViewById(R.id.follow_text);
		residenceText=(TextView) findViewById(R.id.residence_text);
		constellationText=(TextView) findViewById(R.id.constellation_text);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(R.string.telnevo);
		dynamicLayout=(LinearLayout) findViewById(R.id.dynamic_layout);
		operationLayout = (LinearLayout) findViewById(R.id.operation_layout);
		genderIcon = (ImageView) findViewById(R.id.gender_icon);
		headImage = (ImageView) findViewById(R.id.head_image);
		signatureCount = (TextView) findViewById(R.id.signature_count);
		dynamicCount = (TextView) findViewById(R.id.dynamic_count);
		photoCount = (TextView) findViewById(R.id.photo_count);
		videoCount = (TextView) findViewById(R.id.video_count);
		personalSignature = (TextView) findViewById(R.id.personal_signature);
		dispositionText = (TextView) findViewById(R.id.disposition_text);
		specialtyText = (TextView) findViewById(R.id.specialty_text);
		hobbyText = (TextView) findViewById(R.id.hobby_text);
		publishButton = (TextView) findViewById(R.id.publish_button);
		dynamicText = (TextView) findViewById(R.id.dynamic_text);
		photoLayout = (RelativeLayout) findViewById(R.id.photo_layout);
		videoLayout = (RelativeLayout) findViewById(R.id.video_layout);
		basicDataLayout = (RelativeLayout) findViewById(R.id.basic_data_layout);
		giftPriceText = (TextView) findViewById(R.id.gift_price_text);
		customGiftPriceText = (TextView) findViewById(R.id.custom_gift_price_text);
		nicknameText=(TextView)findViewById(R.id.nickname_text);
		creditText=(TextView) findViewById(R.id.credit_text);
		birthdayText=(TextView) findViewById(R.id.birthday_text);
		myUid = InernationalApp.getInstance().getUserId();
		uid = getIntent().getStringExtra("uid");
		// Runs in initView, ahead of refreshView, which is where this class first calls
		// displayImage.
		initImageOptions();
		tailorButton = (TextView) findViewById(R.id.tailor_button);
		chatButton = (TextView) findViewById(R.id.chat_button);
		giftImage = (ImageView) findViewById(R.id.gift_image);
		customGiftImage = (ImageView) findViewById(R.id.custom_gift_image);
		photoViews = new ImageView[4];
		photoViews[0] = (ImageView) findViewById(R.id.photo_image1);
		photoViews[1] = (ImageView) findViewById(R.id.photo_image2);
		photoViews[2] = (ImageView) findViewById(R.id.photo_image3);
		videoWidgets = new RecordVideoWidget[3];
		videoWidgets[0] = (RecordVideoWidget) findViewById(R.id.video_item1);
		videoWidgets[1] = (RecordVideoWidget) findViewById(R.id.video_item2);
		videoWidgets[2] = (RecordVideoWidget) findViewById(R.id.video_item3);
		noVideoText = (TextView) findViewById(R.id.no_video_text);
		noPhotoText = (TextView) findViewById(R.id.no_photo_text);
		giftLayout = (RelativeLayout) findViewById(R.id.user_detals_title_layout);
		// The gift area keeps its layout position but draws no background of its own.
		giftLayout.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	protected void setListener() {
		reportLayout.setOnClickListener(this);
		donateLayout.setOnClickListener(this);
		followLayout.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		tailorButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
		// The credit text and head image also route through onClick, where they are exempt from
		// the login check.
		creditText.setOnClickListener(this);
		headImage.setOnClickListener(this);
	}

	/**
	 * Builds a one-button dialog that explains credit: a starting value of 60 points, plus 1 point
	 * per completed personal order, and minus 20 points for the dishonest side when a dispute is
	 * judged. The cancel view is hidden, so confirm is the only button.
	 */
	private void showTipsDialog() {
		final Dialog dialog = new Dialog(this, R.style.Dialog);
		dialog.setContentView(R.layout.credit_dialog);
		TextView tips = (TextView) dialog.findViewById(R.id.tips_text);
		Button confirmButton = (Button) dialog.findViewById(R.id.confirm_text);
		TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel_text);
		cancelButton.setVisibility(View.GONE);

		// Html.fromHtml turns each br tag into a line break and renders the font-tagged penalty
		// clause in red.
		tips.setText(Html.fromHtml("1.起始值为60点信用度 <br/>2.完成一次私人订制增加1点信用度 <br/>3.当订制出现争议时，根据双方上传的证据后台进行判定，<font color=\"#ff0000\">失信的一方扣减20点信用度</font>"));
		// The listener receives both this activity and the dialog it should act on.
		confirmButton.setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}

	@Override
	protected void initData() {
		loadUserDetail();
	}

	private void loadUserDetail() {
		// The waiting indicator is shown before the request starts, so it covers the whole load.
		showWaiting("等待数据就绪…");
		new DataLoader<UserDetalEntity>(this).requestJson(new UserDetailFetcher(this),UserDetalEntity.class);
	}

	private void startChat(String target_uid) {
		// ChatActivity reads the target under the "userId" key.
		Intent intent = new Intent(this.context, ChatActivity.class);
		intent.putExtra("userId", target_uid);
		startActivity(intent);
	}

	/**
	 * Memory and disk caching avoid refetching images, power-of-two sampling decodes large images
	 * at reduced size, and RGB_565 uses 2 bytes per pixel instead of the 4 that ARGB_8888 uses.
	 */
	private void initImageOptions() {
		ImageScaleType type = ImageScaleType.IN_SAMPLE_POWER_OF_2;
		InernationalApp.initImageLoader(
				this,
				new DisplayImageOptions.Builder().cacheInMemory()
						.cacheOnDisc().imageScaleType(type)
						.bitmapConfig(Bitmap.Config.RGB_565).build());
	}

	/**
	 * Nothing in this class calls this method; it has package access. With no profile, it hides
	 * content, gifts and credit and returns early. Otherwise it fills each section in turn, then
	 * saves the profile to UnreadManager.
	 */
	final void refreshView() {
		if (userInfo == null) {
			contentLayout.setVisibility(View.GONE);
			giftLayout.setVisibility(View.GONE);
			creditText.setVisibility(View.GONE);
			return;
		}else{
			creditText.setVisibility(View.VISIBLE);
		}

		contentLayout.setVisibility(View.VISIBLE);
		// myUid must be non-null here, because equals is called on it.
		if (myUid.equals(uid)) {
			giftLayout.setVisibility(View.GONE);
			operationLayout.setVisibility(View.GONE);
		} else {
			giftLayout.setVisibility(View.VISIBLE);
			operationLayout.setVisibility(View.VISIBLE);
		}
		// The dynamic row becomes clickable only when the user has at least one post; with zero
		// posts its text and listener stay as the layout left them.
		if (userInfo.getDynamicSize()>0) {
			dynamicLayout.setOnClickListener(this);
			if (!TextUtils.isEmpty(userInfo.getDynamic())) {
				dynamicText.setText(userInfo.getDynamic());
			}else{
				dynamicText.setText("");
			}
		}

		// A missing gift shows a placeholder drawable and leaves the price text unchanged.
		// Otherwise the image path from the server is appended to the site base and the price gets
		// the candy unit.
		if (userInfo.getAppointmentGift() == null) {
			giftImage.setImageResource(R.drawable.request_gift);

		} else {
			imageLoader.displayImage("http://www.sweetshop.example/"
					+ userInfo.getAppointmentGift().getGiftImg(), giftImage);
			giftPriceText.setText(userInfo.getAppointmentGift().getPrice()
					+ "糖果");
		}

		if (userInfo.getCustomGift() == null) {
			customGiftImage.setImageResource(R.drawable.custom_gift);
		} else {
			imageLoader.displayImage(
					"http://www.sweetshop.example/"
							+ userInfo.getCustomGift().getGiftImg(),
					customGiftImage);
			customGiftPriceText.setText(userInfo.getCustomGift().getPrice()
					+ "糖果");
		}

		// A relation of 2 shows the unfollow label; any other value shows follow.
		if (userInfo.getRelation() == 2) {
			followText.setText("取消关注");
		} else {
			followText.setText("关注");
		}
		// Each count is capped for display: 12 shows "9+", while 9 shows "9".
		signatureCount
				.setText(userInfo.getSignatureSize() > 9 ? "9+" : userInfo
						.getSignatureSize() + "");
		if (!TextUtils.isEmpty(userInfo.getPersonalSignature())) {
			personalSignature.setText(userInfo.getPersonalSignature());
		}
		dynamicCount.setText(userInfo.getDynamicSize() > 9 ? "9+" : userInfo
				.getDynamicSize() + "");

		photoCount.setText(userInfo.getPhotoSize() > 9 ? "9+" : userInfo
				.getPhotoSize() + "");
		videoCount.setText(userInfo.getVideoSize() > 9 ? "9+" : userInfo
				.getVideoSize() + "");
		// With at least one photo, slots 0 to 2 show the first three. Each shown view is tagged
		// with its ImagesItem. For example, 2 photos show slots 0 and 1 and set slot 2 to GONE,
		// which collapses it. The photo area is clickable only in this branch.
		if (userInfo.getPhotoSize() > 0) {
			noPhotoText.setVisibility(View.GONE);
			photoList = userInfo.getPhoto();
			for (int i = 0; i < 3; i++) {
				if (i < photoList.size()) {
					imageLoader.displayImage("http://files.sweetshop.example/"
							+ photoList.get(i).getImagePath(), photoViews[i]);
					photoViews[i].setTag(photoList.get(i));

					photoViews[i].setVisibility(View.VISIBLE);
				} else {
					photoViews[i].setVisibility(View.GONE);
				}
			}
			photoLayout.setOnClickListener(this);
		} else {
			noPhotoText.setVisibility(View.VISIBLE);
		}
		if (userInfo.getVideoSize() > 0) {
			noVideoText.setVisibility(View.GONE);
			videoList = userInfo.getVideo();
			noVideoText.setVisibility(View.GONE);
			// Only the first three videos of a longer list are shown in the widgets.
			videoList = videoList.subList(0, Math.min(videoList.size(), 3));
			if (videoList.size() <= 3) {
				// Unused video slots are INVISIBLE rather than GONE, so they keep their space. For
				// example, 2 videos show widgets 0 and 1 and leave widget 2 as an empty gap.
				if (videoList.size() == 1) {
					videoWidgets[0].setVisibility(View.VISIBLE);
					videoWidgets[1].setVisibility(View.INVISIBLE);
					videoWidgets[2].setVisibility(View.INVISIBLE);
				}
				if (videoList.size() == 2) {
					videoWidgets[0].setVisibility(View.VISIBLE);
					videoWidgets[1].setVisibility(View.VISIBLE);
					videoWidgets[2].setVisibility(View.INVISIBLE);
				}
				if (videoList.size() == 3) {
					videoWidgets[0].setVisibility(View.VISIBLE);
					videoWidgets[1].setVisibility(View.VISIBLE);
					videoWidgets[2].setVisibility(View.VISIBLE);
				}

				// Each widget also gets the owner's nickname, head, distance and last-operation
				// time, alongside its own video.
				for (int i = 0; i < videoList.size(); i++) {
					videoWidgets[i].setVideo(videoList.get(i));
					videoWidgets[i].setUserInfo(userInfo.getNickName(),
							userInfo.getHeadImg(), userInfo.getDistance(),
							userInfo.getLastOperation());
				}
				videoLayout.setOnClickListener(this);
			}
		} else {
			noVideoText.setVisibility(View.VISIBLE);
			LayoutParams lp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The button's current params are reused, so only topMargin changes; they must be
			// RelativeLayout.LayoutParams or the cast throws.
			lp = (LayoutParams) tailorButton.getLayoutParams();
			lp.topMargin = 0;
			tailorButton.setLayoutParams(lp);
		}
		// The section is hidden when basic data is null or when all nine listed fields are empty.
		// Specialty, hobby and disposition are not part of that test. So a user with only a hobby
		// filled in still has the whole section hidden.
		if (userInfo.getBasicData() != null) {
			BasicData basicData = userInfo.getBasicData();
			if (TextUtils.isEmpty(basicData.getBirthday())
					&& TextUtils.isEmpty(basicData.getCurrentResidence())
					&& TextUtils.isEmpty(basicData.getEducation())
					&& TextUtils.isEmpty(basicData.getHeight())
					&& TextUtils.isEmpty(basicData.getHouseStatus())
					&& TextUtils.isEmpty(basicData.getMaritalStatus())
					&& TextUtils.isEmpty(basicData.getPurchaseSituation())
					&& TextUtils.isEmpty(basicData.getWages())
					&& TextUtils.isEmpty(basicData.getOccupation())) {
				basicDataLayout.setVisibility(View.GONE);
			} else {

				if (TextUtils.isEmpty(basicData.getSpecialty())) {
					specialtyText.setText("优势:" + "暂未填写");
				} else {
					specialtyText.setText("优势:" + basicData.getSpecialty());
				}
				if (TextUtils.isEmpty(basicData.getHobby())) {
					hobbyText.setText("爱好:" + "暂未填写");
				} else {
					hobbyText.setText("爱好:" + basicData.getHobby());
				}
				if (TextUtils.isEmpty(basicData.getDisposition())) {
					dispositionText.setText("性格:" + "暂未填写");
				} else {
					dispositionText.setText("性格:" + basicData.getDisposition());
				}
				// The constellation is set only when a birthday exists, derived from the birthday
				// string by TimeUtils. Without a birthday, constellationText keeps whatever it
				// already shows.
				if (TextUtils.isEmpty((basicData.getBirthday()))) {
					birthdayText.setText("出生日期:"+"暂未填写");
				}else{
					birthdayText.setText("出生日期:"+basicData.getBirthday());
					constellationText.setText("星座:"+TimeUtils.getConstellation(basicData.getBirthday()));
				}
				if (TextUtils.isEmpty((basicData.getCurrentResidence()))) 
				{
					residenceText.setText("居住地:"+"暂未填写");
				}else{
					residenceText.setText("居住地:"+basicData.getCurrentResidence());
				}
			}

		} else {
			basicDataLayout.setVisibility(View.GONE);
		}
		// A gender of 1 shows the male icon; any other value shows the female icon.
		if (userInfo.getGender() == 1) {
			genderIcon.setVisibility(View.VISIBLE);
			genderIcon.setImageResource(R.drawable.male_sex);
		} else {
			genderIcon.setVisibility(View.VISIBLE);
			genderIcon.setImageResource(R.drawable.female_sex);
		}
		imageLoader.displayImage("http://files.sweetshop.example/" + userInfo.getHeadImg(),
				headImage);
		// Shows the formatted distance and the time since last operation, joined by a slash.
		distanceTimeText.setText(Utils.getFormatDistan(userInfo.getDistance())+"/"+Utils.getFormatTimeDuration(userInfo.getLastOperation()));
		userIdText.setText("ID:"+userInfo.getUserID()+"  ");
		nicknameText.setText(userInfo.getNickName());
		
		creditText.setText("信用度:"+userInfo.getCreditDegree()+"分");
		UnreadManager.getInstance().saveUserInfo(userInfo, context);
	}

	/**
	 * Only the result code is checked, so any request that returns code 2 with a "contact" extra
	 * sets the field.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 2) {
			contact = data.getStringExtra("contact");
			System.out.println(contact + "-----==================");

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// The head image and credit text work while logged out. Any other click opens
		// PassportActivity and stops there, so none of the switch cases below runs.
		if (v.getId() != R.id.head_image && v.getId()!= R.id.credit_text && !InernationalApp.getInstance().isLoggedIn()) {//点击头像不走登录
			this.startActivity(new Intent(this.context, PassportActivity.class));
			return;
		}
		switch (v.getId()) {
		case  R.id.credit_text:
			showTipsDialog();
			break;
		// UserVideoActivity reads these extras in its initView, so the key names must match on
		// both sides.
		case R.id.video_layout:
			Intent videoIntent = new Intent(this, UserVideoActivity.class);
			videoIntent.putExtra("pt_objid", uid);
			videoIntent.putExtra("relation", userInfo.getRelation());
			videoIntent.putExtra("nickname", userInfo.getNickName());
			videoIntent.putExtra("headpath", userInfo.getHeadImg());
			videoIntent.putExtra("distance", userInfo.getDistance());
			videoIntent.putExtra("lastTime", userInfo.getLastOperation());
			startActivity(videoIntent);
			break;
		// Only the profile id is passed; UserPhotoActivity loads everything else itself.
		case R.id.photo_layout:
			Intent photoIntent = new Intent(this, UserPhotoActivity.class);
			photoIntent.putExtra("pt_objid", uid);
			startActivity(photoIntent);
			break;
		case R.id.head_image:
			Intent intent = new Intent(this,ShowPicListAcvitity.class);
			ArrayList<String> urls=new ArrayList<String>();
			// A missing head path falls back to the logged-in user's own head so the viewer always
			// gets one URL.
			if (userInfo.getHeadImg()!=null) {
				urls.add("http://files.sweetshop.example/"+userInfo.getHeadImg());
			}else{
				urls.add("http://files.sweetshop.example/"+InernationalApp.myHeadPath);
			}
	
			intent.putStringArrayListExtra("piclist", urls);
			startActivity(intent);
			break;
		case R.id.follow_layout:
			follow();
			break;
		// The "uesrid" key is spelled as FriendsActivity must read it; type 2 is passed with the
		// title string.
		case R.id.dynamic_layout:
			if (userInfo!=null) {
				Intent intent2=new Intent(this,FriendsActivity.class);
				intent2.putExtra("uesrid", userInfo.getUserID()+"");
				intent2.putExtra("type", 2);
				intent2.putExtra("title", "查看动态");
				startActivity(intent2);
			}
			break;
		// Donate and chat use the id from userInfo, while publish and tailor use uid from the
		// launch intent.
		case R.id.donate_layout:
			startActivity(new Intent(this, DonateActivity.class).putExtra(
					"objid", userInfo.getUserID() + ""));
			break;
		case R.id.chat_button:
			startChat(userInfo.getUserID() + "");
			break;

		case R.id.publish_button:
			startActivity(new Intent(this, PubNormalActivity.class).putExtra(
					"objid", uid));
			break;
		case R.id.report_layout:
			showReasonDialog();
			break;
		case R.id.tailor_button:
			startActivity(new Intent(this,
					PersonalTailorDetailActivity.class).putExtra("objid", uid));
			break;
		default:
			break;
		}
	}

	/**
	 * The follow control is disabled before the request, so repeated taps cannot send a second
	 * toggle while one is pending; nothing in this class enables it again.
	 */
	private void follow() {
		followLayout.setEnabled(false);
		showWaiting();
		new DataLoader<RegistEntity>(this).requestJson(
				new FollowToggleCallback(this), RegistEntity.class);
	}

	/**
	 * Not called inside this class. It has package access, and classes used here without an
	 * import, such as DialogSelectionListener, share this package and can call it. The reason text
	 * goes to ReportCallback.
	 */
	final void sendReason(String reason) {
		showWaiting();
		new DataLoader<RegistEntity>(this).requestJson(
				new ReportCallback(this, reason), RegistEntity.class);
	}

	/**
	 * The dialog is created and titled once, then reused. Later clicks only show it again, and
	 * only when it is not already showing.
	 */
	private void showReasonDialog() {
		if (reasonDialog == null) {
			reasonDialog = new ReasonDialog(this, new DialogSelectionListener(
					this));
			reasonDialog.setTitle("填写原因");
			reasonDialog.show();
		} else if (!reasonDialog.isShowing()) {
			reasonDialog.show();
		}
	}

}
