/*
 * Describes one authentication record: an int type, whether it is authenticated and whether it is
 * waiting for authentication.
 */
package com.norbevo.youyuan.entity.Basic;

public class UserAuth {
    /**
     * Values for type; an unset type reads 0, which matches neither constant.
     */
    public static final int REAL_PERSON = 1;
    public static final int REAL_NAME = 2;

    int type;
    /**
     * Null until set, unlike is_wait_authentication, which starts false.
     */
    Boolean is_authentication;
    Boolean is_wait_authentication = false;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Boolean getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(Boolean is_authentication) {
        this.is_authentication = is_authentication;
    }

    public Boolean getIs_wait_authentication() {
        return is_wait_authentication;
    }

    public void setIs_wait_authentication(Boolean is_wait_authentication) {
        this.is_wait_authentication = is_wait_authentication;
    }
}
