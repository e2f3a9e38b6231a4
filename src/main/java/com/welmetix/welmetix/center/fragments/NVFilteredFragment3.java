package com.welmetix.welmetix.center.fragments;

/**
 * Third tab of the notification centre (see NVFilteredFragment1).
 */
public class NVFilteredFragment3 extends NVFilteredFragment1 {

    public static void ShowEmptyNCCallback() {
        showEmptyView(2);
    }

    @Override
    int tab() {
        return 2;
    }
}
