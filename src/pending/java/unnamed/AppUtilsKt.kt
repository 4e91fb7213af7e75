/*
 * Collects unrelated top-level helpers: reflective serializer lookup, builders that add named and
 * alternative node groups to a tree writer, composable renderers for entities, regions and loading
 * placeholders, analytics events, notification channel setup, and coroutine scope, flush and
 * exception helpers. Most composable functions follow one pattern. They cast the composer, record
 * a change field per parameter into a dirty mask, skip their body when no relevant field changed,
 * and register a restarter that replays the call with the same arguments. Remembered values are
 * rebuilt only when a key changed or the slot still holds EmptyMarker.value. Calls chain as
 * follows: renderRegionItem to renderRegionRow or renderProgressBar, rememberAsyncImage to
 * buildImagePainter to checkImageRequest, and findSerializer to getSerializerViaReflection.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.os.Trace
import android.util.DisplayMetrics

import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.node.LayoutNode

import coil.compose.AsyncImagePainter

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.DispatchException

const val DEFAULT_VALUE: Int = 0

@JvmField
var cachedVector: VectorImage? = null

@JvmField
val sharedState = SharedState()

@JvmField
val firstComposableContent = ComposableLambdaBox(1184237415, false, IndexedLambda(28))

@JvmField
val secondComposableContent = ComposableLambdaBox(-2022545683, false, IndexedLambda(29))

@JvmField
val lock = Any()

@JvmField
val indexedFunction = IndexedFunction(28)

/**
 * Shared zero-length array that toDescriptorArray returns for null or empty input, so every such
 * caller gets this same instance.
 */
@JvmField
val EMPTY_DESCRIPTORS: Array<ElementDescriptor> = arrayOf()

@JvmField
val firstProvider = IndexedProvider(9)

@JvmField
val secondProvider = IndexedProvider(25)

/**
 * Does nothing unless the node is attached. The cast to BaseNode runs first, so any other
 * ComposerNodeLike fails with ClassCastException before the attachment check.
 */
fun applyPendingLayout(modifierNode: ComposerNodeLike) {
    if ((modifierNode as BaseNode).node.isAttached) {
        Closeables.requireCoordinator(modifierNode, 1).invalidateLayer()
    }
}

/**
 * Resolves the layout node that owns this measurer and asks it to recompute measurements. Unlike
 * applyPendingLayout, there is no attachment check here.
 */
fun invalidateNode(measurer: LayoutMeasurer) {
    Closeables.requireLayoutNode(measurer).invalidateMeasurements()
}

// Calls a generated "serializer" method taking one serializer per type argument.
fun getSerializerViaReflection(companion: Any, vararg serializers: TypeSerializer): TypeSerializer? {
    try {
        val length = serializers.size
        // With no type arguments the lookup targets a parameterless serializer(). With two
        // serializers it looks for serializer(TypeSerializer, TypeSerializer), and each argument
        // is matched by position.
        val parameterTypes: Array<Class<*>> = if (length == 0) arrayOf()
                 else Array(serializers.size) { TypeSerializer::class.java }
        val result = companion.javaClass.getDeclaredMethod("serializer", *parameterTypes).invoke(companion, *serializers)
        // A method that exists but returns something other than a TypeSerializer falls through to
        // the final null. So does a NoSuchMethodException, which is caught below.
        if (result is TypeSerializer) {
            return result
        }
    } catch (unused: NoSuchMethodException) {
    } catch (e: InvocationTargetException) {
        // The wrapper is replaced by a new InvocationTargetException around the underlying cause.
        // It keeps the cause's message, or the wrapper's message when that is null. With no cause
        // at all, the original exception is rethrown unchanged.
        val cause = e.cause
        if (cause != null) {
            throw InvocationTargetException(cause, cause.message ?: e.message)
        }
        throw e
    }
    return null
}

fun requireKClass(type: SerializerOwner): KotlinClassHandle? {
    // Only a KotlinClassHandle classifier is returned. A type parameter gets a dedicated message
    // about erasure. Any other classifier goes to illegalArgumentWith with the classifier appended
    // after its prefix.
    val classifier = type.classifier()
    if (classifier is KotlinClassHandle) return classifier
    if (classifier is TypeParameterRef) {
        throw IllegalArgumentException(
            "Captured type parameter $classifier from generic non-reified function. Such functionality cannot be supported because $classifier is erased, either specify serializer explicitly or make calling function inline with reified $classifier."
        )
    }
    ValueErrors.illegalArgumentWith(classifier, "Only KClass supported as classifier, got ")
    return null
}

fun serializerNotFoundMessage(kClass: KotlinClassHandle): String {
    // simpleName can be null, in which case the message substitutes a fixed placeholder. For a
    // class named Foo the text starts with: Serializer for class 'Foo' is not found.
    val name = kClass.simpleName()
    return InlineHelpers.concat3(
        "Serializer for class '",
        name ?: "<local class name not available>",
        "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    )
}

fun withNamedChild(writer: StructureWriter, name: String, function: (TreeStructureWriter) -> Unit) {
    // Only a TreeStructureWriter can host children. Any other writer reaches illegalState.
    if (writer is TreeStructureWriter) {
        val nodes = writer.nodes()
        // The block writes into a fresh child rather than into writer itself, so its output stays
        // separate until it is wrapped. The named node is appended only after the block returns,
        // so it lands after everything already in nodes.
        val child = writer.createChild()
        function(child)
        val childNodes = child.nodes()
        val group = NodeGroup(childNodes.items)
        nodes.add(NamedNode(name, group))
        return
    }
    Checks.illegalState("impossible")
}

fun rememberSpec(state: DragState, orientation: AxisOrientation, composer: ComposerHandle, changed: Int): DraggableSpec {
    // The layout direction read here is a remember key, so flipping the direction rebuilds the
    // spec even when state and orientation are unchanged.
    val local = CompositionLocals.localLayoutDirection
    val c = composer as Composer2
    val direction = c.consume(local) as LayoutDir
    // The state field (bits 1-3) is handled in three ways. A value of 0, or one with its high bit
    // set, makes the code ask the composer. Exactly 4 counts as changed without asking. Any other
    // value counts as unchanged. Example: 2 gives (2 xor 6) = 4, which is not above 4, and 2 is
    // not 4, so state alone does not invalidate. The orientation field repeats this test three
    // bits higher. The infix or evaluates every operand, so direction is always compared.
    val invalid = ((((changed and 0xe) xor 6) > 4 && c.changed(state)) || (changed and 6) == 4) or
            ((((changed and 0x70) xor 0x30) > 32 && c.changedInt(orientation.ordinal)) || (changed and 0x30) == 32) or
            c.changedInt(direction.ordinal)
    var value = c.rememberedValue()
    // A new spec is built on the first composition, while the slot still holds EmptyMarker.value,
    // or whenever any key changed. Otherwise the stored instance is returned.
    if (invalid || value === EmptyMarker.value) {
        value = DraggableSpec(state, orientation, direction)
        c.updateRememberedValue(value)
    }
    return value as DraggableSpec
}

/**
 * Sends one fixed-name event. Its parameters are the coupon id, game state and placed flag, plus a
 * constant context value naming the footer button.
 */
fun logPartnerButtonClick(logger: EventLogger, couponId: String, gameState: String, placedGame: Boolean) {
    logger.logEvent("SvenskaSpelButtonClick", MapFactory.fromPairs(
        Pair("coupon_id", couponId),
        Pair("game_state", gameState),
        Pair("placed_game", placedGame),
        Pair("context", "Footer button")
    ))
}

fun rememberAsyncImage(
    model: Any?,
    imageLoader: ImageLoaderHandle,
    transform: Function1<AsyncImagePainter.State, AsyncImagePainter.State>?,
    onState: Function1<AsyncImagePainter.State, Unit>?,
    contentScale: ScaleMode?,
    filterQuality: Int,
    equality: ModelEqualityCheck?,
    composer: ComposerHandle,
    changed: Int,
    defaults: Int
): AsyncImagePainter {
    val c = composer as Composer2
    // The group opened here is closed only after buildImagePainter returns, so the painter's own
    // groups nest inside it.
    c.startGroup(1645646697)
    // Each defaults bit replaces one argument: 4 transform, 8 onState (forced to null), 0x10
    // contentScale, 0x20 filterQuality (forced to 1), 0x40 equality. Example: defaults 0x24 uses
    // the default transform and filter quality 1, and keeps the caller's onState, scale and
    // equality.
    val transform1 = if ((defaults and 4) != 0) AsyncImagePainter.DefaultTransform else transform
    val onState1 = if ((defaults and 8) != 0) null else onState
    val contentScale1 = if ((defaults and 0x10) != 0) ScaleModes.defaultScale else contentScale
    val filterQuality1 = if ((defaults and 0x20) != 0) 1 else filterQuality
    val equality1 = if ((defaults and 0x40) != 0) DefaultModelEquality.instance else equality
    val painter = buildImagePainter(
        ImageRequestHolder(model, equality1, imageLoader), transform1, onState1, contentScale1, filterQuality1, c
    )
    c.end(false)
    return painter
}

fun buildImagePainter(
    holder: ImageRequestHolder,
    transform: Function1<AsyncImagePainter.State, AsyncImagePainter.State>?,
    onState: Function1<AsyncImagePainter.State, Unit>?,
    contentScale: ScaleMode?,
    filterQuality: Int,
    composer: ComposerHandle
): AsyncImagePainter {
    val c = composer as Composer2
    c.startGroup(952940650)
    // The trace section is ended in finally, so an exception from checkImageRequest or from
    // painter creation still closes it.
    Trace.beginSection("rememberAsyncImagePainter")
    val painter: AsyncImagePainter
    try {
        val model = holder.model
        val imageLoader = holder.imageLoader
        val request = ImageRequests.requestOf(model, c)
        // Rejects unsupported request data before any painter exists, so a bad model never reaches
        // the remembered slot.
        checkImageRequest(request)
        c.startGroup(1094691773)
        var value = c.rememberedValue()
        // The painter is created once for this position, using the first request and loader. Later
        // compositions reuse it, and only the assignments below bring in new values.
        if (value === EmptyMarker.value) {
            value = AsyncImagePainter(request, imageLoader)
            c.updateRememberedValue(value)
        }
        painter = value as AsyncImagePainter
        c.end(false)

        // These properties are reassigned on every composition. Changed callbacks, scale, filter
        // quality, inspection mode, loader and request therefore all reach the remembered painter.
        painter.transform = transform
        painter.onState = onState
        painter.contentScale = contentScale
        painter.filterQuality = filterQuality
        painter.isPreview = c.consume(InspectionLocals.localInspectionMode) as Boolean
        painter.imageLoader = imageLoader
        painter.request = request
        // Invoked on each composition after all the assignments, so it sees the values set just
        // above.
        painter.onRemembered()

        c.end(false)
    } finally {
        Trace.endSection()
    }
    return painter
}

fun rememberDerivedFunction(
    holder: SyncStateHolder,
    composer: ComposerHandle,
    changed: Int
): FunctionHandle {
    val local = CompositionLocals.localBuilder
    val c = composer as Composer2
    val builder = c.consume(local) as Builder
    val scope = c.consume(ScopeLocals.localScope) as Scope
    // The MultiLambda below is built only while the slot is empty. Later values of builder, scope
    // and callback are not put into the stored instance.
    val callback = StateFunctions.rememberCallback(holder, c)
    var value = c.rememberedValue()
    if (value === EmptyMarker.value) {
        val created = MultiLambda(callback, builder, scope, holder, 1)
        c.updateRememberedValue(created)
        value = created
    }
    return value as FunctionHandle
}

// Appends key/value pairs stored as alternating list entries; a null value adds the key alone.
fun appendQueryParams(list: List<String?>, builder: StringBuilder) {
    // Walks the list in pairs by stepping two indexes. The list needs an even size: with an odd
    // size the read at index + 1 runs past the end. Example: a, 1, b, null gives a=1&b, with &
    // written before every pair after the first.
    for (index in 0 until list.size step 2) {
        val key = list[index]
        val value = list[index + 1]
        if (index > 0) {
            builder.append('&')
        }
        builder.append(key)
        if (value != null) {
            builder.append('=')
            builder.append(value)
        }
    }
}

fun combineModifier(
    modifier: Modifier2,
    selected: Boolean,
    interactionSource: ItemProvider2?,
    indication: androidx.compose.material3.c?,
    enabled: Boolean,
    role: SelectionRole?,
    onClick: Function1<Any?, Unit>
): Modifier2 {
    // With an indication, that indication is passed into SelectableElement. Without one,
    // SelectableElement receives null. In both cases the result is appended after the incoming
    // modifier.
    val selectable: Modifier2 = if (indication != null) {
        SelectableElement(selected, interactionSource, indication, enabled, role, onClick)
    } else if (indication == null) {
        SelectableElement(selected, interactionSource, null, enabled, role, onClick)
    } else {
        val companion = ModifierCompanion
        if (interactionSource != null) {
            IndicationModifiers.indication(companion, interactionSource, indication)
                .then(SelectableElement(selected, interactionSource, null, enabled, role, onClick))
        } else {
            UiHelpers.composed(companion, SelectableFactory(indication, selected, enabled, role, onClick, 1))
        }
    }
    return modifier.then(selectable)
}

fun logAdImpression(
    logger: EventLogger,
    placement: String?,
    key: String?,
    platform: String?,
    format: String?,
    source: String?
) {
    val params = EventParams()
    // placement is always passed to put, even when null. key, platform, format and source are
    // added only when non-null.
    params.put("placement", placement)

    if (key != null) params.put("key", key)
    if (platform != null) params.put("ad_platform", platform)
    if (format != null) params.put("ad_format", format)
    if (source != null) params.put("ad_source", source)

    logger.logEvent("AdOpportunityImpression", params.build())
}

fun logAdSuccess(
    logger: EventLogger,
    placement: String?,
    key: String,
    unitId: String,
    fetchTime: Duration,
    advertiser: String?,
    source: String?
) {
    // Unlike logAdImpression, this event always passes key, unit id, fetch time and advertiser to
    // put, even a null advertiser. The platform value is a fixed constant, and only source is
    // optional.
    val params = EventParams()
    params.put("placement", placement)
    params.put("key", key)
    params.put("platform", "google")
    params.put("unit_id", unitId)
    // fetchTime is sent as the text from Duration.toString. For example, 1.5 seconds becomes 1.5s.
    params.put("fetch_time", fetchTime.toString())
    params.put("advertiser", advertiser)
    if (source != null) params.put("ad_source", source)

    logger.logEvent("AdOpportunitySuccess", params.build())
}

fun throwUnsupportedType(typeName: String): Nothing {
    // For typeName ImageVector the message reads: Unsupported type: ImageVector. If you wish to
    // display this ImageVector, use androidx.compose.foundation.Image.
    val hint = InlineHelpers.concat3("If you wish to display this ", typeName, ", use androidx.compose.foundation.Image.")
    throw IllegalArgumentException(
        "Unsupported type: $typeName. $hint"
    )
}

fun checkImageRequest(request: ImageRequestSpec) {
    // The check depends on the type of request.data. An unbuilt builder, bitmaps, vectors and
    // painters are each rejected with their own message. Only for any other data must
    // request.target be null.
    when (val data = request.data) {
        is ImageRequestBuilderMarker -> {
            Checks.illegalArgument("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
        }
        is ImageBitmapLike -> throwUnsupportedType("ImageBitmap")
        is VectorImage -> throwUnsupportedType("ImageVector")
        is PainterBase -> throwUnsupportedType("Painter")
        else -> {
            if (request.target != null) Checks.illegalArgument("request.target must be null.")
        }
    }
}

// Clamps the value into [0, 1]; values that needed more than rounding-level clamping become NaN.
fun storeNormalized(value: Float, out: FloatArray, index: Int): Int {
    // Starting from 0 handles negatives. For NaN input, value < 0 is false, so clamped becomes
    // NaN. The later comparisons are all false, NaN is stored and 0 is returned.
    var clamped = 0.0f
    if (!(value < 0.0f)) {
        clamped = value
    }
    if (clamped > 1.0f) {
        clamped = 1.0f
    }
    // Example: 1.0000005 clamps to 1 with a gap of 5e-7, so 1 is stored and 1 returned. Example:
    // -0.5 clamps to 0 with a gap of 0.5, so NaN is stored and 0 returned.
    if (Math.abs(clamped - value) > 1.05e-06f) {
        clamped = Float.NaN
    }
    out[index] = clamped
    return if (!clamped.isNaN()) 1 else 0
}

fun renderResultContent(
    result: NullableResult,
    modifier: Modifier2?,
    shape: CornerShape?,
    size: Float,
    filter: FilterSpec?,
    onClick: Function1<Any?, Unit>,
    composer: ComposerHandle,
    changed: Int,
    defaults: Int
) {
    val c = composer as Composer2
    c.startRestartGroup(1651758687)

    // dirty holds one three-bit field per parameter: result bits 1-3, modifier 4-6, shape 7-9,
    // size 10-12, filter 13-15, onClick 16-18. A field the caller already set is kept. Otherwise
    // it gets the higher code on a reported change and the lower code when unchanged; for example
    // modifier adds 32 or 16. Bit 8 of changed makes result use an identity comparison.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) c.changed(result) else c.changedInstance(result)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var modifier1 = modifier
    // A defaulted parameter gets both codes of its field, for example 0x30 for modifier. That
    // value includes the lower code bit, so it does not force execution.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (c.changed(modifier)) 32 else 16
    }
    var shape1 = shape
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (c.changed(shape)) 256 else 128
    }
    var size1 = size
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (c.changedFloat(size)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if ((defaults and 0x10) == 0 && c.changed(filter)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (c.changedInstance(onClick)) 131072 else 65536
    }

    val filter1: FilterSpec?
    if (c.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        c.startDefaults()
        // When bit 0 of changed is set and defaults are still valid, the default expressions are
        // skipped and the caller's filter is kept. If filter was defaulted, its field in dirty is
        // cleared to zero.
        if ((changed and 1) != 0 && !c.defaultsInvalid()) {
            c.skipToGroupEnd()
            filter1 = filter
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            // The defaults are ModifierCompanion, a rounded shape with 8 on every corner, size 48,
            // and a remembered default filter.
            if ((defaults and 2) != 0) modifier1 = ModifierCompanion
            if ((defaults and 4) != 0) shape1 = RoundedShape(8.0f, 8.0f, 8.0f, 8.0f)
            if ((defaults and 8) != 0) size1 = 48.0f
            if ((defaults and 0x10) != 0) {
                filter1 = FilterDefaults.rememberDefault(c)
                dirty = dirty and 0xe000.inv()
            } else {
                filter1 = filter
            }
        }
        c.endDefaults()
        c.startReplaceGroup(-1797792924)
        // Only a LoadedResult renders a card. The replace group opened above is closed afterwards
        // whatever the result type, which keeps the groups balanced.
        if (result is LoadedResult) {
            val entity = result.value as EntityKind
            // typeIndex 0 to 3 selects team, tournament, player or match. Any other index throws
            // the exception from invalidBranch.
            when (EntityKinds.typeIndex(entity)) {
                0 -> {
                    c.startReplaceGroup(1933584123)
                    // (dirty shr 12 and 0xe) moves the filter field from bits 13-15 into the first
                    // field, so the remember helper sees whether filter changed; a changed filter,
                    // 0x4000, becomes 4. Modifier, shape and size keep their positions (0x1ff0),
                    // and onClick stays in 0x70000.
                    SharedComposables.teamCard(
                        entity as Team, modifier1, shape1, size1,
                        TeamFilters.remember(filter1, c, (dirty shr 12 and 0xe) or 0x30),
                        onClick, null, c,
                        (dirty and 0x1ff0) or 0x8000 or (0x70000 and dirty),
                        64
                    )
                    c.end(false)
                }
                1 -> {
                    c.startReplaceGroup(1933592106)
                    // Tournament takes an extra parameter before onClick, so its onClick field is
                    // shifted three bits left into 0x380000.
                    TournamentComposables.tournamentCard(
                        entity as Tournament, modifier1, shape1, size1,
                        TournamentFilters.remember(filter1, c, (dirty shr 12 and 0xe) or 0x30),
                        null, onClick, c,
                        (dirty and 0x1ff0) or (dirty shl 3 and 0x380000),
                        32
                    )
                    c.end(false)
                }
                2 -> {
                    c.startReplaceGroup(1933600414)
                    PlayerComposables.playerCard(
                        entity as Player, modifier1, shape1, size1,
                        PlayerFilters.remember(filter1, c, (dirty shr 12 and 0xe) or 0x180),
                        onClick, null, c,
                        dirty and 0x71ff0,
                        64
                    )
                    c.end(false)
                }
                3 -> {
                    c.startReplaceGroup(-187685958)
                    // The match card receives no shape, size or filter. Only the modifier and
                    // onClick fields are forwarded, with fixed false flags and nulls between them.
                    MatchComposables.matchCard(
                        entity as Match, modifier1, false, false, null, null, onClick, null, c,
                        (dirty and 0x70) or 0xd80 or (dirty shl 3 and 0x380000),
                        176
                    )
                    c.end(false)
                }
                else -> throw InlineHelpers.invalidBranch(1933583811, c, false)
            }
        }
        c.end(false)

        // An InProgressResult draws a team-card placeholder, using an empty InProgressResult and
        // NoOpCallback in place of onClick. Other non-loaded results draw nothing here.
        if (result is InProgressResult) {
            SharedComposables.teamCardPlaceholder(
                InProgressResult(null), modifier1, shape1, size1,
                TeamFilters.remember(filter1, c, (dirty shr 12 and 0xe) or 0x30),
                NoOpCallback, null, c,
                (dirty and 0x70) or 0x30000 or (dirty and 0x380) or (dirty and 0x1c00) or 0x8000,
                64
            )
        }
    } else {
        c.skipToGroupEnd()
        filter1 = filter
    }

    val scope = c.endRestartGroup()
    if (scope != null) {
        // The restarter keeps the resolved modifier, shape, size and filter along with the
        // original changed and defaults masks, so a restart repeats this call with the same masks.
        scope.updateScope = ResultContentRestarter(result, modifier1, shape1, size1, filter1, onClick, changed, defaults)
    }
}

fun renderEntityCell(
    result: NullableResult,
    style: EntityColumnStyle?,
    modifier: Modifier2?,
    onClick: Function1<Any?, Unit>?,
    composer: ComposerHandle,
    changed: Int
) {
    val modifier1: Modifier2?
    val onClick1: Function1<Any?, Unit>?

    val c = composer as Composer2
    c.startRestartGroup(-223238344)
    // Only result and style are compared. 0xd80 gives the modifier and onClick fields both of
    // their codes without consulting the composer.
    val dirty = changed or (if (c.changed(result)) 4 else 2) or
            (if (c.changed(style)) 32 else 16) or 0xd80

    // The mask 0x493 covers bit 0 and the lower code bits of four fields, and 1170 is 0x492. The
    // body is skipped only when all four carry their lower bit and bit 0 is clear.
    if (c.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        c.startReplaceGroup(216321733)
        if (result is LoadedResult) {
            val entity = result.value as EntityKind
            // Teams, tournaments and players each render their own cell, with the style field
            // moved into the third position (dirty shl 3 and 0x380). A match closes its group and
            // ends with illegalState.
            when (EntityKinds.typeIndex(entity)) {
                0 -> {
                    c.startReplaceGroup(-986615564)
                    SharedComposables.teamCell(entity as Team, style, null, c, (dirty shl 3 and 0x380) or 0x6030)
                    c.end(false)
                }
                1 -> {
                    c.startReplaceGroup(-986610912)
                    TournamentComposables.tournamentCell(entity as Tournament, style, c, (dirty shl 3 and 0x380) or 0xc30)
                    c.end(false)
                }
                2 -> {
                    c.startReplaceGroup(-986606024)
                    PlayerComposables.playerCell(entity as Player, style, c, (dirty shl 3 and 0x380) or 0x6030)
                    c.end(false)
                }
                3 -> {
                    c.startReplaceGroup(-986601493)
                    c.end(false)
                    Checks.illegalState("Match is not supported by EntityColumn")
                    return
                }
                else -> throw InlineHelpers.invalidBranch(-986616212, c, false)
            }
        }
        c.end(false)

        // On the executing path the restarter receives ModifierCompanion and NoOpCallback. Only
        // the skipped path passes on the caller's modifier and onClick.
        val inProgress = result is InProgressResult
        val noOp = NoOpCallback
        val companion = ModifierCompanion
        if (inProgress) {
            val placeholder = InProgressResult(null)
            modifier1 = companion
            SharedComposables.teamCellPlaceholder(placeholder, modifier1, style, null, noOp, c, 0x6030 or (dirty shl 3 and 0x380), 8)
        } else {
            modifier1 = companion
        }
        onClick1 = noOp
    } else {
        c.skipToGroupEnd()
        modifier1 = modifier
        onClick1 = onClick
    }

    val scope = c.endRestartGroup()
    if (scope != null) {
        scope.updateScope = IndexedRestarter(4, changed, result, style, modifier1, onClick1)
    }
}

fun ensureTrackedSize(composer: ComposerHandle, changed: Int) {
    val c = composer as Composer2
    c.startRestartGroup(-734833156)
    if (c.shouldExecute(changed and 1, changed != 0)) {
        val density = c.consume(CompositionLocals.localDensity) as ScreenDensity
        val bottom = LayoutPrimitives.windowInsets(c).insets.value().bottom
        // The bottom inset and density are the keys of the remembered InsetsEffect, and the same
        // two values are passed as keys to Effects.launched. A change to either one produces a new
        // InsetsEffect.
        val invalid = c.changed(density) or c.changedInt(bottom)
        var value = c.rememberedValue()
        if (invalid || value === EmptyMarker.value) {
            value = InsetsEffect(density, bottom, null, 0)
            c.updateRememberedValue(value)
        }
        Effects.launched(density, bottom, value as Function2<*, *, *>, c)
    } else {
        c.skipToGroupEnd()
    }

    val scope = c.endRestartGroup()
    if (scope != null) {
        scope.updateScope = TrackedSizeRestarter(changed)
    }
}

fun showTeamSection(
    sectionScope: BaseForwardingScope,
    match: Match,
    modifier: Modifier2?,
    onClick: Function0<Unit>,
    composer: ComposerHandle,
    changed: Int
) {
    val c = composer as Composer2
    c.startRestartGroup(-1647435696)
    // modifier is not compared here, so its field (bits 7-9) comes only from changed. Bit 7 must
    // already be set there for the skip test below to pass.
    val dirty = changed or (if (c.changed(sectionScope)) 4 else 2) or
            (if (c.changed(match)) 32 else 16) or
            (if (c.changedInstance(onClick)) 2048 else 1024)

    if (c.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // An empty items list returns early, but the restart group is closed and a restarter
        // registered first. This keeps the group balanced and lets a later recomposition run this
        // function again.
        val items = LayoutComposables.collectState(sectionScope.itemsFlow(), c, 0)
        if ((items.value as List<*>).isEmpty()) {
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope = TeamSectionRestarter(sectionScope, match, modifier, onClick, changed, 0)
            }
            return
        }
        val selection = LayoutComposables.collectState(sectionScope.selectionFlow, c, 0)
        LayoutComposables.card(
            modifier, null, SurfaceHelpers.cardColors(AppTheme.colors(c).containerColor, 0L, c, 24576, 14), null, null,
            UiHelpers.rememberLambda(-398574946, true, MultiLambda(onClick, selection, match, items, 3), c),
            c, 196614, 26
        )
    } else {
        c.skipToGroupEnd()
    }

    val scope = c.endRestartGroup()
    if (scope != null) {
        scope.updateScope = TeamSectionRestarter(sectionScope, match, modifier, onClick, changed, 1)
    }
}

fun showTeamPicker(
    holder: SyncStateHolder,
    sectionScope: BaseForwardingScope,
    modifier: Modifier2?,
    selectedId: Long?,
    onSelect: Function1<Any?, Unit>,
    onDismiss: Function0<Unit>,
    composer: ComposerHandle,
    changed: Int,
    defaults: Int
) {
    val c = composer as Composer2
    c.startRestartGroup(126211772)
    var dirty: Int
    // Same field scheme as renderResultContent: holder, sectionScope, modifier, selectedId,
    // onSelect and onDismiss occupy bits 1-3 through 16-18. Defaults bits 2 and 4 mark modifier
    // and selectedId as defaulted.
    if ((changed and 6) == 0) {
        dirty = (if (c.changed(holder)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (c.changed(sectionScope)) 32 else 16
    }
    var modifier1 = modifier
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (c.changed(modifier)) 256 else 128
    }
    var selectedId1 = selectedId
    if ((defaults and 4) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (c.changed(selectedId)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (c.changedInstance(onSelect)) 16384 else 8192
    }
    val dirty1 = if ((changed and 0x30000) == 0) dirty or (if (c.changedInstance(onDismiss)) 131072 else 65536) else dirty

    val selectedId2: Long?
    if (c.shouldExecute(dirty1 and 1, (0x12493 and dirty1) != 74898)) {
        // Defaults are applied directly, with no startDefaults block: ModifierCompanion for
        // modifier and null for selectedId.
        if ((defaults and 2) != 0) modifier1 = ModifierCompanion
        if ((defaults and 4) != 0) selectedId1 = null

        val items = LayoutComposables.collectState(sectionScope.itemsFlow(), c, 0)
        // Like showTeamSection, an empty list closes the restart group and registers a restarter
        // before returning.
        if ((items.value as List<*>).isEmpty()) {
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope = TeamPickerRestarter(holder, sectionScope, modifier1, selectedId1, onSelect, onDismiss, changed, defaults, 0)
            }
            return
        }

        val selection = LayoutComposables.collectState(sectionScope.selectionFlow, c, 0)
        selectedId2 = selectedId1
        // (dirty1 shr 6 and 0xe) moves the modifier field into the first position, which matches
        // card's leading modifier parameter.
        LayoutComposables.card(
            modifier1, null, SurfaceHelpers.cardColors(AppTheme.colors(c).containerColor, 0L, c, 24576, 14), null, null,
            UiHelpers.rememberLambda(-1915930230, true, TeamPickerContent(selectedId2, holder, onSelect, onDismiss, selection, items), c),
            c, (dirty1 shr 6 and 0xe) or 0x30000, 26
        )
    } else {
        c.skipToGroupEnd()
        selectedId2 = selectedId1
    }

    val scope = c.endRestartGroup()
    if (scope != null) {
        scope.updateScope = TeamPickerRestarter(holder, sectionScope, modifier1, selectedId2, onSelect, onDismiss, changed, defaults, 1)
    }
}

fun renderRegionRow(
    region: Region3?,
    count: Long?,
    color: Long,
    composer: ComposerHandle,
    changed: Int
) {
    val c = composer as Composer2
    c.startRestartGroup(1752205038)
    // region, count and color are always compared. ModifierCompanion fills a fourth field, and its
    // change bit is added only when changed leaves that field empty.
    var dirty = (if (c.changed(region)) 4 else 2) or changed or
            (if (c.changed(count)) 32 else 16) or
            (if (c.changedLong(color)) 256 else 128)
    val companion = ModifierCompanion
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (c.changed(companion)) 2048 else 1024
    }

    if (c.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val alignment = Alignments.centerVertically
        val measurePolicy = RowPolicies.rowMeasurePolicy(LayoutComposables.rowArrangement, alignment, c, 48)
        val hashCode = java.lang.Long.hashCode(c.compoundKeyHash)
        val localMap = c.currentLocalMap()
        val materialized = UiHelpers.materialize(c, companion)
        // The row node is emitted by hand. A new LayoutNode is created while inserting; otherwise
        // the existing node is reused. Measure policy, local map and key hash are then written,
        // NodeUpdater.reconcile is called, and the modifier is set last.
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(LayoutNode.Constructor)
        } else {
            c.useNode()
        }
        NodeUpdater.set(c, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(c, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(c, hashCode, NodeSetters.setKeyHash)
        NodeUpdater.reconcile(c)
        NodeUpdater.set(c, materialized, NodeSetters.setModifier)

        var countText: String? = null
        // A missing region or name becomes an empty string. A null count skips formatting entirely
        // and leaves countText empty.
        var name: String? = region?.name
        if (name == null) {
            name = ""
        }
        if (count == null) {
            c.startReplaceGroup(-245969288)
            c.end(false)
        } else {
            c.startReplaceGroup(-245969287)
            // The compact text from formatCount is inserted into a string resource.
            countText = StringResources.format(2131822137, arrayOf<Any?>(formatCount(count, c)), c)
            c.end(false)
        }
        if (countText == null) {
            countText = ""
        }

        // The label is remembered with name and countText as keys. With both present it is the
        // name, a spaced bullet and the count, for example Alpha • 12k. With an empty name it is
        // the count alone. With an empty countText it is an empty string.
        val invalid = c.changed(name) or c.changed(countText)
        var value = c.rememberedValue()
        if (invalid || value === EmptyMarker.value) {
            var combined = ""
            if (name.length > 0 && countText.length > 0) {
                combined = InlineHelpers.concat3(name, " \u2022 ", countText)
            } else if (name.length == 0 && countText.length > 0) {
                combined = countText
            }
            c.updateRememberedValue(combined)
            value = combined
        }
        val label = value as String

        // A flag image appears only when there is a region. Its URL comes from region.code, and
        // the same placeholder vector painter is passed three times.
        if (region == null) {
            c.startReplaceGroup(-245598063)
            c.end(false)
        } else {
            c.startReplaceGroup(-245598062)
            val painter: VectorPainter = VectorPainters.rememberPainter(PlaceholderIcons.flag(), 0L, c, 0, 2)
            ImageUtils.image(
                ImagePainters.rememberPainter(
                    FlagUrls.forCode.invoke(region.code), painter, painter, painter, null, ScaleModes.regionFlagScale, c, 12587584, 880
                ),
                "Region",
                androidx.compose.foundation.layout.b.o(companion, 24.0f),
                null, null, 0.0f, null, c, 440, 120
            )
            c.end(false)
        }

        // Text is emitted only for a non-empty label. (dirty and 0x380) forwards the color field
        // into text's third position, which is also color.
        if (label.length > 0) {
            c.startReplaceGroup(-245400933)
            val style = ThemeValues.bodyStyle
            TextComposables.text(
                label, Paddings.padding(companion, 4.0f, 0.0f, 0.0f, 0.0f, 14), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                style, c, (dirty and 0x380) or 0x30, 0, 131064
            )
            c.end(false)
        } else {
            c.startReplaceGroup(-245251792)
            c.end(false)
        }
        c.end(true)
    } else {
        c.skipToGroupEnd()
    }

    val scope = c.endRestartGroup()
    if (scope != null) {
        scope.updateScope = RegionRowRestarter(region, count, color, changed)
    }
}

fun renderRegionItem(
    result: NullableResult,
    count: Long?,
    textColor: Long,
    placeholderColor: Long,
    composer: ComposerHandle,
    changed: Int
) {
    val c = composer as Composer2
    c.startRestartGroup(-2036841901)
    val dirty = changed or (if (c.changed(result)) 4 else 2) or
            (if (c.changed(count)) 32 else 16) or
            (if (c.changedLong(textColor)) 256 else 128) or
            (if (c.changedLong(placeholderColor)) 2048 else 1024)

    // 0x2493 adds bit 10 for the placeholderColor field, and 9362 is 0x2492, so all four fields
    // must carry their lower code bit for a skip.
    if (c.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        c.startReplaceGroup(1100025288)
        if (result is LoadedResult) {
            // (dirty and 0x3f0) keeps the count and textColor fields in place, since the row takes
            // them second and third. The result field is dropped because the row receives the
            // unwrapped region. 0xc00 fills the row's fourth field.
            renderRegionRow(result.value as Region3, count, textColor, c, (dirty and 0x3f0) or 0xc00)
        }
        c.end(false)

        if (result is InProgressResult) {
            // (dirty shr 9) and 0x7e moves placeholderColor from bits 10-12 into the first field.
            // Example: a changed color, 2048, becomes 4.
            renderProgressBar(placeholderColor, c, (dirty shr 9) and 0x7e)
        }
    } else {
        c.skipToGroupEnd()
    }

    val scope = c.endRestartGroup()
    if (scope != null) {
        scope.updateScope = RegionItemRestarter(result, count, textColor, placeholderColor, changed, 0)
    }
}

fun renderProgressBar(color: Long, composer: ComposerHandle, changed: Int) {
    val c = composer as Composer2
    c.startRestartGroup(-1827676481)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (c.changedLong(color)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val companion = ModifierCompanion
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (c.changed(companion)) 32 else 16
    }

    // 0x13 is bit 0 plus the lower code bits of the color and companion fields, and 18 is 0x12.
    if (c.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val alignment = Alignments.centerVertically
        val measurePolicy = RowPolicies.rowMeasurePolicy(LayoutComposables.rowArrangement, alignment, c, 48)
        val hashCode = java.lang.Long.hashCode(c.compoundKeyHash)
        val localMap = c.currentLocalMap()
        val materialized = UiHelpers.materialize(c, companion)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(LayoutNode.Constructor)
        } else {
            c.useNode()
        }
        NodeUpdater.set(c, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(c, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(c, hashCode, NodeSetters.setKeyHash)
        NodeUpdater.reconcile(c)
        NodeUpdater.set(c, materialized, NodeSetters.setModifier)

        // Mirrors renderRegionRow. First comes a PillShape placeholder built from the same 24
        // value as the flag. Then comes one after the label's 4-unit start padding, sized from the
        // body style font size converted by ImageUtils.toDp and from 100.
        LayoutPrimitives.spacer(c, SurfaceHelpers.placeholder(androidx.compose.foundation.layout.b.o(companion, 24.0f), true, color, PillShape, null, 56))
        val padded = Paddings.padding(companion, 4.0f, 0.0f, 0.0f, 0.0f, 14)
        LayoutPrimitives.spacer(
            c,
            SurfaceHelpers.placeholder(
                androidx.compose.foundation.layout.b.s(
                    androidx.compose.foundation.layout.b.g(padded, ImageUtils.toDp(ThemeValues.bodyStyle.spanStyle.fontSize, c)),
                    100.0f
                ),
                true, color, null, null, 60
            )
        )
        c.end(true)
    } else {
        c.skipToGroupEnd()
    }

    val scope = c.endRestartGroup()
    if (scope != null) {
        scope.updateScope = ProgressBarRestarter(color, changed, 0)
    }
}

fun addUsageAttributionId(context: Context, attributionId: String) {
    try {
        // When a service is registered, the id goes straight to addAttributionId. Otherwise the
        // pending record is queued in AttributionRegistry.pending.
        val pending = PendingAttribution(context, attributionId)
        if (AttributionRegistry.service != null) {
            AttributionRegistry.service.addAttributionId(ContextWrapperRef(context), attributionId)
            return
        }
        AttributionRegistry.pending.add(pending)
    } catch (e: RemoteException) {
        io.sentry.android.core.w1.c("ey5", "Failed to add internal usage attribution id.", e)
    }
}

fun withAlternatives(writer: StructureWriter, options: Array<(TreeStructureWriter) -> Unit>, function: (TreeStructureWriter) -> Unit) {
    // Options run in array order over a copy, each into its own fresh child, and each child's
    // nodes become one NodeGroup. The main function runs last into another child. The resulting
    // AlternativesNode holds the main group plus the option groups and is appended only after
    // every block has finished.
    if (writer is TreeStructureWriter) {
        val copies = options.copyOf()
        val groups = ArrayList<NodeGroup>(copies.size)
        for (option in copies) {
            val child = writer.createChild()
            option(child)
            val childNodes = child.nodes()
            groups.add(NodeGroup(childNodes.items))
        }
        val child = writer.createChild()
        function(child)
        val childNodes = child.nodes()
        val group = NodeGroup(childNodes.items)
        writer.nodes().add(AlternativesNode(group, groups))
        return
    }
    Checks.illegalState("impossible")
}

fun requireComposition(composition: CompositionHandle?): CompositionHandle? {
    // A null composition reaches RuntimeErrors.fail with a fixed message.
    if (composition != null) {
        return composition
    }
    RuntimeErrors.fail("Inconsistent composition")
    NothingHelpers.throwNothingValue()
    return null
}

suspend fun awaitSettings(viewModel: AppViewModel): Any? {
    // Suspends until the first value of the mapped settings flow arrives. initializeNotifications
    // builds the same MappedFlow(data, 15) for its change watcher.
    val data = viewModel.settings().data
    return UiHelpers.first(MappedFlow(data, 15))
}

fun elementNames(descriptor: ElementDescriptor): Set<String> {
    // A CachedNamesDescriptor supplies its own set. Otherwise names are gathered by index, and
    // duplicate names collapse, so the set can be smaller than elementsCount.
    if (descriptor is CachedNamesDescriptor) {
        return descriptor.serialNames()
    }
    val names = HashSet<String>(descriptor.elementsCount())
    val count = descriptor.elementsCount()
    for (index in 0 until count) {
        names.add(descriptor.elementName(index))
    }
    return names
}

fun callbackChannelFlow(block: Function2<*, *, *>): CallbackFlowBuilder {
    return CallbackFlowBuilder(block, EmptyCoroutineContext, -2, BufferOverflowMode.SUSPEND)
}

fun writeChar(writer: StructureWriter, char: Char) {
    writer.write(char.toString())
}

fun clickableIf(modifier: Modifier2, enabled: Boolean, onClick: Function0<Unit>): Modifier2 {
    val companion = ModifierCompanion
    // When disabled, only the companion is appended, which adds no behavior. When enabled, a click
    // element wrapping onClick in ClickAction is appended.
    return modifier.then(
        if (enabled) androidx.compose.foundation.b.c(companion, false, null, ClickAction(onClick, 0), 15) else companion
    )
}

fun toDescriptorArray(list: List<ElementDescriptor>?): Array<ElementDescriptor> {
    var source: List<ElementDescriptor>? = list
    // Null and empty lists both return the shared EMPTY_DESCRIPTORS, so callers must not write
    // into the result. A non-empty list yields a new array in list order.
    if (list == null || list.isEmpty()) {
        source = null
    }
    if (source != null) {
        return (source as Collection<ElementDescriptor>).toTypedArray()
    }
    return EMPTY_DESCRIPTORS
}

fun formatCount(count: Long, composer: ComposerHandle): String {
    // Only counts from 100000 through 999999 request zero decimals; every other count requests
    // one. Example: 250000 becomes 250 plus the k suffix, while 2500000 can show 2.5 before the M.
    val decimals = if (count >= 100000L && 1000000L > count) 0 else 1
    return formatCompact(LocaleUtils.currentLocale(LocaleUtils.localLocale, composer), count, decimals)
}

// Formats counts from 10000 upwards as thousands (k) or millions (M), isolated for bidirectional text.
fun formatCompact(locale: Locale, count: Long, decimals: Int): String {
    val builder = StringBuilder("#")
    if (decimals > 0) {
        builder.append("." + kotlin.text.c.o(decimals, "#"))
    }
    val pattern = builder.toString()
    // Counts below 10000 come back as plain digits with no suffix and no locale formatting, for
    // example 9999.
    if (count < 10000L) {
        return count.toString()
    }
    if (count < 1000000L) {
        // The division happens in Float, so large counts are rounded to float precision before
        // formatting. The suffix sits between U+2068 and U+2069, the Unicode first-strong isolate
        // and pop isolate marks, which keep it in place inside right-to-left text.
        val text = NumberFormats.decimalFormat(locale, pattern).format(java.lang.Float.valueOf(count / 1000.0f))
        return text + "\u2068k\u2069"
    }
    val text = NumberFormats.decimalFormat(locale, pattern).format(java.lang.Float.valueOf(count / 1e06f))
    return text + "\u2068M\u2069"
}

suspend fun initializeNotifications(
    viewModel: AppViewModel,
    available: Boolean,
    enabled: Boolean,
    client: NotificationsClient,
    context: Context
) {
    println("[\ud83d\udd14] available: $available, enabled: $enabled")
    // settingsVersion is compared with the stored notifications version. channelVersion is built
    // into every channel and group id and written back to settings below.
    val settingsVersion = 5
    val channelVersion = 5
    // Settings are read before any channel work, so the stored version decides whether the cleanup
    // below runs.
    val settings = awaitSettings(viewModel) as SettingsState

    // Channels of an older settings version are removed before being created again.
    val outdated = settings.notifications.version != settingsVersion
    val manager = NotificationManagerWrapper(context)
    val notificationManager: NotificationManager = manager.manager
    if (outdated) {
        // Every existing channel is deleted by id, not only those this function creates.
        val channels = notificationManager.notificationChannels
        val channelSpecs: List<ChannelSpec>
        if (!channels.isEmpty()) {
            val specs = ArrayList<ChannelSpec>(channels.size)
            for (channel in channels) {
                specs.add(ChannelSpec(channel))
            }
            channelSpecs = specs
        } else {
            channelSpecs = Collections.emptyList()
        }
        for (spec in channelSpecs) {
            notificationManager.deleteNotificationChannel(spec.id)
        }
        val groups = notificationManager.notificationChannelGroups
        val groupSpecs: List<ChannelGroupSpec>
        if (!groups.isEmpty()) {
            // From SDK 28 each group spec gets an empty channel list; below SDK 28 every group
            // gets the full channel list. Deletion uses only the ids.
            val allChannels: List<NotificationChannel> =
                if (Build.VERSION.SDK_INT >= 28) Collections.emptyList() else notificationManager.notificationChannels
            val specs = ArrayList<ChannelGroupSpec>(groups.size)
            for (group in groups) {
                if (Build.VERSION.SDK_INT >= 28) {
                    specs.add(ChannelGroupSpec(group, Collections.emptyList()))
                } else {
                    specs.add(ChannelGroupSpec(group, allChannels))
                }
            }
            groupSpecs = specs
        } else {
            groupSpecs = Collections.emptyList()
        }
        for (spec in groupSpecs) {
            notificationManager.deleteNotificationChannelGroup(spec.id)
        }
    }

    // Groups come from the kinds that declare one. Kinds that share a group id yield a single
    // spec, and every group gets the same fixed description.
    val groupSpecs = NotificationChannelKind.entries
        .mapNotNull { it.group }
        .distinctBy { it.id(channelVersion) }
        .map { group ->
            val spec = ChannelGroupSpec(group.id(channelVersion))
            spec.name = context.getString(group.groupName)
            spec.description = "Match related notifications for your followed Matches, Teams & Tournaments"
            spec
        }
    if (!groupSpecs.isEmpty()) {
        val channelGroups = ArrayList<NotificationChannelGroup>(groupSpecs.size)
        for (spec in groupSpecs) {
            val group = NotificationChannelGroup(spec.id, spec.name)
            // Group descriptions are set only from SDK 28; on older versions groups are created
            // with a name only.
            if (Build.VERSION.SDK_INT >= 28) {
                NotificationApi28.setDescription(group, spec.description)
            }
            channelGroups.add(group)
        }
        notificationManager.createNotificationChannelGroups(channelGroups)
    }

    val channelSpecs = NotificationChannelKind.entries.map { kind ->
        val attributes = AudioAttributes.Builder().setContentType(4).setUsage(5).build()
        val spec = ChannelSpec(kind.id(channelVersion), kind.importance)
        spec.name = context.getString(kind.channelName)
        spec.groupId = kind.group?.id(channelVersion)
        spec.vibrationEnabled = true
        val soundName = kind.soundName
        if (soundName != null) {
            spec.sound = Uri.parse("android.resource://" + context.packageName + "/raw/" + soundName)
            spec.audioAttributes = attributes
        }
        spec
    }
    manager.createChannels(channelSpecs)
    // Availability, the enabled flag and channelVersion are stored before the early return. A
    // disabled state therefore still records the refreshed channel version.
    viewModel.settings().update(SettingsUpdate(available, enabled, channelVersion, null, 1))

    if (!available || !enabled) {
        println("[\ud83d\udd14] Notifications are not enabled")
        return
    }
    println("[\ud83d\udd14] Initialize notifications")
    val current = awaitSettings(viewModel) as SettingsState
    val token = current.notifications.token
    // "-" marks that no push token has been stored yet.
    if (token != "-") {
        println("[\ud83d\udd14] Checking pulse")
        PulseChecks.check(client, token)
    } else {
        // With no stored token a new one is fetched. Only a successful result is registered with
        // TokenSource.Install; nothing here handles a failure.
        val result = AsyncHelpers.fetchToken()
        result.onSuccess { pushToken: PushToken ->
            println("[\ud83d\udd14] Obtained FCM token")
            TokenRegistry.register(client, pushToken, TokenSource.Install)
        }
    }

    // After subscription sync starts, settings changes pass through distinctChanges, are debounced
    // by three seconds and are collected by SettingsCollector. This call suspends for as long as
    // that collection runs.
    SubscriptionSync.start(client)
    val data = viewModel.settings().data
    val changes = FlowOperators.distinctChanges(SettingsChangeFlow(MappedFlow(data, 15), 0))
    val debounced = AsyncHelpers.debounced(changes, 3.toDuration(DurationUnit.SECONDS))
    MappedSettingsFlow(debounced, 0).collect(SettingsCollector(client, 3))
}

fun findSerializer(type: Class<*>, vararg serializers: TypeSerializer): TypeSerializer? {
    // An enum carrying neither marker annotation gets an EnumTypeSerializer built from its
    // constants, with no further lookup. Annotated enums go on to the searches below.
    if (type.isEnum && type.getAnnotation(SerializableMarker::class.java) == null &&
        type.getAnnotation(PolymorphicMarker::class.java) == null
    ) {
        val constants = type.enumConstants
        val canonicalName = type.canonicalName
        return EnumTypeSerializer(canonicalName, constants as Array<Enum<*>>)
    }

    // Serializer generated on the companion object.
    val args = serializers.copyOf()
    val polymorphic: PolymorphicTypeSerializer? = null
    var companion: Any? = null
    try {
        // Any failure while reading Companion, including a missing field, leaves companion null
        // and the search continues.
        val field = type.getDeclaredField("Companion")
        field.isAccessible = true
        companion = field.get(null)
    } catch (e: Throwable) {
    }
    val fromCompanion = if (companion == null) null else getSerializerViaReflection(companion, *args)
    if (fromCompanion != null) {
        return fromCompanion
    }

    // Serializer of an object declaration, reached through its single INSTANCE field.
    val canonicalName = type.canonicalName
    var fromObject: TypeSerializer? = null
    // Classes under java. and kotlin. are excluded. The INSTANCE field must be unique, static and
    // of the class's own type. The serializer method must be public, parameterless and declared to
    // return TypeSerializer.
    if (canonicalName != null && !canonicalName.startsWith("java.", false) &&
        !canonicalName.startsWith("kotlin.", false)
    ) {
        val instanceField = type.declaredFields.singleOrNull {
            it.name == "INSTANCE" && it.type == type && Modifier.isStatic(it.modifiers)
        }
        if (instanceField != null) {
            val instance = instanceField.get(null)
            val method = type.methods.singleOrNull {
                it.name == "serializer" && it.parameterTypes.size == 0 && it.returnType == TypeSerializer::class.java
            }
            if (method != null) {
                val result = method.invoke(instance)
                if (result is TypeSerializer) {
                    fromObject = result
                }
            }
        }
    }
    if (fromObject != null) {
        return fromObject
    }

    // Serializer on a static field whose type carries the named-companion annotation.
    val args2 = serializers.copyOf()
    // The first static field whose type carries NamedCompanionMarker is used. An access failure
    // gives null instead of throwing.
    val namedField = type.declaredFields.firstOrNull {
        Modifier.isStatic(it.modifiers) && it.type.getAnnotation(NamedCompanionMarker::class.java) != null
    }
    val namedCompanion: Any? = if (namedField != null) {
        try {
            namedField.isAccessible = true
            namedField.get(null)
        } catch (e: Throwable) {
            null
        }
    } else {
        null
    }
    var result: TypeSerializer? = if (namedCompanion == null) null else getSerializerViaReflection(namedCompanion, *args2)
    if (result == null) {
        // Generated nested "$serializer" class.
        result = try {
            // The nested class must be the only one named exactly $serializer. A missing INSTANCE
            // field gives null.
            val serializerClass = type.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
            val instance = serializerClass?.getField("INSTANCE")?.get(null)
            instance as? TypeSerializer
        } catch (e: NoSuchFieldException) {
            null
        }
    }
    if (result != null) {
        return result
    }
    // When nothing was found, a PolymorphicTypeSerializer is built only for classes marked with
    // PolymorphicMarker, or whose SerializableMarker names PolymorphicTypeSerializer in with.
    // Otherwise the value held in polymorphic is returned.
    if (type.getAnnotation(PolymorphicMarker::class.java) == null) {
        val annotation = type.getAnnotation(SerializableMarker::class.java)
        if (annotation == null ||
            Reflections.kotlinClassOf(annotation.with) != Reflections.kotlinClassOf(PolymorphicTypeSerializer::class.java)
        ) {
            return polymorphic
        }
    }
    return PolymorphicTypeSerializer(Reflections.kotlinClassOf(type))
}

suspend fun flushIfNeeded(channel: ByteWriteChannelHandle) {
    // A closed channel rethrows its close cause before any flushing.
    val closedCause = channel.closedCause()
    if (closedCause != null) {
        throw closedCause
    }
    // With auto-flush on, every call flushes. Otherwise pending bytes are committed, and a flush
    // happens only once the buffer holds 1048576 bytes (1 MiB). Example: 4096 buffered bytes
    // return without flushing.
    if (!channel.autoFlush()) {
        val buffer = channel.writeBuffer()
        buffer.commitPending()
        // Small buffers are left for a later flush.
        if (buffer.size.toInt() < 1048576) {
            return
        }
    }
    channel.flush()
}

fun lifecycleScopeOf(owner: LifecycleOwnerHandle): LifecycleScopeImpl {
    val lifecycle = owner.lifecycle()
    val reference = (lifecycle.internalScopeRef as AtomicRefHolder).reference
    // Each pass either returns a scope already stored or tries to publish a new one with
    // compareAndSet. Only the thread whose compareAndSet succeeds launches SuspendBlock on the
    // immediate main dispatcher, so that launch happens once per lifecycle. A losing thread's
    // scope is dropped, and the next pass returns the stored one.
    while (true) {
        val existing = reference.get() as LifecycleScopeImpl?
        if (existing != null) {
            return existing
        }
        val job = SharedComposables.supervisorJob()
        val context = job + MainDispatcherLoader.dispatcher.immediate
        val created = LifecycleScopeImpl(lifecycle, context)
        do {
            if (reference.compareAndSet(null, created)) {
                CoroutineBuilders.launch(created, MainDispatcherLoader.dispatcher.immediate, null, SuspendBlock(created, null, 8), 2)
                return created
            }
        } while (reference.get() == null)
    }
}

fun monotonicFrameClock(context: CoroutineContext): FrameClock? {
    // The clock is looked up by FrameClockKeys.key. A context without one reaches illegalState
    // with a message telling callers to supply a clock through withContext.
    val clock = context[FrameClockKeys.key] as FrameClock?
    if (clock != null) {
        return clock
    }
    Checks.illegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")
    return null
}

fun handleCoroutineException(exception: Throwable, context: CoroutineContext) {
    var error = exception
    // A DispatchException is unwrapped to its cause first, so handlers see the underlying failure.
    if (error is DispatchException) {
        error = error.cause
    }
    // A handler found in the context takes the exception and ends processing. With no handler, or
    // when the handler itself throws, FallbackHandlers.handleUncaught receives it instead.
    try {
        val handler = context[ExceptionHandlerKeys.key] as ExceptionHandlerHandle?
        if (handler != null) {
            handler.handleException(error, context)
            return
        }
    } catch (e: Throwable) {
        // If the handler rethrew the same exception, it is passed on as is. A different one
        // becomes the cause of a new RuntimeException, with the original attached as suppressed.
        if (error !== e) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", e)
            wrapped.addSuppressed(error)
            error = wrapped
        }
        FallbackHandlers.handleUncaught(error, context)
        return
    }
    FallbackHandlers.handleUncaught(error, context)
}

fun startScreenTracking(viewModel: AppViewModel, screenName: String, flag: Boolean, metrics: DisplayMetrics, density: Float) {
    // The event carries the screen name, a language tag built from the current locale's language,
    // and that locale's region.
    val event = ScreenEvent(
        screenName,
        LocaleUtils.languageTag(LocaleUtils.localeInfo(viewModel.uiState()).language),
        LocaleUtils.localeInfo(viewModel.uiState()).region,
        34
    )
    viewModel.tracker().track(event)
    val localeFlow = viewModel.uiState().localeFlow
    // Locale changes pass through distinctChanges before SuspendBlock runs for each one. Both
    // launches below are started and not awaited, so this function returns right after tracking
    // the event.
    val changes = FlowOperators.distinctChanges(MappedFlow(localeFlow, 2))
    val block = SuspendBlock(viewModel, null, 2)
    val onEach = OnEachFlow(changes, block, 3)
    CoroutineBuilders.launch(viewModel, null, null, CollectBlock(onEach, null, 6), 3)
    CoroutineBuilders.launch(viewModel, null, null, DisplaySetupBlock(viewModel, flag, metrics, density, null), 3)
}
