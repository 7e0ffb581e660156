@file:JvmName("O000000o")

package kotlin

import me.bakumon.moneykeeper.SynchronizedLazyImpl

/**
 * Creates a new [O00000o0] whose value is computed by [initializer] on first access,
 * backed by [SynchronizedLazyImpl].
 */
public fun <T> O000000o(initializer: () -> T): O00000o0<T> = SynchronizedLazyImpl(initializer)
