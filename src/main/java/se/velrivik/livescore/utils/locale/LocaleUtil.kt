/*
 * Joins language and country with "_", and an empty country leaves "sv_".
 */
@file:JvmName("LocaleUtil")

package se.velrivik.livescore.utils.locale

import java.util.Locale

fun Locale.formattedString(): String = this.language + "_" + this.country
