/*
 * Source-only lint constraint that limits view-type values to the team (0) and header (1)
 * constants.
 */
package se.velrivik.livescore.startup_guide.ui.adapters.delegates

import androidx.annotation.IntDef

@IntDef(value = [TeamDelegate.TYPE, HeaderDelegate.TYPE], flag = false)
@Retention(value = AnnotationRetention.SOURCE)
annotation class FollowedItemViewTypes
