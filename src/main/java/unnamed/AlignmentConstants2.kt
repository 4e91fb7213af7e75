/*
 * Picks the Layout.Alignment entries named ALIGN_LEFT and ALIGN_RIGHT by scanning the enum's
 * names. It uses ALIGN_NORMAL for either one that is not found.
 */
package unnamed

import android.text.Layout

object AlignmentConstants2 {
    val alignStart: Layout.Alignment
    val alignEnd: Layout.Alignment

    init {
        val values = Layout.Alignment.values()
        var foundAlignStart: Layout.Alignment? = null
        var foundAlignEnd: Layout.Alignment? = null

        for (i in values) {
            when (i.name) {
                "ALIGN_LEFT" -> foundAlignStart = i
                "ALIGN_RIGHT" -> foundAlignEnd = i
            }
        }

        // The name match runs once, in the object's init.
        alignStart = foundAlignStart ?: Layout.Alignment.ALIGN_NORMAL
        alignEnd = foundAlignEnd ?: Layout.Alignment.ALIGN_NORMAL
    }
}
