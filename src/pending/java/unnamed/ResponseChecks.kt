package unnamed

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.internal.headersContentLength
import okio.ByteString.Companion.encodeUtf8

public abstract class ResponseChecks private constructor() {

  public companion object {
    private val FIELD_ENCODING = "\"\\".encodeUtf8()

    private val TOKEN_DELIMITERS = "\t ,=".encodeUtf8()

    public fun hasBody(response: Response): Boolean {
      // HEAD requests never yield a body regardless of the response headers.
      if (response.request.method == "HEAD") {
        return false
      }
      val code = response.code
      // Any code outside 1xx, 204 and 304 has a body, so 200 and 404 both return true at once.
      if ((code < 100 || code >= 200) && code != 204 && code != 304) {
        return true
      }

      // If the Content-Length or Transfer-Encoding headers disagree with the response code, the
      // response is malformed. For best compatibility, we honor the headers.
      if (response.headersContentLength() != -1L ||
        "chunked".equals(response.headers["Transfer-Encoding"], ignoreCase = true)
      ) {
        return true
      }

      // A 1xx, 204 or 304 response with neither header has no body.
      return false
    }

    public fun validateCookies(
      cookieJar: CookieJar,
      url: HttpUrl,
      headers: Headers,
    ) {
      // With the no-op jar, no cookies are parsed at all.
      if (cookieJar === CookieJar.NO_COOKIES) return
      // The parsed cookies are not stored anywhere.
      Cookie.parseAll(url, headers).isEmpty()
    }
  }
}
