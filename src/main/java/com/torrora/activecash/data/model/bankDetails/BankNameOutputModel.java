/*
 * Response model for the bank name list. Each FPurchaseBankslist entry pairs a bank name with an
 * SL_No number, and the wrapper adds the ReturnCode, ReturnMsg and UDP strings from the reply.
 */
package com.torrora.activecash.data.model.bankDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BankNameOutputModel {

    /**
     * Initialized empty, so getFPurchaseBankslist returns an empty list, not null, when the reply
     * lacks the key. The list it returns is the stored one, not a copy.
     */
    @SerializedName("FPurchaseBankslist")
    @Expose
    private List<FPurchaseBankslist> fPurchaseBankslist = new ArrayList<>();
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMsg;
    @SerializedName("UDP")
    @Expose
    private String uDP;

    public List<FPurchaseBankslist> getFPurchaseBankslist() {
        return fPurchaseBankslist;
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

    public void setFPurchaseBankslist(List<FPurchaseBankslist> fPurchaseBankslist) {
        this.fPurchaseBankslist = fPurchaseBankslist;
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

    public class FPurchaseBankslist {

        @SerializedName("Bank_Name")
        @Expose
        private String bankName;
        /**
         * Boxed Integer that stays null when SL_No is absent, so any sorting or unboxing on it
         * must handle null first.
         */
        @SerializedName("SL_No")
        @Expose
        private Integer sLNo;

        public String getBankName() {
            return bankName;
        }

        public Integer getSLNo() {
            return sLNo;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setSLNo(Integer sLNo) {
            this.sLNo = sLNo;
        }
    }
}
