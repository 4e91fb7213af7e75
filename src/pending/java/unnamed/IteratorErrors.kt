package unnamed

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Base64
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import com.zenromex.client.core.UnpackError
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.serialization.MissingFieldException

/**
 * Subclasses supply only encodeUtf8; the concrete instance methods keep no state of their own and
 * work purely on their arguments.
 */
abstract class IteratorErrors {
    abstract fun encodeUtf8(message: String, buffer: ByteArray, offset: Int, remaining: Int): Int

    /**
     * True only when partialIsValidUtf8 reports state 0, meaning every sequence in [index, limit)
     * was complete and well formed; -1 for malformed bytes, or any other nonzero state for a
     * sequence cut off at limit, makes this false.
     */
    fun isValidUtf8(bytes: ByteArray, index: Int, limit: Int): Boolean {
        return partialIsValidUtf8(bytes, index, limit) == 0
    }

    /**
     * Scans bytes[index, limit) and returns 0 when every sequence is complete and valid, -1 at the
     * first malformed sequence, and for a sequence cut off by limit either the lead byte itself
     * (two-byte case) or the result of com.google.protobuf.r.d (three- and four-byte cases). Bytes
     * are compared as signed values: -62 is 0xC2, -32 is 0xE0, -16 is 0xF0 and -65 is 0xBF, the
     * largest continuation byte.
     */
    fun partialIsValidUtf8(bytes: ByteArray, index: Int, limit: Int): Int {
        var offset = index
        // Skip the leading ASCII run
        while (offset < limit && bytes[offset] >= 0) {
            offset++
        }
        if (offset < limit) {
            while (offset < limit) {
                val next = offset + 1
                val byte1 = bytes[offset].toInt()
                if (byte1 < 0) {
                    // Lead bytes 0x80..0xDF (signed -128..-33) land here; only 0xC2..0xDF pass the
                    // check below as two-byte leads.
                    if (byte1 < -32) {
                        // The lead is the last byte in range, so the sequence is incomplete and
                        // its lead byte is returned as the state; that value lies between -128 and
                        // -33, so it can never be mistaken for 0 or -1.
                        if (next >= limit) {
                            return byte1
                        }
                        // Leads below 0xC2, meaning stray continuation bytes and the overlong
                        // leads 0xC0 and 0xC1, fall through to return -1. The offset moves past
                        // the pair before the continuation test so that a passing test can simply
                        // continue.
                        if (byte1 >= -62) {
                            offset += 2
                            // A valid continuation byte is 0x80..0xBF, which as a signed byte is
                            // -128..-65.
                            if (bytes[next] <= -65) {
                                continue
                            }
                        }
                    } else if (byte1 < -16) {
                        // Three-byte leads 0xE0..0xEF; next >= limit - 1 means fewer than two
                        // bytes follow the lead, so the partial state is returned instead of -1.
                        if (next >= limit - 1) {
                            return com.google.protobuf.r.d(bytes, next, limit)
                        }
                        val third = offset + 2
                        val byte2 = bytes[next].toInt()
                        // byte2 must be a continuation byte; after 0xE0 it must be at least 0xA0
                        // (-96) to reject overlong forms, and after 0xED it must stay below 0xA0
                        // so the surrogate range U+D800..U+DFFF is rejected.
                        if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
                            offset += 3
                            if (bytes[third] <= -65) {
                                continue
                            }
                        }
                    } else {
                        // Four-byte leads 0xF0 and above; fewer than three bytes after the lead
                        // means a truncated sequence.
                        if (next >= limit - 2) {
                            return com.google.protobuf.r.d(bytes, next, limit)
                        }
                        val third = offset + 2
                        var byte2 = bytes[next].toInt()
                        if (byte2 <= -65) {
                            // Adding 112 moves 0x90 (-112) to 0, and shifting the lead's low
                            // nibble into the top bits lets one arithmetic shift test both bytes.
                            // Lead 0xF0 (-16) with 0x90 gives 0, accepted; 0xF0 with 0x80 gives
                            // -16, so the shift is -1 and the overlong form is rejected. Lead 0xF4
                            // (-12) adds 0x40000000, so 0x8F gives 0x3FFFFFFF and is accepted,
                            // while 0x90 gives shift result 1, rejected as above U+10FFFF.
                            byte2 += 112
                            if ((byte2 + (byte1 shl 28)) shr 30 == 0) {
                                val fourth = offset + 3
                                if (bytes[third] <= -65) {
                                    offset += 4
                                    if (bytes[fourth] <= -65) {
                                        continue
                                    }
                                }
                            }
                        }
                    }
                    // Every failed check in the three branches falls through to here: a malformed
                    // or out-of-range sequence.
                    return -1
                }
                // A non-negative byte is plain ASCII and advances by one.
                offset = next
            }
            return 0
        }
        // The leading scan already reached limit, so the whole range was ASCII.
        return 0
    }

    /**
     * Decodes size bytes starting at index into a String. A bad range is passed to io.sentry.i2.h
     * and yields null rather than an exception; a multi-byte lead whose trailing bytes would pass
     * limit throws the exception returned by InvalidProtocolBufferException.b(). This method
     * itself checks only that enough bytes remain, not the continuation bytes.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun decodeUtf8(buffer: ByteArray, index: Int, size: Int): String? {
        // OR-ing the three values sets the sign bit when any of them is negative, so one test
        // catches a negative index, a negative size or a range past the array end. Example: array
        // length 12, index 5, size 10 gives 12 - 5 - 10 = -3, so null is returned.
        if ((index or size or (buffer.size - index - size)) < 0) {
            io.sentry.i2.h("buffer length=%d, index=%d, size=%d", arrayOf<Any>(buffer.size, index, size))
            return null
        }
        var offset = index
        val limit = offset + size

        // One byte never yields more than one char (four bytes yield two), so size chars are
        // always enough; charIdx counts how many are used.
        val chars = CharArray(size)
        var charIdx = 0
        // ASCII fast path
        while (offset < limit) {
            val byte1 = buffer[offset]
            if (!Utf8Bytes.isOneByte(byte1)) {
                break
            }
            offset++
            Utf8Bytes.handleOneByte(byte1, chars, charIdx)
            charIdx++
        }

        // Once a non-ASCII byte is seen, each iteration dispatches on the class of the lead byte
        // and advances by that sequence's length.
        while (offset < limit) {
            val byte1 = buffer[offset]
            if (Utf8Bytes.isOneByte(byte1)) {
                Utf8Bytes.handleOneByte(byte1, chars, charIdx)
                charIdx++
                offset++
            } else if (Utf8Bytes.isTwoBytes(byte1)) {
                if (offset + 1 >= limit) {
                    throw InvalidProtocolBufferException.b()
                }
                Utf8Bytes.handleTwoBytes(byte1, buffer[offset + 1], chars, charIdx)
                offset += 2
                charIdx++
            } else if (Utf8Bytes.isThreeBytes(byte1)) {
                // Written as offset + 1 >= limit - 1, i.e. fewer than two bytes follow the lead,
                // which throws.
                if (offset + 1 >= limit - 1) {
                    throw InvalidProtocolBufferException.b()
                }
                Utf8Bytes.handleThreeBytes(
                    byte1, buffer[offset + 1], buffer[offset + 2], chars, charIdx
                )
                offset += 3
                charIdx++
            } else {
                // Same form: fewer than three bytes after the lead throws before any of them is
                // read.
                if (offset + 1 >= limit - 2) {
                    throw InvalidProtocolBufferException.b()
                }
                val byte2 = buffer[offset + 1]
                val byte3 = buffer[offset + 2]
                val byte4 = buffer[offset + 3]
                Utf8Bytes.handleFourBytes(
                    byte1, byte2, byte3, byte4, chars, charIdx
                )
                offset += 4
                // A four-byte sequence decodes to a surrogate pair
                charIdx += 2
            }
        }

        // Only the filled prefix of chars becomes the String; trailing slots stay unused when
        // multi-byte input made the text shorter than size.
        return String(chars, 0, charIdx)
    }

    /**
     * Entry point for ByteBuffer input; the argument order (index, size, buffer) follows
     * decodeUtf8Buffer, not decodeUtf8, so callers moving between the two must reorder.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun decodeUtf8Slice(index: Int, size: Int, buffer: ByteBuffer): String? {
        return decodeUtf8Buffer(index, size, buffer)
    }

    companion object {

        @JvmField
        var solidBrushIcon: ImageVector? = null

        /**
         * Cache slot read and written only by videoPlaceholderIcon: null until its first call
         * builds the vector, then returned as is.
         */
        @JvmField
        var cachedVideoPlaceholder: ImageVector? = null

        /**
         * Renders bytes as a C-style escaped string: named escapes for BEL, backspace, tab,
         * newline, VT, form feed, CR, both quote characters and backslash; printable ASCII
         * 0x20..0x7E as itself; every other byte as a three-digit octal escape. The builder is
         * presized to the byte count, a lower bound, since escapes take two or four chars.
         */
        @JvmStatic
        fun escapeBytes(byteString: ByteData): String {

            val result = StringBuilder(byteString.size())
            for (i in 0 until byteString.size()) {
                val b = byteString.byteAt(i)
                when (b.toInt().toChar()) {
                    '\u0007' -> result.append("\\a")
                    '\b' -> result.append("\\b")
                    '\t' -> result.append("\\t")
                    '\n' -> result.append("\\n")
                    '\u000b' -> result.append("\\v")
                    '\u000c' -> result.append("\\f")
                    '\r' -> result.append("\\r")
                    '"' -> result.append("\\\"")
                    '\'' -> result.append("\\'")
                    '\\' -> result.append("\\\\")
                    else -> if (b >= 0x20 && b <= 0x7e) {
                        result.append(b.toInt().toChar())
                    } else {
                        result.append('\\')
                        // Octal digits come from the low eight bits: the first digit takes bits
                        // 6-7, masked to 0..3. Example: byte -1 (0xFF) gives 3, 7, 7, written as
                        // backslash 377; byte 1 gives backslash 001.
                        result.append('0' + (b.toInt() ushr 6 and 3))
                        result.append('0' + (b.toInt() ushr 3 and 7))
                        result.append('0' + (b.toInt() and 7))
                    }
                }
            }
            return result.toString()
        }

        @JvmStatic
        fun escapeByteSequence(value: ByteRange): String {
            val result = StringBuilder(value.length())
            for (i in 0 until value.length()) {
                val b = value.byteAt(i)
                when (b.toInt().toChar()) {
                    '\u0007' -> result.append("\\a")
                    '\b' -> result.append("\\b")
                    '\t' -> result.append("\\t")
                    '\n' -> result.append("\\n")
                    '\u000b' -> result.append("\\v")
                    '\u000c' -> result.append("\\f")
                    '\r' -> result.append("\\r")
                    '"' -> result.append("\\\"")
                    '\'' -> result.append("\\'")
                    '\\' -> result.append("\\\\")
                    else -> if (b >= 0x20 && b <= 0x7e) {
                        result.append(b.toInt().toChar())
                    } else {
                        result.append('\\')
                        result.append('0' + (b.toInt() ushr 6 and 3))
                        result.append('0' + (b.toInt() ushr 3 and 7))
                        result.append('0' + (b.toInt() and 7))
                    }
                }
            }
            return result.toString()
        }

        @JvmStatic
        fun formatDuration(rawTime: Long): String {
            val formatted = when {
                // Negative branches subtract half a unit because Long division truncates toward
                // zero, which keeps rounding symmetric: -1_500 gives (-1_500 - 500) / 1_000 = -2
                // µs. Seconds carry a trailing space so "s " is two chars like "ms" and "µs".
                rawTime <= -999_500_000L -> "${(rawTime - 500_000_000L) / 1_000_000_000L} s "
                rawTime <= -999_500L -> "${(rawTime - 500_000L) / 1_000_000L} ms"
                rawTime <= 0L -> "${(rawTime - 500L) / 1_000L} \u00b5s"
                rawTime < 999_500L -> "${(rawTime + 500L) / 1_000L} \u00b5s"
                rawTime < 999_500_000L -> "${(rawTime + 500_000L) / 1_000_000L} ms"
                else -> "${(rawTime + 500_000_000L) / 1_000_000_000L} s "
            }
            // %6s pads shorter text on the left and leaves longer text, such as large second
            // counts, untruncated.
            return "%6s".format(formatted)
        }

        @JvmStatic
        fun isEmptyResponse(data: SearchResults): Boolean {
            return data.topItem == null && data.primaryItems.isEmpty() && data.tertiaryItems.isEmpty() && data.secondaryItems.isEmpty()
        }

        @JvmStatic
        fun layoutKey(id: Int): String {
            return "appWidgetLayout-$id"
        }

        /**
         * Reads the first row the content resolver returns for srcUri and builds a VideoMedia,
         * ImageMedia or FileMedia from its display name, MIME type and size. Returns null when the
         * query yields no cursor or no rows. use closes the cursor even when a builder throws, and
         * exceptions from createVideoMedia or createImageMedia propagate to the caller.
         */
        @JvmStatic
        fun resolveMedia(context: Context, srcUri: Uri): MediaItem? {

            val contentResolver = context.contentResolver
            var file: MediaItem? = null

            // query may return null, which skips the block and leaves file null.
            contentResolver.query(srcUri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {

                    val fileName =
                        cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    // Without a mime_type column the type is guessed from the display name: a name
                    // containing ".jpg" counts as an image, ".mp4" as a video, anything else gets
                    // an empty type. Example: "clip.mp4.jpg" matches ".jpg" first and becomes
                    // "image/jpg".
                    var mimeType: String = if (cursor.getColumnIndex("mime_type") != -1) {
                        cursor.getString(cursor.getColumnIndexOrThrow("mime_type"))
                    } else {
                        when {
                            fileName.contains(".jpg") -> "image/jpg"
                            fileName.contains(".mp4") -> "video/mp4"
                            else -> ""
                        }
                    }
                    // getColumnIndexOrThrow throws IllegalArgumentException when the row has no
                    // size column, so providers must expose OpenableColumns.SIZE.
                    val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))

                    // Dispatch is by substring, so types like "image/png" or "video/webm" qualify;
                    // the empty guessed type and all other types become FileMedia.
                    file = when {
                        mimeType.contains("video") -> createVideoMedia(srcUri, context, fileName, mimeType, fileSize)

                        mimeType.contains("image") -> createImageMedia(srcUri, contentResolver, fileName, mimeType, fileSize)

                        else -> FileMedia(mimeType, fileSize, Objects.requireNonNull(fileName), srcUri)
                    }
                }
            }
            return file
        }

        /**
         * Builds ImageMedia with dimensions read from the file's EXIF tags, defaulting to 640 x
         * 480 and orientation 1 when a tag is absent. Orientations 6 and 8 denote a 90- or
         * 270-degree rotation, so width and height are swapped to describe the image as displayed.
         * Example: tags 4000 x 3000 with orientation 6 yield width 3000 and height 4000.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createImageMedia(
            srcUri: Uri,
            contentResolver: ContentResolver,
            fileName: String,
            mimeType: String,
            fileSize: Long,
        ): ImageMedia {
            // Fallback size used when openInputStream returns null or throws
            // FileNotFoundException; both paths reach the final return. Other IOExceptions while
            // reading propagate.
            val widthDefault = 640
            val heightDefault = 480
            try {
                // use closes the stream, and because use is inline the return inside the lambda
                // exits createImageMedia directly.
                contentResolver.openInputStream(srcUri)?.use { inputStream ->
                    val reader = ExifReader(inputStream)
                    val height = reader.readInt(480, "ImageLength")
                    val width = reader.readInt(640, "ImageWidth")
                    val orientation = reader.readInt(1, "Orientation")
                    return if (orientation == 6 || orientation == 8) ImageMedia(
                        mimeType,
                        height,
                        width,
                        fileSize,
                        fileName,
                        srcUri,
                        Objects.requireNonNull(EmptyAttributes.INSTANCE)
                    )
                    else ImageMedia(mimeType, width, height, fileSize, fileName, srcUri, Objects.requireNonNull(EmptyAttributes.INSTANCE))
                }
            } catch (_: FileNotFoundException) {
            }

            return ImageMedia(mimeType, widthDefault, heightDefault, fileSize, fileName, srcUri, Objects.requireNonNull(EmptyAttributes.INSTANCE))
        }

        /**
         * Reads duration, width and height through MediaMetadataRetriever; each missing or
         * unparsable value stays 0. Failures from setDataSource propagate, but the retriever is
         * closed in finally either way. METADATA_KEY_DURATION is reported by Android in
         * milliseconds, so duration is in milliseconds.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun createVideoMedia(
            srcUri: Uri,
            context: Context,
            fileName: String,
            mimeType: String,
            fileSize: Long,
        ): VideoMedia {
            var duration: Long = 0
            var width: Int = 0
            var height: Int = 0
            val retriever = MediaMetadataRetriever()
            try {
            retriever.setDataSource(context, srcUri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.let {
                duration = it.toLongOrNull() ?: 0L
            }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.let {
                width = it.toIntOrNull() ?: 0
            }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.let {
                height = it.toIntOrNull() ?: 0
            }
            } finally {
                retriever.close()
            }
            return VideoMedia(mimeType, width, height, fileSize, fileName, srcUri, duration, null)
        }

        /**
         * Returns the platform layout-direction constant for the locale's script, right-to-left
         * for locales such as Arabic or Hebrew.
         */
        @JvmStatic
        fun getLayoutDirection(locale: Locale): Int {
            return TextUtils.getLayoutDirectionFromLocale(locale)
        }

        /**
         * Executes an IdRequest and decodes the body by content type: protobuf bytes through
         * Serialization.decodeProtobuf, JSON text through withContext running JsonDecoding. A
         * missing or unsupported content type throws IllegalStateException, and any decoding
         * throwable is printed and rethrown as UnpackError; mapCatching turns all of these into a
         * failed Result instead of throwing. The second mapCatching extracts item, so a value that
         * is not an ItemResponse also becomes a failure.
         */
        @JvmStatic
        suspend fun fetchAndDecode(client: ApiClient, id: Long): Result<Any?> {
            val response: Result<ApiResponse> = client.execute(IdRequest(11.toByte(), id))
            return response.mapCatching { value ->
                try {
                    val contentType = SharedSupport.contentTypeOf(value)
                        ?: throw IllegalStateException("No content type specified")
                    // Protobuf is tested first, so a content type matching both protobufType and
                    // ContentKinds.JSON is decoded as protobuf.
                    if (contentType.matches(Serialization.protobufType())) {
                        val bytes = Interop.readBodyBytes(value)
                        // The decoded ItemResponse is the branch's value and so the value of the
                        // whole try expression.
                        Serialization.decodeProtobuf(bytes, ItemResponse.serializer())
                    } else {
                        if (!contentType.matches(ContentKinds.JSON)) {
                            throw IllegalStateException("Unsupported content type")
                        }
                        // The body is read as UTF-8 whatever charset parameter the content type
                        // declares.
                        val text = BodyReader.readText(value, Charsets.UTF_8)
                        withContext(Serialization.decodeContext(), JsonDecoding(text, null, 19.toByte()))
                    }
                } catch (e: Throwable) {
                    // The response goes to standard output and the stack trace to standard error
                    // before wrapping.
                    println("Can't deserialize response: $value")
                    e.printStackTrace()
                    throw UnpackError(value, e)
                }
            }.mapCatching { (it as ItemResponse).item }
        }

        /**
         * Same request-and-decode path as fetchAndDecode, using a QueryRequest and SearchResponse,
         * then flattened into SearchResults by toResponseModel.
         */
        @JvmStatic
        suspend fun search(client: ApiClient, query: String): Result<Any?> {
            val response: Result<ApiResponse> = client.execute(QueryRequest(query, 18.toByte()))
            return response.mapCatching { value ->
                try {
                    val contentType = SharedSupport.contentTypeOf(value)
                        ?: throw IllegalStateException("No content type specified")
                    if (contentType.matches(Serialization.protobufType())) {
                        val bytes = Interop.readBodyBytes(value)
                        Serialization.decodeProtobuf(bytes, SearchResponse.serializer())
                    } else {
                        if (!contentType.matches(ContentKinds.JSON)) {
                            throw IllegalStateException("Unsupported content type")
                        }
                        val text = BodyReader.readText(value, Charsets.UTF_8)
                        withContext(Serialization.decodeContext(), JsonDecoding(text, null, 25.toByte()))
                    }
                } catch (e: Throwable) {
                    println("Can't deserialize response: $value")
                    e.printStackTrace()
                    throw UnpackError(value, e)
                }
            }.mapCatching { toResponseModel(it as SearchResponse) }
        }

        /**
         * Same decode path as search, but keeps only the tertiary section's payloads; a null
         * section yields an empty list, and a hit whose payload is not a TertiarySearchItem fails
         * the Result with ClassCastException.
         */
        @JvmStatic
        suspend fun searchTertiary(client: ApiClient, query: String): Result<Any?> {
            val response: Result<ApiResponse> = client.execute(QueryRequest(query, 19.toByte()))
            return response.mapCatching { value ->
                try {
                    val contentType = SharedSupport.contentTypeOf(value)
                        ?: throw IllegalStateException("No content type specified")
                    if (contentType.matches(Serialization.protobufType())) {
                        val bytes = Interop.readBodyBytes(value)
                        Serialization.decodeProtobuf(bytes, SearchResponse.serializer())
                    } else {
                        if (!contentType.matches(ContentKinds.JSON)) {
                            throw IllegalStateException("Unsupported content type")
                        }
                        val text = BodyReader.readText(value, Charsets.UTF_8)
                        withContext(Serialization.decodeContext(), JsonDecoding(text, null, 26.toByte()))
                    }
                } catch (e: Throwable) {
                    println("Can't deserialize response: $value")
                    e.printStackTrace()
                    throw UnpackError(value, e)
                }
            }.mapCatching {
                (it as SearchResponse).sections.tertiary?.map { hit -> (hit as SearchHit).payload as TertiarySearchItem }
                    ?: emptyList()
            }
        }

        /**
         * Same as searchTertiary but for the primary section and PrimarySearchItem payloads.
         */
        @JvmStatic
        suspend fun searchPrimary(client: ApiClient, query: String): Result<Any?> {
            val response: Result<ApiResponse> = client.execute(QueryRequest(query, 20.toByte()))
            return response.mapCatching { value ->
                try {
                    val contentType = SharedSupport.contentTypeOf(value)
                        ?: throw IllegalStateException("No content type specified")
                    if (contentType.matches(Serialization.protobufType())) {
                        val bytes = Interop.readBodyBytes(value)
                        Serialization.decodeProtobuf(bytes, SearchResponse.serializer())
                    } else {
                        if (!contentType.matches(ContentKinds.JSON)) {
                            throw IllegalStateException("Unsupported content type")
                        }
                        val text = BodyReader.readText(value, Charsets.UTF_8)
                        withContext(Serialization.decodeContext(), JsonDecoding(text, null, 27.toByte()))
                    }
                } catch (e: Throwable) {
                    println("Can't deserialize response: $value")
                    e.printStackTrace()
                    throw UnpackError(value, e)
                }
            }.mapCatching {
                (it as SearchResponse).sections.primary?.map { hit -> (hit as SearchHit).payload as PrimarySearchItem }
                    ?: emptyList()
            }
        }

        /**
         * Feeds the map's entries to fetch in chunks of at most 999. One IndexedMap is reused and
         * cleared after each call, so fetch has to finish with the batch before returning and must
         * not keep a reference to it. Example: 2,000 entries give calls with 999, 999 and 2
         * entries; an empty map gives no call.
         */
        @JvmStatic
        fun fetchInBatches(map: IndexedMap, fetch: Function1<SimpleIndexedMap, Any?>) {
            // Splits the map into batches of 999 entries
            val batch: SimpleIndexedMap = IndexedMap(999)
            val size = map.count
            var index = 0
            var batchCount = 0
            while (index < size) {
                // keyAt and valueAt read by position, so entries keep the map's index order within
                // and across batches.
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                if (++batchCount == 999) {
                    fetch.invoke(batch)
                    batch.clear()
                    batchCount = 0
                }
            }
            // Sends the final partial batch; skipped when the count was an exact multiple of 999,
            // which the loop already sent.
            if (batchCount > 0) {
                fetch.invoke(batch)
            }
        }

        /**
         * Throws MissingFieldException naming every element whose bit is set in golden but clear
         * in seen; it throws even when that list ends up empty. Word i covers elements i*32
         * through i*32+31, and seen must be at least as long as golden. Example: golden[1] =
         * 0b1000 with seen[1] = 0 adds elementName(35).
         */
        @JvmStatic
        fun reportMissingFields(seen: IntArray, golden: IntArray, descriptor: FieldDescriptor) {
            val missing = ArrayList<String>()
            val length = golden.size
            for (i in 0 until length) {
                // Bits required by golden that seen lacks; a zero word skips the 32-step bit scan.
                var missingBits = golden[i] and seen[i].inv()
                if (missingBits != 0) {
                    for (bit in 0 until 32) {
                        if ((missingBits and 1) != 0) {
                            missing.add(descriptor.elementName(i * 32 + bit))
                        }
                        // Logical shift, so zeroes fill from the top and bit 31 is examined like
                        // any other bit.
                        missingBits = missingBits ushr 1
                    }
                }
            }
            throw MissingFieldException(descriptor.serialName(), missing)
        }

        /**
         * Throws IllegalArgumentException unconditionally; the Unit return type means callers get
         * no value back. The three throw helpers below follow the same pattern for their exception
         * types.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwIndexOutOfBounds(message: String) {
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Single-word form of reportMissingFields: bits of golden missing from seen name elements
         * 0..31. Example: seen 0b0101 and golden 0b0111 leave bit 1, so elementName(1) is
         * reported. Throws unconditionally.
         */
        @JvmStatic
        fun reportMissingField(seen: Int, golden: Int, descriptor: FieldDescriptor) {
            val missing = ArrayList<String>()
            var missingBits = seen.inv() and golden
            for (bit in 0 until 32) {
                if ((missingBits and 1) != 0) {
                    missing.add(descriptor.elementName(bit))
                }
                missingBits = missingBits ushr 1
            }
            throw MissingFieldException(descriptor.serialName(), missing)
        }

        @JvmStatic
        fun throwNoSuchElement(message: String) {
            throw NoSuchElementException(message)
        }

        /**
         * Maps a widget Dimension to a WidgetDimensionType. From API 31 only Expand is
         * distinguished and everything else, dp and fill included, reports WRAP without resolving
         * the dimension. Below 31 the dimension is first resolved against the context and then
         * mapped case by case; anything else goes to Failures.raise, and null is returned if that
         * call returns.
         */
        @JvmStatic
        fun resolveDimensionType(dimension: Dimension, context: Context): WidgetDimensionType? {
            if (Build.VERSION.SDK_INT >= 31) {
                if (dimension is DimensionExpand) {
                    return WidgetDimensionType.EXPAND
                }
                return WidgetDimensionType.WRAP
            }
            val resolved = DimensionResolver.resolve(dimension, context)
            if (resolved is DimensionDp) {
                return WidgetDimensionType.EXACT
            }
            if (resolved is DimensionWrap) {
                return WidgetDimensionType.WRAP
            }
            if (resolved is DimensionFill) {
                return WidgetDimensionType.FILL
            }
            if (resolved is DimensionExpand) {
                return WidgetDimensionType.EXPAND
            }
            // Reached only when the resolved dimension is none of the four handled kinds.
            Failures.raise("After resolution, no other type should be present")
            return null
        }

        /**
         * 0, 1 and 2 map to top, center and bottom; any other value goes to
         * ArgumentFailures.unknown with a description of it, and null is returned if that call
         * returns.
         */
        @JvmStatic
        fun toVerticalAlignment(value: Int): WidgetVerticalAlignment? {
            if (value == 0) {
                return WidgetVerticalAlignment.TOP
            }
            if (value == 1) {
                return WidgetVerticalAlignment.CENTER_VERTICALLY
            }
            if (value == 2) {
                return WidgetVerticalAlignment.BOTTOM
            }
            ArgumentFailures.unknown(VerticalAlignmentValue.describe(value), "unknown vertical alignment ")
            return null
        }

        /**
         * 0, 1 and 2 map to start, center and end; other values are reported like
         * toVerticalAlignment's and give null if the report returns.
         */
        @JvmStatic
        fun toHorizontalAlignment(value: Int): WidgetHorizontalAlignment? {
            if (value == 0) {
                return WidgetHorizontalAlignment.START
            }
            if (value == 1) {
                return WidgetHorizontalAlignment.CENTER_HORIZONTALLY
            }
            if (value == 2) {
                return WidgetHorizontalAlignment.END
            }
            ArgumentFailures.unknown(HorizontalAlignmentValue.describe(value), "unknown horizontal alignment ")
            return null
        }

        /**
         * Composable that renders model through an async image renderer inside two groups opened
         * here and closed by the two end(false) calls at the bottom; an early return between them
         * would leave the groups unbalanced. Bits in defaults switch to built-in values: 0x20
         * keeps error as the fallback, 0x400 chooses FIT over FILL_WIDTH, and 0x1000 drops the
         * color filter.
         */
        @JvmStatic
        fun NetworkImage(
            model: Any?,
            contentDescription: String?,
            modifier: UiModifier?,
            placeholder: PainterRef?,
            error: PainterRef?,
            fallback: PainterRef?,
            colorFilter: ColorFilterRef?,
            composerHandle: ComposerHandle,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            var resolvedFallback = error
            val composer = composerHandle as ComposerState
            // Group keys are fixed integers identifying this call's slots; each openGroup pairs
            // with one end(false) below.
            composer.openGroup(1693837359)
            // The fallback defaults to the error painter
            if ((defaults and 0x20) == 0) {
                resolvedFallback = fallback
            }
            val alignment = Alignments.CENTER
            // Example: defaults 0x400 gives FIT; defaults 0 gives FILL_WIDTH.
            val contentScale = if ((defaults and 0x400) != 0) ScaleModes.FIT else ScaleModes.FILL_WIDTH
            val resolvedColorFilter = if ((defaults and 0x1000) != 0) null else colorFilter
            val equality = SharedSupport.defaultModelEquality
            val imageLoader = ComposeMisc.currentImageLoader(ImageLoaderLocals.CURRENT, composer)
            composer.openGroup(-1481548872)
            // A new ImageModelState is built on every composition, bundling model, the default
            // equality and the current image loader for the renderer.
            val state = ImageModelState(model, equality, imageLoader)
            // When placeholder, error and fallback are all null, the renderer gets
            // AsyncImagePainter.u instead of a PainterTransform. The packed flag argument is
            // derived from changed and changed1 by shifting and masking, so reordering parameters
            // here means recomputing it.
            AsyncImageRenderer.render(
                state, contentDescription, modifier,
                if (placeholder == null && error == null && resolvedFallback == null) AsyncImagePainter.u
                else PainterTransform(placeholder, resolvedFallback, error, 17.toByte()),
                null, alignment, contentScale, 1.0f, resolvedColorFilter, 1, true, composer,
                ((((changed shl 3) and 0x1c00) or 0x248238) shr 3 and 0x380) or 0x30 or
                    ((((changed1 shl 3) and 0x70) shl 15) and 0x380000),
                0
            )
            composer.end(false)
            composer.end(false)
        }

        /**
         * Returns a copy of range whose item is replaced by the value inside its TextAnnotation;
         * start, end and tag are kept. A range whose item is not a TextAnnotation throws
         * ClassCastException.
         */
        @JvmStatic
        fun unwrapAnnotation(range: AnnotationRange): AnnotationRange {
            val item = range.item
            val value = (item as TextAnnotation).value
            val start = range.start
            val end = range.end
            val tag = range.tag
            return AnnotationRange(start, end, value, tag)
        }

        /**
         * Smaller variant with no painters, alignment or color filter: it reads the current image
         * loader inside one group and hands model, loader, modifier and contentScale to
         * renderBasic. The first flag word keeps the caller's 0x70 bits in place and moves the
         * higher bits up three positions; the second takes bits 28-30 of changed down to bits 1-3.
         */
        @JvmStatic
        fun NetworkImageBasic(
            model: Any?,
            contentDescription: String?,
            modifier: UiModifier?,
            contentScale: ScaleMode?,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            val composer = composerHandle as ComposerState
            composer.openGroup(1451072229)
            val imageLoader = ComposeMisc.currentImageLoader(ImageLoaderLocals.CURRENT, composer)
            val shifted = changed shl 3
            AsyncImageRenderer.renderBasic(
                model, contentDescription, imageLoader, modifier, null, contentScale, null, composer,
                (changed and 0x70) or 0x208 or (shifted and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted) or
                    (0x380000 and shifted) or (0x1c00000 and shifted) or (0xe000000 and shifted) or (shifted and 0x70000000),
                (changed shr 27) and 0xe,
                0
            )
            composer.end(false)
        }

        /**
         * Renders text in the title style with padding on the modifier, skipping work when neither
         * argument changed. dirty collects one slot per parameter: the text slot is 4 when
         * composer.changed(text) reports a change and 2 otherwise, the modifier slot 32 or 16, and
         * a defaulted modifier (defaults bit 2) forces 0x30. The body is skipped only if dirty &
         * 0x13 equals 18 (bit 0 clear, text 2, modifier 16) and shouldExecute agrees.
         */
        @JvmStatic
        fun SectionHeader(text: String, modifier: UiModifier?, composerHandle: ComposerHandle, changed: Int, defaults: Int) {
            val composer = composerHandle as ComposerState
            composer.startRestartGroup(-581793735)
            var dirty = changed or (if (composer.changed(text)) 4 else 2)
            val modifierDefaulted = defaults and 2
            var resolvedModifier = modifier
            if (modifierDefaulted != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                if (modifierDefaulted != 0) {
                    // The default modifier is applied only when the body runs; after a skip
                    // resolvedModifier keeps whatever was passed.
                    resolvedModifier = EmptyModifier.INSTANCE
                }
                val style = ThemeTokens.TITLE_STYLE
                TextRenderer.text(
                    text, Padding.symmetric(resolvedModifier, 0.0f, 16.0f, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, style, composer, dirty and 0xe, 0, 131068
                )
            } else {
                composer.skipToGroupEnd()
            }
            // A null scope leaves nothing to attach the restart block to.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures the original changed and defaults with the resolved
                // modifier so a recomposition of this scope alone re-enters with the same
                // arguments.
                scope.restartBlock = SectionHeaderRestart(text, resolvedModifier, changed, defaults)
            }
        }

        /**
         * Checks that output was filled exactly before wrapping bytes: spaceLeft() of 0 returns
         * BytesValue(bytes), a negative value reports an overrun and a positive one an underrun,
         * each through Failures.raise, with null returned if that call returns. Example: 4 bytes
         * of space left reports "Did not write as much data as expected."
         */
        @JvmStatic
        fun finishOutput(output: ByteOutput, bytes: ByteArray): BytesValue? {
            if (output.spaceLeft() <= 0) {
                if (output.spaceLeft() >= 0) {
                    return BytesValue(bytes)
                }
                Failures.raise("Wrote more data than expected.")
                return null
            }
            Failures.raise("Did not write as much data as expected.")
            return null
        }

        /**
         * Registers onBack with whichever back-dispatch owner the composition provides and keeps
         * it in step with enabled. The owner comes from NavigationLocals.EVENT_DISPATCHER_OWNER,
         * falling back to BackLocals.current; with neither, Failures.raise is called. Remembered
         * slots are read in a fixed order (dispatcher pair, coroutine scope, handler, callback
         * sync, enabled sync, registration), and each rememberedValue call takes the next slot, so
         * adding or reordering remembers shifts every later slot.
         */
        @JvmStatic
        fun BackHandlerHost(enabled: Boolean, onBack: Function2<*, *, *>, composerHandle: ComposerHandle, changed: Int) {
            val composer = composerHandle as ComposerState
            composer.startRestartGroup(-642000585)
            // enabled's slot comes from changed when the caller already set bits 1-2; otherwise it
            // is computed as 4 for changed and 2 for unchanged.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedBoolean(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var owner: Any? = composer.consume(NavigationLocals.EVENT_DISPATCHER_OWNER) as EventDispatcherOwner?
                if (owner == null) {
                    composer.startGroup(1512740606)
                    owner = BackLocals.current(composer)
                } else {
                    composer.startGroup(1512737723)
                }
                // Closes whichever of the two lookup groups was started.
                composer.end(false)
                if (owner == null) {
                    Failures.raise("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
                    return
                }
                val ownerChanged = composer.changed(owner)
                var pairValue = composer.rememberedValue()
                val empty = EmptyMarker.VALUE
                // The dispatcher pair is rebuilt when the owner changes; an owner implementing
                // only one of the two dispatcher interfaces leaves the other entry null.
                if (ownerChanged || pairValue === empty) {
                    val eventOwner = owner as? EventDispatcherOwner
                    val dispatcher = eventOwner?.dispatcher()
                    val backOwner = owner as? BackDispatcherOwner
                    val backDispatcher = backOwner?.backDispatcher()
                    pairValue = DispatcherPair(dispatcher, backDispatcher)
                    composer.updateRememberedValue(pairValue)
                }
                val dispatchers = pairValue as DispatcherPair
                var scopeValue = composer.rememberedValue()
                // The coroutine scope is remembered without keys, so it is created once for this
                // call site.
                if (scopeValue === empty) {
                    scopeValue = ComposeCalls.createCompositionScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val effectScope = scopeValue as EffectScope
                val hash = composer.compoundKeyHash
                // The handler is tied to the dispatchers and to compoundKeyHash, so moving this
                // call to another place in the tree creates a new handler.
                val handlerChanged = composer.changed(dispatchers) or composer.changedLong(hash)
                var handlerValue = composer.rememberedValue()
                if (handlerChanged || handlerValue === empty) {
                    val info = BackCallbackInfo(hash, owner)
                    handlerValue = BackCallbackHandler(effectScope, info)
                    composer.updateRememberedValue(handlerValue)
                }
                val handler = handlerValue as BackCallbackHandler
                composer.startGroup(-348514256)
                val callbackChanged = composer.changedInstance(handler) or composer.changedInstance(onBack)
                var syncValue = composer.rememberedValue()
                // HandlerSync(handler, onBack) is rebuilt when either changes and handed to
                // sideEffect, which runs after each successful composition.
                if (callbackChanged || syncValue === empty) {
                    syncValue = HandlerSync(handler, onBack, 3.toByte())
                    composer.updateRememberedValue(syncValue)
                }
                ComposeCalls.sideEffect(syncValue as Function0<*>, composer)
                val enabledKey: Boolean = enabled
                val handlerChangedAgain = composer.changedInstance(handler)
                val enabledBits = dirty and 0xe
                // enabledBits is the enabled slot of dirty; 4 means enabled differs from the last
                // composition, which rebuilds EnabledSync.
                val enabledChanged = (enabledBits == 4) or handlerChangedAgain
                var enabledValue = composer.rememberedValue()
                if (enabledChanged || enabledValue === empty) {
                    enabledValue = EnabledSync(handler, enabled, 2.toByte())
                    composer.updateRememberedValue(enabledValue)
                }
                // keyedEffect receives enabled and handler as keys and the EnabledSync lambda as
                // its block.
                ComposeExtras.keyedEffect(enabledKey, handler, null, enabledValue as Function1<*, *>, composer, enabledBits)
                val registrationChanged = composer.changedInstance(dispatchers) or composer.changedInstance(handler)
                var registrationValue = composer.rememberedValue()
                if (registrationChanged || registrationValue === empty) {
                    registrationValue = HandlerRegistration(dispatchers, handler, 26.toByte())
                    composer.updateRememberedValue(registrationValue)
                }
                // Keyed on dispatchers and handler, so the registration is disposed and repeated
                // whenever either changes.
                ComposeCalls.disposableEffect(dispatchers, handler, registrationValue as Function1<*, *>, composer)
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = BackHandlerRestart(enabled, onBack, changed, 1.toByte())
            }
        }

        /**
         * Tries compareAndSet on holder's field and retries while the field still holds expected,
         * so false is returned only once the field holds a different reference. Comparison is by
         * identity (===), as in compareAndSet itself.
         */
        @JvmStatic
        fun casField(
            updater: AtomicReferenceFieldUpdater<AtomicHolder, Any?>,
            holder: AtomicHolder,
            expected: Any?,
            update: Any?,
        ): Boolean {
            do {
                if (updater.compareAndSet(holder, expected, update)) {
                    return true
                }
            } while (updater.get(holder) === expected || updater.get(holder) === expected)
            return false
        }

        /**
         * Shows RevealContent(onFirst, onSecond) through an animated visibility that starts
         * hidden: a remembered boolean state begins false, and a launched effect runs RevealEffect
         * with that state. The content fades in over a 300 ms tween. The body is skipped only when
         * dirty & 0x13 equals 18 and the composer is already skipping.
         */
        @JvmStatic
        fun DelayedReveal(onFirst: Function0<*>, onSecond: Function0<*>, composerHandle: ComposerHandle, changed: Int) {
            val composer = composerHandle as ComposerState
            composer.startRestartGroup(-2004591797)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onFirst)) 4 else 2) or changed
            } else {
                changed
            }
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onSecond)) 32 else 16) else dirty) and 0x13) == 18 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                composer.startGroup(-633266491)
                // The visibility state and the effect lambda are each remembered in their own
                // group with no keys, so each is created once per call site and survives
                // recomposition.
                var visibleValue = composer.rememberedValue()
                val empty = EmptyMarker.VALUE
                if (visibleValue === empty) {
                    visibleValue = Interop.stateOf(false)
                    composer.updateRememberedValue(visibleValue)
                }
                val visible = visibleValue as MutableValue
                composer.end(false)
                composer.startGroup(-633262429)
                var revealValue = composer.rememberedValue()
                if (revealValue === empty) {
                    revealValue = RevealEffect(visible, null, 4.toByte())
                    composer.updateRememberedValue(revealValue)
                }
                val reveal = revealValue as Function2<*, *, *>
                composer.end(false)
                // Keyed on Unit, so no argument change restarts the reveal effect.
                ComposeCalls.launchedEffect(composer, Unit, reveal)
                SharedSupport.animatedVisibility(
                    visible.value as Boolean, null,
                    Transitions.fadeIn(ComposeCalls.tween(300, 0, Easings.DEFAULT, 2), 2), null, null,
                    ComposeRuntime.rememberLambda(1923339635, true, RevealContent(onFirst, onSecond, 12.toByte()), composer),
                    composer, 196608, 26
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = DelayedRevealRestart(1.toByte(), changed, onFirst, onSecond)
            }
        }

        /**
         * Returns true for any byte above -65 (0xBF), which excludes only continuation bytes
         * 0x80..0xBF; lead bytes of multi-byte sequences such as 0xC3 (-61) also return true.
         */
        fun Byte.isOneByteUtf8(): Boolean {
            return this > -0x41 // bytes starting with 10 are not valid
        }

        /**
         * Flattens a SearchResponse into SearchResults: the top hit's payload (null without a top
         * hit) and each section's payloads in order, with a null section becoming an empty list.
         * Every hit must be a SearchHit whose payload has the matching item type, or
         * ClassCastException is thrown.
         */
        @JvmStatic
        fun toResponseModel(response: SearchResponse): SearchResults {
            val top = response.topHit
            val sections = response.sections
            val topItem = if (top != null) top.payload as TopSearchItem? else null
            val primary = sections.primary?.map { (it as SearchHit).payload as PrimarySearchItem } ?: emptyList()
            val secondary = sections.secondary?.map { (it as SearchHit).payload as SecondarySearchItem } ?: emptyList()
            val tertiary = sections.tertiary?.map { (it as SearchHit).payload as TertiarySearchItem } ?: emptyList()
            return SearchResults(topItem, primary, secondary, tertiary)
        }

        /**
         * Search bar composable. It remembers the query text (starting empty), a focus handle and
         * an interaction source, launches QueryForwarder and FocusSync, and animates the
         * horizontal padding and the container color. Colors follow a priority: active gives
         * surface, otherwise pressed gives surfacePressed, otherwise outline. Remembered slots are
         * consumed in call order, so their order has to stay fixed.
         */
        @JvmStatic
        fun SearchField(
            active: MutableValue,
            onQueryChange: Function1<*, *>,
            modifier: UiModifier?,
            content: ComposableBlock,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            val composer = composerHandle as ComposerState
            composer.startRestartGroup(1931023119)
            val dirty = changed or (if (composer.changedInstance(onQueryChange)) 32 else 16) or 0x180
            val resolvedModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                var queryValue = composer.rememberedValue()
                val empty = EmptyMarker.VALUE
                if (queryValue === empty) {
                    queryValue = Interop.stateOf("")
                    composer.updateRememberedValue(queryValue)
                }
                val query = queryValue as MutableValue
                // onQueryChange's slot equals 32 only when the callback changed, which builds a
                // new QueryForwarder; otherwise the remembered one is reused.
                val callbackChanged = (dirty and 0x70) == 32
                var forwarderValue = composer.rememberedValue()
                if (callbackChanged || forwarderValue === empty) {
                    forwarderValue = QueryForwarder(query, onQueryChange, null, 29.toByte())
                    composer.updateRememberedValue(forwarderValue)
                }
                // Keyed on Unit, so argument changes do not restart this effect; the same holds
                // for the FocusSync effect below.
                ComposeCalls.launchedEffect(composer, Unit, forwarderValue as Function2<*, *, *>)
                var focusValue = composer.rememberedValue()
                if (focusValue === empty) {
                    focusValue = FocusHandle()
                    composer.updateRememberedValue(focusValue)
                }
                val focusHandle = focusValue as FocusHandle
                var focusSyncValue = composer.rememberedValue()
                if (focusSyncValue === empty) {
                    focusSyncValue = FocusSync(active, focusHandle, query, null, 29.toByte())
                    composer.updateRememberedValue(focusSyncValue)
                }
                ComposeCalls.launchedEffect(composer, Unit, focusSyncValue as Function2<*, *, *>)
                // Padding target is 0 while active and 16 otherwise; the animated value feeds
                // Padding.all on the field modifier.
                val paddingAnimation = DpAnimations.animate(
                    if (active.value as Boolean) 0.0f else 16.0f, ComposeCalls.tween(0, 0, null, 7), composer, 48, 12
                )
                val sourceValue = composer.rememberedValue()
                val interactionSource =
                    (if (sourceValue === empty) ComposeShortcuts.rememberInteractionSource(composer) else sourceValue) as InteractionSource
                val pressed = InteractionUi.collectIsPressed(interactionSource, composer, 6)
                val borderColor: Long
                if (active.value as Boolean) {
                    composer.startGroup(287376182)
                    borderColor = Theme.colors(composer).surface
                    composer.end(false)
                } else if (pressed.value as Boolean) {
                    composer.startGroup(287377216)
                    borderColor = Theme.colors(composer).surfacePressed
                    composer.end(false)
                } else {
                    composer.startGroup(287378457)
                    borderColor = Theme.colors(composer).outline
                    composer.end(false)
                }
                // Animates toward the border color chosen above, so switching between active,
                // pressed and idle fades rather than jumps.
                val colorAnimation = ColorAnimations.animate(borderColor, null, null, composer, 0, 14)
                val focusManager = composer.consume(UiLocals.FOCUS_MANAGER) as FocusManagerRef
                val leading = ComposeRuntime.rememberLambda(
                    758746159, true, SearchFieldParts(focusManager, active, focusHandle, query), composer
                )
                val isActive = active.value as Boolean
                var toggleValue = composer.rememberedValue()
                if (toggleValue === empty) {
                    toggleValue = FocusToggle(active, 23.toByte())
                    composer.updateRememberedValue(toggleValue)
                }
                val onActiveChange = toggleValue as Function1<*, *>
                val horizontalPadding = (paddingAnimation.value as DpValue).value
                val base = EmptyModifier.INSTANCE
                val fieldModifier = Focusables.focusable(
                    Padding.all(base, horizontalPadding), !(active.value as Boolean), interactionSource
                )
                val animatedColor = (colorAnimation.value as ColorValue).value
                val transparent = ColorValue.TRANSPARENT
                // Both masks are tested against the constant 4, so neither bit matches: container
                // is the animated border color and divider is transparent.
                val container = if ((4 and 1) != 0) ColorTokens.resolve(ContainerToken.KEY, composer) else animatedColor
                val divider = if ((4 and 2) != 0) ColorTokens.resolve(ContentToken.KEY, composer) else transparent
                // The same container color is passed for all three color slots of the field.
                val fieldColors = FieldColors.colors(container, container, container, composer, 3072, 1048575)
                SearchFieldRenderer.render(
                    leading, isActive, onActiveChange, fieldModifier, null,
                    SearchFieldColors(container, divider, fieldColors), null, content, composer, 805306374
                )
                // After a full run the restart block receives EmptyModifier; after a skip it
                // receives the caller's modifier.
                resolvedModifier = base
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = SearchFieldParts(active, onQueryChange, resolvedModifier, content, changed)
            }
        }

        /**
         * Emits a centered column node holding an icon and a message string, both tinted with the
         * theme content color. The node is created on first insertion and reused afterwards;
         * measure policy, locals, composite hash and modifier are then applied in that order, and
         * end(true) closes the node group.
         */
        @JvmStatic
        fun EmptyState(modifier: UiModifier?, composerHandle: ComposerHandle, changed: Int) {
            val composer = composerHandle as ComposerState
            composer.startRestartGroup(696052243)
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val columnPolicy = ColumnPolicies.columnPolicy(ComposeExtras.VERTICAL_TOP, Alignments.CENTER_HORIZONTALLY, composer, 54)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeRuntime.materializeModifier(composer, modifier)
                composer.startReusableNode()
                // inserting is true when this node is being added to the tree for the first time;
                // otherwise the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(LayoutNode.R)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, columnPolicy, NodeOps.SET_MEASURE_POLICY)
                NodeUpdates.set(composer, locals, NodeOps.SET_LOCALS)
                NodeUpdates.set(composer, hash, NodeOps.SET_COMPOSITE_HASH)
                NodeUpdates.finishHashUpdate(composer)
                NodeUpdates.set(composer, materialized, NodeOps.SET_MODIFIER)
                val icon = NodeUpdates.emptyStateIcon()
                val tint = Theme.colors(composer).content
                val base = EmptyModifier.INSTANCE
                IconRenderer.icon(icon, null, androidx.compose.foundation.layout.b.o(base, 60.0f), tint, composer, 432, 0)
                val message = Strings.resource(composer, 2131821849)
                val style = ThemeTokens.MESSAGE_STYLE
                val messageColor = Theme.colors(composer).content
                TextRenderer.text(
                    message, Padding.sides(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), messageColor, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, style, composer, 48, 0, 131064
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = EmptyStateRestart(modifier, changed, 15.toByte())
            }
        }

        /**
         * Top-level search UI: collects history, suggestions and query state from the model, draws
         * a background box, and places SearchField over one of three bodies. Non-empty history
         * wins, suggestions come next, and otherwise a centered message with a text button is
         * shown. Each branch has its own group key so the composer can tell them apart when the
         * chosen branch changes.
         */
        @JvmStatic
        fun SearchScreen(model: SearchScreenModel, onOpen: Function1<*, *>, composerHandle: ComposerHandle, changed: Int) {
            val composer = composerHandle as ComposerState
            composer.startRestartGroup(-1432839427)
            val dirty = changed or (if (composer.changed(model)) 4 else 2) or (if (composer.changedInstance(onOpen)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val history = ComposeExtras.collectAsState(model.history.asFlow(), composer, 0)
                val suggestions = ComposeExtras.collectAsState(model.suggestions, composer, 0)
                val queryState = ComposeExtras.collectAsState(model.queryState, composer, 0)
                val background = Theme.colors(composer).surface
                val shape = ListUi.BACKGROUND_SHAPE
                val base = EmptyModifier.INSTANCE
                // The box background uses the theme surface color with ListUi.BACKGROUND_SHAPE.
                val boxModifier = Backgrounds.background(base, background, shape)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.TOP_START, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeRuntime.materializeModifier(composer, boxModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = LayoutNode.R
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeOps.SET_MEASURE_POLICY
                NodeUpdates.set(composer, boxPolicy, setPolicy)
                val setLocals = NodeOps.SET_LOCALS
                NodeUpdates.set(composer, locals, setLocals)
                val setHash = NodeOps.SET_COMPOSITE_HASH
                NodeUpdates.set(composer, hash, setHash)
                NodeUpdates.finishHashUpdate(composer)
                val setModifier = NodeOps.SET_MODIFIER
                NodeUpdates.set(composer, materialized, setModifier)
                var activeValue = composer.rememberedValue()
                val empty = EmptyMarker.VALUE
                if (activeValue === empty) {
                    activeValue = Interop.stateOf(false)
                    composer.updateRememberedValue(activeValue)
                }
                val active = activeValue as MutableValue
                // model's slot equal to 4 means a new model instance, so a fresh reference to its
                // search method is remembered for SearchField's query callback.
                val modelChanged = (dirty and 0xe) == 4
                var searchValue = composer.rememberedValue()
                if (modelChanged || searchValue === empty) {
                    val reference = MethodReference(
                        1, model, SearchScreenModel::class.java, "search", "search(Ljava/lang/String;)V", 0, 18.toByte()
                    )
                    composer.updateRememberedValue(reference)
                    searchValue = reference
                }
                // SearchField gets the remembered search reference as its query callback and
                // SearchResultsContent as a lambda remembered under a fixed key.
                SearchField(
                    active, (searchValue as FunctionRef) as Function1<*, *>, null,
                    ComposeRuntime.rememberLambda(298611154, true, SearchResultsContent(13.toByte(), queryState, model, onOpen), composer),
                    composer, 3078
                )
                // Suggestions are shown only when history is empty.
                if (!(history.value as List<*>).isEmpty()) {
                    composer.startGroup(533344242)
                    val title = Strings.resource(composer, 2131820880)
                    val historyChanged = composer.changed(history)
                    var clearValue = composer.rememberedValue()
                    if (historyChanged || clearValue === empty) {
                        // Rebuilt only when composer.changed(history) reports a change; otherwise
                        // the remembered action is reused.
                        clearValue = StateAction(history, 6.toByte())
                        composer.updateRememberedValue(clearValue)
                    }
                    val onClear = clearValue as Function0<*>
                    var keysValue = composer.rememberedValue()
                    if (keysValue === empty) {
                        keysValue = ItemKeys(14.toByte())
                        composer.updateRememberedValue(keysValue)
                    }
                    SearchSection(
                        title, onClear, keysValue as Function1<*, *>, Padding.sides(base, 0.0f, 120.0f, 0.0f, 0.0f, 13),
                        ComposeRuntime.rememberLambda(-464473317, true, SectionItems(model, onOpen), composer), composer, 28032
                    )
                    composer.end(false)
                } else if (!(suggestions.value as List<*>).isEmpty()) {
                    composer.startGroup(534291540)
                    val title = Strings.resource(composer, 2131821708)
                    val suggestionsChanged = composer.changed(suggestions)
                    var clearValue = composer.rememberedValue()
                    if (suggestionsChanged || clearValue === empty) {
                        clearValue = StateAction(suggestions, 7.toByte())
                        composer.updateRememberedValue(clearValue)
                    }
                    val onClear = clearValue as Function0<*>
                    var keysValue = composer.rememberedValue()
                    if (keysValue === empty) {
                        keysValue = ItemKeys(15.toByte())
                        composer.updateRememberedValue(keysValue)
                    }
                    SearchSection(
                        title, onClear, keysValue as Function1<*, *>, Padding.sides(base, 0.0f, 120.0f, 0.0f, 0.0f, 13),
                        ComposeRuntime.rememberLambda(2063664788, true, SectionItems(onOpen, model), composer), composer, 28032
                    )
                    composer.end(false)
                } else {
                    composer.startGroup(535119147)
                    val columnModifier = Padding.symmetric(androidx.compose.foundation.layout.b.c, 16.0f, 0.0f, 2)
                    val columnPolicy = ColumnPolicies.columnPolicy(ComposeExtras.VERTICAL_CENTER, Alignments.CENTER_HORIZONTALLY, composer, 54)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnMaterialized = ComposeRuntime.materializeModifier(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, columnPolicy, setPolicy)
                    NodeUpdates.set(composer, columnLocals, setLocals)
                    // Inside the nested column the composite hash is applied through
                    // applyCompositeHash instead of the set and finishHashUpdate pair used for the
                    // outer box.
                    ComposeShortcuts.applyCompositeHash(columnHash, composer, setHash, composer)
                    NodeUpdates.set(composer, columnMaterialized, setModifier)
                    val message = Strings.resource(composer, 2131820937)
                    val messageModifier = Padding.sides(base, 0.0f, 0.0f, 0.0f, 24.0f, 7)
                    val messageColor = Theme.colors(composer).content
                    val alignment = TextAlignValue(3)
                    TextRenderer.text(
                        message, messageModifier, messageColor, 0L, null, 0L, alignment, 0L, 0, false, 0, 0, null,
                        ThemeTokens.TITLE_STYLE, composer, 48, 0, 130040
                    )
                    var retryValue = composer.rememberedValue()
                    if (retryValue === empty) {
                        // Remembered without keys, so the button's action over active is created
                        // once per call site.
                        retryValue = StateAction(active, 8.toByte())
                        composer.updateRememberedValue(retryValue)
                    }
                    ComposeCalls.textButton(
                        retryValue as Function0<*>, null, false, null, null, null, null, null, StaticContents.EMPTY_ACTION,
                        composer, 805306374, 510
                    )
                    // end(true) closes the column node and end(false) the branch group; the
                    // end(true) below closes the outer box node.
                    composer.end(true)
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = SearchScreenRestart(17.toByte(), changed, model, onOpen)
            }
        }

        /**
         * Renders a lazy list whose content is SectionListContent built from title, onClear, the
         * section content and its key function. The fourth padding value is Insets.bottomPadding
         * plus 16. The remembered list content is rebuilt only when title or onClear change; a new
         * content or key alone keeps the previous one.
         */
        @JvmStatic
        fun SearchSection(
            title: String,
            onClear: Function0<*>,
            key: Function1<*, *>,
            modifier: UiModifier,
            content: ComposableBlock,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            val composer = composerHandle as ComposerState
            composer.startRestartGroup(-1531293738)
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changedInstance(onClear)) 32 else 16)
            // Skipping requires dirty & 0x2493 to equal 9362, which includes the title slot at 2
            // and onClear at 16.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val listModifier = modifier.then(androidx.compose.foundation.layout.b.c)
                val contentPadding = Padding.valuesOf(0.0f, 0.0f, 0.0f, Insets.bottomPadding(composer) + 16.0f, 7)
                // invalid is 1 when title's slot is 4 or onClear's slot is 32, meaning either one
                // changed.
                val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
                var listContent = composer.rememberedValue()
                if (invalid != 0 || listContent === EmptyMarker.VALUE) {
                    listContent = SectionListContent(17.toByte(), onClear, title, content, key)
                    composer.updateRememberedValue(listContent)
                }
                ListUi.lazyList(listModifier, null, contentPadding, null, null, null, false, null, listContent as Function1<*, *>, composer, 0, 506)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = SectionRestart(title, onClear, key, modifier, content, changed)
            }
        }

        /**
         * Draws a row: a circular tinted surface with the item's icon, a weighted column with
         * title and subtitle, then a check mark or a chevron. defaults bits 4 and 8 mark
         * contentPadding and showCheck as defaulted. When bit 0 of changed is set and the composer
         * reports defaults still valid, the default block is skipped and the passed values stay.
         */
        @JvmStatic
        fun OptionRow(
            modifier: UiModifier,
            item: OptionItem,
            contentPadding: PaddingSpec?,
            showCheck: Boolean,
            composerHandle: ComposerHandle,
            changed: Int,
            defaults: Int,
        ) {
            val selected = item.selected
            val composer = composerHandle as ComposerState
            composer.startRestartGroup(-1789130333)
            // The modifier and item slots are always computed here, with changed ORed in between.
            var dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changed(item)) 32 else 16)
            var padding = contentPadding
            var check = showCheck
            // contentPadding's slot is computed only when the caller left bits 7-8 clear; a
            // defaulted padding counts as unchanged (128).
            if ((changed and 0x180) == 0) {
                val paddingBits = if ((defaults and 4) == 0) {
                    if (composer.changed(contentPadding)) 256 else 128
                } else {
                    128
                }
                dirty = dirty or paddingBits
            }
            // checkBits takes part only in the skip test below; it is not stored in dirty.
            val checkBits = if ((defaults and 8) == 0 && composer.changedBoolean(showCheck)) 2048 else 1024
            if (((dirty or checkBits) and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    // With default bit 4 set, padding becomes FixedPadding(20, 16, 20, 16). With
                    // default bit 8 set, check follows item.selected.
                    if ((defaults and 4) != 0) {
                        padding = FixedPadding(20.0f, 16.0f, 20.0f, 16.0f)
                    }
                    if ((defaults and 8) != 0) {
                        check = selected
                    }
                }
                composer.endDefaults()
                // Padding.values applies the resolved padding to the row modifier.
                val rowModifier = Padding.values(modifier, padding)
                val verticalAlignment = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowPolicy(ComposeExtras.HORIZONTAL_START, verticalAlignment, composer, 48)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeRuntime.materializeModifier(composer, rowModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = LayoutNode.R
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeOps.SET_MEASURE_POLICY
                NodeUpdates.set(composer, rowPolicy, setPolicy)
                val setLocals = NodeOps.SET_LOCALS
                NodeUpdates.set(composer, locals, setLocals)
                val setHash = NodeOps.SET_COMPOSITE_HASH
                NodeUpdates.set(composer, hash, setHash)
                NodeUpdates.finishHashUpdate(composer)
                val setModifier = NodeOps.SET_MODIFIER
                NodeUpdates.set(composer, materialized, setModifier)
                val base = EmptyModifier.INSTANCE
                // The circle uses the item's accent color at 10% alpha.
                SurfaceRenderer.surface(
                    androidx.compose.foundation.layout.b.o(base, 32.0f), Shapes.CIRCLE,
                    ColorValue.withAlpha(0.1f, item.accent.color), 0L, 0.0f, 0.0f, null,
                    ComposeRuntime.rememberLambda(1329606754, true, OptionIconContent(item, 9.toByte()), composer),
                    composer, 12582918, 120
                )
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.s(base, 10.0f))
                val weight = WeightModifier(1.0f, true)
                val columnPolicy = ColumnPolicies.columnPolicy(ComposeExtras.VERTICAL_TOP, Alignments.START, composer, 0)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val columnMaterialized = ComposeRuntime.materializeModifier(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, columnPolicy, setPolicy)
                NodeUpdates.set(composer, columnLocals, setLocals)
                ComposeShortcuts.applyCompositeHash(columnHash, composer, setHash, composer)
                NodeUpdates.set(composer, columnMaterialized, setModifier)
                val title = item.title
                val titleStyle = TextStyling.copyWith(
                    ThemeValues.typography(composer).body, ThemeValues.palette(composer).text.primary, 0L, null, null, 0L,
                    null, null, 0, 0L, null, null, 0, 16777214
                )
                // Title weight follows item.selected, not the resolved check flag, so a row can
                // show a check without bold text or the reverse.
                TextRenderer.text(
                    title, null, 0L, 0L, if (selected) FontWeights.EMPHASIZED else FontWeights.REGULAR, 0L, null, 0L, 2, false,
                    1, 0, null, titleStyle, composer, 0, 24960, 110526
                )
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(base, 4.0f))
                TextRenderer.text(
                    item.subtitle, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                    TextStyling.copyWith(
                        ThemeValues.typography(composer).body, ThemeValues.palette(composer).text.secondary, 0L, null, null,
                        0L, null, null, 0, 0L, null, null, 0, 16777214
                    ),
                    composer, 0, 24960, 110590
                )
                composer.end(true)
                // check is showCheck unless bit 8 defaulted it, in which case it mirrors
                // item.selected.
                if (check) {
                    composer.startGroup(-318871183)
                    // Check mark and chevron sit in groups with different keys so switching
                    // between them is tracked as a branch change.
                    Indicators.checkMark(0, 1, composer, null)
                    composer.end(false)
                } else {
                    composer.startGroup(-318823288)
                    InteractionUi.chevron(Padding.sides(base, 6.0f, 0.0f, 0.0f, 0.0f, 14), composer, 6)
                    composer.end(false)
                }
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures the resolved padding and check, not the raw
                // parameters.
                scope.restartBlock = OptionRowRestart(modifier, item, padding, check, changed, defaults)
            }
        }

        /**
         * Card wrapper: CardContent lays out icon, title, both color pairs and the caller's
         * content inside a card whose modifier comes from style with symmetric padding added. The
         * body is skipped only when every computed slot reports unchanged and the composer is
         * skipping.
         */
        @JvmStatic
        fun InfoCard(
            icon: IconSource,
            title: String,
            colors: ColorPair,
            secondaryColors: ColorPair,
            style: CardStyle,
            content: ComposableBlock,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            val composer = composerHandle as ComposerState
            composer.startRestartGroup(899455099)
            if (((changed or (if (composer.changedInstance(icon)) 4 else 2) or (if (composer.changed(title)) 32 else 16) or
                    (if (composer.changedInstance(colors)) 256 else 128) or
                    (if (composer.changedInstance(secondaryColors)) 2048 else 1024) or
                    (if (composer.changed(style)) 16384 else 8192) or 0x30000) and 0x92493) == 599186 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                CardRenderer.card(
                    LayoutHelpers.paddedSymmetric(LayoutModifiers.fromStyle(style), 0.0f, 4.0f), 0, 1,
                    ComposeRuntime.rememberLambda(
                        -1373567849, true, CardContent(content, colors, icon, secondaryColors, title, 4.toByte()), composer
                    ),
                    composer, 3072, 2
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = InfoCardRestart(icon, title, colors, secondaryColors, style, content, changed, 15.toByte())
            }
        }

        /**
         * Shows image with remembered scale, offset and rotation states when
         * ImageContents.isZoomable allows it, otherwise as a static image. Scale (1), offset (0)
         * and rotation (0) are each reset when the image changes, so a new image starts unzoomed.
         * Two launched effects run: one keyed on whether scale exceeds 1 reports through
         * onZoomChange, one keyed on resetZoom runs ZoomReset over scale and offset.
         */
        @JvmStatic
        fun ZoomableImage(
            modifier: UiModifier,
            image: ImageContent,
            resetZoom: Boolean,
            onZoomChange: Function1<*, *>,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            val composer = composerHandle as ComposerState
            composer.startRestartGroup(-684173863)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(image)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(resetZoom)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onZoomChange)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The Android Context is read before branching and later handed to
                // ZoomableContent.
                val context = composer.consume(AndroidLocals.CONTEXT) as Context
                composer.startGroup(-1904546216)
                // The non-zoomable path closes its group and the restart group itself and returns
                // early, so none of the zoom state below is created for it.
                if (!ImageContents.isZoomable(image)) {
                    StaticImage.render(modifier, null, image, composer, (dirty and 0xe) or ((dirty shl 3) and 0x380), 2)
                    composer.end(false)
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.restartBlock = ZoomableImageRestart(modifier, image, resetZoom, onZoomChange, changed, 0.toByte())
                        return
                    }
                    return
                }
                composer.end(false)
                composer.startGroup(-1904542211)
                val imageChanged = composer.changed(image)
                var scaleValue = composer.rememberedValue()
                val empty = EmptyMarker.VALUE
                if (imageChanged || scaleValue === empty) {
                    scaleValue = FloatState(1.0f)
                    composer.updateRememberedValue(scaleValue)
                }
                val scale = scaleValue as FloatState
                composer.end(false)
                composer.startGroup(-1904540038)
                val imageChangedForOffset = composer.changed(image)
                var offsetValue = composer.rememberedValue()
                if (imageChangedForOffset || offsetValue === empty) {
                    offsetValue = Interop.stateOf(OffsetValue(0L))
                    composer.updateRememberedValue(offsetValue)
                }
                val offset = offsetValue as MutableValue
                composer.end(false)
                composer.startGroup(-1904537642)
                val imageChangedForRotation = composer.changed(image)
                var rotationValue = composer.rememberedValue()
                if (imageChangedForRotation || rotationValue === empty) {
                    rotationValue = FloatState(0.0f)
                    composer.updateRememberedValue(rotationValue)
                }
                val rotation = rotationValue as FloatState
                composer.end(false)
                // Only crossing 1.0 changes the effect key: going from 2x to 3x keeps zoomed true
                // and does not restart the reporter.
                val zoomed: Boolean = scale.current() > 1.0f
                composer.startGroup(-1904535024)
                // onZoomChange's slot equal to 2048 means a new callback, which rebuilds the
                // reporter.
                val reportChanged = ((dirty and 0x1c00) == 2048) or composer.changed(scale)
                var reportValue = composer.rememberedValue()
                if (reportChanged || reportValue === empty) {
                    reportValue = ScaleReporter(onZoomChange, scale, null, 8.toByte())
                    composer.updateRememberedValue(reportValue)
                }
                val reportEffect = reportValue as Function2<*, *, *>
                composer.end(false)
                ComposeCalls.launchedEffect(composer, zoomed, reportEffect)
                val resetKey: Boolean = resetZoom
                composer.startGroup(-1904532646)
                // resetZoom's slot equal to 256 means the flag changed, which rebuilds the reset
                // effect.
                val resetChanged = ((dirty and 0x380) == 256) or composer.changed(scale) or composer.changed(offset)
                var resetValue = composer.rememberedValue()
                if (resetChanged || resetValue === empty) {
                    resetValue = ZoomReset(resetZoom, scale, offset, null)
                    composer.updateRememberedValue(resetValue)
                }
                val resetEffect = resetValue as Function2<*, *, *>
                composer.end(false)
                ComposeCalls.launchedEffect(composer, resetKey, resetEffect)
                // The clipped modifier hosts ZoomableContent, which receives offset, rotation,
                // scale, image and context.
                ComposeMisc.constrainedBox(
                    GestureModifiers.clipped(modifier.then(androidx.compose.foundation.layout.b.c)), null, false,
                    ComposeRuntime.rememberLambda(
                        -1281786833, true, ZoomableContent(offset, rotation, scale, image, context, 2.toByte()), composer
                    ),
                    composer, 3072, 6
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = ZoomableImageRestart(modifier, image, resetZoom, onZoomChange, changed, 1.toByte())
            }
        }

        /**
         * Wraps the packed Long in OffsetValue before assigning, matching the OffsetValue objects
         * ZoomableImage keeps in its offset state.
         */
        @JvmStatic
        fun storeOffset(offset: Long, state: MutableValue) {
            state.value = OffsetValue(offset)
        }

        /**
         * Builds a JSON description of request: "firstline" with uri and verb, a "headers" array
         * of name/value objects when any headers exist, and "body" as Base64 when a body is
         * present. Example: a GET with one header gives firstline plus a one-element headers array
         * and no body key. Header names and values are cast to String, so other types throw
         * ClassCastException.
         */
        @JvmStatic
        fun toJsonRequest(request: OutgoingRequest): JsonObject {
            val jsonRequest = JsonObject()

            val firstLine = JsonObject().apply {
                addProperty("uri", request.url.text)
                addProperty("verb", request.method)
            }
            jsonRequest.add("firstline", firstLine)
            if (request.headers.size > 0) {
                val headers = JsonArray()
                for ((name, value) in request.headers) {
                    headers.add(JsonObject().apply {
                        addProperty("name", name as String)
                        addProperty("value", value as String)
                    })
                }
                jsonRequest.add("headers", headers)
            }
            val body = request.body
            if (body != null) {
                // The body is turned into text with toString() and encoded as UTF-8, Kotlin's
                // toByteArray default; Base64.DEFAULT wraps lines at 76 chars and ends with a
                // newline.
                jsonRequest.addProperty(
                    "body",
                    Base64.encodeToString(body.toString().toByteArray(), Base64.DEFAULT)
                )
            }
            return jsonRequest
        }

        /**
         * Calls function with the receiver unless it is empty or only whitespace, in which case
         * null is returned. Example: "  ".ifNotBlank { it.length } is null, while "a b" gives 3.
         */
        @JvmStatic
        fun <T> String.ifNotBlank(function: (String) -> T): T? {
            if (isNotBlank()) return function(this)
            return null
        }

        /**
         * Logs at FINE: direction name, headerName left-justified to 22 chars, then header.name.
         * Example: headerName "Content-Type" (12 chars) is followed by 10 spaces before the colon.
         */
        @JvmStatic
        fun logHeader(logger: Logger, header: LogEntry, direction: LogQueue, headerName: String) {
            logger.fine("${direction.name} ${String.format("%-22s", headerName)}: ${header.name}")
        }

        /**
         * Appends a one-item PageChunk holding separator, with page offsets taken from the
         * neighbouring pages. With both neighbours the offsets are their union, deduplicated and
         * sorted: [3, 4] and [4, 5] give [3, 4, 5]. With one neighbour its offsets are used. With
         * neither, Failures.reject is called and nothing is added. A null separator adds nothing,
         * but only after the neighbour check.
         */
        @JvmStatic
        fun addSeparatorPage(
            pages: MutableList<PageChunk>,
            separator: Any?,
            pageBefore: PageChunk?,
            pageAfter: PageChunk?,
            hintPageOffset: Int,
            hintIndex: Int,
        ) {
            var offsets: IntArray? = pageBefore?.pageOffsets
            val afterOffsets: IntArray? = pageAfter?.pageOffsets
            if (offsets != null && afterOffsets != null) {
                offsets = (offsets + afterOffsets).distinct().sorted().toIntArray()
            } else if (offsets == null && afterOffsets != null) {
                offsets = afterOffsets
            } else if (offsets == null || afterOffsets != null) {
                Failures.reject("Separator page expected adjacentPageBefore or adjacentPageAfter, but both were null.")
                return
            }
            if (separator == null) {
                return
            }
            pages.add(PageChunk(offsets, listOf(separator), hintPageOffset, listOf(hintIndex)))
        }

        /**
         * Returns a chunk where transform(previous, current) is inserted before each item from
         * index 1 on whenever it returns non-null. The first item keeps the first hint index (0 if
         * hintIndices is null); every other entry, inserted or original, records its original
         * position j. Example: [a, b, c] with a result x only for (a, b) gives [a, x, b, c] with
         * origins [h, 1, 1, 2].
         */
        @JvmStatic
        suspend fun PageChunk.zipAdjacentSuspend(transform: AdjacentTransform): PageChunk {
            val items = data
            if (items.isEmpty()) return this

            // Capacity of size + 4 leaves room for a few inserted items before the lists grow.
            val newData = ArrayList<Any?>(items.size + 4)
            val newOrigin = ArrayList<Int>(items.size + 4)
            newData.add(items.first())
            newOrigin.add(this.hintIndices?.first() ?: 0)

            for (j in 1 until items.size) {
                val current = data[j]
                val previous = data[j - 1]

                val merged = transform.invoke(previous, current)
                if (merged != null) {
                    newData.add(merged)
                    newOrigin.add(j)
                }
                newData.add(current)
                newOrigin.add(j)
            }

            // Equal sizes mean nothing was inserted, so the receiver itself is returned.
            if (newData.size == data.size) return this

            return PageChunk(this.pageOffsets, newData, this.hintPageOffset, newOrigin)
        }

        /**
         * Follows pointerId through Main-pass events and returns true once it lifts, provided
         * nothing was consumed, the pointer stayed present and its accumulated movement never
         * exceeded touchSlop. Distance is summed per event, so back-and-forth motion counts in
         * full: three moves of 3 against a slop of 8 reach 9 and return false.
         */
        @JvmStatic
        suspend fun awaitTapWithinSlop(scope: PointerScope, pointerId: Long, touchSlop: Float): Boolean {
            var totalDistance = 0.0f
            while (true) {
                val event = scope.awaitEvent(PointerPass.Main)
                val changes = event.changes
                val size = changes.size
                for (index in 0 until size) {
                    // A consumed change from any pointer, not only the tracked one, cancels the
                    // tap.
                    if ((changes[index] as PointerChange).isConsumed()) {
                        return false
                    }
                }
                val change = event.changes.firstOrNull {
                    ComposeMisc.sameId((it as PointerChange).id, pointerId)
                } as PointerChange? ?: return false
                // positionChange(change, false) gives this event's movement; its length is added
                // to the running total.
                totalDistance = OffsetValue.distance(PointerMath.positionChange(change, false)) + totalDistance
                if (totalDistance > touchSlop) {
                    return false
                }
                // A release within slop ends the wait as a tap.
                if (!change.pressed) {
                    return true
                }
            }
        }

        /**
         * Averages the positions of pointers pressed in both the current and previous event, using
         * current positions when useCurrent is true and previous ones otherwise. Example: pointers
         * at (0, 0) and (10, 20) give (5, 10). The filter is the same in both modes, so current
         * and previous centroids cover the same pointers.
         */
        @JvmStatic
        fun centroid(event: PointerEventData, useCurrent: Boolean): Long {
            val changes = event.changes
            val size = changes.size
            var sum = 0L
            var count = 0
            for (index in 0 until size) {
                val change = changes[index] as PointerChange
                if (change.pressed && change.previousPressed) {
                    sum = OffsetValue.plus(sum, if (useCurrent) change.position else change.previousPosition)
                    count++
                }
            }
            if (count == 0) {
                // Packed value of an unspecified offset
                return 9205357640488583168L
            }
            // OffsetValue.div takes the count first and the packed sum second.
            return OffsetValue.div(count, sum)
        }

        /**
         * Mean distance of the qualifying pointers from their centroid, or 0 when the centroid is
         * unspecified. Example: pointers at (0, 0) and (10, 0) have centroid (5, 0) and distances
         * 5 and 5, so the result is 5.
         */
        @JvmStatic
        fun centroidSize(event: PointerEventData, useCurrent: Boolean): Float {
            val center = centroid(event, useCurrent)
            val unspecified = OffsetValue.isSame(center, 9205357640488583168L)
            var total = 0.0f
            if (unspecified) {
                return 0.0f
            }
            val changes = event.changes
            val size = changes.size
            var count = 0
            for (index in 0 until size) {
                val change = changes[index] as PointerChange
                if (change.pressed && change.previousPressed) {
                    total = OffsetValue.distance(
                        OffsetValue.minus(if (useCurrent) change.position else change.previousPosition, center)
                    ) + total
                    count++
                }
            }
            // count uses the same filter as centroid, so it counts the pointers the centroid was
            // averaged over.
            return total / count
        }

        /**
         * Converts a widget element tree into a WidgetLayoutNode. Each element gets a layout type
         * from its class (rows and columns whose modifier is a selectable group become radio
         * variants), width and height types defaulting to wrap, an action flag, a background
         * identity, and image-scale or alignment fields by type. Returns null for unknown element
         * types or image scales; containers other than lazy columns recurse into their children.
         */
        @JvmStatic
        fun toSemanticsNode(
            context: Context,
            element: WidgetElement,
        ): WidgetLayoutNode? {
            val builder = WidgetLayoutNode.newBuilder()
            val role = when (element) {
                is WidgetBox -> WidgetLayoutType.BOX
                is WidgetRow -> {
                    if (LayoutModifiers.isSelectableGroup(element.modifier)) WidgetLayoutType.RADIO_ROW
                    else WidgetLayoutType.ROW
                }

                is WidgetColumn -> {
                    if (LayoutModifiers.isSelectableGroup(element.modifier)) WidgetLayoutType.RADIO_COLUMN
                    else WidgetLayoutType.COLUMN
                }

                is WidgetText -> WidgetLayoutType.TEXT
                is WidgetListItem -> WidgetLayoutType.LIST_ITEM
                is WidgetLazyColumn -> WidgetLayoutType.LAZY_COLUMN
                is WidgetSpacer -> WidgetLayoutType.SPACER
                is WidgetImage -> WidgetLayoutType.IMAGE
                is WidgetLazyGrid -> WidgetLayoutType.LAZY_VERTICAL_GRID
                is WidgetGridItem -> WidgetLayoutType.LIST_ITEM
                is WidgetRootView -> WidgetLayoutType.REMOTE_VIEWS_ROOT
                is WidgetSizeBox -> WidgetLayoutType.SIZE_BOX
                else -> {
                    // The class's canonical name goes to io.sentry.i2.k and null is returned;
                    // inside a parent's child list that entry is null.
                    io.sentry.i2.k(element.javaClass.canonicalName, "Unknown element type ")
                    return null
                }
            }
            // copyOnWrite precedes every direct write to builder.instance; a new setter needs the
            // same pairing.
            builder.copyOnWrite()
            (builder.instance as WidgetLayoutNode).setType(role)
            // The width modifier that ModifierFolds.LAST_WIDTH folds out, or null when there is
            // none; null falls back to DimensionWrap.
            val width = element.modifier().foldIn(null, ModifierFolds.LAST_WIDTH) as WidthModifier?
            val wrap: Dimension = DimensionWrap.INSTANCE
            val widthType = resolveDimensionType(if (width != null) width.dimension else wrap, context)
            builder.copyOnWrite()
            (builder.instance as WidgetLayoutNode).setWidth(widthType)
            val height = element.modifier().foldIn(null, ModifierFolds.LAST_HEIGHT) as HeightModifier?
            val heightType = resolveDimensionType(if (height != null) height.dimension else wrap, context)
            builder.copyOnWrite()
            (builder.instance as WidgetLayoutNode).setHeight(heightType)
            // hasAction is true when ModifierFolds.ACTION folds out any non-null value.
            val hasAction = element.modifier().foldIn(null, ModifierFolds.ACTION) != null
            builder.copyOnWrite()
            (builder.instance as WidgetLayoutNode).setHasAction(hasAction)
            // Only a present background sets the identity; otherwise the field is left unset.
            if (element.modifier().foldIn(null, ModifierFolds.BACKGROUND) != null) {
                val identity = WidgetNodeIdentity.BACKGROUND_NODE
                builder.copyOnWrite()
                (builder.instance as WidgetLayoutNode).setIdentity(identity)
            }
            if (element is WidgetImage) {
                val scale = element.contentScale
                // Scale codes 1, 0 and 2 map to FIT, CROP and FILL_BOUNDS; any other code is
                // reported and the whole node becomes null.
                val imageScale = if (scale.toInt() == 1) {
                    WidgetContentScale.FIT
                } else if (scale.toInt() == 0) {
                    WidgetContentScale.CROP
                } else {
                    if (scale.toInt() != 2) {
                        ArgumentFailures.unknown(ContentScaleValue.describe(element.contentScale.toInt()), "Unknown content scale ")
                        return null
                    }
                    WidgetContentScale.FILL_BOUNDS
                }
                builder.copyOnWrite()
                (builder.instance as WidgetLayoutNode).setImageScale(imageScale)
                val hasDescription = !LayoutHelpers.isDecorative(element)
                builder.copyOnWrite()
                (builder.instance as WidgetLayoutNode).setHasImageDescription(hasDescription)
                val hasColorFilter = element.colorFilter != null
                builder.copyOnWrite()
                (builder.instance as WidgetLayoutNode).setHasImageColorFilter(hasColorFilter)
                val hasAlpha = element.alpha != null
                builder.copyOnWrite()
                (builder.instance as WidgetLayoutNode).setHasImageAlpha(hasAlpha)
            } else if (element is WidgetColumn) {
                val alignment = toHorizontalAlignment(element.horizontalAlignment)
                builder.copyOnWrite()
                (builder.instance as WidgetLayoutNode).setHorizontalAlignment(alignment)
            } else if (element is WidgetRow) {
                val alignment = toVerticalAlignment(element.verticalAlignment)
                builder.copyOnWrite()
                (builder.instance as WidgetLayoutNode).setVerticalAlignment(alignment)
            } else if (element is WidgetBox) {
                // A box contributes both axes from its contentAlignment.
                val horizontal = toHorizontalAlignment(element.contentAlignment.horizontal)
                builder.copyOnWrite()
                (builder.instance as WidgetLayoutNode).setHorizontalAlignment(horizontal)
                val vertical = toVerticalAlignment(element.contentAlignment.vertical)
                builder.copyOnWrite()
                (builder.instance as WidgetLayoutNode).setVerticalAlignment(vertical)
            } else if (element is WidgetLazyColumn) {
                val alignment = toHorizontalAlignment(element.horizontalAlignment)
                builder.copyOnWrite()
                (builder.instance as WidgetLayoutNode).setHorizontalAlignment(alignment)
            }
            // Lazy columns are excluded, so their children do not appear in the tree.
            if (element is WidgetContainer && element !is WidgetLazyColumn) {
                val children = element.children.map { toSemanticsNode(context, it as WidgetElement) }
                builder.copyOnWrite()
                (builder.instance as WidgetLayoutNode).addAllChildren(children)
            }
            return builder.build() as WidgetLayoutNode
        }

        /**
         * ByteBuffer counterpart of decodeUtf8 using absolute gets, so the buffer's position is
         * unchanged. A bad range is passed to io.sentry.i2.h and returns null; truncated
         * multi-byte sequences throw the exception returned by InvalidProtocolBufferException.b().
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeUtf8Buffer(index: Int, size: Int, buffer: ByteBuffer): String? {
            // Same sign-bit test as decodeUtf8, measured against the buffer's limit instead of an
            // array length.
            if ((index or size or (buffer.limit() - index - size)) < 0) {
                io.sentry.i2.h("buffer limit=%d, index=%d, limit=%d", arrayOf<Any>(buffer.limit(), index, size))
                return null
            }
            var offset = index
            val limit = offset + size

            // size chars suffice for the same reason as in decodeUtf8.
            val chars = CharArray(size)
            var charIdx = 0

            // ASCII fast path
            while (offset < limit) {
                val b = buffer[offset]
                if (b < 0) break
                offset++
                chars[charIdx++] = b.toInt().toChar()
            }

            // Slow path
            while (offset < limit) {
                val byte1 = buffer[offset]
                when {
                    byte1 >= 0 -> {
                        // ASCII
                        chars[charIdx++] = byte1.toInt().toChar()
                        offset++
                    }
                    Utf8Bytes.isTwoBytes(byte1) -> {
                        // 2-byte sequence
                        if (offset + 1 >= limit) throw InvalidProtocolBufferException.b()
                        val byte2 = buffer[offset + 1]
                        Utf8Bytes.handleTwoBytes(byte1, byte2, chars, charIdx++)
                        offset += 2
                    }
                    Utf8Bytes.isThreeBytes(byte1) -> {
                        // 3-byte sequence
                        if (offset + 2 >= limit) throw InvalidProtocolBufferException.b()
                        val byte2 = buffer[offset + 1]
                        val byte3 = buffer[offset + 2]
                        Utf8Bytes.handleThreeBytes(byte1, byte2, byte3, chars, charIdx++)
                        offset += 3
                    }
                    else -> {
                        // 4-byte sequence
                        if (offset + 3 >= limit) throw InvalidProtocolBufferException.b()
                        val byte2 = buffer[offset + 1]
                        val byte3 = buffer[offset + 2]
                        val byte4 = buffer[offset + 3]
                        Utf8Bytes.handleFourBytes(byte1, byte2, byte3, byte4, chars, charIdx++)
                        // charIdx advances by two in total for the four bytes, matching the two
                        // chars a four-byte sequence takes.
                        charIdx++
                        offset += 4
                    }
                }
            }

            return String(chars, 0, charIdx)
        }

        /**
         * Builds the 24 x 24 icon once and stores it in cachedVideoPlaceholder; later calls return
         * that stored instance.
         */
        @JvmStatic
        fun videoPlaceholderIcon(): ImageVector {
            cachedVideoPlaceholder?.let { return it }

            return ImageVector.Builder(
                name = "ForzaIcons.VideoPlaceholder",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // The group scales both paths by half around the viewport center (12, 12), so the
                // 24-unit artwork is drawn at 12 units in the middle.
                group(
                    name = "",
                    rotate = 0.0f,
                    pivotX = 12.0f,
                    pivotY = 12.0f,
                    scaleX = 0.5f,
                    scaleY = 0.5f,
                    translationX = 0.0f,
                    translationY = 0.0f
                ) {
                    // Translucent screen area
                    path(
                        fill = SolidColor(Color.Black),
                        fillAlpha = 0.3f,
                        stroke = null,
                        strokeAlpha = 0.3f,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Bevel,
                        strokeLineMiter = 1.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(20.0f, 10.0f)
                        horizontalLineTo(5.76f)
                        lineTo(4.0f, 6.47f)
                        verticalLineTo(18.0f)
                        horizontalLineToRelative(16.0f)
                        close()
                    }

                    // Outline with clapper stripes
                    path(
                        fill = SolidColor(Color.Black),
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Bevel,
                        strokeLineMiter = 1.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(2.01f, 6.0f)
                        lineTo(2.0f, 18.0f)
                        curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        horizontalLineToRelative(16.0f)
                        curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        verticalLineTo(4.0f)
                        horizontalLineToRelative(-4.0f)
                        lineToRelative(2.0f, 4.0f)
                        horizontalLineToRelative(-3.0f)
                        lineToRelative(-2.0f, -4.0f)
                        horizontalLineToRelative(-2.0f)
                        lineToRelative(2.0f, 4.0f)
                        horizontalLineToRelative(-3.0f)
                        lineToRelative(-2.0f, -4.0f)
                        horizontalLineTo(8.0f)
                        lineToRelative(2.0f, 4.0f)
                        horizontalLineTo(7.0f)
                        lineTo(5.0f, 4.0f)
                        horizontalLineTo(4.0f)
                        curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        // This inner subpath traces the same outline as the translucent first
                        // path, visiting its points in the opposite order.
                        moveTo(4.0f, 6.47f)
                        lineTo(5.76f, 10.0f)
                        horizontalLineTo(20.0f)
                        verticalLineToRelative(8.0f)
                        horizontalLineTo(4.0f)
                        verticalLineTo(6.47f)
                        close()
                    }
                }
            }.build().also {
                cachedVideoPlaceholder = it
            }
        }
    }
}
