/*
 * Collects unrelated top-level helpers that other code calls directly. Vector icons flow from
 * stadiumIconVector, which builds and caches a 24 by 24 image, into rememberImageVectorPainter,
 * which turns the image data into a node tree with populateGroup and sets up a painter through
 * resolveViewportSize and configureVectorPainter. Between these steps a size travels as one Long,
 * with the width's float bits in the high 32 bits and the height's in the low 32. The three
 * timeout helpers all funnel into withTimeoutBlock, the ad composables draw only while the
 * presenter's visible flow is true, and scheduleWidgetUpdates enqueues a daily refresh job plus an
 * optional one-shot job. The rest converts between pixels and dp, parses ad values from JSON and
 * formats strings.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Path
import android.graphics.Rect
import android.net.Uri
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zenromex.widget.work.TeamWidgetUpdateWorker
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Cache for stadiumIconVector; it is null until the first call and afterwards holds the image that
 * every later call returns.
 */
var stadiumIcon: VectorImage? = null

@Composable
fun rememberImageVectorPainter(image: VectorImage): VectorPainter {
    val density = LocalDensity.current
    // Generation id and screen density packed into one key.
    val key = (image.genId.toFloat().toRawBits().toLong() shl 32) or
        (density.density.toRawBits().toLong() and 0xffffffffL)
    // Keyed on the packed value, so the node tree and painter are rebuilt only when the image's
    // genId or the screen density changes; otherwise recomposition gets the same painter back.
    return remember(key) {
        // The root receives the image's whole child tree before any size is set; populateGroup
        // handles nested groups recursively.
        val root = GroupComponentNode()
        populateGroup(root, image.root)
        // The dp defaults become pixels at the current density, e.g. 24 dp at density 2.0 gives 48
        // px.
        val defaultWidthPx = with(density) { image.defaultWidth.toPx() }
        val defaultHeightPx = with(density) { image.defaultHeight.toPx() }
        // Same packing as the key, width bits high and height bits low, which is the layout
        // resolveViewportSize reads back.
        val defaultSize = (defaultWidthPx.toRawBits().toLong() shl 32) or
            (defaultHeightPx.toRawBits().toLong() and 0xffffffffL)
        // A NaN viewport dimension falls back to the matching pixel default computed just above.
        val viewportSize = resolveViewportSize(image.viewportWidth, image.viewportHeight, defaultSize)
        val painter = VectorPainter(root)
        val tintColor = image.tintColor
        configureVectorPainter(
            painter,
            defaultSize,
            viewportSize,
            image.name,
            // 16L is the unspecified color, meaning no tint
            if (tintColor != 16L) BlendTintFilter(image.tintBlendMode, tintColor) else null,
            image.autoMirror
        )
        painter
    }
}

fun relativePath(path: ResourcePath, base: ResourcePath): ResourcePath {
    val basePath = base.bytes.utf8()
    val root = PathFactory.root
    // removePrefix leaves the string unchanged when it does not start with basePath, so an
    // unrelated path is resolved whole; e.g. base "res" and path "res\img\a.png" give "/img/a.png"
    // before resolving against root.
    val relative = path.bytes.utf8().removePrefix(basePath).replace('\\', '/')
    return root.resolve(relative)
}

/**
 * Ensures the daily refresh job exists and, unless updateTimeMillis is null, also schedules a
 * one-shot refresh at that wall-clock time.
 */
fun scheduleWidgetUpdates(
    context: Context,
    updateTimeMillis: Long? = 0L,
    forceGlanceUpdate: Boolean = false,
) {
    val workManager = WorkScheduler.getInstance(context)
    // The daily request repeats every 24 hours, runs only on a connected network, retries with
    // exponential backoff starting at one minute, and always carries both force tags.
    val dailyWorkRequest = PeriodicWorkRequestBuilder(TeamWidgetUpdateWorker::class.java, 24L, TimeUnit.HOURS)
        .setConstraints(
            ConstraintsBuilder(13.toByte())
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES)
        .apply {
            tags.add("force_data_update")
            tags.add("force_glance_update")
        }
        .build()

    // With KEEP an already enqueued periodic job under this name stays as it is, so repeated calls
    // do not restart its 24 hour cycle.
    workManager.enqueueUniquePeriodicWork(
        "team_widget_update_periodic_work",
        ExistingPeriodicWorkPolicy.KEEP,
        dailyWorkRequest
    )

    // Null skips the one-shot job; the default 0 lies in the past, so the job then runs as soon as
    // its constraints allow.
    if (updateTimeMillis != null) {
        val currentTime = ClockProvider.instance.clock().nowMillis()
        // The delay is the distance to the target clamped at zero: now 1,000,000 and target
        // 1,060,000 give 60,000 ms, and any past target gives 0.
        val initialDelayMillis = max(0L, updateTimeMillis - currentTime)

        val oneTimeWorkRequest = OneTimeWorkRequestBuilder(TeamWidgetUpdateWorker::class.java, 0)
            .setConstraints(
                ConstraintsBuilder(13.toByte())
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES)
            .setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
            .apply {
                // Unlike the daily job, the one-shot job gets the glance tag only on request and
                // never gets the data tag.
                if (forceGlanceUpdate) {
                    tags.add("force_glance_update")
                }
            }
            .build()

        // REPLACE drops any pending one-shot job of this name, so only the most recently requested
        // time survives.
        workManager.enqueueUniqueWork(
            "team_widget_update_one_time_work",
            ExistingWorkPolicy.REPLACE,
            oneTimeWorkRequest
        )
    }
}

/**
 * Arms the timer for time on the delay found in the caller's context, then disposes that timer
 * handle when this coroutine completes, so a block that finishes first leaves no pending timeout.
 * The block then starts undispatched; the return value is either its result or the suspension
 * marker that suspendCoroutineUninterceptedOrReturn expects.
 */
fun <T> TimeoutCoroutine.withTimeoutBlock(block: suspend CoroutineScope.() -> T): Any? {
    val handle = CoroutineDelays.delayOf(uCont.context).invokeOnTimeout(time, this, context)
    JobHandlers.invokeOnCompletion(this, true, DisposeOnCompletion(handle))
    return UndispatchedStarts.startUndispatchedOrReturnIgnoreTimeout(this, false, this, block)
}

suspend fun <T> withTimeoutImmediate(
    timeout: Long,
    block: suspend CoroutineScope.() -> T
): T {
    // A zero or negative timeout fails at once and the block is never started.
    if (timeout <= 0L) throw TimeoutCancellationException("Timed out immediately", null)
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        TimeoutCoroutine(timeout, uCont).withTimeoutBlock(block)
    }
}

suspend fun <T> withTimeoutDuration(
    timeout: Duration,
    block: suspend CoroutineScope.() -> T
): T {
    // The Duration is converted to milliseconds and then follows the same rules, including the
    // immediate failure for non-positive values.
    return withTimeoutImmediate(CoroutineDelays.toDelayMillis(timeout), block)
}

suspend fun <T> withTimeoutOrNull(
    timeout: Long,
    block: suspend CoroutineScope.() -> T
): T? {
    // A zero or negative timeout returns null without running the block.
    if (timeout <= 0L) return null
    var coroutine: TimeoutCoroutine? = null
    return try {
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine(timeout, uCont)
            // Recorded before the block starts, so the catch below can tell this call's own
            // timeout apart from others.
            coroutine = timeoutCoroutine
            timeoutCoroutine.withTimeoutBlock(block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only an exception whose a is this call's coroutine becomes null; a timeout raised by any
        // other timeout scope, such as a nested one, is rethrown to its own handler.
        if (e.a === coroutine) {
            null
        } else {
            throw e
        }
    }
}

/**
 * Opens the source at uri and returns the outermost stream built around it.
 */
fun StreamOpenRequest.proceed(): InputStream {
    val stream = (source as StreamSource).open(uri as Uri)
    val streams = ArrayList<InputStream>()
    streams.add(stream)

    val transforms = permissions as ArrayList<*>
    // A GuardedInputStream is added only when the permissions list is non-empty and wrap returns a
    // stream.
    if (!transforms.isEmpty()) {
        val guarded = GuardedInputStream.wrap(stream, transforms)
        if (guarded != null) {
            streams.add(guarded)
        }
    }

    val iterator = (interceptors as InterceptorSet).iterator()
    if (iterator.hasNext()) {
        Interceptors.ensureInterceptor(iterator.next())
        CollectionHelpers.lastItem(streams) as InputStream
        // Any interceptor ends the call with a NullPointerException.
        throw NullPointerException()
    }

    // Reversing puts the last added stream first, so the result is the guarded wrapper when one
    // was made and the raw stream otherwise.
    streams.reverse()
    return streams[0]
}

@Composable
fun AdHost.DrawSurface(
    iconState: IconState,
    modifier: Modifier,
    style: AdStyle = AdStyleDefaults.style(),
    content: ComposableLambda = rememberComposableLambda(-1174613203, true, AdSlotContent(style, 1.toByte())),
) {
    // Collecting the visible flow as state makes this recompose when the flag flips; while it is
    // false nothing is drawn.
    if (!adPresenterFactory().visible.collectAsState().value) {
        return
    }
    Defaults.SurfaceInternal(iconState, modifier, style, content)
}

@Composable
fun AdHost.DrawSurfaceWithOptions(
    placement: AdPlacement,
    modifier: Modifier = Modifier,
    style: AdStyle = AdStyleDefaults.style(),
    matchData: MatchData = MatchDataDefaults.standard,
    data: AdEventHandler? = AdEventHandler.Default,
    interactionSource: List<*> = emptyList<Any>(),
    content: ComposableLambda = rememberComposableLambda(-516990337, true, AdSlotContent(style, 2.toByte())),
) {
    // Returning here also skips rememberMatchIcon, so no presenter is created or loaded while
    // hidden.
    if (!adPresenterFactory().visible.collectAsState().value) {
        return
    }
    // DrawSurface repeats the visibility check before handing the icon state to SurfaceInternal.
    DrawSurface(
        rememberMatchIcon(placement, matchData, data, interactionSource),
        modifier,
        style,
        content
    )
}

fun AdMatch.toQueryParams(): List<Pair<String, String>> {
    // Parameters come in fixed order: match id, state, tournament, team ids, then the optional age
    // group.
    return buildList {
        add(Pair("v2_matchId", matchId.toString()))
        add(Pair("state", state))
        add(tournamentIdParam(tournamentId))
        // Home and away ids share one parameter, e.g. 7 and 9 give ("v2_teamId", "7,9").
        add(teamIdParam(homeTeamId, awayTeamId))
        // The age group is added only when level is non-null, written as its integer value.
        level?.let {
            add(Pair("ageGroup", it.toInt().toString()))
        }
    }
}

/**
 * Emits a Path or Group composable per child, recursing into subgroups through VectorGroupContent
 * with the same configs; children of any other type are skipped.
 */
@Composable
fun DrawElement(group: VectorGroupData, configs: Map<String, VectorConfig> = emptyMap()) {
    @Suppress("UNCHECKED_CAST")
    for (vNode in group.children as ArrayList<VectorNodeData>) {
        when (vNode) {
            is VectorPathData -> {
                configs[vNode.name]
                VectorComposables.Path(
                    vNode.pathData as List<*>,
                    vNode.pathFillType,
                    vNode.name,
                    vNode.fill,
                    vNode.fillAlpha,
                    vNode.stroke,
                    vNode.strokeAlpha,
                    vNode.strokeLineWidth,
                    vNode.strokeLineCap,
                    vNode.strokeLineJoin,
                    vNode.strokeLineMiter,
                    vNode.trimPathStart,
                    vNode.trimPathEnd,
                    vNode.trimPathOffset
                )
            }
            is VectorGroupData -> {
                configs[vNode.name]
                VectorComposables.Group(
                    vNode.name,
                    vNode.rotation,
                    vNode.pivotX,
                    vNode.pivotY,
                    vNode.scaleX,
                    vNode.scaleY,
                    vNode.translationX,
                    vNode.translationY,
                    vNode.clipPathData as List<*>,
                    rememberComposableLambda(1450046638, true, VectorGroupContent(vNode, configs, 28.toByte()))
                )
            }
        }
    }
}

/**
 * Ids are joined with bare commas; calling with no ids yields an empty value.
 */
fun teamIdParam(vararg ls: Long) = Pair(
    "v2_teamId",
    ls.joinToString(separator = ",", prefix = "", postfix = "") { it.toString() }
)

fun tournamentIdParam(l: Long) = Pair(
    "v2_tournamentId",
    l.toString()
)

fun Context.dpToPx(dp: Int): Int {
    // applyDimension scales by density and toInt truncates, e.g. 10 dp at density 2.625 gives
    // 26.25, then 26.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        getDisplayMetrics()
    ).toInt()
}

/**
 * Any failure, such as a missing key, a wrong JSON type or a type number fromNumber rejects, is
 * reported and yields null instead of a partial value.
 */
fun parseAdValueFromTypes(obj: JsonObject): ads_mobile_sdk.o9? {
    return try {
        val type = ads_mobile_sdk.q9.b.fromNumber(obj["type_num"].asInt)
        val amount = obj["value"].asLong
        // Precision codes 1 to 3 map to named levels; any other number becomes UNKNOWN rather than
        // failing.
        val precision = when (obj["precision_num"].asInt) {
            1 -> AdValuePrecision.ESTIMATED
            2 -> AdValuePrecision.PUBLISHER_PROVIDED
            3 -> AdValuePrecision.PRECISE
            else -> AdValuePrecision.UNKNOWN
        }
        val currencyCode = obj["currency"].asString
        ads_mobile_sdk.o9(type, amount, precision, currencyCode)
    } catch (e: Exception) {
        ErrorReporter3.report(e, e).messages.add(e.message ?: e.javaClass.name)
        null
    }
}

fun Context.pxRectToDp(rect: Rect): Rect {
    // Each edge is divided by density and rounded to nearest, e.g. left 105 at density 2.625 gives
    // 40.
    return Rect(
        (rect.left / getDisplayMetrics().density).roundToInt(),
        (rect.top / resources.displayMetrics.density).roundToInt(),
        (rect.right / resources.displayMetrics.density).roundToInt(),
        (rect.bottom / resources.displayMetrics.density).roundToInt()
    )
}

fun Context.getDisplayMetrics(): DisplayMetrics = resources.displayMetrics

fun ads_mobile_sdk.y11.toJsonRequest(): JsonObject {
    // The result always has "firstline" with uri and verb; headers and body are added only when
    // present.
    val jsonObject = JsonObject().apply {
        add(
            "firstline",
            JsonObject().apply {
                this.addProperty("uri", this@toJsonRequest.a.toString())
                this.addProperty("verb", this@toJsonRequest.b)
            }
        )
    }

    // The headers array appears only for a non-null, non-empty map; each entry becomes a name and
    // value object, and both must be strings or the casts throw.
    c?.takeIf { it.isNotEmpty() }?.let { headersMap ->
        val headerArray = JsonArray()
        headersMap.forEach { (key, value) ->
            headerArray.add(
                JsonObject().apply {
                    this.addProperty("name", key as String)
                    this.addProperty("value", value as String)
                }
            )
        }
        jsonObject.add("headers", headerArray)
    }

    // Base64.DEFAULT inserts line breaks into longer output, so the encoded body may span several
    // lines.
    d?.let { body ->
        jsonObject.addProperty("body", Base64.encodeToString(body, Base64.DEFAULT))
    }

    return jsonObject
}

fun Activity.getContentTopBottomDp(): Pair<Int, Int> {
    // A missing window or content view yields (0, 0); otherwise top 63 and bottom 2154 px at
    // density 2.625 become 24 and 821 dp.
    val contentTopBottom = window?.findViewById<View>(
        Window.ID_ANDROID_CONTENT
    )?.let { it.top to it.bottom } ?: (0 to 0)
    return Pair(
        (contentTopBottom.first / resources.displayMetrics.density).roundToInt(),
        (contentTopBottom.second / resources.displayMetrics.density).roundToInt()
    )
}

fun cacheThenNetworkRequest(
    cache: CacheStore,
    path: ResourcePath,
    interested: Function1<String, Unit>
): CachingNodeFactory {
    // Reads go through the CacheThenNetwork policy on the shared Defaults.cacheQueue.
    return CachingNodeFactory(cache, path, CachePolicy.CacheThenNetwork, interested, Defaults.cacheQueue)
}

fun Context.pxToDp(px: Int): Int {
    // Rounds to nearest, e.g. 100 px at density 3.0 gives 33.
    return (px / getDisplayMetrics().density).roundToInt()
}

/**
 * Unlike parseAdValueFromTypes this never returns null: an unknown type or precision string maps
 * to UNKNOWN and an unreadable value stays 0.
 */
fun parseAdValueFromNames(obj: JsonObject): ads_mobile_sdk.o9 {
    val type = ads_mobile_sdk.rm.a(obj, "type", "")
    val precisionName = ads_mobile_sdk.rm.a(obj, "precision", "")
    val currencyCode = ads_mobile_sdk.rm.a(obj, "currency", "")
    var amount = 0L
    try {
        amount = obj["value"].asLong
    } catch (e: Exception) {
        // A missing or malformed value keeps 0.
    }
    val valueType = when (type) {
        "ONE_PIXEL" -> {
            // ONE_PIXEL amounts are divided by 1000 in integer arithmetic, truncating 2500 to 2.
            amount /= 1000L
            ads_mobile_sdk.q9.ONE_PIXEL
        }
        "CPM" -> ads_mobile_sdk.q9.CPM
        "CPC" -> ads_mobile_sdk.q9.CPC
        else -> ads_mobile_sdk.q9.UNKNOWN
    }
    val precision = when (precisionName) {
        "PUBLISHER_PROVIDED" -> AdValuePrecision.PUBLISHER_PROVIDED
        "PRECISE" -> AdValuePrecision.PRECISE
        "ESTIMATED" -> AdValuePrecision.ESTIMATED
        else -> AdValuePrecision.UNKNOWN
    }
    return ads_mobile_sdk.o9(valueType, amount, precision, currencyCode)
}

fun Activity.getContentWidthHeightDp(): Pair<Int, Int> {
    // Before the content view is laid out its width and height are 0, so early calls give (0, 0)
    // as well.
    val contentSize = window?.findViewById<View>(
        Window.ID_ANDROID_CONTENT
    )?.let { it.width to it.height } ?: (0 to 0)
    return Pair(
        (contentSize.first / resources.displayMetrics.density).roundToInt(),
        (contentSize.second / resources.displayMetrics.density).roundToInt()
    )
}

/**
 * Writes the default size and mirror flag into the painter and the tint filter, viewport size and
 * name into its renderer; callers pass null colorFilter when the image has no tint.
 */
fun configureVectorPainter(
    painter: VectorPainter,
    defaultSize: Long,
    viewportSize: Long,
    name: String,
    colorFilter: ColorFilterValue?,
    autoMirror: Boolean
) {
    painter.f.value = SizeValue(defaultSize)
    painter.g.value = autoMirror
    val renderer = painter.h
    renderer.intrinsicColorFilter.value = colorFilter
    renderer.viewportSize.value = SizeValue(viewportSize)
    renderer.name = name
}

/**
 * Rebuilds data's children under group, inserting each at the index it has in the data list and
 * recursing into nested groups.
 */
fun populateGroup(group: GroupComponentNode, data: VectorGroupData) {
    val children = data.children
    val size = children.size
    for (index in 0 until size) {
        val node = children[index] as VectorNodeData
        if (node is VectorPathData) {
            val path = PathComponentNode()
            path.pathData = node.pathData
            path.isPathDirty = true
            path.invalidate()
            // A pathFillType of 1 selects EVEN_ODD; any other value, including 0, gives WINDING.
            path.pathHolder.androidPath.fillType =
                if (node.pathFillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
            path.invalidate()
            path.invalidate()
            path.fill = node.fill
            path.invalidate()
            path.fillAlpha = node.fillAlpha
            path.invalidate()
            path.stroke = node.stroke
            path.invalidate()
            path.strokeAlpha = node.strokeAlpha
            path.invalidate()
            path.strokeLineWidth = node.strokeLineWidth
            // Stroke fields raise isStrokeDirty and the trim fields below raise isTrimPathDirty,
            // marking which cached geometry must be recomputed.
            path.isStrokeDirty = true
            path.invalidate()
            path.strokeLineCap = node.strokeLineCap
            path.isStrokeDirty = true
            path.invalidate()
            path.strokeLineJoin = node.strokeLineJoin
            path.isStrokeDirty = true
            path.invalidate()
            path.strokeLineMiter = node.strokeLineMiter
            path.isStrokeDirty = true
            path.invalidate()
            path.trimPathStart = node.trimPathStart
            path.isTrimPathDirty = true
            path.invalidate()
            path.trimPathEnd = node.trimPathEnd
            path.isTrimPathDirty = true
            path.invalidate()
            path.trimPathOffset = node.trimPathOffset
            path.isTrimPathDirty = true
            path.invalidate()
            group.insertAt(index, path)
        } else if (node is VectorGroupData) {
            val child = GroupComponentNode()
            child.name = node.name
            child.invalidate()
            child.rotation = node.rotation
            // Every transform field raises isMatrixDirty, so the group's matrix is recomputed from
            // the new values.
            child.isMatrixDirty = true
            child.invalidate()
            child.scaleX = node.scaleX
            child.isMatrixDirty = true
            child.invalidate()
            child.scaleY = node.scaleY
            child.isMatrixDirty = true
            child.invalidate()
            child.translationX = node.translationX
            child.isMatrixDirty = true
            child.invalidate()
            child.translationY = node.translationY
            child.isMatrixDirty = true
            child.invalidate()
            child.pivotX = node.pivotX
            child.isMatrixDirty = true
            child.invalidate()
            child.pivotY = node.pivotY
            child.isMatrixDirty = true
            child.invalidate()
            child.clipPathData = node.clipPathData
            child.isClipPathDirty = true
            child.invalidate()
            // The child's subtree is completed before insertion, so the parent receives a fully
            // built group.
            populateGroup(child, node)
            group.insertAt(index, child)
        }
    }
}

fun toWorkSpecKey(spec: WorkSpecRecord): WorkSpecKey {
    return WorkSpecKey(spec.id, spec.generation)
}

/**
 * Returns the cached icon when present; otherwise builds it once from five filled paths in one
 * color and stores it in stadiumIcon.
 */
fun stadiumIconVector(): VectorImage {
    val cached = stadiumIcon
    if (cached != null) {
        return cached
    }
    // All four size arguments are 24, so the coordinates below lie within a 24 by 24 square.
    val builder = VectorImageBuilder("Stadium", 24.0f, 24.0f, 24.0f, 24.0f)
    val fill1 = SolidBrush(ComposeSupport.color(4280361249L))
    val path1 = PathDataBuilder(3.toByte())
    // Right half: a shape from x 12.5 to 20 between y 6 and 18, notched in to x 17 between y 9 and
    // 15, closed by two curves bulging out to x 14 around y 12.
    path1.moveTo(12.5f, 10.063f)
    path1.verticalLineTo(6.0f)
    path1.horizontalLineTo(20.0f)
    path1.verticalLineTo(9.0f)
    path1.horizontalLineTo(17.0f)
    path1.verticalLineTo(15.0f)
    path1.horizontalLineTo(20.0f)
    path1.verticalLineTo(18.0f)
    path1.horizontalLineTo(12.5f)
    path1.verticalLineTo(13.937f)
    path1.curveTo(13.3626f, 13.715f, 14.0f, 12.9319f, 14.0f, 12.0f)
    path1.curveTo(14.0f, 11.0681f, 13.3626f, 10.285f, 12.5f, 10.063f)
    path1.close()
    VectorImageBuilder.addPath(builder, path1.nodes, 0, fill1, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)

    val fill2 = SolidBrush(ComposeSupport.color(4280361249L))
    val path2 = PathDataBuilder(3.toByte())
    // Mirror of the first path across x = 12, each x becoming 24 minus itself: 12.5 gives 11.5, 17
    // gives 7, 13.3626 gives 10.6374.
    path2.moveTo(11.5f, 10.063f)
    path2.verticalLineTo(6.0f)
    path2.horizontalLineTo(4.0f)
    path2.verticalLineTo(9.0f)
    path2.horizontalLineTo(7.0f)
    path2.verticalLineTo(15.0f)
    path2.horizontalLineTo(4.0f)
    path2.verticalLineTo(18.0f)
    path2.horizontalLineTo(11.5f)
    path2.verticalLineTo(13.937f)
    path2.curveTo(10.6374f, 13.715f, 10.0f, 12.9319f, 10.0f, 12.0f)
    path2.curveTo(10.0f, 11.0681f, 10.6374f, 10.285f, 11.5f, 10.063f)
    path2.close()
    VectorImageBuilder.addPath(builder, path2.nodes, 0, fill2, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)

    val fill3 = SolidBrush(ComposeSupport.color(4280361249L))
    val nodes3 = ArrayList<Any>(32)
    // A 2 by 4 rectangle from x 18 to 20 and y 10 to 14, built from node objects directly instead
    // of PathDataBuilder.
    nodes3.add(MoveToNode(18.0f, 10.0f))
    nodes3.add(HorizontalToNode(20.0f))
    nodes3.add(VerticalToNode(14.0f))
    nodes3.add(HorizontalToNode(18.0f))
    nodes3.add(VerticalToNode(10.0f))
    // The single close instance is shared by nodes3 and nodes4.
    val close = CloseNode.instance
    nodes3.add(close)
    VectorImageBuilder.addPath(builder, nodes3, 0, fill3, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)

    val fill4 = SolidBrush(ComposeSupport.color(4280361249L))
    val nodes4 = ArrayList<Any>(32)
    // Left counterpart of the rectangle above, mirrored across x = 12 to span x 4 to 6.
    nodes4.add(MoveToNode(4.0f, 10.0f))
    nodes4.add(HorizontalToNode(6.0f))
    nodes4.add(VerticalToNode(14.0f))
    nodes4.add(HorizontalToNode(4.0f))
    nodes4.add(VerticalToNode(10.0f))
    nodes4.add(close)
    VectorImageBuilder.addPath(builder, nodes4, 0, fill4, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)

    val fill5 = SolidBrush(ComposeSupport.color(4280361249L))
    val path5 = PathDataBuilder(3.toByte())
    // Two subpaths, an outer rectangle 2 to 22 by 4 to 20 and an inner one 3 to 21 by 5 to 19, one
    // unit apart on every side; this path passes 1 where the others pass 0 in the same argument
    // slot.
    path5.moveTo(22.0f, 4.0f)
    path5.horizontalLineTo(2.0f)
    path5.verticalLineTo(20.0f)
    path5.horizontalLineTo(22.0f)
    path5.verticalLineTo(4.0f)
    path5.close()
    path5.moveTo(21.0f, 5.0f)
    path5.verticalLineTo(19.0f)
    path5.horizontalLineTo(3.0f)
    path5.verticalLineTo(5.0f)
    path5.horizontalLineTo(21.0f)
    path5.close()
    VectorImageBuilder.addPath(builder, path5.nodes, 1, fill5, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)

    val icon = builder.build()
    stadiumIcon = icon
    return icon
}

fun isNotClassFile(path: ResourcePath): Boolean {
    // The check ignores case, so "A.CLASS" gives false and "A.java" gives true.
    return !path.name().endsWith(".class", ignoreCase = true)
}

/** Replaces each "%s" in [template] with the next argument; leftover arguments are appended in brackets. */
fun lenientFormat(template: String?, vararg args: Any?): String {
    // A null template becomes the text "null".
    val templateText = template.toString()
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        // Nulls become "null"; an argument whose toString throws is replaced by
        // "<ClassName@hexhash threw ExceptionClass>" and logged as a warning, so one bad argument
        // cannot break the message.
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val description = StringBuilder(arg.javaClass.name)
                    .append('@')
                    .append(Integer.toHexString(System.identityHashCode(arg)))
                    .toString()
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for " + description, e)
                StringHelpers.builderOf("<", description, " threw ").append(e.javaClass.name).append(">").toString()
            }
        }
    }
    // Capacity guesses 16 characters per argument plus the template length.
    val builder = StringBuilder(values.size * 16 + templateText.length)
    var templateStart = 0
    var argIndex = 0
    // Stops at the first template without another "%s" or when arguments run out: "a %s b %s" with
    // 1 gives "a 1 b %s", and "x %s" with 1, 2, 3 gives "x 1 [2, 3]".
    while (argIndex < values.size) {
        val placeholderStart = templateText.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(templateText, templateStart, placeholderStart)
        builder.append(values[argIndex])
        templateStart = placeholderStart + 2
        argIndex++
    }
    builder.append(templateText, templateStart, templateText.length)
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        for (rest in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[rest])
        }
        builder.append(']')
    }
    return builder.toString()
}

/** Uses the default size's width or height wherever the viewport dimension is NaN. */
fun resolveViewportSize(viewportWidth: Float, viewportHeight: Float, defaultSize: Long): Long {
    val width = if (viewportWidth.isNaN()) Float.fromBits((defaultSize shr 32).toInt()) else viewportWidth
    val height = if (viewportHeight.isNaN()) Float.fromBits((defaultSize and 0xffffffffL).toInt()) else viewportHeight
    // E.g. a NaN by 12 viewport with a 48 by 48 default resolves to 48 by 12, repacked with width
    // high.
    return (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
}

fun preferencesFile(context: Context, name: String): File {
    // The name gains the suffix, e.g. "settings" becomes "settings.preferences_pb".
    return DataStoreFiles.dataStoreFile(context, name + ".preferences_pb")
}

/**
 * Creates the presenter once per placement, then registers a load effect and a lifecycle effect
 * and returns the presenter as the icon state.
 */
@Composable
fun AdHostBase.rememberMatchIcon(
    placement: AdPlacement,
    matchData: MatchData = MatchDataDefaults.standard,
    data: AdEventHandler? = AdEventHandler.Default,
    interactionSource: List<*> = emptyList<Any>(),
    lifecycleEnabled: Boolean = true,
    loadEnabled: Boolean = true,
): IconState {
    val adHelper = adPresenterFactory()
    val context = LocalContext.current
    val manager = LocalLifecycleOwner.current
    // Keyed only on placement, so a changed context alone does not create a new presenter.
    val adPresenter = remember(placement) {
        adHelper.create(context, placement)
    }
    // The load effect is rebuilt and rerun when the presenter, handler, interaction source, match
    // data or loadEnabled changes; the constant false appears in both key lists.
    val loadEffect = remember(adPresenter, false, data, interactionSource, matchData, loadEnabled) {
        LoadAdEffect(adPresenter, false, data, interactionSource, matchData, loadEnabled, null)
    }
    ComposeSupport.effectWithKeys(arrayOf(adPresenter, false, data, interactionSource, matchData, loadEnabled), loadEffect)
    // The lifecycle effect object is rebuilt when the presenter, the enabled flag or the lifecycle
    // owner changes.
    val lifecycleEffect = remember(adPresenter, lifecycleEnabled, manager) {
        LifecycleAdEffect(lifecycleEnabled, adPresenter, manager, null)
    }
    ComposeSupport.effectWithKey(adPresenter, lifecycleEffect)
    return adPresenter
}
