/*
 * Looks up the pager and tab views for ActivityTransactions by id and stores them in the
 * activity's fields. unbind clears both fields again.
 */
package com.torrora.activecash.ui.transactions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrora.activecash.R;
import com.torrora.activecash.views.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class ActivityTransactions_ViewBinding implements Unbinder {
  private ActivityTransactions target;

  @UiThread
  public ActivityTransactions_ViewBinding(ActivityTransactions target) {
    // When no source view is given, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTransactions_ViewBinding(ActivityTransactions target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTransactions target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
