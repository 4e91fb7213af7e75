/*
 * Lets callers attach a lineup adapter and hide the loading indicator.
 */
package se.velrivik.livescore.screens.lineup.widgets

import se.velrivik.livescore.screens.lineup.LineupAdapter

interface LineupViewItem {
    fun setUpAdapter(adapter: LineupAdapter)
    fun hideProgressView()
}
