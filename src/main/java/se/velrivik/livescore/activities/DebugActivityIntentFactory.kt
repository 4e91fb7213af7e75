/*
 * Builds the intent for a debug screen; newIntent may return null.
 */
package se.velrivik.livescore.activities

import android.content.Intent

interface DebugActivityIntentFactory {
    fun newIntent(): Intent?
}
