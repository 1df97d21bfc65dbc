/*
 * Holds a single LocationClient, built on the first getInstance and reused for every request. The
 * client has two listeners: one broadcasts each result, and the other runs deliver. deliver stores
 * the coordinates of a successful fix in LocationHolder and hands the result to the callbacks
 * queued by startWithCallback. Callers either listen for the broadcast or pass a callback, and
 * both see the same results.
 */
package com.telnevo.candybean.service;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.constents.LocationHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one Baidu location client. Each start() asks for a fix; when it arrives it goes out as
 * the broadcast "baidulocation" with the BDLocation as extra "result".
 */
public class LocationHelper {
	private static LocationHelper instance;

	private final LocationClient client;
	/** Callbacks waiting for the next result; each is called once. */
	private final List<LocationCallback> pending = new ArrayList<LocationCallback>();

	private LocationHelper() {
		client = new LocationClient(InernationalApp.getInstance());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Asks for coordinates of type bd09ll, which are then stored in LocationHolder;
		// setIsNeedAddress makes each result carry an address as well.
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		client.setLocOption(option);
		client.registerLocationListener(new LocationBroadcaster(InernationalApp.getInstance()));
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				deliver(location);
			}
		});
	}

	public static synchronized LocationHelper getInstance() {
		if (instance == null) {
			instance = new LocationHelper();
		}
		return instance;
	}

	public void start() {
		// The first call starts the client; once it runs, later calls ask it for a new fix
		// instead.
		if (client.isStarted()) {
			client.requestLocation();
		} else {
			client.start();
		}
	}

	/** Asks for a fix and hands the next result to the callback. */
	public void startWithCallback(LocationCallback callback) {
		synchronized (pending) {
			pending.add(callback);
		}
		start();
	}

	/** Keeps the coordinates of a successful fix and calls the waiting callbacks. */
	private void deliver(BDLocation location) {
		int type = location.getLocType();
		// Only these three types carry usable coordinates. Any other result leaves LocationHolder
		// at the last good fix but still reaches the callbacks.
		if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeOffLineLocation
				|| type == BDLocation.TypeNetWorkLocation) {
			LocationHolder.latitude = String.valueOf(location.getLatitude());
			LocationHolder.longitude = String.valueOf(location.getLongitude());
		}
		List<LocationCallback> callbacks;
		synchronized (pending) {
			// The queue is copied and cleared under the lock, and the callbacks run outside it. A
			// callback that calls startWithCallback again therefore waits for the next fix instead
			// of this one.
			callbacks = new ArrayList<LocationCallback>(pending);
			pending.clear();
		}
		for (LocationCallback callback : callbacks) {
			callback.onLocation(location);
		}
	}
}
