/*
 * Implements the withdrawal entry screen as a passive view for WithdrawalInitialPresenter: clicks,
 * text edits, picker choices and EventBus events are forwarded to the presenter, which calls back
 * through the WithdrawalInitialMvpView methods to show content, set texts, toggle errors and open
 * dialogs. Setup must run in order: injection in onCreate, then view binding, attachView,
 * argumentsReceived and the presenter's onCreateView in onCreateView, then EventBus registration
 * in onViewCreated, all undone in onDestroyView. Scheme rows are inflated at runtime into
 * schemeLin and later read back by child position, so the row layout's child order is shared state
 * between addSchemeViews and the scheme accessors. Navigation to the OTP and final steps goes
 * through the host activity's OnFragmentInteractionListener.
 */
package com.torrora.activecash.ui.withdrawal.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryOutputModel;
import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;
import com.torrora.activecash.data.model.withdrawal.GetIRDetailWithdrawalOutputModel;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse;
import com.torrora.activecash.events.EventCheckKycStatus;
import com.torrora.activecash.events.EventGenerateOtp;
import com.torrora.activecash.events.EventIRDetail;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.ui.acknowledgement.swp.SwpAckData;
import com.torrora.activecash.ui.acknowledgement.swp.SwpAcknowledgementActivity;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.picker.DayPickerDialog;
import com.torrora.activecash.ui.picker.MonthYearPickerDialog;
import com.torrora.activecash.ui.webview.ActivityWebView;
import com.torrora.activecash.ui.withdrawal.WithdrawalInitialMvpView;
import com.torrora.activecash.ui.withdrawal.WithdrawalInitialPresenter;
import com.torrora.activecash.ui.withdrawal.adapters.SelectBankAdapter;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentWithdrawalInitial extends Fragment implements WithdrawalInitialMvpView {

    /**
     * Log tag used by addSchemeViews.
     */
    public static final String TAG = FragmentWithdrawalInitial.class.getSimpleName();

    @BindView(R.id.rgWithdrawalMode)
    public RadioGroup rgWithdrawalMode;
    @BindView(R.id.rbOneTime)
    public RadioButton rbOneTime;
    @BindView(R.id.rbSwp)
    public RadioButton rbSwp;
    @BindView(R.id.rbFixed)
    public RadioButton rbFixed;
    @BindView(R.id.rbAppreciation)
    public RadioButton rbAppreciation;
    @BindView(R.id.available_balance_amount)
    public TextView availableBalanceTotalView;
    @BindView(R.id.hi_name)
    public TextView hiNameText;
    @BindView(R.id.tilFromMonthYear)
    public TextInputLayout tilFromMonthYear;
    @BindView(R.id.etFromMonthYear)
    public EditText etFromMonthYear;
    @BindView(R.id.tilToMonthYear)
    public TextInputLayout tilToMonthYear;
    @BindView(R.id.etToMonthYear)
    public EditText etToMonthYear;
    @BindView(R.id.tilSwpFromDate)
    public TextInputLayout tilSwpFromDate;
    @BindView(R.id.etSwpFromDate)
    public EditText etSwpFromDate;
    @BindView(R.id.tilSwpToDate)
    public TextInputLayout tilSwpToDate;
    @BindView(R.id.etSwpToDate)
    public EditText etSwpToDate;
    @BindView(R.id.rlOneTimeContent)
    public RelativeLayout rlOneTimeContent;
    @BindView(R.id.tvSipPeriod)
    public TextView tvSipPeriod;
    @Inject
    public WithdrawalInitialPresenter mPresenter;
    @BindView(R.id.folio_number_text)
    public TextView folioNumberView;
    @BindView(R.id.tvFundName)
    public TextView tvFundName;
    @BindView(R.id.max_amount_error)
    public TextView mMaxAmountError;
    @BindView(R.id.regular_withdrawal_btn)
    public RadioButton mRegularWithdrawalBtn;
    @BindView(R.id.instant_withdrawal_btn)
    public RadioButton mInstantWithdrawalBtn;
    @BindView(R.id.bank_list)
    public EditText mBankListEditText;
    @BindView(R.id.regular_bank_list)
    public EditText mRegularBankListEditText;
    @BindView(R.id.gpSipDate)
    public Group gpSipDate;
    @BindView(R.id.gpSwpSpecifics)
    public Group gpSwpFromToDates;
    @BindView(R.id.mode_layout)
    public LinearLayout mode_layout;
    /**
     * Container that addSchemeViews fills with one inflated row per scheme; every scheme accessor
     * below indexes its children by position.
     */
    @BindView(R.id.allocation_lin)
    public LinearLayout schemeLin;
    @BindView(R.id.withdraw_amount_text)
    public TextView withdrawAmountText;
    @BindView(R.id.withdrawal_amount_label)
    public TextView mWithdrawalAmountLabel;
    @BindView(R.id.headerDay)
    public TextInputLayout headerDay;
    @BindView(R.id.titleDay)
    public TextView titleDay;
    @BindView(R.id.dayOfWeek)
    public AppCompatAutoCompleteTextView dayOfWeek;
    @BindView(R.id.headerFrequency)
    public TextInputLayout headerFrequency;
    @BindView(R.id.frequency)
    public AppCompatAutoCompleteTextView frequency;
    /**
     * Host activity, cast in onAttachToContext and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    @BindView(R.id.select_bank_head)
    public TextView mSelectBankHead;
    @BindView(R.id.select_regular_bank_head)
    public TextView mSelectRegularBankHead;
    @BindView(R.id.confirm_button)
    public Button mConfirmButton;
    @BindView(R.id.clForm)
    public ConstraintLayout clForm;

    @BindView(R.id.terms_check_box) public CheckBox mTermsAndConditionCheckBox;
    @BindView(R.id.disclaimer_tv)
    public TextView disclaimer_tv;
    /**
     * Holds the most recent bank-selection popup; both popup builders overwrite it, and their
     * approve handlers cancel whatever it holds when tapped.
     */
    private MaterialDialog dialog;

    /**
     * Same instance as EventBus.getDefault(), which the registration checks query.
     */
    public EventBus bus = EventBus.getDefault();
    /**
     * Set by openBottomSheet and reset to null when that sheet is dismissed.
     */
    private BottomSheetDialog mBottomSheetDialog;

    /**
     * One listener instance is shared by every scheme row's checkbox, so the button argument is
     * the only thing that identifies which row changed.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mPresenter.onSchemeCheckedChanged(buttonView, isChecked);
        }
    };

    /**
     * Adapter of the last bank popup built; the approve handler reads the chosen bank from it at
     * tap time.
     */
    private SelectBankAdapter selectBankAdapter;

    public FragmentWithdrawalInitial() {
        // Required empty public constructor
    }

    /**
     * Packs the bank mandate response, user details and fund type under fixed keys; onCreateView
     * hands these arguments to the presenter through argumentsReceived.
     */
    public static FragmentWithdrawalInitial newInstance(GetMultipleBankMandateResponse mBankData, UserDetailModel mUserData, FundType fundType) {
        FragmentWithdrawalInitial fragment = new FragmentWithdrawalInitial();
        Bundle args = new Bundle();
        args.putParcelable("multiple_bank_mandate_response", mBankData);
        args.putParcelable("user_detail_model", mUserData);
        args.putParcelable("FUND_TYPE",fundType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Delegates to onAttachToContext so the host is checked as soon as the fragment attaches.
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    public void onAttachToContext(Context context) {
        // A non-Activity context fails this cast with a plain ClassCastException; an Activity that
        // does not implement OnFragmentInteractionListener gets the rethrown exception naming that
        // requirement.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injection below requires the host to be a BaseActivity; it fills mPresenter, which
        // every later callback in this class uses.
        super.onCreate(savedInstanceState);
        ((BaseActivity) requireActivity()).activityComponent().inject(this);
        // Fires the landing-visit event each time onCreate runs.
        NotifyVisitorEventList.fireEvent(getActivity(), "withdraw_landing_visited");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdrawal_initial, container, false);
        // Binding must come before attachView, because presenter callbacks write straight into the
        // bound views.
        ButterKnife.bind(this, view);
        mPresenter.attachView(this);
        // The activity's intent travels with the arguments; addSchemeViews also reads its "amount"
        // extra directly.
        mPresenter.argumentsReceived(getArguments(), requireActivity().getIntent());
        mPresenter.onCreateView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when registered, matching the guarded register in onViewCreated;
        // detachView runs after event delivery has been stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            bus.unregister(this);
        }
        mPresenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // moveToFinalFragment and openOtpFragment call through mListener, so they are only usable
        // between onAttach and this point.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter.onViewCreated();
        // EventBus throws on a second register of the same subscriber, which this guard avoids
        // when the view is created again.
        if (!EventBus.getDefault().isRegistered(this))
            bus.register(this);
    }

    /**
     * MAIN mode delivers on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(EventCheckKycStatus response) {
        mPresenter.onCheckKycStatusEvent(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(EventIRDetail response) {
        // The current raw amount text is passed along with the response.
        mPresenter.onIrDetailResponseEvent(response, getAmountToBeWithdrawn());
    }


    /**
     * Opens the information sheet built in openBottomSheet.
     */
    @OnClick(R.id.clickBottomSheet)
    public void clickBottomSheet(){
        openBottomSheet();
    }
    @OnClick(R.id.confirm_button)
    public void confirmButtonClicked() {
        // Sends the raw text of the amount field, which may be empty.
        mPresenter.onConfirmClicked(getAmountToBeWithdrawn());
    }

    @OnClick(R.id.bank_mode_info)
    public void bankModeInfo() {
        // Long toast explaining the bank mode; nothing is sent to the presenter.
        Toast.makeText(getActivity(), getString(R.string.ir_bank_info_msg_text), Toast.LENGTH_LONG).show();

    }

    /**
     * Public entry points for OTP results, forwarded unchanged to the presenter.
     */
    public void onOTPAuthCanceled() {
        mPresenter.onOTPAuthCanceled();
    }

    public void onOTPAuthSuccess() {
        mPresenter.onOTPAuthSuccess();
    }

    /**
     * Default POSTING mode: this handler runs on whichever thread posted the event, unlike the two
     * MAIN handlers above.
     */
    @Subscribe()
    public void OnEvent(EventGenerateOtp response) {
        mPresenter.onGenerateOtpResult(response);
    }

    @Override
    public void startActivityWebView(String from, int navigationUrl) {
        // navigationUrl is a string resource id resolved here; the resolved text is what the web
        // view activity receives.
        Intent intent = new Intent(getActivity(), ActivityWebView.class);
        intent.putExtra("from", from);
        intent.putExtra("navigation_url", getString(navigationUrl));
        startActivity(intent);
    }

    private void showSwpContent() {
        clForm.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOneTimeContent() {
        rlOneTimeContent.setVisibility(View.VISIBLE);
    }

    private void hideOneTimeContent() {
        rlOneTimeContent.setVisibility(View.GONE);
    }

    @Override
    public void hideSwpContent() {
        clForm.setVisibility(View.GONE);
    }

    @Override
    public void initSwpView() {
        // Swaps the SWP form in and the one-time block out; the reverse goes through
        // showOneTimeContent and hideSwpContent.
        showSwpContent();
        hideOneTimeContent();
    }

    @Override
    public void performClickRbOneTime() {
        // performClick toggles the button and fires its click binding, so rbOneTimeClicked reaches
        // the presenter just as for a real tap.
        rbOneTime.performClick();
    }

    @Override
    public void setFolio(String value) {
        folioNumberView.setText(value);
    }

    @Override
    public void setAvailableBalanceText(String amount) {
        // getMoneySpan returns null when the text has no rupee symbol, which leaves the view
        // empty.
        availableBalanceTotalView.setText(getMoneySpan(amount));
    }

    @Override
    public void setGreetings(String name) {
        hiNameText.setText("Hi " + name);
    }

    @Override
    public void showBankEligibilityError() {
        DialogUtils.openBankEligibiltyError(getActivity());
    }

    @Override
    public void openBankEligibilityError() {
        DialogUtils.openBankEligibiltyError(getActivity());
    }

    @Override
    public void initSwpFormVisibility() {
        // The SWP form shows the from/to date group and hides the SIP date group and the period
        // text.
        gpSipDate.setVisibility(View.GONE);
        gpSwpFromToDates.setVisibility(View.VISIBLE);
        tvSipPeriod.setVisibility(View.GONE);
    }

    @Override
    public void setFromMonthYearText(String text) {
        etFromMonthYear.setText(text);
    }

    @Override
    public void setToMonthYearText(String text) {
        etToMonthYear.setText(text);
    }

    @Override
    public void setFromDate(String text) {
        etSwpFromDate.setText(text);
    }

    @Override
    public void setToDate(String text) {
        etSwpToDate.setText(text);
    }

    @Override
    public void setWithdrawalLabel(String text) {
        mWithdrawalAmountLabel.setText(getMoneySpan(text));
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void showToast(int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void emulateRegularWithdrawalClick() {
        // setChecked does not run click bindings, so the handler is called directly to mimic a
        // tap.
        mRegularWithdrawalBtn.setChecked(true);
        onRegularFlowBtnClick();
    }

    @Override
    public int getCheckedSchemesCount() {
        // Counts checked rows by reading child 0 of each row as its CheckBox; the row layout must
        // keep the checkbox first.
        int checkedCount = 0;
        for (int i = 0; i < schemeLin.getChildCount(); i++) {
            if (((CheckBox) ((ViewGroup) schemeLin.getChildAt(i)).getChildAt(0)).isChecked())
                checkedCount++;
        }
        return checkedCount;
    }

    @Override
    public int getPositionOfSelectedScheme() {
        // Returns the index of the first checked row, or -1 when none is;
        // enableCheckedCheckBoxAndUncheckOtherCheckBoxes keeps at most one row checked, making
        // this the selected row.
        int schemeCount = schemeLin.getChildCount();
        for (int i = 0; i < schemeCount; i++) {
            if (((CheckBox) ((ViewGroup) schemeLin.getChildAt(i)).getChildAt(0)).isChecked())
                return i;
        }
        return -1;
    }

    @Override
    public boolean isSchemeViewChecked(int index) {
        // No range check: getChildAt returns null past the end and the cast chain then throws, so
        // callers check isSchemeViewNotNull first.
        return ((CheckBox) ((ViewGroup) schemeLin.getChildAt(index)).getChildAt(0)).isChecked();
    }

    @Override
    public boolean isSchemeViewNotNull(int index) {
        // True only when the row exists and has a first child; for example index 5 with three rows
        // gives false.
        return schemeLin.getChildAt(index) != null &&  ((ViewGroup) schemeLin.getChildAt(index)).getChildAt(0) != null;
    }

    @Override
    public boolean isRegularBankListVisible() {
        return mRegularBankListEditText.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isRegularBankNotSelected() {
        // Empty text means no bank was picked; setRegularBankSelected is what fills it.
        return mRegularBankListEditText.getText().toString().isEmpty();
    }

    @Override
    public boolean isBankListVisible() {
        return mBankListEditText.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isBankNotSelected() {
        return mBankListEditText.getText().toString().isEmpty();
    }

    @Override
    public int getMaxSchemeAmount(int index) {
        // Child 3 of the row is read as the amount TextView.
        TextView maxAmount = (TextView) ((ViewGroup) schemeLin.getChildAt(index)).getChildAt(3);
        // Splits on the rupee symbol: "Available Balance ₹12,345" gives ["Available Balance ",
        // "12,345"]; the second part goes through Utilities.replaceRegular, is parsed as a double
        // and truncated, so a parsed 12345.6 returns 12345. With no symbol, or nothing after it,
        // the result is 0.
        String[] arr = maxAmount.getText().toString().split(getString(R.string.rupee_symbol));
        if (arr.length > 1 && !arr[1].isEmpty())
            return (int) Double.parseDouble(Utilities.replaceRegular(arr[1]));
        return 0;
    }

    @Override
    public void setSchemeViewText(int index, String amount) {
        TextView maxAmount = (TextView) ((ViewGroup) schemeLin.getChildAt(index)).getChildAt(3);
        maxAmount.setText(getMoneySpan(amount));
    }

    @Override
    public void setErrorOnSchemeView(int index) {
        // Child 2 is the allocation EditText; focus moves there with the cursor at the end and its
        // background is tinted red.
        EditText edit_allocation = (EditText) ((ViewGroup) schemeLin.getChildAt(index)).getChildAt(2);
        edit_allocation.requestFocus();
        edit_allocation.setSelection(edit_allocation.getText().length());
        // The tint stays until the row's text watcher from addSchemeViews or disableCheckBox
        // clears it.
        edit_allocation.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void disableCheckBox(CompoundButton buttonView) {
        // Works from the toggled checkbox's parent row, disabling its allocation field and
        // removing any red error tint.
        CheckBox checkBox = (CheckBox) buttonView;
        ((ViewGroup) checkBox.getParent()).getChildAt(2).setEnabled(false);
        ((ViewGroup) checkBox.getParent()).getChildAt(2).getBackground().clearColorFilter();
    }

    @Override
    public void uncheckInstantWithdrawal() {
        mInstantWithdrawalBtn.setChecked(false);
    }

    @Override
    public void uncheckRegularWithdrawal() {
        mRegularWithdrawalBtn.setChecked(false);
    }

    @Override
    public void openMaxAmountErrorDialog(int maxAvailableAmount) {
        DialogUtils.openMaxAmountError(getContext(), maxAvailableAmount);
    }

    @Override
    public void enableCheckedCheckBoxAndUncheckOtherCheckBoxes(CompoundButton buttonView, int childCount) {
        // Enables the toggled row's allocation field, then unchecks every other checked row among
        // the first childCount rows, skipping missing ones.
        CheckBox checkBox = (CheckBox) buttonView;
        ((ViewGroup) checkBox.getParent()).getChildAt(2).setEnabled(true);
        for (int i = 0; i < childCount; i++) {
            // To uncheck other checkboxes if they are checked
            if (schemeLin.getChildAt(i) != null && ((ViewGroup) schemeLin.getChildAt(i)).getChildAt(0) != null) {
                CheckBox checkbox1 = (CheckBox) ((ViewGroup) schemeLin.getChildAt(i)).getChildAt(0);
                // Each setChecked(false) here changes state, so the shared checkedChangeListener
                // fires again and the presenter gets an unchecked callback per row before this
                // loop ends.
                if (checkbox1 != checkBox && checkbox1.isChecked())
                    checkbox1.setChecked(false);
            }
        }
    }

    @Override
    public void cancelProgressDialog() {
        DialogUtils.cancelProgressDialog();
    }

    @Override
    public void displayProgressDialog(String text) {
        DialogUtils.displayProgressDialog(getContext(), text);
    }

    @Override
    public void showWithdrawalLimitExceedError(int maxAmount) {
        // For example maxAmount 50000 shows "Max Amount: ₹ " followed by
        // Utilities.INRFormat("50000"), with the rupee symbol shrunk by getMoneySpan.
        mMaxAmountError.setVisibility(View.VISIBLE);
        mMaxAmountError.setText(getMoneySpan("Max Amount: " + getString(R.string.rupee_symbol) + " " + Utilities.INRFormat(String.valueOf(maxAmount))));
        withdrawAmountText.requestFocus();
        // The red tint on the amount field persists until clearWithdrawMoneyViewColorFilter runs.
        withdrawAmountText.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void hideWithdrawalLimitError() {
        // Only hides the text; the amount field's tint is cleared separately.
        mMaxAmountError.setVisibility(View.GONE);
    }

    @Override
    public boolean isNetworkAvailable() {
        return Utilities.isNetworkAvailable(getContext());
    }

    @Override
    public boolean isTermsAndConditionsVisible() {
        return mTermsAndConditionCheckBox.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isTermsAndConditionsChecked() {
        return mTermsAndConditionCheckBox.isChecked();
    }

    @Override
    public void setTermsAndConditionFunctionality() {
        // The resource string must contain "Terms & Conditions.": indexOf returns -1 otherwise and
        // setSpan rejects the negative start.
        String termsAndCond = getResources().getString(R.string.terms_condition_instant_withdrawal);
        SpannableString ss = new SpannableString(termsAndCond);
        // Only the phrase through the end of the text is clickable; its draw state drops the
        // underline and uses the primary color.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mPresenter.onTermsAndConditionsClicked();
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Utilities.getColor(getActivity(), R.color.colorPrimary));
            }
        };
        ss.setSpan(clickableSpan, termsAndCond.indexOf("Terms & Conditions."), termsAndCond.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight removes the colored flash over the span when tapped.
        mTermsAndConditionCheckBox.setHighlightColor(Color.TRANSPARENT);
        mTermsAndConditionCheckBox.setText(ss);
        // Without LinkMovementMethod the ClickableSpan receives no taps.
        mTermsAndConditionCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void updateScreenForRegularWithdrawal() {
        // Sets both buttons explicitly, so exactly one of the two ends up checked.
        mRegularWithdrawalBtn.setChecked(true);
        mInstantWithdrawalBtn.setChecked(false);
    }

    @Override
    public void updateScreenForInstantWithdrawal() {
        mRegularWithdrawalBtn.setChecked(false);
        mInstantWithdrawalBtn.setChecked(true);
    }

    @Override
    public void disableConfirmButton() {
        // The disabled state is also shown by half opacity; enableConfirmButton restores both.
        mConfirmButton.setEnabled(false);
        mConfirmButton.setAlpha(0.5f);
    }

    @Override
    public void enableConfirmButton() {
        mConfirmButton.setEnabled(true);
        mConfirmButton.setAlpha(1f);
    }

    @Override
    public boolean isInstantWithdrawalChecked() {
        return mInstantWithdrawalBtn.isChecked();
    }

    @Override
    public boolean isRegularWithdrawalChecked() {
        return mRegularWithdrawalBtn.isChecked();
    }

    @Override
    public void showIRDropDown(boolean show) {
        // The dropdown field and its header move together; isBankListVisible reads this same
        // visibility.
        mBankListEditText.setVisibility(show ? View.VISIBLE : View.GONE);
        mSelectBankHead.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRegularDropDown(boolean show) {
        mRegularBankListEditText.setVisibility(show ? View.VISIBLE : View.GONE);
        mSelectRegularBankHead.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initialiseIrBanksPopup(String folio, ArrayList<GetIRDetailWithdrawalOutputModel.BankDetail> bankList) {
        // Builds a fresh popup on each call and stores it in the shared dialog field.
        dialog = new MaterialDialog.Builder(requireActivity())
                .customView(R.layout.select_bank_popup_layout, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        View view = dialog.getView();
        final RecyclerView bankRecyclerView = view.findViewById(R.id.bank_recyler_view);
        final Button btn = view.findViewById(R.id.approve_btn);
        TextView popUpHead = view.findViewById(R.id.popup_head);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bankRecyclerView.setLayoutManager(linearLayoutManager);
        // Adapter created with false and filled through addItems, whereas the regular popup passes
        // true and uses addRegularBankItems.
        selectBankAdapter = new SelectBankAdapter(getActivity(), folio,false);
        selectBankAdapter.addItems(bankList);
        popUpHead.setText(getResources().getString(R.string.select_bank_popup_head));
        bankRecyclerView.setAdapter(selectBankAdapter);
        InstrumentationCallbacks.setOnClickListenerCalled(btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is read when the approve button is tapped, not when the popup
                // opens, and the popup is cancelled after submitting.
                mPresenter.submitInstantRedemption(selectBankAdapter.getSelectedObject());
                dialog.cancel();
            }
        });
        // Cancelable, so the back button closes it without submitting.
        dialog.setCancelable(true);
        dialog.show();
        // The window size is set after show: for example three banks get the _250sdp height, four
        // or more get _300sdp.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, bankList.size() > 3 ? (int) requireActivity().getResources().getDimension(R.dimen._300sdp) :
                (int) requireActivity().getResources().getDimension(R.dimen._250sdp));
    }


    @Override
    public void initialiseRegularBanksPopup(String folio, List<GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate> bankList, ArrayList<GetIRDetailWithdrawalOutputModel.BankDetail> bankDetailList) {
        // Same construction as the instant popup, with its own heading and an adapter created with
        // true.
        dialog = new MaterialDialog.Builder(requireActivity())
                .customView(R.layout.select_bank_popup_layout, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        View view = dialog.getView();
        final RecyclerView bankRecyclerView = view.findViewById(R.id.bank_recyler_view);
        final Button btn = view.findViewById(R.id.approve_btn);
        TextView popUpHead = view.findViewById(R.id.popup_head);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bankRecyclerView.setLayoutManager(linearLayoutManager);
        selectBankAdapter = new SelectBankAdapter(getActivity(), folio, true);
        selectBankAdapter.addRegularBankItems(bankList);
        popUpHead.setText(getResources().getString(R.string.select_bank_regular_popup_head));
        bankRecyclerView.setAdapter(selectBankAdapter);
        InstrumentationCallbacks.setOnClickListenerCalled(btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits the chosen regular mandate through submitRegularRedemption.
                mPresenter.submitRegularRedemption(selectBankAdapter.getSelectedRegularObject());
                dialog.cancel();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        // Height is chosen from bankList's size, with more than three entries giving the
        // taller size.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, bankList.size() > 3 ? (int) requireActivity().getResources().getDimension(R.dimen._300sdp) :
                (int) requireActivity().getResources().getDimension(R.dimen._250sdp));
    }

    @Override
    public void setIrBankSelected(GetIRDetailWithdrawalOutputModel.BankDetail selectedObject) {
        // Ignored while the field is hidden, so a selection never fills a dropdown the user cannot
        // see.
        if (mBankListEditText.getVisibility() == View.VISIBLE) {
            mBankListEditText.setText(selectedObject.getBankName());
        }
    }

    @Override
    public void setRegularBankSelected(GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate selectedObject) {
        if (mRegularBankListEditText.getVisibility() == View.VISIBLE)
            mRegularBankListEditText.setText(selectedObject.getBankName());
    }

    @Override
    public void setErrorOnBankListViewWithFocus() {
        // Focus plus a red background marks the missing bank; the tint stays until the background
        // filter is cleared.
        mBankListEditText.requestFocus();
        mBankListEditText.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setErrorOnRegularBankListViewWithFocus() {
        mRegularBankListEditText.requestFocus();
        mRegularBankListEditText.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setErrorOnWithdrawalAmountWithFocus() {
        withdrawAmountText.requestFocus();
        withdrawAmountText.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void clearWithdrawMoneyViewColorFilter() {
        withdrawAmountText.getBackground().clearColorFilter();
    }

    @Override
    public void setUpSwpDayOfWeek(String[] daysOfWeek) {
        // Raw ArrayAdapter over the given strings, drawn with spinner_item rows.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, daysOfWeek);
        dayOfWeek.setAdapter(arrayAdapter);
        // position indexes the adapter's current (possibly filtered) list, so the item is read from it.
        dayOfWeek.setOnItemClickListener((parent, view, position, id) -> mPresenter.swpDayOfWeekSelected((String) parent.getItemAtPosition(position)));
        // Tapping the field opens the full list instead of waiting for typed text.
        InstrumentationCallbacks.setOnClickListenerCalled(dayOfWeek, view -> dayOfWeek.showDropDown());
    }

    @Override
    public void setUpSwpFrequency(String[] frequencies) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, frequencies);
        frequency.setAdapter(arrayAdapter);
        // The item is read from the adapter view, as in setUpSwpDayOfWeek.
        frequency.setOnItemClickListener((parent, view, position, id) -> mPresenter.onSwpFrequencySelected((String) parent.getItemAtPosition(position)));
        InstrumentationCallbacks.setOnClickListenerCalled(frequency, view -> frequency.showDropDown());
    }

    @Override
    public void setUpSwpAppreciationChangeListener() {
        // Fires on every change of rbAppreciation's checked state, including programmatic ones
        // such as unCheckAppreciationSwp.
        rbAppreciation.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.onAppreciationCheckChanged(isChecked));
    }

    @Override
    public void setWithdrawMoneyChangeListener() {
        // Each call adds another watcher, so it must run once per view; later setWithdrawMoney
        // calls also reach the presenter through it.
        withdrawAmountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Sends the whole current text, not the edited part.
                mPresenter.afterWithdrawMoneyChanged(getAmountToBeWithdrawn());
            }
        });
    }

    @Override
    public void showAllAmountFields() {

        // Shows the top-level amount label and field, then child 1 (label) and child 2 (allocation
        // field) of every scheme row.
        mWithdrawalAmountLabel.setVisibility(View.VISIBLE);
        withdrawAmountText.setVisibility(View.VISIBLE);
        for (int i = 0; i < schemeLin.getChildCount(); i++) {

            ViewGroup viewGroup = (ViewGroup) schemeLin.getChildAt(i);
            TextView mSchemeLabel = (TextView) viewGroup.getChildAt(1);
            TextView mSchemeAmount = (EditText) viewGroup.getChildAt(2);

            mSchemeLabel.setVisibility(View.VISIBLE);
            mSchemeAmount.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void hideAllAmountFields() {
        // Mirror of showAllAmountFields; rows added after this call keep the visibility their
        // layout gives them.
        mWithdrawalAmountLabel.setVisibility(View.GONE);
        withdrawAmountText.setVisibility(View.GONE);
        for (int i = 0; i < schemeLin.getChildCount(); i++) {

            ViewGroup viewGroup = (ViewGroup) schemeLin.getChildAt(i);
            TextView mSchemeLabel = (TextView) viewGroup.getChildAt(1);
            TextView mSchemeAmount = (EditText) viewGroup.getChildAt(2);

            mSchemeLabel.setVisibility(View.GONE);
            mSchemeAmount.setVisibility(View.GONE);

        }
    }

    @Override
    public void hideDayOfWeekPickerView() {
        headerDay.setVisibility(View.GONE);
        titleDay.setVisibility(View.GONE);
    }

    @Override
    public void showDayOfWeekPickerView() {
        headerDay.setVisibility(View.VISIBLE);
        titleDay.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearDayOfWeek() {
        // Passing null clears the text.
        dayOfWeek.setText(null);
    }

    @Override
    public void clearFrequency() {
        frequency.setText(null);
    }

    @Override
    public void setErrorInDayOfWeek(int resourceId) {
        // The error is enabled before its text is set; the clear methods reverse this order,
        // nulling the text and then disabling the error so the layout drops its error space.
        headerDay.setErrorEnabled(true);
        headerDay.setError(getString(resourceId));
    }

    @Override
    public void clearErrorInDayOfWeek() {
        headerDay.setError(null);
        headerDay.setErrorEnabled(false);
    }

    @Override
    public void setErrorInFrequency(int resourceId) {
        headerFrequency.setErrorEnabled(true);
        headerFrequency.setError(getString(resourceId));
    }

    @Override
    public void clearErrorInFrequency() {
        headerFrequency.setError(null);
        headerFrequency.setErrorEnabled(false);
    }

    @Override
    public void setErrorInFromDay(int resourceId) {
        tilSwpFromDate.setErrorEnabled(true);
        tilSwpFromDate.setError(getString(resourceId));
    }

    @Override
    public void clearErrorInFromDay() {
        tilSwpFromDate.setError(null);
        tilSwpFromDate.setErrorEnabled(false);
    }

    @Override
    public void setErrorInToDay(int resourceId) {
        tilSwpToDate.setErrorEnabled(true);
        tilSwpToDate.setError(getString(resourceId));
    }

    @Override
    public void clearErrorInToDay() {
        tilSwpToDate.setError(null);
        tilSwpToDate.setErrorEnabled(false);
    }

    @Override
    public void setErrorInFromMonthYear(int resourceId) {
        tilFromMonthYear.setErrorEnabled(true);
        tilFromMonthYear.setError(getString(resourceId));
    }

    @Override
    public void clearErrorInFromMonthYear() {
        tilFromMonthYear.setError(null);
        tilFromMonthYear.setErrorEnabled(false);
    }

    @Override
    public void setErrorInToMonthYear(int resourceId) {
        tilToMonthYear.setErrorEnabled(true);
        tilToMonthYear.setError(getString(resourceId));
    }

    @Override
    public void clearErrorInToMonthYear() {
        tilToMonthYear.setError(null);
        tilToMonthYear.setErrorEnabled(false);
    }

    @Override
    public void clearFromMonthYear() {
        etFromMonthYear.setText(null);
    }

    @Override
    public void clearToMonthYear() {
        etToMonthYear.setText(null);
    }

    @Override
    public void clearFromDay() {
        etSwpFromDate.setText(null);
    }

    @Override
    public void clearToDay() {
        etSwpToDate.setText(null);
    }

    @Override
    public void moveToFinalFragment(String folio, String result, String fundType) {
        // Forwards to the host through mListener with the strings unchanged.
        mListener.moveToFinalFragment(folio, result, fundType);
    }

    @Override
    public String getWithdrawalAmountAgainstScheme(int index) {
        // Raw text of the row's allocation field (child 2); it may be empty, or "0" as set by
        // addSchemeViews.
        return ((EditText) ((ViewGroup) schemeLin.getChildAt(index)).getChildAt(2)).getText().toString();
    }

    @Override
    public void showErrorForIRWithdrawal(int messageRes, int errorCode) {
        // The message comes from a string resource; both button listeners only dismiss.
        DialogUtils.dialogBoxWithButtons(getActivity(), "", getString(messageRes),
                getString(R.string.ok), "", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }

        );
    }

    @Override
    public void showRetryDialogForIR(String message) {
        // Retry dismisses and then calls onRetryOkClick; the other button first hands the current
        // amount text to onRetryCancelClick, then dismisses.
        DialogUtils.dialogBoxWithButtons(getActivity(), "", message,
                getString(R.string.retry), "", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.onRetryOkClick();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.onRetryCancelClick(getAmountToBeWithdrawn());
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void showErrorDialog(String message) {
        // The message is shown as given; both buttons only dismiss.
        DialogUtils.dialogBoxWithButtons(getActivity(), "", message,
                getString(R.string.ok), "", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }

        );
    }

    @Override
    public void addSchemeViews(FundType fundType, GetFolioSchemeSummaryOutputModel output) {
        // One row per scheme from getSelectedSchemeDetails(fundType), which is fetched again on
        // each use in this loop.
        for (int i = 0; i < output.getSelectedSchemeDetails(fundType).size(); i++) {
            // Inflated with no parent; the row joins schemeLin only at the end of the iteration.
            View schemeRow = ((LayoutInflater) requireActivity().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.withdrawal_scheme_row_layout, null);
            // The holder binds this row's checkbox, allocation field and amount text.
            final ViewHolder viewHolder = new ViewHolder(schemeRow);
            viewHolder.mSchemeCheckbox.setText(output.getSelectedSchemeDetails(fundType).get(i).getSHORTNAME());
            // The shared listener is attached before the setChecked calls below, so
            // setChecked(true) for a lone scheme notifies the presenter too.
            viewHolder.mSchemeCheckbox.setOnCheckedChangeListener(checkedChangeListener);

            REFCURItem refcurItem = output.getSelectedSchemeDetails(fundType).get(i);

            String schemeCode = refcurItem.getSCHCODE();
            String value = refcurItem.getMARKETVALUE();

            Logger.d(TAG, "addSchemeViews: scheme = " + schemeCode + ", refcurItem = " + value);

            // Market value is parsed as a double and truncated: "2500.75" becomes 2500; a null or
            // non-numeric value throws NumberFormatException.
            int intValue = (int) Double.parseDouble(value);

            // The allocation starts at "0"; the watcher is added after this, so this initial text
            // does not trigger it.
            viewHolder.mSchemeAllocationEdit.setText("0");
            viewHolder.mMaxAmount.setText(getMoneySpan("Available Balance " + getString(R.string.rupee_symbol) + Utilities.INRFormat(String.valueOf(intValue))));
            viewHolder.mSchemeAllocationEdit.addTextChangedListener(new TextWatcher() {
                                                                        @Override
                                                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                                        }

                                                                        @Override
                                                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                                        }

                                                                        @Override
                                                                        public void afterTextChanged(Editable editable) {
                                                                            // Any edit removes the red tint set by
                                                                            // setErrorOnSchemeView.
                                                                            viewHolder.mSchemeAllocationEdit.getBackground().clearColorFilter();
                                                                        }
                                                                    }
            );
            viewHolder.mSchemeCheckbox.setChecked(false);
            // With exactly one scheme the row is pre-checked; this happens while the row is not
            // yet in schemeLin, so schemeLin-based lookups during that callback do not see it.
            if (output.getSelectedSchemeDetails(fundType).size() == 1) {
                viewHolder.mSchemeCheckbox.setChecked(true);
                // The intent extra "amount" defaults to 1000: with a value of 5000 and no extra
                // the field becomes "1000"; with a value of 800 it stays "0" because 1000 > 800.
                if (requireActivity().getIntent().getIntExtra("amount", 1000) <= intValue) {
                    viewHolder.mSchemeAllocationEdit.setText("" + (requireActivity().getIntent().getIntExtra("amount", 1000)));
                }

            }

            schemeLin.addView(schemeRow);
        }
    }

    @Override
    public String getAmountToBeWithdrawn() {
        // Raw text, possibly empty; every presenter call in this class passes it unparsed.
        return withdrawAmountText.getText().toString();
    }

    @Override
    public void setWithdrawMoney(String amount) {
        // Triggers the amount watcher if setWithdrawMoneyChangeListener has run.
        withdrawAmountText.setText(amount);
    }

    @Override
    public boolean isAppreciationSwpChecked() {
        return rbAppreciation.isChecked();
    }

    @Override
    public boolean isFixedSwpChecked() {
        return rbFixed.isChecked();
    }

    @Override
    public boolean isOneTimeChecked() {
        return rbOneTime.isChecked();
    }

    @Override
    public boolean isSwpChecked() {
        return rbSwp.isChecked();
    }

    @Override
    public void selectOneTimeByDefault() {
        // Same as performClickRbOneTime: a synthetic click that reaches rbOneTimeClicked.
        rbOneTime.performClick();
    }

    @Override
    public void setFundName(int fundName) {
        tvFundName.setText(getString(fundName));
    }

    @Override
    public void hideRedemptionModes() {
        mode_layout.setVisibility(View.GONE);
    }

    @Override
    public void unCheckAppreciationSwp() {
        // Unchecking rbAppreciation also fires the listener from
        // setUpSwpAppreciationChangeListener when it was checked.
        rbAppreciation.setChecked(false);
    }

    @Override
    public void unCheckFixedSwp() {
        rbFixed.setChecked(false);
    }

    /**
     * Holder for one scheme row; ButterKnife fills its fields in the constructor, and
     * addSchemeViews uses them directly.
     */
    public static class ViewHolder {
        @BindView(R.id.scheme_checkbox)
        public CheckBox mSchemeCheckbox;
        @BindView(R.id.scheme_allocation_edit)
        public EditText mSchemeAllocationEdit;
        @BindView(R.id.max_amount)
        public TextView mMaxAmount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private MonthYearPickerDialog buildMonthYearPickerDialog(Date currentDate,
                                                             DatePickerDialog.OnDateSetListener listener) {
        MonthYearPickerDialog dialog = new MonthYearPickerDialog(currentDate, 2099);
        dialog.setListener(listener);
        return dialog;
    }

    @OnClick(R.id.frag_with_bank_layout)
    public void selectIRBank()
    {
        // Popup creation is left to the presenter, which can call initialiseIrBanksPopup back.
        mPresenter.onIrBankPickerClick();
    }

    @OnClick(R.id.regular_bank_layout)
    public void selectRegularBank() {
        mPresenter.onRegularBankPickerClick();
    }

    @OnClick(R.id.rbSwp)
    public void rbSwpClicked() {
        mPresenter.rbSwpClicked();
    }

    @OnClick(R.id.rbOneTime)
    public void rbOneTimeClicked() {
        // The current amount text goes with the mode switch.
        mPresenter.onRbOneTimeClick(getAmountToBeWithdrawn());
    }

    @OnClick(R.id.rbFixed)
    public void onRbFixedClick() {
        // Reads the checked state after the click has toggled it.
        mPresenter.onRbFixedClick(rbFixed.isChecked());
    }

    @OnClick(R.id.rbAppreciation)
    public void onRbAppreciationClick() {
        mPresenter.onRbAppreciationClick(rbAppreciation.isChecked());
    }

    @OnClick(R.id.ll_fromMonthYear)
    public void onFromMonthYearPickerClick() {
        // The picker itself opens when the presenter calls showFromMonthYearPicker.
        mPresenter.onFromMonthYearPickerClick();
    }

    @OnClick(R.id.ll_toMonthYear)
    public void onToMonthYearPickerClick() {
        mPresenter.onToMonthYearPickerClick();
    }

    @Override
    public void showFromMonthYearPicker(Date currentDate) {
        MonthYearPickerDialog dialog = buildMonthYearPickerDialog(currentDate,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The listener's year and month are passed on in month, year order.
                        mPresenter.onFromMonthYearSelected(month, year);
                    }
                });
        // Both month/year pickers use the same tag in the child fragment manager.
        dialog.show(getChildFragmentManager(), "MonthYearPickerDialog");
    }

    @Override
    public void showToMonthYearPicker(Date currentDate) {
        MonthYearPickerDialog dialog = buildMonthYearPickerDialog(currentDate,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mPresenter.onToMonthYearSelected(month, year);
                    }
                });
        dialog.show(getChildFragmentManager(), "MonthYearPickerDialog");
    }

    @Override
    public void showFromMonthYearPickerView() {
        tilFromMonthYear.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToMonthYearPickerView() {
        tilToMonthYear.setVisibility(View.VISIBLE);
    }

    private DayPickerDialog buildDayPickerDialog(String[] daysOfMonth,
                                                 DayPickerDialog.DaySetListener listener) {
        DayPickerDialog dialog = new DayPickerDialog(daysOfMonth);
        dialog.setListener(listener);
        return dialog;
    }

    @OnClick(R.id.llFromDay)
    public void onFromDayPickerClicked() {
        mPresenter.onFromDayPickerClicked();
    }

    @OnClick(R.id.llToDay)
    public void onToDayPickerClicked() {
        mPresenter.onToDayPickerClicked();
    }

    @Override
    public void showFromDayPicker(String[] daysOfMonth) {
        // The picked day goes to onFromDayPicked; the to-picker differs only in its callback.
        DayPickerDialog dayPickerDialog = buildDayPickerDialog(daysOfMonth, day -> mPresenter.onFromDayPicked(day));
        dayPickerDialog.show(getChildFragmentManager(), "DayPickerDialog");
    }

    @Override
    public void showToDayPicker(String[] daysOfMonth) {
        DayPickerDialog dayPickerDialog = buildDayPickerDialog(daysOfMonth, day -> mPresenter.onToDayPicked(day));
        dayPickerDialog.show(getChildFragmentManager(), "DayPickerDialog");
    }

    @Override
    public void showFromDayPickerView() {
        tilSwpFromDate.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToDayPickerView() {
        tilSwpToDate.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideToDayPickerView() {
        tilSwpToDate.setVisibility(View.GONE);
    }

    @OnClick(R.id.radio_btn_instant_withdrawal)
    public void onInstantWithdrawalBtnClick() {
        mPresenter.onInstantWithdrawalBtnClick(getAmountToBeWithdrawn());
    }

    @OnClick(R.id.radio_btn_regular_withdrawal)
    public void onRegularFlowBtnClick() {
        mPresenter.onRegularFlowBtnClick(getAmountToBeWithdrawn());
    }

    public SpannableString getMoneySpan(String text) {
        // Returns null for null text or for text without the rupee symbol; otherwise it shrinks
        // the first symbol to 82% size. For example, a one-character symbol at index 12 of "Max
        // Amount: ₹ 500" is spanned from 12 to 13.
        if (text != null) {
            SpannableString wordToSpan = new SpannableString(text);
            String rs = getString(R.string.rupee_symbol);
            if (!text.contains(rs)) {
                return null;
            }
            int start = text.indexOf(rs);
            int end = start + rs.length();
            if (!TextUtils.isEmpty(text)) {
                wordToSpan.setSpan(new RelativeSizeSpan(0.82f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                return wordToSpan;
            }
        }
        return null;
    }

    @Override
    public void showErrorText() {
        // The styling spans below use fixed character offsets into this literal, so rewording it
        // moves what they cover.
        SpannableString spanString = new SpannableString("All payouts can be made only in a Minor’s Bank account. Please select minor's bank account as" +
                " default Account or Click here to add Minor’s Bank Account");
        spanString.setSpan(new URLSpan("https://investor-portal.example/portal/investor/login"), 113, 123, 33);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
        spanString.setSpan(foregroundColorSpan, 113, 123, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 113, 123, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // this code is for link
        ClickableSpan clickableSpan = new ClickableSpan() {
            // Opens the address with ACTION_VIEW; when no app can handle it, a toast is shown
            // instead.
            public void onClick(View textView) {

                try {
                    String url = "https://investor-portal.example/portal/investor/login";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(getContext(), "No application can handle this request."
                            + " Please install a webbrowser", Toast.LENGTH_LONG).show();
                    exception.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spanString.setSpan(clickableSpan, 113, 123, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanString.setSpan(new UnderlineSpan(), 113, 123, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the clickable span receive taps; the disclaimer is made visible
        // last.
        disclaimer_tv.setMovementMethod(LinkMovementMethod.getInstance());
        disclaimer_tv.setClickable(true);
        disclaimer_tv.setText(spanString);
        disclaimer_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorWithAction(String description, Runnable action) {
        // Rejects a null action at call time rather than when OK is tapped.
        if (action == null) {
            throw new IllegalArgumentException("runnable cannot be null");
        }

        DialogUtils.dialogBoxWithButtons(getActivity(), "", description,
                getString(R.string.ok), "", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        action.run(); // run() will be called when user clicks OK
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }

        );
    }

    @Override
    public void showTransactionErrorDialog(int code, int fundType) {
        DialogUtils.dialogBoxWithButtons(getActivity(), "", getString(code),
                getString(R.string.ok), "", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }

        );
    }

    @Override
    public void openOtpFragment(String requestId, String fromFragment) {
        mListener.openOtpFragment(requestId, fromFragment);
    }

    @Override
    public void goToSwpAcknowledgementScreen(SwpAckData swpAckData) {
        // Finishing the host after starting the acknowledgement screen removes the withdrawal
        // screen from the back stack.
        SwpAcknowledgementActivity.startActivity(requireActivity(), swpAckData);
        requireActivity().finish();
    }

    public void openBottomSheet() {
        // Builds a new sheet on each call; the field points to the open sheet until it is
        // dismissed.
        mBottomSheetDialog = new BottomSheetDialog(requireActivity());
        View sheetView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_botton_sheet, null);

        TextView withdrawalInfoText = sheetView.findViewById(R.id.withdrawal_info);

        // Five parts alternate gray and black: two resource strings, the presenter's
        // regular-redemption text, a resource string after a blank line, then the
        // instant-redemption text.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        SpannableString ss_1 = new SpannableString(getString(R.string.withdrawal_info_text1));
        ss_1.setSpan(new ForegroundColorSpan(Color.GRAY), 0, ss_1.length(), 0);
        stringBuilder.append(ss_1);

        SpannableString ss_2 = new SpannableString(getString(R.string.withdrawal_info_text2));
        ss_2.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss_2.length(), 0);
        stringBuilder.append(ss_2);

        SpannableString ss_3 = new SpannableString(" " + mPresenter.getRegularRedemptionText());
        ss_3.setSpan(new ForegroundColorSpan(Color.GRAY), 0, ss_3.length(), 0);
        stringBuilder.append(ss_3);

        SpannableString ss_4 = new SpannableString("\n\n" + getString(R.string.withdrawal_info_text4));
        ss_4.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss_4.length(), 0);
        stringBuilder.append(ss_4);

        SpannableString ss_5 = new SpannableString(" " + mPresenter.getInstantRedemptionText());
        ss_5.setSpan(new ForegroundColorSpan(Color.GRAY), 0, ss_5.length(), 0);
        stringBuilder.append(ss_5);

        // The SPANNABLE buffer type keeps the color spans.
        withdrawalInfoText.setText(stringBuilder, TextView.BufferType.SPANNABLE);

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(dialogInterface -> {
            mBottomSheetDialog = null;
        });
    }

    @Override
    public void openDialogBox(String exitLoadAmount, int messageId) {
        Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through Yes or No, and each dismisses before
        // notifying the presenter.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_load_dialouge);
        TextView exit_load_tv = (TextView) dialog.findViewById(R.id.textView);
        // The message contains the rupee symbol, so getMoneySpan returns a styled string rather
        // than null.
        exit_load_tv.setText(getMoneySpan("Your approximate exit load as on last working day's NAV is "+ getString(R.string.rupee_symbol) + " " + exitLoadAmount + ". \n Do you wish to continue?"));
        Button yesBtn = (Button) dialog.findViewById(R.id.yes);
        Button noBtn = (Button) dialog.findViewById(R.id.no);

        InstrumentationCallbacks.setOnClickListenerCalled(noBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPresenter.onExitLoadConfirmationRejected();

            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(yesBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
               mPresenter.onExitLoadConfirmation();
            }
        });

        dialog.show();
    }

    /**
     * The host activity must implement this, which onAttachToContext enforces; OTP and completion
     * navigation go through it.
     */
    public interface OnFragmentInteractionListener {
        void openOtpFragment(String requestId, String fromFragment);
        void moveToFinalFragment(String bank_name, String account_number, String fundType);
    }
}
