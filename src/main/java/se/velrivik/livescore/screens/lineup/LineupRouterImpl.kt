/*
 * Opens the player entity screen for a tapped lineup player. If the player has no usable id, it
 * shows a short toast instead.
 */
package se.velrivik.livescore.screens.lineup

import android.content.Context
import android.widget.Toast

import se.velrivik.livescore.R
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.screens.entity.EntityActivity
import se.velrivik.livescore.utils.tracking.Value

class LineupRouterImpl(val context: Context, val features: Features) : LineupRouter {

    override fun showPlayer(state: LineupState.ShowPlayer) = showMultiballPlayerDetails(state)

    private fun showMultiballPlayerDetails(player: LineupState.ShowPlayer) {
        // Only positive ids open the screen, tagged with the lineups tracking value; an id of zero
        // or below never navigates.
        if (player.playerId > 0) {
            context.startActivity(
                EntityActivity.playerIntent(
                    context,
                    player.playerId,
                    player.playerName,
                    Value.LINEUPS.value
                )
            )
        } else {
            // This fallback runs for every non-positive id.
            Toast.makeText(context, R.string.feature_disabled, Toast.LENGTH_SHORT).show()
        }
    }
}
