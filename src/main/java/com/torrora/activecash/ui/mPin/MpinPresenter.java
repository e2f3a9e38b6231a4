package com.torrora.activecash.ui.mPin;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Creates and checks the MPIN kept by DataManager.
 */
public class MpinPresenter extends BasePresenter<MpinMvpView> {

    private final DataManager mDataManager;

    @Inject
    public MpinPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * True when pin is the current MPIN, which a new MPIN may not repeat.
     */
    public boolean allowChangeMpin(String pin) {
        return mDataManager.checkPin(pin);
    }

    public void saveMpin(String pin) {
        mDataManager.saveMpin(pin);
    }

    public void checkMpin(String pin) {
        if (mDataManager.checkPin(pin)) {
            getMvpView().loginSuccess();
        } else {
            getMvpView().showError();
        }
    }
}
