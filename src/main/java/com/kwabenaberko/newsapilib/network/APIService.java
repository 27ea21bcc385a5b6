/*
 * Retrofit interface for three GET endpoints under /v2: each method sends the caller's map as
 * query parameters and returns an unexecuted Call for the typed response.
 */
package com.kwabenaberko.newsapilib.network;

import com.kwabenaberko.newsapilib.models.response.ArticleResponse;
import com.kwabenaberko.newsapilib.models.response.SourcesResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface APIService {
    @GET("/v2/sources")
    Call<SourcesResponse> getSources(@QueryMap Map<String, String> options);

    @GET("/v2/top-headlines")
    Call<ArticleResponse> getTopHeadlines(@QueryMap Map<String, String> options);

    @GET("/v2/everything")
    Call<ArticleResponse> getEverything(@QueryMap Map<String, String> options);
}
