/*
 * Binds one match to a mute callback and passes it on each call.
 */
package se.velrivik.livescore.nike_tab

class CompactToggleMuteAction(
    val toggleMute: (Any?) -> Unit,
    val match: Any?,
): () -> Unit {
  override operator fun invoke() {
    toggleMute(match)
  }
}
