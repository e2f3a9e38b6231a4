/*
 * Carries the fields of a posted query: user id and password, contact name, number and email, the
 * query text, a UDP value and a source. Gson maps each field to the JSON key in its annotation.
 * The constructor sets every field at once, and the object is the type that PostQueryInputModel
 * wraps.
 */
package com.torrora.activecash.data.model.query;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestBody extends BaseModelClass {

    @SerializedName("Query")
    @Expose
    private String query;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("UDP")
    @Expose
    private String uDP;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ContactNo")
    @Expose
    private String contactNo;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    @SerializedName("Source")
    @Expose
    private String source;

    /**
     * The parameter order differs from the field order: query comes sixth, after emailID, and uDP
     * seventh. All eight parameters are Strings, so a swapped argument still compiles and is sent
     * under the wrong key; for example, a query passed third would go out as "Name".
     */
    public RequestBody(String userId, String password, String name, String contactNo, String emailID, String query, String uDP, String source) {
        this.userId = userId;
        this.password = password;
        this.name = name;
        this.contactNo = contactNo;
        this.emailID = emailID;
        this.query = query;
        this.uDP = uDP;
        this.source = source;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getQuery() {
        return query;
    }

    public String getSource() {
        return source;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Only the getuDP/setuDP spelling exists here, so code written against getUDP on the PAN
     * models will not compile against this class.
     */
    public String getuDP() {
        return uDP;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setuDP(String uDP) {
        this.uDP = uDP;
    }

}
