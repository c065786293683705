/*
 * Loads the province, city and district tree from the asset province_data.xml with a SAX parser
 * and flattens it into lookup tables. loadRegions runs once from the constructor. provinces gets
 * the province names in file order, and cityMap maps each province to its city names. districtMap
 * and zipcodeArrays map each city to its district names and zip codes in matching order, and
 * zipcodeMap maps a district name to its zip code. The first province, city and district, and that
 * district's zip, are kept as defaults; any load error is caught and printed, leaving the tables
 * as far as they were filled.
 */
package com.rallevel.alrozo.eliteloan.region;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.rallevel.alrozo.other.api.location.CityModel;
import com.rallevel.alrozo.other.api.location.DistrictModel;
import com.rallevel.alrozo.other.api.location.ProvinceModel;
import com.rallevel.alrozo.other.api.location.XmlParserHandler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class RegionData {

	private Context context;
	protected String[] provinces;
	protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
	protected Map<String, String[]> districtMap = new HashMap<String, String[]>();
	protected Map<String, String> zipcodeMap = new HashMap<String, String>();

	protected Map<String, String[]> zipcodeArrays = new HashMap<String, String[]>(); // 取第一个显示在文本框

	protected String defaultProvince;
	protected String defaultCity;
	protected String defaultDistrict = "";
	protected String defaultZipcode = "";

	public RegionData(Context context) {
		this.context = context;
		loadRegions(context);
	}

	protected void loadRegions(Context context) {
		AssetManager asset = context.getAssets();
		try {
			InputStream input = asset.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();

			XmlParserHandler handler = new XmlParserHandler();
			parser.parse(input, handler);

			input.close();
			List<ProvinceModel> provinceList = handler.getDataList();

			if (provinceList != null && !provinceList.isEmpty()) {
				this.defaultProvince = provinceList.get(0).getName();
				List<CityModel> cityList = provinceList.get(0).getCityList();

				if (cityList != null && !cityList.isEmpty()) {
					this.defaultCity = cityList.get(0).getName();
					List<DistrictModel> districtList = cityList.get(0)
							.getDistrictList();

					// If the first city has no districts, this get throws, the catch below takes
					// it, and provinces is never built.
					this.defaultDistrict = districtList.get(0).getName();
					this.defaultZipcode = districtList.get(0).getZipcode();
				}
			}

			// A null province list throws here too, and the catch below leaves provinces null.
			provinces = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++) {
				provinces[i] = provinceList.get(i).getName();

				List<CityModel> cityList = provinceList.get(i).getCityList();
				String[] cities = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					cities[j] = cityList.get(j).getName();

					List<DistrictModel> districtList = cityList.get(j)
							.getDistrictList();
					String[] distrinctNameArray = new String[districtList
							.size()];
					String[] distrinctZipcodeArray = new String[districtList
							.size()];
					DistrictModel[] distrinctArray = new DistrictModel[districtList
							.size()];
					for (int k = 0; k < districtList.size(); k++) {
						DistrictModel districtModel = new DistrictModel(
								districtList.get(k).getName(), districtList.get(
										k).getZipcode());

						// Keyed by district name alone, so districts sharing a name in different
						// cities keep only the last zip read.
						zipcodeMap.put(districtList.get(k).getName(),
								districtList.get(k).getZipcode());

						distrinctArray[k] = districtModel;
						distrinctNameArray[k] = districtModel.getName();
						distrinctZipcodeArray[k] = districtModel.getZipcode();
					}

					// Keyed by city name alone, so a later city with the same name replaces the
					// earlier entries.
					districtMap.put(cities[j], distrinctNameArray);
					zipcodeArrays.put(cities[j], distrinctZipcodeArray);
				}

				cityMap.put(provinceList.get(i).getName(), cities);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/** 省份列表 **/
	public String[] getProvinces() {
		return this.provinces;
	}

	/** 获取市的列表 **/
	public String[] getCities(String province) {
		// For example, "" gives null and a name not in cityMap gives { "" }.
		if (TextUtils.isEmpty(province))
			return null;

		String[] cities = cityMap.get(province);

		if (cities == null) {
			cities = new String[] { "" };
		}

		return cities;
	}

	public String getZipcode2(String city) {
		if (TextUtils.isEmpty(city)) {
			return "";
		} else {
			// Returns the zip of the city's first district. A city missing from zipcodeArrays
			// throws a NullPointerException, and a city with no districts throws an
			// ArrayIndexOutOfBoundsException.
			return zipcodeArrays.get(city)[0];
		}

	}
}
