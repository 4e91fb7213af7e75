@file:JvmName("ExtensionsKt")

package se.velrivik.livescore.utils.kotlin

/**
 * Returns its argument unchanged; wrapping a `when` in it makes the `when` an expression,
 * so the compiler requires its branches to be exhaustive.
 */
inline fun <T> getExhaustive(`when`: T) = `when`
