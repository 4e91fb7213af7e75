package se.velrivik.livescore

import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.domain.ExternalCalendarBundle

/**
 * Intents for other apps: a mail app, whatever opens the link, the calendar app (a new event for
 * the match, from its kickoff to the bundle's end date).
 */
class ImplicitIntentFactoryImpl : ImplicitIntentFactory {

    override fun emailIntent(address: String, subject: String, body: String): Intent =
        Intent(Intent.ACTION_SEND).setType("plain/text")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)

    override fun uriIntent(url: String): Intent = uriIntent(Uri.parse(url))

    override fun uriIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)

    override fun addToCalendarIntent(bundle: ExternalCalendarBundle): Intent =
        Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, bundle.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, bundle.description)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, bundle.startDate)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, bundle.endDate())
}
