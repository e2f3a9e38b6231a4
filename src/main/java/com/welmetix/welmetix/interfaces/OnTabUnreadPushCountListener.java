/*
 * Callback that delivers three unread counts, one for each tab.
 */
package com.welmetix.welmetix.interfaces;

public interface OnTabUnreadPushCountListener {
    void unreadCountForTabs(int tab1count, int tab2count, int tab3count);
}
