/*
 * Shows the cities of one province chosen in ProvinceListActivity. The intent supplies the
 * province name for the title, with a fixed default name when it is absent, and the province's
 * index into the place data parsed by PlaceJsonUtils. initViews fills the package-visible cities
 * array, which CityAdapter reads for rows and CityItemClickListener reads on taps. It is assigned
 * before the adapter and listener are attached.
 */
package com.rallevel.alrozo.user.location;

import android.os.Bundle;
import android.widget.ListView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.location.Place;
import com.rallevel.alrozo.other.api.location.PlaceJsonUtils;
import com.rallevel.alrozo.other.api.location.Province;
import com.rallevel.alrozo.other.base.BaseActivity;

import java.util.List;

public class CityListActivity extends BaseActivity {

    public static final int NAMES_RESULT_CODE = 3;
    int provinceIndex;
    private ListView listView;
    private String provinceName;
    String[] cities;
    Place place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_list);
    }

    /**
     * Picks the Province at provinceIndex, so initViews reads that index from the intent before
     * calling this.
     */
    private String[] loadCities(Place province) {
        Province pro = (Province) province.getData().get(provinceIndex);
        List<String> cities = pro.getC();
        String[] citiarr = new String[cities.size()];

        citiarr = cities.toArray(citiarr);

        return citiarr;
    }

    @Override
    public void initNavigationBarView() {
        setNavigationBarView(R.layout.customized_navigation_bar);
    }

    @Override
    public void initViews() {
        listView = (ListView) findViewById(R.id.lv);

        provinceName = (getIntent().getStringExtra("PROVINCE") != null ? getIntent().getStringExtra(
                "PROVINCE") : "北京");

        setNavigationTitle(provinceName);

        place = PlaceJsonUtils.getPlaceFromJson(this);

        // The extra's key is the sending class name; if the extra is missing, the index is 0, the
        // first province in the data.
        provinceIndex = getIntent().getIntExtra("ProvinceListActivity", 0);

        cities = loadCities(place);
        listView.setAdapter(new CityAdapter(this));
        listView.setOnItemClickListener(new CityItemClickListener(this));
    }
}
