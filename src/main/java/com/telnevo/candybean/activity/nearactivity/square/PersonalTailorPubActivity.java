/*
 * Collects the first part of a custom square post (a type, one or two texts and a gift), then
 * hands them to the next screen. The radio group sets squareType (3 modality only, 2 dream only, 1
 * mixed) and shows the matching input layouts with a random sample hint. Submit validates each
 * visible text and falls back to its hint when it is empty. It also requires a gift chosen through
 * the gift screen under request code 100. The next screen runs under request code 101, and its OK
 * result closes this one.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.common.GiftActivity;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.util.ShowUtil;

import java.util.Random;

public class PersonalTailorPubActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {

	EditText dreamEdit;
	EditText modalityEdit ;
	private RadioGroup typeGroup;
	private ImageView giftImage;
	private TextView giftPriceText;
	private CheckedTextView giftCheckedView;
	private TextView submitButton;
	private int squareType;
	private LinearLayout dreamLayout;
	private LinearLayout modalityLayout;
	private String[] dreamHints ;
	private String[] modalityHints;
	private String[] mixedModalityHints;
	private String[] mixedDreamHints;

	private String dream;
	private String modality;
	private String giftId;//礼物id
	/**
	 * Set only by a successful gift screen result; submit refuses to continue while it is null.
	 */
	private String selectedGiftId;

	private int giftPrice;//礼物价格
	
	@Override
	protected void initView() {
		dreamEdit = (EditText) findViewById(R.id.dream_et);
		modalityEdit = (EditText) findViewById(R.id.modality_et);
		dreamEdit.setOnFocusChangeListener(new PubContentFocusListener(this));
		
		modalityEdit.setOnFocusChangeListener(new PubTitleFocusListener(this));
		
		
		typeGroup = (RadioGroup) findViewById(R.id.type_group);
		giftImage= (ImageView) findViewById(R.id.gift_image);
		giftPriceText = (TextView) findViewById(R.id.gift_price_tv);
		giftCheckedView= (CheckedTextView) findViewById(R.id.gift_name_ck);
		submitButton = (TextView) findViewById(R.id.submit_btn);
		dreamLayout= (LinearLayout) findViewById(R.id.dream_layout);
		modalityLayout = (LinearLayout) findViewById(R.id.modality_layout);
		typeGroup.setOnCheckedChangeListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_personal_tailor_pub;
	}

	@Override
	protected void setListener() {
		giftCheckedView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		dreamHints = getResources().getStringArray(R.array.dreams);
		modalityHints = getResources().getStringArray(R.array.modalitys);
		mixedModalityHints = getResources().getStringArray(R.array.mixed_modalitys);
		mixedDreamHints = getResources().getStringArray(R.array.mixed_dreams);		
		// Starts in modality-only mode, matching the layouts shown before any radio change.
		squareType = 3;
		dreamLayout.setVisibility(View.GONE);
		modalityLayout.setVisibility(View.VISIBLE);
		// A Random seeded with the current time picks one sample hint. The hint is left alone when
		// the field has focus.
		int index = new Random(System.currentTimeMillis()).nextInt(modalityHints.length);
		if(!modalityEdit.hasFocus()){
			modalityEdit.setHint(modalityHints[index]);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Both layouts are hidden first, so each case only shows what it needs; an unknown id
		// leaves both hidden.
		dreamLayout.setVisibility(View.GONE);
		modalityLayout.setVisibility(View.GONE);
		switch (checkedId) {
		case R.id.dream_only_type:
			dreamLayout.setVisibility(View.VISIBLE);
			int index = new Random(System.currentTimeMillis()).nextInt(dreamHints.length);
			if(!dreamEdit.hasFocus()){
				dreamEdit.setHint(dreamHints[index]);
			}
			squareType = 2;
			break;
		case R.id.modality_only_type:
			modalityLayout.setVisibility(View.VISIBLE);
			index = new Random(System.currentTimeMillis()).nextInt(modalityHints.length);
			if(!modalityEdit.hasFocus()){
				modalityEdit.setHint(modalityHints[index]);
			}
			squareType = 3;
			break;
		case R.id.mixed_type:
			dreamLayout.setVisibility(View.VISIBLE);
			modalityLayout.setVisibility(View.VISIBLE);
			// One index serves both mixed arrays, so mixed_modalitys must have at least as many
			// entries as mixed_dreams.
			index = new Random(System.currentTimeMillis()).nextInt(mixedDreamHints.length);
			if(!dreamEdit.hasFocus()){
				dreamEdit.setHint(mixedDreamHints[index]);
			}
			if(!modalityEdit.hasFocus()){
				modalityEdit.setHint(mixedModalityHints[index]);
			}
			squareType = 1;
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_btn:

			// The dream text is trimmed but the modality text is not, so spaces count toward the
			// modality's length.
			dream = dreamEdit.getText().toString().trim();
			modality = modalityEdit.getText().toString();
			// Only visible fields are checked. An empty field takes its current hint as its value,
			// and the result must be 5 to 60 characters long: 4 is rejected, 60 passes and 61 is
			// rejected.
			if(dreamLayout.getVisibility() == View.VISIBLE){
				if(TextUtils.isEmpty(dream)){
					dream = dreamEdit.getHint().toString();
				}
				if(dream.length() > 60){
					ShowUtil.showToast(context, "梦想话语必须少于60个字");
					return;
				}
				if(dream.length() < 5){
					ShowUtil.showToast(context, "梦想话语必须5个字以上");
					return;
				}
			}
			if(modalityLayout.getVisibility() == View.VISIBLE){
				if(TextUtils.isEmpty(modality)){
					modality = modalityEdit.getHint().toString();
				}
				if(modality.length() > 60){
					ShowUtil.showToast(context, "表现形式必须少于60个字");
					return;
				}
				if(modality.length()< 5){
					ShowUtil.showToast(context, "表现形式必须5个字以上");
					return;
				}
			}
			
			// The gift check runs after the text checks, so text errors are reported first.
			giftId = selectedGiftId;
			if(null == giftId){
				ShowUtil.showToast(context, "请选择礼物");
				return;
			}
			
			// "customSquaretype" is always 1 here, which makes the next screen take its mixed
			// branch and read dream, modality, giftid and type.
			startActivityForResult(new Intent(context, PersonalTailorPubNextActivity.class).putExtra("type", squareType)
					.putExtra("dream", dream)
					.putExtra("modality", modality)
					.putExtra("giftid", giftId)
					.putExtra("customSquaretype", 1),101);
			break;
		case R.id.gift_name_ck:
				Intent intent=new Intent();
				intent.setClass(this, GiftActivity.class);

				// The gift screen is opened with type 2, and its result returns under request code
				// 100.
				intent.putExtra("type", 2);
				startActivityForResult(intent, 100);
				
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 100){
			// A chosen gift clears the checkbox text, shows the price (0 if missing) followed by
			// the candy unit, and marks the box checked. It then loads the gift image by appending
			// gimgpath to a fixed base address.
			if(resultCode == RESULT_OK){
				if(data!=null){
					giftCheckedView.setText("");
					giftPriceText.setText(data.getIntExtra("gprice", 0) + "糖果");
					giftCheckedView.setChecked(true);
					selectedGiftId = data.getStringExtra("giftid");
					giftPrice = data.getIntExtra("gprice", 0);
					ImageLoader.getInstance().displayImage(
							"http://www.giftshop.example/"
									+ data.getStringExtra("gimgpath"),
							giftImage);
				}
			}
		}else if(requestCode == 101 && resultCode == RESULT_OK){//订制发布成功
			// An OK result from the next screen closes this one as well.
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
