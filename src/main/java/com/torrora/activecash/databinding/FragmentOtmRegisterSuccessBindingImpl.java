/*
 * Concrete binding for the fragment_otm_register_success layout: it collects the layout's views
 * into an array and passes them to the abstract parent's fields. The static table gives each view
 * id a slot number, mapBindings walks the view tree once to fill those slots, and the private
 * constructor picks a slot by index for each parent argument. Nothing here writes to a view. The
 * dirty-flag bookkeeping only records whether a pass is pending, and executeBindings just clears
 * it.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

public class FragmentOtmRegisterSuccessBindingImpl extends FragmentOtmRegisterSuccessBinding
{
    /**
     * Null, so mapBindings builds no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the table's numbers start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, where any nonzero value means a pass is due. It is read and written
     * only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;
    /**
     * The root NestedScrollView, taken from slot 0. It has no entry in the id table because
     * mapBindings receives it as the root view.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    
    static {
        sIncludes = null;
        // The numbers put here fix each view's slot. Changing one requires moving the matching
        // array index in the private constructor, or the wrong view will be cast and bound.
        sViewsWithIds = new SparseIntArray();
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.cl_root, 1);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.gl_start_margin0, 2);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.gl_end_margin0, 3);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.iv_bg_color, 4);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.iv_status, 5);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_brief, 6);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.iv_bg, 7);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.gl_start_margin1, 8);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.gl_end_margin1, 9);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_total_purchase, 10);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_rupee_1, 11);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_total_amount, 12);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_folio, 13);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_hash, 14);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_folio_val, 15);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_investor_name, 16);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_investor_name_val, 17);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_transaction_no, 18);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_transaction_date, 19);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_transaction_no_val, 20);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_transaction_date_val, 21);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_transaction_type, 22);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.title_transaction_status, 23);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_transaction_type_val, 24);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_trans_status_val, 25);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_otm_bank, 26);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_ifsc, 27);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_otm_bank_val, 28);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_ifsc_val, 29);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_city, 30);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_acc_type, 31);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_city_val, 32);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_acc_type_val, 33);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_otm_amount, 34);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_expiry, 35);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_otm_amount_val, 36);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_expiry_val, 37);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_freq_type, 38);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_debit_type, 39);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_freq_type_val, 40);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_debit_type_val, 41);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_ip_address, 42);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.tv_ip_address_val, 43);
        FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds.put(R.id.btn_dashboard, 44);
    }
    
    public FragmentOtmRegisterSuccessBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 45 is the array size: slot 0 for the root plus slots 1 to 44 from the table. A slot
        // number of 45 or more would fall outside this array, so this size must grow whenever the
        // table does.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 45, FragmentOtmRegisterSuccessBindingImpl.sIncludes, FragmentOtmRegisterSuccessBindingImpl.sViewsWithIds));
    }
    
    private FragmentOtmRegisterSuccessBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Each parent argument reads the slot its id was given in the table. For example,
        // btnDashboard takes array[44] because btn_dashboard maps to 44, and glEndMargin0 takes
        // array[3] from gl_end_margin0. The 0 tells the parent that there are no observed fields.
        super(dataBindingComponent, view, 0, (Button)array[44], (ConstraintLayout)array[1], (Guideline)array[3], (Guideline)array[9], (Guideline)array[2], (Guideline)array[8], (ConstraintLayout)array[7], (ImageView)array[4], (ImageView)array[5], (TextView)array[23], (TextView)array[31], (TextView)array[33], (TextView)array[6], (TextView)array[30], (TextView)array[32], (TextView)array[39], (TextView)array[41], (TextView)array[35], (TextView)array[37], (AppCompatTextView)array[13], (AppCompatTextView)array[15], (TextView)array[38], (TextView)array[40], (AppCompatTextView)array[14], (TextView)array[27], (TextView)array[29], (AppCompatTextView)array[16], (AppCompatTextView)array[17], (TextView)array[42], (TextView)array[43], (TextView)array[34], (TextView)array[36], (TextView)array[26], (TextView)array[28], (AppCompatTextView)array[11], (AppCompatTextView)array[12], (AppCompatTextView)array[10], (TextView)array[25], (TextView)array[19], (TextView)array[21], (TextView)array[18], (TextView)array[20], (TextView)array[22], (TextView)array[24]);
        // All bits set, so the binding counts as pending from the start until invalidateAll
        // narrows it to 1.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (NestedScrollView)array[0]).setTag(null);
        this.setRootTag(view);
        // Schedules the first pass. That pass changes no view but clears the flags.
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
