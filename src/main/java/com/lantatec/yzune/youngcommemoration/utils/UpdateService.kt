package com.lantatec.yzune.youngcommemoration.utils

import me.bakumon.moneykeeper.Endpoint
import okhttp3.ResponseBody
import retrofit2.Call

interface UpdateService {
    /**
     * The path is relative to the base URL in MyRetrofitUtils; the body is returned unparsed.
     */
    @Endpoint("/school/getupdate_mie")
    fun fetchUpdate(): Call<ResponseBody>
}
