/*
 * Binds TopScorer items into list rows: a round player photo, an optional country flag, the name,
 * a club or country line, and a number column. createViewHolder wraps each inflated row in
 * ViewTag, which looks up its child views once. updateItemViewAndViewHolder then fills those views
 * for the current scorer, loading images through PicassoImageHelper. The sortingByGoals flag,
 * switched by the two sort methods, picks whether the number column shows total goals or rounded
 * minutes per goal. The competition passed in decides, for every row alike, whether the second
 * line names a club or a country.
 */
package se.velrivik.livescore.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import se.velrivik.livescore.R
import se.velrivik.livescore.bitmaps.BitmapCache
import se.velrivik.livescore.bitmaps.BitmapModifier
import se.velrivik.livescore.bitmaps.Flags
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.model.TopScorer
import se.velrivik.livescore.model.remote.old_entities.UniqueTournament
import se.velrivik.livescore.utils.images.PicassoImageHelper

// Read as the built members: PlayerPhoto getDefaultPicture/generateUrlFor are getPlaceholder/getPhotoUrl,
// Flags.getCountryFlagPath is getFlagUrl; the support library's Pair is androidx's (PicassoImageHelper's).
class TopScorersAdapter(context: Context,
                        bitmapCache: BitmapCache,
                        itemLayout: Int,
                        private val picSize: Int,
                        private val picassoImageHelper: PicassoImageHelper,
                        private val competition: UniqueTournament) : BaseListAdapter<TopScorer>(context, itemLayout) {

    /**
     * Defaults to goals and is read on every bind, so it has to be set before rows are bound for
     * the chosen mode to show.
     */
    private var sortingByGoals: Boolean = true
    /**
     * Built once from the resources and the bitmap cache, then shared by every row as both the
     * loading image and the error image for the photo.
     */
    private val defaultPic: Drawable = PlayerPhoto.getPlaceholder(context.resources, picSize, bitmapCache)

    override fun createViewHolder(view: View, viewType: Int): BaseListAdapter.BaseViewHolder<TopScorer> = ViewTag(view)

    /**
     * Only flips the flag; rows already on screen keep their old number until they are bound
     * again.
     */
    fun sortByGoals() {
        sortingByGoals = true
    }

    fun sortByGoalsPerMin() {
        sortingByGoals = false
    }

    override fun updateItemViewAndViewHolder(view: View, topScorer: TopScorer, viewHolder: BaseListAdapter.BaseViewHolder<TopScorer>, parent: ViewGroup) {

        with(viewHolder as ViewTag) {

            // set player photo
            picassoImageHelper.loadInto(
                PlayerPhoto.getPhotoUrl(context, topScorer.id, PlayerPhoto.PhotoSizeType.SMALL_ROUND),
                photo,
                false,
                defaultPic,
                defaultPic,
                BitmapModifier.RoundBitmapTransform(),
                Pair(picSize, picSize)
            )

            // set flag
            if (topScorer.countryId != 0L) {
                // A countryId of 0 counts as no country. Visibility is set in both branches so a
                // reused row never keeps the flag state of an earlier scorer.
                flag.visibility = View.VISIBLE
                flag.maxHeight = context.resources.getDimensionPixelSize(R.dimen.small_flag_max_height)
                picassoImageHelper.loadInto(Flags.getFlagUrl(topScorer.countryId, false), flag, true)
            } else {
                flag.visibility = View.GONE
            }

            // set name, club (respect being a player in a national top scorer list)
            name.text = topScorer.name
            // Category id 4 takes precedence over the club name, and a null category falls through
            // to the club check.
            if (competition.category?.id == 4L) {
                // category 4 shows the player's country instead of the club
                club.text = topScorer.countryName
                club.visibility = View.VISIBLE
            } else if (topScorer.clubTeamName != null) {
                club.text = topScorer.clubTeamName
                club.visibility = View.VISIBLE
            } else {
                club.visibility = View.GONE
            }

            // set goals/sorting mode
            if (sortingByGoals) {
                // Both modes print a plain integer with "%d", so switching modes changes only
                // which field is shown.
                goals.text = String.format("%d", topScorer.goals)
            } else {
                goals.text = String.format("%d", topScorer.roundedMinsPerGoal)
            }
        }
    }

    /**
     * Looks up the row's views once per inflated row, so later binds of that row skip
     * findViewById.
     */
    private class ViewTag(itemView: View) : BaseViewHolder<TopScorer>(itemView) {
        val flag: ImageView = itemView.findViewById(R.id.flag)
        val name: TextView = itemView.findViewById(R.id.name)
        val club: TextView = itemView.findViewById(R.id.club)
        val goals: TextView = itemView.findViewById(R.id.goals)
        val photo: ImageView = itemView.findViewById(R.id.header_image)
    }
}
