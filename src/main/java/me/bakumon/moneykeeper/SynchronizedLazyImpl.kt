package me.bakumon.moneykeeper

/**
 * Runs the initializer once, under this instance's lock, and keeps its result.
 */
class SynchronizedLazyImpl<out T>(initializer: () -> T) : O00000o0<T> {
    private var initializer: (() -> T)? = initializer
    private var cached: Any? = null

    override val value: T
        @Synchronized get() {
            initializer?.let {
                cached = it()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return cached as T
        }
}
