/*
 * Maps one customer record from a JSON response onto fields through Gson, which matches each
 * @SerializedName key exactly and case-sensitively. The Java names can therefore change freely,
 * but the key strings cannot. Nearly every value, dates and flags included, stays a raw String,
 * leaving parsing and interpretation to callers. Names, PAN numbers and KYC numbers come in
 * parallel sets: an unsuffixed set, sets suffixed 1 and 2, and a set whose keys contain Guard or
 * guad. Fields absent from the JSON stay null, and the getters hand them back unchanged.
 */
package com.torrora.activecash.data.model.nomineeCheck;

import com.google.gson.annotations.SerializedName;

/**
 * Silences IDE warnings for members that look unused, since Gson fills the fields by reflection
 * and they may have no direct writers in code.
 */
@SuppressWarnings("unused")
public class CustomerDetails {

    /**
     * Address1 through Address5 arrive as five separate keys; nothing here joins them, and any of
     * them may be null when the response omits it.
     */
    @SerializedName("Address1")
    private String mAddress1;
    @SerializedName("Address2")
    private String mAddress2;
    @SerializedName("Address3")
    private String mAddress3;
    @SerializedName("Address4")
    private String mAddress4;
    @SerializedName("Address5")
    private String mAddress5;
    @SerializedName("BankAccount")
    private String mBankAccount;
    /**
     * The key Channel_Flag uses an underscore, unlike the field name; the same pattern holds for
     * Insurance_folio, Joint_Name1, Joint_Name2 and Mobile_No.
     */
    @SerializedName("Channel_Flag")
    private String mChannelFlag;
    @SerializedName("Email")
    private String mEmail;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: a string becomes
     * String, a number becomes Double, an object becomes a map, and null stays null. Callers must
     * check the type before casting.
     */
    @SerializedName("Gender")
    private Object mGender;
    @SerializedName("Guardian")
    private String mGuardian;
    /**
     * The key is spelled GuardvalidKYC with a lowercase v; because matching is case-sensitive, a
     * response sending GuardValidKYC would leave this field null.
     */
    @SerializedName("GuardvalidKYC")
    private String mGuardvalidKYC;
    @SerializedName("HolderName")
    private String mHolderName;
    @SerializedName("Holding")
    private String mHolding;
    @SerializedName("Insurance_folio")
    private String mInsuranceFolio;
    /**
     * The InvDob value is kept as the raw string from the response with no format enforced, so any
     * date parsing happens in callers.
     */
    @SerializedName("InvDob")
    private String mInvDob;
    @SerializedName("IsNomineeOpted")
    private String mIsNomineeOpted;
    /**
     * The Joint1 and Joint2 fields mirror ValidKYC and ValidPan for the suffixed name slots. They
     * are independent strings, so a value in one slot implies nothing about the other.
     */
    @SerializedName("Joint1ValidKYC")
    private String mJoint1ValidKYC;
    @SerializedName("Joint1ValidPan")
    private String mJoint1ValidPan;
    @SerializedName("Joint2ValidKYC")
    private String mJoint2ValidKYC;
    @SerializedName("Joint2ValidPan")
    private String mJoint2ValidPan;
    @SerializedName("Joint_Name1")
    private String mJointName1;
    @SerializedName("Joint_Name2")
    private String mJointName2;
    @SerializedName("KYCNo")
    private String mKYCNo;
    @SerializedName("KYCNo1")
    private String mKYCNo1;
    @SerializedName("KYCNo2")
    private String mKYCNo2;
    /**
     * Like Gender, this is Object, so a numeric KYCNoguad arrives as a Double: 12345 is read as
     * 12345.0, and its text form differs from what was sent. Convert deliberately if the digits
     * are needed.
     */
    @SerializedName("KYCNoguad")
    private Object mKYCNoguad;
    @SerializedName("KYCTypeFlag")
    private String mKYCTypeFlag;
    /**
     * LastAttemptTime is also a plain string with no time zone or format applied, so comparing
     * attempts needs explicit parsing.
     */
    @SerializedName("LastAttemptTime")
    private String mLastAttemptTime;
    @SerializedName("Mobile_No")
    private String mMobileNo;
    @SerializedName("Nominee")
    private String mNominee;
    @SerializedName("PanGuard")
    private String mPanGuard;
    @SerializedName("PanNo")
    private String mPanNo;
    @SerializedName("PanNo1")
    private String mPanNo1;
    @SerializedName("PanNo2")
    private String mPanNo2;
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("TaxStatusCode")
    private String mTaxStatusCode;
    @SerializedName("ValidKYC")
    private String mValidKYC;
    @SerializedName("ValidPan")
    private String mValidPan;
    @SerializedName("ValidPanGuard")
    private String mValidPanGuard;

    public String getAddress1() {
        return mAddress1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public String getAddress3() {
        return mAddress3;
    }

    public String getAddress4() {
        return mAddress4;
    }

    public String getAddress5() {
        return mAddress5;
    }

    public String getBankAccount() {
        return mBankAccount;
    }

    public String getChannelFlag() {
        return mChannelFlag;
    }

    public String getEmail() {
        return mEmail;
    }

    /**
     * Returns whatever type Gson produced for Gender: String, Double, a map or null. Casting to
     * String without a check can throw ClassCastException.
     */
    public Object getGender() {
        return mGender;
    }

    public String getGuardian() {
        return mGuardian;
    }

    public String getGuardvalidKYC() {
        return mGuardvalidKYC;
    }

    public String getHolderName() {
        return mHolderName;
    }

    public String getHolding() {
        return mHolding;
    }

    public String getInsuranceFolio() {
        return mInsuranceFolio;
    }

    public String getInvDob() {
        return mInvDob;
    }

    public String getIsNomineeOpted() {
        return mIsNomineeOpted;
    }

    public String getJoint1ValidKYC() {
        return mJoint1ValidKYC;
    }

    public String getJoint1ValidPan() {
        return mJoint1ValidPan;
    }

    public String getJoint2ValidKYC() {
        return mJoint2ValidKYC;
    }

    public String getJoint2ValidPan() {
        return mJoint2ValidPan;
    }

    public String getJointName1() {
        return mJointName1;
    }

    public String getJointName2() {
        return mJointName2;
    }

    public String getKYCNo() {
        return mKYCNo;
    }

    public String getKYCNo1() {
        return mKYCNo1;
    }

    public String getKYCNo2() {
        return mKYCNo2;
    }

    public Object getKYCNoguad() {
        return mKYCNoguad;
    }

    public String getKYCTypeFlag() {
        return mKYCTypeFlag;
    }

    public String getLastAttemptTime() {
        return mLastAttemptTime;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public String getNominee() {
        return mNominee;
    }

    public String getPanGuard() {
        return mPanGuard;
    }

    public String getPanNo() {
        return mPanNo;
    }

    public String getPanNo1() {
        return mPanNo1;
    }

    public String getPanNo2() {
        return mPanNo2;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getTaxStatusCode() {
        return mTaxStatusCode;
    }

    public String getValidKYC() {
        return mValidKYC;
    }

    public String getValidPan() {
        return mValidPan;
    }

    public String getValidPanGuard() {
        return mValidPanGuard;
    }

    /**
     * Setters store the reference as given with no trimming or validation, so a later Gson
     * serialization writes exactly these values under the same keys.
     */
    public void setAddress1(String Address1) {
        mAddress1 = Address1;
    }

    public void setAddress2(String Address2) {
        mAddress2 = Address2;
    }

    public void setAddress3(String Address3) {
        mAddress3 = Address3;
    }

    public void setAddress4(String Address4) {
        mAddress4 = Address4;
    }

    public void setAddress5(String Address5) {
        mAddress5 = Address5;
    }

    public void setBankAccount(String BankAccount) {
        mBankAccount = BankAccount;
    }

    public void setChannelFlag(String ChannelFlag) {
        mChannelFlag = ChannelFlag;
    }

    public void setEmail(String Email) {
        mEmail = Email;
    }

    /**
     * Accepts any Object; whatever is stored here is serialized by Gson according to its own
     * runtime type.
     */
    public void setGender(Object Gender) {
        mGender = Gender;
    }

    public void setGuardian(String Guardian) {
        mGuardian = Guardian;
    }

    public void setGuardvalidKYC(String GuardvalidKYC) {
        mGuardvalidKYC = GuardvalidKYC;
    }

    public void setHolderName(String HolderName) {
        mHolderName = HolderName;
    }

    public void setHolding(String Holding) {
        mHolding = Holding;
    }

    public void setInsuranceFolio(String InsuranceFolio) {
        mInsuranceFolio = InsuranceFolio;
    }

    public void setInvDob(String InvDob) {
        mInvDob = InvDob;
    }

    public void setIsNomineeOpted(String IsNomineeOpted) {
        mIsNomineeOpted = IsNomineeOpted;
    }

    public void setJoint1ValidKYC(String Joint1ValidKYC) {
        mJoint1ValidKYC = Joint1ValidKYC;
    }

    public void setJoint1ValidPan(String Joint1ValidPan) {
        mJoint1ValidPan = Joint1ValidPan;
    }

    public void setJoint2ValidKYC(String Joint2ValidKYC) {
        mJoint2ValidKYC = Joint2ValidKYC;
    }

    public void setJoint2ValidPan(String Joint2ValidPan) {
        mJoint2ValidPan = Joint2ValidPan;
    }

    public void setJointName1(String JointName1) {
        mJointName1 = JointName1;
    }

    public void setJointName2(String JointName2) {
        mJointName2 = JointName2;
    }

    public void setKYCNo(String KYCNo) {
        mKYCNo = KYCNo;
    }

    public void setKYCNo1(String KYCNo1) {
        mKYCNo1 = KYCNo1;
    }

    public void setKYCNo2(String KYCNo2) {
        mKYCNo2 = KYCNo2;
    }

    public void setKYCNoguad(Object KYCNoguad) {
        mKYCNoguad = KYCNoguad;
    }

    public void setKYCTypeFlag(String KYCTypeFlag) {
        mKYCTypeFlag = KYCTypeFlag;
    }

    public void setLastAttemptTime(String LastAttemptTime) {
        mLastAttemptTime = LastAttemptTime;
    }

    public void setMobileNo(String MobileNo) {
        mMobileNo = MobileNo;
    }

    public void setNominee(String Nominee) {
        mNominee = Nominee;
    }

    public void setPanGuard(String PanGuard) {
        mPanGuard = PanGuard;
    }

    public void setPanNo(String PanNo) {
        mPanNo = PanNo;
    }

    public void setPanNo1(String PanNo1) {
        mPanNo1 = PanNo1;
    }

    public void setPanNo2(String PanNo2) {
        mPanNo2 = PanNo2;
    }

    public void setStatus(String Status) {
        mStatus = Status;
    }

    public void setTaxStatusCode(String TaxStatusCode) {
        mTaxStatusCode = TaxStatusCode;
    }

    public void setValidKYC(String ValidKYC) {
        mValidKYC = ValidKYC;
    }

    public void setValidPan(String ValidPan) {
        mValidPan = ValidPan;
    }

    public void setValidPanGuard(String ValidPanGuard) {
        mValidPanGuard = ValidPanGuard;
    }

}
