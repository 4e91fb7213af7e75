/*
 * Shows configured teams in a RecyclerView, each row with a badge, a name, an optional localized
 * sex label and a notification indicator. updateItems replaces the adapter's own backing list and
 * triggers a full rebind. Each holder's bind reads one ConfigTeam and passes it to the adapter's
 * click callback when the row is tapped; the indicator view has no listener of its own.
 */
package se.velrivik.livescore.startup_guide.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.uikit.displayName
import se.velrivik.livescore.utils.uikit.localized

internal class TeamNotificationAdapter(
        private val context: Context,
        private val imageLoader: ImageLoader,
        private val itemClickCallback: (ConfigTeam) -> Unit
) : RecyclerView.Adapter<TeamNotificationAdapter.NotificationViewHolder>() {

    val inflater by lazy { context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }

    private val items = mutableListOf<ConfigTeam>()
    override fun getItemCount() = items.size
    /**
     * Copies the given entries into the adapter-owned list instead of keeping the caller's list.
     * It then signals a full data set change, so every visible row rebinds.
     */
    fun updateItems(items: List<ConfigTeam>) = with(this.items) {
        clear()
        addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) = holder.bind(items[position])
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            NotificationViewHolder(inflater.inflate(R.layout.team_notification_item, parent, false), imageLoader, itemClickCallback)

    internal class NotificationViewHolder(
            itemView: View,
            private val imageLoader: ImageLoader,
            private val itemClickCallback: (ConfigTeam) -> Unit) : RecyclerView.ViewHolder(itemView) {
        val badge = itemView.findViewById(R.id.badge) as ImageView
        val title = itemView.findViewById(R.id.title) as TextView
        val subtitle = itemView.findViewById(R.id.subtitle) as TextView
        private val notificationToggle = itemView.findViewById<View>(R.id.tbNotification)

        fun bind(configTeam: ConfigTeam) = with(itemView) {
            // The listener is set again on every bind, so a recycled row reports the team it now
            // shows.
            setOnClickListener { itemClickCallback(configTeam) }
            // A badge load is issued only when a thumbnail exists. The placeholder covers both
            // loading and failed loads.
            configTeam.team.badgeImage.thumbnail?.let {
                imageLoader.load(ImageRequest.Builder()
                        .placeHolder(R.drawable.ic_badge_placeholder)
                        .errorPlaceHolder(R.drawable.ic_badge_placeholder)
                        .from(it).into(badge).build())
            }
            title.text = configTeam.team.displayName(context.getString(R.string.u))
            // The subtitle is shown when sex is non-null and localizes to a non-null string.
            // Otherwise the let chain yields null and the elvis branch hides it.
            configTeam.team.sex?.let { sex ->
                sex.localized(context.resources)?.also { localizedSex ->
                    subtitle.text = localizedSex
                    subtitle.visibleIf(true)
                }
            } ?: subtitle.visibleIf(false)

            // Chosen on each bind: the on drawable when hasNotifications is true, the off drawable
            // otherwise.
            notificationToggle.background = context.getDrawable(when (configTeam.hasNotifications) {
                true -> R.drawable.bg_notification_on
                else -> R.drawable.bg_notification_off
            })
        }
    }
}
