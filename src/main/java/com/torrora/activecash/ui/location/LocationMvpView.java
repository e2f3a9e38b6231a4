/*
 * Marker view contract for the location screen; it adds no methods to MvpView.
 */
package com.torrora.activecash.ui.location;

import com.torrora.activecash.ui.base.MvpView;

public interface LocationMvpView extends MvpView {

}
