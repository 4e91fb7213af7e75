/*
 * Builds team page launch parameters from a URI's id query parameter, marking the referral as a
 * deep link.
 */
package se.velrivik.livescore.screens.deeplink

import android.net.Uri
import android.os.Bundle
import se.velrivik.livescore.activities.follow.NewTeamPageActivity
import se.velrivik.livescore.utils.tracking.Value

class TeamDeepLink(private val uri: Uri) : DeepLink {
    override fun activityParams(): Bundle {
        val teamId = uri.getQueryParameter("id")?.toLongOrNull()
        return Bundle().apply {
            // A missing or non-numeric id stores -1, keeping the key present.
            putLong("deepLink.teamId", teamId ?: -1)
            putString("intent_extra_referral", Value.DEEP_LINK.value)
        }
    }

    override val startActivityClass: Class<*>
        get() = NewTeamPageActivity::class.java
}
