/*
 * Binds a section header. The four fixed headers show a string-resource title and no image, while
 * an Ad header shows its own text and, when it has one, an icon drawable.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

class SearchHeaderViewHolder(view: View) : DelegateViewHolder(view) {
    private val titleView: TextView = itemView.findViewById(R.id.z)
    private val headerImage: ImageView = itemView.findViewById(R.id.l)

    fun bind(item: SearchItem.Header) {
        when (item) {
            SearchItem.Header.TopHit,
            SearchItem.Header.Teams,
            SearchItem.Header.Competitions,
            SearchItem.Header.Players -> {
                // setText with a resource id, so title here is a string resource and not text.
                titleView.setText(item.title)
                headerImage.makeGone()
            }
            is SearchItem.Header.Ad -> {
                titleView.text = item.titleString
                // With no icon, the image is hidden, so a reused view does not keep the drawable
                // from an earlier bind.
                item.titleIcon?.let {
                    headerImage.setImageDrawable(it)
                    headerImage.makeVisible()
                } ?: headerImage.makeGone()
            }
            else -> Unit
        }
    }

}
