/*
 * Holds typed references for the activity_otm_registration layout: a WebView and a nested
 * PwaErrorBinding. The inflate and bind overloads fix the layout to
 * R.layout.activity_otm_registration and use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

public abstract class ActivityOtmRegistrationBinding extends ViewDataBinding {
  /**
   * A nested binding object rather than a single view, so its own views are reached through it,
   * for example via pwaError.getRoot().
   */
  @NonNull
  public final PwaErrorBinding pwaError;

  @NonNull
  public final WebView webView;

  /**
   * Stores both references unchanged; resolving them and choosing _localFieldCount is left to a
   * concrete subclass.
   */
  public ActivityOtmRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PwaErrorBinding pwaError, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwaError = pwaError;
    this.webView = webView;
  }

  @NonNull
  public static ActivityOtmRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtmRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtmRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_otm_registration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOtmRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_otm_registration, null, false, component);
  }

  /**
   * The base bind result is cast to this type, so the view must come from
   * activity_otm_registration.
   */
  public static ActivityOtmRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtmRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOtmRegistrationBinding)bind(component, view, R.layout.activity_otm_registration);
  }
}
