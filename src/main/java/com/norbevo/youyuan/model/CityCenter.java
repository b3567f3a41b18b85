/*
 * Answers the city picker's ICityCenter queries with two lists. The hot list is static and shared
 * by every instance, while the full list belongs to one instance, so setHotCities affects all
 * pickers but setAllCities only this object; both setters keep the caller's list.
 */
package com.norbevo.youyuan.model;

import com.xuexiang.citypicker.ICityCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities that CityPicker offers, from the server's config.
 */
public class CityCenter implements ICityCenter {
    private static List<String> sHotCities = new ArrayList<>();
    private List<String> mAllCities = new ArrayList<>();

    public static void setHotCities(List<String> hotCities) {
        sHotCities = hotCities;
    }

    public void setAllCities(List<String> allCities) {
        mAllCities = allCities;
    }

    @Override
    public List<String> getAllCities() {
        return mAllCities;
    }

    @Override
    public List<String> getHotCities() {
        return sHotCities;
    }
}
