package io.fabric.sdk.android.services.settings;

import io.fabric.sdk.android.services.network.HttpMethod;

public class O0000Oo0 extends O000000o {
    /**
     * Always sends POST; the other arguments pass through unchanged.
     */
    public O0000Oo0(io.fabric.sdk.android.O0000OoO kit, String options, String headers, io.fabric.sdk.android.services.network.O00000Oo body) {
        super(kit, options, headers, body, HttpMethod.POST);
    }

}
