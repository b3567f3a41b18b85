/*
 * Public-field filter settings: a city, four int choices and nested age and height ranges.
 */
package com.norbevo.youyuan.entity.Basic;

import java.io.Serializable;

public class UserScreen implements Serializable {
    public String city="";
    /**
     * Int choices and height bounds start at -1, age bounds at 0, city empty.
     */
    public int emotion_status = -1;
    public Age age= new Age();
    public int income = -1;
    public Height height = new Height();
    public int figure = -1;
    public int education = -1;

    public class Height implements Serializable{
        public int min = -1;
        public int max = -1;
    }
    public class Age implements Serializable{
        public int min = 0;
        public int max = 0;
    }
}
