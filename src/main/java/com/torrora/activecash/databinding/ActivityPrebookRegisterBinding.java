/*
 * Holds typed references to the views of the activity_prebook_register layout, plus the binding of
 * its included bank-account layout, so callers reach each view through a final field instead of
 * looking it up by id. The concrete subclass ActivityPrebookRegisterBindingImpl builds the view
 * array and passes each view to the constructor, which only stores them. Each static inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_prebook_register, and
 * the overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * bind methods wrap a view that has already been inflated from that layout.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;
import com.torrora.activecash.views.FontedButton;
import com.torrora.activecash.views.FontedEditText;
import com.torrora.activecash.views.FontedRadioButton;
import com.torrora.activecash.views.FontedTextView;

public abstract class ActivityPrebookRegisterBinding extends ViewDataBinding {
  @NonNull
  public final FontedButton btnProceedToSwitch;

  @NonNull
  public final FontedButton btnTransact;

  /**
   * ConstraintLayout Group that shows or hides its referenced views together, so one visibility
   * call covers the whole advisor-details block.
   */
  @NonNull
  public final Group cgAdvisorDetails;

  @NonNull
  public final Group cgCurrentAmount;

  @NonNull
  public final Group cgPaymentOptions;

  @NonNull
  public final Group cgPurchaseAmount;

  @NonNull
  public final CardView cvBank;

  @NonNull
  public final FontedEditText etAmount;

  @NonNull
  public final FontedEditText etSwitchAmount;

  /**
   * ConstraintLayout guideline used as a layout anchor; it is never drawn and carries no data.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * A nested binding for the included bank-account layout, not a view; the subclass registers it
   * as a contained binding and forwards invalidation, pending-binding checks and lifecycle owner
   * to it.
   */
  @NonNull
  public final LayoutBankAccountDetailsBinding includeBank;

  @NonNull
  public final FontedRadioButton rbAdvisor;

  /**
   * Typed as CheckBox rather than FontedRadioButton like the other rb fields, so its checked state
   * is toggled independently of radio-button checks.
   */
  @NonNull
  public final CheckBox rbAllUnit;

  @NonNull
  public final FontedRadioButton rbDirect;

  @NonNull
  public final FontedRadioButton rbNeftRtgs;

  @NonNull
  public final FontedRadioButton rbNetBanking;

  @NonNull
  public final FontedRadioButton rbOtm;

  @NonNull
  public final FontedRadioButton rbUpi;

  @NonNull
  public final RadioGroup rgAdvisorMode;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RadioGroup rgPaymentMethod;

  /**
   * Only the Spinner view is held here; any adapter for its options is set elsewhere.
   */
  @NonNull
  public final Spinner spnrSchemeOption;

  @NonNull
  public final FontedTextView tvAdvisorNo;

  @NonNull
  public final FontedTextView tvAdvisorNoColon;

  @NonNull
  public final FontedTextView tvAdvisorNoVal;

  @NonNull
  public final FontedTextView tvAmount;

  @NonNull
  public final FontedTextView tvAmountRupee;

  @NonNull
  public final FontedTextView tvChangeAdvisor;

  @NonNull
  public final FontedTextView tvCurrentAmount;

  @NonNull
  public final FontedTextView tvCurrentAmountRupee;

  @NonNull
  public final FontedTextView tvCurrentAmountVal;

  @NonNull
  public final FontedTextView tvEuin;

  @NonNull
  public final FontedTextView tvEuinColon;

  @NonNull
  public final FontedTextView tvEuinVal;

  @NonNull
  public final FontedTextView tvFromColon;

  @NonNull
  public final FontedTextView tvMode;

  @NonNull
  public final FontedTextView tvNote1;

  @NonNull
  public final FontedTextView tvNote5;

  @NonNull
  public final FontedTextView tvPaymentTitle;

  @NonNull
  public final FontedTextView tvSchemeOption;

  @NonNull
  public final FontedTextView tvSwitchAmount;

  @NonNull
  public final FontedTextView tvSwitchAmountRupee;

  @NonNull
  public final FontedTextView tvSwitchFrom;

  @NonNull
  public final FontedTextView tvSwitchFromVal;

  @NonNull
  public final FontedTextView tvSwitchTitle;

  @NonNull
  public final FontedTextView tvSwitchTo;

  @NonNull
  public final FontedTextView tvSwitchToVal;

  @NonNull
  public final FontedTextView tvToColon;

  /**
   * Parameters are positional and every field is final, so the subclass must pass views in exactly
   * this order; a swapped argument of the same type, such as glEnd and glStart, would compile but
   * bind the wrong view. _localFieldCount is the number of observable slots the base class tracks,
   * and the subclass passes 1 for includeBank.
   */
  public ActivityPrebookRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontedButton btnProceedToSwitch, FontedButton btnTransact, Group cgAdvisorDetails,
      Group cgCurrentAmount, Group cgPaymentOptions, Group cgPurchaseAmount, CardView cvBank,
      FontedEditText etAmount, FontedEditText etSwitchAmount, Guideline glEnd, Guideline glStart,
      LayoutBankAccountDetailsBinding includeBank, FontedRadioButton rbAdvisor, CheckBox rbAllUnit,
      FontedRadioButton rbDirect, FontedRadioButton rbNeftRtgs, FontedRadioButton rbNetBanking,
      FontedRadioButton rbOtm, FontedRadioButton rbUpi, RadioGroup rgAdvisorMode, RadioGroup rgMode,
      RadioGroup rgPaymentMethod, Spinner spnrSchemeOption, FontedTextView tvAdvisorNo,
      FontedTextView tvAdvisorNoColon, FontedTextView tvAdvisorNoVal, FontedTextView tvAmount,
      FontedTextView tvAmountRupee, FontedTextView tvChangeAdvisor, FontedTextView tvCurrentAmount,
      FontedTextView tvCurrentAmountRupee, FontedTextView tvCurrentAmountVal, FontedTextView tvEuin,
      FontedTextView tvEuinColon, FontedTextView tvEuinVal, FontedTextView tvFromColon,
      FontedTextView tvMode, FontedTextView tvNote1, FontedTextView tvNote5,
      FontedTextView tvPaymentTitle, FontedTextView tvSchemeOption, FontedTextView tvSwitchAmount,
      FontedTextView tvSwitchAmountRupee, FontedTextView tvSwitchFrom, FontedTextView tvSwitchFromVal,
      FontedTextView tvSwitchTitle, FontedTextView tvSwitchTo, FontedTextView tvSwitchToVal,
      FontedTextView tvToColon) {
    // The base class stores the component and root before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceedToSwitch = btnProceedToSwitch;
    this.btnTransact = btnTransact;
    this.cgAdvisorDetails = cgAdvisorDetails;
    this.cgCurrentAmount = cgCurrentAmount;
    this.cgPaymentOptions = cgPaymentOptions;
    this.cgPurchaseAmount = cgPurchaseAmount;
    this.cvBank = cvBank;
    this.etAmount = etAmount;
    this.etSwitchAmount = etSwitchAmount;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.includeBank = includeBank;
    this.rbAdvisor = rbAdvisor;
    this.rbAllUnit = rbAllUnit;
    this.rbDirect = rbDirect;
    this.rbNeftRtgs = rbNeftRtgs;
    this.rbNetBanking = rbNetBanking;
    this.rbOtm = rbOtm;
    this.rbUpi = rbUpi;
    this.rgAdvisorMode = rgAdvisorMode;
    this.rgMode = rgMode;
    this.rgPaymentMethod = rgPaymentMethod;
    this.spnrSchemeOption = spnrSchemeOption;
    this.tvAdvisorNo = tvAdvisorNo;
    this.tvAdvisorNoColon = tvAdvisorNoColon;
    this.tvAdvisorNoVal = tvAdvisorNoVal;
    this.tvAmount = tvAmount;
    this.tvAmountRupee = tvAmountRupee;
    this.tvChangeAdvisor = tvChangeAdvisor;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvCurrentAmountRupee = tvCurrentAmountRupee;
    this.tvCurrentAmountVal = tvCurrentAmountVal;
    this.tvEuin = tvEuin;
    this.tvEuinColon = tvEuinColon;
    this.tvEuinVal = tvEuinVal;
    this.tvFromColon = tvFromColon;
    this.tvMode = tvMode;
    this.tvNote1 = tvNote1;
    this.tvNote5 = tvNote5;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvSchemeOption = tvSchemeOption;
    this.tvSwitchAmount = tvSwitchAmount;
    this.tvSwitchAmountRupee = tvSwitchAmountRupee;
    this.tvSwitchFrom = tvSwitchFrom;
    this.tvSwitchFromVal = tvSwitchFromVal;
    this.tvSwitchTitle = tvSwitchTitle;
    this.tvSwitchTo = tvSwitchTo;
    this.tvSwitchToVal = tvSwitchToVal;
    this.tvToColon = tvToColon;
  }

  @NonNull
  public static ActivityPrebookRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null unless one has been registered
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrebookRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrebookRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach this call, which inflates the fixed layout id and returns the
    // binding created for it.
    return ViewDataBinding.<ActivityPrebookRegisterBinding>inflateInternal(inflater, R.layout.activity_prebook_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPrebookRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the view is created detached, and the root view's
    // layout_ parameters are not resolved against any parent.
    return ViewDataBinding.<ActivityPrebookRegisterBinding>inflateInternal(inflater, R.layout.activity_prebook_register, null, false, component);
  }

  public static ActivityPrebookRegisterBinding bind(@NonNull View view) {
    // For a view inflated from activity_prebook_register elsewhere; the default component is
    // supplied the same way as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrebookRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to this binding class; a view from another layout would
    // not yield an ActivityPrebookRegisterBinding.
    return (ActivityPrebookRegisterBinding)bind(component, view, R.layout.activity_prebook_register);
  }
}
