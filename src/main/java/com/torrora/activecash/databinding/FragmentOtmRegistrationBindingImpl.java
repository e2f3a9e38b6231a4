/*
 * Wires a fragment layout's views to typed fields: a static table gives each of 33 view ids a slot
 * number, the constructor maps the inflated tree into a 34-slot array and passes those slots to
 * the superclass as typed views. Slot 0 is not in the table; it holds the root scroll view, which
 * this class keeps in its own field. No variables or observable fields are bound, so the
 * dirty-flag cycle only marks the binding stale at construction and clears the flag when bindings
 * execute.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

public class FragmentOtmRegistrationBindingImpl extends FragmentOtmRegistrationBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array; slots run 1 to 33
        // because slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glStart, 1);
        sViewsWithIds.put(R.id.glEnd, 2);
        sViewsWithIds.put(R.id.ll_layout, 3);
        sViewsWithIds.put(R.id.tv_selected_folio, 4);
        sViewsWithIds.put(R.id.ib_expand, 5);
        sViewsWithIds.put(R.id.tvBrief, 6);
        sViewsWithIds.put(R.id.tvInfo, 7);
        sViewsWithIds.put(R.id.tvSelectBank, 8);
        sViewsWithIds.put(R.id.tilBankAcc, 9);
        sViewsWithIds.put(R.id.tvBankAcc, 10);
        sViewsWithIds.put(R.id.tvIfscTitle, 11);
        sViewsWithIds.put(R.id.tilIfsc, 12);
        sViewsWithIds.put(R.id.tvIfscVal, 13);
        sViewsWithIds.put(R.id.tvBranchCity, 14);
        sViewsWithIds.put(R.id.tilBranchCity, 15);
        sViewsWithIds.put(R.id.tvBranchCityVal, 16);
        sViewsWithIds.put(R.id.tvAccType, 17);
        sViewsWithIds.put(R.id.tilAccType, 18);
        sViewsWithIds.put(R.id.tvAccTypeVal, 19);
        sViewsWithIds.put(R.id.tvAmount, 20);
        sViewsWithIds.put(R.id.tilAmount, 21);
        sViewsWithIds.put(R.id.etAmount, 22);
        sViewsWithIds.put(R.id.tvAmountLimit, 23);
        sViewsWithIds.put(R.id.tvFreqType, 24);
        sViewsWithIds.put(R.id.tilFreqType, 25);
        sViewsWithIds.put(R.id.tvFreqTypeVal, 26);
        sViewsWithIds.put(R.id.tvMandateExpiryDate, 27);
        sViewsWithIds.put(R.id.tilMandateExpiryDate, 28);
        sViewsWithIds.put(R.id.tvMandateExpiryDateVal, 29);
        sViewsWithIds.put(R.id.tvDebitType, 30);
        sViewsWithIds.put(R.id.tilDebitType, 31);
        sViewsWithIds.put(R.id.tvDebitTypeVal, 32);
        sViewsWithIds.put(R.id.btnRegisterOtm, 33);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentOtmRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the 33 id slots plus the root's slot 0; the array must be longer than the highest
        // slot index (33), or mapping a view into its slot would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentOtmRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked. The views are passed in the
        // superclass constructor's parameter order, not slot order: the button in slot 33 comes
        // first and the view in slot 4 comes last. A view whose real class differs from its cast
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.torrora.activecash.views.FontedButton) bindings[33]
            , (com.torrora.activecash.views.FontedEditText) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.torrora.activecash.views.FontedTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[19]
            , (com.torrora.activecash.views.FontedTextView) bindings[20]
            , (com.torrora.activecash.views.FontedTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[10]
            , (com.torrora.activecash.views.FontedTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[16]
            , (com.torrora.activecash.views.FontedTextView) bindings[6]
            , (com.torrora.activecash.views.FontedTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[32]
            , (com.torrora.activecash.views.FontedTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[26]
            , (com.torrora.activecash.views.FontedTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[13]
            , (com.torrora.activecash.views.FontedTextView) bindings[7]
            , (com.torrora.activecash.views.FontedTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[29]
            , (com.torrora.activecash.views.FontedTextView) bindings[8]
            , (com.torrora.activecash.views.FontedTextView) bindings[4]
            );
        // The root is stored here because it is not among the views handed to the superclass.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to recognise this view, leaving the tag free once
        // mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, and it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (the count passed up is 0), so no field change ever
     * triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to push into views, so clearing the flags under the lock is the
        // whole pass; after it, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
