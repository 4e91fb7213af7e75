/*
 * Joins toolbar and bottom-bar awareness in one contract, restating the toolbar, bottom bar and
 * show/hide calls.
 */
package se.velrivik.livescore.core

import android.view.View
import androidx.appcompat.widget.Toolbar

interface BottomBarAndToolbarHolder : ToolbarAware, BottomBarAware {
    override val bottomBar: View

    override val toolbar: Toolbar

    override fun hideBottomBar()

    override fun showBottomBar()
}
