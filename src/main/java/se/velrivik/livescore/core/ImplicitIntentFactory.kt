/*
 * Contract for building implicit Intents: composing an email, opening a URL given as a String or a
 * Uri, and adding an event to an external calendar from a bundle.
 */
package se.velrivik.livescore.core

import android.content.Intent
import android.net.Uri
import se.velrivik.livescore.domain.ExternalCalendarBundle

interface ImplicitIntentFactory {
    fun emailIntent(
        address: String,
        subject: String,
        body: String
    ): Intent

    fun uriIntent(
        url: String
    ): Intent

    fun uriIntent(
        uri: Uri
    ): Intent

    fun addToCalendarIntent(
        bundle: ExternalCalendarBundle
    ): Intent
}
