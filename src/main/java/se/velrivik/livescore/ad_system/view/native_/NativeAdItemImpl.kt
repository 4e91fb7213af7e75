/*
 * Binds a native ad to an inflated view holding a text view and an image view, and forwards clicks
 * on the whole view; holder operations come from an AdHolderItemImpl over the given holder.
 */
package se.velrivik.livescore.ad_system.view.native_

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItemImpl

class NativeAdItemImpl(override val view: View, adHolder: AdHolder) : NativeAdItem, AdHolderItem by AdHolderItemImpl(adHolder) {

    /**
     * Both lookups run at construction, so the view must contain these ids.
     */
    private val textView: TextView = view.findViewById(R.id.text)
    private val imageView: ImageView = view.findViewById(R.id.image)

    override fun setOnClickListener(listener: () -> Unit) {
        view.setOnClickListener {
            listener()
        }
    }

    override fun setUpImage(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    override fun setUpText(text: String) {
        textView.text = text
    }
}
