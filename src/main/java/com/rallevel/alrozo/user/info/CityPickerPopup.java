/*
 * Shows a bottom popup with three linked wheels for province, city and district, filled from the
 * province_data.xml asset, which a SAX handler parses into maps keyed by name. Turning the
 * province wheel refreshes the city wheel, which in turn refreshes the district wheel. Each step
 * rewrites the selected-value fields that the confirm button later hands to the
 * AddressSelectListener. The cancel button and the dismiss area only close the popup. The
 * constructor must find the views before binding listeners, and must load the data before any
 * wheel adapter is built.
 */
package com.rallevel.alrozo.user.info;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.location.CityModel;
import com.rallevel.alrozo.other.api.location.DistrictModel;
import com.rallevel.alrozo.other.api.location.ProvinceModel;
import com.rallevel.alrozo.other.api.location.XmlParserHandler;
import com.rallevel.alrozo.user.info.wheel.OnWheelChangedListener;
import com.rallevel.alrozo.user.info.wheel.WheelView;
import com.rallevel.alrozo.user.info.wheel.adapter.ArrayWheelAdapter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class CityPickerPopup extends PopupWindow implements
        View.OnClickListener, OnWheelChangedListener {

    private Activity activity;
    private View contentView;

    private Button confirmButton;
    private Button cancelButton;
    private View dismissArea;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;

    private AddressSelectListener addressListener;

    protected String[] provinces;
    /**
     * Maps a province name to its city names, in the order the city wheel shows them.
     */
    protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
    /**
     * Maps a city name to its district names, index-aligned with districtModelMap so one wheel
     * index reads both.
     */
    protected Map<String, String[]> districtMap = new HashMap<String, String[]>();
    protected Map<String, String> zipcodeMap = new HashMap<String, String>();
    /**
     * Keyed by city name; holds that city's districts in wheel order, with their zipcodes.
     */
    private Map<String, DistrictModel[]> districtModelMap = new HashMap<String, DistrictModel[]>();

    /**
     * Holds the current wheel selection, rewritten on every wheel change and passed as it stands
     * to the listener on confirm.
     */
    protected String selectedProvince;
    protected String selectedCity;
    protected String selectedDistrict = "";
    protected String selectedZipcode = "";

    public CityPickerPopup(Activity activity) {
        super();
        this.activity = activity;

        LayoutInflater mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout parameters are not applied; the popup
        // sets its own width and height below.
        contentView = mInflater.inflate(R.layout.view_provincecity, null);

        // 实例化控件，并添加相应的事件监听器
        confirmButton = (Button) contentView.findViewById(R.id.child_ok);
        cancelButton = (Button) contentView.findViewById(R.id.child_cancel);

        // initViews must run before bindListeners and setupWheels, which use the wheel and button
        // fields it assigns.
        initViews();

        bindListeners();
        setupWheels();
        cancelButton.setOnClickListener(new DismissClickListener(this));

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // 设置弹出窗体外部可触摸
        this.setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xbb000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // Reads the activity window's attributes and writes the same object back without changing
        // any field.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        activity.getWindow().setAttributes(params);

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        provinceWheel = (WheelView) contentView.findViewById(R.id.id_province);
        cityWheel = (WheelView) contentView.findViewById(R.id.id_city);
        districtWheel = (WheelView) contentView.findViewById(R.id.id_district);
        confirmButton = (Button) contentView.findViewById(R.id.child_ok);

        dismissArea = contentView.findViewById(R.id.ignored_area);
        dismissArea.setOnClickListener(this);
    }

    /**
     * 绑定各个事件监听器
     */
    private void bindListeners() {
        provinceWheel.addChangeListener(this);
        cityWheel.addChangeListener(this);
        districtWheel.addChangeListener(this);

        confirmButton.setOnClickListener(this);
    }

    /**
     * 设置三个滚轮的相应内容
     */
    private void setupWheels() {
        // Data loads first because the province adapter and updateCities read provinces and the
        // maps.
        loadAddressData();

        // 添加省份选择
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(activity,
                provinces));
        provinceWheel.setVisibleItems(7);
        // 添加城市选择
        cityWheel.setVisibleItems(7);
        // 添加区选择
        districtWheel.setVisibleItems(7);

        updateCities();
        updateDistricts();
    }

    /**
     * Rebuilds the city wheel for the province under the province wheel, resets it to its first
     * city, then cascades to the districts. Example: moving the province wheel to index 2 sets
     * selectedProvince to provinces[2], shows that province's cities from index 0, and so selects
     * its first city and first district. A province with no cityMap entry gets a single empty
     * item.
     */
    private void updateCities() {
        int pCurrent = provinceWheel.getCurrentItem();
        selectedProvince = provinces[pCurrent];
        String[] cities = cityMap.get(selectedProvince);
        if (cities == null) {
            cities = new String[] { "" };
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(activity, cities));
        cityWheel.setCurrentItem(0);
        updateDistricts();
    }

    /**
     * Rebuilds the district wheel for the city under the city wheel and resets it to index 0. It
     * records that first district and its zipcode as the selection, reading both city-keyed maps
     * at the same index.
     */
    private void updateDistricts() {
        int pCurrent = cityWheel.getCurrentItem();
        selectedCity = cityMap.get(selectedProvince)[pCurrent];
        String[] areas = districtMap.get(selectedCity);

        if (areas == null) {
            areas = new String[] { "" };
        }
        districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(activity,
                areas));
        districtWheel.setCurrentItem(0);

        selectedDistrict = districtMap.get(selectedCity)[0];
        selectedZipcode = districtModelMap.get(selectedCity)[0].getZipcode();
    }

    /**
     * Parses the asset and fills provinces, cityMap, districtMap, districtModelMap and zipcodeMap.
     * Any exception is caught and printed, and the maps keep whatever entries were added before
     * it.
     */
    protected void loadAddressData() {

        AssetManager am = activity.getAssets();
        try {
            InputStream is = am.open("province_data.xml");

            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(is, handler);
            is.close();

            List<ProvinceModel> provinceList = handler.getDataList();

            // Preselects the first province, city and district so the selection fields hold values
            // before any wheel moves.
            if (provinceList != null && !provinceList.isEmpty()) {
                selectedProvince = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    selectedCity = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0)
                            .getDistrictList();
                    selectedDistrict = districtList.get(0).getName();
                    selectedZipcode = districtList.get(0).getZipcode();
                }
            }

            provinces = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                provinces[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j)
                            .getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList
                            .size()];
                    for (int k = 0; k < districtList.size(); k++) {
                        DistrictModel districtModel = new DistrictModel(
                                districtList.get(k).getName(), districtList
                                        .get(k).getZipcode());
                        // Keyed by district name only; names may repeat across cities.
                        zipcodeMap.put(districtList.get(k).getName(),
                                districtList.get(k).getZipcode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // City names are the map keys, so a city name that appears under two provinces
                    // keeps only the districts of the later province.
                    districtMap.put(cityNames[j], distrinctNameArray);
                    districtModelMap.put(cityNames[j], distrinctArray);
                }
                cityMap.put(provinceList.get(i).getName(), cityNames);

            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity view with this id serves only as the parent for placement; the popup is pinned
     * to the bottom centre with no offset.
     */
    public void showAtAnchor(int resId) {
        showAtLocation((View) activity.findViewById(resId),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setAddressListener(AddressSelectListener listener) {
        this.addressListener = listener;
    }

    /**
     * Each wheel reports here, and the identity checks route the change so provinces cascade
     * through cities and cities through districts. For the district wheel, newValue indexes both
     * city-keyed arrays, which were filled in the same loop and so stay aligned.
     */
    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            updateCities();
        } else if (wheel == cityWheel) {
            updateDistricts();
        } else if (wheel == districtWheel) {
            selectedDistrict = districtMap.get(selectedCity)[newValue];
            selectedZipcode = districtModelMap.get(selectedCity)[newValue].getZipcode();
        }
    }

    /**
     * Handles both the confirm button and the dismiss area. Every click closes the popup, and only
     * a confirm click with a listener set reports the current selection.
     */
    @Override
    public void onClick(View v) {
        dismiss();

        if (addressListener != null) {
            if (v == confirmButton) {
                addressListener.onAddressSelected(selectedProvince,
                        selectedCity, selectedDistrict, selectedZipcode);
            }
        }
    }
}
