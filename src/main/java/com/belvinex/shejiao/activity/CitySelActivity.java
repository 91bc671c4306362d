/*
 * Lets the user pick a province and then a city, and returns both as the activity result.
 * Provinces come from a JSON cache stored in SPUtils under city.json when one exists. A network
 * request runs in every case to refresh that cache, but its data fills the lists only when nothing
 * was shown from the cache. Picking a province refills the shared cities list in place and marks
 * it selected. Picking a city returns it together with the selected province and finishes.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.CityModel;
import com.belvinex.shejiao.model.ProvinceModel;
import com.belvinex.shejiao.net.CityListRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.adapter.CityAdapter;
import app.adapter.ProvinceAdapter;

import app.ui.binding.CitySelBinding;

public class CitySelActivity extends BaseActivity {

    public CitySelBinding binding2;
    public List<ProvinceModel> provinces;
    public List<CityModel> cities;
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding2 = CitySelBinding.inflate(getLayoutInflater());
        setContentView(binding2.getRoot());

        loadCities();
    }

    public final void loadCities() {
        // The city adapter shows this same list object, so later changes clear and refill it
        // rather than replace it.
        cities = new ArrayList<>();//用于显示
        String text = SPUtils.getInstance().getString("city.json");//存缓存的接口数据
        if (TextUtils.isEmpty(text)) {
            new CityListCallback().request();
        } else {
            // TypeToken keeps the generic List<ProvinceModel> type for Gson.
            Type type = new TypeToken<List<ProvinceModel>>() {
            }.getType();
            provinces = new Gson().fromJson(text, type);
            if (provinces != null) {
                setupProvinceList();
                setupCityList();
            }
            // Requested even when the cache was used, so the stored copy is fresh for the next
            // visit.
            new CityListCallback().request();
        }
    }

    public final void setupProvinceList() {
        provinceAdapter = new ProvinceAdapter(provinces);
        provinceAdapter.setOnItemClickListener(this::onProvinceClick);
        binding2.recyclerView1.setAdapter(provinceAdapter);
    }

    private void onProvinceClick(BaseQuickAdapter adapter, View view, int position) {
        cities.clear();
        // Refills the list the adapter already holds, then redraws it.
        cities.addAll(provinces.get(position).cities);
        cityAdapter.notifyDataSetChanged();

        provinceAdapter.setSelectedPosition(position);
    }

    public final void setupCityList() {
        try {
            cities.clear();
            // The first province's cities show by default. An empty province list throws here and
            // is caught, which leaves cityAdapter null.
            cities.addAll(provinces.get(0).cities);

            cityAdapter = new CityAdapter(cities);
            cityAdapter.setOnItemClickListener(this::onCityClick);
            binding2.recyclerView2.setAdapter(cityAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCityClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("city", cities.get(position));
        // The province is read from the adapter's selected position, which onProvinceClick sets.
        intent.putExtra("province", provinces.get(provinceAdapter.getSelectedPosition()));
        setResult(RESULT_OK, intent);
        finish();
    }

    public class CityListCallback extends CityListRequest {
        @Override
        public void onPostExecute(List<ProvinceModel> response) {
            if (response != null && response.size() > 0) {
                // Any non-empty response overwrites the cache.
                SPUtils.getInstance().put("city.json", new Gson().toJson(response));

                List<ProvinceModel> provinces2 = CitySelActivity.this.provinces;
                // Lists already built from the cache are not replaced, so the new data appears on
                // the next open.
                if (provinces2 == null || provinces2.size() == 0) {
                    CitySelActivity.this.provinces = response;
                    CitySelActivity.notifyProvincesLoaded(CitySelActivity.this);
                    CitySelActivity.notifyCitiesLoaded(CitySelActivity.this);
                }
            }
        }
    }

    public static void notifyProvincesLoaded(CitySelActivity context) {
        context.setupProvinceList();
    }

    public static void notifyCitiesLoaded(CitySelActivity context) {
        context.setupCityList();
    }
}
