/*
 * Binds an image ad to an inflated view, setting its drawable and forwarding clicks; holder and
 * header calls are delegated to an AdHolderItemImpl over the same holder.
 */
package se.velrivik.livescore.ad_system.view.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.view.View

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItemImpl

class ImageAdItemImpl(adHolder: AdHolder, override val view: View) : ImageAdItem, AdHolderItem by AdHolderItemImpl(adHolder) {

    /**
     * Looked up once at construction, so the view must contain this id.
     */
    private val imageView: ImageView = view.findViewById(R.id.image_ad)

    override fun setAdDrawable(image: Drawable) {
        imageView.setImageDrawable(image)
    }

    override fun setOnClickListener(listener: () -> Unit) {
        view.setOnClickListener {
            listener()
        }
    }
}
