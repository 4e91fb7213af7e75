/*
 * Chainable Intent helpers that change the receiver in place and return it, for fluent building.
 */
package se.velrivik.livescore.team_widget.extension

import android.content.Intent
import android.net.Uri

internal fun Intent.data(uriString: String): Intent = apply {
    data = Uri.parse(uriString)
}

internal fun Intent.newClearTask(): Intent = apply {
    flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
}
