/*
 * Read-only Map interface that adds one key lookup, which may return null.
 */
package kotlin.collections

import kotlin.jvm.internal.markers.KMappedMarker

internal interface O0000O0o<K : Any,V> : Map<K, V>, KMappedMarker {
    fun O000000o(key: K): V?
}
