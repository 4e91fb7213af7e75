package se.velrivik.livescore.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The texts and icon of a local notification, as resource ids (written from Weekly_notification).
 */
internal data class NotificationContent(
    @StringRes val titleId: Int,
    @StringRes val textId: Int,
    @DrawableRes val iconId: Int,
)

/**
 * A notification channel's id, importance and name resource (written from Weekly_notification).
 */
internal data class NotificationChannelInfo(
    val id: String,
    val importance: Int,
    @StringRes val nameId: Int,
)
