/*
 * Six static methods named after DefaultLifecycleObserver's callbacks, each taking an observer and
 * a lifecycle owner. Every body is empty, so neither argument is read and a call has no effect.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverHelper {
    /**
     * The observer's own onCreate is not invoked here, so any lifecycle logic has to live on the
     * observer itself.
     */
    public static void onCreate(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {
    }

    public static void onStart(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {
    }

    public static void onResume(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {
    }

    public static void onPause(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {
    }

    public static void onStop(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {
    }

    /**
     * Like the other five methods, onDestroy leaves the observer and owner untouched.
     */
    public static void onDestroy(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {
    }
}
