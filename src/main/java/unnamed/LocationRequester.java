/*
 * Asks LocationManager.getCurrentLocation for a single current fix from the given provider and
 * delivers it to consumer on executor.
 */
package unnamed;

import android.location.LocationManager;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class LocationRequester {
    public static void requestCurrentLocation(LocationManager manager, String provider,
            CancellationSignal cancellation, Executor executor, Consumer consumer) {
        // The consumer receives null when no fix is obtained, and cancelling the signal stops the
        // request.
        manager.getCurrentLocation(provider, cancellation, executor, consumer);
    }
}
