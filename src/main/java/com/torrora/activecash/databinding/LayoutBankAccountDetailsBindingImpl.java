/*
 * Concrete binding for the bank account row: mapBindings fills eight slots, slots 0 to 2 for the
 * container and the two text views, and 3 to 7 by id. setModel stores a CommonBank and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits, then, if
 * either is set, reads the bank name and account number and passes them to the bankName and
 * lastFour adapters. A null model sends null to both adapters.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrora.activecash.R;

public class LayoutBankAccountDetailsBindingImpl extends LayoutBankAccountDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0, 1 and 2 are absent from this map; they are the three views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bank, 3);
        sViewsWithIds.put(R.id.verticalBarrier, 4);
        sViewsWithIds.put(R.id.iv_expand, 5);
        sViewsWithIds.put(R.id.radioButton, 6);
        sViewsWithIds.put(R.id.iv_hidden_line, 7);
    }

    public LayoutBankAccountDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutBankAccountDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (com.torrora.activecash.views.FontedTextView) bindings[2]
            , (com.torrora.activecash.views.FontedTextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            );
        this.clBankSelection.setTag(null);
        this.tvAccountNumberEnd.setTag(null);
        this.tvBankName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs both adapters even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the model
        if (1 == variableId) {
            setModel((com.torrora.activecash.ui.bankSelection.CommonBank) variable);
        }
        else {
            // Other ids return false, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torrora.activecash.ui.bankSelection.CommonBank Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR rather than plain assignment keeps a pending 0x2 from invalidateAll; for example
            // 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners that id 1, the model, changed.
        notifyPropertyChanged(1);
        // With a parent set through setContainedBinding, this request runs in the parent's pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setModel racing with this pass either
        // lands in the snapshot or leaves fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrora.activecash.ui.bankSelection.CommonBank model = mModel;
        java.lang.String modelBankName = null;
        java.lang.String modelBankAccountNo = null;

        // Mask 0x3 covers both a model change and a full invalidation; for example, after
        // construction and one setModel the snapshot is 0x3, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null.
                if (model != null) {
                    // read model.bankName
                    modelBankName = model.getBankName();
                    // read model.bankAccountNo
                    modelBankAccountNo = model.getBankAccountNo();
                }
        }
        // Uses the same mask as the block above, so the values read there are always pushed to the
        // views in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters are called even when the model is null, receiving null strings in that
            // case.
            com.torrora.activecash.ui.bankSelection.BuildingUtilKt.lastFour(this.tvAccountNumberEnd, modelBankAccountNo);
            com.torrora.activecash.ui.bankSelection.BuildingUtilKt.bankName(this.tvBankName, modelBankName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
