/*
 * Holds one scheme entry of a holdings summary as Gson reads it from JSON. Each private m-prefixed
 * field is bound to the exact, case-sensitive key in its @SerializedName, and the paired getters
 * and setters only return or replace the stored reference. There is no explicit constructor, so
 * Gson uses the implicit no-argument one, and any key missing from the JSON leaves its field null.
 * Amounts, NAVs and dates are kept as Strings or Objects rather than numeric types, so any
 * arithmetic or date handling happens in callers after parsing.
 */
package com.torrora.activecash.data.model.nomineeCheck;

import com.google.gson.annotations.SerializedName;

public class SchemesSummary {

    /**
     * Typed Object, this field takes whatever JSON shape arrives. By Gson's default handling a
     * JSON string becomes a String, a number becomes a Double (so 1500 becomes 1500.0), an object
     * becomes a map, an array becomes a list, and null stays null.
     */
    @SerializedName("ActInvest_Amt")
    private Object mActInvestAmt;
    /**
     * A Boolean wrapper rather than boolean, so a missing or null key stays null instead of false,
     * and a caller that unboxes it directly would throw on that null.
     */
    @SerializedName("changeDividendFlag")
    private Boolean mChangeDividendFlag;
    /**
     * String fields also accept JSON numbers and booleans, because Gson's String reader returns
     * their text form, so 1234.5 is stored as "1234.5".
     */
    @SerializedName("CostValue")
    private String mCostValue;
    @SerializedName("Curr_Value")
    private String mCurrValue;
    @SerializedName("Current_Nav")
    private String mCurrentNav;
    @SerializedName("Div_Earn")
    private String mDivEarn;
    @SerializedName("DivSweep_From")
    private Boolean mDivSweepFrom;
    @SerializedName("Folio_no")
    private String mFolioNo;
    @SerializedName("FundOption")
    private String mFundOption;
    @SerializedName("Gain")
    private String mGain;
    @SerializedName("Invest_amt")
    private Object mInvestAmt;
    @SerializedName("IsClosedEnded")
    private String mIsClosedEnded;
    @SerializedName("IsInstantRedeem")
    private String mIsInstantRedeem;
    @SerializedName("LastNav")
    private Object mLastNav;
    @SerializedName("MaturityDate")
    private String mMaturityDate;
    /**
     * Read as a Long, so a JSON integer or numeric string such as 12 or "12" parses, while a
     * fractional value such as 0.5 makes Gson's parse of the whole object fail.
     */
    @SerializedName("NAVDiffrence")
    private Long mNAVDiffrence;
    @SerializedName("Name")
    private Object mName;
    @SerializedName("NavasonDate")
    private String mNavasonDate;
    @SerializedName("RiskProfile")
    private String mRiskProfile;
    @SerializedName("Scheme_Code")
    private String mSchemeCode;
    @SerializedName("Scheme_Name")
    private String mSchemeName;
    @SerializedName("Unit_Balance")
    private String mUnitBalance;
    @SerializedName("XIRR")
    private String mXIRR;

    /**
     * Setters assign the given reference directly, with no null check or conversion, so later
     * reads return exactly what the caller passed.
     */
    public Object getActInvestAmt() {
        return mActInvestAmt;
    }

    public void setActInvestAmt(Object ActInvestAmt) {
        mActInvestAmt = ActInvestAmt;
    }

    public Boolean getChangeDividendFlag() {
        return mChangeDividendFlag;
    }

    public void setChangeDividendFlag(Boolean changeDividendFlag) {
        mChangeDividendFlag = changeDividendFlag;
    }

    public String getCostValue() {
        return mCostValue;
    }

    public void setCostValue(String costValue) {
        mCostValue = costValue;
    }

    public String getCurrValue() {
        return mCurrValue;
    }

    public void setCurrValue(String currValue) {
        mCurrValue = currValue;
    }

    public String getCurrentNav() {
        return mCurrentNav;
    }

    public void setCurrentNav(String currentNav) {
        mCurrentNav = currentNav;
    }

    public String getDivEarn() {
        return mDivEarn;
    }

    public void setDivEarn(String divEarn) {
        mDivEarn = divEarn;
    }

    public Boolean getDivSweepFrom() {
        return mDivSweepFrom;
    }

    public void setDivSweepFrom(Boolean divSweepFrom) {
        mDivSweepFrom = divSweepFrom;
    }

    public String getFolioNo() {
        return mFolioNo;
    }

    public void setFolioNo(String folioNo) {
        mFolioNo = folioNo;
    }

    public String getFundOption() {
        return mFundOption;
    }

    public void setFundOption(String fundOption) {
        mFundOption = fundOption;
    }

    public String getGain() {
        return mGain;
    }

    public void setGain(String gain) {
        mGain = gain;
    }

    public Object getInvestAmt() {
        return mInvestAmt;
    }

    public void setInvestAmt(Object investAmt) {
        mInvestAmt = investAmt;
    }

    public String getIsClosedEnded() {
        return mIsClosedEnded;
    }

    public void setIsClosedEnded(String isClosedEnded) {
        mIsClosedEnded = isClosedEnded;
    }

    public String getIsInstantRedeem() {
        return mIsInstantRedeem;
    }

    public void setIsInstantRedeem(String isInstantRedeem) {
        mIsInstantRedeem = isInstantRedeem;
    }

    public Object getLastNav() {
        return mLastNav;
    }

    public void setLastNav(Object lastNav) {
        mLastNav = lastNav;
    }

    public String getMaturityDate() {
        return mMaturityDate;
    }

    public void setMaturityDate(String maturityDate) {
        mMaturityDate = maturityDate;
    }

    public Long getNAVDiffrence() {
        return mNAVDiffrence;
    }

    public void setNAVDiffrence(Long NAVDiffrence) {
        mNAVDiffrence = NAVDiffrence;
    }

    public Object getName() {
        return mName;
    }

    public void setName(Object name) {
        mName = name;
    }

    public String getNavasonDate() {
        return mNavasonDate;
    }

    public void setNavasonDate(String navasonDate) {
        mNavasonDate = navasonDate;
    }

    public String getRiskProfile() {
        return mRiskProfile;
    }

    public void setRiskProfile(String riskProfile) {
        mRiskProfile = riskProfile;
    }

    public String getSchemeCode() {
        return mSchemeCode;
    }

    public void setSchemeCode(String schemeCode) {
        mSchemeCode = schemeCode;
    }

    public String getSchemeName() {
        return mSchemeName;
    }

    public void setSchemeName(String schemeName) {
        mSchemeName = schemeName;
    }

    public String getUnitBalance() {
        return mUnitBalance;
    }

    public void setUnitBalance(String unitBalance) {
        mUnitBalance = unitBalance;
    }

    public String getXIRR() {
        return mXIRR;
    }

    public void setXIRR(String XIRR) {
        mXIRR = XIRR;
    }

}
