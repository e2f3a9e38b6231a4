/*
 * Gathers static helpers callable from Java and Kotlin: picking a broker out of transaction lists,
 * decrypting bank-mandate and folio fields through UtilEncrypt, sizing and styling TextViews and
 * tabs, and formatting small string values. The helpers keep no shared state of their own. The
 * decrypt methods change the objects passed to them, so callers see decrypted values through their
 * own references.
 */
package com.torrora.activecash.utilities

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.widget.TextViewCompat
import com.torrora.activecash.ABFSApplication
import com.torrora.activecash.R
import com.torrora.activecash.data.model.panCard.Folio
import com.torrora.activecash.data.model.panCard.ValidatePANOutputModel
import com.torrora.activecash.data.model.transaction.LastTransactionOutputModel.ListTransactionBrokerItem
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate
import com.torrora.activecash.utilities.checksum.UtilEncrypt
import com.google.android.material.tabs.TabLayout

object UtilitiesKotlin {

    private const val TAG = "UtilitiesKotlin"

    @JvmStatic
    fun isProd(): Boolean = "prod".equals("prod", ignoreCase = true)

    @JvmStatic
    fun findLastBroker(lastTransactions: List<ListTransactionBrokerItem?>?): ListTransactionBrokerItem? {
        // Null entries are skipped. The result is the first item whose isLastTransacted is "Y" in
        // any letter case, or null when the list is null or no item matches.
        return lastTransactions
            ?.filterNotNull()
            ?.find { it.isLastTransacted?.equals("Y", ignoreCase = true) == true }
    }

    @JvmStatic
    fun findMandatedBroker(lastTransactions: List<ListTransactionBrokerItem?>?): ListTransactionBrokerItem? {
        // Picks the first non-null item that has no isLastTransacted value at all, so an item
        // holding "N" is not chosen.
        return lastTransactions
            ?.filterNotNull()
            ?.find { it.isLastTransacted == null }
    }

    @JvmStatic
    fun decryptMultipleBankMandates(bankList: List<BankMandate>): List<BankMandate> {
        // apply returns the same object after changing it, so the new list holds the original
        // instances, each now with decrypted fields.
        return bankList.map {
            it.apply {
                bankAccountNo = UtilEncrypt.decryptedString(bankAccountNo)
                bankName = UtilEncrypt.decryptedString(bankName)
                bankAccountType = UtilEncrypt.decryptedString(bankAccountType)
                bankBranchName = UtilEncrypt.decryptedString(bankBranchName)
                bankCity = UtilEncrypt.decryptedString(bankCity)
                bankCode = UtilEncrypt.decryptedString(bankCode)
                bankGateway = UtilEncrypt.decryptedString(bankGateway)
                ifscCode = UtilEncrypt.decryptedString(ifscCode)
                minorBank = UtilEncrypt.decryptedString(minorBank)
                redemptionPayOutMechanism = UtilEncrypt.decryptedString(redemptionPayOutMechanism)
            }
        }
    }

    /**
     * Makes TextView auto-size
     *
     * */
    @JvmStatic
    fun makeTvAutoSize(tvAccountNumberEnd: TextView, @DimenRes maxSize: Int) {
        // Auto-sizes uniformly from 1 px up to maxSize in pixels, in 1 px steps. For example, a 24
        // px dimension lets the text shrink from 24 px down to 1 px to fit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            tvAccountNumberEnd,
            1,
            tvAccountNumberEnd.resources.getDimensionPixelSize(maxSize),
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
    }

    @JvmStatic
    fun getYorN(b: Boolean): String {
        return when(b) {
            true -> "Y"
            false -> "N"
        }
    }

    fun lastFour(bankAccountNo: String): String {
        // For example, "1234567890" gives "7890", and strings shorter than four characters come
        // back unchanged.
        return if (bankAccountNo.length >= 4) bankAccountNo.substring(bankAccountNo.length - 4)
        else bankAccountNo
    }

    /*
    Set up custom font for tab layout
    * */
    @JvmStatic
    fun applyFont(
        tabLayout: TabLayout, selected: Typeface, unselected: Typeface,
        selectedId: Int, unSelectedDimen: Int, selectedDimen: Int,isAllCaps:Boolean
    ) {
        // The casts expect the tab strip to be the first child and each tab to be a ViewGroup; any
        // other layout throws ClassCastException.
        val root = tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = root.childCount
        for (j in 0 until tabsCount) {
            val tabViewChild = root.getChildAt(j) as ViewGroup
            val tabChildCount = tabViewChild.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChildChild = tabViewChild.getChildAt(i)
                // selectedId is compared with the tab position j, not with a view id.
                val selectedTab = j == selectedId
                if (tabViewChildChild is TextView) {
                    tabViewChildChild.apply {
                        typeface = if (j == selectedId) selected else unselected
                        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size
                        // from being scaled a second time.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            if (selectedTab) tabLayout.context.resources.getDimension(
                                selectedDimen
                            ) else tabLayout.context.resources.getDimension(unSelectedDimen))
                        setAllCaps(isAllCaps)
                    }
                }
            }
        }
    }

    /**
     * Decrypts the encrypted fields of the given folio in place.
     */
    @JvmStatic
    fun decryptFolio(folio: Folio?) {
        val folioNew: Folio? = folio
        // A null folio is ignored.
        if (folioNew != null) {
            folioNew.emailID = UtilEncrypt.decryptedString(folioNew.emailID)
            folioNew.mobileNumber = UtilEncrypt.decryptedString(folioNew.mobileNumber)
            folioNew.investorName = UtilEncrypt.decryptedString(folioNew.investorName)
            folioNew.pANNo = UtilEncrypt.decryptedString(folioNew.pANNo)
            folioNew.folioNo = UtilEncrypt.decryptedString(folioNew.folioNo)
            folioNew.taxStatusCode = UtilEncrypt.decryptedString(folioNew.taxStatusCode)
            folioNew.isMinor = UtilEncrypt.decryptedString(folioNew.isMinor)
            folioNew.isSkinFolio = UtilEncrypt.decryptedString(folioNew.isSkinFolio)
        }
    }

    @JvmStatic
    fun decryptValidatePANOutputModel(model: ValidatePANOutputModel?): ValidatePANOutputModel? {
        // Returns the same model after decrypting each folio in place; a null model, result or
        // folio list passes through untouched.
        if (model?.validatePANResult?.folios != null) {
            model.validatePANResult?.folios?.forEach {
                decryptFolio(it)
            }
        }
        return model
    }

    /**
     * This method adds the given value to the market value of the provided Folio object.
     *
     * @param folio The Folio object to which the market value will be added.
     * @param marketValue The amount to be added to the folio's total market value.
     */
    @JvmStatic
    fun addMarketValue(folio: Folio, marketValue: Double) {
        // A null or unparsable total starts from 0.0. For example, "100.5" plus 20.0 stores
        // "120.5".
        val currentMarketValue = folio.totalMarketValue?.toDoubleOrNull() ?: 0.0
        val updatedMarketValue = currentMarketValue + marketValue
        folio.totalMarketValue = updatedMarketValue.toString()
        return
    }

    @JvmStatic
    fun isNullOrEmpty(string: String?): Boolean{
        // Whitespace-only strings also count as empty.
        return string.isNullOrBlank()
    }

    @JvmStatic
    fun getValueOrNA(value: String?): String {
        // Blank values become the localized na string from the application resources.
        val tempValue = if (value.isNullOrBlank()) ABFSApplication.getApplication().getString(R.string.na) else value
        return tempValue
    }
}
