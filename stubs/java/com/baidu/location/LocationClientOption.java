// Stand-in for the Baidu location SDK: location request settings (recorded only).
package com.baidu.location;

public class LocationClientOption {
	/**
	 * Only stored here, whereas the SDK's client acts on them.
	 */
	private boolean openGps, needAddress;
	private String coorType;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}
}
