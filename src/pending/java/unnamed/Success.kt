/*
 * SnapshotResult case that carries a bitmaps list of untyped items.
 */
package unnamed

data class Success(
    val bitmaps: List<Any>):
    SnapshotResult()
