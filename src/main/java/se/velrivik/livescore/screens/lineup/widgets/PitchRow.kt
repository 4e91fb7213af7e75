/*
 * Wraps one row of player slots on the pitch, turning each child view of the row into a
 * PitchPlayer that shares the image loader, direction flag and click relay. Callers either wrap an
 * existing row view or inflate one of the row layouts, then push players and theme changes, which
 * the row forwards slot by slot.
 */
package se.velrivik.livescore.screens.lineup.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxrelay2.Relay

import se.velrivik.livescore.R
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer
import se.velrivik.livescore.utils.android.children

internal class PitchRow(
    context: Context,
    imageLoader: ImageLoader,
    clickRelay: Relay<LineupPlayer>,
    rightToLeft: Boolean,
    row: ViewGroup,
) {

    val row: ViewGroup = row

    /**
     * One PitchPlayer per child view, built once, so the slot count is fixed by the layout.
     */
    private val pitchPlayers: List<PitchPlayer> = row.children.map { PitchPlayer(context, imageLoader, it, rightToLeft, clickRelay) }

    companion object {
        fun inflate(
            context: Context,
            imageLoader: ImageLoader,
            rightToLeft: Boolean,
            inflater: LayoutInflater,
            container: ViewGroup,
            clickRelay: Relay<LineupPlayer>,
            row: Int,
        ): PitchRow =
            PitchRow(
                context,
                imageLoader,
                clickRelay,
                rightToLeft,
                when (row) {
                    // Row values 1 to 5 pick the matching layout; any other value, including 0 or
                    // negatives, falls back to the row 5 layout.
                    1 -> inflater.inflate(R.layout.view_pitch_row_1, container, false)
                    2 -> inflater.inflate(R.layout.view_pitch_row_2, container, false)
                    3 -> inflater.inflate(R.layout.view_pitch_row_3, container, false)
                    4 -> inflater.inflate(R.layout.view_pitch_row_4, container, false)
                    5 -> inflater.inflate(R.layout.view_pitch_row_5, container, false)
                    else -> inflater.inflate(R.layout.view_pitch_row_5, container, false)
                } as ViewGroup
            )
    }

    fun hide() {
        row.visibility = View.GONE
    }

    fun updateWithPlayer(player: LineupPlayer) {
        updateWithPlayers(listOf(player))
    }

    fun updateWithPlayers(players: List<LineupPlayer>) {
        // Made visible first so a row hidden earlier reappears. Every slot is then hidden and zip
        // pairs slots with players up to the shorter list: with 4 slots and 2 players the last 2
        // slots stay hidden, and players beyond the slot count are dropped.
        row.visibility = View.VISIBLE
        this.pitchPlayers.forEach { it.hide() }
        this.pitchPlayers.zip(players).forEach { it.first.updateWithPlayer(it.second) }
    }

    fun updateWithTheme(backgroundIsDark: Boolean, appTheme: AppTheme) {
        pitchPlayers.forEach { it.updateWithTheme(backgroundIsDark, appTheme) }
    }
}
