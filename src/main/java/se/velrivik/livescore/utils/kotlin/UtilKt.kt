/*
 * Creates a lazy value without synchronization, for single-thread access only.
 */
@file:JvmName("UtilKt")

package se.velrivik.livescore.utils.kotlin

inline fun <T> unsafeLazy(noinline initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)
