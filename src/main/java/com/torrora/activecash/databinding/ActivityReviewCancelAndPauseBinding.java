/*
 * Holds the views of the activity_review_cancel_and_pause layout as public final fields, including
 * a toolbar, buttons, ConstraintLayout containers and FontedTextView labels, all set once in the
 * constructor. The static inflate overloads build a tree from
 * R.layout.activity_review_cancel_and_pause, and the bind overloads wrap a tree that already
 * exists. The short overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones, which alone call ViewDataBinding. The call order is the same as in the prebook
 * status binding; only the layout id and the set of views differ.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;
import com.torrora.activecash.views.FontedButton;
import com.torrora.activecash.views.FontedTextView;

/**
 * Abstract, so a subclass has to locate the views and pass them to the constructor; callers obtain
 * instances only through inflate or bind.
 */
public abstract class ActivityReviewCancelAndPauseBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final FontedButton btnBack;

  @NonNull
  public final FontedButton btnConfirm;

  @NonNull
  public final ConstraintLayout clChangeFolio;

  @NonNull
  public final ConstraintLayout clFolio;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The guidelines are invisible and only give other views in the ConstraintLayout a line to
   * constrain against.
   */
  @NonNull
  public final Guideline glRootEnd;

  @NonNull
  public final Guideline glRootStart;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final NestedScrollView nsvRoot;

  /**
   * This is the androidx Toolbar rather than the platform one, and
   * AppCompatActivity.setSupportActionBar takes this type.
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

  @NonNull
  public final FontedTextView tvCancellationEffectiveFrom;

  @NonNull
  public final FontedTextView tvDate;

  @NonNull
  public final FontedTextView tvDesc;

  @NonNull
  public final FontedTextView tvFolio;

  @NonNull
  public final FontedTextView tvFolioVal;

  @NonNull
  public final FontedTextView tvFreq;

  @NonNull
  public final FontedTextView tvFreqVal;

  @NonNull
  public final FontedTextView tvFundName;

  @NonNull
  public final FontedTextView tvHash;

  @NonNull
  public final FontedTextView tvInfo;

  @NonNull
  public final FontedTextView tvNotice;

  @NonNull
  public final FontedTextView tvPipeAD;

  @NonNull
  public final FontedTextView tvRupee;

  @NonNull
  public final FontedTextView tvSipAmount;

  @NonNull
  public final FontedTextView tvSipEndDate;

  @NonNull
  public final FontedTextView tvSipEndDateVal;

  @NonNull
  public final FontedTextView tvSipStartDate;

  @NonNull
  public final FontedTextView tvSipStartDateVal;

  @NonNull
  public final FontedTextView tvSomeVal;

  @NonNull
  public final FontedTextView tvSysTypeVal;

  @NonNull
  public final FontedTextView tvSystematicType;

  /**
   * Parameters are stored in the order they arrive. Most neighbours are FontedTextView, so passing
   * two of them in swapped order would compile but bind the wrong label to a field.
   */
  public ActivityReviewCancelAndPauseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton back, FontedButton btnBack, FontedButton btnConfirm,
      ConstraintLayout clChangeFolio, ConstraintLayout clFolio, ConstraintLayout clRoot,
      ConstraintLayout constraintLayout, Guideline glRootEnd, Guideline glRootStart, ImageView ivDate,
      LinearLayoutCompat llRoot, NestedScrollView nsvRoot, Toolbar toolbar,
      FontedTextView tvAdvisorDetails, FontedTextView tvAmountVal, FontedTextView tvArn,
      FontedTextView tvArnVal, FontedTextView tvCancellationEffectiveFrom, FontedTextView tvDate,
      FontedTextView tvDesc, FontedTextView tvFolio, FontedTextView tvFolioVal, FontedTextView tvFreq,
      FontedTextView tvFreqVal, FontedTextView tvFundName, FontedTextView tvHash, FontedTextView tvInfo,
      FontedTextView tvNotice, FontedTextView tvPipeAD, FontedTextView tvRupee, FontedTextView tvSipAmount,
      FontedTextView tvSipEndDate, FontedTextView tvSipEndDateVal, FontedTextView tvSipStartDate,
      FontedTextView tvSipStartDateVal, FontedTextView tvSomeVal, FontedTextView tvSysTypeVal,
      FontedTextView tvSystematicType) {
    // The super call has to run first, because it records the component and root view that
    // ViewDataBinding relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.clChangeFolio = clChangeFolio;
    this.clFolio = clFolio;
    this.clRoot = clRoot;
    this.constraintLayout = constraintLayout;
    this.glRootEnd = glRootEnd;
    this.glRootStart = glRootStart;
    this.ivDate = ivDate;
    this.llRoot = llRoot;
    this.nsvRoot = nsvRoot;
    this.toolbar = toolbar;
    this.tvAdvisorDetails = tvAdvisorDetails;
    this.tvAmountVal = tvAmountVal;
    this.tvArn = tvArn;
    this.tvArnVal = tvArnVal;
    this.tvCancellationEffectiveFrom = tvCancellationEffectiveFrom;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvFolio = tvFolio;
    this.tvFolioVal = tvFolioVal;
    this.tvFreq = tvFreq;
    this.tvFreqVal = tvFreqVal;
    this.tvFundName = tvFundName;
    this.tvHash = tvHash;
    this.tvInfo = tvInfo;
    this.tvNotice = tvNotice;
    this.tvPipeAD = tvPipeAD;
    this.tvRupee = tvRupee;
    this.tvSipAmount = tvSipAmount;
    this.tvSipEndDate = tvSipEndDate;
    this.tvSipEndDateVal = tvSipEndDateVal;
    this.tvSipStartDate = tvSipStartDate;
    this.tvSipStartDateVal = tvSipStartDateVal;
    this.tvSomeVal = tvSomeVal;
    this.tvSysTypeVal = tvSysTypeVal;
    this.tvSystematicType = tvSystematicType;
  }

  /**
   * Uses a null parent by way of the two-argument overload, so the root's layout attributes take
   * effect only once the view is attached.
   */
  @NonNull
  public static ActivityReviewCancelAndPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params for the inflated root, and attachToRoot true also adds the new
   * tree to root.
   */
  @NonNull
  public static ActivityReviewCancelAndPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the overload below, and both pass the same layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityReviewCancelAndPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewCancelAndPauseBinding>inflateInternal(inflater, R.layout.activity_review_cancel_and_pause, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReviewCancelAndPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false reproduce inflate(inflater) exactly.
    return ViewDataBinding.<ActivityReviewCancelAndPauseBinding>inflateInternal(inflater, R.layout.activity_review_cancel_and_pause, null, false, component);
  }

  /**
   * For a tree inflated elsewhere; the view has to be the root of
   * activity_review_cancel_and_pause.
   */
  public static ActivityReviewCancelAndPauseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewCancelAndPauseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast here; a binding of another
    // class would throw ClassCastException.
    return (ActivityReviewCancelAndPauseBinding)bind(component, view, R.layout.activity_review_cancel_and_pause);
  }
}
