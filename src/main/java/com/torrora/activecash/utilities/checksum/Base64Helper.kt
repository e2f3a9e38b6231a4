/*
 * Converts between UTF-8 text and Base64 using Android's Base64 class with DEFAULT flags.
 */
package com.torrora.activecash.utilities.checksum

import android.util.Base64
import java.nio.charset.Charset

object Base64Helper {
    @JvmStatic
    fun decodeBase64(s: String): String {
        val decodedBytes = Base64.decode(s, Base64.DEFAULT)
        return String(decodedBytes, Charset.forName("UTF-8"))
    }

    @JvmStatic
    fun String.encodeBase64(): String {
        // With DEFAULT, long output is wrapped and ends with a newline; decodeBase64 accepts that
        // form back.
        return Base64.encodeToString(this.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
    }
}
