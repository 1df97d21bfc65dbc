/*
 * Application class that sets up process-wide services when the app starts and holds the login
 * session shared by every screen. onCreate runs in a fixed order: it sets the static instance,
 * initialises the chat helper, creates a "candy" folder on external storage, configures the OSS
 * upload service and then sets the camera directory. Session data lives in the private "user"
 * preferences, with the user id cached in a static field. Screens register themselves in a list so
 * that a logout can finish them all and open the login screen on a new task.
 */
package com.telnevo.candybean;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.telnevo.candybean.activity.logactivity.LoginActivity;
import com.telnevo.candybean.chat.DemoHXSDKHelper;
import com.telnevo.candybean.item.UserinfoItem;
import com.telnevo.candybean.util.ShowUtil;
import com.yixia.camera.m_2;
import com.yixia.camera.a.a_2;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class InernationalApp extends Application {
	public static String hostUrl;
	public static String deviceId;

	/**
	 * A value of 0 means "not loaded yet": getUserId reads preferences again whenever it finds 0,
	 * and both logout paths reset it to 0.
	 */
	public static long cachedUserId;
	public static String myHeadPath;
	public static String mobileNumber = "";
	public static String userName;
	public static int loginCountCache = 0;
	public static boolean loggedIn = false;
	/** A first label choice (SelectActivity act=set with "unset"=1) was saved. */
	public static boolean selectPending;
	/** What the last share was for, read by the share screens (e.g. 6 = an invite carrying the user id). */
	public static int shareType;

	/**
	 * The service is fetched when the class loads, but it is only usable after initOss has given
	 * it a context, a token generator, a host and a client configuration.
	 */
	public static OSSService ossService = OSSServiceProvider.getService();
	
	public static DemoHXSDKHelper hxHelper = new DemoHXSDKHelper();

	/**
	 * Stays null when external storage is not mounted, so getCandyDir can return null.
	 */
	private static File candyDir;

	/**
	 * Only add/removeActivity change this list; finishAllActivities walks it on logout.
	 */
	private List<Activity> activityStack = new LinkedList<Activity>();

	/**
	 * Null until onCreate runs; getUserPrefs goes through it, so any preference helper called
	 * earlier would fail.
	 */
	private static InernationalApp instance;

	private Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();

		appContext = this.getApplicationContext();

		instance = this;

		hxHelper.onInit(appContext);

		// The folder is made with mkdir, which creates only the last level under the storage root.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			candyDir = new File(Environment.getExternalStorageDirectory().toString()
					+ File.separator + "candy" + File.separator);
			if (!candyDir.exists()) {
				candyDir.mkdir();
			}
		}

		initOss();
		initCameraDir();
	}

	
	private void initCameraDir() {
		File sdDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		// When a_2.f() holds and DCIM is missing, "/sdcard/" is swapped for "/sdcard-ext/", e.g.
		// "/sdcard/DCIM" becomes "/sdcard-ext/DCIM/Camera/VCameraDemo/"; a path without "/sdcard/"
		// is left as it is.
		if (a_2.f()) {
			if (sdDir.exists()) {
				m_2.a(sdDir + "/Camera/VCameraDemo/");
			} else {
				m_2
						.a(sdDir.getPath().replace("/sdcard/", "/sdcard-ext/")
								+ "/Camera/VCameraDemo/");
			}
		} else {
			m_2
					.a(sdDir + "/Camera/VCameraDemo/");
		}
		m_2.a(true);
		m_2.a(this);
	}

	private void initOss() {
		
		// Permits every operation on the calling thread (here the main thread), so StrictMode does
		// not flag network or disk calls made there.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		ossService.setApplicationContext(getApplicationContext());
		ossService.setGlobalDefaultTokenGenerator(new TokenGenerator(InernationalApp.this));
		ossService.setGlobalDefaultHostId("oss-cn-hangzhou.aliyuncs.com");
		// Passes the device clock in whole epoch seconds; the division drops milliseconds, e.g.
		// 5,999 ms becomes 5 s.
		ossService.setCustomStandardTimeWithEpochSec(System.currentTimeMillis() / 1000);
		ossService.setGlobalDefaultACL(AccessControlList.PUBLIC_READ);

		ClientConfiguration conf = new ClientConfiguration();
		// Both timeouts are 15 * 1000 = 15,000 ms.
		conf.setConnectTimeout(15 * 1000);
		conf.setSocketTimeout(15 * 1000);
		conf.setMaxConnections(50);
		ossService.setClientConfiguration(conf);
	}

	public File getCandyDir() {
		return candyDir;
	}

	public static InernationalApp getInstance() {
		return instance;
	}

	/**
	 * Reads the default preferences, not the "user" file, using the bare user id as the key. A
	 * missing key reads as 0, so the result is true until a code of at least 101 is stored, e.g.
	 * 100 gives true and 101 gives false.
	 */
	public boolean needsUpgrade() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(appContext);
		int lastCode = 101;
		int code = preferences.getInt(getInstance().getUserId(), 0);
		return lastCode > code;
	}

	/**
	 * Must run before ImageLoader is used. It uses three low-priority threads, a 2 * 1024 * 1024
	 * byte (2 MB) memory cache and LIFO order, so the images requested last are loaded first.
	 */
	public static void initImageLoader(Context context, DisplayImageOptions options) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.MIN_PRIORITY)
				.denyCacheImageMultipleSizesInMemory()
				.defaultDisplayImageOptions(options).threadPoolSize(3)
				.memoryCacheExtraOptions(480, 800)
				.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Returns "0" when no id is stored. Because 0 triggers a reload, a guest reads preferences on
	 * every call.
	 */
	public String getUserId() {
		if (cachedUserId == 0) {
			cachedUserId = getUserPrefs().getLong("userId", 0L);
		}
		return String.valueOf(cachedUserId);
	}

	public SharedPreferences getUserPrefs() {
		return instance.getSharedPreferences("user", MODE_PRIVATE);
	}
	
	public String getHXId(){
		return hxHelper.getHXId();
	}
	
	public void setHXId(String hxId){
		hxHelper.setHXId(hxId);
	}
	
	public void setPassword(String pwd){
		hxHelper.setPassword(pwd);
	}
	
	public void logoutChatHelper(EMCallBack callback){
		hxHelper.logout(callback);
	}
	
	/**
	 * Clears only the cached id, not the stored token or id; logoutWithHint calls clearSession
	 * first for that. The NEW_TASK flag is needed because the intent is started from the
	 * application context, not from an Activity.
	 */
	public void logoutAndGoToLogin() {
		cachedUserId = 0;
		EMChatManager.getInstance().logout();
		logoutChatHelper(null);
		finishAllActivities();
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
	}

	/**
	 * Logs the user out (session, chat, every open screen) and shows the login screen with the
	 * hint, if any.
	 */
	public void logoutWithHint(String hint) {
		clearSession();
		logoutAndGoToLogin();
		if (!TextUtils.isEmpty(hint)) {
			ShowUtil.showToast(this, hint);
		}
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/**
	 * Forgets the stored login (the token and the user id), so the user is a guest again.
	 */
	public void clearSession() {
		cachedUserId = 0;
		// commit writes synchronously, so a later isLoggedIn check cannot still see the old token.
		getUserPrefs().edit().remove("token").remove("userId").commit();
	}

	public boolean isAlertShown() {
		// The key is per user, e.g. user 42 uses "alertShown_42" and a guest uses "alertShown_0".
		return getUserPrefs().getBoolean("alertShown_" + getUserId(), false);
	}

	public void markAlertShown() {
		getUserPrefs().edit().putBoolean("alertShown_" + getUserId(), true).commit();
	}

	public void finishAllActivities() {
		// Each screen is asked to finish, but this loop does not empty the list.
		for (Activity a : activityStack) {
			a.finish();
		}
	}
		
	/**
	 * 获取应用程序版本名称
	 */
	public String getVersionName() {
		try {
			PackageManager pm = this.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Returned when the package lookup throws, so callers always get a non-null string.
		return "版本号错误";
	}
	
	public boolean isLoggedIn() {
		SharedPreferences prefs = getSharedPreferences(
				"user", MODE_PRIVATE);
		String mobileNumber = prefs.getString("mobile", null);
		String token = prefs.getString("token", null);
		// All three must hold: a stored mobile number, a stored token and a logged-in chat helper.
		if (mobileNumber != null && token != null && DemoHXSDKHelper.getInstance().isLogined()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * A null item writes nothing. The login counter key uses the id from getUserId before this
	 * item's id is saved; with no cached or stored id the key is "logincount_0". The token field
	 * is filled from the temporary password.
	 */
	public void saveUserInfo(UserinfoItem item){
		if (item != null){
			SharedPreferences prefs = getSharedPreferences(
					"user", MODE_PRIVATE);
			SharedPreferences.Editor edi = prefs.edit();
			int lastCount = prefs.getInt("logincount_" + getInstance().getUserId(), 0);
			edi.putInt("logincount_" + getInstance().getUserId(), lastCount + 1);
			edi.putString("name", item.getNickName());
			edi.putString("area", item.getArea());
			edi.putLong("userId", item.getId());
			edi.putString("mobile", item.getMobile());
			edi.putString("head", item.getHeadImg());
			edi.putString("token", item.getTemporaryPassword());
			edi.putInt("wishGift", item.getWishGift());
			edi.putInt("customGift", item.getCustomGift());
			edi.commit();
		}
	}
}
