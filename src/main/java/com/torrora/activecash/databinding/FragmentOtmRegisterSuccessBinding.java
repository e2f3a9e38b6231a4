/*
 * Holds typed, non-null references to the views with ids in the fragment_otm_register_success
 * layout, so screen code can fill labels and values through fields instead of repeated lookups. A
 * concrete subclass finds the views and passes them to the constructor, which sets each field
 * once; this class never searches the view tree itself. The static bind and inflate methods are
 * the entry points. The short overloads fill in the default binding component and fall through to
 * the deprecated overloads, which hand the layout id to ViewDataBinding and cast the result back
 * to this type.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

/**
 * Abstract, so the view lookups stay in the subclass. Callers hold this type and use only its
 * public final fields, and nothing here reassigns them after construction.
 */
public abstract class FragmentOtmRegisterSuccessBinding extends ViewDataBinding {
    /**
     * The only Button held here. Nothing in this class sets a listener, so any click handling has
     * to be attached by the screen code.
     */
    @NonNull
    public final Button btnDashboard;
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * Guidelines draw nothing. Changing one's offset or percent through ConstraintLayout moves
     * every view constrained to it.
     */
    @NonNull
    public final Guideline glEndMargin0;
    @NonNull
    public final Guideline glEndMargin1;
    @NonNull
    public final Guideline glStartMargin0;
    @NonNull
    public final Guideline glStartMargin1;
    /**
     * Typed as a ConstraintLayout, not an ImageView, despite the iv prefix, so image calls such as
     * setImageResource are not available on it.
     */
    @NonNull
    public final ConstraintLayout ivBg;
    @NonNull
    public final ImageView ivBgColor;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView titleTransactionStatus;
    @NonNull
    public final TextView tvAccType;
    @NonNull
    public final TextView tvAccTypeVal;
    @NonNull
    public final TextView tvBrief;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvCityVal;
    @NonNull
    public final TextView tvDebitType;
    @NonNull
    public final TextView tvDebitTypeVal;
    @NonNull
    public final TextView tvExpiry;
    @NonNull
    public final TextView tvExpiryVal;
    /**
     * Several fields are AppCompatTextView rather than plain TextView. Both share the TextView
     * API, so setText and setVisibility work the same on either.
     */
    @NonNull
    public final AppCompatTextView tvFolio;
    @NonNull
    public final AppCompatTextView tvFolioVal;
    @NonNull
    public final TextView tvFreqType;
    @NonNull
    public final TextView tvFreqTypeVal;
    @NonNull
    public final AppCompatTextView tvHash;
    @NonNull
    public final TextView tvIfsc;
    @NonNull
    public final TextView tvIfscVal;
    @NonNull
    public final AppCompatTextView tvInvestorName;
    @NonNull
    public final AppCompatTextView tvInvestorNameVal;
    @NonNull
    public final TextView tvIpAddress;
    @NonNull
    public final TextView tvIpAddressVal;
    @NonNull
    public final TextView tvOtmAmount;
    @NonNull
    public final TextView tvOtmAmountVal;
    @NonNull
    public final TextView tvOtmBank;
    @NonNull
    public final TextView tvOtmBankVal;
    @NonNull
    public final AppCompatTextView tvRupee1;
    @NonNull
    public final AppCompatTextView tvTotalAmount;
    @NonNull
    public final AppCompatTextView tvTotalPurchase;
    @NonNull
    public final TextView tvTransStatusVal;
    @NonNull
    public final TextView tvTransactionDate;
    @NonNull
    public final TextView tvTransactionDateVal;
    @NonNull
    public final TextView tvTransactionNo;
    @NonNull
    public final TextView tvTransactionNoVal;
    @NonNull
    public final TextView tvTransactionType;
    @NonNull
    public final TextView tvTransactionTypeVal;
    
    /**
     * Arguments arrive in alphabetical field order, not layout order, so a subclass must pass each
     * view in its matching slot. Swapping two TextViews would still compile but would show values
     * in the wrong places. o is the binding component and n the count of observed local fields,
     * and both go straight to ViewDataBinding.
     */
    public FragmentOtmRegisterSuccessBinding(final Object o, final View view, final int n, final Button btnDashboard, final ConstraintLayout clRoot, final Guideline glEndMargin0, final Guideline glEndMargin1, final Guideline glStartMargin0, final Guideline glStartMargin1, final ConstraintLayout ivBg, final ImageView ivBgColor, final ImageView ivStatus, final TextView titleTransactionStatus, final TextView tvAccType, final TextView tvAccTypeVal, final TextView tvBrief, final TextView tvCity, final TextView tvCityVal, final TextView tvDebitType, final TextView tvDebitTypeVal, final TextView tvExpiry, final TextView tvExpiryVal, final AppCompatTextView tvFolio, final AppCompatTextView tvFolioVal, final TextView tvFreqType, final TextView tvFreqTypeVal, final AppCompatTextView tvHash, final TextView tvIfsc, final TextView tvIfscVal, final AppCompatTextView tvInvestorName, final AppCompatTextView tvInvestorNameVal, final TextView tvIpAddress, final TextView tvIpAddressVal, final TextView tvOtmAmount, final TextView tvOtmAmountVal, final TextView tvOtmBank, final TextView tvOtmBankVal, final AppCompatTextView tvRupee1, final AppCompatTextView tvTotalAmount, final AppCompatTextView tvTotalPurchase, final TextView tvTransStatusVal, final TextView tvTransactionDate, final TextView tvTransactionDateVal, final TextView tvTransactionNo, final TextView tvTransactionNoVal, final TextView tvTransactionType, final TextView tvTransactionTypeVal) {
        super(o, view, n);
        this.btnDashboard = btnDashboard;
        this.clRoot = clRoot;
        this.glEndMargin0 = glEndMargin0;
        this.glEndMargin1 = glEndMargin1;
        this.glStartMargin0 = glStartMargin0;
        this.glStartMargin1 = glStartMargin1;
        this.ivBg = ivBg;
        this.ivBgColor = ivBgColor;
        this.ivStatus = ivStatus;
        this.titleTransactionStatus = titleTransactionStatus;
        this.tvAccType = tvAccType;
        this.tvAccTypeVal = tvAccTypeVal;
        this.tvBrief = tvBrief;
        this.tvCity = tvCity;
        this.tvCityVal = tvCityVal;
        this.tvDebitType = tvDebitType;
        this.tvDebitTypeVal = tvDebitTypeVal;
        this.tvExpiry = tvExpiry;
        this.tvExpiryVal = tvExpiryVal;
        this.tvFolio = tvFolio;
        this.tvFolioVal = tvFolioVal;
        this.tvFreqType = tvFreqType;
        this.tvFreqTypeVal = tvFreqTypeVal;
        this.tvHash = tvHash;
        this.tvIfsc = tvIfsc;
        this.tvIfscVal = tvIfscVal;
        this.tvInvestorName = tvInvestorName;
        this.tvInvestorNameVal = tvInvestorNameVal;
        this.tvIpAddress = tvIpAddress;
        this.tvIpAddressVal = tvIpAddressVal;
        this.tvOtmAmount = tvOtmAmount;
        this.tvOtmAmountVal = tvOtmAmountVal;
        this.tvOtmBank = tvOtmBank;
        this.tvOtmBankVal = tvOtmBankVal;
        this.tvRupee1 = tvRupee1;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalPurchase = tvTotalPurchase;
        this.tvTransStatusVal = tvTransStatusVal;
        this.tvTransactionDate = tvTransactionDate;
        this.tvTransactionDateVal = tvTransactionDateVal;
        this.tvTransactionNo = tvTransactionNo;
        this.tvTransactionNoVal = tvTransactionNoVal;
        this.tvTransactionType = tvTransactionType;
        this.tvTransactionTypeVal = tvTransactionTypeVal;
    }
    
    /**
     * Wraps a view already inflated from this layout, such as one from a fragment's onCreateView.
     * It uses the default component set through DataBindingUtil, which is null when none was set.
     */
    public static FragmentOtmRegisterSuccessBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentOtmRegisterSuccessBinding bind(@NonNull final View view, @Nullable final Object o) {
        // The cast assumes the binding returned for this layout id is of this type, so the view
        // must be the root of fragment_otm_register_success.
        return (FragmentOtmRegisterSuccessBinding)ViewDataBinding.bind(o, view, R.layout.fragment_otm_register_success);
    }
    
    /**
     * Inflates with no parent and without attaching, so the root's layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static FragmentOtmRegisterSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * With b true, the new root is added to viewGroup at once. A fragment's onCreateView should
     * pass false, because the fragment framework attaches the returned view itself.
     */
    @NonNull
    public static FragmentOtmRegisterSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentOtmRegisterSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // inflateInternal inflates the layout by id and returns its binding. The component o is
        // forwarded so binding adapters that need an instance can reach it.
        return (FragmentOtmRegisterSuccessBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_otm_register_success, viewGroup, b, o);
    }
    
    @Deprecated
    @NonNull
    public static FragmentOtmRegisterSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // Same as the four-argument form with a null parent and b false.
        return (FragmentOtmRegisterSuccessBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_otm_register_success, null, false, o);
    }
}
