/*
 * Runs a session handler and flushes pending output, then cancels the socket's scope, also on
 * failure.
 */
package io.ktor.websocket

import kotlinx.coroutines.cancel

suspend fun RawWebSocket.start(handler: suspend WebSocketSession.() -> Unit) {
    try {
        handler()
        writer.flush()
    } catch (cause: Throwable) {
        cancel()
        throw cause
    }
    cancel()
}
