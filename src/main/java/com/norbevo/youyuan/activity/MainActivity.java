package com.norbevo.youyuan.activity;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * Where a signed-in user lands; its tabs are not in this code. The title bar opens the settings.
 */
@Page(name = "首页")
public class MainActivity extends BlankActivity {

    @Override
    protected void initViews() {
        mTitleBar.setRightBtn("设置");
        mTitleBar.setRightClickListener(v -> ActivityUtils.startActivity(SetActivity.class));
    }
}
