/*
 * Holds the reply to an instant-redemption withdrawal as Gson fills it from JSON, one String per
 * key. The reply carries two status pairs, ReturnCode/ReturnMsg and
 * CAMS_ReturnCode/CAMS_ReturnMsg, each read only from its own key. Transaction numbers, dates,
 * response time and IMPS status also arrive as raw text with no parsing. A field whose key is
 * absent in the JSON stays null.
 */
package com.torrora.activecash.data.model.withdrawal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IRWithdrawalAmountOutputModel {

    /**
     * The generic pair sits under ReturnCode and ReturnMsg. It is separate from the CAMS_ pair
     * declared further down, so one reply can carry different values in each.
     */
    @SerializedName("ReturnMsg")

    @Expose
    private String returnMsg;

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;

    /**
     * Getter names drop the underscore of the field names. For example, getCAMSReturnCode reads
     * CAMS_ReturnCode, so a search by field name will not find these accessors.
     */
    public String getCAMSReturnCode() {
        return CAMS_ReturnCode;
    }

    public String getCAMSReturnMsg() {
        return CAMS_ReturnMsg;
    }

    public String getCAMSTransactionNo() {
        return CAMSTransactionNo;
    }

    public String getCamsResponseTime() {
        return CamsResponseTime;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public String getIMPSReturnMsg() {
        return IMPSReturnMsg;
    }

    public String getIMPSStatus() {
        return IMPSStatus;
    }

    public String getTradeDate() {
        return TradeDate;
    }

    public String getTransactionReferenceNo() {
        return TransactionReferenceNo;
    }

    /**
     * These fields are declared after the getters that use them. Java allows this because member
     * order inside a class does not affect access.
     */
    @SerializedName("CAMS_ReturnCode")

    @Expose
    private String CAMS_ReturnCode;
    @SerializedName("CAMS_ReturnMsg")

    @Expose
    private String CAMS_ReturnMsg;
    @SerializedName("CAMSTransactionNo")  // Unique transaction  reference no.

    @Expose
    private String CAMSTransactionNo;

    @SerializedName("TradeDate")

    @Expose
    private String TradeDate;
    @SerializedName("EntryDate")

    @Expose
    private String EntryDate;
    @SerializedName("Cams_Response_Time")       // response time from CAMS

    @Expose
    private String CamsResponseTime;
    @SerializedName("TransactionReferenceNo")    // unique transaction  refernce no.

    @Expose
    private String TransactionReferenceNo;
    /**
     * IMPS status and message are kept apart from both return-code pairs, so a caller must check
     * them separately.
     */
    @SerializedName("IMPS_Status")     // IMPS Status

    @Expose
    private String IMPSStatus;
    @SerializedName("IMPS_ReturnMsg")     // IMPS return message

    @Expose
    private String IMPSReturnMsg;

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setCAMSReturnCode(String CAMS_ReturnCode) {
        this.CAMS_ReturnCode = CAMS_ReturnCode;
    }

    public void setCAMSReturnMsg(String CAMS_ReturnMsg) {
        this.CAMS_ReturnMsg = CAMS_ReturnMsg;
    }

    public void setCAMSTransactionNo(String CAMSTransactionNo) {
        this.CAMSTransactionNo = CAMSTransactionNo;
    }

    public void setTradeDate(String tradeDate) {
        TradeDate = tradeDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public void setCamsResponseTime(String camsResponseTime) {
        CamsResponseTime = camsResponseTime;
    }

    public void setTransactionReferenceNo(String transactionReferenceNo) {
        TransactionReferenceNo = transactionReferenceNo;
    }

    public void setIMPSStatus(String IMPSStatus) {
        this.IMPSStatus = IMPSStatus;
    }

    public void setIMPSReturnMsg(String IMPSReturnMsg) {
        this.IMPSReturnMsg = IMPSReturnMsg;
    }

}
