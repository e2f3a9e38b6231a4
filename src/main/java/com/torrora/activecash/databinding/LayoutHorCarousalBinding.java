/*
 * Gives typed access to the single view of the carousel layout. Every inflate and bind overload
 * reaches ViewDataBinding with R.layout.layout_hor_carousal, which creates the matching
 * implementation and returns it as this type. The overloads without a component pass
 * DataBindingUtil's default one to those that take it.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

/**
 * Binding for layout_hor_carousal, whose root is the horizontal RecyclerView rvCarousal.
 */
public abstract class LayoutHorCarousalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCarousal;

  /**
   * rvCarousal is both the only field and the root view, so the same RecyclerView is also what
   * getRoot returns.
   */
  public LayoutHorCarousalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCarousal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCarousal = rvCarousal;
  }

  /**
   * attachToRoot true adds the view to root at once; with false, root only supplies layout
   * parameters and the caller adds the view later.
   */
  @NonNull
  public static LayoutHorCarousalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorCarousalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHorCarousalBinding>inflateInternal(inflater, R.layout.layout_hor_carousal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorCarousalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorCarousalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutHorCarousalBinding>inflateInternal(inflater, R.layout.layout_hor_carousal, null, false, component);
  }

  /**
   * view should be the RecyclerView root of this layout, since that same view is stored as
   * rvCarousal.
   */
  public static LayoutHorCarousalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorCarousalBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHorCarousalBinding)bind(component, view, R.layout.layout_hor_carousal);
  }
}
