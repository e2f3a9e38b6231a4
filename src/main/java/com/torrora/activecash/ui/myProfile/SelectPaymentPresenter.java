/*
 * Drives the investment payment screen: it collects a one-time or SIP order, a payment method
 * (UPI, net banking, NEFT/RTGS or OTM), a bank and a SIP schedule, then checks KYC, runs OTP and
 * hands the order to PurchaseHelper. callInitApis loads the TPV list, mandate banks and last
 * broker through PaymentDataInitializer, which reports back through the handle*Res callbacks; OTM
 * banks are fetched on demand when OTM is picked. transactBtnClicked copies the form into
 * presenter fields, validates them and starts the KYC check. The chain then continues through
 * onCheckKycStatusEvent, generateOtp, onGenerateOtpResult and onOTPAuthSuccess into transact.
 * transact builds the PurchaseHelper, which calls back into startRazorPayment,
 * startBillDeskPayment and showTransactionStatus, so the gateway result methods forwarding to
 * purchaseHelper only work after transact has run.
 */
package com.torrora.activecash.ui.myProfile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.torrora.activecash.R;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.OTMBankListRequestModel;
import com.torrora.activecash.data.model.OTMBankListResponseModel;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.ValidateArnRequest;
import com.torrora.activecash.data.model.kyc.GetKycStatusByFolioInputModel;
import com.torrora.activecash.data.model.kyc.GetKycStatusByFolioOutputModel;
import com.torrora.activecash.data.model.kyc.GetKycStatusByFolioRequest;
import com.torrora.activecash.data.model.otp.GenerateOtpInputModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.tpvbanks.NbifscListItem;
import com.torrora.activecash.data.model.tpvbanks.TpvBankListInputModel;
import com.torrora.activecash.data.model.tpvbanks.TpvBankListOutputModel;
import com.torrora.activecash.data.model.transaction.LastTransactionInputModel;
import com.torrora.activecash.data.model.transaction.LastTransactionOutputModel;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateRequest;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse;
import com.torrora.activecash.data.remote.PaymentDataInitializer;
import com.torrora.activecash.data.remote.PaymentDataInitializerInput;
import com.torrora.activecash.events.EventCheckKycStatus;
import com.torrora.activecash.events.EventGenerateOtp;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.ui.acknowledgement.sip.SipAckData;
import com.torrora.activecash.ui.bankSelection.CommonBank;
import com.torrora.activecash.ui.base.BasePresenter;
import com.torrora.activecash.ui.base.MvpView;
import com.torrora.activecash.ui.summery.ActivitySummery;
import com.torrora.activecash.ui.withdrawal.OTPFlag;
import com.torrora.activecash.ui.withdrawal.OTPFlagHelper;
import com.torrora.activecash.utilities.AdvisorInfo;
import com.torrora.activecash.utilities.Constants;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.InvestorInfo;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.NeftRtgsInfo;
import com.torrora.activecash.utilities.OtmInfo;
import com.torrora.activecash.utilities.PurchaseHelperInput;
import com.torrora.activecash.utilities.PurchaseSchemeInfo;
import com.torrora.activecash.utilities.SipInfo;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.UtilitiesKotlin;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.utilities.kyc.KycStatus;
import com.torrora.activecash.utilities.kyc.KycStatusHelper;
import com.torrora.activecash.utilities.payment.PurchaseHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class to call the api and set the data and to validate the edit text filed values
 */
public class SelectPaymentPresenter extends BasePresenter<SelectPaymentMvpView> implements PaymentDataInitializer.Callback, PurchaseHelper.PurchaseCallback {

    /**
     * Current mandate bank, read from bankMandates at selectedBankPos; null when none is
     * available. createPurchaseBankMandate, getTpvItemOfTheBank and isMinorBank read it.
     */
    private GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate bankMandate;
    /**
     * Mandate banks from the init APIs; replaced only when a response carries a non-empty list.
     */
    private List<GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate> bankMandates;
    /**
     * OTM banks kept after filtering to those with an integer amount and a current date range.
     * Null means no list has been loaded yet, and an empty list means one was loaded with nothing
     * usable.
     */
    private List<OTMBankListResponseModel.GetOTMBanksResult.OTMBank> otmBanks;
    private OTMBankListResponseModel.GetOTMBanksResult.OTMBank otmBank;
    /**
     * One index shared by both bank lists: onBankSelectionChange applies it to the OTM list when
     * OTM is the payment type, otherwise to the mandate list.
     */
    private int selectedBankPos = DEFAULT_BANK_POS;
    /**
     * Assigned only when the TPV API returns code "1"; transactBtnClicked searches it for the bank
     * matching the mandate IFSC.
     */
    private List<NbifscListItem> tpvList;
    private String transactionAmount;
    private AdvisorMode advisorMode;
    private TransactionType transactionType;
    private InvestorInfo investorInfo;
    private PurchaseBank purchaseBank;
    /**
     * TPV entry whose IFSC prefix matches the selected mandate bank, recomputed on every
     * transactBtnClicked; it supplies the gateway name and the PG code.
     */
    private NbifscListItem matchedTpv;
    private PaymentGateway paymentGateway;
    private PaymentType paymentType;
    /**
     * Snapshot of one submission, rebuilt in transactBtnClicked; validation, the acknowledgement
     * data and createSipInfo all read from it.
     */
    private PurchaseInfo purchaseInfo;
    /**
     * Holds SIP_WEEKLY, SIP_MONTHLY or null; getAllowedDays, isSipWeekly and isSipMonthly
     * dereference it, so it must be set before they run.
     */
    private String sipFrequency;
    /**
     * English weekday constant taken from the label picked, or null when the label matches none.
     */
    private String sipDayOfWeek;
    /**
     * sipStartDate and sipEndDate are "MMM-yyyy" texts; an empty end date means it has not been
     * picked yet.
     */
    private String sipStartDate;
    private String sipEndDate;
    /**
     * Day of month as a string without padding, e.g. "7"; empty after the end month changes.
     */
    private String sipDay;
    /**
     * Created in transact; every Razorpay or BillDesk forwarding method dereferences it.
     */
    private PurchaseHelper purchaseHelper;
    /**
     * Period and amount of the selected OTM bank; it is built with all nulls when no OTM bank is
     * selected.
     */
    private OtmInfo otmInfo;
    private FundType selectedFundType;
    private boolean isMinorDeclarationChk;
    /**
     * Extension including its leading dot, e.g. ".png", as isJpgOrJpegOrPng expects.
     */
    private String neftProofExt;
    private long neftProofSizeInBytes;
    /**
     * PNG re-encoding of the downsampled proof image in Base64; it, the size and the extension
     * change only on a fully successful pick.
     */
    private String neftProofBase64;
    /**
     * Form values captured at submit; validateNeftForm and createNeftRtgsInfo read it, so it is
     * assigned before validation.
     */
    private NeftRtgsForm neftRtgsForm;

    /*
    DEFAULT POS 0 FOR MANDATE BANK
     */
    private static final int DEFAULT_BANK_POS = 0;
    /**
     * Frequency values sent in the SIP info; labels from the view are mapped onto these by
     * getSipFrequencyFromLabel.
     */
    public static final String SIP_MONTHLY = "Monthly";
    public static final String SIP_WEEKLY = "Weekly";
    /**
     * Weekday values sent for a weekly SIP, mapped from localized labels by getSipDayFromLabel.
     */
    private static final String SIP_MONDAY = "Monday";
    private static final String SIP_TUESDAY = "Tuesday";
    private static final String SIP_WEDNESDAY = "Wednesday";
    private static final String SIP_THURSDAY = "Thursday";
    private static final String SIP_FRIDAY = "Friday";
    private final String mobileNumber, email;
    private final DataManager mDataManager;
    /**
     * Minimum number of days between today and the first SIP date; used by getValidFromDate and
     * isValidSipInvestmentDate.
     */
    private static final int SIP_BILLER_MIN_DIFF_BW_INVESTMENT_DATE_AND_START_DATE = 15;
    /**
     * Months added to the start month to get the earliest allowed end month: five for monthly, two
     * for weekly.
     */
    private static final int SIP_MONTHLY_MIN_DIFF_BW_START_AND_END_DATE = 5;
    private static final int SIP_WEEKLY_MIN_ALLOWED_DIFF_BW_START_AND_END_MONTH = 2;
    /**
     * End month used for an open-ended SIP ("until cancel").
     */
    private static final String DEFAULT_END_MONTH_YEAR = "Dec-2099";
    /**
     * The latest day of the month a SIP may fall on; days 29 to 31 are never offered.
     */
    private static final int SIP_MAX_ALLOWED_INVESTMENT_DATE = 28;
    private static final String IS_SIP_FIRST_INSTALMENT = "N";
    private static final String schemeOption = "Z";
    private static final String TAG = "SelectPaymentPresenter";
    /**
     * Target bounds for downsampling the proof image before encoding.
     */
    private static final int IMAGE_MAX_WIDTH = 612;
    private static final int IMAGE_MAX_HEIGHT = 816;
    /**
     * 2 × 1024 × 1024 bytes; the raw file size is compared against it before decoding.
     */
    private static final long IMAGE_FILE_SIZE_LIMIT_IN_BYTES = 2097152L; // = 2 mb

    /**
     * Mobile number and email are read once from the folio selected at creation and are used for
     * OTP and the OTP flag.
     */
    @Inject
    public SelectPaymentPresenter(DataManager dataManager) {
        Logger.d(TAG, "WithdrawalInitialPresenter create");
        mDataManager = dataManager;
        mobileNumber = dataManager.getSelectedFolio().getMobileNumber();
        email = dataManager.getSelectedFolio().getEmailID();
    }

    /**
     * The offline path still goes through onOtmApiFailed, so the OTM section shows its retry state
     * either way.
     */
    private void accessOtmListFromServer() {
        if (getMvpView().isNetworkAvailable()) {
            getMvpView().displayProgressDialog(getString(R.string.please_wait));
            getOTMBankList();
        } else {
            onOtmApiFailed(getString(R.string.no_internet));
        }
    }

    /**
     * The error text depends on whether OTM or a mandate bank was expected.
     */
    private String bankNotAvailableError() {
        return isOtm() ? getMvpView().getString((R.string.your_bank_is_not_registered_for_otm))
                : getMvpView().getString(R.string.bank_account_not_available_for_folio);
    }

    /**
     * Always re-encodes as PNG, whatever the source format; Android ignores the quality argument
     * for PNG, and NO_WRAP keeps the Base64 on a single line.
     */
    private String bitmapToBase64(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * Doubles the power-of-two sample size while halved dimensions divided by it still meet the
     * target. Example: 3000×4000 against 612×816 gives halves of 1500 and 2000; i=2 still fits
     * (750, 1000), i=4 fails (375 < 612), so 4 is returned. Images within the bounds get 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int i = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = height / 2;
            int widthRatio = width / 2;
            while ((heightRatio / i) >= reqHeight &&
                    (widthRatio / i) >= reqWidth) {
                i = i * 2;
            }
        }
        return i;
    }

    /**
     * Adds (24 − current 1-based month) months, which always lands in December of next year; the
     * year returned is therefore next year, used as the picker's upper bound.
     */
    private int calculateMaxFromYear() {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MONTH, getRemainingMonthsCount());
        return now.get(Calendar.YEAR);
    }

    /**
     * The reply is handled in onCheckKycStatusEvent, which cancels this dialog. When offline, only
     * a toast is shown.
     */
    private void checkKycStatus() {
        if (getMvpView().isNetworkAvailable()) {
            displayProgressDialog(R.string.please_wait);
            mDataManager.checkKycStatus(createGetKycStatusByFolioIp());
        } else {
            getMvpView().showToast(getString(R.string.no_internet));
        }
    }

    /**
     * An empty string marks "not chosen"; validation and the day picker treat it as missing.
     */
    private void clearSipDay() {
        setSipDay("");
    }

    private void clearToMonthYear() {
        setEndDate("");
    }

    /**
     * Called only outside direct mode; it throws when the advisor snapshot is missing.
     */
    private AdvisorInfo createAdvisorInfo() {
        PurchaseAdvisor advisor = purchaseInfo.getPurchaseAdvisor();
        if (advisor == null) throw new IllegalArgumentException("advisor cannot be null");
        String brokerCode = advisor.getBrokerCode(), euin = advisor.getEuin(), euinDeclaration = advisor.getEuinDeclaration();
        return new AdvisorInfo(brokerCode, euin, euinDeclaration);
    }

    /**
     * Maps whichever list matches the payment type into the common row type used by the bank
     * chooser.
     */
    private List<CommonBank> createCommonBanks() {
        return isOtm() ? createCommonOtmBanks() : createCommonMandateBanks();
    }

    private List<CommonBank> createCommonMandateBanks() {
        // A null list yields an empty chooser instead of failing before the APIs answer.
        if (bankMandates == null) return new ArrayList<>();
        return bankMandates.stream().map(bankMandate ->
                new CommonBank(bankMandate.getBankName(), bankMandate.getBankAccountNo(), bankMandate.getIFSCCode(), bankMandate.isSelectedFlag())
        ).collect(Collectors.toList());
    }

    private List<CommonBank> createCommonOtmBanks() {
        if (otmBanks == null) return new ArrayList<>();
        return otmBanks.stream().map(otmbank ->
                new CommonBank(otmbank.getBankName(), otmbank.getBankAccountNo(), otmbank.getIfscCode(), otmbank.isSelectedFlag())
        ).collect(Collectors.toList());
    }

    /**
     * The KYC request uses the selected folio together with the stored user credentials.
     */
    private GetKycStatusByFolioInputModel createGetKycStatusByFolioIp() {
        String folioNo = mDataManager.getSelectedFolio().getFolioNo();
        UserDetailModel userDetails = mDataManager.getUserDetails();
        String uid = userDetails.getmUserId(), password = userDetails.getmUserPassword();
        GetKycStatusByFolioRequest data = new GetKycStatusByFolioRequest(folioNo, uid, password);
        return new GetKycStatusByFolioInputModel(data);
    }

    private InvestorInfo createInvestorInfo() {
        Folio folio = mDataManager.getSelectedFolio();
        String folioNumber = folio.getFolioNo(), email = folio.getEmailID();
        String mobileNumber = folio.getMobileNumber(), investorName = folio.getInvestorName();
        return new InvestorInfo(folioNumber, email, mobileNumber, investorName);
    }

    /**
     * The folio goes into the request with two empty trailing fields.
     */
    private GetMultipleBankMandateRequest createMultipleBankMandateReq(UserDetailModel obj, String folioNo) {
        GetMultipleBankMandateRequest getMultipleBankMandateRequest = new GetMultipleBankMandateRequest();
        GetMultipleBankMandateRequest.ObjGetOTMBanksRequest getMultipleBankMandate = getMultipleBankMandateRequest.new ObjGetOTMBanksRequest(obj.getmUserId(), obj.getmUserPassword(), folioNo, "", "");
        return new GetMultipleBankMandateRequest(getMultipleBankMandate);
    }

    /**
     * Uses the proof values from the last successful onImagePicked; the size is sent as a decimal
     * string.
     */
    private NeftRtgsInfo createNeftRtgsInfo() {
        return new NeftRtgsInfo(neftRtgsForm.getUtr(), neftProofBase64, neftProofExt, String.valueOf(neftProofSizeInBytes), neftRtgsForm.getAbslAccNo());
    }

    private OTMBankListRequestModel createOtmBanksRequest() {
        Folio folio = mDataManager.getSelectedFolio();
        String folioNumber = folio.getFolioNo();
        UserDetailModel userDetails = mDataManager.getUserDetails();
        String userId = userDetails.getmUserId(), userPassword = userDetails.getmUserPassword();
        OTMBankListRequestModel otmBankListRequestModel = new OTMBankListRequestModel();
        OTMBankListRequestModel.Request request = otmBankListRequestModel.new Request(userId, userPassword, folioNumber, "", "");
        return new OTMBankListRequestModel(request);
    }

    // input for the tpv, mandate bank and last broker api calls
    private PaymentDataInitializerInput createPaymentDataInitializerInput(UserDetailModel obj) {
        // All three requests use the same selected folio number.
        String folioNo = mDataManager.getSelectedFolio().getFolioNo();
        TpvBankListInputModel tpvBankListInputModel = createTpvBankListInputModel();
        GetMultipleBankMandateRequest getMultipleBankMandateRequest = createMultipleBankMandateReq(obj, folioNo);
        LastTransactionInputModel lastTransactionInputModel = createLastTransactionInputModel(folioNo, obj);
        return new PaymentDataInitializerInput(tpvBankListInputModel, getMultipleBankMandateRequest, lastTransactionInputModel);
    }

    /**
     * Direct mode leaves code, name and EUIN blank. In advisor mode a null ARN becomes "". An
     * empty EUIN in either mode gives declaration "Y".
     */
    private PurchaseAdvisor createPurchaseAdvisor() {
        String euin = "", brokerName = "", brokerCode = "";
        if (!isDirectMode()) {   //adviser
            euin = getEuin();
            brokerCode = getArn();
            brokerName = getAdvisorName();
            brokerCode = brokerCode != null ? brokerCode : "";
        }
        String euinDeclaration = getEuinDeclaration(euin);
        return new PurchaseAdvisor(brokerCode, brokerName, euin, euinDeclaration);
    }

    private PurchaseBank createPurchaseBank() {
        return isOtm() ? createPurchaseOtmBank() : createPurchaseBankMandate();
    }

    /**
     * Returns null only when neither a mandate nor a TPV match exists. Without a TPV match the PG
     * code stays unset, which validatePurchaseBank rejects for net banking and UPI.
     */
    private PurchaseBank createPurchaseBankMandate() {
        if (bankMandate == null && matchedTpv == null) return null;
        PurchaseBank purchaseBank = new PurchaseBank();
        if (bankMandate != null) {
            purchaseBank.setAccountNo(bankMandate.getBankAccountNo());
            purchaseBank.setIfsc(bankMandate.getIFSCCode());
            purchaseBank.setName(bankMandate.getBankName());
            purchaseBank.setBranch(bankMandate.getBankBranchName());
            purchaseBank.setCity(bankMandate.getBankCity());
            purchaseBank.setType(bankMandate.getBankAccountType());
        }
        if (matchedTpv != null) purchaseBank.setPgCode(matchedTpv.getPGCode());
        return purchaseBank;
    }

    /**
     * Passes this presenter as the callback and shares its composite disposable with the helper.
     */
    private PurchaseHelper createPurchaseHelper() {
        PurchaseHelperInput purchaseHelperInput = createPurchaseHelperInput();
        return new PurchaseHelper(this, getCompositeDisposable(), purchaseHelperInput, mDataManager);
    }

    /**
     * Reads the fields set by transactBtnClicked. Advisor info is null in direct mode, NEFT info
     * is present only for NEFT/RTGS, and SIP info only for SIP. The OTP flag comes from the mobile
     * number and email captured at construction.
     */
    private PurchaseHelperInput createPurchaseHelperInput() {
        OTPFlag otpFlag = new OTPFlagHelper(mobileNumber, email).getOTPFlag();
        return new PurchaseHelperInput(transactionAmount, false, advisorMode, transactionType, investorInfo, null, purchaseBank, purchaseInfo.getSchemes(), paymentGateway, paymentType, isDirectMode() ? null : createAdvisorInfo(), isNeftRtgs() ? createNeftRtgsInfo() : null, isSipTransaction() ? createSipInfo() : null, getMinorDeclarationCheck(), otpFlag.getType(), otpFlag.getValue(), IS_SIP_FIRST_INSTALMENT);
    }

    /**
     * Builds exactly one scheme entry with option "Z"; the scheme code depends on fund type and
     * advisor mode, and a null code throws.
     */
    private PurchaseInfo createPurchaseInfo(SipForm sipForm) {
        String isinCode = Constants.getSchemeCode(selectedFundType, advisorMode);
        if (isinCode == null) throw new IllegalArgumentException("Scheme code cannot be null");
        PurchaseSchemeInfo purchaseSchemeInfo = new PurchaseSchemeInfo(isinCode, transactionAmount, schemeOption);
        List<PurchaseSchemeInfo> purchaseSchemeInfoList = new ArrayList<>();
        purchaseSchemeInfoList.add(purchaseSchemeInfo);
        PurchaseAdvisor advisor = createPurchaseAdvisor();
        return new PurchaseInfo(purchaseSchemeInfoList, purchaseBank, paymentType, transactionType, sipForm, paymentGateway, investorInfo, advisorMode, advisor);
    }

    /**
     * Returns null when no OTM bank is selected; validatePurchaseBank turns that into the
     * not-registered message.
     */
    private PurchaseBank createPurchaseOtmBank() {
        if (otmBank == null) return null;
        return new PurchaseBank(otmBank.getBankAccountNo(), otmBank.getIfscCode(), null, otmBank.getBankName(), otmBank.getBankCity(), otmBank.getBankAccountType());
    }

    /**
     * Frequency and weekday come from presenter state and dates from the form. The
     * first-installment flag "N" and installment value "B" are fixed; a missing SIP form throws.
     */
    private SipInfo createSipInfo() {
        SipForm sipForm = purchaseInfo.getSipForm();
        if (sipForm == null) throw new IllegalArgumentException("Sip form cannot be null");
        String firstInstallmentFlag = "N";
        String noOfInstallments = "B", sipFrequency = this.sipFrequency, sipDayOfFrequency = sipDayOfWeek, sipDate = sipForm.getInvestmentDate(), startDate = sipForm.getFromMonthYear(), endDate = sipForm.getToMonthYear();
        return new SipInfo(firstInstallmentFlag, sipFrequency, sipDayOfFrequency, sipDate, startDate, endDate, noOfInstallments);
    }

    /**
     * The TPV list request is built with an empty string argument.
     */
    private TpvBankListInputModel createTpvBankListInputModel() {
        return new TpvBankListInputModel("");
    }

    //decode a file and return a Bitmap for the desired targetWidth and height
    private Bitmap decodeSampledBitmapFromPath(String filePath, int targetWidth, int targetHeight) {
        // Two passes: the bounds-only decode fills outWidth/outHeight without allocating pixels,
        // then the real decode uses the computed sample size. It returns null when the file cannot
        // be decoded.
        Logger.d(TAG, "decodeSampledBitmapFromPath path = " + filePath);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Net banking is the default selection whenever the payment options are reset.
     */
    private void defaultPaymentSelection() {
        getMvpView().selectNetBanking();
    }

    /**
     * A blank or missing mobile number stops the flow with an error and re-enables the confirm
     * button so the user can act again.
     */
    private void doOTPAuth() {
        if (mobileNumber == null || mobileNumber.trim().isEmpty()) {
            noMobileNumber();
            return;
        }
        generateOtp();
    }

    /**
     * Compares the trimmed prefix with the first four characters of the trimmed IFSC, ignoring
     * case. Example: "abcd" matches "ABCD0123456"; an IFSC of three characters or fewer never
     * matches.
     */
    private boolean doesIfscMatches(String ifscPrefix, String ifscCode) {
        return ifscPrefix != null && ifscCode != null && ifscCode.trim().length() > 3 && ifscPrefix.trim()
                .equalsIgnoreCase(ifscCode.trim().substring(0, 4));
    }

    /**
     * Drops every bank whose amount or dates fail isOtmBankValid.
     */
    private List<OTMBankListResponseModel.GetOTMBanksResult.OTMBank> filterValidOtmBanks(List<OTMBankListResponseModel.GetOTMBanksResult.OTMBank> banks) {
        return banks.stream()
                .filter(bank -> isOtmBankValid(bank))
                .collect(Collectors.toList());
    }

    /**
     * Needs purchaseInfo, its advisor and bank, and purchaseHelper's reference numbers, so it only
     * works after transact. The start and end texts are the SIP day joined to the month-year
     * values.
     */
    private SipAckData formSipAckData() {
        Folio folio = mDataManager.getSelectedFolio();
        String folioNo = folio.getFolioNo(), investorName = folio.getInvestorName();
        PurchaseAdvisor advisor = purchaseInfo.getPurchaseAdvisor();
        String advisorCode = advisor.getBrokerCode(), advisorName = advisor.getBrokerName(), euin = advisor.getEuin(), euinDeclaration = advisor.getEuinDeclaration();
        String isDirect = isDirectVal(), frequency = sipFrequency;
        String schemeNameWithOptionMode = getSchemeNameWithOptionMode(), transactionDate = Utilities.getTransactionDate(), investmentType = getDisplayTransactionType();
        PurchaseBank bank = purchaseInfo.getPurchaseBank();
        String bankName = bank.getName();
        String responseMsg = getMvpView().getString(R.string.submitted), sipMode = getSipMode(), sipStartDate = getSipDisplayStartDate(), sipEndDate = getSipDisplayEndDate(), transactionAmount = this.transactionAmount, transactionRefNo = purchaseHelper.transactionRefNo, urn = purchaseHelper.urn;
        String dateRangeValue = null;
        return new SipAckData(schemeNameWithOptionMode, transactionAmount, isDirect, folioNo, investorName, transactionRefNo, transactionDate, investmentType, bankName, responseMsg, frequency, sipStartDate, sipEndDate, sipMode, advisorCode, advisorName, euin, euinDeclaration, urn, dateRangeValue);
    }

    /**
     * Asks for an OTP under the functionality "2FAPartner"; the reply is handled by
     * onGenerateOtpResult. When offline, onNetworkFailure re-enables the confirm button.
     */
    private void generateOtp() {
        if (getMvpView().isNetworkAvailable()) {
            getMvpView().displayProgressDialog("Validating OTP");
            String encryptedValue = mobileNumber + "|" + "2FAPartner";
            UtilEncrypt.getChecksum(encryptedValue);
            GenerateOtpInputModel obj = generateOtpInputModel("2FAPartner");
            mDataManager.sendOtp(obj);
        } else onNetworkFailure();
    }

    /**
     * Credentials and source come from stored user details; the mobile number and email are the
     * ones captured at construction, and UDP is sent empty.
     */
    private GenerateOtpInputModel generateOtpInputModel(String functionality) {
        GenerateOtpInputModel generateOTPObj = new GenerateOtpInputModel();
        UserDetailModel obj = getUserDetails();
        GenerateOtpInputModel.GenerateOTPRequest generateOTPReq = generateOTPObj.new GenerateOTPRequest();
        generateOTPReq.setUserId(obj.getmUserId());
        generateOTPReq.setPassword(obj.getmUserPassword());
        generateOTPReq.setSource(obj.getmSource());
        generateOTPReq.setMobileNo(mobileNumber);
        generateOTPReq.setEmail(email);
        generateOTPReq.setFunctionality(functionality);
        generateOTPReq.setUDP("");
        generateOTPObj.setGenerateOTPRequest(generateOTPReq);
        return generateOTPObj;
    }

    /**
     * Returns the day itself if it is allowed, else the next larger allowed day, else "". Example
     * with the weekly list {1,7,10,15,20,28}: "12" gives "15", "29" gives "". The day must be
     * numeric.
     */
    private String getAllowedDay(String day) {
        String[] days = getAllowedDays();
        if (Arrays.stream(days).anyMatch(day::equalsIgnoreCase)) return day;
        for (String item : days) {
            int dayOfMonth = Integer.parseInt(item), currentDayOfMonth = Integer.parseInt(day);
            if (dayOfMonth > currentDayOfMonth) return item;
        }
        return "";
    }

    /**
     * Weekly frequency allows six fixed days; any other value allows 1 to 28. A null sipFrequency
     * throws NullPointerException.
     */
    private String[] getAllowedDays() {
        String[] days;
        if (sipFrequency.equalsIgnoreCase(SIP_WEEKLY)) days = new String[]{"1", "7", "10", "15", "20", SIP_MAX_ALLOWED_INVESTMENT_DATE + ""};
        else days = IntStream.rangeClosed(1, SIP_MAX_ALLOWED_INVESTMENT_DATE).mapToObj(String::valueOf).toArray(String[]::new);
        return days;
    }

    /**
     * Parses the same "MMM-yyyy" text that getMonthYear writes.
     */
    private Date getDateFromMonthYear(String monthYear) {
        return Utilities.getDate(monthYear, "MMM-yyyy");
    }

    /**
     * "dd/MMM/yyyy" reads English month names, as the server sends them. A parse failure is rethrown
     * as IllegalArgumentException so callers need to catch only one exception type.
     */
    private Date getDateFromOtm(String date) {
        // The pattern and locale for OTM dates are fixed here, so server date text is read the
        // same way on every device.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH);
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            Logger.d(TAG, "getDateFromOtm error = " + e.getMessage());
            throw new IllegalArgumentException(getString(R.string.otm_date_is_invalid));
        }
    }

    /**
     * Uses the pattern "d", so there is no leading zero ("5", not "05"), matching the entries of
     * getAllowedDays.
     */
    private String getDayOfMonth(Date date) {
        return new SimpleDateFormat("d").format(date);
    }

    /**
     * Monday to Friday in order; index 0 (Monday) is the default weekday set by
     * initSipFormWithMinValues.
     */
    private String[] getDaysLabel() {
        return new String[]{getMvpView().getString(R.string.monday), getMvpView().getString(R.string.tuesday), getMvpView().getString(R.string.wednesday), getMvpView().getString(R.string.thursday), getMvpView().getString(R.string.friday),};
    }

    /**
     * Picks the first mandate flagged "Y" (any case) as default. Example: flags [N, Y, Y] give 1;
     * no flag, or an empty list, gives 0.
     */
    private int getDefaultMandateBankPos() {
        if (bankMandates == null || bankMandates.isEmpty()) return DEFAULT_BANK_POS;
        Optional<GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate> optional = bankMandates.stream().filter(mandate -> {
                    String field = mandate.getIsDefaultBank();
                    return field != null && field.equalsIgnoreCase("Y");
                }).findFirst();
        GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate bankMandate = optional.orElse(null);
        return bankMandate != null ? bankMandates.indexOf(bankMandate) : DEFAULT_BANK_POS;
    }

    private String getDirectOrRegularText() {
        return isDirectMode() ? getMvpView().getString(R.string.direct) : getMvpView().getString(R.string.regular_text);
    }

    /**
     * Only ONE_TIME and SIP have labels; any other value throws.
     */
    private String getDisplayTransactionType() {
        switch (transactionType) {
            case ONE_TIME:
                return getMvpView().getString(R.string.lumpsum);
            case SIP:
                return getMvpView().getString(R.string.sip);
            default:
                throw new IllegalArgumentException("Unknown investment type");
        }
    }

    /**
     * The declaration is "Y" exactly when no EUIN is present.
     */
    private String getEuinDeclaration(String euin) {
        return UtilitiesKotlin.isNullOrEmpty(euin) ? "Y" : "N";
    }

    /**
     * Returns the text after the last dot without the dot; a path with no dot throws. Example:
     * "/dir/photo.JPG" gives "JPG".
     */
    private String getFileExtension(String path) {
        if (path.lastIndexOf(".") == -1) {
            throw new IllegalArgumentException(getString(R.string.path_is_not_valid) + " = " + path);
        }
        return path.substring(path.lastIndexOf(".") + 1);
    }

    /**
     * Returns the text after the last slash. A path with no slash, or one ending in a slash,
     * throws; onImagePicked then restores the earlier proof values.
     */
    private String getFileName(String path) {
        int i = path.lastIndexOf('/');
        if (i != -1 && i + 1 < path.length()) {
            return path.substring(i + 1);
        } else {
            throw new IllegalArgumentException(getString(R.string.path_is_not_valid) + " = " + path);
        }
    }

    /**
     * File.length returns 0 for a missing file, so the size check passes and the decode step
     * reports the failure instead.
     */
    private long getFileSize(String path) {
        return new File(path).length();
    }

    private String getGrowth() {
        return getMvpView().getString(R.string.growth);
    }

    /**
     * The intent and its URI must both be present; the view turns the URI into a file path.
     */
    private String getImagePath(Intent data) {
        if (data == null) throw new IllegalArgumentException("Intent data cannot be null");
        Uri resultsUri = data.getData();
        if (resultsUri == null) throw new IllegalArgumentException("Uri cannot be null");
        return getMvpView().getPath(resultsUri);
    }

    private String getMinorDeclarationCheck() {
        return isMinorFolio() ? "Y" : "N";
    }

    /**
     * Writes the "MMM-yyyy" form shared with getDateFromMonthYear and the SIP date fields.
     */
    private String getMonthYear(Date date) {
        return new SimpleDateFormat("MMM-yyyy").format(date);
    }

    /**
     * Null when no TPV match exists or the match has no gateway name; the name is trimmed before
     * matching.
     */
    private PaymentGateway getNetBankPaymentGatewayOrNull() {
        return matchedTpv == null || matchedTpv.getPG() == null ? null : getPaymentGatewayOrNull(matchedTpv.getPG()
                .trim());
    }

    /**
     * Both paths cancel the progress dialog before handling, so the spinner never outlives the
     * call.
     */
    private void getOTMBankList() {
        mDataManager.getOTMBankList(createOtmBanksRequest(), new Callback<OTMBankListResponseModel>() {
            @Override
            public void onFailure(@NonNull Call<OTMBankListResponseModel> call, @NonNull Throwable t) {
                cancelProgressDialog();
                onOtmApiFailed(getString(R.string.retrofit_failure_message));
            }

            @Override
            public void onResponse(@NonNull Call<OTMBankListResponseModel> call, @NonNull Response<OTMBankListResponseModel> response) {
                cancelProgressDialog();
                handle(response);
            }
        });
    }

    /**
     * Only whole numbers pass. Example: "5000" gives 5000, while "5000.00" fails and is rethrown
     * as IllegalArgumentException with the invalid-amount message.
     */
    private int getOtmAmountAsInteger(String otmAmount) {
        try {
            return Integer.parseInt(otmAmount);
        } catch (NumberFormatException e) {
            Logger.d(TAG, "getIntegerOtmAmount error = " + e.getMessage());
            throw new IllegalArgumentException(getString(R.string.otm_amount_is_invalid));
        }
    }

    /**
     * If either date is missing the period shows as "NA"; otherwise both dates are formatted into
     * the "_to_" string.
     */
    private String getOtmPeriod(String startDate, String expiryDate) {
        if (UtilitiesKotlin.isNullOrEmpty(startDate) || UtilitiesKotlin.isNullOrEmpty(expiryDate))
            return getString(R.string.na);
        return String.format(getString(R.string._to_), startDate, expiryDate);
    }

    /**
     * UPI always goes through Razorpay, NEFT/RTGS and OTM map to their own gateways, and net
     * banking depends on the matched TPV entry. paymentType must be non-null.
     */
    private PaymentGateway getPaymentGatewayOrNull() {
        switch (paymentType) {
            case UPI:
                return PaymentGateway.RAZORPAY;
            case NET_BANKING:
                return getNetBankPaymentGatewayOrNull();
            case NEFT_RTGS:
                return PaymentGateway.NEFT_RTGS;
            case OTM:
                return PaymentGateway.OTM;
            default:
                return null;
        }
    }

    /**
     * Case-insensitive match against the BillDesk and Razorpay gateway names; any other name gives
     * null.
     */
    @Nullable
    private PaymentGateway getPaymentGatewayOrNull(String pg) {
        if (pg.equalsIgnoreCase(PaymentGateway.BILLDESK.getGateway())) return PaymentGateway.BILLDESK;
        else if (pg.equalsIgnoreCase(PaymentGateway.RAZORPAY.getGateway())) return PaymentGateway.RAZORPAY;
        return null;
    }

    /**
     * Example: in October (month 10) the result is 14, which carries the calendar to December of
     * next year.
     */
    private int getRemainingMonthsCount() {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH) + 1;
        return 24 - month;
    }

    /**
     * A failed decode becomes IllegalArgumentException, so onImagePicked's catch handles it like
     * any other proof error.
     */
    private String getSampledBase64Image(String path, int reqWidth, int reqHeight) {
        Bitmap bitmap = decodeSampledBitmapFromPath(path, reqWidth, reqHeight);
        if (bitmap == null) throw new IllegalArgumentException("Failed to decode the image from the path");
        return bitmapToBase64(bitmap);
    }

    /**
     * Builds "<short fund name> - <growth label> - <direct or regular label>" for the
     * acknowledgement.
     */
    private String getSchemeNameWithOptionMode() {
        return getMvpView().getShortFundName() + " - " + getGrowth() + " - " + getDirectOrRegularText();
    }

    /**
     * Maps a localized weekday label to its English constant; an unmatched label gives null, which
     * validateSipDay reports as missing.
     */
    private String getSipDayFromLabel(String label) {
        if (getMvpView().getString(R.string.monday).equalsIgnoreCase(label)) return SIP_MONDAY;
        else if (getMvpView().getString(R.string.tuesday).equalsIgnoreCase(label)) return SIP_TUESDAY;
        else if (getMvpView().getString(R.string.wednesday).equalsIgnoreCase(label)) return SIP_WEDNESDAY;
        else if (getMvpView().getString(R.string.thursday).equalsIgnoreCase(label)) return SIP_THURSDAY;
        else if (getMvpView().getString(R.string.friday).equalsIgnoreCase(label)) return SIP_FRIDAY;
        return null;
    }

    /**
     * Example: sipDay "10" gives "10-" followed by the MMM-yyyy end text.
     */
    private String getSipDisplayEndDate() {
        return sipDay + "-" + sipEndDate;
    }

    private String getSipDisplayStartDate() {
        return sipDay + "-" + sipStartDate;
    }

    /**
     * Weekly or monthly label to constant; any other label gives null.
     */
    private String getSipFrequencyFromLabel(String label) {
        if (getMvpView().getString(R.string.weekly).equalsIgnoreCase(label)) return SIP_WEEKLY;
        else if (getMvpView().getString(R.string.monthly).equalsIgnoreCase(label)) return SIP_MONTHLY;
        return null;
    }

    /**
     * Sets the chosen day in the SIP start month and copies the current time of day onto it. The
     * difference from now is then counted in whole days, without a midnight offset.
     */
    private Date getSipInvestmentDateWithNowTimePart(int dayOfMonth, Date nowDate) {
        Date date = getDateFromMonthYear(sipStartDate);
        Calendar sipDate = Calendar.getInstance();
        sipDate.setTime(date);
        sipDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateCalenderWithTimePartOf(sipDate, nowDate);
        return sipDate.getTime();
    }

    /**
     * The SIP mode shown is always the biller label.
     */
    private String getSipMode() {
        return getMvpView().getString(R.string.biller);
    }

    //Find the tpv item of the bank (from the tpv list) whose ifsc prefix is same as that of mandate bank
    @Nullable
    private NbifscListItem getTpvItemOfTheBank(List<NbifscListItem> list) {
        // Returns the first TPV entry whose IFSC prefix matches the selected mandate; null when
        // the list, the mandate or its IFSC is missing.
        if (list != null && bankMandate != null && bankMandate.getIFSCCode() != null) {
            Optional<NbifscListItem> optional = list.stream()
                    .filter(item -> doesIfscMatches(item.getIFSCPrefix(), bankMandate.getIFSCCode()))
                    .findFirst();
            return optional.orElse(null);
        }
        return null;
    }

    /**
     * Success needs an HTTP success and a body with return code "1" or "2"; anything else is shown
     * as a generic failure.
     */
    private void handle(Response<OTMBankListResponseModel> response) {
        if (response.isSuccessful() && isValid(response.body()))
            onOtmBanksApiSuccess(response.body());
        else
            onOtmApiFailed(getString(R.string.something_went_wrong));
    }

    /**
     * Goes through onBankSelectionChange so the view and bankMandate update together.
     */
    private void handleMandateBanks(List<GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate> banks) {
        this.bankMandates = banks;
        selectDefaultMandateBank();
    }

    /**
     * Stores the filtered list first, then selects position 0 or marks OTM as unavailable.
     */
    private void handleOtmBankList(List<OTMBankListResponseModel.GetOTMBanksResult.OTMBank> banks) {
        setOtmBanks(banks);
        resetOtmBankSelection();
    }

    /**
     * The OTM registration entry is shown only when at least one mandate bank is known.
     */
    private void handleOtmRegisterDisplay() {
        if (bankMandates == null || bankMandates.isEmpty()) getMvpView().hideOtmRegistration();
        else getMvpView().showOtmRegistration();
    }

    /**
     * The view's net banking selection is reset while the methods are hidden for SIP.
     */
    private void hidePaymentMethods() {
        getMvpView().hidePaymentMethods();
        defaultPaymentSelection();
    }

    /**
     * The list is fetched once; later OTM selections reuse it and reselect the first bank. The
     * retry action fetches it again.
     */
    private void initOtmBanks() {
        if (!isOtmDataAvailable()) accessOtmListFromServer();
        else resetOtmBankSelection();
    }

    /**
     * Runs after sipFrequency is set, because getAllowedDay depends on it. Example: a valid-from
     * date on the 12th gives SIP day "15" for weekly and "12" for monthly. The end month defaults
     * to the open-ended value.
     */
    private void initSipFormWithMinValues() {
        setEndDate(DEFAULT_END_MONTH_YEAR);
        setDayOfWeek(getDaysLabel()[0]);
        Date startDate = getValidFromDate();
        String monthYear = getMonthYear(startDate), dayOfMonth = getDayOfMonth(startDate);
        String startDateText = monthYear, sipDayOfMonth = getAllowedDay(dayOfMonth);
        setStartDate(startDateText);
        setSipDay(sipDayOfMonth);
    }

    /**
     * Starts with "until cancel" checked, so the end month stays at its default until the user
     * unchecks it.
     */
    private void initUntilCancel() {
        getMvpView().showUntilCancel();
        getMvpView().setCheckedChangeListener();
        getMvpView().checkUntilCancel();
    }

    private boolean isAcceptedProofType(String ext) {
        return isJpgOrJpegOrPng(ext);
    }

    private String isDirectVal() {
        return UtilitiesKotlin.getYorN(isDirectMode());
    }

    private boolean isDirectMode() {
        return advisorMode == AdvisorMode.DIRECT;
    }

    /**
     * Only a return code that parses to 1 counts as success; a non-numeric code throws
     * NumberFormatException.
     */
    private boolean isGenerateOtpSuccess(EventGenerateOtp event) {
        return event.getModel() != null && event.getModel().getReturnCode() != null && Integer.parseInt(event.getModel().getReturnCode()) == 1;
    }

    /**
     * Expects the leading dot and ignores case, so ".JPG" is accepted.
     */
    private boolean isJpgOrJpegOrPng(String ext) {
        return ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".jpeg");
    }

    /**
     * True only when a mandate is selected and its minor-bank flag is "Y" in any case.
     */
    private boolean isMinorBank() {
        return bankMandate != null && "Y".equalsIgnoreCase(bankMandate.getMinorBank());
    }

    private boolean isMinorFolio() {
        return mDataManager.isMinorFolio();
    }

    private boolean isMinorWithoutMinorBank() {
        return isMinorFolio() && !isMinorBank();
    }

    /**
     * The payment-type checks below are all false for SIP, because SIP takes no immediate payment;
     * SIP therefore always uses the mandate list.
     */
    private boolean isNeftRtgs() {
        return isPaymentNeeded() && paymentType == PaymentType.NEFT_RTGS;
    }

    private boolean isNetBanking() {
        return isPaymentNeeded() && paymentType == PaymentType.NET_BANKING;
    }

    private boolean isOtm() {
        return isPaymentNeeded() && paymentType == PaymentType.OTM;
    }

    //return true if the otm is active, otherwise returns false
    private boolean isOtmActive(String startDate, String expiryDate) {
        // Both dates parse to midnight, and the range includes both ends; from the first moment
        // after midnight on the expiry date the mandate counts as inactive. Missing or unparsable
        // dates throw.
        if (startDate == null || expiryDate == null)
            throw new IllegalArgumentException(getString(R.string.otm_date_is_invalid));
        Date sDate = getDateFromOtm(startDate), eDate = getDateFromOtm(expiryDate), current = new Date();
        return !(current.before(sDate)) && !(current.after(eDate));
    }

    /**
     * Turns the parse exception into a yes/no answer for filtering.
     */
    private boolean isOtmAmountInValidFormat(String otmBankAmount) {
        try {
            getOtmAmountAsInteger(otmBankAmount);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Any missing or malformed field marks the bank invalid, so it is dropped from the list.
     */
    private boolean isOtmBankValid(OTMBankListResponseModel.GetOTMBanksResult.OTMBank bank) {
        try {
            String amount = bank.getBankOMAmount(), startDate = bank.getStartDate(), expiryDate = bank.getExpiryDate();
            return isOtmAmountInValidFormat(amount) && isOtmActive(startDate, expiryDate);
        } catch (IllegalArgumentException e) {
            Logger.d(TAG, "isOtmBankValid error = " + e.getMessage());
            return false;
        }
    }

    /**
     * Only null counts as unavailable; an empty list after a fetch is still cached.
     */
    private boolean isOtmDataAvailable() {
        return otmBanks != null;
    }

    //return true if dates are valid
    private boolean isOtmDatesValid() {
        // Checks only that both dates are present and parse, not whether the current date is in
        // range.
        try {
            String otmStartDate = otmInfo.getStartDate(), otmExpiryDate = otmInfo.getExpiryDate();
            if (otmStartDate == null || otmExpiryDate == null)
                throw new IllegalArgumentException(getString(R.string.otm_date_is_invalid));
            getDateFromOtm(otmStartDate);
            getDateFromOtm(otmExpiryDate);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private boolean isPaymentNeeded() {
        return !isSipTransaction();
    }

    private boolean isSipMonthly() {
        return sipFrequency.equalsIgnoreCase(SIP_MONTHLY);
    }

    private boolean isSipTransaction() {
        return transactionType == TransactionType.SIP;
    }

    private boolean isSipWeekly() {
        return sipFrequency.equalsIgnoreCase(SIP_WEEKLY);
    }

    private boolean isUpi() {
        return isPaymentNeeded() && paymentType == PaymentType.UPI;
    }

    private boolean isUpiAllowed() {
        // UPI is offered only to non-NRI investors.
        return !getMvpView().isNri();
    }

    /**
     * Return codes "1" and "2" are both treated as usable responses.
     */
    private boolean isValid(OTMBankListResponseModel response) {
        return response != null && response.getGetOTMBanksResult() != null && response.getGetOTMBanksResult().getReturnCode() != null && (response.getGetOTMBanksResult().getReturnCode().equals("1") || response.getGetOTMBanksResult()
                .getReturnCode()
                .equals("2"));
    }

    private void noMobileNumber() {
        // Re-enabling the confirm button lets the user retry once the number is registered.
        getMvpView().showErrorDialog(getString(R.string.mobile_not_registered));
        getMvpView().enableConfirmButton();
    }

    /**
     * VERIFIED continues to OTP. UNDER_PROCESS shows a warning whose OK button calls transact
     * directly, without the OTP step. NOT_VERIFIED shows an error and stops.
     */
    private void onCheckKycResponse(GetKycStatusByFolioOutputModel model) {
        KycStatus status = new KycStatusHelper(model).getKycStatus();
        switch (status) {
            case VERIFIED:
                doOTPAuth();
                break;
            case UNDER_PROCESS:
                showDialogWithAction(getString(R.string.kyc_is_under_process_warning), () -> transact());
                break;
            case NOT_VERIFIED:
                showError(getString(R.string.kyc_not_verified_complete_to_transact));
        }
    }

    private void onMandateBankSelection() {
        // setSelectedMandateBank indexes with selectedBankPos, so the position must be within this
        // list.
        if (bankMandates != null && !bankMandates.isEmpty()) setSelectedMandateBank();
        else setMandateBankNotAvailable();
    }

    /**
     * Also re-enables the confirm button so the submission can be retried.
     */
    private void onNetworkFailure() {
        getMvpView().showToast(getString(R.string.no_internet));
        getMvpView().enableConfirmButton();
    }

    /**
     * One-time purchases show the payment methods and a "pay now" button.
     */
    private void onOneTimeSelected() {
        getMvpView().enableSipForm(false);
        getMvpView().setPaymentTitle(R.string.select_payment_method_label);
        getMvpView().setSubmissionButtonText(R.string.pay_now);
        getMvpView().showPaymentMethods();
    }

    /**
     * Clears the OTM selection and shows a retry option. otmBanks is left unchanged, so if no list
     * was loaded before, the next otmSelected fetches again.
     */
    private void onOtmApiFailed(String error) {
        setOtmBankNotAvailable();
        getMvpView().showOtmRetry(error);
        getMvpView().hideOtmRegistration();
        showToast(error);
    }

    private void onOtmBankSelection() {
        if (otmBanks != null && !otmBanks.isEmpty()) setSelectedOtmBank();
        else setOtmBankNotAvailable();
    }

    /**
     * Also hides the retry option, which a previous failure may have shown.
     */
    private void onOtmBanksApiSuccess(OTMBankListResponseModel response) {
        handleOtmBankList(response.getGetOTMBanksResult().getOTMBanks());
        handleOtmRegisterDisplay();
        getMvpView().hideOtmRetry();
    }

    /**
     * SIP shows the schedule form and a register button instead of payment methods.
     */
    private void onSipSelected() {
        getMvpView().enableSipForm(true);
        getMvpView().setPaymentTitle(R.string.select_a_biller_bank);
        getMvpView().setSubmissionButtonText(R.string.register);
        hidePaymentMethods();
    }

    /**
     * Resets to position 0, not to the bank flagged as default; that flag is used only when the
     * mandate list first arrives.
     */
    private void resetMandateBankSelection() {
        if (bankMandates != null && !bankMandates.isEmpty()) setDefaultMandateBankSelection();
        else setMandateBankNotAvailable();
    }

    private void resetOtmBankSelection() {
        if (otmBanks != null && !otmBanks.isEmpty()) selectDefaultOtmBank();
        else setOtmBankNotAvailable();
    }

    private void selectDefaultMandateBank() {
        int defaultMandateBankPos = getDefaultMandateBankPos();
        onBankSelectionChange(defaultMandateBankPos);
    }

    private void selectDefaultOtmBank() {
        onBankSelectionChange(DEFAULT_BANK_POS);
    }

    /**
     * December rolls over to January of the next year. Calendar.set keeps the time-of-day fields.
     */
    private void selectNextMonthFirstDateIn(Calendar calendar) {
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        int nextMonth;
        int nextYear;
        if (currentMonth == Calendar.DECEMBER) {
            nextMonth = Calendar.JANUARY;
            nextYear = currentYear + 1;
        } else {
            nextMonth = currentMonth + 1;
            nextYear = currentYear;
        }
        calendar.set(nextYear, nextMonth, 1);
    }

    /**
     * Relies on getFrequenciesLabel listing weekly first and monthly second. The presenter state
     * is updated directly as well as the view.
     */
    private void selectSipMonthlyFrequency() {
        String[] frequencies = getFrequenciesLabel();
        String monthlyFrequency = frequencies[1];
        getMvpView().selectSipFrequency(monthlyFrequency);
        sipFrequencySelected(monthlyFrequency);
    }

    /**
     * Presenter state is updated before the view shows the label.
     */
    private void setDayOfWeek(String dayLabel) {
        sipDaySelected(dayLabel);
        getMvpView().setDayOfWeek(dayLabel);
    }

    private void setDefaultMandateBankSelection() {
        onBankSelectionChange(DEFAULT_BANK_POS);
    }

    private void setEndDate(String date) {
        sipEndDate = date;
        getMvpView().setEndDateText(date);
    }

    private void setMandateBankNotAvailable() {
        bankMandate = null;
        getMvpView().setBankViewNotAvailable();
    }

    /**
     * otmInfo is replaced on every call, including all-null values when no bank is selected.
     */
    private void setOtmBankDetails(String startDate, String expiryDate, String bankOMAmount) {
        otmInfo = new OtmInfo(startDate, expiryDate, bankOMAmount);
        getMvpView().setOtmBankDetails(getOtmPeriod(startDate, expiryDate), UtilitiesKotlin.getValueOrNA(bankOMAmount));
    }

    /**
     * Nulling otmBank makes createPurchaseOtmBank return null, so submission fails until a valid
     * OTM bank exists.
     */
    private void setOtmBankNotAvailable() {
        otmBank = null;
        getMvpView().setBankViewNotAvailable();
        setOtmBankDetails(null, null, null);
        getMvpView().hideOtmDetails();
    }

    /**
     * A null or empty response becomes an empty list, which marks the data as loaded.
     */
    private void setOtmBanks(List<OTMBankListResponseModel.GetOTMBanksResult.OTMBank> otmBanks) {
        if (otmBanks == null || otmBanks.isEmpty()) this.otmBanks = new ArrayList<>();
        else this.otmBanks = filterValidOtmBanks(otmBanks);
    }

    /**
     * Throws IndexOutOfBoundsException if selectedBankPos is beyond the mandate list.
     */
    private void setSelectedMandateBank() {
        bankMandate = bankMandates.get(selectedBankPos);
        getMvpView().setBankView(bankMandate.getBankName(), bankMandate.getBankAccountNo());
    }

    /**
     * Same index rule as the mandate case; it also refreshes otmInfo and shows the OTM details.
     */
    private void setSelectedOtmBank() {
        otmBank = otmBanks.get(selectedBankPos);
        getMvpView().setBankView(otmBank.getBankName(), otmBank.getBankAccountNo());
        setOtmBankDetails(otmBank.getStartDate(), otmBank.getExpiryDate(), otmBank.getBankOMAmount());
        getMvpView().showOtmDetails();
    }

    private void setSipDay(String day) {
        sipDay = day;
        getMvpView().setSipDate(sipDay);
    }

    private void setStartDate(String date) {
        sipStartDate = date;
        getMvpView().setStartDateText(date);
    }

    /**
     * The runnable runs when the user taps OK.
     */
    private void showDialogWithAction(String dialogMessage, Runnable runnable) {
        DialogInterface.OnClickListener clickListener = (d, w) -> runnable.run();
        getMvpView().showDialog("", dialogMessage, getString(R.string.ok), false, clickListener);
    }

    private void showError(String errorMessage) {
        getMvpView().showDialog("", errorMessage, getString(R.string.ok), true, null);
    }

    private void showToast(String errorMessage) {
        getMvpView().showToast(errorMessage);
    }

    /**
     * Tapping OK only dismisses the dialog, so the user stays on the screen.
     */
    private void showTransactionFailure() {
        String msg = getMvpView().getString(R.string.payment_failed_try_again);
        getMvpView().showDialog("", msg, getMvpView().getString(R.string.ok), true, (d, w) -> d.dismiss());
    }

    /**
     * Monthly hides the weekday choice; both frequencies then reset the SIP dates to their
     * earliest values.
     */
    private void sipMonthlySelected() {
        getMvpView().hideSipDayView();
        initSipFormWithMinValues();
    }

    private void sipWeeklySelected() {
        getMvpView().showSipDayView();
        initSipFormWithMinValues();
    }

    // step 1 -> check for kyc (checkKycStatus)
    // step 1.1 -> if kyc is not verified --> show message
    // step 1.2 -> if kyc is verified -> do OTP auth(doOTPAuth), if under process -> warn and then transact()
    // step 2 -> generate OTP (generateOtp)
    // step 3 -> On Success -> transact()
    // step 4 -> create payment info(createPurchaseHelper)
    // step 5 -> save the purchase / sip and init payment (PurchaseHelper.savePurchaseSipAndInitPayment)
    private void transact() {
        // Validation runs again here, because this is also reached from the KYC under-process
        // dialog and after OTP success; it uses the snapshot taken in transactBtnClicked.
        if (!validateAndSetError()) return;
        purchaseHelper = createPurchaseHelper();
        purchaseHelper.savePurchaseSipAndInitPayment();
    }

    /**
     * Copies hour, minute, second and millisecond from the date onto the calendar and leaves its
     * date fields unchanged.
     */
    private void updateCalenderWithTimePartOf(Calendar calendar, Date date) {
        Calendar timePart = Calendar.getInstance();
        timePart.setTime(date);
        int hours = timePart.get(Calendar.HOUR_OF_DAY);
        int minute = timePart.get(Calendar.MINUTE);
        int second = timePart.get(Calendar.SECOND);
        int milSecond = timePart.get(Calendar.MILLISECOND);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, milSecond);
    }

    /**
     * A missing mode fails. Advisor mode also needs a non-empty broker code; direct mode always
     * passes.
     */
    private boolean validateAdvisorMode(AdvisorMode advisorMode, PurchaseAdvisor purchaseAdvisor) {
        if (advisorMode == null) {
            getMvpView().showToast(getMvpView().getString(R.string.enter_mode));
            return false;
        } else if (advisorMode == AdvisorMode.ADVISOR && UtilitiesKotlin.isNullOrEmpty(purchaseAdvisor.getBrokerCode())) {
            getMvpView().showToast(getMvpView().getString(R.string.corrupt_advisor_details));
            return false;
        }
        return true;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message shows at a
     * time. Example: a SIP with no end month fails in validateSipForm before any advisor or bank
     * check. Exactly one scheme is expected at index 0.
     */
    private boolean validateAndSetError() {
        List<PurchaseSchemeInfo> schemes = purchaseInfo.getSchemes();
        PurchaseSchemeInfo purchaseSchemeInfo = schemes.get(0);
        if (!validateTransactionAmount(purchaseSchemeInfo.getAmount(), selectedFundType)) return false;
        else if (purchaseInfo.getTransactionType() == null) {
            getMvpView().showToast(getMvpView().getString(R.string.please_select_sip_or_one_time));
            return false;
        } else if (purchaseInfo.getTransactionType() == TransactionType.SIP && !validateSipForm(sipFrequency, purchaseInfo.getSipForm())) {
            return false;
        } else if (!validateAdvisorMode(purchaseInfo.getAdvisorMode(), purchaseInfo.getPurchaseAdvisor())) return false;
        else if (isPaymentNeeded() && purchaseInfo.getPaymentType() == null) {
            getMvpView().showToast(getMvpView().getString(R.string.please_select_a_payment));
            return false;
        } else if (!validateInvestorInfo()) return false;
        else if (!validatePurchaseBank(purchaseInfo.getPurchaseBank())) return false;
        else if (isOtm() && !validateOtm()) return false;
        else if (isMinorFolio() && !isMinorDeclarationChk) {
            getMvpView().showToast(getString(R.string.please_check_the_minor_declaration));
            return false;
        } else if (isNeftRtgs() && !validateNeftForm()) return false;
        return true;
    }

    /**
     * These checks throw rather than return false, so onImagePicked's single catch handles every
     * proof error.
     */
    private void validateFileSize() {
        if (neftProofSizeInBytes > IMAGE_FILE_SIZE_LIMIT_IN_BYTES)
            throw new IllegalArgumentException(getString(R.string.file_size_should_not_exceed_2mb));
    }

    private void validateFileType() {
        if (!isAcceptedProofType(neftProofExt))
            throw new IllegalArgumentException(getString(R.string.file_format_should_be_jpeg_jpg_png));
    }

    /**
     * Email and mobile must both be registered; a missing info object gets the combined message.
     */
    private boolean validateInvestorInfo() {
        if (investorInfo == null) {
            getMvpView().showToast(getMvpView().getString(R.string.please_register_email_id_mobile));
            return false;
        } else if (UtilitiesKotlin.isNullOrEmpty(investorInfo.getEmailId())) {
            getMvpView().showToast(getMvpView().getString(R.string.please_register_email_id));
            return false;
        } else if (UtilitiesKotlin.isNullOrEmpty(investorInfo.getMobileNo())) {
            getMvpView().showToast(getMvpView().getString(R.string.please_register_mobile));
            return false;
        }
        return true;
    }

    //validate utr, account number and proof, set error message accordingly, returns true if the fields are valid
    private boolean validateNeftForm() {
        // A UTR needs at least 10 characters and an account number at least 6, both after
        // trimming. Each error is cleared once its field passes. Example: UTR "12345" fails here
        // and the account is not checked.
        if (neftRtgsForm.getUtr().trim().length() < 10) {
            getMvpView().setErrorInUtr(R.string.please_enter_utr_number);
            return false;
        }
        getMvpView().clearErrorInUtr();

        if (neftRtgsForm.getAbslAccNo().trim().length() < 6) {
            getMvpView().setErrorInAbslAccount(R.string.please_enter_a_valid_account_number);
            return false;
        }
        getMvpView().clearErrorInAbslAccount();

        if (UtilitiesKotlin.isNullOrEmpty(neftRtgsForm.getFileName())) {
            getMvpView().setErrorInNeftProofAccount(R.string.please_upload_a_proof);
            return false;
        }
        getMvpView().clearErrorInNeftProofAccount();

        return true;
    }

    /**
     * Requires a loaded OTM list and a mandate amount at least equal to the transaction. Example:
     * an OTM amount of 5000 against 10000 shows the insufficient-amount toast. The date range is
     * then checked.
     */
    private boolean validateOtm() {
        try {
            if (otmBanks == null) throw new IllegalArgumentException(getString(R.string.otm_data_not_available));
            int otmAmount = getOtmAmountAsInteger(otmInfo.getOtmAmount()), transactionAmount = Integer.parseInt(this.transactionAmount);
            if (otmAmount < transactionAmount)
                throw new IllegalArgumentException(getString(R.string.otm_amount_is_not_sufficient));
            return isOtmActive(otmInfo.getStartDate(), otmInfo.getExpiryDate());
        } catch (IllegalArgumentException e) {
            Logger.d(TAG, "validateOtm error = " + e.getMessage());
            showToast(e.getMessage());
            return false;
        }
    }

    /**
     * A null or empty path throws, ending onImagePicked before any other step.
     */
    private void validatePath(String imagePath) {
        if (imagePath == null || imagePath.isEmpty())
            throw new IllegalArgumentException("path is not valid: " + imagePath);
    }

    /**
     * Account number, bank name and IFSC are required for every bank. A PG code is needed only for
     * net banking and UPI, which go through a gateway.
     */
    private boolean validatePurchaseBank(PurchaseBank purchaseBank) {
        if (purchaseBank == null) {
            getMvpView().showToast(bankNotAvailableError());
            return false;
        } else if (UtilitiesKotlin.isNullOrEmpty(purchaseBank.getAccountNo())) {
            getMvpView().showToast(getMvpView().getString(R.string.corrupt_bank_details));
            return false;
        } else if (UtilitiesKotlin.isNullOrEmpty(purchaseBank.getName())) {
            getMvpView().showToast(getMvpView().getString(R.string.corrupt_bank_details));
            return false;
        } else if (UtilitiesKotlin.isNullOrEmpty(purchaseBank.getIfsc())) {
            Log.wtf("ddsadsadsa", purchaseBank.toString());
            getMvpView().showToast(getMvpView().getString(R.string.ifsc_not_available));
            return false;
        } else if ((isNetBanking() || isUpi()) && UtilitiesKotlin.isNullOrEmpty(purchaseBank.getPgCode())) {
            getMvpView().showToast(getMvpView().getString(R.string.bank_not_supported));
            return false;
        }
        return true;
    }

    /**
     * Passing null clears the view error once the day is valid.
     */
    private boolean validateSipDay(String day) {
        if (day == null || day.trim().isEmpty()) {
            getMvpView().setErrorInSipDay(getMvpView().getString(R.string.please_select_a_day));
            return false;
        }
        getMvpView().setErrorInSipDay(null);
        return true;
    }

    /**
     * Weekly SIPs also need a weekday, taken from presenter state rather than the form; the three
     * date fields come from the form.
     */
    private boolean validateSipForm(String sipFrequency, SipForm sipForm) {
        if (!validateSipFrequency(sipFrequency)) return false;
        else if (sipFrequency.equalsIgnoreCase(SIP_WEEKLY) && !validateSipDay(sipDayOfWeek)) return false;
        else if (!validateSipFromMonthYear(sipForm.getFromMonthYear())) return false;
        else if (!validateSipToMonthYear(sipForm.getToMonthYear())) return false;
        else if (!validateSipInvestmentDate(sipForm.getInvestmentDate())) return false;
        return true;
    }

    /**
     * An empty or null frequency sets the field error; a valid one clears it.
     */
    private boolean validateSipFrequency(String sipFrequency) {
        if (sipFrequency == null || sipFrequency.isEmpty()) {
            getMvpView().setErrorInSipFrequency(getMvpView().getString(R.string.please_select_a_frequency));
            return false;
        }
        getMvpView().setErrorInSipFrequency(null);
        return true;
    }

    /**
     * These three date checks treat blank text as missing and clear their error otherwise; a null
     * value throws.
     */
    private boolean validateSipFromMonthYear(String sipFromMonthYear) {
        if (sipFromMonthYear.trim().isEmpty()) {
            getMvpView().setErrorInSipFromView(getMvpView().getString(R.string.please_select));
            return false;
        }
        getMvpView().setErrorInSipFromView(null);
        return true;
    }

    private boolean validateSipInvestmentDate(String sipFromMonthYear) {
        if (sipFromMonthYear.trim().isEmpty()) {
            getMvpView().setErrorInInvestmentDate(getMvpView().getString(R.string.please_select));
            return false;
        }
        getMvpView().setErrorInInvestmentDate(null);
        return true;
    }

    private boolean validateSipToMonthYear(String sipToMonthYear) {
        if (sipToMonthYear.trim().isEmpty()) {
            getMvpView().setErrorInSipToView(getMvpView().getString(R.string.please_select));
            return false;
        }
        getMvpView().setErrorInSipToView(null);
        return true;
    }

    /**
     * The amount text is cleaned by ActivitySummery.replaceRegular, parsed as an int and compared
     * with the fund type's minimum; a lower amount shows that fund's own message.
     */
    private boolean validateTransactionAmount(String amountString, FundType fundType) {
        String amount = ActivitySummery.replaceRegular(amountString);
        if (amount.isEmpty()) {
            getMvpView().setAmountError(R.string.please_enter_amount);
            return false;
        }
        if (Integer.parseInt(amount) < Utilities.getMinInvestmentAmount(fundType)) {
            getMvpView().setAmountError(Utilities.getMinInvestmentErrorMessageStringResId(fundType));
            return false;
        }
        return true;
    }

    /**
     * Fetches the OTM list again even if one is cached.
     */
    public void OnOtmRetryClick() {
        accessOtmListFromServer();
    }

    public void adVisorModeChanged(AdvisorMode advisorMode) {
        this.advisorMode = advisorMode;
    }

    /**
     * The minor declaration checkbox is set up only for minor folios; validateAndSetError later
     * requires it to be checked.
     */
    @Override
    public void attachView(SelectPaymentMvpView mvpView) {
        super.attachView(mvpView);
        if (isMinorFolio()) mvpView.setUpMinorDeclarationCheckbox();
    }

    /**
     * The current position is passed so the chooser can mark the selected row.
     */
    public void bankViewClicked() {
        List<CommonBank> banks = createCommonBanks();
        getMvpView().showBankList(banks, selectedBankPos);
    }

    /**
     * Results come back through handleTpvResponse, handleMultipleBankMandateRes and
     * handleLastTransRes; retryInitApis re-runs all three together.
     */
    public void callInitApis(UserDetailModel obj) {
        //Create the tpv info apis and init multiple apis and call them
        new PaymentDataInitializer(this, mDataManager, getCompositeDisposable()).callTpvBankMandateBankLastBrokerApis(createPaymentDataInitializerInput(obj));
    }

    public void callValidateArn(ValidateArnRequest postStr) {
        mDataManager.validateARN(postStr);
    }

    @Override
    public void cancelProgressDialog() {
        DialogUtils.cancelProgressDialog();
    }

    /**
     * The active and prime folio numbers are both set to the same folio; ad ID and device ID fall
     * back to "" when absent.
     */
    public LastTransactionInputModel createLastTransactionInputModel(String activeFolioNo, UserDetailModel obj) {
        LastTransactionInputModel.LastTransactBrokerRequest lastTransactBrokerRequest = new LastTransactionInputModel.LastTransactBrokerRequest();
        lastTransactBrokerRequest.activeFolioNo = activeFolioNo;
        lastTransactBrokerRequest.primeFolioNo = activeFolioNo;
        lastTransactBrokerRequest.userId = obj.getmUserId();
        lastTransactBrokerRequest.password = obj.getmUserPassword();
        lastTransactBrokerRequest.source = obj.getmSource();
        lastTransactBrokerRequest.udp = getUDP();
        lastTransactBrokerRequest.googleAdID = getAdId();
        lastTransactBrokerRequest.deviceId = getDeviceId();
        lastTransactBrokerRequest.userName = getUserName();
        LastTransactionInputModel lastTransactionInputModel = new LastTransactionInputModel();
        lastTransactionInputModel.setLastTransactBrokerRequest(lastTransactBrokerRequest);
        return lastTransactionInputModel;
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void displayProgressDialog(int messageId) {
        getMvpView().displayProgressDialog(getMvpView().getString(messageId));
    }

    /**
     * Returns null when the text does not parse.
     */
    public Date formDate(String date) {
        Date dateformat = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM-yyyy");
        try {
            dateformat = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateformat;
    }

    /**
     * A new start month clears the end month, which must then be picked again.
     */
    public void fromSipMonthYearSelected(int maxYear, int selectedMonth) {
        setStartDate(Utilities.formMonthYearText(maxYear, selectedMonth));
        clearToMonthYear();
    }

    public String getARNNumber() {
        return mDataManager.getArn();
    }

    /**
     * The ad ID, device ID and EUIN getters turn a null into "".
     */
    public String getAdId() {
        String adIdStr = mDataManager.getAdId();
        return adIdStr == null ? "" : adIdStr;
    }

    public String getAdvisorName() {
        return mDataManager.getAdvisorName();
    }

    public String getArn() {
        return mDataManager.getArn();
    }

    public String getDeviceId() {
        String deviceIdStr = mDataManager.getDeviceId();
        return deviceIdStr == null ? "" : deviceIdStr;
    }

    public String getDob() {
        return mDataManager.getDOB();
    }

    public String getEuin() {
        String euin = mDataManager.getEuin();
        return euin == null ? "" : euin;
    }

    /**
     * The order is weekly then monthly; selectSipMonthlyFrequency depends on index 1.
     */
    public String[] getFrequenciesLabel() {
        return new String[]{getMvpView().getString(R.string.weekly), getMvpView().getString(R.string.monthly)};
    }

    public Boolean getInstalledFromLink() {
        return mDataManager.getIsInstalledFromLink();
    }

    public Boolean getIsInstalledFromLink() {
        return mDataManager.getIsInstalledFromLink();
    }

    public String getMobileNumber() {
        return mDataManager.getMobileNumber();
    }

    public String getSelectBankDetailsModel() {
        return mDataManager.getSelectBankDetailsModel();
    }

    @Override
    @NonNull
    public String getString(int stringRes) {
        return getMvpView().getString(stringRes);
    }

    public String getUDP() {
        return mDataManager.getUDP();
    }

    public UserDetailModel getUserDetails() {
        return mDataManager.getUserDetails();
    }

    public String getUserName() {
        return mDataManager.getUserName();
    }

    //15 days from today are added for buffer
    public Date getValidFromDate() {
        // Example: from the 10th the result is the 25th, which is kept. From the 14th of a 31-day
        // month the result is the 29th, which is past the 28-day limit, so it moves to the 1st of
        // the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, SIP_BILLER_MIN_DIFF_BW_INVESTMENT_DATE_AND_START_DATE);
        if (calendar.get(Calendar.DAY_OF_MONTH) > SIP_MAX_ALLOWED_INVESTMENT_DATE)
            selectNextMonthFirstDateIn(calendar);
        return Date.from(calendar.toInstant());
    }

    //if sipFrequency is monthly -> amount added [5], if weekly -> [2]
    public Date getValidToDateFor(Date date) {
        // Example: a start in March becomes August for monthly and May for weekly. Any other
        // frequency adds nothing.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int amountToBeAdded = 0;
        if (sipFrequency.equalsIgnoreCase(SIP_MONTHLY)) amountToBeAdded = SIP_MONTHLY_MIN_DIFF_BW_START_AND_END_DATE;
        else if (sipFrequency.equalsIgnoreCase(SIP_WEEKLY)) amountToBeAdded = SIP_WEEKLY_MIN_ALLOWED_DIFF_BW_START_AND_END_MONTH;
        calendar.add(Calendar.MONTH, amountToBeAdded);
        return Date.from(calendar.toInstant());
    }

    /**
     * With code "1", the last broker is used, or else the mandated broker. A broker with both code
     * and name updates the view's direct/advisor choice. Other outcomes are only logged; only a
     * null code is shown to the user.
     */
    @Override
    public void handleLastTransRes(@NonNull LastTransactionOutputModel res) {
        String returnCode = res.getReturnCode();
        String errorDescription;
        if (returnCode != null) {
            if (returnCode.equalsIgnoreCase("1")) {
                List<LastTransactionOutputModel.ListTransactionBrokerItem> lastTransactionBrokerList = res.getListTransactionBroker();
                LastTransactionOutputModel.ListTransactionBrokerItem lastBroker = UtilitiesKotlin.findLastBroker(lastTransactionBrokerList);
                // If there is no last broker, fall back to the mandated broker
                if (lastBroker == null)
                    lastBroker = UtilitiesKotlin.findMandatedBroker(lastTransactionBrokerList);
                if (lastBroker != null) {
                    if (TextUtils.isEmpty(lastBroker.getBrokerCode()) || TextUtils.isEmpty(lastBroker.getBrokerName())) {
                        errorDescription = "BrokerCode or name is empty or null";
                    } else {
                        getMvpView().updateDirectOrAdviserSelection(lastBroker, res.getMandateBroker());
                        return;
                    }
                } else
                    //When last transaction found but not found in the response
                    errorDescription = "lastBroker is null";
            } else
                //When last transaction not found
                errorDescription = "lastTransactionBrokerList is empty";
            Logger.d(TAG, errorDescription);
        } else {
            Logger.d(TAG, "Invalid Response Code = null");
            errorDescription = getMvpView().getString(R.string.failed_last_transaction_broker_api);
            getMvpView().showToast(errorDescription);
        }
    }

    /**
     * Codes "1" and "2" count as success even when the list is empty; only a non-empty list
     * replaces the current mandates.
     */
    @Override
    public boolean handleMultipleBankMandateRes(@NonNull GetMultipleBankMandateResponse res) {
        String returnCode = res.getGetMultipleBankMandateResult().getReturnCode();
        if (returnCode.equals("1") || returnCode.equals("2")) {
            List<GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate> otmBanks = res.getGetMultipleBankMandateResult().getBankMandate();
            if (otmBanks != null && otmBanks.size() > 0) handleMandateBanks(otmBanks);
            return true;
        }
        return false;
    }

    @Override
    public boolean handleTpvResponse(@NonNull TpvBankListOutputModel res) {
        // only return code 1 with a non empty list is treated as success
        String errorCode = res.getReturnCode();
        // tpvList is assigned for code "1" even when the list turns out empty.
        if (errorCode != null) {
            if (res.getReturnCode().equalsIgnoreCase("1")) {
                tpvList = res.getNbifscList();
                if (tpvList != null && !tpvList.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void imagePickFailed() {
        getMvpView().showToast(getMvpView().getString(R.string.something_went_wrong));
    }

    /**
     * Order matters: the net banking default and radio selections come first. The advisor radio
     * depends on whether the app was installed from a link. selectSipMonthlyFrequency seeds the
     * SIP dates before "until cancel" is turned on.
     */
    public void initializeViews() {
        getMvpView().initViews();
        defaultPaymentSelection();
        getMvpView().selectAdvisorModeRadio(getIsInstalledFromLink() ? AdvisorMode.ADVISOR : AdvisorMode.DIRECT);
        getMvpView().selectInvestmentTypeRadio(TransactionType.ONE_TIME);
        getMvpView().setUpSipFrequency(getFrequenciesLabel());
        getMvpView().setUpSipDayOfWeek(getDaysLabel());
        getMvpView().setSipFormLabels();
        selectSipMonthlyFrequency();
        initUntilCancel();
    }

    /**
     * transactionType is set before the view changes, so isOtm and isPaymentNeeded already reflect
     * the new type.
     */
    public void investmentTypeSelected(TransactionType type) {
        this.transactionType = type;
        switch (type) {
            case ONE_TIME:
                onOneTimeSelected();
                break;
            case SIP:
                onSipSelected();
                break;
            default:
                throw new IllegalArgumentException("Only One Time & SIP supported");
        }
    }

    /**
     * Counts whole days from now to the chosen day in the start month; at least 15 days are
     * needed. sipStartDate must already be set.
     */
    public boolean isValidSipInvestmentDate(int dayOfMonth) {
        Date now = new Date();
        Date investmentDate = getSipInvestmentDateWithNowTimePart(dayOfMonth, now);
        long differenceInDays = Utilities.getDifferenceInDays(now, investmentDate);
        return differenceInDays >= SIP_BILLER_MIN_DIFF_BW_INVESTMENT_DATE_AND_START_DATE;
    }

    /**
     * The payment type is set before the reset, so onBankSelectionChange chooses the mandate list.
     */
    public void neftRtgsSelected() {
        paymentType = PaymentType.NEFT_RTGS;
        getMvpView().hideOtmOptions();
        getMvpView().showNeftRtgsOptions();
        getMvpView().hideNetBankingNote();
        resetMandateBankSelection();
    }

    public void netBankingSelected() {
        paymentType = PaymentType.NET_BANKING;
        getMvpView().hideOtmOptions();
        getMvpView().hideNeftRtgsOptions();
        getMvpView().showNetBankingNote();
        resetMandateBankSelection();
    }

    /**
     * Stores the position, then applies it to the OTM list or the mandate list depending on the
     * payment type.
     */
    @UiThread
    public void onBankSelectionChange(int pos) {
        Logger.d(TAG, "onBankSelectionChange = " + pos);
        this.selectedBankPos = pos;
        if (isOtm()) onOtmBankSelection();
        else onMandateBankSelection();
    }

    /**
     * The BillDesk and Razorpay outcome methods forward to purchaseHelper, which exists only after
     * transact.
     */
    public void onBilldeskFailure(String pgCode, String merchantCode) {
        purchaseHelper.onBilldeskFailure(pgCode, merchantCode);
    }

    public void onBilldeskSuccess(String jsonMessage) {
        purchaseHelper.onBilldeskSuccess(jsonMessage);
    }

    /**
     * A failed call shows its error message; a success is dispatched by KYC status.
     */
    public void onCheckKycStatusEvent(EventCheckKycStatus event) {
        cancelProgressDialog();
        if (event.isError) showError(event.getmError().getMessage());
        else onCheckKycResponse(event.getModel());
    }

    /**
     * Checking restores the open-ended end month and locks the picker. Unchecking only unlocks it,
     * leaving the end month unchanged until the user picks one.
     */
    public void onCheckedChange(boolean isChecked) {
        if (isChecked) {
            setEndDate(DEFAULT_END_MONTH_YEAR);
            getMvpView().disableEndDateViews();
        } else getMvpView().enableEndDateViews();
    }

    @Override
    public void onError(@NonNull String description) {
        getMvpView().showToast(description);
    }

    public void onFromMonthYearClick() {
        int maxYear = calculateMaxFromYear();
        getMvpView().showFromMonthYearPicker(maxYear);
    }

    /**
     * Success opens OTP entry with the captured mobile number and email; success there leads to
     * onOTPAuthSuccess. A failure re-enables the confirm button.
     */
    public void onGenerateOtpResult(EventGenerateOtp event) {
        if (isGenerateOtpSuccess(event)) getMvpView().openOtpFragment(mobileNumber, email);
        else {
            getMvpView().showToast(getMvpView().getString(R.string.something_went_wrong));
            getMvpView().enableConfirmButton();
        }
    }

    /**
     * Each check runs before the costlier step after it: path, extension, type, then size, and
     * only then decoding. The file name is shown only once all of them succeed. Any failure
     * becomes a toast, and the proof values from the earlier pick are kept.
     */
    public void onImagePicked(String path) {
        // Example: "/dir/scan.pdf" yields ".pdf", fails the type check and shows the format
        // message, and the earlier proof still stands.
        String previousExt = neftProofExt;
        long previousSizeInBytes = neftProofSizeInBytes;
        String previousBase64 = neftProofBase64;
        try {
            validatePath(path);
            neftProofExt = "." + getFileExtension(path);
            validateFileType();
            neftProofSizeInBytes = getFileSize(path);
            validateFileSize();
            neftProofBase64 = getSampledBase64Image(path, IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT);
            getMvpView().displayNeftProofFileName(getFileName(path));
        } catch (IllegalArgumentException e) {
            neftProofExt = previousExt;
            neftProofSizeInBytes = previousSizeInBytes;
            neftProofBase64 = previousBase64;
            Logger.e(TAG, "onImagePicked: " + e.getMessage());
            showToast(e.getMessage());
        }
    }

    /**
     * Results other than RESULT_OK are ignored. A missing intent or URI shows a generic failure;
     * errors inside onImagePicked are handled there.
     */
    public void onImgPickerResult(ActivityResult result) {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                String imagePath = getImagePath(result.getData());
                onImagePicked(imagePath);
            }
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "openImagePicker: " + e.getMessage());
            imagePickFailed();
        }
    }

    public void onMinorDeclarationCheck(boolean isMinorDeclarationChk) {
        this.isMinorDeclarationChk = isMinorDeclarationChk;
    }

    /**
     * Without read permission, the request result comes back through
     * onReadStoragePermissionResult.
     */
    public void onNeftRtgsProofClicked() {
        if (getMvpView().doesReadStoragePermissionExist()) getMvpView().openImagePicker();
        else getMvpView().requestReadStoragePermission();
    }

    public void onOTPAuthCanceled() {
        getMvpView().dismissProgressDialog();
    }

    /**
     * Runs the same re-validation and submission used by the KYC under-process path.
     */
    public void onOTPAuthSuccess() {
        transact();
    }

    public void onOtmRegisterClicked() {
        getMvpView().openOtmRegistration(otmBanks, bankMandates);
    }

    public void onReadStoragePermissionResult(boolean granted) {
        if (granted) getMvpView().openImagePicker();
        else showToast(getString(R.string.please_choose_storage_permission_to_continue));
    }

    /**
     * Rejects days closer than 15 days from now and keeps the previous SIP day.
     */
    public void onSipDayPicked(int dayOfMonth) {
        if (isValidSipInvestmentDate(dayOfMonth)) setSipDay(String.valueOf(dayOfMonth));
        else getMvpView().showToast(getMvpView().getString(R.string.sip_date_must_be_15_days_from_today));
    }

    /**
     * The end month must be chosen first, because changing it clears the SIP day.
     */
    public void onSipDayPickerClicked() {
        if (sipEndDate == null || sipEndDate.isEmpty())
            getMvpView().showToast(getMvpView().getString(R.string.please_select_end_date_first));
        else {
            String[] allowedDays = getAllowedDays();
            getMvpView().showSipDayPicker(allowedDays);
        }
    }

    /**
     * 2099 is the last year offered, matching the open-ended end month.
     */
    public void onToMonthYearClick() {
        int maxToYear = 2099;
        getMvpView().showToMonthYearPicker(maxToYear);
    }

    /**
     * The payment type is set before initOtmBanks, so the selection it triggers applies to the OTM
     * list.
     */
    public void otmSelected() {
        paymentType = PaymentType.OTM;
        getMvpView().hideNeftRtgsOptions();
        getMvpView().showOtmOptions();
        initOtmBanks();
    }

    public void razorPayPaymentFailed(int errorCode, String errorMessage) {
        purchaseHelper.razorPayPaymentFailed(errorCode, errorMessage);
    }

    public void razorPayPaymentStartFailed(Exception e) {
        purchaseHelper.razorPayPaymentStartFailed(e);
    }

    public void razorPayPaymentSuccess(String razorPayId) {
        purchaseHelper.razorPayPaymentSuccess(razorPayId);
    }

    /**
     * The retry dialog appears only while the fragment is attached; retry shows progress and
     * re-runs all three init APIs.
     */
    @Override
    public void retryInitApis(int msgId) {
        if (getMvpView().isFragmentAttached()) {
            getMvpView().showRetryDialog(msgId, false, () -> {
                displayProgressDialog(R.string.please_wait);
                UserDetailModel obj = getMvpView().getUserDetailModel();
                callInitApis(obj);
            });
        }
    }

    public void saveSelectBankDetailsModel(String selectBankDetailsModelStr) {
        mDataManager.saveSelectBankDetailsModel(selectBankDetailsModelStr);
    }

    public void setAdvisorName(String advisorName) {
        mDataManager.setAdvisorName(advisorName);
    }

    public void setMyArn(String arn) {
        mDataManager.setMyArn(arn);
    }

    public void setMyEuin(String euin) {
        mDataManager.setMyEuin(euin);
    }

    /**
     * Called by PurchaseHelper once the SIP is saved; builds the acknowledgement from the current
     * snapshot.
     */
    @Override
    public void showSipPaymentSuccess() {
        SipAckData data = formSipAckData();
        getMvpView().goToSipAcknowledgementScreen(data);
    }

    /**
     * Only "Y", in any case, counts as success; anything else shows the failure dialog.
     */
    @Override
    public void showTransactionStatus(String status) {
        if (status.equalsIgnoreCase("Y")) getMvpView().moveToFinalFragment();
        else showTransactionFailure();
    }

    public void sipDaySelected(String item) {
        sipDayOfWeek = getSipDayFromLabel(item);
    }

    /**
     * Switching frequency resets the SIP dates to the earliest values allowed for the new
     * frequency.
     */
    public void sipFrequencySelected(String item) {
        sipFrequency = getSipFrequencyFromLabel(item);
        if (isSipWeekly()) sipWeeklySelected();
        else if (isSipMonthly()) sipMonthlySelected();
    }

    /**
     * PurchaseHelper requests gateway launches through these callbacks, and the view starts them.
     */
    @Override
    public void startBillDeskPayment(String refNo, @NonNull String bankId, @NonNull String bankCode) {
        getMvpView().startBillDeskPayment(refNo, bankId, bankCode);
    }

    @Override
    public void startRazorPayment(@NonNull JSONObject json, @NonNull String razorKey) {
        getMvpView().startRazorPayment(json, razorKey);
    }

    /**
     * A new end month clears the SIP day so it is picked again.
     */
    public void toSipMonthYearSelected(int selectedYear, int selectedMonth) {
        setEndDate(Utilities.formMonthYearText(selectedYear, selectedMonth));
        clearSipDay();
    }

    /**
     * Order matters: the TPV match needs the selected mandate, the gateway and bank need the TPV
     * match, and purchaseInfo needs the bank, investor and gateway. The NEFT form is stored before
     * validation reads it, and KYC runs only after validation passes.
     */
    public void transactBtnClicked(int purchaseAmount, FundType selectedFundType, SipForm sipForm, NeftRtgsForm neftRtgsForm) {
        this.transactionAmount = String.valueOf(purchaseAmount);
        this.selectedFundType = selectedFundType;
        this.matchedTpv = getTpvItemOfTheBank(tpvList);
        this.paymentGateway = getPaymentGatewayOrNull();
        this.purchaseBank = createPurchaseBank();
        this.investorInfo = createInvestorInfo();
        this.purchaseInfo = createPurchaseInfo(sipForm);
        this.neftRtgsForm = neftRtgsForm;
        if (!validateAndSetError()) return;
        checkKycStatus();
    }

    public void upiSelected() {
        paymentType = PaymentType.UPI;
        getMvpView().hideOtmOptions();
        getMvpView().hideNeftRtgsOptions();
        getMvpView().hideNetBankingNote();
        resetMandateBankSelection();
    }

}
