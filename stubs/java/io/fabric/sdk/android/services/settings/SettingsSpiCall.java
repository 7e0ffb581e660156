// Stand-in for part of a crash-reporting SDK that no registry serves: the settings call.
package io.fabric.sdk.android.services.settings;

import org.json.JSONObject;

public interface SettingsSpiCall {
    JSONObject invoke(SettingsRequest request);
}
