/*
 * Holds the bank list and the selected index, and signals when the sheet should close. On creation
 * it marks only the entry at bankPos as selected, working off the main thread, and posts the list.
 * checkChanged moves the mark and updates bankPos; proceed raises navBack until doneNavBack clears
 * it.
 */
package com.torrora.activecash.ui.bankSelection

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BankSelectionViewModel(
	application: Application, var bankPos: Int, private val commonBanks: List<CommonBank>
) : BaseAndroidViewModel(application) {

	private val TAG = BankSelectionViewModel::class.java.simpleName

	private val _navBack = MutableLiveData(false)
	val navBack: LiveData<Boolean>
		get() = _navBack

	private val _bankList = MutableLiveData<MutableList<CommonBank>>()
	val commonBankList: LiveData<MutableList<CommonBank>>
		get() = _bankList

	private fun navBack() {
		_navBack.postValue(true)
	}

	init {
		uiScope.launch {
			withContext(Dispatchers.IO) {
				setBankList(updateBankSelection(commonBanks as MutableList<CommonBank>, bankPos))
			}
		}
	}

	private fun setBankList(commonBanks: MutableList<CommonBank>) {
		_bankList.postValue(commonBanks)
	}

	private fun updateBankSelection(list: MutableList<CommonBank>, pos: Int) =
		list.mapIndexed { index, commonBank ->
			commonBank.isSelected = index == pos
			commonBank
		}.toMutableList()

	fun checkChanged(pos: Int) {
		_bankList.value?.let {
			val previousBank = it.getOrNull(bankPos)
			previousBank?.isSelected = false
			val newBank = it.getOrNull(pos)
			newBank?.isSelected = true
			// Both changed entries are swapped for copies, so those slots hold new objects instead
			// of the same objects changed in place.
			previousBank?.let { bank ->
				it[bankPos] = bank.copy()
			}
			newBank?.let { bank ->
				it[pos] = bank.copy()
			}
			setBankList(it)
		}
		// Runs even before the list is loaded, so the index is kept for the next selection change.
		bankPos = pos
	}

	fun doneNavBack() {
		_navBack.postValue(false)
	}

	fun proceed() {
		navBack()
	}
}
