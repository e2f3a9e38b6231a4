/*
 * Receives a transaction-list response and lets its rows be passed between Android components.
 * Gson fills the outer model by its SerializedName keys, including a list of TransationDetailsList
 * rows. Each row implements Parcelable, so it can be written to a Parcel and rebuilt through
 * CREATOR, which calls the Parcel constructor. writeToParcel and that constructor must keep the
 * same order, because a Parcel stores values by position, not by name.
 */
package com.torrora.activecash.data.model.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransactionOutputModel {

    @SerializedName("FolioNumber")
    @Expose
    private String folioNumber;
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMsg;
    /**
     * Initialised to an empty ArrayList. Gson runs the implicit no-arg constructor, so a response
     * without this key leaves the list empty. An explicit JSON null, or
     * setTransationDetailsList(null), replaces it with null.
     */
    @SerializedName("TransationDetailsList")
    @Expose
    private List<TransationDetailsList> transationDetailsList = new ArrayList<>();
    @SerializedName("UDP")
    @Expose
    private String uDP;

    public String getFolioNumber() {
        return folioNumber;
    }

    public void setFolioNumber(String folioNumber) {
        this.folioNumber = folioNumber;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public List<TransationDetailsList> getTransationDetailsList() {
        return transationDetailsList;
    }

    public void setTransationDetailsList(List<TransationDetailsList> transationDetailsList) {
        this.transationDetailsList = transationDetailsList;
    }

    public String getUDP() {
        return uDP;
    }

    public void setUDP(String uDP) {
        this.uDP = uDP;
    }



    /**
     * The only constructor takes a Parcel, so outside Gson a row is created through CREATOR from a
     * Parcel, not with new and no arguments.
     */
    public static class TransationDetailsList implements Parcelable {

        /**
         * Amount, NAV and Units arrive as Strings and are never parsed here. Callers convert them
         * and handle blank or non-numeric text themselves.
         */
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("BranchName")
        @Expose
        private String branchName;
        @SerializedName("FolioNumber")
        @Expose
        private String folioNumber;
        @SerializedName("InvestorName")
        @Expose
        private String investorName;
        @SerializedName("NAV")
        @Expose
        private String nAV;
        @SerializedName("PANStatus")
        @Expose
        private String pANStatus;
        @SerializedName("SchemeName")
        @Expose
        private String schemeName;
        @SerializedName("TransDate")
        @Expose
        private String transDate;
        /**
         * The key is TransactionType, but its accessors are named getTransationType and
         * setTransationType, so callers must use those spellings.
         */
        @SerializedName("TransactionType")
        @Expose
        private String transactionType;
        @SerializedName("TransationStatus")
        @Expose
        private String transationStatus;
        @SerializedName("Units")
        @Expose
        private String units;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getFolioNumber() {
            return folioNumber;
        }

        public void setFolioNumber(String folioNumber) {
            this.folioNumber = folioNumber;
        }

        public String getInvestorName() {
            return investorName;
        }

        public void setInvestorName(String investorName) {
            this.investorName = investorName;
        }

        public String getNAV() {
            return nAV;
        }

        public void setNAV(String nAV) {
            this.nAV = nAV;
        }

        public String getPANStatus() {
            return pANStatus;
        }

        public void setPANStatus(String pANStatus) {
            this.pANStatus = pANStatus;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }

        public String getTransDate() {
            return transDate;
        }

        public void setTransDate(String transDate) {
            this.transDate = transDate;
        }

        public String getTransationType() {
            return transactionType;
        }

        public void setTransationType(String transactionType) {
            this.transactionType = transactionType;
        }

        public String getTransationStatus() {
            return transationStatus;
        }

        public void setTransationStatus(String transationStatus) {
            this.transationStatus = transationStatus;
        }

        /**
         * Returns 0 because no field is a file descriptor, and CONTENTS_FILE_DESCRIPTOR is the
         * only content flag Parcelable defines.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fourteen Strings in a fixed order: the eleven fields, then folioNumber,
         * transationStatus and transactionType a second time. The Parcel constructor reads in this
         * same order, so a new field must be added at the matching position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.amount);
            dest.writeString(this.branchName);
            dest.writeString(this.folioNumber);
            dest.writeString(this.investorName);
            dest.writeString(this.nAV);
            dest.writeString(this.pANStatus);
            dest.writeString(this.schemeName);
            dest.writeString(this.transDate);
            dest.writeString(this.transactionType);
            dest.writeString(this.transationStatus);
            dest.writeString(this.units);
            dest.writeString(this.folioNumber);
            dest.writeString(this.transationStatus);
            dest.writeString(this.transactionType);
        }

        /**
         * Reads the fourteen Strings back by position. The last three reads reassign folioNumber,
         * transationStatus and transactionType from their second copies, which equal the first
         * copies when the Parcel came from writeToParcel. Reading one value more or less than was
         * written shifts every later field.
         */
        public TransationDetailsList(Parcel in) {
            this.amount = in.readString();
            this.branchName = in.readString();
            this.folioNumber = in.readString();
            this.investorName = in.readString();
            this.nAV = in.readString();
            this.pANStatus = in.readString();
            this.schemeName = in.readString();
            this.transDate = in.readString();
            this.transactionType = in.readString();
            this.transationStatus = in.readString();
            this.units = in.readString();
            this.folioNumber = in.readString();
            this.transationStatus = in.readString();
            this.transactionType = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR by reflection when unparcelling.
         * Renaming it or making it non-static stops rows from being read back out of a Parcel or
         * Bundle.
         */
        public static final Creator<TransationDetailsList> CREATOR = new Creator<TransationDetailsList>() {
            @Override
            public TransationDetailsList createFromParcel(Parcel source) {
                return new TransationDetailsList(source);
            }

            // Returns an array of nulls of the requested size, which the Parcel then fills when it
            // reads a typed array of rows.
            @Override
            public TransationDetailsList[] newArray(int size) {
                return new TransationDetailsList[size];
            }
        };
    }
}
