// Stand-in for part of a crash-reporting SDK that no registry serves: the request factory, a type only.
package io.fabric.sdk.android.services.network;

public class HttpRequestFactory {
}
