/*
 * Declares the binding type for layout_bank_account_details: seven views and a Barrier, plus a
 * bindable CommonBank model. Callers set the model through the abstract setModel, and the
 * implementation uses it to refresh the two FontedTextView fields. getModel returns whatever
 * mModel last held. The inflate and bind overloads all resolve against
 * R.layout.layout_bank_account_details and use DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;
import com.torrora.activecash.ui.bankSelection.CommonBank;
import com.torrora.activecash.views.FontedTextView;

public abstract class LayoutBankAccountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBankSelection;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivHiddenLine;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final FontedTextView tvAccountNumberEnd;

  @NonNull
  public final FontedTextView tvBankName;

  @NonNull
  public final Barrier verticalBarrier;

  /**
   * Written by the implementation's setModel just before it marks the model dirty; assigning this
   * field directly skips that flag, so the text views would not refresh.
   */
  @Bindable
  public CommonBank mModel;

  /**
   * Only stores the views; LayoutBankAccountDetailsBindingImpl supplies them by slot position and
   * then triggers the first bind.
   */
  public LayoutBankAccountDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBankSelection, ImageView ivBank, ImageView ivExpand,
      ImageView ivHiddenLine, AppCompatRadioButton radioButton, FontedTextView tvAccountNumberEnd,
      FontedTextView tvBankName, Barrier verticalBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBankSelection = clBankSelection;
    this.ivBank = ivBank;
    this.ivExpand = ivExpand;
    this.ivHiddenLine = ivHiddenLine;
    this.radioButton = radioButton;
    this.tvAccountNumberEnd = tvAccountNumberEnd;
    this.tvBankName = tvBankName;
    this.verticalBarrier = verticalBarrier;
  }

  /**
   * The implementation stores the model, marks it dirty, notifies listeners and requests a rebind.
   */
  public abstract void setModel(@Nullable CommonBank model);

  @Nullable
  public CommonBank getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutBankAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBankAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutBankAccountDetailsBinding>inflateInternal(inflater, R.layout.layout_bank_account_details, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutBankAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBankAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not applied at inflation; the caller
    // attaches the view itself.
    return ViewDataBinding.<LayoutBankAccountDetailsBinding>inflateInternal(inflater, R.layout.layout_bank_account_details, null, false, component);
  }

  public static LayoutBankAccountDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBankAccountDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having come from layout_bank_account_details, the layout id passed
    // to bind.
    return (LayoutBankAccountDetailsBinding)bind(component, view, R.layout.layout_bank_account_details);
  }
}
