/*
 * Immutable carrier of one connectivity reading, posted by NetworkStateReceiver and read through
 * isOnline.
 */
package com.belbevel.android.payment.event;

public class NetworkStatusEvent {
    private final boolean online;

    public NetworkStatusEvent(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }
}
