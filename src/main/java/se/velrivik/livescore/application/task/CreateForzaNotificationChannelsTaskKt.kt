/*
 * Preference key holding the locale the notification channels were last built for.
 */
@file:JvmName("CreateForzaNotificationChannelsTaskKt")

package se.velrivik.livescore.application.task

internal const val PREFERENCE_NOTIFICATION_CHANNELS_LOCALE = "settings.notificationChannelsLocale"
