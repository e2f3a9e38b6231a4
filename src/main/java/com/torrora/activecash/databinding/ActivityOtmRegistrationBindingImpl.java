/*
 * Binds a layout whose ConstraintLayout root holds a WebView and an included pwa_error layout. The
 * constructor collects the inflated views into an array by slot, passes the included binding and
 * the web view to the superclass, and marks everything dirty. Because no variables are declared,
 * rebinding only clears the dirty flags and forwards execution to the included binding.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrora.activecash.R;

public class ActivityOtmRegistrationBindingImpl extends ActivityOtmRegistrationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The included pwa_error layout sits inside the root view at index 0 and lands in slot 1. The
    // array size of 3 matches the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"pwa_error"},
        new int[] {1},
        new int[] {R.layout.pwa_error});
    sViewsWithIds = new SparseIntArray();
    // The WebView is located by id only and stored in slot 2.
    sViewsWithIds.put(R.id.web_view, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityOtmRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityOtmRegistrationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is observed: the included binding, watched as field 0, which is the case
    // onFieldChange switches on.
    super(bindingComponent, root, 1
        , (PwaErrorBinding) bindings[1]
        , (WebView) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering the included binding as a child lets invalidation and pending-binding checks
    // reach it.
    setContainedBinding(this.pwaError);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind, while bit 0x1 is kept for change notices from the included
      // binding in onChangePwaError.
      mDirtyFlags = 0x2L;
    }
    pwaError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the included layout counts as pending here too.
    if (pwaError.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    pwaError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePwaError((PwaErrorBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared first, and then the included binding runs its own pending work.
    executeBindingsOn(pwaError);
  }
  private boolean onChangePwaError(PwaErrorBinding PwaError, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
