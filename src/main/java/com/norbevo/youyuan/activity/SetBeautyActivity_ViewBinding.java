/*
 * Fills SetBeautyActivity's video layout manager and its four seek bars from the layout by id, and
 * clears them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if a view is missing or is of another type.
 */
package com.norbevo.youyuan.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevo.youyuan.R;
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager;
import com.xuexiang.xui.widget.picker.XSeekBar;

public class SetBeautyActivity_ViewBinding implements Unbinder {
  private SetBeautyActivity target;

  @UiThread
  public SetBeautyActivity_ViewBinding(SetBeautyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBeautyActivity_ViewBinding(SetBeautyActivity target, View source) {
    this.target = target;

    target.mLayoutManagerTrtc = Utils.findRequiredViewAsType(source, R.id.trtc_layout_manager, "field 'mLayoutManagerTrtc'", TRTCVideoLayoutManager.class);
    target.mLevelSlider = Utils.findRequiredViewAsType(source, R.id.level_slider, "field 'mLevelSlider'", XSeekBar.class);
    target.mWhiteSlider = Utils.findRequiredViewAsType(source, R.id.white_slider, "field 'mWhiteSlider'", XSeekBar.class);
    target.mRedSlider = Utils.findRequiredViewAsType(source, R.id.red_slider, "field 'mRedSlider'", XSeekBar.class);
    // The face-narrowing slider is bound from the view with id ddd.
    target.mFaceNarrowSlider = Utils.findRequiredViewAsType(source, R.id.ddd, "field 'mFaceNarrowSlider'", XSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBeautyActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutManagerTrtc = null;
    target.mLevelSlider = null;
    target.mWhiteSlider = null;
    target.mRedSlider = null;
    target.mFaceNarrowSlider = null;
  }
}
