// Stand-in for part of a crash-reporting SDK that no registry serves: fetches the settings JSON over HTTP from the URL in the system
// property settings.url.
package io.fabric.sdk.android.services.settings;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DefaultSettingsSpiCall implements SettingsSpiCall {
    /** The settings JSON, or null on any failure. */
    @Override
    public JSONObject invoke(SettingsRequest request) {
        String url = System.getProperty("settings.url");
        if (url == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
