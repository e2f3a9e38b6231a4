/*
 * View type for the contact screen; it declares nothing beyond MvpView.
 */
package com.torrora.activecash.ui.contact;

import com.torrora.activecash.ui.base.MvpView;

public interface ContactMvpView extends MvpView {
}
