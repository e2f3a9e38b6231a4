/*
 * Connects a FragmentScheduleInitiate to its inflated layout. The constructor finds the six
 * document TextViews and stores them in the fragment's public fields, then attaches click
 * listeners. The request button calls requestSchedule, and the expand view calls onClick, which
 * shows or hides all six documents together. Both clicked views are kept in fields so that unbind
 * can clear their listeners after nulling the six fields; unbind may run once.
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

public class FragmentScheduleInitiate_ViewBinding implements Unbinder {
  private FragmentScheduleInitiate target;

  private View view2131361961;

  private View view2131362183;

  @UiThread
  public FragmentScheduleInitiate_ViewBinding(final FragmentScheduleInitiate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.mDocument1View = Utils.findRequiredViewAsType(source, R.id.document_1, "field 'mDocument1View'", TextView.class);
    target.mDocument2View = Utils.findRequiredViewAsType(source, R.id.document_2, "field 'mDocument2View'", TextView.class);
    target.mDocument3View = Utils.findRequiredViewAsType(source, R.id.document_3, "field 'mDocument3View'", TextView.class);
    target.mDocument4View = Utils.findRequiredViewAsType(source, R.id.document_4, "field 'mDocument4View'", TextView.class);
    target.mDocument5View = Utils.findRequiredViewAsType(source, R.id.document_5, "field 'mDocument5View'", TextView.class);
    target.mDocument6View = Utils.findRequiredViewAsType(source, R.id.document_6, "field 'mDocument6View'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_request, "method 'requestSchedule'");
    view2131361961 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestSchedule();
      }
    });
    // Reusing the local view variable is harmless because the request button was already saved in
    // its own field before this lookup.
    view = Utils.findRequiredView(source, R.id.expand, "method 'onClick'");
    view2131362183 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentScheduleInitiate target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocument1View = null;
    target.mDocument2View = null;
    target.mDocument3View = null;
    target.mDocument4View = null;
    target.mDocument5View = null;
    target.mDocument6View = null;

    InstrumentationCallbacks.setOnClickListenerCalled(view2131361961, null);
    view2131361961 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131362183, null);
    view2131362183 = null;
  }
}
