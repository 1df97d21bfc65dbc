/*
 * Builds a read-only list in which row 0 is a header describing one custom order and the other
 * rows show that order's schedule entries. The header shows up to two attachment previews.
 * loadAttachmentPreview gives each preview a tap handler that calls openAttachment and a
 * long-press handler that offers a download. openAttachment plays mp3 audio through one shared
 * MediaPlayer, hands video to an external player and opens pictures in a viewer activity. The
 * header stays hidden until setCustom supplies an order, and releasePlayer stops and frees the
 * shared player.
 */
package com.telnevo.candybean.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.common.ShowPicListAcvitity;
import com.telnevo.candybean.activity.mesactivity.TimeTextView;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.Custom;
import com.telnevo.candybean.item.Schedule;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class CustomDetailAdapter<T> extends BaseListAdapter<T> {
    /**
     * Order shown in the header row. While it is null, the header is inflated but hidden, so rows
     * still start at position 1.
     */
    Custom custom;
    /**
     * Used to start activities and show toasts. The listener classes also read it through their
     * adapter reference.
     */
    Context context;
    /**
     * Content of the schedule row bound most recently. It is overwritten on every schedule row.
     */
    private String scheduleContent;
    /**
     * Player for the clip being played. Each mp3 tap replaces it, releasePlayer sets it to null,
     * and AudioPreparedListener reads it to start playback.
     */
    MediaPlayer mediaPlayer;
    /**
     * Frame animation taken from the tapped icon. AudioPreparedListener starts it together with
     * playback.
     */
    AnimationDrawable animation;// 动画

    public CustomDetailAdapter(Context ctx) {
        super(ctx);
        context = ctx;
    }

    /**
     * Rows never act as selectable list items. Taps are handled only by listeners on the child
     * views.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    public void setCustom(Custom cus) {
        custom = cus;
    }

    // Row 0 is the custom header; schedule rows follow it
    @Override
    public Object getItem(int position) {
        // Shifts past the header, so position 1 reads items index 0. getItemView never calls this
        // for position 0, which would ask for index -1.
        return items.get(position - 1);
    }

    @Override
    public int getCount() {
        // One extra row for the header, so an empty schedule list still gives a count of 1.
        return items.size() + 1;
    }

    @Override
    protected View getItemView(final int position, View convertView,
                               ViewGroup parent, LayoutInflater layoutInflater) {
        // convertView is never reused: every call inflates a new header or schedule layout.
        View view = null;
        if (position == 0) {
            view = layoutInflater.inflate(R.layout.custom_head, null);
            // Without an order the header row stays in the list but takes no space.
            if (custom == null) {
                view.setVisibility(View.GONE);
                return view;
            }
            view.setVisibility(View.VISIBLE);
            TextView customDurText = (TextView) view
                    .findViewById(R.id.custom_dur_text);
            TextView customDreamMessage = (TextView) view
                    .findViewById(R.id.custom_dream_text);
            TextView customPerformance = (TextView) view
                    .findViewById(R.id.custom_performance_text);
            ImageView auido_image1 = (ImageView) view
                    .findViewById(R.id.auido_image1);
            TextView customTypeText = (TextView) view.findViewById(R.id.custom_type_text);
            ImageView auido_image2 = (ImageView) view
                    .findViewById(R.id.auido_image2);
            TextView customEmpty = (TextView) view.findViewById(R.id.custom_empty);
            LinearLayout videoLayout = (LinearLayout) view
                    .findViewById(R.id.id_hdVideo);
            ImageView customGiftImg = (ImageView) view
                    .findViewById(R.id.custom_type_img);
            ImageView videoMarker1 = (ImageView) view
                    .findViewById(R.id.contact_item_avatar);
            ImageView videoMarker2 = (ImageView) view
                    .findViewById(R.id.custom_gift_price_img);
            TextView customGiftPrice = (TextView) view
                    .findViewById(R.id.custom_gift_price);
            TextView customId = (TextView) view.findViewById(R.id.custom_id);
            LinearLayout custom_video_primary_layout = (LinearLayout) view.findViewById(R.id.custom_video_primary_layout);
            LinearLayout custom_auido_primary_layout = (LinearLayout) view.findViewById(R.id.custom_auido_primary_layout);
            final TextView give_but = (TextView) view.findViewById(R.id.give_but);
            // Hidden by default. It is shown only when the current user is the accepting party,
            // the status is 4 and getNumber is below 2. The IDs are compared as strings, so accept
            // ID 57 matches a user ID of "57".
            give_but.setVisibility(View.GONE);
            if (InernationalApp.getInstance().getUserId().equals(custom.getAccept().getUserID() + "") && custom.getCustomStruts() == 4 && custom.getNumber() < 2) {
                give_but.setVisibility(View.VISIBLE);
            }
            give_but.setOnClickListener(new GiveClickListener(this));
            customId.setText("订制详情(ID:" + custom.getCustomId() + ")");
            ImageLoader.getInstance().displayImage("http://www.app-home.example/" + custom.getGift().getGiftImg(), customGiftImg);
            custom.getPromoter().getNickName();
            String dream = custom.getDream();
            String performance = custom.getPerformance();
            int price = custom.getGift().getPrice();
            // Reset every preview and video marker to hidden, then reveal only the slots that have
            // content.
            auido_image1.setVisibility(View.GONE);
            auido_image2.setVisibility(View.GONE);
            videoMarker1.setVisibility(View.GONE);
            videoMarker2.setVisibility(View.GONE);
            if (custom.getCustomContent() != null && custom.getCustomContent().size() > 0) {
                customEmpty.setVisibility(View.GONE);

                // Only the first two content entries get a preview slot. A null entry leaves its
                // slot hidden, and any entries after the second are ignored.
                for (int i = 0; i < custom.getCustomContent().size(); i++) {
                    String storage = custom.getCustomContent().get(i);
                    if (storage != null) {
                        if (i == 0) {
                            auido_image1.setVisibility(View.VISIBLE);
                            loadAttachmentPreview(storage, auido_image1, videoMarker1);
                        }
                        if (i == 1) {
                            auido_image2.setVisibility(View.VISIBLE);
                            loadAttachmentPreview(storage, auido_image2, videoMarker2);
                        }
                    }
                }
            } else {
                customEmpty.setVisibility(View.VISIBLE);
            }
            customDurText.setText(custom.getDuration() + "秒");
            videoLayout.setVisibility(View.GONE);
            custom_video_primary_layout.setVisibility(View.GONE);
            custom_auido_primary_layout.setVisibility(View.GONE);
            // Type 1 shows both the video and the audio sections, type 2 only audio, and type 3
            // only video. Any other type shows neither.
            if (custom.getCustomType() == 3 || custom.getCustomType() == 1) {
                custom_video_primary_layout.setVisibility(View.VISIBLE);
            }
            if (custom.getCustomType() == 2 || custom.getCustomType() == 1) {
                custom_auido_primary_layout.setVisibility(View.VISIBLE);
            }
            // videoLayout is shown for types 1 and 2. Type 3 only sets the label, and other types
            // leave the label as the layout defines it.
            switch (custom.getCustomType()) {
                case 1:
                    videoLayout.setVisibility(View.VISIBLE);
                    customTypeText.setText("订制类型:视频");
                    break;
                case 2:
                    videoLayout.setVisibility(View.VISIBLE);
                    customTypeText.setText("订制类型:音频");
                    break;
                case 3:
                    customTypeText.setText("订制类型:照片");
                    break;
                default:
                    break;
            }
            customDreamMessage.setText("梦想话语: " + dream);
            customPerformance.setText("表现形式: " + performance);
            customGiftPrice.setText(price + "糖果");
            TimeTextView timeText = (TimeTextView) view
                    .findViewById(R.id.custom_left_time);
            long remainTime = custom.getTime();
            // The countdown runs only when getIsCountdown is 1, with getTime used as the remaining
            // milliseconds. Any other value hides the timer.
            if (custom.getIsCountdown() == 1) {
                timeText.setRemainingMillis(remainTime);
                timeText.startCountdown();
            } else {
                timeText.setVisibility(View.GONE);
            }
        } else {
            view = layoutInflater.inflate(R.layout.list_schedule_item, null);
            // getItem subtracts one, so position 3 reads items index 2.
            Schedule item = (Schedule) getItem(position);
            TextView contactStatusText = (TextView) view
                    .findViewById(R.id.custom_schedule_context);
            TextView contactLastTimeText = (TextView) view
                    .findViewById(R.id.custom_schedule_date);
            ImageView avatar = (ImageView) view
                    .findViewById(R.id.contact_item_avatar);
            scheduleContent = item.getScheduleContent();
            // Without a head image, the avatar is loaded through UnreadManager using the user ID.
            // Otherwise it is loaded from the media host path.
            if(TextUtils.isEmpty(item.getHeadImg())){
                UnreadManager.getInstance().loadContactView(avatar, null, item.getUserID()+"",context);
            }else {
                ImageLoader.getInstance().displayImage("http://media.example/" + item.getHeadImg(), avatar);
            }
            contactLastTimeText.setText(item.getOperationDate());
            contactStatusText.setText(scheduleContent);
        }
        return view;
    }

    /**
     * The extension is the text after the last dot of the full URL, so "a/b.mp3" gives "mp3". With
     * no dot, lastIndexOf returns -1 and the whole URL becomes the extension. The audio and video
     * checks compare exact lowercase strings.
     */
    final void openAttachment(ImageView imageView, String path) {
        String filepath = "http://media.example/" + path;
        Uri uri = Uri.parse(filepath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String ext = filepath.substring(filepath.lastIndexOf(".") + 1);
        if (ext.equals("mp3")) {
            // Swaps the icon for the frame animation so its drawable can be cast to
            // AnimationDrawable. The animation starts only when playback begins.
            imageView.setImageResource(R.anim.anim_hack_list);
            animation = (AnimationDrawable) imageView.getDrawable();
            // Frees any clip still playing, so only one player exists at a time.
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(filepath);
                // Preparation finishes later on a callback, where AudioPreparedListener starts
                // playback. Errors from setDataSource or prepareAsync are only logged, and the
                // listeners are still attached afterwards.
                mediaPlayer.prepareAsync();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
            mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this, imageView));
        } else if (ext.equals("mp4") || ext.equals("3gp")) {
            intent.setDataAndType(uri, "video/*");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Shown when no installed app handles the video intent.
                ShowUtil.showToast(context, "请下载视频播放器");
            }
        } else if (Utils.checkPicFormat(ext)) {
            // A picture opens in the viewer as a one-item list starting at index 0.
            Intent intent1 = new Intent(context,
                    ShowPicListAcvitity.class);
            ArrayList<String> list = new ArrayList<String>();
            list.add(filepath);
            intent1.putStringArrayListExtra("piclist", list);
            intent1.putExtra("curposition", 0);
            context.startActivity(intent1);
        }
    }

    /**
     * Picks the preview by file type. Audio gets the sound icon, video shows its companion jpg
     * plus the marker, and pictures load directly. An unrecognised type leaves the image as it
     * was.
     */
    private void loadAttachmentPreview(String storage, ImageView imageView, ImageView videoMarkerView) {
        String ext = Utils.getFileFormat(storage);
        if (Utils.checkAudFormat(ext)) {
            imageView.setImageResource(R.drawable.sound);
        } else if (Utils.checkVidFormat(ext)) {
            videoMarkerView.setVisibility(View.VISIBLE);
            // Videos are previewed by the jpg stored next to them
            String picUrl = storage.substring(0, storage.lastIndexOf(".") + 1) + "jpg";
            ImageLoader.getInstance().displayImage("http://media.example/" + picUrl, imageView);
        } else if (Utils.checkPicFormat(ext)) {
            ImageLoader.getInstance().displayImage("http://media.example/" + storage, imageView);
        }
        // The tag and listeners are set for every type, so even an unrecognised file can be tapped
        // and downloaded. AttachmentClickListener reads this tag as the path.
        imageView.setTag(storage);
        imageView.setOnLongClickListener(new DownloadLongClickListener(this, storage));
        imageView.setOnClickListener(new AttachmentClickListener(this));
    }

    /**
     * stop throws IllegalStateException when the player is in a state that cannot be stopped. That
     * exception is caught so release still runs. Setting the field to null lets
     * AudioPreparedListener skip a player that is gone.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
