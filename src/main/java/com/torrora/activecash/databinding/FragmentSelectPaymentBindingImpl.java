/*
 * Binds the select-payment screen's view tree: a NestedScrollView holding a LinearLayout,
 * sixty-seven id-mapped child views, and a card view that contains an included
 * bank-account-details layout. The public constructor walks the tree once with mapBindings into a
 * 71-slot array. It uses the static include table and the id-to-slot map to do so. The private
 * constructor then passes those slots to the superclass fields, keeps the three root-level pieces
 * itself and links the included binding as a child. This layout evaluates no expressions of its
 * own, so invalidation, pending checks, lifecycle owner and execution all forward to the included
 * binding.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrora.activecash.R;

public class FragmentSelectPaymentBindingImpl extends FragmentSelectPaymentBinding  {

    /**
     * Tells mapBindings which slots hold included layouts, so the include is built as a nested
     * binding rather than stored as a plain view.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps Android view ids to slot indices in the bindings array, so mapBindings can place each
     * view it finds by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 71 slots that the public constructor passes to mapBindings, indices 0
        // through 70.
        sIncludes = new IncludedLayouts(71);
        // Slot 2, the card view, contains one include of layout_bank_account_details, and its
        // binding object goes into slot 3; that is why slot 3 is never cast to a View in the
        // constructor.
        sIncludes.setIncludes(2, 
            new String[] {"layout_bank_account_details"},
            new int[] {3},
            new int[] {R.layout.layout_bank_account_details});
        // The ids fill slots 4 to 70, one each; slots 0 to 3 are taken by the scroll view, the
        // linear layout, the card view and the include, so a new id must use a fresh index above
        // 70 and the count passed to mapBindings must grow to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clAmountBoxOuter, 4);
        sViewsWithIds.put(R.id.clAmountBox, 5);
        sViewsWithIds.put(R.id.tvTransferMoney, 6);
        sViewsWithIds.put(R.id.fontedTextView, 7);
        sViewsWithIds.put(R.id.amount_edit, 8);
        sViewsWithIds.put(R.id.btn50000, 9);
        sViewsWithIds.put(R.id.btn25000, 10);
        sViewsWithIds.put(R.id.btn10000, 11);
        sViewsWithIds.put(R.id.rgInvestmentType, 12);
        sViewsWithIds.put(R.id.rbSip, 13);
        sViewsWithIds.put(R.id.rbOneTime, 14);
        sViewsWithIds.put(R.id.declaration, 15);
        sViewsWithIds.put(R.id.cb_minor_declaration, 16);
        sViewsWithIds.put(R.id.separator_1, 17);
        sViewsWithIds.put(R.id.mode_option_lin, 18);
        sViewsWithIds.put(R.id.folio_number, 19);
        sViewsWithIds.put(R.id.rgAdvisorMode, 20);
        sViewsWithIds.put(R.id.rbDirect, 21);
        sViewsWithIds.put(R.id.rbAdvisor, 22);
        sViewsWithIds.put(R.id.editText0, 23);
        sViewsWithIds.put(R.id.arn_no_label, 24);
        sViewsWithIds.put(R.id.advisor_name_label, 25);
        sViewsWithIds.put(R.id.advisor_name_edit_label, 26);
        sViewsWithIds.put(R.id.separator_2, 27);
        sViewsWithIds.put(R.id.tvPaymentTitle, 28);
        sViewsWithIds.put(R.id.rgPaymentMethod, 29);
        sViewsWithIds.put(R.id.rbNetBanking, 30);
        sViewsWithIds.put(R.id.rbUpi, 31);
        sViewsWithIds.put(R.id.rbOtm, 32);
        sViewsWithIds.put(R.id.rbNeftRtgs, 33);
        sViewsWithIds.put(R.id.space, 34);
        sViewsWithIds.put(R.id.tv_note1, 35);
        sViewsWithIds.put(R.id.llOtm, 36);
        sViewsWithIds.put(R.id.llOtmRetry, 37);
        sViewsWithIds.put(R.id.tvOtmError, 38);
        sViewsWithIds.put(R.id.btnRetry, 39);
        sViewsWithIds.put(R.id.tvOtmRegister, 40);
        sViewsWithIds.put(R.id.llOtmDetails, 41);
        sViewsWithIds.put(R.id.rl_bank_amount_validity, 42);
        sViewsWithIds.put(R.id.title_otm_amount_limit, 43);
        sViewsWithIds.put(R.id.tv_rupee_, 44);
        sViewsWithIds.put(R.id.tv_otm_amount_limit, 45);
        sViewsWithIds.put(R.id.title_otm_validity, 46);
        sViewsWithIds.put(R.id.tv_otm_validity, 47);
        sViewsWithIds.put(R.id.tv_para_1, 48);
        sViewsWithIds.put(R.id.tv_para_2, 49);
        sViewsWithIds.put(R.id.clNeftRtgs, 50);
        sViewsWithIds.put(R.id.gl_start_margin, 51);
        sViewsWithIds.put(R.id.gl_end_margin, 52);
        sViewsWithIds.put(R.id.tv_para_neft_1, 53);
        sViewsWithIds.put(R.id.tv_para_3, 54);
        sViewsWithIds.put(R.id.tv_utr, 55);
        sViewsWithIds.put(R.id.tilUtr, 56);
        sViewsWithIds.put(R.id.et_utr, 57);
        sViewsWithIds.put(R.id.tv_utr_info, 58);
        sViewsWithIds.put(R.id.tv_account_number, 59);
        sViewsWithIds.put(R.id.tilAccNo, 60);
        sViewsWithIds.put(R.id.et_account_number, 61);
        sViewsWithIds.put(R.id.tv_acc_no_info, 62);
        sViewsWithIds.put(R.id.rl_fund_transfer_proof, 63);
        sViewsWithIds.put(R.id.tv_fund_transfer_proof, 64);
        sViewsWithIds.put(R.id.tilFundTransferProof, 65);
        sViewsWithIds.put(R.id.et_fund_transfer_proof, 66);
        sViewsWithIds.put(R.id.tv_file_format_type, 67);
        sViewsWithIds.put(R.id.tv_file_size, 68);
        sViewsWithIds.put(R.id.tv_para_neft_2, 69);
        sViewsWithIds.put(R.id.btnTransact, 70);
    }
    /**
     * Slot 1 of the mapped array; kept privately and only touched to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 0 of the mapped array; like slot 1, only its tag is cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Binding of the included bank-account layout, taken from slot 3; invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    private final com.torrora.activecash.databinding.LayoutBankAccountDetailsBinding mboundView2;

    /**
     * mapBindings walks root once and fills the 71-element array before the private constructor
     * runs, so every view lookup happens at construction time only.
     */
    public FragmentSelectPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast by position, so the argument order passed to super must match the
     * superclass constructor's parameter order exactly.
     */
    private FragmentSelectPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.torrora.activecash.views.FontedTextView) bindings[26]
            , (com.torrora.activecash.views.FontedTextView) bindings[25]
            , (com.torrora.activecash.views.FontedEditText) bindings[8]
            , (com.torrora.activecash.views.FontedTextView) bindings[24]
            , (com.torrora.activecash.views.FontedButton) bindings[11]
            , (com.torrora.activecash.views.FontedButton) bindings[10]
            , (com.torrora.activecash.views.FontedButton) bindings[9]
            , (com.torrora.activecash.views.FontedButton) bindings[39]
            , (com.torrora.activecash.views.FontedButton) bindings[70]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.torrora.activecash.views.FontedCheckBox) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (com.torrora.activecash.views.FontedTextView) bindings[15]
            , (com.torrora.activecash.views.FontedEditText) bindings[23]
            , (com.torrora.activecash.views.FontedEditText) bindings[61]
            , (com.torrora.activecash.views.FontedTextView) bindings[66]
            , (com.torrora.activecash.views.FontedEditText) bindings[57]
            , (com.torrora.activecash.views.FontedTextView) bindings[19]
            , (com.torrora.activecash.views.FontedTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[18]
            , (com.torrora.activecash.views.FontedRadioButton) bindings[22]
            , (com.torrora.activecash.views.FontedRadioButton) bindings[21]
            , (com.torrora.activecash.views.FontedRadioButton) bindings[33]
            , (com.torrora.activecash.views.FontedRadioButton) bindings[30]
            , (com.torrora.activecash.views.FontedRadioButton) bindings[14]
            , (com.torrora.activecash.views.FontedRadioButton) bindings[32]
            , (com.torrora.activecash.views.FontedRadioButton) bindings[13]
            , (com.torrora.activecash.views.FontedRadioButton) bindings[31]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioGroup) bindings[29]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[27]
            , (android.widget.Space) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[60]
            , (com.google.android.material.textfield.TextInputLayout) bindings[65]
            , (com.google.android.material.textfield.TextInputLayout) bindings[56]
            , (com.torrora.activecash.views.FontedTextView) bindings[43]
            , (com.torrora.activecash.views.FontedTextView) bindings[46]
            , (com.torrora.activecash.views.FontedTextView) bindings[62]
            , (com.torrora.activecash.views.FontedTextView) bindings[59]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (com.torrora.activecash.views.FontedTextView) bindings[64]
            , (com.torrora.activecash.views.FontedTextView) bindings[35]
            , (com.torrora.activecash.views.FontedTextView) bindings[45]
            , (com.torrora.activecash.views.FontedTextView) bindings[38]
            , (com.torrora.activecash.views.FontedTextView) bindings[40]
            , (com.torrora.activecash.views.FontedTextView) bindings[47]
            , (com.torrora.activecash.views.FontedTextView) bindings[48]
            , (com.torrora.activecash.views.ExpandableTextView) bindings[49]
            , (com.torrora.activecash.views.FontedTextView) bindings[54]
            , (com.torrora.activecash.views.FontedTextView) bindings[53]
            , (com.torrora.activecash.views.ExpandableTextView) bindings[69]
            , (com.torrora.activecash.views.FontedTextView) bindings[28]
            , (com.torrora.activecash.views.FontedTextView) bindings[44]
            , (com.torrora.activecash.views.FontedTextView) bindings[6]
            , (com.torrora.activecash.views.FontedTextView) bindings[55]
            , (com.torrora.activecash.views.FontedTextView) bindings[58]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.cardView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 3 holds the included binding object, not a view.
        this.mboundView2 = (com.torrora.activecash.databinding.LayoutBankAccountDetailsBinding) bindings[3];
        // Makes this binding the parent of the include, so the child's rebind requests run inside
        // this binding's pass.
        setContainedBinding(this.mboundView2);
        // Associates this binding with root, so later lookups on that view find this instance.
        setRootTag(root);
        // Must stay after mboundView2 is assigned, because invalidateAll calls
        // mboundView2.invalidateAll() and would throw a NullPointerException if it ran earlier.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flags are written under this object's monitor, matching the read in
        // hasPendingBindings and the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the include dirty too, so a full invalidation refreshes its bank name and account
        // text as well.
        mboundView2.invalidateAll();
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can be dirty while this binding is clean, for example right after its
        // setModel, so both must be checked.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored; any id is reported as set and the value is not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the include, so both bindings use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so no change notification leads to a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no expressions to evaluate, so clearing the flags and running the include's
     * pending bindings makes up the whole pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings within this binding's pass, keeping the bank row in
        // step with the rest of the screen.
        executeBindingsOn(mboundView2);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
