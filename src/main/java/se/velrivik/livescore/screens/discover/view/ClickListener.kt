/*
 * Opens a media item's URL on click, sending it through DisclaimerActivity when the item asks for
 * a disclaimer and otherwise to any app that handles a plain view action.
 */
package se.velrivik.livescore.screens.discover.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import se.velrivik.livescore.activities.DisclaimerActivity
import se.velrivik.livescore.legacy.api.model.entities.Media

internal class ClickListener(private val media: Media, private val activity: Activity) : View.OnClickListener {
  override fun onClick(v: View) {
    if (media.isShowDisclaimer()) {
      // A null action with an explicit class targets DisclaimerActivity, which receives the URL as
      // the intent data.
      val videoIntent = Intent(
        null, Uri.parse(
          media.getUrl()
        ),
        activity,
        DisclaimerActivity::class.java
      )
      activity.startActivity(videoIntent)
    } else {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(media.getUrl()))
      activity.startActivity(intent)
    }
  }
}
