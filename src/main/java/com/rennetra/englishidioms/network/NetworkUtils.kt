/*
 * Builds a lazily cached Retrofit client and runs RxJava calls off the main thread, handing the
 * results to a RetrofitCallback. getApiService creates the service from the cached Retrofit
 * instance. call subscribes on the io scheduler and delivers on the Android main thread. It can
 * also register the subscription in a CompositeDisposable so the caller can dispose it later.
 * provideSecureClient separately builds an OkHttp client that uses the platform's default X509
 * trust manager.
 */
package com.rennetra.englishidioms.network

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkUtils {

    /**
     * Null until the first getRetrofit call, then reused for every later service creation.
     */
    private var wsRetrofit: Retrofit? = null

    fun getApiService(): ApiInterface {
        val retrofit = getRetrofit()
        // A new service proxy is created on each call, while the Retrofit instance behind it is
        // shared.
        return retrofit!!.create(ApiInterface::class.java)
    }

    private fun getRetrofit(): Retrofit? {

        if (wsRetrofit == null) {
            wsRetrofit = Retrofit.Builder()
                .baseUrl("https://cxl-services.appspot.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
        return wsRetrofit
    }

    /**
     * Overload for callers that have no container to dispose the subscription with.
     */
    fun <T> call(observable: Observable<T>, callback: RetrofitCallback<T>) {
        call(observable, null, callback)
    }

    fun <T> call(observable: Observable<T>, disposableContainer: CompositeDisposable?, callback: RetrofitCallback<T>) {
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<T> {
                override fun onSubscribe(d: Disposable) {
                    // With a null container the Disposable is dropped, so the request cannot be
                    // cancelled from outside.
                    disposableContainer?.add(d)
                }

                override fun onNext(response: T & Any) {
                    callback.onSuccess(response)
                }

                override fun onError(e: Throwable) {
                    callback.onError(e)
                }

                // Completion needs no callback here, so only values and errors reach the
                // RetrofitCallback.
                override fun onComplete() {
                }
            })
    }

    fun provideSecureClient(): OkHttpClient {
        try {
            // Create a Trust Manager Factory with the system's trusted certificates.
            val defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
            val trustManagerFactory = TrustManagerFactory.getInstance(defaultAlgorithm)
            trustManagerFactory.init(null as KeyStore?)

            // Extract the Trust Manager from the Trust Manager Factory.
            val trustManagers = trustManagerFactory.trustManagers
            // OkHttp's sslSocketFactory needs exactly one X509TrustManager, so any other setup
            // fails fast and is rewrapped below.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
            }
            val x509TrustManager = trustManagers[0] as X509TrustManager

            // Create an SSL Socket Factory from an SSL Context.
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(x509TrustManager), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory

            // Create an OkHttp Client with the Trust Manager and SSL Socket Factory.
            return OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, x509TrustManager)
                .build()
        } catch (ex: Exception) {
            // All setup failures surface as an unchecked RuntimeException, so callers need no try
            // block.
            throw RuntimeException(ex)
        }
    }
}
