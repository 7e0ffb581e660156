// Stand-in for part of a crash-reporting SDK that no registry serves: the HTTP methods its requests use.
package io.fabric.sdk.android.services.network;

public enum HttpMethod {
    POST
}
