/*
 * Builds the JSON body {"BranchCity": {...}}, whose inner object carries BankId, Password and
 * UserId. @Expose marks the fields Gson keeps when it is set to drop fields without the
 * annotation.
 */
package com.torrora.activecash.data.model.bankDetails;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request wrapper that Gson writes under the "BranchCity" key.
 */
public class BankCityNameInputModel {

    @SerializedName("BranchCity")
    @Expose
    private BranchCity branchCity;

    public BranchCity getBranchCity() {
        return branchCity;
    }

    public void setBranchCity(BranchCity branchCity) {
        this.branchCity = branchCity;
    }

    /**
     * This is an inner class, so it is created in code as model.new BranchCity().
     */
    public class BranchCity extends BaseModelClass {

        @SerializedName("BankId")
        @Expose
        private String bankId;
        @SerializedName("Password")
        @Expose
        private String password;
        @SerializedName("UserId")
        @Expose
        private String userId;

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
