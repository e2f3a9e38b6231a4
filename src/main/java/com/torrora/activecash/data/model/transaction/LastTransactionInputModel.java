/*
 * Builds the request body for a last-transaction lookup: an outer wrapper holds one
 * LastTransactBrokerRequest under the JSON key lastTransactBrokerRequest. Callers fill the nested
 * request through its setters or public fields, attach it to the wrapper, and let Gson serialise
 * the wrapper so the request appears as one named JSON member. The nested class extends
 * BaseModelClass, so any fields declared there are serialised alongside the ones here. Both
 * toString methods concatenate every field value, printing null ones as the text null.
 */
package com.torrora.activecash.data.model.transaction;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class LastTransactionInputModel {

    /**
     * The JSON key matches the field name, so the body is an object with this one member. If no
     * request is set, Gson drops the null member by default and sends an empty object. The field
     * is public and also has a setter, and both write the same reference.
     */
    @SerializedName("lastTransactBrokerRequest")
    @Expose
    public LastTransactBrokerRequest lastTransactBrokerRequest;

    public LastTransactBrokerRequest getLastTransactBrokerRequest() {
        return lastTransactBrokerRequest;
    }

    public void setLastTransactBrokerRequest(LastTransactBrokerRequest lastTransactBrokerRequest) {
        this.lastTransactBrokerRequest = lastTransactBrokerRequest;
    }

    /**
     * Delegates to the nested request's toString, and prints null when no request has been set.
     */
    @Override
    public String toString() {
        return "LastTransactionInputModel{" +
                "lastTransactBrokerRequest=" + lastTransactBrokerRequest +
                '}';
    }

    /**
     * Declared static, so it can be created with new LastTransactBrokerRequest() without an
     * enclosing LastTransactionInputModel instance.
     */
    public static class LastTransactBrokerRequest extends BaseModelClass {

        /**
         * Each SerializedName string is the exact key sent to the server. Renaming a Java field
         * leaves the JSON unchanged, but editing an annotation string changes the wire format.
         */
        @SerializedName("PrimeFolioNo")
        @Expose
        public String primeFolioNo;
        @SerializedName("ActiveFolioNo")
        @Expose
        public String activeFolioNo;
        @SerializedName("SchemeCode")
        @Expose
        public String schemeCode;
        @SerializedName("UserId")
        @Expose
        public String userId;
        /**
         * Serialised into the JSON body exactly as set, because this class does no encoding of its
         * own.
         */
        @SerializedName("Password")
        @Expose
        public String password;
        @SerializedName("Source")
        @Expose
        public String source;
        /**
         * udp maps to the key UDP with no digit, which is a separate key from UDP1 through UDP5
         * below.
         */
        @SerializedName("UDP")
        @Expose
        public String udp;
        @SerializedName("IFACode")
        @Expose
        public String ifaCode;
        @SerializedName("EUINCode")
        @Expose
        public String euinCode;
        @SerializedName("FilterFor")
        @Expose
        public String filterFor;
        @SerializedName("SessionId")
        @Expose
        public String sessionId;
        @SerializedName("UDP1")
        @Expose
        public String udp1;
        @SerializedName("UDP2")
        @Expose
        public String udp2;
        @SerializedName("UDP3")
        @Expose
        public String udp3;
        @SerializedName("UDP4")
        @Expose
        public String udp4;
        @SerializedName("UDP5")
        @Expose
        public String udp5;
        @SerializedName("Channel")
        @Expose
        public String channel;
        @SerializedName("PageURL")
        @Expose
        public String pageURL;
        @SerializedName("Campaign")
        @Expose
        public String campaign;
        /**
         * The key Trans_No has an underscore while the field is transNo, and only this annotation
         * links the two.
         */
        @SerializedName("Trans_No")
        @Expose
        public String transNo;
        @SerializedName("TransactionType")
        @Expose
        public String transactionType;
        /**
         * ServerIpAddress, GoogleAdID and DeviceId are never filled in this class. Callers must
         * set them, and any left null are left out of the body by Gson's default settings.
         */
        @SerializedName("ServerIpAddress")
        @Expose
        public String serverIpAddress;
        @SerializedName("ModuleName")
        @Expose
        public String moduleName;
        @SerializedName("MethodName")
        @Expose
        public String methodName;
        @SerializedName("AuthCode")
        @Expose
        public String authCode;
        @SerializedName("GoogleAdID")
        @Expose
        public String googleAdID;
        @SerializedName("DeviceId")
        @Expose
        public String deviceId;
        @SerializedName("UserName")
        @Expose
        public String userName;

        /**
         * Each getter returns its matching public field, so reading a field directly and calling
         * its getter give the same value.
         */
        public String getPrimeFolioNo() {
            return primeFolioNo;
        }

        public String getActiveFolioNo() {
            return activeFolioNo;
        }

        public String getSchemeCode() {
            return schemeCode;
        }

        public String getUserId() {
            return userId;
        }

        public String getPassword() {
            return password;
        }

        public String getSource() {
            return source;
        }

        public String getUdp() {
            return udp;
        }

        public String getIfaCode() {
            return ifaCode;
        }

        public String getEuinCode() {
            return euinCode;
        }

        public String getFilterFor() {
            return filterFor;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getUdp1() {
            return udp1;
        }

        public String getUdp2() {
            return udp2;
        }

        public String getUdp3() {
            return udp3;
        }

        public String getUdp4() {
            return udp4;
        }

        public String getUdp5() {
            return udp5;
        }

        public String getChannel() {
            return channel;
        }

        public String getPageURL() {
            return pageURL;
        }

        public String getCampaign() {
            return campaign;
        }

        public String getTransNo() {
            return transNo;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getServerIpAddress() {
            return serverIpAddress;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getMethodName() {
            return methodName;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getGoogleAdID() {
            return googleAdID;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Setters store the reference as given, null included, with no trimming or checks. A null
         * value is then left out of the serialised JSON by default.
         */
        public void setPrimeFolioNo(String primeFolioNo) {
            this.primeFolioNo = primeFolioNo;
        }

        public void setActiveFolioNo(String activeFolioNo) {
            this.activeFolioNo = activeFolioNo;
        }

        public void setSchemeCode(String schemeCode) {
            this.schemeCode = schemeCode;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setUdp(String udp) {
            this.udp = udp;
        }

        public void setIfaCode(String ifaCode) {
            this.ifaCode = ifaCode;
        }

        public void setEuinCode(String euinCode) {
            this.euinCode = euinCode;
        }

        public void setFilterFor(String filterFor) {
            this.filterFor = filterFor;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setUdp1(String udp1) {
            this.udp1 = udp1;
        }

        public void setUdp2(String udp2) {
            this.udp2 = udp2;
        }

        public void setUdp3(String udp3) {
            this.udp3 = udp3;
        }

        public void setUdp4(String udp4) {
            this.udp4 = udp4;
        }

        public void setUdp5(String udp5) {
            this.udp5 = udp5;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }

        public void setCampaign(String campaign) {
            this.campaign = campaign;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setServerIpAddress(String serverIpAddress) {
            this.serverIpAddress = serverIpAddress;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setMethodName(String methodName) {
            this.methodName = methodName;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setGoogleAdID(String googleAdID) {
            this.googleAdID = googleAdID;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @NotNull
        @Override
        public String toString() {
            // The printed prefix is LastTransactionInputModel, the same label the outer toString
            // uses. Logging the wrapper therefore shows that label twice, once outside and once
            // for this nested object, followed by every field including password.
            return "LastTransactionInputModel{" +
                    "primeFolioNo='" + primeFolioNo + '\'' +
                    ", activeFolioNo='" + activeFolioNo + '\'' +
                    ", schemeCode='" + schemeCode + '\'' +
                    ", userId='" + userId + '\'' +
                    ", password='" + password + '\'' +
                    ", source='" + source + '\'' +
                    ", udp='" + udp + '\'' +
                    ", ifaCode='" + ifaCode + '\'' +
                    ", euinCode='" + euinCode + '\'' +
                    ", filterFor='" + filterFor + '\'' +
                    ", sessionId='" + sessionId + '\'' +
                    ", udp1='" + udp1 + '\'' +
                    ", udp2='" + udp2 + '\'' +
                    ", udp3='" + udp3 + '\'' +
                    ", udp4='" + udp4 + '\'' +
                    ", udp5='" + udp5 + '\'' +
                    ", channel='" + channel + '\'' +
                    ", pageURL='" + pageURL + '\'' +
                    ", campaign='" + campaign + '\'' +
                    ", transNo='" + transNo + '\'' +
                    ", transactionType='" + transactionType + '\'' +
                    ", serverIpAddress='" + serverIpAddress + '\'' +
                    ", moduleName='" + moduleName + '\'' +
                    ", methodName='" + methodName + '\'' +
                    ", authCode='" + authCode + '\'' +
                    ", googleAdID='" + googleAdID + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", userName='" + userName + '\'' +
                    '}';
        }
    }
}
