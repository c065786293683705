/*
 * Lists province names from the place data parsed by PlaceJsonUtils and starts the city picker for
 * the tapped one. initViews fills the provinces array, which ProvinceAdapter and
 * ProvinceItemClickListener read directly. When the city screen returns RESULT_OK for request 251,
 * this activity sets result 221 and closes. The choice thus passes back through both screens.
 */
package com.rallevel.alrozo.user.location;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.location.Place;
import com.rallevel.alrozo.other.api.location.PlaceJsonUtils;
import com.rallevel.alrozo.other.api.location.Province;
import com.rallevel.alrozo.other.base.BaseActivity;

public class ProvinceListActivity extends BaseActivity {

    public static final int NAMES_RESULT_CODE = 3;
    private ListView listView;
    Place place;
    String[] provinces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_list);
    }

    /**
     * Keeps the order of the data, so array index i is the same index CityListActivity later uses
     * to find the Province.
     */
    private String[] loadProvinceNames(Place province) {
        String[] ret = new String[province.getData().size()];
        for (int i = 0; i < province.getData().size(); i++) {
            ret[i] = ((Province) province.getData().get(i)).getN();
        }
        return ret;
    }

    @Override
    public void initNavigationBarView() {
        setNavigationBarView(R.layout.customized_navigation_bar);
        setNavigationTitle("请选择省市");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the city screen returns any other result, this list stays open for another choice.
        if (requestCode == 251
                && resultCode == RESULT_OK) {
            setResult(221);
            finish();
        }
    }

    @Override
    public void initViews() {
        listView = (ListView) findViewById(R.id.lv);

        place = PlaceJsonUtils.getPlaceFromJson(this);
        provinces = loadProvinceNames(place);

        listView.setAdapter(new ProvinceAdapter(this));
        listView.setOnItemClickListener(new ProvinceItemClickListener(this));
    }
}
