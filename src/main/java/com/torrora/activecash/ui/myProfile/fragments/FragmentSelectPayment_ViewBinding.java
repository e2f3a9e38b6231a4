/*
 * Binds the payment-selection layout to the fields of FragmentSelectPayment and wires its input
 * events to the fragment's handler methods. The constructor looks up each required view by id in
 * the given root view, casts it to the field's type and stores it on the fragment. For the five
 * click targets and the rbDirect radio button, it also keeps a private reference and attaches a
 * listener that forwards to the fragment. After that, unbind may run once: it clears every
 * fragment field, then uses the kept references to detach each listener.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.views.FontedTextView;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentSelectPayment_ViewBinding implements Unbinder {
  private FragmentSelectPayment target;

  /**
   * The views below are kept only so unbind can detach their listeners after the fragment's own
   * fields have been set to null; the declaration view has no fragment field at all, so
   * declarationView is its only reference.
   */
  private View etFromMonthYearView;

  private View etToMonthYearView;

  private View etInvestmentDateView;

  private View btnTransactView;

  private View directRadioView;

  private View declarationView;

  /**
   * Must run on the main thread. source is the root of the inflated layout, and every id below has
   * to exist in it, because a missing required view makes the lookup throw with the quoted
   * description.
   */
  @UiThread
  public FragmentSelectPayment_ViewBinding(final FragmentSelectPayment target, View source) {
    this.target = target;

    // Reused as a scratch variable for each view that needs both a field and a listener, so the
    // same object can be cast for the field and then kept for unbind.
    View view;
    target.folioNumber = Utils.findRequiredViewAsType(source, R.id.folio_number, "field 'folioNumber'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.tvAccountNumberEnd = Utils.findRequiredViewAsType(source, R.id.tv_account_number_end, "field 'tvAccountNumberEnd'", TextView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.amount_edit, "field 'amountEdit'", EditText.class);
    target.btn50000 = Utils.findRequiredViewAsType(source, R.id.btn50000, "field 'btn50000'", Button.class);
    target.btn25000 = Utils.findRequiredViewAsType(source, R.id.btn25000, "field 'btn25000'", Button.class);
    target.btn10000 = Utils.findRequiredViewAsType(source, R.id.btn10000, "field 'btn10000'", Button.class);
    // The description names both the field and the handler method, so a missing id reports both
    // bindings in the exception message.
    view = Utils.findRequiredView(source, R.id.etFromMonthYear, "field 'etFromMonthYear' and method 'onFromMonthYearClick'");
    target.etFromMonthYear = Utils.castView(view, R.id.etFromMonthYear, "field 'etFromMonthYear'", EditText.class);
    etFromMonthYearView = view;
    // The click listener is attached through the instrumentation callback rather than directly.
    // The debouncing listener drops rapid repeat taps, so the fragment's handler runs once per
    // burst of clicks.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFromMonthYearClick();
      }
    });
    target.frequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequency'", AppCompatAutoCompleteTextView.class);
    target.titleDay = Utils.findRequiredViewAsType(source, R.id.titleDay, "field 'titleDay'", TextView.class);
    target.dayOfWeek = Utils.findRequiredViewAsType(source, R.id.dayOfWeek, "field 'dayOfWeek'", AppCompatAutoCompleteTextView.class);
    target.headerFrequency = Utils.findRequiredViewAsType(source, R.id.headerFrequency, "field 'headerFrequency'", TextInputLayout.class);
    target.headerDay = Utils.findRequiredViewAsType(source, R.id.headerDay, "field 'headerDay'", TextInputLayout.class);
    target.tilFromMonthYear = Utils.findRequiredViewAsType(source, R.id.tilFromMonthYear, "field 'tilFromMonthYear'", TextInputLayout.class);
    target.tilToMonthYear = Utils.findRequiredViewAsType(source, R.id.tilToMonthYear, "field 'tilToMonthYear'", TextInputLayout.class);
    // The "to" month field is bound the same way as the "from" field, with a debounced click that
    // calls onToMonthYearClick.
    view = Utils.findRequiredView(source, R.id.etToMonthYear, "field 'etToMonthYear' and method 'onToMonthYearClick'");
    target.etToMonthYear = Utils.castView(view, R.id.etToMonthYear, "field 'etToMonthYear'", EditText.class);
    etToMonthYearView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToMonthYearClick();
      }
    });
    // The handler name differs from the field name, so a click on the investment-date field calls
    // onSipDayPickerClicked.
    view = Utils.findRequiredView(source, R.id.etInvestmentDate, "field 'etInvestmentDate' and method 'onSipDayPickerClicked'");
    target.etInvestmentDate = Utils.castView(view, R.id.etInvestmentDate, "field 'etInvestmentDate'", EditText.class);
    etInvestmentDateView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSipDayPickerClicked();
      }
    });
    target.tilInvestmentDate = Utils.findRequiredViewAsType(source, R.id.tilInvestmentDate, "field 'tilInvestmentDate'", TextInputLayout.class);
    target.rbUpi = Utils.findRequiredViewAsType(source, R.id.rbUpi, "field 'rbUpi'", RadioButton.class);
    // This is the one handler that receives the clicked view, passed through as v.
    view = Utils.findRequiredView(source, R.id.btnTransact, "field 'btnTransact' and method 'clicked'");
    target.btnTransact = Utils.castView(view, R.id.btnTransact, "field 'btnTransact'", Button.class);
    btnTransactView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    // The separators are stored as plain View with no cast, so any view type with these ids will
    // bind.
    target.separator1 = Utils.findRequiredView(source, R.id.separator_1, "field 'separator1'");
    target.separator2 = Utils.findRequiredView(source, R.id.separator_2, "field 'separator2'");
    target.modeOptionLin = Utils.findRequiredViewAsType(source, R.id.mode_option_lin, "field 'modeOptionLin'", LinearLayout.class);
    target.rgAdvisorMode = Utils.findRequiredViewAsType(source, R.id.rgAdvisorMode, "field 'rgAdvisorMode'", RadioGroup.class);
    // rbDirect gets a checked-change listener instead of a click listener. It fires for
    // programmatic setChecked calls as well as for taps, and it passes false when the button is
    // unchecked, so checkChange sees both transitions.
    view = Utils.findRequiredView(source, R.id.rbDirect, "field 'directRadio' and method 'checkChange'");
    target.directRadio = Utils.castView(view, R.id.rbDirect, "field 'directRadio'", RadioButton.class);
    directRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkChange(isChecked);
      }
    });
    target.advisorRadio = Utils.findRequiredViewAsType(source, R.id.rbAdvisor, "field 'advisorRadio'", RadioButton.class);
    target.advisorName = Utils.findRequiredViewAsType(source, R.id.advisor_name_label, "field 'advisorName'", FontedTextView.class);
    target.tvTransferMoney = Utils.findRequiredViewAsType(source, R.id.tvTransferMoney, "field 'tvTransferMoney'", FontedTextView.class);
    target.titleFrequency = Utils.findRequiredViewAsType(source, R.id.titleFrequency, "field 'titleFrequency'", FontedTextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", FontedTextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", FontedTextView.class);
    target.tvPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tvPaymentTitle, "field 'tvPaymentTitle'", FontedTextView.class);
    target.rgInvestmentType = Utils.findRequiredViewAsType(source, R.id.rgInvestmentType, "field 'rgInvestmentType'", RadioGroup.class);
    // The field name mrbSip differs from its id rbSip; the id is what the lookup uses.
    target.mrbSip = Utils.findRequiredViewAsType(source, R.id.rbSip, "field 'mrbSip'", RadioButton.class);
    target.rbOneTime = Utils.findRequiredViewAsType(source, R.id.rbOneTime, "field 'rbOneTime'", RadioButton.class);
    target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rgPaymentMethod, "field 'rgPaymentMethod'", RadioGroup.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    // The SIP form container is found by the id clForm but stored as sipForm.
    target.sipForm = Utils.findRequiredViewAsType(source, R.id.clForm, "field 'sipForm'", ConstraintLayout.class);
    target.cbUntilCancel = Utils.findRequiredViewAsType(source, R.id.cbUntilCancel, "field 'cbUntilCancel'", CheckBox.class);
    target.cbMinorDeclaration = Utils.findRequiredViewAsType(source, R.id.cb_minor_declaration, "field 'cbMinorDeclaration'", CheckBox.class);
    target.advisorNameEdit = Utils.findRequiredViewAsType(source, R.id.advisor_name_edit_label, "field 'advisorNameEdit'", FontedTextView.class);
    target.arn_no_label = Utils.findRequiredViewAsType(source, R.id.arn_no_label, "field 'arn_no_label'", FontedTextView.class);
    // Only a click handler is bound here, because the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.declaration, "method 'declarationClicked'");
    declarationView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.declarationClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSelectPayment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clearing below after the binding has
    // dropped its own reference.
    this.target = null;

    // Setting every bound field to null stops the fragment from holding the old view tree once its
    // view is destroyed.
    target.folioNumber = null;
    target.tvBankName = null;
    target.ivExpand = null;
    target.tvAccountNumberEnd = null;
    target.amountEdit = null;
    target.btn50000 = null;
    target.btn25000 = null;
    target.btn10000 = null;
    target.etFromMonthYear = null;
    target.frequency = null;
    target.titleDay = null;
    target.dayOfWeek = null;
    target.headerFrequency = null;
    target.headerDay = null;
    target.tilFromMonthYear = null;
    target.tilToMonthYear = null;
    target.etToMonthYear = null;
    target.etInvestmentDate = null;
    target.tilInvestmentDate = null;
    target.rbUpi = null;
    target.btnTransact = null;
    target.separator1 = null;
    target.separator2 = null;
    target.modeOptionLin = null;
    target.rgAdvisorMode = null;
    target.directRadio = null;
    target.advisorRadio = null;
    target.advisorName = null;
    target.tvTransferMoney = null;
    target.titleFrequency = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvPaymentTitle = null;
    target.rgInvestmentType = null;
    target.mrbSip = null;
    target.rbOneTime = null;
    target.rgPaymentMethod = null;
    target.space = null;
    target.sipForm = null;
    target.cbUntilCancel = null;
    target.cbMinorDeclaration = null;
    target.advisorNameEdit = null;
    target.arn_no_label = null;

    // Passing null removes the click listener, so a late tap cannot reach the fragment through the
    // anonymous listener that captured it; the kept reference is then dropped.
    InstrumentationCallbacks.setOnClickListenerCalled(etFromMonthYearView, null);
    etFromMonthYearView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(etToMonthYearView, null);
    etToMonthYearView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(etInvestmentDateView, null);
    etInvestmentDateView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(btnTransactView, null);
    btnTransactView = null;
    ((CompoundButton) directRadioView).setOnCheckedChangeListener(null);
    directRadioView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(declarationView, null);
    declarationView = null;
  }
}
