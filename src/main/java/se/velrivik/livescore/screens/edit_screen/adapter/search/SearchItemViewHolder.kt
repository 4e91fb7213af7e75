/*
 * Shows one search result row: a badge image loaded through ImageLoader plus title and subtitle
 * text. The views are looked up once at construction and the click listener is attached once.
 * After that, bind may be called repeatedly as the row is reused.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.search

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class SearchItemViewHolder(
    view: View,
    val imageLoader: ImageLoader,
    onClickCallback: (currentView: View, thisViewHolder: DelegateViewHolder) -> kotlin.Unit = { _, _ -> },
) : DelegateViewHolder(view) {

    val root: LinearLayout = itemView.findViewById(R.id.root)
    val badge: ImageView = itemView.findViewById(R.id.badge)

    val title: TextView = itemView.findViewById(R.id.title)
    val subtitle: TextView = itemView.findViewById(R.id.subtitle)

    // The listener hands over both the clicked view and this holder, so the callback receives the
    // row's holder as well as the view.
    init {
        root.setOnClickListener {
            onClickCallback(it, this)
        }
    }

    @DrawableRes
    private fun getPlaceHolder(content: SearchItemContent): Int = when(content) {
        is SearchItemContent.Player -> R.drawable.player_placeholder
        is SearchItemContent.Team -> R.drawable.badge_placeholder
        is SearchItemContent.Tournament -> R.drawable.badge_placeholder
        is SearchItemContent.EmptyContent -> -1
    }

    // The same placeholder is shown while loading and on failure. Players get a player image, and
    // teams and tournaments get a badge image, until the real badge arrives.
    fun bind(item: SearchItem.Content) {
        val placeholder = getPlaceHolder(item.content)
        imageLoader.load(
            imageRequest = ImageRequest.Builder()
                .from(item.content.badge)
                .into(badge)
                .placeHolder(placeholder)
                .errorPlaceHolder(placeholder)
                .forceLoading()
                .build()
        )
        title.text = item.content.title
        subtitle.text = item.content.subtitle
    }
}
