/*
 * Wraps one CustomerDetailsByFolioRequest in a field named after its type with no @SerializedName,
 * so Gson nests the request under the key CustomerDetailsByFolioRequest.
 */
package com.torrora.activecash.data.model.nomineeCheck;

@SuppressWarnings("unused")
public class GetCustomerDetailsByFolioInputModel {

    private CustomerDetailsByFolioRequest CustomerDetailsByFolioRequest;

    public CustomerDetailsByFolioRequest getCustomerDetailsByFolioRequest() {
        return CustomerDetailsByFolioRequest;
    }

    public void setCustomerDetailsByFolioRequest(CustomerDetailsByFolioRequest CustomerDetailsByFolioRequest) {
        this.CustomerDetailsByFolioRequest = CustomerDetailsByFolioRequest;
    }

}
