// Stand-in for part of a crash-reporting SDK that no registry serves: the logger.
package io.fabric.sdk.android;

import android.util.Log;

public class Logger {
    /** Whether a message of this level is logged under the tag. */
    public boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }
}
