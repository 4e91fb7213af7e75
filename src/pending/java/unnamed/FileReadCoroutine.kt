package unnamed

import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.FileNotFoundException

/**
 * Returns a block that reads the request's file and decodes it with the request's coder, or yields
 * the coder's default value when the file does not exist.
 */
internal fun <t> readFile(request: FileCacheRequest<t>): suspend () -> t = {
    val file = request.file
    val coder = request.coder
    try {
        // Decoding runs inside use, so the stream is closed even when readFrom throws.
        SentryFileInputStream.Factory.create(file.inputStream(), file).use { stream -> coder.readFrom(stream) }
    } catch (cause: FileNotFoundException) {
        // A missing file is not an error; the coder's default value is returned instead.
        if (!file.exists()) {
            coder.getDefaultValue()
        } else {
            // The file appeared after the first attempt; read it once more.
            try {
                @Suppress("BlockingMethodInNonBlockingContext")
                val stream = SentryFileInputStream.Factory.create(file.inputStream(), file)
                stream.use { coder.readFrom(it) }
            } catch (e: Exception) {
                // A second FileNotFoundException is passed with the parent directory to
                // checkDirectBootException, and its result is what gets thrown.
                throw if (e is FileNotFoundException) {
                    AppHelpers4.checkDirectBootException(file.parent, e)
                } else e
            }
        }
    }
}
