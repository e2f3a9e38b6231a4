/*
 * Prepares Razorpay payments for UPI and net banking. createOrderId builds an order request from
 * the bank details and amount, creates the order over the network with a client built from two
 * Firebase Remote Config values, and returns the order id. createRazorpayData then builds the
 * checkout options from that id, the same amount and the prefilled contact data. Both paths
 * convert rupee strings to paise through toPaise, and a PaymentType with no method mapping makes
 * createOrderId return null.
 */
package com.torrora.activecash.utilities.payment

import android.os.NetworkOnMainThreadException
import com.torrora.activecash.ui.myProfile.PaymentType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.razorpay.RazorpayClient
import com.razorpay.RazorpayException
import org.json.JSONObject
import java.math.RoundingMode
import java.util.Random

object RazorPayHelper {
    private const val UPI = "upi"
    private const val NET_BANKING = "netbanking"

    private fun createBankDetails(
        bankAccountNo: String,
        bankName: String,
        ifsc: String
    ): JSONObject {
        return JSONObject().apply {
            put("account_number", bankAccountNo)
            put("name", bankName)
            put("ifsc", ifsc)
        }
    }

    /**
     * This is a blocking network call, so callers must run it off the main thread. An unmapped
     * payment type or a non-numeric amount returns null before any network work, and the client
     * may throw RazorpayException.
     */
    @JvmStatic
    @Throws(NetworkOnMainThreadException::class, RazorpayException::class)
    fun createOrderId(
        paymentType: PaymentType,
        bankAccountNo: String,
        bankName: String,
        ifsc: String,
        transactionAmount: String
    ): String? {
        val bankDetails = createBankDetails(bankAccountNo, bankName, ifsc)

        val razorPayMethod = getRazorPayMethod(paymentType)
        return if (razorPayMethod == null || transactionAmount.toBigDecimalOrNull() == null) {
            null
        } else {

            // The receipt suffix is drawn from 0 until Int.MAX_VALUE and is not checked for
            // uniqueness.
            val random = Random().nextInt(Int.MAX_VALUE)

            val orderRequest = createOrderRequest(
                bankDetails,
                razorPayMethod,
                transactionAmount,
                random
            )

            val razorPayAccountIDFromRemoteConfig =
                FirebaseRemoteConfig.getInstance().getString("rpay_sid")
            val razorPayKey = getRazorPayKey()

            // Create Razorpay order
            val razorPayClient = RazorpayClient(razorPayKey, razorPayAccountIDFromRemoteConfig)
            // This is null when the response has no string "id".
            val orderId =
                razorPayClient.orders?.create(orderRequest)?.get("id") as? String
            orderId
        }
    }

    /** A rupee amount such as "10.505" in whole paise, rounded half up (1051). */
    private fun toPaise(amount: String): Long =
        amount.toBigDecimal().movePointRight(2).setScale(0, RoundingMode.HALF_UP).toLong()

    private fun createOrderRequest(
        bankDetails: JSONObject,
        razorPayMethod: String,
        transactionAmount: String,
        randomNumber: Int
    ): JSONObject {
        // An amount of "10.50" goes out as 1050 paise; payment_capture true asks Razorpay to
        // capture the payment automatically.
        return JSONObject().apply {
            put("method", razorPayMethod)
            put("bank_account", bankDetails)
            put("amount", toPaise(transactionAmount)) // Amount in paise
            put("currency", "INR")
            put("receipt", "txn_$randomNumber")
            put("payment_capture", true)
        }
    }

    /**
     * The method is prefilled only for UPI and net banking; other payment types leave the key out.
     */
    private fun createPreFillData(
        emailID: String,
        mobileNumber: String,
        paymentType: PaymentType
    ): JSONObject {

        return JSONObject().apply {
            put("email", emailID)
            put("contact", mobileNumber)
            when (paymentType) {
                PaymentType.UPI -> {
                    put("method", UPI)
                }

                PaymentType.NET_BANKING -> {
                    put("method", NET_BANKING)
                }

                else -> {}
            }
        }
    }

    @JvmStatic
    fun createRazorpayData(
        transactionAmount: String,
        orderId: String,
        paymentType: PaymentType,
        transReferenceNo: String,
        emailID: String,
        mobileNumber: String
    ): JSONObject? {
        // The amount is parsed first, so a non-numeric value such as "abc" makes toBigDecimal
        // throw NumberFormatException and returns null before anything else is built.
        val razorpayData = JSONObject()

        try {
            razorpayData.put("amount", toPaise(transactionAmount))
        } catch (e: NumberFormatException) {
            return null
        }

        val preFillData = createPreFillData(
            emailID,
            mobileNumber,
            paymentType
        )

        val messageData = JSONObject()
        // The caller's transaction reference is carried in notes, tying the Razorpay payment back
        // to it.
        messageData.put("merchant_order_id", transReferenceNo)

        razorpayData.apply {
            put("name", "Investment Amount")
            put("order_id", orderId)
            put("prefill", preFillData)
            put("notes", messageData)
            put("currency", "INR")
        }
        return razorpayData
    }

    @JvmStatic
    fun getRazorPayKey(): String {
        return FirebaseRemoteConfig.getInstance().getString("rpay_cid")
    }

    /**
     * createOrderId also calls this, and a null here stops order creation.
     */
    private fun getRazorPayMethod(paymentType: PaymentType): String? {
        return when (paymentType) {
            PaymentType.UPI -> {
                UPI
            }

            PaymentType.NET_BANKING -> {
                NET_BANKING
            }

            else -> {
                null
            }
        }
    }
}
