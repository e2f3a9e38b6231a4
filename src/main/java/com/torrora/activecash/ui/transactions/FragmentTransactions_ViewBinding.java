/*
 * Binds FragmentTransactions to its layout: it finds the RecyclerView, the three filter chips and
 * the empty-list text by id and stores them in the fragment's fields. It also attaches a click
 * listener to each chip that calls allClick, pendingClick or completedClick. The chip views are
 * kept in their own fields so unbind can remove those listeners and drop the references. Any
 * missing id makes the required-view lookup fail at bind time, and unbind can run only once.
 */
package com.torrora.activecash.ui.transactions;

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

public class FragmentTransactions_ViewBinding implements Unbinder {
  private FragmentTransactions target;

  /**
   * view7f0a055c, view7f0a055e and view7f0a055d hold the all, pending and completed chips, which
   * unbind needs to detach their listeners.
   */
  private View view7f0a055c;

  private View view7f0a055e;

  private View view7f0a055d;

  @UiThread
  public FragmentTransactions_ViewBinding(final FragmentTransactions target, View source) {
    this.target = target;

    target.mTransactionView = Utils.findRequiredViewAsType(source, R.id.transaction_view, "field 'mTransactionView'", RecyclerView.class);
    View view;
    // One lookup both fills the field and finds the view that gets the listener, so the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.type_all, "field 'mAllTransactionType' and method 'allClick'");
    target.mAllTransactionType = Utils.castView(view, R.id.type_all, "field 'mAllTransactionType'", TextView.class);
    view7f0a055c = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so one tap runs
    // the filter once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick();
      }
    });
    // The pending chip is wired the same way and forwards to pendingClick.
    view = Utils.findRequiredView(source, R.id.type_pending, "field 'mPendingTransaction' and method 'pendingClick'");
    target.mPendingTransaction = Utils.castView(view, R.id.type_pending, "field 'mPendingTransaction'", TextView.class);
    view7f0a055e = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pendingClick();
      }
    });
    // The completed chip is wired the same way and forwards to completedClick.
    view = Utils.findRequiredView(source, R.id.type_completed, "field 'mCompletedTransaction' and method 'completedClick'");
    target.mCompletedTransaction = Utils.castView(view, R.id.type_completed, "field 'mCompletedTransaction'", TextView.class);
    view7f0a055d = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completedClick();
      }
    });
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTransactions target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransactionView = null;
    target.mAllTransactionType = null;
    target.mPendingTransaction = null;
    target.mCompletedTransaction = null;
    target.mEmptyListText = null;

    // Null is passed as the listener for each stored chip, then the stored reference is dropped.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a055c, null);
    view7f0a055c = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a055e, null);
    view7f0a055e = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a055d, null);
    view7f0a055d = null;
  }
}
