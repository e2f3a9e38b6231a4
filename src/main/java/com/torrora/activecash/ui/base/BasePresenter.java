/*
 * Keeps one attached view and one CompositeDisposable for a presenter's subscriptions, and both
 * last from attachView to detachView. Subclasses call checkViewAttached before using the view.
 * Outside that window, getMvpView and getCompositeDisposable return null.
 */
package com.torrora.activecash.ui.base;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mMvpView;
    private CompositeDisposable compositeDisposable;

    @Override
    public void attachView(T mvpView) {
        // Each attach needs a fresh composite because a disposed CompositeDisposable at once
        // disposes anything added to it later.
        this.compositeDisposable = new CompositeDisposable();
        mMvpView = mvpView;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    @Override
    public void detachView() {
        // The null check lets detachView run before any attach, or run twice, without failing.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        mMvpView = null;
    }

    public T getMvpView() {
        return mMvpView;
    }

    public CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before" +
                    " requesting data to the Presenter");
        }
    }
}
