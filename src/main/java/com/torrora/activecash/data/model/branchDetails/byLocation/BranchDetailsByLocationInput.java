/*
 * Wraps a BranchDetailLocationRequest so that Gson writes it as the value of the single key
 * "BranchBasedOnLocationRequest", giving a body of the form {"BranchBasedOnLocationRequest":
 * {...}}.
 */
package com.torrora.activecash.data.model.branchDetails.byLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchDetailsByLocationInput {

    /**
     * Gson leaves out null fields by default, so a null request serializes to an empty JSON
     * object.
     */
    @SerializedName("BranchBasedOnLocationRequest")
    @Expose
    private BranchDetailLocationRequest branchDetailLocationRequest;

    public BranchDetailsByLocationInput(BranchDetailLocationRequest branchDetailLocationRequest) {
        this.branchDetailLocationRequest = branchDetailLocationRequest;
    }

    public BranchDetailLocationRequest getBranchDetailLocationRequest() {
        return branchDetailLocationRequest;
    }

    public void setBranchDetailLocationRequest(BranchDetailLocationRequest branchDetailLocationRequest) {
        this.branchDetailLocationRequest = branchDetailLocationRequest;
    }
}
