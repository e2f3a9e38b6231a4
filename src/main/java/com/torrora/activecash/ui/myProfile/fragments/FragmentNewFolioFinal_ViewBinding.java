/*
 * Fills the fragment's bound view fields from an inflated view, wires the share button to
 * clicked(), and undoes both in unbind. Each lookup uses findRequiredViewAsType, which throws when
 * the id is missing or the view has another type, naming the field in the message. The binding
 * must be made only after the layout is inflated.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.views.FontedButton;

import iambedant.io.slidetopick.SingleSlideButton;
import iambedant.io.slidetopick.SlideButton;

public class FragmentNewFolioFinal_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FragmentNewFolioFinal target;

  /**
   * The share button is kept so unbind can remove its click listener without looking the view up
   * again.
   */
  private View shareButtonView;

  @UiThread
  public FragmentNewFolioFinal_ViewBinding(final FragmentNewFolioFinal target, View source) {
    this.target = target;

    View view;
    target.headerText = Utils.findRequiredViewAsType(source, R.id.congrats_text, "field 'headerText'", TextView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.amount_edit, "field 'amountEdit'", EditText.class);
    target.yourIdleCashText = Utils.findRequiredViewAsType(source, R.id.your_idle_cash_text, "field 'yourIdleCashText'", TextView.class);
    target.transferOnlyButton = Utils.findRequiredViewAsType(source, R.id.transfer_only_button, "field 'transferOnlyButton'", SingleSlideButton.class);
    target.transferOnlyCard = Utils.findRequiredViewAsType(source, R.id.transfer_only_card, "field 'transferOnlyCard'", RelativeLayout.class);
    target.activateWithdrawButton = Utils.findRequiredViewAsType(source, R.id.slide_switch, "field 'activateWithdrawButton'", SlideButton.class);
    target.withdrawActivateCard = Utils.findRequiredViewAsType(source, R.id.withdraw_activate_card, "field 'withdrawActivateCard'", RelativeLayout.class);
    target.amountToBeActivatedRel = Utils.findRequiredViewAsType(source, R.id.amount_to_be_activated_rel, "field 'amountToBeActivatedRel'", LinearLayout.class);
    target.dashboardButton = Utils.findRequiredViewAsType(source, R.id.dashboard_button, "field 'dashboardButton'", FontedButton.class);
    view = Utils.findRequiredView(source, R.id.share_button, "method 'clicked'");
    shareButtonView = view;
    // The listener is installed through InstrumentationCallbacks.setOnClickListenerCalled.
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNewFolioFinal target = this.target;
    // A second unbind on the same binding throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are cleared from the fragment so it no longer refers to the discarded view tree.
    target.headerText = null;
    target.amountEdit = null;
    target.yourIdleCashText = null;
    target.transferOnlyButton = null;
    target.transferOnlyCard = null;
    target.activateWithdrawButton = null;
    target.withdrawActivateCard = null;
    target.amountToBeActivatedRel = null;
    target.dashboardButton = null;

    // The share listener is removed through the same InstrumentationCallbacks call that set it.
    InstrumentationCallbacks.setOnClickListenerCalled(shareButtonView, null);
    shareButtonView = null;
  }
}
