/*
 * View contract whose five setup callbacks FundDetailsPresenter.init invokes one after another, in
 * a fixed order, when the view is attached.
 */
package com.torrora.activecash.ui.fundDetails;

import com.torrora.activecash.ui.base.MvpView;

public interface FundDetailsMvpView extends MvpView {
  void setUpActionBar();
  void setUpViewDetails();
  void setUpMoreMenu();
  void setUpActionTypes();
  void setUpChangeFolio();
}
