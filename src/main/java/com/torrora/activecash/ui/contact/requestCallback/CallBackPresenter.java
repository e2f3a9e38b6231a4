/*
 * A thin presenter for the callback screen: it reads the stored name, mobile number and user
 * details, and forwards callback requests. Each method is a single call to the DataManager.
 */
package com.torrora.activecash.ui.contact.requestCallback;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.callback.input.CallbackInput;
import com.torrora.activecash.ui.base.BasePresenter;

import javax.inject.Inject;

public class CallBackPresenter extends BasePresenter<CallBackMvpView> {

    private final DataManager mDataManager;

    @Inject
    public CallBackPresenter(DataManager dataManager) {
        super();
        this.mDataManager = dataManager;
    }

    /**
     * attachView and detachView only pass to BasePresenter and add no behaviour of their own.
     */
    @Override
    public void attachView(CallBackMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public String getName() {
        return mDataManager.getUserName();
    }

    public String getMobile() {
        return mDataManager.getMobileNumber();
    }

    public UserDetailModel getUserDetails() {
        return mDataManager.getUserDetails();
    }

    /**
     * Returns nothing; this presenter does not report the outcome back to the view.
     */
    public void requestCallback(CallbackInput input) {
        mDataManager.requestCallback(input);
    }

}
