/*
 * Full-screen video player screen. onCreate sets the window flags, builds the MediaPlayer and
 * looks up the views in initPlayer, attaches the player and view listeners in bindListeners, and
 * then builds videoUrl from the "path" intent extra. The playback state and the views are
 * package-visible, so the listener and handler classes of this package can read and change them.
 * onDestroy stops and releases the player and sets the field to null, which PlaybackHandler checks
 * for.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telnevo.candybean.R;

public class VideoActivity extends Activity{

    /**
     * 播放视频的地址
     */
    private String videoPath;


    //是否正在播放
    boolean playing = true;
    //最后停止播放的位置
    int lastPosition;
    //展示视频的View
    SurfaceView surfaceView;
    private FrameLayout surfaceContainer;
    //播放器
    MediaPlayer player;
    //视频的地址
    String videoUrl;
    ProgressUpdateRunnable surfaceHelper;
    //视频是否已经预加载完成
    boolean prepared;
    /**
     * 屏幕的宽度
     */
    int screenWidth;
    int screenHeight;


    /**
     * Created with the activity; the messages it receives only update the playing flag from the
     * player.
     */
    Handler progressHandler = new PlaybackHandler(this);
    private ImageView coverButton;
    ImageView coverImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        // Keeps the display on for the whole window, besides the surface holder's own
        // keep-screen-on setting.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before bindListeners, which uses the player and views created here.
        initPlayer();
        videoUrl = "http://media-store.example/41/video/PrivateCustomMade/2014-09-24/20140924105850.mp4 ";
        bindListeners();
        this.videoPath= this.getIntent().getStringExtra("path");
        // The final URL is the media host plus the "path" extra, replacing the earlier value;
        // without the extra, the text "null" is appended.
        videoUrl = "http://media-store.example/"+videoPath;
        Log.e("video url",videoUrl);
    }

    private void initPlayer(){
        player = new MediaPlayer();
        surfaceHelper = new ProgressUpdateRunnable(this);
        coverImage = (ImageView)findViewById(R.id.cover_image);
        setContentView(R.layout.activity_player_video);
        coverButton = (ImageView)findViewById(R.id.tv_common_title_background);
        surfaceContainer = (FrameLayout)findViewById(R.id.surface_container);
        surfaceView = (SurfaceView)findViewById(R.id.lv_main_player);
        surfaceView.getHolder().setType(
                SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().setKeepScreenOn(true);
        surfaceView.getHolder().addCallback(new SurfaceCallback(this));

        // The display size is read once here; a 1080 by 1920 display gives screenWidth 1080 and
        // screenHeight 1920.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;



    }
    /**
     * Needs player, surfaceView, surfaceContainer and coverButton to be set, so it runs only after
     * initPlayer; each listener holds this activity.
     */
    private void bindListeners(){
        player.setOnBufferingUpdateListener(new BufferingListener(this));
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        player.setOnPreparedListener(new PreparedListener(this));
        surfaceView.setOnClickListener(new PlayPauseClickListener(this));
        
        surfaceContainer.setOnClickListener(
                new FullscreenClickListener(this)
        );
        coverButton.setOnClickListener(new CloseVideoClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop comes before release, and clearing the field makes PlaybackHandler report not
        // playing on any later message.
        if(player != null){
            player.stop();
            player.release();
            player = null;
        }
        System.gc();
    }
}
