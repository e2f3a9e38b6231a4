@file:JvmName("ResultKt")

package com.torrora.activecash.utilities

/**
 * `true` if [Result] is of type [Result.Success] & holds non-null [Result.Success.data].
 */
val Result<*>.succeeded
    get() = this is Result.Success<*> && data != null

/**
 * `true` if [Result] is of type [Result.Error].
 */
val Result<*>.erred
    get() = this is Result.Error
