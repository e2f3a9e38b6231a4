/*
 * Concrete binding for activity_fund_details. A static table gives each view id a slot. The public
 * constructor has mapBindings walk the inflated tree into a 54-slot array, and the private
 * constructor casts each slot into the matching field of ActivityFundDetailsBinding. The layout
 * has no variables or expressions, so the only bind-time state is mDirtyFlags: invalidateAll sets
 * it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is nonzero.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

public class ActivityFundDetailsBindingImpl extends ActivityFundDetailsBinding {

    /**
     * Null: no included layouts are registered for mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the bindings array; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1L, with every bit set, so a new binding counts as pending even before
     * invalidateAll narrows the value to 0x1L.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 53 are unique and contiguous. Adding a view id means a new slot, a larger
        // array size in the public constructor, and a matching argument in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.nsvRoot, 3);
        sViewsWithIds.put(R.id.clRoot, 4);
        sViewsWithIds.put(R.id.glRootStart, 5);
        sViewsWithIds.put(R.id.glRootEnd, 6);
        sViewsWithIds.put(R.id.clFolio, 7);
        sViewsWithIds.put(R.id.tvFolio, 8);
        sViewsWithIds.put(R.id.tvHash, 9);
        sViewsWithIds.put(R.id.tvFolioVal, 10);
        sViewsWithIds.put(R.id.tvDesc, 11);
        sViewsWithIds.put(R.id.clChangeFolio, 12);
        sViewsWithIds.put(R.id.tvChangeFolio, 13);
        sViewsWithIds.put(R.id.ivChangeFolio, 14);
        sViewsWithIds.put(R.id.tvSip, 15);
        sViewsWithIds.put(R.id.tvSwp, 16);
        sViewsWithIds.put(R.id.brSipSwp, 17);
        sViewsWithIds.put(R.id.clActive, 18);
        sViewsWithIds.put(R.id.tvFundActionType, 19);
        sViewsWithIds.put(R.id.ibDown, 20);
        sViewsWithIds.put(R.id.constraintLayout, 21);
        sViewsWithIds.put(R.id.ibMenu, 22);
        sViewsWithIds.put(R.id.tvFundName, 23);
        sViewsWithIds.put(R.id.tvFolio2, 24);
        sViewsWithIds.put(R.id.tvHash2, 25);
        sViewsWithIds.put(R.id.tvFolioVal2, 26);
        sViewsWithIds.put(R.id.tvPipe, 27);
        sViewsWithIds.put(R.id.tvSipSwp, 28);
        sViewsWithIds.put(R.id.tvSystematicType, 29);
        sViewsWithIds.put(R.id.tvSipAmount, 30);
        sViewsWithIds.put(R.id.tvRupee, 31);
        sViewsWithIds.put(R.id.tvAmountVal, 32);
        sViewsWithIds.put(R.id.tvSysTypeVal, 33);
        sViewsWithIds.put(R.id.tvFreq, 34);
        sViewsWithIds.put(R.id.tvSipStartDate, 35);
        sViewsWithIds.put(R.id.tvFreqVal, 36);
        sViewsWithIds.put(R.id.tvSipStartDateVal, 37);
        sViewsWithIds.put(R.id.tvStatus, 38);
        sViewsWithIds.put(R.id.tvStatusVal, 39);
        sViewsWithIds.put(R.id.clViewDetails, 40);
        sViewsWithIds.put(R.id.tvViewDetails, 41);
        sViewsWithIds.put(R.id.ivViewDetails, 42);
        sViewsWithIds.put(R.id.clDetails, 43);
        sViewsWithIds.put(R.id.tvAdvisorDetails, 44);
        sViewsWithIds.put(R.id.tvArn, 45);
        sViewsWithIds.put(R.id.tvArnVal, 46);
        sViewsWithIds.put(R.id.tvPipeAD, 47);
        sViewsWithIds.put(R.id.tvSomeVal, 48);
        sViewsWithIds.put(R.id.tvSipSwpType, 49);
        sViewsWithIds.put(R.id.tvBankDetails, 50);
        sViewsWithIds.put(R.id.tvBankName, 51);
        sViewsWithIds.put(R.id.tvPipeAD2, 52);
        sViewsWithIds.put(R.id.tvBankAccountNo, 53);
    }


    public ActivityFundDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the array length: slot 0 for the root plus the 53 ids above. mapBindings fills
        // each slot with the view whose id matches; for example, R.id.tvBankAccountNo goes to
        // bindings[53].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private ActivityFundDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order; for example, the
        // last argument, tvViewDetails, is bindings[41]. The 0 is the local field count, since no
        // observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (androidx.constraintlayout.widget.Barrier) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageButton) bindings[20]
                , (android.widget.ImageButton) bindings[22]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[42]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.torrora.activecash.views.FontedTextView) bindings[44]
                , (com.torrora.activecash.views.FontedTextView) bindings[32]
                , (com.torrora.activecash.views.FontedTextView) bindings[45]
                , (com.torrora.activecash.views.FontedTextView) bindings[46]
                , (com.torrora.activecash.views.FontedTextView) bindings[53]
                , (com.torrora.activecash.views.FontedTextView) bindings[50]
                , (com.torrora.activecash.views.FontedTextView) bindings[51]
                , (com.torrora.activecash.views.FontedTextView) bindings[13]
                , (com.torrora.activecash.views.FontedTextView) bindings[11]
                , (com.torrora.activecash.views.FontedTextView) bindings[8]
                , (com.torrora.activecash.views.FontedTextView) bindings[24]
                , (com.torrora.activecash.views.FontedTextView) bindings[10]
                , (com.torrora.activecash.views.FontedTextView) bindings[26]
                , (com.torrora.activecash.views.FontedTextView) bindings[34]
                , (com.torrora.activecash.views.FontedTextView) bindings[36]
                , (com.torrora.activecash.views.FontedTextView) bindings[19]
                , (com.torrora.activecash.views.FontedTextView) bindings[23]
                , (com.torrora.activecash.views.FontedTextView) bindings[9]
                , (com.torrora.activecash.views.FontedTextView) bindings[25]
                , (com.torrora.activecash.views.FontedTextView) bindings[27]
                , (com.torrora.activecash.views.FontedTextView) bindings[47]
                , (com.torrora.activecash.views.FontedTextView) bindings[52]
                , (com.torrora.activecash.views.FontedTextView) bindings[31]
                , (com.torrora.activecash.views.FontedTextView) bindings[15]
                , (com.torrora.activecash.views.FontedTextView) bindings[30]
                , (com.torrora.activecash.views.FontedTextView) bindings[35]
                , (com.torrora.activecash.views.FontedTextView) bindings[37]
                , (com.torrora.activecash.views.FontedTextView) bindings[28]
                , (com.torrora.activecash.views.FontedTextView) bindings[49]
                , (com.torrora.activecash.views.FontedTextView) bindings[48]
                , (com.torrora.activecash.views.FontedTextView) bindings[38]
                , (com.torrora.activecash.views.FontedTextView) bindings[39]
                , (com.torrora.activecash.views.FontedTextView) bindings[16]
                , (com.torrora.activecash.views.FontedTextView) bindings[33]
                , (com.torrora.activecash.views.FontedTextView) bindings[29]
                , (com.torrora.activecash.views.FontedTextView) bindings[41]
        );
        // Resets the root view's tag once mapBindings has read the views.
        this.llRoot.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so invalidateAll,
        // hasPendingBindings and executeBindings see a consistent value across threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1L, counts as pending.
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
