/*
 * Serves as the app's data layer: it wraps the ApiClient network calls and a PreferencesHelper
 * key-value store, and uses Gson to turn cached objects into JSON and back. Most request methods
 * first pass their inner request body through addExtras, which stamps it with the IP, OS and IMEI
 * values saved by setAPIDeviceParams. They then enqueue a Retrofit call and report the outcome in
 * one of three ways: an EventBus event holding a body, an ErrorModel and an error flag, a callback
 * the caller supplies, or an Observable or SimpleFuture that is returned unstarted. The folio
 * object, the selected folio and the folio scheme summary are cached as JSON in preferences, and
 * their accessors re-parse that JSON on every call. Call setAPIDeviceParams before any request, or
 * the extras go out as empty strings. Call saveFolioObject before getFolios, getUserType or the
 * scheme-summary fallback can see any folios.
 */
package com.torrora.activecash.data;

import android.util.Log;

import androidx.annotation.NonNull;

import com.torrora.activecash.data.local.PreferencesHelper;
import com.torrora.activecash.data.model.BaseModelClass;
import com.torrora.activecash.data.model.ConfigApiInputModel;
import com.torrora.activecash.data.model.CreateFolioRequest;
import com.torrora.activecash.data.model.CreateFolioResponse;
import com.torrora.activecash.data.model.ErrorModel;
import com.torrora.activecash.data.model.OTMBankListRequestModel;
import com.torrora.activecash.data.model.OTMBankListResponseModel;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.ValidateArnRequest;
import com.torrora.activecash.data.model.ValidateArnResponse;
import com.torrora.activecash.data.model.bankDetails.BankBranchInputModel;
import com.torrora.activecash.data.model.bankDetails.BankBranchOutputModel;
import com.torrora.activecash.data.model.bankDetails.BankCityNameInputModel;
import com.torrora.activecash.data.model.bankDetails.BankNameCityOutputModel;
import com.torrora.activecash.data.model.bankDetails.BankNameInputModel;
import com.torrora.activecash.data.model.bankDetails.BankNameOutputModel;
import com.torrora.activecash.data.model.bankDetails.IFSCInputModel;
import com.torrora.activecash.data.model.bankDetails.IFSCcodeOutputModel;
import com.torrora.activecash.data.model.branchDetails.BranchDetailsOutputModel;
import com.torrora.activecash.data.model.branchDetails.byLocation.BranchDetailLocationRequest;
import com.torrora.activecash.data.model.branchDetails.byLocation.BranchDetailsByLocationInput;
import com.torrora.activecash.data.model.branchDetails.byStateCity.BranchDetailRequest;
import com.torrora.activecash.data.model.branchDetails.byStateCity.BranchDetailsByStateCityInput;
import com.torrora.activecash.data.model.callback.CallbackOutputModel.CallbackOutput;
import com.torrora.activecash.data.model.callback.CallbackOutputModel.CallbackOutputModel;
import com.torrora.activecash.data.model.callback.input.CallbackInput;
import com.torrora.activecash.data.model.callback.input.CallbackRequest;
import com.torrora.activecash.data.model.cityState.input.CityStateInput;
import com.torrora.activecash.data.model.cityState.input.StateCityListInputModel;
import com.torrora.activecash.data.model.cityState.output.CityStateOutput;
import com.torrora.activecash.data.model.config.ConfigApiOutputModel;
import com.torrora.activecash.data.model.dashboard.DashboardAPIInput;
import com.torrora.activecash.data.model.dashboard.DashboardAPIsOutput;
import com.torrora.activecash.data.model.exitload.ExitLoadInput;
import com.torrora.activecash.data.model.exitload.ExitLoadOutput;
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryInputModel;
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryOutputModel;
import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;
import com.torrora.activecash.data.model.kyc.GetKycStatusByFolioInputModel;
import com.torrora.activecash.data.model.kyc.GetKycStatusByFolioOutputModel;
import com.torrora.activecash.data.model.login.LoginResult;
import com.torrora.activecash.data.model.myFolio.FolioDetailsInputModel;
import com.torrora.activecash.data.model.myFolio.FolioDetailsOutputModel;
import com.torrora.activecash.data.model.nomineeCheck.CustomerDetailsByFolioRequest;
import com.torrora.activecash.data.model.nomineeCheck.GetCustomerDetailsByFolioInputModel;
import com.torrora.activecash.data.model.nomineeCheck.GetCustomerDetailsByFolioOutputMode;
import com.torrora.activecash.data.model.nomineeCheck.getAccountStatement.GetAccountStatementByFolioInputModel;
import com.torrora.activecash.data.model.nomineeCheck.getAccountStatement.GetAccountStatementByFolioOutputModel;
import com.torrora.activecash.data.model.otmRegistration.inputModel.OtmRegistrationInputModel;
import com.torrora.activecash.data.model.otmRegistration.inputModel.RequestBody1;
import com.torrora.activecash.data.model.otp.GenerateOtpInputModel;
import com.torrora.activecash.data.model.otp.GenerateOtpOutputModel;
import com.torrora.activecash.data.model.otp.ValidateOtpInputModel;
import com.torrora.activecash.data.model.otp.ValidateOtpOutputModel;
import com.torrora.activecash.data.model.panAadhar.PanAadharInputModel;
import com.torrora.activecash.data.model.panAadhar.PanAadharOutputModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.panCard.ValidatePANOutputModel;
import com.torrora.activecash.data.model.panCard.ValidatePanCardInputModel;
import com.torrora.activecash.data.model.prebook.PrebookSchemeDetailsOutputModel;
import com.torrora.activecash.data.model.prebook.SavePrebookSwitchInputModel;
import com.torrora.activecash.data.model.prebook.SavePrebookSwitchOutputModel;
import com.torrora.activecash.data.model.purchase.SavePaymentBankInputModel;
import com.torrora.activecash.data.model.purchase.SavePaymentBankOutputModel;
import com.torrora.activecash.data.model.purchase.SavePaymentStatusInputModel;
import com.torrora.activecash.data.model.purchase.SavePaymentStatusOutputModel;
import com.torrora.activecash.data.model.purchase.SavePurchaseSipDetailsInputModel;
import com.torrora.activecash.data.model.purchase.SavePurchaseSipDetailsOutputModel;
import com.torrora.activecash.data.model.query.PostQueryInputModel;
import com.torrora.activecash.data.model.query.RequestBody;
import com.torrora.activecash.data.model.query.queryInput.PostQueryOutputModel;
import com.torrora.activecash.data.model.schedule.input.Request;
import com.torrora.activecash.data.model.schedule.input.ScheduleInput;
import com.torrora.activecash.data.model.schedule.output.ScheduleOutput;
import com.torrora.activecash.data.model.tpvbanks.ResponseModel;
import com.torrora.activecash.data.model.tpvbanks.TpvBankListInputModel;
import com.torrora.activecash.data.model.tpvbanks.TpvBankListOutputModel;
import com.torrora.activecash.data.model.transaction.LastTransactionInputModel;
import com.torrora.activecash.data.model.transaction.LastTransactionOutputModel;
import com.torrora.activecash.data.model.transaction.TransactionInputModel;
import com.torrora.activecash.data.model.transaction.TransactionOutputModel;
import com.torrora.activecash.data.model.withdrawal.GetIRDetailWithdrawalInputModel;
import com.torrora.activecash.data.model.withdrawal.GetIRDetailWithdrawalOutputModel;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateRequest;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse;
import com.torrora.activecash.data.model.withdrawal.IRWithdrawalAmountIntputModel;
import com.torrora.activecash.data.model.withdrawal.IRWithdrawalAmountOutputModel;
import com.torrora.activecash.data.model.withdrawal.SwpInputModel;
import com.torrora.activecash.data.model.withdrawal.SwpOutputModel;
import com.torrora.activecash.data.model.withdrawal.WithdrawalRequest;
import com.torrora.activecash.data.model.withdrawal.WithdrawalResponse;
import com.torrora.activecash.data.remote.ApiClient;
import com.torrora.activecash.data.remote.CoroutineHelper;
import com.torrora.activecash.data.remote.InValidErrorHandler;
import com.torrora.activecash.data.remote.ValidErrorHandler;
import com.torrora.activecash.events.EventARN;
import com.torrora.activecash.events.EventBankBranchList;
import com.torrora.activecash.events.EventBankCityList;
import com.torrora.activecash.events.EventBankNameList;
import com.torrora.activecash.events.EventBranchDetails;
import com.torrora.activecash.events.EventCallback;
import com.torrora.activecash.events.EventCheckKycStatus;
import com.torrora.activecash.events.EventCityState;
import com.torrora.activecash.events.EventConfigUpdate;
import com.torrora.activecash.events.EventFolioDetails;
import com.torrora.activecash.events.EventGenerateOtp;
import com.torrora.activecash.events.EventGetAccountStatementByFolio;
import com.torrora.activecash.events.EventGetCustomerDetailsByFolio;
import com.torrora.activecash.events.EventIFSCDetails;
import com.torrora.activecash.events.EventIRDetail;
import com.torrora.activecash.events.EventLoginResult;
import com.torrora.activecash.events.EventOtmRegistration;
import com.torrora.activecash.events.EventPanAadharLink;
import com.torrora.activecash.events.EventPanValidate;
import com.torrora.activecash.events.EventQuery;
import com.torrora.activecash.events.EventSchedule;
import com.torrora.activecash.events.EventTransactions;
import com.torrora.activecash.events.EventValidateOtp;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.SimpleFuture;
import com.torrora.activecash.utilities.UtilitiesKotlin;
import com.torrora.activecash.utilities.checksum.ChecksumConstants;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One shared instance under javax.inject. Apart from its three final collaborators it holds no
 * state of its own, so every cached value lives in preferences and survives a new instance.
 */
@Singleton
public class DataManager {

    /**
     * Log tag passed to the Logger calls in this class.
     */
    private static final String TAG = "DataManager";

    /**
     * Injected Gson, used by getLoginResult, getResponse and the prebook save and load pair. The
     * folio object, selected folio and scheme summary accessors build a fresh default Gson on each
     * call instead, so each value must be read back the same way it was written.
     */
    private final Gson gson;
    /**
     * Network service used by every remote method. It returns a Retrofit Call for enqueue-style
     * requests and an Observable for the reactive ones.
     */
    private final ApiClient mApiClient;
    /**
     * String and boolean store behind every getter and setter here. Each key is a literal repeated
     * on the read side and the write side, so renaming a key in one place silently breaks the
     * pair.
     */
    private final PreferencesHelper mPreferenceHelper;


    /**
     * Constructor injection only: it stores the three collaborators and makes no calls.
     */
    @Inject
    public DataManager(ApiClient apiClient, PreferencesHelper preferencesHelper, Gson mGson) {
        gson = mGson;
        mApiClient = apiClient;
        mPreferenceHelper = preferencesHelper;
    }

    /**
     * Builds the summary that is cached when the real scheme summary cannot be fetched. The return
     * code and the other string field are empty. For each folio in the stored folio object whose
     * number matches the requested one, ignoring case, it adds one row with the investor name,
     * mobile number, email and folio number. With no folio object stored, or no match, no rows are
     * added.
     */
    private GetFolioSchemeSummaryOutputModel createNoInvestmentSchemeSummary(String folio) {
        // May be null when nothing is stored or the stored JSON cannot be parsed; the check below
        // handles both cases.
        ValidatePANOutputModel.ValidatePANResult model = getFolioObject();
        List<REFCURItem> item = new ArrayList<>();
        // The same `item` list is handed to the constructor and then filled by the loop below.
        GetFolioSchemeSummaryOutputModel schemeSummaryOutputModel = new GetFolioSchemeSummaryOutputModel(
                item,
                "",
                ""
        );

        if (model != null && model.getFolios() != null && model.getFolios().size() > 0) {
            for (int i = 0; i < model.getFolios().size(); i++) {

                // The match ignores case, so a request for "ab12" picks up a stored "AB12". Every
                // matching entry adds its own row, so a folio stored twice yields two rows.
                if (model.getFolios().get(i).getFolioNo().equalsIgnoreCase(folio)) {
                    REFCURItem item1 = new REFCURItem();
                    item1.setINVESTORNAME(model.getFolios().get(i).getInvestorName());
                    item1.setMOBILENO(model.getFolios().get(i).getMobileNumber());
                    item1.setEMAIL(model.getFolios().get(i).getEmailID());
                    // Uses the requested folio value rather than the stored one, so a later
                    // getSchemes call with that same string finds the row through its
                    // case-insensitive filter.
                    item1.setFOLIONO(folio);
                    item.add(item1);
                }

            }
        }

        return schemeSummaryOutputModel;
    }

    /**
     * Decrypts the IR detail response in place and returns the same object; a null input returns
     * null. For each bank detail it replaces six fields, and for each scheme detail five fields,
     * with UtilEncrypt.decryptedString applied to the current value. A null bank list or scheme
     * list is skipped. getIRDetails calls it only on its non-production path.
     */
    private GetIRDetailWithdrawalOutputModel decryptIrDetailsOutput(GetIRDetailWithdrawalOutputModel responseBody) {
        if (responseBody == null) {
            return null;
        }
        if (responseBody.getBankDetails() != null) {
            for (GetIRDetailWithdrawalOutputModel.BankDetail bankDetail : responseBody.getBankDetails()) {
                bankDetail.setAccountNumber(UtilEncrypt.decryptedString(bankDetail.getAccountNumber()));
                bankDetail.setAccountType(UtilEncrypt.decryptedString(bankDetail.getAccountType()));
                bankDetail.setBankName(UtilEncrypt.decryptedString(bankDetail.getBankName()));
                bankDetail.setBranchCity(UtilEncrypt.decryptedString(bankDetail.getBranchCity()));
                bankDetail.setBranchName(UtilEncrypt.decryptedString(bankDetail.getBranchName()));
                bankDetail.setIFSCCode(UtilEncrypt.decryptedString(bankDetail.getIFSCCode()));
            }
        }

        if (responseBody.getSchemeDetails() != null) {
            for (GetIRDetailWithdrawalOutputModel.SchemeDetail schemeDetail : responseBody.getSchemeDetails()) {
                schemeDetail.setClosingBalance(UtilEncrypt.decryptedString(schemeDetail.getClosingBalance()));
                schemeDetail.setDefaultBankAccountNo(UtilEncrypt.decryptedString(schemeDetail.getDefaultBankAccountNo()));
                schemeDetail.setMarketValue(UtilEncrypt.decryptedString(schemeDetail.getMarketValue()));
                schemeDetail.setSchemeCode(UtilEncrypt.decryptedString(schemeDetail.getSchemeCode()));
                schemeDetail.setSchemeName(UtilEncrypt.decryptedString(schemeDetail.getSchemeName()));
            }
        }
        return responseBody;
    }

    /**
     * Parses the response's inner result string into a LoginResult with the injected Gson. A parse
     * failure, or an IllegalArgumentException, is logged and rethrown as an
     * IllegalArgumentException with a fixed message, which handleLoginSuccess catches.
     */
    private LoginResult getLoginResult(retrofit2.Response<ResponseModel> response) {
        try {
            return gson.fromJson(response.body().getResponse().getResult(),
                    LoginResult.class);
        } catch (JsonParseException | IllegalArgumentException e) {
            Logger.e(TAG, "getLoginResult error = " + e.getMessage());
            throw new IllegalArgumentException("response is not valid");
        }
    }

    /**
     * Unwraps the JSON held in the response's result field into the requested type. A null parse
     * result becomes an IllegalArgumentException; Gson returns null for an empty result string.
     * Parse errors and null-pointer failures are also rethrown as IllegalArgumentException, with
     * the original kept as the cause. Callers therefore need to handle only one exception type.
     */
    private <T> T getResponse(ResponseModel response, Class<T> valueType) {
        try {
            T result = gson.fromJson(response.getResponse().getResult(), valueType);
            if (result == null) {
                throw new IllegalArgumentException("response is not valid");
            }
            return result;
        } catch (IllegalStateException | JsonSyntaxException | NullPointerException e) {
            throw new IllegalArgumentException("response is not valid", e);
        }
    }

    /**
     * A missing summary throws here. Its public caller getSchemes(String) catches that and turns
     * it into an empty list.
     */
    private List<REFCURItem> getSchemes(GetFolioSchemeSummaryOutputModel schemeSummary, String folio) {
        if (schemeSummary == null) {
            throw new IllegalArgumentException("GetFolioSchemeSummaryOutputModel cannot be null");
        }
        return getSchemes(schemeSummary.getREFCUR(), folio);
    }

    /**
     * Keeps the rows whose FOLIONO equals the folio ignoring case, skips rows with a null FOLIONO,
     * and collects them into a new list. Example: rows with folios "A1", "a1" and null, filtered
     * by "A1", give the first two rows. With no match the result is empty, never null.
     */
    private List<REFCURItem> getSchemes(List<REFCURItem> schemesOfAllFolios, String folio) {
        if (folio == null) throw new IllegalArgumentException("folio cannot be null");
        if (schemesOfAllFolios == null) throw new IllegalArgumentException("schemesOfAllFolios cannot be null");
        return schemesOfAllFolios.stream()
                .filter((scheme) -> {
                    String folioNo = scheme.getFOLIONO();
                    return folioNo != null && folioNo.equalsIgnoreCase(folio);
                })
                .collect(Collectors.toList());
    }

    /**
     * Routes a login response. A success passes to the parser; anything else posts an error event
     * built from the HTTP status code.
     */
    private void handleLoginRes(retrofit2.Response<ResponseModel> response) {
        if (isLoginSuccess(response)) {
            handleLoginSuccess(response);
        } else {
            ErrorModel errorMsg = ValidErrorHandler.showError(response.code());
            EventBus.getDefault().post(new EventLoginResult(null, errorMsg, true));
        }
    }

    /**
     * A response that passed isLoginSuccess can still fail to parse. In that case an error event
     * is posted, built from the same, successful, status code.
     */
    private void handleLoginSuccess(retrofit2.Response<ResponseModel> response) {
        try {
            LoginResult loginResult = getLoginResult(response);
            EventBus.getDefault().post(new EventLoginResult(loginResult, null, false));
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "loginApi error = " + e.getMessage());
            ErrorModel errorMsg = ValidErrorHandler.showError(response.code());
            EventBus.getDefault().post(new EventLoginResult(null, errorMsg, true));
        }
    }

    /**
     * Counts the KYC call as successful only when all four conditions hold: HTTP success, a body,
     * a non-null return code, and a return code of "1" ignoring case. A body with return code "0"
     * is therefore reported as a failure.
     */
    private boolean isApiSuccess(@NonNull Response<GetKycStatusByFolioOutputModel> checkKyc) {
        return checkKyc.isSuccessful() &&
                checkKyc.body() != null &&
                checkKyc.body().getReturnCode() != null &&
                checkKyc.body().getReturnCode().equalsIgnoreCase("1");
    }

    /**
     * A login succeeds only on HTTP success with a body, a message code exactly equal to "1"
     * (case-sensitive equals), and a non-empty result string. The checks run left to right and
     * stop at the first false one.
     */
    private boolean isLoginSuccess(retrofit2.Response<ResponseModel> response) {
        return response.isSuccessful() && response.body() != null &&
                response.body().getResponse().getMessageCode().equals("1") &&
                !response.body().getResponse().getResult().isEmpty();
    }

    /**
     * Return codes "1" and "0" both count as success, so a summary with code "0" is cached as
     * received instead of being replaced by the fallback. A null summary is never a success.
     */
    private boolean isSuccess(GetFolioSchemeSummaryOutputModel schemeSummary) {
        return schemeSummary != null && (
                "1".equalsIgnoreCase(schemeSummary.getReturnCode()) ||
                        "0".equalsIgnoreCase(schemeSummary.getReturnCode())
        );
    }

    /**
     * Posts the KYC failure event with no body and the error flag set. Both failure paths in
     * checkKycStatus share it.
     */
    private void onCheckKycApiFailure(ErrorModel error) {
        EventBus.getDefault().post(new EventCheckKycStatus(null, error, true));
    }

    /**
     * Overwrites any previously cached summary with the fallback built from the stored folio
     * object, under the same key the real summary uses.
     */
    private void onGetFolioSchemeSummaryFailure(String folio) {
        GetFolioSchemeSummaryOutputModel schemeSummary = createNoInvestmentSchemeSummary(folio);
        saveFolioSchemeSummary(schemeSummary);
    }

    /**
     * Reads the values written by setAPIDeviceParams into the request's IP, OS and IMEI fields; a
     * key never written gives "". It mutates the model and returns the same instance, which is why
     * callers can cast the result back to their concrete request type. The model must not be null.
     */
    public BaseModelClass addExtras(BaseModelClass model) {
        model.setClientIpAddress(mPreferenceHelper.getString("_ip_address", ""));
        // The OS field carries the value stored as the APK version, which is the same value
        // getOsApk returns.
        model.setoS(mPreferenceHelper.getString("_constant_apk_version", ""));
        // Reads "_imei", the key written by setAPIDeviceParams. getImei reads the separate
        // "KEY_IMEI" key.
        model.setiMEI(mPreferenceHelper.getString("_imei", ""));
        return model;
    }

    /**
     * Fetches the remote config for the given version name, OS and version code. Any 2xx response
     * marks the config as saved, stores the OTM address and the call-centre hours, and posts the
     * body. A non-2xx response posts an error built from the status code. A transport failure
     * posts an error built from the throwable. Only the transport-failure path closes the progress
     * dialog.
     */
    public void callConfigApi(ConfigApiInputModel configApiInputModel) {
        mApiClient.callConfigApi(
                configApiInputModel.getVersionName(),
                configApiInputModel.getAppOS(),
                configApiInputModel.getVersionCode()
        ).enqueue(new Callback<ConfigApiOutputModel>() {
            @Override
            public void onFailure(@NonNull Call<ConfigApiOutputModel> call, @NonNull Throwable t) {
                ErrorModel errorMsg = InValidErrorHandler.showError(t);
                EventBus.getDefault().post(new EventConfigUpdate(null, errorMsg, true));
                DialogUtils.cancelProgressDialog();
            }

            @Override
            public void onResponse(@NonNull Call<ConfigApiOutputModel> call,
                                   @NonNull retrofit2.Response<ConfigApiOutputModel> response) {
                if (response.isSuccessful()) {
                    // getIsConfigSaved reads this flag.
                    mPreferenceHelper.putBoolean("_sms_filter", true);
                    setOtmAddress(response.body().getMessage().getAddress());
                    // Stored as "start to end". For example, a start of "09:00" and an end of
                    // "18:00" gives "09:00 to 18:00".
                    setCallCenterTiming(response.body().getMessage().getStartTime() + " to " + response.body().getMessage().getEndTime());
                    EventBus.getDefault().post(new EventConfigUpdate(response.body(), null, false));
                } else {
                    ErrorModel errorMsg = ValidErrorHandler.showError(response.code());
                    EventBus.getDefault().post(new EventConfigUpdate(null, errorMsg, true));
                }
            }
        });
    }

    /**
     * Stamps extras on the inner request, then hands the response to the caller's callback. No
     * event is posted, so the caller must handle both success and failure.
     */
    public void callCreateFolio(CreateFolioRequest request, Callback<CreateFolioResponse> callback) {
        request.setRequest((CreateFolioRequest.Request) addExtras(request.getRequest()));
        mApiClient.callCreateFolio(request)
                .enqueue(callback);
    }

    /**
     * Delegates to CoroutineHelper and returns its future without waiting on it.
     */
    public SimpleFuture<DashboardAPIsOutput> callDashboardAPIs(DashboardAPIInput input) {
        return CoroutineHelper.callDashboardAPIsAsync(mApiClient, input);
    }

    /**
     * Sends the exit-load input unchanged, with no extras stamped, and reports through the
     * caller's callback.
     */
    public void callExitLoadApi(Callback<ExitLoadOutput> callback, ExitLoadInput exitLoadInput) {
        mApiClient.callExitLoad(exitLoadInput)
                .enqueue(callback);
    }

    /**
     * Stamps extras on the withdrawal-amount request, then reports through the caller's callback.
     */
    public void callIrWithdrawal(Callback<IRWithdrawalAmountOutputModel> callback,
                                 IRWithdrawalAmountIntputModel irWithdrawalAmountIntputModel) {
        irWithdrawalAmountIntputModel
                .setWithdrawalAmountRequest((IRWithdrawalAmountIntputModel.WithdrawalAmountRequest)
                        addExtras(irWithdrawalAmountIntputModel.getWithdrawalAmountRequest()));
        mApiClient.callIrWithdrawal(irWithdrawalAmountIntputModel)
                .enqueue(callback);
    }

    /**
     * Posts EventQuery only for a 2xx response with a body. Transport failures and non-2xx
     * responses produce no event and no dialog change, so listeners hear nothing on failure.
     */
    public void callPostQueryApi(PostQueryInputModel postQueryInputModel) {
        postQueryInputModel.setRequest((RequestBody) addExtras(postQueryInputModel.getRequest()));
        mApiClient.callPostQuery(postQueryInputModel)
                .enqueue(new Callback<PostQueryOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<PostQueryOutputModel> call, @NonNull Throwable t) {
                    }

                    @Override
                    public void onResponse(@NonNull Call<PostQueryOutputModel> call,
                                           @NonNull retrofit2.Response<PostQueryOutputModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            EventBus.getDefault().post(new EventQuery(response.body()));
                        }
                    }
                });
    }

    /**
     * Stamps extras on the withdrawal-amount request, then enqueues with the caller's callback.
     */
    public void callWithdrawApi(Callback<WithdrawalResponse> callback, WithdrawalRequest withdrawalRequest) {
        withdrawalRequest.setWithdrawalAmountRequest(
                (WithdrawalRequest.WithdrawalAmountRequest)
                        addExtras(
                                withdrawalRequest.getWithdrawalAmountRequest()
                        )
        );

        mApiClient
                .callWithdraw(withdrawalRequest)
                .enqueue(callback);
    }

    /**
     * Sends the KYC request without stamping extras. Success is judged by isApiSuccess. A rejected
     * response builds its error from the status code, a transport failure builds it from the
     * throwable, and both go through onCheckKycApiFailure.
     */
    public void checkKycStatus(GetKycStatusByFolioInputModel input) {
        UtilEncrypt.getChecksum(input.getRequest().getFolioNo());
        mApiClient
                .checkKycStatus(input)
                .enqueue(new Callback<GetKycStatusByFolioOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<GetKycStatusByFolioOutputModel> call, @NonNull Throwable t) {
                        ErrorModel errorModel = InValidErrorHandler.showError(t);
                        onCheckKycApiFailure(errorModel);
                    }

                    @Override
                    public void onResponse(@NonNull Call<GetKycStatusByFolioOutputModel> call,
                                           @NonNull retrofit2.Response<GetKycStatusByFolioOutputModel> response) {
                        if (isApiSuccess(response)) {
                            EventBus.getDefault().post(new EventCheckKycStatus(response.body(), null, false));
                        } else {
                            ErrorModel errorModel = ValidErrorHandler.showError(response.code());
                            onCheckKycApiFailure(errorModel);
                        }
                    }
                });
    }

    /**
     * Set to true only by savePanOtpVerified; false when never written.
     */
    public boolean checkPanOtpVerified() {
        return mPreferenceHelper.getBoolean("Is_Pan_Otp_verified", false);
    }

    /**
     * Compares the entered MPIN with the stored one, ignoring case. With nothing stored, the
     * default "" matches only an empty input.
     */
    public boolean checkPin(String mpin) {
        String previousMPin = mPreferenceHelper.getString("Mpin_Key", "");
        return previousMPin.equalsIgnoreCase(mpin);
    }

    public void clearAllPreferences() {
        mPreferenceHelper.clear();
    }

    /**
     * Returns null when unset, unlike most string getters here, which default to "".
     */
    public String getAdId() {
        return mPreferenceHelper.getString("KEY_AD_ID", null);
    }

    public String getAdvisorName() {
        return mPreferenceHelper.getString("_advisor_name", "");
    }

    public String getArn() {
        return mPreferenceHelper.getString("arn", "");
    }

    /**
     * Looks up bank details for an IFSC request after stamping extras. EventIFSCDetails is posted
     * only for a 2xx response with a body; every other outcome is silent.
     */
    public void getBankDetails(IFSCInputModel ifscInputModel) {
        ifscInputModel.setFPurchaseIfscBankDeatilsRequest(
                (IFSCInputModel.FPurchaseIfscBankDeatilsRequest)
                        addExtras(ifscInputModel.getFPurchaseIfscBankDeatilsRequest()));

        mApiClient.getIfscDetails(ifscInputModel)
                .enqueue(new Callback<IFSCcodeOutputModel>() {
                    @Override
                    public void onFailure(Call<IFSCcodeOutputModel> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<IFSCcodeOutputModel> call, retrofit2.Response<IFSCcodeOutputModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            EventBus.getDefault()
                                    .post(new EventIFSCDetails(response.body()));
                        }
                    }
                });
    }

    /**
     * Returns the string stored by saveBankDetailsModel, or null when none was saved.
     */
    public String getBankDetailsModel() {
        return mPreferenceHelper.getString("bank_details", null);
    }

    /**
     * Stamps extras first, then builds the API headers from the folio number read back from the
     * stamped request. The returned Observable is not subscribed here.
     */
    public Observable<GetMultipleBankMandateResponse> getBankMandateList(GetMultipleBankMandateRequest getMultipleBankMandateRequest) {
        getMultipleBankMandateRequest.setObjGetOTMBanksRequest(
                (GetMultipleBankMandateRequest.ObjGetOTMBanksRequest)
                        addExtras(getMultipleBankMandateRequest.getObjGetOTMBanksRequest()));

        return mApiClient.getMultipleBankMandate(
                ChecksumConstants.createApiHeaders(
                        getMultipleBankMandateRequest.getObjGetOTMBanksRequest().getFolioNo()
                ),
                getMultipleBankMandateRequest
        );
    }

    /**
     * Fetches bank names after stamping extras. Only a 2xx response with a body posts
     * EventBankNameList. A transport failure, a non-2xx response or an empty body only closes the
     * progress dialog and posts nothing.
     */
    public void getBankNameList(BankNameInputModel bankNameInputModel) {
        bankNameInputModel.setBank((BankNameInputModel.Bank) addExtras(bankNameInputModel.getBank()));
        mApiClient.getBankNameList(bankNameInputModel)
                .enqueue(new Callback<BankNameOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<BankNameOutputModel> call, @NonNull Throwable t) {
                        DialogUtils.cancelProgressDialog();
                    }

                    @Override
                    public void onResponse(@NonNull Call<BankNameOutputModel> call,
                                           @NonNull retrofit2.Response<BankNameOutputModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            EventBus.getDefault()
                                    .post(new EventBankNameList(response.body()));
                        } else {
                            DialogUtils.cancelProgressDialog();
                        }
                    }
                });
    }

    /**
     * Queries branches by location after stamping extras. A 2xx response with a body posts
     * EventBranchDetails, the same event type the state-and-city query posts, so subscribers
     * cannot tell which query produced it. Failures post nothing.
     */
    public void getBranchDetailsByLocation(BranchDetailsByLocationInput branchDetailsByLocationInput) {
        branchDetailsByLocationInput.setBranchDetailLocationRequest((BranchDetailLocationRequest) addExtras(branchDetailsByLocationInput.getBranchDetailLocationRequest()));
        mApiClient.getBranchDetailsByLocation(branchDetailsByLocationInput)
                .enqueue(new Callback<BranchDetailsOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<BranchDetailsOutputModel> call, @NonNull Throwable t) {

                    }

                    @Override
                    public void onResponse(@NonNull Call<BranchDetailsOutputModel> call, @NonNull retrofit2.Response<BranchDetailsOutputModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            EventBus.getDefault().post(new EventBranchDetails(response.body()));
                        }
                    }
                });
    }

    /**
     * Same flow as the location query: stamps extras, posts EventBranchDetails on a 2xx response
     * with a body, and stays silent otherwise.
     */
    public void getBranchDetailsByStateCity(BranchDetailsByStateCityInput branchDetailsByStateCityInput) {
        branchDetailsByStateCityInput.setBranchDetailRequest((BranchDetailRequest) addExtras(branchDetailsByStateCityInput.getBranchDetailRequest()));
        mApiClient.getBranchDetailsByStateCity(branchDetailsByStateCityInput)
                .enqueue(new Callback<BranchDetailsOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<BranchDetailsOutputModel> call, @NonNull Throwable t) {

                    }

                    @Override
                    public void onResponse(@NonNull Call<BranchDetailsOutputModel> call, @NonNull retrofit2.Response<BranchDetailsOutputModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            EventBus.getDefault().post(new EventBranchDetails(response.body()));
                        }
                    }
                });
    }

    /**
     * Fetches the branches of a bank after stamping extras. Only a 2xx response with a body posts
     * an event.
     */
    public void getBranchList(BankBranchInputModel bankBranchInputModel) {
        bankBranchInputModel.setBranch((BankBranchInputModel.Branch) addExtras(bankBranchInputModel.getBranch()));

        mApiClient.getBankBranchList(bankBranchInputModel)
                .enqueue(new Callback<BankBranchOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<BankBranchOutputModel> call, @NonNull Throwable t) {

                    }

                    @Override
                    public void onResponse(@NonNull Call<BankBranchOutputModel> call,
                                           @NonNull retrofit2.Response<BankBranchOutputModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            EventBus.getDefault()
                                    .post(new EventBankBranchList(response.body()));
                        }
                    }
                });
    }

    /**
     * Returns the "start to end" string written by callConfigApi through setCallCenterTiming, or
     * "" before any config has arrived.
     */
    public String getCallCenterTiming() {
        return mPreferenceHelper.getString("call_center_timing", "");
    }

    /**
     * Stamps extras on the branch-city request, then posts EventBankCityList only for a 2xx
     * response with a body; failures post nothing.
     */
    public void getCityList(BankCityNameInputModel bankCityNameInputModel) {
        UtilEncrypt.getChecksum(bankCityNameInputModel.getBranchCity().getBankId());
        bankCityNameInputModel.setBranchCity(
                (BankCityNameInputModel.BranchCity)
                        addExtras(bankCityNameInputModel.getBranchCity()));

        mApiClient.getBankCityList(bankCityNameInputModel)
                .enqueue(new Callback<BankNameCityOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<BankNameCityOutputModel> call, @NonNull Throwable t) {

                    }

                    @Override
                    public void onResponse(@NonNull Call<BankNameCityOutputModel> call,
                                           @NonNull retrofit2.Response<BankNameCityOutputModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            EventBus.getDefault().post(new EventBankCityList(response.body()));
                        }
                    }
                });
    }

    /**
     * Fetches the city and state list after stamping extras. Only a 2xx response with a body posts
     * EventCityState.
     */
    public void getCityState(StateCityListInputModel stateCityInputModel) {
        stateCityInputModel.setCityStateInput((CityStateInput) addExtras(stateCityInputModel.getCityStateInput()));
        mApiClient.getCityStateList(stateCityInputModel)
                .enqueue(new Callback<CityStateOutput>() {
                    @Override
                    public void onFailure(@NonNull Call<CityStateOutput> call, @NonNull Throwable t) {

                    }

                    @Override
                    public void onResponse(@NonNull Call<CityStateOutput> call, @NonNull retrofit2.Response<CityStateOutput> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            EventBus.getDefault().post(new EventCityState(response.body()));
                        }
                    }
                });
    }

    /**
     * Written together with the PAN by saveDetails.
     */
    public String getDOB() {
        return mPreferenceHelper.getString("Date_Of_Birth", "");
    }

    public String getDefaultBranchCity() {
        return mPreferenceHelper.getString("Default_Branch_City", "");
    }

    public String getDefaultBranchState() {
        return mPreferenceHelper.getString("Default_Branch_State", "");
    }

    /**
     * Returns null when unset.
     */
    public String getDeviceId() {
        return mPreferenceHelper.getString("KEY_DEVICE_ID", null);
    }

    /**
     * Joins the "KEY_IMEI" value and the APK version with a pipe. For example, "123" and "5.0"
     * give "123|5.0". When no IMEI is stored, Java string concatenation renders the null as
     * "null".
     */
    public String getDeviceInfo() {
        return getImei() + "|" + getOsApk();
    }

    public String getEuin() {
        return mPreferenceHelper.getString("_euin", "");
    }

    public String getFatcaDetailsModel() {
        return mPreferenceHelper.getString("fatca_details", null);
    }

    public String getFolioListSource() {
        return mPreferenceHelper.getString("Folio_List_Source", "");
    }

    /**
     * Re-reads and re-parses the stored JSON with a fresh Gson on every call, so each caller gets
     * a new object, and changes to it persist only if passed back to saveFolioObject. When nothing
     * is stored, the "" default makes Gson return null. Malformed JSON is logged and also yields
     * null.
     */
    public ValidatePANOutputModel.ValidatePANResult getFolioObject() {
        Gson gson = new Gson();
        String string = mPreferenceHelper.getString("Folio_Object", "");
        try {
            return gson.fromJson(string, ValidatePANOutputModel.ValidatePANResult.class);
        } catch (IllegalStateException | JsonSyntaxException e) {
            Logger.e(TAG, "getFolioObject error = " + e.getMessage());
            return null;
        }
    }

    /**
     * Same read pattern for the cached scheme summary: null when nothing is stored or the JSON
     * cannot be parsed.
     */
    public GetFolioSchemeSummaryOutputModel getFolioSchemeSummary() {
        Gson gson = new Gson();
        String string = mPreferenceHelper.getString("FOLIO_SCHEME_SUMMARY", "");
        try {
            return gson.fromJson(string, GetFolioSchemeSummaryOutputModel.class);
        } catch (IllegalStateException | JsonSyntaxException e) {
            Logger.e(TAG, "getFolioSchemeSummary error = " + e.getMessage());
            return null;
        }
    }

    /**
     * Nothing is posted: the outcome is written to preferences and read later through
     * getFolioSchemeSummary() or getSchemes. A 2xx response whose return code is "1" or "0" is
     * cached as received. Every other outcome caches the fallback built for this folio from the
     * stored folio object: a non-2xx response, any other return code, a null body, or a transport
     * failure.
     */
    public void getFolioSchemeSummary(GetFolioSchemeSummaryInputModel input) {
        // Captured as a local so both callbacks can rebuild the fallback for the same folio.
        String folio = input.getGetDashboardReq().getPFOLIONO();
        UtilEncrypt.getChecksum(folio);
        mApiClient.getFolioSchemeSummary(input).enqueue(new Callback<GetFolioSchemeSummaryOutputModel>() {
            @Override
            public void onFailure(@NonNull Call<GetFolioSchemeSummaryOutputModel> call, @NonNull Throwable t) {
                onGetFolioSchemeSummaryFailure(folio);
            }

            @Override
            public void onResponse(@NonNull Call<GetFolioSchemeSummaryOutputModel> call, @NonNull Response<GetFolioSchemeSummaryOutputModel> response) {
                if (response.isSuccessful()) {
                    GetFolioSchemeSummaryOutputModel schemeSummary = response.body();
                    if (isSuccess(schemeSummary)) {
                        saveFolioSchemeSummary(schemeSummary);
                    } else {
                        onGetFolioSchemeSummaryFailure(folio);
                    }
                } else {
                    onGetFolioSchemeSummaryFailure(folio);
                }
            }
        });
    }

    /**
     * Never returns null. It returns an empty list when no folio object is stored or the stored
     * one has no folio list.
     */
    public List<Folio> getFolios() {
        ValidatePANOutputModel.ValidatePANResult folioObject = getFolioObject();
        return
                folioObject != null && folioObject.getFolios() != null
                        ? folioObject.getFolios()
                        : Collections.emptyList();
    }

    /**
     * Fetches the IR withdrawal details after stamping extras. On a 2xx response it posts
     * EventIRDetail from a newly started thread, decrypting the body first outside production.
     * Failures close the progress dialog and post an error event. The success path leaves the
     * dialog to the subscriber.
     */
    public void getIRDetails(GetIRDetailWithdrawalInputModel getIRDetailWithdrawalInputModel) {
        getIRDetailWithdrawalInputModel.
                setFolioSchemeRequest((GetIRDetailWithdrawalInputModel.FolioSchemeRequest)
                        addExtras(getIRDetailWithdrawalInputModel.getFolioSchemeRequest()));
        mApiClient.getIRDetail(getIRDetailWithdrawalInputModel)
                .enqueue(new Callback<GetIRDetailWithdrawalOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<GetIRDetailWithdrawalOutputModel> call, @NonNull Throwable t) {
                        DialogUtils.cancelProgressDialog();
                        EventBus.getDefault().post(new EventIRDetail(null, InValidErrorHandler.showError(t), true));
                    }

                    @Override
                    public void onResponse(@NonNull Call<GetIRDetailWithdrawalOutputModel> call,
                                           @NonNull retrofit2.Response<GetIRDetailWithdrawalOutputModel> response) {
                        if (response.isSuccessful()) {
                            // Posting from a new thread keeps the decryption and the event
                            // dispatch off the thread that delivered the Retrofit callback.
                            // Subscribers that receive events on the posting thread run on this
                            // new thread.
                            Thread responseThread;
                            if (!UtilitiesKotlin.isProd()) {
                                responseThread = new Thread(() -> EventBus.getDefault().post(
                                        new EventIRDetail(
                                                decryptIrDetailsOutput(response.body()),
                                                null,
                                                false
                                        )
                                ));
                            } else {
                                responseThread = new Thread(() -> EventBus.getDefault().post(
                                        new EventIRDetail(
                                                response.body(),
                                                null,
                                                false
                                        )
                                ));
                            }

                            responseThread.start();

                        } else {
                            DialogUtils.cancelProgressDialog();
                            EventBus.getDefault().post(new EventIRDetail(null, ValidErrorHandler.showError(response.code()), true));
                        }
                    }
                });
    }

    /**
     * Reads "KEY_IMEI", written by setImei. This is a different key from the "_imei" value that
     * addExtras sends.
     */
    public String getImei() {
        return mPreferenceHelper.getString("KEY_IMEI", null);
    }

    public String getInstantRedemptionText() {
        return mPreferenceHelper.getString("Instant_Redemption_Info_Text", "");
    }

    @NotNull
    public String getIpAddress() {
        return mPreferenceHelper.getString("_ip_address", "");
    }

    /**
     * True once callConfigApi has received any 2xx response.
     */
    public Boolean getIsConfigSaved() {
        return mPreferenceHelper.getBoolean("_sms_filter", Boolean.FALSE);
    }

    public boolean getIsInstalledFromLink() {
        return mPreferenceHelper.getBoolean("_is_linked_install", Boolean.FALSE);
    }

    /**
     * The checksum source is read before extras are stamped and joins the active folio number with
     * itself around a pipe; folio "F1" gives "F1|F1". The headers are built from that string, and
     * the returned Observable is left for the caller to subscribe.
     */
    public Observable<LastTransactionOutputModel> getLastTransactionBrokerDetail(LastTransactionInputModel lastTransactionInputModel) {
        String checksumSource =
                lastTransactionInputModel.lastTransactBrokerRequest.activeFolioNo +
                        "|" +
                        lastTransactionInputModel.lastTransactBrokerRequest.activeFolioNo;
        lastTransactionInputModel.setLastTransactBrokerRequest((LastTransactionInputModel.LastTransactBrokerRequest)
                addExtras(lastTransactionInputModel.getLastTransactBrokerRequest()));

        return mApiClient
                .getLastTransactionBrokerDetail(
                        ChecksumConstants.createApiHeaders(checksumSource),
                        lastTransactionInputModel
                );
    }

    public String getMobileNumber() {
        return mPreferenceHelper.getString("User_Mobile_Number", "");
    }

    /**
     * Returns the raw stored value, which may be the "Create_Mpin" marker rather than a real MPIN.
     */
    public String getMpin() {
        return mPreferenceHelper.getString("Mpin_Key", "");
    }

    /**
     * "_my_arn" is kept separately from the "arn" key that getArn reads.
     */
    public String getMyArn() {
        return mPreferenceHelper.getString("_my_arn", "");
    }

    public String getMyEUIN() {
        return mPreferenceHelper.getString("_my_euin", "");
    }

    /**
     * Fetches the account statement for a folio after stamping extras. A 2xx response posts its
     * body, even a null one. Failures close the progress dialog and post an error built from the
     * status code or the throwable.
     */
    public void getNomineeDetails(GetAccountStatementByFolioInputModel getAccountStatementByFolioInputModel) {
        Log.wtf("asdasdasdasd", getAccountStatementByFolioInputModel.toString());
        getAccountStatementByFolioInputModel.setAccountStatementByFolioRequest((GetAccountStatementByFolioInputModel.AccountStatementByFolioRequest)
                addExtras(getAccountStatementByFolioInputModel.getAccountStatementByFolioRequest()));
        mApiClient.getNomineeDetails(getAccountStatementByFolioInputModel)
                .enqueue(new Callback<GetAccountStatementByFolioOutputModel>() {
                    @Override
                    public void onFailure(Call<GetAccountStatementByFolioOutputModel> call, Throwable t) {
                        DialogUtils.cancelProgressDialog();
                        Log.wtf("asdsdasdas", "Failed API");
                        EventBus.getDefault().post(new EventGetAccountStatementByFolio(null, InValidErrorHandler.showError(t), true));
                    }

                    @Override
                    public void onResponse(Call<GetAccountStatementByFolioOutputModel> call, retrofit2.Response<GetAccountStatementByFolioOutputModel> response) {
                        if (response.isSuccessful()) {
                            Log.wtf("asdsdasdas", "Response Seccess API");
                            EventBus.getDefault().post(new EventGetAccountStatementByFolio(response.body(), null, false));
                        } else {
                            DialogUtils.cancelProgressDialog();
                            Log.wtf("asdsdasdas", "Response not Seccess API");
                            EventBus.getDefault().post(new EventGetAccountStatementByFolio(null, ValidErrorHandler.showError(response.code()), true));
                        }
                    }
                });
    }

    /**
     * Same pattern for the customer-details request: stamps extras, posts the body on a 2xx
     * response, and on failure closes the dialog and posts an error event.
     */
    public void getNomineeDetailsCams(GetCustomerDetailsByFolioInputModel getCustomerDetailsByFolioInputModel) {
        getCustomerDetailsByFolioInputModel.setCustomerDetailsByFolioRequest(
                (CustomerDetailsByFolioRequest)
                        addExtras(getCustomerDetailsByFolioInputModel.getCustomerDetailsByFolioRequest()));

        mApiClient.getNomineeDetailsCams(getCustomerDetailsByFolioInputModel)
                .enqueue(new Callback<GetCustomerDetailsByFolioOutputMode>() {
                    @Override
                    public void onFailure(Call<GetCustomerDetailsByFolioOutputMode> call, Throwable t) {
                        DialogUtils.cancelProgressDialog();
                        EventBus.getDefault().post(new EventGetCustomerDetailsByFolio(null, InValidErrorHandler.showError(t), true));
                    }

                    @Override
                    public void onResponse(Call<GetCustomerDetailsByFolioOutputMode> call, retrofit2.Response<GetCustomerDetailsByFolioOutputMode> response) {
                        if (response.isSuccessful()) {
                            EventBus.getDefault().post(new EventGetCustomerDetailsByFolio(response.body(), null, false));
                        } else {
                            DialogUtils.cancelProgressDialog();
                            EventBus.getDefault().post(new EventGetCustomerDetailsByFolio(null, ValidErrorHandler.showError(response.code()), true));
                        }
                    }
                });
    }

    public String getNomineeDetailsModel() {
        return mPreferenceHelper.getString("nominee_details", null);
    }

    /**
     * Stamps extras on the OTM bank-list request, then reports only through the caller's callback.
     */
    public void getOTMBankList(OTMBankListRequestModel otmBankListRequestModel, Callback<OTMBankListResponseModel> callback) {
        UtilEncrypt.getChecksum(otmBankListRequestModel.getRequest().getFolioNo());
        otmBankListRequestModel.setRequest((OTMBankListRequestModel.Request) addExtras(otmBankListRequestModel.getRequest()));
        mApiClient.getOTMBankList(otmBankListRequestModel)
                .enqueue(callback);
    }

    /**
     * The same value addExtras sends as the OS field.
     */
    public String getOsApk() {
        return mPreferenceHelper.getString("_constant_apk_version", "");
    }

    public String getOtmAddress() {
        return mPreferenceHelper.getString("otm_address", "");
    }

    public String getOtpDetails() {
        return mPreferenceHelper.getString("otp_details", null);
    }

    public String getPanCardDetails() {
        return mPreferenceHelper.getString("pan_details", null);
    }

    public String getPanDetails() {
        return mPreferenceHelper.getString("Pan_Card", "");
    }

    public String getPanFromDevice() {
        return mPreferenceHelper.getString("KEY_SAVE_PAN", null);
    }

    /**
     * Uses the injected Gson, matching savePrebookSchemeDetails. When nothing is stored, the null
     * default makes Gson return null; malformed JSON is logged and also returns null.
     */
    public PrebookSchemeDetailsOutputModel getPrebookSchemeDetails() {
        String string = mPreferenceHelper.getString("PREBOOK_SCHEME_DETAILS", null);
        try {
            return gson.fromJson(string, PrebookSchemeDetailsOutputModel.class);
        } catch (IllegalStateException | JsonSyntaxException e) {
            Logger.e(TAG, "getPrebookSchemeDetails error = " + e.getMessage());
            return null;
        }
    }

    public String getRegularRedemptionText() {
        return mPreferenceHelper.getString("Regular_withdrawal_Info_Text", "");
    }

    /**
     * A null folio throws before the try block, so that exception reaches the caller. A missing
     * cached summary is caught and logged, and an empty list is returned. For example, with
     * nothing cached, getSchemes("F1") returns an empty list.
     */
    public List<REFCURItem> getSchemes(String folio) {
        if (folio == null) throw new IllegalArgumentException("folio cannot be null");
        try {
            return getSchemes(getFolioSchemeSummary(), folio);
        } catch (IllegalArgumentException e) {
            Logger.d(TAG, "getSchemesOfFolio error = " + e.getMessage());
        }
        return Collections.emptyList();
    }

    public String getSelectBankDetailsModel() {
        return mPreferenceHelper.getString("select_bank_details", null);
    }

    /**
     * Parses the JSON written by saveSelectedFolio. It returns null when nothing is stored or the
     * JSON is malformed.
     */
    public Folio getSelectedFolio() {
        Gson gson = new Gson();
        String string = mPreferenceHelper.getString("SELECTED_FOLIO", "");
        try {
            return gson.fromJson(string, Folio.class);
        } catch (IllegalStateException | JsonSyntaxException e) {
            Logger.e(TAG, "getSelectedFolio error = " + e.getMessage());
            return null;
        }
    }

    /**
     * Fetches the details of the selected folio after stamping extras. Success is judged by the
     * presence of a body rather than by the status code. Retrofit leaves the body null for non-2xx
     * responses, so those take the error branch, which closes the dialog and posts an error built
     * from the code.
     */
    public void getSelectedFolio(FolioDetailsInputModel selectedFolio) {
        UtilEncrypt.getChecksum(selectedFolio.getFolioDetails().getFolioNumber());
        selectedFolio.setFolioDetails((FolioDetailsInputModel.FolioDetails)
                addExtras(selectedFolio.getFolioDetails()));
        mApiClient.getFolioDetails(selectedFolio)
                .enqueue(new Callback<FolioDetailsOutputModel>() {

                    @Override
                    public void onFailure(Call<FolioDetailsOutputModel> call, Throwable error) {
                        DialogUtils.cancelProgressDialog();
                        EventBus.getDefault().post(new EventFolioDetails(null,
                                InValidErrorHandler.showError(error), true));
                    }

                    @Override
                    public void onResponse(@NonNull Call<FolioDetailsOutputModel> call,
                                           @NonNull retrofit2.Response<FolioDetailsOutputModel> response) {
                        if (response.body() != null) {
                            EventBus.getDefault().post(new EventFolioDetails(response.body(), null, false));
                        } else {
                            DialogUtils.cancelProgressDialog();
                            EventBus.getDefault().post(new EventFolioDetails(null,
                                    ValidErrorHandler.showError(response.code()), true));
                        }
                    }
                });
    }

    public String getSummaryDetailsModel() {
        return mPreferenceHelper.getString("summary_details", null);
    }

    /**
     * The request runs on the IO scheduler. Each emitted wrapper is unwrapped through getResponse
     * into a TpvBankListOutputModel, so an unparseable or empty result reaches the subscriber as
     * an IllegalArgumentException in onError.
     */
    public Observable<TpvBankListOutputModel> getTpvBankList(TpvBankListInputModel tpvBankListInputModel) {
        return mApiClient.getTpvBankList(tpvBankListInputModel)
                .subscribeOn(Schedulers.io())
                .map(responseModel -> getResponse(responseModel, TpvBankListOutputModel.class));
    }

    /**
     * True once setTransactionOnceEventFired has run.
     */
    public boolean getTransactedOnceEventFired() {
        return mPreferenceHelper.getBoolean("_transacted_once_event_fired", false);
    }

    /**
     * Fetches transactions after stamping extras. Like the folio-details call, it treats the
     * presence of a body as success. A missing body or a transport failure closes the dialog and
     * posts an error event.
     */
    public void getTransaction(TransactionInputModel transactionInputModel) {
        transactionInputModel.setTransationDetails((TransactionInputModel.TransationDetails) addExtras(transactionInputModel.getTransationDetails()));
        mApiClient.getTransaction(transactionInputModel)
                .enqueue(new Callback<TransactionOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<TransactionOutputModel> call, @NonNull Throwable error) {
                        DialogUtils.cancelProgressDialog();
                        EventBus.getDefault().post(new EventTransactions(null,
                                InValidErrorHandler.showError(error), true));
                    }

                    @Override
                    public void onResponse(@NonNull Call<TransactionOutputModel> call,
                                           @NonNull retrofit2.Response<TransactionOutputModel> response) {
                        if (response.body() != null) {
                            EventBus.getDefault().post(new EventTransactions(response.body(),
                                    null, false));
                        } else {
                            DialogUtils.cancelProgressDialog();
                            EventBus.getDefault().post(new EventTransactions(null,
                                    ValidErrorHandler.showError(response.code()), true));
                        }
                    }
                });
    }

    public String getUDP() {
        return mPreferenceHelper.getString("UDP", "");
    }

    /**
     * Builds a new model from the three keys written by setUserDetails. Each field is "" when that
     * method has not run.
     */
    public UserDetailModel getUserDetails() {
        UserDetailModel userDetailModel = new UserDetailModel();
        userDetailModel.setmUserId(mPreferenceHelper.getString("User_Id", ""));
        userDetailModel.setmUserPassword(mPreferenceHelper.getString("User_Password", ""));
        userDetailModel.setmSource(mPreferenceHelper.getString("Source", ""));
        return userDetailModel;
    }

    public String getUserEmail() {
        return mPreferenceHelper.getString("User_Email", "");
    }

    public String getUserImage() {
        return mPreferenceHelper.getString("Image_Url", "");
    }

    /**
     * Returns the investor name of the selected folio, or "" when no folio is selected or it has
     * no name.
     */
    public String getUserName() {
        Folio selectedFolio = getSelectedFolio();
        return selectedFolio != null && selectedFolio.getInvestorName() != null ? selectedFolio.getInvestorName() : "";
    }

    /**
     * Picks a tier from the stored folio object. "TG3" means at least one folio. "TG2" means no
     * folios but an eKYC flag of "Y", ignoring case. "TG1" covers everything else, including no
     * stored object. For example, an empty folio list with flag "y" gives "TG2". Each
     * getFolioObject call here re-reads and re-parses preferences.
     */
    public String getUserType() {
        String userType;

        userType = getFolioObject() != null && getFolioObject().getFolios() != null && getFolioObject().getFolios().size() > 0 ?
                "TG3"
                :
                getFolioObject() != null && getFolioObject().getIsEKYCVerified() != null &&
                        getFolioObject().getIsEKYCVerified().equalsIgnoreCase("Y") ?
                        "TG2"
                        :
                        "TG1";
        return userType;
    }

    /**
     * False until setWalkThroughVisited stores a value.
     */
    public Boolean getWalkThroughVisited() {
        return mPreferenceHelper.getBoolean("walkthrough_visited_flagg", Boolean.FALSE);
    }

    /**
     * The folio's minor marker is a string. It counts as minor only when it equals "Y" ignoring
     * case, so a missing selected folio or a null marker gives false.
     */
    public boolean isMinorFolio() {
        Folio selectedFolio = getSelectedFolio();
        String minor = selectedFolio != null ? selectedFolio.isMinor() : null;
        return minor != null && minor.equalsIgnoreCase("Y");
    }

    /**
     * The stored value "Create_Mpin", ignoring case, marks an MPIN that still needs to be created,
     * as opposed to a real one.
     */
    public boolean isMpinCreationPending() {
        String mpin = mPreferenceHelper.getString("Mpin_Key", "");
        return mpin.equalsIgnoreCase("Create_Mpin");
    }

    /**
     * Examples: "" gives false, "Create_Mpin" gives false, and "1234" gives true.
     */
    public boolean isMpinPresent() {
        return !mPreferenceHelper.getString("Mpin_Key", "").isEmpty() &&
                !isMpinCreationPending();
    }

    public boolean isMyARNAvailable() {
        return mPreferenceHelper.getBoolean("_is_my_arn_available", false);
    }

    /**
     * Sends "0" together with a request built from "Login" and the folio number. A transport
     * failure posts an error built from the throwable. Every HTTP response, including a non-2xx
     * one, is judged by handleLoginRes.
     */
    public void loginApi(final String folioNo) {
        mApiClient.loginApi("0", ApiRequestMethods.getRequest("Login", folioNo))
                .enqueue(new Callback<ResponseModel>() {

                    @Override
                    public void onFailure(@NonNull Call<ResponseModel> call, @NonNull Throwable t) {
                        EventBus.getDefault().post(new EventLoginResult(null, InValidErrorHandler.showError(t), true));
                    }

                    @Override
                    public void onResponse(@NonNull Call<ResponseModel> call, @NonNull retrofit2.Response<ResponseModel> response) {
                        handleLoginRes(response);
                    }
                });
    }

    /**
     * Returns the unsubscribed Observable. No extras are stamped on this request.
     */
    public Observable<SwpOutputModel> registerSwpTransaction(SwpInputModel swpInputModel) {
        UtilEncrypt.getChecksum(
                swpInputModel.getSaveSWPTransactionReq().getPrimeFolioNo() +
                        "|" +
                        swpInputModel.getSaveSWPTransactionReq().getSchemeCode());
        return mApiClient.registerSwpTransaction(swpInputModel);
    }

    /**
     * Writes "" rather than deleting the key, so getAdvisorName returns "" afterwards.
     */
    public void removeAdvisorName() {
        mPreferenceHelper.putString("_advisor_name", "");
    }

    public void removeArn() {
        mPreferenceHelper.putString("arn", "");
    }

    public void removeEuin() {
        mPreferenceHelper.putString("_euin", "");
    }

    public void removeIsInstalledFromLink() {
        mPreferenceHelper.putBoolean("_is_linked_install", Boolean.FALSE);
    }

    /**
     * Clears "_my_arn" and "arn" and sets the availability flag to false, undoing setMyArn.
     */
    public void removeMyArn() {
        mPreferenceHelper.putString("_my_arn", "");
        removeArn();
        mPreferenceHelper.putBoolean("_is_my_arn_available", Boolean.FALSE);
    }

    /**
     * Clears both "_my_euin" and "_euin".
     */
    public void removeMyEuin() {
        mPreferenceHelper.putString("_my_euin", "");
        removeEuin();
    }

    /**
     * Stamps extras on the callback request. Only a 2xx response with a body posts EventCallback;
     * failures are silent.
     */
    public void requestCallback(CallbackInput callbackInput) {
        callbackInput.setCallbackRequest(
                (CallbackRequest)
                        addExtras(callbackInput.getCallbackRequest()));
        mApiClient.requestCallback(callbackInput)
                .enqueue(new Callback<CallbackOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<CallbackOutputModel> call, @NonNull Throwable t) {

                    }

                    @Override
                    public void onResponse(@NonNull Call<CallbackOutputModel> call, @NonNull retrofit2.Response<CallbackOutputModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            EventBus.getDefault().post(new EventCallback(response.body()));
                        }
                    }
                });
    }

    /**
     * Stamps extras on the schedule request. Only a 2xx response with a body posts EventSchedule.
     */
    public void requestSchedule(ScheduleInput scheduleInput) {
        scheduleInput.setRequest((Request) addExtras(scheduleInput.getRequest()));
        mApiClient.getSchedule(scheduleInput)
                .enqueue(new Callback<ScheduleOutput>() {
                    @Override
                    public void onFailure(@NonNull Call<ScheduleOutput> call, @NonNull Throwable t) {

                    }

                    @Override
                    public void onResponse(@NonNull Call<ScheduleOutput> call, @NonNull retrofit2.Response<ScheduleOutput> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            EventBus.getDefault().post(new EventSchedule(response.body()));
                        }
                    }
                });
    }

    public void saveBankDetailsModel(String getBankDetailsModel) {
        mPreferenceHelper.putString("bank_details", getBankDetailsModel);
    }

    /**
     * Stores the PAN and the date of birth together; getPanDetails and getDOB read them back.
     */
    public void saveDetails(String panCardNo, String dob) {
        mPreferenceHelper.putString("Pan_Card", panCardNo);
        mPreferenceHelper.putString("Date_Of_Birth", dob);
    }

    public void saveFatcaDetailsModel(String getFatcaDetailsModel) {
        mPreferenceHelper.putString("fatca_details", getFatcaDetailsModel);
    }

    /**
     * Serialised with a fresh default Gson, which is the same kind of instance getFolioObject uses
     * to read it back.
     */
    public void saveFolioObject(ValidatePANOutputModel.ValidatePANResult validatePanCardOutput) {
        Gson gson = new Gson();
        String json = gson.toJson(validatePanCardOutput);
        mPreferenceHelper.putString("Folio_Object", json);
    }

    /**
     * Also written by the getFolioSchemeSummary callbacks, so a later fetch overwrites whatever is
     * saved here.
     */
    public void saveFolioSchemeSummary(GetFolioSchemeSummaryOutputModel summary) {
        Gson gson = new Gson();
        String json = gson.toJson(summary);
        mPreferenceHelper.putString("FOLIO_SCHEME_SUMMARY", json);
    }

    public void saveMobileNumber(String mobileNumber) {
        mPreferenceHelper.putString("User_Mobile_Number", mobileNumber);
    }

    /**
     * Storing "Create_Mpin" puts the app in the MPIN-creation-pending state checked by
     * isMpinCreationPending.
     */
    public void saveMpin(String mpin) {
        mPreferenceHelper.putString("Mpin_Key", mpin);
    }

    public void saveNomineeDetailsModel(String getNomineeDetailsModel) {
        mPreferenceHelper.putString("nominee_details", getNomineeDetailsModel);
    }

    /**
     * Stamps extras on the registration body. Only a 2xx response with a body posts
     * EventOtmRegistration; failures are silent.
     */
    public void saveOtmRegistrationDetails(OtmRegistrationInputModel otmRegistrationInputModel) {
        otmRegistrationInputModel.setRequestBody1((RequestBody1) addExtras(
                otmRegistrationInputModel.getRequestBody1()));
        mApiClient.callSaveOtmRegistrationDetailsApi(otmRegistrationInputModel)
                .enqueue(new Callback<CallbackOutput>() {
                    @Override
                    public void onFailure(@NonNull Call<CallbackOutput> call, @NonNull Throwable t) {

                    }

                    @Override
                    public void onResponse(@NonNull Call<CallbackOutput> call,
                                           @NonNull retrofit2.Response<CallbackOutput> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            EventBus.getDefault().post(new EventOtmRegistration(response.body()));
                        }
                    }
                });
    }

    public void saveOtpDetails(String getOtpDetailsStr) {
        mPreferenceHelper.putString("otp_details", getOtpDetailsStr);
    }

    public void savePanCardDetails(String getPanCardInputModel) {
        mPreferenceHelper.putString("pan_details", getPanCardInputModel);
    }

    /**
     * Only ever sets true; this class has no method that writes false.
     */
    public void savePanOtpVerified() {
        mPreferenceHelper.putBoolean("Is_Pan_Otp_verified", true);
    }

    public void savePanToDevice(String pan) {
        mPreferenceHelper.putString("KEY_SAVE_PAN", pan);
    }

    /**
     * Returns the unsubscribed Observable, with no extras stamped on the payment-bank request.
     */
    public Observable<SavePaymentBankOutputModel> savePaymentBank(SavePaymentBankInputModel savePaymentInputModel) {
        UtilEncrypt.getChecksum(savePaymentInputModel.getSavePaymentBankReq().getGuid());
        return mApiClient.savePaymentBank(savePaymentInputModel);
    }

    /**
     * Returns the unsubscribed Observable for the payment-status request, without stamping extras.
     */
    public Observable<SavePaymentStatusOutputModel> savePaymentStatus(SavePaymentStatusInputModel savePaymentStatusInputModel) {
        UtilEncrypt.getChecksum(savePaymentStatusInputModel.getSavePaymentStatusReq().getPaymentRefNo());
        return mApiClient.savePaymentStatus(savePaymentStatusInputModel);
    }

    /**
     * Uses the injected Gson so the JSON matches what getPrebookSchemeDetails parses.
     */
    public void savePrebookSchemeDetails(PrebookSchemeDetailsOutputModel prebookSchemeDetailsOutputModel) {
        mPreferenceHelper.putString("PREBOOK_SCHEME_DETAILS", gson.toJson(prebookSchemeDetailsOutputModel));
    }

    /**
     * Returns the unsubscribed Observable for the prebook switch, without stamping extras.
     */
    public Observable<SavePrebookSwitchOutputModel> savePrebookSwitch(SavePrebookSwitchInputModel prebookSwitchInputModel) {
        UtilEncrypt.getChecksum(prebookSwitchInputModel.getSavePreBookSwitchRequestReq().getPreBookCode());
        return mApiClient.savePrebookSwitch(prebookSwitchInputModel);
    }

    /**
     * Returns the unsubscribed Observable for the purchase or SIP save, without stamping extras.
     */
    public Observable<SavePurchaseSipDetailsOutputModel> savePurchaseSipDetails(SavePurchaseSipDetailsInputModel savePurchaseSipDetailsInputModel) {
        UtilEncrypt.getChecksum(savePurchaseSipDetailsInputModel
                .getSaveMultiPurchaseSIPRequest()
                .getTotalAmount() +
                "|" +
                savePurchaseSipDetailsInputModel.getSaveMultiPurchaseSIPRequest().getFolioNo());

        return mApiClient.savePurchaseSipDetails(savePurchaseSipDetailsInputModel);
    }

    public void saveSelectBankDetailsModel(String getSelectBankDetailsModel) {
        mPreferenceHelper.putString("select_bank_details", getSelectBankDetailsModel);
    }

    /**
     * Serialised with a fresh default Gson. getSelectedFolio, getUserName and isMinorFolio read it
     * back.
     */
    public void saveSelectedFolio(Folio selectedFolio) {
        Gson gson = new Gson();
        String json = gson.toJson(selectedFolio);
        mPreferenceHelper.putString("SELECTED_FOLIO", json);
    }

    public void saveSummaryDetailsModel(String getTransactionInputModel) {
        mPreferenceHelper.putString("summary_details", getTransactionInputModel);
    }

    public void saveUDP(String udp) {
        mPreferenceHelper.putString("UDP", udp);
    }

    public void saveUserImage(String imageUrl) {
        mPreferenceHelper.putString("Image_Url", imageUrl);
    }

    /**
     * Stamps extras, then posts EventGenerateOtp with the body on any 2xx response, even a null
     * one. A non-2xx response or a transport failure closes the dialog and posts an error event.
     */
    public void sendOtp(GenerateOtpInputModel generateOtpInputModel) {
        generateOtpInputModel.setGenerateOTPRequest(
                (GenerateOtpInputModel.GenerateOTPRequest)
                        addExtras(generateOtpInputModel.getGenerateOTPRequest()));
        mApiClient.sendGenerateOtp(generateOtpInputModel)
                .enqueue(new Callback<GenerateOtpOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<GenerateOtpOutputModel> call, @NonNull Throwable t) {
                        DialogUtils.cancelProgressDialog();
                        EventBus.getDefault().post(new EventGenerateOtp(null,
                                InValidErrorHandler.showError(t), true));
                    }

                    @Override
                    public void onResponse(@NonNull Call<GenerateOtpOutputModel> call, @NonNull retrofit2.Response<GenerateOtpOutputModel> response) {
                        if (response.isSuccessful()) {
                            EventBus.getDefault().post(new EventGenerateOtp(response.body(),
                                    null, false));
                        } else {
                            DialogUtils.cancelProgressDialog();
                            EventBus.getDefault().post(new EventGenerateOtp(null,
                                    ValidErrorHandler.showError(response.code()), true));
                        }

                    }
                });
    }

    /**
     * Writes the three keys that addExtras reads and sets the "_device_info" flag. It must run
     * before the first request, or the stamped fields are "".
     */
    public void setAPIDeviceParams(String ipAddress, String imei, String osApk) {
        mPreferenceHelper.putString("_ip_address", ipAddress);
        mPreferenceHelper.putString("_imei", imei);
        mPreferenceHelper.putString("_constant_apk_version", osApk);
        mPreferenceHelper.putBoolean("_device_info", true);
    }

    public void setAdId(String adId) {
        mPreferenceHelper.putString("KEY_AD_ID", adId);
    }

    public void setAdvisorName(String advisorName) {
        mPreferenceHelper.putString("_advisor_name", advisorName);
    }

    /**
     * Ignores null and the literal string "null" in any case, such as "NULL", and leaves the
     * stored ARN unchanged.
     */
    public void setArn(String arn) {
        if (arn == null || arn.equalsIgnoreCase("null")) {
            return;
        }
        mPreferenceHelper.putString("arn", arn);
    }

    /**
     * The parameter receives the whole "start to end" string built in callConfigApi, not just a
     * start time.
     */
    public void setCallCenterTiming(String startTime) {
        mPreferenceHelper.putString("call_center_timing", startTime);
    }

    public void setDefaultBranchCity(String defaultBranchCity) {
        mPreferenceHelper.putString("Default_Branch_City", defaultBranchCity);
    }

    public void setDefaultBranchState(String defaultBranchState) {
        mPreferenceHelper.putString("Default_Branch_State", defaultBranchState);
    }

    public void setDeviceId(String deviceId) {
        mPreferenceHelper.putString("KEY_DEVICE_ID", deviceId);
    }

    /**
     * Same guard as setArn: null or "null" in any case leaves the stored EUIN unchanged.
     */
    public void setEuin(String euin) {
        if (euin == null || euin.equalsIgnoreCase("null")) {
            return;
        }
        mPreferenceHelper.putString("_euin", euin);
    }

    public void setFolioSource(String folioStatus) {
        mPreferenceHelper.putString("Folio_List_Source", folioStatus);
    }

    public void setImei(String imei) {
        mPreferenceHelper.putString("KEY_IMEI", imei);
    }

    public void setInstantRedemptionText(String instantRedemption) {
        mPreferenceHelper.putString("Instant_Redemption_Info_Text", instantRedemption);
    }

    /**
     * Written to the "_is_sms_event_sent" key.
     */
    public void setIsEventSent(Boolean isCamsFlag) {
        mPreferenceHelper.putBoolean("_is_sms_event_sent", isCamsFlag);
    }

    public void setIsInstalledFromLink(boolean installed) {
        mPreferenceHelper.putBoolean("_is_linked_install", installed);
    }

    /**
     * "_my_arn" and the availability flag are written unconditionally, while "arn" passes through
     * setArn's guard. For example, setMyArn("null") stores "null" as my ARN, keeps the old "arn"
     * and sets the flag to true.
     */
    public void setMyArn(String arn) {
        mPreferenceHelper.putString("_my_arn", arn);
        setArn(arn);
        mPreferenceHelper.putBoolean("_is_my_arn_available", true);
    }

    /**
     * "_my_euin" is always written, while "_euin" goes through setEuin's null and "null" guard.
     */
    public void setMyEuin(String euin) {
        mPreferenceHelper.putString("_my_euin", euin);
        setEuin(euin);
    }

    public void setOtmAddress(String textToSend) {
        mPreferenceHelper.putString("otm_address", textToSend);
    }

    public void setRegularRedemptionText(String regularRedemption) {
        mPreferenceHelper.putString("Regular_withdrawal_Info_Text", regularRedemption);
    }

    public void setTransactionOnceEventFired() {
        mPreferenceHelper.putBoolean("_transacted_once_event_fired", true);
    }

    /**
     * Writes a fixed user id and source, plus one of two fixed passwords chosen by
     * UtilitiesKotlin.isProd(). getUserDetails reads them back.
     */
    public void setUserDetails() {
        mPreferenceHelper.putString("User_Id",
                "LIQUIDAPP");

        mPreferenceHelper.putString("User_Password",
                UtilitiesKotlin.isProd() ?
                        "PROD_USER_PASSWORD_PLACEHOLDER" :
                        "USER_PASSWORD_PLACEHOLDER"
        );

        mPreferenceHelper.putString("Source", "LIQUIDAPP");
    }

    public void setUserEmail(String email) {
        mPreferenceHelper.putString("User_Email", email);
    }

    public void setWalkThroughVisited(boolean visitedFlag) {
        mPreferenceHelper.putBoolean("walkthrough_visited_flagg", visitedFlag);
    }

    /**
     * Writes to any key the caller names in the same store, so a key matching one used elsewhere
     * in this class replaces that value.
     */
    public void updateAudienceKey(String key, String audienceToken) {
        mPreferenceHelper.putString(key, audienceToken);
    }

    /**
     * Stamps extras, then closes the progress dialog on every HTTP response before branching. A
     * 2xx response posts the body; a non-2xx response posts an error built from the code. A
     * transport failure closes the dialog and posts an error built from the throwable.
     */
    public void validateARN(ValidateArnRequest validateArnRequest) {
        Logger.d(TAG, "validateARN = " + validateArnRequest);
        validateArnRequest
                .setcAMSBrokerInfoRequest((ValidateArnRequest.CAMSBrokerInfoRequest)
                        addExtras(validateArnRequest.getcAMSBrokerInfoRequest()));
        mApiClient.callValidateArn(validateArnRequest)
                .enqueue(new Callback<ValidateArnResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<ValidateArnResponse> call, @NonNull Throwable t) {
                        DialogUtils.cancelProgressDialog();
                        EventBus.getDefault().post(new EventARN(null, InValidErrorHandler.showError(t), true));
                    }

                    @Override
                    public void onResponse(@NonNull Call<ValidateArnResponse> call,
                                           @NonNull retrofit2.Response<ValidateArnResponse> response) {
                        DialogUtils.cancelProgressDialog();
                        if (response.isSuccessful()) {
                            EventBus.getDefault().post(new EventARN(response.body(), null, false));
                        } else {
                            EventBus.getDefault().post(new EventARN(null, ValidErrorHandler.showError(response.code()), true));
                        }
                    }
                });
    }

    /**
     * Its only effect is to store the broker name, and only when the response is 2xx, has a body
     * and has a return code exactly equal to "1" (case-sensitive). Every other outcome, failures
     * included, does nothing.
     */
    public void validateARNandGetName(ValidateArnRequest validateArnRequest) {
        validateArnRequest
                .setcAMSBrokerInfoRequest((ValidateArnRequest.CAMSBrokerInfoRequest)
                        addExtras(validateArnRequest.getcAMSBrokerInfoRequest()));


        mApiClient.callValidateArn(validateArnRequest)
                .enqueue(new Callback<ValidateArnResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<ValidateArnResponse> call, @NonNull Throwable t) {

                    }

                    @Override
                    public void onResponse(@NonNull Call<ValidateArnResponse> call,
                                           @NonNull retrofit2.Response<ValidateArnResponse> response) {
                        if (response.isSuccessful() && response.body() != null &&
                                response.body().getReturnCode().equals("1")) {
                            setAdvisorName(response.body().getBrokerName());
                        }
                    }
                });
    }

    /**
     * Stamps extras, posts the body on a 2xx response, and on failure closes the dialog and posts
     * an error event.
     */
    public void verifyAadharPan(PanAadharInputModel panAadharInputModel) {
        panAadharInputModel.setFolioStatusRequest((PanAadharInputModel.FolioStatusRequest)
                addExtras(panAadharInputModel.getFolioStatusRequest()));
        mApiClient.getPanAadhar(panAadharInputModel)
                .enqueue(new Callback<PanAadharOutputModel>() {
                    @Override
                    public void onFailure(Call<PanAadharOutputModel> call, Throwable t) {
                        DialogUtils.cancelProgressDialog();
                        EventBus.getDefault().post(new EventPanAadharLink(null, InValidErrorHandler.showError(t), true));
                    }

                    @Override
                    public void onResponse(Call<PanAadharOutputModel> call, retrofit2.Response<PanAadharOutputModel> response) {
                        if (response.isSuccessful()) {
                            EventBus.getDefault().post(new EventPanAadharLink(response.body(), null, false));
                        } else {
                            DialogUtils.cancelProgressDialog();
                            EventBus.getDefault().post(new EventPanAadharLink(null, ValidErrorHandler.showError(response.code()), true));
                        }
                    }
                });
    }

    /**
     * Stamps extras. A 2xx response posts the body together with the value of the "Checksum"
     * response header, which is null if the header is absent. Both failure paths pass "2" in that
     * same slot. Only the non-2xx path closes the progress dialog.
     */
    public void verifyOtp(ValidateOtpInputModel validateOtpInputModel) {
        validateOtpInputModel.setValidateOTPRequest((ValidateOtpInputModel.ValidateOTPRequest) addExtras(validateOtpInputModel.getValidateOTPRequest()));
        mApiClient.validateOtp(validateOtpInputModel)
                .enqueue(new Callback<ValidateOtpOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<ValidateOtpOutputModel> call, @NonNull Throwable t) {
                        EventBus.getDefault()
                                .post(
                                        new EventValidateOtp(
                                                null,
                                                InValidErrorHandler.showError(t),
                                                true,
                                                "2"
                                        )
                                );
                    }

                    @Override
                    public void onResponse(@NonNull Call<ValidateOtpOutputModel> call,
                                           @NonNull retrofit2.Response<ValidateOtpOutputModel> response) {
                        if (response.isSuccessful()) {
                            String checkSum = response
                                    .headers()
                                    .get("Checksum");
                            EventBus.getDefault()
                                    .post(
                                            new EventValidateOtp(
                                                    response.body(),
                                                    null,
                                                    false,
                                                    checkSum
                                            )
                                    );
                        } else {
                            DialogUtils.cancelProgressDialog();
                            EventBus.getDefault()
                                    .post(
                                            new EventValidateOtp(
                                                    null,
                                                    ValidErrorHandler.showError(response.code()),
                                                    true,
                                                    "2"
                                            )
                                    );
                        }
                    }
                });
    }

    /**
     * Stamps extras and treats the presence of a body as success. The body is posted from a newly
     * started thread, and outside production it is first decrypted by
     * UtilitiesKotlin.decryptValidatePANOutputModel. A missing body or a transport failure closes
     * the dialog and posts an error event.
     */
    public void verifyPanCard(ValidatePanCardInputModel panCardInputModel) {
        panCardInputModel.setValidatePAN((ValidatePanCardInputModel.ValidatePAN)
                addExtras(panCardInputModel.getValidatePAN()));
        mApiClient.validatePan(panCardInputModel)
                .enqueue(new Callback<ValidatePANOutputModel>() {
                    @Override
                    public void onFailure(@NonNull Call<ValidatePANOutputModel> call, @NonNull Throwable error) {
                        DialogUtils.cancelProgressDialog();
                        EventBus.getDefault().post(new EventPanValidate(null, InValidErrorHandler.showError(error), true));
                    }

                    @Override
                    public void onResponse(@NonNull Call<ValidatePANOutputModel> call
                            , @NonNull retrofit2.Response<ValidatePANOutputModel> response) {
                        if (response.body() != null) {

                            // Starting a separate thread keeps the decryption off the callback
                            // thread, and subscribers that receive events on the posting thread
                            // run on this new one.
                            Thread responseThread = null;
                            if (!UtilitiesKotlin.isProd()) {
                                responseThread = new Thread(() -> EventBus.getDefault().post(new EventPanValidate(
                                                UtilitiesKotlin.decryptValidatePANOutputModel(
                                                        (ValidatePANOutputModel) response.body()),
                                                null,
                                                false
                                        ))
                                );
                            } else {
                                responseThread = new Thread(() -> EventBus.getDefault().post(
                                        new EventPanValidate(
                                                (ValidatePANOutputModel) response.body(),
                                                null,
                                                false))
                                );
                            }

                            responseThread.start();
                        } else {
                            DialogUtils.cancelProgressDialog();
                            EventBus.getDefault().post(new EventPanValidate(null, ValidErrorHandler.showError(response.code()), true));
                        }
                    }
                });
    }

}
