package kotlin.collections

import kotlin.jvm.internal.markers.KMappedMarker

/** An iterator over a sequence of values of type `Int`.  */
internal abstract class O00000oo : KMappedMarker, Iterator<Int> {
    /**
     * Delegates to the unboxed method, but Iterator<Int> still boxes the returned value.
     */
    override fun next() = O000000o()

    /** Returns the next value in the sequence without boxing.  */
    public abstract fun O000000o(): Int
}
