/*
 * Lazily builds one Retrofit client and exposes its UpdateService. The first read of instance
 * constructs it.
 */
package com.lantatec.yzune.youngcommemoration.utils

import retrofit2.Retrofit

class MyRetrofitUtils private constructor() {

    val service: UpdateService

    private val retrofit: Retrofit

    init {
        val b =Retrofit.Builder()
        // When the update.baseUrl system property is set, it replaces the default base address.
        b.baseUrl(System.getProperty("update.baseUrl", "http://203.0.113.10:8080"))
        retrofit=b.build()
        service = retrofit.create(UpdateService::class.java)
    }

    companion object {
        private val lazyInstance = lazy { MyRetrofitUtils() }

        val instance: MyRetrofitUtils
            get() = lazyInstance.value
    }
}
