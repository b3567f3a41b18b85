/*
 * A text view that draws its text with the iconfont.ttf typeface from the app assets, so string
 * resources set on it show as icon glyphs. Each constructor applies the font after the base
 * constructor finishes.
 */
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
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context pContext)
    {
        // A new Typeface is loaded from assets for every instance; if the file is absent from
        // assets, createFromAsset throws and the view cannot be built.
        Typeface font = Typeface.createFromAsset(pContext.getAssets(), "iconfont.ttf");
        setTypeface(font);
    }
}
