/*
 * Adapts a key-based fetch function to a forward-only PagingSource. Each load fetches one key,
 * splits the result with toPages and asks initialValue for the next key; initialValue(null) gives
 * the first key. Thrown errors are logged and returned as LoadResultError, while cancellation
 * propagates.
 */
package unnamed

import java.util.concurrent.CancellationException

public class PageLoader2<Key, Page>(
    public val fetch: suspend (key: Key) -> Result<Page>,
    public val toPages: (data: Page) -> List<Page>,
    public val initialValue: (data: Page?) -> Key
) : PagingSource<Key, Page>() {
    override suspend fun load(
        params: LoadParams<Key>
    ): LoadResult<Key, Page> {
        return runCatching<LoadResult<Key, Page>> {
            val lastKey = params.key ?: initialValue(null)
            // A failed Result from fetch becomes a LoadResultError without throwing.
            fetch(lastKey).fold(
                onSuccess = { page ->
                    val pages = toPages(page)
                    val nextKey = initialValue(page)

                    LoadResultPage(
                        data = pages,
                        prevKey = null, // Only paging forward.
                        nextKey = if (pages.isEmpty() || nextKey == lastKey) {
                            // Paging ends when the page yields no items or when the next key
                            // equals the one just loaded, for example key 3 leading to 3 again.
                            null
                        } else {
                            nextKey
                        }
                    )
                },
                onFailure = { LoadResultError(it) }
            )
        }.fold(
            onSuccess = { result ->
                println("📄 [${this.describe()}] Page loaded! $result")
                result
            },
            onFailure = { e ->
                // Cancellation is passed on; any other error becomes an error result.
                if (e is CancellationException) {
                    throw e
                }

                println("📄 [${this.describe()}] Page load failed! $e")
                LoadResultError(e)
            }
        )
    }
}
