// Stand-in for part of a crash-reporting SDK that no registry serves: how the settings cache is read.
package io.fabric.sdk.android.services.settings;

public enum SettingsCacheBehavior {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
