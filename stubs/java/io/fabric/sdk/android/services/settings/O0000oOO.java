// Stand-in for part of a crash-reporting SDK that no registry serves: the settings.
package io.fabric.sdk.android.services.settings;

public class O0000oOO {
    /** When these settings expire, in milliseconds. */
    public final long O00000oo;

    public O0000oOO(long expiresAt) {
        this.O00000oo = expiresAt;
    }
}
