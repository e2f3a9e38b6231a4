/*
 * Describes the app's remote endpoints for Retrofit and provides the factory that turns that
 * description into a working client. Creator sets up one OkHttp builder with 180-second timeouts
 * and an interceptor. newApiClient adds a Gson converter and an RxJava 2 call adapter, so methods
 * can return Call, Observable or, when declared suspend, Response. Every method gives an absolute
 * URL, which Retrofit uses in place of the base URL, so requests reach several hosts. Callers must
 * get an instance from newApiClient first. No request goes out until a Call is executed or
 * enqueued, an Observable is subscribed or a suspend method is awaited.
 */
package com.torrora.activecash.data.remote

import com.torrora.activecash.data.model.CreateFolioRequest
import com.torrora.activecash.data.model.CreateFolioResponse
import com.torrora.activecash.data.model.OTMBankListRequestModel
import com.torrora.activecash.data.model.OTMBankListResponseModel
import com.torrora.activecash.data.model.RequestModel
import com.torrora.activecash.data.model.ValidateArnRequest
import com.torrora.activecash.data.model.ValidateArnResponse
import com.torrora.activecash.data.model.bankDetails.BankBranchInputModel
import com.torrora.activecash.data.model.bankDetails.BankBranchOutputModel
import com.torrora.activecash.data.model.bankDetails.BankCityNameInputModel
import com.torrora.activecash.data.model.bankDetails.BankNameCityOutputModel
import com.torrora.activecash.data.model.bankDetails.BankNameInputModel
import com.torrora.activecash.data.model.bankDetails.BankNameOutputModel
import com.torrora.activecash.data.model.bankDetails.IFSCInputModel
import com.torrora.activecash.data.model.bankDetails.IFSCcodeOutputModel
import com.torrora.activecash.data.model.branchDetails.BranchDetailsOutputModel
import com.torrora.activecash.data.model.branchDetails.byLocation.BranchDetailsByLocationInput
import com.torrora.activecash.data.model.branchDetails.byStateCity.BranchDetailsByStateCityInput
import com.torrora.activecash.data.model.callback.CallbackOutputModel.CallbackOutput
import com.torrora.activecash.data.model.callback.CallbackOutputModel.CallbackOutputModel
import com.torrora.activecash.data.model.callback.input.CallbackInput
import com.torrora.activecash.data.model.cityState.input.StateCityListInputModel
import com.torrora.activecash.data.model.cityState.output.CityStateOutput
import com.torrora.activecash.data.model.config.ConfigApiOutputModel
import com.torrora.activecash.data.model.exitload.ExitLoadInput
import com.torrora.activecash.data.model.exitload.ExitLoadOutput
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryInputModel
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryOutputModel
import com.torrora.activecash.data.model.kyc.GetKycStatusByFolioInputModel
import com.torrora.activecash.data.model.kyc.GetKycStatusByFolioOutputModel
import com.torrora.activecash.data.model.myFolio.FolioDetailsInputModel
import com.torrora.activecash.data.model.myFolio.FolioDetailsOutputModel
import com.torrora.activecash.data.model.nomineeCheck.GetCustomerDetailsByFolioInputModel
import com.torrora.activecash.data.model.nomineeCheck.GetCustomerDetailsByFolioOutputMode
import com.torrora.activecash.data.model.nomineeCheck.getAccountStatement.GetAccountStatementByFolioInputModel
import com.torrora.activecash.data.model.nomineeCheck.getAccountStatement.GetAccountStatementByFolioOutputModel
import com.torrora.activecash.data.model.otmRegistration.inputModel.OtmRegistrationInputModel
import com.torrora.activecash.data.model.otp.GenerateOtpInputModel
import com.torrora.activecash.data.model.otp.GenerateOtpOutputModel
import com.torrora.activecash.data.model.otp.ValidateOtpInputModel
import com.torrora.activecash.data.model.otp.ValidateOtpOutputModel
import com.torrora.activecash.data.model.panAadhar.PanAadharInputModel
import com.torrora.activecash.data.model.panAadhar.PanAadharOutputModel
import com.torrora.activecash.data.model.panCard.ValidatePANOutputModel
import com.torrora.activecash.data.model.panCard.ValidatePanCardInputModel
import com.torrora.activecash.data.model.prebook.PrebookSchemeDetailsInputModel
import com.torrora.activecash.data.model.prebook.PrebookSchemeDetailsOutputModel
import com.torrora.activecash.data.model.prebook.SavePrebookSwitchInputModel
import com.torrora.activecash.data.model.prebook.SavePrebookSwitchOutputModel
import com.torrora.activecash.data.model.purchase.SavePaymentBankInputModel
import com.torrora.activecash.data.model.purchase.SavePaymentBankOutputModel
import com.torrora.activecash.data.model.purchase.SavePaymentStatusInputModel
import com.torrora.activecash.data.model.purchase.SavePaymentStatusOutputModel
import com.torrora.activecash.data.model.purchase.SavePurchaseSipDetailsInputModel
import com.torrora.activecash.data.model.purchase.SavePurchaseSipDetailsOutputModel
import com.torrora.activecash.data.model.query.PostQueryInputModel
import com.torrora.activecash.data.model.query.queryInput.PostQueryOutputModel
import com.torrora.activecash.data.model.schedule.input.ScheduleInput
import com.torrora.activecash.data.model.schedule.output.ScheduleOutput
import com.torrora.activecash.data.model.tpvbanks.ResponseModel
import com.torrora.activecash.data.model.tpvbanks.TpvBankListInputModel
import com.torrora.activecash.data.model.transaction.LastTransactionInputModel
import com.torrora.activecash.data.model.transaction.LastTransactionOutputModel
import com.torrora.activecash.data.model.transaction.TransactionInputModel
import com.torrora.activecash.data.model.transaction.TransactionOutputModel
import com.torrora.activecash.data.model.withdrawal.GetIRDetailWithdrawalInputModel
import com.torrora.activecash.data.model.withdrawal.GetIRDetailWithdrawalOutputModel
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateRequest
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse
import com.torrora.activecash.data.model.withdrawal.IRWithdrawalAmountIntputModel
import com.torrora.activecash.data.model.withdrawal.IRWithdrawalAmountOutputModel
import com.torrora.activecash.data.model.withdrawal.SwpInputModel
import com.torrora.activecash.data.model.withdrawal.SwpOutputModel
import com.torrora.activecash.data.model.withdrawal.WithdrawalRequest
import com.torrora.activecash.data.model.withdrawal.WithdrawalResponse
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each method maps to one HTTP request, and Retrofit builds the implementation at runtime from
 * these annotations. The return type decides when the request runs: a Call waits for execute or
 * enqueue, an Observable sends on subscription, and a suspend function sends when it is awaited
 * from a coroutine.
 */
interface ApiClient {

    /**
     * Holds the shared OkHttp builder and the factory method. As an object it is initialised once,
     * on first access, so every client it creates starts from the same timeouts and interceptor.
     */
    object Creator {
        /**
         * Connect, read and write limits are each 180 seconds. The read and write limits measure
         * idle time between bytes, not total duration. A response that trickles in over five
         * minutes with no gap longer than 180 seconds still succeeds, but a single silent gap of
         * 181 seconds fails the call with a timeout. MyOkHttpInterceptor is registered as an
         * application interceptor, so it runs once per call, outside redirects and retries.
         */
        private val builder = OkHttpClient.Builder()
            .connectTimeout(180, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .addInterceptor(MyOkHttpInterceptor())



        /**
         * JvmStatic lets Java callers write ApiClient.Creator.newApiClient() directly. Each call
         * builds a fresh OkHttpClient from the shared builder and a fresh Retrofit, so repeated
         * calls return distinct instances with identical configuration.
         */
        @JvmStatic
        fun newApiClient(): ApiClient {
            // Gson reads and writes Date fields with this pattern. The quoted Z is matched as a
            // literal character, not as a zone offset.
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create()
            // The Gson converter serialises every @Body and parses every response. The RxJava 2
            // adapter is what allows Observable return types, while Call and suspend methods need
            // no adapter. Because each method declares an absolute URL, this base URL is replaced
            // entirely on every request.
            val retrofit = Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://primary.example/liquidapp/")
                .build()
            // create returns a dynamic proxy. Retrofit checks each method's annotations the first
            // time that method is invoked, so a malformed declaration shows up as an exception at
            // call time, not here.
            return retrofit.create(ApiClient::class.java)
        }//newApiClient() end...
    }//object Creator end...


    /**
     * The only GET endpoint. The three values go into the query string, and Retrofit leaves out
     * any parameter passed as null, so a null version_code sends just version_name and app_os.
     */
    @GET("https://settings.example/api/verify-config")
    fun callConfigApi(@Query("version_name") version_name: String?, @Query("app_os") app_os: String?, @Query("version_code") version_code: String?): Call<ConfigApiOutputModel>

    /**
     * The static headers apply to every login call, while isEncrypt is set per call from its
     * argument. The response is parsed into the same ResponseModel type that getTpvBankList
     * returns.
     */
    @Headers("Accept:application/json", "Content-Type:application/json")
    @POST("https://portal.example/FingoRevamp/api/Login/Login")
    fun loginApi(
        @Header("isEncrypt") isEncrypt: String,
        @Body requestModel: RequestModel
    ): Call<ResponseModel>

    /**
     * Returns a cold Observable. The POST is sent on subscription and sent again on each new
     * subscription. It runs on the subscribing thread unless the caller applies subscribeOn.
     */
    @POST("https://portal.example/FingoRevamp/api/v1/Transaction/GetTPVBankList")
    fun getTpvBankList(@Body tpvBankListInputModel: TpvBankListInputModel): Observable<ResponseModel>

    /**
     * Each entry of publicHeaders becomes a request header, and Gson serialises the model as the
     * JSON body.
     */
    @POST("https://primary.example/liquidapp/LBrokerService.svc/GetLastTransactionBroker")
    fun getLastTransactionBrokerDetail(
        @HeaderMap publicHeaders: Map<String, String>?,
        @Body model: LastTransactionInputModel
    ): Observable<LastTransactionOutputModel>

    /**
     * Same shape as getLastTransactionBrokerDetail: caller-supplied headers plus a JSON body,
     * returned as an Observable that fires on subscription.
     */
    @POST("https://primary.example/liquidapp/LCommonService.svc/GetMultipleBankMandate")
    fun getMultipleBankMandate(
        @HeaderMap publicHeaders: Map<String, String>?,
        @Body request: GetMultipleBankMandateRequest
    ): Observable<GetMultipleBankMandateResponse>



    /**
     * OTP generation and validation both return Call, so the caller picks execute for a blocking
     * request or enqueue for a callback on Retrofit's callback executor.
     */
    @POST("https://primary.example/liquidapp/LCommonService.svc/GenerateOTP")
    fun sendGenerateOtp(@Body model: GenerateOtpInputModel): Call<GenerateOtpOutputModel>

    @POST("https://primary.example/liquidapp/LCommonService.svc/ValidateOTP")
    fun validateOtp(@Body model: ValidateOtpInputModel): Call<ValidateOtpOutputModel>

    /**
     * The lookup methods from here on return Call. A non-2xx status does not throw: the response
     * arrives with a null body, so callers check isSuccessful before reading body().
     */
    @POST("https://primary.example/liquidapp/LCommonService.svc/GetOTMBanks")
    fun getOTMBankList(@Body request: OTMBankListRequestModel): Call<OTMBankListResponseModel>

    @POST("https://primary.example/liquidapp/LCommonService.svc/Foliodetails")
    fun getFolioDetails(@Body model: FolioDetailsInputModel): Call<FolioDetailsOutputModel>

    @POST("https://primary.example/liquidapp/LCommonService.svc/GetIfscPurchaseBankDetails")
    fun getIfscDetails(@Body model: IFSCInputModel): Call<IFSCcodeOutputModel>

    @POST("https://primary.example/liquidapp/LCommonService.svc/GetTransationForFolioNo")
    fun getTransaction(@Body model: TransactionInputModel): Call<TransactionOutputModel>

    /**
     * Each bank lookup posts its own typed input model and parses a matching output model.
     */
    @POST("https://primary.example/liquidapp/LCommonService.svc/GetFPurchaseBranch")
    fun getBankBranchList(@Body bankBranchInputModel: BankBranchInputModel):Call<BankBranchOutputModel>

    @POST("https://primary.example/liquidapp/LCommonService.svc/GetFPurchaseBanks")
    fun getBankNameList(@Body bankNameInputModel: BankNameInputModel):Call<BankNameOutputModel>

    @POST("https://primary.example/liquidapp/LCommonService.svc/GetFPurchaseBranchCity")
    fun getBankCityList(@Body bankCityNameInputModel: BankCityNameInputModel):Call<BankNameCityOutputModel>

    /**
     * Both branch queries return BranchDetailsOutputModel, so one result type serves searches by
     * location and by state and city.
     */
    @POST("https://primary.example/liquidapp/LCommonService.svc/GetBranchDetailsBasedonLocation")
    fun getBranchDetailsByLocation(@Body branchDetailsByLocationInput: BranchDetailsByLocationInput): Call<BranchDetailsOutputModel>

    @POST("https://primary.example/liquidapp/LCommonService.svc/GetBranchDetail")
    fun getBranchDetailsByStateCity(@Body branchDetailsByStateCityInput: BranchDetailsByStateCityInput): Call<BranchDetailsOutputModel>

    @POST("https://primary.example/liquidapp/LCommonService.svc/GetStateCityList")
    fun getCityStateList(@Body model: StateCityListInputModel ): Call<CityStateOutput>

    @POST("https://primary.example/liquidapp/LCommonService.svc/GetKycStatusByFolio")
    fun checkKycStatus(@Body model: GetKycStatusByFolioInputModel): Call<GetKycStatusByFolioOutputModel>


    /**
     * With the RxJava 2 adapter, a network failure or a non-2xx status reaches the subscriber's
     * onError as an exception rather than through onNext.
     */
    @POST("https://primary.example/liquidapp/LPurchaseService.svc/SavePurchaseSIPDetails")
    fun savePurchaseSipDetails(
        @Body savePurchaseSipDetailsInputModel: SavePurchaseSipDetailsInputModel
    ): Observable<SavePurchaseSipDetailsOutputModel>


    @POST("https://gateway.example/SavePaymentBank/SavePaymentBank.svc/SavePaymentBank")
    fun savePaymentBank(@Body requestModel: SavePaymentBankInputModel):Observable<SavePaymentBankOutputModel>

    /**
     * Like savePaymentBank, this returns an Observable, so the status is posted only when
     * subscribed, and again on every extra subscription.
     */
    @POST("https://gateway.example/SavePaymentStatus/SavePaymentStatus.svc/SavePaymentStatus")
    fun savePaymentStatus(@Body requestModel: SavePaymentStatusInputModel): Observable<SavePaymentStatusOutputModel>

    /**
     * Posts the SWP input and emits one SwpOutputModel per subscription.
     */
    @POST("https://primary.example/LSTPSWPService.svc/PostInvSWPTransaction")
    fun registerSwpTransaction(@Body requestModel: SwpInputModel): Observable<SwpOutputModel>

    @POST("https://primary.example/liquidapp/LCommonService.svc/EKYCAppointmentBooking")
    fun getSchedule(@Body model: ScheduleInput): Call<ScheduleOutput>

    /**
     * Sends the account-statement-by-folio input and parses GetAccountStatementByFolioOutputModel.
     * getNomineeDetailsCams posts to the customer-details-by-folio service instead.
     */
    @POST("https://primary.example/LCommonService.svc/GetAccountStatementByFolio")
    fun getNomineeDetails(@Body model: GetAccountStatementByFolioInputModel): Call<GetAccountStatementByFolioOutputModel>

    @POST("https://primary.example/LCommonService.svc/GetCustomerDetailsByFolio")
    fun getNomineeDetailsCams(@Body model: GetCustomerDetailsByFolioInputModel): Call<GetCustomerDetailsByFolioOutputMode>

    @POST("https://primary.example/liquidapp/LCommonService.svc/PostQuery")
    fun callPostQuery(@Body postQueryInput: PostQueryInputModel): Call<PostQueryOutputModel>

    /**
     * Posts the PanAadharInputModel to the folio-status service and parses the reply as
     * PanAadharOutputModel.
     */
    @POST("https://primary.example/LCommonService.svc/GetFolioStatus")
    fun getPanAadhar(@Body model: PanAadharInputModel): Call<PanAadharOutputModel>

    @POST("https://primary.example/liquidapp/LCommonService.svc/GetExitLoadAmount")
    fun callExitLoad(@Body exitLoadInput: ExitLoadInput): Call<ExitLoadOutput>

    /**
     * Parses CallbackOutputModel, while callSaveOtmRegistrationDetailsApi parses the separate
     * CallbackOutput type.
     */
    @POST("https://primary.example/liquidapp/LCommonService.svc/SentCallBack")
    fun requestCallback(@Body model: CallbackInput): Call<CallbackOutputModel>

    @POST("https://primary.example/liquidapp/LRedeemService.svc/IRWithdrawalAmount")
    fun callIrWithdrawal(@Body irWithdrawalAmountInputModel: IRWithdrawalAmountIntputModel): Call<IRWithdrawalAmountOutputModel>

    /**
     * Withdrawal submission. getIRDetail and callIrWithdrawal post to the same redeem service,
     * each with its own input and output model.
     */
    @POST("https://primary.example/liquidapp/LRedeemService.svc/WithdrawalAmount")
    fun callWithdraw(@Body request: WithdrawalRequest): Call<WithdrawalResponse>

    //panCard

    @POST("https://primary.example/liquidapp/LRegistrationService.svc/ValidatePAN")
    fun validatePan(@Body model: ValidatePanCardInputModel): Call<ValidatePANOutputModel>


    @POST("https://primary.example/liquidapp/LRedeemService.svc/GetIRDetailsForFolio")
    fun getIRDetail(@Body getIRDetailWithdrawalInputModel: GetIRDetailWithdrawalInputModel): Call<GetIRDetailWithdrawalOutputModel>


    /**
     * Folio creation and ARN validation are plain Calls with no per-call headers.
     */
    @POST("https://primary.example/liquidapp/LRegistrationService.svc/NewFolioCreation")
    fun callCreateFolio(@Body request: CreateFolioRequest): Call<CreateFolioResponse>

    @POST("https://primary.example/liquidapp/LCommonService.svc/ValidateARNNO")
    fun callValidateArn(@Body request: ValidateArnRequest): Call<ValidateArnResponse>

    @POST("https://primary.example/liquidapp/LCommonService.svc/SaveOTMRegistrationDetails")
    fun callSaveOtmRegistrationDetailsApi(@Body otmRegistrationInputModel: OtmRegistrationInputModel):Call<CallbackOutput>


    /**
     * The Call-based form of the scheme summary request. It sends no caller headers, unlike
     * getFolioSchemeSummaryAsync, which posts to the same URL.
     */
    @POST("https://gateway.example/GetFolioSchemeSummary/Service1.svc/GetFolioSchemeSummary")
    fun getFolioSchemeSummary(
        @Body requestModel: GetFolioSchemeSummaryInputModel
    ): Call<GetFolioSchemeSummaryOutputModel>

    /**
     * Suspends the calling coroutine until the response arrives, without blocking its thread.
     * Because it returns Response, HTTP errors do not throw: the caller checks isSuccessful and
     * may get a null body, while network failures still throw. Here the header map parameter is
     * non-null.
     */
    @POST("https://gateway.example/GetFolioSchemeSummary/Service1.svc/GetFolioSchemeSummary")
    suspend fun getFolioSchemeSummaryAsync(
        @HeaderMap publicHeaders: Map<String, String>,
        @Body requestModel: GetFolioSchemeSummaryInputModel
    ): Response<GetFolioSchemeSummaryOutputModel>

    /**
     * Same suspend-and-Response contract as getFolioSchemeSummaryAsync, so callers handle both a
     * thrown exception and an unsuccessful Response.
     */
    @POST("https://gateway.example/NFOServices/GetPreBookSchemeDetails/GetPreBookSchemeDetails.svc/GetPreBookSchemeDetails")
    suspend fun getPrebookSchemeDetails(
        @HeaderMap publicHeaders: Map<String, String>,
        @Body requestModel: PrebookSchemeDetailsInputModel
    ): Response<PrebookSchemeDetailsOutputModel>

    /**
     * Unlike the prebook detail lookup, saving a switch returns an Observable. It is sent only on
     * subscription, and each further subscription submits the save again.
     */
    @POST("https://gateway.example/NFOServices/SavePreBookSwitchRequest/SavePreBookSwitchRequest.svc/SavePreBookSwitchRequest")
    fun savePrebookSwitch(
        @Body requestModel: SavePrebookSwitchInputModel
    ): Observable<SavePrebookSwitchOutputModel>

}//ApiClient interface end...
