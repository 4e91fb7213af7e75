/*
 * Contract for storing targeting parameters, with full replace, list-merging update and clearing.
 */
package se.velrivik.livescore.ad_system.advert_targeting

interface AdvertTargetingStorage {
    val data: AdvertTargetingUserData
    val jsonData: String
    fun setData(data: AdvertTargetingUserData, commit: Boolean = false)
    fun updateParams(newParams: Map<String, Any>)
    fun dropAllAdvertTargeting()
}
