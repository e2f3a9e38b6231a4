/*
 * Holds typed references to the id-bearing views of fragment_select_payment and offers static
 * factories that inflate that layout or attach to a view already inflated from it. The constructor
 * receives the views found by the layout mapping and stores each one in a public final field, so
 * callers reach views directly instead of looking them up. Every inflate overload leads to
 * ViewDataBinding.inflateInternal with the same layout id, and both bind overloads lead to the
 * library bind with that id. Overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;
import com.torrora.activecash.views.ExpandableTextView;
import com.torrora.activecash.views.FontedButton;
import com.torrora.activecash.views.FontedCheckBox;
import com.torrora.activecash.views.FontedEditText;
import com.torrora.activecash.views.FontedRadioButton;
import com.torrora.activecash.views.FontedTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSelectPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FontedTextView advisorNameEditLabel;

  @NonNull
  public final FontedTextView advisorNameLabel;

  @NonNull
  public final FontedEditText amountEdit;

  @NonNull
  public final FontedTextView arnNoLabel;

  /**
   * The three Fonted buttons named by amount are separate fields, so each needs its own listener
   * or state change.
   */
  @NonNull
  public final FontedButton btn10000;

  @NonNull
  public final FontedButton btn25000;

  @NonNull
  public final FontedButton btn50000;

  @NonNull
  public final FontedButton btnRetry;

  @NonNull
  public final FontedButton btnTransact;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FontedCheckBox cbMinorDeclaration;

  @NonNull
  public final ConstraintLayout clAmountBox;

  @NonNull
  public final ConstraintLayout clAmountBoxOuter;

  @NonNull
  public final ConstraintLayout clNeftRtgs;

  @NonNull
  public final FontedTextView declaration;

  @NonNull
  public final FontedEditText editText0;

  @NonNull
  public final FontedEditText etAccountNumber;

  @NonNull
  public final FontedTextView etFundTransferProof;

  @NonNull
  public final FontedEditText etUtr;

  @NonNull
  public final FontedTextView folioNumber;

  @NonNull
  public final FontedTextView fontedTextView;

  @NonNull
  public final Guideline glEndMargin;

  @NonNull
  public final Guideline glStartMargin;

  @NonNull
  public final LinearLayout llOtm;

  @NonNull
  public final LinearLayout llOtmDetails;

  @NonNull
  public final LinearLayout llOtmRetry;

  @NonNull
  public final LinearLayout modeOptionLin;

  @NonNull
  public final FontedRadioButton rbAdvisor;

  @NonNull
  public final FontedRadioButton rbDirect;

  @NonNull
  public final FontedRadioButton rbNeftRtgs;

  @NonNull
  public final FontedRadioButton rbNetBanking;

  @NonNull
  public final FontedRadioButton rbOneTime;

  @NonNull
  public final FontedRadioButton rbOtm;

  @NonNull
  public final FontedRadioButton rbSip;

  @NonNull
  public final FontedRadioButton rbUpi;

  /**
   * Three RadioGroup fields sit alongside the individual radio-button fields, so checked state can
   * be read per group or per button.
   */
  @NonNull
  public final RadioGroup rgAdvisorMode;

  @NonNull
  public final RadioGroup rgInvestmentType;

  @NonNull
  public final RadioGroup rgPaymentMethod;

  @NonNull
  public final RelativeLayout rlBankAmountValidity;

  @NonNull
  public final RelativeLayout rlFundTransferProof;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final Space space;

  @NonNull
  public final TextInputLayout tilAccNo;

  @NonNull
  public final TextInputLayout tilFundTransferProof;

  @NonNull
  public final TextInputLayout tilUtr;

  @NonNull
  public final FontedTextView titleOtmAmountLimit;

  @NonNull
  public final FontedTextView titleOtmValidity;

  @NonNull
  public final FontedTextView tvAccNoInfo;

  @NonNull
  public final FontedTextView tvAccountNumber;

  /**
   * Typed as plain TextView, unlike most labels here, so only TextView members are reachable
   * without a cast.
   */
  @NonNull
  public final TextView tvFileFormatType;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final FontedTextView tvFundTransferProof;

  @NonNull
  public final FontedTextView tvNote1;

  @NonNull
  public final FontedTextView tvOtmAmountLimit;

  @NonNull
  public final FontedTextView tvOtmError;

  @NonNull
  public final FontedTextView tvOtmRegister;

  @NonNull
  public final FontedTextView tvOtmValidity;

  @NonNull
  public final FontedTextView tvPara1;

  /**
   * Two paragraphs use ExpandableTextView instead of FontedTextView, so code that treats the
   * paragraphs alike must allow for the two types.
   */
  @NonNull
  public final ExpandableTextView tvPara2;

  @NonNull
  public final FontedTextView tvPara3;

  @NonNull
  public final FontedTextView tvParaNeft1;

  @NonNull
  public final ExpandableTextView tvParaNeft2;

  @NonNull
  public final FontedTextView tvPaymentTitle;

  @NonNull
  public final FontedTextView tvRupee;

  @NonNull
  public final FontedTextView tvTransferMoney;

  @NonNull
  public final FontedTextView tvUtr;

  @NonNull
  public final FontedTextView tvUtrInfo;

  /**
   * Parameters arrive in the same order as the fields are declared. Two neighbouring arguments of
   * the same type, such as the Fonted buttons, could be swapped by a caller and still compile,
   * which would wire each field to the wrong view.
   */
  public FragmentSelectPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontedTextView advisorNameEditLabel, FontedTextView advisorNameLabel,
      FontedEditText amountEdit, FontedTextView arnNoLabel, FontedButton btn10000,
      FontedButton btn25000, FontedButton btn50000, FontedButton btnRetry,
      FontedButton btnTransact, CardView cardView, FontedCheckBox cbMinorDeclaration,
      ConstraintLayout clAmountBox, ConstraintLayout clAmountBoxOuter,
      ConstraintLayout clNeftRtgs, FontedTextView declaration, FontedEditText editText0,
      FontedEditText etAccountNumber, FontedTextView etFundTransferProof, FontedEditText etUtr,
      FontedTextView folioNumber, FontedTextView fontedTextView, Guideline glEndMargin,
      Guideline glStartMargin, LinearLayout llOtm, LinearLayout llOtmDetails,
      LinearLayout llOtmRetry, LinearLayout modeOptionLin, FontedRadioButton rbAdvisor,
      FontedRadioButton rbDirect, FontedRadioButton rbNeftRtgs, FontedRadioButton rbNetBanking,
      FontedRadioButton rbOneTime, FontedRadioButton rbOtm, FontedRadioButton rbSip,
      FontedRadioButton rbUpi, RadioGroup rgAdvisorMode, RadioGroup rgInvestmentType,
      RadioGroup rgPaymentMethod, RelativeLayout rlBankAmountValidity,
      RelativeLayout rlFundTransferProof, View separator1, View separator2, Space space,
      TextInputLayout tilAccNo, TextInputLayout tilFundTransferProof, TextInputLayout tilUtr,
      FontedTextView titleOtmAmountLimit, FontedTextView titleOtmValidity,
      FontedTextView tvAccNoInfo, FontedTextView tvAccountNumber, TextView tvFileFormatType,
      TextView tvFileSize, FontedTextView tvFundTransferProof, FontedTextView tvNote1,
      FontedTextView tvOtmAmountLimit, FontedTextView tvOtmError, FontedTextView tvOtmRegister,
      FontedTextView tvOtmValidity, FontedTextView tvPara1, ExpandableTextView tvPara2,
      FontedTextView tvPara3, FontedTextView tvParaNeft1, ExpandableTextView tvParaNeft2,
      FontedTextView tvPaymentTitle, FontedTextView tvRupee, FontedTextView tvTransferMoney,
      FontedTextView tvUtr, FontedTextView tvUtrInfo) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // decides the count.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference copies with no null checks, so a null from the caller lands in a @NonNull
    // field unchanged.
    this.advisorNameEditLabel = advisorNameEditLabel;
    this.advisorNameLabel = advisorNameLabel;
    this.amountEdit = amountEdit;
    this.arnNoLabel = arnNoLabel;
    this.btn10000 = btn10000;
    this.btn25000 = btn25000;
    this.btn50000 = btn50000;
    this.btnRetry = btnRetry;
    this.btnTransact = btnTransact;
    this.cardView = cardView;
    this.cbMinorDeclaration = cbMinorDeclaration;
    this.clAmountBox = clAmountBox;
    this.clAmountBoxOuter = clAmountBoxOuter;
    this.clNeftRtgs = clNeftRtgs;
    this.declaration = declaration;
    this.editText0 = editText0;
    this.etAccountNumber = etAccountNumber;
    this.etFundTransferProof = etFundTransferProof;
    this.etUtr = etUtr;
    this.folioNumber = folioNumber;
    this.fontedTextView = fontedTextView;
    this.glEndMargin = glEndMargin;
    this.glStartMargin = glStartMargin;
    this.llOtm = llOtm;
    this.llOtmDetails = llOtmDetails;
    this.llOtmRetry = llOtmRetry;
    this.modeOptionLin = modeOptionLin;
    this.rbAdvisor = rbAdvisor;
    this.rbDirect = rbDirect;
    this.rbNeftRtgs = rbNeftRtgs;
    this.rbNetBanking = rbNetBanking;
    this.rbOneTime = rbOneTime;
    this.rbOtm = rbOtm;
    this.rbSip = rbSip;
    this.rbUpi = rbUpi;
    this.rgAdvisorMode = rgAdvisorMode;
    this.rgInvestmentType = rgInvestmentType;
    this.rgPaymentMethod = rgPaymentMethod;
    this.rlBankAmountValidity = rlBankAmountValidity;
    this.rlFundTransferProof = rlFundTransferProof;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.space = space;
    this.tilAccNo = tilAccNo;
    this.tilFundTransferProof = tilFundTransferProof;
    this.tilUtr = tilUtr;
    this.titleOtmAmountLimit = titleOtmAmountLimit;
    this.titleOtmValidity = titleOtmValidity;
    this.tvAccNoInfo = tvAccNoInfo;
    this.tvAccountNumber = tvAccountNumber;
    this.tvFileFormatType = tvFileFormatType;
    this.tvFileSize = tvFileSize;
    this.tvFundTransferProof = tvFundTransferProof;
    this.tvNote1 = tvNote1;
    this.tvOtmAmountLimit = tvOtmAmountLimit;
    this.tvOtmError = tvOtmError;
    this.tvOtmRegister = tvOtmRegister;
    this.tvOtmValidity = tvOtmValidity;
    this.tvPara1 = tvPara1;
    this.tvPara2 = tvPara2;
    this.tvPara3 = tvPara3;
    this.tvParaNeft1 = tvParaNeft1;
    this.tvParaNeft2 = tvParaNeft2;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvRupee = tvRupee;
    this.tvTransferMoney = tvTransferMoney;
    this.tvUtr = tvUtr;
    // Assigning the final field for the last parameter completes the constructor, which sets every
    // field exactly once.
    this.tvUtrInfo = tvUtrInfo;
  }

  /**
   * Inflates with a null parent and without attaching, using whatever default component
   * DataBindingUtil holds at call time.
   */
  @NonNull
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root provides layout parameters for the inflated view; with attachToRoot true the
   * view is also added to root.
   */
  @NonNull
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; component is typed as Object and handed unchanged to the library.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_select_payment and returns the binding for it,
    // typed here as this class.
    return ViewDataBinding.<FragmentSelectPaymentBinding>inflateInternal(inflater, R.layout.fragment_select_payment, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root with false means the inflated view gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentSelectPaymentBinding>inflateInternal(inflater, R.layout.fragment_select_payment, null, false, component);
  }

  /**
   * The view must come from an inflated fragment_select_payment layout, because the layout id
   * below is fixed.
   */
  public static FragmentSelectPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; like the inflate overloads, it takes the component as an untyped Object.
   */
  @Deprecated
  public static FragmentSelectPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general binding, so the result is cast to this class; the layout
    // id ties the view to the expected binding.
    return (FragmentSelectPaymentBinding)bind(component, view, R.layout.fragment_select_payment);
  }
}
