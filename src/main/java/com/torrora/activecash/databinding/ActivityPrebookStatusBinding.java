/*
 * Holds the views of the activity_prebook_status layout as public final fields, so screen code can
 * set text, visibility and click handling on them without looking each one up. The static inflate
 * overloads build a new view tree from R.layout.activity_prebook_status. The bind overloads wrap a
 * tree that already exists. The short overloads fill in DataBindingUtil's default component and
 * pass through to the deprecated overloads, which make the only calls into ViewDataBinding. Every
 * field is assigned once, in the constructor, so an instance stays tied to the single view tree it
 * was created for.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

/**
 * Abstract, so a subclass has to find the views and hand them to the constructor; callers keep
 * this type and get instances only from the static methods.
 */
public abstract class ActivityPrebookStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDashboard;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so hiding or
   * showing those views one at a time can be overridden by the group.
   */
  @NonNull
  public final Group cgPurchase;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Guidelines are never drawn; they only give other views in the ConstraintLayout a fixed line to
   * constrain against.
   */
  @NonNull
  public final Guideline glEndMargin0;

  @NonNull
  public final Guideline glStartMargin0;

  @NonNull
  public final ImageView ivBgColor;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView llBankName;

  @NonNull
  public final AppCompatTextView tvAdvisor;

  @NonNull
  public final AppCompatTextView tvAdvisorVal;

  @NonNull
  public final AppCompatTextView tvAmountLabel;

  @NonNull
  public final TextView tvBankNameVal;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final AppCompatTextView tvFolio;

  @NonNull
  public final AppCompatTextView tvFolioVal;

  @NonNull
  public final AppCompatTextView tvFromScheme;

  @NonNull
  public final AppCompatTextView tvFromSchemeVal;

  @NonNull
  public final AppCompatTextView tvHash;

  @NonNull
  public final AppCompatTextView tvInvestorName;

  @NonNull
  public final AppCompatTextView tvInvestorNameVal;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPaymentModeVal;

  @NonNull
  public final TextView tvPurchaseAmount;

  @NonNull
  public final TextView tvPurchaseAmountVal;

  @NonNull
  public final TextView tvPurchaseScheme;

  @NonNull
  public final TextView tvPurchaseSchemeVal;

  @NonNull
  public final AppCompatTextView tvSwitchAmount;

  @NonNull
  public final AppCompatTextView tvSwitchAmountVal;

  @NonNull
  public final AppCompatTextView tvSwitchTime;

  @NonNull
  public final AppCompatTextView tvSwitchTimeVal;

  @NonNull
  public final AppCompatTextView tvSwitchUnits;

  @NonNull
  public final AppCompatTextView tvSwitchUnitsVal;

  @NonNull
  public final AppCompatTextView tvSwitchUsing;

  @NonNull
  public final AppCompatTextView tvToScheme;

  @NonNull
  public final AppCompatTextView tvToSchemeVal;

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
   * Views arrive in this exact order and are stored under the same names. Many neighbouring
   * parameters share a type, so swapping two of them would still compile but would put the wrong
   * view in a field. _localFieldCount is the number of observable local fields, passed to
   * ViewDataBinding.
   */
  public ActivityPrebookStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDashboard, Group cgPurchase, ConstraintLayout clRoot, Guideline glEndMargin0,
      Guideline glStartMargin0, ImageView ivBgColor, ImageView ivStatus, TextView llBankName,
      AppCompatTextView tvAdvisor, AppCompatTextView tvAdvisorVal, AppCompatTextView tvAmountLabel,
      TextView tvBankNameVal, TextView tvBrief, AppCompatTextView tvFolio,
      AppCompatTextView tvFolioVal, AppCompatTextView tvFromScheme,
      AppCompatTextView tvFromSchemeVal, AppCompatTextView tvHash, AppCompatTextView tvInvestorName,
      AppCompatTextView tvInvestorNameVal, TextView tvNote, TextView tvPaymentMode,
      TextView tvPaymentModeVal, TextView tvPurchaseAmount, TextView tvPurchaseAmountVal,
      TextView tvPurchaseScheme, TextView tvPurchaseSchemeVal, AppCompatTextView tvSwitchAmount,
      AppCompatTextView tvSwitchAmountVal, AppCompatTextView tvSwitchTime,
      AppCompatTextView tvSwitchTimeVal, AppCompatTextView tvSwitchUnits,
      AppCompatTextView tvSwitchUnitsVal, AppCompatTextView tvSwitchUsing,
      AppCompatTextView tvToScheme, AppCompatTextView tvToSchemeVal, TextView tvTransactionDate,
      TextView tvTransactionDateVal, TextView tvTransactionNo, TextView tvTransactionNoVal,
      TextView tvTransactionStatus, TextView tvTransactionStatusVal, TextView tvTransactionType,
      TextView tvTransactionTypeVal) {
    // The super call has to come first; it records the component and root view that the rest of
    // ViewDataBinding works from.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDashboard = btnDashboard;
    this.cgPurchase = cgPurchase;
    this.clRoot = clRoot;
    this.glEndMargin0 = glEndMargin0;
    this.glStartMargin0 = glStartMargin0;
    this.ivBgColor = ivBgColor;
    this.ivStatus = ivStatus;
    this.llBankName = llBankName;
    this.tvAdvisor = tvAdvisor;
    this.tvAdvisorVal = tvAdvisorVal;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBankNameVal = tvBankNameVal;
    this.tvBrief = tvBrief;
    this.tvFolio = tvFolio;
    this.tvFolioVal = tvFolioVal;
    this.tvFromScheme = tvFromScheme;
    this.tvFromSchemeVal = tvFromSchemeVal;
    this.tvHash = tvHash;
    this.tvInvestorName = tvInvestorName;
    this.tvInvestorNameVal = tvInvestorNameVal;
    this.tvNote = tvNote;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentModeVal = tvPaymentModeVal;
    this.tvPurchaseAmount = tvPurchaseAmount;
    this.tvPurchaseAmountVal = tvPurchaseAmountVal;
    this.tvPurchaseScheme = tvPurchaseScheme;
    this.tvPurchaseSchemeVal = tvPurchaseSchemeVal;
    this.tvSwitchAmount = tvSwitchAmount;
    this.tvSwitchAmountVal = tvSwitchAmountVal;
    this.tvSwitchTime = tvSwitchTime;
    this.tvSwitchTimeVal = tvSwitchTimeVal;
    this.tvSwitchUnits = tvSwitchUnits;
    this.tvSwitchUnitsVal = tvSwitchUnitsVal;
    this.tvSwitchUsing = tvSwitchUsing;
    this.tvToScheme = tvToScheme;
    this.tvToSchemeVal = tvToSchemeVal;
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
   * Passes a null parent by way of the two-argument overload, so attributes such as the root's
   * layout_width are not applied until the caller attaches the view somewhere.
   */
  @NonNull
  public static ActivityPrebookStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params for the inflated root, and attachToRoot true also adds the
   * tree to root. If no default component was ever set, a null component is passed on.
   */
  @NonNull
  public static ActivityPrebookStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every public inflate path ends here or in the overload below, so changing the layout id in
   * these two calls changes it for all callers.
   */
  @Deprecated
  @NonNull
  public static ActivityPrebookStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrebookStatusBinding>inflateInternal(inflater, R.layout.activity_prebook_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPrebookStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give exactly the result of inflate(inflater), which is why the
    // one-argument overload can delegate here.
    return ViewDataBinding.<ActivityPrebookStatusBinding>inflateInternal(inflater, R.layout.activity_prebook_status, null, false, component);
  }

  /**
   * For a tree that was already inflated, for example by setContentView. The view passed in has to
   * be the root of activity_prebook_status, or the lookup cannot match the layout.
   */
  public static ActivityPrebookStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrebookStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast; a binding of
    // any other class would throw ClassCastException at this cast.
    return (ActivityPrebookStatusBinding)bind(component, view, R.layout.activity_prebook_status);
  }
}
