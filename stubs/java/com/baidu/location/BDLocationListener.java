// Stand-in for the Baidu location SDK: receives location results on the main thread.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
