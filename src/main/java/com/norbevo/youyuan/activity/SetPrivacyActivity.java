/*
 * Builds the privacy settings screen. A notification row shows whether the app may post
 * notifications and opens the push settings when it may not, and four switches hide distance,
 * city, levels and received gifts. initViews creates the rows, initData sets mMyUser and copies
 * the saved flags into the switches, and initListeners sends each changed flag through submit.
 * submit posts the key, refetches the user on success and redraws with initData. initViews must
 * run before onResume and initData, since both use views it creates.
 */
package com.norbevo.youyuan.activity;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.norbevo.youyuan.R;
import com.norbevo.youyuan.my.User;
import com.norbevo.youyuan.utils.Api;
import com.norbevo.youyuan.utils.Utils;
import com.norbevo.youyuan.utils.XToastUtils;
import com.tencent.qcloud.tuicore.util.Callback;
import com.tencent.qcloud.tuicore.util.Response;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

import java.util.Map;
import java.util.TreeMap;

/**
 * 设置
 */

@Page(name = "隐私设置")
public class SetPrivacyActivity extends BaseActivity {

    @BindView(R.id.groupListView)
    XUIGroupListView mGroupListView;
    /**
     * Created in initViews as the notification row's custom accessory; onResume rewrites its text.
     */
    TextView areNotificationsEnabledText;
    CheckBox mHideDistanceSwitch;
    CheckBox mHideCitySwitch;
    CheckBox mHideGradeSwitch;
    CheckBox mHideGiftSwitch;

    /**
     * Set only in initData, so the switch listeners rely on initData having run first.
     */
    User mMyUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_privacy;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the text follows a change the user made in system settings
        // before coming back.
        boolean notificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // Shows 已开启 when notifications are enabled and 去设置 as a prompt otherwise.
        areNotificationsEnabledText.setText(notificationEnabled?"已开启":"去设置");
    }

    @Override
    protected void initViews() {

        XUICommonListItemView label = mGroupListView.createItemView("允许通知");
        LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams) label.getLayoutParams();
        labelParams.height = DensityUtils.dp2px(this, 80);
        // A custom accessory holds the status TextView in place of a switch or chevron.
        label.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CUSTOM);
        label.setOrientation(XUICommonListItemView.VERTICAL);
        areNotificationsEnabledText = new TextView(this);
        label.addAccessoryCustomView(areNotificationsEnabledText);
        label.setDetailText("开启后，可接收离线推送消息");

        XUICommonListItemView hideDistanceItem = mGroupListView.createItemView("隐藏距离");
        hideDistanceItem.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        LinearLayout.LayoutParams hideDistanceItemParams = (LinearLayout.LayoutParams) hideDistanceItem.getLayoutParams();
        hideDistanceItemParams.height = DensityUtils.dp2px(this, 80);
        hideDistanceItem.setOrientation(XUICommonListItemView.VERTICAL);
        hideDistanceItem.setDetailText("开启后，别人无法看见你们之间的距离，不在附近展示");

        mHideDistanceSwitch = hideDistanceItem.getSwitch();

        XUICommonListItemView hideCityItem = mGroupListView.createItemView("隐藏城市");
        hideCityItem.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        LinearLayout.LayoutParams hideCityItemParams = (LinearLayout.LayoutParams) hideCityItem.getLayoutParams();
        hideCityItemParams.height = DensityUtils.dp2px(this, 80);
        hideCityItem.setOrientation(XUICommonListItemView.VERTICAL);
        hideCityItem.setDetailText("开启后，别人无法你的城市信息");

        mHideCitySwitch = hideCityItem.getSwitch();

        XUICommonListItemView hideGradeItem = mGroupListView.createItemView("隐藏财富和魅力等级");
        hideGradeItem.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        LinearLayout.LayoutParams hideGradeItemParams = (LinearLayout.LayoutParams) hideGradeItem.getLayoutParams();
        hideGradeItemParams.height = DensityUtils.dp2px(this, 80);
        hideGradeItem.setOrientation(XUICommonListItemView.VERTICAL);
        hideGradeItem.setDetailText("开启后，别人无法看见你的财富和魅力等级");

        mHideGradeSwitch = hideGradeItem.getSwitch();



        XUICommonListItemView hideGiftItem = mGroupListView.createItemView("隐藏收到的礼物");
        hideGiftItem.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        LinearLayout.LayoutParams hideGiftItemParams = (LinearLayout.LayoutParams) hideGiftItem.getLayoutParams();
        hideGiftItemParams.height = DensityUtils.dp2px(this, 80);
        hideGiftItem.setOrientation(XUICommonListItemView.VERTICAL);
        hideGiftItem.setDetailText("开启后，别人无法看见你收到的礼物");

        mHideGiftSwitch = hideGiftItem.getSwitch();


        XUIGroupListView.newSection(this)
                .setUseTitleViewForSectionSpace(false)
                .addItemView(label, v -> {
                    // Re-checks the live state at tap time: when notifications are already on, the
                    // tap does nothing; otherwise Utils.toPushSet opens the settings.
                    boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
                    if(enabled){
                        return;
                    }
                    Utils.toPushSet(this);
                })
                .addItemView(hideDistanceItem,null)
                .addItemView(hideCityItem,null)
                .addItemView(hideGradeItem,null)
                .addItemView(hideGiftItem,null)
                .addTo(mGroupListView);
    }

    @Override
    protected void initData() {
        mMyUser = User.getInstance();
        // Each switch mirrors one saved flag; the distance key is spelled hide_distancea, the same
        // way initListeners sends it.
        mHideDistanceSwitch.setChecked(mMyUser.getUserInfo().getUser_set().getSet_data().getHide_distancea());
        mHideGradeSwitch.setChecked(mMyUser.getUserInfo().getUser_set().getSet_data().getHide_grade());
        mHideGiftSwitch.setChecked(mMyUser.getUserInfo().getUser_set().getSet_data().getHide_gift());
        mHideCitySwitch.setChecked(mMyUser.getUserInfo().getUser_set().getSet_data().getHide_city());
    }


    @Override
    protected void initListeners() {
        mHideDistanceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a value that differs from the saved flag is sent, so setChecked inside
            // initData, after a refresh or an error, does not submit again.
            if(isChecked != mMyUser.getUserInfo().getUser_set().getSet_data().getHide_distancea()){
                submit("hide_distancea",isChecked);
            }
        });
        mHideGradeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked != mMyUser.getUserInfo().getUser_set().getSet_data().getHide_grade()){
                submit("hide_grade",isChecked);
            }
        });
        mHideGiftSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked != mMyUser.getUserInfo().getUser_set().getSet_data().getHide_gift()){
                submit("hide_gift",isChecked);
            }
        });
        mHideCitySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked != mMyUser.getUserInfo().getUser_set().getSet_data().getHide_city()){
                submit("hide_city",isChecked);
            }
        });
    }

    /**
     * Wraps the single key and value in a map for editUserSet. On success it shows the server
     * message, refetches the user and lets initData redraw the switches.
     */
    public void submit(String Key, Boolean param){
        Map<String, Object> map = new TreeMap<>();
        map.put(Key,param);
        Api.getInstance().editUserSet(SetPrivacyActivity.this, map, new Callback() {
            @Override
            public void onSuccess(Response res) {
                XToastUtils.toast(res.msg);
                Api.getInstance().getMyUser(SetPrivacyActivity.this, new TreeMap<>(),new Callback() {
                    @Override
                    public void onSuccess(Response res) {
                        initData();
                    }

                    @Override
                    public void onError(String msg) {
                        XToastUtils.toast(msg);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                XToastUtils.toast(msg);
                // The switches go back to the saved settings.
                initData();
            }
        });
    }
}
