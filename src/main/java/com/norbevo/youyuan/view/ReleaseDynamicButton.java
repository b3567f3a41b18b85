/*
 * A button with two rings that pulse outward behind a rounded inner box. initViews inflates the
 * layout and starts the first ring's repeating scale-and-fade set. It then schedules an identical
 * set for the second ring 550 ms later, so the two rings pulse out of step. The handler, the
 * runnable and both animator sets are shared with the window callbacks. Detaching removes the
 * pending start and cancels both sets, and attaching restarts them when the first set is not
 * running.
 */
package com.norbevo.youyuan.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norbevo.youyuan.R;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public class ReleaseDynamicButton extends LinearLayout
{
    /**
     * Two rings and the inner box from the inflated layout; only the rings are animated, and the
     * box just gets rounded corners.
     */
    XUILinearLayout mBorder1, mBorder2, mBox;
    /**
     * mSet1 is built once; mSet2 is rebuilt on every run of mStartBorder2 and stays null until the
     * first run.
     */
    AnimatorSet mSet1, mSet2;
    Handler mHandler;
    /**
     * Kept as a field so onDetachedFromWindow can remove it while it is still pending and
     * onAttachedToWindow can post it again.
     */
    Runnable mStartBorder2;

    public ReleaseDynamicButton(Context context)
    {
        super(context);
        initViews(context, null);
    }

    public ReleaseDynamicButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ReleaseDynamicButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    protected void initViews(Context context, AttributeSet attrs)
    {
        // The layout must hold border1, border2 and box as XUILinearLayout.
        inflate(getContext(), R.layout.release_dynamic_button, this);
        mBorder1 = findViewById(R.id.border1);
        mBorder2 = findViewById(R.id.border2);
        mBox = findViewById(R.id.box);
        // The rings get a 30 dp radius and the box 23 dp, all with zero shadow; at density 3 that
        // is 90 px and 69 px.
        mBorder1.setRadiusAndShadow(DensityUtils.dp2px(getContext(), 30), 0, 0);
        mBorder2.setRadiusAndShadow(DensityUtils.dp2px(getContext(), 30), 0, 0);
        mBox.setRadiusAndShadow(DensityUtils.dp2px(getContext(), 23), 0, 0);

        mSet1 = new AnimatorSet();
        // Each 3000 ms cycle scales from 0.6 to 1 and then to 0.99 while fading from opaque to
        // clear. It repeats until the button leaves its window.
        ObjectAnimator animatorx1 = ObjectAnimator.ofFloat(mBorder1, "scaleX", 0.6f, 1f, 0.99f);
        ObjectAnimator animatory1 = ObjectAnimator.ofFloat(mBorder1, "scaleY", 0.6f, 1f, 0.99f);
        ObjectAnimator animatoralpha1 = ObjectAnimator.ofFloat(mBorder1, "alpha", 1f, 0f);
        animatorx1.setRepeatCount(ValueAnimator.INFINITE);
        animatory1.setRepeatCount(ValueAnimator.INFINITE);
        animatoralpha1.setRepeatCount(ValueAnimator.INFINITE);
        mSet1.setDuration(3000);
        mSet1.play(animatorx1).with(animatory1).with(animatoralpha1);
        mBorder1.setVisibility(VISIBLE);
        mSet1.start();
        // Handler() binds to the looper of the thread that builds the view, so the delayed
        // runnable runs on that same thread.
        mHandler = new Handler();
        // A 550 ms delay within each 3000 ms cycle makes the second ring trail the first by a
        // little under a fifth of a cycle.
        mHandler.postDelayed(mStartBorder2 = new Runnable()
        {
            @Override
            public void run()
            {
                // A fresh set is made on each run, replacing the reference to the earlier one,
                // which onDetachedFromWindow has already cancelled.
                mSet2 = new AnimatorSet();
                ObjectAnimator animatorx2 = ObjectAnimator.ofFloat(mBorder2, "scaleX", 0.6f, 1f, 0.99f);
                ObjectAnimator animatory2 = ObjectAnimator.ofFloat(mBorder2, "scaleY", 0.6f, 1f, 0.99f);
                ObjectAnimator animatoralpha2 = ObjectAnimator.ofFloat(mBorder2, "alpha", 1f, 0f);
                animatorx2.setRepeatCount(ValueAnimator.INFINITE);
                animatory2.setRepeatCount(ValueAnimator.INFINITE);
                animatoralpha2.setRepeatCount(ValueAnimator.INFINITE);
                mSet2.setDuration(3000);
                mSet2.play(animatorx2).with(animatory2).with(animatoralpha2);
                mSet2.start();
                mBorder2.setVisibility(VISIBLE);
            }
        }, 550);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Pulses again when it comes back to a window.
        if (!mSet1.isStarted())
        {
            mSet1.start();
            mHandler.postDelayed(mStartBorder2, 550);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Removing the pending runnable keeps the second ring from starting after the view has
        // left its window.
        mHandler.removeCallbacks(mStartBorder2);
        mSet1.cancel();
        // mSet2 is still null if the view detaches within 550 ms of being built, before the
        // runnable has run.
        if (mSet2 != null)
        {
            mSet2.cancel();
        }
    }
}
