/*
 * Draws if double-legged, else one leg per match; empty when null.
 */
package se.velrivik.livescore.screens.playoff_trees

fun TreeRound.legs(): List<TreeLeg> {
    return if (doubleLegged) {
        draws
    } else {
        treeMatches?.map { TreeLeg(listOf(it)) } ?: emptyList() // Single match
    } ?: emptyList()
}
