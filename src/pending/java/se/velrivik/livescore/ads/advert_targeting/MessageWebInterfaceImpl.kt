/*
 * Receives JSON messages from web content through the JavaScript bridge and parses each one with
 * Gson into an action and its params. An advert targeting update stores the params as
 * AdvertTargetingUserData, and any other action is only logged.
 */
package se.velrivik.livescore.ads.advert_targeting

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import se.velrivik.livescore.utils.kotlin.exhaustive
import timber.log.Timber

class MessageWebInterfaceImpl(
    private val advertTargetingStorage: AdvertTargetingStorage,
    private val gson: Gson
) : MessageWebInterface {
    private fun setAdvertTargetingUserData(advertTargetingUserData: AdvertTargetingUserData) {
        advertTargetingStorage.setData(advertTargetingUserData)
    }

    @JavascriptInterface
    override fun postMessage(messageJson: String) {
        val javascriptMessage = gson.fromJson(messageJson, JavascriptMessage::class.java)
        val action = javascriptMessage.action
        val params = javascriptMessage.params
        when (MessageAction.from(action)) {
            MessageAction.UPDATE_ADVERT_TARGETING -> setAdvertTargetingUserData(AdvertTargetingUserData(params))
            MessageAction.UNKNOWN_ACTION -> Timber.tag("advert_targeting").d("Unhandled action: $action with params $params")
        }.exhaustive
    }
}
