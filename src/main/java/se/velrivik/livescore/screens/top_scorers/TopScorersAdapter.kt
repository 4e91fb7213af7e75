/*
 * Binds TopScorer items into list rows, loading a round player photo and a region flag through
 * ImageLoader and filling in the name, club and stat text. Two adapter flags shape each row. The
 * sort flag picks whether the main number shows goals or rounded minutes per goal. The ad flag
 * hides that number and shows goals, minutes per goal and odds columns instead. setIsAdShowing
 * refreshes the list itself, but the sort methods only change the flag, so the caller must trigger
 * a rebind.
 */
package se.velrivik.livescore.screens.top_scorers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.util.Locale
import kotlin.math.roundToInt
import se.velrivik.livescore.R
import se.velrivik.livescore.adapters.BaseListAdapter
import se.velrivik.livescore.bitmaps.BitmapCache
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.domain.TopScorer
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.image_loader.Transformation

class TopScorersAdapter(context: Context,
                        bitmapCache:BitmapCache,
                        itemLayout:Int,
                        private val picSize: Int,
                        private val imageLoader: ImageLoader) : BaseListAdapter<TopScorer>(context, itemLayout) {


    /**
     * Built once from the shared bitmap cache and reused for every row, as both the loading image
     * and the error image.
     */
    private val defaultPic = PlayerPhoto.getPlaceholder(this.context.resources, picSize, bitmapCache)
    private val flagMaxHeight: Int = context.resources.getDimensionPixelSize(R.dimen.small_flag_max_height)

    private var isAdShowing: Boolean = false
    private var isSortedByGoals: Boolean = true

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<TopScorer> = TopScorerViewHolder(view)

    /**
     * notifyDataSetChanged rebinds every visible row, so the column layout switches at once.
     */
    fun setIsAdShowing(value: Boolean) {
        isAdShowing = value
        notifyDataSetChanged()
    }

    /**
     * Only sets the flag and does not notify, so rows already bound keep their old number until
     * the list is refreshed.
     */
    fun sortByGoals() {
        isSortedByGoals = true
    }

    fun sortByGoalsPerMin() {
        isSortedByGoals = false
    }

    override fun updateItemViewAndViewHolder(view: View, topScorer: TopScorer, viewHolder: BaseViewHolder<TopScorer>, parent: ViewGroup) {
        with(viewHolder as TopScorerViewHolder) {

            imageLoader.load(ImageRequest.Builder()
                    .from(topScorer.thumbNail)
                    .into(photo)
                    .size(picSize, picSize)
                    .placeHolder(defaultPic)
                    .errorPlaceHolder(defaultPic)
                    .transform(Transformation.RoundBitmap)
                    .build())

            // Flag rows without a region use GONE, so the flag takes no space in the row.
            if (topScorer.region != null) {
                flag.visibility = View.VISIBLE
                flag.maxHeight = flagMaxHeight
                imageLoader.load(ImageRequest.Builder()
                        .from(topScorer.region?.flagImage?.thumbnail ?: "")
                        .into(flag)
                        .forceLoading()
                        .build())
            } else {
                flag.visibility = View.GONE
            }

            name.text = topScorer.name

            if (!(topScorer.team?.name.isNullOrEmpty())) {
                club.text = topScorer.team?.name
                club.visibility = View.VISIBLE
            } else {
                club.visibility = View.GONE
            }

            if (isSortedByGoals) {
                goals.text = String.format("%d", topScorer.goals)
            } else {
                // A null minutesPerGoal shows as 0, and a value such as 87.6 rounds to 88.
                goals.text = String.format("%d", (topScorer.minutesPerGoal ?: 0f).roundToInt())
            }

            //  Reset and set correct visibilities
            if (isAdShowing) {
                goals.visibility = View.GONE
                adGoals.text = String.format("%d", topScorer.goals)
                minsPerGoal.text = String.format("%d", (topScorer.minutesPerGoal ?: 0f).roundToInt())
                // Uses the default locale, so 2.5 appears as 2.50 in English and as 2,50 where a
                // comma is the decimal separator.
                odds.text = String.format(Locale.getDefault(), "%.2f", topScorer.odds)
                adGoals.visibility = View.VISIBLE
                minsPerGoal.visibility = View.VISIBLE

                // INVISIBLE rather than GONE keeps the odds view's space in the layout when a
                // scorer has no odds.
                odds.visibility = if (topScorer.odds == null) View.INVISIBLE else View.VISIBLE
            } else {
                adGoals.visibility = View.GONE
                minsPerGoal.visibility = View.GONE
                odds.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up each row's views once when the holder is created, so rebinding a recycled row needs
     * no further findViewById calls.
     */
    private class TopScorerViewHolder(itemView: View) : BaseViewHolder<TopScorer>(itemView) {
        val flag: ImageView = itemView.findViewById(R.id.flag) as ImageView
        val name: TextView = itemView.findViewById(R.id.name) as TextView
        val club: TextView = itemView.findViewById(R.id.club) as TextView
        val goals: TextView = itemView.findViewById(R.id.goals) as TextView
        val adGoals = itemView.findViewById(R.id.ad_goals) as TextView
        val minsPerGoal = itemView.findViewById(R.id.mins_per_goal) as TextView
        val odds = itemView.findViewById(R.id.odds) as TextView
        val photo: ImageView = itemView.findViewById(R.id.header_image) as ImageView
    }
}
