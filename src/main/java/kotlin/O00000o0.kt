package kotlin

/**
 * Represents a value with lazy initialization.
 *
 * To create an instance of [O00000o0] use the [O000000o] function.
 */
public interface O00000o0<out T> {
    /**
     * Gets the lazily initialized value of the current instance.
     */
    public val value: T
}
