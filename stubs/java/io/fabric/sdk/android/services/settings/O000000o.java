// Stand-in for part of a crash-reporting SDK that no registry serves: the base of its network calls, its constructor only.
package io.fabric.sdk.android.services.settings;

import io.fabric.sdk.android.services.network.HttpMethod;

public abstract class O000000o {
    public O000000o(io.fabric.sdk.android.O0000OoO kit, String url, String host, io.fabric.sdk.android.services.network.O00000Oo requestFactory, HttpMethod method) {
    }
}
