/*
 * Keeps one lazily created shared PopupHandler that holds a weak reference to a PopupsLayout, so
 * the handler can reach the layout without keeping it from being collected.
 */
package com.welmetix.welmetix.inapp;

import java.lang.ref.WeakReference;

public class PopupHandler {
    public static PopupHandler popupHandler;
    public WeakReference<PopupsLayout> popupsLayout;
    public static PopupHandler getInstance() {
        if(popupHandler == null) {
            popupHandler = new PopupHandler();
        }
        return popupHandler;
    }

    public void setPopupsLayout(PopupsLayout layout) {
        popupsLayout = new WeakReference<>(layout);
    }
}
