/*
 * Holds the body of a folio status request sent as JSON through Gson. A wrapper has one field for
 * the inner request. The inner object carries user credentials, a folio number, a PAN, a
 * CheckOnline value, five UDP slots, and campaign, channel and page URL values. Callers build the
 * inner object from a wrapper instance, fill it through its setters and attach it with
 * setFolioStatusRequest before serializing.
 */
package com.torrora.activecash.data.model.panAadhar;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PanAadharInputModel {

    private FolioStatusRequest FolioStatusRequest;

    public FolioStatusRequest getFolioStatusRequest() {
        return FolioStatusRequest;
    }

    public void setFolioStatusRequest(FolioStatusRequest folioStatusRequest) {
        FolioStatusRequest = folioStatusRequest;
    }

    /**
     * Non-static inner class: create it with wrapper.new FolioStatusRequest(); the new object is
     * not attached to the wrapper until setFolioStatusRequest is called.
     */
    public class FolioStatusRequest extends BaseModelClass{

        @Expose
        @SerializedName("UserId")
        private String userId;
        /**
         * A String rather than a boolean, so whatever text the caller sets is sent verbatim, and
         * an unset value is left out of the JSON.
         */
        @Expose
        @SerializedName("CheckOnline")
        private String checkOnline;
        @Expose
        @SerializedName("Password")
        private String password;
        @Expose
        @SerializedName("FolioNo")
        private String folioNo;
        @Expose
        @SerializedName("PAN")
        private String pan;
        /**
         * The five UDP fields map to keys "UDP1" to "UDP5"; each unset one stays null and is
         * dropped from the JSON under Gson's default null handling.
         */
        @Expose
        @SerializedName("UDP1")
        private String udp1;
        @Expose
        @SerializedName("UDP2")
        private String udp2;
        @Expose
        @SerializedName("UDP3")
        private String udp3;
        @Expose
        @SerializedName("UDP4")
        private String udp4;
        @Expose
        @SerializedName("UDP5")
        private String udp5;
        @Expose
        @SerializedName("Campaign")
        private String campaign;
        @Expose
        @SerializedName("Channel")
        private String channel;
        @Expose
        @SerializedName("PageURL")
        private String pageURL;

        public String getCampaign() {
            return campaign;
        }

        public String getChannel() {
            return channel;
        }

        public String getCheckOnline() {
            return checkOnline;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public String getPageURL() {
            return pageURL;
        }

        public String getPan() {
            return pan;
        }

        public String getPassword() {
            return password;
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

        public String getUserId() {
            return userId;
        }

        public void setCampaign(String campaign) {
            this.campaign = campaign;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCheckOnline(String checkOnline) {
            this.checkOnline = checkOnline;
        }

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public void setPassword(String password) {
            this.password = password;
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

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
