/*
 * Keeps scope, source, retry callback and listener, then on each invoke builds a
 * CollectionRefreshBlock with the given enabled flag and result callback and passes it to
 * FootballUiUtils2.runScoped.
 */
package unnamed

import kotlin.Unit

class CollectionRefreshLambda(
    scope: IntValueHolder,
    source: RefreshSource,
    onRetry: () -> Unit,
    listener: jq7,
) {
    val scope: IntValueHolder = scope
    val source: RefreshSource = source
    val onRetry: () -> Unit = onRetry
    val listener: jq7 = listener

    suspend operator fun invoke(enabled: Boolean, onResult: (Boolean) -> Unit) {
        val block = CollectionRefreshBlock(scope, enabled, onResult, source, onRetry, listener, null)
        FootballUiUtils2.runScoped(block)
    }
}
