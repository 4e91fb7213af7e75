/*
 * Exposes three methods to JavaScript in a coupon WebView through @JavascriptInterface: showing a
 * short toast, returning the coupon info serialized to JSON with Gson, and passing page events to
 * the event interactor.
 */
package se.velrivik.livescore.screens.coupon_details.web

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.google.gson.Gson
import logging.Logger
import se.velrivik.livescore.domain.ads.CouponInfoContract

class CouponWebAppInterfaceImpl(
    private val context: Context,
    private val couponInfo: CouponInfoContract,
    private val gson: Gson,
    private val couponWebEventInteractor: CouponWebEventInteractor
) : CouponWebAppInterface {

    @JavascriptInterface
    override fun showToast(toast: String) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
    }

    @JavascriptInterface
    override fun getCouponInfo(): String {
        return gson.toJson(couponInfo).also {
            Logger.log("getCouponInfo json = $it")
        }
    }

    @JavascriptInterface
    override fun trackEvent(json: String) {
        // Gson maps the page's JSON fields onto CouponWebEvent by name, and the interactor decides
        // whether the event is tracked.
        couponWebEventInteractor.trackWebEvent(gson.fromJson(json, CouponWebEvent::class.java))
    }
}
