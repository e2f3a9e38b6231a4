/*
 * Static counterparts to three LocationListenerCompat callbacks. Each has an empty body and none
 * forwards to the listener, so calling them has no effect.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

public final class LocationListenerHelper {
    public static void onProviderEnabled(LocationListenerCompat listener, @NonNull String provider) {
    }

    public static void onProviderDisabled(LocationListenerCompat listener, @NonNull String provider) {
    }

    /**
     * status and extras are ignored as well; extras may be null, as its annotation allows.
     */
    public static void onStatusChanged(LocationListenerCompat listener, @NonNull String provider, int status,
            @Nullable Bundle extras) {
    }
}
