/*
 * Retrofit interface that fetches a route response from a full URL given per call, as an RxJava
 * Flowable.
 */
package com.renbevan.mapwrapper.net;

import com.renbevan.mapwrapper.map.googlemodel.LoadResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Flowable<LoadResponse> getRideRote(@Url String url);

}
