/*
 * Gives typed access to the id'd views of the fund-details layout; each field is filled once when
 * the binding is made and never reassigned. Every inflate and bind path ends in ViewDataBinding,
 * which builds the concrete LayoutFundDetails1BindingImpl and returns it as this type. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated ones
 * that take it.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

/**
 * Holds the views with ids in R.layout.layout_fund_details_1: a header, three bullet points and "know more".
 */
public abstract class LayoutFundDetails1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBulletPt1;

  @NonNull
  public final ConstraintLayout clBulletPt2;

  @NonNull
  public final ConstraintLayout clBulletPt3;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPoint3;

  /**
   * Receives the views already looked up by the subclass; _localFieldCount is how many observable
   * fields the binding tracks, and the implementation passes 0.
   */
  public LayoutFundDetails1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBulletPt1, ConstraintLayout clBulletPt2, ConstraintLayout clBulletPt3, TextView tvHeader, TextView tvKnowMore, TextView tvPoint1, TextView tvPoint2, TextView tvPoint3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBulletPt1 = clBulletPt1;
    this.clBulletPt2 = clBulletPt2;
    this.clBulletPt3 = clBulletPt3;
    this.tvHeader = tvHeader;
    this.tvKnowMore = tvKnowMore;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static LayoutFundDetails1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFundDetails1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFundDetails1Binding>inflateInternal(inflater, R.layout.layout_fund_details_1, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the layout's root layout parameters are not resolved until the view is
   * added somewhere.
   */
  @NonNull
  public static LayoutFundDetails1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFundDetails1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFundDetails1Binding>inflateInternal(inflater, R.layout.layout_fund_details_1, null, false, component);
  }

  /**
   * view should be the root of an inflated fund-details layout; the layout id passed on decides
   * which binding is created for it.
   */
  public static LayoutFundDetails1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFundDetails1Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFundDetails1Binding)bind(component, view, R.layout.layout_fund_details_1);
  }
}
