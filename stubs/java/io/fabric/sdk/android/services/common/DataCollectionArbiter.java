// Stand-in for part of a crash-reporting SDK that no registry serves: whether data collection is on.
package io.fabric.sdk.android.services.common;

public class DataCollectionArbiter {
    private final boolean enabled;

    public DataCollectionArbiter(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDataCollectionEnabled() {
        return enabled;
    }
}
