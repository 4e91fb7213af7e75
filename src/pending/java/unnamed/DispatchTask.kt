/*
 * Packs three untyped arguments and a mode byte into a no-argument function, so one class serves
 * several deferred actions. Mode 0 sends a startup-guide-finished action for a state entry and
 * then passes the entry to a callback. Mode 1 calls a two-argument callback. Any other mode
 * computes a theme item's state.
 */
package unnamed

class DispatchTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val mode: Byte,
) : () -> Any? {
    override fun invoke(): Any? =
        when (mode.toInt()) {
            0 -> {
                val holder = first as SyncStateHolder
                val state = second as StateEntry
                holder.eventSource.handlers.setHandler(StartupGuideFinishedAction(state.id, null, 2))
                (third as (StateEntry) -> Unit)(state)
                Unit
            }
            1 -> {
                (first as (Match, MatchInfo) -> Unit)(second as Match, third as MatchInfo)
                Unit
            }
            else -> {
                val themeDescription = first as ThemeDescription
                val current = second as jwa<*>
                // Selected is checked first, so a theme that is both current and downloading
                // reports Selected.
                when {
                    themeDescription == (current.value as CurrentTheme).description -> ThemeItemState.Selected
                    themeDescription == (third as jq7<*>).value as ThemeDescription? -> ThemeItemState.Downloading
                    else -> ThemeItemState.Idle
                }
            }
        }
}
