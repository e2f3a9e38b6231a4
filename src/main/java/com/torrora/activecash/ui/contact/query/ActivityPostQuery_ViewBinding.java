/*
 * Looks up the post-query screen's three edit fields, the error text and the two input layouts by
 * ID into the activity's fields, and wires the post button to postQueryButtonClicked. The button
 * reference is kept so that unbind can remove its listener. Each required lookup fails if its view
 * is missing or has a different type.
 */
package com.torrora.activecash.ui.contact.query;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityPostQuery_ViewBinding implements Unbinder {
  private ActivityPostQuery target;

  private View postQueryButton;

  @UiThread
  public ActivityPostQuery_ViewBinding(ActivityPostQuery target) {
    // With only the activity given, views are searched from the window's decor view, which covers
    // all of the content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPostQuery_ViewBinding(final ActivityPostQuery target, View source) {
    this.target = target;

    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameEditText'", EditText.class);
    target.emailIDEditText = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'emailIDEditText'", EditText.class);
    target.queryEditText = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'queryEditText'", EditText.class);
    target.queryErrorMessage = Utils.findRequiredViewAsType(source, R.id.query_error_message, "field 'queryErrorMessage'", TextView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'nameLayout'", TextInputLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'emailLayout'", TextInputLayout.class);
    postQueryButton = Utils.findRequiredView(source, R.id.post_query_button, "method 'postQueryButtonClicked'");
    // The listener is set through the instrumentation hook instead of setOnClickListener.
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // posts only once.
    InstrumentationCallbacks.setOnClickListenerCalled(postQueryButton,new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postQueryButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPostQuery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.emailIDEditText = null;
    target.queryEditText = null;
    target.queryErrorMessage = null;
    target.nameLayout = null;
    target.emailLayout = null;

    // Removing the listener drops the button's reference to the target, so the view can no longer
    // call back into the activity after unbinding.
    InstrumentationCallbacks.setOnClickListenerCalled(postQueryButton, null);
    postQueryButton = null;
  }
}
