package se.velrivik.livescore.screens.discover.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import se.velrivik.livescore.R
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.image_loader.legacy.PicassoImageHelper

/** A video card (layout discover_video_card): its title, thumbnail, duration with its separator, and age. */
class DiscoverVideoCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    fun getTitle(): TextView = findViewById(R.id.discover_video_title)
    fun getThumbnail(): ImageView = findViewById(R.id.discover_video_thumbnail)
    fun getDuration(): TextView = findViewById(R.id.discover_video_duration)
    fun getLimiter(): TextView = findViewById(R.id.discover_video_limiter)
    fun getTime(): TextView = findViewById(R.id.discover_video_time)
}

/** A match card (layout discover_match_card): the match's status view goes into its container, over the stadium. */
class DiscoverMatchCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    val matchStatusContainer: ViewGroup get() = findViewById(R.id.match_status_container)

    fun setStadiumImage(activity: Activity, picassoImageHelper: PicassoImageHelper) {
        picassoImageHelper.loadInto(R.drawable.stadium_placeholder, findViewById<ImageView>(R.id.discover_stadium), R.drawable.stadium_placeholder)
    }
}

/** A player card (layout discover_player_card): the player's photo and name. */
class DiscoverPlayerCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    val playerInfoText: TextView get() = findViewById(R.id.discover_player_info)

    fun setPlayerImage(activity: Activity, playerId: Int, picassoImageHelper: PicassoImageHelper) {
        picassoImageHelper.loadInto(PlayerPhoto.getPlayerPhotoUrl(playerId.toLong()), findViewById<ImageView>(R.id.discover_player_image), R.drawable.ic_default_player)
    }
}
