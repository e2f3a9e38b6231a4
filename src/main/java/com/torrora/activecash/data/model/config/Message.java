/*
 * Carries the config payload nested under a response's "message" key. Gson fills the annotated
 * fields from capitalized JSON keys such as "IsForceUpdate" and "SmsBody". The four lower-case
 * fields at the end carry no annotation, and plain getters and setters expose all ten fields.
 */
package com.torrora.activecash.data.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Message {

    @SerializedName("Address")
    @Expose
    private String Address;
    @SerializedName("EndTime")
    @Expose
    private String EndTime;
    /**
     * Boxed, so it is null when the key is absent, and unboxing it into a boolean then throws
     * NullPointerException.
     */
    @SerializedName("IsForceUpdate")
    @Expose
    private Boolean IsForceUpdate;
    /**
     * Starts as an empty list, so it stays non-null when Gson builds the object through the
     * default constructor and the key is absent; setSmsSubject or an explicit JSON null can still
     * make it null.
     */
    @SerializedName("SmsSubject")
    @Expose
    private List<String> SmsSubject = new ArrayList<>();
    @SerializedName("SmsBody")
    @Expose
    private List<String> SmsBody = new ArrayList<>();
    @SerializedName("StartTime")
    @Expose
    private String StartTime;
    private Boolean cams_down;
    private String cams_message;
    private String instant_withdrawal_msg;
    private String regular_withdrawal_msg;

    public String getAddress() {
        return Address;
    }

    public Boolean getCams_down() {
        return cams_down;
    }

    public String getCams_message() {
        return cams_message;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getInstant_withdrawal_msg() {
        return instant_withdrawal_msg;
    }

    public Boolean getIsForceUpdate() {
        return IsForceUpdate;
    }

    public String getRegular_withdrawal_msg() {
        return regular_withdrawal_msg;
    }

    public List<String> getSmsBody() {
        return SmsBody;
    }

    public List<String> getSmsSubject() {
        return SmsSubject;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCams_down(Boolean cams_down) {
        this.cams_down = cams_down;
    }

    public void setCams_message(String cams_message) {
        this.cams_message = cams_message;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setInstant_withdrawal_msg(String instant_withdrawal_msg) {
        this.instant_withdrawal_msg = instant_withdrawal_msg;
    }

    public void setIsForceUpdate(Boolean isForceUpdate) {
        IsForceUpdate = isForceUpdate;
    }

    public void setRegular_withdrawal_msg(String regular_withdrawal_msg) {
        this.regular_withdrawal_msg = regular_withdrawal_msg;
    }

    public void setSmsBody(List<String> smsBody) {
        SmsBody = smsBody;
    }

    public void setSmsSubject(List<String> smsSubject) {
        SmsSubject = smsSubject;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }


}
