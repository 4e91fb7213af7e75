/*
 * Returns a candidate only when the flag is set, and sends an empty JSON object to a dispatcher
 * under a click event name.
 */
package unnamed

import com.google.gson.JsonObject

class InteractionClickLambda() {
    suspend fun runFlagged(
        candidate: Candidate,
        booleanValue: Boolean,
    ): Candidate? = if (booleanValue) candidate else null

    suspend fun runDispatch(dispatcher: ads_mobile_sdk.tx0, extra: ads_mobile_sdk.m6) {
        val data = JsonObject()
        dispatcher.a(data, "onSdkAdUserInteractionClick")
    }
}
