/*
 * Fills a search-ad layout from the SearchAd held by the inherited adController. It shows a title,
 * an optional title icon and one row per player with a round photo. Player rows are reused by
 * index when the player count matches the container's child count; otherwise the container is
 * cleared and rows are inflated anew. Tapping a row opens that player and records a click through
 * the analytics engine.
 */
package se.velrivik.livescore.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.util.Pair

import se.velrivik.livescore.R
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.bitmaps.BitmapCache
import se.velrivik.livescore.bitmaps.BitmapModifier
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.images.PicassoImageHelper
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.tracking.trackClick
import se.velrivik.livescore.model.remote.old_entities.AbstractPlayer

/**
 * Ad card showing a search ad with a list of players
 */
@SuppressLint("ViewConstructor")
class SearchAdCard(
        context: Context?,
        private val picassoImageHelper: PicassoImageHelper,
        private val bitmapCache: BitmapCache,
        private val analyticsEngine: AnalyticsEngine
) : AdCard(context, R.layout.ad_card_search) {

    /**
     * Each lookup runs on first access rather than during construction, and the result is kept for
     * later calls.
     */
    private val titleTextView by lazy { findViewById<TextView>(R.id.ad_title) }
    private val titleImageView by lazy { findViewById<ImageView>(R.id.ad_icon) }
    private val playerContainer by lazy { findViewById<ViewGroup>(R.id.ad_player_container) }
    private val webAdContainer by lazy { findViewById<ViewGroup>(R.id.web_ad_container) }

    /**
     * When the controller's ad is null or not a SearchAd, this returns at once and leaves
     * visibility and all views untouched.
     */
    override fun displayAd() {
        val searchAd = adController.ad as? SearchAd
        with(searchAd) {
            if (this == null) {
                return
            }
            visibility = View.VISIBLE

            titleTextView.text = title
            getTitleImageUrl()?.let {
                picassoImageHelper.loadInto(
                        image = it,
                        target = titleImageView
                )
            }

            val players: List<AbstractPlayer>? = getPlayers()
            // With 3 players and 3 existing rows, the rows are kept and rebound. With 4 players
            // and 3 rows, all rows are removed and 4 are inflated. A null list empties the
            // container.
            if (players == null || players.size != playerContainer.childCount)
                playerContainer.removeAllViews()

            // One placeholder is built per call and shared by every row as both the placeholder
            // and the error image.
            val placeholderIcon = PlayerPhoto.getPlaceholder(resources, resources.getDimensionPixelSize(R.dimen.player_portrait_lineup_player), bitmapCache)
            // getChildAt returns null past the last child, so a new row is inflated without being
            // attached to the container.
            players?.forEachIndexed { i, player ->
                val playerView = playerContainer.getChildAt(i)
                        ?: LayoutInflater.from(context).inflate(R.layout.recent_search_result_item, playerContainer, false)

                // Set text
                playerView.findViewById<TextView>(R.id.title).text = player.name
                playerView.findViewById<View>(R.id.subtitle).visibility = View.GONE // No subtitle...

                playerView.findViewById<View>(R.id.remove_button).visibility = View.GONE // Can't remove ad...
                val image = playerView.findViewById<ImageView>(R.id.image)
                image.visibility = View.VISIBLE
                val photoUrl = PlayerPhoto.getPhotoUrl(context, player.id, PlayerPhoto.PhotoSizeType.MEDIUM_ROUND)
                val photoSize = resources.getDimensionPixelSize(R.dimen.player_portrait_squad)
                picassoImageHelper.loadInto(
                        photoUrl,
                        image,
                        placeholder = placeholderIcon,
                        error = placeholderIcon,
                        transformation = BitmapModifier.RoundBitmapTransform(),
                        size = Pair(photoSize, photoSize)
                )

                // The listener is replaced on each bind, so a reused row always opens the player
                // now at its index.
                playerView.setOnClickListener {
                    Util.openIdObject(context as Activity, player, Value.SEARCH_TAB_AD.value)
                    adController.trackClick(analyticsEngine)
                }

                // Reused rows already have a parent, so only newly inflated rows are appended, in
                // index order.
                if (playerView.parent == null) {
                    playerContainer.addView(playerView)
                }
            }
        }
    }

    fun getAdContainer(): ViewGroup = webAdContainer


    /**
     * Only the title color follows the theme.
     */
    fun updateWithTheme(forzaTheme: ForzaTheme) {
        titleTextView.setTextColor(forzaTheme.matchlistTextColor)
    }
}
