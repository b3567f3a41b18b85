/*
 * Stacks three TextViews in a FrameLayout, each as tall as the bar and placed by layout gravity at
 * the start, centre or end. addText gives each the shared colour and 16dp side padding. The
 * constructor then hides the right one until setRightBtn fills it. setImmersive depends on
 * BaseActivity adding the content just before the bar.
 */
package com.norbevo.youyuan.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norbevo.youyuan.R;
import com.xuexiang.xui.utils.DensityUtils;

/**
 * The title bar of BaseActivity: a back control, the title and an optional right button.
 */
public class TitleBar extends FrameLayout {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    public TitleBar(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // The back control is a text glyph, so setLeftIconColor recolours it as text.
        mLeftView = addText("‹", 28, Gravity.START);
        mTitleView = addText("", 18, Gravity.CENTER);
        mRightView = addText("", 16, Gravity.END);
        // Overrides the shared title colour that addText set.
        mRightView.setTextColor(getResources().getColor(R.color.textColorPrimary));
        mRightView.setVisibility(GONE);
    }

    private TextView addText(String text, int sp, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(getResources().getColor(R.color.colorTitle));
        // This centres the text inside each view; the gravity argument instead places the view
        // within the bar.
        view.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(getContext(), 16);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }

    public void setRightBtn(String text) {
        mRightView.setText(text);
        mRightView.setVisibility(VISIBLE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        mRightView.setOnClickListener(listener);
    }

    /**
     * Lays the bar over the content, transparent: the content (the view before the bar in its
     * parent) loses the top margin that kept it below the bar.
     */
    public void setImmersive() {
        setBackgroundColor(Color.TRANSPARENT);
        // Must run after the bar is attached, since getParent is null before that.
        ViewGroup parent = (ViewGroup) getParent();
        View content = parent.getChildAt(parent.indexOfChild(this) - 1);
        ((MarginLayoutParams) content.getLayoutParams()).topMargin = 0;
        // Editing the params alone does not relayout; requestLayout makes the new margin take
        // effect.
        content.requestLayout();
    }

    public void setLeftIconColor(int color) {
        mLeftView.setTextColor(color);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }
}
