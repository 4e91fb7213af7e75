/*
 * Dispatches on a type byte to one suspend body. Each body casts the stored data, or for type 1
 * the argument, to the object it works on. Several bodies loop forever and stop only when
 * cancelled. The timed bodies read their delay from a flag lookup that has a built-in default,
 * then act. Every branch ends by returning Unit.
 */
package unnamed

import ads_mobile_sdk.ao
import ads_mobile_sdk.bs3
import ads_mobile_sdk.ci3
import ads_mobile_sdk.et0
import ads_mobile_sdk.mu0
import ads_mobile_sdk.of3
import ads_mobile_sdk.rg2
import io.intercom.android.sdk.models.OpenMessengerResponse
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class CoroutineTask5(
    val taskType: Byte,
    val data: Any?
) {

    suspend operator fun invoke(argument: Any?): Any? {
        when (taskType.toInt()) {
            0 -> {
                val repository = data as AppConfigStore
                // Collects the config forever; failures are logged and collection restarts after a second.
                while (true) {
                    try {
                        repository.dataStore.data.collect(AppConfigCollector(repository, 2))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        AppConfigStore.logger.e("AppConfig DataStore collection failed: ${e.message}")
                    }
                    // This is completed after every pass, whether it succeeded or failed, so
                    // anything waiting on the first load is not held up by an error.
                    repository.loadCompleted.complete(Unit)
                    delay(1000L)
                }
            }
            1 -> {
                // The scope is the lambda's argument, not captured data.
                val stateHolder = argument as ConversationScope
                // Emits a tick every 200 ms, starting 200 ms after launch, until cancelled.
                delay(200L)
                while (true) {
                    stateHolder.flow.emit(Unit)
                    delay(200L)
                }
            }
            2 -> {
                val viewModel = data as ConversationLoader
                val result = viewModel.source.fetch()
                // A non-success result is stored in state and no conversation is emitted. update
                // runs on both paths.
                if (result !is ApiSuccess) {
                    viewModel.state.update { it.copy(openResult = result) }
                    viewModel.update()
                    return Unit
                }
                viewModel.update()
                val responseBody = result.value as OpenMessengerResponse
                // Only the first open inbound conversation is used. If there are none,
                // EmptyConversation is emitted.
                val conversation = if (responseBody.openInboundConversations.isNotEmpty()) {
                    Conversation(responseBody.openInboundConversations.first())
                } else {
                    EmptyConversation
                }
                viewModel.flow.emit(conversation)
            }
            3 -> {
                val manager = data as JwLinkHolder
                while (true) {
                    // Waits on the pending link when one is set. It then dispatches only if a
                    // callback is present.
                    manager.pendingLink?.await()
                    if (manager.callback != null) {
                        // Waits for the next frame before dispatching.
                        SharedUtils.frameClock(coroutineContext).withFrame(FrameCallback(FrameAction(22), 6))
                        // The callback is read again after the frame wait, so a callback cleared
                        // in the meantime is skipped.
                        manager.callback?.let { (it as FrameCallbackTarget).dispatch() }
                    }
                }
            }
            4 -> {
                val handler = data as BodyProcessor
                with(handler.handler) { handler.invoke() }
            }
            5 -> {
                val callback = data as ci3
                callback.e.a()
                callback.d.a()
            }
            6 -> {
                val receiver = data as of3
                delay(receiver.b.V)
                receiver.c.q()
            }
            7 -> {
                val session = data as bs3
                // bs3.c runs first. The resource list then comes from a flag, with the shown URL
                // list as its default, and is passed to bs3.a.
                bs3.c(session)
                bs3.a(
                    session,
                    session.c_2.a(
                        "gads:webview_prefetch_resources_url_list",
                        listOf(
                            "https://pagead2.googlesyndication.com/omsdk/releases/live/omsdk-v1.js",
                            "https://pagead2.googlesyndication.com/omsdk/releases/live/omid_session_bin.js",
                            "https://www.googletagservices.com/activeview/js/current/lidar.js?cache=r20110914"
                        ),
                        ao.`a$19`
                    ) as List<String>
                )
            }
            8 -> {
                val manager = data as rg2
                // Waits for the flag's duration, 180 seconds by default, then hands the manager to
                // rg2.a.
                delay(
                    manager.c.a(
                        "gads:play_prewarm_manager_connection_duration",
                        DurationFlags.defaultDuration(
                            180,
                            DurationUnit.SECONDS,
                            "gads:play_prewarm_manager_connection_duration"
                        ),
                        ao.`a$2`
                    ) as Duration
                )
                rg2.a(manager)
            }
            else -> {
                val deadlineHandler = data as et0
                // Waits for the flag's timeout, 3000 ms by default. If n_2 is set by then, nothing
                // happens. Otherwise the slow start is logged and e is called before c.
                delay(
                    deadlineHandler.e_2.a(
                        "gads:timeout_for_show_call_succeed:ms",
                        DurationFlags.defaultDuration(
                            3000,
                            DurationUnit.MILLISECONDS,
                            "gads:timeout_for_show_call_succeed:ms"
                        ),
                        ao.a
                    ) as Duration
                )
                if (deadlineHandler.n_2.get()) {
                    return Unit
                }
                mu0.c("Full screen Activity took too long to start.", null)
                deadlineHandler.e()
                deadlineHandler.c()
            }
        }
        return Unit
    }
}
