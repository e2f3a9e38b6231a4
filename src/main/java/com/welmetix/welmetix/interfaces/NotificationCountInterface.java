/*
 * Single-method callback that passes one integer count to its implementer.
 */
package com.welmetix.welmetix.interfaces;

public interface NotificationCountInterface {
    void getCount(int count);
}
