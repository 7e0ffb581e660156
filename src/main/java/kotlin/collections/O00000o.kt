/*
 * Wraps another Iterable and delegates iteration to it, exposing nothing else.
 */
package kotlin.collections

internal class O00000o<out T>(private val O000000o: Iterable<T>) : Iterable<T> {

    override fun iterator(): Iterator<T> = O000000o.iterator()

}
