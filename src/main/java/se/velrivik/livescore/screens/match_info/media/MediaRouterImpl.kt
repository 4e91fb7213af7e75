/*
 * Opens a media URL through a system chooser titled from resources and records an analytics click
 * event first. If no app can handle the intent, it tracks a non-fatal error and logs it instead of
 * letting the exception escape.
 */
package se.velrivik.livescore.screens.match_info.media

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger
import se.velrivik.livescore.R
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.MediaItemClickEvent
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.domain.Media

class MediaRouterImpl(
    private val context: Context,
    private val intentFactory: ImplicitIntentFactory,
    private val analyticsEngine: AnalyticsEngine
) : MediaRouter {

    override fun openMedia(media: Media) {
        intentFactory
            .uriIntent(media.url)
            .let { intent ->
                val title = context.getString(R.string.media)
                val chooser = Intent.createChooser(intent, title)
                try {
                    // Tracked before startActivity, so the click is recorded even when no activity
                    // is found; sourceScreen is just the host part of the media URL.
                    MediaItemClickEvent(
                        matchId = media.matchId, sourceScreen = Uri.parse(media.url).host, mediaTitle = media.title,
                        mediaType = media.contentType
                    )
                        .let { analyticsEngine.track(it) }
                    context.startActivity(chooser)
                } catch (e: ActivityNotFoundException) {
                    // The RuntimeException names the intent, and it is both tracked as non-fatal
                    // and logged at debug level.
                    RuntimeException("Cant process intent: $intent.")
                        .let { e ->
                            analyticsEngine.track(NonFatalError(e))
                            Logger.d(e)
                        }
                }
            }
    }
}
