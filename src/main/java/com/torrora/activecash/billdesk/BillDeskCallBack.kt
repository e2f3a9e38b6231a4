/*
 * Receives payment-status callbacks. A completed payment's status string is forwarded to the
 * profile screen, while errors, cancellations and retries are only logged. The class is Parcelable
 * so it can be passed inside an Intent. getErrorInfo pulls selected pipe-separated fields out of a
 * status string.
 */
package com.torrora.activecash.billdesk

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

import com.billdesk.sdk.LibraryPaymentStatusProtocol
import com.torrora.activecash.ui.myProfile.ActivityMyProfile
import com.torrora.activecash.utilities.Logger

import kotlinx.parcelize.Parcelize

@Parcelize
class BillDeskCallBack : LibraryPaymentStatusProtocol, Parcelable {
    companion object {
        private const val TAG = "BillDeskCallBack"

        @JvmStatic
        fun getErrorInfo(status: String): String {
            // The pipe is escaped because split takes a regex here. Each field is copied only when
            // enough parts exist, so a three-part status "a|b|c" yields "c |  |  | ".
            val statusSplit =
                status.split("\\|".toRegex()).toTypedArray()
            var resTxnRefNo = ""
            var resTxnDateTime = ""
            var itemCode = ""
            var bankMerchantId = ""
            if (statusSplit.size >= 3) {
                resTxnRefNo = statusSplit[2]
            }
            if (statusSplit.size >= 15) {
                resTxnDateTime = statusSplit[14]
            }
            if (statusSplit.size >= 24) {
                itemCode = statusSplit[23]
            }
            if (statusSplit.size >= 25) {
                bankMerchantId = statusSplit[24]
            }
            return "$resTxnRefNo | $resTxnDateTime | $itemCode | $bankMerchantId"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun paymentStatus(status: String, context: Activity) {
        val intent = Intent(context, ActivityMyProfile::class.java)
        intent.putExtra("status", status)
        // With CLEAR_TOP plus SINGLE_TOP, an existing profile screen receives this intent and
        // activities above it are removed; finish then closes the calling activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
        context.finish()
    }

    override fun onError(e: Exception) {
        Logger.d(TAG, "onError() called with: e = [$e]")
    }

    override fun cancelTransaction() {
        Logger.d(TAG, "cancelTransaction() called")
    }

    override fun tryAgain() {
        Logger.d(TAG, "tryAgain() called")
    }
}
