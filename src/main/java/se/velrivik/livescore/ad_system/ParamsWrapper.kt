package se.velrivik.livescore.ad_system

import com.google.gson.annotations.SerializedName

/**
 * A page message read for its "params" object alone, typed by the caller's TypeToken
 * (MessageWebInterfaceImpl reads a show_betslip message's params as its betslip config).
 */
data class ParamsWrapper<T>(
    @SerializedName("params")
    val params: T
)
