/*
 * Declares the binding type for the item_tv layout, whose only view is one FontedTextView exposed
 * as itemTv. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.item_tv, and the bind overloads end in the superclass bind with the same layout id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(); ItemTvBindingImpl is
 * the concrete class behind it.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;
import com.torrora.activecash.views.FontedTextView;

public abstract class ItemTvBinding extends ViewDataBinding {
  @NonNull
  public final FontedTextView itemTv;

  public ItemTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontedTextView itemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTv = itemTv;
  }

  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id lets the data binding mapper choose the matching implementation, which is
    // returned typed as ItemTvBinding.
    return ViewDataBinding.<ItemTvBinding>inflateInternal(inflater, R.layout.item_tv, parent, attachToParent, component);
  }

  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ItemTvBinding>inflateInternal(inflater, R.layout.item_tv, null, false, component);
  }

  public static ItemTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_tv, the layout id passed alongside
    // it.
    return (ItemTvBinding)bind(component, view, R.layout.item_tv);
  }
}
