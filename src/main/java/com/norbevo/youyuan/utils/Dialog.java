package com.norbevo.youyuan.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Plain stand-in for the member shop, recharge and gift mall dialogs, whose screens and billing are
 * not in this code: each shows its title and sells nothing.
 */
public final class Dialog {

    private Dialog() {
    }

    public static void createMemberCommodityDialog(Context context, int powerIndex) {
        show(context, "开通会员");
    }

    public static void createRechargeDialog(Context context) {
        show(context, "充值");
    }

    public static void createGiftMallDialog(Context context, int userId) {
        show(context, "礼物商城");
    }

    private static void show(Context context, String title) {
        new AlertDialog.Builder(context).setTitle(title).setMessage("暂未开放").setPositiveButton("关闭", null).show();
    }
}
