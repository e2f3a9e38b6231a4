/*
 * Presenter for the fund-details screen that drives the attached view through five setup steps in
 * a fixed order as soon as attachView is called; it keeps the DataManager it is constructed with.
 */
package com.torrora.activecash.ui.fundDetails;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BasePresenter;

import javax.inject.Inject;

public class FundDetailsPresenter extends BasePresenter<FundDetailsMvpView> {

  private final DataManager mDataManager;

  @Inject
  public FundDetailsPresenter(DataManager mDataManager) {
    this.mDataManager = mDataManager;
  }

  @Override
  public void attachView(FundDetailsMvpView mvpView) {
    super.attachView(mvpView);
    // init runs after super.attachView so that getMvpView() already returns the view being
    // attached.
    init();
  }

  @Override
  public void detachView() {
    super.detachView();
  }

  public void init(){
    getMvpView().setUpActionBar();
    getMvpView().setUpViewDetails();
    getMvpView().setUpMoreMenu();
    getMvpView().setUpActionTypes();
    getMvpView().setUpChangeFolio();
  }
}
