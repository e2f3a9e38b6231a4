/*
 * Presenter for the location picker that forwards two calls to its injected DataManager:
 * getLocations starts the state/city request and getUserDetails returns the stored user details.
 * Nothing comes back through getLocations itself; ActivitySelectLocation waits for the reply as an
 * EventCityState on EventBus.
 */
package com.torrora.activecash.ui.location;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.cityState.input.StateCityListInputModel;
import com.torrora.activecash.ui.base.BasePresenter;

import javax.inject.Inject;

public class LocationPresenter extends BasePresenter<LocationMvpView> {

    private final DataManager mDataManager;

    @Inject
    public LocationPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(LocationMvpView mvpView) {
        super.attachView(mvpView);

    }

    @Override
    public void detachView() {
        super.detachView();

    }

    /**
     * Returns nothing; the caller gets the outcome later as an event, not as a return value.
     */
    public void getLocations(StateCityListInputModel cityStateListInputModel){
        mDataManager.getCityState(cityStateListInputModel);
    }

    public UserDetailModel getUserDetails(){
        return mDataManager.getUserDetails();
    }
}
