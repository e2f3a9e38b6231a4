package com.torrora.activecash.data.model;

import androidx.annotation.DrawableRes;

/**
 * Error carried by the Event* objects: an icon and the text shown to the user.
 */
public class ErrorModel {

    @DrawableRes
    private int resourceId;
    private String message;

    public ErrorModel(@DrawableRes int resourceId, String message) {
        this.resourceId = resourceId;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResourceId(@DrawableRes int resourceId) {
        this.resourceId = resourceId;
    }
}
