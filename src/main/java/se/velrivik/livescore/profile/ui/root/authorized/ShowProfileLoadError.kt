/*
 * Loads the profile. If that fails with a PhoneAuth.Error, it shows the error's description in a
 * long toast. Other failures show nothing, and the load result is returned unchanged.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import android.content.Context
import android.widget.Toast
import se.velrivik.livescore.platform.network.PhoneAuth
import se.velrivik.livescore.profile.ProfileState
import se.velrivik.livescore.profile.description

internal suspend fun ProfileState.showProfileLoadError(context: Context) =
    loadProfile().onFailure {
        (it as? PhoneAuth.Error)?.let { error ->
            Toast.makeText(context, error.description, Toast.LENGTH_LONG).show()
        }
    }
