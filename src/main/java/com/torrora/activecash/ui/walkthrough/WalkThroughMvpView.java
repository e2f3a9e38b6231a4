/*
 * View contract for the walkthrough screen; the presenter's loadRData calls showError.
 */
package com.torrora.activecash.ui.walkthrough;

import com.torrora.activecash.ui.base.MvpView;

public interface WalkThroughMvpView extends MvpView {
    void showError();
}
