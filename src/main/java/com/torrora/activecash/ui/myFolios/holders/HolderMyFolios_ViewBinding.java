/*
 * Fills the six view fields of a HolderMyFolios from its row view and later clears them. unbind
 * nulls target first, so calling it twice throws instead of clearing again. No listeners are
 * attached, so unbinding only drops view references.
 */
package com.torrora.activecash.ui.myFolios.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrora.activecash.R;

public class HolderMyFolios_ViewBinding implements Unbinder {
  private HolderMyFolios target;

  @UiThread
  public HolderMyFolios_ViewBinding(HolderMyFolios target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws with the field's
    // name rather than leaving the field null.
    target.mFolioName = Utils.findRequiredViewAsType(source, R.id.folio_name, "field 'mFolioName'", TextView.class);
    target.mFolioBankName = Utils.findRequiredViewAsType(source, R.id.folio_bank_name, "field 'mFolioBankName'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.details, "field 'mDetails'", ImageView.class);
    target.mIsDefaultBtn = Utils.findRequiredViewAsType(source, R.id.is_default_folio_btn, "field 'mIsDefaultBtn'", RadioButton.class);
    target.mFolioListItem = Utils.findRequiredViewAsType(source, R.id.folio_list_item, "field 'mFolioListItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolderMyFolios target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above catch a repeated unbind.
    this.target = null;

    target.mFolioName = null;
    target.mFolioBankName = null;
    target.mAmount = null;
    target.mDetails = null;
    target.mIsDefaultBtn = null;
    target.mFolioListItem = null;
  }
}
