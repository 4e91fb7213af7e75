/*
 * Holds top-level helpers for a Compose-style UI layer: a UTF-8 decoder, person-name and date
 * formatting, a weighted linear-layout measurer, a lazily built search icon, trace detection and
 * snapshot enter and restore helpers. Several composer helpers use the same cache step. They call
 * changedInstance or another changed check, read rememberedValue, and recompute and store with
 * updateRememberedValue when the input changed or the slot holds ComposerSentinels.empty. Shared
 * state is the top-level vars, which cache the icon and reflected trace members after first use.
 * prepareTransparentSnapshot and restoreSnapshot handle both outcomes of reusing a transparent
 * snapshot or creating a new one.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewParent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Null until the SearchIcon getter first runs; after that the getter returns this instance.
 */
var cachedSearchIcon: IconVector? = null
/**
 * Read from Trace.TRACE_TAG_APP by isTraceEnabled before API 29, and passed to the reflected
 * method on every call.
 */
var traceTagApp: Long = 0
/**
 * Null means the reflective lookup has not yet succeeded, so isTraceEnabled repeats the lookup on
 * the next call.
 */
var isTagEnabledMethod: Method? = null
var cachedReflectionMethod: Method? = null
var extraReflectionMethod: Method? = null
var firstTimeMark: Long = -1L
var secondTimeMark: Long = -1L

/**
 * Asks for twice the current size, so a store of size 0 stays at size 0.
 */
fun ResizableStore.grow(): ResizableStore {
    return this.resized(this.size * 2)
}

/**
 * Decodes bytes [index, endIndex) as UTF-8 into UTF-16 and replaces each malformed or truncated
 * sequence with U+FFFD. On bad bounds it reports the sizes and returns null instead of decoding.
 */
fun decodeUtf8(array: ByteArray, index: Int, endIndex: Int): String? {
    var offset = index
    if (offset < 0 || endIndex > array.size || offset > endIndex) {
        val builder = StringBuilder("size=")
        MessageParts.append(builder, array.size, " beginIndex=", offset, " endIndex=")
        BoundsFailures.report(endIndex, builder)
        return null
    }
    // One char per input byte is enough. Each consumed byte group yields at most as many chars as
    // bytes: 1 to 1, 2 to 1, 3 to 1, 4 to 2, and each replacement consumes at least one byte.
    val emit = CharArray(endIndex - offset)
    var emitIdx = 0

    fun isContinuation(byte: Int): Boolean {
        // Continuation bytes look like 10xxxxxx, so masking with 0xC0 leaves 0x80. For example,
        // byte 0xBF is the int -65, and -65 and 0xC0 gives 128.
        return (byte and 0xC0) == 128
    }

    while (offset < endIndex) {
        // Kotlin bytes are signed, and toInt sign-extends them. ASCII is therefore non-negative,
        // and every lead or continuation byte is negative.
        val b = array[offset].toInt()
        if (b >= 0) {
            // Copy a run of single-byte characters directly.
            emit[emitIdx++] = b.toChar()
            offset++
            while (offset < endIndex) {
                val next = array[offset].toInt()
                if (next < 0) {
                    break
                }
                offset++
                emit[emitIdx++] = next.toChar()
            }
            continue
        }
        val octets: Int
        // An arithmetic right shift of a sign-extended 110xxxxx byte leaves -2. For example, 0xC3
        // is -61, and -61 shr 5 is -2. The 3-byte and 4-byte tests use the same idea with shifts
        // of 4 and 3.
        if (b shr 5 == -2) {
            // 110xxxxx: start of a 2 byte sequence
            if (endIndex <= offset + 1) {
                emit[emitIdx++] = '\ufffd'
                octets = 1
            } else {
                val secondByte = array[offset + 1].toInt()
                if (!isContinuation(secondByte)) {
                    emit[emitIdx++] = '\ufffd'
                    octets = 1
                } else {
                    // The XOR with 0xf80 cancels the sign-extension bits and the marker bits of
                    // both bytes. For example, C3 A9 gives 0xFFFFF0C0 xor 0xFFFFF029, which is
                    // 0xE9 (233).
                    val value = (b shl 6) xor (secondByte xor 0xf80)
                    // A value below 128 fits in one byte, so this two-byte form is overlong. For
                    // example, C1 81 decodes to 65 and is replaced, and both bytes are still
                    // consumed.
                    if (value < 128) {
                        // Reject sequences which are supposed to represent
                        // characters < 128.
                        emit[emitIdx++] = '\ufffd'
                    } else {
                        emit[emitIdx++] = value.toChar()
                    }
                    octets = 2
                }
            }
        } else if (b shr 4 == -2) {
            // 1110xxxx: start of a 3 byte sequence
            if (endIndex <= offset + 2) {
                // The buffer ends before the sequence is complete.
                emit[emitIdx++] = '\ufffd'
                // A lone valid continuation byte is consumed with the lead, so the next pass
                // starts at the first byte not yet examined.
                octets = if (endIndex > offset + 1 && isContinuation(array[offset + 1].toInt())) 2 else 1
            } else {
                val secondByte = array[offset + 1].toInt()
                if (!isContinuation(secondByte)) {
                    emit[emitIdx++] = '\ufffd'
                    octets = 1
                } else {
                    val thirdByte = array[offset + 2].toInt()
                    if (!isContinuation(thirdByte)) {
                        emit[emitIdx++] = '\ufffd'
                        // The lead and a valid second byte are consumed, and the bad third byte is
                        // examined again as a new lead.
                        octets = 2
                    } else {
                        // Same cancellation trick for three bytes. E2 82 AC reduces to 0x20AC.
                        val value = (b shl 12) xor (thirdByte xor 0xfffe1f80.toInt() xor (secondByte shl 6))
                        // Values below 2048 are overlong. The range 55296..57343 (0xD800..0xDFFF)
                        // holds surrogate code units, which are not valid scalar values.
                        if (value < 2048) {
                            // Reject sequences which are supposed to represent
                            // characters < 2048.
                            emit[emitIdx++] = '\ufffd'
                        } else if (value in 55296..57343) {
                            // Reject partial surrogates
                            emit[emitIdx++] = '\ufffd'
                        } else {
                            emit[emitIdx++] = value.toChar()
                        }
                        octets = 3
                    }
                }
            }
        } else if (b shr 3 != -2) {
            // Reached for a stray continuation byte or a lead of 0xF8..0xFF. Each such byte
            // becomes one replacement char.
            emit[emitIdx++] = '\ufffd'
            octets = 1
        } else {
            // 11110xxx: start of a 4 byte sequence
            if (endIndex <= offset + 3) {
                // The buffer ends before the sequence is complete, consume the
                // valid continuation bytes that are present.
                emit[emitIdx++] = '\ufffd'
                // Counts how many leading bytes of the truncated 4-byte sequence are valid (1 to
                // 3), so all of them are consumed with a single replacement.
                octets = if (endIndex <= offset + 1 || !isContinuation(array[offset + 1].toInt())) {
                    1
                } else if (endIndex <= offset + 2 || !isContinuation(array[offset + 2].toInt())) {
                    2
                } else {
                    3
                }
            } else {
                val secondByte = array[offset + 1].toInt()
                if (!isContinuation(secondByte)) {
                    emit[emitIdx++] = '\ufffd'
                    octets = 1
                } else {
                    val thirdByte = array[offset + 2].toInt()
                    if (!isContinuation(thirdByte)) {
                        emit[emitIdx++] = '\ufffd'
                        octets = 2
                    } else {
                        val fourthByte = array[offset + 3].toInt()
                        if (isContinuation(fourthByte)) {
                            // F0 9F 98 80 reduces to 0x1F600 under this cancellation.
                            val value =
                                (b shl 18) xor (fourthByte xor 0x381f80 xor (thirdByte shl 6) xor (secondByte shl 12))
                            // 1114111 is 0x10FFFF, the largest Unicode code point.
                            if (value > 1114111) {
                                // Reject character codes that are too large.
                                emit[emitIdx++] = '\ufffd'
                            } else if (value in 55296..57343) {
                                // Reject partial surrogates.
                                emit[emitIdx++] = '\ufffd'
                            } else if (value < 65536) {
                                // Reject non-surrogates that could have been encoded in
                                // fewer UTF-16 characters.
                                emit[emitIdx++] = '\ufffd'
                            } else {
                                // Every value reaching here is at least 65536, so it becomes a
                                // surrogate pair. The high unit is (v ushr 10) + 0xD7C0, and the
                                // low unit is (v and 0x3FF) + 0xDC00. For 0x1F600 that gives 125 +
                                // 55232 = 0xD83D and 512 + 56320 = 0xDE00.
                                if (value != 65533) {
                                    // Emit the character as a surrogate pair.
                                    emit[emitIdx++] = ((value ushr 10) + 55232).toChar()
                                    emit[emitIdx++] = ((value and 0x3ff) + 56320).toChar()
                                } else {
                                    emit[emitIdx++] = '\ufffd'
                                }
                            }
                            octets = 4
                        } else {
                            // The first three bytes are consumed, and the non-continuation fourth
                            // byte is decoded again as a lead.
                            emit[emitIdx++] = '\ufffd'
                            octets = 3
                        }
                    }
                }
            }
        }
        // Each branch sets octets to exactly the bytes it accounted for, which keeps offset inside
        // endIndex.
        offset += octets
    }
    // Only the first emitIdx chars were written, so the unused tail of emit is left out.
    return String(emit, 0, emitIdx)
}

/**
 * The first label takes priority over count. Null results only when there are no labels and count
 * is null.
 */
fun LabeledCount.contentDescription(context: Context): String? {
    return when {
        // Throws ClassCastException if the first label is not a String.
        this.labels.isNotEmpty() -> labels.first() as String
        this.count != null -> context.getString(2131821588, this.count.toInt().toString())
        else -> null
    }
}

fun currentSnapshot(): StateSnapshot? = SnapshotRegistry.currentSnapshotHolder.get() as StateSnapshot?

/** Returns the display name, or the first and last name, or an empty string if no names are set. */
val PersonName.fullName: String
    get() {
        // A non-null displayName is returned even when it is empty.
        this.displayName?.let { return it }

        // For example, first "Ada" and last "Lovelace" give "Ada Lovelace", a lone last name gives
        // "Lovelace", and neither name gives "".
        var fullName = this.firstName
        this.lastName?.let { surname ->
            fullName = if (fullName != null) "$fullName $surname" else surname
        }

        return fullName ?: ""
    }

/** Returns the display name, or the first initial and surname, or an empty string if no names are set. */
val PersonName.abbreviatedName: String
    get() {
        this.displayName?.let { return it }

        val firstName = this.firstName
        val surname = this.lastName

        // "Ada" and "Lovelace" give "A. Lovelace". An empty first name with a surname gives the
        // surname alone, and a first name with no surname gives the first name unchanged.
        val abbreviatedName =
            if (!firstName.isNullOrEmpty() && surname != null) "${firstName[0]}. $surname"
            else surname ?: firstName

        return abbreviatedName ?: ""
    }

/**
 * Caches contentDescription in the composer's remembered slot. Only the receiver instance decides
 * recomputation, so the consumed context is not compared.
 */
fun LabeledCount.stringResource(composer: NodeComposer): String? {
    val impl = composer as NodeComposerImpl
    val context = impl.consume(AndroidLocals.context) as Context
    val changed = impl.changedInstance(this)
    var description = impl.rememberedValue()
    // The empty sentinel marks a slot that has never been written, which forces the first
    // computation.
    if (changed || description === ComposerSentinels.empty) {
        description = contentDescription(context)
        impl.updateRememberedValue(description)
    }
    return description as String?
}

/**
 * Falls back to the view's composition_context tag when it has no real parent. Returns null if the
 * tag is absent or is not a ViewParent.
 */
fun View.findViewTreeParent(): ViewParent? {
    val parent = parent
    if (parent != null) return parent
    val tag = getTag(R.id.composition_context)
    return if (tag is ViewParent) tag else null
}

/**
 * Returns the last value of the progression from 'from' toward 'to' with the given step. If the
 * range is empty, it returns 'to'.
 */
fun coerceInStep(from: Int, to: Int, step: Int): Int {
    if (step > 0) {
        if (from < to) {
            // Largest value not above 'to' that is congruent to 'from' modulo step. For example,
            // from 1, to 10, step 4 gives 10 - 1 = 9, the last of 1, 5, 9.
            return to - floorMod((floorMod(to, step) - floorMod(from, step)), step)
        }
    } else {
        if (step >= 0) {
            // A zero step falls through the positive test to here. The value 0 is returned only if
            // the failure report returns.
            ArgumentFailures.illegalArgument("Step is zero.")
            return 0
        }
        if (from > to) {
            val positiveStep = -step
            // Mirror case for descending ranges. For example, from 10, to 1, step -4 gives 1 + 1 =
            // 2, the last of 10, 6, 2.
            return to + floorMod((floorMod(from, positiveStep) - floorMod(to, positiveStep)), positiveStep)
        }
    }
    return to
}

/**
 * Unlike the % operator, the result lies in [0, y) for positive y. For example, floorMod(-3, 4) is
 * 1.
 */
private fun floorMod(x: Int, y: Int): Int {
    val mod = x % y
    // shift a negative remainder into the range of the divisor
    return if (mod < 0) mod + y else mod
}

/**
 * Builds the icon only on the first read and stores it in cachedSearchIcon, so later reads return
 * the same object.
 */
val SearchIcon: IconVector
    get() {
        val current = cachedSearchIcon
        if (current != null) {
            return current
        }
        // The icon uses a 24 by 24 size and viewport, which the path coordinates below are drawn
        // against.
        val builder = IconBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = SolidFill(ColorValues.defaultColor)
        val path = PathCommands(3.toByte()).apply {
            moveTo(15.5f, 14.0f)
            horizontalLineToRelative(-0.79f)
            lineToRelative(-0.28f, -0.27f)
            curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
            reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
            curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            lineToRelative(0.27f, 0.28f)
            verticalLineToRelative(0.79f)
            lineToRelative(5.0f, 4.99f)
            lineTo(20.49f, 19.0f)
            lineToRelative(-4.99f, -5.0f)
            close()
            // The second closed subpath traces a circle of radius 4.5 centred at (9.5, 9.5),
            // inside the outer ring and handle outline.
            moveTo(9.5f, 14.0f)
            curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
            reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
            reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
            close()
        }
        IconBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f)
        val built = builder.build()
        cachedSearchIcon = built
        return built
    }

/**
 * True when any LinkMarker annotation overlaps [0, text length). Null annotations give false, and
 * an element that is not an AnnotatedRange throws ClassCastException.
 */
val AnnotatedText.hasLinkAnnotations: Boolean
    get() {
        val length = text.length
        val annotations = this.annotations
        if (annotations != null) {
            val size = annotations.size
            for (i in 0 until size) {
                val range = annotations[i] as AnnotatedRange
                if (range.item is LinkMarker && RangeMath.intersects(0, length, range.start, range.end)) {
                    return true
                }
            }
        }
        return false
    }

/**
 * Applies the change only while the composer is inserting. In any other state the call does
 * nothing.
 */
fun applyWhenInserting(composer: NodeComposer, value: Int?) {
    val applier = SentinelMarker.integerApplier
    if ((composer as NodeComposerImpl).inserting) {
        composer.applyChange(value, applier)
    }
}

/**
 * From API 29 it asks TraceApi29 directly. Older levels reflect on Trace and cache the tag and
 * method in the top-level vars.
 */
fun isTraceEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        return TraceApi29.isEnabled()
    }
    try {
        // traceTagApp is written before the method lookup. If getMethod throws, the method stays
        // null and both lookups repeat on the next call.
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        val result = requireNotNull(isTagEnabledMethod).invoke(null, traceTagApp)
        return result as Boolean
    } catch (exception: Exception) {
        // Exceptions thrown inside isTagEnabled are unwrapped and rethrown. Reflection failures
        // are logged at verbose level, and the function then returns false.
        if (exception is InvocationTargetException) {
            exception.cause
                .let { if (it is RuntimeException) throw it else ThrowableSupport.rethrow(it) }
        } else {
            Log.v("Trace", "Unable to call isTagEnabled via reflection", exception)
        }
    }
    return false
}

/**
 * Reuses a transparent snapshot owned by the current thread after clearing its read observer.
 * Otherwise it creates and enters a new transparent snapshot. restoreSnapshot handles both
 * outcomes.
 */
fun prepareTransparentSnapshot(snapshot: StateSnapshot?): StateSnapshot {
    if (snapshot is TransparentSnapshot && snapshot.threadId == ComposeSupport.currentThreadId()) {
        snapshot.readObserver = null
        return snapshot
    }
    if (snapshot is TransparentReadOnlySnapshot && snapshot.threadId == ComposeSupport.currentThreadId()) {
        snapshot.readObserver = null
        return snapshot
    }
    // The entered snapshot becomes current, and the caller must later pass it to restoreSnapshot
    // to restore the previous one and dispose it.
    val created = SnapshotRegistry.createTransparent(snapshot, null, false)
    created.enter()
    return created
}

/**
 * Measures in two passes. Unweighted children are measured first against the shrinking main-axis
 * budget. Weighted children then share what remains in proportion to their weights, and the sizes
 * are arranged and placed.
 */
fun LinearLayoutPolicy.measureWeightedChildren(
    mainAxisMin: Int,
    crossAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMax: Int,
    arrangementSpacing: Int,
    measureScope: LayoutScope,
    measurables: List<LayoutChild>,
    placeables: Array<MeasuredChild?>,
    startIndex: Int,
    endIndex: Int,
    crossAxisOffset: IntArray?,
    currentLineIndex: Int
): LayoutResult {
    val arrangementSpacingLong = arrangementSpacing.toLong()
    val childCount = endIndex - startIndex
    val spacePlusWeightPlaceables = IntArray(childCount)
    var crossAxisSpace = 0
    var weightChildrenCount = 0
    var totalArrangementSpacing = 0
    var spaceAfterLastNoWeight = 0
    var totalWeight = 0f

    // Children already present in placeables are not measured again, but their sizes still count
    // toward the totals.
    for (i in startIndex until endIndex) {
        val measurable = measurables[i]
        val weight = WeightLookup.weight(WeightLookup.weightData(measurable))
        // Weighted children are only tallied here. Their placeables stay null until the second
        // pass.
        if (weight > 0f) {
            totalWeight += weight
            weightChildrenCount++
        } else {
            val remaining = mainAxisMax - totalArrangementSpacing
            var placeable = placeables[i]
            if (placeable == null) {
                // An unbounded max stays unbounded, and an exhausted budget becomes 0 rather than
                // a negative constraint.
                val remainingSpace =
                    if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE
                    else if (remaining < 0) 0 else remaining
                placeable = measurable.measure(
                    this.childConstraints(0, remainingSpace, crossAxisMax, false)
                )
            }

            val placeableWidth = this.mainAxisSize(placeable)
            val placeableHeight = this.crossAxisSize(placeable)
            spacePlusWeightPlaceables[i - startIndex] = placeableWidth
            var spaceLeft = remaining - placeableWidth
            if (spaceLeft < 0) {
                spaceLeft = 0
            }
            // Spacing after a child is capped by the space left, so spacing never pushes the total
            // past mainAxisMax.
            spaceAfterLastNoWeight = min(arrangementSpacing, spaceLeft)
            totalArrangementSpacing += placeableWidth + spaceAfterLastNoWeight
            crossAxisSpace = max(crossAxisSpace, placeableHeight)
            placeables[i] = placeable
        }
    }

    val measuredWidth: Int
    if (weightChildrenCount == 0) {
        // With no weighted children, the spacing after the last unweighted child is removed
        // because nothing follows it.
        totalArrangementSpacing -= spaceAfterLastNoWeight
        measuredWidth = 0
    } else {
        val totalHorizontalSpacing = (weightChildrenCount - 1) * arrangementSpacingLong
        // For example, with max 300, unweighted total 100, spacing 10 and two weighted children,
        // this is 300 - 100 - 10 = 190. Weights 1 and 2 give 63 and 127.
        var remainder =
            (if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin) - totalArrangementSpacing - totalHorizontalSpacing
        if (remainder < 0L) {
            remainder = 0L
        }
        // remainder is then reduced by every child's rounded share, so it ends as the rounding
        // leftover. For example, 100 split by three weights of 1 leaves 100 - 3 * 33 = 1.
        val weightUnitSpace = remainder / totalWeight
        for (i in startIndex until endIndex) {
            remainder -= Math.round(WeightLookup.weight(WeightLookup.weightData(measurables[i])) * weightUnitSpace).toLong()
        }
        var measuredHeight = 0
        for (i in startIndex until endIndex) {
            if (placeables[i] == null) {
                val child = measurables[i]
                val parentData = WeightLookup.weightData(child)
                val childWeight = WeightLookup.weight(parentData)
                if (!(childWeight > 0f)) {
                    StateFailures.illegalState("All weights <= 0 should have placeables")
                }

                // The leftover is paid one unit per weighted child using its sign, so the first
                // child here gets 34 and the others 33. A negative leftover takes units away
                // instead.
                val horizontalSpacePerItemRemainder = remainder.sign
                val horizontalSpacePerItem =
                    Math.round(childWeight * weightUnitSpace) + horizontalSpacePerItemRemainder
                remainder -= horizontalSpacePerItemRemainder.toLong()
                val newHorizontalSpace = max(0, horizontalSpacePerItem)

                // When fill is set (the default without parent data), the child's minimum equals
                // its share, which forces the exact size. Otherwise the minimum is 0.
                val placeable = child.measure(
                    this.childConstraints(
                        if ((parentData?.fill ?: true) && newHorizontalSpace != Int.MAX_VALUE) newHorizontalSpace else 0,
                        newHorizontalSpace, crossAxisMax, true
                    )
                )
                val childWidth = this.mainAxisSize(placeable)
                val childHeight = this.crossAxisSize(placeable)
                spacePlusWeightPlaceables[i - startIndex] = childWidth
                // Despite the name, this sums the main-axis sizes of the weighted children.
                measuredHeight += childWidth
                crossAxisSpace = max(crossAxisSpace, childHeight)
                placeables[i] = placeable
            }
        }

        // The weighted extent is clamped at the bottom to 0 and at the top to the space left after
        // the unweighted children.
        var weightedSpace = (measuredHeight + totalHorizontalSpacing).toInt()
        val remainingSpace = mainAxisMax - totalArrangementSpacing
        if (weightedSpace < 0) {
            weightedSpace = 0
        }
        if (weightedSpace > remainingSpace) {
            weightedSpace = remainingSpace
        }
        measuredWidth = weightedSpace
    }

    val totalMainAxis = measuredWidth + totalArrangementSpacing
    // The final main-axis extent is never below mainAxisMin and never negative.
    val stubWidth = max(if (totalMainAxis < 0) 0 else totalMainAxis, mainAxisMin)
    // Despite the name, this is the cross-axis extent: the largest child cross size, at least
    // crossAxisMin.
    val mainAxisSize = max(crossAxisSpace, max(crossAxisMin, 0))
    val weightPlaceablePositions = IntArray(childCount)

    this.arrangeMainAxis(
        stubWidth, spacePlusWeightPlaceables, weightPlaceablePositions, measureScope
    )

    return this.placeChildren(
        placeables, measureScope, weightPlaceablePositions, stubWidth, mainAxisSize, crossAxisOffset,
        currentLineIndex, startIndex, endIndex
    )
}

/**
 * Runs function with readObserver added. A transparent snapshot on this thread gets its observers
 * swapped in and then restored. Any other case runs inside a nested or new transparent snapshot
 * that is disposed afterwards.
 */
fun <T> runInSnapshot(
    readObserver: ReadObserver?,
    function: Function0<T>
): T {
    val before = SnapshotRegistry.currentSnapshotHolder.get() as StateSnapshot?
    return if (before is TransparentSnapshot && before.threadId == ComposeSupport.currentThreadId()) {
        val previousReadObserver = before.readObserver
        val writeObserver = before.writeObserver

        // The finally block restores the original observers even when function throws.
        try {
            before.readObserver = SnapshotRegistry.mergeObservers(true, readObserver, previousReadObserver)
            before.writeObserver = writeObserver
            function.invoke()
        } finally {
            before.readObserver = previousReadObserver
            before.writeObserver = writeObserver
        }
    } else {
        // A non-writable current snapshot gets a nested snapshot. A writable or absent one becomes
        // the parent of a new transparent snapshot.
        val after = if (before != null && before !is WritableSnapshot) before.takeNested(readObserver) else
            TransparentSnapshot(before as? WritableSnapshot, readObserver, null, true, false)
        try {
            val previous = after.enter()
            try {
                function.invoke()
            } finally {
                StateSnapshot.restore(previous)
            }
        } finally {
            after.dispose()
        }
    }
}

/**
 * Unlike applyWhenInserting, this applies the Unit change whatever the inserting state.
 */
fun applyUnitUpdate(composer: NodeComposer) {
    (composer as NodeComposerImpl).applyChange(Unit, UnitUpdate(5.toByte()))
}

/**
 * The fixed group key and the start/end pair bracket the animation-state lookup in a replace
 * group.
 */
fun rememberTransitionValue(target: Long, composer: NodeComposer, changed: Int): TransitionValue {
    val impl = composer as NodeComposerImpl
    impl.startReplaceGroup(1896041765)
    // Moves changed bits 1 to 3 into bits 4 to 6, the 0x70 field that getAnimationState reads. For
    // example, 4 becomes 32.
    val value = (impl.consume(TransitionLocals.current) as LocalAnimationOwner)
        .getAnimationState(target, impl, (changed shl 3) and 0x70).value as TransitionValue
    impl.endGroup(false)
    return value
}

/**
 * The defaults bits override the arguments. Bit 2 forces no year, bit 4 turns off the weekday, and
 * bit 8 turns off the combined label. The four remembered steps run on every call in the same
 * order.
 */
fun formatDate(
    date: DateValue,
    shouldDisplayYear: Boolean,
    composer: NodeComposer,
    changed: Int,
    defaults: Int
): String? {
    var displayYear = shouldDisplayYear
    if ((defaults and 2) != 0) {
        displayYear = false
    }
    val shouldDisplayDayOfTheWeek = (defaults and 4) == 0
    val shouldDisplayYesterday = (defaults and 8) == 0
    // Gives "d MMM, yyyy" with a year, otherwise "d MMM, EE" or plain "d MMM".
    val dateTimeFormatterPattern =
        "d MMM${if (displayYear) ", yyyy" else if (shouldDisplayDayOfTheWeek) ", EE" else ""}"
    val dateTimeFormatter = DateFormatters.rememberFormatter(dateTimeFormatterPattern, composer, 0)

    val todayString = ComposeSupport.resourceString(composer, 2131822029)
    val yesterdayString = ComposeSupport.resourceString(composer, 2131822144)

    val impl = composer as NodeComposerImpl
    val empty = ComposerSentinels.empty

    // The calendar date is recomputed only when the date instance changes, using the system time
    // zone.
    val dateChanged = impl.changedInstance(date)
    var epoch = impl.rememberedValue()
    if (dateChanged || epoch === empty) {
        epoch = DateConversions.toCalendarDate(date, TimeZones.system())
        impl.updateRememberedValue(epoch)
    }
    val calendarDate = epoch as CalendarDate

    val locale = LocaleLocals.resolve(LocaleLocals.key, impl)

    val dateChangedAgain = impl.changedInstance(date)
    var special = impl.rememberedValue()
    if (dateChangedAgain || special === empty) {
        // A difference of -1 selects the yesterday string and 0 the today string. A value of 1 to
        // 6 selects the weekday name, so a date three days ahead shows its weekday. Any other
        // value gives null.
        val differenceInDays = DateMath.daysBetween(EpochDays.of(Clocks.system.now()), EpochDays.of(date))
        val label = when {
            differenceInDays == -1 -> yesterdayString
            differenceInDays == 0 -> todayString
            differenceInDays in (1..6) -> DateTexts.displayName(calendarDate.dayOfWeek(), LocaleStyle(locale, 5.toByte()))
            else -> null
        }
        impl.updateRememberedValue(label)
        special = label
    }
    val specialDate = special as String?

    val calendarDateChanged = impl.changedInstance(calendarDate)
    var formatted = impl.rememberedValue()
    if (calendarDateChanged || formatted === empty) {
        formatted = DateTexts.format(calendarDate, dateTimeFormatter)
        impl.updateRememberedValue(formatted)
    }
    val formattedDate = formatted as String

    // The non-short-circuit 'or' always records the changedInstance check. For the flag, changed 0
    // compares it, 0x800 forces a change, and 0xC00 treats it as unchanged.
    val resultChanged = impl.changedInstance(specialDate) or
        ((((changed and 0x1c00) xor 0xc00) > 2048 && impl.changedBoolean(shouldDisplayYesterday)) ||
            (changed and 0xc00) == 2048)
    var result = impl.rememberedValue()
    if (resultChanged || result === empty) {
        // With the flag set, a label L and date D give "L (D)". Without a label, D is used. With
        // the flag clear, the label alone replaces D.
        val combined = if (shouldDisplayYesterday) {
            if (specialDate != null) "$specialDate ($formattedDate)" else null
        } else {
            specialDate
        }
        val baseFormattedDate = combined ?: formattedDate
        impl.updateRememberedValue(baseFormattedDate)
        result = baseFormattedDate
    }
    return result as String?
}

fun AnimationOwner.getAnimationState(
    target: Long,
    composer: NodeComposer,
    changed: Int
): ObservedState {
    // A field of 0 compares target with changedLong, 32 forces a change, and 48 skips the
    // comparison.
    val targetChanged = (((changed and 0x70) xor 0x30) > 32 && (composer as NodeComposerImpl).changedLong(target)) ||
        (changed and 0x30) == 32
    val impl = composer as NodeComposerImpl
    var transitionState = impl.rememberedValue()
    if (targetChanged || transitionState === ComposerSentinels.empty) {
        // A new animation starts from the current frame's initial value toward target, and only
        // when target changed or no state has been stored yet.
        transitionState = Animations.create(
            this, (animationState().current.value as AnimationFrame).initial(), TargetValue(target),
            null, null, AnimationCallback(20.toByte()), 28
        )
        impl.updateRememberedValue(transitionState)
    }
    return AnimationStates.collect(transitionState as AnimationFlow, impl, 0)
}

/**
 * When previous and current are the same object, the snapshot was reused, so its read observer is
 * restored. Otherwise the previous snapshot becomes current again and the created one is disposed.
 */
fun restoreSnapshot(previous: StateSnapshot?, current: StateSnapshot?, readObserver: Function1<Any, Unit>?) {
    if (previous === current) {
        if (previous is TransparentSnapshot) {
            previous.readObserver = readObserver
            return
        }
        if (previous is TransparentReadOnlySnapshot) {
            previous.readObserver = readObserver
            return
        }
        SnapshotFailures.failWith(previous, "Non-transparent snapshot was reused: ")
        return
    }
    // Throws NullPointerException if the snapshots differ and current is null.
    current!!
    StateSnapshot.restore(previous)
    current.dispose()
}

/**
 * While inserting it always stores and applies. Otherwise it does both only when the remembered
 * value differs by equals.
 */
fun updateIfChanged(composer: NodeComposer, value: Any?, block: Function2<Any?, Any?, Unit>) {
    if (!(composer as NodeComposerImpl).inserting && composer.rememberedValue() == value) {
        return
    }
    composer.updateRememberedValue(value)
    composer.applyChange(value, block)
}

/**
 * Stores value under the same rule as updateIfChanged, but applies block only outside insertion.
 */
fun setIfChanged(composer: NodeComposerImpl, value: Any?, block: Function2<Any?, Any?, Unit>) {
    val inserting = composer.inserting
    if (inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        if (!inserting) {
            composer.applyChange(value, block)
        }
    }
}

abstract class ComposeUtils {
    /**
     * Open, so a subclass may supply another clock. SystemClock.elapsedRealtimeNanos counts
     * nanoseconds since boot, including deep sleep.
     */
    open fun elapsedRealtimeNanos(): Long {
        return SystemClock.elapsedRealtimeNanos()
    }
}
