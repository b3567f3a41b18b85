/*
 * Carries a single update_time string that stays null until its setter is called.
 */
package com.norbevo.youyuan.entity.Basic;

public class Visitor {

    String update_time;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
