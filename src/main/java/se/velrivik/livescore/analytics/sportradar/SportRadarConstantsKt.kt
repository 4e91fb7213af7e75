/*
 * Array of country codes, exposed to Java through SportRadarConstantsKt.
 */
@file:JvmName("SportRadarConstantsKt")

package se.velrivik.livescore.analytics.sportradar

val SPORTRADAR_EXCLUDED_COUNTRIES: Array<String> = arrayOf("SE", "NL", "CO")
