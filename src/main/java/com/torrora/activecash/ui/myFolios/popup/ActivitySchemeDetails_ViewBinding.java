/*
 * Binds an ActivitySchemeDetails to its views: it stores the bank list container and the activated
 * amount text in the activity and makes the ll_frame view call goBack when clicked. unbind clears
 * both fields and detaches that listener, and throws if run a second time.
 */
package com.torrora.activecash.ui.myFolios.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;

public class ActivitySchemeDetails_ViewBinding implements Unbinder {
  private ActivitySchemeDetails target;

  private View view7f0a0255;

  @UiThread
  public ActivitySchemeDetails_ViewBinding(ActivitySchemeDetails target) {
    // With no explicit source, lookups search the whole window from its decor view, so the layout
    // must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySchemeDetails_ViewBinding(final ActivitySchemeDetails target, View source) {
    this.target = target;

    View view;
    target.mLinearLayoutBankList = Utils.findRequiredViewAsType(source, R.id.ll_bank_list_container, "field 'mLinearLayoutBankList'", LinearLayout.class);
    target.tvActivatedAmount = Utils.findRequiredViewAsType(source, R.id.tv_idle_amount, "field 'tvActivatedAmount'", TextView.class);
    // ll_frame is fetched only for its click handler, so no field is set and the reference is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.ll_frame, "method 'goBack'");
    view7f0a0255 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySchemeDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutBankList = null;
    target.tvActivatedAmount = null;

    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0255, null);
    view7f0a0255 = null;
  }
}
