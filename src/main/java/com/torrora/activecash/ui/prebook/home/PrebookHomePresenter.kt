/*
 * Drives the smart-switch home screen: it loads the selected folio's liquid growth schemes from
 * DataManager, picks one of three screen layouts, and builds a PrebookData for the register
 * screen. onActivityCreated wires the listeners and then runs onFolioSelection, which repeats on
 * each folio change. Scheme picks and radio choices come back through onSchemeSelected and
 * onCheckedSwitchMode. onProceedClick validates those choices before navigating. selectedFolio,
 * liquidGrowthSchemes and selectedLiquidGrowthFund must be set in that order, because the later
 * steps read the earlier state.
 */
package com.torrora.activecash.ui.prebook.home

import android.util.Log
import com.torrora.activecash.R
import com.torrora.activecash.data.DataManager
import com.torrora.activecash.ui.base.BasePresenter
import com.torrora.activecash.ui.prebook.SimpleScheme
import com.torrora.activecash.ui.prebook.SwitchType
import com.torrora.activecash.ui.prebook.register.PrebookData
import com.torrora.activecash.utilities.Utilities
import javax.inject.Inject

class PrebookHomePresenter @Inject constructor(val dataManager: DataManager) : BasePresenter<PrebookHomeView>() {

    /**
     * Null means no radio button is checked. validateSelections relies on this value before
     * getSwitchType reads it.
     */
    private var switchInvestmentOption: SwitchInvestmentOption? = null
    private var errorMessage = ""
    /**
     * This is assigned only in setSelectedFolio. onExpandFoliosClick throws if it runs before the
     * first onFolioSelection.
     */
    private lateinit var selectedFolio: String
    /**
     * An empty list stands for "no liquid investment" and selects the fresh-purchase layout and
     * switch type.
     */
    private var liquidGrowthSchemes = emptyList<LiquidGrowth>()
    private var selectedLiquidGrowthFund: LiquidGrowth? = null

    fun onActivityCreated() {
        // The double-bang calls throw if DataManager has no selected folio or folio number at
        // creation time.
        val folioNo = dataManager.selectedFolio!!.folioNo!!
        setUpScreen()
        onFolioSelection(folioNo)
    }

    fun onExpandFoliosClick() {
        mvpView.openFolioList(selectedFolio)
    }

    fun onFolioSelectionChanged() {
        val folioNo = dataManager.selectedFolio.folioNo!!
        onFolioSelection(folioNo)
    }

    /**
     * Both branches are covered because the enum has only these two values, so every call changes
     * the layout.
     */
    private fun setScreen(investmentSufficiency: InvestmentSufficiency) {
        if (investmentSufficiency == InvestmentSufficiency.InSufficient) {
            setUpInvestmentNotSufficientScreen()
        } else if (investmentSufficiency == InvestmentSufficiency.Sufficient) {
            setUpInvestmentSufficientScreen()
        }
    }

    /**
     * This layout applies when the folio holds no liquid growth scheme. The spinner and switch
     * modes are hidden, and the button offers investing instead.
     */
    private fun setUpNoInvestmentScreen() {
        mvpView.run {
            hideSchemesSpinner()
            hideSwitchModes()

            val content = getString(R.string.nfo_smart_switch_offer_is_allowed_in_liquid_fund)
            showContent(content)

            setButtonLabel(R.string.invest_now_text)

            showTopBrief()
            hideBottomBrief()
        }
    }

    private fun setUpInvestmentSufficientScreen() {
        mvpView.run {
            showSchemesSpinner()
            showSwitchModes()

            hideContent()
            clearContent()

            setButtonLabel(R.string.proceed)

            hideTopBrief()
            showBottomBrief()
        }
    }

    /**
     * The switch choice is hidden here, because an insufficient holding always maps to
     * PurchaseSwitch. The message is filled with the minimum amount, for example 500.
     */
    private fun setUpInvestmentNotSufficientScreen() {
        mvpView.run {
            showSchemesSpinner()
            hideSwitchModes()

            val minSwitch = MINIMUM_SWITCH_AMOUNT
            val content = String.format(getString(R.string.minimum_switch___make_additional_investment), minSwitch)
            showContent(content)

            setButtonLabel(R.string.invest_and_switch)

            hideTopBrief()
            showBottomBrief()
        }
    }

    private fun showContent(content: String) {
        mvpView.setContent(content)
        mvpView.showContent()
    }

    /**
     * A checkedId of -1 is what Android reports when a RadioGroup is cleared, so the option is
     * reset to null. An unknown id throws.
     */
    fun onCheckedSwitchMode(checkedId: Int) {
        this.switchInvestmentOption = when (checkedId) {
            R.id.rbExistingInvestment -> SwitchInvestmentOption.ExistingInvestment
            R.id.rbAdditionalInvestment -> SwitchInvestmentOption.AdditionalInvestment
            -1 -> null
            else -> throw IllegalAccessError("Unknown Type")
        }
    }

    fun onProceedClick() {
        if (validateSelections()) {
            goToPrebookRegisterActivity()
        } else {
            mvpView.shortToast(errorMessage)
        }
    }

    /**
     * The selected fund's code is matched case-insensitively against the folio's raw schemes. If
     * no scheme matches, getDefaultSimpleScheme supplies a fallback.
     */
    private fun goToPrebookRegisterActivity() {
        val switchType = getSwitchType()

        // Get prebookFund from schemes.
        val correspondingSchemeInSchemes = dataManager.getSchemes(selectedFolio)?.firstOrNull {
            selectedLiquidGrowthFund!!.schemeCode.equals(it.SCHCODE, ignoreCase = true)
        }

        val prebookFund = correspondingSchemeInSchemes?.toSimpleScheme()
                ?: getDefaultSimpleScheme()
        Log.wtf("adsadqwq", prebookFund.toString())

        val data = PrebookData(selectedFolio, isFolioNRI(), prebookFund, switchType, MINIMUM_SWITCH_AMOUNT)

        mvpView.goToPrebookRegisterActivity(data)
    }

    private fun getDefaultSimpleScheme(): SimpleScheme {
        val name = mvpView.getString(R.string.absl_liquid_fund)
        // The fallback carries the liquid fund display name and the code "0".
        return SimpleScheme(name, "0")
    }

    private fun isFolioNRI(): Boolean {
        val selectedFolio = dataManager.selectedFolio
        // This is true only when the folio has a tax status code that appears in the NRI/NRO list.
        return selectedFolio?.taxStatusCode != null && Utilities.getNriNroList().contains(selectedFolio.taxStatusCode)
    }

    /**
     * Examples: no liquid schemes gives FreshPurchase. A market value of 800 with Existing gives
     * SwitchOnly, and with Additional gives PurchaseSwitch. A market value of 300 gives
     * PurchaseSwitch whatever the option. A sufficient fund with a null option throws, so
     * onProceedClick validates first.
     */
    private fun getSwitchType(): SwitchType {
        return when {
            isThereNoLiquidInvestment() -> SwitchType.FreshPurchase
            isInvestmentSufficient() -> when (switchInvestmentOption) {
                SwitchInvestmentOption.ExistingInvestment -> SwitchType.SwitchOnly
                SwitchInvestmentOption.AdditionalInvestment -> SwitchType.PurchaseSwitch
                else -> throw IllegalArgumentException("Unknown Type")
            }
            else -> SwitchType.PurchaseSwitch
        }
    }

    private fun validateSelections(): Boolean {
        // This is the only failing case: sufficient holdings, where the switch modes are shown,
        // but no option chosen. Every other state passes.
        if (doesLiquidInvestmentExist() && isInvestmentSufficient() && switchInvestmentOption == null) {
            // Investment exists and is sufficient, but no switch investment option is selected.
            errorMessage = mvpView.getString(R.string.please_select_switch_investment_option)
            return false
        }

        return true
    }

    /**
     * Order matters: the folio must be stored before schemes are loaded. The spinner reset sets
     * the selected fund to null, and only then does selectFirstFundByDefault set it again.
     * Reversing these steps would leave no fund, and isInvestmentSufficient would throw.
     */
    private fun onFolioSelection(folioNo: String) {
        setSelectedFolio(folioNo)

        setLiquidGrowthSchemes()

        if (isThereNoLiquidInvestment()) {
            setUpNoInvestmentScreen()
        } else {
            setUpInvestmentExistScreen()
            selectFirstFundByDefault()
        }

        clearSwitchInvestmentSelection()
    }

    private fun setUpSchemesSpinnerAndClearPreviousSelection() {
        mvpView.setUpSchemesSpinner(liquidGrowthSchemes.toTypedArray())
        clearSchemeSelection()
    }

    private fun selectFirstFundByDefault() {
        // Indexing is safe only because onFolioSelection calls this on the non-empty branch.
        val firstFund = liquidGrowthSchemes[0]
        mvpView.setSchemeName(firstFund.schemeName)
        onSchemeSelected(firstFund)
    }

    private fun setLiquidGrowthSchemes() {
        // The scheme code is trimmed only for the liquid-growth test. LiquidGrowth keeps the
        // untrimmed code. A null scheme list becomes an empty list.
        val schemes = dataManager.getSchemes(selectedFolio)?.filter {
            Utilities.isLiquidFundGrowth(it.SCHCODE?.trim())
        }
        liquidGrowthSchemes = schemes?.map {
            LiquidGrowth(
                    schemeCode = it.SCHCODE!!,
                    schemeName = Utilities.getLiquidFundDisplayName(it.SCHCODE!!),
                    marketValue = it.MARKETVALUE!!,
                    isDirect = it.ISDIRECT!!,
                    brokerCode = it.BROKERCODE,
                    euin = it.EUIN

            )
        } ?: emptyList()
    }

    private fun setSelectedFolio(folio: String) {
        this.selectedFolio = folio
        mvpView.setSelectedFolio(selectedFolio)
    }

    private fun clearSwitchInvestmentSelection() {
        mvpView.clearSwitchInvestmentSelection()
    }

    private fun isInvestmentSufficient(): Boolean {
        // Example: a market value of 499.5 is below 500, which is insufficient, while 500 meets
        // the threshold. This throws if no fund is selected.
        return selectedLiquidGrowthFund!!.marketValue.toFloat() >= MINIMUM_SWITCH_AMOUNT
    }

    private fun setUpInvestmentExistScreen() {
        mvpView.run {
            showSchemesSpinner()
            setUpSchemesSpinnerAndClearPreviousSelection()
            hideSwitchModes()

            hideContent()
            clearContent()

            setButtonLabel(R.string.proceed)
        }
    }

    private fun getInvestmentSufficiency(): InvestmentSufficiency {
        return if (isInvestmentSufficient()) {
            InvestmentSufficiency.Sufficient
        } else {
            InvestmentSufficiency.InSufficient
        }
    }

    private fun doesLiquidInvestmentExist(): Boolean {
        return !isThereNoLiquidInvestment()
    }

    private fun isThereNoLiquidInvestment(): Boolean {
        return liquidGrowthSchemes.isEmpty()
    }


    private fun clearSchemeSelection() {
        selectedLiquidGrowthFund = null
        mvpView.clearSchemeSelection()
    }

    /**
     * The spinner calls this, and so does selectFirstFundByDefault. The layout is chosen again on
     * every pick, and the view's switch choice is reset.
     */
    fun onSchemeSelected(liquidGrowth: LiquidGrowth) {
        this.selectedLiquidGrowthFund = liquidGrowth
        mvpView.moveSchemeNameCursorToStart()
        setScreen(getInvestmentSufficiency())
        clearSwitchInvestmentSelection()
    }

    private fun setUpScreen() {
        setUpToolBar()
        mvpView.run {
            setUpFoliosExpandClickListener()
            setFolioSelectionChangeListener()
            setSwitchModeChangeListener()
            setProceedListener()
        }
    }

    private fun setUpToolBar() {
        mvpView.setActionBarWithBackButton()
        mvpView.setToolbarText(R.string.nfo_smart_switch_home)
    }

    companion object {
        /**
         * This one threshold drives the sufficiency check, the insufficient-investment message and
         * the amount passed in PrebookData.
         */
        private const val MINIMUM_SWITCH_AMOUNT = 500
    }
}
