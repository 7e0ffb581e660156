// Stand-in for part of a crash-reporting SDK that no registry serves: reads settings from their JSON.
package io.fabric.sdk.android.services.settings;

import io.fabric.sdk.android.services.common.CurrentTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultSettingsJsonTransform implements SettingsJsonTransform {
    static final String EXPIRES_AT = "expires_at";

    /**
     * The expiry is the JSON's own, else now plus its cache_duration in seconds (an hour if it
     * gives none).
     */
    @Override
    public SettingsData buildFromJson(CurrentTimeProvider clock, JSONObject json) throws JSONException {
        long expiresAt = json.has(EXPIRES_AT)
                ? json.getLong(EXPIRES_AT)
                : clock.getCurrentTimeMillis() + json.optLong("cache_duration", 3600) * 1000;
        return new SettingsData(expiresAt);
    }
}
