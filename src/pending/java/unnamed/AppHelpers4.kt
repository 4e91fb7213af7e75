/*
 * Gathers unrelated top-level helpers whose only shared state is six nullable icon fields, of
 * which editIcon alone is read and filled here, by outlinedEditIcon. The plain helpers
 * binary-search text line ranges, pack and unpack parcelable arguments in intents, check EGL and
 * GL state, read integer, text and picture metadata atoms from a ParsableBytes cursor, emit
 * subtitle cues, and map file errors during direct boot. The Render functions are Compose bodies.
 * Each opens a restart group, folds per-argument change bits into a dirty mask, emits or skips its
 * nodes, and registers a restart lambda so it can run again on its own. Pointer helpers suspend
 * until no pointer is pressed.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.MediaFormat
import android.opengl.EGL14
import android.opengl.GLES20
import android.opengl.GLU
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import androidx.compose.ui.node.LayoutNode
import androidx.datastore.core.DirectBootUsageException
import androidx.media3.common.util.GlUtil
import com.zenromex.notifications.OnNewTokenWorker
import io.intercom.android.sdk.m5.IntercomRootActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.coroutines.coroutineContext
import kotlinx.serialization.SerializationException

/**
 * Cache for the icon built by outlinedEditIcon. It is null until that function first runs; from
 * then on that function returns this same instance instead of rebuilding the path.
 */
@JvmField
var editIcon: VectorIcon? = null

@JvmField
var cachedIconB: VectorIcon? = null

@JvmField
var cachedIconC: VectorIcon? = null

@JvmField
var cachedIconD: VectorIcon? = null

@JvmField
var cachedIconE: VectorIcon? = null

@JvmField
var cachedIconF: VectorIcon? = null

/**
 * Resolves a CardStyle in which each bit of defaults replaces one argument with a theme value: bit
 * 1 the shape (the medium entry of the shape set), bit 2 the container colour, bit 4 the content
 * colour, bit 0x10 the border (width 1, card border colour at 0.9 alpha). Bit 8 has no matching
 * argument and picks elevation 6 instead of 0. The shadow colour comes from the theme in every
 * case. Example: defaults = 3 takes the shape and container colour from the theme but keeps the
 * caller's content colour and border, with elevation 0.
 */
fun defaultCardColors(
    shape: ShapeSpec?, container: Long, content: Long, border: BorderSpec?, composer: Composer, defaults: Int
): CardStyle {
    // The cast assumes the concrete composer. Every group opened below is closed in reverse order
    // before return, which keeps the slot table balanced.
    val comp = composer as ComposerImpl
    comp.startReplaceGroup(-952876659)
    var cardShape = shape
    // With bit 1 set, the shape argument is ignored even when it is non-null.
    if ((defaults and 1) != 0) {
        comp.startReplaceGroup(-474718694)
        val shapes = comp.consume(ShapeLocals.shapes) as ShapeSet
        comp.endGroup(false)
        cardShape = shapes.medium
    }
    val resolvedShape = cardShape
    var containerColor = container
    if ((defaults and 2) != 0) {
        comp.startReplaceGroup(159743073)
        val colors = comp.consume(AppThemeLocals.colors) as AppColors
        comp.endGroup(false)
        containerColor = colors.cardBackground.value
    }
    var contentColor = content
    if ((defaults and 4) != 0) {
        comp.startReplaceGroup(159743073)
        val colors = comp.consume(AppThemeLocals.colors) as AppColors
        comp.endGroup(false)
        contentColor = colors.cardContent.value
    }
    // No caller value feeds elevation; bit 8 alone chooses between 6 and 0.
    val elevation = if ((defaults and 8) != 0) 6.0f else 0.0f
    val resolvedBorder: BorderSpec?
    if ((defaults and 0x10) != 0) {
        comp.startReplaceGroup(159743073)
        val colors = comp.consume(AppThemeLocals.colors) as AppColors
        comp.endGroup(false)
        resolvedBorder = ComposeUtils.border(1.0f, ColorValue.withAlpha(0.9f, colors.cardBorder.value))
    } else {
        resolvedBorder = border
    }
    // The shadow colour is read on every call, whatever the defaults mask says.
    comp.startReplaceGroup(159743073)
    val colors = comp.consume(AppThemeLocals.colors) as AppColors
    comp.endGroup(false)
    val shadow = colors.cardShadow
    val style = CardStyle(resolvedShape, containerColor, contentColor, elevation, resolvedBorder, ColorValue(shadow))
    // Closes the outer replace group opened at entry. It must run before the return so the group
    // nesting stays balanced.
    comp.endGroup(false)
    return style
}

/**
 * Returns the index of the range whose half-open [start, end) holds y1, using a binary search over
 * ranges sorted by start. An offset equal to the last end passes the first check but lies in no
 * half-open range. The search then yields a negative insertion point, and the second fail call is
 * reached. Example: with ranges [0,5) and [5,9), y1 = 5 gives 1, while y1 = 9 passes the first
 * check and gives -3.
 */
fun findParagraphIndex(y1: Int, paragraphs: List<ParagraphRange>): Int {
    val lastEnd = paragraphs.last().end
    // Offsets beyond the last end are reported here. An offset exactly equal to that end passes
    // this check.
    if (y1 > paragraphs.last().end) {
        TextChecks.fail("Index $y1 should be less or equal than last line's end $lastEnd")
    }

    // The comparator returns 1 when the range lies wholly after y1, -1 when the range ends at or
    // before y1, and 0 when the range contains y1. This is the sign convention binarySearch
    // expects for a list ordered by position.
    val index = paragraphs.binarySearch { line ->
        when {
            line.start > y1 -> 1
            line.end <= y1 -> -1
            else -> 0
        }
    }

    // A found index is within bounds, so this test only screens out the negative not-found results
    // of binarySearch.
    if (index >= 0 && index < paragraphs.size) {
        return index
    }
    // The size is read only for the failure message.
    val size = paragraphs.size
    val debugInfo = ListJoiner.join(paragraphs, null, SelectorLambda(14.toByte()), 31)
    TextChecks.fail(
        "Found paragraph index $index should be in range [0, $size).\nDebug info: index=$y1, paragraphs=[$debugInfo]"
    )
    // Reached only if TextChecks.fail returns. In that case callers receive the negative index.
    return index
}

/**
 * Does the same search as findParagraphIndex but keys on startLine and endLine, and does no bounds
 * check. When y lies in no range, the result is binarySearch's negative -(insertion point) - 1.
 * Example: with lines [0,3) and [3,7), y = 4 gives 1 and y = 7 gives -3.
 */
fun findLineByOffset(y: Int, lines: List<ParagraphRange>): Int {
    return lines.binarySearch { line ->
        when {
            line.startLine > y -> 1
            line.endLine <= y -> -1
            else -> 0
        }
    }
}

/**
 * Maps a vertical position to the range whose [top, bottom) holds it, clamping at both ends. A
 * value at or above 0 only in the upward sense, that is y <= 0, gives index 0, and y at or past
 * the last bottom gives the last index. Example: with ranges [0,10) and [10,25), y = 12 gives 1, y
 * = 30 gives 1, and y = -4 gives 0. The y <= 0 test comes first, so an empty list returns 0 for
 * such y and only reaches last() for positive y.
 */
fun findLineByVertical(lines: ArrayList<ParagraphRange>, y: Float): Int {
    if (y <= 0f) return 0

    // Clamps anything at or below the last bottom to the last line, so the search below only sees
    // positions inside the covered span.
    if (y >= lines.last().bottom) return lines.size - 1

    // Same comparator shape as the offset searches, keyed on top and bottom.
    return lines.binarySearch { line ->
        when {
            line.top > y -> 1
            line.bottom <= y -> -1
            else -> 0
        }
    }
}

/**
 * Calls action for each non-empty range that starts before the selection end, beginning at the
 * range that holds the selection minimum. The range argument is a packed value whose bounds are
 * read through TextUtils2.min and TextUtils2.max. Example: ranges [0,5), [5,5), [5,9) with range
 * 3..6 start at index 0. The walk calls action for [0,5), skips the empty [5,5), calls action for
 * [5,9) because 5 < 6, and then reaches the end of the list.
 */
fun forEachLineInRange(
    lines: ArrayList<ParagraphRange>, range: Long, action: (ParagraphRange) -> Unit
) {
    // Starting from the range that holds the minimum means a selection beginning mid-range still
    // visits that range.
    var lineIndex = findParagraphIndex(TextUtils2.min(range), lines)
    val size = lines.size
    while (lineIndex < size) {
        val line = lines[lineIndex]
        // Ranges are ordered by start, so the first one starting at or after the maximum ends the
        // walk; no later range can overlap the selection.
        if (line.start >= TextUtils2.max(range)) break
        // A range with start == end has no characters and is skipped.
        if (line.start != line.end) {
            action(line)
        }
        lineIndex++
    }
}

/**
 * Reverses createIntentWithArgs by reading the parcelable under BUNDLE_ARGS from the BUNDLE extra.
 * It returns DefaultContentArgs.INSTANCE when either the bundle or the parcelable is missing, so
 * callers never receive null.
 */
fun readContentArgs(intent: Intent): ContentArgs {
    val bundle = intent.getBundleExtra("BUNDLE")
    val fallback = DefaultContentArgs.INSTANCE
    if (bundle != null) {
        // Both keys, BUNDLE and BUNDLE_ARGS, must match the ones written by createIntentWithArgs,
        // or this lookup comes back empty and the fallback is returned.
        val args = CompatHelpers.getParcelable(bundle, "BUNDLE_ARGS", ContentArgs::class.java) as ContentArgs?
        if (args == null) {
            return fallback
        }
        return args
    }
    return fallback
}

/**
 * Builds a 24-unit outlined edit icon from three filled subpaths on first use and stores it in
 * editIcon. Later calls return the stored instance without rebuilding anything.
 */
fun outlinedEditIcon(): VectorIcon {
    val cached = editIcon
    // Fast path: once built, the same icon object is returned on every call that finds the field
    // set.
    if (cached != null) {
        return cached
    }
    val builder = VectorIconBuilder("Outlined.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidBrush(ColorValue.Black)
    val path = PathBuilder(3.toByte())
    // moveTo starts a subpath at absolute coordinates. Calls named Relative take offsets from the
    // current point, so lineToRelative(0.92, 0.92) from (14.06, 9.02) reaches (14.98, 9.94).
    path.moveTo(14.06f, 9.02f)
    path.lineToRelative(0.92f, 0.92f)
    path.lineTo(5.92f, 19.0f)
    path.lineTo(5.0f, 19.0f)
    path.verticalLineToRelative(-0.92f)
    path.lineToRelative(9.06f, -9.06f)
    // A second moveTo starts a new subpath, so this shape is filled separately from the previous
    // one.
    path.moveTo(17.66f, 3.0f)
    path.curveToRelative(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f)
    path.lineToRelative(-1.83f, 1.83f)
    path.lineToRelative(3.75f, 3.75f)
    path.lineToRelative(1.83f, -1.83f)
    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
    path.lineToRelative(-2.34f, -2.34f)
    path.curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f)
    SharedHelpers.moveAndLineTo(path, 14.06f, 6.19f, 3.0f, 17.25f)
    path.lineTo(3.0f, 21.0f)
    path.horizontalLineToRelative(3.75f)
    path.lineTo(17.81f, 9.94f)
    path.lineToRelative(-3.75f, -3.75f)
    // close joins the last point back to the start of the current subpath before the nodes are
    // handed to the builder.
    path.close()
    VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f)
    val icon = builder.build()
    // Stored before returning so the next call takes the fast path.
    editIcon = icon
    return icon
}

/**
 * Wraps args in a Bundle under BUNDLE_ARGS and puts that bundle on the intent under the BUNDLE
 * extra. readContentArgs reads the same two keys, so any rename must change both functions
 * together. When flags is non-null it replaces the intent's flags instead of adding to them; null
 * leaves them unchanged.
 */
fun createIntentWithArgs(
    context: Context, args: ContentArgs, cls: Class<*>, flags: Int?
): Intent {
    val intent = Intent(context, cls)
    val bundle = Bundle().apply {
        putParcelable("BUNDLE_ARGS", args)
    }
    intent.putExtra("BUNDLE", bundle)
    // Assigning flags overwrites whatever flags the Intent constructor set; it does not OR them
    // in.
    flags?.let { intent.flags = it }
    return intent
}

/**
 * Targets the imported root activity class. By default it sets FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when starting an activity from a Context that is not an activity. Passing null
 * sets no flags at all.
 */
fun createRootIntent(
    context: Context, args: ContentArgs, flags: Int? = Intent.FLAG_ACTIVITY_NEW_TASK
): Intent {
    // Delegates so that the bundle layout stays defined in one place.
    return createIntentWithArgs(context, args, IntercomRootActivity::class.java, flags)
}

/**
 * Adds node to the focus owner's set of targets awaiting invalidation. It schedules an
 * invalidation only when add returns true, so a node already queued does not trigger a second
 * schedule.
 */
fun clearFocus(node: FocusTarget) {
    // requireOwner needs the node to be attached to an owner. The cast expects the focus owner to
    // expose its invalidation manager through FocusOwnerHolder.
    val invalidationManager = (NodeOwners.requireOwner(node).getFocusOwner() as FocusOwnerHolder).invalidationManager
    if (invalidationManager.focusTargets.add(node)) {
        invalidationManager.scheduleInvalidation()
    }
}

/**
 * Obtains and initialises the default EGL display, then tests whether extension occurs as a
 * substring of the display's extensions string. It throws GlException when there is no display,
 * when eglInitialize fails, or when an EGL error is pending afterwards. When the extensions query
 * returns null, the answer is false.
 */
@Throws(GlUtil.GlException::class)
fun hasEglExtension(extension: String): Boolean {
    val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    // checkGl throws with the message when the condition is false, so the steps below run only
    // with a valid display.
    checkGl("No EGL display.", display != EGL14.EGL_NO_DISPLAY)
    checkGl(
        "Error in eglInitialize.",
        EGL14.eglInitialize(display, IntArray(1), /* majorOffset= */ 0, IntArray(1), /* minorOffset= */ 0)
    )

    // Checked after both EGL calls, so an error left by either one is reported here, with its code
    // in hexadecimal and also listed in the exception.
    val eglErrorCode = EGL14.eglGetError()
    if (eglErrorCode != EGL14.EGL_SUCCESS) {
        throw GlUtil.GlException(
            "Error in getDefaultEglDisplay, error code: 0x" + Integer.toHexString(
                eglErrorCode
            ), ImmutableLists.of(eglErrorCode)
        )
    }
    val eglExtensions: String? = EGL14.eglQueryString(display, EGL14.EGL_EXTENSIONS)
    // Matching is by substring of the space-separated list, not by comparing whole tokens.
    return eglExtensions != null && eglExtensions.contains(extension)
}

/**
 * Sets a [MediaFormat] value for the given key if `value` is not -1.
 *
 * @param format The [MediaFormat].
 * @param key The key for the field that will be set.
 * @param value The value for the field that will be set.
 */
fun setOptionalInteger(format: MediaFormat, key: String, value: Int) {
    if (value != -1) {
        format.setInteger(key, value)
    }
}

/**
 * Emits the cues active at event index as a single TimedCues that lasts until the next event time.
 * Nothing is emitted when no cues are active or when the gap to the next event is not positive.
 * Example: with event times 0, 2000 and 5000, index 1 gives start 2000 and duration 3000.
 */
fun outputSubtitleEvent(subtitle: SubtitleEvents, index: Int, output: CueConsumer) {
    val eventTime = subtitle.eventTime(index)
    val cues = subtitle.cues(eventTime)
    if (!cues.isEmpty()) {
        // Non-empty cues at the last event have no later time to end them, so this case goes to
        // StateChecks.fail. If that call returns, nothing is emitted.
        if (index == subtitle.eventTimeCount() - 1) {
            StateChecks.fail()
            return
        }
        val duration = subtitle.eventTime(index + 1) - subtitle.eventTime(index)
        // A zero gap, as with two events at the same time, produces no output.
        if (duration > 0L) {
            output.accept(TimedCues(eventTime, duration, cues))
        }
    }
}

/**
 * Reads the atom size and type. If the type matches the expected constant, the low 24 bits of the
 * next int pick the MIME type (13 gives JPEG, 14 gives PNG), and the payload after 4 skipped bytes
 * becomes a PictureFrame. The size counts 16 header bytes: size, type, version/flags and the
 * skipped int. So a 1016-byte atom yields 1000 picture bytes. An unknown type or unknown flags log
 * a warning and return null, leaving the cursor just past what was read.
 */
fun parseCoverArt(data: ParsableBytes): PictureFrame? {
    var atomSize = data.readInt()
    if (data.readInt() == 1684108385) {
        val fullVersionInt = data.readInt()
        // The top byte of this int is the version and is masked off; only the 24 flag bits choose
        // the format.
        val flags = fullVersionInt and 0xffffff
        val mimeType: String? = if (flags == 13) {
            "image/jpeg"
        } else if (flags == 14) {
            "image/png"
        } else {
            null
        }
        // Flags other than 13 and 14 are reported with their value and no picture is read.
        if (mimeType == null) {
            LogHelpers.warnWithValue(flags, "Unrecognized cover art flags: ", "MetadataUtil")
            return null
        }
        data.skipBytes(4)
        // Subtracts the four 4-byte fields already consumed, leaving the picture length.
        atomSize -= 16
        val pictureData = ByteArray(atomSize)
        data.readBytes(pictureData, 0, atomSize)
        return PictureFrame(mimeType, null, 3, pictureData)
    }
    AppLog.warn("MetadataUtil", "Failed to parse cover art attribute")
    return null
}

/**
 * Reads an index/count pair, such as item 3 of 12, into a TextFrame holding "3/12", or "3" when
 * the count is 0. It needs the expected type constant and an atom of at least 22 bytes. An index
 * of 0, a wrong type or a short atom log the attribute type's name and return null.
 */
fun parseIndexAndCountAttribute(type: Int, data: ParsableBytes, id: String): TextFrame? {
    val atomSize = data.readInt()
    // 22 is 8 bytes for size and type, plus 10 skipped bytes, plus two 2-byte fields. Checking it
    // guarantees that both shorts lie inside the atom.
    if (data.readInt() == 1684108385 && atomSize >= 22) {
        data.skipBytes(10)
        val index = data.readUnsignedShort()
        // An index of 0 counts as absent and falls through to the warning without reading the
        // count.
        if (index > 0) {
            val indexText = "$index"
            val count = data.readUnsignedShort()
            // A count of 0 leaves only the index, so index 5 with count 0 gives "5".
            val value = if (count > 0) StringBuilder(indexText).append("/").append(count).toString() else indexText
            return TextFrame(id, null, ImmutableLists.of(value))
        }
    }
    AppLog.warn("MetadataUtil", "Failed to parse index/count attribute: " + AtomTypes.typeName(type))
    return null
}

/**
 * Reads an unsigned integer of 1 to 4 bytes from a data atom, choosing the width from the payload
 * size, which is the atom size minus 16. Any other size, a wrong type, or a 4-byte value whose top
 * bit is set log a warning and return -1. The top-bit case is excluded because such a value does
 * not fit a non-negative Int. -1 is the failure marker that parseUint8Attribute tests for.
 * Example: atom size 18 leaves a 2-byte payload, which is read as an unsigned short.
 */
fun parseIntegerAttribute(data: ParsableBytes): Int {
    var atomSize = data.readInt()
    if (data.readInt() == 1684108385) {
        // These 8 bytes, together with the two ints already read, make up the 16-byte header
        // subtracted next.
        data.skipBytes(8)
        atomSize -= 16
        if (atomSize == 1) {
            return data.readUnsignedByte()
        }
        if (atomSize == 2) {
            return data.readUnsignedShort()
        }
        if (atomSize == 3) {
            return data.readUnsignedInt24()
        }
        // peekUnsignedByte checks the high bit without moving the cursor, so the full 4 bytes can
        // still be read as one value.
        if (atomSize == 4 && (data.peekUnsignedByte() and 0x80) == 0) {
            return data.readUnsignedIntToInt()
        }
    }
    AppLog.warn("MetadataUtil", "Failed to parse data atom to int")
    return -1
}

/**
 * Turns the result of parseIntegerAttribute into a TextFrame, or into a CommentFrame with language
 * "und", holding the value in decimal. With isBoolean, values are capped at 1, so 5 becomes 1. The
 * -1 failure marker stays -1 under the cap, fails the value >= 0 test, logs the attribute type's
 * name and returns null.
 */
fun parseUint8Attribute(
    type: Int, id: String, data: ParsableBytes, isTextFrame: Boolean, isBoolean: Boolean
): MetadataFrame? {
    var value = parseIntegerAttribute(data)
    if (isBoolean) {
        value = Math.min(1, value)
    }
    // Zero is a valid result here; only the negative failure marker is rejected.
    if (value >= 0) {
        if (isTextFrame) {
            return TextFrame(id, null, ImmutableLists.of(Integer.toString(value)))
        }
        return CommentFrame("und", id, Integer.toString(value))
    }
    AppLog.warn("MetadataUtil", "Failed to parse uint8 attribute: " + AtomTypes.typeName(type))
    return null
}

/**
 * Reads the payload after the 16-byte header as a string of atomSize - 16 bytes and returns it as
 * a single-value TextFrame. A wrong type logs the attribute type's name and returns null.
 */
fun parseTextAttribute(type: Int, data: ParsableBytes, id: String): TextFrame? {
    var atomSize = data.readInt()
    if (data.readInt() == 1684108385) {
        data.skipBytes(8)
        // The string length comes from the atom size, so a 20-byte atom yields a 4-byte string.
        atomSize -= 16
        val value = data.readString(atomSize)
        return TextFrame(id, null, ImmutableLists.of(value))
    }
    AppLog.warn("MetadataUtil", "Failed to parse text attribute: " + AtomTypes.typeName(type))
    return null
}

/**
 * Enqueues a one-off work request for OnNewTokenWorker that carries the token and the reason's
 * value as input data and requires a connected network. The request is enqueued under the single
 * unique name on_new_token with the REPLACE policy, so every call targets the same unique work
 * slot.
 */
fun scheduleTokenUpload(workManager: WorkScheduler, token: String, reason: TokenUploadReason) {
    val map = LinkedHashMap<String, Any?>()
    // The keys FcmToken and TokenUploadReason are how the two values reach the worker's input
    // data.
    map["FcmToken"] = token
    map["TokenUploadReason"] = reason.value
    val inputData = WorkInputData(map)
    // The size check runs on the finished input data, before the request is built.
    SharedUtils.checkDataSize(inputData)
    val request = WorkRequestBuilder(OnNewTokenWorker::class.java, 0)
        .setInputData(inputData)
        .setConstraints(WorkConstraints(NetworkRequirement.CONNECTED, 14))
        .build()
    // Reusing one name with REPLACE means repeated calls do not create separate unique works for
    // each token.
    workManager.enqueueUniqueWork("on_new_token", UniqueWorkPolicy.REPLACE, request)
}

/**
 * Puts each initialization buffer under csd-0, csd-1, and so on, numbering them in list order.
 * ByteBuffer.wrap shares the array instead of copying it. An empty list sets no keys.
 */
fun setCodecSpecificData(format: MediaFormat, initializationData: List<ByteArray>) {
    for (i in initializationData.indices) {
        format.setByteBuffer("csd-$i", ByteBuffer.wrap(initializationData[i]))
    }
}

/**
 * Builds a MetadataList that starts from placeholder, or from a new empty list. It appends each
 * MdtaEntry from options, except the capture-fps key unless sdk == 2, then appends the entries of
 * each defaults list in order. store.metadata is set only when the result is non-empty. Entries in
 * options of other types are dropped. Example: options holding the fps entry and one other
 * MdtaEntry, with sdk 1 and no defaults, stores only the other entry.
 */
fun applyMetadataOptions(
    sdk: Int, options: MetadataList?, store: FormatBuilder, placeholder: MetadataList?, vararg defaults: MetadataList
) {
    var store2 = placeholder ?: MetadataList()
    if (options != null) {
        val entities = ImmutableLists.builder()
        val entries = options.entries
        val length = entries.size
        for (index in 0 until length) {
            val next = entries[index]
            // isAssignableFrom also keeps subclasses of MdtaEntry; entries of other types are
            // skipped.
            if (MdtaEntry::class.java.isAssignableFrom(next.javaClass)) {
                entities.add(MdtaEntry::class.java.cast(next))
            }
        }

        val listIterator = entities.build().listIterator(0)
        while (listIterator.hasNext()) {
            val next2 = listIterator.next() as MdtaEntry
            // The capture-fps entry survives only when sdk equals 2; any other value drops it.
            if (next2.key.equals("com.android.capture.fps") && sdk != 2) {
                continue
            }
            // Each append produces a new list that is reassigned, so the result accumulates in
            // store2.
            store2 = store2.copyWithAppendedEntry(next2)
        }
    }

    for (e in defaults) {
        store2 = store2.copyWithAppendedEntriesFrom(e)
    }
    // An empty result leaves whatever metadata store already holds unchanged.
    if (store2.entries.size > 0) {
        store.metadata = store2
    }
}

/**
 * Throws a SerializationException that names the index, on every call; it never returns normally.
 */
fun throwUnknownField(key: Int) {
    throw SerializationException("An unknown field for index $key")
}

/**
 * Emits cues from the first event at or after startTimeUs to the end. If outputAllCues is set, it
 * then wraps round to the events before that point. An event that startTimeUs falls strictly
 * inside, with non-empty cues, is split: the part from startTimeUs to the next event is sent
 * first, and the part before startTimeUs last. Example with times 0, 1000, 3000, start 1500 and
 * next index 2: (1500, 1500) first, then event 2, then event 0 as (0, 1000), then (1000, 500).
 */
fun outputCues(subtitle: SubtitleEvents, options: CueOutputOptions, output: CueConsumer) {
    val startTimeUs = options.startTimeUs
    var index = 0
    var startIndex: Int
    // Equal to this sentinel, the start time means there is no start position: output begins at
    // index 0 and no event is split.
    if (startTimeUs == -9223372036854775807L) {
        startIndex = 0
    } else {
        startIndex = subtitle.nextEventTimeIndex(startTimeUs)
        // -1 means no event lies after startTimeUs. Setting the index to the event count makes the
        // forward loop emit nothing.
        if (startIndex == -1) {
            startIndex = subtitle.eventTimeCount()
        }
        // An event that begins exactly at startTimeUs becomes the starting event and is emitted
        // whole rather than split.
        if (startIndex > 0 && subtitle.eventTime(startIndex - 1) == startTimeUs) {
            startIndex--
        }
    }
    val outputPartial: Boolean
    // A split needs a later event to bound its first part, hence the index check.
    if (startTimeUs != -9223372036854775807L && startIndex < subtitle.eventTimeCount()) {
        val cues = subtitle.cues(startTimeUs)
        val eventTime = subtitle.eventTime(startIndex)
        if (!cues.isEmpty()) {
            val start = options.startTimeUs
            // startTimeUs equal to the event time means no partial part is emitted; the loop below
            // then sends that event whole.
            if (start < eventTime) {
                output.accept(TimedCues(start, eventTime - start, cues))
                outputPartial = true
            } else {
                outputPartial = false
            }
        } else {
            outputPartial = false
        }
    } else {
        outputPartial = false
    }
    var eventIndex = startIndex
    while (eventIndex < subtitle.eventTimeCount()) {
        outputSubtitleEvent(subtitle, eventIndex, output)
        eventIndex++
    }
    // With a split, startIndex moves back onto the split event. The loop below then stops before
    // it, and only its part before startTimeUs is emitted afterwards.
    if (options.outputAllCues) {
        if (outputPartial) {
            startIndex--
        }
        while (index < startIndex) {
            outputSubtitleEvent(subtitle, index, output)
            index++
        }
        if (outputPartial) {
            val cues = subtitle.cues(startTimeUs)
            val eventTime = subtitle.eventTime(startIndex)
            // The duration runs from the split event's own time to startTimeUs, the portion not
            // sent earlier.
            val duration = startTimeUs - subtitle.eventTime(startIndex)
            output.accept(TimedCues(eventTime, duration, cues))
        }
    }
}

/**
 * Decides whether a FileNotFoundException happened because credential-encrypted storage is not yet
 * available. It reads the system property sys.user.<id>.ce_available by reflection and returns the
 * original exception if the value is true or path is null. Otherwise it tries to create a probe
 * file in path and wraps the original in DirectBootUsageException when that creation throws
 * IOException. Any failure while reading the property is attached as suppressed and counts as not
 * available.
 */
fun toDirectBootException(path: String?, exception: FileNotFoundException): Exception {
    var credentialStorageAvailable = false
    try {
        // SystemProperties is hidden platform API, hence the reflective lookup. Any failure in
        // this block ends in the outer catch.
        val method = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java, String::class.java)
        var userId: Int
        try {
            // The user id is taken by writing the current UserHandle to a Parcel and reading the
            // first int back. If that fails, user 0 is used.
            val parcel = Parcel.obtain()
            android.os.Process.myUserHandle().writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            userId = parcel.readInt()
        } catch (t: Throwable) {
            Log.d("DirectBootExceptionUtil", "Error when reading current user id. Selected default user id `0`.")
            userId = 0
        }
        val result = method.invoke(null, "sys.user.$userId.ce_available", "false")
        // Only the exact string true counts as available; the default false and any other value do
        // not.
        credentialStorageAvailable = (result as String) == "true"
    } catch (t: Throwable) {
        ThrowableHelpers.addSuppressed(exception, t)
    }
    // Without a path there is nothing to probe, so the original exception is returned unchanged.
    if (credentialStorageAvailable || path == null) {
        return exception
    }
    // Creating a file in the directory shows whether the storage can be used yet.
    val file = File(path, "siblingTestFile.txt")
    // A leftover probe file is removed first; createNewFile returns false rather than throwing
    // when the file exists, so this makes the call a real creation attempt.
    if (file.exists()) {
        file.delete()
    }
    try {
        file.createNewFile()
    } catch (e: IOException) {
        return DirectBootUsageException(exception)
    } finally {
        // The probe file is deleted after every attempt, whether the creation succeeded or threw.
        file.delete()
    }
    // Creation did not throw, so the storage is writable and the original exception is not a
    // direct-boot one.
    return exception
}

/**
 * Draws a space-between row: a column with two formatted counts on the left and the ratio text on
 * the right. A null data or a null count shows 0; a null ratio shows empty text. The ratio uses
 * the theme accent colour only when highlighted is exactly false, and white when it is null or
 * true.
 */
fun RenderCountsRow(data: CountSummary?, modifier: UiModifier, composer: Composer, changed: Int) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(1023681251)
    // Each argument gets two bits: the higher one (4 for data, 32 for modifier) means changed and
    // the lower one (2, 16) means same. Bits the caller passed in changed are ORed in unchanged.
    val dirty = (if (comp.changed(data)) 4 else 2) or changed or (if (comp.changed(modifier)) 32 else 16)
    // 0x13 keeps bit 0 and both arguments' bits. 18 means both arguments report same with bit 0
    // clear, which is the only case in which the composer may skip the body.
    if (comp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val centerVertically = Alignments.CenterVertically
        val rowPolicy = RowPolicies.rowMeasurePolicy(LayoutKit.SpaceBetween, centerVertically, comp, 54)
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentLocalMap()
        val rowModifier = ComposeInternals.materializeModifier(comp, modifier)
        // A layout node is created on first composition; on recomposition the node already in the
        // slot table is reused. The setters that follow then push the measure policy, locals, key
        // hash and modifier into that node.
        comp.startReusableNode()
        val factory = LayoutNode.R
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Updater.set(comp, rowPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        Updater.set(comp, localMap, setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        Updater.set(comp, keyHash, setKeyHash)
        // commitKeyHash runs right after the key hash is set, before the modifier; this order is
        // repeated for every node in these render functions.
        Updater.commitKeyHash(comp)
        val setModifier = NodeSetters.setModifier
        Updater.set(comp, rowModifier, setModifier)
        val columnModifier = LayoutModifiers.paddingEach(EmptyModifier.INSTANCE, 0.0f, 0.0f, 16.0f, 0.0f, 11)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.Top, Alignments.Start, comp, 0)
        val columnKeyHash = comp.compoundKeyHash.hashCode()
        val columnLocalMap = comp.currentLocalMap()
        val columnMaterialized = ComposeInternals.materializeModifier(comp, columnModifier)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        Updater.set(comp, columnPolicy, setMeasurePolicy)
        Updater.set(comp, columnLocalMap, setLocalMap)
        ComposeSetters.setCompositeKeyHash(columnKeyHash, comp, setKeyHash, comp)
        Updater.set(comp, columnMaterialized, setModifier)
        // data?.primaryCount ?: 0 shows 0 both when data is null and when the count is null, so
        // the text is always present.
        val firstText = StringResources.format(2131822111, arrayOf<Any?>(data?.primaryCount ?: 0), comp)
        val textColor = Theme.colors(comp).textPrimary
        val countStyle = TypographyTokens.bodySmall
        TextComposables.text(
            firstText, null, textColor, 0L, null, 0L, TextAlignValue(6), 0L, 2, false, 1, 0, null, countStyle, comp,
            0, 24960, 109562
        )
        TextComposables.text(
            StringResources.format(2131820921, arrayOf<Any?>(data?.secondaryCount ?: 0), comp), null,
            Theme.colors(comp).textPrimary, 0L, null, 0L, TextAlignValue(6), 0L, 2, false, 1, 0, null, countStyle,
            comp, 0, 24960, 109562
        )
        // Closes the inner column node only; the row node stays open for the ratio text.
        comp.endGroup(true)
        val ratio = data?.ratio
        var ratioText: String?
        if (ratio == null) {
            comp.startReplaceGroup(-1612449221)
            comp.endGroup(false)
            ratioText = null
        } else {
            comp.startReplaceGroup(1056364166)
            ratioText = NumberFormatting.format(ratio, comp)
            comp.endGroup(false)
        }
        if (ratioText == null) {
            ratioText = ""
        }
        val highlighted = data?.highlighted
        val ratioColor: Long
        // Only an explicit false picks the accent colour; true and null both fall to white.
        if (highlighted != null && highlighted != true) {
            comp.startReplaceGroup(1056368132)
            ratioColor = Theme.colors(comp).accent
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(1056367018)
            comp.endGroup(false)
            ratioColor = ColorValue.White
        }
        TextComposables.text(
            ratioText, null, ratioColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, TypographyTokens.titleMedium,
            comp, 0, 24960, 110586
        )
        comp.endGroup(true)
    } else {
        // Skipping keeps the previous output, and the restart scope below is still registered.
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures the original arguments and changed, so this row can
        // recompose on its own later.
        scope.updateBlock = SharedRestartLambda(17.toByte(), changed, data, modifier)
    }
}

/**
 * Builds a column with up to two sections. A header over the selectable lists for team and team2
 * appears when either of their collected selection sets is non-empty, and each list appears only
 * when its own set is non-empty. A tournament section with its own header follows when the third
 * set is non-empty. Each section that appears ends with a 16-unit spacer. The sets only decide
 * visibility; the lists themselves receive team, team2 and state.
 */
fun RenderSectionLists(
    person: SyncStateHolder, team: Team, team2: Team, state: Tournament, modifier: UiModifier,
    onItemClick: (Any?) -> Any?, composer: Composer, changed: Int
) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(-1922242519)
    val dirty = changed or (if (comp.changed(person)) 4 else 2) or (if (comp.changed(team)) 32 else 16) or
        (if (comp.changed(team2)) 256 else 128) or (if (comp.changed(state)) 2048 else 1024) or
        (if (comp.changedInstance(onItemClick)) 131072 else 65536)
    // 74898 (0x12492) in the masked bits means every checked argument slot reports same and bit 0
    // is clear; any changed slot forces the body to run.
    if (comp.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.Top, Alignments.Start, comp, 0)
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentLocalMap()
        val materialized = ComposeInternals.materializeModifier(comp, modifier)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(LayoutNode.R)
        } else {
            comp.useNode()
        }
        Updater.set(comp, columnPolicy, NodeSetters.setMeasurePolicy)
        Updater.set(comp, localMap, NodeSetters.setLocalMap)
        Updater.set(comp, keyHash, NodeSetters.setCompositeKeyHash)
        Updater.commitKeyHash(comp)
        Updater.set(comp, materialized, NodeSetters.setModifier)
        val rememberTitle = StateCollectors.collectSelection(person, team, comp)
        // Shifting moves team's bits from slot 1 down to slot 0, where the list call reads its
        // first argument. secondShifted does the same for team2 from slot 2.
        val firstShifted = dirty shr 3
        val rememberTitle2 = StateCollectors.collectSelection(person, team2, comp)
        val secondShifted = dirty shr 6
        val rememberTitle3 = StateCollectors.collectSelection(person, state, comp)
        val firstEmpty = (rememberTitle.value as Set<*>).isEmpty()
        val empty = EmptyModifier.INSTANCE
        // The team header shows when either team set is non-empty. The empty branch still opens
        // and closes a group so that both branches have a group to match.
        if (firstEmpty && (rememberTitle2.value as Set<*>).isEmpty()) {
            comp.startReplaceGroup(443659471)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(442873373)
            val title = StringResources.get(comp, 2131821994)
            val headerStyle = TypographyTokens.sectionHeader
            val titleColor = Theme.colors(comp).textSecondary
            TextComposables.text(
                title,
                LayoutModifiers.paddingSymmetric(
                    LayoutModifiers.paddingEach(empty, 0.0f, 0.0f, 0.0f, 8.0f, 7), 16.0f, 0.0f, 2
                ),
                titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, comp, 48, 0, 131064
            )
            if (!(rememberTitle.value as Set<*>).isEmpty()) {
                comp.startReplaceGroup(443166695)
                TeamLists.selectableList(
                    team, null, FixedPadding(16.0f, 8.0f, 16.0f, 8.0f), 0.0f, null, onItemClick,
                    SectionSingletons.firstSection, comp, (firstShifted and 0xe) or 0x180180 or (dirty and 0x70000), 26
                )
                comp.endGroup(false)
            } else {
                comp.startReplaceGroup(443358895)
                comp.endGroup(false)
            }
            if (!(rememberTitle2.value as Set<*>).isEmpty()) {
                comp.startReplaceGroup(443412711)
                TeamLists.selectableList(
                    team2, null, FixedPadding(16.0f, 8.0f, 16.0f, 8.0f), 0.0f, null, onItemClick,
                    SectionSingletons.secondSection, comp, (secondShifted and 0xe) or 0x180180 or (dirty and 0x70000), 26
                )
                comp.endGroup(false)
            } else {
                comp.startReplaceGroup(443604911)
                comp.endGroup(false)
            }
            Spacers.spacer(comp, androidx.compose.foundation.layout.b.g(empty, 16.0f))
            comp.endGroup(false)
        }
        // The tournament section depends only on the third set and is independent of the team
        // sections above.
        if (!(rememberTitle3.value as Set<*>).isEmpty()) {
            comp.startReplaceGroup(443723300)
            val title = StringResources.get(comp, 2131820717)
            val headerStyle = TypographyTokens.sectionHeader
            val titleColor = Theme.colors(comp).textSecondary
            TextComposables.text(
                title,
                LayoutModifiers.paddingSymmetric(
                    LayoutModifiers.paddingEach(empty, 0.0f, 0.0f, 0.0f, 8.0f, 7), 16.0f, 0.0f, 2
                ),
                titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, comp, 48, 0, 131064
            )
            TournamentLists.selectableList(
                state, null, FixedPadding(16.0f, 8.0f, 16.0f, 8.0f), 0.0f, null, SectionSingletons.tournamentSection,
                onItemClick, comp, ((dirty shr 9) and 0xe) or 0x30180 or (0x380000 and (dirty shl 3)), 26
            )
            Spacers.spacer(comp, androidx.compose.foundation.layout.b.g(empty, 16.0f))
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(444225903)
            comp.endGroup(false)
        }
        comp.endGroup(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SectionListsRestart(person, team, team2, state, modifier, onItemClick, changed)
    }
}

/**
 * Lays out a row with 16-unit spacing. First comes a weighted rank row for present, or an
 * equal-weight spacer when present is null. Then, when total is set, a column shows index and
 * total joined by "/" above a label. Then, when duration is set, a column shows duration times
 * index, where a null index counts as 1. Each argument is compared here only if the caller left
 * its slot in changed at 0; otherwise the caller's bits are used.
 */
fun RenderWeightedItem(
    present: RankItem?, positionText: (Any?) -> Any?, index: Int?, total: Int?, duration: Int?,
    modifier: UiModifier, onClick: (Any?) -> Any?, composer: Composer, changed: Int
) {
    val top = LayoutKit.Top
    val start = Alignments.Start
    val comp = composer as ComposerImpl
    comp.startRestartGroup(1239763172)
    // (changed and 6) == 0 means the caller left present's state unknown, so it is compared here.
    // The later checks follow the same pattern for slots 1 to 6.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (comp.changed(present)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(positionText)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(index)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(total)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(duration)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (comp.changedInstance(onClick)) 1048576 else 524288)
    }
    // 599186 (0x92492) is all seven argument slots reporting same with bit 0 clear; only that
    // value lets the body be skipped.
    if (comp.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        val rowPolicy = RowPolicies.rowMeasurePolicy(
            SpacedArrangement(16.0f, true, ArrangementLambda(0.toByte())), Alignments.CenterVertically, comp, 54
        )
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentLocalMap()
        val rowModifier = ComposeInternals.materializeModifier(comp, modifier)
        comp.startReusableNode()
        val factory = LayoutNode.R
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Updater.set(comp, rowPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        Updater.set(comp, localMap, setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        Updater.set(comp, keyHash, setKeyHash)
        Updater.commitKeyHash(comp)
        val setModifier = NodeSetters.setModifier
        Updater.set(comp, rowModifier, setModifier)
        if (present != null) {
            comp.startReplaceGroup(1689163882)
            val id = present.id
            val imageUrl = present.imageUrl
            // positionText must return a String for present; any other result makes the cast
            // throw.
            val label = positionText.invoke(present) as String
            if (!(1.0f > 0.0)) {
                LayoutChecks.fail("invalid weight; must be greater than zero")
            }
            RankRows.rankRow(
                id, imageUrl, label,
                androidx.compose.foundation.layout.b.w(
                    WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 2
                ),
                onClick, comp, 0xe000 and (dirty shr 6)
            )
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(1689432838)
            if (!(1.0f > 0.0)) {
                LayoutChecks.fail("invalid weight; must be greater than zero")
            }
            Spacers.spacer(comp, WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
            comp.endGroup(false)
        }
        val empty = EmptyModifier.INSTANCE
        if (total != null) {
            comp.startReplaceGroup(1689529279)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, comp, 0)
            val columnKeyHash = comp.compoundKeyHash.hashCode()
            val columnLocalMap = comp.currentLocalMap()
            val columnModifier = ComposeInternals.materializeModifier(comp, empty)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, columnPolicy, setMeasurePolicy)
            Updater.set(comp, columnLocalMap, setLocalMap)
            ComposeSetters.setCompositeKeyHash(columnKeyHash, comp, setKeyHash, comp)
            Updater.set(comp, columnModifier, setModifier)
            val numberFormat = NumberFormats.current(comp)
            // Both values pass through the remembered formatter and are joined with "/"; index 3
            // and total 20 read as 3/20 in the current number format.
            val values = ArrayUtils.toList(arrayOf(index, total))
            val formatChanged = comp.changedInstance(numberFormat)
            var formatter = comp.rememberedValue()
            // The formatter lambda is rebuilt only when the number format instance changes or no
            // value is remembered yet.
            if (formatChanged || formatter == ComposerConstants.Empty) {
                formatter = NumberFormatLambda(numberFormat, 1.toByte())
                comp.updateRememberedValue(formatter)
            }
            @Suppress("UNCHECKED_CAST")
            val joined = values.joinToString(separator = "/", transform = formatter as (Any?) -> CharSequence)
            val valueColor = Theme.colors(comp).textPrimary
            TextComposables.text(
                joined, null, valueColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TypographyTokens.titleSmall,
                comp, 0, 0, 131066
            )
            TextComposables.text(
                StringResources.get(comp, 2131821893), null, Theme.colors(comp).textSecondary, 0L, null, 0L, null, 0L,
                0, false, 0, 0, null, TypographyTokens.labelSmall, comp, 0, 0, 131066
            )
            // The first endGroup closes the column node and the second closes the replace group
            // opened for this branch.
            comp.endGroup(true)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(1690016506)
            comp.endGroup(false)
        }
        if (duration != null) {
            comp.startReplaceGroup(1690056899)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, comp, 0)
            val columnKeyHash = comp.compoundKeyHash.hashCode()
            val columnLocalMap = comp.currentLocalMap()
            val columnModifier = ComposeInternals.materializeModifier(comp, empty)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, columnPolicy, setMeasurePolicy)
            Updater.set(comp, columnLocalMap, setLocalMap)
            ComposeSetters.setCompositeKeyHash(columnKeyHash, comp, setKeyHash, comp)
            Updater.set(comp, columnModifier, setModifier)
            // A null index counts as 1, so duration 30 shows 30 and index 4 with duration 30 shows
            // 120.
            val num = index ?: 1
            val durationText = NumberFormatting.format(duration * num, comp)
            val valueColor = Theme.colors(comp).textPrimary
            TextComposables.text(
                durationText, null, valueColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                TypographyTokens.titleSmall, comp, 0, 0, 131066
            )
            TextComposables.text(
                StringResources.get(comp, 2131821787), null, Theme.colors(comp).textSecondary, 0L, null, 0L, null, 0L,
                0, false, 0, 0, null, TypographyTokens.labelSmall, comp, 0, 0, 131066
            )
            comp.endGroup(true)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(1690386522)
            comp.endGroup(false)
        }
        comp.endGroup(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = WeightedItemRestart(present, positionText, index, total, duration, modifier, onClick, changed)
    }
}

/**
 * Places a RenderWeightedItem and a button side by side with 16-unit spacing; the item takes the
 * remaining width through a weight of 1. The item receives DefaultPositionText as positionText,
 * null as its index, and this call's index and total in its total and duration positions. The
 * button is enabled by showDuration, shows positionText as its label, and calls onButtonClick.
 */
fun RenderSettingRow(
    present: RankItem?, index: Int?, total: Int?, showDuration: Boolean, positionText: String, modifier: UiModifier,
    onItemClick: (Any?) -> Any?, onButtonClick: () -> Any?, composer: Composer, changed: Int
) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(720461378)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (comp.changed(present)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(total)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changedBoolean(showDuration)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(positionText)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (comp.changedInstance(onItemClick)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (comp.changedInstance(onButtonClick)) 8388608 else 4194304)
    }
    // 4793490 (0x492492) is all eight argument slots reporting same with bit 0 clear.
    if (comp.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val rowPolicy = RowPolicies.rowMeasurePolicy(
            SpacedArrangement(16.0f, true, ArrangementLambda(0.toByte())), Alignments.CenterVertically, comp, 54
        )
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentLocalMap()
        val rowModifier = ComposeInternals.materializeModifier(comp, modifier)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(LayoutNode.R)
        } else {
            comp.useNode()
        }
        Updater.set(comp, rowPolicy, NodeSetters.setMeasurePolicy)
        Updater.set(comp, localMap, NodeSetters.setLocalMap)
        Updater.set(comp, keyHash, NodeSetters.setCompositeKeyHash)
        Updater.commitKeyHash(comp)
        Updater.set(comp, rowModifier, NodeSetters.setModifier)
        val defaultPositionText = DefaultPositionText.INSTANCE
        val weight = WeightModifier(1.0f, true)
        val shifted = dirty shl 6
        RenderWeightedItem(
            present, defaultPositionText, null, index, total, weight, onItemClick, comp,
            (dirty and 0xe) or 0x180 or (shifted and 0x1c00) or (0xe000 and shifted) or (0x380000 and dirty)
        )
        Buttons.button(
            onButtonClick, null, showDuration, null, ButtonStyles.colors(comp), null, null, null,
            ComposeInternals.rememberComposableLambda(1158989718, true, ButtonLabelLambda(positionText, 0.toByte()), comp),
            comp, ((dirty shr 21) and 0xe) or 0x30000000 or ((dirty shr 3) and 0x380), 490
        )
        comp.endGroup(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SettingRowRestart(
            present, index, total, showDuration, positionText, modifier, onItemClick, onButtonClick, changed
        )
    }
}

/**
 * Builds a column holding, in order: a clickable rank header, a description (empty text when
 * null), an optional info row with the badge text, a button enabled by showDuration, and a closing
 * line of secondary text. Header clicks go through a remembered ItemClickLambda that binds item to
 * onItemClick.
 */
fun RenderTitledItem(
    left: String?, item: RankItem?, description: String?, badge: String?, showDuration: Boolean, modifier: UiModifier,
    onItemClick: (Any?) -> Any?, onButtonClick: () -> Any?, composer: Composer, changed: Int
) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(1646094629)
    val dirty = changed or (if (comp.changed(left)) 4 else 2) or (if (comp.changed(item)) 32 else 16) or
        (if (comp.changed(description)) 256 else 128) or (if (comp.changed(badge)) 2048 else 1024) or
        (if (comp.changedBoolean(showDuration)) 16384 else 8192) or (if (comp.changed(modifier)) 131072 else 65536) or
        (if (comp.changedInstance(onItemClick)) 1048576 else 524288) or
        (if (comp.changedInstance(onButtonClick)) 8388608 else 4194304)
    if (comp.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.Top, Alignments.Start, comp, 0)
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentLocalMap()
        val columnModifier = ComposeInternals.materializeModifier(comp, modifier)
        comp.startReusableNode()
        val factory = LayoutNode.R
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Updater.set(comp, columnPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        Updater.set(comp, localMap, setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        Updater.set(comp, keyHash, setKeyHash)
        Updater.commitKeyHash(comp)
        val setModifier = NodeSetters.setModifier
        Updater.set(comp, columnModifier, setModifier)
        // The click lambda is rebuilt when onItemClick (slot 6) or item (slot 1) reports changed;
        // 1048576 and 32 are the changed values of those slots.
        val clickInvalid = ((0x380000 and dirty) == 1048576) or ((dirty and 0x70) == 32)
        var clickLambda = comp.rememberedValue()
        if (clickInvalid || clickLambda == ComposerConstants.Empty) {
            clickLambda = ItemClickLambda(item, onItemClick)
            comp.updateRememberedValue(clickLambda)
        }
        val onHeaderClick = clickLambda as Function0<*>
        val empty = EmptyModifier.INSTANCE
        RenderRankHeader(
            left, item,
            LayoutModifiers.paddingSymmetric(
                androidx.compose.foundation.layout.b.e(
                    androidx.compose.foundation.b.c(empty, false, null, onHeaderClick, 15), 1.0f
                ), 16.0f, 0.0f, 2
            ),
            comp, dirty and 0x7e
        )
        val descriptionText = description ?: ""
        val descriptionModifier = androidx.compose.foundation.layout.b.e(
            LayoutModifiers.paddingEach(empty, 16.0f, 16.0f, 16.0f, 0.0f, 8), 1.0f
        )
        val descriptionColor = Theme.colors(comp).textPrimary
        TextComposables.text(
            descriptionText, descriptionModifier, descriptionColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            TypographyTokens.labelSmall, comp, 48, 0, 131064
        )
        // The info row exists only for a non-null badge; the empty branch keeps its own group key.
        if (badge != null) {
            comp.startReplaceGroup(-1237159607)
            val badgeRowModifier = LayoutModifiers.paddingEach(
                androidx.compose.foundation.layout.b.g(empty, 48.0f), 16.0f, 12.0f, 16.0f, 0.0f, 8
            )
            val rowPolicy = RowPolicies.rowMeasurePolicy(
                SpacedArrangement(8.0f, true, ArrangementLambda(0.toByte())), Alignments.CenterVertically, comp, 54
            )
            val rowKeyHash = comp.compoundKeyHash.hashCode()
            val rowLocalMap = comp.currentLocalMap()
            val rowModifier = ComposeInternals.materializeModifier(comp, badgeRowModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, rowPolicy, setMeasurePolicy)
            Updater.set(comp, rowLocalMap, setLocalMap)
            ComposeSetters.setCompositeKeyHash(rowKeyHash, comp, setKeyHash, comp)
            Updater.set(comp, rowModifier, setModifier)
            ImageComposables.vectorImage(
                ImageComposables.infoVector(), StringResources.get(comp, 2131821457),
                androidx.compose.foundation.layout.b.s(empty, 36.0f), ContentScales.Fit, null, comp, 24960, 104
            )
            TextComposables.text(
                StringResources.format(2131821458, arrayOf<Any?>(badge), comp), null, Theme.colors(comp).textPrimary,
                0L, null, 0L, null, 0L, 2, false, 1, 0, null, TypographyTokens.bodyMedium, comp, 0, 24960, 110586
            )
            comp.endGroup(true)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(-1236504205)
            comp.endGroup(false)
        }
        Buttons.button(
            onButtonClick,
            androidx.compose.foundation.layout.b.e(LayoutModifiers.paddingEach(empty, 16.0f, 16.0f, 16.0f, 0.0f, 8), 1.0f),
            showDuration, null, ButtonStyles.colors(comp), null, null, null, SectionSingletons.buttonContent, comp,
            ((dirty shr 21) and 0xe) or 0x30000030 or ((dirty shr 6) and 0x380), 488
        )
        TextComposables.text(
            StringResources.get(comp, 2131821980),
            androidx.compose.foundation.layout.b.e(LayoutModifiers.paddingEach(empty, 16.0f, 8.0f, 16.0f, 0.0f, 8), 1.0f),
            Theme.colors(comp).textSecondary, 0L, null, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null,
            TypographyTokens.bodyMedium, comp, 48, 0, 130040
        )
        comp.endGroup(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TitledItemRestart(
            left, item, description, badge, showDuration, modifier, onItemClick, onButtonClick, changed
        )
    }
}

/**
 * Draws a surface in the theme's surface colour and hands every argument except modifier to
 * TopBarContentLambda, which supplies all the visible content. modifier goes to the surface
 * itself.
 */
fun RenderTopBar(
    screen: ScreenState, loadState: LoadState, record: ItemRecord, options: ViewOptions, modifier: UiModifier,
    onBack: () -> Any?, onItemClick: (Any?) -> Any?, composer: Composer, changed: Int
) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(780977697)
    val dirty = changed or (if (comp.changedInstance(screen)) 4 else 2) or (if (comp.changed(loadState)) 32 else 16) or
        (if (comp.changedInstance(record)) 256 else 128) or (if (comp.changed(options)) 2048 else 1024) or
        (if (comp.changedInstance(onBack)) 131072 else 65536) or
        (if (comp.changedInstance(onItemClick)) 1048576 else 524288)
    // 599186 covers slots 0 to 6. modifier at slot 4 adds no bits here, so its slot only carries
    // what the caller passed in changed.
    if (comp.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        LayoutKit.surface(
            modifier, null, SharedUtils.surfaceColors(Theme.colors(comp).surface, 0L, comp, 24576, 14), null, null,
            ComposeInternals.rememberComposableLambda(
                -937893521, true, TopBarContentLambda(onBack, options, loadState, record, onItemClick, screen), comp
            ),
            comp, 196614, 26
        )
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TopBarRestart(screen, loadState, record, options, modifier, onBack, onItemClick, changed)
    }
}

/**
 * Builds a column with 8-unit spacing holding one clickable row per attachment. An attachment
 * whose status is UploadSuccess gets an uploaded row; any other status gets a pending row whose
 * trailing slot is built from the attachment. An empty list yields an empty column.
 */
fun RenderAttachmentList(items: ArrayList<Attachment>, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(-2107060022)
    val dirty = (if (comp.changedInstance(items)) 4 else 2) or changed or (if (comp.changedInstance(onClick)) 32 else 16)
    // The body is skipped only when both arguments report same, bit 0 is clear and the composer is
    // currently skipping.
    if ((dirty and 0x13) == 18 && comp.isSkipping()) {
        comp.skipToGroupEnd()
    } else {
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(
            SpacedArrangement(8.0f, true, ArrangementLambda(0.toByte())), Alignments.Start, comp, 6
        )
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentLocalMap()
        val empty = EmptyModifier.INSTANCE
        val columnModifier = ComposeInternals.materializeModifier(comp, empty)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(LayoutNode.R)
        } else {
            comp.useNode()
        }
        Updater.set(comp, columnPolicy, NodeSetters.setMeasurePolicy)
        Updater.set(comp, localMap, NodeSetters.setLocalMap)
        Updater.set(comp, keyHash, NodeSetters.setCompositeKeyHash)
        Updater.commitKeyHash(comp)
        Updater.set(comp, columnModifier, NodeSetters.setModifier)
        comp.startReplaceGroup(1339366288)
        for (attachment in items) {
            val status = attachment.status()
            val file = attachment.file
            // Status is read once per pass; a change to it between passes switches the row kind on
            // the next recomposition.
            val uploaded = status is UploadSuccess
            val emptyMarker = ComposerConstants.Empty
            if (uploaded) {
                comp.startReplaceGroup(-582498571)
                val fileName = file.getFileName()
                val type = FileRows.fileTypeOf(file.mimeType())
                comp.startReplaceGroup(1643783845)
                // onClick reporting changed (32 in slot 1) or a different attachment instance
                // forces a new click lambda. Otherwise the remembered one is reused.
                val invalid = ((dirty and 0x70) == 32) or comp.changedInstance(attachment)
                var clickLambda = comp.rememberedValue()
                if (invalid || clickLambda == emptyMarker) {
                    clickLambda = AttachmentClickLambda(onClick, attachment, 0.toByte())
                    comp.updateRememberedValue(clickLambda)
                }
                val onAttachmentClick = clickLambda as Function0<*>
                comp.endGroup(false)
                FileRows.uploadedRow(
                    androidx.compose.foundation.b.c(empty, false, null, onAttachmentClick, 15), fileName, type, comp, 0
                )
                // Closes the replace group for this row kind; the surrounding group around the
                // loop is closed after the last item.
                comp.endGroup(false)
            } else {
                comp.startReplaceGroup(-582188354)
                val fileName = file.getFileName()
                val type = FileRows.fileTypeOf(file.mimeType())
                comp.startReplaceGroup(1643793349)
                val invalid = ((dirty and 0x70) == 32) or comp.changedInstance(attachment)
                var clickLambda = comp.rememberedValue()
                if (invalid || clickLambda == emptyMarker) {
                    clickLambda = AttachmentClickLambda(onClick, attachment, 1.toByte())
                    comp.updateRememberedValue(clickLambda)
                }
                val onAttachmentClick = clickLambda as Function0<*>
                comp.endGroup(false)
                FileRows.pendingRow(
                    androidx.compose.foundation.b.c(empty, false, null, onAttachmentClick, 15), fileName, type, 0L, 0L,
                    null,
                    ComposeInternals.rememberComposableLambda(
                        2007803062, true, AttachmentTrailingLambda(attachment, 4.toByte()), comp
                    ),
                    comp, 1572864, 56
                )
                comp.endGroup(false)
            }
        }
        comp.endGroup(false)
        comp.endGroup(true)
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AttachmentListRestart(1.toByte(), changed, items, onClick)
    }
}

/**
 * Draws a canvas filled with the theme's card content colour over the modifier chain. Bit 1 of
 * defaults replaces the modifier argument with the empty modifier and marks its slot static
 * (changed or 6). Precondition: modifier must be non-null when bit 1 is clear.
 */
fun RenderSectionIcon(changed: Int, defaults: Int, composer: Composer, modifier: UiModifier?) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(581033983)
    val modifierDefault = defaults and 1
    var mod = modifier
    val dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // 2 in the low two bits means the modifier reports same with bit 0 clear; skipping
    // additionally needs the composer to be skipping.
    if ((dirty and 3) == 2 && comp.isSkipping()) {
        comp.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            mod = EmptyModifier.INSTANCE
        }
        comp.startReplaceGroup(159743073)
        val colors = comp.consume(AppThemeLocals.colors) as AppColors
        comp.endGroup(false)
        val fillColor = colors.cardContent.value
        val fillModifier = mod!!.then(androidx.compose.foundation.layout.b.c)
        comp.startReplaceGroup(1093772747)
        val colorChanged = comp.changedLong(fillColor)
        var drawBlock = comp.rememberedValue()
        // The draw lambda captures the colour, so it is rebuilt whenever the colour's long value
        // changes.
        if (colorChanged || drawBlock == ComposerConstants.Empty) {
            drawBlock = FillDrawLambda(6.toByte(), fillColor)
            comp.updateRememberedValue(drawBlock)
        }
        val onDraw = drawBlock as Function1<*, *>
        comp.endGroup(false)
        LayoutModifiers.drawCanvas(onDraw, fillModifier, null, comp, 0, 4)
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // The restart lambda receives the resolved modifier together with the same defaults mask.
        scope.updateBlock = FillerBoxRestart(2.toByte(), changed, defaults, mod)
    }
}

/**
 * Draws a header backdrop in a top-start box. It uses darkBackground when the theme is dark and
 * one is given, and background otherwise. The chosen background is rendered as a gradient, an
 * async image or a solid colour. Gradient and solid backgrounds are 160 tall when tall and 80
 * otherwise, images 80, each plus extraHeight. With an overlay, a transparent-to-card-background
 * vertical gradient sits at the bottom, 80 tall for images and 160 otherwise, without extraHeight.
 */
fun RenderThumbnailCard(
    extraHeight: Float, background: HeaderBackground, darkBackground: HeaderBackground?, onImageError: () -> Any?,
    composer: Composer, changed: Int
) {
    val rectangle = ComposeUtils.RectangleShape
    val comp = composer as ComposerImpl
    comp.startRestartGroup(1754935872)
    val flags = changed or (if (comp.changedFloat(extraHeight)) 4 else 2)
    val dirty = flags or (if (comp.changed(background)) 32 else 16) or (if (comp.changed(darkBackground)) 256 else 128) or
        (if (comp.changedInstance(onImageError)) 2048 else 1024)
    // 1170 (0x492) means all four argument slots report same with bit 0 clear.
    if ((dirty and 0x493) == 1170 && comp.isSkipping()) {
        comp.skipToGroupEnd()
    } else {
        comp.startReplaceGroup(121228161)
        // DARK and LIGHT decide directly; SYSTEM defers to SystemTheme.
        val mode = AppThemeLocals.themeMode.value as ThemeMode
        val dark: Boolean
        if (mode == ThemeMode.DARK) {
            dark = true
        } else if (mode == ThemeMode.LIGHT) {
            dark = false
        } else {
            // A mode outside the three handled here ends the call through noWhenBranchMatched.
            if (mode != ThemeMode.SYSTEM) {
                SharedObjects.noWhenBranchMatched()
                return
            }
            dark = SystemTheme.isDark(comp)
        }
        comp.endGroup(false)
        // With mode DARK and a null darkBackground, background is still shown.
        val shown: HeaderBackground = if (!dark || darkBackground == null) background else darkBackground
        val boxPolicy = BoxLayouts.measurePolicy(Alignments.TopStart, false)
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentLocalMap()
        val empty = EmptyModifier.INSTANCE
        val boxModifier = ComposeInternals.materializeModifier(comp, empty)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(LayoutNode.R)
        } else {
            comp.useNode()
        }
        Updater.set(comp, boxPolicy, NodeSetters.setMeasurePolicy)
        Updater.set(comp, localMap, NodeSetters.setLocalMap)
        Updater.set(comp, keyHash, NodeSetters.setCompositeKeyHash)
        Updater.commitKeyHash(comp)
        Updater.set(comp, boxModifier, NodeSetters.setModifier)
        if (shown is GradientBackground) {
            comp.startReplaceGroup(1047420935)
            val colors = shown.colors
            BoxLayouts.emptyBox(
                androidx.compose.foundation.layout.b.e(
                    androidx.compose.foundation.layout.b.g(
                        Backgrounds.brush(empty, LinearGradientBrush(colors, null, 0L, 9187343241974906880L), null, 6),
                        (if (shown.tall) 160.0f else 80.0f) + extraHeight
                    ), 1.0f
                ), comp, 0
            )
            comp.endGroup(false)
        } else if (shown is ImageBackground) {
            comp.startReplaceGroup(1047880603)
            val context = comp.consume(AndroidLocals.LocalContext) as Context
            val requestBuilder = ImageRequestBuilder(context)
            requestBuilder.data = shown.image
            requestBuilder.applyDefaults()
            val request = requestBuilder.build()
            val imageLoader = ImageLoaders.forContext(context)
            val imageModifier = androidx.compose.foundation.layout.b.e(
                androidx.compose.foundation.layout.b.g(
                    Backgrounds.color(empty, shown.color, rectangle), extraHeight + 80.0f
                ), 1.0f
            )
            comp.startReplaceGroup(-1074554204)
            // 0x1c00 is onImageError's slot and 2048 its changed value; either that or an empty
            // slot forces a new state callback.
            val errorChanged = (dirty and 0x1c00) == 2048
            var stateLambda = comp.rememberedValue()
            if (errorChanged || stateLambda == ComposerConstants.Empty) {
                stateLambda = ImageStateLambda(onImageError, 6.toByte())
                comp.updateRememberedValue(stateLambda)
            }
            val onImageState = stateLambda as Function1<*, *>
            comp.endGroup(false)
            SharedFactories.asyncImage(
                request, null, imageLoader, imageModifier, null, null, null, onImageState, null, comp, 48, 384, 257520
            )
            comp.endGroup(false)
        } else {
            // Only gradient, image and solid backgrounds are handled; any other subtype throws an
            // invalid-group error.
            if (shown !is SolidBackground) {
                throw ComposeErrors.invalidGroup(-1074592113, comp, false)
            }
            comp.startReplaceGroup(1048705854)
            BoxLayouts.emptyBox(
                androidx.compose.foundation.layout.b.e(
                    androidx.compose.foundation.layout.b.g(
                        Backgrounds.color(empty, shown.color, rectangle),
                        extraHeight + (if (shown.tall) 160.0f else 80.0f)
                    ), 1.0f
                ), comp, 0
            )
            comp.endGroup(false)
        }
        comp.startReplaceGroup(-1074538393)
        // The overlay group is opened whether or not the overlay draws, so the slot structure is
        // the same in both cases.
        if (shown.hasOverlay()) {
            val stops = arrayOfNulls<ColorValue>(2)
            val transparent = ColorValue.Transparent
            stops[0] = ColorValue(transparent)
            comp.startReplaceGroup(159743073)
            val colors = comp.consume(AppThemeLocals.colors) as AppColors
            comp.endGroup(false)
            val cardBackground = colors.cardBackground.value
            stops[1] = ColorValue(cardBackground)
            val overlayModifier = androidx.compose.foundation.layout.b.e(
                androidx.compose.foundation.layout.b.g(
                    Backgrounds.brush(empty, Alignments.verticalGradient(ColorLists.of(stops), 0.0f, 0.0f, 14), null, 6),
                    if (shown is ImageBackground) 80.0f else 160.0f
                ), 1.0f
            )
            val bottomCenter = Alignments.BottomCenter
            BoxLayouts.emptyBox(BoxScopeImpl.INSTANCE.align(overlayModifier, bottomCenter), comp, 0)
        }
        comp.endGroup(false)
        comp.endGroup(true)
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = HeaderBackgroundRestart(extraHeight, background, darkBackground, onImageError, changed)
    }
}

/**
 * Shows a bottom sheet for person, with the sheet state remembered from person and sheetOffset.
 * The sheet content is a lambda binding person to onSelect, and onDismiss is passed on as the
 * dismiss callback.
 */
fun RenderMenuItem(
    person: SyncStateHolder, sheetOffset: Long, onSelect: (Any?) -> Any?, onDismiss: () -> Any?, composer: Composer,
    changed: Int
) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(-1234583921)
    val dirty = changed or (if (comp.changed(person)) 4 else 2) or (if (comp.changedLong(sheetOffset)) 32 else 16) or
        (if (comp.changedInstance(onSelect)) 256 else 128) or (if (comp.changedInstance(onDismiss)) 2048 else 1024)
    // 1170 (0x492) requires all four argument slots to report same with bit 0 clear before the
    // body can be skipped.
    if (comp.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        BottomSheets.sheet(
            person, SheetStates.remember(person, sheetOffset, comp, dirty and 0x7e), null,
            ComposeInternals.rememberComposableLambda(880941508, true, SheetContentLambda(person, onSelect, 1.toByte()), comp),
            onDismiss, comp, ((dirty shl 3) and 0xe000) or ((dirty and 0xe) or 0xc00), 2
        )
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SheetRestart(person, sheetOffset, onSelect, onDismiss, changed, 5.toByte())
    }
}

/**
 * Builds a row with 8-unit spacing. It holds a circle-clipped image painted from item's imageUrl,
 * a weighted text column with the title and a formatted subtitle line, and a chevron icon. Each
 * argument is compared here only when the caller left its slot unknown.
 */
fun RenderRankHeader(title: String?, item: RankItem?, modifier: UiModifier, composer: Composer, changed: Int) {
    val titleValue = title
    val comp = composer as ComposerImpl
    comp.startRestartGroup(-1398610534)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (comp.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    }
    // 146 (0x92) means title, item and modifier all report same with bit 0 clear.
    if (comp.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val rowModifier = androidx.compose.foundation.layout.b.i(modifier, 64.0f, 0.0f, 2)
        val rowPolicy = RowPolicies.rowMeasurePolicy(
            SpacedArrangement(8.0f, true, ArrangementLambda(0.toByte())), Alignments.CenterVertically, comp, 54
        )
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentLocalMap()
        val rowMaterialized = ComposeInternals.materializeModifier(comp, rowModifier)
        comp.startReusableNode()
        val factory = LayoutNode.R
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Updater.set(comp, rowPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        Updater.set(comp, localMap, setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        Updater.set(comp, keyHash, setKeyHash)
        Updater.commitKeyHash(comp)
        val setModifier = NodeSetters.setModifier
        Updater.set(comp, rowMaterialized, setModifier)
        // The image URL is null when item is null. Placeholders.painter supplies the three other
        // painter arguments.
        val painter = ImagePainters.rememberPainter(
            item?.imageUrl, Placeholders.painter(comp), Placeholders.painter(comp), Placeholders.painter(comp), null,
            null, comp, 4672, 1008
        )
        val empty = EmptyModifier.INSTANCE
        ImageComposables.painterImage(
            painter, null,
            ComposeBasics.clip(androidx.compose.foundation.layout.b.o(empty, 56.0f), Shapes.Circle), null, null, 0.0f,
            null, comp, 48, 120
        )
        val textColumnModifier = LayoutModifiers.paddingSymmetric(
            androidx.compose.foundation.layout.b.i(WeightModifier(1.0f, true), 52.0f, 0.0f, 2), 0.0f, 8.0f, 1
        )
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.Top, Alignments.Start, comp, 0)
        val columnKeyHash = comp.compoundKeyHash.hashCode()
        val columnLocalMap = comp.currentLocalMap()
        val columnMaterialized = ComposeInternals.materializeModifier(comp, textColumnModifier)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        Updater.set(comp, columnPolicy, setMeasurePolicy)
        Updater.set(comp, columnLocalMap, setLocalMap)
        ComposeSetters.setCompositeKeyHash(columnKeyHash, comp, setKeyHash, comp)
        Updater.set(comp, columnMaterialized, setModifier)
        val emptyText = ""
        // A null title shows as empty text, so the title line is still laid out.
        val shownTitle = if (title == null) "" else titleValue
        val titleColor = Theme.colors(comp).textPrimary
        TextComposables.text(
            shownTitle, null, titleColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, TypographyTokens.titleSmall,
            comp, 0, 24960, 110586
        )
        // Subtitle becomes the empty string when item is null, so the format string still receives
        // its argument.
        val subtitle: String? = if (item != null) {
            RankUi.subtitleOf(item)
        } else {
            null
        }
        TextComposables.text(
            StringResources.format(2131820660, arrayOf<Any?>(subtitle ?: emptyText), comp), null,
            Theme.colors(comp).textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TypographyTokens.labelSmall,
            comp, 0, 0, 131066
        )
        comp.endGroup(true)
        IconComposables.icon(
            ImageComposables.chevronVector(), "", androidx.compose.foundation.layout.b.o(empty, 24.0f),
            Theme.colors(comp).textSecondary, comp, 432, 0
        )
        comp.endGroup(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RankHeaderRestart(7.toByte(), changed, title, item, modifier)
    }
}

/**
 * Builds a centred row with 16-unit horizontal padding holding a divider, a label in the muted
 * colour with 8-unit horizontal padding, and a second divider. The theme colours are read again
 * for each part.
 */
fun RenderFooterPanel(modifier: UiModifier, composer: Composer, changed: Int) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(1974801002)
    // modifier is the only argument; its bits showing same with bit 0 clear, plus a skipping
    // composer, skip the body.
    if (((changed or (if (comp.changed(modifier)) 4 else 2)) and 3) == 2 && comp.isSkipping()) {
        comp.skipToGroupEnd()
    } else {
        val rowModifier = LayoutModifiers.paddingSymmetric(
            androidx.compose.foundation.layout.b.e(modifier, 1.0f), 16.0f, 0.0f, 2
        )
        val centerVertically = Alignments.CenterVertically
        val rowPolicy = RowPolicies.rowMeasurePolicy(LayoutKit.Center, centerVertically, comp, 48)
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentLocalMap()
        val rowMaterialized = ComposeInternals.materializeModifier(comp, rowModifier)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(LayoutNode.R)
        } else {
            comp.useNode()
        }
        Updater.set(comp, rowPolicy, NodeSetters.setMeasurePolicy)
        Updater.set(comp, localMap, NodeSetters.setLocalMap)
        Updater.set(comp, keyHash, NodeSetters.setCompositeKeyHash)
        Updater.commitKeyHash(comp)
        Updater.set(comp, rowMaterialized, NodeSetters.setModifier)
        val empty = EmptyModifier.INSTANCE
        val lineModifier = androidx.compose.foundation.layout.b.s(empty, 36.0f)
        comp.startReplaceGroup(159743073)
        val colorsLocal = AppThemeLocals.colors
        val colors = comp.consume(colorsLocal) as AppColors
        comp.endGroup(false)
        RankUi.dividerLine(lineModifier, 0.0f, colors.mutedContent, comp, 6, 2)
        val labelModifier = LayoutModifiers.paddingSymmetric(empty, 8.0f, 0.0f, 2)
        val label = StringResources.get(comp, 2131821146)
        comp.startReplaceGroup(159743073)
        val labelColors = comp.consume(colorsLocal) as AppColors
        comp.endGroup(false)
        TextComposables.text(
            label, labelModifier, labelColors.mutedContent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, comp,
            48, 0, 262136
        )
        comp.startReplaceGroup(159743073)
        val lineColors = comp.consume(colorsLocal) as AppColors
        comp.endGroup(false)
        RankUi.dividerLine(null, 0.0f, lineColors.mutedContent, comp, 0, 3)
        comp.endGroup(true)
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = FooterPanelRestart(modifier, changed, 10.toByte())
    }
}

/**
 * Resolves defaults for an outlined text field and passes the result to OutlinedFieldContent under
 * a provided selection colour. Bits of defaults mark arguments to replace: 0x10 sets readOnly to
 * false, 0x20 takes the local text style, 0x1000 sets trailingIcon to null, and 0x40000 sets
 * maxLines to Int.MAX_VALUE. Whenever defaults are recomputed, options, actions, transformation,
 * shape and colours get fixed default values, minLines becomes 1 and enabled becomes true.
 */
fun RenderOutlinedField(
    maxLinesArg: Int, minLinesArg: Int, changed: Int, changed1: Int, defaults: Int, composer: Composer,
    keyboardActions: KeyboardActionsSpec?, keyboardOptions: KeyboardOptionsSpec?, modifier: UiModifier,
    shape: ShapeSpec?, colors: FieldColors?, textStyle: TextStyleSpec?, visualTransformation: VisualTransformationSpec?,
    value: String?, onValueChange: (Any?) -> Any?, label: Function2<Any?, Any?, Any?>?,
    placeholder: Function2<Any?, Any?, Any?>?, trailingIcon: Function2<Any?, Any?, Any?>?, enabledArg: Boolean,
    readOnlyArg: Boolean
) {
    var maxLines = maxLinesArg
    var minLines = minLinesArg
    var enabled = enabledArg
    var readOnly = readOnlyArg
    val comp = composer as ComposerImpl
    comp.startRestartGroup(1901501544)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (comp.changed(value)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    }
    var dirty2 = dirty or 0xc00
    val readOnlyDefault = defaults and 0x10
    // A defaulted readOnly is marked static (0x6c00) instead of being compared.
    if (readOnlyDefault != 0) {
        dirty2 = dirty or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if (comp.changedBoolean(readOnly)) 16384 else 8192)
    }
    var style: TextStyleSpec?
    if ((0x30000 and changed) == 0) {
        val styleFlag: Int
        if ((defaults and 0x20) == 0) {
            style = textStyle
            styleFlag = if (comp.changed(textStyle)) 131072 else 65536
        } else {
            style = textStyle
            styleFlag = 65536
        }
        dirty2 = dirty2 or styleFlag
    } else {
        style = textStyle
    }
    var dirty3 = (if ((0x180000 and changed) == 0) {
        dirty2 or (if (comp.changedInstance(label)) 1048576 else 524288)
    } else {
        dirty2
    }) or 0x6c00000
    if ((changed and 0x30000000) == 0) {
        dirty3 = dirty3 or (if (comp.changedInstance(placeholder)) 536870912 else 268435456)
    }
    var dirty4 = changed1 or 0x36
    val trailingDefault = defaults and 0x1000
    var trailing: Function2<Any?, Any?, Any?>?
    if (trailingDefault != 0) {
        dirty4 = changed1 or 0x1b6
        trailing = trailingIcon
    } else if ((changed1 and 0x180) == 0) {
        trailing = trailingIcon
        dirty4 = dirty4 or (if (comp.changedInstance(trailingIcon)) 256 else 128)
    } else {
        trailing = trailingIcon
    }
    var dirty5 = dirty4 or 0xdb6c00
    if ((changed1 and 0x6000000) == 0) {
        // maxLines is compared only when its default bit is clear; otherwise its slot is set to
        // same.
        dirty5 = dirty5 or (if ((defaults and 0x40000) == 0 && comp.changedInt(maxLines)) 67108864 else 33554432)
    }
    val options: KeyboardOptionsSpec?
    val actions: KeyboardActionsSpec?
    val transformation: VisualTransformationSpec?
    val fieldShape: ShapeSpec?
    val fieldColors: FieldColors?
    if (comp.shouldExecute(
            dirty3 and 1,
            (dirty3 and 0x12492493) != 306783378 || ((dirty5 or 0x30000000) and 0x12492493) != 306783378
        )
    ) {
        comp.startDefaults()
        // Bit 0 of changed set with valid defaults means the defaults group can be skipped, and
        // the values passed in are used as they are.
        if ((changed and 1) != 0 && !comp.isDefaultsInvalid()) {
            comp.skipToGroupEnd()
            actions = keyboardActions
            fieldShape = shape
            fieldColors = colors
            transformation = visualTransformation
            options = keyboardOptions
        } else {
            if (readOnlyDefault != 0) {
                readOnly = false
            }
            if ((defaults and 0x20) != 0) {
                style = comp.consume(TextComposables.LocalTextStyle) as TextStyleSpec
            }
            trailing = if (trailingDefault != 0) null else trailing
            val noTransformation = VisualTransformations.None
            options = KeyboardOptionsSpec.Default
            actions = KeyboardActionsSpec.Default
            maxLines = if ((defaults and 0x40000) != 0) Int.MAX_VALUE else maxLines
            fieldShape = ShapeResolver.resolve(FieldTokens.containerShape, comp)
            fieldColors = FieldColorDefaults.colors(comp, 6)
            transformation = noTransformation
            minLines = 1
            enabled = true
        }
        comp.endDefaults()
        comp.startReplaceGroup(1310051731)
        val rememberedSource = comp.rememberedValue()
        // The remembered source is used when one exists; otherwise one is obtained from
        // newInteractionSource.
        val interactionSource = (if (rememberedSource == ComposerConstants.Empty) {
            ComposeSetters.newInteractionSource(comp)
        } else {
            rememberedSource
        }) as InteractionSourceSpec
        comp.endGroup(false)
        comp.startReplaceGroup(1981927842)
        val styleColor = style!!.colorValue()
        // When the style's colour equals 16L, the text colour comes from fieldColors by enabled
        // state and focus, with isError passed as false. Any other colour is kept.
        val textColor = if (styleColor == 16L) {
            fieldColors!!.textColor(
                enabled, false, (FocusStates.collectIsFocused(interactionSource, comp, 0).value as Boolean)
            )
        } else {
            styleColor
        }
        comp.endGroup(false)
        // Merging lays the resolved colour over the style and leaves the other style fields as
        // they were.
        val mergedStyle = style.merge(TextStyleSpec(textColor, 0L, null, 0L, null, 0, 0L, 16777214))
        ComposeBasics.provide(
            SelectionColorLocals.LOCAL.provides(fieldColors!!.selectionColors),
            ComposeInternals.rememberComposableLambda(
                1874034984, true,
                OutlinedFieldContent(
                    modifier, label, fieldColors, value, onValueChange, enabled, readOnly, mergedStyle, options,
                    actions, maxLines, minLines, transformation, interactionSource, placeholder, trailing, fieldShape
                ), comp
            ),
            comp, 56
        )
    } else {
        comp.skipToGroupEnd()
        options = keyboardOptions
        fieldShape = shape
        fieldColors = colors
        transformation = visualTransformation
        actions = keyboardActions
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures the resolved values, not the caller's originals, so a
        // restart recomposes with them.
        scope.updateBlock = OutlinedFieldRestart(
            value, onValueChange, modifier, enabled, readOnly, style, label, placeholder, trailing, transformation,
            options, actions, maxLines, minLines, fieldShape, fieldColors, changed, changed1, defaults
        )
    }
}

/**
 * Resolves defaults for a text field that takes a TextFieldValueSpec. When defaults are
 * recomputed, textStyle always comes from the local style. Bits 0x40, 0x200 and 0x1000 null the
 * label, leading and trailing slots; 0x2000 sets isError to false; 0x4000 selects no
 * transformation; 0x10000 selects default actions. maxLines follows singleLine alone, minLines
 * becomes 1 and enabled becomes true. keyboardOptions and colors pass through unchanged.
 */
fun RenderTextFieldValueField(
    value: TextFieldValueSpec?, onValueChange: (Any?) -> Any?, modifier: UiModifier, enabledArg: Boolean,
    textStyle: TextStyleSpec?, label: Function2<Any?, Any?, Any?>?, placeholder: Function2<Any?, Any?, Any?>?,
    leadingIcon: Function2<Any?, Any?, Any?>?, trailingIcon: Function2<Any?, Any?, Any?>?, isErrorArg: Boolean,
    visualTransformation: VisualTransformationSpec?, keyboardOptions: KeyboardOptionsSpec?,
    keyboardActions: KeyboardActionsSpec?, singleLine: Boolean, maxLinesArg: Int, minLinesArg: Int, shape: ShapeSpec?,
    colors: FieldColors, composer: Composer, changed: Int, changed1: Int, defaults: Int
) {
    var enabled = enabledArg
    var isError = isErrorArg
    var maxLines = maxLinesArg
    var minLines = minLinesArg
    val comp = composer as ComposerImpl
    comp.startRestartGroup(2057288437)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (comp.changed(value)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    }
    var dirty2 = dirty or 0x6c00
    if ((changed and 0x30000) == 0) {
        // Slot 5 is marked same (0x10000) whenever the caller left it unknown, without comparing
        // anything.
        dirty2 = 0x16c00 or dirty
    }
    val labelDefault = defaults and 0x40
    var labelSlot: Function2<Any?, Any?, Any?>?
    if (labelDefault != 0) {
        dirty2 = dirty2 or 0x180000
        labelSlot = label
    } else {
        labelSlot = label
        if ((changed and 0x180000) == 0) {
            dirty2 = dirty2 or (if (comp.changedInstance(label)) 1048576 else 524288)
        }
    }
    if ((changed and 0xc00000) == 0) {
        dirty2 = dirty2 or (if (comp.changedInstance(placeholder)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty2 = dirty2 or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        // Slot 8 is compared against null, so it reports same unless the caller supplied bits for
        // it.
        dirty2 = dirty2 or (if (comp.changedInstance(null)) 67108864 else 33554432)
    }
    val leadingDefault = defaults and 0x200
    var leadingSlot: Function2<Any?, Any?, Any?>?
    if (leadingDefault != 0) {
        dirty2 = dirty2 or 0x30000000
        leadingSlot = leadingIcon
    } else {
        leadingSlot = leadingIcon
        if ((changed and 0x30000000) == 0) {
            dirty2 = dirty2 or (if (comp.changedInstance(leadingIcon)) 536870912 else 268435456)
        }
    }
    var dirty3 = changed1 or 0x36
    val trailingDefault = defaults and 0x1000
    var trailingSlot: Function2<Any?, Any?, Any?>?
    if (trailingDefault != 0) {
        dirty3 = changed1 or 0x1b6
        trailingSlot = trailingIcon
    } else if ((changed1 and 0x180) == 0) {
        trailingSlot = trailingIcon
        dirty3 = dirty3 or (if (comp.changedInstance(trailingIcon)) 256 else 128)
    } else {
        trailingSlot = trailingIcon
    }
    val isErrorDefault = defaults and 0x2000
    val dirty4 = if (isErrorDefault != 0) {
        dirty3 or 0xc00
    } else {
        dirty3 or (if (comp.changedBoolean(isError)) 2048 else 1024)
    }
    val transformationDefault = defaults and 0x4000
    var dirty5 = if (transformationDefault != 0) {
        dirty4 or 0x6000
    } else {
        dirty4 or (if (comp.changed(visualTransformation)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty5 = dirty5 or (if (comp.changed(keyboardOptions)) 131072 else 65536)
    }
    val actionsDefault = defaults and 0x10000
    val dirty6 = (if (actionsDefault != 0) {
        dirty5 or 0x180000
    } else {
        dirty5 or (if (comp.changed(keyboardActions)) 1048576 else 524288)
    }) or 0x32000000
    // colors is the only argument compared in the third mask; 0x16 fills its other bits.
    val dirty7 = 0x16 or (if (comp.changed(colors)) 256 else 128)
    val transformation: VisualTransformationSpec?
    val fieldShape: ShapeSpec?
    val style: TextStyleSpec?
    val actions: KeyboardActionsSpec?
    if (comp.shouldExecute(
            dirty2 and 1,
            (dirty2 and 0x12492493) != 306783378 || (dirty6 and 0x12492493) != 306783378 || (dirty7 and 0x93) != 146
        )
    ) {
        comp.startDefaults()
        if ((changed and 1) != 0 && !comp.isDefaultsInvalid()) {
            comp.skipToGroupEnd()
            style = textStyle
            transformation = visualTransformation
            actions = keyboardActions
            fieldShape = shape
        } else {
            style = comp.consume(TextComposables.LocalTextStyle) as TextStyleSpec
            if (labelDefault != 0) {
                labelSlot = null
            }
            if (leadingDefault != 0) {
                leadingSlot = null
            }
            if (trailingDefault != 0) {
                trailingSlot = null
            }
            isError = if (isErrorDefault != 0) false else isError
            transformation = if (transformationDefault != 0) VisualTransformations.None else visualTransformation
            actions = if (actionsDefault != 0) KeyboardActionsSpec.Default else keyboardActions
            // singleLine gives 1 and anything else gives Int.MAX_VALUE, whatever maxLines was
            // passed.
            maxLines = if (singleLine) 1 else Int.MAX_VALUE
            fieldShape = ShapeResolver.resolve(FieldTokens.containerShape, comp)
            minLines = 1
            enabled = true
        }
        comp.endDefaults()
        comp.startReplaceGroup(-502250010)
        val rememberedSource = comp.rememberedValue()
        val interactionSource = (if (rememberedSource == ComposerConstants.Empty) {
            ComposeSetters.newInteractionSource(comp)
        } else {
            rememberedSource
        }) as InteractionSourceSpec
        comp.endGroup(false)
        comp.startReplaceGroup(1369277167)
        val styleColor = style!!.colorValue()
        // Unlike the outlined variant, isError takes part in choosing the text colour when the
        // style colour equals 16L.
        val textColor = if (styleColor == 16L) {
            colors.textColor(
                enabled, isError, (FocusStates.collectIsFocused(interactionSource, comp, 0).value as Boolean)
            )
        } else {
            styleColor
        }
        comp.endGroup(false)
        val mergedStyle = style.merge(TextStyleSpec(textColor, 0L, null, 0L, null, 0, 0L, 16777214))
        ComposeBasics.provide(
            SelectionColorLocals.LOCAL.provides(colors.selectionColors),
            ComposeInternals.rememberComposableLambda(
                -2094276683, true,
                TextFieldContent(
                    modifier, labelSlot, isError, colors, value, onValueChange, enabled, mergedStyle, keyboardOptions,
                    actions, singleLine, maxLines, minLines, transformation, interactionSource, placeholder,
                    leadingSlot, trailingSlot, fieldShape
                ), comp
            ),
            comp, 56
        )
    } else {
        comp.skipToGroupEnd()
        style = textStyle
        transformation = visualTransformation
        fieldShape = shape
        actions = keyboardActions
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TextFieldRestart(
            value, onValueChange, modifier, enabled, style, labelSlot, placeholder, leadingSlot, trailingSlot, isError,
            transformation, keyboardOptions, actions, singleLine, maxLines, minLines, fieldShape, colors, changed,
            changed1, defaults
        )
    }
}

/**
 * Emits the parts of a text field into one node measured by a remembered TextFieldMeasurePolicy.
 * Each part is tagged with a layout id (Leading, Trailing, Prefix, Suffix, Hint, TextField, Label
 * or Supporting) so the policy can find it, and the container slot is emitted first. Start and end
 * padding shrink by the icon padding next to leading and trailing icons. The prefix and suffix
 * take that padding when present; otherwise the text field and hint do.
 */
fun RenderTextFieldLayout(
    textField: Function2<Any?, Any?, Any?>, hint: HintSlot?, label: Function2<Any?, Any?, Any?>?,
    leading: Function2<Any?, Any?, Any?>?, trailing: Function2<Any?, Any?, Any?>?,
    prefix: Function2<Any?, Any?, Any?>?, suffix: Function2<Any?, Any?, Any?>?, singleLine: Boolean,
    labelPosition: LabelPosition, labelProgress: LabelProgress, onLabelMeasured: (Any?) -> Any?,
    container: ContainerSlot, supporting: Function2<Any?, Any?, Any?>?, padding: PaddingSpec, composer: Composer,
    changed: Int, changed1: Int
) {
    val center = Alignments.Center
    val topStart = Alignments.TopStart
    val comp = composer as ComposerImpl
    comp.startRestartGroup(753699262)
    val empty = EmptyModifier.INSTANCE
    var dirty: Int = if ((changed and 6) == 0) {
        // The modifier compared here is the empty modifier, so this slot compares a constant.
        changed or (if (comp.changed(empty)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(textField)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changedInstance(hint)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changedInstance(label)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changedInstance(leading)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changedInstance(trailing)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.changedInstance(prefix)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.changedInstance(suffix)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.changedBoolean(singleLine)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (comp.changed(labelPosition)) 536870912 else 268435456)
    }
    var dirty1: Int = if ((changed1 and 6) == 0) {
        // Bit 8 of changed1 selects comparison by instance instead of by equality for
        // labelProgress.
        changed1 or (if (if ((changed1 and 8) == 0) comp.changed(labelProgress) else comp.changedInstance(labelProgress)) 4 else 2)
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (comp.changedInstance(onLabelMeasured)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (comp.changedInstance(container)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (comp.changedInstance(supporting)) 2048 else 1024)
    }
    val dirty2 = if ((changed1 and 0x6000) == 0) {
        dirty1 or (if (comp.changed(padding)) 16384 else 8192)
    } else {
        dirty1
    }
    // Both masks must show every checked slot as same, with bit 0 clear, before the body is
    // skipped.
    if (comp.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty2 and 0x2493) != 9362)) {
        val minPadding = FieldDimensions.iconPadding(comp)
        val progressBits = dirty2 and 0xe
        // The policy is rebuilt when singleLine, onLabelMeasured, labelPosition, labelProgress or
        // padding reports changed, or when the icon padding differs from its last value.
        val policyInvalid = ((dirty and 0xe000000) == 67108864) or ((dirty2 and 0x70) == 32) or
            ((dirty and 0x70000000) == 536870912) or
            (progressBits == 4 || ((dirty2 and 8) != 0 && comp.changed(labelProgress))) or
            ((dirty2 and 0xe000) == 16384) or comp.changedFloat(minPadding)
        var rememberedPolicy = comp.rememberedValue()
        val emptyMarker = ComposerConstants.Empty
        val iconPadding: Float
        // Both branches take iconPadding from minPadding; they differ only in whether a new policy
        // is stored.
        if (!policyInvalid && rememberedPolicy != emptyMarker) {
            iconPadding = minPadding
        } else {
            iconPadding = minPadding
            val policy = TextFieldMeasurePolicy(onLabelMeasured, singleLine, labelPosition, labelProgress, padding, iconPadding)
            comp.updateRememberedValue(policy)
            rememberedPolicy = policy
        }
        val measurePolicy = rememberedPolicy as TextFieldMeasurePolicy
        val layoutDirection = comp.consume(UiLocals.LocalLayoutDirection) as LayoutDirectionSpec
        val keyHash = ComposeUtils.currentCompositeKeyHash(comp)
        val localMap = comp.currentLocalMap()
        val materialized = ComposeInternals.materializeModifier(comp, empty)
        comp.startReusableNode()
        val factory = LayoutNode.R
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Updater.set(comp, measurePolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        Updater.set(comp, localMap, setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is written when inserting or when the remembered value differs from it.
        if (comp.inserting || comp.rememberedValue() != keyHash) {
            SharedHelpers.updateCompositeKeyHash(keyHash, comp, keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        Updater.set(comp, materialized, setModifier)
        // container's bits sit in slot 2 of changed1 and are shifted down to slot 0 for the call.
        container.invoke(comp, (dirty2 shr 6) and 0xe)
        val iconSize = IconSizeModifier.INSTANCE
        if (leading != null) {
            comp.startReplaceGroup(2145628269)
            val leadingModifier = CompatHelpers.layoutId(empty, "Leading").then(iconSize)
            val boxPolicy = BoxLayouts.measurePolicy(center, false)
            val boxKeyHash = ComposeUtils.currentCompositeKeyHash(comp)
            val boxLocalMap = comp.currentLocalMap()
            val boxModifier = ComposeInternals.materializeModifier(comp, leadingModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, boxPolicy, setMeasurePolicy)
            Updater.set(comp, boxLocalMap, setLocalMap)
            if (comp.inserting || comp.rememberedValue() != boxKeyHash) {
                SharedHelpers.updateCompositeKeyHash(boxKeyHash, comp, boxKeyHash, setKeyHash)
            }
            Updater.set(comp, boxModifier, setModifier)
            leading.invoke(comp, (dirty shr 12) and 0xe)
            comp.endGroup(true)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(2145874285)
            comp.endGroup(false)
        }
        if (trailing != null) {
            comp.startReplaceGroup(2145917003)
            val trailingModifier = CompatHelpers.layoutId(empty, "Trailing").then(iconSize)
            val boxPolicy = BoxLayouts.measurePolicy(center, false)
            val boxKeyHash = ComposeUtils.currentCompositeKeyHash(comp)
            val boxLocalMap = comp.currentLocalMap()
            val boxModifier = ComposeInternals.materializeModifier(comp, trailingModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, boxPolicy, setMeasurePolicy)
            Updater.set(comp, boxLocalMap, setLocalMap)
            if (comp.inserting || comp.rememberedValue() != boxKeyHash) {
                SharedHelpers.updateCompositeKeyHash(boxKeyHash, comp, boxKeyHash, setKeyHash)
            }
            Updater.set(comp, boxModifier, setModifier)
            trailing.invoke(comp, (dirty shr 15) and 0xe)
            comp.endGroup(true)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(2146164941)
            comp.endGroup(false)
        }
        var startPadding = LayoutModifiers.startPadding(padding, layoutDirection)
        var endPadding = LayoutModifiers.endPadding(padding, layoutDirection)
        // Icons already take part of the padding, so it is reduced next to them.
        if (leading != null) {
            startPadding -= iconPadding
            // Clamped at zero, so padding 12 beside an icon padding of 16 gives 0 rather than -4.
            if (startPadding < 0.0f) {
                startPadding = 0.0f
            }
        }
        if (trailing != null) {
            endPadding -= iconPadding
            if (endPadding < 0.0f) {
                endPadding = 0.0f
            }
        }
        // When a prefix exists it takes the start padding, and the field below gets 0 at the
        // start.
        if (prefix != null) {
            comp.startReplaceGroup(2146868920)
            val prefixModifier = LayoutModifiers.paddingEach(
                androidx.compose.foundation.layout.b.u(
                    androidx.compose.foundation.layout.b.i(CompatHelpers.layoutId(empty, "Prefix"), 24.0f, 0.0f, 2), 3
                ), startPadding, 0.0f, 2.0f, 0.0f, 10
            )
            val boxPolicy = BoxLayouts.measurePolicy(topStart, false)
            val boxKeyHash = ComposeUtils.currentCompositeKeyHash(comp)
            val boxLocalMap = comp.currentLocalMap()
            val boxModifier = ComposeInternals.materializeModifier(comp, prefixModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, boxPolicy, setMeasurePolicy)
            Updater.set(comp, boxLocalMap, setLocalMap)
            if (comp.inserting || comp.rememberedValue() != boxKeyHash) {
                SharedHelpers.updateCompositeKeyHash(boxKeyHash, comp, boxKeyHash, setKeyHash)
            }
            Updater.set(comp, boxModifier, setModifier)
            prefix.invoke(comp, (dirty shr 18) and 0xe)
            comp.endGroup(true)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(2147196621)
            comp.endGroup(false)
        }
        if (suffix != null) {
            comp.startReplaceGroup(2147239866)
            val suffixModifier = LayoutModifiers.paddingEach(
                androidx.compose.foundation.layout.b.u(
                    androidx.compose.foundation.layout.b.i(CompatHelpers.layoutId(empty, "Suffix"), 24.0f, 0.0f, 2), 3
                ), 2.0f, 0.0f, endPadding, 0.0f, 10
            )
            val boxPolicy = BoxLayouts.measurePolicy(topStart, false)
            val boxKeyHash = ComposeUtils.currentCompositeKeyHash(comp)
            val boxLocalMap = comp.currentLocalMap()
            val boxModifier = ComposeInternals.materializeModifier(comp, suffixModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, boxPolicy, setMeasurePolicy)
            Updater.set(comp, boxLocalMap, setLocalMap)
            if (comp.inserting || comp.rememberedValue() != boxKeyHash) {
                SharedHelpers.updateCompositeKeyHash(boxKeyHash, comp, boxKeyHash, setKeyHash)
            }
            Updater.set(comp, boxModifier, setModifier)
            suffix.invoke(comp, (dirty shr 21) and 0xe)
            comp.endGroup(true)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(-2147401651)
            comp.endGroup(false)
        }
        // The field and the hint share this modifier, so they line up after any prefix or before
        // any suffix.
        val fieldModifier = LayoutModifiers.paddingEach(
            androidx.compose.foundation.layout.b.u(androidx.compose.foundation.layout.b.i(empty, 24.0f, 0.0f, 2), 3),
            if (prefix == null) startPadding else 0.0f, 0.0f, if (suffix == null) endPadding else 0.0f, 0.0f, 10
        )
        if (hint != null) {
            comp.startReplaceGroup(-2147031666)
            // The hint receives its modifier as a parameter, with its change bits moved into the
            // slot it reads.
            hint.invoke(CompatHelpers.layoutId(empty, "Hint").then(fieldModifier), comp, (dirty shr 3) and 0x70)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(-2146940371)
            comp.endGroup(false)
        }
        val textFieldModifier = CompatHelpers.layoutId(empty, "TextField").then(fieldModifier)
        val fieldPolicy = BoxLayouts.measurePolicy(topStart, true)
        val fieldKeyHash = ComposeUtils.currentCompositeKeyHash(comp)
        val fieldLocalMap = comp.currentLocalMap()
        val fieldMaterialized = ComposeInternals.materializeModifier(comp, textFieldModifier)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        Updater.set(comp, fieldPolicy, setMeasurePolicy)
        Updater.set(comp, fieldLocalMap, setLocalMap)
        if (comp.inserting || comp.rememberedValue() != fieldKeyHash) {
            SharedHelpers.updateCompositeKeyHash(fieldKeyHash, comp, fieldKeyHash, setKeyHash)
        }
        Updater.set(comp, fieldMaterialized, setModifier)
        ComposeSetters.invokeContent((dirty shr 3) and 0xe, textField, comp, true)
        if (label != null) {
            comp.startReplaceGroup(-2146287790)
            // The progress reader is rebuilt when labelProgress changes; with bit 8 set, the
            // comparison is by instance.
            val progressInvalid = if (progressBits != 4 && ((dirty2 and 8) == 0 || !comp.changedInstance(labelProgress))) 0 else 1
            var progressLambda = comp.rememberedValue()
            if (progressInvalid != 0 || progressLambda == emptyMarker) {
                progressLambda = LabelProgressLambda(labelProgress, 0.toByte())
                comp.updateRememberedValue(progressLambda)
            }
            val readProgress = progressLambda as Function0<*>
            val labelModifier = CompatHelpers.layoutId(
                androidx.compose.foundation.layout.b.u(
                    Buttons.layoutWith(empty, LabelLayoutLambda(readProgress, 5.toByte())), 3
                ), "Label"
            ).then(empty)
            val boxPolicy = BoxLayouts.measurePolicy(topStart, false)
            val boxKeyHash = ComposeUtils.currentCompositeKeyHash(comp)
            val boxLocalMap = comp.currentLocalMap()
            val boxModifier = ComposeInternals.materializeModifier(comp, labelModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, boxPolicy, setMeasurePolicy)
            Updater.set(comp, boxLocalMap, setLocalMap)
            if (comp.inserting || comp.rememberedValue() != boxKeyHash) {
                SharedHelpers.updateCompositeKeyHash(boxKeyHash, comp, boxKeyHash, setKeyHash)
            }
            Updater.set(comp, boxModifier, setModifier)
            label.invoke(comp, (dirty shr 9) and 0xe)
            comp.endGroup(true)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(-2145892819)
            comp.endGroup(false)
        }
        if (supporting != null) {
            comp.startReplaceGroup(-2145844304)
            // The supporting text has fixed padding of 16, 4, 16 and 0, independent of padding.
            val supportingModifier = LayoutModifiers.paddingValues(
                androidx.compose.foundation.layout.b.u(
                    androidx.compose.foundation.layout.b.i(CompatHelpers.layoutId(empty, "Supporting"), 16.0f, 0.0f, 2), 3
                ), FixedPadding(16.0f, 4.0f, 16.0f, 0.0f)
            )
            val boxPolicy = BoxLayouts.measurePolicy(topStart, false)
            val boxKeyHash = ComposeUtils.currentCompositeKeyHash(comp)
            val boxLocalMap = comp.currentLocalMap()
            val boxModifier = ComposeInternals.materializeModifier(comp, supportingModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, boxPolicy, setMeasurePolicy)
            Updater.set(comp, boxLocalMap, setLocalMap)
            if (comp.inserting || comp.rememberedValue() != boxKeyHash) {
                SharedHelpers.updateCompositeKeyHash(boxKeyHash, comp, boxKeyHash, setKeyHash)
            }
            Updater.set(comp, boxModifier, setModifier)
            supporting.invoke(comp, (dirty2 shr 9) and 0xe)
            comp.endGroup(true)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(-2145508915)
            comp.endGroup(false)
        }
        comp.endGroup(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TextFieldLayoutRestart(
            textField, hint, label, leading, trailing, prefix, suffix, singleLine, labelPosition, labelProgress,
            onLabelMeasured, container, supporting, padding, changed, changed1
        )
    }
}

/**
 * Builds a box showing the state's message at the top centre, at 36 sp in a heavy weight with the
 * state's colour and 32-unit padding. For an ActionStatusMessage it adds an action button at the
 * bottom centre that calls onAction and uses the message's button style.
 */
fun RenderSelectableItem(state: StatusMessage, modifier: UiModifier, composer: Composer, changed: Int) {
    val comp = composer as ComposerImpl
    comp.startRestartGroup(805293226)
    if (((changed or (if (comp.changed(state)) 4 else 2) or (if (comp.changed(modifier)) 32 else 16)) and 0x13) == 18 &&
        comp.isSkipping()
    ) {
        comp.skipToGroupEnd()
    } else {
        val boxModifier = modifier.then(androidx.compose.foundation.layout.b.c)
        val boxPolicy = BoxLayouts.measurePolicy(Alignments.Center, false)
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentLocalMap()
        val materialized = ComposeInternals.materializeModifier(comp, boxModifier)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(LayoutNode.R)
        } else {
            comp.useNode()
        }
        Updater.set(comp, boxPolicy, NodeSetters.setMeasurePolicy)
        Updater.set(comp, localMap, NodeSetters.setLocalMap)
        Updater.set(comp, keyHash, NodeSetters.setCompositeKeyHash)
        Updater.commitKeyHash(comp)
        Updater.set(comp, materialized, NodeSetters.setModifier)
        // Both the message resource and the colour come from the state object, so each subtype
        // decides its own text and colour.
        val message = StringResources.get(comp, state.messageRes())
        val color = state.appearance().color
        val fontSize = TextUnits.sp(36)
        val fontWeight = FontWeights.Heavy
        val empty = EmptyModifier.INSTANCE
        val paddedModifier = LayoutModifiers.paddingXY(empty, 32.0f, 32.0f)
        val topCenter = Alignments.TopCenter
        val boxScope = BoxScopeImpl.INSTANCE
        TextComposables.text(
            message, boxScope.align(paddedModifier, topCenter), color, fontSize, fontWeight, 0L, TextAlignValue(3), 0L,
            0, false, 0, 0, null, null, comp, 1597440, 0, 261032
        )
        // The button group is opened for both state kinds, so the slot structure does not depend
        // on the subtype.
        comp.startReplaceGroup(-803498879)
        if (state is ActionStatusMessage) {
            val buttonModifier = boxScope.align(LayoutModifiers.paddingAll(empty, 16.0f), Alignments.BottomCenter)
            val onAction = state.onAction
            val buttonStyle = state.buttonStyle
            ActionButtons.button(
                buttonModifier, StringResources.get(comp, 2131821208), null, onAction, null, buttonStyle, comp, 0, 20
            )
        }
        comp.endGroup(false)
        comp.endGroup(true)
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SharedRestartLambda(26.toByte(), changed, state, modifier)
    }
}

/**
 * Returns true when no change in the node's current event is pressed; an event with no changes
 * counts as all up.
 */
fun allPointersUp(scope: PointerScope): Boolean {
    val changes: List<*> = scope.node.currentEvent.changes
    val size = changes.size
    var anyPressed = false
    for (i in 0 until size) {
        if ((changes[i] as PointerChange).pressed) {
            anyPressed = true
            break
        }
    }
    return !anyPressed
}

/**
 * Returns at once if nothing is pressed now. Otherwise it suspends on each pointer event in pass
 * until one arrives with no pressed change.
 */
suspend fun awaitAllPointersUp(scope: PointerScope, pass: PointerPass) {
    if (allPointersUp(scope)) {
        return
    }
    // The current event was already checked above, so the wait starts with the next event.
    var event = scope.awaitPointerEvent(pass) as PointerEvent
    while (true) {
        val changes: List<*> = event.changes
        val size = changes.size
        var anyPressed = false
        var i = 0
        while (i < size) {
            if ((changes[i] as PointerChange).pressed) {
                anyPressed = true
                break
            }
            i++
        }
        if (!anyPressed) {
            return
        }
        event = scope.awaitPointerEvent(pass) as PointerEvent
    }
}

/**
 * Runs block inside the node's pointer-event scope, passing the caller's coroutine context to the
 * wrapper. host must be a SuspendingPointerNode, or the cast throws.
 */
suspend fun runPointerScope(host: PointerHost, block: Function2<Any?, Any?, Any?>) {
    val context = coroutineContext
    val scopeBlock = PointerScopeBlock(context, block, null, 0.toByte())
    (host as SuspendingPointerNode).awaitPointerEventScope(scopeBlock)
}

/**
 * Reads GLES20.glGetError until it returns 0, collecting each code and one message line: the GLU
 * text, or the hex code when GLU has none. It then throws a single GlException listing them all.
 * With no pending errors it returns normally. Example: two pending errors produce two "glError:
 * ..." lines joined by one newline and a two-element code list.
 */
@Throws(GlUtil.GlException::class)
fun checkGlError() {
    val builder = StringBuilder()
    CollectionChecks.checkNonnegative(4, "initialCapacity")
    // Starts with room for 4 codes; expandedCapacity grows the array when a further code needs
    // space.
    var errorCodes = arrayOfNulls<Any>(4)
    var foundError = false
    var count = 0
    while (true) {
        val glError = GLES20.glGetError()
        if (glError == 0) {
            break
        }
        // A newline is added before each message except the first, so there is no leading or
        // trailing separator.
        if (foundError) {
            builder.append('\n')
        }
        var message = GLU.gluErrorString(glError)
        if (message == null) {
            message = "error code: 0x" + Integer.toHexString(glError)
        }
        builder.append("glError: ")
        builder.append(message)
        val newCount = count + 1
        val capacity = CollectionSizes.expandedCapacity(errorCodes.size, newCount)
        if (capacity > errorCodes.size) {
            errorCodes = errorCodes.copyOf(capacity)
        }
        errorCodes[count] = glError
        foundError = true
        count = newCount
    }
    if (foundError) {
        // count limits the list to the slots filled, leaving out unused capacity.
        throw GlUtil.GlException(builder.toString(), ImmutableLists.fromArray(errorCodes, count))
    }
}

@Throws(GlUtil.GlException::class)
fun checkGl(message: String, condition: Boolean) {
    if (!condition) {
        val noErrorCodes = ArrayImmutableList.EMPTY
        throw GlUtil.GlException(message, noErrorCodes)
    }
}

/**
 * Tells whether map holds entry's key with an equal value. A null looked-up value cannot tell an
 * absent key from a key mapped to null, so containsKey separates them. A null entry value matches
 * only when the key is present.
 */
fun entryEquals(map: Map<Any?, Any?>, entry: Map.Entry<*, *>): Boolean {
    val value = map[entry.key]
    if (value != null) {
        return value == entry.value
    }
    return entry.value == null && map.containsKey(entry.key)
}

/**
 * Returns a card style with a rounded 20-unit shape, the theme's card background and content
 * colours, a 1-unit border in the card border colour, zero elevation and no shadow colour. No
 * value here comes from the caller.
 */
fun defaultCardShape(composer: Composer): CardStyle {
    val comp = composer as ComposerImpl
    comp.startReplaceGroup(-1707188824)
    val shape = Shapes.rounded(20.0f)
    comp.startReplaceGroup(159743073)
    val colorsLocal = AppThemeLocals.colors
    val colors = comp.consume(colorsLocal) as AppColors
    comp.endGroup(false)
    val containerColor = colors.cardBackground.value
    comp.startReplaceGroup(159743073)
    val contentColors = comp.consume(colorsLocal) as AppColors
    comp.endGroup(false)
    val contentColor = contentColors.cardContent.value
    comp.startReplaceGroup(159743073)
    val borderColors = comp.consume(colorsLocal) as AppColors
    comp.endGroup(false)
    val border = ComposeUtils.border(1.0f, borderColors.cardBorder.value)
    val style = CardStyle(shape, containerColor, contentColor, 0.0f, border, null)
    comp.endGroup(false)
    return style
}

/**
 * Copies values into a direct buffer of values.size * 4 bytes in native byte order and flips it.
 * The returned buffer therefore has position 0 and limit values.size, ready to be read from the
 * start. Example: 6 floats allocate 24 bytes.
 */
fun createFloatBuffer(values: FloatArray): FloatBuffer {
    return (ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder())
        .asFloatBuffer().put(values) as Buffer).flip() as FloatBuffer
}

/**
 * Decodes one value from inputStream with format and deserializer, using a 16384-char buffer taken
 * from CharArrayPool. Any content after the value fails instead of being ignored. Nested finally
 * blocks release the reader and then the stream input, in reverse order of creation, even when
 * decoding throws.
 */
fun readProtoStream(
    format: JsonConfig,
    deserializer: Deserializer,
    inputStream: InputStream
): Any? {
    val input = JsonStreamInput(inputStream)
    try {
        val reader = SharedFactories.charReader(format, input, CharArrayPool.INSTANCE.take(16384))
        try {
            val result = SerializationWrapper(
                format, DecodeMode.OBJ, reader, deserializer.descriptor, null
            ).decodeSerializableValue(deserializer)
            // expectEof runs before the result is returned, so trailing input makes the call fail.
            reader.expectEof()
            return result
        } finally {
            reader.release()
        }
    } finally {
        input.release()
    }
}

/**
 * Base class whose one open method appends non-null items to the collector's holder list;
 * subclasses may override that method.
 */
abstract class AppHelpers4 {
    /**
     * Casts item to CollectedItem and appends it to collector.holder.items. A null item is
     * ignored, and a non-null item of another type makes the cast throw.
     */
    open fun collectItem(collector: ItemCollector, item: Any?) {
        val collected = item as CollectedItem?
        if (collected != null) {
            @Suppress("UNCHECKED_CAST")
            (collector.holder.items as ArrayList<Any?>).add(collected)
        }
    }
}
