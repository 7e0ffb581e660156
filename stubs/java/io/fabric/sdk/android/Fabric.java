// Stand-in for part of a crash-reporting SDK that no registry serves: the SDK's logger and the app's debug flag.
package io.fabric.sdk.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class Fabric {
    private static final Logger LOGGER = new Logger();

    /** The app's context, set by the kit made last. */
    static Context context;

    private Fabric() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /** Whether the app is debuggable. */
    public static boolean isDebuggable() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
