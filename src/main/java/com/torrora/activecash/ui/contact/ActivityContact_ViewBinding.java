/*
 * ButterKnife binding for ActivityContact. It finds the view with id R.id.tab in the given root,
 * which is the window's decor view when no root is passed, and assigns it to tabLayout. unbind
 * clears both the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.torrora.activecash.ui.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrora.activecash.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityContact_ViewBinding implements Unbinder {
  private ActivityContact target;

  @UiThread
  public ActivityContact_ViewBinding(ActivityContact target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityContact_ViewBinding(ActivityContact target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityContact target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
