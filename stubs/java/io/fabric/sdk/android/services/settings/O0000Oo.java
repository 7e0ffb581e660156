// Stand-in for part of a crash-reporting SDK that no registry serves: the settings cache, a file of the kit's context.
package io.fabric.sdk.android.services.settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class O0000Oo implements O0000OOo {
    private final File file;

    public O0000Oo(io.fabric.sdk.android.O0000OoO kit) {
        this.file = new File(kit.getContext().getFilesDir(), "settings.json");
    }

    /** The cached settings JSON, or null when nothing is cached. */
    public JSONObject O000000o() throws IOException, JSONException {
        if (!file.isFile()) {
            return null;
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** Caches the settings JSON with its expiry. */
    public void O000000o(long expiresAt, JSONObject json) throws IOException, JSONException {
        JSONObject cached = new JSONObject(json.toString()).put(O0000Ooo.EXPIRES_AT, expiresAt);
        Files.write(file.toPath(), cached.toString().getBytes(StandardCharsets.UTF_8));
    }
}
