/*
 * ButterKnife-generated binding for ActivitySelectLocation. Constructing it looks up the
 * RecyclerView and EditText fields by id and wires the auto-detect row's click to updateLocation,
 * and unbind undoes all three. findRequiredView and findRequiredViewAsType throw if an id is
 * missing, so the activity has to inflate its layout before binding. The field descriptions passed
 * with each lookup are used to name the missing view in that error.
 */
package com.torrora.activecash.ui.location;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;

public class ActivitySelectLocation_ViewBinding implements Unbinder {
  private ActivitySelectLocation target;

  /**
   * Holds the rl_auto_detect view so unbind can remove its click listener.
   */
  private View view2131362712;

  @UiThread
  public ActivitySelectLocation_ViewBinding(ActivitySelectLocation target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySelectLocation_ViewBinding(final ActivitySelectLocation target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRecyclerViewCity'", RecyclerView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchBox'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_auto_detect, "method 'updateLocation'");
    view2131362712 = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a burst of taps runs
    // updateLocation once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySelectLocation target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCity = null;
    target.searchBox = null;

    InstrumentationCallbacks.setOnClickListenerCalled(view2131362712, null);
    view2131362712 = null;
  }
}
