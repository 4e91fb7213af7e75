/*
 * Binds actions to openMatch, so a no-argument call forwards the stored value.
 */
package se.velrivik.livescore.nike_tab

import kotlin.jvm.internal.Lambda

class VideoOpenMatch(private val openMatch: (Any) -> Unit, private val actions: Any) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        openMatch(actions)
    }
}
