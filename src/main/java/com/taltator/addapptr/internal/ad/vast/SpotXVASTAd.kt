/*
 * Builds SpotX VAST request parameters and the request URL. putSDKRequestParameters takes the
 * channel id from the ad key and stores it, and getBaseUrl appends that id to the fixed search
 * path, so the URL depends on that call having run first. App bundle and name come from the
 * default hook, while the device id, ad tracking limit, location and GDPR fields are chosen from
 * the current consent state.
 */
package com.taltator.addapptr.internal.ad.vast

import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.VASTRequestParameters
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ad.VASTAd
import com.taltator.addapptr.internal.module.AdvertisingIdHelper
import com.taltator.addapptr.internal.module.LocationUtils

class SpotXVASTAd : VASTAd() {
    private var channelId: String? = null

    override fun putDefaultRequestParameters(generalParametersMap: MutableMap<String, String>) {
        generalParametersMap["app[bundle]"] = activity.applicationContext.packageName
        generalParametersMap["app[name]"] = getApplicationName(activity)
    }

    override fun putGeneralRequestParametersMap(
        generalParametersMap: MutableMap<String, String>,
        generalRequestParams: VASTRequestParameters
    ) {
        // This method intentionally left empty.
    }

    override fun putSDKRequestParameters(parameters: MutableMap<String, String>, param: String?) {
        if (param == null) {
            throw IllegalArgumentException("Error in ad key, the channel ID is null!")
        }
        channelId = param

        // The cache buster is a fresh random value on every request.
        parameters[CACHE_BUSTER] = getRandomValue().toString()

        // Location and device id are withheld only when consent is required, there is no consent
        // string and SPOTX consent is WITHHELD. In that case the device id becomes the zero UUID.
        val location = if (ConsentHelper.isConsentRequired() &&
            ConsentHelper.getConsentString() == null &&
            ConsentHelper.getConsentForNetwork(AdNetwork.SPOTX) == NonIABConsent.WITHHELD
        ) {
            null
        } else {
            LocationUtils.getLocation()
        }

        val gaid = if (ConsentHelper.isConsentRequired() &&
            ConsentHelper.getConsentString() == null &&
            ConsentHelper.getConsentForNetwork(AdNetwork.SPOTX) == NonIABConsent.WITHHELD
        ) {
            AdvertisingIdHelper.getZeroUuid()
        } else {
            AdvertisingIdHelper.getAdvertisingIdString()
        }

        // device[ifa] is omitted when no advertising id string is available.
        gaid?.let { parameters[SpotXVASTAd.DEVICE_ID] = it }

        parameters[SpotXVASTAd.LIMIT_ADTRACKING] = if (AdvertisingIdHelper.isLimitAdTrackingEnabled()) "1" else "0"

        location?.let {
            parameters[SpotXVASTAd.GPS_LATITUDE] = it.latitude.toString()
            parameters[SpotXVASTAd.GPS_LONGITUDE] = it.longitude.toString()
        }

        parameters[SpotXVASTAd.GDPR_COMPLIANT] = if (ConsentHelper.isConsentRequired()) "1" else "0"
        // A consent string takes precedence. Otherwise the configured network's consent gives 1 or
        // 0, and UNKNOWN leaves user[consent] out.
        when {
            ConsentHelper.getConsentString() != null -> {
                parameters[SpotXVASTAd.USER_CONSENT] = ConsentHelper.getConsentString()!!
            }
            ConsentHelper.getConsentForNetwork(getConfig().network) == NonIABConsent.OBTAINED -> {
                parameters[SpotXVASTAd.USER_CONSENT] = "1"
            }
            ConsentHelper.getConsentForNetwork(getConfig().network) == NonIABConsent.WITHHELD -> {
                parameters[SpotXVASTAd.USER_CONSENT] = "0"
            }
        }
    }

    override fun getBaseUrl(): String {
        return SpotXVASTAd.BASE_URL + channelId
    }

    companion object {
        private const val LIMIT_ADTRACKING = "device[lmt]"
        private const val GPS_LATITUDE = "device[geo][lat]"
        private const val GPS_LONGITUDE = "device[geo][lon]"
        private const val USER_CONSENT = "user[consent]"
        private const val DEVICE_ID = "device[ifa]"
        private const val CACHE_BUSTER = "cb"
        private const val BASE_URL = "https://search.spotxchange.com/vast/2.0/"
        private const val GDPR_COMPLIANT = "regs[gdpr]"
    }
}
