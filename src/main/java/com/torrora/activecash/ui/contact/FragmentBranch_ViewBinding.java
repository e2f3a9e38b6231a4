/*
 * Connects FragmentBranch to its inflated layout. The constructor finds the branch list and the
 * state/city text view in the given root view and stores them in the fragment's fields. It also
 * attaches a debounced click handler to the click_location view that calls getLocation. unbind
 * must run once after the view is gone: it nulls those fields and clears the listener.
 */
package com.torrora.activecash.ui.contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;

public class FragmentBranch_ViewBinding implements Unbinder {
  private FragmentBranch target;

  /**
   * Kept only so unbind can clear the listener it was given.
   */
  private View view7f0a00fe;

  @UiThread
  public FragmentBranch_ViewBinding(final FragmentBranch target, View source) {
    this.target = target;

    target.mBranchRecyclerView = Utils.findRequiredViewAsType(source, R.id.branch_recycler_view, "field 'mBranchRecyclerView'", RecyclerView.class);
    target.mBranchStateCity = Utils.findRequiredViewAsType(source, R.id.branch_state_city_text, "field 'mBranchStateCity'", TextView.class);
    view7f0a00fe = Utils.findRequiredView(source, R.id.click_location, "method 'getLocation'");
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a00fe, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBranch target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBranchRecyclerView = null;
    target.mBranchStateCity = null;

    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a00fe, null);
    view7f0a00fe = null;
  }
}
