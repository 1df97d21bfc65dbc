/*
 * getResponse posts the media record: user id, media type, stored path, trimmed title and privacy
 * flag. It returns the response text. onResult re-enables the submit button. On a non-negative
 * result it shows a toast, sets RESULT_OK, and then either shows the prompt dialog or finishes.
 * The prompt's cancel button is wired to DismissAndFinishListener, which reaches the activity
 * through this object's activity field.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.item.DataItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves the metadata for uploaded media and, on success, closes the activity (after the gift
 * prompt, when it is shown).
 */
class MediaUploadCallback implements DataCallback<RegistEntity> {
    final GetVVActivity activity;
    private final String mediaPath;

    MediaUploadCallback(GetVVActivity activity, String mediaPath) {
        this.activity = activity;
        this.mediaPath = mediaPath;
    }

    @Override
    public String getResponse() {
        Map<String, Object> params = new HashMap<>();
        params.put("ctrl_bussinecs", "mselfUpload");
        params.put("userId", this.activity.userId + "");
        params.put("media.type", this.activity.mediaType + "");
        params.put("media.mediaPath", this.mediaPath);
        params.put("media.title", this.activity.titleInput.getText().toString().trim());
        // privacyFlag is put in the map as is, without the string conversion applied to the user
        // id and media type.
        params.put("media.gratis", this.activity.privacyFlag);
        return new HttpNetRequest(this.activity.context).connectVerify("http://203.0.113.10/friends//android/media!media.do", params);
    }

    @Override
    public void onResult(RegistEntity entity) {
        // The button is re-enabled before any checks, so a null or failed response still lets the
        // user press submit again.
        this.activity.submitButton.setEnabled(true);
        if (entity != null) {
            DataItem item = entity.getData();
            // Zero counts as success here, while the profile savers need a positive result. A null
            // item or negative result ends silently with the screen open.
            if ((item != null) && (item.getResult() >= 0)) {
                // The extra hint is appended only when hintType is 1; any other value gives just
                // the base message.
                ShowUtil.showToast(this.activity, "上传完成" + (this.activity.hintType == 1 ? ",，具有吸引力的视频，我们将在热门模块推荐" : ""));

                // RESULT_OK lets the caller refresh.
                this.activity.setResult(Activity.RESULT_OK);

                // The dialog and its button listener are set up before the preference check, even
                // when the activity ends up finishing instead.
                final Dialog dialog = new Dialog(this.activity.act);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView( R.layout.edituser_prompt_dialog);

                Button button = (Button) dialog.findViewById( R.id.cancel_button);
                button.setOnClickListener(new DismissAndFinishListener(this, dialog));

                // The prompt is shown only while the customGift preference is 0 and the activity
                // is not already finishing; its button then closes the screen.
                if ((InernationalApp.getInstance().getUserPrefs().getInt("customGift", 0) == 0) && (!this.activity.isFinishing())) {
                    dialog.show();
                } else {
                    this.activity.finish();
                }
            }
        }
    }
}
