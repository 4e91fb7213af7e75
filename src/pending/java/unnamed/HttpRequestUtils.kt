/*
 * Builds and forwards HTTP responses with hop-by-hop headers removed. execute wraps a request in a
 * RequestContext and ByteResult and returns that result's response. forwardRequest reads a
 * response's body into bytes and copies its headers, leaving out the names from
 * extractConnectionHeaders. It builds a ScrollState3 and stores it in the transport under the
 * request URL. withValidation lays upstream headers over a base set using the same filter plus
 * Content-Length, and all name matching goes through containsIgnoreCase.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object HttpRequestUtils {
    /**
     * A mutable ArrayList that extractConnectionHeaders returns as is when Connection names no
     * extra headers, so any change to either is shared.
     */
    @JvmField
    val hopByHopHeaders = ArrayList<String>(
        listOf(
            "Connection",
            "TE",
            "Transfer-Encoding",
            "Upgrade",
            "Keep-Alive",
            "Proxy-Connection",
            "Proxy-Authenticate",
            "Proxy-Authentication-Info",
            "Proxy-Authorization"
        )
    )

    /**
     * Tokens in a Connection value that are options, not header names; tokens are lowercased
     * before the check, so "Keep-Alive" is dropped too.
     */
    @JvmField
    val connectionOptions = listOf("close", "keep-alive", "upgrade")

    @JvmStatic
    fun execute(state: ScrollState3, factory: RequestFactory, request: ContentRequest, context: CoroutineContext): ae5 {
        val requestContext = RequestContext(state, context)
        val result = ByteResult(factory, request, requestContext, state.body)
        return result.response()
    }

    @JvmStatic
    suspend fun forwardRequest(transport: RequestTransport, response: ae5, metadata: Map<*, *>): ScrollState3 {
        // The state built below is stored in the transport under this URL.
        val requestUrl = response.A0().c().url

        val packet = ChannelReader.readPacket(response.b())
        val bytes = ChangedFlagsUtil.readBytes(packet, -1)

        val url = response.A0().c().url

        val status = response.f()
        val requestTime = response.c()
        val upstreamHeaders = response.a()

        // Strip hop-by-hop headers from response before forwarding
        val connectionHeaders = extractConnectionHeaders(upstreamHeaders)
        val headersBuilder = ValidatingHeadersBuilder(5.toByte())
        // Each header not on the filter list is copied with all its values; with "Connection:
        // close, X-Trace", X-Trace and every standard hop-by-hop name are dropped.
        upstreamHeaders.entries().forEach { (name, value) ->
            if (!containsIgnoreCase(name, connectionHeaders)) {
                headersBuilder.appendValues(name, value)
            }
        }
        val responseHeaders = headersBuilder.build()

        val version = response.g()
        val responseTime = response.e()
        val expiry = response.parseCacheExpiry()

        val state = ScrollState3(url, status, requestTime, responseTime, version, expiry, responseHeaders, metadata, bytes)
        // The same object that was stored is returned to the caller.
        transport.store(requestUrl, state)

        return state
    }

    /**
     * Returns the header names listed in the Connection header (without the connection options)
     * together with the standard hop-by-hop headers.
     */
    @JvmStatic
    fun extractConnectionHeaders(headers: ConfigDefaults2): List<String> {
        val connectionValue = headers["Connection"]

        val connectionHeaders: Set<String> = if (connectionValue == null) {
            emptySet()
        } else {
            // For "close, X-Foo , ,Keep-Alive" this yields {X-Foo}: tokens are trimmed, empty ones
            // removed, options filtered, and duplicates collapse in the set.
            connectionValue
                .split(',')
                .map { it.trim() }
                .filter { it.isNotEmpty() && it.lowercase() !in connectionOptions }
                .toSet()
        }

        if (connectionHeaders.isEmpty()) return hopByHopHeaders
        // Names from Connection come first, followed by the standard hop-by-hop names.
        return connectionHeaders.toList() + hopByHopHeaders
    }

    @JvmStatic
    fun withValidation(base: b35, headers: ConfigDefaults2): b35 {
        val responseHeaders = ValidatingHeadersBuilder(5.toByte())
        // Base headers go in first so that upstream values can replace them in the loop below.
        responseHeaders.appendAll(base)

        // Forward selected headers from upstream (skip hop-by-hop headers and Content-Length)
        val filteredHeaders = extractConnectionHeaders(headers).plus("Content-Length")
        headers.entries().forEach { (name, value) ->
            if (!containsIgnoreCase(name, filteredHeaders)) {
                responseHeaders.headerMap.remove(name)  // Drop existing values for this header
                responseHeaders.appendValues(name, value) // Add upstream value
            }
        }
        return responseHeaders.build()
    }

    /**
     * Checks if a list contains a string value, ignoring case.
     */
    @JvmStatic
    fun containsIgnoreCase(value: String, headers: List<String>): Boolean = headers.any { it.equals(value, ignoreCase = true) }
}
