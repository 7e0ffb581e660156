// Stand-in for part of a crash-reporting SDK that no registry serves: the settings.
package io.fabric.sdk.android.services.settings;

public class SettingsData {
    /** When these settings expire, in milliseconds. */
    public final long expiresAtMillis;

    public SettingsData(long expiresAt) {
        this.expiresAtMillis = expiresAt;
    }
}
