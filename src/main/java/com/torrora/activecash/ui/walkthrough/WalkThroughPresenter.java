/*
 * Presenter for the walkthrough screen. It holds a DataManager and forwards the visited flag to
 * it, while loadRData only asks the attached view to show an error. ConfigPersistent scoping
 * governs how long one instance is shared.
 */
package com.torrora.activecash.ui.walkthrough;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.injection.ConfigPersistent;
import com.torrora.activecash.ui.base.BasePresenter;

import javax.inject.Inject;

@ConfigPersistent
public class WalkThroughPresenter extends BasePresenter<WalkThroughMvpView> {

    private final DataManager mDataManager;

    @Inject
    public WalkThroughPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(WalkThroughMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void loadRData() {
        // Call this only while a view is attached, since getMvpView is used without a check.
        getMvpView().showError();
    }

    public void setWalkthroughVisited(boolean isWalkthroughVisited){
        mDataManager.setWalkThroughVisited(isWalkthroughVisited);
    }
}
