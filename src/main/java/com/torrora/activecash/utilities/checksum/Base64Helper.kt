package com.torrora.activecash.utilities.checksum

import android.util.Base64
import java.nio.charset.Charset

object Base64Helper {
    @JvmStatic
    fun String.decodeBase64(): String {
        val decodedBytes = Base64.decode(this, Base64.DEFAULT)
        return String(decodedBytes, Charset.forName("UTF-8"))
    }

    @JvmStatic
    fun String.encodeBase64(): String {
        return Base64.encodeToString(this.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
    }
}
