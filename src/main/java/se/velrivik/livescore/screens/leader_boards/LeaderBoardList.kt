package se.velrivik.livescore.screens.leader_boards

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardAdapter

/**
 * Sets up the leader board list: a vertical list of the adapter's rows, divided by LeaderBoardItemDecoration.
 */
internal fun initLeaderBoards(recycler: RecyclerView, adapter: LeaderBoardAdapter) {
    recycler.layoutManager = LinearLayoutManager(recycler.context)
    recycler.addItemDecoration(LeaderBoardItemDecoration(recycler.context))
    recycler.adapter = adapter
}
