/*
 * Holds typed references to the views with ids in the fragment_otm_registration layout. Most are
 * TextInputLayout containers, auto-complete text views and text labels, plus a button, an image
 * button and one edit field. Screen code reads the user's entries and sets hints or errors through
 * these fields; nothing here validates or reads input. A subclass finds the views and the
 * constructor assigns each field once. The static bind and inflate overloads supply the default
 * binding component before handing the layout id to ViewDataBinding and casting the result.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;
import com.torrora.activecash.views.FontedButton;
import com.torrora.activecash.views.FontedEditText;
import com.torrora.activecash.views.FontedTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so the view lookups stay in a subclass. The fields are public final, and callers use
 * them directly without getters.
 */
public abstract class FragmentOtmRegistrationBinding extends ViewDataBinding
{
    @NonNull
    public final FontedButton btnRegisterOtm;
    @NonNull
    public final FontedEditText etAmount;
    @NonNull
    public final Guideline glEnd;
    @NonNull
    public final Guideline glStart;
    /**
     * An ImageButton. Nothing in this class links it to llLayout or to any other view.
     */
    @NonNull
    public final ImageButton ibExpand;
    @NonNull
    public final LinearLayout llLayout;
    /**
     * TextInputLayout fields can show a hint or error for the input inside them through setHint
     * and setError. Eight such containers are held: account type, amount, bank account, branch
     * city, debit type, frequency type, IFSC and mandate expiry date.
     */
    @NonNull
    public final TextInputLayout tilAccType;
    @NonNull
    public final TextInputLayout tilAmount;
    @NonNull
    public final TextInputLayout tilBankAcc;
    @NonNull
    public final TextInputLayout tilBranchCity;
    @NonNull
    public final TextInputLayout tilDebitType;
    @NonNull
    public final TextInputLayout tilFreqType;
    @NonNull
    public final TextInputLayout tilIfsc;
    @NonNull
    public final TextInputLayout tilMandateExpiryDate;
    @NonNull
    public final FontedTextView tvAccType;
    /**
     * Seven fields use AppCompatAutoCompleteTextView, despite the tv prefix. They are editable,
     * take their choices through setAdapter, and getText returns the typed or chosen entry.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView tvAccTypeVal;
    @NonNull
    public final FontedTextView tvAmount;
    @NonNull
    public final FontedTextView tvAmountLimit;
    @NonNull
    public final AppCompatAutoCompleteTextView tvBankAcc;
    @NonNull
    public final FontedTextView tvBranchCity;
    @NonNull
    public final AppCompatAutoCompleteTextView tvBranchCityVal;
    @NonNull
    public final FontedTextView tvBrief;
    @NonNull
    public final FontedTextView tvDebitType;
    @NonNull
    public final AppCompatAutoCompleteTextView tvDebitTypeVal;
    @NonNull
    public final FontedTextView tvFreqType;
    @NonNull
    public final AppCompatAutoCompleteTextView tvFreqTypeVal;
    @NonNull
    public final FontedTextView tvIfscTitle;
    @NonNull
    public final AppCompatAutoCompleteTextView tvIfscVal;
    @NonNull
    public final FontedTextView tvInfo;
    @NonNull
    public final FontedTextView tvMandateExpiryDate;
    @NonNull
    public final AppCompatAutoCompleteTextView tvMandateExpiryDateVal;
    @NonNull
    public final FontedTextView tvSelectBank;
    @NonNull
    public final FontedTextView tvSelectedFolio;
    
    /**
     * Arguments are in alphabetical field order, not screen order. A subclass that put two
     * same-typed views in swapped slots would compile but bind the wrong view. o and n go
     * unchanged to ViewDataBinding as the binding component and the count of observed fields.
     */
    public FragmentOtmRegistrationBinding(final Object o, final View view, final int n, final FontedButton btnRegisterOtm, final FontedEditText etAmount, final Guideline glEnd, final Guideline glStart, final ImageButton ibExpand, final LinearLayout llLayout, final TextInputLayout tilAccType, final TextInputLayout tilAmount, final TextInputLayout tilBankAcc, final TextInputLayout tilBranchCity, final TextInputLayout tilDebitType, final TextInputLayout tilFreqType, final TextInputLayout tilIfsc, final TextInputLayout tilMandateExpiryDate, final FontedTextView tvAccType, final AppCompatAutoCompleteTextView tvAccTypeVal, final FontedTextView tvAmount, final FontedTextView tvAmountLimit, final AppCompatAutoCompleteTextView tvBankAcc, final FontedTextView tvBranchCity, final AppCompatAutoCompleteTextView tvBranchCityVal, final FontedTextView tvBrief, final FontedTextView tvDebitType, final AppCompatAutoCompleteTextView tvDebitTypeVal, final FontedTextView tvFreqType, final AppCompatAutoCompleteTextView tvFreqTypeVal, final FontedTextView tvIfscTitle, final AppCompatAutoCompleteTextView tvIfscVal, final FontedTextView tvInfo, final FontedTextView tvMandateExpiryDate, final AppCompatAutoCompleteTextView tvMandateExpiryDateVal, final FontedTextView tvSelectBank, final FontedTextView tvSelectedFolio) {
        super(o, view, n);
        this.btnRegisterOtm = btnRegisterOtm;
        this.etAmount = etAmount;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.ibExpand = ibExpand;
        this.llLayout = llLayout;
        this.tilAccType = tilAccType;
        this.tilAmount = tilAmount;
        this.tilBankAcc = tilBankAcc;
        this.tilBranchCity = tilBranchCity;
        this.tilDebitType = tilDebitType;
        this.tilFreqType = tilFreqType;
        this.tilIfsc = tilIfsc;
        this.tilMandateExpiryDate = tilMandateExpiryDate;
        this.tvAccType = tvAccType;
        this.tvAccTypeVal = tvAccTypeVal;
        this.tvAmount = tvAmount;
        this.tvAmountLimit = tvAmountLimit;
        this.tvBankAcc = tvBankAcc;
        this.tvBranchCity = tvBranchCity;
        this.tvBranchCityVal = tvBranchCityVal;
        this.tvBrief = tvBrief;
        this.tvDebitType = tvDebitType;
        this.tvDebitTypeVal = tvDebitTypeVal;
        this.tvFreqType = tvFreqType;
        this.tvFreqTypeVal = tvFreqTypeVal;
        this.tvIfscTitle = tvIfscTitle;
        this.tvIfscVal = tvIfscVal;
        this.tvInfo = tvInfo;
        this.tvMandateExpiryDate = tvMandateExpiryDate;
        this.tvMandateExpiryDateVal = tvMandateExpiryDateVal;
        this.tvSelectBank = tvSelectBank;
        this.tvSelectedFolio = tvSelectedFolio;
    }
    
    /**
     * For a view already inflated from fragment_otm_registration. The default component comes from
     * DataBindingUtil and is null when none was set.
     */
    public static FragmentOtmRegistrationBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentOtmRegistrationBinding bind(@NonNull final View view, @Nullable final Object o) {
        // Casts the binding that ViewDataBinding returns for this layout id, so the view must be
        // the root of this layout for the cast to hold.
        return (FragmentOtmRegistrationBinding)ViewDataBinding.bind(o, view, R.layout.fragment_otm_registration);
    }
    
    /**
     * No parent and no attaching, so the root's layout parameters are not resolved against a
     * container.
     */
    @NonNull
    public static FragmentOtmRegistrationBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * When b is true, the root is attached to viewGroup at once. A fragment's onCreateView should
     * pass false, because the framework adds the returned view itself.
     */
    @NonNull
    public static FragmentOtmRegistrationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentOtmRegistrationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // inflateInternal inflates by layout id and returns the binding. o is forwarded as the
        // binding component for adapters that need an instance.
        return (FragmentOtmRegistrationBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_otm_registration, viewGroup, b, o);
    }
    
    @Deprecated
    @NonNull
    public static FragmentOtmRegistrationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // Same as the four-argument form with a null parent and b false.
        return (FragmentOtmRegistrationBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_otm_registration, null, false, o);
    }
}
