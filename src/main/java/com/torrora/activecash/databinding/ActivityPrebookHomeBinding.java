/*
 * Holds typed references to the views of the activity_prebook_home layout, so callers can use
 * fields for the transact button, guidelines, expand button, radio group, scheme picker and text
 * views. An instance comes either from inflating the layout with the static inflate overloads or
 * from attaching to an already inflated root with bind. Both routes pass the layout resource id to
 * ViewDataBinding, which returns the implementing binding. The overloads without a component fill
 * in DataBindingUtil's default component and forward to the deprecated ones that take it
 * explicitly. Every view field is final and set once in the constructor, so the references never
 * change for the life of the binding.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;
import com.torrora.activecash.views.FontedButton;
import com.torrora.activecash.views.FontedRadioButton;
import com.torrora.activecash.views.FontedTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityPrebookHomeBinding extends ViewDataBinding {

  @NonNull
  public final FontedButton btnTransact;
  @NonNull
  public final Guideline glSipEnd;
  @NonNull
  public final Guideline glSipStart;
  @NonNull
  public final ImageButton ibExpand;
  @NonNull
  public final LinearLayout llLayout;
  @NonNull
  public final FontedRadioButton rbAdditionalInvestment;
  @NonNull
  public final FontedRadioButton rbExistingInvestment;
  @NonNull
  public final RadioGroup rgSwitchInvestmentMode;
  @NonNull
  public final TextInputLayout tilSelectScheme;
  @NonNull
  public final FontedTextView tvBottomBrief;
  @NonNull
  public final FontedTextView tvBrief;
  @NonNull
  public final FontedTextView tvContent;
  @NonNull
  public final AppCompatAutoCompleteTextView tvScheme;
  @NonNull
  public final FontedTextView tvSelectScheme;
  @NonNull
  public final FontedTextView tvSelectedFolio;

  /**
   * The subclass passes views it has already located in the inflated tree. _localFieldCount tells
   * the superclass how many observable fields it must track for this layout.
   */
  public ActivityPrebookHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontedButton btnTransact, Guideline glSipEnd, Guideline glSipStart, ImageButton ibExpand,
      LinearLayout llLayout, FontedRadioButton rbAdditionalInvestment,
      FontedRadioButton rbExistingInvestment, RadioGroup rgSwitchInvestmentMode,
      TextInputLayout tilSelectScheme, FontedTextView tvBottomBrief, FontedTextView tvBrief,
      FontedTextView tvContent, AppCompatAutoCompleteTextView tvScheme,
      FontedTextView tvSelectScheme, FontedTextView tvSelectedFolio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTransact = btnTransact;
    this.glSipEnd = glSipEnd;
    this.glSipStart = glSipStart;
    this.ibExpand = ibExpand;
    this.llLayout = llLayout;
    this.rbAdditionalInvestment = rbAdditionalInvestment;
    this.rbExistingInvestment = rbExistingInvestment;
    this.rgSwitchInvestmentMode = rgSwitchInvestmentMode;
    this.tilSelectScheme = tilSelectScheme;
    this.tvBottomBrief = tvBottomBrief;
    this.tvBrief = tvBrief;
    this.tvContent = tvContent;
    this.tvScheme = tvScheme;
    this.tvSelectScheme = tvSelectScheme;
    this.tvSelectedFolio = tvSelectedFolio;
  }

  @NonNull
  public static ActivityPrebookHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrebookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrebookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, following LayoutInflater's
    // rules.
    return ViewDataBinding.<ActivityPrebookHomeBinding>inflateInternal(inflater, R.layout.activity_prebook_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPrebookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, the returned root is detached and the caller
    // must add it to a hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivityPrebookHomeBinding>inflateInternal(inflater, R.layout.activity_prebook_home, null, false, component);
  }

  public static ActivityPrebookHomeBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_prebook_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrebookHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to return, which is what makes this cast
    // hold.
    return (ActivityPrebookHomeBinding)bind(component, view, R.layout.activity_prebook_home);
  }
}
