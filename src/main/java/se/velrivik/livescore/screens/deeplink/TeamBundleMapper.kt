package se.velrivik.livescore.screens.deeplink

import android.os.Bundle
import io.reactivex.functions.Function
import se.velrivik.livescore.legacy.api.model.entities.Team

// Replaces the team id in a copy of the bundle with the loaded team.
internal class TeamBundleMapper(private val bundle: Bundle) : Function<Team, Bundle> {
    override fun apply(team: Team): Bundle {
        // Copying leaves the source bundle untouched, so each emitted team maps from the same
        // original.
        val newBundle = Bundle(bundle)
        newBundle.remove("deepLink.teamId")
        newBundle.putSerializable("intent_extra_team", team)
        return newBundle
    }
}
