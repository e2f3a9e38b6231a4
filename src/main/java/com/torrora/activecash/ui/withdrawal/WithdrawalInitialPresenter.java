/*
 * Runs the withdrawal screen. It fills the scheme, balance and bank views from a folio summary,
 * the bank mandates and the instant-redemption details. It checks the typed amounts or the SWP
 * schedule, then sends either one withdrawal request per scheme or a single SWP registration. A
 * confirm tap starts a debounced KYC check, whose result arrives in onCheckKycStatusEvent;
 * checking leads to OTP generation (after an exit-load check for instant one-time withdrawals),
 * and onOTPAuthSuccess sends the requests. mFlowSelected, the cached bank strings and the
 * apiCalls, successAmount and errorString counters are shared across these asynchronous steps, so
 * argumentsReceived must run before onCreateView.
 */
package com.torrora.activecash.ui.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.torrora.activecash.R;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.exitload.ExitLoadInput;
import com.torrora.activecash.data.model.exitload.ExitLoadOutput;
import com.torrora.activecash.data.model.exitload.ExitLoadRequest;
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryOutputModel;
import com.torrora.activecash.data.model.kyc.GetKycStatusByFolioInputModel;
import com.torrora.activecash.data.model.kyc.GetKycStatusByFolioOutputModel;
import com.torrora.activecash.data.model.kyc.GetKycStatusByFolioRequest;
import com.torrora.activecash.data.model.otp.GenerateOtpInputModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.withdrawal.GetIRDetailWithdrawalInputModel;
import com.torrora.activecash.data.model.withdrawal.GetIRDetailWithdrawalOutputModel;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse;
import com.torrora.activecash.data.model.withdrawal.IRWithdrawalAmountIntputModel;
import com.torrora.activecash.data.model.withdrawal.IRWithdrawalAmountOutputModel;
import com.torrora.activecash.data.model.withdrawal.SwpInputModel;
import com.torrora.activecash.data.model.withdrawal.SwpOutputModel;
import com.torrora.activecash.data.model.withdrawal.WithdrawalRequest;
import com.torrora.activecash.data.model.withdrawal.WithdrawalResponse;
import com.torrora.activecash.data.remote.ApiHelper;
import com.torrora.activecash.events.EventCheckKycStatus;
import com.torrora.activecash.events.EventGenerateOtp;
import com.torrora.activecash.events.EventIRDetail;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.ui.acknowledgement.swp.SwpAckData;
import com.torrora.activecash.ui.base.BasePresenter;
import com.torrora.activecash.ui.withdrawal.swp.DailySwp;
import com.torrora.activecash.ui.withdrawal.swp.FormInitializer;
import com.torrora.activecash.ui.withdrawal.swp.Swp;
import com.torrora.activecash.ui.withdrawal.swp.SwpFactory;
import com.torrora.activecash.ui.withdrawal.swp.SwpTransactionType;
import com.torrora.activecash.ui.withdrawal.swp.WeeklySwp;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.SimpleFuture;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.utilities.kyc.KycStatus;
import com.torrora.activecash.utilities.kyc.KycStatusHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the FormInitializer passed to SwpFactory, so the Swp built for a chosen frequency
 * calls back into one of the setUp*Form methods near the end of the class.
 */
public class WithdrawalInitialPresenter extends BasePresenter<WithdrawalInitialMvpView> implements FormInitializer {

    private static final String TAG = "WithdrawalInitialPresen";
    /**
     * Null until a frequency is picked. onFromMonthYearPickerClick refuses to open while it is
     * null, and the later picker handlers dereference it without checking, so they depend on that
     * gating.
     */
    private Swp swp;
    /**
     * Captured in onConfirmClicked so that submitTransaction and doSwpRegistration can read the
     * amount after the asynchronous KYC and OTP round trips.
     */
    private String amountToBeWithdrawn;

    private final DataManager mDataManager;

    private GetFolioSchemeSummaryOutputModel folioObject;
    private FundType selectedFundType;
    private String initialAmountFromDashboard;
    /**
     * Read once in the constructor from the folio selected at that moment; every OTP request and
     * every OTP flag uses these values, and they are not refreshed if the selection changes later.
     */
    private final String mobileNumber;
    private final String email;
    /**
     * Whole-rupee total of the per-scheme limits for the current flow, rebuilt from zero by
     * updateWithdrawableMoney; validateAmount and afterWithdrawMoneyChanged reject amounts above
     * it.
     */
    private int maxWithdrawableMoney;

    /**
     * Details of the chosen instant-redemption bank, copied in by setPreviousBankDetailsCache and
     * blanked by removePreviousBankDetails; callIRWithdrawalApi reads them for every scheme in a
     * batch.
     */
    public String bankName = "";
    public String bankBranchName = "";
    public String bankCity = "";
    public String bankAccountNo = "";
    public String bankAccountType = "";
    public String ifscCode = "";
    /**
     * Overwritten for each scheme request: headerId by callIRWithdrawalApi, and amount by both
     * callIRWithdrawalApi and validateExitLoad.
     */
    public String headerId = "";
    public String amount = "";
    /**
     * Mirror of the instant-bank fields for the regular mandate bank, filled by
     * setPreviousRegularBankDetailsCache and read by callWithdrawalApi.
     */
    public String bankNameRegular = "";
    public String bankBranchNameRegular = "";
    public String bankCityRegular = "";
    public String bankAccountNoRegular = "";
    public String bankAccountTypeRegular = "";
    public String ifscCodeRegular = "";
    public String redemptionPayoutMechanismRegular = "";
    private GetIRDetailWithdrawalOutputModel mGetIRDetailWithdrawalOutputModel;
    /**
     * Number of withdrawal responses received in the current batch, counting both successes and
     * failures. submitTransaction resets it, and the callbacks compare it with checkedSchemesCount
     * to spot the last response.
     */
    private int apiCalls = 0;
    /**
     * Final list that is cleared and refilled in place, so the popup built in onIrBankPickerClick
     * always sees the current eligible banks.
     */
    private final ArrayList<GetIRDetailWithdrawalOutputModel.BankDetail> mEligibleBankList = new ArrayList<>();
    /**
     * Set during validate from the view's checked-row count; it stays 0 when an earlier check in
     * validate fails first.
     */
    private int checkedSchemesCount = 0;
    /**
     * SystemClock.elapsedRealtime of the last accepted confirm tap, used for the one-second
     * debounce in onConfirmClicked.
     */
    private long mLastClickTime = 0;
    /**
     * Sum of the amounts whose requests returned code "1" in the current batch; it is shown on the
     * final screen and in the partial-failure message.
     */
    private int successAmount = 0;
    private GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate regularBank;
    private List<GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate> regularBankList = new ArrayList<>();
    private GetIRDetailWithdrawalOutputModel.BankDetail irBank;
    /**
     * Holds the localized text of one of the two flow strings; while it is empty,
     * isInstantWithdrawal and isRegularWithdrawal both return false.
     */
    private String mFlowSelected = "";
    /**
     * Per-scheme error lines gathered by the withdrawal callbacks; proceedAllCallsComplete shows
     * the success path only when it is empty.
     */
    private String errorString = "";

    /**
     * SWP schedule picked in the form; null strings and zero days mean "not chosen", which is what
     * the isXSelected checks test for.
     */
    private String toMonthYear;
    private int toDay;
    private String fromMonthYear;
    private int fromDay;
    private String dayOfWeek;

    /**
     * Set by onRbFixedClick or onRbAppreciationClick. It supplies the SWP option code, the mode
     * label and the transaction-type label for the acknowledgement.
     */
    private SwpTransactionType swpTransactionType;
    private GetMultipleBankMandateResponse multipleBankMandateResponse;
    private UserDetailModel userDetailModel;

    @Inject
    public WithdrawalInitialPresenter(DataManager dataManager) {
        Logger.d(TAG, "WithdrawalInitialPresenter create");
        mDataManager = dataManager;
        // getSelectedFolio must already return a folio at injection time, since the constructor
        // dereferences it right away.
        mobileNumber = dataManager.getSelectedFolio().getMobileNumber();
        email = dataManager.getSelectedFolio().getEmailID();
    }

    /**
     * Fires one request per scheme row without waiting for the others. Unchecked rows return early
     * inside the callee and produce no response, which is why completion is measured against
     * checkedSchemesCount rather than the list size. Any flow other than regular goes through the
     * instant-redemption request.
     */
    private void callFinalWithdrawalApi() {
        getMvpView().displayProgressDialog(getMvpView().getString(R.string.please_wait));
        for (int i = 0; i < folioObject.getSelectedSchemeDetails(selectedFundType).size(); i++) {
            if (isRegularWithdrawal()) {
                callWithdrawalApi(i);
            } else {
                callIRWithdrawalApi(i);
            }
        }
    }

    private void callIRWithdrawalApi(final int position) {
        errorString = "";
        if (!getMvpView().isSchemeViewChecked(position)) {
            return;
        }

        IRWithdrawalAmountIntputModel mIRWithdrawalAmountIntputModel = new IRWithdrawalAmountIntputModel();
        IRWithdrawalAmountIntputModel.WithdrawalAmountRequest mWithdrawalAmountRequest = mIRWithdrawalAmountIntputModel.new WithdrawalAmountRequest();

        // The IR header id comes from the cached instant-redemption details, which
        // initInstantWithdrawalView or onIrDetailResponseEvent must have loaded before this flow
        // can be selected.
        headerId = mGetIRDetailWithdrawalOutputModel.getIRHeaderId();
        amount = getMvpView().getWithdrawalAmountAgainstScheme(position);

        mWithdrawalAmountRequest.setFolioNo(mDataManager.getSelectedFolio().getFolioNo());

        // Credentials here come from DataManager.getUserDetails, whereas callWithdrawalApi uses
        // the userDetailModel taken from the bundle.
        UserDetailModel userDetailModel = getUserDetails();
        mWithdrawalAmountRequest.setPassword(userDetailModel.getmUserPassword());
        mWithdrawalAmountRequest.setUserId(userDetailModel.getmUserId());
        mWithdrawalAmountRequest.setAccNo(bankAccountNo);
        mWithdrawalAmountRequest.setBankName(bankName);
        mWithdrawalAmountRequest.setBranchName(bankBranchName);
        mWithdrawalAmountRequest.setBankCity(bankCity);
        mWithdrawalAmountRequest.setAccType(bankAccountType);
        mWithdrawalAmountRequest.setIFSCcode(ifscCode);
        if (!folioObject.getSelectedSchemeDetails(selectedFundType).isEmpty()) {
            mWithdrawalAmountRequest.setSchemeCode(folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSCHCODE());
        }
        mWithdrawalAmountRequest.setAmount(amount);
        mWithdrawalAmountRequest.setIsInstantRedemption("Y");
        mWithdrawalAmountRequest.setIRHeaderId(headerId);
        // Compares the limit and the typed amount as strings, so a limit of 5000 with an entry of
        // "5000" gives "Y", while "05000" gives "N".
        mWithdrawalAmountRequest.setIsIRMAXAmount(String.valueOf(getMvpView().getMaxSchemeAmount(position)).equalsIgnoreCase(amount) ? "Y" : "N");
        // The mobile number and email captured in the constructor go to OTPFlagHelper, and its
        // type and value are copied onto the request.
        OTPFlag otpFlag = new OTPFlagHelper(mobileNumber, email).getOTPFlag();
        mWithdrawalAmountRequest.setOtpFlag(otpFlag.getType());
        mWithdrawalAmountRequest.setOtpFlagValue(otpFlag.getValue());
        mIRWithdrawalAmountIntputModel.setWithdrawalAmountRequest(mWithdrawalAmountRequest);

        // Pipe-joined fields in a fixed order: folio, amount, scheme code, IFSC and the instant
        // flag, with a trailing separator. It is passed to UtilEncrypt.getChecksum.
        String str = mDataManager.getSelectedFolio().getFolioNo() + "|"
                + amount + "|"
                + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSCHCODE() + "|"
                + ifscCode + "|"
                + mWithdrawalAmountRequest.getIsInstantRedemption() + "|";

        UtilEncrypt.getChecksum(str);

        callInstantWithdrawal(new Callback<IRWithdrawalAmountOutputModel>() {
            @Override
            public void onResponse(@NonNull Call<IRWithdrawalAmountOutputModel> call, @NonNull Response<IRWithdrawalAmountOutputModel> response) {
                // Incremented before any branching, so every HTTP response counts toward the batch
                // whatever its outcome.
                apiCalls++;
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getReturnCode() != null) {
                        // Return code "1" is success. The scheme's amount is parsed again from the
                        // view when the response arrives, so two successes of 300 and 200 leave
                        // successAmount at 500. A non-numeric entry would throw here.
                        if (response.body().getReturnCode().equalsIgnoreCase("1")) {
                            successAmount = successAmount + Integer.parseInt(getMvpView().getWithdrawalAmountAgainstScheme(position));
                        } else if (response.body().getReturnMsg() != null && response.body().getReturnMsg().equalsIgnoreCase("Amount should not be greater than max amount".toLowerCase())) {
                            errorString = errorString + "\n" + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSHORTNAME().trim() + " : Amount should not be greater than max amount\n";
                        } else if (response.body().getReturnMsg() != null && response.body().getReturnMsg().toLowerCase().contains("Duplicate transaction".toLowerCase())) {
                            errorString = errorString + "\n" + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSHORTNAME().trim() + " : Similar transaction already available for this folio. Kindly try with other amount\n";
                        } else {
                            errorString = errorString + "\n" + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSHORTNAME().trim() + " : " + response.body().getReturnMsg().toString() + "\n";
                        }
                        // Only the response that brings apiCalls up to checkedSchemesCount shows
                        // the result. With three checked schemes, the third response to arrive,
                        // whichever scheme it belongs to, calls proceedAllCallsComplete.
                        if (apiCalls == checkedSchemesCount) {
                            proceedAllCallsComplete();
                        }
                    } else {
                        // A body or return code that is null, or a non-2xx status (the next
                        // branch), appends a generic line and calls proceedAllCallsComplete
                        // straight away, without the counter comparison.
                        errorString = errorString + "\n" + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSHORTNAME().trim() + " : Something went wrong" + "\n";
                        proceedAllCallsComplete();
                    }
                } else {
                    errorString = errorString + "\n" + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSHORTNAME().trim() + " : Something went wrong" + "\n";
                    proceedAllCallsComplete();
                }
            }

            @Override
            public void onFailure(@NonNull Call<IRWithdrawalAmountOutputModel> call, @NonNull Throwable t) {
                // A transport failure is counted like a response and adds a generic line, so the
                // batch can still finish on the last callback.
                apiCalls++;
                errorString = errorString + "\n" + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSHORTNAME().trim() + " : Something went wrong" + "\n";
                if (apiCalls == checkedSchemesCount) {
                    proceedAllCallsComplete();
                }
            }
        }, mIRWithdrawalAmountIntputModel);
    }

    /**
     * The answer comes back asynchronously as an EventIRDetail, which the view passes to
     * onIrDetailResponseEvent; that handler cancels this progress dialog.
     */
    private void callIrDetailApi() {
        getMvpView().displayProgressDialog("Loading.. ");
        getIRDetails(getIrWithdrawalInput());
    }

    private void callWithdrawalApi(final int position) {
        errorString = "";
        if (!getMvpView().isSchemeViewChecked(position)) {
            return;
        }

        // Snapshots the regular-bank cache into locals; the MICR argument is given the same IFSC
        // value.
        String accountNo = bankAccountNoRegular;
        String accountType = bankAccountTypeRegular;
        String bankBranch = bankBranchNameRegular;
        String bankCity = bankCityRegular;
        String bankIFSC = ifscCodeRegular;
        String bankMicr = ifscCodeRegular;
        String bankName = this.bankNameRegular;
        String redemptionPayoutMechanism = redemptionPayoutMechanismRegular;
        String amount = getMvpView().getWithdrawalAmountAgainstScheme(position);
        OTPFlag otpFlag = new OTPFlagHelper(mobileNumber, email).getOTPFlag();
        // Positional constructor: OTP type and value, credentials from the bundle's
        // userDetailModel, folio, scheme code, amount, bank fields, payout mechanism and a final
        // empty string.
        WithdrawalRequest.WithdrawalAmountRequest mWithdrawalAmountRequest = new WithdrawalRequest().new WithdrawalAmountRequest(otpFlag.getType(), otpFlag.getValue(), userDetailModel.getmUserId(), userDetailModel.getmUserPassword(), mDataManager.getSelectedFolio().getFolioNo(),
                folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSCHCODE(),
                amount, bankName, bankBranch, bankCity, accountNo, accountType, bankIFSC, bankMicr, redemptionPayoutMechanism, "");

        // Folio, scheme code and amount joined by pipes with no trailing separator, unlike the
        // instant-redemption string.
        String str = mDataManager.getSelectedFolio().getFolioNo() + "|"
                + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSCHCODE() + "|"
                + amount;

        UtilEncrypt.getChecksum(str);

        WithdrawalRequest withdrawalRequest = new WithdrawalRequest(mWithdrawalAmountRequest);
        callWithdrawApi(new Callback<WithdrawalResponse>() {
            @Override
            public void onResponse(@NonNull Call<WithdrawalResponse> call, @NonNull Response<WithdrawalResponse> response) {
                apiCalls++;
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getReturnCode() != null) {
                        if (response.body().getReturnCode().equalsIgnoreCase("1")) {
                            successAmount = successAmount + Integer.parseInt(getMvpView().getWithdrawalAmountAgainstScheme(position));
                        } else if (response.body().getReturnMsg() != null && response.body().getReturnMsg().toLowerCase().contains("Duplicate transaction".toLowerCase())) {
                            errorString = errorString + "\n" + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSCHNAME().trim() + " : Similar transaction already available for this folio. Kindly try with other amount\n";
                        } else {
                            errorString = errorString + "\n" + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSCHNAME().trim() + " : Something went wrong" + "\n";
                        }
                        if (apiCalls == checkedSchemesCount) {
                            proceedAllCallsComplete();
                        }
                    } else {
                        errorString = errorString + "\n" + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSCHNAME().trim() + " : Something went wrong" + "\n";
                        proceedAllCallsComplete();
                    }
                } else {
                    errorString = errorString + "\n" + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSCHNAME().trim() + " : Something went wrong" + "\n";
                    proceedAllCallsComplete();
                }
            }

            @Override
            public void onFailure(@NonNull Call<WithdrawalResponse> call, @NonNull Throwable t) {
                apiCalls++;
                errorString = errorString + "\n" + folioObject.getSelectedSchemeDetails(selectedFundType).get(position).getSCHNAME().trim() + " : Something went wrong" + "\n";
                if (apiCalls == checkedSchemesCount) {
                    proceedAllCallsComplete();
                }
            }
        }, withdrawalRequest);
    }

    /**
     * The KYC result arrives as an EventCheckKycStatus, which the view hands to
     * onCheckKycStatusEvent.
     */
    private void checkKycStatus() {
        mDataManager.checkKycStatus(createGetKycStatusByFolioIp());
    }

    private void clearDayOfWeek() {
        dayOfWeek = null;
        getMvpView().clearDayOfWeek();
    }

    private void clearFrequency() {
        swp = null;
        getMvpView().clearFrequency();
    }

    private void clearFromDay() {
        fromDay = 0;
        getMvpView().clearFromDay();
    }

    private void clearFromMonthYear() {
        fromMonthYear = null;
        getMvpView().clearFromMonthYear();
    }

    /**
     * Resets every SWP input, including the frequency. clearSwpFormButNotFreq below keeps swp, so
     * choosing a new frequency still wipes the dates that depended on the old one.
     */
    private void clearSwpForm() {
        clearToDay();
        clearFromDay();
        clearToMonthYear();
        clearFromMonthYear();
        clearFrequency();
        clearDayOfWeek();
    }

    private void clearSwpFormButNotFreq() {
        clearFromMonthYear();
        clearToMonthYear();
        clearFromDay();
        clearToDay();
        clearDayOfWeek();
    }

    private void clearToDay() {
        toDay = 0;
        getMvpView().clearToDay();
    }

    private void clearToMonthYear() {
        toMonthYear = null;
        getMvpView().clearToMonthYear();
    }

    /**
     * Uses the bundle's userDetailModel, so argumentsReceived must have supplied it before a
     * confirm tap.
     */
    private GetKycStatusByFolioInputModel createGetKycStatusByFolioIp() {
        String folioNo = mDataManager.getSelectedFolio().getFolioNo();
        GetKycStatusByFolioRequest request = new GetKycStatusByFolioRequest(folioNo, userDetailModel.getmUserId(), userDetailModel.getmUserPassword());
        return new GetKycStatusByFolioInputModel(request);
    }

    /**
     * Appreciation SWP always sends 0.01 in doSwpRegistration, so the typed amount is checked only
     * in the other modes.
     */
    private boolean doAmountValidationNeeded() {
        return isNotAppreciationSwp();
    }

    /**
     * Shows a progress dialog before the asynchronous KYC call. When offline, onNetworkFailure
     * re-enables the confirm button that onConfirmClicked disabled.
     */
    private void doKycStatusCheck() {
        if (getMvpView().isNetworkAvailable()) {
            getMvpView().displayProgressDialog(getString(R.string.please_wait));
            checkKycStatus();
        } else {
            onNetworkFailure();
        }
    }

    /**
     * A null or whitespace-only mobile number stops the flow with an error dialog. Otherwise an
     * OTP request is sent, and its result comes back through onGenerateOtpResult.
     */
    private void doOTPAuth() {
        if (mobileNumber == null || mobileNumber.trim().isEmpty()) {
            noMobileNumber();
        } else {
            generateOtp();
        }
    }

    /**
     * Builds the registration fields from the form state. transferDay is fromDay followed by
     * Utilities.getDayOfMonthSuffix(fromDay). Daily sends the end day with the same suffix, weekly
     * sends the weekday number from getWeekDayNo, and every other frequency leaves both null.
     */
    private void doSwpRegistration(String amount) {
        String folioNo = mDataManager.getSelectedFolio().getFolioNo();
        String scheme = getSchemeCode();
        String schemeDirectFlag = getSchemeIsDirect();
        String option = getSwpOption();
        String frequency = swp.getFrequency();
        String transferDay = fromDay + Utilities.getDayOfMonthSuffix(fromDay);
        String swpAmount = isAppreciationSwp() ? "0.01" : amount;

        String toDay = null;
        String weekDay = null;

        if (swp instanceof DailySwp) {
            toDay = this.toDay + Utilities.getDayOfMonthSuffix(this.toDay);
        } else if (swp instanceof WeeklySwp) {
            weekDay = getWeekDayNo();
        }

        registerSwpTransaction(folioNo, scheme, schemeDirectFlag, option, frequency, swpAmount, transferDay, toDay, weekDay);
    }

    /**
     * initialAmountFromDashboard comes from the intent extra (1000 if absent); a non-integer
     * string would throw here.
     */
    private boolean doesAmountExceed() {
        return Integer.parseInt(initialAmountFromDashboard) > maxWithdrawableMoney;
    }

    /**
     * Calendar is lenient by default, so day 31 on a 30-day month rolls forward to the 1st of the
     * next month rather than failing. The time of day of dateFrom is kept.
     */
    private Date formDateWith(int day, Date dateFrom) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateFrom);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * Assembles the acknowledgement data. The amount is null for appreciation mode, the status is
     * always the "submitted" label, and the end date follows getSwpEndDate.
     */
    private SwpAckData formSwpAckData(String transRefNum) {
        Folio folio = mDataManager.getSelectedFolio();

        String amount = getSwpAmount();
        String folioNo = folio.getFolioNo();
        String schemeName = getSchemeNameWithOptionMode();
        String regSummary = transRefNum;
        String investedName = folio.getInvestorName();
        String date = Utilities.getTransactionDate();
        String type = getDisplayTransactionType();
        String status = getMvpView().getString(R.string.submitted);
        String investedValueSwpStartDate = getSwpStartDate();
        String marketValueSwpEndDate = getSwpEndDate();
        String currentInvestedValueSwpFrequency = getDisplaySwpFrequency();
        String type2 = getSwpMode();
        SwpAckData data = new SwpAckData(schemeName, amount, folioNo, investedName, regSummary, date, type, status, currentInvestedValueSwpFrequency, investedValueSwpStartDate, marketValueSwpEndDate, type2);
        return data;
    }

    /**
     * Sends the OTP request with the "2FAPartner" functionality. A progress dialog is shown first,
     * and onGenerateOtpResult cancels it.
     */
    private void generateOtp() {
        if (getMvpView().isNetworkAvailable()) {
            getMvpView().displayProgressDialog("Validating OTP");
            UtilEncrypt.getChecksum(mobileNumber + "|2FAPartner");
            mDataManager.sendOtp(generateOtpInputModel("2FAPartner"));
        } else {
            onNetworkFailure();
        }
    }

    private GenerateOtpInputModel generateOtpInputModel(String functionality) {
        GenerateOtpInputModel model = new GenerateOtpInputModel();
        UserDetailModel userDetailModel = getUserDetails();
        GenerateOtpInputModel.GenerateOTPRequest generateOTPRequest = model.new GenerateOTPRequest();
        generateOTPRequest.setUserId(userDetailModel.getmUserId());
        generateOTPRequest.setPassword(userDetailModel.getmUserPassword());
        generateOTPRequest.setSource(userDetailModel.getmSource());
        generateOTPRequest.setMobileNo(mobileNumber);
        generateOTPRequest.setEmail(email);
        generateOTPRequest.setFunctionality(functionality);
        generateOTPRequest.setUDP("");
        model.setGenerateOTPRequest(generateOTPRequest);
        return model;
    }

    private String getDisplaySwpFrequency() {
        return getMvpView().getString(swp.getDisplayFreqResId());
    }

    private String getDisplayTransactionType() {
        return getMvpView().getString(swpTransactionType.getTransactionTypeResId());
    }

    private String getInstantWithdrawalFlowText() {
        return getMvpView().getString(R.string.instant_withdrawal_flow);
    }

    private GetIRDetailWithdrawalInputModel getIrWithdrawalInput() {
        GetIRDetailWithdrawalInputModel model = new GetIRDetailWithdrawalInputModel();
        GetIRDetailWithdrawalInputModel.FolioSchemeRequest request = model.new FolioSchemeRequest();

        UserDetailModel userDetailModel = getUserDetails();

        request.setUserId(userDetailModel.getmUserId());
        request.setPassword(userDetailModel.getmUserPassword());
        request.setFolioNo(mDataManager.getSelectedFolio().getFolioNo());
        model.setFolioSchemeRequest(request);
        return model;
    }

    /**
     * Starts from today plus the frequency's minimum lead days. If that day is later than the
     * largest allowed transfer day, the next month's 1st is used. For example, a lead date on day
     * 30 with allowed days up to 28 becomes the 1st of the following month, while day 20 is
     * returned unchanged.
     */
    private Date getMinAllowedFromDate() {
        Date minFromDate = getMinFromDate();
        return isDayWithinLastAllowedDay(minFromDate) ? minFromDate : getNextMonthFirstDate(minFromDate);
    }

    /**
     * Uses the current wall-clock time, so the result keeps today's time of day;
     * isSwpFromDateValid strips it before comparing.
     */
    private Date getMinFromDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, swp.getMinDaysBeforeStart());
        return calendar.getTime();
    }

    /**
     * Earliest end date is the chosen start date plus the frequency's minimum days, then its
     * minimum months. A start on the 10th with 0 days and 1 month gives the 10th of the next
     * month. Needs fromMonthYear to parse.
     */
    private Date getMinToDate() {
        Date dateFrom = formDateFrom(fromMonthYear);
        Date date1 = formDateWith(fromDay, dateFrom);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        calendar.add(Calendar.DAY_OF_MONTH, swp.getMinDaysBwStartAndEnd());
        calendar.add(Calendar.MONTH, swp.getMinMonthsBwStartAndEnd());
        return Date.from(calendar.toInstant());
    }

    /**
     * December wraps to January of the following year; other months just advance. Only year, month
     * and day are set, so the time of day is kept.
     */
    private Date getNextMonthFirstDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        if (month == Calendar.DECEMBER) {
            year += 1;
            month = Calendar.JANUARY;
        } else {
            month = month + 1;
        }

        calendar.set(year, month, 1);
        return calendar.getTime();
    }

    private String getRegularWithdrawalFlowText() {
        return getMvpView().getString(R.string.regular_withdrawal_flow);
    }

    /**
     * -1 from the view means no scheme is selected, and an empty code is returned in that case.
     */
    private String getSchemeCode() {
        int selectedPosition = getMvpView().getPositionOfSelectedScheme();
        return selectedPosition == -1 ? "" : folioObject.getSelectedSchemeDetails(selectedFundType).get(selectedPosition).getSCHCODE();
    }

    private String getSchemeIsDirect() {
        int selectedPosition = getMvpView().getPositionOfSelectedScheme();
        return selectedPosition == -1 ? "" : folioObject.getSelectedSchemeDetails(selectedFundType).get(selectedPosition).getISDIRECT();
    }

    private String getSchemeNameWithOptionMode() {
        int selectedPosition = getMvpView().getPositionOfSelectedScheme();
        return selectedPosition == -1 ? "" : folioObject.getSelectedSchemeDetails(selectedFundType).get(selectedPosition).getSHORTNAME();
    }

    private String getShortFundName() {
        return getMvpView().getString(selectedFundType.getShortFundNameRes());
    }

    private String getString(int res) {
        return getMvpView().getString(res);
    }

    /**
     * Appreciation mode has no fixed amount, so the acknowledgement gets null.
     */
    private String getSwpAmount() {
        return isFixedSwp() ? getMvpView().getAmountToBeWithdrawn() : null;
    }

    private String[] getSwpAppreciationFrequenciesLabel() {
        return new String[]{getMvpView().getString(R.string.monthly), getMvpView().getString(R.string.quarterly)};
    }

    /**
     * Only daily SWP has its own end day. Other frequencies reuse fromDay with the end month, so
     * fromDay 5 gives "5-" followed by toMonthYear.
     */
    private String getSwpEndDate() {
        return (isSwpDaily() ? toDay : fromDay) + "-" + toMonthYear;
    }

    private String[] getSwpFixedFrequenciesLabel() {

        return new String[]{getMvpView().getString(R.string.daily), getMvpView().getString(R.string.weekly), getMvpView().getString(R.string.monthly), getMvpView().getString(R.string.quarterly)};
    }

    private String getSwpMode() {
        return getMvpView().getString(swpTransactionType.getModeResId());
    }

    private String getSwpOption() {
        return swpTransactionType.getOption();
    }

    private String getSwpStartDate() {
        return fromDay + "-" + fromMonthYear;
    }

    /**
     * Daily compares an exact end day. Other frequencies use the parsed month-year alone, which
     * SimpleDateFormat resolves to the 1st of that month.
     */
    private Date getToDate() {
        if (isSwpDaily()) {
            Date dateFrom = formDateFrom(toMonthYear);
            return formDateWith(toDay, dateFrom);
        } else {
            return formDateFrom(toMonthYear);
        }
    }

    /**
     * Maps the localized weekday label to the java.util.Calendar DAY_OF_WEEK numbering: Monday "2"
     * through Friday "6". dayOfWeek must be set, and any other label throws.
     */
    private String getWeekDayNo() {
        if (dayOfWeek.equalsIgnoreCase(getMvpView().getString(R.string.monday))) {
            return 2 + "";
        } else if (dayOfWeek.equalsIgnoreCase(getMvpView().getString(R.string.tuesday))) {
            return 3 + "";
        } else if (dayOfWeek.equalsIgnoreCase(getMvpView().getString(R.string.wednesday))) {
            return 4 + "";
        } else if (dayOfWeek.equalsIgnoreCase(getMvpView().getString(R.string.thursday))) {
            return 5 + "";
        } else if (dayOfWeek.equalsIgnoreCase(getMvpView().getString(R.string.friday))) {
            return 6 + "";
        } else {
            throw new IllegalArgumentException("only Monday to Friday allowed");
        }
    }

    /**
     * Routes the no-internet message to the instant-redemption or regular error dialog, depending
     * on the current flow.
     */
    private void handleSubmissionError() {
        if (isInstantWithdrawal()) {
            getMvpView().showErrorForIRWithdrawal(R.string.error_internet_message, 0);
        } else {
            getMvpView().showTransactionErrorDialog(R.string.error_internet_message, 0);
        }
    }

    /**
     * Return code "1" moves to the acknowledgement screen with the server's reference number; any
     * other code only shows a generic toast.
     */
    private void handleSwpRegistrationResponse(SwpOutputModel swpOutputModel) {
        if (swpOutputModel.getReturnCode().equalsIgnoreCase("1")) {
            onSwpRegistrationSuccess(swpOutputModel.getTransactionReferenceNo());
        } else {
            getMvpView().showToast(getMvpView().getString(R.string.something_went_wrong));
        }
    }

    /**
     * The first time, this fetches the instant-redemption details, which come back asynchronously.
     * When offline, it switches to the regular flow and offers a retry. Once the details are
     * cached, the screen is updated from them directly and the regular-bank cache is blanked.
     */
    private void initInstantWithdrawalView(final String amount) {
        if (mGetIRDetailWithdrawalOutputModel == null) {
            if (getMvpView().isNetworkAvailable()) {
                callIrDetailApi();
            } else {
                onRegularFlowBtnClick(amount);
                getMvpView().showRetryDialogForIR(getMvpView().getString(R.string.error_internet_message));
            }
        } else {
            updateScreenForInstantWithdrawal();
            updateWithdrawableMoney(amount);
            updateEligibleBankList(amount);
            removePreviousRegularBankDetails();
        }
    }

    /**
     * The default empty list is replaced only by a non-empty mandate list, so regularBankList is
     * never null and the size checks in updateBankList hold.
     */
    private void initRegularBanks() {
        if (multipleBankMandateResponse != null
                && multipleBankMandateResponse.getGetMultipleBankMandateResult() != null
                && multipleBankMandateResponse.getGetMultipleBankMandateResult().getBankMandate() != null
                && !multipleBankMandateResponse.getGetMultipleBankMandateResult().getBankMandate().isEmpty()) {

            regularBankList = multipleBankMandateResponse.getGetMultipleBankMandateResult().getBankMandate();
        }
    }

    /**
     * The form starts with the fixed-mode frequency labels; onAppreciationCheckChanged swaps them
     * later.
     */
    private void initSwpForm() {
        getMvpView().initSwpFormVisibility();
        getMvpView().setUpSwpFrequency(getSwpFixedFrequenciesLabel());
        getMvpView().setUpSwpAppreciationChangeListener();
    }

    /**
     * SWP checking looks at all mandates because SWP has no bank picker: one mandate flagged "Y",
     * case-insensitively, is enough.
     */
    private boolean isAnyRegularBankMinor() {
        return regularBankList.stream().anyMatch(bank -> "Y".equalsIgnoreCase(bank.getMinorBank()));
    }

    private boolean isAppreciationSwp() {
        return getMvpView().isAppreciationSwpChecked();
    }

    /**
     * One-time withdrawals check whichever bank the current flow selected; a null selection counts
     * as not minor.
     */
    private boolean isBankMinor() {
        return isInstantWithdrawal() ? isIRBankMinor() : isRegularBankMinor();
    }

    private boolean isDayOfWeekSelected() {
        return dayOfWeek != null && !dayOfWeek.isEmpty();
    }

    /**
     * Parses the allowed-day strings to ints and takes the largest. An empty array makes getAsInt
     * throw, and a non-numeric entry makes parseInt throw.
     */
    private boolean isDayWithinLastAllowedDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int lastDay = Arrays.stream(swp.getAllowedDays(date)).mapToInt(Integer::parseInt).max().getAsInt();
        return day <= lastDay;
    }

    private boolean isFixedSwp() {
        return getMvpView().isFixedSwpChecked();
    }

    private boolean isFromDaySelected() {
        return fromDay != 0;
    }

    private boolean isFromMonthYearSelected() {
        return fromMonthYear != null && !fromMonthYear.isEmpty();
    }

    /**
     * The return code must parse to exactly 1; a non-numeric code throws instead of returning
     * false.
     */
    private boolean isGenerateOtpSuccess(EventGenerateOtp eventGenerateOtp) {
        return eventGenerateOtp.getModel() != null
                && eventGenerateOtp.getModel().getReturnCode() != null
                && Integer.parseInt(eventGenerateOtp.getModel().getReturnCode()) == 1;
    }

    private boolean isIRBankMinor() {
        return irBank != null && "Y".equalsIgnoreCase(irBank.getMinorBank());
    }

    /**
     * Compares against the localized resource text, so mFlowSelected must have been set from the
     * same resource.
     */
    private boolean isInstantWithdrawal() {
        return mFlowSelected.equalsIgnoreCase(getMvpView().getString(R.string.instant_withdrawal_flow));
    }

    private boolean isLowDurationFund() {
        return selectedFundType == FundType.LowDurationFund;
    }

    private boolean isMinorFolio() {
        return mDataManager.isMinorFolio();
    }

    private boolean isNotAppreciationSwp() {
        return !isAppreciationSwp();
    }

    private boolean isRegularBankMinor() {
        return regularBank != null && "Y".equalsIgnoreCase(regularBank.getMinorBank());
    }

    private boolean isRegularWithdrawal() {
        return mFlowSelected.equalsIgnoreCase(getMvpView().getString(R.string.regular_withdrawal_flow));
    }

    /**
     * Only tax status code "01" counts; a null code returns false.
     */
    private boolean isResidentIndian() {
        Folio folio = mDataManager.getSelectedFolio();
        return folio.getTaxStatusCode() != null && folio.getTaxStatusCode().equalsIgnoreCase("01");
    }

    private boolean isSwpDaily() {
        return swp instanceof DailySwp;
    }

    private boolean isSwpFrequencySelected() {
        return swp != null;
    }

    /**
     * Compares at day granularity, so a start date later today with an earlier time still passes
     * against the minimum.
     */
    private boolean isSwpFromDateValid(Date fromDate) {
        Date fromDateNoTime = removeTimePart(fromDate);
        Date minimumAllowedFromDate = removeTimePart(getMinAllowedFromDate());
        return fromDateNoTime.getTime() >= minimumAllowedFromDate.getTime();
    }

    private boolean isToDaySelected() {
        return toDay != 0;
    }

    private boolean isToMonthYearSelected() {
        return toMonthYear != null && !toMonthYear.isEmpty();
    }

    /**
     * Every error path like this one re-enables the confirm button that onConfirmClicked disabled.
     */
    private void noMobileNumber() {
        getMvpView().showErrorDialog(getString(R.string.mobile_not_registered));
        getMvpView().enableConfirmButton();
    }

    private void onCheckKycApiError(String errorMsg) {
        getMvpView().enableConfirmButton();
        getMvpView().showErrorDialog(errorMsg);
    }

    /**
     * VERIFIED submits straight away. UNDER_PROCESS shows a warning whose action submits.
     * NOT_VERIFIED re-enables the button and explains. Any other status falls to default and
     * leaves the confirm button disabled.
     */
    private void onCheckKycResponse(GetKycStatusByFolioOutputModel model) {
        KycStatusHelper kycStatusHelper = new KycStatusHelper(model);
        KycStatus kycStatus = kycStatusHelper.getKycStatus();

        switch (kycStatus) {
            case VERIFIED:
                submitTransaction();
                break;
            case UNDER_PROCESS:
                getMvpView().showErrorWithAction(getString(R.string.kyc_is_under_process_warning), () -> submitTransaction());
                break;
            case NOT_VERIFIED:
                getMvpView().enableConfirmButton();
                getMvpView().showErrorDialog(getString(R.string.kyc_not_verified_complete_to_transact));
                break;
            default:
                break;
        }
    }

    private void onNetworkFailure() {
        getMvpView().showToast(getString(R.string.no_internet));
        getMvpView().enableConfirmButton();
    }

    private void onSwpRegistrationSuccess(String transactionRefNum) {
        SwpAckData swpAckData = formSwpAckData(transactionRefNum);
        getMvpView().goToSwpAcknowledgementScreen(swpAckData);
    }

    /**
     * Runs once per batch. It cancels the progress dialog and re-enables confirm. With no errors
     * it passes the total to the final screen. Otherwise it prefixes a summary, so 300 succeeding
     * with one failure reads as the total with the rupee symbol and 300, followed by the
     * per-scheme lines. The OK action goes to onTransErrorOkClick.
     */
    private void proceedAllCallsComplete() {
        getMvpView().cancelProgressDialog();
        getMvpView().enableConfirmButton();
        if (errorString.isEmpty()) {
            getMvpView().moveToFinalFragment(String.valueOf(successAmount), mFlowSelected, getSchemeCode());
        } else {
            errorString = "Total amount transacted : "
                    + getMvpView().getString(R.string.rupee_symbol)
                    + successAmount
                    + ".\n\nThere was an error encountered while processing the Withdrawal request for the following scheme/s.\n"
                    + errorString;
            getMvpView().showErrorWithAction(errorString, this::onTransErrorOkClick);
        }
    }

    /**
     * Subscribes on the io scheduler and delivers on the Android main thread. The SimpleFuture is
     * completed with the result or the error, and the subscription is added to the composite
     * disposable so detaching can dispose it.
     */
    private SimpleFuture<SwpOutputModel> registerSwpTransaction(SwpInputModel swpInputModel) {
        SimpleFuture<SwpOutputModel> future = new SimpleFuture<>();
        getCompositeDisposable().add(mDataManager.registerSwpTransaction(swpInputModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(future::complete, future::exception));

        return future;
    }

    /**
     * The toDay parameter is the suffixed string from doSwpRegistration and hides the int field
     * here. The two trailing nulls are passed to ApiHelper.createSwpInput as they are.
     */
    private void registerSwpTransaction(String folioNo, String scheme, String schemeDirectFlag, String option, String frequency, String amount, String transferDay, String toDay, String weekDay) {
        getMvpView().displayProgressDialog(getMvpView().getString(R.string.please_wait));
        OTPFlag otpFlag = new OTPFlagHelper(mobileNumber, email).getOTPFlag();
        SwpInputModel swpInputModel = ApiHelper.createSwpInput(
                otpFlag.getType(),
                otpFlag.getValue(),
                folioNo,
                getUserDetails(),
                scheme,
                schemeDirectFlag,
                option,
                fromMonthYear,
                toMonthYear,
                amount,
                frequency,
                transferDay,
                toDay,
                weekDay,
                null,
                null);
        registerSwpTransaction(swpInputModel).thenAccept(swpOutputModel -> {
            getMvpView().cancelProgressDialog();
            getMvpView().enableConfirmButton();
            handleSwpRegistrationResponse(swpOutputModel);
        }, e -> {
            // The error branch closes the dialog through DialogUtils rather than the view before
            // re-enabling confirm and showing the toast.
            DialogUtils.cancelProgressDialog();
            getMvpView().enableConfirmButton();
            getMvpView().showToast(getMvpView().getString(R.string.something_went_wrong));
        });
    }

    /**
     * Blanks the instant-bank cache so a later regular submission carries none of the earlier
     * selection.
     */
    private void removePreviousBankDetails() {
        bankName = "";
        bankAccountNo = "";
        bankAccountType = "";
        ifscCode = "";
        bankCity = "";
        bankBranchName = "";
    }

    /**
     * Blanks the regular-bank cache, including the payout mechanism, when the instant flow takes
     * over.
     */
    private void removePreviousRegularBankDetails() {
        bankNameRegular = "";
        bankAccountNoRegular = "";
        bankAccountTypeRegular = "";
        ifscCodeRegular = "";
        bankCityRegular = "";
        bankBranchNameRegular = "";
        redemptionPayoutMechanismRegular = "";
    }

    /**
     * Resets to local midnight so dates can be compared by day.
     */
    private Date removeTimePart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Storing the value, updating the label and clearing the error happen together, so field and
     * view stay in step.
     */
    private void setFromMonthYear(String value) {
        fromMonthYear = value;
        getMvpView().setFromMonthYearText(value);
        getMvpView().clearErrorInFromMonthYear();
    }

    /**
     * Keeps the selected bank object for the minor check and copies its fields into the strings
     * that the request reads.
     */
    private void setIrBankSelected(GetIRDetailWithdrawalOutputModel.BankDetail value) {
        irBank = value;
        getMvpView().setIrBankSelected(value);
        setPreviousBankDetailsCache(value);
    }

    private void setPreviousBankDetailsCache(GetIRDetailWithdrawalOutputModel.BankDetail bank) {
        bankName = bank.getBankName();
        bankAccountNo = bank.getAccountNumber();
        bankAccountType = bank.getAccountType();
        ifscCode = bank.getIFSCCode();
        bankCity = bank.getBranchCity();
        bankBranchName = bank.getBranchName();
    }

    private void setPreviousRegularBankDetailsCache(GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate bank) {
        bankNameRegular = bank.getBankName();
        bankAccountNoRegular = bank.getBankAccountNo();
        bankAccountTypeRegular = bank.getBankAccountType();
        ifscCodeRegular = bank.getIFSCCode();
        bankCityRegular = bank.getBankCity();
        bankBranchNameRegular = bank.getBankBranchName();
        redemptionPayoutMechanismRegular = bank.getRedemptionPayOutMechanism();
    }

    /**
     * Same pattern as setIrBankSelected: keeps the mandate for isRegularBankMinor and copies it
     * into the regular cache.
     */
    private void setRegularBankSelected(GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate bank) {
        regularBank = bank;
        getMvpView().setRegularBankSelected(bank);
        setPreviousRegularBankDetailsCache(bank);
    }

    /**
     * Uses the amount currently in the view, so the regular limits and bank list match what the
     * user sees.
     */
    private void setRegularWithdrawalAsDefault() {
        onRegularFlowBtnClick(getMvpView().getAmountToBeWithdrawn());
    }

    private void setToMonthYear(String value) {
        toMonthYear = value;
        getMvpView().setToMonthYearText(value);
        getMvpView().clearErrorInToMonthYear();
    }


    private void showAmountExceedsError() {
        getMvpView().showToast(R.string.cannot_withdraw_max_amount);
    }

    /**
     * Regular one-time withdrawals go straight to OTP, and instant ones pass an exit-load check
     * first. SWP always goes to OTP. If neither option is checked, this throws.
     */
    private void startSubmission() {
        if (getMvpView().isOneTimeChecked()) {
            if (isRegularWithdrawal()) {
                doOTPAuth();
            } else {
                validateExitLoad();
            }
        } else if (getMvpView().isSwpChecked()) {
            doOTPAuth();
        } else {
            throw new IllegalArgumentException("One time or SWP are the only withdrawal options allowed");
        }
    }

    /**
     * Resets the batch counters before a new submission. If checking fails, it cancels the dialog
     * shown by doKycStatusCheck and re-enables confirm.
     */
    private void submitTransaction() {

        if (validate(amountToBeWithdrawn)) {

            // errorString, apiCalls and successAmount must start at zero, or totals and completion
            // detection would carry over from an earlier batch.
            errorString = "";
            apiCalls = 0;
            successAmount = 0;
            if (getMvpView().isNetworkAvailable()) {
                startSubmission();
            } else {
                handleSubmissionError();
            }
        } else {
            getMvpView().cancelProgressDialog();
            getMvpView().enableConfirmButton();
        }
    }

    /**
     * Instant flow with at least one eligible bank shows the IR dropdown with the first bank
     * preselected. With none, it switches to the regular flow, recomputes limits and shows the
     * eligibility error. Either regular path preselects the first mandate when any exist and hides
     * the dropdown otherwise.
     */
    private void updateBankList(String amount) {
        if (isInstantWithdrawal()) {
            //================== Instant withdrawal =============
            if (mEligibleBankList.size() >= 1) {//(atleast) 1 IR eligible
                // Show bank eligible dropdown
                getMvpView().showIRDropDown(true);
                getMvpView().showRegularDropDown(false);
                setIrBankSelected(mEligibleBankList.get(0));
            } else { //no eligible IR
                // Fall back to regular withdrawal with the regular bank dropdown
                updateScreenForRegularWithdrawal();
                updateWithdrawableMoney(amount);
                getMvpView().showBankEligibilityError();
                getMvpView().showIRDropDown(false);
                // The two size tests together mean "one or more mandates".
                if (regularBankList.size() > 1 || regularBankList.size() == 1) {//any no. of existing regular banks
                    // Show general/regular bank dropdown
                    getMvpView().showRegularDropDown(true);
                    setRegularBankSelected(regularBankList.get(0));
                } else {
                    // Hide bank drop down
                    getMvpView().showRegularDropDown(false);
                }
            }
        } else {
            //================== Regular withdrawal =============
            getMvpView().showIRDropDown(false); // Hide eligible bank drop down
            if (regularBankList.size() > 1 || regularBankList.size() == 1) {//any no. of existing regular banks
                // Show regular bank dropdown
                getMvpView().showRegularDropDown(true);
                setRegularBankSelected(regularBankList.get(0));
            } else {
                // Hide bank drop down
                getMvpView().showRegularDropDown(false);
            }
        }
    }

    /**
     * Keeps only the banks whose eligibility flag is "Y", case-insensitively, then rebuilds the
     * dropdowns; an empty result makes updateBankList fall back to the regular flow.
     */
    private void updateEligibleBankList(final String amount) {
        mEligibleBankList.clear();
        if (mGetIRDetailWithdrawalOutputModel != null && mGetIRDetailWithdrawalOutputModel.getBankDetails() != null) {
            for (int i = 0; i < mGetIRDetailWithdrawalOutputModel.getBankDetails().size(); i++) {
                if (mGetIRDetailWithdrawalOutputModel.getBankDetails().get(i).getBankEligible().equalsIgnoreCase("Y")) {
                    mEligibleBankList.add(mGetIRDetailWithdrawalOutputModel.getBankDetails().get(i));
                }
            }
        }
        updateBankList(amount);
    }

    /**
     * Instant flow labels each row with the matching scheme's max amount, truncated, so "2500.75"
     * shows 2500, and an unmatched scheme shows 0. Regular flow labels each row with its market
     * value, truncated the same way. An empty scheme list goes to proceedAllCallsComplete.
     */
    private void updateSchemewithdrawalLimit() {
        if (!folioObject.getSelectedSchemeDetails(selectedFundType).isEmpty()) {
            for (int i = 0; i < folioObject.getSelectedSchemeDetails(selectedFundType).size(); i++) {
                if (isInstantWithdrawal()) {
                    if (mGetIRDetailWithdrawalOutputModel != null && mGetIRDetailWithdrawalOutputModel.getSchemeDetails() != null) {
                        boolean isScheeempresent = false;
                        int maxAmountAgainstScheme = 0;
                        for (int k = 0; k < mGetIRDetailWithdrawalOutputModel.getSchemeDetails().size(); k++) {
                            if (folioObject.getSelectedSchemeDetails(selectedFundType).get(i).getSCHCODE().equalsIgnoreCase(mGetIRDetailWithdrawalOutputModel.getSchemeDetails().get(k).getSchemeCode())) {
                                if (mGetIRDetailWithdrawalOutputModel.getSchemeDetails().get(k).getMaxAmount() != null && !mGetIRDetailWithdrawalOutputModel.getSchemeDetails().get(k).getMaxAmount().isEmpty()) {
                                    maxAmountAgainstScheme = (int) Double.parseDouble(mGetIRDetailWithdrawalOutputModel.getSchemeDetails().get(k).getMaxAmount());
                                }
                                getMvpView().setSchemeViewText(i, "Max Amount " + getMvpView().getString(R.string.rupee_symbol) + Utilities.INRFormat(String.valueOf(maxAmountAgainstScheme)));
                                isScheeempresent = true;
                            }
                        }
                        if (!isScheeempresent) {
                            getMvpView().setSchemeViewText(i, "Max Amount " + getMvpView().getString(R.string.rupee_symbol) + "0");
                        }
                    }
                } else {
                    int availableBalanceAgainstScheme = (int) Double.parseDouble(folioObject.getSelectedSchemeDetails(selectedFundType).get(i).getMARKETVALUE());
                    getMvpView().setSchemeViewText(i, "Available Balance " + getMvpView().getString(R.string.rupee_symbol) + Utilities.INRFormat(String.valueOf(availableBalanceAgainstScheme)));
                }
            }
        } else {
            proceedAllCallsComplete();
        }
    }

    private void updateScreenForInstantWithdrawal() {
        mFlowSelected = getInstantWithdrawalFlowText();
        getMvpView().updateScreenForInstantWithdrawal();
    }

    private void updateScreenForRegularWithdrawal() {
        mFlowSelected = getRegularWithdrawalFlowText();
        getMvpView().updateScreenForRegularWithdrawal();
    }

    /**
     * Instant flow for liquid or overnight funds sums the schemes' max amounts. Any other case
     * sums market values. The running total is truncated after each addition, so 100.6 then 200.6
     * gives 100 and then 300.
     */
    private void updateWithdrawableMoney(String amount) {
        maxWithdrawableMoney = 0;
        if ((selectedFundType == FundType.LiquidFund || selectedFundType == FundType.OverNightFund) && isInstantWithdrawal()) {//== Instant Withdrawal ==
            if (mGetIRDetailWithdrawalOutputModel != null && mGetIRDetailWithdrawalOutputModel.getSchemeDetails() != null) {
                for (int i = 0; i < mGetIRDetailWithdrawalOutputModel.getSchemeDetails().size(); i++) {
                    if (mGetIRDetailWithdrawalOutputModel.getSchemeDetails().get(i).getMaxAmount() != null && !mGetIRDetailWithdrawalOutputModel.getSchemeDetails().get(i).getMaxAmount().isEmpty()) {
                        maxWithdrawableMoney = (int) (maxWithdrawableMoney + Double.parseDouble(mGetIRDetailWithdrawalOutputModel.getSchemeDetails().get(i).getMaxAmount()));
                    }
                }
                // An amount over the instant limit shows both the inline error and the dialog; the
                // regular branch only hides the inline error.
                if (!amount.isEmpty() && (int) Double.parseDouble(amount) > maxWithdrawableMoney) {
                    getMvpView().showWithdrawalLimitExceedError(maxWithdrawableMoney);
                    getMvpView().openMaxAmountErrorDialog(maxWithdrawableMoney);
                }
            }
        } else { //== Regular Withdrawal ==
            if (!folioObject.getSelectedSchemeDetails(selectedFundType).isEmpty()) {
                for (int i = 0; i < folioObject.getSelectedSchemeDetails(selectedFundType).size(); i++) {
                    maxWithdrawableMoney = (int) (maxWithdrawableMoney + Double.parseDouble(folioObject.getSelectedSchemeDetails(selectedFundType).get(i).getMARKETVALUE()));
                }
                getMvpView().hideWithdrawalLimitError();
            } else {
                proceedAllCallsComplete();
            }
        }
        // Row labels are refreshed after every recalculation, so they follow the flow that was
        // just chosen.
        updateSchemewithdrawalLimit();
    }

    /**
     * Checks run in a fixed order and the first failure stops: the mode choice for low-duration
     * funds, the one-time or SWP inputs, the amount, then the scheme count, then terms.
     * checkedSchemesCount is assigned inside the condition, so it is only set when the earlier
     * checks pass.
     */
    private boolean validate(String amount) {
        checkedSchemesCount = 0;
        if (isLowDurationFund() && !getMvpView().isSwpChecked() && !getMvpView().isOneTimeChecked()) {
            getMvpView().showToast(R.string.select_swp_or_one_time);
            return false;
        }

        if (getMvpView().isOneTimeChecked() && !validateOneTime()) return false;

        if (getMvpView().isSwpChecked() && !validateSwpForm()) return false;

        if (doAmountValidationNeeded() && !validateAmount(amount)) return false;

        if ((checkedSchemesCount = getMvpView().getCheckedSchemesCount()) == 0) {
            getMvpView().showToast(R.string.please_select_scheme);
            return false;
        }
        if ((getMvpView().isTermsAndConditionsVisible() && !getMvpView().isTermsAndConditionsChecked())) {
            getMvpView().showToast(R.string.terms_condition_validation);
            return false;
        }

        return true;
    }

    /**
     * The amount must be a non-empty integer string (anything else makes parseInt throw). It must
     * be above zero and within maxWithdrawableMoney, at least 100 for instant, and at least 500
     * for fixed SWP, so 80 fails instant and 400 fails fixed SWP. The per-scheme split is checked
     * last.
     */
    private boolean validateAmount(final String amount) {
        if (amount.isEmpty()) {
            getMvpView().showToast(R.string.please_enter_withdrawal_amount);
            getMvpView().setErrorOnWithdrawalAmountWithFocus();
            return false;
        } else if (Integer.parseInt(amount) <= 0) {
            getMvpView().showToast(R.string.please_enter_withdrawal_amount_non_zero);
            getMvpView().setErrorOnWithdrawalAmountWithFocus();
            return false;
        } else if (Integer.parseInt(amount) > maxWithdrawableMoney) {
            getMvpView().showToast(R.string.cannot_withdraw_max_amount);
            getMvpView().setErrorOnWithdrawalAmountWithFocus();
            return false;
        } else if (isInstantWithdrawal() && Integer.parseInt(amount) < 100) {
            getMvpView().showToast(R.string.minimum_amount_instant_withdrawal_error);
            return false;
        } else if (getMvpView().isSwpChecked() && isFixedSwp() && Integer.parseInt(amount) < 500) {
            getMvpView().showToast(R.string.minimum_amount_fixed_swp_is_500);
            return false;
        } else if (validateWithdrawalAmountForSelectedSchemes(amount)) {
            return true;
        }
        return false;
    }

    /**
     * Sends one exit-load query per checked scheme, reusing and mutating the same request object
     * each time. A positive exit load opens a confirmation dialog for that row; zero goes straight
     * to OTP.
     */
    private void validateExitLoad() {
        ExitLoadRequest request = new ExitLoadRequest();
        if (!folioObject.getSelectedSchemeDetails(selectedFundType).isEmpty()) {
            for (int i = 0; i < folioObject.getSelectedSchemeDetails(selectedFundType).size(); i++) {
                if (getMvpView().isSchemeViewNotNull(i) && getMvpView().isSchemeViewChecked(i)) {

                    String schemeCode = folioObject.getSelectedSchemeDetails(selectedFundType).get(i).getSCHCODE();
                    amount = getMvpView().getWithdrawalAmountAgainstScheme(i);

                    request.setActiveFolioNo(mDataManager.getSelectedFolio().getFolioNo());
                    request.setPrimeFolioNo(mDataManager.getSelectedFolio().getFolioNo());
                    request.setSchemeCode(schemeCode);
                    request.setRedemptionAmount(amount);

                    UserDetailModel userDetailModel = getUserDetails();

                    request.setPassword(userDetailModel.getmUserPassword());
                    request.setUserId(userDetailModel.getmUserId());

                    ExitLoadInput mExitLoadInput = new ExitLoadInput(request);
                    getMvpView().displayProgressDialog("Loading");

                    UtilEncrypt.getChecksum(mDataManager.getSelectedFolio().getFolioNo() + "|" + schemeCode);

                    // Effectively-final copy of the loop index for the anonymous callback.
                    int position = i;

                    callExitLoadApi(new Callback<ExitLoadOutput>() {
                        @Override
                        public void onResponse(@NonNull Call<ExitLoadOutput> call, @NonNull Response<ExitLoadOutput> response) {
                            if (response.isSuccessful() && response.body() != null && response.body().getReturnCode() != null) {
                                if (response.body().getReturnCode().equalsIgnoreCase("1")) {
                                    getMvpView().cancelProgressDialog();
                                    // The exit-load amount is parsed as a double, so "0.00" goes
                                    // straight to OTP while any positive value asks the user
                                    // first.
                                    if (Double.parseDouble(response.body().getExitLoadAmount()) > 0) {
                                        getMvpView().openDialogBox(response.body().getExitLoadAmount(), position);
                                    } else {
                                        doOTPAuth();
                                    }
                                } else {
                                    getMvpView().showToast(response.body().getReturnMsg());
                                    getMvpView().cancelProgressDialog();
                                    getMvpView().enableConfirmButton();
                                }
                            } else {
                                getMvpView().showToast(R.string.something_went_wrong);
                                getMvpView().cancelProgressDialog();
                                getMvpView().enableConfirmButton();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ExitLoadOutput> call, @NonNull Throwable t) {
                            // A transport failure only closes the dialog and re-enables confirm,
                            // with no message.
                            getMvpView().cancelProgressDialog();
                            getMvpView().enableConfirmButton();
                        }
                    }, mExitLoadInput);
                }
            }
        }
    }

    /**
     * Liquid and overnight funds need a redemption mode. Any visible bank list needs a selection.
     * A minor folio needs a bank flagged minor for the current flow.
     */
    private boolean validateOneTime() {
        if ((selectedFundType == FundType.LiquidFund || selectedFundType == FundType.OverNightFund) && !getMvpView().isRegularWithdrawalChecked() && !getMvpView().isInstantWithdrawalChecked()) {
            getMvpView().showToast(R.string.select_mode_of_redemption);
            return false;
        } else if (getMvpView().isBankListVisible() && getMvpView().isBankNotSelected()) {
            getMvpView().showToast(R.string.select_bank_ir_error_text);
            getMvpView().setErrorOnBankListViewWithFocus();
            return false;
        } else if (getMvpView().isRegularBankListVisible() && getMvpView().isRegularBankNotSelected()) {
            getMvpView().showToast(R.string.select_bank_error_text);
            getMvpView().setErrorOnRegularBankListViewWithFocus();
            return false;
        } else if (isMinorFolio() && !isBankMinor()) {
            getMvpView().showErrorText();
            return false;
        }
        return true;
    }

    /**
     * Checks run in form order, and each step clears its own error once it passes. The day-of-week
     * check applies only to weekly and the end-day check only to daily.
     */
    private boolean validateSwpForm() {
        if (isMinorFolio() && !isAnyRegularBankMinor()) {
            getMvpView().showErrorText();
            return false;
        } else if (!isFixedSwp() && isNotAppreciationSwp()) {
            getMvpView().showToast(R.string.please_choose_fixed_or_appreciation_mode);
            return false;
        } else if (!isSwpFrequencySelected()) {
            getMvpView().setErrorInFrequency(R.string.please_select);
            return false;
        }

        getMvpView().clearErrorInFrequency();

        if (swp instanceof WeeklySwp && !isDayOfWeekSelected()) {
            getMvpView().setErrorInDayOfWeek(R.string.please_select);
            return false;
        }

        getMvpView().clearErrorInDayOfWeek();

        if (!isFromMonthYearSelected()) {
            getMvpView().setErrorInFromMonthYear(R.string.please_select);
            return false;
        }

        getMvpView().clearErrorInFromMonthYear();

        if (!isFromDaySelected()) {
            getMvpView().setErrorInFromDay(R.string.please_select);
            return false;
        }

        getMvpView().clearErrorInFromDay();

        if (!isToMonthYearSelected()) {
            getMvpView().setErrorInToMonthYear(R.string.please_select);
            return false;
        }

        getMvpView().clearErrorInToMonthYear();

        if (swp instanceof DailySwp && !isToDaySelected()) {
            getMvpView().setErrorInToDay(R.string.please_select);
            return false;
        }

        getMvpView().clearErrorInToDay();

        return true;
    }

    /**
     * Each checked row needs an amount above zero and within its own limit, and only the first
     * problem gets a toast. The valid rows must add up to the entered total, so rows of 300 and
     * 200 against an entered 600 fail. A sum of 0 skips the total check.
     */
    private boolean validateWithdrawalAmountForSelectedSchemes(String withdrawableAmountEntered) {
        boolean schemesValidated = true;
        int totalWithdrawalAmountAgainstAllSchemes = 0;
        for (int i = 0; i < folioObject.getSelectedSchemeDetails(selectedFundType).size(); i++) { //iterate schemes (selected one)
            if (getMvpView().isSchemeViewChecked(i)) {
                String withdrawalAmountAgainstScheme = getMvpView().getWithdrawalAmountAgainstScheme(i); //get withdrawal amount against scheme
                int maxWithdrawableMoney = getMvpView().getMaxSchemeAmount(i); //get max amount against scheme
                if (!withdrawalAmountAgainstScheme.isEmpty()) { //withdraw amount entered
                    if (Integer.parseInt(withdrawalAmountAgainstScheme) <= 0) {
                        getMvpView().setErrorOnSchemeView(i);
                        if (schemesValidated) {
                            getMvpView().showToast(R.string.cannot_enter_zero_amount);
                        }
                        schemesValidated = false;
                    } else if (Integer.parseInt(withdrawalAmountAgainstScheme) > maxWithdrawableMoney) {
                        getMvpView().setErrorOnSchemeView(i);
                        if (schemesValidated) {
                            getMvpView().showToast(R.string.cannot_withdraw_more_than_earned);
                        }
                        schemesValidated = false;
                    } else {
                        totalWithdrawalAmountAgainstAllSchemes = totalWithdrawalAmountAgainstAllSchemes + Integer.parseInt(withdrawalAmountAgainstScheme);
                    }
                } else { //withdraw amount not entered
                    if (schemesValidated) {
                        getMvpView().showToast(R.string.please_enter_amount_for_all_selected_schemes);
                    }
                    getMvpView().setErrorOnSchemeView(i);
                    schemesValidated = false; //withdraw amount not entered for all selected funds
                }
            }
        }
        if (totalWithdrawalAmountAgainstAllSchemes != 0 && totalWithdrawalAmountAgainstAllSchemes != Integer.parseInt(withdrawableAmountEntered)) {
            if (schemesValidated) {
                getMvpView().showToast(R.string.total_amount_not_valid_withdrawal);
            }
            return false;
        } else {
            return schemesValidated;
        }
    }

    /**
     * The live limit warning applies only to the instant flow; in the regular flow any warning is
     * hidden on every change.
     */
    public void afterWithdrawMoneyChanged(String value) {
        getMvpView().clearWithdrawMoneyViewColorFilter();
        if (isInstantWithdrawal() && !value.isEmpty() && (int) Double.parseDouble(value) > maxWithdrawableMoney) {
            getMvpView().showWithdrawalLimitExceedError(maxWithdrawableMoney);
        } else {
            getMvpView().hideWithdrawalLimitError();
        }
    }

    /**
     * Reads the mandates, fund type and user details from the bundle, and the amount from the
     * intent (1000 if absent). It then builds the folio summary from the stored schemes of the
     * selected folio. A null bundle leaves all of these unset.
     */
    public void argumentsReceived(Bundle bundle, Intent intent) {
        if (bundle != null) {
            multipleBankMandateResponse = bundle.getParcelable("multiple_bank_mandate_response");
            selectedFundType = bundle.getParcelable("FUND_TYPE");
            userDetailModel = bundle.getParcelable("user_detail_model");
            initialAmountFromDashboard = String.valueOf(intent.getIntExtra("amount", 1000));
            folioObject = new GetFolioSchemeSummaryOutputModel(mDataManager.getSchemes(mDataManager.getSelectedFolio().getFolioNo()), null, null);
            initRegularBanks();
        }
    }

    @Override
    public void attachView(WithdrawalInitialMvpView mvpView) {
        super.attachView(mvpView);
    }

    public void callExitLoadApi(Callback<ExitLoadOutput> callBack, ExitLoadInput exitLoadInput) {
        mDataManager.callExitLoadApi(callBack, exitLoadInput);
    }

    public void callInstantWithdrawal(Callback<IRWithdrawalAmountOutputModel> mCallBack, IRWithdrawalAmountIntputModel instantRedemptionInputModel) {
        mDataManager.callIrWithdrawal(mCallBack, instantRedemptionInputModel);
    }

    public void callWithdrawApi(Callback<WithdrawalResponse> mCallBack, WithdrawalRequest withdrawalRequest) {
        mDataManager.callWithdrawApi(mCallBack, withdrawalRequest);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Parses a three-letter month, a hyphen and a four-digit year using the default locale. It
     * returns null when parsing fails, which the Calendar callers do not handle.
     */
    public Date formDateFrom(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM-yyyy");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public void getIRDetails(GetIRDetailWithdrawalInputModel model) {
        String str = mDataManager.getSelectedFolio().getFolioNo();
        UtilEncrypt.getChecksum(str);
        mDataManager.getIRDetails(model);
    }

    public String getInstantRedemptionText() {
        return mDataManager.getInstantRedemptionText();
    }

    public String getRegularRedemptionText() {
        return mDataManager.getRegularRedemptionText();
    }

    public UserDetailModel getUserDetails() {
        return mDataManager.getUserDetails();
    }

    public String getUserName() {
        return mDataManager.getUserName();
    }

    /**
     * Appreciation mode offers only monthly and quarterly, while fixed mode adds daily and weekly.
     * The whole form, frequency included, is cleared because the previous frequency may not be in
     * the new set.
     */
    public void onAppreciationCheckChanged(boolean checked) {
        if (checked) {
            getMvpView().hideAllAmountFields();
            getMvpView().setUpSwpFrequency(getSwpAppreciationFrequenciesLabel());
        } else {
            getMvpView().showAllAmountFields();
            getMvpView().setUpSwpFrequency(getSwpFixedFrequenciesLabel());
        }
        clearSwpForm();
    }

    /**
     * The dialog from doKycStatusCheck is closed first, whatever the outcome.
     */
    public void onCheckKycStatusEvent(EventCheckKycStatus event) {
        getMvpView().cancelProgressDialog();
        if (event.isError) {
            onCheckKycApiError(event.getmError().getMessage());
        } else {
            onCheckKycResponse(event.getModel());
        }
    }

    /**
     * A tap within 1000 ms of the last accepted tap is ignored. The timestamp is updated only for
     * accepted taps, and elapsedRealtime is unaffected by clock changes.
     */
    public void onConfirmClicked(String amountToBeWithdrawn) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        this.amountToBeWithdrawn = amountToBeWithdrawn;
        mLastClickTime = SystemClock.elapsedRealtime();
        getMvpView().disableConfirmButton();
        doKycStatusCheck();
    }

    public void onCreateView() {
        getMvpView().setGreetings(getUserName());
        getMvpView().setFundName(selectedFundType.getShortFundNameRes());
        getMvpView().setFolio(mDataManager.getSelectedFolio().getFolioNo());
        getMvpView().setWithdrawalLabel(getMvpView().getString(R.string.i_want_to_withdraw_label));
        // Scheme views for the selected fund type
        if (!folioObject.getSelectedSchemeDetails(selectedFundType).isEmpty()) {
            getMvpView().addSchemeViews(selectedFundType, folioObject);
        } else {
            proceedAllCallsComplete();
        }
        // Total redeemable amount based on fund type
        updateWithdrawableMoney(initialAmountFromDashboard);
        getMvpView().setWithdrawMoney(initialAmountFromDashboard);
        getMvpView().setTermsAndConditionFunctionality();
        // Must follow updateWithdrawableMoney, which fills maxWithdrawableMoney for the current
        // flow.
        getMvpView().setAvailableBalanceText(" " + getMvpView().getString(R.string.rupee_symbol) + Utilities.INRFormat(String.valueOf(maxWithdrawableMoney)));
        if (doesAmountExceed()) {
            showAmountExceedsError();
        }
        getMvpView().setWithdrawMoneyChangeListener();
    }

    public void onExitLoadConfirmation() {
        doOTPAuth();
    }

    public void onExitLoadConfirmationRejected() {
        getMvpView().enableConfirmButton();
    }

    /**
     * The display is updated only when the resulting start date is at or after the minimum
     * allowed date; otherwise fromDay is cleared.
     */
    public void onFromDayPicked(int day) {
        fromDay = day;
        getMvpView().clearErrorInFromDay();
        // fromMonthYear must be set, and a day past the month's end rolls forward through
        // formDateWith before it is checked.
        Date fromDate = formDateWith(day, formDateFrom(fromMonthYear));
        if (isSwpFromDateValid(fromDate)) {
            getMvpView().setFromDate(String.valueOf(day));
        } else {
            clearFromDay();
            getMvpView().showToast(getMvpView().getString(R.string.swp_from_date_must_be_7_days_from_today));
        }
    }

    public void onFromDayPickerClicked() {
        if (fromMonthYear == null || fromMonthYear.isEmpty()) {
            getMvpView().showToast(getMvpView().getString(R.string.please_select_from_month_year_first));
        } else {
            // The day choices come from the frequency for the chosen start month, so month-year
            // must be picked first.
            getMvpView().showFromDayPicker(swp.getAllowedDays(formDateFrom(fromMonthYear)));
        }
    }

    public void onFromMonthYearPickerClick() {
        if (swp == null) {
            getMvpView().showToast(R.string.please_select_frequency_first);
        } else {
            // The picker's lower bound is the same minimum that onFromDayPicked checks against.
            getMvpView().showFromMonthYearPicker(getMinAllowedFromDate());
        }
    }

    public void onFromMonthYearSelected(int month, int year) {
        setFromMonthYear(Utilities.formMonthYearText(month, year));
        // The minimum end date depends on the start, so a new start month clears the end month.
        clearToMonthYear();
    }

    /**
     * Success opens the OTP screen; its result comes back through onOTPAuthSuccess or
     * onOTPAuthCanceled.
     */
    public void onGenerateOtpResult(EventGenerateOtp eventGenerateOtp) {
        getMvpView().cancelProgressDialog();
        if (isGenerateOtpSuccess(eventGenerateOtp)) {
            getMvpView().openOtpFragment(mobileNumber, email);

        } else {
            getMvpView().showToast(R.string.something_went_wrong);
            getMvpView().enableConfirmButton();
        }
    }

    /**
     * Only resident investors in liquid or overnight funds can use instant redemption; other cases
     * show a toast and simulate a tap on regular.
     */
    public void onInstantWithdrawalBtnClick(String amount) {
        getMvpView().uncheckRegularWithdrawal();
        if (!isResidentIndian()) {
            getMvpView().showToast(R.string.instant_withdrawal_is_available_only_for_resident_indian);
            getMvpView().emulateRegularWithdrawalClick();
        } else if (selectedFundType == FundType.LiquidFund || selectedFundType == FundType.OverNightFund) {
            initInstantWithdrawalView(amount);
        } else {
            getMvpView().showToast(R.string.instant_withdrawal_is_available_only_for_liquid_funds);
            getMvpView().emulateRegularWithdrawalClick();
        }
    }

    public void onIrBankPickerClick() {
        getMvpView().initialiseIrBanksPopup(bankAccountNo, mEligibleBankList);
    }

    /**
     * A return code of "1" with at least one bank caches the details and switches to instant.
     * updateEligibleBankList may switch back to regular when no bank is eligible, and
     * updateWithdrawableMoney then computes limits for whichever flow is left. An error or an
     * empty bank list falls back to regular.
     */
    public void onIrDetailResponseEvent(EventIRDetail eventIRDetail, String amount) {
        getMvpView().cancelProgressDialog();
        if (!eventIRDetail.isError
                && eventIRDetail.getModel().getReturnCode().equalsIgnoreCase("1")) {
            mGetIRDetailWithdrawalOutputModel = eventIRDetail.getModel();
            if (mGetIRDetailWithdrawalOutputModel.getBankDetails() != null && mGetIRDetailWithdrawalOutputModel.getBankDetails().size() > 0) {
                updateScreenForInstantWithdrawal();
                updateEligibleBankList(amount);
                updateWithdrawableMoney(amount);
                removePreviousRegularBankDetails();
            } else {
                updateScreenForRegularWithdrawal();
                getMvpView().openBankEligibilityError();
            }
        } else {
            updateScreenForRegularWithdrawal();
            getMvpView().openBankEligibilityError();
        }
    }

    public void onOTPAuthCanceled() {
        getMvpView().enableConfirmButton();
    }

    /**
     * Checked in the same order as startSubmission: one-time sends the per-scheme requests, and
     * SWP registers using the amount captured at confirm time.
     */
    public void onOTPAuthSuccess() {

        if (getMvpView().isOneTimeChecked()) {

            callFinalWithdrawalApi();

        } else if (getMvpView().isSwpChecked()) {

            doSwpRegistration(amountToBeWithdrawn);

        } else {
            throw new IllegalArgumentException("One time or SWP are the only withdrawal options allowed");
        }
    }

    /**
     * Only the checked state acts here; unchecking leaves swpTransactionType unchanged.
     */
    public void onRbAppreciationClick(boolean checked) {
        if (checked) {
            getMvpView().unCheckFixedSwp();
            swpTransactionType = SwpTransactionType.APPRECIATION;
        }
    }

    public void onRbFixedClick(boolean checked) {
        if (checked) {
            getMvpView().unCheckAppreciationSwp();
            swpTransactionType = SwpTransactionType.FIXED;
        }
    }

    /**
     * Switching to one-time recomputes limits for the current flow, blanks the instant-bank cache
     * and rebuilds the dropdowns.
     */
    public void onRbOneTimeClick(String amount) {
        getMvpView().unCheckFixedSwp();
        getMvpView().unCheckAppreciationSwp();
        getMvpView().hideSwpContent();
        getMvpView().showOneTimeContent();
        updateWithdrawableMoney(amount);
        removePreviousBankDetails();
        updateBankList(amount);
    }

    public void onRegularBankPickerClick() {
        getMvpView().initialiseRegularBanksPopup(bankAccountNoRegular, regularBankList, mEligibleBankList);
    }

    /**
     * The instant-bank cache is blanked after updateBankList has chosen a regular mandate.
     */
    public void onRegularFlowBtnClick(String amount) {
        getMvpView().uncheckInstantWithdrawal();
        updateScreenForRegularWithdrawal();
        updateWithdrawableMoney(amount);
        updateBankList(amount);
        removePreviousBankDetails();
    }

    /**
     * Only the flow text changes to regular before limits are recomputed; the radio buttons and
     * bank list are not touched.
     */
    public void onRetryCancelClick(final String amount) {
        mFlowSelected = getRegularWithdrawalFlowText();
        updateWithdrawableMoney(amount);
    }

    public void onRetryOkClick() {
        callIrDetailApi();
    }

    /**
     * Checking a box asks the view to leave it as the only checked scheme.
     */
    public void onSchemeCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            getMvpView().disableCheckBox(compoundButton);
        } else { //Add check and uncheck other checkboxes
            getMvpView().enableCheckedCheckBoxAndUncheckOtherCheckBoxes(compoundButton, folioObject.getSelectedSchemeDetails(selectedFundType).size());
        }
    }

    /**
     * swp must be assigned before setUpForm, since the setUp*Form callbacks read
     * swp.getAllowedDaysOfWeek.
     */
    public void onSwpFrequencySelected(String frequency) {
        swp = SwpFactory.create(frequency, getMvpView().getResources(), this);
        getMvpView().clearErrorInFrequency();
        swp.setUpForm();
    }

    public void onTermsAndConditionsClicked() {
        String flow = mFlowSelected.equalsIgnoreCase(getMvpView().getString(R.string.instant_withdrawal_flow))
                ? "Instant Withdrawal" : "Regular Withdrawal";
        // The terms page is the same resource for both flows; only the title label differs.
        getMvpView().startActivityWebView(flow, R.string.instant_withdrawal_tnc_url);
    }

    /**
     * Needs toMonthYear, fromMonthYear and fromDay to be set. Validity is left to the frequency's
     * isToDateValid, and the frequency's own message is shown when it fails.
     */
    public void onToDayPicked(int day) {

        toDay = day;

        getMvpView().clearErrorInToDay();

        Date selectedToDate = getToDate();
        Date selectedFromDate = formDateWith(fromDay, formDateFrom(fromMonthYear));

        if (swp.isToDateValid(selectedToDate, selectedFromDate)) {
            getMvpView().setToDate(String.valueOf(day));
        } else {
            clearToDay();
            int res = swp.getInvalidToDateError();
            getMvpView().showToast(getMvpView().getString(res));
        }
    }

    public void onToDayPickerClicked() {
        if (toMonthYear == null || toMonthYear.isEmpty()) {
            getMvpView().showToast(getMvpView().getString(R.string.please_select_to_month_year_first));
        } else {
            getMvpView().showToDayPicker(swp.getAllowedDays(formDateFrom(toMonthYear)));
        }
    }

    public void onToMonthYearPickerClick() {
        // fromDay of 0 means no start day yet, and getMinToDate needs one.
        if (fromDay == 0) {
            getMvpView().showToast(R.string.please_select_from_date_first);
        } else {
            getMvpView().showToMonthYearPicker(getMinToDate());
        }
    }

    public void onToMonthYearSelected(int month, int year) {
        setToMonthYear(Utilities.formMonthYearText(month, year));
    }

    /**
     * No success in instant flow reloads the instant-redemption details. Any success moves to the
     * final screen with the partial total; zero success in regular flow only closes the dialog.
     */
    public void onTransErrorOkClick() {
        if (successAmount == 0 && isInstantWithdrawal()) {
            callIrDetailApi();
        }
        if (successAmount > 0) {
            getMvpView().moveToFinalFragment(String.valueOf(successAmount), mFlowSelected, getSchemeCode());
        }
    }

    /**
     * Low-duration funds are forced into the regular flow with the mode choice hidden.
     */
    public void onViewCreated() {
        getMvpView().selectOneTimeByDefault();

        if (isLowDurationFund()) {
            setRegularWithdrawalAsDefault();
            getMvpView().hideRedemptionModes();
        }

        initSwpForm();
    }

    public void rbSwpClicked() {
        getMvpView().initSwpView();
    }

    @Override
    public void setUpDailyForm() {
        getMvpView().setUpSwpDayOfWeek(swp.getAllowedDaysOfWeek(getMvpView().getResources()));
        getMvpView().showFromMonthYearPickerView();
        getMvpView().showToMonthYearPickerView();
        getMvpView().showFromDayPickerView();
        getMvpView().showToDayPickerView();
        getMvpView().hideDayOfWeekPickerView();
        clearSwpFormButNotFreq();
    }

    @Override
    public void setUpMonthlyForm() {
        getMvpView().setUpSwpDayOfWeek(swp.getAllowedDaysOfWeek(getMvpView().getResources()));
        getMvpView().showFromMonthYearPickerView();
        getMvpView().showToMonthYearPickerView();
        getMvpView().showFromDayPickerView();
        getMvpView().hideToDayPickerView();
        getMvpView().hideDayOfWeekPickerView();
        clearSwpFormButNotFreq();
    }

    @Override
    public void setUpQuarterlyForm() {
        getMvpView().setUpSwpDayOfWeek(swp.getAllowedDaysOfWeek(getMvpView().getResources()));
        getMvpView().showFromMonthYearPickerView();
        getMvpView().showToMonthYearPickerView();
        getMvpView().showFromDayPickerView();
        getMvpView().hideToDayPickerView();
        getMvpView().hideDayOfWeekPickerView();
        clearSwpFormButNotFreq();
    }

    @Override
    public void setUpWeeklyForm() {
        getMvpView().setUpSwpDayOfWeek(swp.getAllowedDaysOfWeek(getMvpView().getResources()));
        getMvpView().showFromMonthYearPickerView();
        getMvpView().showToMonthYearPickerView();
        getMvpView().showFromDayPickerView();
        getMvpView().hideToDayPickerView();
        getMvpView().showDayOfWeekPickerView();
        clearSwpFormButNotFreq();
    }

    /**
     * Selecting a bank from the popup only updates the cached details; nothing is sent until
     * confirm.
     */
    public void submitInstantRedemption(GetIRDetailWithdrawalOutputModel.BankDetail selectedBank) {
        setIrBankSelected(selectedBank);
    }

    public void submitRegularRedemption(GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate bankMandate) {
        setRegularBankSelected(bankMandate);
    }

    /**
     * Stores the label as given; getWeekDayNo turns it into a number only at registration.
     */
    public void swpDayOfWeekSelected(String day) {
        dayOfWeek = day;
        getMvpView().clearErrorInDayOfWeek();
    }
}
