/*
 * Starts the backend through AppTestSupport before each test and stops it after. The test launches
 * HomePageActivity to check the guest's first screen: only the first of four fragments shows, the
 * four tab labels are on screen, and the decor view can be drawn to a PNG. NATIVE graphics mode is
 * what lets the view draw into a real bitmap that compresses to a non-empty file.
 */
package com.telnevo.candybean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as the README runs it: the backend stand-in, then HomePageActivity from the
 * manifest; prints the texts on screen and writes target/screenshots/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void appStartsOnNearbyTabForGuest() throws Exception {
		// The application object is created from the manifest, so this confirms the manifest's
		// application class is the one in use.
		assertTrue(RuntimeEnvironment.getApplication() instanceof InernationalApp);
		HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();

		// Index 0 is the tab shown at start; indexes 1 to 3 must all be hidden.
		assertFalse(activity.fragments[0].isHidden());
		for (int i = 1; i < 4; i++) {
			assertTrue(activity.fragments[i].isHidden());
		}
		List<String> texts = new ArrayList<>();
		collectTexts(activity.getWindow().getDecorView(), texts);
		System.out.println("On screen: " + texts);
		for (String label : new String[] { "附近", "消息", "探索", "我的" }) {
			assertTrue(label, texts.contains(label));
		}

		View root = activity.getWindow().getDecorView();
		// The decor view already has its size from the layout pass in setup, so its width and
		// height are used directly for the bitmap.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// A relative path, resolved against the test's working directory; missing parent
		// directories are created on the next line.
		File png = new File("target/screenshots/home.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
		assertEquals(true, png.length() > 0);
	}

	/**
	 * Walks the view tree depth first and adds the text of every visible TextView, buttons
	 * included. A view that is not VISIBLE is skipped together with all its children, so texts
	 * inside hidden fragments never appear.
	 */
	private static void collectTexts(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}
}
