/*
 * Data-binding adapters used from layout attributes: one pushes a bank list into a RecyclerView,
 * and two format a bank name and an account number into TextViews, with a not-available fallback.
 */
package com.torrora.activecash.ui.bankSelection

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrora.activecash.R

private const val TAG = "BuildingUtil"

@BindingAdapter("bankList")
fun RecyclerView.bankList(commonBankList: List<CommonBank>?) {
    // A null list is ignored and the current rows stay; the adapter must be a BankListAdapter or
    // the cast throws, and a new ArrayList gives it a separate copy of the caller's list.
    commonBankList?.let {
        (adapter as BankListAdapter)
            .submitList(ArrayList(it)) {}
    }
}

@BindingAdapter("bankName")
fun TextView.bankName(bankName: String?) {
    text = if (bankName.isNullOrBlank()) {
        context.getString(R.string.not_available)
    } else {
        bankName
    }
}

@BindingAdapter("lastFour")
fun TextView.lastFour(accountNo: String?) {
    // Null, empty or whitespace-only values show not_available; otherwise only the last four
    // characters are shown, e.g. "123456789012" gives "9012", and a shorter value is used whole.
    text = if (accountNo.isNullOrBlank()) {
        context.getString(R.string.not_available)
    } else {
        context.getString(
            R.string.a_c_no_xxxxxxxxxxx_s,
            accountNo.takeLast(4)
        )
    }
}
