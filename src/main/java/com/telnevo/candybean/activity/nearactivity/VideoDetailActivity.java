/*
 * Video detail screen that plays one item in a SurfaceVideoView and shows its owner's profile,
 * distance, praise state and play count. initData fills a VideoDetalItem from the launching
 * intent's extras, binds it to the views at once, and then starts a reload whose callback is
 * VideoDetailCallback. The activity is the player's prepared, info, error and completion listener
 * and also its cover listener. onPause, onResume and onDestroy pause, continue and release the
 * view.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.voice.VoicePlayer;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.ViedoDetalEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.item.VideoDetalItem;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.media.CoverListener;
import com.telnevo.candybean.media.SurfaceVideoView;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.Utils;

/**
 * 视频详情界面
 *
 */
public class VideoDetailActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, CoverListener {

    SurfaceVideoView videoView;
    RelativeLayout userLayout;
    /**
     * 封面的显示
     */
    private ImageView coverView;
    private TextView praiseCountText;
    private TextView playCountText;
    private ImageView praiseIcon;
    private TextView nicknameText;
    //距离
    private TextView distanceText;
    TextView followText;
    private TextView commentButton;
    private TextView titleText;
    /**
     * The viewing user's id comes from the app, and the owner's and video's ids from the "uid" and
     * "id" extras in initData.
     */
    String currentUserId;
    String targetUserId;
    String videoId;

    /**
     * The model that bindVideoInfo, updateFollowText and updatePraiseState read; it starts from
     * intent extras.
     */
    VideoDetalItem videoDetail;


    /**
     * 视频缩略图的View
     */
    private ImageView thumbnailView;
    /**
     * 播放的对应按钮
     */
    private ImageView playIcon;
    /**
     * 从暂停处继续播放
     */
    private boolean resumePlayback;
    /**
     * 加载文件中...
     */
    private View loadingView;
    /**
     * 用户头像
     */
    private ImageView avatarView;
    /**
     * 时间
     */
    private TextView timeText;

    /**
     * One ImageLoader instance loads both the avatar and the video thumbnail.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onResume() {
        super.onResume();

        // Continues only what onPause paused; if the view reports it must be reopened, it reopens
        // instead of starting.
        if (videoView != null && resumePlayback) {
            resumePlayback = false;
            if (videoView.needsReopen())
                videoView.reOpen();
            else
                videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records that playback was running so onResume can continue it; a video that was not
        // playing is left alone.
        if (videoView != null && videoView.isPlaying()) {
            resumePlayback = true;
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is released before super.onDestroy, and the field is cleared so the null checks
        // in the other lifecycle methods skip it.
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }

        super.onDestroy();
    }

    /**
     * Copies videoDetail into the views; user and video must both be set before this runs, as
     * initData does.
     */
    final void bindVideoInfo() {
        updateFollowText();
        updatePraiseState();
        nicknameText.setText(videoDetail.getUser().getNickName());

        imageLoader.displayImage("http://media-store.example/" + videoDetail.getUser().getHeadImg(), avatarView);

        String videoPath = "http://media-store.example/"
                + videoDetail.getVideo().getMediaPath();
        // Any URL containing "mp3" counts as audio: the play icon is shown, the cover hidden, and
        // nothing is given to videoView.
        if (videoPath.contains("mp3")) {
            playIcon.setVisibility(View.VISIBLE);
            coverView.setVisibility(View.INVISIBLE);
        } else {
            // The thumbnail URL is the media URL with the extension swapped, so ".../clip.mp4"
            // gives ".../clip.jpg"; other extensions are left unchanged.
            String videoCover = videoPath.replace(".mp4", ".jpg").replace(".3gp",
                    ".jpg");
            imageLoader.displayImage(videoCover, thumbnailView);
            videoView.setVideoPath(videoPath);
        }
        titleText.setText(videoDetail.getVideo().getTitle());
        distanceText.setText(Utils.getFormatDistan(videoDetail.getUser().getDistance()));
        timeText
                .setText("" + Utils.getFormatTimeDuration(videoDetail.getUser().getLastOperation()));
        playCountText.setText(videoDetail.getVideo().getPlayNum() + "");
        // 绑定播放按钮
        playIcon.setOnClickListener(new VoicePlayer(this, playIcon, "http://media-store.example/"
                + videoDetail.getVideo().getMediaPath()));
    }

    /**
     * Relation 2 shows the unfollow label and 0 the follow label; any other value leaves the text
     * as it was.
     */
    final void updateFollowText() {
        if (videoDetail.getUser().getRelation() == 2) { // 关注
            followText.setText("取消关注");
        } else if (videoDetail.getUser().getRelation() == 0) {// 无关系
            followText.setText("关注");
        }
    }

    @Override
    protected void onStop() {
        try {
            // Stops the shared VoicePlayer.currentPlayer; any exception, such as one from a null
            // current player, is swallowed so super.onStop still runs.
            VoicePlayer.currentPlayer.stop();
        } catch (Exception e) {

        }
        super.onStop();

    }

    /**
     * Praise 1 and 0 choose the icon and any other value keeps the current one, while the count is
     * always redrawn.
     */
    final void updatePraiseState() {
        if (videoDetail.getVideo().getPraise() == 1) {
            praiseIcon.setImageResource(R.drawable.praised);
        }
        if (videoDetail.getVideo().getPraise() == 0) {
            praiseIcon.setImageResource(R.drawable.not_praise);
        }
        // 显示点赞数
        praiseCountText.setText(videoDetail.getVideo().getPraiseNum() + "");
    }

    private void loadVideoDetail() {
        new DataLoader<ViedoDetalEntity>(VideoDetailActivity.this).requestJson(new VideoDetailCallback(this),
                ViedoDetalEntity.class);
    }

    /**
     * Sends a request through a new DataLoader with PraiseCallback, which receives the
     * AddBackEntity result.
     */
    final void addFollow() {
        new DataLoader<AddBackEntity>(VideoDetailActivity.this).requestJson(new PraiseCallback(this),
                AddBackEntity.class);
    }

    /**
     * Same pattern with AttentionCallback, but the DataLoader is built from the inherited context
     * field.
     */
    final void cancelFollow() {
        new DataLoader<AddBackEntity>(context).requestJson(new AttentionCallback(VideoDetailActivity.this),
                AddBackEntity.class);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        coverView = (ImageView) findViewById(R.id.cover_image);
        praiseCountText = (TextView) findViewById(R.id.tv_health_restaurant_details_zan_count);
        playCountText = (TextView) findViewById(R.id.tv_health_restaurant_details_paly_count);
        praiseIcon = (ImageView) findViewById(R.id.iv_health_restaurant_details_zan);
        nicknameText = (TextView) findViewById(R.id.tv_fragment_details_name);
        distanceText = (TextView) findViewById(R.id.distance_value);
        followText = (TextView) findViewById(R.id.tv_user_details_is_attention);
        commentButton = (TextView) findViewById(R.id.tv_health_restaurant_details_comment);// 评论
        titleText = (TextView) findViewById(R.id.tv_health_restaurant_details_title);
        userLayout = (RelativeLayout) findViewById(R.id.rl_health_restaurant_details_touxiang);

        ((TextView) findViewById(R.id.tv_common_title_back_text)).setText(R.string.search_result);
        thumbnailView = (ImageView) findViewById(R.id.img_health_restaurant_details_tongji);// 图片封面
        avatarView = (ImageView) findViewById(R.id.iv_fragment_details_header);
        playIcon = (ImageView) findViewById(R.id.img_health_restaurant_details_paly);// 播放按钮
        videoView = (SurfaceVideoView) findViewById(R.id.videoview);
        timeText = (TextView) findViewById(R.id.tv_fragment_details_time);
        loadingView = findViewById(R.id.loading_community);
        videoView.setOnPreparedListener(this);
        videoView.setCoverListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnCompletionListener(this);
        // With looping off, playback stops at the end and onCompletion is called, which does
        // nothing here.
        videoView.setLooping(false);
        videoView.getLayoutParams().height = com.yixia.camera.a.a_2.a(this);
    }

    /**
     * 返回资源xml
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_layout_layout;
    }

    /**
     * 设置监听器
     */
    @Override
    protected void setListener() {
        userLayout.setOnClickListener(new OpenUserDetailClickListener(this));
        commentButton.setOnClickListener(new OpenTailorClickListener(this));
        followText.setOnClickListener(new FollowClickListener(this));
        avatarView.setOnClickListener(new ReloadClickListener(this));
        videoView.setOnClickListener(new PlayerToggleClickListener(this));

    }

    /**
     * 初始化视图数据
     */
    @Override
    protected void initData() {
        // Every extra has a fallback: the numeric ones default to 0, so a missing "relation" shows
        // the follow label.
        currentUserId = InernationalApp.getInstance().getUserId();
        videoDetail = new VideoDetalItem();
        VideosItem videoItem = (VideosItem) getIntent().getSerializableExtra("videoitem");
        videoDetail.setVideo(videoItem);

        videoId = getIntent().getStringExtra("id");
        targetUserId = getIntent().getStringExtra("uid");
// 用户对象
        UserInfo userInfo = new UserInfo();
        userInfo.setNickName(getIntent().getStringExtra("nickname"));
        userInfo.setHeadImg(getIntent().getStringExtra("headpath"));
        userInfo.setDistance(getIntent().getDoubleExtra("distance", 0));
        userInfo.setRelation(getIntent().getIntExtra("relation", 0));
        userInfo.setLastOperation(getIntent().getLongExtra("lastTime", 0));
        videoDetail.setUser(userInfo);
        // The views show the intent data at once, before the reload started on the next line
        // returns.
        bindVideoInfo();
        loadVideoDetail();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // On the first rendered frame the placeholder background is cleared with one of two
        // setters; buffering start pauses and buffering end restarts, both skipped once the
        // activity is finishing.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_RENDERING_START:
                if (com.yixia.camera.a.a_2.d()) {
                    videoView.setBackground(null);
                } else {
                    videoView.setBackgroundDrawable(null);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (!isFinishing()) {
                    videoView.pause();
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (!isFinishing()) {
                    videoView.start();
                }
                break;
        }
        // Returning false reports every info event as not handled.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The width is set to the full screen width before starting, and the loading view is
        // hidden only once preparation succeeds.
        videoView.setVideoWidth(SurfaceVideoView.getScreenWidth(this));
        videoView.start();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The toast appears only if the activity is not already finishing, but finish is always
        // called, so any playback error closes the screen.
        if (!isFinishing()) {
            ShowUtil.showLongToast(context, "播放失败");
        }
        finish();
        // Returning false marks the error as not handled, so the player then calls onCompletion.
        return false;
    }

    @Override
    public void setCoverVisible(boolean visible) {
        // The flag maps the other way round: true makes the cover GONE, false makes it VISIBLE.
        coverView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

}
