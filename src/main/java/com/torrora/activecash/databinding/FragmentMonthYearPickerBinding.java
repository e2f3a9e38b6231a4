/*
 * Holds typed references to the month and year NumberPickers of fragment_month_year_picker. The
 * binding is produced by the inflate overloads, which build the tree from the layout, or by bind,
 * which wraps an existing tree. Calls without a component use DataBindingUtil's default, and the
 * deprecated forms let one be passed explicitly. The pickers are only exposed; their ranges,
 * values and listeners are set by the code that holds the binding.
 */
package com.torrora.activecash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrora.activecash.R;

@SuppressWarnings("unchecked")
public abstract class FragmentMonthYearPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  /**
   * Month comes before year in this signature. The subclass must keep that order, because both
   * parameters share one type and a swap would compile.
   */
  public FragmentMonthYearPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumberPicker pickerMonth, NumberPicker pickerYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @NonNull
  public static FragmentMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, keeping the caller's parent
    // and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed by fragment_month_year_picker, which selects the implementing binding
    // class.
    return ViewDataBinding.<FragmentMonthYearPickerBinding>inflateInternal(inflater, R.layout.fragment_month_year_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created with no parent and not attached.
    return ViewDataBinding.<FragmentMonthYearPickerBinding>inflateInternal(inflater, R.layout.fragment_month_year_picker, null, false, component);
  }

  public static FragmentMonthYearPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthYearPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting fails if view is the root of any other layout.
    return (FragmentMonthYearPickerBinding)bind(component, view, R.layout.fragment_month_year_picker);
  }
}
