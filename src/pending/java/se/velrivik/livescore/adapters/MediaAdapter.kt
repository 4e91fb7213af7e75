/*
 * Binds a list of match media into rows, grouping consecutive items under section headers by video
 * versus other media and by premium and sponsored flags. The base list adapter asks
 * getItemViewTypeInternal for an enum ordinal, turns it into a layout through getViewTypeResource,
 * builds a ViewHolder with createViewHolder, then calls updateItemViewAndViewHolder to fill it.
 * Binding records an impression with the fragment, loads the thumbnail, source icon and a themed
 * circle asynchronously, and formats duration and age text. Stable ids come from the media id,
 * with fixed negative values for the header and footer containers.
 */
package se.velrivik.livescore.adapters

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Date
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.match.MediaFragment
import se.velrivik.livescore.bitmaps.Circles
import se.velrivik.livescore.domain.Media
import se.velrivik.livescore.domain.MediaType
import se.velrivik.livescore.image_loader.legacy.PicassoImageHelper
import se.velrivik.livescore.remote.Host
import se.velrivik.livescore.utils.android.ContextUtil

class MediaAdapter(context: Context, private val mediaFragment: MediaFragment, private val picassoImageHelper: PicassoImageHelper) : BaseListAdapter<Media>(context, R.layout.matchinfo_media_item) {

    /**
     * Pixel size used for both the width and height of the accent-colored circle drawn behind the
     * button icon.
     */
    private val circleSize: Int = context.resources.getDimensionPixelSize(R.dimen.media_icon_circle_size)

    init {
        // Stable ids require getItemId to return a consistent value per item, which the override
        // below supplies.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Header and footer containers get fixed ids -1 and -2, a missing item gets 0, and an
        // out-of-range position is caught and also mapped to 0 rather than thrown.
        return try {
            if (isHeaderContainer(position)) {
                -1
            } else if (isFooterContainer(position)) {
                -2
            } else {
                val item = getItem(position)
                item?.id ?: 0
            }
        } catch (e: IndexOutOfBoundsException) {
            0
        }
    }

    override fun getItemViewTypeInternal(position: Int): Int {
        val media = getItem(position)
        return if (media != null) {
            // Only the first media object opens with a header; each later row compares itself to
            // the row above to decide whether a new section starts.
            val ordinal: Int? = if (position > indexOfFirstObject) {
                val previousMedia = getItem(position - 1)
                if (previousMedia != null) {
                    // Runs of premium, non-sponsored items use the premium item layout without
                    // repeating headers, and this check comes before the type comparison.
                    if (!media.sponsored && media.premium && previousMedia.premium) {
                        ViewTypes.PREMIUM_ITEM.ordinal
                    } else if (sameMediaTypeAs(media, previousMedia)) {
                        ViewTypes.ITEM.ordinal
                    } else {
                        ViewTypes.HEADER.ordinal
                    }
                } else {
                    // A missing previous item yields null, which falls back to a plain ITEM layout
                    // below.
                    null
                }
            } else {
                if (media.premium && !media.sponsored) ViewTypes.PREMIUM_HEADER.ordinal else ViewTypes.HEADER.ordinal
            }
            ordinal ?: ViewTypes.ITEM.ordinal
        } else {
            ViewTypes.ITEM.ordinal
        }
    }

    private fun sameMediaTypeAs(left: Media, right: Media): Boolean {
        // Every type other than VIDEO is collapsed into OTHER, so an ARTICLE followed by a PODCAST
        // with equal premium and sponsored flags shares one section, while a VIDEO after an
        // ARTICLE starts a new header.
        val leftType = left.type.let { type -> if (type != MediaType.VIDEO) MediaType.OTHER else type }
        val rightType = right.type.let { type -> if (type != MediaType.VIDEO) MediaType.OTHER else type }
        return leftType == rightType && left.premium == right.premium && left.sponsored == right.sponsored
    }

    override fun hasHeaderAndFooter() = true

    override fun getViewTypeResource(type: Int): Int {
        // The view type is an enum ordinal from getItemViewTypeInternal, so the enum order maps
        // each type back to its layout.
        return ViewTypes.values()[type].resource
    }

    override fun createViewHolder(view: View, viewType: Int): BaseListAdapter.BaseViewHolder<Media> {
        return ViewHolder(view)
    }

    private class ViewHolder(itemView: View) : BaseListAdapter.BaseViewHolder<Media>(itemView) {
        /**
         * The first four views are cast as non-null and must exist in every layout; the rest are
         * nullable because header, item and premium layouts contain different subsets.
         */
        val title: TextView = itemView.findViewById<View>(R.id.title) as TextView
        val time: TextView = itemView.findViewById<View>(R.id.time) as TextView
        val duration: TextView = itemView.findViewById<View>(R.id.duration) as TextView
        val limiter: View = itemView.findViewById<View>(R.id.limiter) as View
        val mediaType: TextView? = itemView.findViewById<View>(R.id.bold_text) as TextView?
        val source: TextView? = itemView.findViewById<View>(R.id.source) as TextView?
        val sourceIcon: ImageView? = itemView.findViewById<View>(R.id.source_icon) as ImageView?
        val buttonIcon: ImageView? = itemView.findViewById<View>(R.id.icon) as ImageView?
        val sourceLimiter: View? = itemView.findViewById<View>(R.id.source_limiter) as View?
        val sourceLimiter2: View? = itemView.findViewById<View>(R.id.source_limiter2) as View?
        val thumbnail: ImageView? = itemView.findViewById<View>(R.id.thumbnail) as ImageView?
    }

    override fun updateItemViewAndViewHolder(view: View, item: Media, viewHolder: BaseListAdapter.BaseViewHolder<Media>, parent: ViewGroup) {
        val holder = viewHolder as ViewHolder
        // An impression is reported on every bind, including rebinds of recycled rows.
        mediaFragment.trackMediaImpression(item)

        val title: String? = item.title

        updateHeaderView(view, item, holder)

        if (holder.thumbnail != null) {
            if (item.thumbnailUrl != null) {
                // The video placeholder is used both while loading and on error, and also directly
                // when there is no thumbnail URL.
                picassoImageHelper.loadInto(item.thumbnailUrl.toString(), holder.thumbnail, false, R.drawable.video_tumbnail, null, R.drawable.video_tumbnail, null, null)
            } else {
                holder.thumbnail.setImageResource(R.drawable.video_tumbnail)
            }
        }
        if (holder.buttonIcon != null) {
            // The circle arrives through a callback, and the icon is made visible only once its
            // background drawable is ready.
            Circles.getCircle(context, parent, currentTheme.accentColor, circleSize, circleSize, object : Circles.CircleCallback {
                override fun circleResourceLoaded(drawable: BitmapDrawable) {
                    holder.buttonIcon.background = drawable
                    holder.buttonIcon.visibility = View.VISIBLE
                }
            })
            when (item.type) {
                MediaType.VIDEO, MediaType.STREAM -> holder.buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.media_play))
                MediaType.PODCAST -> holder.buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.media_podcast))
                MediaType.COMMENTARY -> holder.buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.media_commentary))
                MediaType.ARTICLE -> holder.buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.media_article))
                else -> holder.buttonIcon.setImageDrawable(null)
            }
            holder.buttonIcon.setColorFilter(ContextUtil.getColorCompat(context.resources, R.color.main_item_selected))
        }
        val duration = item.duration
        // Duration is in seconds and split into zero-padded minutes and seconds, for example 125
        // gives 2 and 5 and shows "02:05"; 6000 gives "100:00" because only values under 10 are
        // padded. A zero duration hides both the text and its separator.
        if (duration != 0) {
            val minutes = duration / 60
            val seconds = duration % 60
            var secondsString = String.format("%d", seconds)
            if (seconds < 10) {
                secondsString = "0" + secondsString
            }
            var minutesString = String.format("%d", minutes)
            if (minutes < 10) {
                minutesString = "0" + minutesString
            }

            val durationString = String.format("%s:%s", minutesString, secondsString)
            holder.duration.text = durationString
            holder.duration.visibility = View.VISIBLE
            holder.limiter.visibility = View.VISIBLE
        } else {
            holder.duration.visibility = View.GONE
            holder.limiter.visibility = View.GONE
        }

        holder.title.text = title

        val time = item.createdAt

        if (time == null) {
            holder.time.visibility = View.GONE
        } else {
            holder.time.visibility = View.VISIBLE

            // Age is computed from the current time in whole minutes, truncated at each step: 90
            // minutes gives 1 hour and "1 hour ago", while 3000 minutes gives 50 hours and 2 days.
            val minDiff = ((Date().time - time.time) / 1000 / 60).toInt()
            val hours = minDiff / 60
            val days = hours / 24
            if (days > 0) {
                if (days == 1) {
                    holder.time.text = context.getString(R.string.x1_day_ago)
                } else {
                    holder.time.text = String.format(context.getString(R.string.xd_days_ago), days)
                }
            } else {
                if (hours > 0) {
                    if (hours == 1) {
                        holder.time.text = context.getString(R.string.x1_hour_ago)
                    } else {
                        holder.time.text = String.format(context.getString(R.string.xd_hours_ago), hours)
                    }
                } else {
                    // Differences of one minute or less, including a creation time in the future,
                    // all show the one-minute text.
                    if (minDiff > 1) {
                        holder.time.text = String.format(context.getString(R.string.xd_mins_ago), minDiff)
                    } else {
                        holder.time.text = context.getString(R.string.x1_min_ago)
                    }
                }
            }
        }
        if (item.hasBeenViewed) {
            // Title color reflects whether the item has been viewed, and is reset in both branches
            // since row views are reused.
            holder.title.setTextColor(viewedTextColor)
        } else {
            holder.title.setTextColor(defaultTextColor)
        }

        // Source views are only updated for items that are not premium or are sponsored; the icon
        // and text variants toggle opposite separators.
        if (!item.premium || item.sponsored) {
            if (item.useIcon) {
                holder.source?.visibility = View.GONE
                holder.sourceIcon?.visibility = View.VISIBLE
                holder.sourceLimiter2?.visibility = View.GONE
                holder.sourceLimiter?.visibility = View.VISIBLE
                if (holder.sourceIcon != null) {
                    // The icon URL is built from the image host's secure protocol and the item's
                    // source name with an @2x suffix.
                    picassoImageHelper.loadInto("${Host.IMAGES.secureProtocol}/video_source_icons/${item.source}@2x.png", holder.sourceIcon, true, null, null, null, null, null, null)
                }
            } else {
                holder.sourceIcon?.visibility = View.GONE
                holder.sourceLimiter?.visibility = View.GONE
                holder.sourceLimiter2?.visibility = View.VISIBLE
                holder.source?.visibility = View.VISIBLE
                holder.source?.text = item.source
            }
        }
    }

    private fun updateHeaderView(view: View, media: Media, holder: ViewHolder) {
        // Rows are marked clickable on every bind, and the section label is written only when the
        // layout has a bold text view, which header layouts provide.
        view.isClickable = true
        holder.mediaType?.let {
            // Premium takes precedence over sponsored, then video, and every other type is labeled
            // as other media.
            it.text = if (media.premium) {
                context.getString(R.string.premium_videos)
            } else if (media.sponsored) {
                context.getString(R.string.sponsored)
            } else if (media.type == MediaType.VIDEO) {
                context.getString(when (media.type) {
                    MediaType.VIDEO -> R.string.videos
                    MediaType.ARTICLE -> R.string.article
                    MediaType.PODCAST -> R.string.podcast
                    MediaType.COMMENTARY -> R.string.commentary
                    MediaType.STREAM -> R.string.stream
                    MediaType.OTHER -> R.string.otherMedia
                    else -> R.string.unknown
                })
            } else {
                context.getString(R.string.otherMedia)
            }
        }
    }

    /**
     * Each entry pairs a view type with its layout; the ordinal is what the adapter exchanges as
     * the view type integer.
     */
    private enum class ViewTypes(val resource: Int) {
        HEADER(R.layout.matchinfo_media_item_header),
        ITEM(R.layout.matchinfo_media_item),
        PREMIUM_ITEM(R.layout.matchinfo_media_premium_item),
        PREMIUM_HEADER(R.layout.matchinfo_media_premium_item_header)
    }
}
