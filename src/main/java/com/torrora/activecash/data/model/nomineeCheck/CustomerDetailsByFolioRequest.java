/*
 * Carries the fields of a request keyed by folio numbers, each mapped to a JSON key by
 * @SerializedName. The class extends BaseModelClass, whose fields Gson serializes along with
 * these. Values are set one by one through setters before serialization. Unset fields stay null,
 * and a default Gson instance leaves null fields out of the output.
 */
package com.torrora.activecash.data.model.nomineeCheck;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CustomerDetailsByFolioRequest extends BaseModelClass {

    /**
     * ActiveFolioNo and PrimeFolioNo travel as two separate folio numbers; nothing here links them
     * or checks them against each other.
     */
    @SerializedName("ActiveFolioNo")
    private String mActiveFolioNo;
    @SerializedName("Campaign")
    private String mCampaign;
    @SerializedName("Channel")
    private String mChannel;
    /**
     * IS_LINKED is a String, not a boolean, so whatever text the caller sets is sent verbatim.
     */
    @SerializedName("IS_LINKED")
    private String mISLINKED;
    @SerializedName("PageURL")
    private String mPageURL;
    /**
     * Password is an ordinary string field, so once set it appears in the JSON body like every
     * other value.
     */
    @SerializedName("Password")
    private String mPassword;
    @SerializedName("PrimeFolioNo")
    private String mPrimeFolioNo;
    /**
     * UDP and UDP1 through UDP5 are six separate keys with no fixed meaning in this class. Under
     * default Gson settings each is sent only if its setter was given a non-null value.
     */
    @SerializedName("UDP")
    private String mUDP;
    @SerializedName("UDP1")
    private String mUDP1;
    @SerializedName("UDP2")
    private String mUDP2;
    @SerializedName("UDP3")
    private String mUDP3;
    @SerializedName("UDP4")
    private String mUDP4;
    @SerializedName("UDP5")
    private String mUDP5;
    @SerializedName("UserId")
    private String mUserId;

    public String getActiveFolioNo() {
        return mActiveFolioNo;
    }

    public String getCampaign() {
        return mCampaign;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getISLINKED() {
        return mISLINKED;
    }

    public String getPageURL() {
        return mPageURL;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getPrimeFolioNo() {
        return mPrimeFolioNo;
    }

    public String getUDP() {
        return mUDP;
    }

    public String getUDP1() {
        return mUDP1;
    }

    public String getUDP2() {
        return mUDP2;
    }

    public String getUDP3() {
        return mUDP3;
    }

    public String getUDP4() {
        return mUDP4;
    }

    public String getUDP5() {
        return mUDP5;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setActiveFolioNo(String ActiveFolioNo) {
        mActiveFolioNo = ActiveFolioNo;
    }

    public void setCampaign(String Campaign) {
        mCampaign = Campaign;
    }

    public void setChannel(String Channel) {
        mChannel = Channel;
    }

    public void setISLINKED(String ISLINKED) {
        mISLINKED = ISLINKED;
    }

    public void setPageURL(String PageURL) {
        mPageURL = PageURL;
    }

    public void setPassword(String Password) {
        mPassword = Password;
    }

    public void setPrimeFolioNo(String PrimeFolioNo) {
        mPrimeFolioNo = PrimeFolioNo;
    }

    public void setUDP(String UDP) {
        mUDP = UDP;
    }

    public void setUDP1(String UDP1) {
        mUDP1 = UDP1;
    }

    public void setUDP2(String UDP2) {
        mUDP2 = UDP2;
    }

    public void setUDP3(String UDP3) {
        mUDP3 = UDP3;
    }

    public void setUDP4(String UDP4) {
        mUDP4 = UDP4;
    }

    public void setUDP5(String UDP5) {
        mUDP5 = UDP5;
    }

    public void setUserId(String UserId) {
        mUserId = UserId;
    }

}
