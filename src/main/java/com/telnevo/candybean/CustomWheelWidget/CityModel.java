package com.telnevo.candybean.CustomWheelWidget;

import java.util.List;

public class CityModel {
	private String name;
	private List<DistrictModel> districtList;

	public CityModel(String name, List<DistrictModel> districtList) {
		this.name = name;
		this.districtList = districtList;
	}

	public String getName() {
		return name;
	}

	public List<DistrictModel> getDistrictList() {
		return districtList;
	}
}
