/*
 * Logs the filter label to analytics before forwarding the Boolean to onValueChange, so each
 * change is logged before it is applied.
 */
package se.velrivik.livescore.nike_tab

import kotlin.jvm.internal.Lambda

internal class TagFilterChange(private val analytics: Analytics, private val label: String, private val onValueChange: (Boolean) -> Unit) : Lambda<Unit>(1),
    (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        analytics.logFilterTapped(label)
        onValueChange(p1)
    }
}
