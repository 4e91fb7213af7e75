/*
 * Styles an image action view with a given image, a shared background and a square action-bar
 * size.
 */
package se.velrivik.livescore.view.action_provider

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.view.R

class DrawableActionProviderDelegate(
    private val imageResourceId: Int
) : ActionProviderDelegate<ImageView> {
    override fun onCreateActionView(
        actionView: ImageView,
        context: Context
    ) {
        // The image resource comes from the constructor, so one class serves any icon.
        actionView.setImageResource(this.imageResourceId)
        actionView.background = ContextUtil.getDrawableCompat(context, R.drawable.b)
        actionView.scaleType = ImageView.ScaleType.CENTER

        // The same dimension is used for width and height, so the view is square.
        val size = context.resources.getDimensionPixelSize(R.dimen.b)

        // ActionBar layout params are used because the view is placed in an action bar.
        actionView.layoutParams = ActionBar.LayoutParams(size, size)
    }

    /**
     * Nothing is needed before views are created.
     */
    override fun init(context: Context) {

    }
}
