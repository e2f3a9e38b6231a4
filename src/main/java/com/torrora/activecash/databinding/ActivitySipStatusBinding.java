/*
 * Declares the abstract binding for the SIP status screen, exposing each view in that layout as a
 * public final field. A subclass finds the views and passes them all to the single constructor,
 * which only stores them. Callers obtain an instance through the inflate overloads, which inflate
 * R.layout.activity_sip_status, or the bind overloads, which wrap an already inflated view. The
 * shorter overloads fill in DataBindingUtil's default component and call the longer ones, so the
 * layout id is named in only three places.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

/**
 * Abstract because rebinding and variable handling are left to a subclass; this class only fixes
 * the field set and the factory methods.
 */
public abstract class ActivitySipStatusBinding extends ViewDataBinding {
  /**
   * Every field is assigned once in the constructor and marked NonNull, so a subclass must pass a
   * real view for each one.
   */
  @NonNull
  public final Button btnDashboard;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Four Guideline fields are exposed alongside the text views, so constraint positions can be
   * read or changed from code.
   */
  @NonNull
  public final Guideline glEndMargin0;

  @NonNull
  public final Guideline glEndMargin1;

  @NonNull
  public final Guideline glStartMargin0;

  @NonNull
  public final Guideline glStartMargin1;

  /**
   * Typed as ConstraintLayout, so it can be used as a container of child views; a cast to
   * ImageView would fail.
   */
  @NonNull
  public final ConstraintLayout ivBg;

  @NonNull
  public final ImageView ivBgColor;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed TextView, so only TextView methods apply to it without a cast.
   */
  @NonNull
  public final TextView llBankName;

  @NonNull
  public final TextView titleUrnNumber;

  /**
   * Some text views are AppCompatTextView and others plain TextView; only the AppCompat-typed
   * fields expose that class's extra methods without a cast.
   */
  @NonNull
  public final AppCompatTextView tvAdvisor;

  @NonNull
  public final AppCompatTextView tvAdvisorVal;

  @NonNull
  public final TextView tvBankNameVal;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateVal;

  @NonNull
  public final AppCompatTextView tvEuin;

  @NonNull
  public final AppCompatTextView tvEuinVal;

  @NonNull
  public final AppCompatTextView tvFolio;

  @NonNull
  public final AppCompatTextView tvFolioVal;

  @NonNull
  public final AppCompatTextView tvHash;

  @NonNull
  public final AppCompatTextView tvInvestorName;

  @NonNull
  public final AppCompatTextView tvInvestorNameVal;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPaymentModeVal;

  @NonNull
  public final AppCompatTextView tvRupee1;

  @NonNull
  public final AppCompatTextView tvScheme;

  @NonNull
  public final AppCompatTextView tvSchemeVal;

  @NonNull
  public final TextView tvSipFrequency;

  @NonNull
  public final TextView tvSipFrequencyVal;

  @NonNull
  public final TextView tvSipMode;

  @NonNull
  public final TextView tvSipModeVal;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateVal;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalPurchase;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionDateVal;

  @NonNull
  public final TextView tvTransactionNo;

  @NonNull
  public final TextView tvTransactionNoVal;

  @NonNull
  public final TextView tvTransactionStatus;

  @NonNull
  public final TextView tvTransactionStatusVal;

  @NonNull
  public final TextView tvTransactionType;

  @NonNull
  public final TextView tvTransactionTypeVal;

  /**
   * Last field in alphabetical order and so also the last constructor argument.
   */
  @NonNull
  public final TextView tvUrnNumber;

  /**
   * Parameters follow the fields in alphabetical order; many share the type TextView, so two
   * swapped arguments still compile and would silently attach a label to the wrong field.
   */
  public ActivitySipStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDashboard, ConstraintLayout clRoot, Guideline glEndMargin0, Guideline glEndMargin1,
      Guideline glStartMargin0, Guideline glStartMargin1, ConstraintLayout ivBg, ImageView ivBgColor,
      ImageView ivStatus, TextView llBankName, TextView titleUrnNumber, AppCompatTextView tvAdvisor,
      AppCompatTextView tvAdvisorVal, TextView tvBankNameVal, TextView tvBrief, TextView tvEndDate,
      TextView tvEndDateVal, AppCompatTextView tvEuin, AppCompatTextView tvEuinVal,
      AppCompatTextView tvFolio, AppCompatTextView tvFolioVal, AppCompatTextView tvHash,
      AppCompatTextView tvInvestorName, AppCompatTextView tvInvestorNameVal, TextView tvPaymentMode,
      TextView tvPaymentModeVal, AppCompatTextView tvRupee1, AppCompatTextView tvScheme,
      AppCompatTextView tvSchemeVal, TextView tvSipFrequency, TextView tvSipFrequencyVal,
      TextView tvSipMode, TextView tvSipModeVal, TextView tvStartDate, TextView tvStartDateVal,
      AppCompatTextView tvTotalAmount, AppCompatTextView tvTotalPurchase,
      TextView tvTransactionDate, TextView tvTransactionDateVal, TextView tvTransactionNo,
      TextView tvTransactionNoVal, TextView tvTransactionStatus, TextView tvTransactionStatusVal,
      TextView tvTransactionType, TextView tvTransactionTypeVal, TextView tvUrnNumber) {
    // _localFieldCount sizes the base class's tracking of observable fields; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null checks, so a null argument would surface only when the field
    // is later used.
    this.btnDashboard = btnDashboard;
    this.clRoot = clRoot;
    this.glEndMargin0 = glEndMargin0;
    this.glEndMargin1 = glEndMargin1;
    this.glStartMargin0 = glStartMargin0;
    this.glStartMargin1 = glStartMargin1;
    this.ivBg = ivBg;
    this.ivBgColor = ivBgColor;
    this.ivStatus = ivStatus;
    this.llBankName = llBankName;
    this.titleUrnNumber = titleUrnNumber;
    this.tvAdvisor = tvAdvisor;
    this.tvAdvisorVal = tvAdvisorVal;
    this.tvBankNameVal = tvBankNameVal;
    this.tvBrief = tvBrief;
    this.tvEndDate = tvEndDate;
    this.tvEndDateVal = tvEndDateVal;
    this.tvEuin = tvEuin;
    this.tvEuinVal = tvEuinVal;
    this.tvFolio = tvFolio;
    this.tvFolioVal = tvFolioVal;
    this.tvHash = tvHash;
    this.tvInvestorName = tvInvestorName;
    this.tvInvestorNameVal = tvInvestorNameVal;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentModeVal = tvPaymentModeVal;
    this.tvRupee1 = tvRupee1;
    this.tvScheme = tvScheme;
    this.tvSchemeVal = tvSchemeVal;
    this.tvSipFrequency = tvSipFrequency;
    this.tvSipFrequencyVal = tvSipFrequencyVal;
    this.tvSipMode = tvSipMode;
    this.tvSipModeVal = tvSipModeVal;
    this.tvStartDate = tvStartDate;
    this.tvStartDateVal = tvStartDateVal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalPurchase = tvTotalPurchase;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionDateVal = tvTransactionDateVal;
    this.tvTransactionNo = tvTransactionNo;
    this.tvTransactionNoVal = tvTransactionNoVal;
    this.tvTransactionStatus = tvTransactionStatus;
    this.tvTransactionStatusVal = tvTransactionStatusVal;
    this.tvTransactionType = tvTransactionType;
    this.tvTransactionTypeVal = tvTransactionTypeVal;
    this.tvUrnNumber = tvUrnNumber;
  }

  /**
   * Shortest form: no parent, not attached, default component.
   */
  @NonNull
  public static ActivitySipStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which then uses a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this form when a parent is known so the inflated root gets that parent's layout
   * parameters.
   */
  @NonNull
  public static ActivitySipStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySipStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, root supplies layout parameters and attachToRoot decides
    // whether the new view is also added to it; R.layout.activity_sip_status fixes which layout is
    // built.
    return ViewDataBinding.<ActivitySipStatusBinding>inflateInternal(inflater, R.layout.activity_sip_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySipStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the returned root view has no parent until the caller adds
    // it.
    return ViewDataBinding.<ActivitySipStatusBinding>inflateInternal(inflater, R.layout.activity_sip_status, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sip_status instead of inflating a new one.
   */
  public static ActivitySipStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySipStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind call is cast to this type, relying on the layout id to select
    // the right binding class.
    return (ActivitySipStatusBinding)bind(component, view, R.layout.activity_sip_status);
  }
}
