/*
 * Loads the kit's settings, preferring a cached copy, then a network fetch, then the cached copy
 * even if expired. The cache is read only when the app isn't debuggable and the instance
 * identifier saved in the preference store equals the one built from the current build id. A
 * successful fetch writes the settings to the cache and saves the identifier, so later loads of
 * the same build can use the cache. It returns null when data collection is off or when no source
 * yields settings.
 */
package io.fabric.sdk.android.services.settings;

import android.content.SharedPreferences;
import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.Logger;
import io.fabric.sdk.android.services.common.CommonUtils;
import io.fabric.sdk.android.services.common.CurrentTimeProvider;
import io.fabric.sdk.android.services.common.DataCollectionArbiter;

import me.bakumon.moneykeeper.PreferenceStore;
import me.bakumon.moneykeeper.PreferenceStoreImpl;

import org.json.JSONObject;

class DefaultSettingsController implements SettingsController {
    private final DataCollectionArbiter dataCollectionArbiter;
    private final SettingsRequest settingsRequest;
    private final CurrentTimeProvider currentTimeProvider;
    private final SettingsJsonTransform settingsJsonTransform;
    private final CachedSettingsIo cachedSettingsIo;
    private final SettingsSpiCall settingsSpiCall;
    private final Kit kit;
    /**
     * Opened under the kit's runtime class name, so kits of different classes keep separate saved
     * identifiers.
     */
    private final PreferenceStore preferenceStore;

    public DefaultSettingsController(Kit kit, SettingsRequest settingsRequest, CurrentTimeProvider currentTimeProvider, SettingsJsonTransform settingsJsonTransform, CachedSettingsIo cachedSettingsIo, SettingsSpiCall settingsSpiCall, DataCollectionArbiter dataCollectionArbiter) {
        super();
        this.kit = kit;
        this.settingsRequest = settingsRequest;
        this.currentTimeProvider = currentTimeProvider;
        this.settingsJsonTransform = settingsJsonTransform;
        this.cachedSettingsIo = cachedSettingsIo;
        this.settingsSpiCall = settingsSpiCall;
        this.dataCollectionArbiter = dataCollectionArbiter;
        this.preferenceStore = new PreferenceStoreImpl(this.kit.getContext(), this.kit.getClass().getName());
    }

    /**
     * Exceptions are swallowed and logged by level only; settings built before the failure are
     * still returned, otherwise null.
     */
    public SettingsData loadSettingsData(SettingsCacheBehavior cacheBehavior) {
        SettingsData cachedResult = null;
        // This check comes first, so with collection off neither the cache nor the network is
        // touched.
        if (!this.dataCollectionArbiter.isDataCollectionEnabled()) {
            Fabric.getLogger().isLoggable("Fabric", Log.DEBUG);
            return null;
        }
        try {
            // the cache is only consulted when the stored instance identifier still matches
            if (!Fabric.isDebuggable()
                    && this.preferenceStore.get().getString("existing_instance_identifier", "").equals(this.getInstanceIdentifier())) {
                cachedResult = this.getCachedSettingsData(cacheBehavior);
            }
            if (cachedResult == null) {
                // Reached when the cache was skipped, missing or expired, or when
                // SKIP_CACHE_LOOKUP was asked for; a null reply leaves the result null for the
                // fallback below.
                final JSONObject settingsJson = this.settingsSpiCall.invoke(this.settingsRequest);
                if (settingsJson != null) {
                    // The transform works out the expiry from the current time. The raw JSON is
                    // cached next to that expiry, so a later read rebuilds the same settings.
                    cachedResult = this.settingsJsonTransform.buildFromJson(this.currentTimeProvider, settingsJson);
                    ((DefaultCachedSettingsIo) this.cachedSettingsIo).writeCachedSettings(cachedResult.expiresAtMillis, settingsJson);
                    this.logSettings(settingsJson, "Loaded settings: ");
                    final SharedPreferences.Editor editor = this.preferenceStore.edit();
                    // The identifier is saved only after a fetch succeeds, which ties the cache to
                    // this build.
                    editor.putString("existing_instance_identifier", this.getInstanceIdentifier());
                    this.preferenceStore.save(editor);
                }
            }
            // This last resort skips both the identifier and debuggable checks and accepts an
            // expired entry, because stale settings are preferred to none.
            if (cachedResult == null) {
                cachedResult = this.getCachedSettingsData(SettingsCacheBehavior.IGNORE_CACHE_EXPIRATION);
            }
        } catch (Exception e) {
            Fabric.getLogger().isLoggable("Fabric", Log.ERROR);
        }
        return cachedResult;
    }

    /**
     * With USE_CACHE, an unexpired cache entry is returned without a fetch.
     */
    public SettingsData loadSettingsData() {
        return this.loadSettingsData(SettingsCacheBehavior.USE_CACHE);
    }

    /**
     * Returns null for SKIP_CACHE_LOOKUP, for a missing cache, on any exception, or for an expired
     * entry unless IGNORE_CACHE_EXPIRATION is passed. For example, an entry expiring at 1000 read
     * much later gives null with USE_CACHE but is returned with IGNORE_CACHE_EXPIRATION.
     */
    private SettingsData getCachedSettingsData(final SettingsCacheBehavior settingsCacheBehavior) {
        SettingsData result = null;
        try {
            if (!SettingsCacheBehavior.SKIP_CACHE_LOOKUP.equals(settingsCacheBehavior)) {
                final JSONObject cachedJson = ((DefaultCachedSettingsIo) this.cachedSettingsIo).readCachedSettings();
                if (cachedJson != null) {
                    final SettingsData cachedSettings = this.settingsJsonTransform.buildFromJson(this.currentTimeProvider, cachedJson);
                    this.logSettings(cachedJson, "Loaded cached settings: ");
                    final long currentTimeMillis = this.currentTimeProvider.getCurrentTimeMillis();
                    if (!SettingsCacheBehavior.IGNORE_CACHE_EXPIRATION.equals(settingsCacheBehavior)
                            && cachedSettings.expiresAtMillis < currentTimeMillis) {
                        Fabric.getLogger().isLoggable("Fabric", Log.DEBUG);
                    }
                    else {
                        result = cachedSettings;
                        Fabric.getLogger().isLoggable("Fabric", Log.DEBUG);
                    }
                }
                else {
                    Fabric.getLogger().isLoggable("Fabric", Log.DEBUG);
                }
            }
        } catch (Exception e) {
            Fabric.getLogger().isLoggable("Fabric", Log.ERROR);
        }
        return result;
    }

    private void logSettings(final JSONObject jsonObject, final String str) {
        final Logger logger = Fabric.getLogger();
        // the message text is built, but the logger only receives the tag and level
        new StringBuilder(str).append(jsonObject.toString()).toString();
        logger.isLoggable("Fabric", Log.DEBUG);
    }

    /**
     * The identifier is built from the context's build id alone, so a different build id makes the
     * saved identifier stale and forces a fetch.
     */
    String getInstanceIdentifier() {
        return CommonUtils.createInstanceIdFrom(new String[] { CommonUtils.resolveBuildId(this.kit.getContext()) });
    }

}
