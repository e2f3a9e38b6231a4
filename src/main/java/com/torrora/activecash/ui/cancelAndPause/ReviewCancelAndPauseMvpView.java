/*
 * Four setup callbacks that ReviewCancelAndPausePresenter.init calls on the attached view.
 */
package com.torrora.activecash.ui.cancelAndPause;

import com.torrora.activecash.ui.base.MvpView;

public interface ReviewCancelAndPauseMvpView extends MvpView {

    void setUpActionBar();
    void setUpBackBtn();
    void setUpConfirmBtn();
    void setUpDateSelection();
}
