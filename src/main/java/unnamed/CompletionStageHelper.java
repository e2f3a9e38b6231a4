/*
 * Attaches a result-and-exception callback to any CompletionStage through whenComplete and returns
 * the resulting dependent stage.
 */
package unnamed;

import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;

public final class CompletionStageHelper {
    public static CompletionStage attachCompletion(CompletionStage stage, BiConsumer action) {
        return stage.whenComplete(action);
    }
}
