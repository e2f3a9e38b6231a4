/*
 * Calling noOp triggers class initialization, whose static block reads Unbinder.EMPTY; noOp itself
 * does nothing.
 */
package unnamed;

import butterknife.Unbinder;

public final class ButterKnifeHelper {
    static {
        Unbinder unbinder = Unbinder.EMPTY;
    }

    public static void noOp() {
    }
}
