/*
 * Lets a presenter attach to and later detach from an MvpView.
 */
package com.torrora.activecash.ui.base;

public interface Presenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();

}
