/*
 * Binds actions to editNotifications, so calling this with no arguments forwards the stored
 * actions.
 */
package se.velrivik.livescore.nike_tab

import kotlin.jvm.internal.Lambda

class VideoLambdaEditNotifications(private val editNotifications: (Any) -> Unit, private val actions: Any) : Lambda<Unit>(0),
    () -> Unit {

    override fun invoke() {
        editNotifications(actions)
    }
}
