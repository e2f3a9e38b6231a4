/*
 * Models the JSON reply listing a user's OTM bank mandates: the outer object holds one
 * GetOTMBanksResult, which carries the list of OTMBank entries plus ReturnCode, ReturnMsg and UDP.
 * Every mandate value, amounts and dates included, is kept as the string received; nothing here
 * parses or checks it. Only OTMBank implements Parcelable, so single mandates can be handed
 * between Android components. It also keeps a local selectedFlag that has no JSON key.
 */
package com.torrora.activecash.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OTMBankListResponseModel {

    @Expose
    @SerializedName("GetOTMBanksResult")
    private GetOTMBanksResult getOTMBanksResult;

    /**
     * This is the only constructor, so code that creates one must supply the result directly; the
     * argument may be null.
     */
    public OTMBankListResponseModel(GetOTMBanksResult getOTMBanksResult) {
        this.getOTMBanksResult = getOTMBanksResult;
    }

    public GetOTMBanksResult getGetOTMBanksResult() {
        return getOTMBanksResult;
    }

    public void setGetOTMBanksResult(GetOTMBanksResult getOTMBanksResult) {
        this.getOTMBanksResult = getOTMBanksResult;
    }

    public static class GetOTMBanksResult {

        /**
         * The empty-list initializer is overwritten by the shown constructor. After new
         * GetOTMBanksResult(null, ...), getOTMBanks returns null rather than an empty list.
         */
        @Expose
        @SerializedName("OTMBanks")
        private List<OTMBank> oTMBanks = new ArrayList<>();

        @Expose
        @SerializedName("ReturnCode")
        private String returnCode;
        @Expose
        @SerializedName("ReturnMsg")
        private String returnMsg;
        @Expose
        @SerializedName("UDP")
        private String uDP;

        public GetOTMBanksResult(List<OTMBank> oTMBanks, String returnCode, String returnMsg, String uDP) {
            // Stores the caller's list reference, not a copy, so later changes to that list show
            // through getOTMBanks.
            this.oTMBanks = oTMBanks;
            this.returnCode = returnCode;
            this.returnMsg = returnMsg;
            this.uDP = uDP;
        }

        /**
         * Returns the stored list itself, so changes made through it, such as setSelectedFlag on
         * an entry, are seen by every holder of this result.
         */
        public List<OTMBank> getOTMBanks() {
            return oTMBanks;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public String getReturnMsg() {
            return returnMsg;
        }

        public String getUDP() {
            return uDP;
        }

        public void setOTMBanks(List<OTMBank> oTMBanks) {
            this.oTMBanks = oTMBanks;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public void setReturnMsg(String returnMsg) {
            this.returnMsg = returnMsg;
        }

        public void setUDP(String uDP) {
            this.uDP = uDP;
        }

        /**
         * One mandate row. IFSC_CODE, RBI_BANK_NAME and REGISTERED_BANK_NAME differ from their
         * field names, so renaming a field leaves the JSON key unchanged, while editing an
         * annotation changes the key read from the reply.
         */
        public static class OTMBank implements Parcelable {

            @Expose
            @SerializedName("BankAccountNo")
            private String bankAccountNo;
            @Expose
            @SerializedName("BankAccountType")
            private String bankAccountType;
            @Expose
            @SerializedName("BankBranchName")
            private String bankBranchName;
            @Expose
            @SerializedName("BankCity")
            private String bankCity;
            @Expose
            @SerializedName("BankName")
            private String bankName;
            @Expose
            @SerializedName("BankOMAmount")
            private String bankOMAmount;
            @Expose
            @SerializedName("IFSC_CODE")
            private String ifscCode;
            @Expose
            @SerializedName("MinorBank")
            private String minorBank;
            @Expose
            @SerializedName("RBI_BANK_NAME")
            private String rbiBankName;
            @Expose
            @SerializedName("REGISTERED_BANK_NAME")
            private String registeredBankName;
            @Expose
            @SerializedName("ExpiryDate")
            private String expiryDate;
            @Expose
            @SerializedName("StartDate")
            private String startDate;

            /**
             * Selection state for the row, with no Gson annotations. It starts false and is not
             * part of writeToParcel or the parcel constructor, so an entry recreated from a parcel
             * reads false whatever the original held.
             */
            private boolean selectedFlag;


            /**
             * Arguments follow the declaration order, starting with bankAccountNo, which is not
             * the parcel order (that starts with bankName).
             */
            public OTMBank(String bankAccountNo, String bankAccountType, String bankBranchName, String bankCity
                    , String bankName, String bankOMAmount, String ifscCode, String minorBank, String rbiBankName, String registeredBankName, String expiryDate, String startDate) {
                this.bankAccountNo = bankAccountNo;
                this.bankAccountType = bankAccountType;
                this.bankBranchName = bankBranchName;
                this.bankCity = bankCity;
                this.bankName = bankName;
                this.bankOMAmount = bankOMAmount;
                this.ifscCode = ifscCode;
                this.minorBank = minorBank;
                this.rbiBankName = rbiBankName;
                this.registeredBankName = registeredBankName;
                this.expiryDate = expiryDate;
                this.startDate = startDate;
            }

            /**
             * Reads twelve strings in exactly the order writeToParcel writes them, beginning with
             * bankName. Any change to one list must be mirrored in the other, or later fields
             * shift: for example, reading bankAccountNo first would give it the written bankName,
             * and bankName would get the account number.
             */
            public OTMBank(Parcel in) {
                bankName = in.readString();
                bankAccountNo = in.readString();
                bankAccountType = in.readString();
                bankBranchName = in.readString();
                bankCity = in.readString();
                bankOMAmount = in.readString();
                ifscCode = in.readString();
                minorBank = in.readString();
                rbiBankName = in.readString();
                registeredBankName = in.readString();
                expiryDate = in.readString();
                startDate = in.readString();
            }

            public String getBankAccountNo() {
                return bankAccountNo;
            }

            public String getBankAccountType() {
                return bankAccountType;
            }

            public String getBankBranchName() {
                return bankBranchName;
            }

            public String getBankCity() {
                return bankCity;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankOMAmount() {
                return bankOMAmount;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public String getIfscCode() {
                return ifscCode;
            }

            public String getMinorBank() {
                return minorBank;
            }

            public String getRbiBankName() {
                return rbiBankName;
            }

            public String getRegisteredBankName() {
                return registeredBankName;
            }

            public String getStartDate() {
                return startDate;
            }

            public boolean isSelectedFlag() {
                return selectedFlag;
            }

            public void setBankAccountNo(String bankAccountNo) {
                this.bankAccountNo = bankAccountNo;
            }

            public void setBankAccountType(String bankAccountType) {
                this.bankAccountType = bankAccountType;
            }

            public void setBankBranchName(String bankBranchName) {
                this.bankBranchName = bankBranchName;
            }

            public void setBankCity(String bankCity) {
                this.bankCity = bankCity;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBankOMAmount(String bankOMAmount) {
                this.bankOMAmount = bankOMAmount;
            }

            public void setExpiryDate(String expiryDate) {
                this.expiryDate = expiryDate;
            }

            public void setIfscCode(String ifscCode) {
                this.ifscCode = ifscCode;
            }

            public void setMinorBank(String minorBank) {
                this.minorBank = minorBank;
            }

            public void setRbiBankName(String rbiBankName) {
                this.rbiBankName = rbiBankName;
            }

            public void setRegisteredBankName(String registeredBankName) {
                this.registeredBankName = registeredBankName;
            }

            public void setSelectedFlag(boolean selectedFlag) {
                this.selectedFlag = selectedFlag;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // This write order defines the parcel layout that the parcel constructor reads
                // back.
                parcel.writeString(bankName);
                parcel.writeString(bankAccountNo);
                parcel.writeString(bankAccountType);
                parcel.writeString(bankBranchName);
                parcel.writeString(bankCity);
                parcel.writeString(bankOMAmount);
                parcel.writeString(ifscCode);
                parcel.writeString(minorBank);
                parcel.writeString(rbiBankName);
                parcel.writeString(registeredBankName);
                parcel.writeString(expiryDate);
                parcel.writeString(startDate);
            }

            /**
             * Declared with the raw Creator type, so createFromParcel and newArray reached through
             * CREATOR are typed as Object to callers, though they build OTMBank instances.
             */
            public static final Creator CREATOR = new Creator() {

                public OTMBank createFromParcel(Parcel in) {
                    return new OTMBank(in);
                }

                public OTMBank[] newArray(int size) {
                    return new OTMBank[size];
                }

            };
        }
    }


}
