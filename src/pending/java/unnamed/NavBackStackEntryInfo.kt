/*
 * Data class holding the visible entry's arguments, or null.
 */
package unnamed

data class NavBackStackEntryInfo(val visibleEntry: NavArguments?) : PositionUtils()
