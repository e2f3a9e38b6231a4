/*
 * Receives the last-transaction response. It carries a return code and message, prime and active
 * folio numbers, a mandate broker String, two loosely typed fields and a list of broker entries.
 * Gson fills it by the SerializedName keys, and each ListTransactionBrokerItem carries a broker
 * code, a name and a last-transacted marker. The toString output includes the list, which prints
 * through each item's own toString.
 */
package com.torrora.activecash.data.model.transaction;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LastTransactionOutputModel {

    @SerializedName("ActiveFolioNo")
    private String activeFolioNo;

    /**
     * Gson builds a list of ListTransactionBrokerItem from the JSON array. When the key is absent
     * the field stays null rather than empty, so callers null-check before iterating.
     */
    @SerializedName("listTransactionBroker")
    private List<ListTransactionBrokerItem> listTransactionBroker;

    @SerializedName("MandateBroker")
    private String mandateBroker;

    @SerializedName("PrimeFolioNo")
    private String primeFolioNo;

    @SerializedName("ReturnCode")
    private String returnCode;

    @SerializedName("ReturnMsg")
    private String returnMsg;

    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives. A string becomes String, a
     * number becomes Double, an object becomes a map, and null stays null.
     */
    @SerializedName("ShortUrl")
    private Object shortUrl;

    /**
     * Also Object, so it follows the same Gson mapping as shortUrl, and callers must check the
     * runtime type before casting.
     */
    @SerializedName("UDP")
    private Object uDP;

    public String getActiveFolioNo() {
        return activeFolioNo;
    }

    public List<ListTransactionBrokerItem> getListTransactionBroker() {
        return listTransactionBroker;
    }

    public String getMandateBroker() {
        return mandateBroker;
    }

    public String getPrimeFolioNo() {
        return primeFolioNo;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public Object getShortUrl() {
        return shortUrl;
    }

    public Object getUDP() {
        return uDP;
    }

    public void setActiveFolioNo(String activeFolioNo) {
        this.activeFolioNo = activeFolioNo;
    }

    public void setListTransactionBroker(List<ListTransactionBrokerItem> listTransactionBroker) {
        this.listTransactionBroker = listTransactionBroker;
    }

    public void setMandateBroker(String mandateBroker) {
        this.mandateBroker = mandateBroker;
    }

    public void setPrimeFolioNo(String primeFolioNo) {
        this.primeFolioNo = primeFolioNo;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setShortUrl(Object shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setUDP(Object uDP) {
        this.uDP = uDP;
    }

    public static class ListTransactionBrokerItem {

        /**
         * Kept as the raw response text with no boolean parsing, so callers compare the string
         * themselves.
         */
        @SerializedName("IsLastTransacted")
        private String isLastTransacted;

        @SerializedName("BrokerCode")
        private String brokerCode;

        @SerializedName("BrokerName")
        private String brokerName;

        public String getBrokerCode() {
            return brokerCode;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public String getIsLastTransacted() {
            return isLastTransacted;
        }

        public void setBrokerCode(String brokerCode) {
            this.brokerCode = brokerCode;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public void setIsLastTransacted(String isLastTransacted) {
            this.isLastTransacted = isLastTransacted;
        }

        @NotNull
        @Override
        public String toString() {
            // Prints all three item fields. The outer toString picks this up through
            // List.toString, which calls it for each element.
            return "ListTransactionBrokerItem{" +
                    "isLastTransacted = '" + isLastTransacted + '\'' +
                    ",brokerCode = '" + brokerCode + '\'' +
                    ",brokerName = '" + brokerName + '\'' +
                    "}";
        }
    }

    @NotNull
    @Override
    public String toString() {
        // Appending the list calls List.toString, giving text such as listTransactionBroker =
        // '[ListTransactionBrokerItem{...}, ...]'. A null list prints as 'null'.
        return "LastTransactionOutputModel{" +
                "uDP = '" + uDP + '\'' +
                ",returnCode = '" + returnCode + '\'' +
                ",shortUrl = '" + shortUrl + '\'' +
                ",returnMsg = '" + returnMsg + '\'' +
                ",listTransactionBroker = '" + listTransactionBroker + '\'' +
                ",primeFolioNo = '" + primeFolioNo + '\'' +
                ",activeFolioNo = '" + activeFolioNo + '\'' +
                ",mandateBroker = '" + mandateBroker + '\'' +
                "}";
    }
}
