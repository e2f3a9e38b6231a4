/*
 * Callback that receives a single status string when it completes.
 */
package com.welmetix.welmetix.interfaces;

public interface OnReviewCompleteListener {
    void onComplete(String status);
}
