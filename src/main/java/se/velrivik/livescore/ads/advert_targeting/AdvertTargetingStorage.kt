/*
 * Reads and writes the user's advert targeting data, as an object or as JSON text.
 */
package se.velrivik.livescore.ads.advert_targeting

import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingUserData

interface AdvertTargetingStorage {
    fun getData(): AdvertTargetingUserData

    fun getJsonData(): String

    fun setData(data: AdvertTargetingUserData)
}
