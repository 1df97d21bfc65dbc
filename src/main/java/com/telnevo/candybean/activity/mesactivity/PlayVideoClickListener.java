/*
 * Hands the stored video address to any installed app that can view video, or shows a toast when
 * no such app is found.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telnevo.candybean.util.ShowUtil;

class PlayVideoClickListener implements View.OnClickListener {

    final TailorManagerActivity activity;
    private final String videoUrl;
    
    PlayVideoClickListener(TailorManagerActivity _host, String url) {
        this.activity = _host;
        videoUrl = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(videoUrl);
        intent.setDataAndType(uri, "video/*");
        try {
            activity.context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            ShowUtil.showToast(activity.context, "请下载视频播放器");
        }
        
    }

}
