/*
 * Package-private type with no state; the constructor discards all three arguments.
 */
package io.fabric.sdk.android.services.settings;

class O00000o0 {

    public O00000o0(String label, int status, int source) {
        super();
    }

}
