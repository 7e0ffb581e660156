// Stand-in for part of a crash-reporting SDK that no registry serves: reads settings from their JSON.
package io.fabric.sdk.android.services.settings;

import org.json.JSONException;
import org.json.JSONObject;

public class O0000Ooo implements O0000oo0 {
    static final String EXPIRES_AT = "expires_at";

    /**
     * The expiry is the JSON's own, else now plus its cache_duration in seconds (an hour if it
     * gives none).
     */
    @Override
    public O0000oOO O000000o(io.fabric.sdk.android.services.common.O0000OoO clock, JSONObject json) throws JSONException {
        long expiresAt = json.has(EXPIRES_AT)
                ? json.getLong(EXPIRES_AT)
                : clock.O000000o() + json.optLong("cache_duration", 3600) * 1000;
        return new O0000oOO(expiresAt);
    }
}
