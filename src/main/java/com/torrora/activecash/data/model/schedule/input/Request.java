/*
 * Request body for an appointment. All ten values are set once through the constructor, and there
 * are no getters or setters, so the object is only read by serializing it into capitalized keys
 * such as UserId and AppointmentDate.
 */
package com.torrora.activecash.data.model.schedule.input;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The e-KYC appointment: who, where (address and pin code) and when ("dd-MMM-yyyy", time as shown).
 */
public class Request extends BaseModelClass {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("PinCode")
    @Expose
    private String pinCode;
    @SerializedName("AppointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("AppointmentTime")
    @Expose
    private String appointmentTime;

    /**
     * Arguments are stored unchecked; a default Gson leaves any null value out of the body.
     */
    public Request(String userId, String password, String name, String emailID, String mobileNo, String address1,
                   String address2, String pinCode, String appointmentDate, String appointmentTime) {
        this.userId = userId;
        this.password = password;
        this.name = name;
        this.emailID = emailID;
        this.mobileNo = mobileNo;
        this.address1 = address1;
        this.address2 = address2;
        this.pinCode = pinCode;
        this.appointmentDate = appointmentDate;
        this.appointmentTime = appointmentTime;
    }
}
