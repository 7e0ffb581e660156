// Stand-in for part of a crash-reporting SDK that no registry serves: the settings' JSON transform.
package io.fabric.sdk.android.services.settings;

import io.fabric.sdk.android.services.common.CurrentTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonTransform {
    SettingsData buildFromJson(CurrentTimeProvider clock, JSONObject json) throws JSONException;
}
