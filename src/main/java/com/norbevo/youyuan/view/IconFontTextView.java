package com.norbevo.youyuan.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconFontTextView extends AppCompatTextView
{
    public IconFontTextView(Context context)
    {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Only this constructor loads iconfont.ttf. Views built with one or three arguments keep
        // the default typeface.
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
    private void init(Context pContext)
    {
        Typeface font = Typeface.createFromAsset(pContext.getAssets(), "iconfont.ttf");
        setTypeface(font);
    }
}
