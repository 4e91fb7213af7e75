/*
 * Answers JavaScript calls from the coupon page. Each method carries @JavascriptInterface, so page
 * scripts can call it. The coupon info goes back as Gson JSON, and toasts show for the short
 * duration.
 */
package se.velrivik.livescore.screens.coupon.web

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.google.gson.Gson
import se.velrivik.livescore.screens.coupon.model.CouponInfo

class CouponWebAppInterfaceImpl(private val context: Context,
                                private val couponInfo: CouponInfo,
                                private val gson: Gson,
                                private val couponWebEventInteractor: CouponWebEventInteractor) : CouponWebAppInterface {

    @JavascriptInterface
    override fun getCouponInfo(): String = gson.toJson(couponInfo)

    @JavascriptInterface
    override fun showToast(toast: String) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
    }

    @JavascriptInterface
    override fun trackEvent(json: String) {
        // Gson parses the incoming string into a CouponWebEvent before tracking, so malformed JSON
        // throws before the interactor is reached.
        couponWebEventInteractor.trackWebEvent(gson.fromJson(json, CouponWebEvent::class.java))
    }
}
