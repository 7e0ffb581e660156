package kotlin.collections

import me.bakumon.moneykeeper.ReadOnlyMarker

internal interface O0000O0o<K : Any,V> : Map<K, V>, ReadOnlyMarker {
    /**
     * Since V may be nullable, null can mean an absent key or a stored null.
     */
    fun O000000o(key: K): V?
}
