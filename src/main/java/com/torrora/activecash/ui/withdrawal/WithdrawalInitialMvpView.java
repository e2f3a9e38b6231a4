/*
 * Declares what a withdrawal entry screen must offer the presenter that drives it. Query methods
 * read the user's current choices: checked schemes, amounts, withdrawal type, bank selection and
 * terms acceptance. Command methods show, hide, fill or flag form fields and open dialogs and
 * follow-on screens. It extends MvpView and holds no state of its own. Scheme rows are addressed
 * by an int index, and most validation fields come as a setErrorIn method taking a selectedMode
 * int plus a matching clearErrorIn method.
 */
package com.torrora.activecash.ui.withdrawal;

import android.content.Context;
import android.content.res.Resources;
import android.widget.CompoundButton;

import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryOutputModel;
import com.torrora.activecash.data.model.withdrawal.GetIRDetailWithdrawalOutputModel;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.ui.acknowledgement.swp.SwpAckData;
import com.torrora.activecash.ui.base.MvpView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface WithdrawalInitialMvpView extends MvpView {
    /**
     * Scheme accessors take a row index, and this one returns the entered amount as a raw String
     * rather than a number.
     */
    String getWithdrawalAmountAgainstScheme(int position);

    boolean isSchemeViewChecked(int i);

    /**
     * Lets a caller test that a row exists at an index before using the other per-index methods.
     */
    boolean isSchemeViewNotNull(int i);

    void setSchemeViewText(int schemePosition, String text);

    /**
     * Rows are built from the whole folio scheme summary in one call, together with the fund type,
     * rather than one scheme at a time.
     */
    void addSchemeViews(FundType fundType,
                        GetFolioSchemeSummaryOutputModel
                                getFolioSchemeSummaryOutputModel);

    void setWithdrawalLabel(String text);

    void setWithdrawMoney(String server_response);

    void setAvailableBalanceText(String text);

    void performClickRbOneTime();

    void setWithdrawMoneyChangeListener();

    void setUpSwpAppreciationChangeListener();

    void setErrorOnSchemeView(int selectedMode);

    boolean isTermsAndConditionsVisible();

    void showFromMonthYearPickerView();

    void hideRedemptionModes();

    void hideSwpContent();

    int getCheckedSchemesCount();

    /**
     * Returns an int, unlike getWithdrawalAmountAgainstScheme, which returns a String for the same
     * row index.
     */
    int getMaxSchemeAmount(int i);

    void setErrorOnWithdrawalAmountWithFocus();

    /**
     * Like the other setErrorIn methods, this takes a selectedMode int, while its clearErrorIn
     * counterpart further down takes no argument.
     */
    void setErrorInFromDay(int selectedMode);

    void setErrorInFromMonthYear(int selectedMode);

    boolean isRegularBankListVisible();

    boolean isBankListVisible();

    void setErrorOnRegularBankListViewWithFocus();

    void setErrorOnBankListViewWithFocus();

    void setErrorInFrequency(int selectedMode);

    void setErrorInToDay(int selectedMode);

    void setErrorInToMonthYear(int selectedMode);

    void setErrorInDayOfWeek(int selectedMode);

    /**
     * Context and Resources accessors let the presenter reach Android resources through the view.
     */
    Context getContext();

    String getAmountToBeWithdrawn();

    boolean isNetworkAvailable();

    boolean isRegularWithdrawalChecked();

    boolean isInstantWithdrawalChecked();

    void showWithdrawalLimitExceedError(int currentMaxWithdrawalLimit);

    void showRegularDropDown(boolean isRegularDropDownVisible);

    void showIRDropDown(boolean isIRDropDownVisible);

    boolean isBankNotSelected();

    boolean isRegularBankNotSelected();

    void updateScreenForInstantWithdrawal();

    void showAllAmountFields();

    void hideAllAmountFields();

    void showDayOfWeekPickerView();

    void showToDayPickerView();

    void hideDayOfWeekPickerView();

    void hideToDayPickerView();

    /**
     * Receives the toggled checkbox plus an int type selector.
     */
    void enableCheckedCheckBoxAndUncheckOtherCheckBoxes(CompoundButton checkBox, int type);

    void disableCheckBox(CompoundButton checkBox);

    void showToMonthYearPickerView();

    void setFromMonthYearText(String text);

    /**
     * The IR popup gets only bank details, while the regular popup below receives the mandate list
     * and the same kind of bank detail list.
     */
    void initialiseIrBanksPopup(String folioNumber, ArrayList<GetIRDetailWithdrawalOutputModel.BankDetail> bankDetails);

    void initialiseRegularBanksPopup(String folioNumber, List<GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate> bankMandate, ArrayList<GetIRDetailWithdrawalOutputModel.BankDetail> bankDetails);

    void uncheckRegularWithdrawal();

    boolean isAppreciationSwpChecked();

    void initSwpView();

    void showTransactionErrorDialog(int title, int message);

    void startActivityWebView(String url, int title);

    void updateScreenForRegularWithdrawal();

    void hideWithdrawalLimitError();

    void openBankEligibilityError();

    void setIrBankSelected(GetIRDetailWithdrawalOutputModel.BankDetail bankDetail);

    void setRegularBankSelected(GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate mandate);

    void setFundName(int title);

    /**
     * The Runnable is the action attached to the error shown.
     */
    void showErrorWithAction(String transactionEngineServerError, Runnable
            runnable);

    void showErrorDialog(String errorText);

    void setFolio(String selectedFolioNumberKotlin);

    void cancelProgressDialog();

    void showToast(String errorText);

    void initSwpFormVisibility();

    void showErrorText();

    void showErrorForIRWithdrawal(int title, int message);

    void openDialogBox(String msgText, int title);

    void showRetryDialogForIR(String errorText);

    void setFromDate(String date);

    void clearFromMonthYear();

    void setToDate(String date);

    void clearToMonthYear();

    /**
     * Option lists arrive as String arrays, each with a clear method further down.
     */
    void setUpSwpFrequency(String[] frequencyType);

    void clearFrequency();

    void setUpSwpDayOfWeek(String[] swpDateArray);

    void clearDayOfWeek();

    void disableConfirmButton();

    void setGreetings(String showWelcome);

    void clearWithdrawMoneyViewColorFilter();

    void clearErrorInFromDay();

    void clearErrorInFromMonthYear();

    void clearErrorInToDay();

    void clearErrorInToMonthYear();

    void clearErrorInFrequency();

    void clearErrorInDayOfWeek();

    void displayProgressDialog(String msg);

    void unCheckAppreciationSwp();

    void unCheckFixedSwp();

    boolean isTermsAndConditionsChecked();

    boolean isOneTimeChecked();

    void showOneTimeContent();

    /**
     * Receives a prepared SwpAckData rather than building it from view state.
     */
    void goToSwpAcknowledgementScreen(SwpAckData swpAckData);

    void showFromMonthYearPicker(Date date);

    void selectOneTimeByDefault();

    boolean isSwpChecked();

    boolean isFixedSwpChecked();

    void setToMonthYearText(String date);

    void enableConfirmButton();

    void setTermsAndConditionFunctionality();

    void clearFromDay();

    void clearToDay();

    Resources getResources();

    void uncheckInstantWithdrawal();

    void showFromDayPickerView();

    void showFromDayPicker(String[] days);

    void showToDayPicker(String[] days);

    int getPositionOfSelectedScheme();

    void showBankEligibilityError();

    /**
     * Overload of showToast that takes an int instead of a String.
     */
    void showToast(int error);

    void emulateRegularWithdrawalClick();

    /**
     * The scheme code, folio number and amount are all passed as Strings.
     */
    void moveToFinalFragment(String schemeCode,String folioNo,String amt);

    void openOtpFragment(String amt, String type);

    /**
     * Pairs with showFromMonthYearPicker, and both take a Date.
     */
    void showToMonthYearPicker(Date date);

    void openMaxAmountErrorDialog(int currentMaxWithdrawalLimit);
}
