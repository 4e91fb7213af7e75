/*
 * Gathers display metrics, locale, region and device type from the context and component, awaits a
 * Play Services availability check, then builds an ordered map of labelled debug values and
 * publishes it to ScreenComponentsMode.appInfo. The class is a two-argument suspend lambda: invoke
 * makes a fresh copy through create that holds the AppState argument, then runs invokeSuspend on
 * it as a two-step state machine. Every derived value is copied into fields and resumed is set
 * before the availability call, so a later invokeSuspend after a suspension restores them instead
 * of recomputing.
 */
package unnamed

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import java.util.Locale

/**
 * Suspend lambda that collects device and app information for debugging and
 * publishes it in [ScreenComponentsMode.appInfo] when it changed.
 */
class AppInfoReporter(
    @JvmField val context: Context,
    @JvmField val component: AppComponent,
    completion: fc2?,
) : t6b(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the AppState given to create until invokeSuspend reads it; it is cleared before the
     * availability call.
     */
    @JvmField
    var argument: Any? = null

    /**
     * This field and those down to deviceType keep the values computed before the availability
     * check so they survive a suspension; the restore branch reads them back.
     */
    @JvmField
    var mode: ScreenComponentsMode? = null

    @JvmField
    var state: AppState? = null

    @JvmField
    var displayMetrics: String? = null

    @JvmField
    var locale: Locale? = null

    @JvmField
    var region: String? = null

    @JvmField
    var deviceType: DeviceType? = null

    /**
     * False on the first invokeSuspend and set just before the availability call, so a resumption
     * takes the restore branch.
     */
    @JvmField
    var resumed: Boolean = false

    /**
     * Each invocation gets a new instance with its own argument and completion, so runs started
     * through invoke do not share saved fields.
     */
    override fun create(value: Any?, completion: fc2): fc2 {
        val reporter = AppInfoReporter(context, component, completion)
        reporter.argument = value
        return reporter
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as AppState?, p2 as fc2) as AppInfoReporter).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val argumentState = argument as AppState?
        val suspended = qh2.COROUTINE_SUSPENDED
        val resumed = this.resumed
        val region: String?
        val locale: Locale?
        val displayMetrics: String?
        val mode: ScreenComponentsMode?
        val deviceType: DeviceType?
        val state: AppState?
        var outcome = result
        if (resumed) {
            if (!resumed) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            deviceType = this.deviceType
            region = this.region
            locale = this.locale
            displayMetrics = this.displayMetrics
            state = this.state
            mode = this.mode
            q49.E(result)
        } else {
            q49.E(result)
            mode = ScreenComponentsMode
            displayMetrics = context.resources.displayMetrics.toString()
            val settings = component
            locale = DeviceInfo.of(settings.deviceConfiguration()).locale
            region = DeviceInfo.of(settings.deviceConfiguration()).region
            deviceType = DeviceInfo.of(settings.deviceConfiguration()).deviceType
            val provider = settings.playServicesAvailability()
            state = argumentState
            argument = null
            this.mode = mode
            this.state = state
            this.displayMetrics = displayMetrics
            this.locale = locale
            this.region = region
            this.deviceType = deviceType
            this.resumed = true
            // The availability result either comes back directly or, when the COROUTINE_SUSPENDED
            // marker is returned, arrives as the result of a later invokeSuspend; both paths meet
            // at the statusCode read below.
            val checked = (provider.checker as AvailabilityChecker).checkAvailability(this)
            if (checked === suspended) {
                return suspended
            }
            outcome = checked
        }
        val errorCode = (outcome as AvailabilityStatus).statusCode
        mode!!
        state!!
        displayMetrics!!
        locale!!
        region!!
        deviceType!!

        // buildMap keeps insertion order, so the report lists entries in the order they are put.
        val appInfoMap = buildMap<String, Any?> {
            put("App Version", "6.15.10 - 731")
            val localeTag = DeviceInfo.localeTag(locale)
            // With a tag of "en" and a region of "US", the entry reads "en_US".
            put("Locale", StringBuilder(localeTag).append("_").append(region).toString())
            put("Language", DeviceInfo.languageName(locale))
            val userSettings = state.settings
            val notificationSettings = state.notifications
            val themeId = userSettings.themeId
            val allNotificationsMutedUntil = userSettings.allNotificationsMutedUntil
            put("Theme", themeId)
            put(
                "Device Type",
                when (deviceType) {
                    DeviceType.Phone -> "Phone"
                    DeviceType.Tablet -> "Tablet"
                }
            )
            put("Notifications Enabled", notificationSettings.available)
            put(
                "Multiball deviceToken",
                "https://notify.host.example/subscriptions?app_id=YOUR_APP_ID&device_token=" + notificationSettings.token
            )
            // Four ConnectionResult codes get a label: SUCCESS (0) yields
            // "GooglePlayServicesAvailable 0 Success", and any other code is labelled Undefined.
            val status = when (errorCode) {
                ConnectionResult.SUCCESS -> "Success"
                ConnectionResult.SERVICE_MISSING -> "Service missing"
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> "Service version update required"
                ConnectionResult.SIGN_IN_REQUIRED -> "Sign in required"
                else -> "Undefined"
            }
            put("Google Play Services", "GooglePlayServicesAvailable $errorCode $status")
            // The end time is shown only while allNotificationsMutedUntil compares later than the
            // instant from hq5.a.d(); an equal or earlier value gives "None".
            put(
                "Notifications muted",
                if (allNotificationsMutedUntil.compareInstant(hq5.a.d()) > 0) {
                    "Until " + TimeFormat.formatLocal(allNotificationsMutedUntil) + " (local time)"
                } else "None"
            )
            put("Display Metrics", displayMetrics)
            put("UI Scale", userSettings.uiScale)
        }

        // Map equality compares entries, so an unchanged report leaves the published map as it is.
        if (appInfoMap != ScreenComponentsMode.appInfo) {
            ScreenComponentsMode.appInfo = appInfoMap
        }

        return Unit
    }
}
