package com.telnevo.candybean.CustomWheelWidget;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads province_data.xml: province elements holding city elements holding district elements,
 * each with a name attribute (districts also a zipcode).
 */
public class XmlParserHandler extends DefaultHandler {
	private final List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
	private List<CityModel> cityList;
	private List<DistrictModel> districtList;

	public List<ProvinceModel> getDataList() {
		return provinceList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("province")) {
			cityList = new ArrayList<CityModel>();
			provinceList.add(new ProvinceModel(attributes.getValue("name"), cityList));
		} else if (qName.equals("city")) {
			districtList = new ArrayList<DistrictModel>();
			cityList.add(new CityModel(attributes.getValue("name"), districtList));
		} else if (qName.equals("district")) {
			districtList.add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
		}
	}
}
