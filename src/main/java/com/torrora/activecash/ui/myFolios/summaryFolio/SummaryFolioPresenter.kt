/*
 * Presenter for the folio summary screen that holds no state of its own and forwards every call to
 * the injected DataManager.
 */
package com.torrora.activecash.ui.myFolios.summaryFolio

import com.torrora.activecash.data.DataManager
import com.torrora.activecash.data.model.UserDetailModel
import com.torrora.activecash.data.model.panCard.Folio
import com.torrora.activecash.ui.base.BasePresenter

import javax.inject.Inject

class SummaryFolioPresenter @Inject constructor(
        private var mDataManager: DataManager
) : BasePresenter<SummaryFolioMvpView>() {

    fun getFolios(): List<Folio> = mDataManager.folios

    /**
     * This getter has no backing field, so each read calls DataManager again rather than reusing
     * an earlier result.
     */
    val userDetails: UserDetailModel
        get() = mDataManager.getUserDetails()

    fun saveSelectedFolio(folio: Folio) {
        mDataManager.saveSelectedFolio(folio)
    }
}
