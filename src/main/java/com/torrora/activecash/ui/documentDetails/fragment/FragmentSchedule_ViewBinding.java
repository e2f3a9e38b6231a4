/*
 * Connects a FragmentSchedule to its appointment form layout. The constructor looks up the name,
 * date, time, email, mobile, two address and pin EditTexts plus the eight TextInputLayouts around
 * them, writing each into a field of the fragment. It then attaches click handlers: the time field
 * calls pickTime, the date icon calls pickDate and the request button calls requestSchedule. The
 * three clicked views are stored in fields so that unbind, which may run once, can pass null for
 * their listeners after clearing all sixteen fragment fields.
 */
package com.torrora.activecash.ui.documentDetails.fragment;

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

public class FragmentSchedule_ViewBinding implements Unbinder {
  private FragmentSchedule target;

  private View view2131361927;

  private View view2131362388;

  private View view2131361961;

  @UiThread
  public FragmentSchedule_ViewBinding(final FragmentSchedule target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", EditText.class);
    // The date EditText gets no click handler here; date picking is wired to the separate
    // date_icon view further down.
    target.mButtonDate = Utils.findRequiredViewAsType(source, R.id.btn_date, "field 'mButtonDate'", EditText.class);
    // btn_time is both a field and a click target, so it is found once with findRequiredView, and
    // castView then checks it is an EditText before storing it; a wrong type throws with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mButtonTime' and method 'pickTime'");
    target.mButtonTime = Utils.castView(view, R.id.btn_time, "field 'mButtonTime'", EditText.class);
    view2131362388 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so a double tap on
    // the time field calls pickTime once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickTime();
      }
    });
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEditTextEmail'", EditText.class);
    target.mEditTextMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mEditTextMobile'", EditText.class);
    target.mEditTextAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_addr1, "field 'mEditTextAddress1'", EditText.class);
    target.mTEditTextAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_addr2, "field 'mTEditTextAddress2'", EditText.class);
    target.mEditTextPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'mEditTextPin'", EditText.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'mNameLayout'", TextInputLayout.class);
    target.mEmailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'mEmailInputLayout'", TextInputLayout.class);
    target.mMobileInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_mobile, "field 'mMobileInputLayout'", TextInputLayout.class);
    target.mAddress1InputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_address1, "field 'mAddress1InputLayout'", TextInputLayout.class);
    target.mAddress2InputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_address2, "field 'mAddress2InputLayout'", TextInputLayout.class);
    target.mPincodeInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_pincode, "field 'mPincodeInputLayout'", TextInputLayout.class);
    target.mDateInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_date, "field 'mDateInputLayout'", TextInputLayout.class);
    target.mTimeInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_time, "field 'mTimeInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.date_icon, "method 'pickDate'");
    view2131361927 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDate();
      }
    });
    // The request button is the third stored view; all three are kept because unbind must reach
    // them after the fragment's fields are cleared.
    view = Utils.findRequiredView(source, R.id.btn_request, "method 'requestSchedule'");
    view2131361961 = view;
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
    FragmentSchedule target = this.target;
    // A null target means unbind already ran, so the check throws rather than clearing the same
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mButtonDate = null;
    target.mButtonTime = null;
    target.mEditTextEmail = null;
    target.mEditTextMobile = null;
    target.mEditTextAddress1 = null;
    target.mTEditTextAddress2 = null;
    target.mEditTextPin = null;
    target.mNameLayout = null;
    target.mEmailInputLayout = null;
    target.mMobileInputLayout = null;
    target.mAddress1InputLayout = null;
    target.mAddress2InputLayout = null;
    target.mPincodeInputLayout = null;
    target.mDateInputLayout = null;
    target.mTimeInputLayout = null;

    // Listeners are released in the order the views were bound: the time field, then the date
    // icon, then the request button.
    InstrumentationCallbacks.setOnClickListenerCalled(view2131362388, null);
    view2131362388 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131361927, null);
    view2131361927 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131361961, null);
    view2131361961 = null;
  }
}
