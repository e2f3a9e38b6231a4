/*
 * Holds typed references to the two image views of activity_prebook_nfo_banner, a banner image and
 * a close image. An instance comes from the static inflate overloads or from bind on an inflated
 * root. The overloads without a component supply DataBindingUtil's default component and forward
 * to the deprecated ones, which call ViewDataBinding with the layout id.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

public abstract class ActivityPrebookNfoBannerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBanner;
  @NonNull
  public final ImageView ivClose;

  /**
   * The views arrive already located by the implementing subclass and are stored once.
   */
  public ActivityPrebookNfoBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBanner, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
  }

  @NonNull
  public static ActivityPrebookNfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrebookNfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrebookNfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view.
    return ViewDataBinding.<ActivityPrebookNfoBannerBinding>inflateInternal(inflater, R.layout.activity_prebook_nfo_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPrebookNfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrebookNfoBannerBinding>inflateInternal(inflater, R.layout.activity_prebook_nfo_banner, null, false, component);
  }

  public static ActivityPrebookNfoBannerBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_prebook_nfo_banner layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrebookNfoBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library return the matching binding class, so this cast holds.
    return (ActivityPrebookNfoBannerBinding)bind(component, view, R.layout.activity_prebook_nfo_banner);
  }
}
