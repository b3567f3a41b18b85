/*
 * A fixed tag for real-person status: a set icon and the text 真人, both drawn in the same color,
 * with 5 dp of horizontal padding.
 */
package com.norbevo.youyuan.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.norbevo.youyuan.R;
import com.xuexiang.xui.utils.DensityUtils;

public class RealPerson extends Tag
{
    public RealPerson(Context context)
    {
        super(context);
    }

    public RealPerson(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RealPerson(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void initViews(Context context, AttributeSet attrs)
    {
        // Base setup runs first, then the icon, text, colors and padding are overwritten; nothing
        // in this class changes them afterwards.
        super.initViews(context, attrs);
        mTagIcon.setText(R.string.real_person_auth_icon);
        mTagText.setText("真人");
        mTagIcon.setTextColor(Color.parseColor("#34BD7D"));
        mTagText.setTextColor(Color.parseColor("#34BD7D"));
        // dp2px turns 5 dp into pixels for the screen density, for example 10 px at density 2,
        // applied left and right; vertical padding is zero.
        setPadding(DensityUtils.dp2px(getContext(), 5), 0, DensityUtils.dp2px(getContext(), 5), 0);
    }
}
