/*
 * Declares the screen operations PrebookHomePresenter calls on its view. These cover visibility
 * toggles for the schemes spinner, switch modes, content text and top and bottom briefs, along
 * with label and text setters and listener wiring. It also declares navigation onward with a
 * PrebookData. The presenter, not the view, decides which combination is shown.
 */
package com.torrora.activecash.ui.prebook.home

import androidx.annotation.StringRes
import com.torrora.activecash.ui.base.MvpView
import com.torrora.activecash.ui.prebook.register.PrebookData

interface PrebookHomeView : MvpView {

    fun clearContent()

    fun clearSchemeSelection()

    fun clearSwitchInvestmentSelection()

    fun goToPrebookRegisterActivity(prebookData: PrebookData)

    fun hideBottomBrief()

    fun hideContent()

    fun hideSchemesSpinner()

    fun hideSwitchModes()

    fun hideTopBrief()

    fun moveSchemeNameCursorToStart()

    fun openFolioList(selectedFolio: String)

    fun setActionBarWithBackButton()

    /**
     * This takes a string resource id, such as R.string.proceed, rather than literal text.
     */
    fun setButtonLabel(@StringRes label: Int)

    fun setContent(content: String)

    fun setFolioSelectionChangeListener()

    fun setProceedListener()

    /**
     * This fills the scheme name text when the presenter preselects the first fund.
     */
    fun setSchemeName(schemeName: String)

    fun setSelectedFolio(selectedFolio: String)

    fun setSwitchModeChangeListener()

    fun setToolbarText(@StringRes prebook: Int)

    fun setUpFoliosExpandClickListener()

    /**
     * This receives the filtered liquid growth list each time the folio changes.
     */
    fun setUpSchemesSpinner(liquidFunds: Array<LiquidGrowth>)

    fun shortToast(msg: String)

    fun showBottomBrief()

    fun showContent()

    fun showSchemesSpinner()

    fun showSwitchModes()

    fun showTopBrief()
}
