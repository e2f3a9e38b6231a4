/*
 * Looks up the four views of a branch row by ID, stores them in the holder's public fields, and
 * clears them again on unbind. Each lookup requires the view to exist in the row layout with the
 * stated type.
 */
package com.torrora.activecash.ui.contact.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrora.activecash.R;

public class HolderBranchList_ViewBinding implements Unbinder {
  private HolderBranchList target;

  @UiThread
  public HolderBranchList_ViewBinding(HolderBranchList target, View source) {
    this.target = target;

    target.mBranchName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'mBranchName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mLocationIcon = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'mLocationIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolderBranchList target = this.target;
    // Nulling target marks the binding as spent, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBranchName = null;
    target.mAddress = null;
    target.mPhone = null;
    target.mLocationIcon = null;
  }
}
