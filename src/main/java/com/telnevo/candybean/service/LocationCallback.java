/*
 * Implementations receive every result type, failed fixes included, so they must check getLocType
 * themselves.
 */
package com.telnevo.candybean.service;

import com.baidu.location.BDLocation;

/**
 * Gets the next location result that LocationHelper receives after startWithCallback.
 */
public interface LocationCallback {
	void onLocation(BDLocation location);
}
