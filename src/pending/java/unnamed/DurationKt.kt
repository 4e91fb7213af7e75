package unnamed

import android.content.Context
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.node.LayoutNode
import com.zenromex.client.core.UnpackError
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.roundToLong

@JvmField
var sharedCache: SharedCache? = null

@JvmField
var isEnabled: Boolean = false

/** Cached goal icon, built on first use by [getGoalIcon]. */
@JvmField
var goalIcon: VectorIcon? = null

/** Cached play icon, built on first use by [getPlayIcon]. */
@JvmField
var playIcon: VectorIcon? = null

/**
 * These holders and the slot objects below are created once when the file's class initializes, so
 * every use shares the same instances instead of allocating per composition.
 */
@JvmField
val lambdaC = ComposableLambdaHolder(-881774336, false, SlotLambda(9.toByte()))

@JvmField
val lambdaD = ComposableLambdaHolder(-2047838025, false, SlotLambda(10.toByte()))

@JvmField
val unitLambda = AlignmentValues(28.toByte(), false)

/** Empty serializer array. */
@JvmField
val EMPTY_SERIALIZERS = emptyArray<SerialCodec>()

@JvmField
val noopCallback = NoOpAction(25.toByte())

@JvmField
val lambdaH = ContentSlot(10.toByte())

@JvmField
val lambdaI = ContentSlot(26.toByte())

/**
 * Fails unless [parallelism] >= 1
 */
fun requirePositiveParallelism(parallelism: Int) {
    // Values of 1 and above return at once; 0 or any negative value goes to argumentError with a
    // message that includes the offending number, such as 0 or -3.
    if (parallelism >= 1) return
    Failures.argumentError(StringJoin.withNumber(parallelism, "Expected positive parallelism level, but got "))
}

/**
 * Resolves the [Charset] declared by [contentType], falling back to UTF-8.
 * When the type declares no charset, the returned type gets `charset=utf-8` appended
 * (or is null if that cannot be parsed).
 */
fun resolveCharset(contentType: MediaType?): Pair<Charset, MediaType?> {
    // Starting values cover a null contentType, for which the result is (UTF-8, null).
    var charset: Charset = Charsets.UTF_8
    var updatedContentType = contentType

    if (contentType != null) {
        // A declared charset wins and the content type is returned unchanged, e.g. text/html;
        // charset=ISO-8859-1 yields ISO-8859-1 with the same type.
        val charsetFromContent = contentType.charsetOr(null)

        if (charsetFromContent == null) {
            // With no charset declared, the type's string form gets "; charset=utf-8" appended and
            // is parsed again, so text/plain becomes text/plain; charset=utf-8 while the charset
            // stays UTF-8.
            updatedContentType = try {
                RuntimeSupport.parseMediaType("$contentType; charset=utf-8")
            } catch (e: IllegalArgumentException) {
                // If the reparse rejects the string, the returned type is null rather than the
                // original, and the charset is still UTF-8.
                null
            }
        } else {
            charset = charsetFromContent
        }
    }

    return Pair(charset, updatedContentType)
}

fun wrapSource(y: ProducerChannel): ConsumingChannelFlow = ConsumingChannelFlow(y, true)

/**
 * Suspends the caller and runs function in a ScopedCoroutine built on the caller's continuation
 * and context; the scope is passed both as the coroutine and as the receiver argument, and as with
 * any suspendCoroutineUninterceptedOrReturn block the value is either the finished result or the
 * suspension marker, after which the continuation resumes the caller later.
 */
suspend fun runScoped(function: Function2<*, *, *>): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val scope = ScopedCoroutine(continuation, continuation.context)
        CoroutineStarts.startUndispatched(scope, true, scope, function)
    }

/**
 * Remembers a child AnimTransition under parent r0c1, driven by its own MutableStateSource seeded
 * with e1, and keeps it in step with the parent: while the parent seeks, both initial and target
 * are set from e1 and e2; otherwise only the target moves to e2 and the child's seekingFlag is
 * cleared.
 */
fun rememberTransitionChild(
    r0c1: AnimTransition,
    e1: Enum<*>,
    e2: Enum<*>,
    s: String,
    composer: ComposeContext,
    i: Int
): AnimTransition {
    // Parses the caller's changed bits for r0c1 (bits 1-3 of i) as (i and 0xe) xor 6. Traced: i=0
    // gives i1=6, so i1 > 4 and the composer is asked; i=2 gives i1=4, no query and (i and 6)=2,
    // so not changed; i=4 counts as changed without any query.
    val i1 = i and 0xe xor 6
    val composer_ = composer as ComposeContextImpl

    val i2: Boolean = (i1 > 4 && composer_.changed(r0c1)) || (i and 6) == 4
    var o2: Any? = composer_.rememberedValue()
    val a = ComposerCompanion.empty

    if (i2 || o2 === a) {
        // The label chains the parent label, " > " and s; a new child replaces the remembered one
        // whenever the parent is reported changed or the slot is still empty.
        val r0cNew = AnimTransition(MutableStateSource(e1), r0c1, StringJoin.join(r0c1.label, " > ", s))
        composer_.updateRememberedValue(r0cNew)
        o2 = r0cNew
    }

    val r0c2: AnimTransition = o2 as AnimTransition

    val i5 = (i1 > 4 && composer_.changed(r0c1)) || (i and 6) == 4
    // The effect lambda is keyed on both parent and child, so it is rebuilt when either differs;
    // the disposable effect below is keyed on the child instance.
    val i8 = composer_.changed(r0c2) or i5
    var o3: Any? = composer_.rememberedValue()

    if (i8 || o3 === a) {
        val lambda = PairedLambda(r0c1, r0c2, 19.toByte())
        composer_.updateRememberedValue(lambda)
        o3 = lambda
    }

    RuntimeSupport.disposableEffect(r0c2, o3 as Function1<*, *>, composer_)

    if (r0c1.isSeeking()) {
        r0c2.setInitialAndTarget(e1, e2)
    } else {
        r0c2.updateTarget(e2)
        r0c2.seekingFlag.value = false
    }

    return r0c2
}

/**
 * Remembers a DeferredAnim for parent r0c1, ties it to a disposable effect, and while the parent
 * is seeking pushes the current segment's initial and target values and spec into its animation
 * immediately.
 */
fun rememberDeferredAnimation(
    r0c1: AnimTransition,
    h4c1: VectorConverter,
    s: String?,
    composer: ComposeContext,
    i: Int,
    i1: Int
): DeferredAnim {
    var label = s
    // Bit 2 of the defaults mask i1 means s was omitted, so the label becomes "DeferredAnimation"
    // whatever s holds.
    if ((i1 and 2) != 0) {
        label = "DeferredAnimation"
    }
    val composer_ = composer as ComposeContextImpl
    val i2 = composer_.changed(r0c1)
    var o1: Any? = composer_.rememberedValue()
    val a = ComposerCompanion.empty

    if (i2 || o1 === a) {
        val j0cNew = DeferredAnim(r0c1, h4c1, label)
        composer_.updateRememberedValue(j0cNew)
        o1 = j0cNew
    }

    val j0c1: DeferredAnim = o1 as DeferredAnim
    // Keyed on the parent and on the deferred instance, the latter compared by identity through
    // changedInstance.
    val i4 = composer_.changed(r0c1) or composer_.changedInstance(j0c1)
    var o2: Any? = composer_.rememberedValue()

    if (i4 || o2 === a) {
        val lambda = PairedLambda(r0c1, j0c1, 21.toByte())
        composer_.updateRememberedValue(lambda)
        o2 = lambda
    }

    RuntimeSupport.disposableEffect(j0c1, o2 as Function1<*, *>, composer_)

    if (r0c1.isSeeking()) {
        // While data is null nothing is updated. The spec lambda must return a FiniteAnimSpec, or
        // the cast throws ClassCastException.
        val value = j0c1.data.value as DeferredAnimData?
        if (value != null) {
            val c = j0c1.transition
            value.animation.updateTargetValue(
                value.valueForState.invoke(c.segment().initialState()),
                value.valueForState.invoke(c.segment().targetState()),
                value.spec.invoke(c.segment()) as FiniteAnimSpec
            )
        }
    }

    return j0c1
}

/** Allocates the narrowest array type able to hold indices below [i], which must be a power of two. */
fun newPowerOfTwoArray(i: Int): Any? = when {
    // Rejects anything below 2, above 2^30 or not a power of two: 6 fails because highestOneBit(6)
    // is 4. The null that follows reaches callers only if invalidArgument returns.
    i < 2 || i > (1 shl 30) || Integer.highestOneBit(i) != i -> {
        Failures.invalidArgument(StringJoin.withNumber(i, "must be power of 2 between 2^1 and 2^30: "))
        null
    }

    // The element width is chosen so values below the size survive the unsigned masking in
    // readTableEntry: 256 gives a ByteArray (0..255 readable), 512 through 65536 a ShortArray, and
    // 131072 or more an IntArray.
    i <= (1 shl 8) -> ByteArray(i)
    i <= (1 shl 16) -> ShortArray(i)
    else -> IntArray(i)
}

/**
 * Remembers a TransitionAnimState for one animated value of r0c1, built from o1 and the vector of
 * o2 after reset(), lets UpdateTransitionAnimation feed it the current values and spec each
 * composition, and registers a disposable effect keyed on the state.
 */
fun rememberTransitionAnimatedValue(
    r0c1: AnimTransition,
    o1: Any?,
    o2: Any?,
    wc: FiniteAnimSpec,
    h4c1: VectorConverter,
    composer: ComposeContext,
    i: Int
): TransitionAnimState {
    val i1 = i and 0xe
    val i2 = i1 xor 6
    val composer_ = composer as ComposeContextImpl
    val i3 = (i2 > 4 && composer_.changed(r0c1)) || (i and 6) == 4
    var o4: Any? = composer_.rememberedValue()
    val a = ComposerCompanion.empty
    if (i3 || o4 === a) {
        // Construction runs inside a snapshot entered from the current one with its read observer
        // carried over; the finally block exits it even if toVector, reset or the constructor
        // throws, so the nested snapshot is always left.
        val roa1 = NodeAndSnapshotCalls.currentSnapshot()
        val function1 = roa1?.readObserver()
        val roa2 = NodeAndSnapshotCalls.enterSnapshot(roa1)
        val n0cNew = try {
            val f = h4c1.toVector.invoke(o2) as AnimVector
            f.reset()
            TransitionAnimState(r0c1, o1, f, h4c1)
        } finally {
            NodeAndSnapshotCalls.exitSnapshot(roa1, roa2, function1)
        }
        composer_.updateRememberedValue(n0cNew)
        o4 = n0cNew
    }

    val n0c1: TransitionAnimState = o4 as TransitionAnimState
    // Repacks i for UpdateTransitionAnimation by moving each slot up three bits: o1's bits 4-6 go
    // to 7-9, o2's 7-9 to 10-12 and wc's 10-12 to 13-15, while bit 6 of i is copied to bits 9 and
    // 12, which make the callee compare o1 and o2 by instance. Traced: i=0x40 gives i4=8 and a
    // mask of 0x1200; n0c1's slot stays empty so the callee compares it.
    val i4 = (i shr 3) and 8
    val i5 = i shl 3
    UpdateTransitionAnimation(
        r0c1, n0c1, o1, o2, wc, composer_,
        i1 or (i4 shl 6) or (i5 and 0x380) or (i4 shl 9) or (i5 and 0x1c00) or (0xe000 and i5)
    )

    // Rebuilt, as in rememberTransitionChild, when the parent is reported changed or the state
    // instance differs.
    val i8 = (i2 > 4 && composer_.changed(r0c1)) || (i and 6) == 4
    val i7 = composer_.changed(n0c1) or i8
    var o5: Any? = composer_.rememberedValue()

    if (i7 || o5 === a) {
        val lambda = PairedLambda(r0c1, n0c1, 20.toByte())
        composer_.updateRememberedValue(lambda)
        o5 = lambda
    }

    RuntimeSupport.disposableEffect(n0c1, o5 as Function1<*, *>, composer_)
    return n0c1
}

fun wrapIfNeeded(dh: DataFlow): DataFlow {
    // StateDataFlow and DistinctDataFlow pass through unchanged and anything else gets one
    // DistinctDataFlow wrapper, so applying this twice never nests wrappers.
    if (dh is StateDataFlow) return dh
    if (dh is DistinctDataFlow) return dh
    return DistinctDataFlow(dh)
}

/** Encodes a millisecond count as a duration value (low bit set marks millisecond units). */
fun durationOfRawOverflow(l: Long): Long = l shl 1 or 1L

/**
 * Milliseconds within ±4611686018426 still fit the nanosecond form, since times 1,000,000 stays
 * under 2^62 and the later left shift cannot overflow: 5 ms becomes 5,000,000 ns, encoded as
 * 10,000,000. Larger magnitudes are clamped to ±(2^62-1) ms and kept in the millisecond form,
 * where 2^62-1 encodes as Long.MAX_VALUE.
 */
fun durationOfMillis(l: Long): Long = when (l) {
    in -4611686018426..4611686018426 -> durationOfNanos(1000000.toLong() * l)

    else -> durationOfRawOverflow(l.coerceIn(-4611686018427387903L, 4611686018427387903L))
}

/**
 * Encodes a nanosecond count as a duration value.
 */
fun durationOfNanos(long: Long): Long = long shl 1

/**
 * Emits every element of channel u to t in order; a FailedCollector rethrows its stored error
 * before u is read. w decides whether this call owns u: on normal completion u is cancelled with
 * no cause, on any failure, including one thrown by emit, it is cancelled with that throwable
 * before rethrowing; with w false u is left open either way.
 */
suspend fun collectAndEmit(t: ValueCollector, u: ValueChannel, w: Boolean) {
    if (t is FailedCollector) {
        throw t.error
    }
    try {
        val iterator = u.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            t.emit(next)
        }
    } catch (e: Throwable) {
        if (w) {
            ChannelAndImageCalls.cancelConsumed(u, e)
        }
        throw e
    }
    if (w) {
        u.cancel(null)
    }
}

/**
 * A null gender maps to Unknown; each non-null value has a same-named counterpart.
 */
fun toGenderEnum(gender: Gender?): GenderCategory = when (gender) {
    Gender.Men -> GenderCategory.Men
    Gender.Women -> GenderCategory.Women
    Gender.Mixed -> GenderCategory.Mixed
    null -> GenderCategory.Unknown
}

/**
 * The when is an exhaustive expression, so a new MatchStatus entry fails to compile until it is
 * mapped here.
 */
fun toMatchPhase(c: MatchStatus): MatchPhase = when (c) {
    MatchStatus.Before -> MatchPhase.Before
    MatchStatus.Live -> MatchPhase.Live
    MatchStatus.After -> MatchPhase.After
}

/** Lazily builds and caches the goal icon. */
fun getGoalIcon(): VectorIcon {
    // Returns the cached icon when present; otherwise builds it and stores it, so later calls get
    // the same instance.
    goalIcon?.let { return it }

    // 28 by 28 default size and viewport, with one root group holding one filled path.
    val builder = VectorIconBuilder("Goal", 28.0f, 28.0f, 28.0f, 28.0f, 0L, 0, false, 224)
    builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, VectorDefaults.emptyPath)
    val fill = SolidColorFill(RuntimeSupport.color(4280361249L))

    // The first four curves trace a closed circle of radius 8.75 around (14, 14); the later closed
    // subpaths inside it are filled with the same solid color.
    val path = PathAndLayoutCalls.pathStartingAt(14.0f, 5.25f).apply {
        curveTo(9.1677f, 5.25f, 5.25f, 9.1677f, 5.25f, 14.0f)
        curveTo(5.25f, 18.8323f, 9.1677f, 22.75f, 14.0f, 22.75f)
        curveTo(18.8323f, 22.75f, 22.75f, 18.8323f, 22.75f, 14.0f)
        curveTo(22.75f, 9.1677f, 18.8323f, 5.25f, 14.0f, 5.25f)
        ConcatAndPaths.closeMoveLine(this, 19.2133f, 8.0613f, 18.9113f, 8.05f)
        lineTo(17.7766f, 7.0593f)
        curveTo(18.2931f, 7.3415f, 18.773f, 7.6774f, 19.2105f, 8.0641f)
        PathAndLayoutCalls.lineCloseMoveTo(this, 19.2133f, 8.0613f, 18.8266f, 8.2815f)
        lineTo(19.4786f, 8.3069f)
        curveTo(20.3875f, 9.179f, 21.0847f, 10.2685f, 21.494f, 11.4907f)
        lineTo(21.6012f, 13.348f)
        lineTo(20.6133f, 14.206f)
        lineTo(18.2819f, 12.3714f)
        lineTo(17.3984f, 9.3625f)
        lineTo(18.8238f, 8.2815f)
        horizontalLineTo(18.8266f)
        close()
        moveTo(17.1585f, 9.371f)
        lineTo(18.0476f, 12.3968f)
        lineTo(15.6173f, 14.748f)
        lineTo(12.3431f, 13.3931f)
        lineTo(11.4427f, 10.2685f)
        PathAndLayoutCalls.twoLinesAndClose(this, 13.7883f, 8.3012f, 17.1585f, 9.371f)
        moveTo(13.7093f, 6.1024f)
        lineTo(13.4157f, 6.125f)
        lineTo(10.977f, 6.698f)
        curveTo(11.8238f, 6.3452f, 12.7468f, 6.1391f, 13.7121f, 6.1024f)
        horizontalLineTo(13.7093f)
        close()
        moveTo(9.8593f, 7.2681f)
        curveTo(9.9242f, 7.2286f, 9.9863f, 7.1891f, 10.0512f, 7.1524f)
        lineTo(13.4411f, 6.3593f)
        lineTo(13.6359f, 8.1234f)
        lineTo(11.2367f, 10.1359f)
        lineTo(8.2815f, 10.4238f)
        PathAndLayoutCalls.twoLinesAndClose(this, 8.0726f, 9.1565f, 9.8593f, 7.2681f)
        moveTo(6.1504f, 14.9315f)
        curveTo(6.1137f, 14.6266f, 6.0968f, 14.3161f, 6.0968f, 14.0f)
        curveTo(6.0968f, 12.1484f, 6.7347f, 10.4435f, 7.8016f, 9.0943f)
        lineTo(7.827f, 9.1254f)
        lineTo(8.0669f, 10.5762f)
        lineTo(7.1157f, 13.9718f)
        lineTo(6.2238f, 14.9202f)
        lineTo(6.1504f, 14.9286f)
        verticalLineTo(14.9315f)
        close()
        moveTo(9.2778f, 20.1871f)
        lineTo(8.9871f, 20.1109f)
        curveTo(7.7085f, 19.0609f, 6.7657f, 17.6185f, 6.3423f, 15.9673f)
        lineTo(6.4016f, 15.0754f)
        lineTo(7.2145f, 14.2089f)
        lineTo(9.1508f, 15.9927f)
        PathAndLayoutCalls.twoLinesAndClose(this, 10.2685f, 19.2641f, 9.2778f, 20.1871f)
        moveTo(10.4915f, 19.1992f)
        lineTo(9.4105f, 16.0379f)
        lineTo(12.3065f, 13.6331f)
        lineTo(15.5327f, 14.9681f)
        lineTo(16.1508f, 18.2198f)
        lineTo(13.8278f, 20.2097f)
        lineTo(10.4915f, 19.1964f)
        verticalLineTo(19.1992f)
        close()
        moveTo(19.5887f, 19.5887f)
        lineTo(18.9028f, 20.2012f)
        curveTo(17.7823f, 21.0903f, 16.4133f, 21.6802f, 14.9202f, 21.8524f)
        lineTo(14.5956f, 21.7677f)
        lineTo(13.9944f, 20.3762f)
        lineTo(16.3569f, 18.3524f)
        lineTo(19.4222f, 17.929f)
        lineTo(19.7411f, 19.4306f)
        curveTo(19.6903f, 19.4843f, 19.6395f, 19.5351f, 19.5887f, 19.5859f)
        verticalLineTo(19.5887f)
        close()
        moveTo(19.9331f, 19.219f)
        lineTo(19.6198f, 17.7399f)
        lineTo(20.729f, 14.4093f)
        lineTo(21.6915f, 13.5738f)
        lineTo(21.8976f, 13.8052f)
        curveTo(21.8976f, 13.8702f, 21.8976f, 13.9351f, 21.8976f, 14.0f)
        curveTo(21.8976f, 15.9984f, 21.1552f, 17.8246f, 19.9302f, 19.2161f)
        lineTo(19.9331f, 19.219f)
        close()
    }
    VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
    builder.finishGroup()
    return builder.build().also { goalIcon = it }
}

/** Lazily builds and caches the play icon. */
fun getPlayIcon(): VectorIcon {
    playIcon?.let { return it }

    // Built the same way as the goal icon at 24 by 24: one closed triangle with corners (6, 21),
    // (6, 3) and (21, 12), pointing right.
    val builder = VectorIconBuilder("Play", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
    builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, VectorDefaults.emptyPath)
    val fill = SolidColorFill(RuntimeSupport.color(4285887861L))
    val list = ArrayList<Any>(32)
    list.add(MoveToNode(6.0f, 21.0f))
    list.add(VerticalToNode(3.0f))
    list.add(LineToNode(21.0f, 12.0f))
    list.add(LineToNode(6.0f, 21.0f))
    list.add(CloseNode.instance)
    VectorIconBuilder.addPath(builder, list, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
    builder.finishGroup()
    return builder.build().also { playIcon = it }
}

fun valueOrEmpty(s: String, map: Map<String, *>): String {
    // Missing keys and null values both give the empty string; anything else uses toString, e.g. a
    // map of "n" to 3 looked up with "n" gives "3".
    val o1 = map[s]
    val s1 = o1?.toString()
    return s1 ?: ""
}

fun iconButtonColors(l: Long, l1: Long, l2: Long, l3: Long, o1: ComposeContext, i: Int): IconButtonColorSet {
    // Bits of i mark omitted arguments: 1 makes l unspecified, 4 makes l2 unspecified and 8
    // replaces l3 with l1 at the disabled alpha; l1 has no default bit. Traced: i=9 gives l4
    // unspecified and l6 equal to l1 with disabled alpha, while l2 is used as passed.
    val l4 = if ((i and 1) != 0) ColorValue.unspecified else l
    val l5 = if ((i and 4) != 0) ColorValue.unspecified else l2
    val l6 = if ((i and 8) != 0) ColorValue.withAlpha(Alphas.disabled, l1) else l3
    val xt = o1 as ComposeContextImpl
    val ht = xt.consume(PaletteLocal.local) as ColorPalette
    val a1 = (xt.consume(ContentColorLocal.local) as ColorValue).value
    // Base colors are built once per palette from the content color current at that first call and
    // cached on the palette; later calls only copy them with the four resolved values.
    val d0 = ht.cachedIconButtonColors
    val colors = d0 ?: IconButtonColorSet(
        ColorValue.transparent, a1, ColorValue.transparent, ColorValue.withAlpha(Alphas.disabled, a1)
    ).also { ht.cachedIconButtonColors = it }
    return colors.copy(l4, l1, l5, l6)
}

fun isScopeActive(ph: TaskScope): Boolean {
    // A scope without a job counts as active; otherwise the job's own isActive decides.
    val a = ph.coroutineContext[JobKeys.job] as TaskJob?
    if (a != null) {
        return a.isActive()
    }
    return true
}

fun isLookaheadRoot(node: LayoutNode): Boolean {
    // True only when node's h is set and either G() returns null, returns a node whose h is null,
    // or u().b is true; a node without h is never counted.
    if (node.h != null) {
        val node1 = node.G()
        if (node1?.h == null || node.u().b) {
            return true
        }
    }
    return false
}

/** Replaces the bits of [i] selected by [i2] with those of [i1]. */
fun mergeBits(i: Int, i1: Int, i2: Int): Int = (i and i2.inv()) or (i1 and i2)

/**
 * Sends a RequestSpec built from the byte 4 and u; a failed send is returned unchanged. The
 * response is decoded by its content type, protobuf checked first and then JSON read as UTF-8
 * text, and the envelope's payload becomes the result.
 */
suspend fun fetchPrimary(pp: ApiClient, u: Long): Result<Any?> {
    val sent = pp.send(RequestSpec(4.toByte(), u))
    if (sent.isFailure) {
        return sent
    }
    return runCatching {
        val t = sent.getOrThrow() as ApiResponse
        try {
            // A missing or unsupported content type throws IllegalStateException inside the try,
            // so it is logged and wrapped like any decode error.
            val jb = ResponseHeaders.contentType(t) ?: throw IllegalStateException("No content type specified")
            if (jb.matches(ProtoSupport.protobufType())) {
                val bs = CommonCalls.readBytes(t) as ByteArray
                ProtoSupport.decode(bs, PrimaryEnvelope.serializer())
            } else {
                if (!jb.matches(MimeTypes.json)) {
                    throw IllegalStateException("Unsupported content type")
                }
                val s1 = MixedUiCalls.readText(t, Charsets.UTF_8) as String
                val context = ProtoSupport.decodeContext()
                ContextSwitch.runWith(context, JsonDecodeBlock(s1, null, 8.toByte()))
            }
        } catch (e2: Throwable) {
            val s1 = "Can't deserialize response: $t"
            println(s1)
            e2.printStackTrace()
            throw UnpackError(t, e2)
        }
    }.mapCatching { (it as PrimaryEnvelope).payload }
}

/**
 * Mirrors fetchPrimary with the byte 3 in the request, SecondaryEnvelope as the protobuf target
 * and a JsonDecodeBlock built with 9 instead of 8; errors take the same route into UnpackError and
 * a failed Result.
 */
suspend fun fetchSecondary(pp: ApiClient, u: Long): Result<Any?> {
    val sent = pp.send(RequestSpec(3.toByte(), u))
    if (sent.isFailure) {
        return sent
    }
    return runCatching {
        val t1 = sent.getOrThrow() as ApiResponse
        try {
            val jb = ResponseHeaders.contentType(t1) ?: throw IllegalStateException("No content type specified")
            if (jb.matches(ProtoSupport.protobufType())) {
                val bs = CommonCalls.readBytes(t1) as ByteArray
                ProtoSupport.decode(bs, SecondaryEnvelope.serializer())
            } else {
                if (!jb.matches(MimeTypes.json)) {
                    throw IllegalStateException("Unsupported content type")
                }
                val s = MixedUiCalls.readText(t1, Charsets.UTF_8) as String
                val context = ProtoSupport.decodeContext()
                ContextSwitch.runWith(context, JsonDecodeBlock(s, null, 9.toByte()))
            }
        } catch (e2: Throwable) {
            val s = "Can't deserialize response: $t1"
            println(s)
            e2.printStackTrace()
            throw UnpackError(t1, e2)
        }
    }.mapCatching { (it as SecondaryEnvelope).payload }
}

/** Returns the first child node whose kinds include [i], stopping at nodes of kind 2. */
fun nearestNodeOfKind(ka: NodeDelegate, i: Int): ModifierNodeEntry? {
    // The first child's childKinds is checked first and, if it lacks i, no walk happens. Otherwise
    // each node's kinds are tested with bit 2 checked before i, so a node carrying both returns
    // null. Traced with i=4: kinds 1 then 4 returns the second node; kinds 1 then 6 returns null.
    var f = (ka as ModifierNodeEntry).node.child
    if (f != null && (f.childKinds and i) != 0) {
        while (f != null) {
            val c = f.kinds
            if ((c and 2) != 0) {
                return null
            }
            if ((c and i) != 0) {
                return f
            }
            f = f.child
        }
        return null
    }
    return null
}

/** Parses an ISO-8601 duration string such as `PT1H30M` into an encoded duration value. */
fun parseIsoDuration(s: String): Long {
    // The empty string is rejected before any index is read; the 0 after it is returned only if
    // invalidArgument returns.
    if (s.length == 0) {
        Failures.invalidArgument("The string is empty")
        return 0L
    }
    val charAt = s[0]
    val i: Int
    val i1: Int
    // i becomes the index where "P" must be and i1 records a leading minus: "-PT5S" gives i=1,
    // i1=1, "+P1D" gives i=1, i1=0, and "P1D" gives i=0, i1=0.
    if (charAt != '+') {
        i = if (charAt != '-') 0 else 1
        i1 = i
    } else {
        i1 = 0
        i = 1
    }
    // A bare sign such as "-" leaves no character for "P".
    if (s.length <= i) {
        Failures.invalidArgument("No components")
        return 0L
    }
    if (s[i] != 'P') {
        Failures.invalidArgument("")
        return 0L
    }
    var i2 = i + 1
    // "P" with nothing after it, or "-P", has no components.
    if (i2 == s.length) {
        Failures.invalidArgument("")
        return 0L
    }
    // Loop state: i3 turns 1 once "T" is seen, pl holds the previous unit for the order check, l
    // accumulates whole components in milliseconds and l1 holds the fractional seconds in
    // nanoseconds.
    var i3 = 0
    var pl: TimeUnitKind? = null
    var l = 0L
    var l1 = 0L
    while (i2 < s.length) {
        val charAt1 = s[i2]
        // "T" is accepted once and only when something follows it, so "PT" and "P1DTT" are
        // rejected; days must come before it and hours, minutes and seconds after it, as checked
        // further down.
        if (charAt1 == 'T') {
            if (i3 == 0) {
                i2++
                if (i2 != s.length) {
                    i3 = 1
                    continue
                }
            }
            Failures.invalidArgument("")
            return 0L
        }
        // c bounds accumulation so l2 cannot overflow: a digit is taken only while l2 is below
        // maxPrefix, or equal to it with the digit at most maxLastDigit.
        val c = DigitBound.longLimit
        val charAt2 = s[i2]
        var i4: Int
        val i5: Int
        // Each component may carry its own sign; i5 is -1 for "-" and 1 otherwise, so "PT-5S"
        // parses as minus five seconds.
        if (charAt2 != '+') {
            if (charAt2 == '-') {
                i4 = i2 + 1
                i5 = -1
            } else {
                i4 = i2
                i5 = 1
            }
        } else {
            i4 = i2 + 1
            i5 = 1
        }
        // Leading zeros are skipped before accumulating, so "007" reads as 7 and does not count
        // against the overflow bound.
        while (i4 < s.length && s[i4] == '0') {
            i4++
        }
        var l2 = 0L
        // charAt1 and charAt2 read the same character, so signWidth is 1 exactly when a sign was
        // consumed; i4 == i2 + signWidth then means no digits followed.
        val signWidth = if (charAt1 != '+' && charAt1 != '-') 0 else 1
        while (true) {
            if (i4 < s.length) {
                var digit = s[i4].code
                if (48 <= digit && digit < 58) {
                    digit -= 48
                    val a = c.maxPrefix
                    if (l2 <= a && (l2 != a || digit <= c.maxLastDigit)) {
                        // l2 times 8 plus l2 times 2 is l2 times 10, so digits 1 then 2 accumulate
                        // to 12.
                        l2 = (l2 shl 3) + (l2 shl 1) + digit
                        i4++
                        continue
                    }
                    // Digits past the bound are skipped and l2 saturates at 2^62-1; a run that
                    // reaches the end of the string is still rejected because no unit letter
                    // follows.
                    while (i4 < s.length) {
                        val charAt4 = s[i4]
                        if ('0' > charAt4 || charAt4 >= ':') {
                            break
                        }
                        i4++
                    }
                    if (i4 != s.length && i4 != i2 + signWidth) {
                        l2 = 4611686018427387903L
                        break
                    }
                    Failures.invalidArgument("")
                    return 0L
                }
            }
            // Reached at the first non-digit or at the end: a component needs at least one digit
            // and a following character, so "PT5" and "PTS" are rejected.
            if (i4 == s.length || i4 == i2 + signWidth) {
                Failures.invalidArgument("")
                return 0L
            }
            break
        }
        // A fraction is read in two parts, up to 6 digits into i8 and up to 9 more into i11, each
        // padded by multiplying by 10 per missing digit; digits beyond 15 are skipped. Traced with
        // "PT1.5S": i8 = 5 padded to 500000, i11 = 0, d = 5e14 in units of 10^-15 s, and scaling
        // by 1e-06 gives l1 = 500000000 ns.
        if (s[i4] == '.') {
            val i6 = i4 + 1
            i4 += 7
            val min = Math.min(i4, s.length)
            var i7 = i6
            var i8 = 0
            while (i7 < min) {
                var digit = s[i7].code
                if (48 > digit || digit >= 58) {
                    break
                }
                digit -= 48
                i8 = digit + ((i8 shl 3) + (i8 shl 1))
                i7++
            }
            val i10 = 6 - (i7 - i6)
            for (k in 0 until i10) {
                i8 = (i8 shl 1) + (i8 shl 3)
            }
            val min1 = Math.min(i7 + 9, s.length)
            i4 = i7
            var i11 = 0
            while (i4 < min1) {
                var digit = s[i4].code
                if (48 > digit || digit >= 58) {
                    break
                }
                digit -= 48
                i11 = digit + ((i11 shl 3) + (i11 shl 1))
                i4++
            }
            val i12 = 9 - (i4 - i7)
            for (k in 0 until i12) {
                i11 = (i11 shl 1) + (i11 shl 3)
            }
            while (i4 < s.length) {
                val charAt3 = s[i4]
                if ('0' > charAt3 || charAt3 >= ':') {
                    break
                }
                i4++
            }
            // At least one digit must follow the dot and the fraction must end with "S", so
            // "PT1.S" and "PT1.5M" are rejected; the whole part 1 is still added by the seconds
            // branch below.
            if (i4 == i6 || i4 == s.length || s[i4] != 'S') {
                Failures.invalidArgument("")
                return 0L
            }
            val l3 = i5.toLong()
            val pl1 = TimeUnitKind.SECONDS
            val d = (i8 * 1000000000L + i11).toDouble()
            val c1: Long = when (pl1) {
                TimeUnitKind.MICROSECONDS -> (d * 1e-12).roundToLong()
                TimeUnitKind.NANOSECONDS -> (d * 1e-15).roundToLong()
                TimeUnitKind.MILLISECONDS -> (d * 1e-09).roundToLong()
                TimeUnitKind.SECONDS -> (d * 1e-06).roundToLong()
                TimeUnitKind.MINUTES -> (d * 6e-05).roundToLong()
                TimeUnitKind.HOURS -> (d * 0.0036).roundToLong()
                TimeUnitKind.DAYS -> (d * 0.0864).roundToLong()
                else -> {
                    StateErrors.failWith(pl1, "Unknown unit: ")
                    0L
                }
            }
            // The component sign applies to the fraction as well; l1 is assigned rather than
            // added, which suffices because only one seconds component can pass the order check.
            l1 = c1 * l3
        }
        val charAt3 = s[i4]
        val pl1: TimeUnitKind? = when (charAt3) {
            'D' -> TimeUnitKind.DAYS
            'H' -> TimeUnitKind.HOURS
            'M' -> TimeUnitKind.MINUTES
            'S' -> TimeUnitKind.SECONDS
            else -> null
        }
        // Unknown letters throw IllegalArgumentException directly instead of going through
        // invalidArgument.
        if (pl1 == null) {
            val s1 = "Unknown duration unit short name: " + s[i4]
            throw IllegalArgumentException(s1)
        }
        // Units must come in strictly falling enum order; an equal unit is rejected too, so
        // "PT1S2S" and any repeated unit fail.
        if (pl != null && pl.compareTo(pl1) <= 0) {
            Failures.invalidArgument("Unexpected order of duration components")
            return 0L
        }
        // Days are valid only before "T" and assign l; hours, minutes and seconds are valid only
        // after "T" and are added with saturatingAdd, so "P1H" and "PT1D" are rejected.
        if (pl1 == TimeUnitKind.DAYS) {
            if (i3 != 0) {
                Failures.invalidArgument("")
                return 0L
            }
            l = MillisConvert.toMillisClamped(l2, pl1) * i5
        } else {
            if (i3 == 0) {
                Failures.invalidArgument("")
                return 0L
            }
            l = saturatingAdd(l, MillisConvert.toMillisClamped(l2, pl1) * i5)
            // This is saturatingAdd's marker for adding opposite infinite bounds, which has no
            // valid sum, so the string is rejected.
            if (l == 9223372036854759646L) {
                Failures.invalidArgument("")
                return 0L
            }
        }
        // Parsing resumes just after the unit letter.
        i2 = i4 + 1
        pl = pl1
    }
    // Whole components and the fraction are encoded separately through toDurationLong and then
    // summed.
    var o1 = DurationValues.plus(
        toDurationLong(l, TimeUnitKind.MILLISECONDS),
        toDurationLong(l1, TimeUnitKind.NANOSECONDS)
    )
    if (i1 != 0) {
        // A leading "-" negates the total, except when the sum equals
        // DurationValues.boundaryValue, which is returned as it is.
        if (!DurationValues.same(o1, DurationValues.boundaryValue)) {
            o1 = DurationValues.negate(o1)
        }
    }
    return o1
}

/**
 * Emits a menu item with the shared secondary text and icon whose click runs function directly.
 * The mask holds 4 when the function instance differs and 2 when it is the same, OR-ed with caller
 * bits; shouldExecute may skip only when bits 0-1 read exactly 2, so i=0 with a new lambda gives 4
 * and the body runs.
 */
fun SecondaryMenuItem(function: Function0<*>, o1: ComposeContext, i: Int) {
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(-1413487596)
    val i1 = (if (xt.changedInstance(function)) 4 else 2) or i
    if (xt.shouldExecute(i1 and 1, (i1 and 3) != 2)) {
        MenuItems.menuItem(
            SharedSlots.secondaryText,
            androidx.compose.foundation.b.c(EmptyModifier.instance, false, null, function, 15),
            null, SharedSlots.secondaryIcon, null, null, xt, 24582, 492
        )
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        // The restart block lets the composer rerun this function alone with the same function and
        // i; MenuItemRestart is shared with PrimaryMenuItem, which passes 0 instead of 1.
        lj.updateBlock = MenuItemRestart(function, i, 1.toByte())
    }
}

/**
 * Per CoroutineContext.plus, elements of context replace same-key elements of zb's context in the
 * new scope; zb itself is left as it was.
 */
fun plusContext(zb: ScopeWithContext, context: CoroutineContext): ScopeWithContext =
    ScopeWithContext(zb.context.plus(context))

fun bitmapPainter(zw1: BitmapImage, h: Int): BitmapPainter {
    val a = zw1.bitmap
    // Width goes in the high 32 bits and height in the low 32, e.g. 100 by 50 packs to
    // 429496729650; masking the height with 0xffffffff keeps its sign bits out of the width half.
    val l = (a.width.toLong() shl 32) or (a.height.toLong() and 0xffffffffL)
    val painter = BitmapPainter(zw1, l)
    painter.h = h
    return painter
}

fun wrapExecutor(executor: Executor, sj: SettableResult): Executor {
    // DirectRunner.INSTANCE is returned as it is; any other executor gets a new wrapper holding sj
    // on each call.
    if (executor === DirectRunner.INSTANCE) {
        return executor
    }
    return RejectionAwareExecutor(executor, sj)
}

/**
 * A new job from SharedSlots.newJob is added only when context has none, so the result always
 * carries a job and an existing one is never replaced.
 */
fun scopeOf(context: CoroutineContext): ScopeWithContext =
    ScopeWithContext(if (context[JobKeys.job] == null) context.plus(SharedSlots.newJob()) else context)

/**
 * Returns a NavigateAction over the current navigator inside a replace group. It is remembered
 * only while the slot is empty, so later compositions reuse the first instance even if the
 * navigator local changes.
 */
fun rememberNavigateAction(o1: ComposeContext): Function2<*, *, *> {
    val xt = o1 as ComposeContextImpl
    xt.startReplaceGroup(-1189836531)
    val lt = xt.consume(NavigatorLocal.local) as AppNavigator
    var o2: Any? = xt.rememberedValue()
    if (o2 === ComposerCompanion.empty) {
        o2 = NavigateAction(lt, 3.toByte())
        xt.updateRememberedValue(o2)
    }
    val function = o2 as Function2<*, *, *>
    xt.end(false)
    return function
}

/**
 * Builds a period from years i and months i1 combined by totalMonths, i2 passed through, hours i3,
 * minutes i4, seconds i5 and nanoseconds l; the time fields are folded into one nanosecond total
 * and a zero total yields a DateOnlyPeriod.
 */
fun dateTimePeriod(i: Int, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, l: Long): PeriodValue {
    val o0 = totalMonths(i, i1)
    // Whole seconds taken from l are added to the hour, minute and second fields; the leftover
    // nanoseconds are handled below.
    var l1 = l / 1000000000L + (i3 * 60L + i4) * 60L + i5
    val addExact = try {
        var l2 = l % 1000000000L
        // When seconds and leftover nanoseconds have opposite signs one second is borrowed so both
        // share a sign: l1=2, l2=-300000000 becomes 1 and 700000000, i.e. 1.7 s.
        if (l1 > 0L && l2 < 0L) {
            l1 += -1L
            l2 += 1000000000L
        } else if (l1 < 0L && l2 > 0L) {
            l1 += 1L
            l2 -= 1000000000L
        }
        // multiplyExact and addExact throw ArithmeticException on overflow, which is rethrown as
        // IllegalArgumentException naming every time field.
        Math.addExact(Math.multiplyExact(l1, 1000000000L), l2)
    } catch (e1: ArithmeticException) {
        throw IllegalArgumentException(
            StringJoin.builderOf("The total number of nanoseconds in ", " hours, ", " minutes, ", i3, i4)
                .append(i5).append(" seconds, and ").append(l).append(" nanoseconds overflows a Long")
                .toString()
        )
    }
    if (addExact != 0L) {
        return TimedPeriod(i2, o0, addExact)
    }
    return DateOnlyPeriod(i2, o0)
}

/**
 * Same as rememberNavigateAction with the byte 5 instead of 3 and without its replace group, so
 * the remembered slot sits directly in the caller's group.
 */
fun rememberNavigateCallback(o1: ComposeContext): Function2<*, *, *> {
    val a = NavigatorLocal.local
    val xt = o1 as ComposeContextImpl
    val lt = xt.consume(a) as AppNavigator
    var o2: Any? = xt.rememberedValue()
    if (o2 === ComposerCompanion.empty) {
        o2 = NavigateAction(lt, 5.toByte())
        xt.updateRememberedValue(o2)
    }
    return o2 as Function2<*, *, *>
}

/**
 * Shows the action sheet for one match: collects its load state, returns early with nothing
 * emitted when there is no match data, and otherwise emits a column with header, divider, favorite
 * toggle, optional match item, primary item and optional secondary item, all wired to one
 * remembered MatchMenuActions.
 */
fun MatchActionsContent(
    oec1: MatchSource,
    l: Long,
    function: Function0<*>,
    dx: SheetController,
    o1: ComposeContext,
    i: Int
) {
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(156918037)
    // Each parameter gets a changed pair in its own slot: 4/2 for oec1, 32/16 for l, 256/128 for
    // function and 2048/1024 for dx.
    val i1 = i or (if (xt.changed(oec1)) 4 else 2) or (if (xt.changedLong(l)) 32 else 16) or
        (if (xt.changedInstance(function)) 256 else 128) or (if (xt.changedInstance(dx)) 2048 else 1024)
    // 0x493 selects bit 0 and the low bit of each of the four pairs, and 1170 is 2+16+128+1024, so
    // the body is skipped only when every parameter reported same and no force bit is set.
    if (xt.shouldExecute(i1 and 1, (i1 and 0x493) != 1170)) {
        val i2 = i1 and 0xe
        val value = MatchStates.collectMatch(oec1, l, xt, i1 and 0x7e).value as LoadState
        val y = LoadStates.kindOf(value)
        // Kind 0 reads LoadedState data and kind 1 reads StaleState data, so stale content still
        // shows; any other kind gives null.
        val f = (if (y != 0) (if (y != 1) null else (value as StaleState).data) else (value as LoadedState).data) as MatchModel?
        if (f == null) {
            // The restart group is ended before returning so the composer's groups stay balanced;
            // this early exit registers its own restart block with the byte 1 instead of 0.
            val lj = xt.endRestartGroup()
            if (lj != null) {
                lj.updateBlock = MatchActionsRestart(oec1, l, function, dx, i, 1.toByte())
                return
            }
            return
        }
        val i3 = f.kickoffTime
        val z = MixedUiCalls.isFavorite(f, oec1.followedIds(), xt, 0)
        val ll = xt.consume(MessageHostLocal.local) as MessageHost
        val b1 = ContextLocal.local
        val context = xt.consume(b1) as Context
        val context1 = xt.consume(b1) as Context
        val a = LocaleLocal.local
        val locale = LocaleLocal.current(a, xt)
        val formatter = TimeFormats.rememberFormatter(true, xt, 0)
        // Two kickoff strings: s from formatKickoff, recomputed on every composition, and s1 from
        // the remembered formatter, recomputed only when the match or formatter changes.
        val s = NodeAndSnapshotCalls.formatKickoff(i3, false, xt, 0, 14)
        val z1 = xt.changed(f) or xt.changed(formatter)
        var o2: Any? = xt.rememberedValue()
        val a1 = ComposerCompanion.empty
        if (z1 || o2 === a1) {
            o2 = DateFormatting.format(InstantConversions.toLocal(i3, ZoneLookup.currentZone()), formatter)
            xt.updateRememberedValue(o2)
        }
        val s1 = o2 as String
        var o3: Any? = xt.rememberedValue()
        // Created once: later compositions keep the first match, contexts, locale and strings
        // captured here, even after f changes.
        if (o3 === a1) {
            o3 = ShareMatchAction(f, context1, locale, s1, s, 0.toByte())
            xt.updateRememberedValue(o3)
        }
        val function1 = o3 as Function0<*>
        val context2 = xt.consume(b1) as Context
        val locale1 = LocaleLocal.current(a, xt)
        var o4: Any? = xt.rememberedValue()
        if (o4 === a1) {
            o4 = MenuTextLambda(context2, locale1, 1.toByte())
            xt.updateRememberedValue(o4)
        }
        val function2 = o4 as Function2<*, *, *>
        val function3 = rememberNavigateAction(xt)
        val ys = ScreenParts.rememberTracker(oec1, xt, i2)
        var o5: Any? = xt.rememberedValue()
        if (o5 === a1) {
            // A coroutine scope tied to this composition, remembered once and handed to the
            // favorite toggle.
            o5 = RuntimeSupport.createCompositionScope(EmptyCoroutineContext, xt)
            xt.updateRememberedValue(o5)
        }
        val ph = o5 as TaskScope
        val g1 = xt.changed(f)
        var o6: Any? = xt.rememberedValue()
        // The four callbacks are rebuilt together only when f changes, each capturing the values
        // current at that moment.
        if (g1 || o6 === a1) {
            o6 = MatchMenuActions(
                NotifyLambda(function2, f, ll, 1.toByte()),
                ShareLambda(function1, 2.toByte()),
                FavoriteToggle(f, context, oec1, ll, ph, ys),
                OpenLambda(function3, f, 1.toByte())
            )
            xt.updateRememberedValue(o6)
        }
        val g2 = o6 as MatchMenuActions
        var o7: Any? = xt.rememberedValue()
        if (o7 === a1) {
            // Derived once from the first f; it decides below whether the secondary item is shown.
            o7 = DerivedStates.derived(ShowShareLambda(f, 1.toByte()))
            xt.updateRememberedValue(o7)
        }
        val jwa1 = o7 as ReadState
        val xt3 = ColumnLayout.measurePolicy(Arrangements.top, AlignmentValues.start, xt, 0)
        val hashCode = xt.compoundKeyHash.hashCode()
        val zo = xt.currentLocals()
        val a2 = EmptyModifier.instance
        val rj = UiHelpers.materializeModifier(xt, a2)
        // Node emission pattern used throughout: create the layout node while inserting, otherwise
        // reuse the existing one, then set measure policy, locals, key hash and modifier in that
        // order.
        xt.startNode()
        if (xt.inserting) {
            xt.createNode(LayoutNode.R)
        } else {
            xt.useNode()
        }
        NodeAndSnapshotCalls.setNode(xt, xt3, NodeSetters.measurePolicy)
        NodeAndSnapshotCalls.setNode(xt, zo, NodeSetters.locals)
        NodeAndSnapshotCalls.setNode(xt, hashCode, NodeSetters.keyHash)
        NodeAndSnapshotCalls.reconcileKeyHash(xt)
        NodeAndSnapshotCalls.setNode(xt, rj, NodeSetters.modifier)
        val rj1 = Paddings.padding(a2, 0.0f, 16.0f, 0.0f, 8.0f, 5)
        val headerContent = SharedSlots.headerContent
        MatchHeaderParts.header(f, rj1, false, false, null, null, Placeholders.none, headerContent, xt, 14159280, 48)
        MixedUiCalls.thinDivider(null, 0.0f, AppTheme.colors(xt).outline, xt, 48, 1)
        val rj2 = androidx.compose.foundation.layout.b.g(a2, 56.0f)
        val g3 = xt.changed(g2)
        val i4 = i1 and 0x1c00
        // i4 == 2048 means dx's slot reported a different instance, so the click handler is
        // rebuilt for a new action bundle or a new dx.
        val z2 = g3 or (i4 == 2048)
        var o8: Any? = xt.rememberedValue()
        if (z2 || o8 === a1) {
            o8 = FavoriteClick(g2, dx, 1.toByte())
            xt.updateRememberedValue(o8)
        }
        ToggleMenuItem(z, rj2, o8 as Function1<*, *>, xt, 48)
        val jq = Arrangements.collectState(oec1.optionsFlow(), xt, 0)
        var o10: Any? = xt.rememberedValue()
        if (o10 === a1) {
            o10 = DerivedStates.derived(ShowMenuLambda(jq, 0.toByte()))
            xt.updateRememberedValue(o10)
        }
        // The two branches open replace groups with different keys so the composer can tell the
        // shown and hidden states apart; the empty group keeps the slot structure consistent.
        if ((o10 as ReadState).value as Boolean) {
            xt.startReplaceGroup(544266663)
            MatchMenuItem(
                oec1, f, androidx.compose.foundation.layout.b.g(a2, 56.0f), function, xt,
                i2 or 0x180 or ((i1 shl 3) and 0x1c00)
            )
            xt.end(false)
        } else {
            xt.startReplaceGroup(544405047)
            xt.end(false)
        }
        val z3 = xt.changed(g2) or (i4 == 2048)
        var o11: Any? = xt.rememberedValue()
        if (z3 || o11 === a1) {
            // The byte 0 here and 1 below are the only difference between the dismiss actions
            // built for the primary and secondary items; both use the same keys as the favorite
            // click.
            o11 = SheetDismissAction(g2, dx, 0.toByte())
            xt.updateRememberedValue(o11)
        }
        PrimaryMenuItem(o11 as Function0<*>, xt, 0)
        if (jwa1.value as Boolean) {
            xt.startReplaceGroup(544505084)
            val z4 = xt.changed(g2) or (i4 == 2048)
            var o13: Any? = xt.rememberedValue()
            if (z4 || o13 === a1) {
                o13 = SheetDismissAction(g2, dx, 1.toByte())
                xt.updateRememberedValue(o13)
            }
            SecondaryMenuItem(o13 as Function0<*>, xt, 0)
            xt.end(false)
        } else {
            xt.startReplaceGroup(544592535)
            xt.end(false)
        }
        // Closes the column node opened above.
        xt.end(true)
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup() ?: return
    // Normal restart block with the byte 0; the early return above uses 1.
    lj.updateBlock = MatchActionsRestart(oec1, l, function, dx, i, 0.toByte())
}

/**
 * Remembers an AnimTransition for xp and drives it: seekable sources get a remembered coroutine
 * scope, a disposable effect on it and a launched effect restarted when pendingTarget or
 * currentValue changes; other sources call animateTo with the target on every composition. A
 * disposable effect keyed on the transition runs TransitionDisposer.
 */
fun rememberTransition(xp: TransitionStateSource, s: String?, o1: ComposeContext, i: Int, i1: Int): AnimTransition {
    var label = s
    // Bit 2 of i1 marks the label as omitted, giving null.
    if ((i1 and 2) != 0) {
        label = null
    }
    val i2 = i and 0xe xor 6
    val xt = o1 as ComposeContextImpl
    val i4 = (i2 > 4 && xt.changed(xp)) || (i and 6) == 4
    var o2: Any? = xt.rememberedValue()
    val a = ComposerCompanion.empty
    if (i4 || o2 === a) {
        // Created inside a nested snapshot that the finally block always exits, as in
        // rememberTransitionAnimatedValue.
        val roa1 = NodeAndSnapshotCalls.currentSnapshot()
        val function = roa1?.readObserver()
        val roa2 = NodeAndSnapshotCalls.enterSnapshot(roa1)
        val created = try {
            AnimTransition(xp, null, label)
        } finally {
            NodeAndSnapshotCalls.exitSnapshot(roa1, roa2, function)
        }
        xt.updateRememberedValue(created)
        o2 = created
    }
    val r0c1 = o2 as AnimTransition
    if (xp is SeekableSource) {
        xt.startReplaceGroup(-1357398105)
        var o3: Any? = xt.rememberedValue()
        if (o3 === a) {
            o3 = RuntimeSupport.createCompositionScope(EmptyCoroutineContext, xt)
            xt.updateRememberedValue(o3)
        }
        val ph = o3 as TaskScope
        val z = xt.changedInstance(ph) or ((i2 > 4 && xt.changed(xp)) || (i and 6) == 4)
        var o4: Any? = xt.rememberedValue()
        if (z || o4 === a) {
            o4 = PairedLambda(xp, ph, 18.toByte())
            xt.updateRememberedValue(o4)
        }
        RuntimeSupport.disposableEffect(ph, o4 as Function1<*, *>, xt)
        // Both values become keys of the launched effect below, so SeekAnimationBlock restarts
        // whenever either changes.
        val value = xp.pendingTarget.value
        val value1 = xp.currentValue.value
        val i5 = (i2 > 4 && xt.changed(xp)) || (i and 6) == 4
        var o5: Any? = xt.rememberedValue()
        if (i5 || o5 === a) {
            o5 = SeekAnimationBlock(xp, null, 0.toByte())
            xt.updateRememberedValue(o5)
        }
        RuntimeSupport.launchedEffect(value, value1, o5 as Function2<*, *, *>, xt)
        xt.end(false)
    } else {
        xt.startReplaceGroup(-1356407283)
        r0c1.animateTo(xp.targetValue(), xt, 0)
        xt.end(false)
    }
    val g1 = xt.changed(r0c1)
    var o3: Any? = xt.rememberedValue()
    if (g1 || o3 === a) {
        o3 = TransitionDisposer(r0c1, 0.toByte())
        xt.updateRememberedValue(o3)
    }
    RuntimeSupport.disposableEffect(r0c1, o3 as Function1<*, *>, xt)
    return r0c1
}

/**
 * Emits a tab row for a pager, resolving defaults for the modifier, click handler, selected index,
 * enabled flag, spacing and fling behavior before delegating to tabRow with tab content built from
 * list and yx.
 */
fun PagerTabs(
    list: List<*>,
    ih: PagerModel,
    rj: UiModifier,
    function: Function1<*, *>?,
    i: Int,
    z: Boolean,
    f: Float,
    mv: FlingSpec?,
    yx: ComposableLambdaHolder,
    o1: ComposeContext,
    i1: Int,
    i2: Int
) {
    var selected = i
    var enabled = z
    var spacing = f
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(-1117347314)
    val i3 = (if (xt.changed(list)) 4 else 2) or i1 or (if (xt.changed(ih)) 32 else 16)
    // Bits of i2 mark omitted arguments: 4 rj, 8 function, 0x10 selected, 0x20 enabled, 0x40
    // spacing and 0x80 mv; an omitted argument's slot is filled with fixed bits instead of being
    // compared.
    val i4 = i2 and 4
    var i5: Int
    var rj1: UiModifier
    if (i4 != 0) {
        i5 = i3 or 0x180
        rj1 = rj
    } else {
        rj1 = rj
        i5 = i3 or (if (xt.changed(rj)) 256 else 128)
    }
    val i6 = i2 and 8
    var function1: Function1<*, *>?
    if (i6 != 0) {
        i5 = i5 or 0xc00
        function1 = function
    } else if ((i1 and 0xc00) == 0) {
        function1 = function
        i5 = i5 or (if (xt.changedInstance(function)) 2048 else 1024)
    } else {
        function1 = function
    }
    val i7 = i2 and 0x10
    if (i7 != 0) {
        i5 = i5 or 0x6000
    } else if ((i1 and 0x6000) == 0) {
        i5 = i5 or (if (xt.changedInt(selected)) 16384 else 8192)
    }
    val i8 = i2 and 0x20
    if (i8 != 0) {
        i5 = i5 or 0x30000
    } else if ((0x30000 and i1) == 0) {
        i5 = i5 or (if (xt.changedBoolean(enabled)) 131072 else 65536)
    }
    val i10 = i2 and 0x40
    if (i10 != 0) {
        i5 = i5 or 0x180000
    } else if ((i1 and 0x180000) == 0) {
        i5 = i5 or (if (xt.changedFloat(spacing)) 1048576 else 524288)
    }
    var i11 = i5 or (if ((i2 and 0x80) == 0 && xt.changed(mv)) 8388608 else 4194304)
    // Skipping is allowed only when all nine slots report same, i.e. the masked bits equal
    // 38347922, the sum of each slot's same bit.
    val z1 = (i11 and 0x2492493) != 38347922
    val mv1: FlingSpec?
    if (xt.shouldExecute(i11 and 1, z1)) {
        xt.startDefaults()
        var function2: Function1<*, *>? = null
        // When the caller marked defaults as resolved and they are still valid, the defaults group
        // is skipped and the passed values kept; mv's slot bits are cleared if its default had
        // been requested.
        if ((i1 and 1) != 0 && !xt.defaultsInvalid()) {
            xt.skipToGroupEnd()
            if ((i2 and 0x80) != 0) {
                mv1 = mv
                i11 = i11 and 0x1c00000.inv()
            } else {
                mv1 = mv
            }
        } else {
            if (i4 != 0) {
                rj1 = EmptyModifier.instance
            }
            if (i6 != 0) {
                function1 = null
            }
            if (i7 != 0) {
                selected = 0
            }
            if (i8 != 0) {
                enabled = true
            }
            spacing = if (i10 != 0) 0.0f else spacing
            // The default fling behavior is computed from the pager state with ih's slot bits
            // forwarded; mv's slot bits are then cleared because the value no longer comes from
            // the caller.
            if ((i2 and 0x80) != 0) {
                val e1 = PagerSupport.flingBehavior(ih, ScrollAxis.Horizontal, xt, ((i11 shr 3) and 0xe) or 0x1b0)
                i11 = i11 and 0x1c00000.inv()
                mv1 = e1
            } else {
                mv1 = mv
            }
        }
        xt.endDefaults()
        // A null handler leaves function2 null; the two replace-group keys differ by one so
        // switching between null and non-null is seen as a structural change.
        if (function1 == null) {
            xt.startReplaceGroup(-896618114)
        } else {
            xt.startReplaceGroup(-896618113)
            // (i11 and 0xe) == 4 is list's different bit, so the wrapper is rebuilt when the list
            // or function changes.
            val z2 = (i11 and 0xe) == 4
            val z3 = xt.changed(function1) or z2
            var o2: Any? = xt.rememberedValue()
            if (z3 || o2 === ComposerCompanion.empty) {
                o2 = PairedLambda(list, function1, 5.toByte())
                xt.updateRememberedValue(o2)
            }
            function2 = o2 as Function1<*, *>
        }
        xt.end(false)
        val yx2 = UiHelpers.rememberLambda(850743951, true, TabContentLambda(list, yx, 11.toByte()), xt)
        val i12 = i11 shr 3
        ScreenParts.tabRow(
            ih, rj1, null, null, selected, spacing, null, null, enabled, function2, mv1, null, null, yx2, xt,
            (i12 and 0x70000) or ((i12 and 0x7e) or (i11 and 0xe000)) or ((i11 shl 9) and 0xe000000),
            ((i11 shr 18) and 0x70) or 0x6000,
            13004
        )
    } else {
        xt.skipToGroupEnd()
        mv1 = mv
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        // Captures the resolved values, so a restart reruns with defaults already applied.
        lj.updateBlock = PagerTabsRestart(list, ih, rj1, function1, selected, enabled, spacing, mv1, yx, i1, i2)
    }
}

/** Removes the entry for [o1] (and [o2], when values are given) from a compact hash table; returns its index or -1. */
fun removeFromHashTable(
    o1: Any?,
    o2: Any?,
    i: Int,
    o3: Any,
    entries: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?
): Int {
    // Bucket index is the smeared hash masked by i; the table o3 stores 1-based entry indices with
    // 0 meaning empty, read through readTableEntry.
    val i1 = ChannelAndImageCalls.smear(o1)
    val i2 = i1 and i
    var h0 = readTableEntry(i2, o3)
    if (h0 != 0) {
        val i3 = i.inv()
        // i4 is the hash's high part kept in each entry above the mask; an entry's low part is the
        // next index in its chain, again 1-based with 0 ending it. Traced with mask 7 and hash
        // 0x1B: bucket 3, stored high part 0x18.
        val i4 = i1 and i3
        var i5 = -1
        while (true) {
            // Turns the 1-based link into an array index.
            h0--
            val i6 = entries[h0]
            // An entry matches only when its stored hash bits, its key and, for a table with
            // values, its value all agree.
            if ((i6 and i3) == i4 && ShapeAndEquality.same(o1, keys[h0]) &&
                (values == null || ShapeAndEquality.same(o2, values[h0]))
            ) {
                val i7 = i6 and i
                // If the match is the chain head its successor goes straight into the bucket;
                // otherwise the predecessor's link bits are replaced with the successor through
                // mergeBits. Either way the removed index is returned and the entry's own array
                // slots are left as they were.
                if (i5 == -1) {
                    writeTableEntry(i2, i7, o3)
                    return h0
                }
                entries[i5] = mergeBits(entries[i5], i7, i)
                return h0
            }
            val i7 = i6 and i
            // A zero link ends the chain without a match.
            if (i7 == 0) {
                return -1
            }
            i5 = h0
            h0 = i7
        }
    }
    return -1
}

/**
 * Emits a menu item whose text and trailing content come from ToggleContent with state z and whose
 * click runs ToggleClick over function and z.
 */
fun ToggleMenuItem(z: Boolean, rj: UiModifier, function: Function1<*, *>, o1: ComposeContext, i: Int) {
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(1142863340)
    val i1 = (if (xt.changedBoolean(z)) 4 else 2) or i or (if (xt.changedInstance(function)) 256 else 128)
    if (xt.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
        val yx = UiHelpers.rememberLambda(571346762, true, ToggleContent(0.toByte(), z), xt)
        // Rebuilt when z's slot reads 4 or function's slot reads 256, i.e. either was reported
        // different; rj's slot is never compared here.
        val i2 = (if ((i1 and 0xe) == 4) 1 else 0) or (if ((i1 and 0x380) == 256) 1 else 0)
        var o2: Any? = xt.rememberedValue()
        if (i2 != 0 || o2 === ComposerCompanion.empty) {
            o2 = ToggleClick(function, z, 0.toByte())
            xt.updateRememberedValue(o2)
        }
        MenuItems.menuItem(
            yx, androidx.compose.foundation.b.c(rj, false, null, o2 as Function0<*>, 15), null,
            UiHelpers.rememberLambda(-518398386, true, ToggleContent(1.toByte(), z), xt), null, null, xt, 24582, 492
        )
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = ToggleRestart(z, rj, function, i, 0.toByte())
    }
}

/**
 * Remembered per pair of colors: a change in either l or l1 rebuilds the icon.
 */
fun rememberTintedIcon(l: Long, l1: Long, o1: ComposeContext): VectorIcon {
    val xt = o1 as ComposeContextImpl
    val z = xt.changedLong(l) or xt.changedLong(l1)
    var o2: Any? = xt.rememberedValue()
    if (z || o2 === ComposerCompanion.empty) {
        o2 = androidx.datastore.preferences.protobuf.n.o(l, l1)
        xt.updateRememberedValue(o2)
    }
    return o2 as VectorIcon
}

/**
 * Emits a column holding a padded row with the icon, a 16 spacer and the title s, followed by a
 * divider below the row.
 */
fun SectionHeader(
    bi: VectorIcon,
    s: String,
    rj: UiModifier?,
    xs: IconTint?,
    o1: ComposeContext,
    i: Int,
    i1: Int
) {
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(-1592171275)
    val i2 = i or (if (xt.changed(bi)) 4 else 2) or (if (xt.changed(s)) 32 else 16)
    // rj's slot always gets the fixed bits 0x180, so rj is never compared.
    val i3 = i2 or 0x180
    // Bit 8 of i1 marks xs as omitted; its slot is then filled with fixed bits and xs becomes null
    // before use.
    val i4 = i1 and 8
    val i5: Int
    var xs2 = xs
    if (i4 != 0) {
        i5 = i2 or 0xd80
    } else {
        i5 = i3 or (if (xt.changed(xs)) 2048 else 1024)
    }
    val rj1: UiModifier?
    if (xt.shouldExecute(i5 and 1, (i5 and 0x493) != 1170)) {
        if (i4 != 0) {
            xs2 = null
        }
        val xt3 = ColumnLayout.measurePolicy(Arrangements.top, AlignmentValues.start, xt, 0)
        val hashCode = xt.compoundKeyHash.hashCode()
        val zo = xt.currentLocals()
        val a = EmptyModifier.instance
        val rj2 = UiHelpers.materializeModifier(xt, a)
        xt.startNode()
        val ur = LayoutNode.R
        if (xt.inserting) {
            xt.createNode(ur)
        } else {
            xt.useNode()
        }
        val policySetter = NodeSetters.measurePolicy
        NodeAndSnapshotCalls.setNode(xt, xt3, policySetter)
        val localsSetter = NodeSetters.locals
        NodeAndSnapshotCalls.setNode(xt, zo, localsSetter)
        val keyHashSetter = NodeSetters.keyHash
        NodeAndSnapshotCalls.setNode(xt, hashCode, keyHashSetter)
        NodeAndSnapshotCalls.reconcileKeyHash(xt)
        val modifierSetter = NodeSetters.modifier
        NodeAndSnapshotCalls.setNode(xt, rj2, modifierSetter)
        val rj3 = Paddings.symmetric(a, 16.0f, 12.0f)
        val vt = RowLayout.measurePolicy(Arrangements.start, AlignmentValues.centerVertically, xt, 48)
        val hashCode1 = xt.compoundKeyHash.hashCode()
        val zo1 = xt.currentLocals()
        val rj4 = UiHelpers.materializeModifier(xt, rj3)
        xt.startNode()
        if (xt.inserting) {
            xt.createNode(ur)
        } else {
            xt.useNode()
        }
        NodeAndSnapshotCalls.setNode(xt, vt, policySetter)
        NodeAndSnapshotCalls.setNode(xt, zo1, localsSetter)
        PathAndLayoutCalls.setKeyHash(hashCode1, xt, keyHashSetter, xt)
        NodeAndSnapshotCalls.setNode(xt, rj4, modifierSetter)
        ChannelAndImageCalls.iconWithTint(bi, s, null, null, xs2, xt, (i5 and 0x7e) or ((i5 shl 9) and 0x380000), 60)
        Spacers.spacer(xt, androidx.compose.foundation.layout.b.s(a, 16.0f))
        val h = AppTheme.colors(xt).textPrimary
        TextComponents.text(
            s, null, h, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeValues.titleStyle, xt,
            (i5 shr 3) and 0xe, 0, 131066
        )
        // The first end closes the row; the divider is then emitted inside the column, which the
        // second end closes.
        xt.end(true)
        MixedUiCalls.divider(null, 0.0f, AppTheme.colors(xt).separator, xt, 48, 1)
        xt.end(true)
        rj1 = a
    } else {
        xt.skipToGroupEnd()
        rj1 = rj
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = SectionHeaderRestart(bi, s, rj1, xs2, i, i1)
    }
}

/**
 * Reads a cell as unsigned regardless of width: a stored byte -1 reads as 255 and a short -1 as
 * 65535.
 */
fun readTableEntry(i: Int, o1: Any): Int {
    if (o1 is ByteArray) {
        return o1[i].toInt() and 0xff
    }
    if (o1 is ShortArray) {
        return o1[i].toInt() and 0xffff
    }
    return (o1 as IntArray)[i]
}

/**
 * Emits a lineup section: a header with the lineup icon, then a row of two equally weighted
 * columns, the first list laid out left to right and the second right to left, one player row per
 * entry.
 */
fun PlayerListSection(
    q: LineupContext,
    list: List<*>,
    list1: List<*>,
    rj: UiModifier,
    rb: RowDecoration?,
    function: Function1<*, *>,
    o1: ComposeContext,
    i: Int
) {
    val modifierSetter = NodeSetters.modifier
    val keyHashSetter = NodeSetters.keyHash
    val localsSetter = NodeSetters.locals
    val policySetter = NodeSetters.measurePolicy
    val top = Arrangements.top
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(289280612)
    // Caller bits already present in a slot skip that parameter's comparison; only empty slots are
    // compared here.
    var i1 = if ((i and 6) == 0) (if (xt.changed(q)) 4 else 2) or i else i
    if ((i and 0x30) == 0) {
        i1 = i1 or (if (xt.changed(list)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        i1 = i1 or (if (xt.changed(list1)) 256 else 128)
    }
    if ((i and 0xc00) == 0) {
        i1 = i1 or (if (xt.changed(rj)) 2048 else 1024)
    }
    if ((i and 0x6000) == 0) {
        i1 = i1 or (if (xt.changed(rb)) 16384 else 8192)
    }
    val i2 = if ((0x30000 and i) == 0) i1 or (if (xt.changedInstance(function)) 131072 else 65536) else i1
    if (xt.shouldExecute(i2 and 1, (i2 and 0x12493) != 74898)) {
        val xt3 = ColumnLayout.measurePolicy(top, AlignmentValues.start, xt, 0)
        val hashCode = xt.compoundKeyHash.hashCode()
        val zo = xt.currentLocals()
        val rj1 = UiHelpers.materializeModifier(xt, rj)
        xt.startNode()
        val ur = LayoutNode.R
        if (xt.inserting) {
            xt.createNode(ur)
        } else {
            xt.useNode()
        }
        NodeAndSnapshotCalls.setNode(xt, xt3, policySetter)
        NodeAndSnapshotCalls.setNode(xt, zo, localsSetter)
        PathAndLayoutCalls.setKeyHash(hashCode, xt, keyHashSetter, xt)
        NodeAndSnapshotCalls.setNode(xt, rj1, modifierSetter)
        val bi = ScreenParts.lineupIcon()
        val s = ResourceAndSaveCalls.stringOf(xt, 2131821479)
        val i3 = AppTheme.colors(xt).accent
        SectionHeader(bi, s, null, TintFilter(5, i3), xt, 0, 4)
        val a1 = EmptyModifier.instance
        val rj2 = Paddings.symmetric(a1, 8.0f, 12.0f)
        val vt = RowLayout.measurePolicy(Arrangements.start, AlignmentValues.top, xt, 0)
        val hashCode1 = xt.compoundKeyHash.hashCode()
        val zo1 = xt.currentLocals()
        val rj3 = UiHelpers.materializeModifier(xt, rj2)
        xt.startNode()
        if (xt.inserting) {
            xt.createNode(ur)
        } else {
            xt.useNode()
        }
        NodeAndSnapshotCalls.setNode(xt, vt, policySetter)
        NodeAndSnapshotCalls.setNode(xt, zo1, localsSetter)
        PathAndLayoutCalls.setKeyHash(hashCode1, xt, keyHashSetter, xt)
        NodeAndSnapshotCalls.setNode(xt, rj3, modifierSetter)
        xt.startReplaceGroup(1177136980)
        listOf(list, list1).forEachIndexed { i4, o2 ->
            val list2 = o2 as List<*>
            val hb = RowWeight(1.0f, true)
            val xt5 = ColumnLayout.measurePolicy(top, AlignmentValues.centerHorizontally, xt, 48)
            val hashCode2 = xt.compoundKeyHash.hashCode()
            val zo2 = xt.currentLocals()
            val rj4 = UiHelpers.materializeModifier(xt, hb)
            xt.startNode()
            if (xt.inserting) {
                xt.createNode(ur)
            } else {
                xt.useNode()
            }
            NodeAndSnapshotCalls.setNode(xt, xt5, policySetter)
            NodeAndSnapshotCalls.setNode(xt, zo2, localsSetter)
            PathAndLayoutCalls.setKeyHash(hashCode2, xt, keyHashSetter, xt)
            NodeAndSnapshotCalls.setNode(xt, rj4, modifierSetter)
            xt.startReplaceGroup(1737380555)
            for (ml in list2 as List<PlayerInfo>) {
                val s1 = ScreenParts.playerName(ml)
                // Players without a position are labeled with PlayerPosition.Unknown.
                val c6 = ml.position ?: PlayerPosition.Unknown
                ScreenParts.playerRow(
                    q, ml, s1, MatchHeaderParts.positionLabel(c6, xt),
                    androidx.compose.foundation.layout.b.e(a1, 1.0f), rb,
                    if (i4 == 0) LayoutDirectionKind.Ltr else LayoutDirectionKind.Rtl, function, xt,
                    (i2 and 0xe) or 0x6000 or ((i2 shl 3) and 0x70000) or ((i2 shl 6) and 0x1c00000)
                )
            }
            xt.end(false)
            xt.end(true)
        }
        // Its flags line up with the open replace group, the row node and the column node, closed
        // in that order.
        ConcatAndPaths.endGroups(xt, false, true, true)
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = PlayerListRestart(q, list, list1, rj, rb, function, i)
    }
}

/**
 * Narrowing keeps only the low 8 or 16 bits, so a value round-trips only within the unsigned range
 * readTableEntry restores, e.g. 200 is stored as -56 and read back as 200.
 */
fun writeTableEntry(i: Int, i1: Int, o1: Any) {
    if (o1 is ByteArray) {
        o1[i] = i1.toByte()
        return
    }
    if (o1 is ShortArray) {
        o1[i] = i1.toShort()
        return
    }
    (o1 as IntArray)[i] = i1
}

/**
 * Supervisor job plus main dispatcher, built fresh on every call.
 */
fun mainScope(): ScopeWithContext {
    val job = CommonCalls.supervisorJob()
    val context = job.plus(MainDispatch.dispatcher)
    return ScopeWithContext(context)
}

/**
 * Decides the outcome from goals[0] against goals[1] and reports it from ubb1's side: kept when
 * ubb1 is the home team, inverted otherwise. Traced: goals [2, 1] gives Win, and for any other
 * team Lose; a missing score or goals gives null.
 */
fun resultForTeam(f: MatchModel, ubb1: TeamRef): TeamOutcome? {
    val m = f.score
    if (m != null) {
        val a = m.goals
        if (a != null) {
            val intValue = (a[0] as Number).toInt()
            val joc1: TeamOutcome = if (intValue > (a[1] as Number).toInt()) {
                TeamOutcome.Win
            } else {
                val intValue1 = (a[0] as Number).toInt()
                if (intValue1 < (a[1] as Number).toInt()) TeamOutcome.Lose else TeamOutcome.Draw
            }
            val e1 = TeamIds.same(ubb1.id, f.homeTeam.id)
            return when (joc1) {
                TeamOutcome.Win -> if (e1) TeamOutcome.Win else TeamOutcome.Lose
                TeamOutcome.Lose -> if (e1) TeamOutcome.Lose else TeamOutcome.Win
                TeamOutcome.Draw -> TeamOutcome.Draw
            }
        }
    }
    return null
}

/**
 * Keeps a saved expanded flag, created by MenuExpandedInit and restored by rememberSaved with no
 * keys, and switches its animated content by that flag; the menu lambda receives the flag state,
 * match source, id, sheet controller, haptics callback and message host.
 */
fun MatchActionsButton(
    oec1: MatchSource,
    l: Long,
    rj: UiModifier,
    dx: SheetController,
    o1: ComposeContext,
    i: Int
) {
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(-188246964)
    // rj's slot always gets the fixed bits 0x180, so rj is never compared.
    val i1 = i or (if (xt.changed(oec1)) 4 else 2) or (if (xt.changedLong(l)) 32 else 16) or 0x180 or
        (if (xt.changedInstance(dx)) 2048 else 1024)
    val rj1: UiModifier
    if (xt.shouldExecute(i1 and 1, (i1 and 0x493) != 1170)) {
        val ll = xt.consume(MessageHostLocal.local) as MessageHost
        val os = arrayOfNulls<Any>(0)
        var o2: Any? = xt.rememberedValue()
        if (o2 === ComposerCompanion.empty) {
            o2 = MenuExpandedInit(0.toByte())
            xt.updateRememberedValue(o2)
        }
        val jq = ResourceAndSaveCalls.rememberSaved(os, o2 as Function0<*>, xt, 48) as MutableValueState
        val function = UiHelpers.rememberHaptics(xt)
        val value = jq.value as Boolean
        val center = AlignmentValues.center
        val wrap = UiHelpers.wrapContentElement
        val a = EmptyModifier.instance
        AnimatedSwitch.content(
            value, UiHelpers.applyElement(a, wrap), null, center, "", null,
            UiHelpers.rememberLambda(-1614675185, true, MatchActionsMenu(oec1, l, jq, dx, function, ll), xt),
            xt, 1600512, 36
        )
        rj1 = a
    } else {
        xt.skipToGroupEnd()
        rj1 = rj
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = MatchActionsButtonRestart(oec1, l, rj1, dx, i, 0.toByte())
    }
}

/** Like [resultForTeam], but a decisive shootout score takes precedence over the regular score. */
fun resultForTeamIncludingShootout(f: MatchModel, ubb1: TeamRef): TeamOutcome? {
    // The shootout decides only when it has a winner; a level or missing shootout falls back to
    // totalGoals, which must be present for any result. Traced: totals [1, 1] with shootout [4, 3]
    // gives Win for the home team and Lose for the other side.
    val m = f.score
    if (m != null) {
        val b1 = m.totalGoals
        if (b1 != null) {
            val f2 = m.shootoutGoals
            var joc1: TeamOutcome? = null
            if (f2 != null) {
                val intValue = (f2[0] as Number).toInt()
                joc1 = if (intValue > (f2[1] as Number).toInt()) {
                    TeamOutcome.Win
                } else {
                    val intValue1 = (f2[0] as Number).toInt()
                    if (intValue1 < (f2[1] as Number).toInt()) TeamOutcome.Lose else null
                }
            }
            if (joc1 == null) {
                val intValue = (b1[0] as Number).toInt()
                joc1 = if (intValue > (b1[1] as Number).toInt()) {
                    TeamOutcome.Win
                } else {
                    val intValue1 = (b1[0] as Number).toInt()
                    if (intValue1 < (b1[1] as Number).toInt()) TeamOutcome.Lose else TeamOutcome.Draw
                }
            }
            val e1 = TeamIds.same(ubb1.id, f.homeTeam.id)
            return when (joc1) {
                TeamOutcome.Win -> if (e1) TeamOutcome.Win else TeamOutcome.Lose
                TeamOutcome.Lose -> if (e1) TeamOutcome.Lose else TeamOutcome.Win
                TeamOutcome.Draw -> TeamOutcome.Draw
            }
        }
    }
    return null
}

/**
 * Shows a flat open button only while kh is a LoadedState; null and every other state emit
 * nothing. Bit 8 of i makes kh compare by instance instead of equality.
 */
fun OpenMatchAction(kh: LoadState?, function: Function1<*, *>, o1: ComposeContext, i: Int) {
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(715131870)
    var i1 = if ((i and 6) == 0) {
        (if (if ((i and 8) == 0) xt.changed(kh) else xt.changedInstance(kh)) 4 else 2) or i
    } else {
        i
    }
    if ((i and 0x30) == 0) {
        i1 = i1 or (if (xt.changedInstance(function)) 32 else 16)
    }
    if (xt.shouldExecute(i1 and 1, (i1 and 0x13) != 18)) {
        if (kh is LoadedState) {
            val a = kh.data as MatchModel
            // The click handler is rebuilt when the match changes or function's slot reads 32.
            val z1 = (i1 and 0x70) == 32
            val z2 = xt.changed(a) or z1
            var o2: Any? = xt.rememberedValue()
            if (z2 || o2 === ComposerCompanion.empty) {
                o2 = OpenMatchClick(function, a, 0.toByte())
                xt.updateRememberedValue(o2)
            }
            ScreenParts.flatButton(o2 as Function0<*>, null, false, null, null, SharedSlots.openButtonContent, xt, 1572864, 62)
        }
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = OpenMatchRestart(0.toByte(), i, kh, function)
    }
}

/**
 * NaN is rejected. A value whose nanosecond count rounds into range encodes directly, e.g. 1.5
 * seconds is 1,500,000,000 ns, encoded as 3,000,000,000; anything larger is converted again to
 * milliseconds and handed to durationOfMillis, which clamps it, so an infinite input ends at the
 * clamped bound.
 */
fun toDurationDouble(d: Double, pl: TimeUnitKind): Long {
    val a = UnitConvert.convertDouble(d, pl, TimeUnitKind.NANOSECONDS)
    if (!a.isNaN()) {
        val c1 = a.roundToLong()
        if (-4611686018426999999L <= c1 && c1 < 4611686018427000000L) {
            return durationOfNanos(c1)
        }
        return durationOfMillis(UnitConvert.convertDouble(d, pl, TimeUnitKind.MILLISECONDS).roundToLong())
    }
    Failures.invalidArgument("Duration value cannot be NaN.")
    return 0L
}

/**
 * Emits a menu item with the shared match text and icon, clickable through function on rj, with
 * trailing content from MenuTextLambda over oec1 and f; rj itself is never compared.
 */
fun MatchMenuItem(oec1: MatchSource, f: MatchModel, rj: UiModifier, function: Function0<*>, o1: ComposeContext, i: Int) {
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(1572556217)
    var i1 = (if (xt.changed(oec1)) 4 else 2) or i or (if (xt.changed(f)) 32 else 16)
    if ((i and 0xc00) == 0) {
        i1 = i1 or (if (xt.changedInstance(function)) 2048 else 1024)
    }
    if (xt.shouldExecute(i1 and 1, (i1 and 0x493) != 1170)) {
        MenuItems.menuItem(
            SharedSlots.matchText, androidx.compose.foundation.b.c(rj, false, null, function, 15), null,
            SharedSlots.matchIcon,
            UiHelpers.rememberLambda(-204809700, true, MenuTextLambda(oec1, f, 0.toByte()), xt),
            null, xt, 221190, 460
        )
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = MatchMenuRestart(0.toByte(), i, function, rj, oec1, f)
    }
}

/**
 * Units up to SECONDS always fit the nanosecond form: Int.MAX_VALUE seconds is about 2.1e18 ns,
 * below 2^62, so they convert directly; coarser units go through toDurationLong's range check.
 */
fun toDurationInt(i: Int, pl: TimeUnitKind): Long {
    if (pl.compareTo(TimeUnitKind.SECONDS) <= 0) {
        val pl1 = TimeUnitKind.NANOSECONDS
        return durationOfNanos(
            pl1.`getTimeUnit$kotlin_stdlib`().convert(i.toLong(), pl.`getTimeUnit$kotlin_stdlib`())
        )
    }
    return toDurationLong(i.toLong(), pl)
}

/**
 * Unlike SecondaryMenuItem, the click goes through a remembered PrimaryMenuClick wrapper, rebuilt
 * when function's slot reads 4.
 */
fun PrimaryMenuItem(function: Function0<*>, o1: ComposeContext, i: Int) {
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(-2106597588)
    val i1 = (if (xt.changedInstance(function)) 4 else 2) or i
    if (xt.shouldExecute(i1 and 1, (i1 and 3) != 2)) {
        val e1 = SharedSlots.primaryText
        val i3 = (i1 and 0xe) == 4
        var o2: Any? = xt.rememberedValue()
        if (i3 || o2 === ComposerCompanion.empty) {
            o2 = PrimaryMenuClick(function, 0.toByte())
            xt.updateRememberedValue(o2)
        }
        val function1 = o2 as Function0<*>
        MenuItems.menuItem(
            e1, androidx.compose.foundation.b.c(EmptyModifier.instance, false, null, function1, 15), null,
            SharedSlots.primaryIcon, null, null, xt, 24582, 492
        )
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = MenuItemRestart(function, i, 0.toByte())
    }
}

/**
 * convert is the largest nanosecond magnitude expressed in pl, truncated by TimeUnit.convert, e.g.
 * 4611686018 for SECONDS; values within ±convert encode as nanoseconds, so 10 seconds becomes 1e10
 * ns, encoded as 2e10.
 */
fun toDurationLong(l: Long, pl: TimeUnitKind): Long {
    val pl1 = TimeUnitKind.NANOSECONDS
    val convert = pl.`getTimeUnit$kotlin_stdlib`().convert(4611686018426999999L, pl1.`getTimeUnit$kotlin_stdlib`())
    if (-convert <= l && l <= convert) {
        return durationOfNanos(pl1.`getTimeUnit$kotlin_stdlib`().convert(l, pl.`getTimeUnit$kotlin_stdlib`()))
    }
    val pl2 = TimeUnitKind.MILLISECONDS
    // Millisecond or coarser units convert by magnitude and reapply the sign; Long.MIN_VALUE is
    // first raised to -Long.MAX_VALUE because Math.abs(Long.MIN_VALUE) stays negative.
    if (pl.compareTo(pl2) >= 0) {
        val l1 = java.lang.Long.signum(l).toLong()
        return durationOfRawOverflow(
            MillisConvert.toMillisClamped(Math.abs(if (l < -9223372036854775807L) -9223372036854775807L else l), pl) * l1
        )
    }
    // Finer units that still overflow are converted to milliseconds and clamped to ±(2^62-1)
    // before taking the millisecond form.
    return durationOfRawOverflow(
        UnitConvert.convertLong(l, pl, pl2).coerceIn(-4611686018427387903L, 4611686018427387903L)
    )
}

/**
 * Emits a substitutions section only when at least one list is non-empty: a header, then two
 * columns of rows built from (player, substitution event) pairs whose second line shows the minute
 * and the other player's name.
 */
fun SubstitutionSection(
    q: LineupContext,
    list: List<*>,
    list1: List<*>,
    rj: UiModifier,
    rb: RowDecoration?,
    function: Function1<*, *>,
    o1: ComposeContext,
    i: Int,
    i1: Int
) {
    val modifierSetter = NodeSetters.modifier
    val keyHashSetter = NodeSetters.keyHash
    val localsSetter = NodeSetters.locals
    val policySetter = NodeSetters.measurePolicy
    val top = Arrangements.top
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(442881014)
    var i2 = if ((i and 6) == 0) (if (xt.changed(q)) 4 else 2) or i else i
    if ((i and 0x30) == 0) {
        i2 = i2 or (if (xt.changed(list)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        i2 = i2 or (if (xt.changed(list1)) 256 else 128)
    }
    if ((i and 0xc00) == 0) {
        i2 = i2 or (if (xt.changed(rj)) 2048 else 1024)
    }
    // Bit 8 of i1 marks rb as omitted, and rb then becomes null.
    val i3 = i1 and 8
    var rb1 = rb
    if (i3 != 0) {
        i2 = i2 or 0x6000
    } else if ((i and 0x6000) == 0) {
        i2 = i2 or (if (xt.changed(rb)) 16384 else 8192)
    }
    val i4 = if ((0x30000 and i) == 0) i2 or (if (xt.changedInstance(function)) 131072 else 65536) else i2
    if (xt.shouldExecute(i4 and 1, (i4 and 0x12493) != 74898)) {
        if (i3 != 0) {
            rb1 = null
        }
        if (list.isEmpty() && list1.isEmpty()) {
            xt.startReplaceGroup(-269971508)
            xt.end(false)
        } else {
            xt.startReplaceGroup(-270937313)
            val xt3 = ColumnLayout.measurePolicy(top, AlignmentValues.start, xt, 0)
            val hashCode = xt.compoundKeyHash.hashCode()
            val zo = xt.currentLocals()
            val rj1 = UiHelpers.materializeModifier(xt, rj)
            xt.startNode()
            val ur = LayoutNode.R
            if (xt.inserting) {
                xt.createNode(ur)
            } else {
                xt.useNode()
            }
            NodeAndSnapshotCalls.setNode(xt, xt3, policySetter)
            NodeAndSnapshotCalls.setNode(xt, zo, localsSetter)
            PathAndLayoutCalls.setKeyHash(hashCode, xt, keyHashSetter, xt)
            NodeAndSnapshotCalls.setNode(xt, rj1, modifierSetter)
            SectionHeader(
                rememberTintedIcon(AppTheme.colors(xt).extended.positive, AppTheme.colors(xt).outline, xt),
                ResourceAndSaveCalls.stringOf(xt, 2131822072), null, null, xt, 0, 12
            )
            val a1 = EmptyModifier.instance
            val rj2 = Paddings.symmetric(a1, 8.0f, 12.0f)
            val vt = RowLayout.measurePolicy(Arrangements.start, AlignmentValues.top, xt, 0)
            val hashCode1 = xt.compoundKeyHash.hashCode()
            val zo1 = xt.currentLocals()
            val rj3 = UiHelpers.materializeModifier(xt, rj2)
            xt.startNode()
            if (xt.inserting) {
                xt.createNode(ur)
            } else {
                xt.useNode()
            }
            NodeAndSnapshotCalls.setNode(xt, vt, policySetter)
            NodeAndSnapshotCalls.setNode(xt, zo1, localsSetter)
            PathAndLayoutCalls.setKeyHash(hashCode1, xt, keyHashSetter, xt)
            NodeAndSnapshotCalls.setNode(xt, rj3, modifierSetter)
            xt.startReplaceGroup(-1917576641)
            listOf(list, list1).forEachIndexed { i5, o2 ->
                val list2 = o2 as List<*>
                val hb = RowWeight(1.0f, true)
                val xt5 = ColumnLayout.measurePolicy(top, AlignmentValues.centerHorizontally, xt, 48)
                val hashCode2 = xt.compoundKeyHash.hashCode()
                val zo2 = xt.currentLocals()
                val rj4 = UiHelpers.materializeModifier(xt, hb)
                xt.startNode()
                if (xt.inserting) {
                    xt.createNode(ur)
                } else {
                    xt.useNode()
                }
                NodeAndSnapshotCalls.setNode(xt, xt5, policySetter)
                NodeAndSnapshotCalls.setNode(xt, zo2, localsSetter)
                PathAndLayoutCalls.setKeyHash(hashCode2, xt, keyHashSetter, xt)
                NodeAndSnapshotCalls.setNode(xt, rj4, modifierSetter)
                xt.startReplaceGroup(-1485947544)
                for (pair in list2 as List<Pair<*, *>>) {
                    val a2 = pair.first as PlayerInfo
                    val b1 = pair.second as SubstitutionEvent
                    val s = ScreenParts.playerName(a2)
                    val f2 = b1.player
                    var b2 = f2.shortName
                    // Uses the event player's short name, else full name, else empty; an empty
                    // name adds no parenthesized suffix below.
                    if (b2 == null) {
                        b2 = f2.name
                        if (b2 == null) {
                            b2 = ""
                        }
                    }
                    val d1 = b1.minute
                    val e2 = b1.addedTime
                    var integer: Int? = e2
                    // Added time shows only when positive: minute 45 with 2 added gives 45′+2′;
                    // with 0 added the minute goes through withSuffix with the prime mark instead.
                    if (e2 <= 0) {
                        integer = null
                    }
                    var s1: String = if (integer != null) {
                        d1.toString() + "\u2032+" + integer + "\u2032"
                    } else {
                        PathAndLayoutCalls.withSuffix(d1, "\u2032")
                    }
                    if (b2.length != 0) {
                        s1 = ConcatAndPaths.concat4(s1, " (", b2, ")")
                    }
                    ScreenParts.playerRow(
                        q, a2, s, s1, androidx.compose.foundation.layout.b.e(a1, 1.0f), rb1,
                        if (i5 == 0) LayoutDirectionKind.Ltr else LayoutDirectionKind.Rtl, function, xt,
                        (i4 and 0xe) or 0x6000 or ((i4 shl 3) and 0x70000) or ((i4 shl 6) and 0x1c00000)
                    )
                }
                xt.end(false)
                xt.end(true)
            }
            // Closes the inner replace group, the row node, the column node and the outer replace
            // group, in that order.
            xt.end(false)
            xt.end(true)
            xt.end(true)
            xt.end(false)
        }
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = SubstitutionRestart(q, list, list1, rj, rb1, function, i, i1)
    }
}

/**
 * Months are combined as i*12 + i1 in Long arithmetic, so no Int overflow occurs here; the total
 * is rejected only if it amounts to more years than fit in an Int. Traced: 1 year and 14 months
 * gives 26.
 */
fun totalMonths(i: Int, i1: Int): Long {
    val l = i * 12L + i1
    val l1 = l / 12L
    if (-2147483648L <= l1 && l1 <= 2147483647L) {
        return l
    }
    Failures.argumentError(
        ConcatAndPaths.describeInts("The total number of years in ", " years and ", " months overflows an Int", i, i1)
    )
    return 0L
}

/**
 * Only a LoadedState shows anything: the match id keys a lookup in vp, a null list emits an empty
 * group and a present one emits AvatarRow.
 */
fun FollowersRow(kh: LoadState?, vp: FollowerIndex, o1: ComposeContext, i: Int) {
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(-302205292)
    var i1 = if ((i and 6) == 0) {
        (if (if ((i and 8) == 0) xt.changed(kh) else xt.changedInstance(kh)) 4 else 2) or i
    } else {
        i
    }
    if ((i and 0x30) == 0) {
        i1 = i1 or (if (xt.changed(vp)) 32 else 16)
    }
    if (xt.shouldExecute(i1 and 1, (i1 and 0x13) != 18)) {
        if (kh is LoadedState) {
            val a = (kh.data as MatchModel).id
            val list = vp.get(MatchKey(a)) as List<*>?
            if (list == null) {
                xt.startReplaceGroup(-627976592)
                xt.end(false)
            } else {
                xt.startReplaceGroup(-627976591)
                AvatarRow(list, xt, 0)
                xt.end(false)
            }
        }
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = FollowersRestart(0.toByte(), i, kh, vp)
    }
}

/**
 * Keeps only the caller bits of the first two slots and passes a zero defaults mask, so s is used
 * as given, null included.
 */
fun rememberTransitionForState(kq: MutableStateSource, s: String?, o1: ComposeContext, i: Int): AnimTransition =
    rememberTransition(kq, s, o1, i and 0x7e, 0)

/**
 * Emits a row with, when there are more than two entries, a caption built from "+" and the count
 * beyond two (5 entries give 3), followed by avatar images for at most the first two entries.
 */
fun AvatarRow(list: List<*>, o1: ComposeContext, i: Int) {
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(-1926604771)
    val i1 = i or (if (xt.changed(list)) 4 else 2)
    if (xt.shouldExecute(i1 and 1, (i1 and 3) != 2)) {
        val vt = RowLayout.measurePolicy(Arrangements.start, AlignmentValues.centerVertically, xt, 48)
        val hashCode = xt.compoundKeyHash.hashCode()
        val zo = xt.currentLocals()
        val a = EmptyModifier.instance
        val rj = UiHelpers.materializeModifier(xt, a)
        xt.startNode()
        if (xt.inserting) {
            xt.createNode(LayoutNode.R)
        } else {
            xt.useNode()
        }
        NodeAndSnapshotCalls.setNode(xt, vt, NodeSetters.measurePolicy)
        NodeAndSnapshotCalls.setNode(xt, zo, NodeSetters.locals)
        NodeAndSnapshotCalls.setNode(xt, hashCode, NodeSetters.keyHash)
        NodeAndSnapshotCalls.reconcileKeyHash(xt)
        NodeAndSnapshotCalls.setNode(xt, rj, NodeSetters.modifier)
        if (list.size > 2) {
            xt.startReplaceGroup(-1549928928)
            val s = StringJoin.withNumber(list.size - 2, "+")
            val captionStyle = ThemeValues.captionStyle
            TextComponents.text(
                s, Paddings.padding(a, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, captionStyle, xt, 48, 0, 131068
            )
            xt.end(false)
        } else {
            xt.startReplaceGroup(-1549791319)
            xt.end(false)
        }
        xt.startReplaceGroup(1474028398)
        for (w3c1 in list.take(2) as List<FollowerItem>) {
            val a1 = w3c1.user
            // Each avatar requests the image at the URL derived from the user's id, uses the
            // user's name as description and sits on a 40 sized placeholder background with
            // rounded corners and end padding.
            ChannelAndImageCalls.asyncImage(
                ImageRequests.rememberImage(0, 62, xt, AvatarUrls.forId.invoke(a1.id) as String),
                w3c1.user.name,
                backgroundColor(
                    androidx.compose.foundation.layout.b.o(Paddings.padding(a, 0.0f, 0.0f, 8.0f, 0.0f, 11), 40.0f),
                    ColorValue.placeholder,
                    CornerShapes.rounded(4.0f)
                ),
                null, null, 0.0f, null, xt, 0, 120
            )
        }
        xt.end(false)
        xt.end(true)
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = AvatarRowRestart(i, list)
    }
}

/**
 * The transition is created once with a MutableStateSource seeded from the first o1; each
 * composition then calls animateTo with the current o1, and the disposer effect keyed on the
 * transition is created once.
 */
fun rememberTransitionOf(o1: Any?, s: String?, o2: ComposeContext, i: Int, i1: Int): AnimTransition {
    var label = s
    // Bit 2 of i1 drops the label to null.
    if ((i1 and 2) != 0) {
        label = null
    }
    val xt = o2 as ComposeContextImpl
    var o3: Any? = xt.rememberedValue()
    val a = ComposerCompanion.empty
    if (o3 === a) {
        o3 = AnimTransition(MutableStateSource(o1), null, label)
        xt.updateRememberedValue(o3)
    }
    val r0c1 = o3 as AnimTransition
    r0c1.animateTo(o1, xt, (i and 8) or 0x30 or (i and 0xe))
    var o4: Any? = xt.rememberedValue()
    if (o4 === a) {
        o4 = TransitionDisposer(r0c1, 1.toByte())
        xt.updateRememberedValue(o4)
    }
    RuntimeSupport.disposableEffect(r0c1, o4 as Function1<*, *>, xt)
    return r0c1
}

/**
 * Emits a cards section: two card lists derived from d7c1, each trimmed to a shared limit derived
 * from an expanded flag, laid out in two columns, plus a show-more row when ShowMoreLambda's
 * derived value is true.
 */
fun ExpandablePlayerSection(
    q: LineupContext,
    d7c1: CardsModel,
    rj: UiModifier,
    rb: RowDecoration?,
    z: Boolean,
    function: Function1<*, *>,
    o1: ComposeContext,
    i: Int,
    i1: Int
) {
    val modifierSetter = NodeSetters.modifier
    val keyHashSetter = NodeSetters.keyHash
    val localsSetter = NodeSetters.locals
    val policySetter = NodeSetters.measurePolicy
    val start = AlignmentValues.start
    val top = Arrangements.top
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(1832666976)
    var i2 = if ((i and 6) == 0) (if (xt.changed(q)) 4 else 2) or i else i
    if ((i and 0x30) == 0) {
        i2 = i2 or (if (xt.changed(d7c1)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        i2 = i2 or (if (xt.changed(rj)) 256 else 128)
    }
    val i3 = i1 and 4
    var rb1 = rb
    if (i3 != 0) {
        i2 = i2 or 0xc00
    } else if ((i and 0xc00) == 0) {
        i2 = i2 or (if (xt.changed(rb)) 2048 else 1024)
    }
    var i4 = if ((i and 0x6000) == 0) i2 or (if (xt.changedBoolean(z)) 16384 else 8192) else i2
    if ((i and 0x30000) == 0) {
        i4 = i4 or (if (xt.changedInstance(function)) 131072 else 65536)
    }
    if (xt.shouldExecute(i4 and 1, (i4 and 0x12493) != 74898)) {
        if (i3 != 0) {
            rb1 = null
        }
        var o3: Any? = xt.rememberedValue()
        val a = ComposerCompanion.empty
        if (o3 === a) {
            // Seeded from z on first composition only; later changes of z do not reset the flag.
            o3 = CommonCalls.mutableState(z)
            xt.updateRememberedValue(o3)
        }
        val jq = o3 as MutableValueState
        var o4: Any? = xt.rememberedValue()
        if (o4 === a) {
            o4 = DerivedStates.derived(ExpandLimit(jq, 0.toByte()))
            xt.updateRememberedValue(o4)
        }
        val jwa1 = o4 as ReadState
        val i5 = i4 and 0x70
        val i6 = i5 == 32
        var o5: Any? = xt.rememberedValue()
        // (i4 and 0x70) == 32 means d7c1 was reported different, so both derived lists are rebuilt
        // for a new model.
        if (i6 || o5 === a) {
            o5 = DerivedStates.derived(CardListLambda(d7c1, 0.toByte()))
            xt.updateRememberedValue(o5)
        }
        val jwa2 = o5 as ReadState
        val i7 = i5 == 32
        var o6: Any? = xt.rememberedValue()
        if (i7 || o6 === a) {
            o6 = DerivedStates.derived(CardListLambda(d7c1, 1.toByte()))
            xt.updateRememberedValue(o6)
        }
        val jwa3 = o6 as ReadState
        if ((jwa2.value as List<*>).isEmpty() && (jwa3.value as List<*>).isEmpty()) {
            xt.startReplaceGroup(-639178590)
            xt.end(false)
        } else {
            xt.startReplaceGroup(-641505171)
            val xt3 = ColumnLayout.measurePolicy(top, start, xt, 0)
            val hashCode = xt.compoundKeyHash.hashCode()
            val zo = xt.currentLocals()
            val rj1 = UiHelpers.materializeModifier(xt, rj)
            xt.startNode()
            val ur = LayoutNode.R
            if (xt.inserting) {
                xt.createNode(ur)
            } else {
                xt.useNode()
            }
            NodeAndSnapshotCalls.setNode(xt, xt3, policySetter)
            NodeAndSnapshotCalls.setNode(xt, zo, localsSetter)
            PathAndLayoutCalls.setKeyHash(hashCode, xt, keyHashSetter, xt)
            NodeAndSnapshotCalls.setNode(xt, rj1, modifierSetter)
            val bi = CardIcons.card()
            val s = ResourceAndSaveCalls.stringOf(xt, 2131822058)
            val n1 = AppTheme.colors(xt).extended.warning
            SectionHeader(bi, s, null, TintFilter(5, n1), xt, 0, 4)
            val a2 = EmptyModifier.instance
            val rj2 = Paddings.symmetric(a2, 8.0f, 12.0f)
            val vt = RowLayout.measurePolicy(Arrangements.start, AlignmentValues.top, xt, 0)
            val hashCode1 = xt.compoundKeyHash.hashCode()
            val zo1 = xt.currentLocals()
            val rj3 = UiHelpers.materializeModifier(xt, rj2)
            xt.startNode()
            if (xt.inserting) {
                xt.createNode(ur)
            } else {
                xt.useNode()
            }
            NodeAndSnapshotCalls.setNode(xt, vt, policySetter)
            NodeAndSnapshotCalls.setNode(xt, zo1, localsSetter)
            PathAndLayoutCalls.setKeyHash(hashCode1, xt, keyHashSetter, xt)
            NodeAndSnapshotCalls.setNode(xt, rj3, modifierSetter)
            xt.startReplaceGroup(-1122827580)
            // Both lists are cut to the same limit read from the derived limit state, so a limit
            // of 3 shows at most three cards per side.
            listOf(
                (jwa2.value as List<*>).take((jwa1.value as Number).toInt()),
                (jwa3.value as List<*>).take((jwa1.value as Number).toInt())
            ).forEachIndexed { i8, o7 ->
                val list = o7 as List<*>
                val rj4 = SizeModifiers.wrapHeight(RowWeight(1.0f, true), null, 3)
                val xt5 = ColumnLayout.measurePolicy(top, AlignmentValues.centerHorizontally, xt, 48)
                val hashCode2 = xt.compoundKeyHash.hashCode()
                val zo2 = xt.currentLocals()
                val rj5 = UiHelpers.materializeModifier(xt, rj4)
                xt.startNode()
                if (xt.inserting) {
                    xt.createNode(ur)
                } else {
                    xt.useNode()
                }
                NodeAndSnapshotCalls.setNode(xt, xt5, policySetter)
                NodeAndSnapshotCalls.setNode(xt, zo2, localsSetter)
                PathAndLayoutCalls.setKeyHash(hashCode2, xt, keyHashSetter, xt)
                NodeAndSnapshotCalls.setNode(xt, rj5, modifierSetter)
                xt.startReplaceGroup(-839798406)
                for (a7c1 in list as List<CardEntry>) {
                    val cv = a7c1.person()
                    val k = cv.number
                    val g2 = cv.position
                    val a3 = cv.id
                    val vu = PersonId(a3)
                    val b1 = cv.shortName
                    val d1 = cv.name
                    val c7 = cv.lastName
                    val l = cv.nationality
                    val e2 = cv.age
                    val i11 = cv.availability
                    var m = cv.tags
                    if (m == null) {
                        m = emptyList<Any?>()
                    }
                    // PlayerInfo is rebuilt from each card's person, with null tags replaced by an
                    // empty list.
                    val ml = PlayerInfo(k, g2, vu, b1, d1, c7, l, e2, i11, m)
                    val cv1 = a7c1.person()
                    var b2 = cv1.shortName
                    if (b2 == null) {
                        b2 = cv1.name
                        if (b2 == null) {
                            b2 = ""
                        }
                    }
                    val s1 = a7c1.detail()
                    val rj6 = androidx.compose.foundation.layout.b.e(a2, 1.0f)
                    val u = if (i8 == 0) LayoutDirectionKind.Ltr else LayoutDirectionKind.Rtl
                    // The click is rebuilt when function's slot reads 131072 or the card differs;
                    // it is remembered once per loop iteration, so its slots follow card order.
                    val z2 = ((i4 and 0x70000) == 131072) or xt.changed(a7c1)
                    var o8: Any? = xt.rememberedValue()
                    if (z2 || o8 === a) {
                        o8 = CardClick(function, a7c1, 9.toByte())
                        xt.updateRememberedValue(o8)
                    }
                    ScreenParts.playerRow(
                        q, ml, b2, s1, rj6, rb1, u, o8 as Function1<*, *>, xt,
                        (i4 and 0xe) or 0x6000 or ((i4 shl 6) and 0x70000)
                    )
                }
                xt.end(false)
                xt.end(true)
            }
            xt.end(false)
            xt.end(true)
            var o7: Any? = xt.rememberedValue()
            if (o7 === a) {
                o7 = DerivedStates.derived(ShowMoreLambda(jq, jwa2, jwa3, jwa1))
                xt.updateRememberedValue(o7)
            }
            if ((o7 as ReadState).value as Boolean) {
                xt.startReplaceGroup(25125826)
                val rj4 = androidx.compose.foundation.layout.b.e(a2, 1.0f)
                val xt5 = ColumnLayout.measurePolicy(top, start, xt, 0)
                val hashCode2 = xt.compoundKeyHash.hashCode()
                val zo2 = xt.currentLocals()
                val rj5 = UiHelpers.materializeModifier(xt, rj4)
                xt.startNode()
                if (xt.inserting) {
                    xt.createNode(ur)
                } else {
                    xt.useNode()
                }
                NodeAndSnapshotCalls.setNode(xt, xt5, policySetter)
                NodeAndSnapshotCalls.setNode(xt, zo2, localsSetter)
                PathAndLayoutCalls.setKeyHash(hashCode2, xt, keyHashSetter, xt)
                NodeAndSnapshotCalls.setNode(xt, rj5, modifierSetter)
                val rj6 = androidx.compose.foundation.layout.b.e(a2, 1.0f)
                MixedUiCalls.divider(rj6, 0.5f, AppTheme.colors(xt).separator, xt, 54, 0)
                val rj8 = androidx.compose.foundation.layout.b.e(a2, 1.0f)
                var o8: Any? = xt.rememberedValue()
                if (o8 === a) {
                    o8 = ExpandLimit(jq, 1.toByte())
                    xt.updateRememberedValue(o8)
                }
                val rj9 = Paddings.each(
                    androidx.compose.foundation.b.c(rj8, false, null, o8 as Function0<*>, 15),
                    16.0f, 12.0f, 16.0f, 16.0f
                )
                val vt2 = RowLayout.measurePolicy(Arrangements.center, AlignmentValues.centerVertically, xt, 54)
                val hashCode3 = xt.compoundKeyHash.hashCode()
                val zo3 = xt.currentLocals()
                val rj10 = UiHelpers.materializeModifier(xt, rj9)
                xt.startNode()
                if (xt.inserting) {
                    xt.createNode(ur)
                } else {
                    xt.useNode()
                }
                NodeAndSnapshotCalls.setNode(xt, vt2, policySetter)
                NodeAndSnapshotCalls.setNode(xt, zo3, localsSetter)
                PathAndLayoutCalls.setKeyHash(hashCode3, xt, keyHashSetter, xt)
                NodeAndSnapshotCalls.setNode(xt, rj10, modifierSetter)
                val s1 = ResourceAndSaveCalls.stringOf(xt, 2131821904)
                val accent = AppTheme.colors(xt).accent
                TextComponents.text(
                    s1, null, accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeValues.labelStyle, xt,
                    0, 0, 131066
                )
                val bi1 = ExpandIcons.chevron()
                // The same string serves as the visible label and as the chevron's description.
                val s2 = ResourceAndSaveCalls.stringOf(xt, 2131821904)
                val iconAccent = AppTheme.colors(xt).accent
                IconViews.icon(
                    bi1, s2, Paddings.all(androidx.compose.foundation.layout.b.o(a2, 16.0f), 4.0f), iconAccent,
                    xt, 384, 0
                )
                // Closes the row node, the column node and the replace group opened for the
                // show-more branch.
                ConcatAndPaths.endGroups(xt, true, true, false)
            } else {
                xt.startReplaceGroup(26156979)
                xt.end(false)
            }
            xt.end(true)
            xt.end(false)
        }
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = CardsRestart(q, d7c1, rj, rb1, z, function, i, i1)
    }
}

/** Lets [h] fill the writable tail segment of [sa]'s buffer directly, then flushes. */
suspend fun writeWithBuffer(sa: ByteWriteTarget, h: BufferFiller) {
    // h writes into a ByteBuffer over the segment array from its current limit to the end; the
    // bytes written are taken as the change in buffer position.
    val k = sa.buffer()
    k.prepare()
    val t6a1 = k.writableSegment(1)
    val a = t6a1.data
    val c = t6a1.limit
    val buffer = ByteBuffer.wrap(a, c, a.size - c)
    h.invoke(buffer)
    val i = buffer.position() - c
    // Exactly one byte is committed without the range check.
    if (i == 1) {
        t6a1.limit += i
        k.size += i.toLong()
    } else {
        // Counts below zero or above the segment's remaining capacity throw IllegalStateException
        // naming the count and the allowed upper bound.
        if (i < 0 || i > t6a1.capacityLeft()) {
            val s = StringJoin.builderWith(i, "Invalid number of bytes written: ", ". Should be in 0..")
                .append(t6a1.capacityLeft()).toString()
            throw IllegalStateException(s.toString())
        }
        if (i != 0) {
            t6a1.limit += i
            k.size += i.toLong()
        } else if (MatchHeaderParts.isSegmentEmpty(t6a1)) {
            k.recycleTail()
        }
    }
    // Flushes on every path that does not throw, including when zero bytes were written.
    sa.flush()
}

/**
 * Emits a padded row with 12 spacing: a 24 sized accent icon, a weighted text label and a flat
 * button whose content reflects z and whose click runs ToggleClick over function and z.
 */
fun NotificationToggleRow(z: Boolean, rj: UiModifier, function: Function1<*, *>, o1: ComposeContext, i: Int) {
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(-234778525)
    val i1 = i or (if (xt.changedBoolean(z)) 4 else 2) or (if (xt.changed(rj)) 32 else 16) or
        (if (xt.changedInstance(function)) 256 else 128)
    if (xt.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
        val rj1 = Paddings.symmetric(rj, 16.0f, 4.0f)
        val vt = RowLayout.measurePolicy(
            SpacedArrangement(12.0f, true, Failures(0.toByte())), AlignmentValues.centerVertically, xt, 54
        )
        val hashCode = xt.compoundKeyHash.hashCode()
        val zo = xt.currentLocals()
        val rj2 = UiHelpers.materializeModifier(xt, rj1)
        xt.startNode()
        if (xt.inserting) {
            xt.createNode(LayoutNode.R)
        } else {
            xt.useNode()
        }
        NodeAndSnapshotCalls.setNode(xt, vt, NodeSetters.measurePolicy)
        NodeAndSnapshotCalls.setNode(xt, zo, NodeSetters.locals)
        NodeAndSnapshotCalls.setNode(xt, hashCode, NodeSetters.keyHash)
        NodeAndSnapshotCalls.reconcileKeyHash(xt)
        NodeAndSnapshotCalls.setNode(xt, rj2, NodeSetters.modifier)
        val bi = ScreenParts.lineupIcon()
        val i2 = AppTheme.colors(xt).accent
        IconViews.icon(bi, null, androidx.compose.foundation.layout.b.o(EmptyModifier.instance, 24.0f), i2, xt, 432, 0)
        val s = ResourceAndSaveCalls.stringOf(xt, 2131821480)
        val hb = RowWeight(1.0f, true)
        val bodyStyle = ThemeValues.bodyStyle
        TextComponents.text(
            s, hb, AppTheme.colors(xt).textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, xt,
            0, 0, 131064
        )
        // Rebuilt when function's slot reads 256 or z's slot reads 4.
        val i3 = (if ((i1 and 0x380) == 256) 1 else 0) or (if ((i1 and 0xe) == 4) 1 else 0)
        var o2: Any? = xt.rememberedValue()
        if (i3 != 0 || o2 === ComposerCompanion.empty) {
            o2 = ToggleClick(function, z, 2.toByte())
            xt.updateRememberedValue(o2)
        }
        ScreenParts.flatButton(
            o2 as Function0<*>, null, false, null, null,
            UiHelpers.rememberLambda(-72841243, true, ToggleContent(3.toByte(), z), xt), xt, 1572864, 62
        )
        xt.end(true)
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = ToggleRestart(z, rj, function, i, 1.toByte())
    }
}

/**
 * Same two-column layout as PlayerListSection, omitted when both lists are empty; z picks which of
 * two header strings is shown.
 */
fun PlayerStatusSection(
    q: LineupContext,
    list: List<*>,
    list1: List<*>,
    z: Boolean,
    rj: UiModifier,
    rb: RowDecoration?,
    function: Function1<*, *>,
    o1: ComposeContext,
    i: Int,
    i1: Int
) {
    val modifierSetter = NodeSetters.modifier
    val keyHashSetter = NodeSetters.keyHash
    val localsSetter = NodeSetters.locals
    val policySetter = NodeSetters.measurePolicy
    val top = Arrangements.top
    val xt = o1 as ComposeContextImpl
    xt.startRestartGroup(-506155940)
    var i2 = if ((i and 6) == 0) (if (xt.changed(q)) 4 else 2) or i else i
    if ((i and 0x30) == 0) {
        i2 = i2 or (if (xt.changed(list)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        i2 = i2 or (if (xt.changed(list1)) 256 else 128)
    }
    if ((i and 0xc00) == 0) {
        i2 = i2 or (if (xt.changedBoolean(z)) 2048 else 1024)
    }
    if ((i and 0x6000) == 0) {
        i2 = i2 or (if (xt.changed(rj)) 16384 else 8192)
    }
    // Bit 0x10 of i1 marks rb as omitted, giving null.
    val i3 = i1 and 0x10
    var rb1 = rb
    if (i3 != 0) {
        i2 = i2 or 0x30000
    } else if ((0x30000 and i) == 0) {
        i2 = i2 or (if (xt.changed(rb)) 131072 else 65536)
    }
    if ((i and 0x180000) == 0) {
        i2 = i2 or (if (xt.changedInstance(function)) 1048576 else 524288)
    }
    // Seven slots: the body is skipped only when the masked bits equal 599186, the sum of each
    // slot's same bit.
    if (xt.shouldExecute(i2 and 1, (i2 and 0x92493) != 599186)) {
        if (i3 != 0) {
            rb1 = null
        }
        if (list.isEmpty() && list1.isEmpty()) {
            xt.startReplaceGroup(739943622)
            xt.end(false)
        } else {
            xt.startReplaceGroup(738877873)
            val xt3 = ColumnLayout.measurePolicy(top, AlignmentValues.start, xt, 0)
            val hashCode = xt.compoundKeyHash.hashCode()
            val zo = xt.currentLocals()
            val rj1 = UiHelpers.materializeModifier(xt, rj)
            xt.startNode()
            val ur = LayoutNode.R
            if (xt.inserting) {
                xt.createNode(ur)
            } else {
                xt.useNode()
            }
            NodeAndSnapshotCalls.setNode(xt, xt3, policySetter)
            NodeAndSnapshotCalls.setNode(xt, zo, localsSetter)
            PathAndLayoutCalls.setKeyHash(hashCode, xt, keyHashSetter, xt)
            NodeAndSnapshotCalls.setNode(xt, rj1, modifierSetter)
            val i4 = if (z) 2131822066 else 2131821961
            SectionHeader(
                rememberTintedIcon(AppTheme.colors(xt).accent, AppTheme.colors(xt).outline, xt),
                ResourceAndSaveCalls.stringOf(xt, i4), null, null, xt, 0, 12
            )
            val a1 = EmptyModifier.instance
            val rj2 = Paddings.symmetric(a1, 8.0f, 12.0f)
            val vt = RowLayout.measurePolicy(Arrangements.start, AlignmentValues.top, xt, 0)
            val hashCode1 = xt.compoundKeyHash.hashCode()
            val zo1 = xt.currentLocals()
            val rj3 = UiHelpers.materializeModifier(xt, rj2)
            xt.startNode()
            if (xt.inserting) {
                xt.createNode(ur)
            } else {
                xt.useNode()
            }
            NodeAndSnapshotCalls.setNode(xt, vt, policySetter)
            NodeAndSnapshotCalls.setNode(xt, zo1, localsSetter)
            PathAndLayoutCalls.setKeyHash(hashCode1, xt, keyHashSetter, xt)
            NodeAndSnapshotCalls.setNode(xt, rj3, modifierSetter)
            xt.startReplaceGroup(-972445217)
            listOf(list, list1).forEachIndexed { i5, o2 ->
                val list2 = o2 as List<*>
                val hb = RowWeight(1.0f, true)
                val xt5 = ColumnLayout.measurePolicy(top, AlignmentValues.centerHorizontally, xt, 48)
                val hashCode2 = xt.compoundKeyHash.hashCode()
                val zo2 = xt.currentLocals()
                val rj4 = UiHelpers.materializeModifier(xt, hb)
                xt.startNode()
                if (xt.inserting) {
                    xt.createNode(ur)
                } else {
                    xt.useNode()
                }
                NodeAndSnapshotCalls.setNode(xt, xt5, policySetter)
                NodeAndSnapshotCalls.setNode(xt, zo2, localsSetter)
                PathAndLayoutCalls.setKeyHash(hashCode2, xt, keyHashSetter, xt)
                NodeAndSnapshotCalls.setNode(xt, rj4, modifierSetter)
                xt.startReplaceGroup(1000235848)
                for (ml in list2 as List<PlayerInfo>) {
                    val s = ScreenParts.playerName(ml)
                    val c6 = ml.position ?: PlayerPosition.Unknown
                    ScreenParts.playerRow(
                        q, ml, s, MatchHeaderParts.positionLabel(c6, xt),
                        androidx.compose.foundation.layout.b.e(a1, 1.0f), rb1,
                        if (i5 == 0) LayoutDirectionKind.Ltr else LayoutDirectionKind.Rtl, function, xt,
                        (i2 and 0xe) or 0x6000 or (i2 and 0x70000) or ((i2 shl 3) and 0x1c00000)
                    )
                }
                xt.end(false)
                xt.end(true)
            }
            xt.end(false)
            xt.end(true)
            xt.end(true)
            xt.end(false)
        }
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = StatusRestart(q, list, list1, z, rj, rb1, function, i, i1)
    }
}

/**
 * While the transition seeks, the state gets o1 and o2 as initial and target with spec wc;
 * otherwise only target o2 and wc are set, with the two trailing arguments null.
 */
fun UpdateTransitionAnimation(
    r0c1: AnimTransition,
    n0c1: TransitionAnimState,
    o1: Any?,
    o2: Any?,
    wc: FiniteAnimSpec,
    o3: ComposeContext,
    i: Int
) {
    val xt = o3 as ComposeContextImpl
    xt.startRestartGroup(867041821)
    var i1 = if ((i and 6) == 0) (if (xt.changed(r0c1)) 4 else 2) or i else i
    if ((i and 0x30) == 0) {
        i1 = i1 or (if (xt.changed(n0c1)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        // Bits 0x200, 0x1000 and 0x8000 of i switch the comparison of o1, o2 and wc from equality
        // to instance identity.
        i1 = i1 or (if (if ((i and 0x200) == 0) xt.changed(o1) else xt.changedInstance(o1)) 256 else 128)
    }
    if ((i and 0xc00) == 0) {
        i1 = i1 or (if (if ((i and 0x1000) == 0) xt.changed(o2) else xt.changedInstance(o2)) 2048 else 1024)
    }
    if ((i and 0x6000) == 0) {
        i1 = i1 or (if (if ((0x8000 and i) == 0) xt.changed(wc) else xt.changedInstance(wc)) 16384 else 8192)
    }
    if (xt.shouldExecute(i1 and 1, (i1 and 0x2493) != 9362)) {
        if (r0c1.isSeeking()) {
            n0c1.updateTargetValue(o1, o2, wc)
        } else {
            n0c1.updateInitialAndTargetValue(o2, wc, null, null)
        }
    } else {
        xt.skipToGroupEnd()
    }
    val lj = xt.endRestartGroup()
    if (lj != null) {
        lj.updateBlock = AnimUpdateRestart(r0c1, n0c1, o1, o2, wc, i, 2.toByte())
    }
}

/** Adds two millisecond components, saturating at the infinite bounds; returns 9223372036854759646 for +inf plus -inf. */
fun saturatingAdd(l: Long, l1: Long): Long {
    // Both finite: each is at most 2^62-1 in magnitude, so the sum cannot overflow a Long before
    // clamping; 3 + 4 gives 7, and (2^62-2) + 5 clamps to 2^62-1.
    if (l != 4611686018427387903L && l != -4611686018427387903L) {
        if (l1 != 4611686018427387903L && l1 != -4611686018427387903L) {
            return (l + l1).coerceIn(-4611686018427387903L, 4611686018427387903L)
        }
        // Finite plus infinite gives the infinite operand; the branch below handles an infinite l
        // with a finite l1 the same way.
        return l1
    }
    if (-4611686018427387903L < l1 && l1 < 4611686018427387903L) {
        return l
    }
    // Two infinities of the same sign stay infinite; opposite signs give the marker that
    // parseIsoDuration rejects.
    if ((l1 xor l) >= 0L) {
        return l
    }
    return 9223372036854759646L
}

fun backgroundBrush(rj: UiModifier, xfa1: FillBrush, cga1: ShapeSpec?, i: Int): UiModifier {
    // Bit 2 of i replaces the shape with a rectangle.
    val cga2 = if ((i and 2) != 0) ShapeAndEquality.rectangle else cga1
    return rj.then(BackgroundElement(0L, xfa1, cga2, 1))
}

fun backgroundColor(rj: UiModifier, l: Long, cga1: ShapeSpec): UiModifier =
    rj.then(BackgroundElement(l, null, cga1, 2))

fun backgroundColorRect(l: Long, rj: UiModifier): UiModifier = backgroundColor(rj, l, ShapeAndEquality.rectangle)

fun cancelScope(ph: TaskScope, e1: CancellationException?) {
    // A scope without a job cannot be cancelled and goes to failWith with the scope and a message
    // saying so.
    val a = ph.coroutineContext[JobKeys.job] as TaskJob?
    if (a != null) {
        a.cancel(e1)
        return
    }
    StateErrors.failWith(ph, "Scope cannot be cancelled because it does not have a job: ")
}
