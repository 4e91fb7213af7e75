package se.velrivik.livescore.utils.recycler.visibility

/**
 * Key of a registered composite item: its tag and the parts whose visibility decide it.
 */
data class CompositeKey<T>(val tag: String, val parts: List<T>)
