/*
 * A thin layer between the contact screens and DataManager: each method forwards one call and
 * returns that call's result unchanged. The two branch lookups, by location and by state and city,
 * return void, so FragmentBranch handles their outcome in its EventBranchDetails subscriber. The
 * saved default branch state and city, the call centre timing and the user details are read or
 * written through DataManager in the same way.
 */
package com.torrora.activecash.ui.contact;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.branchDetails.byLocation.BranchDetailsByLocationInput;
import com.torrora.activecash.data.model.branchDetails.byStateCity.BranchDetailsByStateCityInput;
import com.torrora.activecash.ui.base.BasePresenter;

import javax.inject.Inject;

public class ContactPresenter extends BasePresenter<ContactMvpView> {

    private final DataManager mDataManager;

    @Inject
    public ContactPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(ContactMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Returns at once with no result; the caller shows a progress dialog and waits for an
     * EventBranchDetails.
     */
    public void getBranchDetailsByLocation(BranchDetailsByLocationInput branchDetailsByLocationInput) {
        mDataManager.getBranchDetailsByLocation(branchDetailsByLocationInput);
    }

    public void getBranchDetailsByStateCity(BranchDetailsByStateCityInput branchDetailsByStateCityInput) {
        mDataManager.getBranchDetailsByStateCity(branchDetailsByStateCityInput);
    }

    /**
     * FragmentBranch calls isEmpty on this value, so it must not be null there.
     */
    public String getDefaultBranchState() {
        return mDataManager.getDefaultBranchState();
    }

    public String getDefaultBranchCity() {
        return mDataManager.getDefaultBranchCity();
    }

    public void setDefaultBranchState(String state) {
        mDataManager.setDefaultBranchState(state);
    }

    public void setDefaultBranchCity(String city) {
        mDataManager.setDefaultBranchCity(city);
    }

    public String getCallCenterTiming() {
        return mDataManager.getCallCenterTiming();
    }

    /**
     * FragmentBranch reads the user id and password from this model to build each branch request.
     */
    public UserDetailModel getUserDetailModel() {
        return mDataManager.getUserDetails();
    }
}
