/*
 * Re-invokes the feed Task and serves as the retry button's click handler.
 */
package se.velrivik.livescore.nike_tab

import se.velrivik.livescore.platform.Task

internal class RetryLoadCards(val loadCards: Task<NikeFeed>): () -> Unit {
  override operator fun invoke() {
    loadCards.invoke()
  }
}
