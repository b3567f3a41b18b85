/*
 * Builds each screen as a FrameLayout that holds the subclass's layout, pushed down by a 48dp top
 * margin, with a TitleBar of that height drawn over its top. The back control finishes the
 * activity, and the ButterKnife unbinder is released in onDestroy before super.onDestroy runs.
 */
package com.norbevo.youyuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbevo.youyuan.view.TitleBar;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.DensityUtils;

/**
 * A screen with a title bar (back control and the @Page name) above the layout of getLayoutId().
 * The views are bound, then initViews, initData and initListeners run in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected TitleBar mTitleBar;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        int barHeight = DensityUtils.dp2px(this, 48);
        View content = getLayoutInflater().inflate(getLayoutId(), root, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).topMargin = barHeight;
        root.addView(content);
        // Added after the content so that it draws on top, and so that TitleBar.setImmersive finds
        // the content as the child just before it.
        mTitleBar = new TitleBar(this);
        root.addView(mTitleBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, barHeight));
        setContentView(root);

        Page page = getClass().getAnnotation(Page.class);
        mTitleBar.setTitle(page != null ? page.name() : "");
        mTitleBar.setLeftClickListener(v -> finish());
        // Bound after setContentView, since ButterKnife looks views up in the window; the init
        // methods that follow may use bound fields.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        initData();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void initData() {
    }

    protected void initListeners() {
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }
}
