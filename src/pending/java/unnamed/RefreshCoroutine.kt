/*
 * Casts the receiver, or for kind 1 the argument, to the type its kind expects and runs that
 * kind's suspend work. Kinds 0 to 3 have their own branch; any other kind reads a stored payload,
 * checks it, parses its content with Gson and hands the JSON back to the receiver.
 */
package unnamed

import ads_mobile_sdk.ao
import ads_mobile_sdk.ba1
import ads_mobile_sdk.i82
import ads_mobile_sdk.jp0
import ads_mobile_sdk.qi
import ads_mobile_sdk.w81
import ads_mobile_sdk.wj
import com.google.gson.Gson
import com.google.gson.JsonObject

/** Runs one of several suspend bodies, selected by [kind], against [receiver]. */
class RefreshCoroutine(
    private val kind: Byte,
    private val receiver: Any?
) {

    suspend fun run(argument: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val appServices = receiver as AppServices
                MatchUiHelper.fetchWithCoroutine(appServices.context)
                // Runs fetchWithCoroutine on the context first, then collects appServices.network
                // with an AdRequestCoroutine built from the same services.
                FlowCollectUtils.collectFlow(appServices.network, AdRequestCoroutine(appServices, null))
                Unit
            }
            1 -> {
                val c = argument as eh4
                val refreshType: RefreshType? = null
                val launchState = refreshType == RefreshType.LAUNCH_INITIAL_REFRESH
                c.emit(RefreshState(launchState, EmptyEffectHolder.currentState))
                Unit
            }
            2 -> {
                val visibilityCheck = (receiver as jp0).r
                (i82.c(visibilityCheck) as Boolean) || (i82.a(visibilityCheck) as Boolean)
            }
            3 -> {
                val consoleFilter = receiver as w81
                val taskState = w81.b(consoleFilter) as ba1
                if (taskState.t()) {
                    val text = taskState.o()
                    w81.a(consoleFilter, text, null)
                }
                Unit
            }
            else -> {
                val settingsRefresher = receiver as wj
                val data = (settingsRefresher.b.a.get() as DataHolder).data
                // A missing payload, empty content or v() below 2 ends the run with Unit before
                // any parsing.
                val payload = FlowReadUtils.firstValue(data) as qi?
                if (payload == null) return Unit

                val content = payload.u()
                if (content.isEmpty() || payload.v() < 2) return Unit

                val flagReader = settingsRefresher.d
                val check = flagReader.a("gads:app_settings_expiry_check_on_init:enabled", false, ao.`a$10`) as Boolean
                // With the flag off the a(payload) check is skipped; with it on, a false result
                // stops the run.
                if (check && !settingsRefresher.a(payload)) return Unit

                var json: JsonObject? = null
                try {
                    val parsed: JsonObject = Gson().fromJson(payload.u(), JsonObject::class.java)
                    json = parsed
                } catch (e: Exception) {
                    val errorResult = WidgetUiHelpers.createErrorResult(e, e)
                    val message = e.message
                    errorResult.errors.add(message ?: e.javaClass.name)
                }
                if (json != null) {
                    settingsRefresher.a(payload, json)
                }
                Unit
            }
        }
    }
}
