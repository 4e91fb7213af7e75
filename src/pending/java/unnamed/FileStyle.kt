/*
 * Groups an icon resource, background and icon colors, and a type label.
 */
package unnamed

data class FileStyle(
    val icon: Int,
    val backgroundColor: UiColor,
    val iconColor: UiColor,
    val type: String
)
