package se.velrivik.livescore.ads.advert_targeting

/**
 * Holds the user's advert targeting data, also readable as JSON.
 */
interface AdvertTargetingStorage {
    fun getData(): AdvertTargetingUserData

    fun getJsonData(): String

    fun setData(data: AdvertTargetingUserData)
}
