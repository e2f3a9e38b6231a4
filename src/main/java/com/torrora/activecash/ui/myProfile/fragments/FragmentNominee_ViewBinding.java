/*
 * Connects FragmentNominee's view fields and handlers to the views of an inflated layout, and
 * undoes that connection. The constructor looks up each view by id and assigns it to the matching
 * field. It attaches check listeners on Yes and No that forward to onRadioButtonCheckChanged, and
 * debounced click listeners on back and submit registered through InstrumentationCallbacks. The
 * four view fields keep the views that received listeners so unbind can detach them. unbind can
 * succeed only once per instance.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentNominee_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind; a null value is how a second unbind is detected.
   */
  private FragmentNominee target;

  /**
   * Holds the Yes view so its check listener can be removed in unbind.
   */
  private View view7f0a0020;

  private View view7f0a0009;

  private View view7f0a0090;

  private View view7f0a0400;

  @UiThread
  public FragmentNominee_ViewBinding(final FragmentNominee target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view has another type; the description
    // string names the field in that error.
    target.nomineeName = Utils.findRequiredViewAsType(source, R.id.Nominee_name_text, "field 'nomineeName'", EditText.class);
    target.nomineeDOB = Utils.findRequiredViewAsType(source, R.id.Nominee_dob_text, "field 'nomineeDOB'", EditText.class);
    target.nomineeGaurdian = Utils.findRequiredViewAsType(source, R.id.Nominee_Gaurdian_text, "field 'nomineeGaurdian'", EditText.class);
    // The view serves both a field and a handler, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.Yes, "field 'yes' and method 'onRadioButtonCheckChanged'");
    target.yes = Utils.castView(view, R.id.Yes, "field 'yes'", RadioButton.class);
    view7f0a0020 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.No, "field 'no' and method 'onRadioButtonCheckChanged'");
    target.no = Utils.castView(view, R.id.No, "field 'no'", RadioButton.class);
    view7f0a0009 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonCheckChanged(p0, p1);
      }
    });
    target.radiGroup = Utils.findRequiredViewAsType(source, R.id.RadioGroup, "field 'radiGroup'", RadioGroup.class);
    target.nomineeNameTit = Utils.findRequiredViewAsType(source, R.id.NomineeName, "field 'nomineeNameTit'", TextInputLayout.class);
    target.detail_layout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detail_layout'", LinearLayout.class);
    target.mGaurdianDetal = Utils.findRequiredViewAsType(source, R.id.Gaurdian_detail, "field 'mGaurdianDetal'", LinearLayout.class);
    target.nomineeDOBTit = Utils.findRequiredViewAsType(source, R.id.NomineeDOB, "field 'nomineeDOBTit'", TextInputLayout.class);
    target.mNominee_relation_title = Utils.findRequiredViewAsType(source, R.id.Nominee_relation_title, "field 'mNominee_relation_title'", TextInputLayout.class);
    target.mNominee_relation_text = Utils.findRequiredViewAsType(source, R.id.Nominee_relation_text, "field 'mNominee_relation_text'", EditText.class);
    target.nomineeGaurdianTit = Utils.findRequiredViewAsType(source, R.id.NomineeGaurdian, "field 'nomineeGaurdianTit'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backButtonClicked'");
    view7f0a0090 = view;
    // The debouncing listener drops repeated clicks that arrive together, so a quick double tap
    // cannot submit or go back twice.
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submitButtonClicked'");
    view7f0a0400 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNominee target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after they are unbound.
    target.nomineeName = null;
    target.nomineeDOB = null;
    target.nomineeGaurdian = null;
    target.yes = null;
    target.no = null;
    target.radiGroup = null;
    target.nomineeNameTit = null;
    target.detail_layout = null;
    target.mGaurdianDetal = null;
    target.nomineeDOBTit = null;
    target.mNominee_relation_title = null;
    target.mNominee_relation_text = null;
    target.nomineeGaurdianTit = null;

    ((CompoundButton) view7f0a0020).setOnCheckedChangeListener(null);
    view7f0a0020 = null;
    ((CompoundButton) view7f0a0009).setOnCheckedChangeListener(null);
    view7f0a0009 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0090,null);
    view7f0a0090 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0400,null);
    view7f0a0400 = null;
  }
}
