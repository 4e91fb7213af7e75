/*
 * Always returns a null debug intent, and the context is not kept.
 */
package se.velrivik.livescore.di

import android.content.Context
import android.content.Intent

class DebugIntentFactory(context: Context) {
    fun debugIntent(): Intent? = null
}
