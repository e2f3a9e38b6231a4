/*
 * Finds the views of activity_prebook_status inside an existing tree and passes them to
 * ActivityPrebookStatusBinding. A static table maps each view id to a slot number. mapBindings
 * walks the tree and fills a 45-slot array, with slot 0 holding the root NestedScrollView, and the
 * private constructor hands the slots to the parent in its parameter order. The layout binds no
 * variables or expressions, so the flag methods only track whether a rebind is pending, and
 * executeBindings just resets that state.
 */
package com.torrora.activecash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrora.activecash.R;

public class ActivityPrebookStatusBindingImpl extends ActivityPrebookStatusBinding  {

    /**
     * A null value tells mapBindings there are no included layouts to bind separately, so every
     * entry in the array is a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 44 are unique and all lower than 45, the array size passed by the public
     * constructor, so each view lands in its own entry. A new view needs a new unique slot and a
     * larger size, or mapBindings would index past the end of the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is not in the table because it holds the root view, which the private constructor
        // reads as a NestedScrollView.
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.gl_start_margin0, 2);
        sViewsWithIds.put(R.id.gl_end_margin0, 3);
        sViewsWithIds.put(R.id.iv_bg_color, 4);
        sViewsWithIds.put(R.id.iv_status, 5);
        sViewsWithIds.put(R.id.tv_brief, 6);
        sViewsWithIds.put(R.id.tv_from_scheme, 7);
        sViewsWithIds.put(R.id.tv_from_scheme_val, 8);
        sViewsWithIds.put(R.id.tv_to_scheme, 9);
        sViewsWithIds.put(R.id.tv_to_scheme_val, 10);
        sViewsWithIds.put(R.id.tv_switch_using, 11);
        sViewsWithIds.put(R.id.tv_amount_label, 12);
        sViewsWithIds.put(R.id.tv_switch_amount, 13);
        sViewsWithIds.put(R.id.tv_switch_amount_val, 14);
        sViewsWithIds.put(R.id.tv_switch_units, 15);
        sViewsWithIds.put(R.id.tv_switch_units_val, 16);
        sViewsWithIds.put(R.id.tv_switch_time, 17);
        sViewsWithIds.put(R.id.tv_switch_time_val, 18);
        sViewsWithIds.put(R.id.tv_advisor, 19);
        sViewsWithIds.put(R.id.tv_advisor_val, 20);
        sViewsWithIds.put(R.id.tv_folio, 21);
        sViewsWithIds.put(R.id.tv_hash, 22);
        sViewsWithIds.put(R.id.tv_folio_val, 23);
        sViewsWithIds.put(R.id.tv_investor_name, 24);
        sViewsWithIds.put(R.id.tv_investor_name_val, 25);
        sViewsWithIds.put(R.id.tv_transaction_no, 26);
        sViewsWithIds.put(R.id.tv_transaction_status, 27);
        sViewsWithIds.put(R.id.tv_transaction_no_val, 28);
        sViewsWithIds.put(R.id.tv_transaction_status_val, 29);
        sViewsWithIds.put(R.id.tv_transaction_type, 30);
        sViewsWithIds.put(R.id.tv_purchase_amount, 31);
        sViewsWithIds.put(R.id.tv_transaction_type_val, 32);
        sViewsWithIds.put(R.id.tv_purchase_amount_val, 33);
        sViewsWithIds.put(R.id.tv_payment_mode, 34);
        sViewsWithIds.put(R.id.ll_bank_name, 35);
        sViewsWithIds.put(R.id.tv_payment_mode_val, 36);
        sViewsWithIds.put(R.id.tv_bank_name_val, 37);
        sViewsWithIds.put(R.id.tv_transaction_date, 38);
        sViewsWithIds.put(R.id.tv_purchase_scheme, 39);
        sViewsWithIds.put(R.id.tv_transaction_date_val, 40);
        sViewsWithIds.put(R.id.tv_purchase_scheme_val, 41);
        sViewsWithIds.put(R.id.cgPurchase, 42);
        sViewsWithIds.put(R.id.tv_note, 43);
        sViewsWithIds.put(R.id.btn_dashboard, 44);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Maps the tree first, then delegates. The 45 has to be one more than the highest slot in the
     * table.
     */
    public ActivityPrebookStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Each index comes from the table. R.id.btn_dashboard maps to 44, so btnDashboard receives
     * bindings[44]. glEndMargin0 comes before glStartMargin0 in the parent's parameter list, so
     * slot 3 is passed ahead of slot 2. The 0 local field count means no observable fields are
     * watched.
     */
    private ActivityPrebookStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root view's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later binding lookup from that view returns
        // this instance rather than creating another one.
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so setting and clearing
        // the flags cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: after invalidateAll the value is 1, and after
            // executeBindings it is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are neither stored nor read.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field reports changes, and returning false
        // asks for no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expression values to copy into views, so the only work is resetting the
        // flags under the lock. hasPendingBindings then stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
