/*
 * Holds the reply to a branch lookup: a return code and message, the UDP string, and the
 * "lstBranchDet" array, whose elements Gson turns into AddressModel objects.
 */
package com.torrora.activecash.data.model.branchDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BranchDetailsOutputModel {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMsg;
    @SerializedName("UDP")
    @Expose
    private String uDP;
    /**
     * The class has no no-argument constructor, so Gson creates it without running field
     * initializers. When "lstBranchDet" is absent the list stays null, not this empty ArrayList.
     */
    @SerializedName("lstBranchDet")
    @Expose
    private List<AddressModel> branchDetailList = new ArrayList<AddressModel>();

    public BranchDetailsOutputModel(String returnCode, String returnMsg, String uDP, List<AddressModel> branchDetailList) {
        this.returnCode = returnCode;
        this.returnMsg = returnMsg;
        this.uDP = uDP;
        this.branchDetailList = branchDetailList;
    }

    public List<AddressModel> getBranchDetailList() {
        return branchDetailList;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    /**
     * Gson reads and writes the uDP field directly, so this getter's name has no effect on the
     * JSON key.
     */
    public String getuDP() {
        return uDP;
    }

    public void setBranchDetailList(List<AddressModel> branchDetailList) {
        this.branchDetailList = branchDetailList;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setuDP(String uDP) {
        this.uDP = uDP;
    }
}
