/*
 * Declares two Retrofit GET calls whose full address is passed at call time through @Url, so the
 * base URL is not used for them. Each call emits the raw HTTP response as an RxJava Observable.
 */
package com.rennetra.englishidioms.network

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiInterface {

    /* Get link translate part*/
    @GET
    fun translateLanguage(
        @Url url: String
    ): Observable<Response<ResponseBody>>

    /* Get list language*/
    @GET
    fun getListLanguage(
        @Url url: String
    ): Observable<Response<ResponseBody>>


}
