/*
 * Submits SignatureActivity's signatureText for the logged-in user and handles the reply.
 * getResponse posts the user id and signature through connectVerify and returns the raw reply. On
 * success, onResult saves the signature, returns it to the caller and finishes.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class RegistCallback implements DataCallback<RegistEntity> {
    final SignatureActivity activity;

    RegistCallback(SignatureActivity activity) {
        this.activity=activity;
    }

    @Override
    public String getResponse() {
        Map<String,Object> parameters=new HashMap<String,Object>();
        parameters.put("userId", InernationalApp.getInstance().getUserId());
        parameters.put("optimization.personalSignature", this.activity.signatureText);

        HttpNetRequest request=new HttpNetRequest(this.activity.context);

        return request.connectVerify("http://203.0.113.10/friends//android/update!signature.do",parameters);
    }

    @Override
    public void onResult(RegistEntity result) {
        // The button is re-enabled on both outcomes, so a failed submit can be retried.
        activity.confirmButton.setEnabled(true);

        // Only a positive result counts as success; null, zero or negative all show the failure
        // toast and keep the screen open.
        if (result==null||result.getData()==null||result.getData().getResult()<=0)
        {
            ShowUtil.showToast(this.activity, "发布失败");
        }
        else
        {
            ShowUtil.showToast(activity, "发布成功");

            SharedPreferences sp = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor= sp.edit();
            editor.putString("usersign", activity.signatureText);
            // commit writes synchronously, so usersign is stored before the activity finishes.
            editor.commit();

            // The caller gets the new text under the extra key sign, with RESULT_OK.
            Intent data = new Intent().putExtra("sign",activity.signatureText);
            activity.setResult(Activity.RESULT_OK,data);
            activity.finish();
        }
    }
}
