package com.torrora.activecash.ui.base;

/**
 * Base interface for a View in the MVP (Model View Presenter) pattern.
 */
public interface MvpView {

    /**
     * Resolves a string resource id to text for the presenter's use.
     */
    String getString(int resId);
}
