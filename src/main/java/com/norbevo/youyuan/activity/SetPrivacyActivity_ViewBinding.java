/*
 * Looks up the view with id groupListView, stores it in SetPrivacyActivity.mGroupListView, and
 * sets that field back to null on unbind.
 */
package com.norbevo.youyuan.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevo.youyuan.R;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

public class SetPrivacyActivity_ViewBinding implements Unbinder {
  private SetPrivacyActivity target;

  @UiThread
  public SetPrivacyActivity_ViewBinding(SetPrivacyActivity target) {
    // Without an explicit root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPrivacyActivity_ViewBinding(SetPrivacyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout lacks this id or the view has another
    // type.
    target.mGroupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'mGroupListView'", XUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPrivacyActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupListView = null;
  }
}
