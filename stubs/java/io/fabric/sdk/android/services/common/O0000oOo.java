// Stand-in for part of a crash-reporting SDK that no registry serves: the system clock.
package io.fabric.sdk.android.services.common;

public class O0000oOo implements O0000OoO {
    @Override
    public long O000000o() {
        return System.currentTimeMillis();
    }
}
