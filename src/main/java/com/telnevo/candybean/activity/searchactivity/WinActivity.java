/*
 * Shows the invite screen. It builds a share link from the current user's id and encodes that link
 * into a 300 by 300 QR code, which is displayed and also saved to the app's directory. It shows
 * the reward rules and loads a commission list. initView finds the views, sets up the adapters and
 * starts the first commission load; a pull-down refresh resets the page to 1 and loads again.
 * showShareDialog opens a one-key share sheet carrying the link and the QR image.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.adapter.CommissionListAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.GongyinEntity;
import com.telnevo.candybean.item.Commission;
import com.telnevo.candybean.list.LinearLayoutForListView;
import com.telnevo.candybean.util.Utils;
import com.telnevo.candybean.view.PullToRefreshView;
import com.telnevo.candybean.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.Hashtable;

public class WinActivity extends BaseActivity implements OnHeaderRefreshListener {


    /**
     * Shows the generated QR bitmap and is also the view handed to the share sheet.
     */
    private ImageView qrImage;
    ImageView shareIcon;
    private LinearLayoutForListView friendsListView;
    private CommissionListAdapter<Commission> friendsAdapter;

    ArrayList<Commission> commissions;
    CommissionListAdapter<Commission> commissionAdapter;
    String myUserId;

    private TextView rulesButton;



    /**
     * Page index for the commission list, set to 1 at setup and on every pull-down refresh.
     */
    private int currentPage;

    @Override
    protected void initView() {

        // The user id is read once here and is later used to clear the unread marker.
        myUserId = InernationalApp.getInstance().getUserId();

        navIcon1 = (ImageView) findViewById(R.id.icon_nav_1);
        navIcon2 = (ImageView) findViewById(R.id.icon_nav_2);
        navIcon3 = (ImageView) findViewById(R.id.icon_nav_3);

        qrImage = (ImageView) findViewById(R.id.image_qr);
        shareLinkText = (TextView) findViewById(R.id.text_share_link);
        recordIcon = (ImageView) findViewById(R.id.icon_recording);



        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText(R.string.title_recommend);


        commissionListView = (LinearLayoutForListView) findViewById(R.id.list_commission);
        commissionAdapter = new CommissionListAdapter<Commission>(this);
        commissionListView.setAdapter(commissionAdapter);

        rulesButton = (TextView) findViewById(R.id.button_rules);
        invitedCountText = (TextView) findViewById(R.id.invited_count);

        // The QR code below encodes whatever text this view holds, so the link must be set before
        // createQrBitmap runs.
        shareLinkText.setText("http://www.invite.example/download.html?id="+InernationalApp.getInstance().getUserId());
        showRuleText();
        countText = (TextView) findViewById(R.id.text_count);


        emptyLayout = (LinearLayout) findViewById(R.id.action_bar_availability);
        emptyLayout.setVisibility(View.GONE);

        shareIcon = (ImageView) findViewById(R.id.icon_share);

        // The invited count starts at 0 and is wrapped in a red font tag that Html.fromHtml
        // renders.
        invitedCountText.setText(Html.fromHtml("已邀请<font color=\"#ff0000\">"+"0"+"人</font>"));

        inviteButton = (TextView) findViewById(R.id.button_invite);
        inviteButton.setOnClickListener(new CommissionClickListener(this));

        currentPage = 1;

        friendsAdapter = new CommissionListAdapter<Commission>(this);
        friendsListView = (LinearLayoutForListView) findViewById(R.id.list_friends);
        friendsListView.setAdapter(friendsAdapter);

        bannerImage = (ImageView) findViewById(R.id.image_banner);

        // A null bitmap, from an empty link or an encoder failure, leaves the QR view empty and
        // skips saving the file.
        Bitmap bmp = createQrBitmap(300, 300);
        if (bmp != null) {
            Utils.saveMyBitmap(InernationalApp.getInstance().getCandyDir(), "qrimage", bmp);
            qrImage.setImageBitmap(bmp);
        }

        // Clears the unread marker for list "6" for this user as soon as the screen opens.
        UnreadManager.getInstance().clearListUnread("6", myUserId, context);
        loadCommissions();
    }

    private void showRuleText() {
        TextView ruleText = (TextView) findViewById(R.id.text_rules);
        ruleText.setText(Html.fromHtml("如果您通过QQ,微信等工具,把此链接或二维码告诉你的好友,邀请他们加入,您将获取他们在平台<font color=\"#ff0000\">消费额的5%作为奖励</font>"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    /**
     * Encodes the share link text as a QR code with high error correction and UTF-8, then paints
     * it into an ARGB_8888 bitmap with one pixel per matrix cell: set cells are black and unset
     * cells are white. Returns null when the text is empty or the encoder throws WriterException.
     */
    private Bitmap createQrBitmap(int widthPix, int heightPix) {//二维码输出的宽和高
        Bitmap bmp =null;

        try {
            //二维码编码
            QRCodeWriter writer = new QRCodeWriter();
            String text = shareLinkText.getText().toString();
            if (text == null || "".equals(text) || text.length() < 1) {
                return bmp;
            }
            // 把输入的文本转为二维码
            BitMatrix matrix = writer.encode(text,

                    BarcodeFormat.QR_CODE, widthPix, heightPix);


            //二维码转为位图
            Hashtable hints = new Hashtable();
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//H:Can restore up to 30% data
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // The matrix is requested at the exact output size, so its coordinates line up one to
            // one with the pixel array.
            BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, widthPix, heightPix,hints);

            // Pixels are stored row by row at index y * width + x; for a 300 by 300 code, cell (x
            // 5, y 2) lands at 2 * 300 + 5 = 605.
            int pixels[] = new int[widthPix*heightPix];
            for(int y= 0; y < heightPix; y++)
            {
                for(int x= 0; x < widthPix; x++)
                {
                    if(bitMatrix.get(x, y))
                    {
                        pixels[y * widthPix + x] = 0xff000000;
                    }
                    else
                    {
                        pixels[y * widthPix + x] =0xffffffff;
                    }
                }
            }

            // setPixels reads the array with a stride of widthPix, one bitmap row per widthPix
            // entries.
            bmp = Bitmap.createBitmap(widthPix,heightPix, Bitmap.Config.ARGB_8888);
            bmp.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        } catch (WriterException e) {

            e.printStackTrace();

        }
        return bmp;

    }

    @Override
    protected void setListener() {
        // setListener dereferences views found in initView, so it depends on initView having run
        // first.
        rulesButton.setOnClickListener(new CopyClickListener(this));

        navIcon1.setOnClickListener(new WinTabZeroListener(this));

        navIcon2.setOnClickListener(new WinTabOneListener(this));

        navIcon3.setOnClickListener(new WinTabTwoListener(this));

        recordIcon.setOnClickListener(new WinTabFourListener(this));

    }

    /**
     * Nothing to do here: all setup, including the first load, happens in initView.
     */
    @Override
    protected void initData() {
    }


    /**
     * Builds a one-key share sheet whose title link, text and site link all carry the current user
     * id, attaches the QR view as the content to share, and shows the sheet. ShareSDK is
     * initialised on each call before the sheet is built.
     */
    final void showShareDialog() {
        String userId = InernationalApp.getInstance().getUserId();

        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 分享时Notification的图标和文字
        oks.setNotification(R.drawable.ic_launcher, "悦友");
        // title标题
        oks.setTitle(getString(R.string.share));
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://www.invite.example/index.html?id=" + userId);
        // text是分享文本
        oks.setText("好朋友做的一个私人定制性的社交app，帮忙给个人气咯（ http://www.invite.example/index.html?id=" + userId + " ）复制到浏览器注册；或各安卓平台去下载“悦友”，注册推广人处填我的ID=" + userId);
        // comment是对这条分享的评论
        oks.setComment("请输入您的评论");
        // site是分享此内容的网站名称
        oks.setSite("悦友");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.invite.example/index.html?id=" + userId);
        oks.setViewToShare(qrImage);
        oks.show(this);
    }

    TextView inviteButton;
    LinearLayout emptyLayout;
    TextView shareLinkText;
    ImageView bannerImage;
    TextView countText;
    TextView invitedCountText;
    private ImageView navIcon1;
    private ImageView navIcon2;
    private ImageView navIcon3;
    private ImageView recordIcon;

    LinearLayoutForListView commissionListView;

    /**
     * Hands a new DataLoader a CommissionLoadCallback2 to request and parse a GongyinEntity; what
     * is done with the reply is decided by that callback.
     */
    public void loadCommissions() {
        DataLoader<GongyinEntity> dataLoader;
        dataLoader = new DataLoader<GongyinEntity>(this);
        DataCallback<GongyinEntity> callback = new CommissionLoadCallback2(this);
        dataLoader.requestJson(callback, GongyinEntity.class);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // The page is reset before loading, so a refresh always starts again from the first page.
        currentPage = 1;
        loadCommissions();
    }
}
