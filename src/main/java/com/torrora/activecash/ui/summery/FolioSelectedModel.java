/*
 * Lazily creates one shared instance on the first getInstance call, and notifyFolioSelected calls
 * whichever listener was set last.
 */
package com.torrora.activecash.ui.summery;

/**
 * Singleton that forwards folio selection to the registered listener.
 */
public class FolioSelectedModel {

    private static FolioSelectedModel mInstance = null;
    private OnFolioSelected mListener;

    private FolioSelectedModel() {
    }

    public static FolioSelectedModel getInstance() {
        if (mInstance == null) {
            mInstance = new FolioSelectedModel();
        }
        return mInstance;
    }

    public OnFolioSelected getmListener() {
        return mListener;
    }

    /**
     * Calls the listener without a null check, so setmListener must have run with a non-null
     * listener first; setting a new listener replaces the old one.
     */
    public void notifyFolioSelected() {
        mListener.onFolioSelected();
    }

    public void setmListener(OnFolioSelected mListener) {
        this.mListener = mListener;
    }

    public interface OnFolioSelected {
        void onFolioSelected();
    }
}
