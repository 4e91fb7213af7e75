package com.taltator.addapptr.internal.googleadapter

import android.app.Activity
import android.app.Application
import android.content.Context
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitConfiguration
import com.taltator.addapptr.AdType
import com.taltator.addapptr.BannerSize
import org.json.JSONObject

/**
 * Stand-in for AATKit's AATKitAdmobAdapter (the AddApptr ad SDK, package renamed; not served): what the Google
 * mediation adapters share. It starts the AATKit stand-in once and passes activity pauses and resumes on;
 * placements are named by their size or type, and there is no SDK version behind it (0.0.0).
 */
object AATKitAdmobAdapter {
    private const val VERSION = "0.0.0"

    fun createConfigJson(serverParameter: String): JSONObject = JSONObject(serverParameter)

    fun initializeIfNeeded(config: JSONObject, context: Context) {
        val application = context.applicationContext as? Application
        if (AATKit.configuration == null && application != null) {
            AATKit.init(AATKitConfiguration(application))
        }
    }

    fun getPlacementName(config: JSONObject, bannerSize: BannerSize): String = bannerSize.name

    fun getPlacementName(config: JSONObject, adType: AdType): String = adType.name

    fun pause(context: Context) {
        (context as? Activity)?.let { AATKit.onActivityPause(it) }
    }

    fun resume(context: Context) {
        (context as? Activity)?.let { AATKit.onActivityResume(it) }
    }

    fun destroy() {}

    fun getSdkVersion(): String = VERSION

    fun getVersion(): String = VERSION
}
