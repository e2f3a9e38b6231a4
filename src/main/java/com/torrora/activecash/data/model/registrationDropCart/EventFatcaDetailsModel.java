/*
 * Holds the state of the FATCA details step: personal and tax values as strings, an int field
 * beside most of them, three boolean flags and a shared CreateFolioRequest. Each accessor reads or
 * writes one field. Nothing here derives a string from an int or checks that the two agree.
 */
package com.torrora.activecash.data.model.registrationDropCart;

import com.torrora.activecash.data.model.CreateFolioRequest;

public class EventFatcaDetailsModel {

    /**
     * All three flags are boxed Booleans that start at false, so they read false until set. A
     * caller can still store null, which throws NullPointerException if a caller later unboxes it.
     */
    private Boolean isComplete = false;
    private Boolean isTaxResidency = false;
    private Boolean tnC = false;

    private String name;
    private String taxIdreference;
    private String pob;
    private String cob;
    /**
     * dob is a plain String, and this class neither parses it nor checks its format.
     */
    private String dob;
    private String gender;
    private String maritalStatus;
    private String occupation;
    private String taxStatus;
    private String politicalStatus;
    private String taxResidentialCountry;
    private String addressType;
    private String emailId;
    private String mobile;
    private String incomeRange;


    /**
     * The getter and setter of emailBelongsToVal and mobileBelongsToVal use primitive int, so
     * unlike the Integer accessors below, null can never be passed to them.
     */
    private String emailBelongsTo;
    private int emailBelongsToVal;
    private String mobileBelongsTo;
    private int mobileBelongsToVal;

    /**
     * These nine ints default to 0, so a value that was never set reads as 0 and cannot be told
     * apart from a stored 0.
     */
    private int addressTypeVal;
    private int countryOfBirthVal;
    private int genderVal;
    private int incomeRangeVal;
    private int maritalStatusVal;
    private int occupationVal;
    private int politicalStatusVal;
    private int taxStatusVal;
    private int taxResidualCountryVal;

    /**
     * Kept by reference only. The bank and nominee models hold the same kind of field, so if they
     * share one CreateFolioRequest, a change through one is seen through all.
     */
    private CreateFolioRequest createFolioRequest;


    public String getAddressType() {
        return addressType;
    }

    /**
     * Autoboxes the int on return, so this never returns null even though the Integer return type
     * allows it. The same holds for every Integer getter here.
     */
    public Integer getAddressTypeVal() {
        return addressTypeVal;
    }

    public String getCob() {
        return cob;
    }

    /**
     * Exposes isComplete as getComplete/setComplete, the same names the bank and nominee models
     * use, whereas EventOTPModel uses isComplete on a primitive.
     */
    public Boolean getComplete() {
        return isComplete;
    }

    public Integer getCountryOfBirthVal() {
        return countryOfBirthVal;
    }

    public CreateFolioRequest getCreateFolioRequest() {
        return createFolioRequest;
    }

    public String getDob() {
        return dob;
    }

    public String getEmailBelongsTo() {
        return emailBelongsTo;
    }

    public int getEmailBelongsToVal() {
        return emailBelongsToVal;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getGender() {
        return gender;
    }

    public Integer getGenderVal() {
        return genderVal;
    }

    public String getIncomeRange() {
        return incomeRange;
    }

    public Integer getIncomeRangeVal() {
        return incomeRangeVal;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public Integer getMaritalStatusVal() {
        return maritalStatusVal;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileBelongsTo() {
        return mobileBelongsTo;
    }

    public int getMobileBelongsToVal() {
        return mobileBelongsToVal;
    }

    public String getName() {
        return name;
    }

    public String getOccupation() {
        return occupation;
    }

    public Integer getOccupationVal() {
        return occupationVal;
    }

    public String getPob() {
        return pob;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

    public Integer getPoliticalStatusVal() {
        return politicalStatusVal;
    }

    public String getTaxIdreference() {
        return taxIdreference;
    }

    public Boolean getTaxResidency() {
        return isTaxResidency;
    }

    public String getTaxResidentialCountry() {
        return taxResidentialCountry;
    }

    public Integer getTaxResidualCountryVal() {
        return taxResidualCountryVal;
    }

    public String getTaxStatus() {
        return taxStatus;
    }

    public Integer getTaxStatusVal() {
        return taxStatusVal;
    }

    public Boolean getTnC() {
        return tnC;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * Unboxes on assignment: passing null throws NullPointerException before the field changes, so
     * the previous value stays. Every Integer setter here behaves this way.
     */
    public void setAddressTypeVal(Integer addressTypeVal) {
        this.addressTypeVal = addressTypeVal;
    }

    public void setCob(String cob) {
        this.cob = cob;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }

    public void setCountryOfBirthVal(Integer countryOfBirthVal) {
        this.countryOfBirthVal = countryOfBirthVal;
    }

    public void setCreateFolioRequest(CreateFolioRequest createFolioRequest) {
        this.createFolioRequest = createFolioRequest;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailBelongsTo(String emailBelongsTo) {
        this.emailBelongsTo = emailBelongsTo;
    }

    public void setEmailBelongsToVal(int emailBelongsToVal) {
        this.emailBelongsToVal = emailBelongsToVal;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderVal(Integer genderVal) {
        this.genderVal = genderVal;
    }

    public void setIncomeRange(String incomeRange) {
        this.incomeRange = incomeRange;
    }

    public void setIncomeRangeVal(Integer incomeRangeVal) {
        this.incomeRangeVal = incomeRangeVal;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMaritalStatusVal(Integer maritalStatusVal) {
        this.maritalStatusVal = maritalStatusVal;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileBelongsTo(String mobileBelongsTo) {
        this.mobileBelongsTo = mobileBelongsTo;
    }

    public void setMobileBelongsToVal(int mobileBelongsToVal) {
        this.mobileBelongsToVal = mobileBelongsToVal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOccupationVal(Integer occupationVal) {
        this.occupationVal = occupationVal;
    }

    public void setPob(String pob) {
        this.pob = pob;
    }

    public void setPoliticalStatus(String politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public void setPoliticalStatusVal(Integer politicalStatusVal) {
        this.politicalStatusVal = politicalStatusVal;
    }

    public void setTaxIdreference(String taxIdreference) {
        this.taxIdreference = taxIdreference;
    }

    /**
     * Writes only isTaxResidency. Setting it to false does not clear taxResidentialCountry or
     * taxResidualCountryVal, so their earlier values stay readable.
     */
    public void setTaxResidency(Boolean taxResidency) {
        isTaxResidency = taxResidency;
    }

    public void setTaxResidentialCountry(String taxResidentialCountry) {
        this.taxResidentialCountry = taxResidentialCountry;
    }

    public void setTaxResidualCountryVal(Integer taxResidualCountryVal) {
        this.taxResidualCountryVal = taxResidualCountryVal;
    }

    public void setTaxStatus(String taxStatus) {
        this.taxStatus = taxStatus;
    }

    public void setTaxStatusVal(Integer taxStatusVal) {
        this.taxStatusVal = taxStatusVal;
    }

    /**
     * Stores the flag as given. Nothing here ties it to isComplete, so a model can be marked
     * complete while tnC is false.
     */
    public void setTnC(Boolean tnC) {
        this.tnC = tnC;
    }

}
