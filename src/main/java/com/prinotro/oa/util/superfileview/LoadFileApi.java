/*
 * Retrofit GET service that fetches a raw response body from a caller-supplied URL.
 */
package com.prinotro.oa.util.superfileview;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoadFileApi {
    //用于定义Get请求，地址由@Url传入
    @GET
    Call<ResponseBody> loadPdfFile(@Url String fileUrl);
}
