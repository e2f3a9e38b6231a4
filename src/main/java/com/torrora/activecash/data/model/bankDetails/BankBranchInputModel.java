/*
 * Request body for a branch lookup: a wrapper whose single Branch object Gson writes under the key
 * "Branch". The Branch carries the bank id and city to search, plus the UserId and Password
 * fields.
 */
package com.torrora.activecash.data.model.bankDetails;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankBranchInputModel {

    public Branch getBranch() {
        return branch;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    @SerializedName("Branch")
    @Expose
    private Branch branch;

    /**
     * Gson includes superclass fields, so anything inherited from BaseModelClass is serialized
     * along with these four. Being a non-static inner class, it must be created as wrapper.new
     * Branch() before being passed to setBranch.
     */
    public class Branch extends BaseModelClass {

        @SerializedName("BankId")
        @Expose
        private String bankId;
        @SerializedName("BranchCity")
        @Expose
        private String branchCity;
        @SerializedName("Password")
        @Expose
        private String password;
        @SerializedName("UserId")
        @Expose
        private String userId;

        public String getBankId() {
            return bankId;
        }

        public String getBranchCity() {
            return branchCity;
        }

        public String getPassword() {
            return password;
        }

        public String getUserId() {
            return userId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setBranchCity(String branchCity) {
            this.branchCity = branchCity;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
