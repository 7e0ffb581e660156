// Stand-in for part of a crash-reporting SDK that no registry serves: the settings controller's interface.
package io.fabric.sdk.android.services.settings;

public interface O0000oO {
    O0000oOO O000000o(SettingsCacheBehavior cacheBehavior);

    O0000oOO O00000Oo();
}
