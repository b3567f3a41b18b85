// Stand-in for CityPicker: holds the city source that its picker reads.
package com.xuexiang.citypicker;

public final class CityPicker {
    private static ICityCenter sICityCenter;

    private CityPicker() {
    }

    public static void setICityCenter(ICityCenter cityCenter) {
        sICityCenter = cityCenter;
    }

    public static ICityCenter getICityCenter() {
        return sICityCenter;
    }
}
