// Stand-in for part of a crash-reporting SDK that no registry serves: the settings cache, a file of the kit's context.
package io.fabric.sdk.android.services.settings;

import io.fabric.sdk.android.Kit;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DefaultCachedSettingsIo implements CachedSettingsIo {
    private final File file;

    public DefaultCachedSettingsIo(Kit kit) {
        this.file = new File(kit.getContext().getFilesDir(), "settings.json");
    }

    /** The cached settings JSON, or null when nothing is cached. */
    public JSONObject readCachedSettings() throws IOException, JSONException {
        if (!file.isFile()) {
            return null;
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** Caches the settings JSON with its expiry. */
    public void writeCachedSettings(long expiresAt, JSONObject json) throws IOException, JSONException {
        JSONObject cached = new JSONObject(json.toString()).put(DefaultSettingsJsonTransform.EXPIRES_AT, expiresAt);
        Files.write(file.toPath(), cached.toString().getBytes(StandardCharsets.UTF_8));
    }
}
