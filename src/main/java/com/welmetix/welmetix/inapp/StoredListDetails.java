package com.welmetix.welmetix.inapp;

import java.io.Serializable;

/**
 * Stored per in-app (and push) id: how often it was shown today and in this app launch.
 */
public class StoredListDetails implements Serializable {
    private static final long serialVersionUID = 1L;
    public String notificationID;
    public int notificationCount;
    public int notificationCountLaunch;
}
