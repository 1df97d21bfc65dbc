/*
 * Second step of publishing a custom square: takes an extra text and sends the post. squareType
 * comes from the "customSquaretype" extra (default 2). For type 1 it also reads the dream,
 * modality, gift id and post type passed by the first step. A location lookup starts in
 * setListener with PubLocationCallback. Submit goes through submitSquare to a DataLoader request
 * handled by PublishCallback.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.service.LocationHelper;
import com.telnevo.candybean.util.ShowUtil;

public class PersonalTailorPubNextActivity extends BaseActivity implements View.OnClickListener {

	protected String location;
	int squareType ;
	String dream ;
	String modality;
	String giftId;
	int postType;
	private TextView tipText;
	EditText  contentEdit;
	View submitButton;
    String content;
	@Override
	protected void initView() {
		contentEdit = (EditText) findViewById(R.id.content_et);
		tipText =(TextView) findViewById(R.id.message_tip);
		submitButton =findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_personal_tailor_pub_next;
	}

	@Override
	protected void setListener() {
		contentEdit.setOnFocusChangeListener(new PubNextFocusListener(this));

		LocationHelper.getInstance().startWithCallback(new PubLocationCallback(this));

	}


	@Override
	protected void initData() {
		squareType = getIntent().getIntExtra("customSquaretype", 2);
		// Type 2 shows the dream tip, and type 1 marks the text as optional. Any other value
		// leaves the tip and hint unchanged.
		if (squareType == 2) {
			tipText.setText(R.string.dream_tip);
			if(!contentEdit.hasFocus()){
				contentEdit.setHint(R.string.dream_hint);
			}
		}else if(squareType == 1){
			dream = getIntent().getStringExtra("dream");
			modality = getIntent().getStringExtra("modality");
			giftId = getIntent().getStringExtra("giftid");
			postType = getIntent().getIntExtra("type", 2);
			tipText.setText(Html.fromHtml("补充说明<font color=\"#949494\">(可不填)</font>:"));
			if(!contentEdit.hasFocus()){
				contentEdit.setHint(R.string.mixed_hint);
			}
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_btn:
			content = contentEdit.getText().toString().trim();
			// Content is required only for type 2; type 1 may be sent empty.
			if(squareType == 2){
				if(TextUtils.isEmpty(content)){
					ShowUtil.showToast(context, "请填写订制话语");
					return;
				}
			}
			submitSquare();
			
			break;

		default:
			break;
		}
	}



	private void submitSquare() {
		// Submit is disabled before the request so it cannot be sent twice while the request is in
		// flight.
		submitButton.setEnabled(false);
		DataLoader<AddBackEntity> dataLoader = new DataLoader<AddBackEntity>(this);
		dataLoader.requestJson(new PublishCallback(this), AddBackEntity.class);
	}
}
