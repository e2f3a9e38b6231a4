/*
 * Looks up ActivityCallback's views under a root view and assigns them to the activity's public
 * fields. It also installs click listeners on the date field, the time field and the request
 * button, which call pickDate, pickTime and requestCallBackClicked. The three clickable views are
 * kept so unbind can remove their listeners; unbind also clears the activity's fields and may run
 * only once.
 */
package com.torrora.activecash.ui.contact.requestCallback;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityCallback_ViewBinding implements Unbinder {
  private ActivityCallback target;

  private View view7f0a04ea;

  private View view7f0a0549;

  private View view7f0a0389;

  @UiThread
  public ActivityCallback_ViewBinding(ActivityCallback target) {
    // Uses the window's decor view as the root, so the layout must already be inflated; onCreate
    // inflates it before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCallback_ViewBinding(final ActivityCallback target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is absent from the layout or the view is not of the
    // expected type.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameEditText'", EditText.class);
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mobileEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'dateEditText' and method 'pickDate'");
    target.dateEditText = Utils.castView(view, R.id.tv_date, "field 'dateEditText'", EditText.class);
    view7f0a04ea = view;
    // A debouncing listener ignores a click that comes right after another, so a double tap opens
    // one picker; it is attached through InstrumentationCallbacks instead of by calling
    // setOnClickListener directly.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDate();
      }
      });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'timeEditText' and method 'pickTime'");
    target.timeEditText = Utils.castView(view, R.id.tv_time, "field 'timeEditText'", EditText.class);
    view7f0a0549 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickTime();
      }
      });
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'nameLayout'", TextInputLayout.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_mobile, "field 'mobileLayout'", TextInputLayout.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_date, "field 'dateLayout'", TextInputLayout.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_time, "field 'timeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.request_callback_button, "method 'requestCallBackClicked'");
    view7f0a0389 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestCallBackClicked();
      }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCallback target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.mobileEditText = null;
    target.dateEditText = null;
    target.timeEditText = null;
    target.nameLayout = null;
    target.mobileLayout = null;
    target.dateLayout = null;
    target.timeLayout = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a04ea, null);
    view7f0a04ea = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0549, null);
    view7f0a0549 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0389, null);
    view7f0a0389 = null;
  }
}
