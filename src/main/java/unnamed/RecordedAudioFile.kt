/*
 * Holds one recorded audio clip as its duration in milliseconds, its Uri and its backing File,
 * with value equality over all three fields.
 */
package unnamed

import android.net.Uri
import java.io.File

public class RecordedAudioFile(
    public val durationMs: Long,
    public val uri: Uri,
    public val file: File
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordedAudioFile) return false

        if (file != other.file) return false
        if (uri != other.uri) return false
        if (durationMs != other.durationMs) return false

        return true
    }

    /**
     * Combines file, uri and durationMs with multiplier 31, so instances that are equal under
     * equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = file.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + durationMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecordedAudioFile(file=$file, uri=$uri, durationMs=$durationMs)"
    }
}
