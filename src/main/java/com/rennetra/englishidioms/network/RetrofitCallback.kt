/*
 * Receives the outcome of NetworkUtils.call: onSuccess for each emitted value, or onError once.
 */
package com.rennetra.englishidioms.network

interface RetrofitCallback<T> {
    fun onSuccess(response: T)

    fun onError(e: Throwable?)
}
