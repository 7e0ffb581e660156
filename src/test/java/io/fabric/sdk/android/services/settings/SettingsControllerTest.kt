/*
 * Drives DefaultSettingsController against a MockWebServer whose URL is passed through the
 * settings.url property, with a real settings cache and the preferences the controller opens for a
 * plain Kit. The cached helper stores an entry under the current identifier, so the controller
 * counts it as its own. The server's request count shows whether a load fetched or used the cache.
 */
package io.fabric.sdk.android.services.settings

import android.content.Context
import android.content.pm.ApplicationInfo
import io.fabric.sdk.android.Kit
import io.fabric.sdk.android.services.common.DataCollectionArbiter
import io.fabric.sdk.android.services.common.SystemCurrentTimeProvider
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

@RunWith(RobolectricTestRunner::class)
class SettingsControllerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val kit = Kit(app)
    /**
     * One cache is shared by the test and every controller built here, so each controller sees the
     * entries the others wrote.
     */
    private val cache = DefaultCachedSettingsIo(kit)
    private val server = MockWebServer()
    /**
     * The name matches kit.getClass().getName() for a plain Kit, which the controller uses for its
     * store.
     */
    private val preferences = app.getSharedPreferences(Kit::class.java.name, Context.MODE_PRIVATE)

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

    /**
     * Each call builds a new controller, but all of them share the cache and the preferences.
     */
    private fun controller(collecting: Boolean = true) =
            DefaultSettingsController(kit, SettingsRequest(), SystemCurrentTimeProvider(), DefaultSettingsJsonTransform(), cache, DefaultSettingsSpiCall(), DataCollectionArbiter(collecting))

    private fun serve(json: String) = server.enqueue(MockResponse().setBody(json))

    /** A cache entry with this expiry, saved under the current instance identifier. */
    private fun cached(expiresAt: Long) {
        cache.writeCachedSettings(expiresAt, JSONObject())
        preferences.edit().putString("existing_instance_identifier", controller().getInstanceIdentifier()).commit()
    }

    @Test
    fun nothingWhileDataCollectionIsOff() {
        cached(Long.MAX_VALUE)
        // Collection being off wins even over a never-expiring matching cache: null comes back and
        // no request is made.
        assertNull(controller(collecting = false).loadSettingsData())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun fetchesCachesAndThenUsesTheCacheUntilTheIdentifierChanges() {
        serve("""{"cache_duration":60}""")
        val before = System.currentTimeMillis()
        val fetched = controller().loadSettingsData()!!
        // A cache_duration of 60 gives an expiry 60 000 ms after the fetch, so it falls between
        // before + 60 000 and now + 60 000.
        assertTrue(fetched.expiresAtMillis in before + 60_000..System.currentTimeMillis() + 60_000)
        assertEquals(fetched.expiresAtMillis, cache.readCachedSettings()!!.getLong("expires_at"))
        assertEquals(controller().getInstanceIdentifier(), preferences.getString("existing_instance_identifier", null))

        // The second controller finds a matching identifier and an unexpired entry, so the request
        // count stays at 1.
        assertEquals(fetched.expiresAtMillis, controller().loadSettingsData()!!.expiresAtMillis)
        assertEquals(1, server.requestCount)

        // A mismatched identifier makes the controller ignore the fresh cache and fetch again.
        preferences.edit().putString("existing_instance_identifier", "another install").commit()
        serve("""{"expires_at":${Long.MAX_VALUE}}""")
        assertEquals(Long.MAX_VALUE, controller().loadSettingsData()!!.expiresAtMillis)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun anExpiredCacheIsTakenOnlyWhenTheFetchFails() {
        cached(1000)
        server.enqueue(MockResponse().setResponseCode(500))
        // The failed fetch yields nothing, so the expired entry comes back through the fallback
        // that ignores expiry.
        assertEquals(1000, controller().loadSettingsData()!!.expiresAtMillis)

        serve("""{"expires_at":5000}""")
        // While a fetch succeeds, the expired entry is not used.
        assertEquals(5000, controller().loadSettingsData()!!.expiresAtMillis)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun skippingTheCacheOrADebuggableAppFetchesOverAFreshCache() {
        cached(Long.MAX_VALUE)
        serve("""{"expires_at":5000}""")
        assertEquals(5000, controller().loadSettingsData(SettingsCacheBehavior.SKIP_CACHE_LOOKUP)!!.expiresAtMillis)

        // Cached again because the previous load replaced the entry with one expiring at 5000.
        cached(Long.MAX_VALUE)
        // Marking the app debuggable makes even the default load skip the fresh cache, so two
        // requests are made in all.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        serve("""{"expires_at":6000}""")
        assertEquals(6000, controller().loadSettingsData()!!.expiresAtMillis)
        assertEquals(2, server.requestCount)
    }
}
