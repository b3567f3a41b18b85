// Stand-in for CityPicker's city source: the cities the picker offers.
package com.xuexiang.citypicker;

import java.util.List;

public interface ICityCenter {
    List<String> getAllCities();

    List<String> getHotCities();
}
