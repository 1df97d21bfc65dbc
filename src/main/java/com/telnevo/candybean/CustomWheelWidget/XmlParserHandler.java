package com.telnevo.candybean.CustomWheelWidget;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads province_data.xml: &lt;province name&gt; holding &lt;city name&gt; holding
 * &lt;district name zipcode/&gt;.
 */
public class XmlParserHandler extends DefaultHandler {
	private final List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
	private List<CityModel> cities;
	private List<DistrictModel> districts;

	public List<ProvinceModel> getDataList() {
		return provinceList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String name = attributes.getValue("name");
		if ("province".equals(qName)) {
			cities = new ArrayList<CityModel>();
			provinceList.add(new ProvinceModel(name, cities));
		} else if ("city".equals(qName)) {
			districts = new ArrayList<DistrictModel>();
			cities.add(new CityModel(name, districts));
		} else if ("district".equals(qName)) {
			districts.add(new DistrictModel(name, attributes.getValue("zipcode")));
		}
	}
}
