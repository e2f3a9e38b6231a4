/*
 * Connects FragmentMyFolios' RecyclerView for ButterKnife. The constructor looks up
 * R.id.my_folio_recyclerview in the given root view and assigns it to the fragment, failing if the
 * view is missing or is not a RecyclerView. unbind clears that field and the target reference.
 */
package com.torrora.activecash.ui.myFolios.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrora.activecash.R;

public class FragmentMyFolios_ViewBinding implements Unbinder {
  private FragmentMyFolios target;

  @UiThread
  public FragmentMyFolios_ViewBinding(FragmentMyFolios target, View source) {
    this.target = target;

    target.mMyFolioRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_folio_recyclerview, "field 'mMyFolioRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyFolios target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyFolioRecyclerView = null;
  }
}
