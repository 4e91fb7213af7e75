/*
 * Builds the clickable player card shown on the discover screen. The discover_player_card layout
 * is inflated, then filled with the player's image and name. A click opens the player details
 * screen for that player's id. The returned view is not attached to the container; the caller adds
 * it.
 */
package se.velrivik.livescore.screens.discover.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.follow.FollowPlayerDetailsActivity
import se.velrivik.livescore.image_loader.legacy.PicassoImageHelper
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo

object DiscoverPlayerCardViewFactory {

    fun createPlayerCardView(
        activity: Activity,
        container: ViewGroup,
        player: PlayerInfo.PlayerBio,
        picassoImageHelper: PicassoImageHelper
    ): DiscoverPlayerCardView {
        // attachToRoot is false, so the card is only given the container's layout params. The cast
        // throws if the layout's root is not a DiscoverPlayerCardView.
        val view = activity.layoutInflater.inflate(R.layout.discover_player_card, container, false) as DiscoverPlayerCardView

        view.apply {
            setPlayerImage(activity, player.id, picassoImageHelper)
            playerInfoText.text = player.name
            setOnClickListener(PlayerCardClickListener(activity, player, picassoImageHelper))
        }

        return view
    }

    /**
     * Captures the activity and player at creation time so each card opens the details of its own
     * player.
     */
    private class PlayerCardClickListener : View.OnClickListener {
        private val activity: Activity
        private val player: PlayerInfo.PlayerBio

        internal constructor(activity: Activity, player: PlayerInfo.PlayerBio, picassoImageHelper: PicassoImageHelper) {
            this.activity = activity
            this.player = player
        }

        override fun onClick(v: View) {
            // The id is stored as a Long extra under "playerId", so the receiving screen must read
            // it with the Long getter.
            activity.startActivity(Intent(activity, FollowPlayerDetailsActivity::class.java)
                .putExtra("playerId", player.id.toLong()))
        }
    }

}
