// Stand-in for part of a crash-reporting SDK that no registry serves: a clock.
package io.fabric.sdk.android.services.common;

public interface CurrentTimeProvider {
    /** Now, in milliseconds. */
    long getCurrentTimeMillis();
}
