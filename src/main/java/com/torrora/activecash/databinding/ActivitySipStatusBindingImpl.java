/*
 * Fills the SIP status binding's view fields from an inflated layout whose root is a
 * NestedScrollView. The public constructor has mapBindings gather 46 views by id into a 47-slot
 * array. The private constructor then passes 46 slots to the base constructor and keeps slot 0
 * itself as mboundView0. The layout binds no variables or expressions, so the dirty flag is the
 * only state. invalidateAll sets it and requests a rebind, hasPendingBindings reads it and
 * executeBindings only clears it.
 */
package com.torrora.activecash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrora.activecash.R;

/**
 * Adds one private field for the root view, which the base class has no field for.
 */
public class ActivitySipStatusBindingImpl extends ActivitySipStatusBinding {

  /**
   * Null since the layout includes no other bound layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to array slots 1 through 46, one slot per id with none repeated.
    sViewsWithIds = new android.util.SparseIntArray();
    // For example, R.id.cl_root is stored at bindings[1] and passed as the clRoot argument.
    sViewsWithIds.put(R.id.cl_root, 1);
    sViewsWithIds.put(R.id.gl_start_margin0, 2);
    sViewsWithIds.put(R.id.gl_end_margin0, 3);
    sViewsWithIds.put(R.id.iv_bg_color, 4);
    sViewsWithIds.put(R.id.iv_status, 5);
    sViewsWithIds.put(R.id.tv_brief, 6);
    sViewsWithIds.put(R.id.tv_scheme, 7);
    sViewsWithIds.put(R.id.tv_scheme_val, 8);
    sViewsWithIds.put(R.id.tv_advisor, 9);
    sViewsWithIds.put(R.id.tv_advisor_val, 10);
    sViewsWithIds.put(R.id.tv_euin, 11);
    sViewsWithIds.put(R.id.tv_euin_val, 12);
    sViewsWithIds.put(R.id.iv_bg, 13);
    sViewsWithIds.put(R.id.gl_start_margin1, 14);
    sViewsWithIds.put(R.id.gl_end_margin1, 15);
    sViewsWithIds.put(R.id.tv_total_purchase, 16);
    sViewsWithIds.put(R.id.tv_rupee_1, 17);
    sViewsWithIds.put(R.id.tv_total_amount, 18);
    sViewsWithIds.put(R.id.tv_folio, 19);
    sViewsWithIds.put(R.id.tv_hash, 20);
    sViewsWithIds.put(R.id.tv_folio_val, 21);
    sViewsWithIds.put(R.id.tv_investor_name, 22);
    sViewsWithIds.put(R.id.tv_investor_name_val, 23);
    sViewsWithIds.put(R.id.tv_transaction_no, 24);
    sViewsWithIds.put(R.id.tv_transaction_date, 25);
    sViewsWithIds.put(R.id.tv_transaction_no_val, 26);
    sViewsWithIds.put(R.id.tv_transaction_date_val, 27);
    sViewsWithIds.put(R.id.tv_transaction_type, 28);
    sViewsWithIds.put(R.id.title_urn_number, 29);
    sViewsWithIds.put(R.id.tv_transaction_type_val, 30);
    sViewsWithIds.put(R.id.tv_urn_number, 31);
    sViewsWithIds.put(R.id.tv_payment_mode, 32);
    sViewsWithIds.put(R.id.ll_bank_name, 33);
    sViewsWithIds.put(R.id.tv_payment_mode_val, 34);
    sViewsWithIds.put(R.id.tv_bank_name_val, 35);
    sViewsWithIds.put(R.id.tv_transaction_status, 36);
    sViewsWithIds.put(R.id.tv_sip_frequency, 37);
    sViewsWithIds.put(R.id.tv_transaction_status_val, 38);
    sViewsWithIds.put(R.id.tv_sip_frequency_val, 39);
    sViewsWithIds.put(R.id.tv_start_date, 40);
    sViewsWithIds.put(R.id.tv_end_date, 41);
    sViewsWithIds.put(R.id.tv_start_date_val, 42);
    sViewsWithIds.put(R.id.tv_end_date_val, 43);
    sViewsWithIds.put(R.id.tv_sip_mode, 44);
    sViewsWithIds.put(R.id.tv_sip_mode_val, 45);
    // Highest slot, 46, which is why the array is sized 47.
    sViewsWithIds.put(R.id.btn_dashboard, 46);
  }

  /**
   * Holds the root scroll view from slot 0, which no public base field exposes.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  /**
   * The 47 handed to mapBindings must stay one above the largest slot in sViewsWithIds; adding a
   * view means raising both.
   */
  public ActivitySipStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }

  private ActivitySipStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order, so slot numbers jump around:
    // btn_dashboard at slot 46 comes first, cl_root at slot 1 second.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[46]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[43]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[34]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[42]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        );
    // Slot 0 has no entry in sViewsWithIds and is cast as the layout's root NestedScrollView.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag once the views have been collected.
    this.mboundView0.setTag(null);
    // Attaches this binding to root so it can later be found from the view.
    setRootTag(root);
    // Called only after every field is set, so the requested rebind never sees a missing view.
    invalidateAll();
  }

  /**
   * Writing 1 marks the whole binding stale in one step.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings runs, because invalidateAll leaves the flag at 1.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variables exist in this layout; any id is reported as accepted and the value is dropped.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Always false: no observable fields were registered, since the local field count is 0.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Applying bindings has no views to update, so it only zeroes the flag under the same lock used
   * by invalidateAll and hasPendingBindings.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
