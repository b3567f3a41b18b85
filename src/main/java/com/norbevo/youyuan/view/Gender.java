/*
 * A tag that shows an age as its text and a gender as its icon glyph and background drawable; the
 * two setters work independently and can be called in any order.
 */
package com.norbevo.youyuan.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norbevo.youyuan.R;

public class Gender extends Tag
{
    public Gender(Context context)
    {
        super(context);
    }

    public Gender(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public Gender(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setAge(int age)
    {
        mTagText.setText(Integer.toString(age));
    }
    public void setGender(int gender)
    {
        // Only the value 1 picks the male icon and background; every other value, including 0 or a
        // negative number, takes the female branch.
        if(gender == 1)
        {
            mTagIcon.setText(R.string.male_icon);
            setBackgroundResource(R.drawable.gender_nan_bg);
        }else
        {
            mTagIcon.setText(R.string.female_icon);
            setBackgroundResource(R.drawable.gender_nv_bg);
        }
    }
}
