/*
 * One shared holder of the signed-in account; getUserInfo is null until Api.getMyUser succeeds.
 * The entity class is also named User, hence its full name here.
 */
package com.norbevo.youyuan.my;

/**
 * The signed-in account, as Api.getMyUser last loaded it.
 */
public class User {
    private static final User INSTANCE = new User();
    private com.norbevo.youyuan.entity.Basic.User mUserInfo;

    public static User getInstance() {
        return INSTANCE;
    }

    public com.norbevo.youyuan.entity.Basic.User getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(com.norbevo.youyuan.entity.Basic.User userInfo) {
        mUserInfo = userInfo;
    }
}
