/*
 * Closed set of three parcelable singleton kinds, each carrying its own short code in name.
 */
package com.torrora.activecash.ui.prebook

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SwitchType(val name: String) : Parcelable {
    @Parcelize object FreshPurchase : SwitchType("PUR")
    @Parcelize object SwitchOnly : SwitchType("SW")
    @Parcelize object PurchaseSwitch : SwitchType("PURSW")
}
