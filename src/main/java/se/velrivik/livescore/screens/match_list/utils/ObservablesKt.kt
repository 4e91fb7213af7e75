/*
 * Adds the destructuring operators component6 through component22 to arrays, continuing the
 * standard library's component1 to component5, so that an array of up to 22 elements can be
 * unpacked in a destructuring declaration.
 */
package se.velrivik.livescore.screens.match_list.utils

/**
 * Each componentN reads index N-1 and, like get, throws ArrayIndexOutOfBoundsException when the
 * array has fewer than N elements. The functions are private, so only this file can call them.
 */
private operator fun <T> Array<out T>.component6(): T = get(5)

private operator fun <T> Array<out T>.component7(): T = get(6)

private operator fun <T> Array<out T>.component8(): T = get(7)

private operator fun <T> Array<out T>.component9(): T = get(8)

private operator fun <T> Array<out T>.component10(): T = get(9)

private operator fun <T> Array<out T>.component11(): T = get(10)

private operator fun <T> Array<out T>.component12(): T = get(11)

private operator fun <T> Array<out T>.component13(): T = get(12)

private operator fun <T> Array<out T>.component14(): T = get(13)

private operator fun <T> Array<out T>.component15(): T = get(14)

private operator fun <T> Array<out T>.component16(): T = get(15)

private operator fun <T> Array<out T>.component17(): T = get(16)

private operator fun <T> Array<out T>.component18(): T = get(17)

private operator fun <T> Array<out T>.component19(): T = get(18)

private operator fun <T> Array<out T>.component20(): T = get(19)

private operator fun <T> Array<out T>.component21(): T = get(20)

private operator fun <T> Array<out T>.component22(): T = get(21)
