/*
 * Settings screen built from two group-list sections. The first section holds navigation rows that
 * start other activities, plus a cache row that shows the current cache size and clears the cache
 * on tap. The second section holds logout: it posts to "user/outLogin", and only after the server
 * confirms does it clear local login state and restart at the login screen in a fresh task.
 */
package com.norbevo.youyuan.activity;

import android.content.Intent;

import butterknife.BindView;

import com.norbevo.youyuan.R;
import com.norbevo.youyuan.utils.DataCleanUtils;
import com.norbevo.youyuan.utils.HttpUtils;
import com.norbevo.youyuan.utils.TokenUtils;
import com.norbevo.youyuan.utils.XToastUtils;
import com.tencent.qcloud.tuicore.util.Callback;
import com.tencent.qcloud.tuicore.util.Response;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.TreeMap;

@Page(name = "设置")
public class SetActivity extends BaseActivity {
    @BindView(R.id.groupListView)
    XUIGroupListView mGroupListView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initViews() {
        // The rows are created here, but the order of the addItemView calls below sets the order
        // they appear in: security, privacy, call, beauty, blacklist, about, then cache.
        XUICommonListItemView ysszItemWithChevron =mGroupListView.createItemView("隐私设置");
        ysszItemWithChevron.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        XUICommonListItemView thszItemWithChevron =mGroupListView.createItemView("通话设置");
        thszItemWithChevron.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        XUICommonListItemView hmdItemWithChevron =mGroupListView.createItemView("黑名单");
        hmdItemWithChevron.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        XUICommonListItemView aboutItemWithChevron =mGroupListView.createItemView("关于我们");
        aboutItemWithChevron.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        // The cache row has no chevron. Its size label is read once, when the screen is built.
        XUICommonListItemView clearItemWithChevron =mGroupListView.createItemView("清除缓存");
        clearItemWithChevron.setDetailText(DataCleanUtils.getCacheSize(this));

        XUICommonListItemView zhaqItemWithChevron =mGroupListView.createItemView("账户安全");
        zhaqItemWithChevron.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        XUICommonListItemView msszItemWithChevron =mGroupListView.createItemView("美颜设置");
        msszItemWithChevron.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        XUIGroupListView.newSection(this)
                .setUseTitleViewForSectionSpace(false)
                .addItemView(zhaqItemWithChevron,v->{
                    ActivityUtils.startActivity(AccountSecurityActivity.class);
                })
                .addItemView(ysszItemWithChevron,v->{
                    ActivityUtils.startActivity(SetPrivacyActivity.class);
                })
                .addItemView(thszItemWithChevron,v->{
                    ActivityUtils.startActivity(SetCallActivity.class);
                })
                .addItemView(msszItemWithChevron,v->{
                    ActivityUtils.startActivity(SetBeautyActivity.class);
                })
                .addItemView(hmdItemWithChevron,v->{
                    ActivityUtils.startActivity(BalckListActivity.class);
                })
                .addItemView(aboutItemWithChevron,v->{
                    ActivityUtils.startActivity(AboutMyActivity.class);
                })
                .addItemView(clearItemWithChevron,v->{
                    // A new loading dialog is made on each tap and recycled afterwards, so no
                    // dialog carries over between taps.
                    MiniLoadingDialog miniLoadingDialog= WidgetUtils.getMiniLoadingDialog(this,"正在处理");
                    miniLoadingDialog.show();
                    DataCleanUtils.clearIntExtCache(this);
                    // The size is read again after clearing so the label shows what is left, not
                    // the old value.
                    clearItemWithChevron.setDetailText(DataCleanUtils.getCacheSize(this));
                    miniLoadingDialog.dismiss();
                    miniLoadingDialog.recycle();
                    XToastUtils.toast("清理成功");
                })

                .addTo(mGroupListView);

        XUICommonListItemView logoutItemWithChevron =mGroupListView.createItemView("退出登录");
        logoutItemWithChevron.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        XUIGroupListView.newSection(this)
                .addItemView(logoutItemWithChevron,v->{
                    // Logout sends an empty parameter map.
                    new HttpUtils().post(this, "user/outLogin", new TreeMap<>(), new Callback() {
                        @Override
                        public void onSuccess(Response response) {
                            XToastUtils.toast(response.msg);
                            // Local login state is cleared only when the server call succeeds. On
                            // error the user stays logged in and sees the message.
                            TokenUtils.handleLogoutSuccess();
                            Intent intent=new Intent(SetActivity.this,LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity already in
                            // the task, so Back cannot return to logged-in screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            ActivityUtils.startActivity(intent);
                        }
                        @Override
                        public void onError(String msg) {
                            XToastUtils.toast(msg);
                        }
                    });
                }).addTo(mGroupListView);
    }

}
