// Stand-in for part of a crash-reporting SDK that no registry serves: an app's icon settings, a type only.
package io.fabric.sdk.android.services.settings;

public class IconRequest {
}
