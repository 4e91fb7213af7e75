/*
 * Opens Intercom help and support screens for the current user, identified by the cached user id.
 * displayHelpCenter logs the user in and shows help-center collections. startSupportSession logs
 * the user in, sends device, settings and experiment attributes, then opens the messenger.
 * buildMetaData collects those attributes into a map, which updateSupportMetaData wraps together
 * with the sign-up time.
 */
@file:JvmName("IntercomUtil")

package se.velrivik.livescore.misc

import android.app.Activity
import android.content.SharedPreferences

import androidx.core.app.NotificationManagerCompat

import com.google.android.gms.common.ConnectionResult

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import se.velrivik.livescore.R
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.features.remote.Experiments
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesState
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.multiball.persistence.data_settings.globalUnmuteTime
import se.velrivik.livescore.multiball.persistence.data_settings.signUpZonedDateTime
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.network.AppIdProvider

import logging.Logger

@JvmOverloads
fun displayHelpCenter(userIdCache: UserIdCache, collections: List<String> = listOf()) {
    Intercom.client().apply {
        // checkNotNull throws IllegalStateException with this message when no user id is cached,
        // so nothing is presented.
        loginIdentifiedUser(Registration.create().withUserId(checkNotNull(userIdCache.id) {
            "User id is not available."
        }))
        presentContent(IntercomContent.HelpCenterCollections(collections))
    }
}

fun startSupportSession(
        activity: Activity,
        appIdProvider: AppIdProvider,
        dataSettings: DataSettings,
        phoneServiceSettings: PhoneServicesSettings,
        countryHelper: CountryHelper,
        appTheme: AppTheme,
        experiments: Experiments,
        userIdCache: UserIdCache,
        settings: SharedPreferences,
        fcmSettings: FcmSettings) {
    Intercom.client().apply {
        loginIdentifiedUser(Registration.create().withUserId(checkNotNull(userIdCache.id) {
            "User id is not available."
        }))
        // Runs after loginIdentifiedUser, so the attributes go with the user just logged in.
        updateUser(updateSupportMetaData(fcmSettings, countryHelper, appTheme, experiments, activity, appIdProvider, dataSettings, settings, phoneServiceSettings))
        present()
    }
}

private fun updateSupportMetaData(
        fcmSettings: FcmSettings,
        helper: CountryHelper,
        theme: AppTheme,
        experiments: Experiments,
        activity: Activity,
        provider: AppIdProvider,
        dataSettings: DataSettings,
        preferences: SharedPreferences,
        phoneServicesSettings: PhoneServicesSettings): UserAttributes =
        UserAttributes.Builder().apply {
            withCustomAttributes(buildMetaData(
                    activity,
                    provider,
                    dataSettings,
                    phoneServicesSettings,
                    helper,
                    theme,
                    experiments,
                    fcmSettings,
                    preferences))
            // Sign-up time as epoch seconds, or null when no sign-up time is stored.
            withSignedUpAt(dataSettings.signUpZonedDateTime?.toEpochSecond())
        }.build()

private fun buildMetaData(
        activity: Activity,
        provider: AppIdProvider,
        dataSettings: DataSettings,
        phoneServicesSettings: PhoneServicesSettings,
        helper: CountryHelper,
        theme: AppTheme,
        experiments: Experiments,
        fcmSettings: FcmSettings,
        preferences: SharedPreferences): HashMap<String, Any?> {
    val metaDataMap = HashMap<String, Any?>()

    metaDataMap["App Version"] = ""
    // For language "sv" and country code "SE" this gives "sv_SE".
    metaDataMap["Locale"] = "${Locale.getDefault().language}_${helper.countryCode}"
    metaDataMap["Language"] = Locale.getDefault().language
    metaDataMap["Theme"] = theme.identifier
    // The 7-inch check comes first, so it wins if both checks would match.
    metaDataMap["Device Type"] = when {
        ContextUtil.isTablet7inch(activity) -> "Tablet 7'"
        ContextUtil.isTablet10inch(activity) -> "Tablet 10'"
        else -> "Phone"
    }
    metaDataMap["Notifications Enabled"] = NotificationManagerCompat.from(activity).areNotificationsEnabled()
    // Fills the resource's format with the Multiball id and then the FCM token, using US locale so
    // the formatting does not follow the device language.
    metaDataMap["Multiball deviceToken"] = String.format(Locale.US, activity.getString(R.string.push_subscriptions_link),
            provider.provideMultiballId(),
            fcmSettings.fcmToken)
    metaDataMap["Google Play Services"] = getGooglePlayServiceStatus(phoneServicesSettings.getState())
    // 0 means no mute and -1 a mute without end; any other value is read as the unmute time in
    // epoch milliseconds.
    metaDataMap["Notifications muted"] = when (val time = dataSettings.globalUnmuteTime) {
        0L -> "None"
        -1L -> "Permanently"
        else -> String.format("Until %s (local time)", SimpleDateFormat("", Locale.US).format(Date(time)))
    }
    // Two experiments a/x and b/y give "a=x;b=y".
    metaDataMap["AB tests"] = experiments.getAll().joinToString(";") { experiment -> "${experiment.key}=${experiment.variationName}" }

    // The profile id is added only when the preference holds a value.
    preferences.getString("settings.profileId", null)?.let {
        metaDataMap["User Profile ID"] = it
    }
    // Cuts any string over 255 characters to its first 255. Only values are replaced, so writing
    // while iterating leaves the key set unchanged.
    metaDataMap.forEach { (t, u) ->
        if (u is String && u.length > 255)
            metaDataMap[t] = u.substring(0, 255)
    }
    Logger.tag("").log(metaDataMap["AB tests"].toString())
    return metaDataMap
}

/**
 * Puts the raw code before a readable name: SUCCESS (0) gives "GooglePlayServicesAvailable 0
 * Success", and codes not listed get "Undefined".
 */
private fun getGooglePlayServiceStatus(state: PhoneServicesState): String {
    val result = state.googleResult
    return "GooglePlayServicesAvailable $result " + when (result) {
        ConnectionResult.SUCCESS -> "Success"
        ConnectionResult.SERVICE_MISSING -> "Service missing"
        ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> "Service version update required"
        ConnectionResult.SIGN_IN_REQUIRED -> "Sign in required"
        else -> "Undefined"
    }
}
