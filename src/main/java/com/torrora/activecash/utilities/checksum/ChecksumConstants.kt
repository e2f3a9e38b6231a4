/*
 * Holds the iteration count, salt, password, IV and salt-length constants, plus a helper that
 * turns a checksum input into request headers. Each call to createApiHeaders uses its own
 * UtilEncryptInstance, so calls share no checksum state.
 */
package com.torrora.activecash.utilities.checksum

object ChecksumConstants {
    const val iterations = 1000
    // Encryption Salt Value
    const val saltValue = "SALT_VALUE_PLACEHOLDER"
    const val FingoSaltValue = "FINGO_SALT_VALUE_PLACEHOLDER"
    // Encryption passwords
    const val Password = "PASSWORD_PLACEHOLDER"
    const val FingoPassword = "FINGO_PASSWORD_PLACEHOLDER"
    //Initialization Vector Key
    const val IV = "YOUR_IV_16_CHARS" // length should be 16
    const val FingoIV = "FINGO_IV_16CHARS"
    //Salt Length
    const val saltLength = 128

    @JvmStatic
    fun createApiHeaders(checksumInput: String): Map<String, String> {
        val utilEncryptInstance = UtilEncryptInstance()
        // getChecksum runs first on the fresh instance and its return value is discarded. The
        // header values are read from the instance's getters afterwards.
        utilEncryptInstance.getChecksum(checksumInput)

        return mapOf(
            "Checksum" to utilEncryptInstance.getmChecksum(),
            "DateTimeStamp" to utilEncryptInstance.getmDateTimeStamp()
        )
    }
}
