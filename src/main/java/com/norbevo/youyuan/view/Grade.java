/*
 * A tag whose icon glyph is fixed during setup; its text is left for the base tag or callers to
 * fill.
 */
package com.norbevo.youyuan.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norbevo.youyuan.R;

public class Grade extends Tag
{
    public Grade(Context context)
    {
        super(context);
    }

    public Grade(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public Grade(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(Context context, AttributeSet attrs)
    {
        // The base setup runs first, then only the icon glyph is overwritten, so the text stays as
        // the base left it.
        super.initViews(context, attrs);
        mTagIcon.setText(R.string.wx_icon);
    }
}
