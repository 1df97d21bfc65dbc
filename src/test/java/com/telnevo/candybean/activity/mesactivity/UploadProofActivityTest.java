/*
 * Drives the proof-upload screen under Robolectric against a test backend. Each test opens the
 * screen for one invitation between the logged-in user and a second account, feeds it photos
 * through a faked gallery-pick result, and submits. It then checks the backend store and the
 * object storage directly rather than the screen. setUp creates both accounts and the invitation
 * and logs in before any screen is built, and tearDown stops the backend after each test.
 */
package com.telnevo.candybean.activity.mesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A proof for a disputed invitation: photos to object storage, then general!evidence. */
@RunWith(RobolectricTestRunner.class)
public class UploadProofActivityTest {
	private BackendServer backend;
	private Store.User me;
	/**
	 * The invitation each screen is opened for; tests read its evidences list straight from the
	 * store to see what a submission wrote.
	 */
	private Store.Invitation disputed;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = DateTestSupport.account(backend, "13800000001");
		Store.User her = DateTestSupport.account(backend, "13800000002");
		disputed = DateTestSupport.invite(backend, me, her, DateTestSupport.rose(backend), 1, 1, 0);
		// Logging in must come before open(), because the asserted storage keys contain me.id, so
		// the submission is made as this user.
		DateTestSupport.logIn(me);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** The proof screen as the progress screen's "上传凭证" opens it. */
	private UploadProofActivity open() {
		// The screen learns which invitation it serves only through the dateID extra; setup()
		// carries it through create, start and resume so its views can be clicked at once.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadProofActivity.class)
				.putExtra("dateID", disputed.id);
		return Robolectric.buildActivity(UploadProofActivity.class, intent).setup().get();
	}

	/** Picks a picture from the gallery as the "添加照片" button asks for one. */
	private static void pickPhoto(UploadProofActivity proof, int n) throws Exception {
		proof.findViewById(R.id.dialog_add_photo).performClick();
		// The tap must start a pick-for-result; the test takes that pending request and answers it
		// itself with RESULT_OK and a file URI.
		ShadowActivity.IntentForResult pick = shadowOf(proof).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Each pick gets its own cache file named by n, so six picks give six distinct paths, and
		// a real 64x48 JPEG is written so the stored objects can later be checked as non-empty.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + n + ".jpg");
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
		shadowOf(proof).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(file)));
	}

	@Test
	public void photosDatePlaceAndTextAreSentAsTheProof() throws Exception {
		UploadProofActivity proof = open();
		// Six picks fill the grid; a seventh tap is refused with a toast and the adapter count
		// stays at six.
		for (int i = 0; i < 6; i++) {
			pickPhoto(proof, i);
		}
		proof.findViewById(R.id.dialog_add_photo).performClick();
		assertEquals("最多上传6张照片", ShadowToast.getTextOfLatestToast());
		assertEquals(6, ((GridView) proof.findViewById(R.id.grid)).getAdapter().getCount());

		// A long press and confirm takes a photo out again.
		GridView grid = (GridView) proof.findViewById(R.id.grid);
		// Position 0 is removed four times, leaving 6 - 4 = 2 photos; idling the main looper lets
		// work queued by the confirm button run before the next long press.
		for (int i = 0; i < 4; i++) {
			grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
			AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
			confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, proof.photoPaths.size());

		proof.findViewById(R.id.time_tv).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so month 4 is May and the field shows 2024-05-20.
		picker.updateDate(2024, 4, 20);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2024-05-20", ((TextView) proof.findViewById(R.id.time_tv)).getText().toString());
		proof.titleInput.setText("人民公园");
		proof.contentInput.setText("对方没有到场");
		proof.findViewById(R.id.dialog_confirm).performClick();
		// Submission completes asynchronously, so the test waits until the screen finishes itself
		// and only then reads its result code.
		AppTestSupport.waitFor(proof::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(proof).getResultCode());

		assertEquals(1, disputed.evidences.size());
		Store.Evidence evidence = disputed.evidences.get(0);
		assertEquals("2024-05-20", evidence.meetTime);
		assertEquals("人民公园", evidence.meetPlace);
		assertEquals("对方没有到场", evidence.supplement);
		// The two remaining photos are saved as comma-separated storage keys, each under
		// Evidence/<invitation id>/<user id>/, and each object must exist with content.
		String[] keys = evidence.filePath.split(",");
		assertEquals(2, keys.length);
		for (String key : keys) {
			assertTrue(key, key.startsWith("Evidence/" + disputed.id + "/" + me.id + "/"));
			assertTrue(OSSServiceProvider.getService().getObjectFile("candybean", key).length() > 0);
		}
	}

	@Test
	public void aFailedPhotoUploadIsToldAndSubmitWorksAgain() throws Exception {
		// A file where the proof's folder would go makes the storage refuse the photo.
		File evidence = OSSServiceProvider.getService().getObjectFile("candybean", "Evidence");
		evidence.getParentFile().mkdirs();
		evidence.createNewFile();
		UploadProofActivity proof = open();
		pickPhoto(proof, 0);
		proof.contentInput.setText("对方没有到场");
		proof.findViewById(R.id.dialog_confirm).performClick();
		// The re-enabled submit button marks the end of the failed attempt; the screen stays open
		// and nothing reaches the store.
		AppTestSupport.waitFor(() -> proof.submitButton.isEnabled());
		assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
		assertFalse(proof.isFinishing());
		assertTrue(disputed.evidences.isEmpty());
	}

	@Test
	public void aSecondProofIsRefusedAndTheScreenStays() throws Exception {
		// An earlier evidence from the same user is put into the store directly, so this
		// submission is refused with a toast and the count stays at one.
		Store.Evidence earlier = new Store.Evidence();
		earlier.userId = me.id;
		disputed.evidences.add(earlier);
		UploadProofActivity proof = open();
		proof.contentInput.setText("再补充");
		proof.findViewById(R.id.dialog_confirm).performClick();
		AppTestSupport.waitFor(() -> proof.submitButton.isEnabled());
		assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
		assertFalse(proof.isFinishing());
		assertEquals(1, disputed.evidences.size());
	}
}
