/*
 * Binds actions to addToCalendar, so a no-argument call forwards the stored value.
 */
package se.velrivik.livescore.nike_tab

import kotlin.jvm.internal.Lambda

class VideoAddToCalendar(private val addToCalendar: (Any) -> Unit, private val actions: Any) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        addToCalendar(actions)
    }
}
