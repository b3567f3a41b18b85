/*
 * Holds a reward name and image string plus an int sign-in permission status, each with a getter
 * and setter.
 */
package com.norbevo.youyuan.entity.Basic;

public class SignIn {
   String reward_name;
   String reward_image;
   /**
    * Starts at 1, so sign-in counts as allowed until a setter stores 0.
    */
   int allow_sign_in_status=1;  // 0,不允许,1:允许

    public String getReward_image() {
        return reward_image;
    }

    public void setReward_image(String reward_image) {
        this.reward_image = reward_image;
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public int getAllow_sign_in_status() {
        return allow_sign_in_status;
    }

    public void setAllow_sign_in_status(int allow_sign_in_status) {
        this.allow_sign_in_status = allow_sign_in_status;
    }
}
