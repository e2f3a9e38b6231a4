/*
 * Wires the month and year pickers of fragment_month_year_picker and tracks a single
 * pending-rebind flag. mapBindings fills a three-slot array: slot 0 for the LinearLayout root,
 * then one slot per id in sViewsWithIds. The constructor passes both pickers to the parent. The
 * layout has no variables, so invalidateAll, executeBindings and hasPendingBindings only set,
 * clear and read mDirtyFlags while holding the lock on this object.
 */
package com.torrora.activecash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

public class FragmentMonthYearPickerBindingImpl extends FragmentMonthYearPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Year gets slot 1 and month slot 2, the reverse of the parent's parameter order.
        sViewsWithIds.put(R.id.pickerYear, 1);
        sViewsWithIds.put(R.id.pickerMonth, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMonthYearPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMonthYearPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because of that reversal, bindings[2] is passed first as pickerMonth and bindings[1]
        // second as pickerYear. Swapping them would silently exchange the two pickers.
        super(bindingComponent, root, 0
            , (android.widget.NumberPicker) bindings[2]
            , (android.widget.NumberPicker) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1, whatever it held, under the same lock hasPendingBindings
                // uses.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, with no variable to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no rebind is triggered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; neither picker is written during the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
