/*
 * Registers a BiConsumer on a CompletableFuture through whenComplete and returns the new dependent
 * future, which completes after the action runs.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public final class CompletableFutureHelper {
    public static CompletableFuture attachCompletion(CompletableFuture future, BiConsumer action) {
        return future.whenComplete(action);
    }
}
