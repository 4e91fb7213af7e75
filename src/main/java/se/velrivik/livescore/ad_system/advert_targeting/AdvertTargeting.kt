/*
 * Contract for a mutable key-value set of ad targeting parameters.
 */
package se.velrivik.livescore.ad_system.advert_targeting

interface AdvertTargeting {

    val params: MutableMap<String, Any>

    fun addParams(newParams: Map<String, Any>)
    fun dropAllAdvertTargeting()
}
