/*
 * Request body of nine String fields, written under the keys in their SerializedName annotations.
 * They are set only in the constructor and have no getters, so serialization alone reads them.
 */
package com.torrora.activecash.data.model.callback.input;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallbackRequest extends BaseModelClass {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ContactNo")
    @Expose
    private String contactNo;
    /**
     * Date and time travel as separate strings, in whatever format the caller passes.
     */
    @SerializedName("CallBackDate")
    @Expose
    private String callBackDate;
    @SerializedName("CallBackTime")
    @Expose
    private String callBackTime;
    @SerializedName("UDP")
    @Expose
    private String uDP;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("TimePeriod")
    @Expose
    private String timePeriod;

    /**
     * With nine String parameters the compiler cannot catch a swapped pair such as callBackDate
     * and callBackTime, so callers must follow this exact order.
     */
    public CallbackRequest(String userId, String password, String name, String contactNo, String callBackDate,
                           String callBackTime, String uDP, String source, String timePeriod) {
        this.userId = userId;
        this.password = password;
        this.name = name;
        this.contactNo = contactNo;
        this.callBackDate = callBackDate;
        this.callBackTime = callBackTime;
        this.uDP = uDP;
        this.source = source;
        this.timePeriod = timePeriod;
    }
}
