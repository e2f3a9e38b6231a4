/*
 * Passes the selected position and the bank list to BankSelectionViewModel's constructor. create
 * builds the model when asked for that class or one of its supertypes, and throws
 * IllegalArgumentException for any other class.
 */
package com.torrora.activecash.ui.bankSelection

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BankSelectionViewModelFactory(
	private val application: Application, private val bankPos: Int,
	private val commonBankList: List<CommonBank>
) : ViewModelProvider.AndroidViewModelFactory(application) {
	@Suppress("unchecked_cast")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		if (modelClass.isAssignableFrom(BankSelectionViewModel::class.java)) {
			return BankSelectionViewModel(application, bankPos, commonBankList) as T
		}
		throw IllegalArgumentException("ViewModel Not Found")
	}
}
