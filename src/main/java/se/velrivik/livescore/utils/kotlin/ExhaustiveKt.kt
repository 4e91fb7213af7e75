@file:JvmName("ExhaustiveKt")

package se.velrivik.livescore.utils.kotlin

/**
 * Returns the receiver unchanged. Reading it after a `when` (`when (x) { ... }.exhaustive`) makes
 * the `when` an expression, so the compiler requires its branches to cover every case.
 */
val <T> T.exhaustive: T
    get() = this
