/*
 * Looks up each of FragmentWithdrawalInitial's views in source by id, writes it into the
 * fragment's fields and attaches click handlers that call fragment methods; unbind undoes both.
 * Every view that carries a handler is also kept in a private field here. For the views with no
 * fragment field, such as clickBottomSheet, that private field is the only way unbind can reach
 * them. Binding stops with an exception at the first missing or wrongly typed view, leaving the
 * fields set before it in place.
 */
package com.torrora.activecash.ui.withdrawal.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.textfield.TextInputLayout;
import com.torrora.activecash.R;

/**
 * Binds FragmentWithdrawalInitial's views and its click handlers; unbind removes both.
 */
public class FragmentWithdrawalInitial_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private FragmentWithdrawalInitial target;

  /**
   * The fifteen view fields exist only so unbind can clear their click listeners.
   */
  private View viewClickBottomSheet;
  private View viewConfirmButton;
  private View viewBankModeInfo;
  private View viewFragWithBankLayout;
  private View viewRegularBankLayout;
  private View viewRbSwp;
  private View viewRbOneTime;
  private View viewRbFixed;
  private View viewRbAppreciation;
  private View viewLlFromMonthYear;
  private View viewLlToMonthYear;
  private View viewLlFromDay;
  private View viewLlToDay;
  private View viewRadioBtnInstantWithdrawal;
  private View viewRadioBtnRegularWithdrawal;

  @UiThread
  public FragmentWithdrawalInitial_ViewBinding(final FragmentWithdrawalInitial target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the found view can be cast
    // and also stored.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the type
    // differs, and the quoted description goes into that message.
    target.rgWithdrawalMode = Utils.findRequiredViewAsType(source, R.id.rgWithdrawalMode, "field 'rgWithdrawalMode'", RadioGroup.class);
    // The description names both the field and the handler, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.rbOneTime, "field 'rbOneTime' and method 'rbOneTimeClicked'");
    // castView checks the type of the view already found, so the field and the listener refer to
    // the same view.
    target.rbOneTime = Utils.castView(view, R.id.rbOneTime, "field 'rbOneTime'", RadioButton.class);
    // Stored so unbind can later remove this view's listener.
    viewRbOneTime = view;
    // DebouncingOnClickListener drops clicks that arrive in the same frame as one already handled,
    // so a double tap runs the handler once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by the listener. It keeps the
        // fragment reachable even after unbind nulls this.target, until the listener itself is
        // removed.
        target.rbOneTimeClicked();
      }
    });
    // Same pattern as rbOneTime: field, stored view and handler rbSwpClicked.
    view = Utils.findRequiredView(source, R.id.rbSwp, "field 'rbSwp' and method 'rbSwpClicked'");
    target.rbSwp = Utils.castView(view, R.id.rbSwp, "field 'rbSwp'", RadioButton.class);
    viewRbSwp = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbSwpClicked();
      }
    });
    // The handler is onRbFixedClick; the naming differs from the rb...Clicked pair above, so the
    // string and the call must match the fragment method exactly.
    view = Utils.findRequiredView(source, R.id.rbFixed, "field 'rbFixed' and method 'onRbFixedClick'");
    target.rbFixed = Utils.castView(view, R.id.rbFixed, "field 'rbFixed'", RadioButton.class);
    viewRbFixed = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbFixedClick();
      }
    });
    // Last of the four radio buttons inside rgWithdrawalMode's area that get their own click
    // handler.
    view = Utils.findRequiredView(source, R.id.rbAppreciation, "field 'rbAppreciation' and method 'onRbAppreciationClick'");
    target.rbAppreciation = Utils.castView(view, R.id.rbAppreciation, "field 'rbAppreciation'", RadioButton.class);
    viewRbAppreciation = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbAppreciationClick();
      }
    });
    // Fields without handlers take one lookup-and-cast call and store nothing here, since unbind
    // has no listener to remove.
    target.availableBalanceTotalView = Utils.findRequiredViewAsType(source, R.id.available_balance_amount, "field 'availableBalanceTotalView'", TextView.class);
    target.hiNameText = Utils.findRequiredViewAsType(source, R.id.hi_name, "field 'hiNameText'", TextView.class);
    // Each date entry comes as a TextInputLayout and its EditText, bound as separate fields.
    target.tilFromMonthYear = Utils.findRequiredViewAsType(source, R.id.tilFromMonthYear, "field 'tilFromMonthYear'", TextInputLayout.class);
    target.etFromMonthYear = Utils.findRequiredViewAsType(source, R.id.etFromMonthYear, "field 'etFromMonthYear'", EditText.class);
    target.tilToMonthYear = Utils.findRequiredViewAsType(source, R.id.tilToMonthYear, "field 'tilToMonthYear'", TextInputLayout.class);
    target.etToMonthYear = Utils.findRequiredViewAsType(source, R.id.etToMonthYear, "field 'etToMonthYear'", EditText.class);
    target.tilSwpFromDate = Utils.findRequiredViewAsType(source, R.id.tilSwpFromDate, "field 'tilSwpFromDate'", TextInputLayout.class);
    target.etSwpFromDate = Utils.findRequiredViewAsType(source, R.id.etSwpFromDate, "field 'etSwpFromDate'", EditText.class);
    target.tilSwpToDate = Utils.findRequiredViewAsType(source, R.id.tilSwpToDate, "field 'tilSwpToDate'", TextInputLayout.class);
    target.etSwpToDate = Utils.findRequiredViewAsType(source, R.id.etSwpToDate, "field 'etSwpToDate'", EditText.class);
    // The field names follow the ids here, but not everywhere below.
    target.rlOneTimeContent = Utils.findRequiredViewAsType(source, R.id.rlOneTimeContent, "field 'rlOneTimeContent'", RelativeLayout.class);
    target.tvSipPeriod = Utils.findRequiredViewAsType(source, R.id.tvSipPeriod, "field 'tvSipPeriod'", TextView.class);
    target.folioNumberView = Utils.findRequiredViewAsType(source, R.id.folio_number_text, "field 'folioNumberView'", TextView.class);
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tvFundName, "field 'tvFundName'", TextView.class);
    target.mMaxAmountError = Utils.findRequiredViewAsType(source, R.id.max_amount_error, "field 'mMaxAmountError'", TextView.class);
    // These two buttons are bound by ids regular_withdrawal_btn and instant_withdrawal_btn; the
    // click handlers further down sit on the different ids radio_btn_regular_withdrawal and
    // radio_btn_instant_withdrawal.
    target.mRegularWithdrawalBtn = Utils.findRequiredViewAsType(source, R.id.regular_withdrawal_btn, "field 'mRegularWithdrawalBtn'", RadioButton.class);
    target.mInstantWithdrawalBtn = Utils.findRequiredViewAsType(source, R.id.instant_withdrawal_btn, "field 'mInstantWithdrawalBtn'", RadioButton.class);
    target.mBankListEditText = Utils.findRequiredViewAsType(source, R.id.bank_list, "field 'mBankListEditText'", EditText.class);
    target.mRegularBankListEditText = Utils.findRequiredViewAsType(source, R.id.regular_bank_list, "field 'mRegularBankListEditText'", EditText.class);
    // Group is a ConstraintLayout helper that shows or hides the views it lists together.
    target.gpSipDate = Utils.findRequiredViewAsType(source, R.id.gpSipDate, "field 'gpSipDate'", Group.class);
    // The field name and the id differ: gpSwpFromToDates is bound to gpSwpSpecifics, so a rename
    // must change both the id and this line.
    target.gpSwpFromToDates = Utils.findRequiredViewAsType(source, R.id.gpSwpSpecifics, "field 'gpSwpFromToDates'", Group.class);
    target.mode_layout = Utils.findRequiredViewAsType(source, R.id.mode_layout, "field 'mode_layout'", LinearLayout.class);
    // schemeLin is bound to id allocation_lin.
    target.schemeLin = Utils.findRequiredViewAsType(source, R.id.allocation_lin, "field 'schemeLin'", LinearLayout.class);
    target.withdrawAmountText = Utils.findRequiredViewAsType(source, R.id.withdraw_amount_text, "field 'withdrawAmountText'", TextView.class);
    target.mWithdrawalAmountLabel = Utils.findRequiredViewAsType(source, R.id.withdrawal_amount_label, "field 'mWithdrawalAmountLabel'", TextView.class);
    // headerDay is a TextInputLayout while dayOfWeek is an AppCompatAutoCompleteTextView; changing
    // either type in the layout makes this lookup throw.
    target.headerDay = Utils.findRequiredViewAsType(source, R.id.headerDay, "field 'headerDay'", TextInputLayout.class);
    target.titleDay = Utils.findRequiredViewAsType(source, R.id.titleDay, "field 'titleDay'", TextView.class);
    target.dayOfWeek = Utils.findRequiredViewAsType(source, R.id.dayOfWeek, "field 'dayOfWeek'", AppCompatAutoCompleteTextView.class);
    // Same header-and-input pairing as the day fields, for frequency.
    target.headerFrequency = Utils.findRequiredViewAsType(source, R.id.headerFrequency, "field 'headerFrequency'", TextInputLayout.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequency'", AppCompatAutoCompleteTextView.class);
    target.mSelectBankHead = Utils.findRequiredViewAsType(source, R.id.select_bank_head, "field 'mSelectBankHead'", TextView.class);
    target.mSelectRegularBankHead = Utils.findRequiredViewAsType(source, R.id.select_regular_bank_head, "field 'mSelectRegularBankHead'", TextView.class);
    // The confirm button is both a field and a handler, so it follows the rbOneTime pattern.
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmButton' and method 'confirmButtonClicked'");
    target.mConfirmButton = Utils.castView(view, R.id.confirm_button, "field 'mConfirmButton'", Button.class);
    viewConfirmButton = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs confirmButtonClicked on the fragment; any checks of the form or the terms box
        // happen there.
        target.confirmButtonClicked();
      }
    });
    // Plain fields again, with no listener and nothing stored for unbind.
    target.clForm = Utils.findRequiredViewAsType(source, R.id.clForm, "field 'clForm'", ConstraintLayout.class);
    target.mTermsAndConditionCheckBox = Utils.findRequiredViewAsType(source, R.id.terms_check_box, "field 'mTermsAndConditionCheckBox'", CheckBox.class);
    target.disclaimer_tv = Utils.findRequiredViewAsType(source, R.id.disclaimer_tv, "field 'disclaimer_tv'", TextView.class);
    // A handler-only binding: the fragment has no field for this view, so viewClickBottomSheet is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.clickBottomSheet, "method 'clickBottomSheet'");
    viewClickBottomSheet = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBottomSheet();
      }
    });
    // Handler-only, like clickBottomSheet.
    view = Utils.findRequiredView(source, R.id.bank_mode_info, "method 'bankModeInfo'");
    viewBankModeInfo = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankModeInfo();
      }
    });
    // The frag_with_bank_layout container calls selectIRBank, while regular_bank_layout below
    // calls selectRegularBank.
    view = Utils.findRequiredView(source, R.id.frag_with_bank_layout, "method 'selectIRBank'");
    viewFragWithBankLayout = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIRBank();
      }
    });
    // Handler-only; it pairs with the mRegularBankListEditText field bound above.
    view = Utils.findRequiredView(source, R.id.regular_bank_layout, "method 'selectRegularBank'");
    viewRegularBankLayout = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegularBank();
      }
    });
    // The handler sits on the ll_fromMonthYear container, not on etFromMonthYear.
    view = Utils.findRequiredView(source, R.id.ll_fromMonthYear, "method 'onFromMonthYearPickerClick'");
    viewLlFromMonthYear = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromMonthYearPickerClick();
      }
    });
    // The matching end-of-range picker, on ll_toMonthYear.
    view = Utils.findRequiredView(source, R.id.ll_toMonthYear, "method 'onToMonthYearPickerClick'");
    viewLlToMonthYear = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToMonthYearPickerClick();
      }
    });
    // The day pickers follow the same container pattern with llFromDay and llToDay.
    view = Utils.findRequiredView(source, R.id.llFromDay, "method 'onFromDayPickerClicked'");
    viewLlFromDay = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromDayPickerClicked();
      }
    });
    // Last of the picker handlers.
    view = Utils.findRequiredView(source, R.id.llToDay, "method 'onToDayPickerClicked'");
    viewLlToDay = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToDayPickerClicked();
      }
    });
    // This id differs from instant_withdrawal_btn bound above, so the handler and the field are on
    // separate views.
    view = Utils.findRequiredView(source, R.id.radio_btn_instant_withdrawal, "method 'onInstantWithdrawalBtnClick'");
    viewRadioBtnInstantWithdrawal = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstantWithdrawalBtnClick();
      }
    });
    // The last handler bound; the constructor ends after this registration.
    view = Utils.findRequiredView(source, R.id.radio_btn_regular_withdrawal, "method 'onRegularFlowBtnClick'");
    viewRadioBtnRegularWithdrawal = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegularFlowBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the fields can still be cleared after this.target is nulled.
    FragmentWithdrawalInitial target = this.target;
    // Thrown on a second unbind, which would otherwise clear an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field, so a failure below still leaves the binding marked as unbound.
    this.target = null;

    // Every one of the 41 fields set in the constructor is nulled, so the fragment holds no views
    // after unbind.
    target.rgWithdrawalMode = null;
    target.rbOneTime = null;
    target.rbSwp = null;
    target.rbFixed = null;
    target.rbAppreciation = null;
    target.availableBalanceTotalView = null;
    target.hiNameText = null;
    target.tilFromMonthYear = null;
    target.etFromMonthYear = null;
    target.tilToMonthYear = null;
    target.etToMonthYear = null;
    target.tilSwpFromDate = null;
    target.etSwpFromDate = null;
    target.tilSwpToDate = null;
    target.etSwpToDate = null;
    target.rlOneTimeContent = null;
    target.tvSipPeriod = null;
    target.folioNumberView = null;
    target.tvFundName = null;
    target.mMaxAmountError = null;
    target.mRegularWithdrawalBtn = null;
    target.mInstantWithdrawalBtn = null;
    target.mBankListEditText = null;
    target.mRegularBankListEditText = null;
    target.gpSipDate = null;
    target.gpSwpFromToDates = null;
    target.mode_layout = null;
    target.schemeLin = null;
    target.withdrawAmountText = null;
    target.mWithdrawalAmountLabel = null;
    target.headerDay = null;
    target.titleDay = null;
    target.dayOfWeek = null;
    target.headerFrequency = null;
    target.frequency = null;
    target.mSelectBankHead = null;
    target.mSelectRegularBankHead = null;
    target.mConfirmButton = null;
    target.clForm = null;
    target.mTermsAndConditionCheckBox = null;
    // Last field; the stored views follow.
    target.disclaimer_tv = null;
    // Listeners are removed by passing null to the same call that set them, which releases the
    // listeners that captured target.
    InstrumentationCallbacks.setOnClickListenerCalled(viewClickBottomSheet, null);
    viewClickBottomSheet = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewConfirmButton, null);
    viewConfirmButton = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewBankModeInfo, null);
    viewBankModeInfo = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewFragWithBankLayout, null);
    viewFragWithBankLayout = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewRegularBankLayout, null);
    viewRegularBankLayout = null;
    // Cleared in a different order from binding; the order does not matter, since each pair stands
    // alone.
    InstrumentationCallbacks.setOnClickListenerCalled(viewRbSwp, null);
    viewRbSwp = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewRbOneTime, null);
    viewRbOneTime = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewRbFixed, null);
    viewRbFixed = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewRbAppreciation, null);
    viewRbAppreciation = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewLlFromMonthYear, null);
    viewLlFromMonthYear = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewLlToMonthYear, null);
    viewLlToMonthYear = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewLlFromDay, null);
    viewLlFromDay = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewLlToDay, null);
    viewLlToDay = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewRadioBtnInstantWithdrawal, null);
    viewRadioBtnInstantWithdrawal = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewRadioBtnRegularWithdrawal, null);
    // All fifteen stored views are cleared, one for each listener set in the constructor.
    viewRadioBtnRegularWithdrawal = null;
  }
}
