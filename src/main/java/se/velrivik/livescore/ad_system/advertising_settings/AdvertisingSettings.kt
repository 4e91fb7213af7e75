/*
 * Contract for storing and reading back the advertising ID and the limit-ad-tracking flag.
 */
package se.velrivik.livescore.ad_system.advertising_settings

interface AdvertisingSettings {
    fun putAdvertisingId(id: String)
    fun getAdvertisingId(): String?
    fun putLimitAdTracking(limitAdTracking: Boolean)
    fun getLimitAdTracking(): Boolean
}
