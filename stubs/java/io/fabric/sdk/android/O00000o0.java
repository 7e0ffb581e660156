// Stand-in for part of a crash-reporting SDK that no registry serves: the logger.
package io.fabric.sdk.android;

import android.util.Log;

public class O00000o0 {
    /** Whether a message of this level is logged under the tag. */
    public boolean O000000o(String tag, int level) {
        return Log.isLoggable(tag, level);
    }
}
