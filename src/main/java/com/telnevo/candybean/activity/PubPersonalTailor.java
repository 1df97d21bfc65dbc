/*
 * Collects a custom request and sends it through DataLoader. The request is made of a duration or
 * style choice, a type that decides which text fields show, up to two text lines, and a gift.
 * initData starts the gift list request, loads four hint arrays and forces type 3. The radio
 * groups then drive wishType and duration, and onActivityResult fills in the gift chosen in the
 * picker. On submit, empty visible fields fall back to their hint, lengths are checked, and
 * whichever gift check is ticked decides which id and price go to GiftSendCallback.
 */
package com.telnevo.candybean.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.common.GiftActivity;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.WishGiftEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.ShowUtil;

import java.util.Random;

public class PubPersonalTailor extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	EditText dreamInput, expressionInput;
	Button submitButton;
	/**
	 * duration holds the checked radio button's label, e.g. "5S". Submit cuts it at the first S,
	 * leaving "5".
	 */
	String duration, dreamText, expressionText, objId;

	/**
	 * The gift chosen in the picker screen, set in onActivityResult. It is used only when
	 * giftCheck is ticked.
	 */
	private String giftId;
	private int giftPrice;
	private CheckedTextView giftCheck;
	private LinearLayout dreamLayout, expressionLayout, commonLayout;

	/**
	 * The gift used when wishGiftCheck is ticked. No code in this class assigns these fields; if
	 * pendingGiftId is still null at submit, submitWish shows the choose-a-gift toast.
	 */
	String pendingGiftId;
	int pendingGiftPrice;
	ImageView wishImage;
	CheckedTextView wishGiftCheck;
	TextView tipText;
	private TextView priceText;

	private RadioGroup durationGroup, styleGroup, typeGroup;
	private ImageView giftImage;
	/**
	 * Takes 1, 2 or 3 from the checked type button's tag: "video", "audio", or anything else. It
	 * picks the visible fields in showFieldsForType.
	 */
	int wishType = 1;
	private String[] dreamHints, expressionHints, dreamExpressionHints,
			dreamHintsAll;

	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * While true, onCheckedChanged returns at once. It is set around the clearCheck calls that
	 * keep the duration and style groups exclusive.
	 */
	private Boolean updatingSelection = false;

	@Override
	protected int getLayoutId() {
		return R.layout.publish_tailor;
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void initView() {
		dreamInput = (EditText) findViewById(R.id.tailor_dream);
		expressionInput = (EditText) findViewById(R.id.tailor_expression);
		dreamInput.setOnFocusChangeListener(new TailorFieldOneFocusListener(
				this));
		expressionInput
				.setOnFocusChangeListener(new TailorFieldTwoFocusListener(this));
		dreamLayout = (LinearLayout) findViewById(R.id.ll_expression1);
		expressionLayout = (LinearLayout) findViewById(R.id.ll_expression2);
		commonLayout = (LinearLayout) findViewById(R.id.ll_common_choice);
		((TextView) findViewById(R.id.gift_send)).setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.tailor_submit);
		giftCheck = (CheckedTextView) findViewById(R.id.money_select);
		wishGiftCheck = (CheckedTextView) findViewById(R.id.wish_gift_select);
		priceText = (TextView) findViewById(R.id.tailor_price);
		tipText = (TextView) findViewById(R.id.tailor_price_tips);
		wishImage = (ImageView) findViewById(R.id.wish_gift_icon);
		giftImage = (ImageView) findViewById(R.id.tailor_icon);
		durationGroup = (RadioGroup) findViewById(R.id.time_group);
		styleGroup = (RadioGroup) findViewById(R.id.expression_group);
		typeGroup = (RadioGroup) findViewById(R.id.type_group);
		durationGroup.setOnCheckedChangeListener(this);
		styleGroup.setOnCheckedChangeListener(this);
		typeGroup.setOnCheckedChangeListener(this);
		// Default label, in the same form as the radio labels, used until a duration or style
		// button is checked.
		duration = "5S";
		giftCheck.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		((TextView) findViewById(R.id.header_view))
				.setText(R.string.personalTailor);
		wishGiftCheck.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		objId = getIntent().getStringExtra("objid");
		loadGiftList();
		dreamHints = getResources().getStringArray(R.array.dream_hints);
		expressionHints = getResources().getStringArray(
				R.array.expression_hints);
		dreamExpressionHints = getResources().getStringArray(
				R.array.dream_expression_hints);
		dreamHintsAll = getResources().getStringArray(R.array.dream_hints_all);
		wishType = 3;
		showFieldsForType(wishType);
	}

	/**
	 * A null id stops with a toast. Otherwise the submit button is disabled and the waiting view
	 * shown before the request goes out, so further taps are ignored while it runs.
	 * GiftSendCallback receives the id and price.
	 */
	private void submitWish(String giftId, int price) {
		if (giftId == null) {
			ShowUtil.showToast(this, "请选择礼物");
			return;
		}
		submitButton.setEnabled(false);
		showWaiting();
		new DataLoader<AddBackEntity>(this).requestJson(new GiftSendCallback(
				this, giftId, price), AddBackEntity.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wish_gift_select:
			wishGiftCheck.setChecked(true);
			giftCheck.setChecked(false);
			break;

		// Opens the gift picker with type 2 under request code 100, which onActivityResult
		// matches. giftCheck is ticked only once a result comes back.
		case R.id.money_select:
			Intent intent = new Intent();
			intent.setClass(this, GiftActivity.class);
			intent.putExtra("type", 2);
			startActivityForResult(intent, 100);
			break;
		case R.id.tailor_submit:
			if (duration == null) {
				ShowUtil.showToast(this, "请输入时长");
				break;
			}
			Log.e("ctime", duration);
			// A label without S, such as one from the style group, is kept whole.
			if (duration.contains("S")) {
				duration = duration.substring(0, duration.indexOf("S"));
			}

			dreamText = dreamInput.getText().toString().trim();
			expressionText = expressionInput.getText().toString();

			// Only visible fields are checked. A field left empty takes its hint, which must also
			// be 5 to 60 characters long. The dream text is trimmed first but the expression text
			// is not, so spaces count toward its length. For example, a 3-character entry shows a
			// toast and nothing is sent.
			if (dreamLayout.getVisibility() == View.VISIBLE) {
				if (TextUtils.isEmpty(dreamText)) {
					dreamText = dreamInput.getHint().toString();
				}
				if (dreamText.length() > 60) {
					ShowUtil.showToast(this, "梦想话语必须少于60个字");
					break;
				} else if (dreamText.length() < 5) {
					ShowUtil.showToast(this, "梦想话语必须5个字以上");
					break;
				}
			}
			if (expressionLayout.getVisibility() == View.VISIBLE) {
				if (TextUtils.isEmpty(expressionText)) {
					expressionText = expressionInput.getHint().toString();
				}
				if (expressionText.length() > 60) {
					ShowUtil.showToast(this, "表现形式必须少于60个字");
					break;
				} else if (expressionText.length() < 5) {
					ShowUtil.showToast(this, "表现形式必须5个字以上");
					break;
				}
			}

			// If neither check is ticked, nothing is sent and no message is shown.
			if (wishGiftCheck.isChecked()) {
				submitWish(pendingGiftId, pendingGiftPrice);
			} else if (giftCheck.isChecked()) {
				submitWish(giftId, giftPrice);
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A different request code, a cancelled result or missing data leaves the current gift
		// unchanged. Otherwise the price is shown with the candy unit (e.g. gprice 20 gives
		// "20糖果"), and the chosen gift replaces the wish gift as the selected option.
		if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			giftCheck.setText("");
			priceText.setText(data.getIntExtra("gprice", 0) + "糖果");
			giftCheck.setChecked(true);
			giftId = data.getStringExtra("giftid");
			giftPrice = data.getIntExtra("gprice", 0);
			imageLoader.displayImage("http://www.share-site.example/"
					+ data.getStringExtra("gimgpath"), giftImage);
			wishGiftCheck.setChecked(false);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void loadGiftList() {
		showWaiting();
		new DataLoader<WishGiftEntity>(this).requestJson(
				new WishGiftCallback(this), WishGiftEntity.class);
	}

	/**
	 * Hides all three sections first, so each case shows only what it needs; a type outside 1 to 3
	 * leaves all three hidden. Hints change only on fields without focus, so the hint under the
	 * user's cursor does not change while they type.
	 */
	private void showFieldsForType(int wishType) {
		commonLayout.setVisibility(View.GONE);
		dreamLayout.setVisibility(View.GONE);
		expressionLayout.setVisibility(View.GONE);
		switch (wishType) {
		case 1:
			commonLayout.setVisibility(View.VISIBLE);
			dreamLayout.setVisibility(View.VISIBLE);
			expressionLayout.setVisibility(View.VISIBLE);
			// One random index picks both hints, pairing entries from two parallel arrays (index 2
			// takes entry 2 of each). This relies on dreamExpressionHints having at least as many
			// entries as dreamHintsAll.
			int i = new Random(System.currentTimeMillis())
					.nextInt(dreamHintsAll.length);
			if (!dreamInput.hasFocus()) {
				dreamInput.setHint(dreamHintsAll[i]);
			}
			if (!expressionInput.hasFocus()) {
				expressionInput.setHint(dreamExpressionHints[i]);
			}
			break;
		case 2:
			commonLayout.setVisibility(View.VISIBLE);
			dreamLayout.setVisibility(View.VISIBLE);
			int j = new Random(System.currentTimeMillis())
					.nextInt(dreamHints.length);
			if (!dreamInput.hasFocus()) {
				dreamInput.setHint(dreamHints[j]);
			}
			break;
		case 3:
			expressionLayout.setVisibility(View.VISIBLE);
			int k = new Random(System.currentTimeMillis())
					.nextInt(expressionHints.length);
			if (!expressionInput.hasFocus()) {
				expressionInput.setHint(expressionHints[k]);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// clearCheck reports a checkedId of -1, which is ignored here along with a null group.
		if (group == null || checkedId <= -1 || updatingSelection) {
			return;
		} else {
			// 时长组与表现组互斥，清除另一组时暂时屏蔽回调
			if (group == durationGroup) {
				updatingSelection = true;
				styleGroup.clearCheck();
				updatingSelection = false;
			} else if (group == styleGroup) {
				updatingSelection = true;
				durationGroup.clearCheck();
				updatingSelection = false;
			}
		}
		// The type group sets wishType from the checked button's tag. The duration and style
		// groups both write their button label into duration, so whichever of the two was tapped
		// last wins.
		RadioButton b = (RadioButton) group.findViewById(group
				.getCheckedRadioButtonId());
		if (group == typeGroup) {
			if (b.getTag().toString().equals("video")) {
				wishType = 1;
			} else if (b.getTag().toString().equals("audio")) {
				wishType = 2;
			} else {
				wishType = 3;
			}
			showFieldsForType(wishType);
		} else {
			duration = b.getText().toString();
		}

	}
}
