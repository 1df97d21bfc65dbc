// Stand-in for the Baidu location SDK: reports the settable deviceLocation (null = no fix, then a
// result of type TypeCriteriaException) once per start() and per requestLocation() while started,
// on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
	/** The location the device reports; set by a test or a setting. null means no fix. */
	public static volatile BDLocation deviceLocation;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
	private final Context context;
	private LocationClientOption option;
	private volatile boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	/**
	 * The option is only stored and nothing reads it, so GPS, coordinate type and address settings
	 * change no result here, while the real client applies them to its location requests.
	 */
	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void start() {
		if (!started) {
			started = true;
			deliver();
		}
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Returns 0 when a result will be delivered, 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		deliver();
		return 0;
	}

	private void deliver() {
		BDLocation now = deviceLocation;
		final BDLocation result = now != null ? new BDLocation(now) : new BDLocation();
		if (now == null) {
			result.setLocType(BDLocation.TypeCriteriaException);
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (started) {
					for (BDLocationListener l : listeners) {
						l.onReceiveLocation(result);
					}
				}
			}
		});
	}
}
