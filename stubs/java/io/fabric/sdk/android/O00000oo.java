// Stand-in for part of a crash-reporting SDK that no registry serves: the SDK's logger and the app's debug flag.
package io.fabric.sdk.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class O00000oo {
    private static final O00000o0 LOGGER = new O00000o0();

    /** The app's context, set by the kit made last. */
    static Context context;

    private O00000oo() {
    }

    public static O00000o0 O00000o0() {
        return LOGGER;
    }

    /** Whether the app is debuggable. */
    public static boolean O00000o() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
