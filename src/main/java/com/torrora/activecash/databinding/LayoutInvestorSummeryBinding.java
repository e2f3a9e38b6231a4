/*
 * Gives typed access to the six TextViews of an investment card, set once by the subclass
 * constructor. Each inflate overload and each bind overload hands R.layout.layout_investor_summery
 * to ViewDataBinding, which creates the concrete binding and returns it cast to this type.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

/**
 * Holds the views with ids in R.layout.layout_investor_summery, one investment card.
 */
public abstract class LayoutInvestorSummeryBinding extends ViewDataBinding {
  @NonNull
  public final TextView returnText;

  @NonNull
  public final TextView subCategory;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvInvestedAmount;

  @NonNull
  public final TextView tvPerGain;

  /**
   * Parameters follow field order, not the order of the views in the layout; the implementation
   * maps each one from its own slot.
   */
  public LayoutInvestorSummeryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView returnText, TextView subCategory, TextView tvCurrentValue, TextView tvFundName, TextView tvInvestedAmount, TextView tvPerGain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnText = returnText;
    this.subCategory = subCategory;
    this.tvCurrentValue = tvCurrentValue;
    this.tvFundName = tvFundName;
    this.tvInvestedAmount = tvInvestedAmount;
    this.tvPerGain = tvPerGain;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static LayoutInvestorSummeryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInvestorSummeryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInvestorSummeryBinding>inflateInternal(inflater, R.layout.layout_investor_summery, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the card's root layout parameters are not applied until it is
   * added to one.
   */
  @NonNull
  public static LayoutInvestorSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInvestorSummeryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutInvestorSummeryBinding>inflateInternal(inflater, R.layout.layout_investor_summery, null, false, component);
  }

  /**
   * view should be a root inflated from this layout; the layout id passed on picks the binding
   * built for it.
   */
  public static LayoutInvestorSummeryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInvestorSummeryBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutInvestorSummeryBinding)bind(component, view, R.layout.layout_investor_summery);
  }
}
