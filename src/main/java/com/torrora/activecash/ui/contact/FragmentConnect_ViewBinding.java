/*
 * Binds FragmentConnect to its layout. The constructor puts the call-centre timing text view into
 * the fragment and wires four views to debounced click handlers that call getCallBack, getQuery,
 * call and call2. Each clicked view is kept in a field so unbind can remove its listener later.
 * unbind also nulls the text field, drops the target and throws if called a second time.
 */
package com.torrora.activecash.ui.contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;

public class FragmentConnect_ViewBinding implements Unbinder {
  private FragmentConnect target;

  /**
   * One field per clicked view, named by resource id; each is kept only so unbind can clear its
   * listener.
   */
  private View view7f0a04e5;

  private View view7f0a052e;

  private View view7f0a04e3;

  private View view7f0a04e4;

  @UiThread
  public FragmentConnect_ViewBinding(final FragmentConnect target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout edits must keep these ids.
    target.callCenterTiming = Utils.findRequiredViewAsType(source, R.id.call_center_timing, "field 'callCenterTiming'", TextView.class);
    view7f0a04e5 = Utils.findRequiredView(source, R.id.tv_callback, "method 'getCallBack'");
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a04e5, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCallBack();
      }
    });
    view7f0a052e = Utils.findRequiredView(source, R.id.tv_query, "method 'getQuery'");
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a052e, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getQuery();
      }
    });
    view7f0a04e3 = Utils.findRequiredView(source, R.id.tv_call, "method 'call'");
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a04e3, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view7f0a04e4 = Utils.findRequiredView(source, R.id.tv_call_2, "method 'call2'");
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a04e4, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentConnect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.callCenterTiming = null;

    // Passing null removes each click handler so the views stop referencing the fragment.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a04e5, null);
    view7f0a04e5 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a052e, null);
    view7f0a052e = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a04e3, null);
    view7f0a04e3 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a04e4, null);
    view7f0a04e4 = null;
  }
}
