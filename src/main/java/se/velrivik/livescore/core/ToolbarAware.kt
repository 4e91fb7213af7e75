/*
 * Lets a component expose its Toolbar through one read-only property.
 */
package se.velrivik.livescore.core

import androidx.appcompat.widget.Toolbar

interface ToolbarAware {
    val toolbar: Toolbar
}
