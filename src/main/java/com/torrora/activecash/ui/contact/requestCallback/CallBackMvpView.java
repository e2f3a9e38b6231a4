/*
 * Marker contract for the callback screen; it adds nothing to MvpView.
 */
package com.torrora.activecash.ui.contact.requestCallback;

import com.torrora.activecash.ui.base.MvpView;

public interface CallBackMvpView extends MvpView {
}
