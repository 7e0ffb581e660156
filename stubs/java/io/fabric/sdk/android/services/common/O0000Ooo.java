// Stand-in for part of a crash-reporting SDK that no registry serves: whether data collection is on.
package io.fabric.sdk.android.services.common;

public class O0000Ooo {
    private final boolean enabled;

    public O0000Ooo(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean O000000o() {
        return enabled;
    }
}
