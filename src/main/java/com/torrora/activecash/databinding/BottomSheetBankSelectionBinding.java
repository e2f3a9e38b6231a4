/*
 * Exposes the bank-selection bottom sheet's views and its BankSelectionViewModel variable.
 * Bindings are created by inflating bottom_sheet_bank_selection or by binding a view already
 * inflated from it. The constructor stores the seven views the subclass maps. The model is stored
 * only through the subclass's setModel, which also triggers a rebind, while getModel just returns
 * the field. Factories without a component argument supply DataBindingUtil's default component and
 * forward to the deprecated overloads.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrora.activecash.R;
import com.torrora.activecash.ui.bankSelection.BankSelectionViewModel;

public abstract class BottomSheetBankSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDashboard;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline glEndMargin0;

  @NonNull
  public final Guideline glStartMargin0;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final RecyclerView rvBanks;

  @NonNull
  public final AppCompatTextView tvSelectBank;

  @Bindable
  public BankSelectionViewModel mModel;

  /**
   * Arguments are positional; the subclass passes 1 as _localFieldCount for the single LiveData it
   * observes.
   */
  public BottomSheetBankSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDashboard, ConstraintLayout clRoot,
      Guideline glEndMargin0, Guideline glStartMargin0, AppCompatImageView ivLine,
      RecyclerView rvBanks, AppCompatTextView tvSelectBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDashboard = btnDashboard;
    this.clRoot = clRoot;
    this.glEndMargin0 = glEndMargin0;
    this.glStartMargin0 = glStartMargin0;
    this.ivLine = ivLine;
    this.rvBanks = rvBanks;
    this.tvSelectBank = tvSelectBank;
  }

  /**
   * Implementations must store the model in mModel and schedule a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable BankSelectionViewModel model);

  @Nullable
  public BankSelectionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static BottomSheetBankSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bottom_sheet_bank_selection and builds its binding; the
    // model stays null until setModel is called.
    return ViewDataBinding.<BottomSheetBankSelectionBinding>inflateInternal(inflater, R.layout.bottom_sheet_bank_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBankSelectionBinding>inflateInternal(inflater, R.layout.bottom_sheet_bank_selection, null, false, component);
  }

  /**
   * For a view already inflated from bottom_sheet_bank_selection; uses the default component.
   */
  public static BottomSheetBankSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBankSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the mapper returns this class for
    // R.layout.bottom_sheet_bank_selection.
    return (BottomSheetBankSelectionBinding)bind(component, view, R.layout.bottom_sheet_bank_selection);
  }
}
