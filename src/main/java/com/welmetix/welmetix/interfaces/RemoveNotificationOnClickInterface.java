/*
 * Callback that asks its implementer to remove the item at a list position.
 */
package com.welmetix.welmetix.interfaces;

public interface RemoveNotificationOnClickInterface {
    void removeNotification(int pos);
}
