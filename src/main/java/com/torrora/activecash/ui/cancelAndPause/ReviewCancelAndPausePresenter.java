/*
 * Sets up the review screen as soon as a view attaches. attachView stores the view through the
 * base class and then runs init, which calls the view's four setup methods in a fixed order:
 * action bar, back button, confirm button, date selection.
 */
package com.torrora.activecash.ui.cancelAndPause;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BasePresenter;

import javax.inject.Inject;

public class ReviewCancelAndPausePresenter extends BasePresenter<ReviewCancelAndPauseMvpView> {
    private final DataManager mDataManager;

    @Inject
    public ReviewCancelAndPausePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(ReviewCancelAndPauseMvpView mvpView) {
        super.attachView(mvpView);
        // init reaches the view through getMvpView, so it runs only after super.attachView has
        // registered the view.
        init();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void init(){
        getMvpView().setUpActionBar();
        getMvpView().setUpBackBtn();
        getMvpView().setUpConfirmBtn();
        getMvpView().setUpDateSelection();
    }

}
