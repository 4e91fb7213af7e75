/*
 * Gathers top-level helpers for an Android app: device and package queries, Firebase Messaging
 * token calls bridged into coroutines, a loader that turns vector XML or bitmap resources into
 * painters, readers for fields taken from a wj1 object, and a set of composer-driven UI functions.
 * Two top-level fields, mdcAdapter and notificationsIcon, are filled by their getters on first use
 * and returned from then on. readVariableLengthValue is shared with skipBlockData, and both work
 * on the same wj1, so the order of their calls on it decides which fields each one receives. The
 * UI functions from GoalsChartContent onward share one pattern: they cast the composer to xt4,
 * combine changed with a two-code slot per parameter into a dirty mask, run either their body or
 * impl.V() depending on that mask, and finally store an object holding their arguments in
 * impl.u()?.d.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.TypedValue
import android.util.Xml
import android.view.Display
import android.widget.EdgeEffect
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.res.ResourceResolutionException
import com.google.firebase.messaging.FirebaseMessaging
import io.intercom.android.sdk.blocks.lib.models.Block
import java.io.Closeable
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.suspendCancellableCoroutine
import org.xmlpull.v1.XmlPullParserException

@JvmField
var mdcAdapter: cw6? = null

/**
 * Cache for getNotificationsIcon; it stays null until the first call builds the icon.
 */
@JvmField
var notificationsIcon: bi5? = null

/**
 * Returns true only when the default display reports isHdr and also lists HDR_TYPE_DOLBY_VISION
 * among its supported types, so a display offering other HDR types alone gives false. A missing
 * service, display or capabilities object also gives false.
 */
fun isHdrSupported(context: Context): Boolean {
    // "display" is the value of Context.DISPLAY_SERVICE; the cast to a nullable type lets a null
    // service fall through to false instead of throwing.
    val displayManager = context.getSystemService("display") as DisplayManager?
    val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
    if (display != null && display.isHdr) {
        // A display that claims HDR but supplies no capabilities object is treated as unsupported.
        val capabilities = display.hdrCapabilities ?: return false
        for (type in capabilities.supportedHdrTypes) {
            if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                return true
            }
        }
    }
    return false
}

fun wrapState(rv: rv4): sv4 {
    return sv4(rv)
}

/**
 * Looks up this app's own package with no flags and returns its versionName. A null versionName, a
 * RuntimeException from the package manager or a NameNotFoundException all give an empty string,
 * so callers never receive null.
 */
fun getAppVersionName(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
} catch (ignored: RuntimeException) {
    ""
} catch (ignored: PackageManager.NameNotFoundException) {
    ""
}

/**
 * Below API 31 the result is always 0f; from API 31 on it is whatever mo3.b reports for this
 * effect, so callers need no SDK check of their own.
 */
fun EdgeEffect.getEdgeDistance(): Float = if (Build.VERSION.SDK_INT >= 31) mo3.b(this) else 0f

/**
 * Resolves the adapter on the first call and caches it in mdcAdapter; later calls return the
 * cached value without asking xt6 again.
 */
fun getMdcAdapter(): cw6 {
    val current = mdcAdapter
    if (current == null) {
        val provider = xt6.d()
        val adapter: cw6
        if (provider != null) {
            adapter = provider.a()
            // An m3b provider still supplies an adapter, and it is cached like any other. The log
            // lines call it temporary, but in this code the cache changes again only through
            // setMdcAdapter.
            if (provider is m3b) {
                go9.d("Temporary mdcAdapter given by SubstituteServiceProvider.")
                go9.d("This mdcAdapter will be replaced after backend initialization has completed.")
            }
        } else {
            go9.a("Failed to find provider.")
            go9.a("Defaulting to no-operation MDCAdapter implementation.")
            // Without a provider a cr7 adapter is built and cached, so the two failure messages
            // are logged only on the first call.
            adapter = cr7(0.toByte())
        }
        mdcAdapter = adapter
        return adapter
    }
    return current
}

/**
 * Replaces the cached adapter. Passing null makes the next getMdcAdapter call resolve a provider
 * again and log again.
 */
fun setMdcAdapter(adapter: cw6?) {
    mdcAdapter = adapter
}

/**
 * Keeps the shape's own corners where flagged and uses a small radius for the others.
 */
fun selectCorners(
    keepTopStart: Boolean,
    keepTopEnd: Boolean,
    keepBottomStart: Boolean,
    keepBottomEnd: Boolean,
    bt: bt9
): bt9 {
    // The same hh3(4f) value is used for every corner that is not kept, so with all four flags
    // false the result has four equal small corners.
    val smallRadius: ah2 = hh3(4f)
    val topStart = if (keepTopStart) bt.a else smallRadius
    val topEnd = if (keepTopEnd) bt.b else smallRadius
    val bottomStart = if (keepBottomStart) bt.d else smallRadius
    val bottomEnd = if (keepBottomEnd) bt.c else smallRadius
    // The constructor receives the values in the order of the source fields a, b, c, d.
    // keepBottomEnd chooses field c and is passed third, and keepBottomStart chooses field d and
    // is passed fourth, so each kept corner goes back to the slot it was read from.
    return bt9(topStart, topEnd, bottomEnd, bottomStart)
}

/**
 * Builds the icon once and caches it in notificationsIcon, and every later call returns that same
 * object. The builder is given a 24 by 24 size and viewport, and the path calls that follow use
 * coordinates in that viewport.
 */
fun getNotificationsIcon(): bi5 {
    val cached = notificationsIcon
    if (cached != null) {
        return cached
    }
    val builder = ai5("Outlined.Notifications", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
    // The fill is a tpa around us1.b, applied to the whole path in the ai5.b call after the last
    // path command.
    val fill = tpa(us1.b)
    val path = s7d.e(12f, 22f)
    path.n(1.1f, 0f, 2f, -0.9f, 2f, -2f)
    path.s(-4f)
    path.n(0f, 1.1f, 0.9f, 2f, 2f, 2f)
    path.l()
    path.v(18f, 16f)
    path.C(-5f)
    path.n(0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f)
    path.t(13.5f, 4f)
    path.n(0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
    path.y(-1.5f, 0.67f, -1.5f, 1.5f)
    path.C(0.68f)
    path.m(7.64f, 5.36f, 6f, 7.92f, 6f, 11f)
    path.C(5f)
    path.u(-2f, 2f)
    path.C(1f)
    path.s(16f)
    path.C(-1f)
    path.u(-2f, -2f)
    path.l()
    path.v(16f, 17f)
    path.t(8f, 17f)
    path.C(-6f)
    path.n(0f, -2.48f, 1.51f, -4.5f, 4f, -4.5f)
    path.y(4f, 2.02f, 4f, 4.5f)
    path.C(6f)
    path.l()
    ai5.b(builder, path.a, 0, fill, 1f, null, 1f, 1f, 2, 1f)
    // The icon is stored before it is returned, so the building code runs only while the cache is
    // still null.
    val icon = builder.c()
    notificationsIcon = icon
    return icon
}

/**
 * Reads the Configuration supplied through impl.k(hv.a) and masks uiMode with UI_MODE_NIGHT_MASK,
 * so only UI_MODE_NIGHT_YES counts as dark. NIGHT_NO and NIGHT_UNDEFINED both give false, whatever
 * other uiMode bits are set.
 */
fun isDarkMode(composer: o12): Boolean =
    (((composer as xt4).k(hv.a) as Configuration).uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

/**
 * The coroutine stays suspended until one of the three listener objects attached below resumes the
 * continuation. All three hold it and are built with variant byte 0, while fetchFcmTokenChecked
 * builds the same classes with 1. ibb.a is the executor for the first two listeners.
 */
suspend fun fetchFcmToken(): Result<Any?> = suspendCancellableCoroutine { continuation ->
    val task = FirebaseMessaging.c().f()
    val executor = ibb.a
    task.a(executor, r74(continuation, 0.toByte()))
    task.e(executor, y7(s74(continuation, 0.toByte())))
    task.l(t74(continuation, 0.toByte()))
}

/**
 * Picks the task in one of three ways before attaching the same listener classes as fetchFcmToken
 * with variant 1. When firebaseMessaging.d.n() is true it is a task from r49.o carrying an
 * IllegalStateException. When firebaseMessaging.g() is null it is a task from r49.p(null).
 * Otherwise it is the task of an hbb completion source that nd4 receives on a network thread.
 */
suspend fun fetchFcmTokenChecked(): Result<Any?> = suspendCancellableCoroutine { continuation ->
    val firebaseMessaging = FirebaseMessaging.c()
    val task: nle
    if (firebaseMessaging.d.n()) {
        task = r49.o(
            IllegalStateException(
                "API disabled. Please use {@link #unregister()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."
            )
        )
    } else if (firebaseMessaging.g() == null) {
        task = r49.p(null)
    } else {
        val taskCompletionSource = hbb()
        // A new single-thread executor with a named thread factory is created on each call.
        // Calling shutdown() right after execute() still lets the submitted nd4 job run to
        // completion but accepts no further work, so the thread can end once the job is done.
        val networkExecutor = Executors.newSingleThreadExecutor(pr7("Firebase-Messaging-Network-Io"))
        networkExecutor.execute(nd4(firebaseMessaging, taskCompletionSource, 1.toByte()))
        networkExecutor.shutdown()
        task = taskCompletionSource.a
    }
    val executor = ibb.a
    task.a(executor, r74(continuation, 1.toByte()))
    task.e(executor, y7(s74(continuation, 1.toByte())))
    task.l(t74(continuation, 1.toByte()))
}

/**
 * From API 31 the consumed amount comes from mo3.c. On older versions onPull applies the pull and
 * the full pullDistance is returned, so callers treat the whole pull as consumed; for example, a
 * pull of 0.2f on API 30 returns 0.2f.
 */
fun EdgeEffect.pullEdgeEffect(pullDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return mo3.c(this, pullDistance, displacement)
    } else {
        onPull(pullDistance, displacement)
        return pullDistance
    }
}

/**
 * Loads a vector drawable resource or a bitmap resource as a painter, caching the parsed vectors.
 */
fun loadPainterResource(resId: Int, flags: Int, composer: o12?): ji8? {
    val impl = composer as xt4
    val context = impl.k(hv.b) as Context
    val resources = impl.k(hv.c) as Resources
    val typedValueCache = impl.k(hv.e) as qp9
    // The lookup is done inside a lock on the cache object, so concurrent callers do not write the
    // map's b and c slot arrays at the same time. A miss resolves the id with resolveRefs set to
    // true, so value.string holds the final file name, which chooses the branch below.
    val value: TypedValue = synchronized(typedValueCache) {
        var cached = typedValueCache.a.b(resId) as TypedValue?
        if (cached == null) {
            cached = TypedValue()
            resources.getValue(resId, cached, true)
            val cacheMap = typedValueCache.a
            val slot = cacheMap.d(resId)
            val values = cacheMap.c
            cacheMap.b[slot] = resId
            values[slot] = cached
        }
        cached
    }
    // Both branches depend on the resolved file name. A name ending in .xml is parsed here as a
    // vector; anything else, including a null string, goes to the bitmap branch at the end.
    val path = value.string
    if (path != null && path.endsWith(".xml")) {
        impl.c0(-1771798434)
        val theme = context.theme
        val changingConfigurations = value.changingConfigurations
        val cache = impl.k(hv.d) as ei5
        val key = di5(theme, resId)
        // Parsed vectors are cached per pair of theme and resId behind a WeakReference. An entry
        // can therefore vanish after garbage collection and is then parsed again, and a different
        // theme means a separate key and a separate parse.
        val reference = cache.a.get(key) as WeakReference<*>?
        var entry: ci5? = reference?.get() as ci5?
        if (entry == null) {
            val xml = resources.getXml(resId)
            // Event 2 is XmlPullParser.START_TAG and 1 is END_DOCUMENT. The loop skips the prolog
            // up to the root element, and a document that has no element throws.
            var next = xml.next()
            while (next != 2 && next != 1) {
                next = xml.next()
            }
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            // Only a root element named vector is accepted. For any other root kd0.p is called and
            // null is returned, so callers must cope with a null painter.
            if (xml.name != "vector") {
                kd0.p("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                return null
            }
            val attributes = Xml.asAttributeSet(xml)
            val parser = o00(xml)
            val vectorAttrs = c3d.a
            // With no theme, the attributes are read through obtainAttributes, which does not
            // resolve theme attribute references; with a theme they are resolved. The clip-path,
            // path and group arrays below make the same choice.
            val array = if (theme == null) resources.obtainAttributes(attributes, vectorAttrs)
            else theme.obtainStyledAttributes(attributes, vectorAttrs, 0, 0)
            parser.c(array.changingConfigurations)
            // autoMirrored is read from index 5 only when the XML itself sets
            // android:autoMirrored; otherwise false is used without reading the array.
            val autoMirrored =
                if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "autoMirrored") != null) {
                    array.getBoolean(5, false)
                } else {
                    false
                }
            parser.c(array.changingConfigurations)
            val viewportWidth = parser.b(array, "viewportWidth", 7, 0f)
            val viewportHeight = parser.b(array, "viewportHeight", 8, 0f)
            // Both viewport sizes must be strictly positive. Zero or a negative value makes the
            // whole load fail with an XmlPullParserException carrying the array's position
            // description, instead of producing an empty vector.
            if (viewportWidth <= 0f) {
                throw XmlPullParserException(
                    ny4.C(array.positionDescription, "<VectorGraphic> tag requires viewportWidth > 0")
                )
            }
            if (viewportHeight <= 0f) {
                throw XmlPullParserException(
                    ny4.C(array.positionDescription, "<VectorGraphic> tag requires viewportHeight > 0")
                )
            }
            // Width and height come back in pixels and are divided by the display density further
            // down; for example, 48 px at density 2.0 gives a default size of 24.
            val width = array.getDimension(3, 0f)
            parser.c(array.changingConfigurations)
            val height = array.getDimension(2, 0f)
            parser.c(array.changingConfigurations)
            val tint: Long
            if (array.hasValue(1)) {
                val tintValue = TypedValue()
                array.getValue(1, tintValue)
                // Type 2 is TypedValue.TYPE_ATTRIBUTE, so an unresolved theme attribute reference
                // makes the tint fall back to us1.k instead of failing.
                if (tintValue.type == 2) {
                    tint = us1.k
                } else {
                    val list: ColorStateList?
                    if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tint") != null) {
                        val resolved = TypedValue()
                        array.getValue(1, resolved)
                        val type = resolved.type
                        if (type == 2) {
                            throw UnsupportedOperationException("Failed to resolve attribute at index 1: $resolved")
                        }
                        // Types 28 to 31 are TypedValue.TYPE_FIRST_COLOR_INT through
                        // TYPE_LAST_COLOR_INT, so a literal color becomes a one-color list. Any
                        // other type is inflated as a color state list resource, and if inflation
                        // fails the error is reported and the list stays null.
                        if (type >= 28 && type <= 31) {
                            list = ColorStateList.valueOf(resolved.data)
                        } else {
                            val arrayResources = array.resources
                            val resourceId = array.getResourceId(1, 0)
                            list = try {
                                ot1.a(arrayResources, arrayResources.getXml(resourceId), theme)
                            } catch (exception: Exception) {
                                io.sentry.android.core.w1.c("CSLCompat", "Failed to inflate ColorStateList.", exception)
                                null
                            }
                        }
                    } else {
                        list = null
                    }
                    parser.c(array.changingConfigurations)
                    // Only the list's default color is kept, so colors that depend on state are
                    // dropped; a null list falls back to us1.k.
                    tint = if (list != null) vp2.i(list.defaultColor) else us1.k
                }
            } else {
                tint = us1.k
            }
            // -1 is the value when tintMode is absent. The when maps each listed tintMode value to
            // a blend mode number, and -1 and any unlisted value both give 5; for example, 14
            // becomes 13 and 16 becomes 12.
            val tintMode = array.getInt(6, -1)
            parser.c(array.changingConfigurations)
            val blendMode = when (tintMode) {
                -1 -> 5
                3 -> 3
                5 -> 5
                9 -> 9
                14 -> 13
                15 -> 14
                16 -> 12
                else -> 5
            }
            val defaultWidth = width / resources.displayMetrics.density
            val defaultHeight = height / resources.displayMetrics.density
            // The array is recycled only after every root attribute, tint and tint mode included,
            // has been read, because a recycled TypedArray must not be read again.
            array.recycle()
            val builder = ai5(null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, blendMode, autoMirrored, 1)
            // Number of groups opened for the current group level, restored from the stack on its end tag.
            var openGroups = 0
            // The walk starts at the root start tag and stops at END_DOCUMENT (1) or at an END_TAG
            // (3) seen at a depth below 1, so closing tags of nested elements do not end it. Only
            // start tags and group end tags do anything; all other events are passed over by
            // xml.next() at the bottom.
            while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                val current = parser.a
                val pathParser = parser.e
                val eventType = current.eventType
                if (eventType != 2) {
                    // At a group end tag, openGroups holds the builder.a calls made for clip paths
                    // at this level, and the increment adds the group's own builder.a call, so
                    // builder.d() runs once for each builder.a call at this level. For example, a
                    // group holding two clip-path elements arrives with 2 and calls builder.d()
                    // three times.
                    if (eventType == 3 && "group" == current.name) {
                        openGroups++
                        for (index in 0 until openGroups) {
                            builder.d()
                        }
                        val stack = parser.c
                        // Popping restores the count saved when this group started; with an empty
                        // stack the count goes back to 0.
                        if (stack != null && parser.d != 0) {
                            val top = parser.d - 1
                            parser.d = top
                            openGroups = stack[top]
                        } else {
                            openGroups = 0
                        }
                    }
                } else {
                    val name = current.name
                    if (name != null) {
                        when (name) {
                            "clip-path" -> {
                                // The clip-path's builder.a call gets neutral transform values and
                                // its path nodes. It is not matched by a builder.d() here; it is
                                // counted in openGroups and matched only at the enclosing group's
                                // end tag.
                                val clipAttrs = c3d.d
                                val clipArray = if (theme == null) resources.obtainAttributes(attributes, clipAttrs)
                                else theme.obtainStyledAttributes(attributes, clipAttrs, 0, 0)
                                parser.c(clipArray.changingConfigurations)
                                val clipName = clipArray.getString(0)
                                parser.c(clipArray.changingConfigurations)
                                val groupName = clipName ?: ""
                                val pathData = clipArray.getString(1)
                                parser.c(clipArray.changingConfigurations)
                                // A missing pathData gives the empty node list vhc.a instead of an
                                // error.
                                val nodes = if (pathData == null) vhc.a else ui6.m(pathParser, pathData)
                                clipArray.recycle()
                                builder.a(groupName, 0f, 0f, 0f, 1f, 1f, 0f, 0f, nodes)
                                openGroups++
                            }

                            "path" -> {
                                val pathAttrs = c3d.c_2
                                val pathArray = if (theme == null) resources.obtainAttributes(attributes, pathAttrs)
                                else theme.obtainStyledAttributes(attributes, pathAttrs, 0, 0)
                                parser.c(pathArray.changingConfigurations)
                                // Unlike clip-path, a path element without a literal
                                // android:pathData attribute ends the whole load: kd0.p is called,
                                // null is returned and nothing is cached.
                                if (current.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData") == null) {
                                    kd0.p("No path data available")
                                    return null
                                }
                                val pathName = pathArray.getString(0)
                                parser.c(pathArray.changingConfigurations)
                                val pathLabel = pathName ?: ""
                                val pathData = pathArray.getString(2)
                                parser.c(pathArray.changingConfigurations)
                                val nodes = if (pathData == null) vhc.a else ui6.m(pathParser, pathData)
                                val fillColor = parser.a(pathArray, theme, "fillColor", 1)
                                val fillAlpha = parser.b(pathArray, "fillAlpha", 12, 1f)
                                // rs8.E decides whether strokeLineCap is read from index 8 at all;
                                // when it is not, -1 is used. -1, 0 and any value other than 1 or
                                // 2 all become 0, and the line join at index 9 is mapped the same
                                // way.
                                val lineCapAttr = if (!rs8.E(parser.a, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                                parser.c(pathArray.changingConfigurations)
                                val lineCap = when (lineCapAttr) {
                                    1 -> 1
                                    2 -> 2
                                    else -> 0
                                }
                                val lineJoinAttr = if (!rs8.E(parser.a, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                                parser.c(pathArray.changingConfigurations)
                                val lineJoin = when (lineJoinAttr) {
                                    1 -> 1
                                    2 -> 2
                                    else -> 0
                                }
                                // Defaults for attributes that are absent: miter limit 4, stroke
                                // width 1, fill and stroke alpha 1, trim end 1, and trim start and
                                // trim offset 0.
                                val miterLimit = parser.b(pathArray, "strokeMiterLimit", 10, 4f)
                                val strokeColor = parser.a(pathArray, theme, "strokeColor", 3)
                                val strokeAlpha = parser.b(pathArray, "strokeAlpha", 11, 1f)
                                val strokeWidth = parser.b(pathArray, "strokeWidth", 4, 1f)
                                val trimPathEnd = parser.b(pathArray, "trimPathEnd", 6, 1f)
                                val trimPathOffset = parser.b(pathArray, "trimPathOffset", 7, 0f)
                                val trimPathStart = parser.b(pathArray, "trimPathStart", 5, 0f)
                                val fillType = if (!rs8.E(parser.a, "fillType")) 0 else pathArray.getInt(13, 0)
                                parser.c(pathArray.changingConfigurations)
                                pathArray.recycle()
                                val fillShader = fillColor.c as Shader?
                                val fillColorValue = fillColor.b
                                // A brush is made only when there is a shader or a non-zero color
                                // int, so a color of 0 gives a null brush. When both are present
                                // the shader is used. The stroke brush below follows the same
                                // rule.
                                val fillBrush: t51? = if (fillShader != null || fillColorValue != 0) {
                                    if (fillShader != null) u51(fillShader) else tpa(vp2.i(fillColorValue))
                                } else {
                                    null
                                }
                                val strokeShader = strokeColor.c as Shader?
                                val strokeColorValue = strokeColor.b
                                val strokeBrush: t51? = if (strokeShader != null || strokeColorValue != 0) {
                                    if (strokeShader != null) u51(strokeShader) else tpa(vp2.i(strokeColorValue))
                                } else {
                                    null
                                }
                                // Any fillType value other than 0 becomes 1.
                                val pathFillType = if (fillType == 0) 0 else 1
                                if (builder.k) {
                                    ko5.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                }
                                (s7d.g(1, builder.i) as zh5).j.add(
                                    yhc(
                                        pathLabel, nodes, pathFillType, fillBrush, fillAlpha, strokeBrush, strokeAlpha,
                                        strokeWidth, lineCap, lineJoin, miterLimit, trimPathStart, trimPathEnd, trimPathOffset
                                    )
                                )
                            }

                            "group" -> {
                                val groupAttrs = c3d.b_3
                                val groupArray = if (theme == null) resources.obtainAttributes(attributes, groupAttrs)
                                else theme.obtainStyledAttributes(attributes, groupAttrs, 0, 0)
                                parser.c(groupArray.changingConfigurations)
                                val rotation = parser.b(groupArray, "rotation", 5, 0f)
                                val pivotX = groupArray.getFloat(1, 0f)
                                parser.c(groupArray.changingConfigurations)
                                val pivotY = groupArray.getFloat(2, 0f)
                                parser.c(groupArray.changingConfigurations)
                                val scaleX = parser.b(groupArray, "scaleX", 3, 1f)
                                val scaleY = parser.b(groupArray, "scaleY", 4, 1f)
                                val translateX = parser.b(groupArray, "translateX", 6, 0f)
                                val translateY = parser.b(groupArray, "translateY", 7, 0f)
                                val groupName = groupArray.getString(0)
                                parser.c(groupArray.changingConfigurations)
                                val groupLabel = groupName ?: ""
                                groupArray.recycle()
                                builder.a(groupLabel, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, vhc.a)
                                // Before the new level starts, the current level's openGroups is
                                // pushed onto parser.c at index parser.d, and the count restarts
                                // at 0. The stack starts with 4 slots and doubles when full, so a
                                // fifth nested group grows it to 8.
                                var stack = parser.c
                                if (stack == null) {
                                    stack = IntArray(4)
                                    parser.c = stack
                                } else if (parser.d >= stack.size) {
                                    stack = Arrays.copyOf(stack, stack.size * 2)
                                    parser.c = stack
                                }
                                stack!![parser.d++] = openGroups
                                openGroups = 0
                            }
                        }
                    }
                }
                xml.next()
            }
            // The cached entry's configuration mask combines the resource's own
            // changingConfigurations with parser.b, the parser's mask after the parser.c calls
            // made as each attribute array was read.
            val configurations = changingConfigurations or parser.b
            val built = builder.c()
            entry = ci5(built, configurations)
            // Only a fully parsed vector is cached. Early returns and exceptions above store
            // nothing, so the next call tries the parse again.
            cache.a.put(key, WeakReference(entry))
        }
        // Cache hits and fresh parses both reach l49.A with entry.a, and impl.q(false) then pairs
        // with the impl.c0(-1771798434) at the start of this branch.
        val painter = l49.A(entry.a, impl)
        impl.q(false)
        return painter
    }
    // The bitmap is loaded again when impl.g(path) or impl.g(theme) returns true or the flag test
    // below holds, or when impl.P() returns the m12.a sentinel; otherwise the earlier zw is
    // reused.
    impl.c0(-1771643000)
    val theme = context.theme
    // Worked values of the flag test: flags 0 gives (0 and 0xe) xor 6 = 6, which is above 4, so
    // impl.e(resId) decides; flags 4 gives 4 xor 6 = 2, but 4 and 6 = 4, so the result is true;
    // flags 2 gives 2 xor 6 = 4 and 2 and 6 = 2, so it is false.
    val invalid = impl.g(path) or
            ((((flags and 0xe) xor 6) > 4 && impl.e(resId)) || (flags and 6) == 4)
    val attachStrongRef = impl.g(theme) or invalid
    var remembered = impl.P()
    if (attachStrongRef || remembered == m12.a) {
        // Any failure, including a drawable that is not a BitmapDrawable and so fails the cast, is
        // rethrown as ResourceResolutionException naming the resolved path.
        try {
            val drawable = resources.getDrawable(resId, null)
            val bitmap = (drawable as BitmapDrawable).bitmap
            remembered = zw(bitmap)
        } catch (e: Exception) {
            throw ResourceResolutionException("Error attempting to load resource: $path", e)
        }
        impl.m0(remembered)
    }
    val imageBitmap = remembered as zw
    val width = imageBitmap.a.width
    // Packs the width into the high 32 bits and the height into the low 32; for example, a 100 by
    // 50 bitmap gives (100 shl 32) or 50. Masking the height with 0xffffffff stops a sign bit from
    // spilling into the width half.
    val intSize = (imageBitmap.a.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
    val bitmapPainter = BitmapPainter(imageBitmap, intSize)
    impl.q(false)
    return bitmapPainter
}

/**
 * Parses an entity tag string. A "W/" prefix marks a weak tag; values not starting with a quote are
 * passed through [r25.a].
 */
fun parseEntityTag(s0: String): ku3 {
    if (s0 == "*") {
        return ku3.d // "*" wildcard tag is a special case
    }
    var tag: String = s0
    val isWeak: Boolean
    // The prefix test is case sensitive, so a lowercase w/ leaves isWeak false and the whole
    // string, prefix included, goes on to the quote check.
    if (tag.startsWith("W/")) {
        tag = j1b.z(2, tag)
        isWeak = true
    } else {
        isWeak = false
    }
    // The quote test runs on the value left after any W/ handling, and a value that already starts
    // with a double quote is kept unchanged.
    val value = if (!tag.startsWith("\"")) r25.a(tag) else tag
    return ku3(value, isWeak)
}

/**
 * Reads a value stored in up to three fields; each following field is only read when the previous one
 * holds its maximum value. Returns -1 when not enough bits are left.
 */
fun readVariableLengthValue(wj: wj1, length: Int, mask1: Int, mask2: Int): Int {
    // Each width must be at most 31. On an Int, 1 shl 32 wraps to 1, which would make the maximum
    // computed below 0 and break the test for a following field.
    o39.k(max(max(length, mask1), mask2) <= 31)
    val firstMax = (1 shl length) - 1
    val secondMax = (1 shl mask1) - 1
    ov2.r(ov2.r(firstMax, secondMax), 1 shl mask2)
    // Each wj.g read is preceded by a wj.b() check against its width. When any check fails the
    // result is -1, even if earlier fields were already read.
    if (wj.b() >= length) {
        var value = wj.g(length)
        // A field equal to its all-ones maximum means the next field is added on. With widths 5, 8
        // and 16, as skipBlockData uses them: a first field of 12 returns 12; 31 then 10 returns
        // 41; and 31, 255, 1000 returns 1286.
        if (value == firstMax) {
            if (wj.b() < mask1) {
                return -1
            }
            val second = wj.g(mask1)
            value += second
            if (second == secondMax) {
                if (wj.b() < mask2) {
                    return -1
                }
                return wj.g(mask2) + value
            }
        }
        return value
    }
    return -1
}

/**
 * setTypeface replaces the view's typeface with the sans-serif-medium family in NORMAL style.
 */
fun applyMediumTypeface(view: TextView) {
    view.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
}

/**
 * Builds three channel objects, each created with the argument 4 and given a name and a
 * description from string resources, and passes all three in one list to j38(context).a. Any
 * exception is caught and logged through ut5.c, so the function never throws; a
 * NullPointerException gets its own message.
 */
fun createNotificationChannels(context: Context) {
    val logger = ut5.c
    try {
        val chatReplies = f28(e28.CHAT_REPLIES_CHANNEL.channelName, 4)
        chatReplies.b = context.getString(2131821175)
        chatReplies.d = context.getString(2131821174)
        val newChats = f28(e28.NEW_CHATS_CHANNEL.channelName, 4)
        newChats.b = context.getString(2131821177)
        newChats.d = context.getString(2131821176)
        val actions = f28(e28.ACTIONS_CHANNEL.channelName, 4)
        actions.b = context.getString(2131821173)
        actions.d = context.getString(2131821172)
        j38(context).a(bs1.i(chatReplies, newChats, actions))
    } catch (e: NullPointerException) {
        logger.e(
            "Failed to create notification channels due to unavailable NotificationManager service. This can happen during app initialization or in restricted environments. Notifications may not work until the service becomes available.",
            e
        )
    } catch (e: Exception) {
        logger.e("Failed to create notification channels due to unexpected error.", e)
    }
}

/**
 * The calls on wj are made in a fixed order: wj.o(3) and wj.o(8) first, then both wj.f() results
 * are taken, and only after that come wj.o(5) and wj.o(6), each made only when its flag was true.
 * The flag values are not returned.
 */
fun readHeaderFlags(wj: wj1) {
    wj.o(3)
    wj.o(8)
    val hasFirstField = wj.f()
    val hasSecondField = wj.f()
    if (hasFirstField) {
        wj.o(5)
    }
    if (hasSecondField) {
        wj.o(6)
    }
}

/**
 * Branches on the value of wj.g(2). For 0, wj.o(6) is called and the function ends. For any other
 * value a count of readVariableLengthValue(wj, 5, 8, 16) + 1 is read first; with 1 a single
 * wj.o(count * 7) follows, with 2 the loop below runs, and any other value ends after the count.
 */
fun skipBlockData(wj: wj1) {
    val mode = wj.g(2)
    var angleBits = 6
    if (mode == 0) {
        wj.o(6)
        return
    }
    var offsetBits = 5
    // A -1 result gives a count of 0. Otherwise, for example, a first field of 31 followed by 4
    // gives 35, so count is 36.
    val count = readVariableLengthValue(wj, 5, 8, 16) + 1
    if (mode == 1) {
        wj.o(count * 7)
        return
    }
    if (mode == 2) {
        val precise = wj.f()
        // The precise flag sets both scale and widths: precise uses scale 1 with widths 7 and 8,
        // and otherwise scale 5 is used with the starting widths 5 and 6.
        val scale = if (precise) 1 else 5
        if (precise) {
            offsetBits = 7
        }
        if (precise) {
            angleBits = 8
        }
        var index = 0
        while (index < count) {
            val angle: Int
            if (wj.f()) {
                wj.o(7)
                angle = 0
            } else {
                // && short-circuits, so wj.g(offsetBits) is called only when the two-bit field is
                // 3, and wj.n() only when the scaled offset is not zero.
                if (wj.g(2) == 3 && wj.g(offsetBits) * scale != 0) {
                    wj.n()
                }
                // angle is the field times the scale. With scale 5, a field of 36 gives 180, which
                // like 0 leads to a single wj.n() call below, while 37 gives 185 and leads to two.
                angle = wj.g(angleBits) * scale
                if (angle != 0 && angle != 180) {
                    wj.n()
                }
                wj.n()
            }
            // An entry with an uneven angle may cover the following one as well.
            if (angle != 0 && angle != 180 && wj.f()) {
                index++
            }
            index++
        }
    }
}

/**
 * For Horizontal, the f82 values are passed to h82.a in the order k, i, j, h; for any other
 * orientation in the order j, h, k, i. mirrorPackedRect gives the same result for each input.
 */
fun mirrorRectByDirection(constraints: Long, orientation: w96): Long {
    if (orientation == w96.Horizontal) {
        return h82.a(f82.k(constraints), f82.i(constraints), f82.j(constraints), f82.h(constraints))
    }
    return h82.a(f82.j(constraints), f82.h(constraints), f82.k(constraints), f82.i(constraints))
}

/**
 * Wraps onConsumed in a ud2 with variant 4 and passes it to ze9.v together with this receiver and
 * the key sv4.p.
 */
fun oa3.observeScrollState(onConsumed: Function1<Any?, Unit>) {
    val callback = ud2(onConsumed, 4.toByte())
    ze9.v(this, sv4.p, callback)
}

fun GoalsChartContent(
    state: jwa,
    type: qi2?,
    isTotalGoals: Boolean,
    label: String?,
    seriesToHide: Set<Any?>?,
    xLabelsToHide: Set<Any?>?,
    replaceLastStr: List<Int?>?,
    isPieParent: Boolean,
    modifier: rj7?,
    onClick: Function1<Any?, Unit>,
    onGoalClick: Function1<Any?, Unit>?,
    composer: o12?,
    changed: Int,
    defaults: Int
) {
    val impl = composer as xt4
    impl.e0(-1859963825)
    // Each parameter has a three-bit slot in dirty. state puts 4 or 2 in the lowest slot and type
    // puts 32 or 16 in the next, and so on, with the higher code chosen when the impl.g, impl.e,
    // impl.h or impl.i check returns true. A null type is checked as ordinal -1.
    var dirty = (if (impl.g(state)) 4 else 2) or changed or (if (impl.e(type?.ordinal ?: -1)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(isTotalGoals)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.g(label)) 2048 else 1024)
    }
    // Bits in defaults mark parameters to be replaced by defaults: 0x10 for seriesToHide, 0x20 for
    // xLabelsToHide, 0x100 for modifier and 0x400 for onGoalClick. A defaulted parameter's slot
    // gets both code bits, for example 0x6000, instead of being checked.
    val seriesDefault = defaults and 0x10
    var seriesToHide2 = seriesToHide
    dirty = if (seriesDefault != 0) {
        dirty or 0x6000
    } else {
        dirty or (if (impl.g(seriesToHide)) 16384 else 8192)
    }
    val xLabelsDefault = defaults and 0x20
    var xLabelsToHide2 = xLabelsToHide
    dirty = if (xLabelsDefault != 0) {
        dirty or 0x30000
    } else {
        dirty or (if (impl.g(xLabelsToHide)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.g(replaceLastStr)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (impl.h(isPieParent)) 8388608 else 4194304)
    }
    val modifierDefault = defaults and 0x100
    var modifier2 = modifier
    dirty = if (modifierDefault != 0) {
        dirty or 0x6000000
    } else {
        dirty or (if (impl.g(modifier)) 67108864 else 33554432)
    }
    dirty = dirty or (if (impl.i(onClick)) 536870912 else 268435456)
    val goalClickDefault = defaults and 0x400
    // There is no slot left for onGoalClick in dirty, so its code goes into goalClickDirty: 6 when
    // defaulted, otherwise 4 or 2.
    val goalClickDirty = if (goalClickDefault != 0) 6 else if (impl.i(onGoalClick)) 4 else 2
    var defaultonGoalClick1 = onGoalClick
    // The body runs unless (dirty and 0x12492493) equals 0x12492492 (306783378) and
    // goalClickDirty's low bits are 2, that is, unless bit 0 is clear and every parameter slot
    // carries its lower code.
    if (impl.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (goalClickDirty and 3) != 2)) {
        if (seriesDefault != 0) {
            seriesToHide2 = null
        }
        if (xLabelsDefault != 0) {
            xLabelsToHide2 = null
        }
        if (modifierDefault != 0) {
            modifier2 = oj7.a
        }
        // The default onGoalClick is a uc2 stored with impl.m0 on the first pass and taken from
        // impl.P() afterwards, so the same instance is reused.
        if (goalClickDefault != 0) {
            var remembered = impl.P()
            if (remembered == m12.a) {
                remembered = uc2(5.toByte())
                impl.m0(remembered)
            }
            defaultonGoalClick1 = remembered as Function1<Any?, Unit>
        }

        val column = vt1.a(gq5.e, qt6.o, impl, 0)
        val hashCode = java.lang.Long.hashCode(impl.T)
        val locals = impl.m()
        val materialized = lbe.O(impl, modifier2)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, column, ix9.f)
        y99.v(impl, locals, ix9.e_2)
        y99.v(impl, hashCode, ix9.g)
        y99.q(impl)
        y99.v(impl, materialized, ix9.d)
        val chart = lbe.S(
            -601452406,
            true,
            lm2(
                type,
                isTotalGoals,
                xLabelsToHide2,
                seriesToHide2,
                replaceLastStr,
                label,
                isPieParent,
                defaultonGoalClick1
            ),
            impl
        )
        // dirty shr 9 moves every slot down by three slots. onClick's slot at 0x30000000 lands in
        // the 0x380000 part passed to gd9.c, and isPieParent's slot at 0xc00000 lands in the
        // 0xe000 part passed to each GoalLabel as its isTotal slot.
        val shiftedDirty = dirty shr 9
        gd9.c(
            state, null, false, false, null, null, onClick, chart, impl,
            (dirty and 0xe) or 0xc00180 or (shiftedDirty and 0x380000),
            58
        )
        // The label row is built only when type is qi2.TotalGoals and isTotalGoals is true;
        // otherwise only the impl.c0(1687544925) and impl.q(false) pair runs.
        if (type == qi2.TotalGoals && isTotalGoals) {
            impl.c0(1686790540)
            val rowModifier = s31.d0(androidx.compose.foundation.layout.b.e(oj7.a, 1f), 5f, 0f, 8f, 5f, 2)
            val row = rt9.a(gq5.i, qt6.l, impl, 6)
            val rowHashCode = java.lang.Long.hashCode(impl.T)
            val rowLocals = impl.m()
            val rowMaterialized = lbe.O(impl, rowModifier)
            impl.g0()
            if (impl.S) {
                impl.l(LayoutNode.R)
            } else {
                impl.p0()
            }
            y99.v(impl, row, ix9.f)
            y99.v(impl, rowLocals, ix9.e_2)
            s7d.v(rowHashCode, impl, ix9.g, impl)
            y99.v(impl, rowMaterialized, ix9.d)
            impl.c0(-1891583736)

            // One label per goal of the TotalGoals chart.
            val loopCount = tvc.S(type)
            var index = 0
            while (index < loopCount) {
                val itemLabel: String
                // Only the last index gets a label formatted from a string resource with the
                // index; every other index uses its plain number. With tvc.S(type) equal to 3 the
                // labels are "0", "1" and the formatted text for 2.
                if (index == tvc.S(type) - 1) {
                    impl.c0(621237786)
                    itemLabel = q39.B(2131822123, arrayOf<Any>(index), impl)
                    impl.q(false)
                } else {
                    impl.c0(621239838)
                    impl.q(false)
                    itemLabel = index.toString()
                }
                // A label is hidden when its index is in xLabelsToHide or its text is in
                // seriesToHide; a null set is replaced by pr3.a.
                val hideBar = (xLabelsToHide2 ?: pr3.a).contains(index) ||
                        (seriesToHide2 ?: pr3.a).contains(itemLabel)
                // replaceLastStr may be shorter than the number of labels. getOrNull gives null
                // for a missing entry, and GoalLabel then shows no count; isFinalGoal is true only
                // where the label text equals label.
                val goalCount = replaceLastStr?.getOrNull(index)
                val isFinalGoal = itemLabel == label
                // Each index gets its own mm2 callback. It is rebuilt when goalClickDirty carries
                // code 4 or impl.e(index) is true, and otherwise reused from impl.P().
                val recreate = ((goalClickDirty and 0xe) == 4) or impl.e(index)
                var onSelected = impl.P()
                if (recreate || onSelected == m12.a) {
                    onSelected = mm2(defaultonGoalClick1, index, 0.toByte())
                    impl.m0(onSelected)
                }
                GoalLabel(
                    itemLabel, hideBar, goalCount, isFinalGoal, isPieParent,
                    onSelected as Function0<Unit>, impl, shiftedDirty and 0xe000
                )
                index++
            }

            ny4.A(impl, false, true, false)
        } else {
            impl.c0(1687544925)
            impl.q(false)
        }
        impl.q(true)
    } else {
        impl.V()
    }

    // When impl.u() is non-null, its d receives an nm2 holding the arguments with defaulted values
    // already substituted, together with the original changed and defaults.
    val scope = impl.u() ?: return
    scope.d = nm2(
        state, type, isTotalGoals, label, seriesToHide2, xLabelsToHide2, replaceLastStr, isPieParent,
        modifier2, onClick, defaultonGoalClick1, changed, defaults
    )
}

fun GoalLabel(
    label: String,
    xHidden: Boolean,
    goalCount: Int?,
    isFinal: Boolean,
    isTotal: Boolean,
    onSelected: Function0<Unit>,
    composer: o12?,
    changed: Int
) {
    val impl = composer as xt4
    impl.e0(930834576)
    // Here every slot is checked only when the matching bits of changed are zero, so a slot that
    // the caller already encodes in changed is not checked again.
    var dirty = if ((changed and 6) == 0) (if (impl.g(label)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(xHidden)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(goalCount)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(isFinal)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(isTotal)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.i(onSelected)) 131072 else 65536)
    }

    // 0x12493 keeps bit 0 and the lower code bit of all six parameter slots. Since 74898 is
    // 0x12492, the body is skipped only when every check gave its lower code and bit 0 is clear.
    if (impl.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        val column = vt1.a(gq5.e, qt6.p, impl, 48)
        val hashCode = java.lang.Long.hashCode(impl.T)
        val locals = impl.m()
        val base = oj7.a
        val materialized = lbe.O(impl, base)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, column, ix9.f)
        y99.v(impl, locals, ix9.e_2)
        y99.v(impl, hashCode, ix9.g)
        y99.q(impl)
        y99.v(impl, materialized, ix9.d)
        val sized = androidx.compose.foundation.layout.b.o(base, 30f)
        // The final label passes a border width of 1 to qid.k; every other label passes Float.NaN.
        val borderWidth = if (isFinal) 1.0f else Float.NaN
        val clipped = fv.j(s31.Z(qid.k(sized, borderWidth, sp4.a(impl).a, ct9.b(6f)), 3f), ct9.b(4f))
        val background: Long
        // Hidden labels use the i field of sp4.a(impl) for the background and the b field for the
        // text; other labels use f and d.
        if (xHidden) {
            impl.c0(-1141317841)
            background = sp4.a(impl).i
            impl.q(false)
        } else {
            impl.c0(-1141267311)
            background = sp4.a(impl).f
            impl.q(false)
        }
        val withBackground = xfc.x(clipped, background, xkd.j)
        // Only labels in a total chart get the b.c modifier carrying onSelected; in all other
        // cases onSelected is not wired to the box.
        val boxModifier = if (isTotal) {
            androidx.compose.foundation.b.c(withBackground, false, null, onSelected, 15)
        } else {
            withBackground
        }
        val box = c41.c(qt6.g, false)
        val boxHashCode = java.lang.Long.hashCode(impl.T)
        val boxLocals = impl.m()
        val boxMaterialized = lbe.O(impl, boxModifier)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, box, ix9.f)
        y99.v(impl, boxLocals, ix9.e_2)
        s7d.v(boxHashCode, impl, ix9.g, impl)
        y99.v(impl, boxMaterialized, ix9.d)

        val textColor: Long
        if (xHidden) {
            impl.c0(-1131081547)
            textColor = sp4.a(impl).b
        } else {
            impl.c0(-1131080840)
            textColor = sp4.a(impl).d
        }
        impl.q(false)

        ukb.b(label, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, dirty and 0xe, 0, 262138)
        impl.q(true)

        // The count line is added only when goalCount is non-null. Its color is us1.c(0.54f, ...)
        // applied to field h.
        if (goalCount != null) {
            impl.c0(-1140908920)
            val countText = q39.B(2131820556, arrayOf<Any>(goalCount), impl)
            val countColor = us1.c(0.54f, sp4.a(impl).h)
            ukb.b(countText, null, countColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, tp4.j, impl, 0, 0, 131066)
            impl.q(false)
        } else {
            impl.c0(-1140735940)
            impl.q(false)
        }
        impl.q(true)
    } else {
        impl.V()
    }
    val scope = impl.u() ?: return
    scope.d = om2(label, xHidden, goalCount, isFinal, isTotal, onSelected, changed)
}

fun ScreenHost(
    t: t24,
    function: Function1<Any?, Unit>,
    function1: Function1<Any?, Unit>,
    function2: Function1<Any?, Unit>,
    dx: dx6,
    composer: o12?,
    changed: Int
) {
    val impl = composer as xt4
    impl.e0(1985533296)
    // All five slots are checked every time. Comparing 0x2493 with 9362 (0x2492) means the body is
    // skipped only when every check gave its lower code and bit 0 is clear.
    val dirty = changed or (if (impl.g(t)) 4 else 2) or (if (impl.i(function)) 32 else 16) or
            (if (impl.i(function1)) 256 else 128) or (if (impl.i(function2)) 2048 else 1024) or
            (if (impl.i(dx)) 16384 else 8192)
    if (impl.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        gya.b.b(fya.Auto, impl, 54)
        val firstStatus = gq5.B(t.d, impl, 0)
        val secondStatus = gq5.B(t.f, impl, 0)
        // If the t.d or t.f state holds a gh0, dx is invoked during this pass, the restart object
        // is stored with variant 0, and the function returns before any of the content below is
        // built.
        if (firstStatus.value is gh0 || secondStatus.value is gh0) {
            dx.invoke()
            val scope = impl.u() ?: return
            scope.d = b34(t, function, function1, function2, dx, changed, 0.toByte())
            return
        }
        val detailsState = gq5.B(t.e, impl, 0)
        val extraState = gq5.B(t.h, impl, 0)
        // Values from impl.P() are compared with m12.a to detect the first pass. derivedDetails,
        // the coroutine scope and showExtra are created only then and never rebuilt.
        val empty = m12.a
        var remembered = impl.P()
        if (remembered == empty) {
            remembered = epa.b(s9(detailsState, 22.toByte()))
            impl.m0(remembered)
        }
        val derivedDetails = remembered as jwa
        var rememberedScope = impl.P()
        if (rememberedScope == empty) {
            rememberedScope = vp2.Q(EmptyCoroutineContext, impl)
            impl.m0(rememberedScope)
        }
        val coroutineScope = rememberedScope as ph2
        val owner = impl.k(d32.s) as p9c
        val value = gq5.B(t.j, impl, 0).value as ui2?
        if (value == null) {
            impl.c0(733668010)
            impl.q(false)
        } else {
            impl.c0(733668011)
            val ownerChanged = impl.i(owner)
            var ownerCallback = impl.P()
            if (ownerChanged || ownerCallback == empty) {
                ownerCallback = cj2(owner, 1.toByte())
                impl.m0(ownerCallback)
            }
            val function3 = ownerCallback as Function1<Any?, Unit>
            val stateChanged = (dirty and 0xe) == 4
            var dismiss = impl.P()
            if (stateChanged || dismiss == empty) {
                dismiss = e0(t, 24.toByte())
                impl.m0(dismiss)
            }
            sm2.a(value, function, function1, function2, function3, dismiss as Function0<Unit>, impl, dirty and 0x1ff0)
            impl.q(false)
        }
        var showExtra = impl.P()
        if (showExtra == empty) {
            showExtra = epa.b(s9(extraState, 25.toByte()))
            impl.m0(showExtra)
        }
        // The extra section depends on the showExtra value derived from extraState. Its number
        // comes from another value derived from detailsState, converted with toInt(), and onExtra
        // is rebuilt when the scope check or t's slot reports a change.
        if ((showExtra as jwa).value as Boolean) {
            impl.c0(734144419)
            var count = impl.P()
            if (count == empty) {
                count = epa.b(s9(detailsState, 26.toByte()))
                impl.m0(count)
            }
            val intValue = ((count as jwa).value as Number).toInt()
            val extraValue = extraState.value as bcc?
            val recreate = impl.i(coroutineScope) or ((dirty and 0xe) == 4)
            var onExtra = impl.P()
            if (recreate || onExtra == empty) {
                onExtra = f1(coroutineScope, t, 24.toByte())
                impl.m0(onExtra)
            }
            xm2.f(intValue, extraValue, onExtra as Function1<Any?, Unit>, impl, 64)
            impl.q(false)
        } else {
            impl.c0(734435602)
            impl.q(false)
        }
        // io8.n receives two content lambdas: d34 around dx, and ni1 combining t, the scope,
        // owner, function, function1 and derivedDetails. function2 reaches only sm2.a and the
        // restart object.
        io8.n(
            null,
            lbe.S(-1537989068, true, d34(dx, 1.toByte()), impl),
            null, null, null, 0, 0L, 0L, null,
            lbe.S(1768229375, true, ni1(t, coroutineScope, owner, function, function1, derivedDetails), impl),
            impl, 805306416, 509
        )
    } else {
        impl.V()
    }
    val scope = impl.u() ?: return
    scope.d = b34(t, function, function1, function2, dx, changed, 1.toByte())
}

fun SummaryPanel(
    t: t24,
    rj: rj7?,
    ve: ve8,
    function: Function0<Unit>,
    function1: Function1<Any?, Unit>,
    composer: o12?,
    changed: Int
) {
    val impl = composer as xt4
    impl.e0(-967160636)
    // 0x30 fills rj's slot without checking it, so rj never affects the skip test. A composing
    // pass builds with oj7.a, and rj is kept for the restart object only on a skipped pass.
    var dirty = (if ((changed and 6) == 0) (if (impl.g(t)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(ve)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.i(function)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.i(function1)) 16384 else 8192)
    }
    val usedModifier: rj7?
    if (impl.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        val headerState = gq5.B(t.c, impl, 0)
        val detailsState = gq5.B(t.e, impl, 0)
        val optionState = gq5.B(t.g, impl, 0)
        val extraState = gq5.B(t.h, impl, 0)
        val secondaryState = gq5.B(t.i, impl, 0)
        val empty = m12.a
        var rememberedScope = impl.P()
        if (rememberedScope == empty) {
            rememberedScope = vp2.Q(EmptyCoroutineContext, impl)
            impl.m0(rememberedScope)
        }
        val coroutineScope = rememberedScope as ph2
        val owner = impl.k(d32.s) as p9c
        val topInset = ve.d()
        val base = oj7.a
        val rootModifier = s31.d0(base, 0f, topInset, 0f, 0f, 13).j(androidx.compose.foundation.layout.b.c)
        val arrangement = gq5.e
        val alignment = qt6.o
        val column = vt1.a(arrangement, alignment, impl, 0)
        val hashCode = java.lang.Long.hashCode(impl.T)
        val locals = impl.m()
        val materialized = lbe.O(impl, rootModifier)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, column, ix9.f)
        y99.v(impl, locals, ix9.e_2)
        y99.v(impl, hashCode, ix9.g)
        y99.q(impl)
        y99.v(impl, materialized, ix9.d)
        val weighted = androidx.compose.foundation.layout.b.e(base, 1f).j(hb6(1f, true))
        val background = sp4.a(impl).c
        val shape = xkd.j
        val listModifier = xfc.x(weighted, background, shape)
        val contentPadding = ze8(16f, 16f, 16f, 16f)
        // The mz2 list content is rebuilt when function's slot holds 2048, function1's holds
        // 16384, t's holds 4, or any of the five states or the scope reports a change through
        // impl.g or impl.i; otherwise the earlier instance is reused.
        val anyChanged = ((dirty and 0x1c00) == 2048) or
                (impl.g(headerState) or impl.g(detailsState) or impl.g(extraState) or impl.g(secondaryState)) or
                ((0xe000 and dirty) == 16384) or impl.g(optionState)
        val stateChanged = dirty and 0xe
        val recreate = anyChanged or (stateChanged == 4) or impl.i(coroutineScope)
        var listContent = impl.P()
        if (recreate || listContent == empty) {
            listContent = mz2(function, function1, headerState, detailsState, extraState, secondaryState, optionState, t, coroutineScope)
            impl.m0(listContent)
        }
        xkd.e(listModifier, null, contentPadding, null, null, null, false, null, listContent as Function1<Any?, Unit>, impl, 384, 506)
        val footerModifier = s31.d0(
            s31.d0(
                xfc.x(androidx.compose.foundation.layout.b.e(base, 1f), sp4.a(impl).e, shape),
                0f, 0f, 0f, ve.a(), 7
            ),
            0f, 16f, 0f, 8f, 5
        )
        val footer = vt1.a(arrangement, alignment, impl, 0)
        val footerHashCode = java.lang.Long.hashCode(impl.T)
        val footerLocals = impl.m()
        val footerMaterialized = lbe.O(impl, footerModifier)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, footer, ix9.f)
        y99.v(impl, footerLocals, ix9.e_2)
        s7d.v(footerHashCode, impl, ix9.g, impl)
        y99.v(impl, footerMaterialized, ix9.d)
        val header = headerState.value as jn2?
        val option = optionState.value as ri2?
        val details = detailsState.value as l24?
        val detailsExtra = details?.e
        val actionModifier = s31.b0(androidx.compose.foundation.layout.b.e(base, 1f), 16f, 0f, 2)
        // The e34 action callback, variant 0, depends on the option and header states, owner, the
        // scope and t. DetailsPanel builds the same class with variant 1.
        val actionChanged = impl.g(optionState) or impl.g(headerState) or impl.i(owner) or
                impl.i(coroutineScope) or (stateChanged == 4)
        var onAction = impl.P()
        if (actionChanged || onAction == empty) {
            onAction = e34(optionState, headerState, owner, coroutineScope, t, 0.toByte())
            impl.m0(onAction)
        }
        ol2.b(header, option, detailsExtra, actionModifier, onAction as Function0<Unit>, impl, 3072)
        impl.q(true)
        impl.q(true)
        // The restart object receives oj7.a here rather than rj, since the composing pass never
        // reads rj.
        usedModifier = base
    } else {
        impl.V()
        usedModifier = rj
    }
    val scope = impl.u() ?: return
    scope.d = f34(t, usedModifier, ve, function, function1, changed)
}

fun DetailsPanel(
    t: t24,
    rj: rj7?,
    ve: ve8,
    function: Function0<Unit>,
    function1: Function0<Unit>,
    function2: Function1<Any?, Unit>,
    function3: Function1<Any?, Unit>,
    composer: o12?,
    changed: Int
) {
    val impl = composer as xt4
    impl.e0(-1123758039)
    var dirty = (if ((changed and 6) == 0) (if (impl.g(t)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(ve)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.i(function)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.i(function1)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.i(function2)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.i(function3)) 1048576 else 524288)
    }
    // Seven slots are used, rj's being fixed by 0x30. Comparing 0x92493 with 599186 (0x92492)
    // skips the body only when bit 0 is clear and every slot carries its lower code.
    val usedModifier: rj7?
    if (impl.S(dirty and 1, (0x92493 and dirty) != 599186)) {
        val headerState = gq5.B(t.c, impl, 0)
        val detailsState = gq5.B(t.e, impl, 0)
        val optionState = gq5.B(t.g, impl, 0)
        val extraState = gq5.B(t.h, impl, 0)
        val secondaryState = gq5.B(t.i, impl, 0)
        val empty = m12.a
        var rememberedFlag = impl.P()
        // detailsFlag and hideCounts are values derived from detailsState and extraState. Like the
        // scope, they are created only when impl.P() returns m12.a.
        if (rememberedFlag == empty) {
            rememberedFlag = epa.b(s9(detailsState, 23.toByte()))
            impl.m0(rememberedFlag)
        }
        val detailsFlag = rememberedFlag as jwa
        var rememberedHide = impl.P()
        if (rememberedHide == empty) {
            rememberedHide = epa.b(s9(extraState, 24.toByte()))
            impl.m0(rememberedHide)
        }
        val hideCounts = rememberedHide as jwa
        var rememberedScope = impl.P()
        if (rememberedScope == empty) {
            rememberedScope = vp2.Q(EmptyCoroutineContext, impl)
            impl.m0(rememberedScope)
        }
        val coroutineScope = rememberedScope as ph2
        val owner = impl.k(d32.s) as p9c
        val topInset = ve.d()
        val base = oj7.a
        val rootModifier = s31.d0(base, 0f, topInset, 0f, 0f, 13).j(androidx.compose.foundation.layout.b.c)
        val arrangement = gq5.e
        val alignment = qt6.o
        val column = vt1.a(arrangement, alignment, impl, 0)
        val hashCode = java.lang.Long.hashCode(impl.T)
        val locals = impl.m()
        val materialized = lbe.O(impl, rootModifier)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, column, ix9.f)
        y99.v(impl, locals, ix9.e_2)
        y99.v(impl, hashCode, ix9.g)
        y99.q(impl)
        y99.v(impl, materialized, ix9.d)
        val listModifier = s31.b0(androidx.compose.foundation.layout.b.e(base, 1f).j(hb6(1f, true)), 16f, 0f, 2)
        val contentPadding = s31.i(1, 0f)
        val anyChanged = impl.g(headerState) or impl.g(detailsState) or impl.g(extraState) or
                impl.g(secondaryState) or ((0xe000 and dirty) == 16384) or ((0x70000 and dirty) == 131072) or
                impl.g(optionState) or ((dirty and 0x1c00) == 2048)
        val stateChanged = dirty and 0xe
        // The g34 list content is rebuilt on any state change, when the slots of function,
        // function1 or function2 hold their higher codes, when t's slot holds 4, or when
        // function3's slot (0x380000) equals 1048576.
        val recreate = anyChanged or (stateChanged == 4) or ((dirty and 0x380000) == 1048576)
        var listContent = impl.P()
        if (recreate || listContent == empty) {
            listContent = g34(
                hideCounts,
                function1,
                function2,
                headerState,
                detailsState,
                extraState,
                secondaryState,
                function,
                optionState,
                detailsFlag,
                t,
                function3
            )
            impl.m0(listContent)
        }
        xkd.e(listModifier, null, contentPadding, null, null, null, false, null, listContent as Function1<Any?, Unit>, impl, 384, 506)
        val footerBase = androidx.compose.foundation.layout.b.e(base, 1f)
        val footerModifier = s31.c0(
            s31.d0(xfc.x(footerBase, sp4.a(impl).e, xkd.j), 0f, 0f, 0f, ve.a(), 7),
            16f, 16f, 16f, 8f
        )
        val footer = vt1.a(arrangement, alignment, impl, 0)
        val footerHashCode = java.lang.Long.hashCode(impl.T)
        val footerLocals = impl.m()
        val footerMaterialized = lbe.O(impl, footerModifier)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, footer, ix9.f)
        y99.v(impl, footerLocals, ix9.e_2)
        s7d.v(footerHashCode, impl, ix9.g, impl)
        y99.v(impl, footerMaterialized, ix9.d)
        val header = headerState.value as jn2?
        val option = optionState.value as ri2?
        val details = detailsState.value as l24?
        val detailsExtra = details?.e
        val actionModifier = androidx.compose.foundation.layout.b.e(base, 1f)
        val actionChanged = impl.g(optionState) or impl.g(headerState) or impl.i(owner) or
                impl.i(coroutineScope) or (stateChanged == 4)
        var onAction = impl.P()
        if (actionChanged || onAction == empty) {
            onAction = e34(optionState, headerState, owner, coroutineScope, t, 1.toByte())
            impl.m0(onAction)
        }
        ol2.b(header, option, detailsExtra, actionModifier, onAction as Function0<Unit>, impl, 3072)
        val goalDetails = (detailsState.value as l24?)?.g
        val countDetails = detailsState.value as l24?
        val firstCount = countDetails?.b?.takeIf { !(hideCounts.value as Boolean) }
        val secondDetails = detailsState.value as l24?
        val secondCount = secondDetails?.n?.takeIf { !(hideCounts.value as Boolean) }
        // ((dirty shl 3) and 0x380000) moves function2's slot up from 0x70000, and ((dirty shl 12)
        // and 0x1c00000) moves function's slot up from 0x1c00. These match the positions of
        // function2 and function in um2.d's argument list, and 0x30000 fills the modifier slot.
        um2.d(
            goalDetails,
            firstCount,
            secondCount,
            detailsFlag.value as Boolean,
            q39.C(impl, if (hideCounts.value as Boolean) 2131821746 else 2131821459),
            s31.d0(base, 0f, 16f, 0f, 0f, 13),
            function2,
            function,
            impl,
            ((dirty shl 3) and 0x380000) or 0x30000 or ((dirty shl 12) and 0x1c00000)
        )
        impl.q(true)
        impl.q(true)
        usedModifier = base
    } else {
        impl.V()
        usedModifier = rj
    }
    val scope = impl.u() ?: return
    scope.d = h34(t, usedModifier, ve, function, function1, function2, function3, changed)
}

/**
 * Lays out media blocks in rows of three (two for exactly four blocks), rounding only the outer corners.
 */
fun MediaBlockGrid(
    list: List<*>,
    bt: bt9,
    rj: rj7?,
    function: Function1<Any?, Unit>,
    function1: Function1<Any?, Unit>,
    composer: o12?,
    changed: Int
) {
    val impl = composer as xt4
    impl.e0(2071572915)
    // Here the skip also requires impl.E() to be true. The mask 0x2493 against 9362 covers bit 0
    // and the five parameter slots.
    if (((changed or (if (impl.i(list)) 4 else 2) or (if (impl.g(bt)) 32 else 16) or (if (impl.g(rj)) 256 else 128) or
                (if (impl.i(function)) 2048 else 1024) or (if (impl.i(function1)) 16384 else 8192)) and 0x2493) == 9362 &&
        impl.E()
    ) {
        impl.V()
    } else {
        impl.c0(159743073)
        val colorsLocal = ct5.a
        val colors = impl.k(colorsLocal) as bt5
        impl.q(false)
        val borderColor = colors.m.a
        impl.c0(159743073)
        val backgroundColors = impl.k(colorsLocal) as bt5
        impl.q(false)
        val backgroundColor = backgroundColors.u
        // Rows are planned before layout. No blocks give hr3.a, exactly four give two rows of two,
        // and otherwise the list becomes as many rows of three as fit, followed by a row of two
        // for a remainder of 2 or a single tt9 row for a remainder of 1. For example, 5 gives [3,
        // 2], 7 gives [3, 3, single] and 1 gives [single].
        val size = list.size
        val rows: List<*>
        if (size == 0) {
            rows = hr3.a
        } else if (size == 4) {
            rows = bs1.i(st9(2), st9(2))
        } else {
            val fullRows = size / 3
            val remainder = size % 3
            val builder = as1.b()
            for (index in 0 until fullRows) {
                builder.add(st9(3))
            }
            if (remainder != 1) {
                if (remainder == 2) {
                    builder.add(st9(2))
                }
            } else {
                builder.add(tt9.a)
            }
            rows = as1.a(builder)
        }
        val outerModifier = androidx.compose.foundation.layout.b.w(rj, 3)
        val box = c41.c(qt6.e, false)
        val hashCode = java.lang.Long.hashCode(impl.T)
        val locals = impl.m()
        val materialized = lbe.O(impl, outerModifier)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, box, ix9.f)
        y99.v(impl, locals, ix9.e_2)
        s7d.v(hashCode, impl, ix9.g, impl)
        y99.v(impl, materialized, ix9.d)
        val base = oj7.a
        val columnModifier = fv.j(base, bt)
        val column = vt1.a(od0(2f, true, kd0(0.toByte())), qt6.o, impl, 6)
        val columnHashCode = java.lang.Long.hashCode(impl.T)
        val columnLocals = impl.m()
        val columnMaterialized = lbe.O(impl, columnModifier)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, column, ix9.f)
        y99.v(impl, columnLocals, ix9.e_2)
        s7d.v(columnHashCode, impl, ix9.g, impl)
        y99.v(impl, columnMaterialized, ix9.d)
        impl.c0(263351186)
        var blockIndex = 0
        // blockIndex runs across all rows, so rows take list items in order. The planned row sizes
        // add up to list.size, which keeps every index in range.
        rows.forEachIndexed { rowIndex, row ->
            val layout = row as ut9
            val isFirstRow = rowIndex == 0
            val isLastRow = rowIndex == bs1.h(rows)
            if (layout is tt9) {
                impl.c0(1374402462)
                val item = list[blockIndex] as w97
                // A single row passes isFirstRow for both top corners and isLastRow for both
                // bottom corners, so a lone block in a one-row grid keeps all four corners of bt.
                val corners = selectCorners(isFirstRow, isFirstRow, isLastRow, isLastRow, bt)
                val block = item.a
                val isVideo = item.b
                // item.b selects the callback, true sending clicks to function1 and false to
                // function, and the same flag is passed to MediaBlockCell as isUser.
                val onBlockClick = if (isVideo) function1 else function
                MediaBlockCell(
                    block, isVideo, corners, backgroundColor, borderColor, onBlockClick,
                    drd.i(androidx.compose.foundation.layout.b.e(base, 1f), 1f), impl, 12779520
                )
                impl.q(false)
                blockIndex++
            } else {
                // A row that is neither tt9 nor st9 leads to the exception from i35.i being
                // thrown.
                if (layout !is st9) {
                    throw i35.i(875619194, impl, false)
                }
                impl.c0(1375596737)
                val rowLayout = rt9.a(od0(2f, true, kd0(0.toByte())), qt6.l, impl, 6)
                val rowHashCode = java.lang.Long.hashCode(impl.T)
                val rowLocals = impl.m()
                val rowMaterialized = lbe.O(impl, base)
                impl.g0()
                if (impl.S) {
                    impl.l(LayoutNode.R)
                } else {
                    impl.p0()
                }
                y99.v(impl, rowLayout, ix9.f)
                y99.v(impl, rowLocals, ix9.e_2)
                s7d.v(rowHashCode, impl, ix9.g, impl)
                y99.v(impl, rowMaterialized, ix9.d)
                impl.c0(-1976324612)
                val count = layout.a.toInt()
                for (column2 in 0 until count) {
                    val item = list[blockIndex] as w97
                    val isRowFirst = column2 == 0
                    val isRowLast = column2 == count - 1
                    // Only outer cells keep their corners: the first row's first and last cells
                    // keep top start and top end, the last row's keep bottom start and bottom end,
                    // and every other corner becomes the small radius. A list of two blocks forms
                    // one row that is both first and last, so its left cell keeps both start
                    // corners.
                    val corners = selectCorners(
                        isFirstRow && isRowFirst,
                        isFirstRow && isRowLast,
                        isLastRow && isRowFirst,
                        isLastRow && isRowLast,
                        bt
                    )
                    val block = item.a
                    val isVideo = item.b
                    val onBlockClick = if (isVideo) function1 else function
                    MediaBlockCell(
                        block, isVideo, corners, backgroundColor, borderColor, onBlockClick,
                        drd.i(hb6(1f, true), 1f), impl, 196608
                    )
                    blockIndex++
                }
                ny4.A(impl, false, true, false)
            }
        }
        ny4.A(impl, false, true, true)
    }

    val scope = impl.u() ?: return
    scope.d = eq(list, bt, rj, function, function1, changed)
}

fun EmptyStateMessage(rj: rj7, composer: o12?, changed: Int) {
    val impl = composer as xt4
    impl.e0(-123597347)
    // The body is skipped only when the low two bits of the combined value come out as 2 (bit 1
    // set, bit 0 clear) and impl.E() is true.
    if ((((if (impl.g(rj)) 4 else 2) or changed) and 3) == 2 && impl.E()) {
        impl.V()
    } else {
        val box = c41.c(qt6.g, false)
        val hashCode = java.lang.Long.hashCode(impl.T)
        val locals = impl.m()
        // The outer box uses oj7.a; rj is applied only to the message inside it.
        val materialized = lbe.O(impl, oj7.a)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, box, ix9.f)
        y99.v(impl, locals, ix9.e_2)
        y99.v(impl, hashCode, ix9.g)
        y99.q(impl)
        y99.v(impl, materialized, ix9.d)
        val messageModifier = rj.j(androidx.compose.foundation.layout.b.c)
        fk2.d(q39.C(impl, 2131821158), messageModifier, null, 2131230994, null, impl, 0, 20)
        impl.q(true)
    }
    val scope = impl.u() ?: return
    scope.d = zr0(rj, changed, 6.toByte())
}

fun TitledContainer(
    s: String,
    yx: yx1,
    composer: o12?,
    changed: Int
) {
    val impl = composer as xt4
    impl.e0(-1721620037)
    val containerModifier = oj7.a
    // The modifier is always oj7.a and takes the first slot, which puts s and yx in the second and
    // third slots. 0x93 against 146 (0x92) checks bit 0 and these three slots.
    var dirty = if ((changed and 6) == 0) (if (impl.g(containerModifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(s)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(yx)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && impl.E()) {
        impl.V()
    } else {
        // (dirty and 0xe) forwards the modifier slot, and 0x180 fills the third slot for the zy0
        // content built from s and yx.
        sm2.t(containerModifier, null, lbe.S(1218435015, true, zy0(s, yx, 6.toByte()), impl), impl, (dirty and 0xe) or 0x180, 2)
    }
    val scope = impl.u() ?: return
    scope.d = k9(s, yx, changed)
}

fun StaticIcon(z0: Boolean, composer: o12?, changed: Int) {
    var z = z0
    val impl = composer as xt4
    impl.e0(1258200696)
    // changed or 6 always sets bit 1, so the test reduces to bit 0 of changed being clear while
    // impl.E() is true, and z0 plays no part. For example, changed 0 gives 6 and 3 = 2.
    if (((changed or 6) and 3) == 2 && impl.E()) {
        impl.V()
    } else {
        sm2.w(2131231041, 384, 1, impl, null, true)
        // After the body runs z is true, so after a composing pass the restart object carries true
        // whatever z0 was.
        z = true
    }
    val scope = impl.u() ?: return
    scope.d = c9(z, changed, 8.toByte())
}

fun ColoredButton(
    rj: rj7?,
    ws: ws5,
    s: String,
    integer: Int?,
    function: Function0<Unit>,
    composer: o12?,
    changed: Int
) {
    val impl = composer as xt4
    impl.e0(1819808567)
    // The modifier slot is fixed to 6 and rj is not checked. A composing pass uses oj7.a instead
    // of rj and stores that for the restart object; a skipped pass keeps rj.
    val dirty = changed or 6 or (if (impl.g(ws)) 32 else 16) or (if (impl.g(s)) 256 else 128) or
            (if (impl.g(integer)) 2048 else 1024) or (if (impl.i(function)) 16384 else 8192)
    val usedModifier: rj7?
    if ((dirty and 0x2493) == 9362 && impl.E()) {
        impl.V()
        usedModifier = rj
    } else {
        val buttonColors = p71.g(ws.a, ws.b, impl, 12)
        val border = ws.c
        val contentPadding = ze8(12f, 10f, 12f, 10f)
        impl.c0(-474718694)
        val theme = impl.k(hw5.a) as gga
        impl.q(false)
        val shape = theme.b
        val content = lbe.S(905924137, true, az0(ws, s, integer, 6.toByte()), impl)
        val base = oj7.a
        // (dirty shr 12) and 0xe moves function's slot from 0x6000 down to vp2.z's first slot,
        // where function is the first argument.
        vp2.z(function, base, false, shape, buttonColors, border, contentPadding, content, impl, ((dirty shr 12) and 0xe) or 0x30c00030, 292)
        usedModifier = base
    }
    val scope = impl.u() ?: return
    scope.d = eq(usedModifier, ws, s, integer, function, changed, 12.toByte())
}

fun ThemedHeader(
    rj: rj7?,
    l0: Long,
    l1: Long,
    s: String,
    l2: Long,
    l3: Long,
    function: Function0<Unit>,
    composer: o12?,
    changed: Int
) {
    var l = l0
    var l4 = l1
    val impl = composer as xt4
    impl.e0(1700007899)
    // 0x90 fills the slots of l0 and l1 without checking them, since both are recomputed in the
    // default branch.
    val dirty = changed or (if (impl.g(rj)) 4 else 2) or 0x90 or (if (impl.g(s)) 2048 else 1024) or
            (if (impl.f(l2)) 16384 else 8192) or (if (impl.f(l3)) 131072 else 65536) or
            (if (impl.i(function)) 1048576 else 524288)
    if ((0x92493 and dirty) == 599186 && impl.E()) {
        impl.V()
    } else {
        impl.X()
        val resolvedDirty: Int
        // When bit 0 of changed is set and impl.B() is false, the given l0 and l1 are kept.
        // Otherwise l comes from colors.g.a and l4 from the ct5.b mode: us1.e for DARK, colors.c
        // for LIGHT, and for SYSTEM one of the two depending on isDarkMode.
        if ((changed and 1) != 0 && !impl.B()) {
            impl.V()
            // 0x3f0.inv() clears bits 4 to 9, the slots of l0 and l1; both branches apply it.
            resolvedDirty = dirty and 0x3f0.inv()
        } else {
            impl.c0(159743073)
            val colorsLocal = ct5.a
            val colors = impl.k(colorsLocal) as bt5
            impl.q(false)
            l = colors.g.a
            impl.c0(179733836)
            val value = ct5.b.value as jnb
            when (value) {
                jnb.DARK -> {
                    impl.c0(-131337460)
                    impl.q(false)
                    l4 = us1.e
                }

                jnb.LIGHT -> {
                    impl.c0(-131335846)
                    impl.c0(159743073)
                    val lightColors = impl.k(colorsLocal) as bt5
                    impl.q(false)
                    l4 = lightColors.c
                    impl.q(false)
                }

                jnb.SYSTEM -> {
                    impl.c0(223601735)
                    if (isDarkMode(impl)) {
                        l4 = us1.e
                    } else {
                        impl.c0(159743073)
                        val lightColors = impl.k(colorsLocal) as bt5
                        impl.q(false)
                        l4 = lightColors.c
                    }
                    impl.q(false)
                }

                else -> throw i35.i(-131339145, impl, false)
            }
            impl.q(false)
            resolvedDirty = dirty and 0x3f0.inv()
        }
        impl.r()
        // ((resolvedDirty shl 3) and 0x70) moves rj's slot from 0xe into qid.b's second slot,
        // matching rj as its second argument.
        qid.b(
            lbe.S(-1557616541, true, w36(s, l2, l3, 2.toByte()), impl),
            rj,
            lbe.S(1814183329, true, w36(function, l, l4, 1.toByte()), impl),
            impl,
            ((resolvedDirty shl 3) and 0x70) or 0x186,
            0
        )
    }
    val scope = impl.u() ?: return
    scope.d = v36(rj, l, l4, s, l2, l3, function, changed)
}

fun MetadataRow(
    list: ArrayList<*>,
    s: String,
    rj: rj7?,
    s1: String?,
    l: Long?,
    composer: o12?,
    changed: Int,
    defaults: Int
) {
    val impl = composer as xt4
    impl.e0(1631390024)
    var dirty = if ((changed and 6) == 0) (if (impl.i(list)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(s)) 32 else 16)
    }
    // Bit 4 of defaults marks rj as defaulted. Its slot is then filled with 0x180 without a check,
    // and the row is built with oj7.a.
    val modifierDefault = defaults and 4
    var rowModifier = rj
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(rj)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.g(s1)) 2048 else 1024)
    }
    val finalDirty = if ((changed and 0x6000) == 0) dirty or (if (impl.g(l)) 16384 else 8192) else dirty
    if ((finalDirty and 0x2493) == 9362 && impl.E()) {
        impl.V()
    } else {
        val base = oj7.a
        if (modifierDefault != 0) {
            rowModifier = base
        }
        impl.c0(-989585502)
        val typography = impl.k(nw5.a) as mw5
        impl.q(false)
        // copy is qlb.a applied to typography.f with bo4.k, and every text in the row, the
        // separators included, uses it.
        val copy = qlb.a(typography.f, 0L, 0L, bo4.k, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
        val row = rt9.a(od0(4f, true, kd0(0.toByte())), qt6.m, impl, 54)
        val hashCode = java.lang.Long.hashCode(impl.T)
        val locals = impl.m()
        val materialized = lbe.O(impl, rowModifier)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, row, ix9.f)
        y99.v(impl, locals, ix9.e_2)
        y99.v(impl, hashCode, ix9.g)
        y99.q(impl)
        y99.v(impl, materialized, ix9.d)
        impl.c0(1642417258)

        // The nj0.d element is added only for a non-empty list, with size 24.
        if (!list.isEmpty()) {
            nj0.d(list, s31.d0(base, 0f, 0f, 4f, 0f, 11), 24.0f, 0L, impl, (finalDirty and 0xe) or 0x1b0, 8)
        }
        impl.q(false)
        val u = 1f
        // The weight check calls io5.a for a value that is not positive, and values above
        // Float.MAX_VALUE are clamped; with the constant 1 the check always passes, as it does for
        // 0.5 below.
        if (!(u > 0.0)) {
            io5.a("invalid weight; must be greater than zero")
        }
        ukb.b(
            s,
            hb6(if (u > Float.MAX_VALUE) Float.MAX_VALUE else u, false),
            0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, copy, impl,
            (finalDirty shr 3) and 0xe,
            24960,
            110588
        )
        impl.c0(1642431398)

        val empty = m12.a
        if (s1 != null) {
            impl.c0(1642431772)
            // A bullet is placed before s1 only when s is not blank, so a blank first text never
            // leaves a leading separator.
            if (!s.isBlank()) {
                impl.c0(-704192764)
                var semantics = impl.P()
                if (semantics == empty) {
                    semantics = n76(29.toByte())
                    impl.m0(semantics)
                }
                val function = semantics as Function1<Any?, Unit>
                impl.q(false)
                ukb.b("•", o9a.b(base, false, function), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, copy, impl, 6, 0, 131068)
            }
            impl.q(false)
            ukb.b(s1, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, copy, impl, 0, 24960, 110590)
        }
        impl.q(false)
        impl.c0(1642448818)
        if (l != null) {
            val longValue = l
            impl.c0(1642449084)
            // The bullet before the formatted number appears when s or s1 has non-blank text; for
            // example, with s blank and s1 null the number is shown alone.
            if (!s.isBlank() || s1 != null && !s1.isBlank()) {
                impl.c0(-704174460)
                var semantics = impl.P()
                if (semantics == empty) {
                    semantics = bg7(0.toByte())
                    impl.m0(semantics)
                }
                val function = semantics as Function1<Any?, Unit>
                impl.q(false)
                ukb.b("•", o9a.b(base, false, function), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, copy, impl, 6, 0, 131068)
            }
            impl.q(false)
            val half = 0.5f
            if (!(half > 0.0)) {
                io5.a("invalid weight; must be greater than zero")
            }
            val hb = hb6(if (half > Float.MAX_VALUE) Float.MAX_VALUE else half, false)
            val context = impl.k(hv.b) as Context
            ukb.b(ns8.x(longValue, context), hb, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, copy, impl, 0, 24960, 110588)
        }
        impl.q(false)
        impl.q(true)
    }

    val scope = impl.u() ?: return
    scope.d = qr3(list, s, rowModifier, s1, l, changed, defaults)
}

/**
 * Shows the block's image and calls [function] with the block when clicked.
 */
fun ImageBlock(block: Block, function: Function1<Any?, Unit>, rj: rj7, composer: o12?, changed: Int) {
    val impl = composer as xt4
    impl.e0(-1149784997)
    var dirty = if ((changed and 6) == 0) (if (impl.i(block)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(function)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(rj)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && impl.E()) {
        impl.V()
    } else {
        impl.c0(668744382)
        // The rm2 click lambda hands block to function. It is rebuilt when function's slot holds
        // 32 or impl.i(block) is true.
        val recreate = ((dirty and 0x70) == 32) or impl.i(block)
        var onClick = impl.P()
        if (recreate || onClick == m12.a) {
            onClick = rm2(function, block, 21.toByte())
            impl.m0(onClick)
        }
        val clickAction = onClick as Function0<Unit>
        impl.q(false)
        val clickable = androidx.compose.foundation.b.c(rj, false, null, clickAction, 15)
        val contextLocal = hv.b
        val requestBuilder = th5(impl.k(contextLocal) as Context)
        requestBuilder.c = block.url
        requestBuilder.b()
        requestBuilder.d(2131231039)
        val request = requestBuilder.a()
        val imageLoader = xzc.i0(impl.k(contextLocal) as Context)
        impl.c0(668754697)
        val text = block.text
        // A blank block.text, the empty string included, is replaced by a string resource as the
        // image description.
        val description = if (text.isBlank()) q39.C(impl, 2131821120) else text
        impl.q(false)
        ufd.b(request, description, imageLoader, clickable, null, ua2.a, null, impl, 12582912, 0, 8048)
    }
    val scope = impl.u() ?: return
    scope.d = az(9.toByte(), changed, block, function, rj)
}

/**
 * Renders a single media block with a border, and a "Play Video" overlay when [isUser] is set.
 */
fun MediaBlockCell(
    block: Block,
    isUser: Boolean,
    bt: bt9,
    bgColor: Long,
    textColor: Long,
    function: Function1<Any?, Unit>,
    rj: rj7,
    composer: o12?,
    changed: Int
) {
    val impl = composer as xt4
    impl.e0(-2147444412)

    var dirty = changed or (if (impl.i(block)) 4 else 2) or (if (impl.h(isUser)) 32 else 16) or
            (if (impl.g(bt)) 256 else 128) or (if (impl.f(bgColor)) 2048 else 1024) or
            (if (impl.f(textColor)) 16384 else 8192) or (if (impl.i(function)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.g(rj)) 8388608 else 4194304)
    }

    if ((0x492493 and dirty) == 4793490 && impl.E()) {
        impl.V()
    } else {
        // The background, the clip and the border of width 1 in textColor all use the same shape
        // bt.
        val cellModifier = qid.k(fv.j(xfc.x(rj, bgColor, bt), bt), 1f, textColor, bt)
        val center = qt6.g
        val box = c41.c(center, false)
        val hashCode = java.lang.Long.hashCode(impl.T)
        val locals = impl.m()
        val materialized = lbe.O(impl, cellModifier)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, box, ix9.f)
        y99.v(impl, locals, ix9.e_2)
        y99.v(impl, hashCode, ix9.g)
        y99.q(impl)
        y99.v(impl, materialized, ix9.d)

        val base = oj7.a
        // ((dirty shr 15) and 0x70) moves function's slot from 0x180000 down to ImageBlock's
        // second slot, matching function as its second argument; block's slot passes through as
        // (dirty and 0xe).
        ImageBlock(block, function, p41.a.b(base), impl, (dirty and 0xe) or ((dirty shr 15) and 0x70))

        // Play button overlay
        impl.c0(-1294750345)
        // The overlay, a 48-sized box in colors.x holding a 28-sized icon from loadPainterResource
        // labelled "Play Video", is added only when isUser is true.
        if (isUser) {
            val overlaySize = androidx.compose.foundation.layout.b.o(base, 48f)
            impl.c0(159743073)
            val colorsLocal = ct5.a
            val colors = impl.k(colorsLocal) as bt5
            impl.q(false)
            val overlayModifier = xfc.x(overlaySize, colors.x, ct9.a)
            val overlayBox = c41.c(center, false)
            val overlayHashCode = java.lang.Long.hashCode(impl.T)
            val overlayLocals = impl.m()
            val overlayMaterialized = lbe.O(impl, overlayModifier)
            impl.g0()
            if (impl.S) {
                impl.l(LayoutNode.R)
            } else {
                impl.p0()
            }
            y99.v(impl, overlayBox, ix9.f)
            y99.v(impl, overlayLocals, ix9.e_2)
            s7d.v(overlayHashCode, impl, ix9.g, impl)
            y99.v(impl, overlayMaterialized, ix9.d)
            val iconModifier = fv.I(androidx.compose.foundation.layout.b.o(base, 28f), 1f, 0f, 2)
            val icon = loadPainterResource(2131231025, 0, impl)
            impl.c0(159743073)
            val iconColors = impl.k(colorsLocal) as bt5
            impl.q(false)
            eg5.b(icon, "Play Video", iconModifier, iconColors.w, impl, 440, 0)
            impl.q(true)
        }
        impl.q(false)
        impl.q(true)
    }

    val scope = impl.u() ?: return
    scope.d = mz4(block, isUser, bt, bgColor, textColor, function, rj, changed)
}

fun EmbeddedView(b6b1: b6b, rj: rj7, composer: o12?, changed: Int) {
    val impl = composer as xt4
    impl.e0(913588806)
    val dirty = (if (impl.g(b6b1)) 4 else 2) or changed or (if (impl.g(rj)) 32 else 16)
    if ((dirty and 0x13) == 18 && impl.E()) {
        impl.V()
    } else {
        val viewModifier = rj.j(androidx.compose.foundation.layout.b.c)
        impl.c0(1496338436)
        // The yo3 factory wraps b6b1 and is rebuilt only when b6b1's slot holds 4; otherwise the
        // earlier one from impl.P() is reused.
        val recreate = (dirty and 0xe) == 4
        var factory = impl.P()
        if (recreate || factory == m12.a) {
            factory = yo3(b6b1, 14.toByte())
            impl.m0(factory)
        }
        val function = factory as Function1<Any?, Unit>
        impl.q(false)
        s31.a(function, viewModifier, null, impl, 0, 4)
    }
    val scope = impl.u() ?: return
    scope.d = c44(10.toByte(), changed, b6b1, rj)
}

fun TabbedPager(
    bxb1: bxb,
    ze: ze8,
    rj: rj7,
    composer: o12?,
    changed: Int
) {
    val impl = composer as xt4
    impl.e0(-1265264211)
    val dirty = changed or (if (impl.g(bxb1)) 4 else 2) or (if (impl.g(ze)) 32 else 16)
    if (impl.S(dirty and 1, (dirty and 0x93) != 146)) {
        val empty = m12.a
        var rememberedScope = impl.P()
        if (rememberedScope == empty) {
            rememberedScope = vp2.Q(EmptyCoroutineContext, impl)
            impl.m0(rememberedScope)
        }
        val coroutineScope = rememberedScope as ph2
        val column = vt1.a(gq5.e, qt6.o, impl, 0)
        val hashCode = java.lang.Long.hashCode(impl.T)
        val locals = impl.m()
        val materialized = lbe.O(impl, rj)
        impl.g0()
        if (impl.S) {
            impl.l(LayoutNode.R)
        } else {
            impl.p0()
        }
        y99.v(impl, column, ix9.f)
        y99.v(impl, locals, ix9.e_2)
        y99.v(impl, hashCode, ix9.g)
        y99.q(impl)
        y99.v(impl, materialized, ix9.d)
        var rememberedTitles = impl.P()
        if (rememberedTitles == empty) {
            // The two title resource ids form one list created on the first pass. The pager reads
            // its page count from this list's size through the o75 reference.
            rememberedTitles = bs1.i(2131822038, 2131822037)
            impl.m0(rememberedTitles)
        }
        val titles = rememberedTitles as List<*>
        var rememberedHeight = impl.P()
        if (rememberedHeight == empty) {
            rememberedHeight = m29.z(null)
            impl.m0(rememberedHeight)
        }
        val tabHeight = rememberedHeight as jq7
        val indicatorColor = sp4.a(impl).e
        val pagerState = lh8.b(0, o75(titles, List::class.java, "size", "size()I", 0, 4.toByte()), impl, 6, 2)
        val currentPage = (pagerState.d.c_2 as tj8).f()
        val tabsModifier = androidx.compose.foundation.layout.b.e(oj7.a, 1f)
        val colorChanged = impl.f(indicatorColor)
        var drawIndicator = impl.P()
        // The bs0 indicator lambda is rebuilt when the indicator color check reports a change, and
        // it shares the tabHeight holder created on the first pass.
        if (colorChanged || drawIndicator == empty) {
            drawIndicator = bs0(indicatorColor, tabHeight, 2.toByte())
            impl.m0(drawIndicator)
        }
        val indicatorModifier = s31.w(tabsModifier, drawIndicator as Function1<Any?, Unit>)
        val tabsPadding = avd.n(ze, 0.0f, 0.0f, 0.0f, 16.0f, impl, 7)
        val tabKey = m02(11.toByte())
        // j68 receives titles, the scope and pagerState, and is rebuilt when the scope or pager
        // state check reports a change.
        val recreate = impl.i(coroutineScope) or impl.g(pagerState)
        var onTabSelected = impl.P()
        if (recreate || onTabSelected == empty) {
            onTabSelected = j68(titles, coroutineScope, pagerState, 0.toByte())
            impl.m0(onTabSelected)
        }
        ov2.i(titles, currentPage, tabKey, indicatorModifier, null, tabsPadding, onTabSelected as Function1<Any?, Unit>, impl, 6, 16)
        tvc.m(
            pagerState, null, null, null, 0, 0.0f, null, null, false, null, null, null, null,
            lbe.S(2087176918, true, la7(pagerState, titles, bxb1, ze, tabHeight, 1.toByte()), impl),
            impl, 100663296, 24576, 16126
        )
        impl.q(true)
    } else {
        impl.V()
    }
    val scope = impl.u() ?: return
    // The restart object is given variant 4 and false as its last argument.
    scope.d = pd7(4.toByte(), changed, bxb1, ze, rj, false)
}

fun LabeledSurface(rj: rj7?, s: String, l: Long, l1: Long, composer: o12?, changed: Int) {
    val impl = composer as xt4
    impl.e0(885989429)
    // rj is not checked, so its slot bits come only from changed. 0x493 against 1170 (0x492)
    // checks bit 0 and the four slots.
    val dirty = changed or (if (impl.g(s)) 32 else 16) or (if (impl.f(l)) 256 else 128) or (if (impl.f(l1)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && impl.E()) {
        impl.V()
    } else {
        impl.X()
        if ((changed and 1) != 0 && !impl.B()) {
            impl.V()
        }
        impl.r()
        // ((dirty shr 3) and 0x70) moves l's slot from 0x380 down to qid.a's second slot, where l
        // is the second argument, and 0xc06 fills the remaining slots.
        qid.a(rj, l, 0L, lbe.S(-480925784, true, j25(l1, s), impl), impl, 0xc06 or ((dirty shr 3) and 0x70), 4)
    }
    val scope = impl.u() ?: return
    scope.d = yu1(rj, s, l, l1, changed, 1.toByte())
}

fun firstTypeArgument(typeInfo: k4c): k4c {
    val type = typeInfo.b
    // Only index 0 of type.c() is used: an empty list throws IndexOutOfBoundsException, and a null
    // b throws NullPointerException through !!. The result pairs the argument's classifier with
    // the argument type itself.
    val argumentType = (type.c()[0] as KTypeProjection).b!!
    val classifier = argumentType.d() as oo1
    return k4c(classifier, argumentType)
}

fun createTintedImageView(context: Context, l: Long, i: Int): ImageView = ImageView(context).apply {
    // 20 is converted to pixels with the display density and then truncated; for example, density
    // 2.75 gives 55.
    val defaultMargin = (20.0f * context.getResources().getDisplayMetrics().density).toInt()
    layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        // Margins are set only on start, end and top, so the bottom margin stays 0.
        marginStart = defaultMargin
        marginEnd = defaultMargin
        topMargin = defaultMargin
    }
    adjustViewBounds = true
    scaleType = ImageView.ScaleType.FIT_XY
    // When getDrawable returns null the view is left without an image. Otherwise the drawable is
    // tinted with vp2.r0(l) and marked auto-mirrored before it is set.
    context.getResources().getDrawable(i, null)?.let { drawable ->
        drawable.setTint(vp2.r0(l))
        drawable.setAutoMirrored(true)
        setImageDrawable(drawable)
    }
}

/**
 * A null argument is ignored, and only IOException is swallowed; any other exception from close()
 * still propagates.
 */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (_: IOException) {
    }
}

/**
 * Negates whatever v67.b returns; for example, if v67.b(2.6f) returns 3, the result is -3.
 */
fun negateRounded(f: Float): Int = v67.b(f) * -1

/**
 * Chooses each of the four arguments separately but ends up with the same order as
 * mirrorRectByDirection: k, i, j, h for Horizontal and j, h, k, i otherwise.
 */
fun mirrorPackedRect(constraints: Long, orientation: w96): Long {
    val horizontal = w96.Horizontal
    return h82.a(
        if (orientation == horizontal) f82.k(constraints) else f82.j(constraints),
        if (orientation == horizontal) f82.i(constraints) else f82.h(constraints),
        if (orientation == horizontal) f82.j(constraints) else f82.k(constraints),
        if (orientation == horizontal) f82.h(constraints) else f82.i(constraints)
    )
}

/**
 * All four edges are inclusive, tested as a <= x <= c and b <= y <= d. Bounds (0, 0, 10, 10)
 * contain both (10, 10) and (0, 5), while NaN coordinates fail every comparison and give false.
 */
fun isPointInBounds(bounds: bk9, x: Float, y: Float): Boolean {
    val left = bounds.a
    if (x <= bounds.c && left <= x) {
        val top = bounds.b
        if (y <= bounds.d && top <= y) {
            return true
        }
    }
    return false
}

/**
 * The first argument is always 0, and the third keeps f82.j only when bit 4 of mask is set; mask 5
 * keeps it, while mask 3 passes 0.
 */
fun withStartInset(mask: Int, constraints: Long): Long =
    h82.a(0, f82.i(constraints), if ((mask and 4) != 0) f82.j(constraints) else 0, f82.h(constraints))

/**
 * A negative timeout calls kd0.p and returns null, 0 returns this receiver unchanged, and any
 * positive value wraps it in a th4 with a tv timeout, returned as an hu1 with variant 4.
 */
fun dh4<*>.debounceFlow(timeoutMillis: Long): dh4<*>? {
    if (timeoutMillis >= 0L) {
        if (timeoutMillis == 0L) {
            return this
        }
        val timeout = tv(5.toByte(), timeoutMillis)
        val operator = th4(timeout, this, null)
        return hu1(operator, 4.toByte())
    }
    kd0.p("Debounce timeout should not be negative")
    return null
}

/**
 * The timeout is converted with fv.X first, so the negative and zero rules of debounceFlow apply
 * to the converted value.
 */
fun dh4<*>.debounceFlowMillis(timeout: Long): dh4<*>? = debounceFlow(fv.X(timeout))
