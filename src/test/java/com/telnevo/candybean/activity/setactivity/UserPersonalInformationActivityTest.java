/*
 * Checks the profile screen reached from the me tab against a backend whose store the tests edit
 * directly: data placed in the store must appear on screen, and edits made on screen must land in
 * the store, in uploaded objects and in the "user" preferences. open() starts the screen and waits
 * until it has loaded, and it is called again after an edit to prove the change came back from the
 * backend. Flows that leave the screen (pickers, crop, signature editor) are played by reading the
 * started intent and request code from the activity shadow and feeding a result back with
 * receiveResult. Native graphics mode lets real bitmaps be drawn and compressed into picture
 * files.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.searchactivity.SignatureActivity;
import com.telnevo.candybean.item.ImagesItem;
import com.telnevo.candybean.item.VideosItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My profile (tab 3's 个人资料) as the backend holds it, and its editors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserPersonalInformationActivityTest {
	private BackendServer backend;
	/**
	 * The backend's live store; tests seed it before opening the screen and read it afterwards.
	 */
	private Store store;
	private Store.User me;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		store = backend.store();
		// Gives the OSS service a context before any upload; uploaded objects are later looked up
		// with getObjectFile.
		OSSServiceProvider.getService().setApplicationContext(RuntimeEnvironment.getApplication());
		me = MeTabSupport.logIn(backend);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static UserPersonalInformationActivity open() throws Exception {
		UserPersonalInformationActivity screen = MeTabSupport.open(MeTabSupport.meTab(),
				R.id.setting_personal_info, UserPersonalInformationActivity.class);
		// Waits for the backend data to fill the screen, so text checks never read it before
		// loading ends.
		AppTestSupport.waitFor(() -> MeTestSupport.loaded(screen));
		return screen;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The item a grid's cell shows (cells 0-2; null for an empty one). */
	private static Object cell(Activity activity, int gridId, int position) {
		// Reads through the adapter rather than child views, so it works without a layout pass.
		return ((GridView) activity.findViewById(gridId)).getAdapter().getItem(position);
	}

	private static File picture(String name, int color, Bitmap.CompressFormat format) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		// A 64x48 bitmap in one color, compressed at quality 100, gives a small but real image
		// file in the cache dir.
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(f)) {
			bitmap.compress(format, 100, out);
		}
		return f;
	}

	private static void idle() {
		// Runs everything queued on the main looper, such as replies posted back from background
		// requests.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void myProfileShowsWhatTheBackendHolds() throws Exception {
		me.personalSignature = "今天也要开心";
		me.creditDegree = 64;
		Store.Gift sweets = store.addGift(store.addGiftType("type/sweets.png", 1), 5, "gift/sweets.png", "糖果");
		// Makes sweets the appointment gift; the screen shows price then name, so price 5 and its
		// name give "5糖果".
		store.wishGifts(me.id).appointmentGift = sweets.id;
		store.addPhoto(me.id, "21/Image/Album/a.jpg");
		store.addPhoto(me.id, "21/Image/Album/b.jpg");
		// One media entry, so cell 0 of the media grid carries a title.
		store.addMedia(me.id, "我的歌", "21/Audio/MediaUpload/song.mp3", 0);

		UserPersonalInformationActivity screen = open();
		assertEquals("个人资料", text(screen, R.id.tv_head_middle));
		assertEquals("小糖", text(screen, R.id.user_name));
		assertEquals("ID:" + me.id, text(screen, R.id.user_id));
		assertEquals("信用度:64分", text(screen, R.id.user_credit_text));
		// The expected age is whole years from the stored birthday to today, so a birthday still
		// to come this year counts one year less.
		int age = java.time.Period.between(java.time.LocalDate.parse(me.birthday), java.time.LocalDate.now())
				.getYears();
		assertEquals(age + "岁", text(screen, R.id.user_age_text));
		assertEquals("今天也要开心", text(screen, R.id.signature_text));
		assertEquals("5糖果", text(screen, R.id.add_gift_text));
		// Cell 0 holds the photo added last and cell 1 the first; with only two photos cell 2 is
		// empty.
		assertEquals("21/Image/Album/b.jpg", ((ImagesItem) cell(screen, R.id.UserGiftGridView, 0)).getImagePath());
		assertEquals("21/Image/Album/a.jpg", ((ImagesItem) cell(screen, R.id.UserGiftGridView, 1)).getImagePath());
		assertEquals(null, cell(screen, R.id.UserGiftGridView, 2));
		// The hobby tags view is hidden while the album has photos; the album test sees it visible
		// on an empty album.
		assertEquals(View.GONE, screen.findViewById(R.id.user_hobby_tags).getVisibility());
		GridView media = (GridView) screen.findViewById(R.id.photo_gv);
		// Builds the first media cell's view through the adapter to read its rendered title.
		View first = media.getAdapter().getView(0, null, media);
		assertEquals("我的歌", ((TextView) first.findViewById(R.id.Video_title)).getText().toString());
		assertEquals("我的歌", ((VideosItem) cell(screen, R.id.photo_gv, 0)).getTitle());

		// The upload cell opens GetVVActivity for a video or an audio (request 103).
		GridView grid = media;
		grid.getAdapter().getView(4, null, grid).findViewById(R.id.user_video_upload).performClick();
		Dialog choice = ShadowDialog.getLatestDialog();
		choice.findViewById(R.id.btn_media_upload_audio).performClick();
		ShadowActivity.IntentForResult upload = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(GetVVActivity.class.getName(), upload.intent.getComponent().getClassName());
		assertEquals(1, upload.intent.getIntExtra("type", 0));
		assertEquals(103, upload.requestCode);
		assertFalse(choice.isShowing());
	}

	@Test
	public void nicknameIsChangedAndAnEmptyOneRefused() throws Exception {
		UserPersonalInformationActivity screen = open();
		screen.findViewById(R.id.photo_row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edit)).setText("   ");
		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(dialog.isShowing());
		// A refusal gives nothing to wait for, so a short sleep and a looper run give any request
		// time to land before the nickname is checked.
		Thread.sleep(300);
		idle();
		assertEquals("小糖", me.nickName);

		screen.findViewById(R.id.photo_row).performClick();
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edit)).setText("糖豆");
		dialog.findViewById(R.id.btn_ok).performClick();
		// The label changing marks the server's acceptance; the store and the toast are checked
		// after it.
		AppTestSupport.waitFor(() -> "糖豆".equals(text(screen, R.id.user_name)));
		assertEquals("糖豆", me.nickName);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

		// A freshly opened screen proves the name came back from the backend, not just from the
		// old screen.
		UserPersonalInformationActivity again = open();
		assertEquals("糖豆", text(again, R.id.user_name));
	}

	@Test
	public void signatureIsEditedAndReturnedToTheProfile() throws Exception {
		UserPersonalInformationActivity screen = open();
		assertEquals("暂无签名", text(screen, R.id.signature_text));
		screen.findViewById(R.id.signature_row).performClick();
		// Tapping the signature row starts the editor for a result with request code 102.
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(102, request.requestCode);
		// The editor is built from the very intent the profile started.
		SignatureActivity editor = Robolectric.buildActivity(SignatureActivity.class, request.intent).setup().get();
		// Submitting empty content is refused with a toast.
		editor.findViewById(R.id.submit_btn).performClick();
		assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
		((EditText) editor.findViewById(R.id.content_edit)).setText("喜欢唱歌");
		editor.findViewById(R.id.submit_btn).performClick();
		AppTestSupport.waitFor(editor::isFinishing);
		assertEquals("喜欢唱歌", me.personalSignature);
		// Robolectric does not pass the editor's result back on its own, so its result code and
		// intent are handed to the profile here.
		shadowOf(screen).receiveResult(request.intent, shadowOf(editor).getResultCode(),
				shadowOf(editor).getResultIntent());
		assertEquals("喜欢唱歌", text(screen, R.id.signature_text));
		assertEquals("喜欢唱歌", text(open(), R.id.signature_text));
	}

	@Test
	public void giftSlotsAreChosenInGiftActivityAndSaved() throws Exception {
		Store.Gift sweets = store.addGift(store.addGiftType("type/sweets.png", 1), 5, "gift/sweets.png", "糖果");
		Store.Gift rose = store.addGift(store.addGiftType("type/flowers.png", 2), 10, "gift/rose.png", "玫瑰");
		UserPersonalInformationActivity screen = open();
		// Picks a gift for slot 1, which must become the store's appointment gift; slot 2's pick
		// must set the custom gift to rose.
		MeTabSupport.pickGift(screen, R.id.user_gift1, 100, 1);
		AppTestSupport.waitFor(() -> sweets.id.equals(store.wishGifts(me.id).appointmentGift));
		MeTabSupport.pickGift(screen, R.id.user_gift2, 101, 2);
		AppTestSupport.waitFor(() -> rose.id.equals(store.wishGifts(me.id).customGift));
		AppTestSupport.waitFor(() -> "10糖果".equals(text(screen, R.id.user_gender)));
		assertEquals("5糖果", text(screen, R.id.add_gift_text));
		assertEquals("修改礼物成功", ShadowToast.getTextOfLatestToast());
		// The custom gift choice is also kept in the "user" preferences.
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
				.getInt("customGift", 0));
		// Reopening shows both slots as the backend now holds them.
		UserPersonalInformationActivity again = open();
		assertEquals("5糖果", text(again, R.id.add_gift_text));
		assertEquals("10糖果", text(again, R.id.user_gender));
	}

	@Test
	public void avatarFromTheAlbumIsCroppedUploadedAndSaved() throws Exception {
		UserPersonalInformationActivity screen = open();
		screen.findViewById(R.id.user_avatar_image).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// The chooser's negative button leads to the album; idling lets the pick request start.
		chooser.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(11, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		File picked = picture("head.jpg", Color.RED, Bitmap.CompressFormat.JPEG);
		// Returns the red JPEG as the picked image, after which the screen asks for a crop.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(13, crop.requestCode);
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		// The crop asks for 150 pixels wide, so the returned bitmap is 150x150, as a real crop
		// would give.
		assertEquals(150, crop.intent.getIntExtra("outputX", 0));
		Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(Color.BLUE);
		shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// The new head image key is built from the user's mobile, and the server record must end
		// up with it.
		AppTestSupport.waitFor(() -> me.headImg.startsWith("headImageCheck/" + me.mobile + "_regheadImg"));
		assertTrue(OSSServiceProvider.getService().getObjectFile("candybean", me.headImg).length() > 0);
		// The same key is then kept locally under "head".
		AppTestSupport.waitFor(() -> me.headImg.equals(RuntimeEnvironment.getApplication()
				.getSharedPreferences("user", Context.MODE_PRIVATE).getString("head", null)));
	}

	@Test
	public void albumPhotoIsUploadedListedAndDeleted() throws Exception {
		UserPersonalInformationActivity screen = open();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.user_hobby_tags).getVisibility());
		addPhoto(screen, picture("album.jpg", Color.GREEN, Bitmap.CompressFormat.JPEG));
		AppTestSupport.waitFor(() -> cell(screen, R.id.UserGiftGridView, 0) != null);
		// The store held no photos before, so index 0 is the one just uploaded.
		Store.Photo photo = store.photos.get(0);
		assertEquals(me.id, photo.userId);
		assertTrue(photo.imagePath.startsWith(me.id + "/Image/Album/"));
		assertTrue(OSSServiceProvider.getService().getObjectFile("candybean", photo.imagePath).length() > 0);
		// A second object is uploaded beside the first, named by putting "original" before the
		// extension, for example a/b.jpg beside a/boriginal.jpg.
		assertTrue(OSSServiceProvider.getService()
				.getObjectFile("candybean", photo.imagePath.replace(".jpg", "original.jpg")).length() > 0);
		assertEquals(photo.imagePath, ((ImagesItem) cell(screen, R.id.UserGiftGridView, 0)).getImagePath());

		GridView grid = (GridView) screen.findViewById(R.id.UserGiftGridView);
		// Lets 100 ms of posted work run so the grid has a child view to long-click.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		// Long-clicking a photo asks for confirmation; the positive button deletes it on the
		// server and empties the cell.
		grid.getChildAt(0).performLongClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(store.photos::isEmpty);
		AppTestSupport.waitFor(() -> cell(screen, R.id.UserGiftGridView, 0) == null);
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
	}

	/** Taps the grid's add cell, then 相册, and returns the picked file. */
	private static void addPhoto(UserPersonalInformationActivity screen, File file) {
		GridView grid = (GridView) screen.findViewById(R.id.UserGiftGridView);
		// The add button is reached through the view the adapter builds for position 4.
		grid.getAdapter().getView(4, null, grid).findViewById(R.id.iv_add_phone).performClick();
		Dialog select = ShadowDialog.getLatestDialog();
		select.findViewById(R.id.select_btn_photos).performClick();
		assertFalse(select.isShowing());
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		// The album pick must use request code 8001; the given file is then returned as its data.
		assertEquals(8001, pick.requestCode);
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	@Test
	public void albumPhotoMustBeAPictureOfAtMostSixMegabytes() throws Exception {
		UserPersonalInformationActivity screen = open();
		File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
		try (FileOutputStream out = new FileOutputStream(text)) {
			// Sixteen zero bytes make a file that is not an image, so the format check refuses it.
			out.write(new byte[16]);
		}
		addPhoto(screen, text);
		assertEquals("文件格式不支持", ShadowToast.getTextOfLatestToast());

		File big = picture("big.jpg", Color.GREEN, Bitmap.CompressFormat.JPEG);
		try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
			// 6291457 is 6 × 1024 × 1024 + 1, one byte over the limit; the file grows past the end
			// of its valid JPEG data.
			f.setLength(6291457L);
		}
		addPhoto(screen, big);
		assertEquals("图片不能大于6M,请重新选择", ShadowToast.getTextOfLatestToast());
		// Waits briefly to show that neither refused file was uploaded.
		Thread.sleep(300);
		idle();
		assertTrue(store.photos.isEmpty());
		assertNotNull(screen);
	}
}
