/*
 * Binds one match to an open callback and passes it on each call.
 */
package se.velrivik.livescore.nike_tab

class SingleMatchOpenMatchAction(val openMatch: (Any?) -> Unit, val match: Any?): () -> Unit {
  override operator fun invoke() = openMatch(match)
}
