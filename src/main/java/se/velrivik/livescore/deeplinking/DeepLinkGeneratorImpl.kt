/*
 * Turns a match id into a Branch short URL, delivered as an RxJava Single that succeeds with the
 * URL or fails with DeepLinkGeneratorException. Each signal is sent only if the subscriber has not
 * disposed.
 */
package se.velrivik.livescore.deeplinking

import android.content.Context
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.reactivex.Single
import java.util.Locale
import logging.Logger

class DeepLinkGeneratorImpl(val context: Context) : DeepLinkGenerator {

    /**
     * Locale.US keeps the id in ASCII digits, so id 345 always yields the path
     * show_match/v2?id=345.
     */
    override fun generateShowMatch(id: Long): Single<String> = Single.create { emitter ->
        LinkProperties()
            .addControlParameter("\$deeplink_path", String.format(Locale.US, "show_match/v2?id=%d", id))
            .let { linkProperties -> BranchUniversalObject().generateShortUrl(context, linkProperties) { url, error ->
                error?.let {
                    Logger.error(it.message)
                    if (!emitter.isDisposed) {
                        // tryOnError is used because the url checks below still run after an
                        // error; a second failure is then dropped rather than sent to the global
                        // error handler.
                        emitter.tryOnError(DeepLinkGeneratorException(it))
                    }
                }

                if (url == null) {
                    if (!emitter.isDisposed) {
                        emitter.tryOnError(DeepLinkGeneratorException("URL is null"))
                    }
                } else if (url.isEmpty()) {
                    if (!emitter.isDisposed) {
                        emitter.tryOnError(DeepLinkGeneratorException("URL is empty"))
                    }
                } else if (!emitter.isDisposed) {
                    Logger.debug("AddToCal -> generateShowMatch: $url")
                    emitter.onSuccess(url)
                }
            } }
    }
}
