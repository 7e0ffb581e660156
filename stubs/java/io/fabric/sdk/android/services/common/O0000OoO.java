// Stand-in for part of a crash-reporting SDK that no registry serves: a clock.
package io.fabric.sdk.android.services.common;

public interface O0000OoO {
    /** Now, in milliseconds. */
    long O000000o();
}
