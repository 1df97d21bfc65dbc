// Stand-in for the Baidu location SDK: one location result (type code, coordinates, address).
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only the type code, the coordinates and the province, city and district. Baidu's
 * BDLocation also carries the accuracy radius, the time, the street address and more, and its
 * parcel form carries those as well.
 */
public class BDLocation implements Parcelable {
	public static final int TypeGpsLocation = 61;
	public static final int TypeCriteriaException = 62;
	public static final int TypeNetWorkException = 63;
	public static final int TypeOffLineLocation = 66;
	public static final int TypeNetWorkLocation = 161;
	public static final int TypeServerError = 167;

	private int locType;
	private double latitude, longitude;
	private String province, city, district;

	public BDLocation() {
	}

	public BDLocation(BDLocation o) {
		locType = o.locType;
		latitude = o.latitude;
		longitude = o.longitude;
		province = o.province;
		city = o.city;
		district = o.district;
	}

	public int getLocType() {
		return locType;
	}

	public void setLocType(int locType) {
		this.locType = locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(locType);
		out.writeDouble(latitude);
		out.writeDouble(longitude);
		out.writeString(province);
		out.writeString(city);
		out.writeString(district);
	}

	public static final Parcelable.Creator<BDLocation> CREATOR = new Parcelable.Creator<BDLocation>() {
		@Override
		public BDLocation createFromParcel(Parcel in) {
			BDLocation l = new BDLocation();
			l.locType = in.readInt();
			l.latitude = in.readDouble();
			l.longitude = in.readDouble();
			l.province = in.readString();
			l.city = in.readString();
			l.district = in.readString();
			return l;
		}

		@Override
		public BDLocation[] newArray(int size) {
			return new BDLocation[size];
		}
	};
}
