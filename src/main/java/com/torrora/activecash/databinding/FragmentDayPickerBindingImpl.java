/*
 * Binds the LinearLayout root and its one NumberPicker of fragment_day_picker. The constructor
 * calls mapBindings with a two-slot array: slot 0 for the root and slot 1 for pickerDay, as
 * sViewsWithIds directs. It passes the picker to the parent. With no variables in the layout, the
 * rebind cycle is just mDirtyFlags: invalidateAll sets it and requests a pass, executeBindings
 * clears it, and hasPendingBindings tests it, each inside a block synchronized on this binding.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

public class FragmentDayPickerBindingImpl extends FragmentDayPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // pickerDay takes slot 1 after the root's slot 0, giving the array size 2 used below.
        sViewsWithIds.put(R.id.pickerDay, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDayPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDayPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.NumberPicker) bindings[1]
            );
        // The root cast is to LinearLayout here, unlike the ConstraintLayout roots of the dialog
        // bindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass right after the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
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
        // Any id is reported as set, although nothing is stored, since the layout declares no
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always answers that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, resetting the flag completes the pass and leaves pickerDay
            // untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
