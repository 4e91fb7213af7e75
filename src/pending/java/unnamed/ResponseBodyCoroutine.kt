/*
 * Reads an HTTP response body through ResponseBodyReader, passing along the shared seen-URL set
 * and pending list. A response with no content type yields null, and a content type with no
 * charset falls back to UTF-8.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.text.Charsets

internal class ResponseBodyCoroutine(
    private val parser: ParserSource,
    private val seenUrls: LinkedHashSet<String>,
    private val pending: ArrayList<String>
) {

    suspend fun invoke(context: Any?, resp: HttpResponse, err: ErrorHolder, info: TypeInfo): Any? {
        val contentType = HttpResponseUtils.contentType(resp)
        if (contentType == null) {
            return null
        }
        val charset = ContentTypeUtils.charset(contentType) ?: Charsets.UTF_8

        val url = resp.call.request.url
        return ResponseBodyReader.read(
            seenUrls,
            pending,
            url,
            info,
            err,
            contentType,
            charset
        )
    }
}
