/*
 * Holds the state of the nominee step: a flag for whether a nominee is given, the nominee's name,
 * date of birth and relationship as strings, a completion flag and a shared CreateFolioRequest.
 */
package com.torrora.activecash.data.model.registrationDropCart;

import com.torrora.activecash.data.model.CreateFolioRequest;

public class EventNomineeDetailsModel {

    /**
     * Both flags are boxed and start false. setNominee(false) leaves name, dob and relationship as
     * they were, so earlier values remain readable.
     */
    private Boolean isNominee = false;
    private Boolean isComplete = false;
    private String name;
    private String dob;
    private String relationship;

    private CreateFolioRequest createFolioRequest;

    public Boolean getComplete() {
        return isComplete;
    }

    public CreateFolioRequest getCreateFolioRequest() {
        return createFolioRequest;
    }

    public String getDob() {
        return dob;
    }

    public String getName() {
        return name;
    }

    public Boolean getNominee() {
        return isNominee;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }

    public void setCreateFolioRequest(CreateFolioRequest createFolioRequest) {
        this.createFolioRequest = createFolioRequest;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNominee(Boolean nominee) {
        isNominee = nominee;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

}
