/*
 * Connects ActivitySummaryFolio's annotated fields and its goBack handler to views in the inflated
 * layout, and undoes this on unbind. The constructor looks up each required view by id and throws
 * at once if a view is missing or of the wrong type. unbind clears the same fields and the click
 * listener, and it may run only once per binding.
 */
package com.torrora.activecash.ui.myFolios.summaryFolio;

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

public class ActivitySummaryFolio_ViewBinding implements Unbinder {
  private ActivitySummaryFolio target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View view7f0a0255;

  @UiThread
  public ActivitySummaryFolio_ViewBinding(ActivitySummaryFolio target) {
    // Searches from the window's decor view, so it must run after the layout has been inflated
    // into the activity, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySummaryFolio_ViewBinding(final ActivitySummaryFolio target, View source) {
    this.target = target;

    View view;
    target.mMyFolioRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_folio_recyclerview, "field 'mMyFolioRecyclerView'", RecyclerView.class);
    target.mSelectedFolio = Utils.findRequiredViewAsType(source, R.id.tv_selected_folio, "field 'mSelectedFolio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_frame, "method 'goBack'");
    view7f0a0255 = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself, so
    // a quick double tap does not call goBack twice.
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
    ActivitySummaryFolio target = this.target;
    // A second unbind is rejected because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyFolioRecyclerView = null;
    target.mSelectedFolio = null;

    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0255, null);
    view7f0a0255 = null;
  }
}
