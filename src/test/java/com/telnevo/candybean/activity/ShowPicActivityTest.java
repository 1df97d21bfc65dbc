/*
 * Covers the single-picture viewer and the picture-list viewer. The first test writes a real 40×30
 * PNG to the cache directory, which NATIVE graphics makes decodable, and checks that
 * ShowPicActivity shows it at its true width and closes on tap. Without a "pic" extra the activity
 * shows a toast and finishes at once. The list test starts at position 1 of three URLs and checks
 * that the label tracks the pager as it moves.
 */
package com.telnevo.candybean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.common.ShowPicListAcvitity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** One picture, and a list of pictures with its "i/N" label. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowPicActivityTest {

	@Test
	public void onePictureShowsAndClosesOnTap() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPicActivity.class)
				.putExtra("pic", file.getPath());
		ShowPicActivity activity = Robolectric.buildActivity(ShowPicActivity.class, intent).setup().get();
		ImageView pic = (ImageView) activity.findViewById(R.id.bigPic);
		assertNotNull(pic.getDrawable());
		// The intrinsic width matches the 40-pixel bitmap, showing the file itself was decoded.
		assertEquals(40, pic.getDrawable().getIntrinsicWidth());
		pic.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void noPictureClosesWithAToast() {
		// Built with no intent extras at all.
		ShowPicActivity activity = Robolectric.buildActivity(ShowPicActivity.class).setup().get();
		assertTrue(ShadowToast.showedToast("文件路径不存在"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pictureListPagesWithItsLabelAndClosesOnTap() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPicListAcvitity.class)
				.putStringArrayListExtra("piclist", new ArrayList<>(Arrays.asList(
						"http://oss.example/1.jpg", "http://oss.example/2.jpg", "http://oss.example/3.jpg")))
				.putExtra("curposition", 1);
		ShowPicListAcvitity activity = Robolectric.buildActivity(ShowPicListAcvitity.class, intent).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.show_image_viewpager);
		TextView index = (TextView) activity.findViewById(R.id.pic_list_index);
		assertEquals(1, pager.getCurrentItem());
		// Page index 1 shows as "2/3": the label is the zero-based index plus one, over the list
		// size.
		assertEquals("2/3", index.getText().toString());

		pager.setCurrentItem(2);
		assertEquals("3/3", index.getText().toString());
		pager.setCurrentItem(0);
		assertEquals("1/3", index.getText().toString());

		// Tapping the image in a page view finishes the activity.
		pager.getChildAt(0).findViewById(R.id.image).performClick();
		assertTrue(activity.isFinishing());
	}
}
