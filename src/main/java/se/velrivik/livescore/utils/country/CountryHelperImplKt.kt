/*
 * Wraps a country-detection failure in a RuntimeException naming where it failed.
 */
@file:JvmName("CountryHelperImplKt")

package se.velrivik.livescore.utils.country

internal fun wrapWithException(
    place: DetectionErrorPlace,
    e: Throwable
): RuntimeException =
    RuntimeException("Error place = $place", e)
