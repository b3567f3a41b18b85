package com.norbevo.youyuan.activity;

import com.norbevo.youyuan.R;

/**
 * A screen whose content is not in this code: only its title bar, titled by its @Page name.
 */
public abstract class BlankActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initViews() {
    }
}
