/*
 * Serializable record of a subscription reset: the current and previous FcmToken values, a reason
 * string and a set of subscription strings, all printed by toString.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class NotificationSubscriptionReset(
    val deviceToken: FcmToken,
    val previousDeviceToken: FcmToken,
    val reason: String,
    val subscriptions: Set<String>
) {

    override fun toString(): String {
        return "NotificationSubscriptionReset(deviceToken=$deviceToken, previousDeviceToken=$previousDeviceToken, reason=$reason, subscriptions=$subscriptions)"
    }
}
