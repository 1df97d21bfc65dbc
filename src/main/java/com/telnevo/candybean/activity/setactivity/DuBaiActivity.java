/*
 * Screen where the user types a code and submits it as a registration request. When the view is
 * set up it looks up its widgets and at once fetches registration info through HttpRequester into
 * RegistCallback. The submit button sends the trimmed code through SubmitRegistCallback, the right
 * button opens ExampleActivity1 and the back button closes the screen. setListener uses the
 * buttons found in initView, so it has to run after initView.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.HttpRequester;
import com.telnevo.candybean.entity.RegistEntity;

public class DuBaiActivity extends BaseActivity implements View.OnClickListener{
    EditText inputEdit;
    private Button submitButton,nextButton;
    private ImageButton backButton;

    @Override
    public void initView() {
        
       inputEdit = (EditText) findViewById(R.id.inputEdit);
        nextButton = (Button)findViewById(R.id.right_btn);
        submitButton = (Button)findViewById(R.id.submitButton);
        backButton = (ImageButton)findViewById(R.id.back_btn);
        
        // Runs as soon as the widgets are found, so the request starts on every view setup, before
        // any input.
        requestRegistInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dubai_jiangjie;
    }

    @Override
    public void setListener() {
    	nextButton.setOnClickListener(this);
    	submitButton.setOnClickListener(this);
    	backButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        
    }
    

	@Override
	public void onClick(View v) {
		// Dispatches on the view id; only the three buttons registered in setListener reach this
		// method.
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.right_btn:
			startActivity(new Intent(DuBaiActivity.this,ExampleActivity1.class));
			break;
		case R.id.submitButton:
			submitRegist();
			break;

		default:
			break;
		}
	}
	
	public void requestRegistInfo(){
		 new HttpRequester<RegistEntity>(this)
         .request(new RegistCallback(this), RegistEntity.class);
		 
	 }
	 
	 public void submitRegist(){
		 // Surrounding spaces are trimmed; an empty field is sent as an empty string, since
		 // nothing checks it first.
		 String code=inputEdit.getText().toString().trim();
		 new HttpRequester<RegistEntity>(this)
         .request(new SubmitRegistCallback(this,code), RegistEntity.class);
		 
	 }
    
}
