/*
 * Four independent static probes of fingerprint support: OS level API 23 (M) or above, the
 * USE_FINGERPRINT permission, a sensor, and enrolled fingerprints. None calls another, so callers
 * combine them.
 */
package com.torrora.activecash.biometric;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * What the device offers for fingerprint authentication.
 */
public class BiometricUtils {

    public static boolean isSdkVersionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isHardwareSupported(Context context) {
        return FingerprintManagerCompat.from(context).isHardwareDetected();
    }

    /**
     * Returns true only when a fingerprint is enrolled, not merely when a sensor exists.
     */
    public static boolean isFingerprintAvailable(Context context) {
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
    }
}
