@file:JvmName("WebAdItemPresenterImplKt")

package se.velrivik.livescore.ad_system.view.web.item

import android.view.View
import android.webkit.WebView

/**
 * Switches the web view to software rendering to work around a hardware-acceleration animation bug.
 * */
internal fun WebView.handleHWAAnimationBug() {
    // Passing null uses the default layer paint. The whole view is drawn in software.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
}
