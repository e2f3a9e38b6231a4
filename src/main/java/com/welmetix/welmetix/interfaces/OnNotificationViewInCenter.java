/*
 * Callback that receives a count together with a list of push campaign id strings.
 */
package com.welmetix.welmetix.interfaces;

import java.util.ArrayList;

public interface OnNotificationViewInCenter {
    void getViewCount(int count, ArrayList<String> pushCampID);
}
