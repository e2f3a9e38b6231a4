/*
 * Gives typed access to the three views of the dialog_one_button layout: an OK button, an image
 * and a text view. A caller gets an instance in one of two ways: inflate the layout through an
 * inflate overload, or wrap an already inflated view with bind. The short overloads supply the
 * library's default binding component, and the deprecated ones accept a caller's own. The final
 * view fields are filled once by the constructor, so they keep pointing at the views of that one
 * tree.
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
import com.torrora.activecash.views.FontedButton;
import com.torrora.activecash.views.FontedTextView;

@SuppressWarnings("unchecked")
public abstract class DialogOneButtonBinding extends ViewDataBinding {
  @NonNull
  public final FontedButton btnOk;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final FontedTextView tvContent;

  /**
   * Receives the views already found in the inflated tree. The parameter order btnOk, ivSuccess,
   * tvContent must match what the implementing subclass passes.
   */
  public DialogOneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontedButton btnOk, ImageView ivSuccess, FontedTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivSuccess = ivSuccess;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<DialogOneButtonBinding>inflateInternal(inflater, R.layout.dialog_one_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the returned root view is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<DialogOneButtonBinding>inflateInternal(inflater, R.layout.dialog_one_button, null, false, component);
  }

  public static DialogOneButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOneButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_one_button layout, because the library
    // picks the binding class from that layout id.
    return (DialogOneButtonBinding)bind(component, view, R.layout.dialog_one_button);
  }
}
