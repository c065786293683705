package com.rallevel.alrozo.other.api.location;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for the province_data.xml asset, shaped as
 * &lt;root&gt;&lt;province name=".."&gt;&lt;city name=".."&gt;&lt;district name=".." zipcode=".."/&gt;
 * &lt;/city&gt;&lt;/province&gt;&lt;/root&gt;. The provinces are listed in document order.
 */
public class XmlParserHandler extends DefaultHandler {

	private List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
	private ProvinceModel provinceModel;
	private CityModel cityModel;

	public List<ProvinceModel> getDataList() {
		return provinceList;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if ("province".equals(qName)) {
			provinceModel = new ProvinceModel(attributes.getValue("name"));
			provinceList.add(provinceModel);
		} else if ("city".equals(qName)) {
			cityModel = new CityModel(attributes.getValue("name"));
			provinceModel.getCityList().add(cityModel);
		} else if ("district".equals(qName)) {
			cityModel.getDistrictList().add(
					new DistrictModel(attributes.getValue("name"),
							attributes.getValue("zipcode")));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if ("city".equals(qName)) {
			cityModel = null;
		} else if ("province".equals(qName)) {
			provinceModel = null;
		}
	}

}
