/*
 * Binds a lineup layout's list and progress views: setUpAdapter hands the adapter to the list, and
 * hideProgressView takes the progress view out of the layout.
 */
package se.velrivik.livescore.screens.lineup.widgets

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.taltator.addapptr.R

import se.velrivik.livescore.screens.lineup.LineupAdapter
import se.velrivik.livescore.utils.android.makeGone

internal class LineupViewItemImpl(
    root: View
) : LineupViewItem {

    private val progressView: View = root.findViewById(R.id.progress)
    private val recyclerView: RecyclerView = root.findViewById(R.id.list)

    override fun setUpAdapter(adapter: LineupAdapter) {
        recyclerView.setAdapter(adapter)
        // Tells RecyclerView that adapter changes won't alter its own size, so it can skip
        // resizing itself.
        recyclerView.setHasFixedSize(true)
    }

    override fun hideProgressView() {
        progressView.makeGone()
    }
}
