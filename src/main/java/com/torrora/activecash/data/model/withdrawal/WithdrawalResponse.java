/*
 * Holds the reply to a standard withdrawal as Gson fills it from JSON, with each key mapped to a
 * String field. A caller reads ReturnCode and ReturnMsg for the outcome, then reads the
 * transaction numbers, dates, CAMS response time and UDP as raw text. Unlike
 * IRWithdrawalAmountOutputModel, it has no CAMS_ return pair and no IMPS fields. Any key missing
 * from the JSON leaves its field null.
 */
package com.torrora.activecash.data.model.withdrawal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawalResponse  {

    @SerializedName("ReturnMsg")

    @Expose
    private String returnMsg;

    /**
     * UDP is read back from its own key and is not compared against the request's UDP anywhere in
     * this class.
     */
    @SerializedName("UDP")
    @Expose
    private String uDP;

    public String getUDP() {
        return uDP;
    }

    public void setUDP(String uDP) {
        this.uDP = uDP;
    }


    /**
     * ReturnCode stays a String, so checks against it must compare text, for example "0" rather
     * than 0.
     */
    @SerializedName("ReturnCode")

    @Expose
    private String returnCode;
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

    public String getCAMSTransactionNo() {
        return CAMSTransactionNo;
    }


    public void setCAMSTransactionNo(String CAMSTransactionNo) {
        this.CAMSTransactionNo = CAMSTransactionNo;
    }

    public String getTradeDate() {
        return TradeDate;
    }

    /**
     * The date setters store the text unchanged, with no date parsing or format check.
     */
    public void setTradeDate(String tradeDate) {
        TradeDate = tradeDate;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getCamsResponseTime() {
        return CamsResponseTime;
    }

    public void setCamsResponseTime(String camsResponseTime) {
        CamsResponseTime = camsResponseTime;
    }

    public String getTransactionReferenceNo() {
        return TransactionReferenceNo;
    }

    public void setTransactionReferenceNo(String transactionReferenceNo) {
        TransactionReferenceNo = transactionReferenceNo;
    }
}
