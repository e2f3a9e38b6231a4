/*
 * Binds activity_prebook_nfo_banner, which has a ConstraintLayout root and two image views found
 * by id. Construction maps the views into a three-slot array, passes slots 1 and 2 to the
 * superclass, and marks the binding dirty. The layout has no variables or observed fields, so
 * rebinding only sets and clears one bit.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

public class ActivityPrebookNfoBannerBindingImpl extends ActivityPrebookNfoBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 becomes ivBanner and slot 2 becomes ivClose in the private constructor, so these
    // numbers must stay in step with those casts.
    sViewsWithIds.put(R.id.ivBanner, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityPrebookNfoBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The three slots are the root at 0 plus the two image views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityPrebookNfoBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit covers the whole layout.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were registered, so no change notice arrives.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the bit makes hasPendingBindings false, and no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
