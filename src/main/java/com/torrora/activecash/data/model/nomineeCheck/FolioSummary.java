/*
 * Receives one folio's summary figures from JSON via Gson, using three kinds of field: Strings
 * that keep values as text, Objects whose runtime type follows the JSON, and a single Long.
 * Amounts held in String fields, such as Current_Value and Gain, need parsing before any
 * arithmetic.
 */
package com.torrora.activecash.data.model.nomineeCheck;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FolioSummary {

    @SerializedName("Actual_InvestValue")
    private String mActualInvestValue;
    /**
     * Cost_Value, SchemType, Total_InvestValue and Unit_Balance are Object, so a JSON number 1500
     * arrives as the Double 1500.0, while a quoted "1500" stays a String. Callers must handle
     * both.
     */
    @SerializedName("Cost_Value")
    private Object mCostValue;
    @SerializedName("Current_Value")
    private String mCurrentValue;
    @SerializedName("Folio_No")
    private String mFolioNo;
    @SerializedName("Gain")
    private String mGain;
    @SerializedName("SchemType")
    private Object mSchemType;
    @SerializedName("Total_DivEarn")
    private String mTotalDivEarn;
    @SerializedName("Total_InvestValue")
    private Object mTotalInvestValue;
    /**
     * TotalValue is a Long, so Gson reads an integral number such as 250000 directly. A fractional
     * value such as 2500.5 makes deserialization of the whole response fail.
     */
    @SerializedName("TotalValue")
    private Long mTotalValue;
    @SerializedName("Unit_Balance")
    private Object mUnitBalance;

    public String getActualInvestValue() {
        return mActualInvestValue;
    }

    public Object getCostValue() {
        return mCostValue;
    }

    public String getCurrentValue() {
        return mCurrentValue;
    }

    public String getFolioNo() {
        return mFolioNo;
    }

    public String getGain() {
        return mGain;
    }

    public Object getSchemType() {
        return mSchemType;
    }

    public String getTotalDivEarn() {
        return mTotalDivEarn;
    }

    public Object getTotalInvestValue() {
        return mTotalInvestValue;
    }

    public Long getTotalValue() {
        return mTotalValue;
    }

    public Object getUnitBalance() {
        return mUnitBalance;
    }

    public void setActualInvestValue(String ActualInvestValue) {
        mActualInvestValue = ActualInvestValue;
    }

    public void setCostValue(Object CostValue) {
        mCostValue = CostValue;
    }

    public void setCurrentValue(String CurrentValue) {
        mCurrentValue = CurrentValue;
    }

    public void setFolioNo(String FolioNo) {
        mFolioNo = FolioNo;
    }

    public void setGain(String Gain) {
        mGain = Gain;
    }

    public void setSchemType(Object SchemType) {
        mSchemType = SchemType;
    }

    public void setTotalDivEarn(String TotalDivEarn) {
        mTotalDivEarn = TotalDivEarn;
    }

    public void setTotalInvestValue(Object TotalInvestValue) {
        mTotalInvestValue = TotalInvestValue;
    }

    public void setTotalValue(Long TotalValue) {
        mTotalValue = TotalValue;
    }

    public void setUnitBalance(Object UnitBalance) {
        mUnitBalance = UnitBalance;
    }

}
