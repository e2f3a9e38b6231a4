/*
 * Marks the folios screen's view contract, adding nothing beyond MvpView.
 */
package com.torrora.activecash.ui.myFolios;

import com.torrora.activecash.ui.base.MvpView;

public interface MyFoliosMvpView extends MvpView {

}
