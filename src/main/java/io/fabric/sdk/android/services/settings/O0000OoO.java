package io.fabric.sdk.android.services.settings;

import android.content.SharedPreferences;

import io.fabric.sdk.android.services.common.CommonUtils;

import me.bakumon.moneykeeper.PreferenceStore;
import me.bakumon.moneykeeper.PreferenceStoreImpl;

import org.json.JSONObject;

class O0000OoO implements O0000oO {
    private final io.fabric.sdk.android.services.common.O0000Ooo O0000OOo;
    private final O0000oo O000000o;
    private final io.fabric.sdk.android.services.common.O0000OoO O00000o0;
    private final O0000oo0 O00000Oo;
    private final O0000OOo O00000o;
    private final O0000ooO O00000oO;
    private final io.fabric.sdk.android.O0000OoO O00000oo_3;
    private final PreferenceStore O0000O0o;

    public O0000OoO(io.fabric.sdk.android.O0000OoO kit, O0000oo settingsRequest, io.fabric.sdk.android.services.common.O0000OoO cacheClock, O0000oo0 settingsParser, O0000OOo cache, O0000ooO settings, io.fabric.sdk.android.services.common.O0000Ooo timeSource) {
        super();
        this.O00000oo_3 = kit;
        this.O000000o = settingsRequest;
        this.O00000o0 = cacheClock;
        this.O00000Oo = settingsParser;
        this.O00000o = cache;
        this.O00000oO = settings;
        this.O0000OOo = timeSource;
        // The store is keyed by the kit's class name, so each kit class gets its own preferences.
        this.O0000O0o = new PreferenceStoreImpl(this.O00000oo_3.getContext(), this.O00000oo_3.getClass().getName());
    }

    /**
     * Returns null when the first check fails. Later exceptions are logged, and the result reached
     * so far is returned.
     */
    public O0000oOO O000000o(SettingsCacheBehavior cacheBehavior) {
        final boolean enabled = this.O0000OOo.O000000o();
        O0000oOO cachedResult = null;
        if (!enabled) {
            io.fabric.sdk.android.O00000oo.O00000o0().O000000o("Fabric", 3);
            return null;
        }
        try {
            // the cache is only consulted when the stored instance identifier still matches
            if (!io.fabric.sdk.android.O00000oo.O00000o()
                    && ((PreferenceStoreImpl) this.O0000O0o).get().getString("existing_instance_identifier", "").equals(this.O000000o())) {
                cachedResult = this.O00000Oo(cacheBehavior);
            }
            if (cachedResult == null) {
                // Fetches only when the cache gave nothing or the stored instance identifier
                // differs.
                final JSONObject settingsJson = ((O0000o00) this.O00000oO).O000000o(this.O000000o);
                if (settingsJson != null) {
                    cachedResult = ((O0000Ooo) this.O00000Oo).O000000o(this.O00000o0, settingsJson);
                    ((O0000Oo) this.O00000o).O000000o(cachedResult.O00000oo, settingsJson);
                    this.O000000o(settingsJson, "Loaded settings: ");
                    // The identifier is saved only after a successful fetch, so the next call can
                    // match it and use the cache.
                    final String instanceIdentifier = this.O000000o();
                    final SharedPreferences.Editor editor = ((PreferenceStoreImpl) this.O0000O0o).edit();
                    editor.putString("existing_instance_identifier", instanceIdentifier);
                    ((PreferenceStoreImpl) this.O0000O0o).save(editor);
                }
            }
            if (cachedResult == null) {
                // If the fetch gave nothing, an expired cached entry is still accepted.
                cachedResult = this.O00000Oo(SettingsCacheBehavior.IGNORE_CACHE_EXPIRATION);
            }
        } catch (Exception e) {
            io.fabric.sdk.android.O00000oo.O00000o0().O000000o("Fabric", 6);
        }
        return cachedResult;
    }

    public O0000oOO O00000Oo() {
        // Uses the normal cache rules, where expiry is enforced.
        return this.O000000o(SettingsCacheBehavior.USE_CACHE);
    }

    private O0000oOO O00000Oo(final SettingsCacheBehavior settingsCacheBehavior) {
        O0000oOO result = null;
        try {
            // SKIP_CACHE_LOOKUP returns null without reading the cache.
            if (!SettingsCacheBehavior.SKIP_CACHE_LOOKUP.equals(settingsCacheBehavior)) {
                final JSONObject cachedJson = ((O0000Oo) this.O00000o).O000000o();
                if (cachedJson != null) {
                    final O0000oOO cachedSettings = ((O0000Ooo) this.O00000Oo).O000000o(this.O00000o0, cachedJson);
                    this.O000000o(cachedJson, "Loaded cached settings: ");
                    final long currentTimeMillis = ((io.fabric.sdk.android.services.common.O0000oOo) this.O00000o0).O000000o();
                    // An entry is rejected only if its expiry is strictly earlier than now. With
                    // expiry 1000, it is rejected at 1001 and kept at 1000.
                    if (!SettingsCacheBehavior.IGNORE_CACHE_EXPIRATION.equals(settingsCacheBehavior)
                            && cachedSettings.O00000oo < currentTimeMillis) {
                        io.fabric.sdk.android.O00000oo.O00000o0().O000000o("Fabric", 3);
                    }
                    else {
                        result = cachedSettings;
                        io.fabric.sdk.android.O00000oo.O00000o0().O000000o("Fabric", 3);
                    }
                }
                else {
                    io.fabric.sdk.android.O00000oo.O00000o0().O000000o("Fabric", 3);
                }
            }
        } catch (Exception e) {
            io.fabric.sdk.android.O00000oo.O00000o0().O000000o("Fabric", 6);
        }
        return result;
    }

    private void O000000o(final JSONObject jsonObject, final String str) {
        final io.fabric.sdk.android.O00000o0 logger = io.fabric.sdk.android.O00000oo.O00000o0();
        // the message text is built, but the logger only receives the tag and level
        new StringBuilder(str).append(jsonObject.toString()).toString();
        logger.O000000o("Fabric", 3);
    }

    String O000000o() {
        // Derived from the context, so a change in this value forces a refetch.
        return CommonUtils.O000000o(new String[] { CommonUtils.O0000Oo(this.O00000oo_3.getContext()) });
    }

}
