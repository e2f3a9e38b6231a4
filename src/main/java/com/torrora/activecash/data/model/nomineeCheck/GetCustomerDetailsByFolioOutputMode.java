/*
 * Receives a response carrying ReturnCode and ReturnMsg status strings alongside a nested
 * CustomerDetails, a FolioSummary and a list of SchemesSummary objects, all filled by Gson from
 * their keys. Nested objects and the list are null when the response omits them, so callers must
 * check before descending into them.
 */
package com.torrora.activecash.data.model.nomineeCheck;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class GetCustomerDetailsByFolioOutputMode {

    @SerializedName("ActiveFolioNo")
    private String mActiveFolioNo;
    /**
     * AllowTransFlag and SchemeCount are Long, so they need integral JSON numbers; a fractional
     * value makes the whole parse fail.
     */
    @SerializedName("AllowTransFlag")
    private Long mAllowTransFlag;
    @SerializedName("CustomerDetails")
    private CustomerDetails mCustomerDetails;
    @SerializedName("FolioNo")
    private String mFolioNo;
    @SerializedName("FolioSummary")
    private FolioSummary mFolioSummary;
    @SerializedName("KYCStatus")
    private String mKYCStatus;
    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("ReturnMsg")
    private String mReturnMsg;
    /**
     * SchemeCount is stored as sent; nothing here keeps it equal to the size of the SchemesSummary
     * list.
     */
    @SerializedName("SchemeCount")
    private Long mSchemeCount;
    @SerializedName("SchemesSummary")
    private List<SchemesSummary> mSchemesSummary;
    /**
     * UDP is Object, so its runtime type follows the JSON value: a string stays a String and a
     * number becomes a Double.
     */
    @SerializedName("UDP")
    private Object mUDP;

    public String getActiveFolioNo() {
        return mActiveFolioNo;
    }

    public Long getAllowTransFlag() {
        return mAllowTransFlag;
    }

    public CustomerDetails getCustomerDetails() {
        return mCustomerDetails;
    }

    public String getFolioNo() {
        return mFolioNo;
    }

    public FolioSummary getFolioSummary() {
        return mFolioSummary;
    }

    public String getKYCStatus() {
        return mKYCStatus;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public Long getSchemeCount() {
        return mSchemeCount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<SchemesSummary> getSchemesSummary() {
        return mSchemesSummary;
    }

    public Object getUDP() {
        return mUDP;
    }

    public void setActiveFolioNo(String ActiveFolioNo) {
        mActiveFolioNo = ActiveFolioNo;
    }

    public void setAllowTransFlag(Long AllowTransFlag) {
        mAllowTransFlag = AllowTransFlag;
    }

    public void setCustomerDetails(CustomerDetails CustomerDetails) {
        mCustomerDetails = CustomerDetails;
    }

    public void setFolioNo(String FolioNo) {
        mFolioNo = FolioNo;
    }

    public void setFolioSummary(FolioSummary FolioSummary) {
        mFolioSummary = FolioSummary;
    }

    public void setKYCStatus(String KYCStatus) {
        mKYCStatus = KYCStatus;
    }

    public void setReturnCode(String ReturnCode) {
        mReturnCode = ReturnCode;
    }

    public void setReturnMsg(String ReturnMsg) {
        mReturnMsg = ReturnMsg;
    }

    public void setSchemeCount(Long SchemeCount) {
        mSchemeCount = SchemeCount;
    }

    public void setSchemesSummary(List<SchemesSummary> SchemesSummary) {
        mSchemesSummary = SchemesSummary;
    }

    public void setUDP(Object UDP) {
        mUDP = UDP;
    }

}
