/*
 * Concrete binding for activity_swp_status: it locates the layout's views in one pass, hands them
 * to the abstract parent, and then runs an update cycle that has nothing to bind. A static table
 * maps each view id to a slot in the array that mapBindings fills, and the private constructor
 * casts those slots in the parent's parameter order. A single dirty bit, set by invalidateAll and
 * cleared by executeBindings, is the only state. No variables or observed fields exist, so
 * setVariable and onFieldChange never change it.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

public class ActivitySwpStatusBindingImpl extends ActivitySwpStatusBinding {

    /**
     * Null, so mapBindings is told there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id value to its slot in the bindings array. Slots run from 1 to 37, and slot
        // 0 holds the root NestedScrollView, which is not looked up by id. The 38 passed to
        // mapBindings must therefore stay one more than the highest slot. Adding a view needs a
        // new put here, a larger count and a new cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.gl_start_margin0, 2);
        sViewsWithIds.put(R.id.gl_end_margin0, 3);
        sViewsWithIds.put(R.id.iv_bg_color, 4);
        sViewsWithIds.put(R.id.iv_status, 5);
        sViewsWithIds.put(R.id.tv_brief, 6);
        sViewsWithIds.put(R.id.tv_scheme, 7);
        sViewsWithIds.put(R.id.tv_scheme_val, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.iv_bg, 10);
        sViewsWithIds.put(R.id.gl_start_margin1, 11);
        sViewsWithIds.put(R.id.gl_end_margin1, 12);
        sViewsWithIds.put(R.id.tv_total_purchase, 13);
        sViewsWithIds.put(R.id.tv_rupee_1, 14);
        sViewsWithIds.put(R.id.tv_total_amount, 15);
        sViewsWithIds.put(R.id.tv_folio, 16);
        sViewsWithIds.put(R.id.tv_hash, 17);
        sViewsWithIds.put(R.id.tv_folio_val, 18);
        sViewsWithIds.put(R.id.tv_investor_name, 19);
        sViewsWithIds.put(R.id.tv_investor_name_val, 20);
        sViewsWithIds.put(R.id.tv_transaction_no, 21);
        sViewsWithIds.put(R.id.tv_transaction_date, 22);
        sViewsWithIds.put(R.id.tv_transaction_no_val, 23);
        sViewsWithIds.put(R.id.tv_transaction_date_val, 24);
        sViewsWithIds.put(R.id.tv_transaction_type, 25);
        sViewsWithIds.put(R.id.tv_swp_mode, 26);
        sViewsWithIds.put(R.id.tv_transaction_type_val, 27);
        sViewsWithIds.put(R.id.tv_swp_mode_val, 28);
        sViewsWithIds.put(R.id.tv_transaction_status, 29);
        sViewsWithIds.put(R.id.tv_swp_frequency, 30);
        sViewsWithIds.put(R.id.tv_transaction_status_val, 31);
        sViewsWithIds.put(R.id.tv_swp_frequency_val, 32);
        sViewsWithIds.put(R.id.tv_start_date, 33);
        sViewsWithIds.put(R.id.tv_end_date, 34);
        sViewsWithIds.put(R.id.tv_start_date_val, 35);
        sViewsWithIds.put(R.id.tv_end_date_val, 36);
        sViewsWithIds.put(R.id.btn_dashboard, 37);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivitySwpStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 38 views indexed by the slots in sViewsWithIds;
        // it has to run before super(), which is why this constructor delegates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivitySwpStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. Each cast pairs a slot with the parent
        // parameter in the same position. For example, slot 37 (btn_dashboard) comes first because
        // btnDashboard is the parent's first view parameter, and slot 3 (gl_end_margin0) goes to
        // glEndMargin0 while slot 2 goes to glStartMargin0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            );
        // Kept only so its tag can be cleared; the parent exposes no field for the root.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the single bit 0x1 stands for a full refresh,
                // and any earlier value, including the all-ones initial value, is dropped.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules executeBindings, which later clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and the result is true for every id, including ids
        // this layout does not know.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so every change is reported as needing no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole update; there are no expressions to evaluate, so
            // views keep whatever content other code sets on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
