/*
 * Contract for a helper that styles an action provider's view and can prepare itself.
 */
package se.velrivik.livescore.view.action_provider

import android.content.Context
import android.view.View

interface ActionProviderDelegate<T : View> {
    fun onCreateActionView(
        actionView: T,
        context: Context
    )

    fun init(context: Context)
}
