/*
 * Builds the typed view binding for a review screen whose root is a LinearLayoutCompat. The public
 * constructor has mapBindings collect 37 views by resource id into a 38-slot array, and the
 * private constructor casts each slot and hands it to the base class. The layout has no variables,
 * so the only moving part is mDirtyFlags. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under the instance lock.
 */
package com.torrora.activecash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrora.activecash.R;

/**
 * Holds no state of its own beyond the dirty flag; every view reference lives in the base class
 * fields set through super.
 */
public class ActivityReviewCancelAndPauseBindingImpl extends ActivityReviewCancelAndPauseBinding {

    /**
     * Null because this layout pulls in no nested bound layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array; slots run 1 to 37 with no
        // gaps, leaving slot 0 for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the toolbar view is stored at bindings[1] and later cast to Toolbar in the
        // private constructor.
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
        sViewsWithIds.put(R.id.tvFundName, 12);
        sViewsWithIds.put(R.id.constraintLayout, 13);
        sViewsWithIds.put(R.id.tvSystematicType, 14);
        sViewsWithIds.put(R.id.tvSipAmount, 15);
        sViewsWithIds.put(R.id.tvSysTypeVal, 16);
        sViewsWithIds.put(R.id.tvRupee, 17);
        sViewsWithIds.put(R.id.tvAmountVal, 18);
        sViewsWithIds.put(R.id.tvFreq, 19);
        sViewsWithIds.put(R.id.tvSipStartDate, 20);
        sViewsWithIds.put(R.id.tvFreqVal, 21);
        sViewsWithIds.put(R.id.tvSipStartDateVal, 22);
        sViewsWithIds.put(R.id.tvSipEndDate, 23);
        sViewsWithIds.put(R.id.tvAdvisorDetails, 24);
        sViewsWithIds.put(R.id.tvSipEndDateVal, 25);
        sViewsWithIds.put(R.id.tvArn, 26);
        sViewsWithIds.put(R.id.tvArnVal, 27);
        sViewsWithIds.put(R.id.tvPipeAD, 28);
        sViewsWithIds.put(R.id.tvSomeVal, 29);
        sViewsWithIds.put(R.id.tvCancellationEffectiveFrom, 30);
        sViewsWithIds.put(R.id.clChangeFolio, 31);
        sViewsWithIds.put(R.id.tvDate, 32);
        sViewsWithIds.put(R.id.ivDate, 33);
        sViewsWithIds.put(R.id.tvInfo, 34);
        sViewsWithIds.put(R.id.tvNotice, 35);
        sViewsWithIds.put(R.id.btnBack, 36);
        sViewsWithIds.put(R.id.btnConfirm, 37);
    }

    /**
     * The 38 passed to mapBindings is the array length and must exceed the highest slot, 37, or
     * storing btnConfirm would fall outside the array.
     */
    public ActivityReviewCancelAndPauseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; the 0 given to super says no observable fields are tracked.
     */
    private ActivityReviewCancelAndPauseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional in the base constructor's order, not slot order, so bindings[2]
        // for back comes first; reordering or mistyping a cast throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.torrora.activecash.views.FontedButton) bindings[36]
            , (com.torrora.activecash.views.FontedButton) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.torrora.activecash.views.FontedTextView) bindings[24]
            , (com.torrora.activecash.views.FontedTextView) bindings[18]
            , (com.torrora.activecash.views.FontedTextView) bindings[26]
            , (com.torrora.activecash.views.FontedTextView) bindings[27]
            , (com.torrora.activecash.views.FontedTextView) bindings[30]
            , (com.torrora.activecash.views.FontedTextView) bindings[32]
            , (com.torrora.activecash.views.FontedTextView) bindings[11]
            , (com.torrora.activecash.views.FontedTextView) bindings[8]
            , (com.torrora.activecash.views.FontedTextView) bindings[10]
            , (com.torrora.activecash.views.FontedTextView) bindings[19]
            , (com.torrora.activecash.views.FontedTextView) bindings[21]
            , (com.torrora.activecash.views.FontedTextView) bindings[12]
            , (com.torrora.activecash.views.FontedTextView) bindings[9]
            , (com.torrora.activecash.views.FontedTextView) bindings[34]
            , (com.torrora.activecash.views.FontedTextView) bindings[35]
            , (com.torrora.activecash.views.FontedTextView) bindings[28]
            , (com.torrora.activecash.views.FontedTextView) bindings[17]
            , (com.torrora.activecash.views.FontedTextView) bindings[15]
            , (com.torrora.activecash.views.FontedTextView) bindings[23]
            , (com.torrora.activecash.views.FontedTextView) bindings[25]
            , (com.torrora.activecash.views.FontedTextView) bindings[20]
            , (com.torrora.activecash.views.FontedTextView) bindings[22]
            , (com.torrora.activecash.views.FontedTextView) bindings[29]
            , (com.torrora.activecash.views.FontedTextView) bindings[16]
            , (com.torrora.activecash.views.FontedTextView) bindings[14]
            );
        // Clears the tag on the root layout now that its views have been collected.
        this.llRoot.setTag(null);
        // Records this binding on root so code holding only the view can get this binding back.
        setRootTag(root);
        // Runs last so the first rebind it requests sees every field already assigned.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, since bit 0 alone means rebind everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction mDirtyFlags is 1, so hasPendingBindings returns true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * The layout declares no variables, so every id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to apply, executing bindings only resets the flag; it locks the same
     * monitor as invalidateAll so a concurrent invalidate is not lost half-way.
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
