/*
 * Wraps a BranchDetailRequest so that Gson writes it nested under the one key
 * "BranchDetailRequest", giving a body of the form {"BranchDetailRequest": {...}}.
 */
package com.torrora.activecash.data.model.branchDetails.byStateCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchDetailsByStateCityInput {

    /**
     * Here the JSON key happens to equal the type name, but only the annotation string decides the
     * key.
     */
    @SerializedName("BranchDetailRequest")
    @Expose
    private BranchDetailRequest branchDetailRequest;

    public BranchDetailsByStateCityInput(BranchDetailRequest branchDetailRequest) {
        this.branchDetailRequest = branchDetailRequest;
    }

    public BranchDetailRequest getBranchDetailRequest() {
        return branchDetailRequest;
    }

    public void setBranchDetailRequest(BranchDetailRequest branchDetailRequest) {
        this.branchDetailRequest = branchDetailRequest;
    }
}
