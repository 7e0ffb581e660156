/*
 * Public class with no state; the constructor ignores both arguments.
 */
package io.fabric.sdk.android.services.settings;

public class O0000O0o {
    public O0000O0o(String iconUrl, int iconSize) {
        super();
    }
}
