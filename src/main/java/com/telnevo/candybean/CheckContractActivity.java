package com.telnevo.candybean;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

public class CheckContractActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_contract);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.check_contract, menu);
		// Returning true is what makes the inflated check_contract menu actually show; false would
		// hide it.
		return true;
	}

}
