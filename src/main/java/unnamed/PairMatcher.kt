/*
 * Checks two values for equality with first and second, positionally.
 */
package unnamed

interface PairMatcher {
    val first: Any?
    val second: Any?

    fun matches(oFirst: Any?, oSecond: Any?): Boolean {
        return oFirst == first && oSecond == second
    }
}
