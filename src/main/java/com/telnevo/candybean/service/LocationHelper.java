package com.telnevo.candybean.service;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.telnevo.candybean.InernationalApp;

/**
 * The app's one Baidu location client. Each start() asks for a fix; when it arrives it goes out as
 * the broadcast "baidulocation" with the BDLocation as extra "result".
 */
public class LocationHelper {
	private static LocationHelper instance;

	private final LocationClient client;

	private LocationHelper() {
		client = new LocationClient(InernationalApp.getInstance());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		client.setLocOption(option);
		client.registerLocationListener(new LocationBroadcaster(InernationalApp.getInstance()));
	}

	public static synchronized LocationHelper getInstance() {
		if (instance == null) {
			instance = new LocationHelper();
		}
		return instance;
	}

	public void start() {
		if (client.isStarted()) {
			client.requestLocation();
		} else {
			client.start();
		}
	}
}
