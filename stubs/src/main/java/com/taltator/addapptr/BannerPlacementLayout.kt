package com.taltator.addapptr

import android.content.Context
import android.widget.FrameLayout
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.BannerAd

/** Stand-in for AATKit's BannerPlacementLayout (the AddApptr ad SDK, package renamed; not served): the view that holds a loaded banner. */
open class BannerPlacementLayout(context: Context) : FrameLayout(context) {
    interface BannerDestroyListener {
        fun onBannerDestroy(ad: Ad)
    }

    var destroyListener: BannerDestroyListener? = null
    private var ad: BannerAd? = null
    private var adLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    /** Width and height are in dp unless dimensionsAreInPixels. */
    constructor(width: Int, height: Int, gravity: Int, context: Context, dimensionsAreInPixels: Boolean) : this(context) {
        val scale = if (dimensionsAreInPixels) 1f else context.resources.displayMetrics.density
        adLayoutParams = LayoutParams((width * scale).toInt(), (height * scale).toInt(), gravity)
    }

    fun presentAd(ad: BannerAd) {
        this.ad = ad
        ad.bannerView?.let { addView(it, adLayoutParams) }
    }

    open fun destroy() {
        removeAllViews()
        ad?.let { destroyListener?.onBannerDestroy(it) }
        ad = null
    }
}
