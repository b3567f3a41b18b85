/*
 * Every constructor routes to initViews, so a Tag made in code or inflated from XML gets the same
 * two children, both 12sp, in a vertically centred row. initViews is protected and called from the
 * constructors, so an override runs before a subclass's own field initialisers.
 */
package com.norbevo.youyuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small label: an icon-font glyph followed by a text.
 */
public class Tag extends LinearLayout
{
    /**
     * Protected so subclasses can fill the glyph and the text; both start empty.
     */
    protected TextView mTagIcon;
    protected TextView mTagText;

    public Tag(Context context)
    {
        super(context);
        initViews(context, null);
    }

    public Tag(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context, attrs);
    }

    public Tag(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    protected void initViews(Context context, AttributeSet attrs)
    {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The two-argument constructor is the one that loads the icon font.
        mTagIcon = new IconFontTextView(context, null);
        mTagText = new TextView(context);
        mTagIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mTagIcon);
        addView(mTagText);
    }
}
