/*
 * Groups a chat's quick replies, an intimacy float and a User; being Serializable, writing it also
 * requires User to be serializable.
 */
package com.norbevo.youyuan.entity;

import com.norbevo.youyuan.entity.Basic.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatInfo implements Serializable {
    /**
     * Starts as an empty ArrayList; the setter stores the given list itself, so it can become
     * null.
     */
    List<String> quick_reply = new ArrayList<>();
    float intimacy = 0;
    User user_info;

    public List<String> getQuick_reply() {
        return quick_reply;
    }

    public void setQuick_reply(List<String> quick_reply) {
        this.quick_reply = quick_reply;
    }

    public float getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(float intimacy) {
        this.intimacy = intimacy;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }
}
