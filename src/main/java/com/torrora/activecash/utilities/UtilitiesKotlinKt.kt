@file:JvmName("UtilitiesKotlinKt")
package com.torrora.activecash.utilities

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

fun initFirebaseRemoteConfig() {
    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    val configSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(3600) // Set minimum fetch interval
        .build()

    firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

    // Set default values for remote config
    val defaultValues = mapOf(
        "rpay_cid" to "",  // Default value for the key
        "rpay_sid" to ""
    )
    firebaseRemoteConfig.setDefaultsAsync(defaultValues)

    // Fetch and activate the config
    firebaseRemoteConfig.fetchAndActivate()
}
