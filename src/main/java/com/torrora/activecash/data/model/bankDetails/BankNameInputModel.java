package com.torrora.activecash.data.model.bankDetails;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request wrapper that Gson writes under the "Bank" key.
 */
public class BankNameInputModel {

    @SerializedName("Bank")
    @Expose
    private Bank bank;

    public Bank getBank() {
        return bank;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }

    /**
     * This is an inner class, so it is created in code as model.new Bank().
     */
    public class Bank extends BaseModelClass {

        @SerializedName("Password")
        @Expose
        private String password;
        @SerializedName("UserId")
        @Expose
        private String userId;

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
