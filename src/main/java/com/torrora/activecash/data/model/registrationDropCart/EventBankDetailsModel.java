/*
 * Holds the state of a bank-details step: the values picked or typed, the lists that feed the
 * bank, city, branch and account-type choices, a completion flag and a shared CreateFolioRequest.
 * No method here validates, fetches or links values. Each accessor reads or replaces one field, so
 * keeping related fields consistent is up to the callers.
 */
package com.torrora.activecash.data.model.registrationDropCart;

import com.torrora.activecash.data.model.CreateFolioRequest;
import com.torrora.activecash.data.model.bankDetails.BankBranchOutputModel;
import com.torrora.activecash.data.model.bankDetails.BankNameOutputModel;

import java.util.ArrayList;
import java.util.List;

public class EventBankDetailsModel {

    /**
     * A boxed flag that defaults to true, the opposite of isComplete. Either flag can be set to
     * null, and unboxing that null in a caller throws NullPointerException.
     */
    private Boolean isIfsc = true;

    private Boolean isComplete = false;
    /**
     * Several values come in pairs kept as separate fields: bankName and bankNameSubmit, ifscCode
     * and ifscCodeSubmit, branch and branchSubmit, accType and accTypeCode, and accountNumber and
     * confirmAccNum. Nothing in this class copies, compares or syncs one value of a pair with the
     * other.
     */
    private String bankName;
    private String bankNameSubmit;
    private String ifscCode;
    private String ifscCodeSubmit;
    private String selectedBankId;
    private String city;
    private String branch;
    private String branchSubmit;
    private String accType;
    private String accTypeCode;
    private String accountNumber;
    private String confirmAccNum;

    /**
     * Stored by reference, so a change to the CreateFolioRequest passed in is seen by every holder
     * of it. EventFatcaDetailsModel and EventNomineeDetailsModel keep the same kind of reference.
     */
    private CreateFolioRequest createFolioRequest;

    /**
     * mBankList and mBankBranchList hold BankNameOutputModel and BankBranchOutputModel items,
     * while the other four lists hold plain strings. All six start empty, so the getters return
     * non-null lists until a setter passes null.
     */
    private List<BankNameOutputModel.FPurchaseBankslist> mBankList = new ArrayList<>();
    private List<String> mBankDropdownList = new ArrayList<>();
    private List<String> mCityList = new ArrayList<>();
    private List<String> mBranchList = new ArrayList<>();
    private List<BankBranchOutputModel.FPurchaseBranch> mBankBranchList = new ArrayList<>();
    private List<String> mAccountType = new ArrayList<>();

    public String getAccType() {
        return accType;
    }

    public String getAccTypeCode() {
        return accTypeCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNameSubmit() {
        return bankNameSubmit;
    }

    public String getBranch() {
        return branch;
    }

    public String getBranchSubmit() {
        return branchSubmit;
    }

    public String getCity() {
        return city;
    }

    public Boolean getComplete() {
        return isComplete;
    }

    public String getConfirmAccNum() {
        return confirmAccNum;
    }

    public CreateFolioRequest getCreateFolioRequest() {
        return createFolioRequest;
    }

    public Boolean getIfsc() {
        return isIfsc;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getIfscCodeSubmit() {
        return ifscCodeSubmit;
    }

    public String getSelectedBankId() {
        return selectedBankId;
    }

    /**
     * The list getters return the live list, not a copy, so adding to or clearing the result
     * changes this model directly.
     */
    public List<String> getmAccountType() {
        return mAccountType;
    }

    public List<BankBranchOutputModel.FPurchaseBranch> getmBankBranchList() {
        return mBankBranchList;
    }

    public List<String> getmBankDropdownList() {
        return mBankDropdownList;
    }

    public List<BankNameOutputModel.FPurchaseBankslist> getmBankList() {
        return mBankList;
    }

    public List<String> getmBranchList() {
        return mBranchList;
    }

    public List<String> getmCityList() {
        return mCityList;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setAccTypeCode(String accTypeCode) {
        this.accTypeCode = accTypeCode;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNameSubmit(String bankNameSubmit) {
        this.bankNameSubmit = bankNameSubmit;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setBranchSubmit(String branchSubmit) {
        this.branchSubmit = branchSubmit;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }

    public void setConfirmAccNum(String confirmAccNum) {
        this.confirmAccNum = confirmAccNum;
    }

    public void setCreateFolioRequest(CreateFolioRequest createFolioRequest) {
        this.createFolioRequest = createFolioRequest;
    }

    public void setIfsc(Boolean ifsc) {
        isIfsc = ifsc;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setIfscCodeSubmit(String ifscCodeSubmit) {
        this.ifscCodeSubmit = ifscCodeSubmit;
    }

    public void setSelectedBankId(String selectedBankId) {
        this.selectedBankId = selectedBankId;
    }

    /**
     * The list setters put the caller's list object itself in place of the old list. References
     * taken earlier from a getter still point at the old list.
     */
    public void setmAccountType(List<String> mAccountType) {
        this.mAccountType = mAccountType;
    }

    public void setmBankBranchList(List<BankBranchOutputModel.FPurchaseBranch> mBankBranchList) {
        this.mBankBranchList = mBankBranchList;
    }

    public void setmBankDropdownList(List<String> mBankDropdownList) {
        this.mBankDropdownList = mBankDropdownList;
    }

    public void setmBankList(List<BankNameOutputModel.FPurchaseBankslist> mBankList) {
        this.mBankList = mBankList;
    }

    public void setmBranchList(List<String> mBranchList) {
        this.mBranchList = mBranchList;
    }

    public void setmCityList(List<String> mCityList) {
        this.mCityList = mCityList;
    }

}
