/*
 * Concrete binding for activity_prebook_register that maps the inflated view tree into a 50-slot
 * array and assigns those slots to the fields of ActivityPrebookRegisterBinding. Two static tables
 * describe the layout: sIncludes places the included bank-account binding at slot 2 inside the
 * view at slot 1, and sViewsWithIds gives each view id its slot from 3 to 49. The layout declares
 * no variables, so the only state is mDirtyFlags: bit 0x1 is set when the included binding reports
 * a change, and bit 0x2 is set by invalidateAll. executeBindings clears the flags and delegates to
 * the included binding, which is the only binding work done.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrora.activecash.R;
import com.torrora.activecash.views.FontedButton;
import com.torrora.activecash.views.FontedEditText;
import com.torrora.activecash.views.FontedRadioButton;
import com.torrora.activecash.views.FontedTextView;

public class ActivityPrebookRegisterBindingImpl extends ActivityPrebookRegisterBinding {

    /**
     * Describes which views host an included layout and which slot receives each included binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 50 is the total slot count covering indices 0 to 49; it must match the count passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        // The view at slot 1 (cvBank) contains the include, and its binding goes to slot 2, which
        // is why the constructor casts bindings[1] to CardView and bindings[2] to
        // LayoutBankAccountDetailsBinding.
        sIncludes.setIncludes(1, new String[]{"layout_bank_account_details"}, new int[]{2}, new int[]{R.layout.layout_bank_account_details});
        // Maps each view id to its array slot; for example, R.id.btnTransact maps to 49, so
        // bindings[49] becomes the btnTransact field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_start, 3);
        sViewsWithIds.put(R.id.gl_end, 4);
        sViewsWithIds.put(R.id.tvCurrentAmount, 5);
        sViewsWithIds.put(R.id.tvCurrentAmountRupee, 6);
        sViewsWithIds.put(R.id.tvCurrentAmountVal, 7);
        sViewsWithIds.put(R.id.cgCurrentAmount, 8);
        sViewsWithIds.put(R.id.tvAmount, 9);
        sViewsWithIds.put(R.id.tvAmountRupee, 10);
        sViewsWithIds.put(R.id.etAmount, 11);
        sViewsWithIds.put(R.id.cgPurchaseAmount, 12);
        sViewsWithIds.put(R.id.btnProceedToSwitch, 13);
        sViewsWithIds.put(R.id.tvSwitchTitle, 14);
        sViewsWithIds.put(R.id.tvSwitchAmount, 15);
        sViewsWithIds.put(R.id.tvSwitchAmountRupee, 16);
        sViewsWithIds.put(R.id.etSwitchAmount, 17);
        sViewsWithIds.put(R.id.rgMode, 18);
        sViewsWithIds.put(R.id.rbAllUnit, 19);
        sViewsWithIds.put(R.id.tv_note5, 20);
        sViewsWithIds.put(R.id.tvMode, 21);
        sViewsWithIds.put(R.id.rgAdvisorMode, 22);
        sViewsWithIds.put(R.id.rbDirect, 23);
        sViewsWithIds.put(R.id.rbAdvisor, 24);
        sViewsWithIds.put(R.id.tvChangeAdvisor, 25);
        sViewsWithIds.put(R.id.tvAdvisorNo, 26);
        sViewsWithIds.put(R.id.tvAdvisorNoColon, 27);
        sViewsWithIds.put(R.id.tvAdvisorNoVal, 28);
        sViewsWithIds.put(R.id.tvEuin, 29);
        sViewsWithIds.put(R.id.tvEuinColon, 30);
        sViewsWithIds.put(R.id.tvEuinVal, 31);
        sViewsWithIds.put(R.id.cgAdvisorDetails, 32);
        sViewsWithIds.put(R.id.tvSwitchFrom, 33);
        sViewsWithIds.put(R.id.tvFromColon, 34);
        sViewsWithIds.put(R.id.tvSwitchFromVal, 35);
        sViewsWithIds.put(R.id.tvSwitchTo, 36);
        sViewsWithIds.put(R.id.tvToColon, 37);
        sViewsWithIds.put(R.id.tvSwitchToVal, 38);
        sViewsWithIds.put(R.id.tvSchemeOption, 39);
        sViewsWithIds.put(R.id.spnrSchemeOption, 40);
        sViewsWithIds.put(R.id.tvPaymentTitle, 41);
        sViewsWithIds.put(R.id.rgPaymentMethod, 42);
        sViewsWithIds.put(R.id.rbNetBanking, 43);
        sViewsWithIds.put(R.id.rbUpi, 44);
        sViewsWithIds.put(R.id.rbOtm, 45);
        sViewsWithIds.put(R.id.rbNeftRtgs, 46);
        sViewsWithIds.put(R.id.cgPaymentOptions, 47);
        sViewsWithIds.put(R.id.tv_note1, 48);
        sViewsWithIds.put(R.id.btnTransact, 49);
    }

    /**
     * Root view at slot 0; it has no field in the base class and is kept only to clear its tag.
     */
    @NonNull
    private final NestedScrollView nestedScrollView;
    /**
     * All bits start set, so the binding reports pending work until invalidateAll in the
     * constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPrebookRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an Object[50] filled according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private ActivityPrebookRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot listed for that view in sViewsWithIds; for example, glEnd takes
        // bindings[4] and glStart takes bindings[3], matching R.id.gl_end to 4 and R.id.gl_start
        // to 3.
        super(bindingComponent, root, 1, (FontedButton) bindings[13], (FontedButton) bindings[49], (Group) bindings[32], (Group) bindings[8], (Group) bindings[47], (Group) bindings[12], (CardView) bindings[1], (FontedEditText) bindings[11], (FontedEditText) bindings[17], (Guideline) bindings[4], (Guideline) bindings[3], (LayoutBankAccountDetailsBinding) bindings[2], (FontedRadioButton) bindings[24], (CheckBox) bindings[19], (FontedRadioButton) bindings[23], (FontedRadioButton) bindings[46], (FontedRadioButton) bindings[43], (FontedRadioButton) bindings[45], (FontedRadioButton) bindings[44], (RadioGroup) bindings[22], (RadioGroup) bindings[18], (RadioGroup) bindings[42], (Spinner) bindings[40], (FontedTextView) bindings[26], (FontedTextView) bindings[27], (FontedTextView) bindings[28], (FontedTextView) bindings[9], (FontedTextView) bindings[10], (FontedTextView) bindings[25], (FontedTextView) bindings[5], (FontedTextView) bindings[6], (FontedTextView) bindings[7], (FontedTextView) bindings[29], (FontedTextView) bindings[30], (FontedTextView) bindings[31], (FontedTextView) bindings[34], (FontedTextView) bindings[21], (FontedTextView) bindings[48], (FontedTextView) bindings[20], (FontedTextView) bindings[41], (FontedTextView) bindings[39], (FontedTextView) bindings[15], (FontedTextView) bindings[16], (FontedTextView) bindings[33], (FontedTextView) bindings[35], (FontedTextView) bindings[14], (FontedTextView) bindings[36], (FontedTextView) bindings[38], (FontedTextView) bindings[37]);
        // Clears the view tag once mapping has located cvBank, so the view is left without a tag.
        this.cvBank.setTag(null);
        // Registers includeBank as a child so its rebinds are coordinated through this binding.
        setContainedBinding(this.includeBank);
        this.nestedScrollView = (NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        // Stores this binding on the root view, which lets a later bind on the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x2L;
        }
        // Cascades so the included layout is re-evaluated on the same pass.
        includeBank.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first; the child is asked only when these are
            // clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBank.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing, since the layout has no variables; every call returns true regardless of
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes against the same lifecycle.
        includeBank.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed local field, matching the count of 1 passed to the base
        // constructor.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeBank((LayoutBankAccountDetailsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeBank(LayoutBankAccountDetailsBinding includeBank, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // ORs so a pending 0x2 from invalidateAll is kept.
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the child runs, so a change reported during
            // execution sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // No expressions belong to this layout itself, so the only work is running the included
        // binding's pending bindings.
        executeBindingsOn(includeBank);
    }
    /* flag mapping
        flag 0 (0x1L): includeBank
        flag 1 (0x2L): null
    flag mapping end*/
}
