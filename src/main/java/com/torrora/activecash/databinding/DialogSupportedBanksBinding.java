/*
 * Exposes the title, list and confirm button of the dialog_supported_banks layout as typed fields.
 * Instances come either from an inflate overload, which builds the view tree from the layout, or
 * from bind, which wraps a tree that already exists. Overloads without a component argument
 * forward to the deprecated ones with DataBindingUtil's default component. The constructor fixes
 * the three view references, and a RecyclerView adapter or click listener must be attached to them
 * by the caller.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrora.activecash.R;
import com.torrora.activecash.views.FontedButton;
import com.torrora.activecash.views.FontedTextView;

@SuppressWarnings("unchecked")
public abstract class DialogSupportedBanksBinding extends ViewDataBinding {
  @NonNull
  public final FontedButton btnConfirm;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FontedTextView tvTitle;

  /**
   * The subclass supplies btnConfirm, rvList and tvTitle in that order. The final fields cannot be
   * reassigned after this point.
   */
  public DialogSupportedBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontedButton btnConfirm, RecyclerView rvList, FontedTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSupportedBanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. Either way, the returned
    // binding's root is the layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSupportedBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSupportedBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both which view tree is inflated and which binding class the library
    // builds for it.
    return ViewDataBinding.<DialogSupportedBanksBinding>inflateInternal(inflater, R.layout.dialog_supported_banks, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSupportedBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachment, so root layout parameters from the XML may be
    // dropped and the view is returned unattached.
    return ViewDataBinding.<DialogSupportedBanksBinding>inflateInternal(inflater, R.layout.dialog_supported_banks, null, false, component);
  }

  public static DialogSupportedBanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSupportedBanksBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if view was inflated from a different layout than
    // dialog_supported_banks.
    return (DialogSupportedBanksBinding)bind(component, view, R.layout.dialog_supported_banks);
  }
}
