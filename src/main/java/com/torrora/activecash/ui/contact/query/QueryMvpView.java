/*
 * Empty view contract for the query screen; MvpView supplies everything.
 */
package com.torrora.activecash.ui.contact.query;

import com.torrora.activecash.ui.base.MvpView;

public interface QueryMvpView extends MvpView {
}
