/*
 * Builds the signed, pipe-delimited request message for BillDesk net-banking payments.
 * createBillDeskMsg joins the caller's BillDeskInput fields with fixed constants in a set order.
 * getBillDeskChecksum then keys an HMAC-SHA256 over that text, char2hex renders it as uppercase
 * hex, and the result is appended as the last field. getBilldeskFundType separately maps a scheme
 * code to the fund-type text a caller can pass in BillDeskInput. The object holds no mutable
 * state.
 */
package com.torrora.activecash.utilities.payment

import java.security.Key
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.internal.and

object BilldeskHelper {
    const val BILLDESK_PAY_CATEGORY: String = "NB-F"

    private const val BILLDESK_FUND_TYPE_LIQUID = "LIQUID"
    private const val BILLDESK_FUND_TYPE_OVER_NIGHT = "OVER_NIGHT"
    private const val BILLDESK_FUND_TYPE_LOW_DURATION = "LOW_DURATION"

    private const val PARAM_6 = "NA"
    private const val PARAM_7 = "NA"

    private const val PARAM_9 = "DIRECT"
    private const val PARAM_12 = "NA"
    private const val PARAM_13 = "NA"
    private const val CURRENCY_TYPE = "INR"
    private const val TYPE_FIELD_1 = "R"

    private const val TYPE_FIELD_2 = "F"
    private const val PARAM_18 = "NA"

    /**
     * Renders one byte as two uppercase hex digits: the high nibble picks the first character and
     * the low nibble the second, so 0x3C gives "3C". The masks keep both indices within 0..15 even
     * for negative bytes, so -1 gives "FF".
     */
    private fun char2hex(x: Byte): String {
        val arrayOfChar = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'A',
            'B',
            'C',
            'D',
            'E',
            'F'
        )
        val arrayOfChar2 = CharArray(2)
        arrayOfChar2[0] = arrayOfChar[((x and 240) shr 4)]
        arrayOfChar2[1] = arrayOfChar[x and 15]
        return String(arrayOfChar2)
    }

    /**
     * Returns the 32-byte HMAC-SHA256 of pipeData as 64 hex characters, or null when the MAC
     * cannot be set up or run. For example, an empty key makes SecretKeySpec throw, and the catch
     * turns that into null. Both strings are turned into bytes with the platform default charset.
     */
    private fun getBillDeskChecksum(pipeData: String, checkSumKey: String): String? {
        try {
            val mac = Mac.getInstance(HASH_ALGORITHM)
            val secretKey: Key =
                SecretKeySpec(
                    checkSumKey.toByteArray(),
                    HASH_ALGORITHM
                )
            mac.init(secretKey)
            val digest = mac.doFinal(pipeData.toByteArray())
            val sbHashString = StringBuffer()
            for (bArray in digest) {
                sbHashString.append(char2hex(bArray))
            }
            return sbHashString.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getBilldeskFundType(schemeCode: String): String? {
        // Strips everything but digits and dots before matching, so "SC-153" becomes "153" and
        // maps to LIQUID, while "153.0" keeps its dot, matches nothing and gives null.
        val finalSchemeCode = schemeCode.replace("[^0-9.]".toRegex(), "")
        return if (finalSchemeCode.equals("153", ignoreCase = true)) {
            BILLDESK_FUND_TYPE_LIQUID
        } else if (finalSchemeCode.equals("157", ignoreCase = true)) {
            BILLDESK_FUND_TYPE_OVER_NIGHT
        } else if (finalSchemeCode.equals("43", ignoreCase = true)) {
            BILLDESK_FUND_TYPE_LOW_DURATION
        } else {
            null
        }
    }

    /**
     * Values for one payment; every field except billdeskChecksumKey goes into the message text as
     * given, and that key only keys the HMAC.
     */
    data class BillDeskInput(
        val merchantID: String,
        val transactionID: String,
        val transactionAmount: String,
        val bankAccNo: String,
        val bankCode: String,
        val securityID: String,
        val folioNo: String,
        val amcID: String,
        val fundType: String,
        val schemeCode: String,
        val transactionTime: String,
        val billdeskChecksumKey: String
    )

    const val AMC_ID_BASE64 = "QklSTEFESVJFQ1Q="

    const val MERCHANT_ID_BASE64 = "QURCSVJMQU1GTg=="

    const val SECURITY_ID_BASE64 = "YWRiaXJsYW1mbg=="

    const val CHECKSUM_KEY_BASE64 = "eW5YZUVSOGNxY2NW"

    private const val HASH_ALGORITHM = "HmacSHA256"

    private const val RETURN_URL = "https://app.example/pg_return.aspx"

    private const val INVESTOR_TYPE_PARAM_1 = "NA"
    private const val INVESTOR_TYPE_PARAM_3 = "NA"
    private const val INVESTOR_TYPE_PARAM_4 = "L"
    private const val INVESTOR_TYPE_PARAM_5 = "SAMPLEMF"

    fun createBillDeskMsg(billdesk: BillDeskInput): String? {

        val param1 = INVESTOR_TYPE_PARAM_1
        val param27 = billdesk.schemeCode
        val param3 = INVESTOR_TYPE_PARAM_3
        val param4 = INVESTOR_TYPE_PARAM_4
        val param5 = INVESTOR_TYPE_PARAM_5

        // For schemeCode "153" this gives "NA-153-NA-L-SAMPLEMF".
        val investorType = "$param1-$param27-$param3-$param4-$param5"

        // The field order is fixed: transactionID is sent twice, and the time and return URL close
        // the message before the checksum is added.
        val pipeData =
            (billdesk.merchantID + "|" + billdesk.transactionID + "|" +
                    billdesk.bankAccNo + "|" +
                    billdesk.transactionAmount +
                    "|" + billdesk.bankCode +
                    "|" + PARAM_6 + "|" + PARAM_7 + "|" +
                    CURRENCY_TYPE + "|" + PARAM_9 + "|" + TYPE_FIELD_1 + "|" +
                    billdesk.securityID + "|" + PARAM_12 + "|" + PARAM_13 +
                    "|" + TYPE_FIELD_2 + " |" +
                    billdesk.transactionID + "|" +
                    billdesk.folioNo +
                    "|" + billdesk.amcID +
                    "|" + PARAM_18 + "|" +
                    billdesk.fundType +
                    "|" + investorType + "|" +
                    billdesk.transactionTime + "|" + RETURN_URL)

        // A failed checksum makes the whole message null rather than sending it unsigned.
        val billdeskChecksum = getBillDeskChecksum(pipeData, billdesk.billdeskChecksumKey) ?: return null

        return "$pipeData|$billdeskChecksum"
    }
}
