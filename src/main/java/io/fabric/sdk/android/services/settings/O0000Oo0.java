/*
 * AbstractSpiCall subclass whose only addition is fixing the HTTP method to POST for every
 * instance.
 */
package io.fabric.sdk.android.services.settings;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.services.network.HttpMethod;
import io.fabric.sdk.android.services.network.HttpRequestFactory;

public class O0000Oo0 extends AbstractSpiCall {
    public O0000Oo0(Kit kit, String url, String host, HttpRequestFactory requestFactory) {
        // The arguments go to the parent in the order they arrive.
        super(kit, url, host, requestFactory, HttpMethod.POST);
    }

}
