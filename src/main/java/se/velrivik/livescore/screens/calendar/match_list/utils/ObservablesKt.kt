/*
 * Extends array destructuring past the standard library's five components, so code in this file
 * can unpack up to eleven elements.
 */
@file:JvmName("ObservablesKt")

package se.velrivik.livescore.screens.calendar.match_list.utils

/**
 * componentN reads index N minus one, and an array that is too short throws.
 */
private inline operator fun <T> Array<out T>.component6(): T = get(5)
private inline operator fun <T> Array<out T>.component7(): T = get(6)
private inline operator fun <T> Array<out T>.component8(): T = get(7)
private inline operator fun <T> Array<out T>.component9(): T = get(8)
private inline operator fun <T> Array<out T>.component10(): T = get(9)
private inline operator fun <T> Array<out T>.component11(): T = get(10)
