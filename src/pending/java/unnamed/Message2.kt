/*
 * Chat message with optional sender and image; hasNoPerson flags a missing sender.
 */
package unnamed

import android.net.Uri

data class Message2(val person: Person?,
                    val timestamp: Long,
                    val message: String,
                    val contentImageUri: Uri?) {
    val hasNoPerson = person == null
}
