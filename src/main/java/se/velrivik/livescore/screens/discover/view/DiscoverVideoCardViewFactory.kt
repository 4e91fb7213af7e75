/*
 * Builds a Discover video card for one media item by inflating the card layout and then filling in
 * its title, thumbnail, duration, age text and click handler. Each update step writes to its own
 * child views of the inflated card. When no activity is given, nothing is built and null is
 * returned, so callers must handle a missing card.
 */
package se.velrivik.livescore.screens.discover.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import java.util.Date
import se.velrivik.livescore.R
import se.velrivik.livescore.image_loader.legacy.PicassoImageHelper
import se.velrivik.livescore.legacy.api.model.entities.Media

object DiscoverVideoCardViewFactory {
  fun createDiscoverVideoCardView(
    activity: Activity?,
    container: ViewGroup,
    mediaItem: Media,
    picassoImageHelper: PicassoImageHelper
  ): CardView? {
    // Without an activity there is no layout inflater and no string resources, so no card is
    // built.
    if (activity != null) {
      // The card is inflated without being attached to the container, and the layout's root must
      // be a DiscoverVideoCardView or the cast throws.
      val view: DiscoverVideoCardView = activity.getLayoutInflater()
        .inflate(R.layout.discover_video_card, container, false) as DiscoverVideoCardView
      updateTitle(mediaItem, view)
      updateThumbnail(activity, mediaItem, view, picassoImageHelper)
      updateDurationViews(mediaItem, view)
      updateTimeView(activity, mediaItem, view)
      updateOnclickListener(activity, mediaItem, view)
      return view
    }
    return null
  }

  private fun updateDurationViews(media: Media, view: DiscoverVideoCardView) {
    val duration: Int = media.getDuration()
    // A zero or negative duration hides both the duration text and its limiter.
    if (duration > 0) {
      // For example, 125 seconds gives 2 minutes and 5 seconds, shown as 02:05. Minutes are never
      // wrapped into hours, so 3725 seconds shows as 62:05.
      val minutes: Int = duration / 60
      val seconds: Int = duration % 60
      val seconds_str: String =
        (if (seconds < 10) "0" else "") + String.format("%d", seconds)
      val minutes_str: String =
        (if (minutes >= 10) "" else "0") + String.format("%d", minutes)
      view.getDuration()
        .setText(minutes_str + ":" + seconds_str)
      view.getDuration()
        .setVisibility(View.VISIBLE)
      view.getLimiter()
        .setVisibility(View.VISIBLE)
    } else {
      view.getDuration()
        .setVisibility(View.GONE)
      view.getLimiter()
        .setVisibility(View.GONE)
    }
  }

  private fun updateOnclickListener(activity: Activity, media: Media, view: DiscoverVideoCardView) {
    view.setOnClickListener(ClickListener(media, activity))
  }

  private fun updateThumbnail(
    activity: Activity,
    media: Media,
    view: DiscoverVideoCardView,
    picassoImageHelper: PicassoImageHelper
  ) {
    val thumbnail: String? = media.getThumbnail()
    // A missing thumbnail URL shows the placeholder drawable directly, and the same drawable is
    // also handed to the loader.
    if (thumbnail != null) {
      picassoImageHelper.loadInto(thumbnail, view.getThumbnail(), R.drawable.video_tumbnail)
    } else view.getThumbnail()
      .setImageResource(R.drawable.video_tumbnail)
  }

  private fun updateTimeView(activity: Activity, media: Media, view: DiscoverVideoCardView) {
    if (media.getCreatedAt() != null) {
      view.getTime()
        .setVisibility(View.VISIBLE)
      // The age is counted in whole minutes, with any remainder dropped. A creation time in the
      // future gives a negative value, which falls through to the one-minute text.
      val time_diff_mins: Int =
        ((Date().getTime() - media.getCreatedAt()
          .getTime()) / 1000 / 60).toInt()
      val time_diff_hour: Int = time_diff_mins / 60
      val time_diff_days: Int = time_diff_hour / 24
      // The largest unit wins. For example, 1500 minutes is 25 hours, which is 1 day, shown as one
      // day ago, while 90 minutes is 1 hour.
      if (time_diff_days > 0) {
        if (time_diff_days == 1) {
          view.getTime()
            .setText(activity?.getString(R.string.x1_day_ago))
        } else {
          view.getTime()
            .setText(
              String.format(
                activity?.getString(R.string.xd_days_ago)!!,
                time_diff_days
              )
            )
        }
      } else if (time_diff_hour > 0) {
        if (time_diff_hour == 1) {
          view.getTime()
            .setText(activity?.getString(R.string.x1_hour_ago))
        } else {
          view.getTime()
            .setText(
              String.format(
                activity?.getString(R.string.xd_hours_ago)!!,
                time_diff_hour
              )
            )
        }
      } else if (time_diff_mins > 0) {
        view.getTime()
          .setText(
            String.format(activity?.getString(R.string.xd_mins_ago)!!, time_diff_mins)
          )
      } else {
        view.getTime()
          .setText(activity?.getString(R.string.x1_min_ago))
      }
    } else {
      view.getTime()
        .setVisibility(View.GONE)
    }
  }

  private fun updateTitle(media: Media, view: DiscoverVideoCardView) {
    view.getTitle()
      .setText(media.getTitle())
  }
}
