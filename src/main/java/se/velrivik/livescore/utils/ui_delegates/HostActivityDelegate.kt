/*
 * Exposes the FragmentActivity that delegate implementations configure, supplied by each
 * implementer.
 */
package se.velrivik.livescore.utils.ui_delegates

import androidx.fragment.app.FragmentActivity

interface HostActivityDelegate {
    val hostActivity: FragmentActivity
}
