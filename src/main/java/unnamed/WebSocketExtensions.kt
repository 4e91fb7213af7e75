package unnamed

/**
 * WebSocket extensions.
 *
 * @property perMessageDeflate True if per message deflate compression is enabled.
 * @property clientMaxWindowBits Maximum window size for messages sent _from the client_.
 * @property clientNoContextTakeover True if the client context should not be retained.
 * @property serverMaxWindowBits Maximum window size for messages sent _from the server_.
 * @property serverNoContextTakeover True if the server context should not be retained.
 */
public data class WebSocketExtensions(
    val perMessageDeflate: Boolean,
    val clientMaxWindowBits: Int?,
    val clientNoContextTakeover: Boolean,
    val serverMaxWindowBits: Int?,
    val serverNoContextTakeover: Boolean,
    val unknownValues: Boolean,
)
