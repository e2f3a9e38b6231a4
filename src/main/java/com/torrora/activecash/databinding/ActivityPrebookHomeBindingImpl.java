/*
 * Binds activity_prebook_home, whose root is a NestedScrollView. The constructor walks the
 * inflated tree once with mapBindings, puts each id-bearing view in the slot given by
 * sViewsWithIds, and then casts those slots into the superclass fields in its parameter order. The
 * layout has no variables, expressions or includes, so the binding keeps a single dirty bit.
 * invalidateAll sets that bit and requests a rebind, and executeBindings clears it without writing
 * to any view.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;
import com.torrora.activecash.views.FontedButton;
import com.torrora.activecash.views.FontedRadioButton;
import com.torrora.activecash.views.FontedTextView;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityPrebookHomeBindingImpl extends ActivityPrebookHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so only id lookups are needed.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a fixed slot in the 16-element array, and slot 0 is the root. Changing a
    // number here requires changing the matching cast in the private constructor. Otherwise a view
    // of another type is cast and a ClassCastException follows.
    sViewsWithIds.put(R.id.gl_sip_start, 1);
    sViewsWithIds.put(R.id.gl_sip_end, 2);
    sViewsWithIds.put(R.id.ll_layout, 3);
    sViewsWithIds.put(R.id.tv_selected_folio, 4);
    sViewsWithIds.put(R.id.ib_expand, 5);
    sViewsWithIds.put(R.id.tvBrief, 6);
    sViewsWithIds.put(R.id.tvSelectScheme, 7);
    sViewsWithIds.put(R.id.tilSelectScheme, 8);
    sViewsWithIds.put(R.id.tvScheme, 9);
    sViewsWithIds.put(R.id.tvContent, 10);
    sViewsWithIds.put(R.id.rgSwitchInvestmentMode, 11);
    sViewsWithIds.put(R.id.rbExistingInvestment, 12);
    sViewsWithIds.put(R.id.rbAdditionalInvestment, 13);
    sViewsWithIds.put(R.id.tvBottomBrief, 14);
    sViewsWithIds.put(R.id.btnTransact, 15);
  }
  // views
  @NonNull
  private final NestedScrollView mboundView0;

  public ActivityPrebookHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 16 slots are one root slot plus fifteen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityPrebookHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing observable is tracked. The arguments follow the superclass
    // parameter order, not slot order: glSipEnd takes slot 2 and glSipStart takes slot 1, matching
    // the puts above.
    super(bindingComponent, root, 0
        , (FontedButton) bindings[15]
        , (Guideline) bindings[2]
        , (Guideline) bindings[1]
        , (ImageButton) bindings[5]
        , (LinearLayout) bindings[3]
        , (FontedRadioButton) bindings[13]
        , (FontedRadioButton) bindings[12]
        , (RadioGroup) bindings[11]
        , (TextInputLayout) bindings[8]
        , (FontedTextView) bindings[14]
        , (FontedTextView) bindings[6]
        , (FontedTextView) bindings[10]
        , (AppCompatAutoCompleteTextView) bindings[9]
        , (FontedTextView) bindings[7]
        , (FontedTextView) bindings[4]
    );
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag attaches this binding to the root view so a later lookup on that view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit, 0x1, stands for a full rebind. No finer bits exist because nothing else can
      // change.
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
    // No observed fields were registered, so no change notice is handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Only the flag is cleared, since there are no binding expressions to apply.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
