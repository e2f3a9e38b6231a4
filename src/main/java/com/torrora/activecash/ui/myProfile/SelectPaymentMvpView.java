/*
 * Contract a payment-selection screen implements so that its presenter can run the flow without
 * touching Android views directly. It covers the SIP frequency, day and date fields, the choice of
 * payment route and bank, the OTM panels, per-field error setters, progress and message dialogs,
 * and hand-off to two external payment gateways. Besides commands, several methods report state
 * back to the caller, such as storage permission, network availability, NRI status, fund type and
 * fragment attachment, so the caller can branch on it. Many members come in show/hide or set/clear
 * pairs.
 */
package com.torrora.activecash.ui.myProfile;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.torrora.activecash.data.model.OTMBankListResponseModel;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.transaction.LastTransactionOutputModel;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.ui.acknowledgement.sip.SipAckData;
import com.torrora.activecash.ui.bankSelection.CommonBank;
import com.torrora.activecash.ui.base.MvpView;

import java.util.List;

import org.json.JSONObject;

public interface SelectPaymentMvpView extends MvpView {
    void setUpSipFrequency(String[] sipFrequency);

    void setUpSipDayOfWeek(String[] sipDayOfWeek);

    void setPaymentTitle(int stringId);

    void selectInvestmentTypeRadio(TransactionType transactionMode);

    void setSipFormLabels();

    void enableSipForm(boolean status);

    void setSubmissionButtonText(int stringId);

    void enableConfirmButton();

    void displayNeftProofFileName(String fileName);
    void clearErrorInNeftProofAccount();
    void setErrorInNeftProofAccount(int errorMessageId);
    void openOtpFragment(String mobileNumber, String panOrEmail);
    void setErrorInAbslAccount(int errorMessageId);
    void clearErrorInAbslAccount();
    /**
     * Turns a picked file's Uri into a path string, so the caller needs no Android content access
     * of its own.
     */
    String getPath(Uri uri);
    void dismissProgressDialog();
    /**
     * Paired with requestReadStoragePermission: checking first lets a caller skip the request when
     * access already exists.
     */
    boolean doesReadStoragePermissionExist();
    void requestReadStoragePermission();

    void displayProgressDialog(String message);

    void checkUntilCancel();

    void showBankList(@NonNull List<CommonBank> bankList, int bankListType);

    void hidePaymentMethods();
    void setAmountError(@StringRes int errorMessage);
    void setErrorInUtr(@StringRes int errorMessage);
    void clearErrorInUtr();
    void setErrorInSipDay(String error);
    void setErrorInSipFrequency(String error);
    void selectSipFrequency(String sipFrequency);
    boolean isFragmentAttached();
    void setErrorInInvestmentDate(String error);
    void showToast(String message);

    boolean isNri();

    /**
     * The action is handed over as a Runnable, so the implementing view decides when, and whether,
     * to run it again.
     */
    void showRetryDialog(int errorMessageId, boolean isNetworkAvailable, Runnable runnable);

    void showDialog(String title, String message, String positiveText, boolean isCancelable, DialogInterface.OnClickListener listener);

    void showErrorDialog(String errorMessage);

    boolean isNetworkAvailable();

    UserDetailModel getUserDetailModel();

    void openImagePicker();

    void setCheckedChangeListener();

    void selectUpi();

    void goToSipAcknowledgementScreen(SipAckData sipData);

    void moveToFinalFragment();
    void setStartDateText(String date);
    void setSipDate(String sipDate);

    void showSipDayPicker(String[] days);

    void setDayOfWeek(String day);

    void enableEndDateViews();

    void disableEndDateViews();

    void setEndDateText(String date);
    void showNetBankingNote();

    FundType getFundType();

    void selectNetBanking();

    void showPaymentMethods();

    void showNeftRtgsOptions();

    void initViews();

    String getShortFundName();

    void hideSipDayView();

    void showSipDayView();

    /**
     * Hands off to the first gateway using three plain strings: transaction id, bank mode and
     * request URL.
     */
    void startBillDeskPayment(String transactionId, String bankMode, String requestUrl);

    /**
     * Hands off to the second gateway with an org.json options object plus a separate redirect
     * URL.
     */
    void startRazorPayment(JSONObject options,String redirect_url);

    void updateDirectOrAdviserSelection(LastTransactionOutputModel.ListTransactionBrokerItem brokerItem, String fundCode);


    void showUntilCancel();


    /**
     * Receives two lists of nested response types: the banks offered for OTM registration and the
     * user's active bank mandates.
     */
    void openOtmRegistration(List<OTMBankListResponseModel.GetOTMBanksResult.OTMBank> bank,
                             List<GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate> activeBankList);

    void showOtmRegistration();

    void showOtmDetails();

    void selectAdvisorModeRadio(AdvisorMode advisorMode);

    void hideNeftRtgsOptions();

    void hideOtmDetails();

    void hideNetBankingNote();

    void showFromMonthYearPicker(int transactionType);
    void showToMonthYearPicker(int transactionType);

    void showOtmOptions();


    void hideOtmOptions();

    void hideOtmRegistration();

    void showOtmRetry(String message);
    void hideOtmRetry();

    void setErrorInSipFromView(String error);

    void setErrorInSipToView(String error);

    void setOtmBankDetails(String bankName,String Accountnumber);

    void setBankView(String bankName, String bankAccountNumber);

    void setBankViewNotAvailable();

    void setUpMinorDeclarationCheckbox();
}
