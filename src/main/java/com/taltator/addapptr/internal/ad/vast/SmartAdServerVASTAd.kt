/*
 * Prepares request parameters for SmartAdServer VAST ads sent to a fixed endpoint. load first
 * turns any keyword targeting into a single tgt string kept in a field, then runs the VASTAd load.
 * The put hooks add app defaults, override the ad behaviour and VAST version from the request
 * parameters, and derive the format, page and site ids, device id, location and GDPR flags from
 * the ad id and the current consent state.
 */
package com.taltator.addapptr.internal.ad.vast

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.VASTRequestParameters
import com.taltator.addapptr.ad.vast.SmartAdServerVASTRequestParameters
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ad.VASTAd
import com.taltator.addapptr.internal.module.AdvertisingIdHelper
import com.taltator.addapptr.internal.module.LocationUtils
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.TargetingInformation

class SmartAdServerVASTAd : VASTAd() {
    /**
     * This is not cleared between loads, so when a later load has no keyword targeting, the
     * previous string stays.
     */
    private var keywords: String? = null

    private fun convertTargetingInformationToString(targetingInformation: TargetingInformation): String {
        // textual keywords should be written first, then numeric values
        val textualKeywords = ArrayList<String>()
        val numericKeywords = ArrayList<String>()

        // For example, sport=[tennis, 12] and age=[30] give "sport=tennis;|sport=12;age=30", in
        // the map's iteration order, because textual pairs go first and digit-only values are
        // grouped after the separator.
        for ((key, values) in targetingInformation.keywordTargetingMap!!) {
            for (value in values) {
                val keyword = key + "=" + value
                if (TextUtils.isDigitsOnly(value)) {
                    numericKeywords.add(keyword)
                } else {
                    textualKeywords.add(keyword)
                }
            }
        }

        // The ";|" separator is written only when at least one numeric keyword exists.
        return if (numericKeywords.isEmpty()) {
            TextUtils.join(";", textualKeywords)
        } else {
            TextUtils.join(";", textualKeywords) + ";|" + TextUtils.join(";", numericKeywords)
        }
    }

    override fun load(activity: Activity, adId: String, bannerSize: BannerSize): Boolean {
        getTargetingInformation()
            ?.takeIf { it.hasKeywordTargeting() }
            ?.let { keywords = convertTargetingInformationToString(it) }
        return super.load(activity, adId, bannerSize)
    }

    override fun putDefaultRequestParameters(generalParametersMap: MutableMap<String, String>) {
        generalParametersMap["appname"] = getApplicationName(activity.applicationContext)
        generalParametersMap["buid"] = activity.applicationContext.packageName
        // ab=1 and out=vast2 are defaults, and putGeneralRequestParametersMap replaces them when
        // the video type maps to a value or a VAST version is set.
        generalParametersMap["ab"] = "1"
        generalParametersMap["out"] = "vast2"
        generalParametersMap["vaf"] = "0"
    }

    override fun putGeneralRequestParametersMap(
        generalParametersMap: MutableMap<String, String>,
        generalRequestParams: VASTRequestParameters
    ) {
        SmartAdServerVASTRequestParameters.convertVideoTypeToParameterValue(generalRequestParams.videoType)?.let {
            generalParametersMap["ab"] = it
        }
        generalRequestParams.VASTVersion?.let {
            // A VAST version of 3, for instance, yields out=vast3.
            generalParametersMap["out"] = "vast$it"
        }
    }

    override fun putSDKRequestParameters(params: MutableMap<String, String>, adId: String?) {
        if (adId == null) {
            throw IllegalArgumentException("Error, the ad key is null!")
        }
        // The ad id has the form format:page:site, so "123:456:789" gives fmtid 123, pgid 456 and
        // siteid 789. Any pieces after the third are ignored, and fewer than three pieces throw.
        val splitAdId = adId.split(Regex(":"))
            .toTypedArray()
        if (splitAdId.size < 3) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(this, "not enough arguments for SmartAdServer config")
            }
            throw IllegalArgumentException("not enough arguments in adId.")
        }

        params["fmtid"] = splitAdId[0]
        params["pgid"] = splitAdId[1]
        params["siteid"] = splitAdId[2]

        // Location is dropped only when consent is required, no consent string exists and SMARTAD
        // consent is WITHHELD. The device id below uses the same test and then sends the zero UUID
        // instead.
        val location = if (ConsentHelper.isConsentRequired() &&
            ConsentHelper.getConsentString() == null &&
            ConsentHelper.getConsentForNetwork(AdNetwork.SMARTAD) == NonIABConsent.WITHHELD
        ) {
            null
        } else {
            LocationUtils.getLocation()
        }

        val gaid = if (ConsentHelper.isConsentRequired() &&
            ConsentHelper.getConsentString() == null &&
            ConsentHelper.getConsentForNetwork(AdNetwork.SMARTAD) == NonIABConsent.WITHHELD
        ) {
            AdvertisingIdHelper.getZeroUuid()
        } else {
            AdvertisingIdHelper.getAdvertisingIdString()
        }

        // uid is omitted when no advertising id string is available.
        gaid?.let { params["uid"] = it }

        params["oc"] = "1"
        params["pb"] = "0"
        params["ps"] = "1"
        // tmstp carries a random value, not the clock time.
        params["tmstp"] = getRandomValue().toString()
        params["vcn"] = "s"
        params["visit"] = "M"

        // tgt is sent only when load has produced a keyword string.
        keywords?.let {
            params["tgt"] = it
        }

        // gdpr_consent is added only when consent is required and a consent string exists.
        if (ConsentHelper.isConsentRequired()) {
            params["gdpr"] = "1"
            ConsentHelper.getConsentString()?.let {
                params["gdpr_consent"] = it
            }
        } else {
            params["gdpr"] = "0"
        }

        location?.let {
            params["latitude"] = it.latitude.toString()
            params["longitude"] = it.longitude.toString()
        }
    }

    override fun getBaseUrl(): String {
        return "https://diff.smartadserver.com/ac?"
    }
}
