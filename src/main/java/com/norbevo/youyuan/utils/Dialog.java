/*
 * Each public entry fills an order map, then show posts it to pay/getGoods and builds a
 * single-choice list from each good's name. On a pick it adds that good's id and posts the same
 * map to pay/createOrder. Both calls only toast their outcome. The map is shared between the two
 * calls, so everything put in it before goods_id goes to both endpoints.
 */
package com.norbevo.youyuan.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tencent.qcloud.tuicore.util.Callback;
import com.tencent.qcloud.tuicore.util.Response;

import java.util.Map;
import java.util.TreeMap;

/**
 * Plain stand-in for the member shop, recharge and gift mall dialogs: each lists the goods the
 * server offers and posts the chosen one as an order. Paying can't be had here, so the server
 * answers every order unpaid, and that answer is toasted.
 */
public final class Dialog {

    private Dialog() {
    }

    public static void createMemberCommodityDialog(Context context, int powerIndex) {
        // powerIndex becomes the preselected row; the other entries pass -1, which preselects
        // none.
        show(context, "开通会员", "member", powerIndex, new TreeMap<>());
    }

    public static void createRechargeDialog(Context context) {
        show(context, "充值", "recharge", -1, new TreeMap<>());
    }

    public static void createGiftMallDialog(Context context, int userId) {
        Map<String, Object> order = new TreeMap<>();
        // user_id goes into both the goods query and the order.
        order.put("user_id", userId);
        show(context, "礼物商城", "gift", -1, order);
    }

    private static void show(Context context, String title, String type, int checked, Map<String, Object> order) {
        order.put("type", type);
        new HttpUtils().post(context, "pay/getGoods", order, new Callback() {
            @Override
            public void onSuccess(Response response) {
                // data is read as a JSON array of objects with name and id; names[i] matches
                // goods[i], so which picks the right id.
                JSONArray goods = JSON.parseArray(response.data);
                String[] names = new String[goods.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = goods.getJSONObject(i).getString("name");
                }
                new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(names, checked, (dialog, which) -> {
                    // The dialog closes on the first pick, so each opening places at most one
                    // order.
                    dialog.dismiss();
                    order.put("goods_id", goods.getJSONObject(which).getIntValue("id"));
                    new HttpUtils().post(context, "pay/createOrder", order, new Callback() {
                        @Override
                        public void onSuccess(Response response) {
                            XToastUtils.toast(response.msg);
                        }

                        @Override
                        public void onError(String msg) {
                            XToastUtils.toast(msg);
                        }
                    });
                }).show();
            }

            @Override
            public void onError(String msg) {
                XToastUtils.toast(msg);
            }
        });
    }
}
