/*
 * Holds typed references to the views of the activity_swp_status layout that a binding exposes.
 * Static factories produce such a binding, either by inflating that layout or by binding a view
 * already inflated from it. Each factory without a component argument fetches DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one, which hands the layout
 * id to ViewDataBinding. The class is abstract: a concrete subclass maps the inflated views and
 * passes them to the constructor, which stores each one in a public final field. No data variables
 * are declared, so there are no setters or observable state.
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

public abstract class ActivitySwpStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDashboard;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline glEndMargin0;

  @NonNull
  public final Guideline glEndMargin1;

  @NonNull
  public final Guideline glStartMargin0;

  @NonNull
  public final Guideline glStartMargin1;

  /**
   * ivBg is typed as a ConstraintLayout, not an ImageView, so code that treats it as an image will
   * not compile.
   */
  @NonNull
  public final ConstraintLayout ivBg;

  @NonNull
  public final ImageView ivBgColor;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateVal;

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
  public final AppCompatTextView tvRupee1;

  @NonNull
  public final AppCompatTextView tvScheme;

  @NonNull
  public final AppCompatTextView tvSchemeVal;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateVal;

  @NonNull
  public final TextView tvSwpFrequency;

  @NonNull
  public final TextView tvSwpFrequencyVal;

  @NonNull
  public final TextView tvSwpMode;

  @NonNull
  public final TextView tvSwpModeVal;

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
   * Parameters are positional and many share a type, so swapping two TextView arguments still
   * compiles but wires fields to the wrong views. The subclass's casts from its bindings array
   * must follow exactly this order. _localFieldCount is forwarded to ViewDataBinding as the number
   * of observable fields the binding tracks.
   */
  public ActivitySwpStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDashboard, ConstraintLayout clRoot, Guideline glEndMargin0, Guideline glEndMargin1,
      Guideline glStartMargin0, Guideline glStartMargin1, ConstraintLayout ivBg,
      ImageView ivBgColor, ImageView ivStatus, View line, TextView tvBrief, TextView tvEndDate,
      TextView tvEndDateVal, AppCompatTextView tvFolio, AppCompatTextView tvFolioVal,
      AppCompatTextView tvHash, AppCompatTextView tvInvestorName,
      AppCompatTextView tvInvestorNameVal, AppCompatTextView tvRupee1, AppCompatTextView tvScheme,
      AppCompatTextView tvSchemeVal, TextView tvStartDate, TextView tvStartDateVal,
      TextView tvSwpFrequency, TextView tvSwpFrequencyVal, TextView tvSwpMode, TextView tvSwpModeVal,
      AppCompatTextView tvTotalAmount, AppCompatTextView tvTotalPurchase, TextView tvTransactionDate,
      TextView tvTransactionDateVal, TextView tvTransactionNo, TextView tvTransactionNoVal,
      TextView tvTransactionStatus, TextView tvTransactionStatusVal, TextView tvTransactionType,
      TextView tvTransactionTypeVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDashboard = btnDashboard;
    this.clRoot = clRoot;
    this.glEndMargin0 = glEndMargin0;
    this.glEndMargin1 = glEndMargin1;
    this.glStartMargin0 = glStartMargin0;
    this.glStartMargin1 = glStartMargin1;
    this.ivBg = ivBg;
    this.ivBgColor = ivBgColor;
    this.ivStatus = ivStatus;
    this.line = line;
    this.tvBrief = tvBrief;
    this.tvEndDate = tvEndDate;
    this.tvEndDateVal = tvEndDateVal;
    this.tvFolio = tvFolio;
    this.tvFolioVal = tvFolioVal;
    this.tvHash = tvHash;
    this.tvInvestorName = tvInvestorName;
    this.tvInvestorNameVal = tvInvestorNameVal;
    this.tvRupee1 = tvRupee1;
    this.tvScheme = tvScheme;
    this.tvSchemeVal = tvSchemeVal;
    this.tvStartDate = tvStartDate;
    this.tvStartDateVal = tvStartDateVal;
    this.tvSwpFrequency = tvSwpFrequency;
    this.tvSwpFrequencyVal = tvSwpFrequencyVal;
    this.tvSwpMode = tvSwpMode;
    this.tvSwpModeVal = tvSwpModeVal;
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
  }

  /**
   * Uses the default component and no parent, so the returned root is not attached; the caller
   * must add binding.getRoot() to a hierarchy or set it as content.
   */
  @NonNull
  public static ActivitySwpStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static ActivitySwpStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwpStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_swp_status and builds the binding for it; the
    // component argument is passed through unchanged.
    return ViewDataBinding.<ActivitySwpStatusBinding>inflateInternal(inflater, R.layout.activity_swp_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySwpStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivitySwpStatusBinding>inflateInternal(inflater, R.layout.activity_swp_status, null, false, component);
  }

  /**
   * For a view already inflated from activity_swp_status; binds it with the default component.
   */
  public static ActivitySwpStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwpStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper returns an instance of this class for
    // R.layout.activity_swp_status.
    return (ActivitySwpStatusBinding)bind(component, view, R.layout.activity_swp_status);
  }
}
