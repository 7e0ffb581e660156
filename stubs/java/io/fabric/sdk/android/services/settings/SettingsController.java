// Stand-in for part of a crash-reporting SDK that no registry serves: the settings controller's interface.
package io.fabric.sdk.android.services.settings;

public interface SettingsController {
    SettingsData loadSettingsData(SettingsCacheBehavior cacheBehavior);

    SettingsData loadSettingsData();
}
