package com.welmetix.welmetix.center.fragments;

/**
 * Second tab of the notification centre (see NVFilteredFragment1).
 */
public class NVFilteredFragment2 extends NVFilteredFragment1 {

    public static void ShowEmptyNCCallback() {
        showEmptyView(1);
    }

    @Override
    int tab() {
        return 1;
    }
}
