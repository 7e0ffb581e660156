/*
 * Public interface with no methods, so implementing it adds no obligations.
 */
package io.fabric.sdk.android.services.settings;

public interface CachedSettingsIo {

}
