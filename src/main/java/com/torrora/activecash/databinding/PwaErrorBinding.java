/*
 * Gives typed access to the reload button and the root ConstraintLayout of the page-failed view.
 * The inflate and bind overloads all reach ViewDataBinding with R.layout.pwa_error, which creates
 * the concrete binding and returns it cast to this type. Those without a component pass
 * DataBindingUtil's default one.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

/**
 * Binding for pwa_error, the page-failed view with its reload button; included by activity_otm_registration.
 */
public abstract class PwaErrorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Button reload;

  /**
   * clRoot arrives as slot 0 of the implementation's array, the layout's root, so it is the same
   * view that getRoot returns.
   */
  public PwaErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, Button reload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.reload = reload;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * root view.
   */
  @NonNull
  public static PwaErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PwaErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PwaErrorBinding>inflateInternal(inflater, R.layout.pwa_error, root, attachToRoot, component);
  }

  @NonNull
  public static PwaErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PwaErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PwaErrorBinding>inflateInternal(inflater, R.layout.pwa_error, null, false, component);
  }

  /**
   * view should be the root of a pwa_error tree; the layout id passed on picks the binding built
   * for it.
   */
  public static PwaErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PwaErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (PwaErrorBinding)bind(component, view, R.layout.pwa_error);
  }
}
