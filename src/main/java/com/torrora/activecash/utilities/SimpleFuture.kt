/*
 * Passes a result or throwable to callbacks registered earlier through thenAccept; nothing is
 * stored, so calls made before registration are lost, and registering again replaces the callback.
 */
package com.torrora.activecash.utilities

class SimpleFuture<T> {

    private var completeCallback: CompleteCallback<T>? = null
    private var exceptionCallback: ExceptionCallback<Throwable>? = null

    /**
     * Calls the callback on the caller's thread before returning.
     */
    fun complete(model: T) {
        if (completeCallback != null) {
            completeCallback!!.onComplete(model)
        }
    }

    fun exception(throwable: Throwable) {
        if (exceptionCallback != null) {
            exceptionCallback!!.onException(throwable)
        }
    }

    /**
     * Keeps any exception callback set by an earlier call.
     */
    fun thenAccept(completeCallback: CompleteCallback<T>) {
        this.completeCallback = completeCallback
    }

    fun thenAccept(completeCallback: CompleteCallback<T>, exceptionCallback: ExceptionCallback<Throwable>) {
        this.completeCallback = completeCallback
        this.exceptionCallback = exceptionCallback

    }

    interface CompleteCallback<T> {
        fun onComplete(model: T)
    }


    interface ExceptionCallback<Throwable> {
        fun onException(throwable: Throwable)
    }
}
