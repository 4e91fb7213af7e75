/*
 * Binds a notification entity into one row view: its name, a current/total count and its icon
 * loaded through the image loader. It then shows the count and icon and makes the whole row report
 * the entity on click. hide and show toggle the row by making the root view gone or visible.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

class RelatedEntityViewImpl(
    private val rootView: View,
    private val onClickListener: (NotificationEntity) -> Unit,
    private val imageLoader: ImageLoader
) : RelatedEntityView {

    private val nameTextView = rootView.findViewById<TextView>(R.id.nameTextView)
    private val nrOfNotificationsTextView = rootView.findViewById<TextView>(R.id.nrOfNotificationsTextView)
    private val icon = rootView.findViewById<ImageView>(R.id.icon)

    override fun setData(entity: NotificationEntity, current: Int, total: Int) {
        with(entity) {
            nameTextView.text = entity.name
            // The arguments are positional, so current 3 and total 10 show as 3/10.
            nrOfNotificationsTextView.text = String.format("%1\$d/%2\$d", current, total)
            imageLoader.load(
                ImageRequest.Builder()
                    .from(iconUrl ?: "")
                    .into(icon)
                    .placeHolder(R.drawable.ic_default_player_big)
                    .errorPlaceHolder(R.drawable.ic_default_player_big)
                    .build()
            )
        }

        nrOfNotificationsTextView.makeVisible()
        icon.makeVisible()

        // The listener is replaced on each setData, so a reused row reports only the last entity
        // bound to it.
        rootView.setOnClickListener { onClickListener(entity) }
    }

    override fun hide() = rootView.makeGone()

    override fun show() = rootView.makeVisible()
}
