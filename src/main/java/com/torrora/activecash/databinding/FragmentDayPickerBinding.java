/*
 * Offers typed access to the single NumberPicker of the fragment_day_picker layout. Callers either
 * inflate the layout with an inflate overload or attach to an inflated view with bind. Both routes
 * end in the ViewDataBinding helpers keyed by the layout id. The picker's range and value are not
 * set here; they must be configured on pickerDay by whoever holds the binding.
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
public abstract class FragmentDayPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker pickerDay;

  /**
   * pickerDay is the only view exposed. It is fixed for the lifetime of the binding.
   */
  public FragmentDayPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker pickerDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerDay = pickerDay;
  }

  @NonNull
  public static FragmentDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the library default component, so only the deprecated four-argument form takes
    // a custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_day_picker and builds the binding class the library has
    // registered for that id.
    return ViewDataBinding.<FragmentDayPickerBinding>inflateInternal(inflater, R.layout.fragment_day_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is built without a parent, and the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentDayPickerBinding>inflateInternal(inflater, R.layout.fragment_day_picker, null, false, component);
  }

  public static FragmentDayPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from fragment_day_picker.
    return (FragmentDayPickerBinding)bind(component, view, R.layout.fragment_day_picker);
  }
}
