/*
 * Reads an optional integer list as a pair.
 */
package se.velrivik.livescore.multiball.api.model.mappers

/**
 * For example, [3, 1] gives 3 to 1; null, [3] or [1, 2, 3] give null.
 */
fun List<Int>?.validateAndParsePair(): Pair<Int, Int>? =
    if (this != null && size == 2) {
        this[0] to this[1]
    } else null
