// Stand-in for part of a crash-reporting SDK that no registry serves: the settings request, a type only.
package io.fabric.sdk.android.services.settings;

public class SettingsRequest {
}
