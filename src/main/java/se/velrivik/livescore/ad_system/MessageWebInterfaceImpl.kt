/*
 * Receives JSON messages that web content posts through a WebView bridge and acts on each one. A
 * theme change becomes a deep-link intent, targeting updates and clears go to
 * AdvertTargetingStorage, and betslip requests go to BetslipPresenter. postMessage parses each
 * message once to read its action and params, then dispatches on the action. showBetslip parses
 * the same raw JSON a second time into a typed config. A single optional listener, set and cleared
 * by the register methods, is told after a betslip is shown.
 */
package se.velrivik.livescore.ad_system

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import se.velrivik.livescore.ad_system.MessageJsInterfaceFactoryImpl.JavascriptMessage
import timber.log.Timber
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingStorage
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingUserData
import se.velrivik.livescore.ad_system.targeted_odds.betslip.BetslipPresenter
import se.velrivik.livescore.ad_system.targeted_odds.betslip.BettingOption
import se.velrivik.livescore.ad_system.targeted_odds.betslip.Line
import se.velrivik.livescore.ad_system.targeted_odds.betslip.TargetedOddsBetslipConfig
import se.velrivik.livescore.ad_system.targeted_odds.betslip.serialisers.BettingOptionAdapter
import se.velrivik.livescore.ad_system.targeted_odds.betslip.serialisers.LineAdapter
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.utils.kotlin.exhaustive

class MessageWebInterfaceImpl(
    private val analyticsEngine: AnalyticsEngine,
    private val context: Context,
    private val advertTargetingStorage: AdvertTargetingStorage,
    gson: Gson,
    override val javascriptMessageHandlerName: String,
    private val betslipPresenter: BetslipPresenter?
) : MessageWebInterface {

    private val logTag = "MessageWebInterface"

    /**
     * Built from the injected Gson so its settings carry over. It adds the adapters that
     * BettingOption and Line values need when a betslip config is parsed.
     */
    private val gson = gson.newBuilder()
        .registerTypeAdapter(BettingOption::class.java, BettingOptionAdapter(analyticsEngine))
        .registerTypeAdapter(Line::class.java, LineAdapter(analyticsEngine))
        .create()

    /**
     * The WebView calls this on its own background thread, not the main thread. Each action reads
     * its own params; CHANGE_THEME needs a string under ident, or the cast throws.
     */
    @JavascriptInterface
    override fun postMessage(messageJson: String) {
        val javascriptMessage = gson.fromJson(messageJson, JavascriptMessage::class.java)
        val action = javascriptMessage.action
        val params = javascriptMessage.params
        Timber.tag(logTag).d("Message received: $messageJson")
        Timber.tag(logTag).d("javascriptMessage: $javascriptMessage")
        Timber.tag(logTag).d("action: $action")
        Timber.tag(logTag).d("params: $params")
        // Used as an expression through exhaustive, so every MessageAction case must be listed
        // before this compiles.
        when (MessageAction.from(action)) {
            MessageAction.CHANGE_THEME -> {
                changeTheme(params["ident"] as String)
            }
            MessageAction.UPDATE_ADVERT_TARGETING -> updateAdvertTargetingUserData(AdvertTargetingUserData(params))
            MessageAction.DROP_ALL_ADVERT_TARGETING -> dropAllAdvertTargeting()
            MessageAction.SHOW_BETSLIP -> {
                showBetslip(messageJson)
            }
            MessageAction.UNKNOWN_ACTION -> Timber.tag(logTag).d("Unhandled action: $action with params $params")
        }.exhaustive
    }

    /**
     * Holds only one listener; registering again replaces the previous one.
     */
    private var betslipShownListener: (() -> Unit)? = null

    override fun registerBetslipShownListener(listener: () -> Unit) {
        betslipShownListener = listener
    }

    override fun unregisterBetslipShownListener() {
        betslipShownListener = null
    }

    private fun changeTheme(ident: String) {
        // Uri.encode escapes the ident, so an ident of dark mode becomes identifier=dark%20mode.
        val deepLink = "zenromex://change_theme?identifier=${Uri.encode(ident)}"
        Timber.tag(logTag).d("deepLink = $deepLink")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
        // NEW_TASK is needed to start an activity from a Context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private fun showBetslip(messageJson: String) {
        Timber.tag(logTag).d("showBetslip: $messageJson")
        if (betslipPresenter != null) {
            // The TypeToken keeps the generic argument that a plain class literal would lose, so
            // params is parsed as TargetedOddsBetslipConfig.
            val targetedOddsBetslipConfig = gson.fromJson<ParamsWrapper<TargetedOddsBetslipConfig>>(
                messageJson,
                object : TypeToken<ParamsWrapper<TargetedOddsBetslipConfig>>() {}.type
            )
            Timber.tag(logTag).d("targetedOddsBetslipConfig $targetedOddsBetslipConfig")
            betslipPresenter.showBetslip(targetedOddsBetslipConfig.params)
            // Fires only after the presenter has been asked to show the betslip, and never on the
            // null-presenter path below.
            betslipShownListener?.invoke()
        } else {
            val message = "showBetslip is called but betslipPresenter is null."
            Timber.tag(logTag).e(message)
            analyticsEngine.track(NonFatalError(RuntimeException(message)))
        }
    }

    private fun dropAllAdvertTargeting() {
        advertTargetingStorage.dropAllAdvertTargeting()
    }

    private fun updateAdvertTargetingUserData(data: AdvertTargetingUserData) {
        advertTargetingStorage.updateParams(data.params)
    }
}
