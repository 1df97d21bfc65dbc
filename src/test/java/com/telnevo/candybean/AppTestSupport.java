/*
 * Shared setup and polling helpers for the Robolectric tests. startBackend clears state that
 * earlier tests left behind and starts a local backend server on a free port. It then points the
 * app's host URL at that server, and each test must stop the returned server itself. waitFor
 * drives the main looper while background requests finish; the other helpers read stored objects
 * and make test bitmaps.
 */
package com.telnevo.candybean;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import android.graphics.Bitmap;

import backend.BackendServer;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.easemob.chat.EMChatManager;
import com.telnevo.candybean.util.ThreadPoolFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in for a test and waits for the app's background requests. */
public final class AppTestSupport {
	private AppTestSupport() {
	}

	/**
	 * Also forgets what the app and the chat stand-in keep in static state from earlier tests, and
	 * gives the host a mounted storage card, as a phone has.
	 */
	public static BackendServer startBackend() throws Exception {
		// Runs first so that answers to an earlier test's requests are drained before this test's
		// state is set.
		dropEarlierTestsWork();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		InernationalApp.cachedUserId = 0;
		EMChatManager.getInstance().logout();
		// Port 0 lets the system pick a free port, and url() then carries the port that was
		// chosen.
		BackendServer server = new BackendServer().start(0);
		InernationalApp.hostUrl = server.url();
		return server;
	}

	/**
	 * Waits for the requests an earlier test left running on the app's thread pool and drops what
	 * they posted to the main looper, so that no answer reaches this test's screens.
	 */
	private static void dropEarlierTestsWork() throws Exception {
		// The executor is read by reflection from the threadPool field of the factory's singleton.
		Field field = ThreadPoolFactory.class.getDeclaredField("threadPool");
		field.setAccessible(true);
		ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(ThreadPoolFactory.getInstance());
		// Waits at most 10 seconds, polling every 20 ms, and carries on even if work is still
		// running.
		long end = System.currentTimeMillis() + 10000;
		while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty())
				&& System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		((ShadowPausedMessageQueue) Shadow.extract(Looper.myQueue())).reset();
	}

	/** Runs the main looper until the condition holds (background work posts back to it). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Each round first runs everything posted to the main looper, where background answers
			// are delivered, and only then checks the condition.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		// The latest toast often holds the app's error text, which helps explain the timeout.
		throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
	}

	/** The local file behind an object of the app's bucket in the object-storage stand-in. */
	public static File stored(String key) {
		return OSSServiceProvider.getService().getObjectFile("candybean", key);
	}

	/** A small picture of one colour. */
	public static Bitmap solid(int color) {
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}
}
