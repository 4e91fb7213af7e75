/*
 * Turns an AppsFlyer conversion-data map into one Amazon install record. accept returns a
 * Completable that reads each field by key and calls recordInstall only when subscribed. A missing
 * key becomes null.
 */
package se.velrivik.livescore.analytics.appsflyer

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

internal class AppsFlyerInstallEvent(private val appsFlyerConversionData: Map<String, Any>) :
    AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable =
        Completable.fromCallable {
            amazonTracker.recordInstall(
                getStringField("campaign"),
                getStringField("campaign_id"),
                getStringField("click_time"),
                getStringField("install_time"),
                getStringField("media_source"),
                getStringField("adgroup"),
                getStringField("adgroup_id"),
                getStringField("adset"),
                getStringField("adset_id"),
                getStringField("ad_id"),
                getIntField("cost_cents_USD"),
                getStringField("af_cost_model"),
                getStringField("retargeting_conversion_type")
            )
        }

    /**
     * An Int is used as is, and anything else is parsed from its string form. A value such as 12.5
     * or "abc" throws NumberFormatException inside the callable, which fails the Completable.
     */
    private fun getIntField(key: String): Int? = appsFlyerConversionData[key]
        ?.let { it as? Int ?: it.toString().toInt() }

    private fun getStringField(key: String): String? = appsFlyerConversionData[key]?.toString()
}
