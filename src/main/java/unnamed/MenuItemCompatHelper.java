/*
 * Static forwarders to SupportMenuItem's content description and tooltip setters, each returning
 * the menu item so further setters can be chained.
 */
package unnamed;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemCompatHelper {
    public static MenuItem setContentDescription(SupportMenuItem item, CharSequence description) {
        return item.setContentDescription(description);
    }

    public static MenuItem setTooltipText(SupportMenuItem item, CharSequence tooltip) {
        return item.setTooltipText(tooltip);
    }
}
