/*
 * Serializable record of one user; Api.getMyUser fills it with fastjson from the data string of
 * user/getMyUser, and being Serializable lets it travel inside an Intent extra.
 */
package com.norbevo.youyuan.entity.Basic;

import java.io.Serializable;

public class User implements Serializable {
    int user_id;
    String im_identifier;
    /**
     * The Boolean fields are boxed, so they stay null when the source leaves them out and need a
     * null check before unboxing; the int fields fall back to 0.
     */
    Boolean is_register;
    int gender;
    /**
     * Serialising a User with user_set filled also needs UserSet to be Serializable.
     */
    UserSet user_set;
    Boolean is_contact;
    String user_sig;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getIm_identifier() {
        return im_identifier;
    }

    public void setIm_identifier(String im_identifier) {
        this.im_identifier = im_identifier;
    }

    public Boolean getIs_register() {
        return is_register;
    }

    public void setIs_register(Boolean is_register) {
        this.is_register = is_register;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public UserSet getUser_set() {
        return user_set;
    }

    public void setUser_set(UserSet user_set) {
        this.user_set = user_set;
    }

    public Boolean getIs_contact() {
        return is_contact;
    }

    public void setIs_contact(Boolean is_contact) {
        this.is_contact = is_contact;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }
}
