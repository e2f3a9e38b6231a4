/*
 * Connects a FragmentScheduleConfirmation to its inflated layout. The constructor looks up three
 * TextViews in the source view and writes them into the fragment's fields. It also wires the
 * request button so that a click calls requestSchedule. unbind reverses this, must come after the
 * constructor and may run only once; it clears the fragment's fields and the stored button
 * reference.
 */
package com.torrora.activecash.ui.documentDetails.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;

public class FragmentScheduleConfirmation_ViewBinding implements Unbinder {
  private FragmentScheduleConfirmation target;

  private View view2131361961;

  @UiThread
  public FragmentScheduleConfirmation_ViewBinding(final FragmentScheduleConfirmation target,
      View source) {
    this.target = target;

    View view;
    target.currentAddressText = Utils.findRequiredViewAsType(source, R.id.current_address, "field 'currentAddressText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_request, "method 'requestSchedule'");
    view2131361961 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the button calls
    // requestSchedule once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestSchedule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentScheduleConfirmation target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentAddressText = null;
    target.timeText = null;
    target.dateText = null;

    InstrumentationCallbacks.setOnClickListenerCalled(view2131361961, null);
    view2131361961 = null;
  }
}
