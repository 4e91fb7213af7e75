/*
 * Binds one player slot on the lineup pitch to a reused layout. Child views are looked up once
 * when the object is built. updateWithPlayer then fills in the name, shirt number, photo, goal and
 * own-goal counters, card and substitution badges, and sends taps to the relay. updateWithTheme
 * recolours the texts and redraws the counter circles for the selected or unselected look. The two
 * update methods touch different properties, so their order does not matter. hide collapses the
 * slot, and the next updateWithPlayer makes it visible again.
 */
package se.velrivik.livescore.screens.lineup.widgets

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxrelay2.Relay
import se.velrivik.livescore.R
import se.velrivik.livescore.bitmaps.Circles
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.CardStatus
import se.velrivik.livescore.domain.SubstituteStatus
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.image_loader.Transformation
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer
import se.velrivik.livescore.view.PlayerNameTextView

/**
 * When rightToLeft is set, the layout is mirrored and the captain label goes before the name.
 * clickRelay gets the bound player on each tap.
 */
class PitchPlayer(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val playerView: View,
    private val rightToLeft: Boolean,
    private val clickRelay: Relay<LineupPlayer>
) {
    private var theme: AppTheme? = null
    /**
     * Every id below must already exist in playerView. The fields typed as plain View fail when
     * the object is built if their id is missing.
     */
    private val playerNameView = playerView.findViewById<PlayerNameTextView>(R.id.player_name)
    private val shirtNumberView = playerView.findViewById<TextView>(R.id.shirt_number)
    private val photoView = playerView.findViewById<ImageView>(R.id.photo)
    private val placeholderView: View = playerView.findViewById(R.id.placeholder_icon)
    private val goalsView = playerView.findViewById<TextView>(R.id.goal)
    private val goalIconView: View = playerView.findViewById(R.id.goal_icon)
    private val ownGoalsView = playerView.findViewById<TextView>(R.id.own_goal)
    private val ownGoalIconView: View = playerView.findViewById(R.id.own_goal_icon)
    private val cardView: View = playerView.findViewById(R.id.card)
    private val substituteView: View = playerView.findViewById(R.id.substitute)

    /**
     * photoSize is used for both the width and height of the photo request, and circleSize is used
     * for both sides of each counter circle.
     */
    private val photoSize: Int = context.resources.getDimensionPixelSize(R.dimen.widget_player_size)
    private val circleSize: Int = context.resources.getDimensionPixelSize(R.dimen.lineup_avatar_size)

    init {
        if (rightToLeft) {
            // Mirror the player layout for right-to-left placement.
            playerView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * GONE removes the slot from layout entirely instead of leaving a blank space.
     */
    fun hide() {
        playerView.visibility = View.GONE
    }

    fun updateWithPlayer(player: LineupPlayer) {
        playerView.visibility = View.VISIBLE
        // The listener is replaced on every bind, so a tap always reports the player passed most
        // recently.
        playerView.setOnClickListener {
            clickRelay.accept(player)
        }

        val playerName: String
        if (player.isCaptain) {
            // Middle ellipsizing cuts a long captain's name in its middle, so the captain label at
            // either end stays visible.
            playerNameView.ellipsize = TextUtils.TruncateAt.MIDDLE
            playerName = if (rightToLeft) "(${context.getString(R.string.captain)}) ${player.name}" else "${player.name} (${context.getString(R.string.captain)})"

        } else {
            playerNameView.ellipsize = TextUtils.TruncateAt.END
            playerName = player.name
        }
        playerNameView.setPlayerName(playerName)
        shirtNumberView.text = player.shirtNumber

        val imageRequest = ImageRequest.Builder()
            .from(player.photo?.thumbnail ?: "")
            .into(photoView)
            .transform(Transformation.RoundBitmap)
            .size(photoSize, photoSize)
            .placeHolder(R.drawable.ic_simple_avatar_placeholder)
            .errorPlaceHolder(R.drawable.ic_simple_avatar_placeholder)
            .build()

        imageLoader.load(imageRequest)

        // A player id of 0 shows the placeholder icon, and any other id hides it.
        if (player.id != 0L) {
            placeholderView.visibility = View.GONE
        } else {
            placeholderView.visibility = View.VISIBLE
        }

        // The goal icon appears from one goal, but the number appears only from two. For example,
        // 1 goal shows just the icon, while 3 goals show the icon and "3". Own goals show both
        // icon and number from the first one.
        goalIconView.visibility = if (player.goals > 0) View.VISIBLE else View.GONE
        if (player.goals > 1) {
            goalsView.visibility = View.VISIBLE
            goalsView.text = "${player.goals}"
        } else {
            goalsView.visibility = View.GONE
        }
        if (player.ownGoals > 0) {
            ownGoalsView.visibility = View.VISIBLE
            ownGoalIconView.visibility = View.VISIBLE
            ownGoalsView.text = "${player.ownGoals}"
        } else {
            ownGoalsView.visibility = View.GONE
            ownGoalIconView.visibility = View.GONE
        }
        // A CardStatus other than NONE, RED or YELLOW leaves cardView as the previous bind left
        // it.
        when (player.cardStatus) {
            CardStatus.NONE -> {
                cardView.visibility = View.GONE
            }
            CardStatus.RED -> {
                cardView.visibility = View.VISIBLE
                cardView.setBackgroundResource(R.drawable.lineup_card_red)
            }
            CardStatus.YELLOW -> {
                cardView.visibility = View.VISIBLE
                cardView.setBackgroundResource(R.drawable.lineup_card_yellow)
            }
            else -> {

            }
        }

        when (player.substituteStatus) {
            SubstituteStatus.NONE -> {
                substituteView.visibility = View.GONE
            }
            SubstituteStatus.IN -> {
                substituteView.visibility = View.VISIBLE
                substituteView.setBackgroundResource(R.drawable.lineup_substitute_in_gradient)
            }
            SubstituteStatus.OUT -> {
                substituteView.visibility = View.VISIBLE
                substituteView.setBackgroundResource(R.drawable.lineup_substitute_out_gradient)
            }
            SubstituteStatus.IN_OUT -> {
                substituteView.visibility = View.VISIBLE
                substituteView.setBackgroundResource(R.drawable.lineup_substitute_in_out_gradient)
            }
        }
    }

    /**
     * The two colours swap roles. Unselected draws dark text on light circles, and selected draws
     * light text on dark circles.
     */
    fun updateWithTheme(selected: Boolean, theme: AppTheme) {
        this.theme = theme
        val dark = context.getColor(R.color.lineup_selected_player_textcolor)
        val light = context.getColor(R.color.lineup_selected_player_circlecolor)
        val textColor = if (selected) light else dark
        val selectedColor = if (selected) dark else light
        playerNameView.setTextColor(textColor)
        shirtNumberView.setTextColor(textColor)
        goalsView.setTextColor(textColor)
        // Each counter gets its own circle, circleSize by circleSize in selectedColor, and the
        // circle is set as that counter's background inside the callback.
        Circles.INSTANCE.getCircle(
            context,
            playerView,
            selectedColor,
            circleSize,
            circleSize
        ) { goalsView.background = it }
        ownGoalsView.setTextColor(textColor)
        Circles.INSTANCE.getCircle(
            context,
            playerView,
            selectedColor,
            circleSize,
            circleSize
        ) { ownGoalsView.background = it }
    }
}
