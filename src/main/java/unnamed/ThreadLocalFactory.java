/*
 * Builds a ThreadLocal whose per-thread initial value comes from the supplier, which runs on each
 * thread's first get.
 */
package unnamed;

import java.util.function.Supplier;

public final class ThreadLocalFactory {
    public static ThreadLocal createThreadLocal(Supplier initializer) {
        return ThreadLocal.withInitial(initializer);
    }
}
