/*
 * Holds typed references to each view with an id in the activity_fund_details layout, so screen
 * code reaches them as fields instead of looking them up. The abstract class only stores what it
 * is given; ActivityFundDetailsBindingImpl resolves the views and passes them to the constructor.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout, and bind wraps
 * a view that is already inflated. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;
import com.torrora.activecash.views.FontedTextView;

public abstract class ActivityFundDetailsBinding extends ViewDataBinding {
  /**
   * Set from bindings[2], the slot that sViewsWithIds in the Impl gives R.id.back.
   */
  @NonNull
  public final ImageButton back;

  /**
   * A constraint Barrier that positions other views and is never drawn; filled from slot 17.
   */
  @NonNull
  public final Barrier brSipSwp;

  @NonNull
  public final ConstraintLayout clActive;

  @NonNull
  public final ConstraintLayout clChangeFolio;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ConstraintLayout clFolio;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clViewDetails;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Guidelines only position other views and draw nothing; slot 6 holds the end line and slot 5
   * the start line.
   */
  @NonNull
  public final Guideline glRootEnd;

  @NonNull
  public final Guideline glRootStart;

  @NonNull
  public final ImageButton ibDown;

  @NonNull
  public final ImageButton ibMenu;

  @NonNull
  public final ImageView ivChangeFolio;

  @NonNull
  public final ImageView ivViewDetails;

  /**
   * The layout's root view: the Impl passes bindings[0], the root that mapBindings puts first, not
   * an entry from sViewsWithIds.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final NestedScrollView nsvRoot;

  /**
   * Filled from slot 1, the first id in the table.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontedTextView tvAdvisorDetails;

  @NonNull
  public final FontedTextView tvAmountVal;

  @NonNull
  public final FontedTextView tvArn;

  @NonNull
  public final FontedTextView tvArnVal;

  /**
   * The last id in sViewsWithIds, slot 53; it arrives in constructor order, not slot order.
   */
  @NonNull
  public final FontedTextView tvBankAccountNo;

  @NonNull
  public final FontedTextView tvBankDetails;

  @NonNull
  public final FontedTextView tvBankName;

  @NonNull
  public final FontedTextView tvChangeFolio;

  @NonNull
  public final FontedTextView tvDesc;

  @NonNull
  public final FontedTextView tvFolio;

  @NonNull
  public final FontedTextView tvFolio2;

  @NonNull
  public final FontedTextView tvFolioVal;

  @NonNull
  public final FontedTextView tvFolioVal2;

  @NonNull
  public final FontedTextView tvFreq;

  @NonNull
  public final FontedTextView tvFreqVal;

  @NonNull
  public final FontedTextView tvFundActionType;

  @NonNull
  public final FontedTextView tvFundName;

  @NonNull
  public final FontedTextView tvHash;

  @NonNull
  public final FontedTextView tvHash2;

  @NonNull
  public final FontedTextView tvPipe;

  @NonNull
  public final FontedTextView tvPipeAD;

  @NonNull
  public final FontedTextView tvPipeAD2;

  @NonNull
  public final FontedTextView tvRupee;

  @NonNull
  public final FontedTextView tvSip;

  @NonNull
  public final FontedTextView tvSipAmount;

  @NonNull
  public final FontedTextView tvSipStartDate;

  @NonNull
  public final FontedTextView tvSipStartDateVal;

  @NonNull
  public final FontedTextView tvSipSwp;

  @NonNull
  public final FontedTextView tvSipSwpType;

  @NonNull
  public final FontedTextView tvSomeVal;

  @NonNull
  public final FontedTextView tvStatus;

  @NonNull
  public final FontedTextView tvStatusVal;

  @NonNull
  public final FontedTextView tvSwp;

  @NonNull
  public final FontedTextView tvSysTypeVal;

  @NonNull
  public final FontedTextView tvSystematicType;

  /**
   * Fields and constructor parameters run in alphabetical order of name, while slots follow
   * sViewsWithIds, so the two orders differ: this last parameter comes from slot 41.
   */
  @NonNull
  public final FontedTextView tvViewDetails;

  /**
   * Arguments are positional and stored unchanged, so the Impl must pass its casts in exactly this
   * order. Swapping two views of the same type, such as tvFolio and tvFolio2, would still compile
   * but bind the wrong widgets. _localFieldCount is the number of observed fields the base class
   * tracks; the Impl passes 0.
   */
  public ActivityFundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, Barrier brSipSwp, ConstraintLayout clActive,
      ConstraintLayout clChangeFolio, ConstraintLayout clDetails, ConstraintLayout clFolio,
      ConstraintLayout clRoot, ConstraintLayout clViewDetails, ConstraintLayout constraintLayout,
      Guideline glRootEnd, Guideline glRootStart, ImageButton ibDown, ImageButton ibMenu,
      ImageView ivChangeFolio, ImageView ivViewDetails, LinearLayoutCompat llRoot,
      NestedScrollView nsvRoot, Toolbar toolbar, FontedTextView tvAdvisorDetails,
      FontedTextView tvAmountVal, FontedTextView tvArn, FontedTextView tvArnVal,
      FontedTextView tvBankAccountNo, FontedTextView tvBankDetails, FontedTextView tvBankName,
      FontedTextView tvChangeFolio, FontedTextView tvDesc, FontedTextView tvFolio,
      FontedTextView tvFolio2, FontedTextView tvFolioVal, FontedTextView tvFolioVal2,
      FontedTextView tvFreq, FontedTextView tvFreqVal, FontedTextView tvFundActionType,
      FontedTextView tvFundName, FontedTextView tvHash, FontedTextView tvHash2,
      FontedTextView tvPipe, FontedTextView tvPipeAD, FontedTextView tvPipeAD2,
      FontedTextView tvRupee, FontedTextView tvSip, FontedTextView tvSipAmount,
      FontedTextView tvSipStartDate, FontedTextView tvSipStartDateVal, FontedTextView tvSipSwp,
      FontedTextView tvSipSwpType, FontedTextView tvSomeVal, FontedTextView tvStatus,
      FontedTextView tvStatusVal, FontedTextView tvSwp, FontedTextView tvSysTypeVal,
      FontedTextView tvSystematicType, FontedTextView tvViewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.brSipSwp = brSipSwp;
    this.clActive = clActive;
    this.clChangeFolio = clChangeFolio;
    this.clDetails = clDetails;
    this.clFolio = clFolio;
    this.clRoot = clRoot;
    this.clViewDetails = clViewDetails;
    this.constraintLayout = constraintLayout;
    this.glRootEnd = glRootEnd;
    this.glRootStart = glRootStart;
    this.ibDown = ibDown;
    this.ibMenu = ibMenu;
    this.ivChangeFolio = ivChangeFolio;
    this.ivViewDetails = ivViewDetails;
    this.llRoot = llRoot;
    this.nsvRoot = nsvRoot;
    this.toolbar = toolbar;
    this.tvAdvisorDetails = tvAdvisorDetails;
    this.tvAmountVal = tvAmountVal;
    this.tvArn = tvArn;
    this.tvArnVal = tvArnVal;
    this.tvBankAccountNo = tvBankAccountNo;
    this.tvBankDetails = tvBankDetails;
    this.tvBankName = tvBankName;
    this.tvChangeFolio = tvChangeFolio;
    this.tvDesc = tvDesc;
    this.tvFolio = tvFolio;
    this.tvFolio2 = tvFolio2;
    this.tvFolioVal = tvFolioVal;
    this.tvFolioVal2 = tvFolioVal2;
    this.tvFreq = tvFreq;
    this.tvFreqVal = tvFreqVal;
    this.tvFundActionType = tvFundActionType;
    this.tvFundName = tvFundName;
    this.tvHash = tvHash;
    this.tvHash2 = tvHash2;
    this.tvPipe = tvPipe;
    this.tvPipeAD = tvPipeAD;
    this.tvPipeAD2 = tvPipeAD2;
    this.tvRupee = tvRupee;
    this.tvSip = tvSip;
    this.tvSipAmount = tvSipAmount;
    this.tvSipStartDate = tvSipStartDate;
    this.tvSipStartDateVal = tvSipStartDateVal;
    this.tvSipSwp = tvSipSwp;
    this.tvSipSwpType = tvSipSwpType;
    this.tvSomeVal = tvSomeVal;
    this.tvStatus = tvStatus;
    this.tvStatusVal = tvStatusVal;
    this.tvSwp = tvSwp;
    this.tvSysTypeVal = tvSysTypeVal;
    this.tvSystematicType = tvSystematicType;
    this.tvViewDetails = tvViewDetails;
  }

  /**
   * Goes through the two-argument overload, which inflates with no parent, so no parent layout
   * params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityFundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params for the new root view.
   */
  @NonNull
  public static ActivityFundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate path ends here or in the next overload with R.layout.activity_fund_details fixed,
   * so the returned binding always matches this layout.
   */
  @Deprecated
  @NonNull
  public static ActivityFundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_fund_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_fund_details, null, false, component);
  }

  /**
   * For a view tree that was inflated elsewhere from this layout.
   */
  public static ActivityFundDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFundDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from activity_fund_details.
    return (ActivityFundDetailsBinding)bind(component, view, R.layout.activity_fund_details);
  }
}
