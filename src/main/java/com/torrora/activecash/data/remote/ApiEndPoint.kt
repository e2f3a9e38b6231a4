/*
 * Holds the absolute URL of each remote service call as a compile-time string constant, grouped by
 * host and service path. Callers read these values directly rather than joining a base URL with a
 * relative path, so each constant must carry its full scheme, host and path. Because they are
 * const val, Kotlin and Java callers inline the strings at compile time, so changing one requires
 * recompiling the code that uses it.
 */
package com.torrora.activecash.data.remote

/**
 * A singleton with no state beyond its constants, so nothing needs to be initialized before the
 * values are read.
 */
object ApiEndPoint {

    // ===== Auth =====
    const val LOGIN_URL = "https://mobile.fundapp.example/FingoRevamp/api/Login/Login"

    /**
     * These three sit on the live host without the liquidapp path segment that most of the
     * following constants include, so keep the segment out when editing them.
     */
    const val GET_PAN_AADHAR = "https://live.fundapp.example/LCommonService.svc/GetFolioStatus"
    const val GET_NOMINEE_DETAILS = "https://live.fundapp.example/LCommonService.svc/GetAccountStatementByFolio"
    const val GET_NOMINEE_DETAILS_CAMS = "https://live.fundapp.example/LCommonService.svc/GetCustomerDetailsByFolio"

    const val WITHDRAWAL_AMOUNT = "https://live.fundapp.example/liquidapp/LRedeemService.svc/WithdrawalAmount"
    const val VALIDATE_ARN_NO = "https://live.fundapp.example/liquidapp/LCommonService.svc/ValidateARNNO"
    const val GET_TRANSACTION_FOR_FOLIO_NO = "https://live.fundapp.example/liquidapp/LCommonService.svc/GetTransationForFolioNo"
    const val NEW_FOLIO_CREATION = "https://live.fundapp.example/liquidapp/LRegistrationService.svc/NewFolioCreation"
    const val POST_QUERY = "https://live.fundapp.example/liquidapp/LCommonService.svc/PostQuery"
    /**
     * Saving the payment bank goes to the esb host, not the live host its neighbours use.
     */
    const val SAVE_PAYMENT_BANK = "https://esb.fundapp.example/SavePaymentBank/SavePaymentBank.svc/SavePaymentBank"
    const val GET_STATE_CITY_LIST = "https://live.fundapp.example/liquidapp/LCommonService.svc/GetStateCityList"
    const val E_KYC_APPOINTING_BOOKING = "https://live.fundapp.example/liquidapp/LCommonService.svc/EKYCAppointmentBooking"
    const val GENERATE_OTP = "https://live.fundapp.example/liquidapp/LCommonService.svc/GenerateOTP"
    const val VALIDATE_OTP = "https://live.fundapp.example/liquidapp/LCommonService.svc/ValidateOTP"
    const val GET_BRANCH_DETAILS_BASED_ON_LOCATION = "https://live.fundapp.example/liquidapp/LCommonService.svc/GetBranchDetailsBasedonLocation"
    const val GET_BRANCH_DETAIL = "https://live.fundapp.example/liquidapp/LCommonService.svc/GetBranchDetail"
    /**
     * Like the first group, this path omits the liquidapp segment.
     */
    const val POST_INV_SWP_TRANSACTION = "https://live.fundapp.example/LSTPSWPService.svc/PostInvSWPTransaction"
    const val FOLIO_DETAILS = "https://live.fundapp.example/liquidapp/LCommonService.svc/Foliodetails"
    const val GET_IR_DETAILS_FOR_FOLIO = "https://live.fundapp.example/liquidapp/LRedeemService.svc/GetIRDetailsForFolio"
    const val IR_WITHDRAWAL_AMOUNT = "https://live.fundapp.example/liquidapp/LRedeemService.svc/IRWithdrawalAmount"
    const val GET_EXIT_LOAD_AMOUNT = "https://live.fundapp.example/liquidapp/LCommonService.svc/GetExitLoadAmount"

    const val GET_OTM_BANKS = "https://live.fundapp.example/liquidapp/LCommonService.svc/GetOTMBanks"
    const val VALIDATE_PAN = "https://live.fundapp.example/liquidapp/LRegistrationService.svc/ValidatePAN"
    const val SAVE_OTM_REGISTRATION_DETAILS = "https://live.fundapp.example/liquidapp/LCommonService.svc/SaveOTMRegistrationDetails"
    const val GET_MULTIPLE_BANK_MANDATE = "https://live.fundapp.example/liquidapp/LCommonService.svc/GetMultipleBankMandate"
    const val SAVE_PURCHASE_SIP_DETAILS = "https://live.fundapp.example/liquidapp/LPurchaseService.svc/SavePurchaseSIPDetails"
    const val GET_IFSC_PURCHASE_BANK_DETAILS = "https://live.fundapp.example/liquidapp/LCommonService.svc/GetIfscPurchaseBankDetails"
    const val GET_KYC_STATUS_BY_FOLIO = "https://live.fundapp.example/liquidapp/LCommonService.svc/GetKycStatusByFolio"
    const val GET_LAST_TRANSACTIONS_BROKER = "https://live.fundapp.example/liquidapp/LBrokerService.svc/GetLastTransactionBroker"
    const val GET_F_PURCHASE_BANKS = "https://live.fundapp.example/liquidapp/LCommonService.svc/GetFPurchaseBanks"
    const val GET_F_PURCHASE_BRANCH = "https://live.fundapp.example/liquidapp/LCommonService.svc/GetFPurchaseBranch"
    const val GET_F_PURCHASE_BRANCH_CITY = "https://live.fundapp.example/liquidapp/LCommonService.svc/GetFPurchaseBranchCity"

    /**
     * This is the only constant here with a versioned path segment, and it is on the same host as
     * login.
     */
    const val GET_TPV_BANK_LIST = "https://mobile.fundapp.example/FingoRevamp/api/v1/Transaction/GetTPVBankList"

    const val GET_FOLIO_SCHEME_SUMMARY = "https://esb.fundapp.example/GetFolioSchemeSummary/Service1.svc/GetFolioSchemeSummary"

    /**
     * These two nest a per-service folder under the esb host, so each path repeats the operation
     * name in the folder, the file and the method.
     */
    const val GET_PREBOOK_SCHEME_DETAILS = "https://esb.fundapp.example/NFOServices/GetPreBookSchemeDetails/GetPreBookSchemeDetails.svc/GetPreBookSchemeDetails"
    const val SAVE_PRE_BOOK_SWITCH_REQUEST = "https://esb.fundapp.example/NFOServices/SavePreBookSwitchRequest/SavePreBookSwitchRequest.svc/SavePreBookSwitchRequest"

    const val SENT_CALL_BACK = "https://live.fundapp.example/liquidapp/LCommonService.svc/SentCallBack"

    const val SAVE_PAYMENT_STATUS = "https://esb.fundapp.example/SavePaymentStatus/SavePaymentStatus.svc/SavePaymentStatus"

}
