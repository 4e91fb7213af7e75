/*
 * Holds an integer Match and exposes it as a Visibility2.
 */
package unnamed

data class Age(
    val match: Match<Int>,
) : Visibility2
