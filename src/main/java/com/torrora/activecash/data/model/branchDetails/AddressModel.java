/*
 * Holds one branch record as it arrives in JSON. Gson fills each field from the key named in its
 * @SerializedName, so the service must match that annotation string, not the Java field name.
 * BranchDetailsOutputModel carries these records in its branch list, and the full constructor also
 * builds them directly. Every field is a reference type, so a key missing from the JSON leaves
 * that field null rather than zero or empty.
 */
package com.torrora.activecash.data.model.branchDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressModel {
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    /**
     * Unlike the other keys, "Branch_Zone" has an underscore, so it differs from the field name;
     * only the annotation string decides the mapping.
     */
    @SerializedName("Branch_Zone")
    @Expose
    private String branchZone;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("Fax")
    @Expose
    private String fax;
    @SerializedName("Institution")
    @Expose
    private String institution;
    /**
     * Latitude and longitude are boxed Doubles, so an absent key yields null, and unboxing either
     * into a double without a null check throws NullPointerException.
     */
    @SerializedName("Latitude")
    @Expose
    private Double latitude;
    @SerializedName("Location")
    @Expose
    private String location;
    @SerializedName("Longitude")
    @Expose
    private Double longitude;
    /**
     * The pin code is held as a String and is never parsed as a number, so leading zeros sent in a
     * JSON string are kept.
     */
    @SerializedName("PinCode")
    @Expose
    private String pinCode;
    /**
     * Boxed Integer, so it stays null when "Sno" is absent.
     */
    @SerializedName("Sno")
    @Expose
    private Integer sno;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("TelephoneNo")
    @Expose
    private String telephoneNo;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string becomes String, a
     * number Double, an object a map, an array a list, and null stays null. Check the type before
     * casting.
     */
    @SerializedName("Updated")
    @Expose
    private Object updated;

    /**
     * The fifteen values come in the order the fields are declared. Two neighbouring String slots
     * swapped by mistake still compile, so keep the argument order aligned with this list.
     */
    public AddressModel(String address1, String address2, String branchZone, String city, String emailId, String fax, String institution, Double latitude, String location, Double longitude, String pinCode, Integer sno, String state, String telephoneNo, Object updated) {
        this.address1 = address1;
        this.address2 = address2;
        this.branchZone = branchZone;
        this.city = city;
        this.emailId = emailId;
        this.fax = fax;
        this.institution = institution;
        this.latitude = latitude;
        this.location = location;
        this.longitude = longitude;
        this.pinCode = pinCode;
        this.sno = sno;
        this.state = state;
        this.telephoneNo = telephoneNo;
        this.updated = updated;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getBranchZone() {
        return branchZone;
    }

    public String getCity() {
        return city;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFax() {
        return fax;
    }

    public String getInstitution() {
        return institution;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getPinCode() {
        return pinCode;
    }

    public Integer getSno() {
        return sno;
    }

    public String getState() {
        return state;
    }

    public String getTelephoneNo() {
        return telephoneNo;
    }

    public Object getUpdated() {
        return updated;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setBranchZone(String branchZone) {
        this.branchZone = branchZone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setSno(Integer sno) {
        this.sno = sno;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTelephoneNo(String telephoneNo) {
        this.telephoneNo = telephoneNo;
    }

    public void setUpdated(Object updated) {
        this.updated = updated;
    }
}
