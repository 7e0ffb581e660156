/*
 * Points the update check at a MockWebServer and checks the request path, the decoded reply, and
 * that a 500 reply reaches the caller as an unsuccessful response carrying its error body.
 */
package com.lantatec.yzune.youngcommemoration.utils

import com.lantatec.yzune.youngcommemoration.bean.UpdateInfoBean
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test

class UpdateCheckTest {

    companion object {
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun pointTheUpdateCheckHere() {
            server.start()
            // Set once, ahead of either test's first use of MyRetrofitUtils.instance.
            System.setProperty("update.baseUrl", server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            server.shutdown()
        }
    }

    @Test
    fun fetchesTheNewestReleaseFromTheServerTheSettingNames() {
        // Responses are served in the order they are enqueued, one per test here.
        server.enqueue(MockResponse().setBody("""{"id":3,"VersionName":"1.2","VersionInfo":"修复导出"}"""))

        val response = MyRetrofitUtils.instance.service.fetchUpdate().execute()

        // The path shows the endpoint joined onto the server's root URL.
        assertEquals("/school/getupdate_mie", server.takeRequest().path)
        assertEquals(UpdateInfoBean(3, "1.2", "修复导出"), Json.decodeFromString(UpdateInfoBean.serializer(), response.body()!!.string()))
        assertSame(MyRetrofitUtils.instance, MyRetrofitUtils.instance)
    }

    @Test
    fun aServerErrorReachesTheCallerAsSuch() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("no release"))

        val response = MyRetrofitUtils.instance.service.fetchUpdate().execute()

        // Taking the recorded request keeps the server's shared queue from carrying it into
        // another test's takeRequest.
        server.takeRequest()
        assertFalse(response.isSuccessful)
        assertEquals(500, response.code())
        assertEquals("no release", response.errorBody()!!.string())
    }
}
