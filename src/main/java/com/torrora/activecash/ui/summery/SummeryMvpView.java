/*
 * Declares what a summary screen offers its presenter. This covers refresh-indicator control and
 * toasts, and filling the middle layout from summary, recent and unit lists. It also covers
 * reading the selected fund type, showing the name and slider text, checking the network, and
 * showing or hiding prebook and NFO elements.
 */
package com.torrora.activecash.ui.summery;

import com.torrora.activecash.data.model.SummeryScreenObject;
import com.torrora.activecash.events.EventFolioSchemeSummary;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.ui.base.MvpView;

import java.util.List;

public interface SummeryMvpView extends MvpView {

    void hideRefreshIndicator();

    void showRefreshIndicator();

    void showToast(String message);

    void inflateMiddleLayout(List<SummeryScreenObject> listSummery, List<SummeryScreenObject> listRecent, List<SummeryScreenObject> listUnit,
                             boolean isFirstCall, FundType fundType);

    FundType getSelectedFundType();

    void handleWithdraw();

    void fireTransactionOnceEvent();

    void displayName(String name);

    void onEvent(EventFolioSchemeSummary event);

    void renameSlider(String name);

    boolean isNetworkAvailable();

    void showPrebookButton();

    void showPrebookBanner();

    void hidePrebook();

    void showNfoBanner();
}
