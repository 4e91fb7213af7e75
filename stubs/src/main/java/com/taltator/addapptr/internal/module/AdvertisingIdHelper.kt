package com.taltator.addapptr.internal.module

/**
 * Stand-in for AATKit's internal AdvertisingIdHelper (the AddApptr ad SDK, package renamed; not
 * served): no advertising id is read, so tracking counts as limited and only the zero id exists.
 */
object AdvertisingIdHelper {
    private const val ZERO_UUID = "00000000-0000-0000-0000-000000000000"

    @JvmStatic
    fun isLimitAdTrackingEnabled(): Boolean = true

    @JvmStatic
    fun getZeroUuid(): String = ZERO_UUID

    @JvmStatic
    fun getAdvertisingIdString(): String? = null
}
