/*
 * Retrofit interface that fetches the update endpoint as a raw response body.
 */
package com.lantatec.yzune.youngcommemoration.utils

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

interface UpdateService {
    @GET("/school/getupdate_mie")
    fun fetchUpdate(): Call<ResponseBody>
}
