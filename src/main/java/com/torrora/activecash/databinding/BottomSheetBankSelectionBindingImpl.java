/*
 * Binds the bank-selection sheet to its BankSelectionViewModel: it maps the views, feeds the value
 * of the model's commonBankList LiveData into rvBanks, and routes btnDashboard clicks to
 * model.proceed(). Three dirty bits record what changed: 0x1 for the list LiveData, 0x2 for the
 * model and 0x4 for the one-time listener setup. setModel, the LiveData observer through
 * onFieldChange, and invalidateAll set these bits, and executeBindings reads and clears them under
 * the object's lock. updateLiveDataRegistration keeps the observer on whichever LiveData the
 * current model returns.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;

public class BottomSheetBankSelectionBindingImpl extends BottomSheetBankSelectionBinding implements com.torrora.activecash.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 3 to 6 are found by id. Slots 0 to 2 (clRoot, rvBanks, btnDashboard) are
        // found by mapBindings through their view tags, which the constructor clears afterwards.
        // The 7 passed to mapBindings is the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_start_margin0, 3);
        sViewsWithIds.put(R.id.gl_end_margin0, 4);
        sViewsWithIds.put(R.id.tv_select_bank, 5);
        sViewsWithIds.put(R.id.iv_line, 6);
    }
    /**
     * A single listener, created once in the constructor with this binding as its Listener and id
     * 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BottomSheetBankSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetBankSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for observing model.commonBankList.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The tags on these three views are cleared after mapping; setRootTag then stores this
        // binding on root.
        this.btnDashboard.setTag(null);
        this.clRoot.setTag(null);
        this.rvBanks.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrora.activecash.generated.callback.OnClickListener(this, 1);
        // Sets only 0x4, but executeBindings' 0x7 mask includes it, so the first pass both
        // registers the list and sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops the all-ones initial value.
                mDirtyFlags = 0x4L;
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
        // Id 1 is the model variable; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // variable id 1: model
        if (1 == variableId) {
            setModel((com.torrora.activecash.ui.bankSelection.BankSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torrora.activecash.ui.bankSelection.BankSelectionViewModel Model) {
        // The field is written before the lock is taken. Bit 0x2 then makes the next
        // executeBindings re-read the new model's LiveData.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 1 matches the model id used in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCommonBankList((androidx.lifecycle.LiveData<java.util.List<com.torrora.activecash.ui.bankSelection.CommonBank>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCommonBankList(androidx.lifecycle.LiveData<java.util.List<com.torrora.activecash.ui.bankSelection.CommonBank>> ModelCommonBankList, int fieldId) {
        // field id 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives mid-pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Model and list are read outside the lock from the current fields; a null model leaves
        // both the LiveData and its value null.
        com.torrora.activecash.ui.bankSelection.BankSelectionViewModel model = mModel;
        androidx.lifecycle.LiveData<java.util.List<com.torrora.activecash.ui.bankSelection.CommonBank>> modelCommonBankList = null;
        java.util.List<com.torrora.activecash.ui.bankSelection.CommonBank> modelCommonBankListGetValue = null;

        // 0x7 covers list, model or full refresh. For example, after setModel alone dirtyFlags is
        // 0x2, so this block runs but the 0x4 listener block does not.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.commonBankList
                    modelCommonBankList = model.getCommonBankList();
                }
                // Replaces the observer on local field 0 with the current LiveData, or drops it
                // when null, so changes to a previous model's list no longer set 0x1.
                updateLiveDataRegistration(0, modelCommonBankList);


                if (modelCommonBankList != null) {
                    // read model.commonBankList.getValue()
                    modelCommonBankListGetValue = modelCommonBankList.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when 0x4 is set, that is after invalidateAll, so model or list changes do
            // not reattach the listener.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDashboard, mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit; bankList receives null whenever the model, its LiveData or
            // the LiveData's value is null.
            com.torrora.activecash.ui.bankSelection.BuildingUtilKt.bankList(this.rvBanks, modelCommonBankListGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean model_java_lang_Object__null = false;
        // model
        com.torrora.activecash.ui.bankSelection.BankSelectionViewModel model = mModel;



        // The model is read at click time, so a click before setModel, or after setting null, does
        // nothing. sourceId is not checked because mCallback1 is the only callback.
        model_java_lang_Object__null = (model) != (null);
        if (model_java_lang_Object__null) {


            model.proceed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.commonBankList
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
