// Stand-in for part of a crash-reporting SDK that no registry serves: the base of its network calls, its constructor only.
package io.fabric.sdk.android.services.settings;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.services.network.HttpMethod;
import io.fabric.sdk.android.services.network.HttpRequestFactory;

public abstract class AbstractSpiCall {
    public AbstractSpiCall(Kit kit, String url, String host, HttpRequestFactory requestFactory, HttpMethod method) {
    }
}
