package io.fabric.sdk.android.services.settings

import android.content.pm.ApplicationInfo
import io.fabric.sdk.android.services.common.O0000oOo
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import io.fabric.sdk.android.O0000OoO as Kit
import io.fabric.sdk.android.services.common.O0000Ooo as DataCollection

@RunWith(RobolectricTestRunner::class)
class SettingsControllerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val kit = Kit(app)
    private val cache = O0000Oo(kit)
    private val server = MockWebServer()
    private val preferences = app.getSharedPreferences(Kit::class.java.name, 0)

    @Before
    fun pointTheSettingsCallHere() {
        server.start()
        System.setProperty("settings.url", server.url("/settings").toString())
    }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("settings.url")
    }

    private fun controller(collecting: Boolean = true) =
            O0000OoO(kit, O0000oo(), O0000oOo(), O0000Ooo(), cache, O0000o00(), DataCollection(collecting))

    private fun serve(json: String) = server.enqueue(MockResponse().setBody(json))

    /** A cache entry with this expiry, saved under the current instance identifier. */
    private fun cached(expiresAt: Long) {
        cache.O000000o(expiresAt, JSONObject())
        preferences.edit().putString("existing_instance_identifier", controller().O000000o()).commit()
    }

    @Test
    fun nothingWhileDataCollectionIsOff() {
        cached(Long.MAX_VALUE)
        assertNull(controller(collecting = false).O00000Oo())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun fetchesCachesAndThenUsesTheCacheUntilTheIdentifierChanges() {
        serve("""{"cache_duration":60}""")
        val before = System.currentTimeMillis()
        val fetched = controller().O00000Oo()!!
        assertTrue(fetched.O00000oo in before + 60_000..System.currentTimeMillis() + 60_000)
        assertEquals(fetched.O00000oo, cache.O000000o()!!.getLong("expires_at"))
        assertEquals(controller().O000000o(), preferences.getString("existing_instance_identifier", null))

        assertEquals(fetched.O00000oo, controller().O00000Oo()!!.O00000oo)
        assertEquals(1, server.requestCount)

        preferences.edit().putString("existing_instance_identifier", "another install").commit()
        serve("""{"expires_at":${Long.MAX_VALUE}}""")
        assertEquals(Long.MAX_VALUE, controller().O00000Oo()!!.O00000oo)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun anExpiredCacheIsTakenOnlyWhenTheFetchFails() {
        cached(1000)
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(1000, controller().O00000Oo()!!.O00000oo)

        serve("""{"expires_at":5000}""")
        assertEquals(5000, controller().O00000Oo()!!.O00000oo)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun skippingTheCacheOrADebuggableAppFetchesOverAFreshCache() {
        cached(Long.MAX_VALUE)
        serve("""{"expires_at":5000}""")
        assertEquals(5000, controller().O000000o(SettingsCacheBehavior.SKIP_CACHE_LOOKUP)!!.O00000oo)

        cached(Long.MAX_VALUE)
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        serve("""{"expires_at":6000}""")
        assertEquals(6000, controller().O00000Oo()!!.O00000oo)
        assertEquals(2, server.requestCount)
    }
}
