/*
 * Builds request parameters for a VAST ad whose whole request URL is carried in the ad id. load
 * splits that id at the question mark, keeps the front part as the base URL and passes the query
 * text on to the VASTAd load. The three put hooks add nothing. getParamsMap then walks the parsed
 * query parameters and replaces each value that is exactly one of the bracketed placeholders with
 * live device, app or consent data, or drops the parameter when no value is available.
 */
package com.taltator.addapptr.internal.ad.vast

import android.app.Activity
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.VASTRequestParameters
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ad.VASTAd
import com.taltator.addapptr.internal.http.AdRequestParams
import com.taltator.addapptr.internal.module.AdvertisingIdHelper

class GenericVastAd : VASTAd() {
    /**
     * This is lateinit, so reading it through getBaseUrl before load or setBaseUrl has stored a
     * value throws UninitializedPropertyAccessException.
     */
    private lateinit var baseUrl: String

    override fun putDefaultRequestParameters(generalParametersMap: MutableMap<String, String>) {}

    override fun putGeneralRequestParametersMap(
        generalParametersMap: MutableMap<String, String>,
        generalRequestParams: VASTRequestParameters
    ) {
        // This method intentionally left empty.
    }

    override fun putSDKRequestParameters(params: MutableMap<String, String>, adId: String?) {}

    override fun getParamsMap(url: String): HashMap<String, String> {
        val urlParams = super.getParamsMap(url)
        // An explicit iterator is used so entries can be removed during the loop, because removing
        // through the map itself would throw ConcurrentModificationException. Values that match
        // none of the placeholders below are left unchanged.
        val iterator = urlParams.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            when (entry.value) {
                "[limitAdTrackingBool]" -> {
                    entry.setValue(if (AdvertisingIdHelper.isLimitAdTrackingEnabled()) "1" else "0")
                }

                "[consentSimpleBool]" -> {
                    // When simple consent is UNKNOWN, the parameter is removed from the request
                    // rather than sent empty, and the string variant below does the same.
                    when (ConsentHelper.getSimpleConsent()) {
                        NonIABConsent.OBTAINED -> {
                            entry.setValue("1")
                        }
                        NonIABConsent.WITHHELD -> {
                            entry.setValue("0")
                        }
                        NonIABConsent.UNKNOWN -> {
                            iterator.remove()
                        }
                    }
                }

                "[consentRequiredBool]" -> {
                    entry.setValue(if (ConsentHelper.isConsentRequired()) "1" else "0")
                }

                "[limitAdTrackingString]" -> {
                    entry.setValue(AdvertisingIdHelper.isLimitAdTrackingEnabled().toString())
                }

                "[consentSimpleString]" -> {
                    when (ConsentHelper.getSimpleConsent()) {
                        NonIABConsent.OBTAINED -> {
                            entry.setValue("true")
                        }
                        NonIABConsent.WITHHELD -> {
                            entry.setValue("false")
                        }
                        NonIABConsent.UNKNOWN -> {
                            iterator.remove()
                        }
                    }
                }

                "[consentRequiredString]" -> {
                    entry.setValue(ConsentHelper.isConsentRequired().toString())
                }

                "[consentDetailedString]" -> {
                    val consentString = ConsentHelper.getConsentString()
                    if (consentString != null) {
                        entry.setValue(consentString)
                    } else {
                        iterator.remove()
                    }
                }

                "[appName]" -> {
                    entry.setValue(getApplicationName(activity))
                }

                "[appBundle]" -> {
                    entry.setValue(activity.applicationContext.packageName)
                }

                "[geoLat]" -> {
                    // Both location placeholders are always removed, so no coordinates are sent.
                    iterator.remove()
                }

                "[geoLong]" -> {
                    iterator.remove()
                }

                "[userAgent]" -> {
                    // If the http.agent system property is null, the placeholder text stays in the
                    // value.
                    System.getProperty("http.agent")?.let {
                        entry.setValue(it)
                    }
                }

                "[ip]" -> {
                    entry.setValue(AdRequestParams.getIP())
                }

                "[random]" -> {
                    entry.setValue(getRandomValue().toString())
                }

                "[timestamp]" -> {
                    entry.setValue(System.currentTimeMillis().toString())
                }

                "[advertisingId]" -> {
                    // This is always filled with AdvertisingIdHelper.getZeroUuid(), not with the
                    // device's advertising id.
                    entry.setValue(AdvertisingIdHelper.getZeroUuid())
                }
            }
        }
        return urlParams
    }

    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    override fun load(activity: Activity, adId: String, bannerSize: BannerSize): Boolean {
        val splitUrl = adId.split("\\?".toRegex()).toTypedArray()
        return if (splitUrl.size > 1) {
            setBaseUrl(splitUrl[0])
            super.load(activity, splitUrl[1], bannerSize)
        } else {
            notifyListenerThatAdFailedToLoad("Failed to parse URL for Generic VAST ad.")
            false
        }
    }

    override fun getBaseUrl(): String = baseUrl
}
