/*
 * Builds lazy values without synchronization, so concurrent first access may run the initializer
 * more than once.
 */
package se.velrivik.livescore.utils

fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
