/*
 * Builds the JSON body for fetching an account statement by folio. The outer object holds a single
 * request under the key AccountStatementByFolioRequest, and the inner class carries the folio,
 * credentials, source and UDP fields under their @SerializedName keys. Because the request is a
 * non-static inner class, an instance needs an enclosing model, as in model.new
 * AccountStatementByFolioRequest(). It appears in the output only once it is attached with
 * setAccountStatementByFolioRequest.
 */
package com.torrora.activecash.data.model.nomineeCheck.getAccountStatement;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAccountStatementByFolioInputModel {
    private AccountStatementByFolioRequest AccountStatementByFolioRequest;

    public AccountStatementByFolioRequest getAccountStatementByFolioRequest() {
        return this.AccountStatementByFolioRequest;
    }

    public void setAccountStatementByFolioRequest(AccountStatementByFolioRequest accountStatementByFolioRequest) {
        this.AccountStatementByFolioRequest = accountStatementByFolioRequest;
    }


    /**
     * Because the class is non-static, each instance holds a hidden reference to its enclosing
     * model. Gson skips that synthetic reference when serializing.
     */
    public class AccountStatementByFolioRequest extends BaseModelClass {
        @Expose
        @SerializedName("Campaign")
        public Object campaign;
        @Expose
        @SerializedName("Channel")
        public Object channel;
        @Expose
        @SerializedName("FolioNo")
        public String folioNo;
        @Expose
        @SerializedName("PageURL")
        public Object pageURL;
        @Expose
        @SerializedName("Password")
        public String password;
        @Expose
        @SerializedName("Source")
        public String source;
        @Expose
        @SerializedName("UDP")
        public String uDP;
        /**
         * Object-typed fields are written according to the runtime type of whatever is stored, so
         * a String goes out as a JSON string and an Integer as a JSON number.
         */
        @Expose
        @SerializedName("UDP1")
        public Object uDP1;
        @Expose
        @SerializedName("UDP2")
        public Object uDP2;
        @Expose
        @SerializedName("UDP3")
        public Object uDP3;
        @Expose
        @SerializedName("UDP4")
        public Object uDP4;
        @Expose
        @SerializedName("UDP5")
        public Object uDP5;
        @Expose
        @SerializedName("UserId")
        public String userId;

        public Object getCampaign() {
            return this.campaign;
        }

        public void setCampaign(Object campaign) {
            this.campaign = campaign;
        }

        public Object getChannel() {
            return this.channel;
        }

        public void setChannel(Object channel) {
            this.channel = channel;
        }

        public String getFolioNo() {
            return this.folioNo;
        }

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public Object getPageURL() {
            return this.pageURL;
        }

        public void setPageURL(Object pageURL) {
            this.pageURL = pageURL;
        }

        public String getPassword() {
            return this.password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * Returns the String field widened to Object, so a caller that needs a String must cast
         * it, while the setter takes a String.
         */
        public Object getSource() {
            return this.source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getUserId() {
            return this.userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getuDP() {
            return this.uDP;
        }

        public void setuDP(String uDP) {
            this.uDP = uDP;
        }

        public Object getuDP1() {
            return this.uDP1;
        }

        public void setuDP1(Object uDP1) {
            this.uDP1 = uDP1;
        }

        public Object getuDP2() {
            return this.uDP2;
        }

        public void setuDP2(Object uDP2) {
            this.uDP2 = uDP2;
        }

        public Object getuDP3() {
            return this.uDP3;
        }

        public void setuDP3(Object uDP3) {
            this.uDP3 = uDP3;
        }

        public Object getuDP4() {
            return this.uDP4;
        }

        public void setuDP4(Object uDP4) {
            this.uDP4 = uDP4;
        }

        public Object getuDP5() {
            return this.uDP5;
        }

        public void setuDP5(Object uDP5) {
            this.uDP5 = uDP5;
        }
    }
}
