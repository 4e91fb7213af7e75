/*
 * Top-level helpers for several separate parts of the app: a composable that keeps a pooled entry
 * and its pinned parent, work cancellation that walks dependent work, vector icon builders,
 * parsing and math helpers, and Android API-level shims. Most functions are independent and take
 * everything they need as arguments. The only shared mutable state is photoPlaceholderIcon, which
 * getPhotoPlaceholderIcon fills on first use and returns afterwards. Callers need no particular
 * call order.
 */
package unnamed

import ads_mobile_sdk.ConfigFlagReader
import android.content.Context
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.node.LayoutNode
import androidx.work.impl.WorkDatabase
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

var iconCache: IconVector? = null

/**
 * Null until the first call to getPhotoPlaceholderIcon, which stores its built icon here; it is
 * written without synchronization, so each call that finds it null builds and stores a new icon.
 */
var photoPlaceholderIcon: IconVector? = null

val sharedInstance = NoOpHandler2()

val defaultContent = ContentLambda(1377209300, false, ComposableBody(21.toByte()))

val unitScale = FloatScale(1.0f, 1.0f)

val emptyLongArray = LongArray(0)

val tagTwo = ByteTag(2.toByte())

val tagTwenty = ByteTag(20.toByte())

/**
 * Wraps the serializer in a SerializerFactory and pairs that factory with the given name.
 */
fun createNamedFactory(
    serializer: ValueSerializer,
    name: String,
): NamedFactory {
    val factory = SerializerFactory(serializer)
    return NamedFactory(name, factory)
}

/**
 * Restartable composable body: it works out which of its four arguments changed, keeps one
 * PoolEntry per key and pinnedList, moves that entry's parent pin when the enclosing entry
 * changes, and then runs content with the entry provided as the local value.
 */
fun updateRemembered(
    key: Any?,
    index: Int,
    pinnedList: PoolSource,
    content: ContentLambda,
    composer: UiComposer,
    changedFlags: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startGroup(872548579)
    // changedFlags holds a three-bit slot per argument: key in 0xe, index in 0x70, pinnedList in
    // 0x380, content in 0x1c00. When a slot's low bits are clear, the composer compares the
    // argument itself and sets the "changed" bit (0x4, 0x20, 0x100, 0x800) or the "same" bit (0x2,
    // 0x10, 0x80, 0x400).
    var dirty = if ((changedFlags and 0x6) == 0) {
        (if (impl.changedInstance(key)) 0x4 else 0x2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or if (impl.changedInt(index)) 0x20 else 0x10
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or if (impl.changedInstance(pinnedList)) 0x100 else 0x80
    }
    if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or if (impl.changedInstance(content)) 0x800 else 0x400
    }
    // 0x492 is the four "same" bits together, and 0x493 also takes bit 0. If all four arguments
    // are unchanged and bit 0 is clear, the masked value equals 0x492 and the group may be
    // skipped; otherwise the body runs.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x493) != 0x492)) {
        val changed = impl.changed(key) or impl.changed(pinnedList)
        var rememberedValue = impl.rememberedValue()
        val empty = ComposeRuntime.empty
        // A new entry is built only when key or pinnedList changed or nothing has been remembered
        // yet; otherwise the same PoolEntry survives recompositions.
        if (changed || rememberedValue === empty) {
            rememberedValue = PoolEntry(key, pinnedList)
            impl.updateRememberedValue(rememberedValue)
        }
        val entry = rememberedValue as PoolEntry
        // index is not part of the entry's identity, so it is written on every pass instead of
        // forcing a new entry.
        entry.index = index
        val state = entry.state
        val local = CachingNodeFactory.localContainer
        // The entry supplied by an enclosing call of this function, or null at the top level.
        val parentEntry = impl.consume(local) as PoolEntry?
        val currentSnapshot = ComposeHelpers2.currentSnapshot()
        val readObserver = if (currentSnapshot != null) currentSnapshot.readObserver() else null
        // The state write below happens with snapshot read observation turned off; the finally
        // block restores the previous observer even if the pin calls throw.
        val previous = ComposeHelpers2.makeCurrentNonObservable(currentSnapshot)
        try {
            if (parentEntry !== state.value as PoolEntry?) {
                state.value = parentEntry
                // The pin is moved only while this entry is itself pinned: the old parent loses
                // one pin, the new parent gains one, so each pinned child holds exactly one pin on
                // its current parent.
                if (entry.pinCount > 0) {
                    entry.parent?.release()
                    parentEntry?.pin()
                    entry.parent = parentEntry
                }
            }
        } finally {
            ComposeHelpers2.restoreNonObservable(currentSnapshot, previous, readObserver)
        }
        val entryChanged = impl.changed(entry)
        var callback = impl.rememberedValue()
        // The dispose callback is rebuilt whenever the entry instance changes, so it always refers
        // to the entry that is remembered.
        if (entryChanged || callback === empty) {
            callback = DisposeCallback(entry, 14.toByte())
            impl.updateRememberedValue(callback)
        }
        ComposeSupport.rememberValue(entry, callback as Function1<*, *>, impl)
        // Shifting by 6 moves content's change bits from its slot here to the second slot of
        // provide, e.g. 0x800 becomes 0x20; the masked result is then combined with 0x8.
        CoroutineLauncher2.provide(local.provides(entry), content, impl, ((dirty shr 6) and 0x70) or 0x8)
    } else {
        impl.skipToGroupEnd()
    }
    // When the group can restart, the stored lambda calls this function again with the same
    // arguments and the caller's original changedFlags.
    val endRestartGroup = impl.endRestartGroup() ?: return
    endRestartGroup.block = UpdateLambda(key, index, pinnedList, content, changedFlags)
}

/**
 * Builds a CalendarDate from the year, month and day of calendarId plus the given offset and a
 * fixed trailing 0; unusedFlags is not read.
 */
fun createCalendarDate(
    calendarId: CalendarId,
    offset: Int,
    unusedFlags: Int,
): CalendarDate {
    val localDate = calendarId.date
    return CalendarDate(localDate.year, calendarId.monthValue(), localDate.dayOfMonth, offset, 0)
}

/**
 * Cancels a work item and everything that depends on it, then tells the processor and every
 * scheduler about the root id.
 */
fun cancelWorkRecursively(
    context: WorkContext,
    workId: String,
) {
    val workDatabase: WorkDatabase = context.database
    val workSpecDao = workDatabase.workSpecDao()
    val dependencyDao = workDatabase.dependencyDao()
    // Breadth-first queue of ids, seeded with workId; there is no visited set, so an id reached
    // along two dependency paths is handled once per path.
    val arrayList = ListFactory.create(arrayOf(workId))
    while (!arrayList.isEmpty()) {
        val str = CollectionUtil.removeFirst(arrayList) as String
        val workState = workSpecDao.getState(str)
        // Work already in SUCCEEDED or FAILED is left as it is, but its dependents are still
        // queued by the next step.
        if (workState != WorkState.SUCCEEDED && workState != WorkState.FAILED) {
            (HttpResponseUtils.runInTransaction(workSpecDao.database, false, true, WorkIdCounter(
                str, 14.toByte())) as Number).toInt()
        }
        arrayList.addAll(dependencyDao.getDependentIds(str) as Collection<String>)
    }
    val processor = context.processor
    // Under the processor lock the root id is logged, added to the cancelled set and dequeued; the
    // dequeue result is then passed to interrupt outside the lock.
    val removed = synchronized(processor.lock) {
        TagFactory.get().log(WorkProcessor.TAG, "Processor cancelling $workId")
        processor.cancelled.add(workId)
        processor.dequeue(workId)
    }
    WorkProcessor.interrupt(workId, removed, 1)
    // Only the root workId goes to each scheduler; dependents found by the walk are not passed
    // here.
    for (scheduler in context.schedulers as List<WorkScheduler>) {
        scheduler.cancel(workId)
    }
}

fun createTaskWrapper(
    name: String,
    fn: Function0<Unit>,
    cleanup: Function1<Any?, Unit>?,
): Engine = Engine(name, fn, cleanup)

/**
 * Pool size is availableProcessors minus 1, clamped to 2..4: 8 cores gives min(7, 4) = 4, and 2
 * cores gives min(1, 4) = 1, then max(2, 1) = 2.
 */
fun createBackgroundExecutor(daemon: Boolean): ExecutorService =
    Executors.newFixedThreadPool(
        max(
            2,
            min(
                Runtime.getRuntime().availableProcessors() - 1,
                4
            )
        ),
        DaemonThreadFactory(daemon)
    )

/**
 * Creates a Scope for the context and registers three handlers in order: a NavigationNavigator
 * built around the handler collection itself, then a LoggingHandler, then a DialogHandler.
 * requireNonNull throws NullPointerException on a null context.
 */
fun createConfiguredClient(context: Context): Scope {
    val scopeOfClient = Scope(Objects.requireNonNull(context))
    val holder = scopeOfClient.config
    val s = holder.handlers
    val navigationNavigator = NavigationNavigator(s)
    s.register(navigationNavigator)
    val s2 = holder.handlers
    val loggingHandler = LoggingHandler()
    s2.register(loggingHandler)
    val dialogHandler = DialogHandler()
    s2.register(dialogHandler)

    return scopeOfClient
}

/**
 * Converts one hex digit of either case to its value 0..15 using ASCII codes, e.g. 'c' (99) gives
 * 99 + 10 - 97 = 12 and 'C' (67) gives 67 + 10 - 65 = 12. Any other character throws
 * IllegalArgumentException.
 */
fun hexDigitValue(hexDigit: Char): Int {
    val i = 48
    if (hexDigit.toInt() in 48..57) {
        return hexDigit.toInt() - i
    }
    val i2 = 97
    if (hexDigit.toInt() in 97..102) {
        return hexDigit.toInt() + 10 - i2
    }
    val i3 = 65
    if (hexDigit.toInt() !in 65..70) {
        throw IllegalArgumentException("Unexpected hex digit: $hexDigit")
    }
    return hexDigit.toInt() + 10 - i3
}

/**
 * Sets adView.network from the mediation adapter class name in the loaded ad's response info;
 * names that are not listed map to Unknown.
 */
suspend fun classifyAdapter(adView: AdViewBase) {
    val wrapper = adView.config() as ConfigFlagReader
    val responseInfo = (wrapper.ad as AdHandler).getResponseInfo()
    when (responseInfo.adapterClassName()) {
        "com.google.ads.mediation.admob.AdMobAdapter" -> {
            // Views that are not BannerAd get the adapter's usual network straight away. For
            // banners, a suspend task runs on the IO dispatcher with the ad's source, and a true
            // result selects Prebid instead.
            val bannerAd = adView as? BannerAd
            if (bannerAd == null) {
                adView.network = AdNetwork.AdMob
                return
            } else {
                val source = bannerAd.ad.source
                val bool = CoroutineLauncher2.runInContext(DispatcherHolder.IO, SuspendTask(source, null, 13.toByte()))
                adView.network = if (bool as Boolean) AdNetwork.Prebid else AdNetwork.AdMob
            }
            return
        }

        "com.google.ads.mediation.vungle.VungleMediationAdapter" -> {
            adView.network = AdNetwork.Liftoff
            return
        }

        else -> {
            adView.network = AdNetwork.Unknown
            return
        }
    }
}

/**
 * Encodes value with the serializer into a sink over reader: a pretty-printing sink when the
 * codec's options ask for it, a plain one otherwise.
 */
fun runWithTypeSerializer(
    codec: AbstractJsonCodec,
    reader: ByteReader,
    serializer: ValueSerializer,
    value: Any?,
) {
    val streamWriter: StringSink = if (codec.options.prettyPrint) {
        PrettySink(reader, codec)
    } else {
        StringSink(reader)
    }
    val encoder =
        ValueEncoder(streamWriter, codec, ValueKind.OBJ, arrayOfNulls(ValueKind.entries.size))
    encoder.encode(serializer, value)
}

/**
 * Builds a new 24x24 icon on each call (nothing is cached) from three paths: a right-hand figure
 * in primaryColor, a smaller left-hand figure in secondaryColor and a scale of ticks in
 * primaryColor.
 */
fun createAverageHeightIcon(
    primaryColor: Long,
    secondaryColor: Long,
): IconVector {
    val builder =
        VectorBuilder("AverageHeight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
    // Right figure: a circle of radius 1.125 centred at (15.75, 5.625) above a rounded body from y
    // 7.125 down to 19.5.
    VectorBuilder.addPath(
        builder,
        PathFactory.startAt(15.75f, 4.5f).apply {
            cubicTo(15.1287f, 4.5f, 14.625f, 5.0037f, 14.625f, 5.625f)
            cubicTo(14.625f, 6.2463f, 15.1287f, 6.75f, 15.75f, 6.75f)
            cubicTo(16.3713f, 6.75f, 16.875f, 6.2463f, 16.875f, 5.625f)
            cubicTo(16.875f, 5.0037f, 16.3713f, 4.5f, 15.75f, 4.5f)
            close()
            moveTo(13.5f, 9.125f)
            cubicTo(13.5f, 8.0204f, 14.3954f, 7.125f, 15.5f, 7.125f)
            horizontalLineTo(16.0f)
            cubicTo(17.1046f, 7.125f, 18.0f, 8.0204f, 18.0f, 9.125f)
            verticalLineTo(12.25f)
            cubicTo(18.0f, 13.0408f, 17.5411f, 13.7244f, 16.875f, 14.0489f)
            verticalLineTo(18.375f)
            cubicTo(16.875f, 18.9963f, 16.3713f, 19.5f, 15.75f, 19.5f)
            cubicTo(15.1287f, 19.5f, 14.625f, 18.9963f, 14.625f, 18.375f)
            verticalLineTo(14.0489f)
            cubicTo(13.9589f, 13.7244f, 13.5f, 13.0408f, 13.5f, 12.25f)
            verticalLineTo(9.125f)
            close()
        }.nodes,
        1,
        SolidBrush(primaryColor),
        1.0f,
        null,
        1.0f,
        0.0f,
        0,
        4.0f
    )
    // Left figure: the same shape shifted left and down, with its head centred at (10.5, 7.875)
    // and its body starting at y 9.375, so it stands shorter.
    VectorBuilder.addPath(
        builder,
        PathFactory.startAt(10.5f, 6.75f).apply {
            cubicTo(9.8787f, 6.75f, 9.375f, 7.2537f, 9.375f, 7.875f)
            cubicTo(9.375f, 8.4963f, 9.8787f, 9.0f, 10.5f, 9.0f)
            cubicTo(11.1213f, 9.0f, 11.625f, 8.4963f, 11.625f, 7.875f)
            cubicTo(11.625f, 7.2537f, 11.1213f, 6.75f, 10.5f, 6.75f)
            close()
            moveTo(8.25f, 11.375f)
            cubicTo(8.25f, 10.2704f, 9.1454f, 9.375f, 10.25f, 9.375f)
            horizontalLineTo(10.75f)
            cubicTo(11.8546f, 9.375f, 12.75f, 10.2704f, 12.75f, 11.375f)
            verticalLineTo(13.0f)
            cubicTo(12.75f, 13.7908f, 12.2911f, 14.4744f, 11.625f, 14.7989f)
            verticalLineTo(18.375f)
            cubicTo(11.625f, 18.9963f, 11.1213f, 19.5f, 10.5f, 19.5f)
            cubicTo(9.8787f, 19.5f, 9.375f, 18.9963f, 9.375f, 18.375f)
            verticalLineTo(14.7989f)
            cubicTo(8.7089f, 14.4744f, 8.25f, 13.7908f, 8.25f, 13.0f)
            verticalLineTo(11.375f)
            close()
        }.nodes,
        1,
        SolidBrush(secondaryColor),
        1.0f,
        null,
        1.0f,
        0.0f,
        0,
        4.0f
    )
    // Scale: one long bar at y 5.25 reaching to x about 10.98, then short ticks about 0.7 wide
    // stacked about 1.4 apart down to y about 19.38, all starting at x 6.
    VectorBuilder.addPath(
        builder,
        PathFactory.startAt(6.0271f, 5.25f).apply {
            cubicTo(6.0121f, 5.25f, 6.0f, 5.2621f, 6.0f, 5.2771f)
            cubicTo(6.0f, 5.292f, 6.0121f, 5.3042f, 6.0271f, 5.3042f)
            horizontalLineTo(10.9567f)
            cubicTo(10.9716f, 5.3042f, 10.9838f, 5.292f, 10.9838f, 5.2771f)
            cubicTo(10.9838f, 5.2621f, 10.9716f, 5.25f, 10.9567f, 5.25f)
            horizontalLineTo(6.0271f)
            close()
            moveTo(6.0f, 6.685f)
            cubicTo(6.0f, 6.6701f, 6.0121f, 6.6579f, 6.0271f, 6.6579f)
            horizontalLineTo(6.6968f)
            cubicTo(6.7118f, 6.6579f, 6.7239f, 6.6701f, 6.7239f, 6.685f)
            cubicTo(6.7239f, 6.7f, 6.7118f, 6.7121f, 6.6968f, 6.7121f)
            horizontalLineTo(6.0271f)
            cubicTo(6.0121f, 6.7121f, 6.0f, 6.7f, 6.0f, 6.685f)
            close()
            moveTo(6.0271f, 8.0659f)
            cubicTo(6.0121f, 8.0659f, 6.0f, 8.078f, 6.0f, 8.0929f)
            cubicTo(6.0f, 8.1079f, 6.0121f, 8.12f, 6.0271f, 8.12f)
            horizontalLineTo(6.6968f)
            cubicTo(6.7118f, 8.12f, 6.7239f, 8.1079f, 6.7239f, 8.0929f)
            cubicTo(6.7239f, 8.078f, 6.7118f, 8.0659f, 6.6968f, 8.0659f)
            horizontalLineTo(6.0271f)
            close()
            moveTo(6.0f, 9.5009f)
            cubicTo(6.0f, 9.486f, 6.0121f, 9.4738f, 6.0271f, 9.4738f)
            horizontalLineTo(6.6968f)
            cubicTo(6.7118f, 9.4738f, 6.7239f, 9.486f, 6.7239f, 9.5009f)
            cubicTo(6.7239f, 9.5159f, 6.7118f, 9.528f, 6.6968f, 9.528f)
            horizontalLineTo(6.0271f)
            cubicTo(6.0121f, 9.528f, 6.0f, 9.5159f, 6.0f, 9.5009f)
            close()
            moveTo(6.0271f, 10.8817f)
            cubicTo(6.0121f, 10.8817f, 6.0f, 10.8939f, 6.0f, 10.9088f)
            cubicTo(6.0f, 10.9238f, 6.0121f, 10.9359f, 6.0271f, 10.9359f)
            horizontalLineTo(6.6968f)
            cubicTo(6.7118f, 10.9359f, 6.7239f, 10.9238f, 6.7239f, 10.9088f)
            cubicTo(6.7239f, 10.8939f, 6.7118f, 10.8817f, 6.6968f, 10.8817f)
            horizontalLineTo(6.0271f)
            close()
            moveTo(6.0f, 12.3168f)
            cubicTo(6.0f, 12.3018f, 6.0121f, 12.2897f, 6.0271f, 12.2897f)
            horizontalLineTo(6.6968f)
            cubicTo(6.7118f, 12.2897f, 6.7239f, 12.3018f, 6.7239f, 12.3168f)
            cubicTo(6.7239f, 12.3317f, 6.7118f, 12.3439f, 6.6968f, 12.3439f)
            horizontalLineTo(6.0271f)
            cubicTo(6.0121f, 12.3439f, 6.0f, 12.3317f, 6.0f, 12.3168f)
            close()
            moveTo(6.0271f, 13.6977f)
            cubicTo(6.0121f, 13.6977f, 6.0f, 13.7098f, 6.0f, 13.7247f)
            cubicTo(6.0f, 13.7397f, 6.0121f, 13.7518f, 6.0271f, 13.7518f)
            horizontalLineTo(6.6968f)
            cubicTo(6.7118f, 13.7518f, 6.7239f, 13.7397f, 6.7239f, 13.7247f)
            cubicTo(6.7239f, 13.7098f, 6.7118f, 13.6977f, 6.6968f, 13.6977f)
            horizontalLineTo(6.0271f)
            close()
            moveTo(6.0f, 15.1327f)
            cubicTo(6.0f, 15.1177f, 6.0121f, 15.1056f, 6.0271f, 15.1056f)
            horizontalLineTo(6.6968f)
            cubicTo(6.7118f, 15.1056f, 6.7239f, 15.1177f, 6.7239f, 15.1327f)
            cubicTo(6.7239f, 15.1476f, 6.7118f, 15.1597f, 6.6968f, 15.1597f)
            horizontalLineTo(6.0271f)
            cubicTo(6.0121f, 15.1597f, 6.0f, 15.1476f, 6.0f, 15.1327f)
            close()
            moveTo(6.0271f, 16.5135f)
            cubicTo(6.0121f, 16.5135f, 6.0f, 16.5256f, 6.0f, 16.5406f)
            cubicTo(6.0f, 16.5555f, 6.0121f, 16.5677f, 6.0271f, 16.5677f)
            horizontalLineTo(6.6968f)
            cubicTo(6.7118f, 16.5677f, 6.7239f, 16.5555f, 6.7239f, 16.5406f)
            cubicTo(6.7239f, 16.5256f, 6.7118f, 16.5135f, 6.6968f, 16.5135f)
            horizontalLineTo(6.0271f)
            close()
            moveTo(6.0f, 17.9486f)
            cubicTo(6.0f, 17.9336f, 6.0121f, 17.9215f, 6.0271f, 17.9215f)
            horizontalLineTo(6.6968f)
            cubicTo(6.7118f, 17.9215f, 6.7239f, 17.9336f, 6.7239f, 17.9486f)
            cubicTo(6.7239f, 17.9635f, 6.7118f, 17.9756f, 6.6968f, 17.9756f)
            horizontalLineTo(6.0271f)
            cubicTo(6.0121f, 17.9756f, 6.0f, 17.9635f, 6.0f, 17.9486f)
            close()
            moveTo(6.0f, 19.3565f)
            cubicTo(6.0f, 19.3415f, 6.0121f, 19.3294f, 6.0271f, 19.3294f)
            horizontalLineTo(6.6968f)
            cubicTo(6.7118f, 19.3294f, 6.7239f, 19.3415f, 6.7239f, 19.3565f)
            cubicTo(6.7239f, 19.3714f, 6.7118f, 19.3836f, 6.6968f, 19.3836f)
            horizontalLineTo(6.0271f)
            cubicTo(6.0121f, 19.3836f, 6.0f, 19.3714f, 6.0f, 19.3565f)
            close()
        }.nodes,
        1,
        SolidBrush(primaryColor),
        1.0f,
        null,
        1.0f,
        0.0f,
        0,
        4.0f
    )
    return builder.build()
}

/**
 * Returns the result of the environment's current value only when it is a ResultWrapper; any other
 * value, or null, gives null.
 */
fun getResultValue(environment: Environment2): Any? {
    return (environment.current() as? ResultWrapper)?.result
}

/**
 * Reads a Parcelable of the required class. From API 34 a typed bundle getter is used; on older
 * releases the untyped getParcelable is used and the result is dropped unless clazz.isInstance
 * accepts it, so a missing key or a value of the wrong type gives null.
 */
fun getParcelableCompat(
    bundle: Bundle,
    key: String,
    clazz: Class<*>,
): Any? {
    if (Build.VERSION.SDK_INT >= 34) {
        return BundleHelper.getParcelable(bundle, key, clazz)
    }
    val obj = bundle.getParcelable<Parcelable>(key)
    return if (clazz.isInstance(obj)) obj else null
}

/**
 * Builds the placeholder icon once, then returns the value stored in photoPlaceholderIcon.
 */
fun getPhotoPlaceholderIcon(): IconVector {
    val cached = photoPlaceholderIcon
    if (cached != null) {
        return cached
    }
    val builder = VectorBuilder(
        "PhotoPlaceholder",
        24.0f,
        24.0f,
        24.0f,
        24.0f,
        0L,
        0,
        false,
        224
    )
    // Wraps the paths in one group with an empty name, unit scale, no rotation or translation and
    // the default clip path; popGroup below closes it.
    builder.addGroup(
        "",
        0.0f,
        0.0f,
        0.0f,
        1.0f,
        1.0f,
        0.0f,
        0.0f,
        VectorDefaults.emptyClipPath
    )
    val background = SolidBrush(ComposeSupport.toColorLong(4294638330L))
    // Background outline built directly from path nodes, filled at 0.95 alpha.
    val outline = ArrayList<PathCommand>(32)
    outline.add(MoveToNode(0.0f, 0.0f))
    outline.add(HorizontalToNode(24.0f))
    outline.add(VerticalToNode(24.0f))
    outline.add(HorizontalToNode(-24.0f))
    outline.add(PathCloseNode.INSTANCE)
    VectorBuilder.addPath(
        builder, outline, 0, background, 0.95f, null,
        1.0f, 0.0f, 0, 4.0f
    )
    // Lower shape: a neck between x 9.47 and 14.53 widening into shoulders that reach the bottom
    // edge at y 24.
    VectorBuilder.addPath(
        builder,
        PathFactory.startAt(9.4737f, 16.7054f).apply {
            cubicTo(9.8497f, 15.9814f, 9.7087f, 14.6669f, 9.5912f, 14.1001f)
            horizontalLineTo(14.4088f)
            cubicTo(14.2913f, 14.6669f, 14.1503f, 15.9814f, 14.5263f, 16.7054f)
            cubicTo(14.9963f, 17.6103f, 15.7307f, 18.3508f, 16.6413f, 18.6799f)
            cubicTo(17.5519f, 19.009f, 20.2544f, 19.8043f, 21.6351f, 20.7092f)
            cubicTo(23.0157f, 21.6142f, 23.3682f, 22.1901f, 22.6045f, 22.6838f)
            cubicTo(21.8407f, 23.1774f, 17.9632f, 24.0001f, 12.0f, 24.0001f)
            cubicTo(6.0368f, 24.0001f, 2.1593f, 23.1774f, 1.3955f, 22.6838f)
            cubicTo(0.6318f, 22.1901f, 0.9843f, 21.6142f, 2.3649f, 20.7092f)
            cubicTo(3.7455f, 19.8043f, 6.4481f, 19.009f, 7.3587f, 18.6799f)
            cubicTo(8.2693f, 18.3508f, 9.0037f, 17.6103f, 9.4737f, 16.7054f)
            close()
        }.nodes,
        0,
        SolidBrush(ComposeSupport.toColorLong(4290624957L)),
        1.0f,
        null,
        1.0f,
        0.0f,
        0,
        4.0f
    )
    // Head shape: a rounded outline from y 2.0 down to about 16.08, centred near x 12, filled with
    // the same color as the shoulders.
    VectorBuilder.addPath(
        builder,
        PathFactory.startAt(8.7708f, 3.0704f).apply {
            cubicTo(9.7022f, 2.1921f, 11.1973f, 2.0f, 12.0085f, 2.0f)
            cubicTo(12.8197f, 2.0f, 14.299f, 2.1921f, 15.2304f, 3.0704f)
            cubicTo(16.1618f, 3.9487f, 16.7327f, 4.9917f, 16.913f, 6.1444f)
            cubicTo(17.0572f, 7.0666f, 17.0732f, 7.8827f, 17.0632f, 8.1754f)
            cubicTo(17.2535f, 8.1114f, 17.61f, 8.126f, 17.5139f, 8.6969f)
            cubicTo(17.3937f, 9.4105f, 17.3336f, 9.9869f, 17.0331f, 10.5633f)
            cubicTo(16.7327f, 11.1396f, 16.4923f, 11.3043f, 16.3722f, 11.3592f)
            cubicTo(16.252f, 11.4141f, 15.2905f, 13.6647f, 14.5995f, 14.4881f)
            cubicTo(13.9085f, 15.3115f, 13.3677f, 15.7506f, 12.8569f, 15.9153f)
            cubicTo(12.3461f, 16.08f, 12.0676f, 16.08f, 12.0085f, 16.08f)
            cubicTo(11.9495f, 16.08f, 11.6551f, 16.08f, 11.1443f, 15.9153f)
            cubicTo(10.6336f, 15.7506f, 10.0927f, 15.3115f, 9.4017f, 14.4881f)
            cubicTo(8.7107f, 13.6647f, 7.7492f, 11.4141f, 7.629f, 11.3592f)
            cubicTo(7.5089f, 11.3043f, 7.2685f, 11.1396f, 6.9681f, 10.5633f)
            cubicTo(6.6676f, 9.9869f, 6.6075f, 9.4105f, 6.4873f, 8.6969f)
            cubicTo(6.3912f, 8.126f, 6.7477f, 8.1114f, 6.938f, 8.1754f)
            cubicTo(6.928f, 7.8827f, 6.944f, 7.0666f, 7.0882f, 6.1444f)
            cubicTo(7.2685f, 4.9917f, 7.8394f, 3.9487f, 8.7708f, 3.0704f)
            close()
        }.nodes,
        0,
        SolidBrush(ComposeSupport.toColorLong(4290624957L)),
        1.0f,
        null,
        1.0f,
        0.0f,
        0,
        4.0f
    )
    builder.popGroup()
    val icon = builder.build()
    photoPlaceholderIcon = icon
    return icon
}

/**
 * True only when the first 16 floats equal the 4x4 identity, with 1 at indices 0, 5, 10 and 15.
 * Arrays shorter than 16 give false, any extra elements are ignored, and values are compared
 * exactly with no tolerance.
 */
fun isIdentityMatrix(array: FloatArray): Boolean {
    return array.size >= 16 && array[0] ==
            1.0f && array[1] == 0.0f && array[2] == 0.0f &&
            array[3] == 0.0f && array[4] == 0.0f && array[5] == 1.0f &&
            array[6] == 0.0f && array[7] == 0.0f && array[8] == 0.0f &&
            array[9] == 0.0f && array[10] == 1.0f && array[11] == 0.0f &&
            array[12] == 0.0f && array[13] == 0.0f && array[14] == 0.0f &&
            array[15] == 1.0f
}

fun placeNode(view: EmbeddedView, node: LayoutNode) {
    // The value returned by N(0L) packs two floats: x in the high 32 bits and y in the low 32
    // bits. Each is rounded to the nearest int, e.g. 10.6f becomes 11.
    val position = (node.F.d as androidx.compose.ui.node.b).N(0L)
    val round = Float.fromBits((position shr 32).toInt()).let { n -> Math.round(n) }
    val round1 = Float.fromBits((position and 0xffffffffL).toInt()).let { n -> Math.round(n) }
    // The view is laid out at that offset and keeps its measured width and height.
    view.layout(
        round,
        round1,
        view.measuredWidth + round,
        view.measuredHeight + round1
    )
}

/**
 * Appends a LayoutTagElement holding the given value to the modifier chain.
 */
fun withTagValue(modifier: Modifier2, any: Any?): Modifier2 = modifier.then(LayoutTagElement(any))

/**
 * Returns a read-only list: the shared empty list for no arguments, a singleton for one, and
 * otherwise an unmodifiable list over the vararg array.
 */
fun listOfArgs(vararg objects: Any?): List<Any?> = when (objects.size) {
    0 -> Collections.EMPTY_LIST
    1 -> Collections.singletonList(objects[0])
    else -> Collections.unmodifiableList(Arrays.asList(*objects))
}

/**
 * Symmetric piecewise-linear lookup: it works on |input| and restores the sign at the end. keys
 * must be sorted ascending for binarySearch and must not be empty, and values must line up with
 * keys index by index.
 */
fun interpolateCurve(input: Float, keys: FloatArray, values: FloatArray): Float {
    val abs = abs(input)
    val signum = sign(input)
    val binarySearch = keys.binarySearch(abs)
    if (binarySearch >= 0) {
        return signum * values[binarySearch]
    }
    // Insertion point of the value, and the index of the key just below it
    val insertion = -(binarySearch + 1)
    val i = insertion - 1
    val size = keys.size - 1
    // Past the last key, the value is extended along the line through the origin and the last
    // point, applied to the signed input. With keys [1, 2], values [10, 30] and input 3, the
    // search gives -3, so insertion is 2 and i is 1 (>= 1), and the result is 30 / 2 * 3 = 45.
    if (i >= size) {
        val x2 = keys[keys.size - 1]
        val y2 = values[keys.size - 1]
        if (x2 == 0.0f) {
            return 0.0f
        }
        return y2 / x2 * input
    }
    val fromX: Float
    val toX: Float
    val fromY: Float
    val toY: Float
    // Below the first key, the segment starts at the origin, e.g. input 0.5 with the keys above
    // uses (0, 0) to (1, 10).
    if (i == -1) {
        fromX = 0.0f
        toX = keys[0]
        fromY = 0.0f
        toY = values[0]
    } else {
        // Between keys, the neighbouring points are used: input -1.5 gives insertion 1 and i 0, so
        // the segment is (1, 10) to (2, 30), and the result is negated by signum.
        fromX = keys[i]
        toX = keys[insertion]
        fromY = values[i]
        toY = values[insertion]
    }
    val t = DateFormatter.clampedLerp(fromY, toY, fromX, toX, abs)
    return t * signum
}

/**
 * Appends a LambdaModifierElement wrapping the callback to the modifier chain.
 */
fun withLayoutCallback(
    modifier: Modifier2,
    function: Function1<Any?, Unit>,
): Modifier2 = modifier.then(LambdaModifierElement(function))

/**
 * Creates a StateHolder for the request's source (NullPointerException if it is null) and attaches
 * a listener for the payload and an updater that holds the config, the callback and the defaults
 * read first.
 */
fun createStateHolder(request: BodyRequest, function: Function1<Any?, Unit>): StateHolder {
    val defaults = request.config().defaults()
    val holder = StateHolder(Objects.requireNonNull(request.source))
    holder.listener = StateListener(holder, request.payload(), 0.toByte())
    holder.updater = StateUpdater(holder, request.config(), function, defaults)
    return holder
}

/**
 * Maps 0 to CLAMP, 1 to REPEAT and 2 to MIRROR. 3 maps to DECAL on API 31 and above, where that
 * mode exists, and to CLAMP before that; any other value also gives CLAMP.
 */
fun toTileMode(mode: Int): Shader.TileMode {
    if (mode == 0) {
        return Shader.TileMode.CLAMP
    }
    if (mode == 1) {
        return Shader.TileMode.REPEAT
    }
    if (mode == 2) {
        return Shader.TileMode.MIRROR
    }
    if (mode != 3) {
        return Shader.TileMode.CLAMP
    }
    return if (Build.VERSION.SDK_INT >= 31) {
        TileModeHelper.decal()
    } else {
        Shader.TileMode.CLAMP
    }
}

/**
 * Converts the instant to a local date-time in the device's current time zone and keeps only the
 * date, so the same instant can give different dates on devices set to different zones.
 */
fun getSystemLocalDate(instant: Instant2): CalendarId {
    val systemTimeZone = StandingsUi.systemTimeZone()
    val localDateTime =
        AppUtils2.toLocalDateTime(
            instant,
            systemTimeZone
        )
    return localDateTime.date()
}
