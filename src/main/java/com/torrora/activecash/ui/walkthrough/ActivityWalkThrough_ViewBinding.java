/*
 * Binds ActivityWalkThrough's fields for ButterKnife. The one-argument constructor binds against
 * the window's decor view. The two-argument one finds each view by id, stores it in the activity's
 * fields, and sets click listeners on the skip and start buttons that call navigate and
 * navigateTo. Listeners are set through an instrumentation callback helper and wrap a debouncing
 * listener, which drops rapid repeat clicks. unbind clears the fields, removes both listeners, and
 * throws if run twice.
 */
package com.torrora.activecash.ui.walkthrough;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.ui.CircularPageIndicator.CirclePageIndicator;

public class ActivityWalkThrough_ViewBinding implements Unbinder {
  private ActivityWalkThrough target;

  /**
   * Kept only so unbind can remove the click listener from this view after the target's fields are
   * cleared.
   */
  private View skipButtonView;

  private View startButtonView;

  @UiThread
  public ActivityWalkThrough_ViewBinding(ActivityWalkThrough target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWalkThrough_ViewBinding(final ActivityWalkThrough target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the click method, so a missing skip_button
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'navigate'");
    target.skipButton = Utils.castView(view, R.id.skip_button, "field 'skipButton'", Button.class);
    skipButtonView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigate();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'navigateTo'");
    target.startButton = Utils.castView(view, R.id.start_button, "field 'startButton'", Button.class);
    startButtonView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateTo();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.circlepageIndicator, "field 'mIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWalkThrough target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipButton = null;
    target.startButton = null;
    target.mViewPager = null;
    target.mIndicator = null;

    // Listeners are removed through the same helper that set them.
    InstrumentationCallbacks.setOnClickListenerCalled(skipButtonView, null);
    skipButtonView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(startButtonView, null);
    startButtonView = null;
  }
}
