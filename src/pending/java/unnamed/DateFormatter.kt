/*
 * Gathers static helpers in a companion object so Java callers reach them without an instance.
 * They cover money formatting, overflow-aware long arithmetic, rounding division and GCD, list
 * utilities, navigation argument typing, request-body copying, and several composable widgets and
 * screens. Each composable opens a restart group and folds per-argument change checks into a dirty
 * mask. It then runs or skips its body and registers a restart block that calls it again with the
 * same arguments. Within a body, rememberedValue slots are read in a fixed order, so adding or
 * moving a remember step shifts every later slot.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Parcelable
import android.text.InputFilter

import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.ParserException

import io.intercom.android.sdk.models.LastParticipatingAdmin
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.post.IntercomPostActivity

import java.io.Serializable
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Objects

/**
 * Instances carry only the three abstract hooks at the bottom; every helper lives in the companion
 * and needs no instance.
 */
abstract class DateFormatter {

    companion object {
        /**
         * Icon caches start null. dragHandle fills dragIndicatorCache and nothingFoundIcon fills
         * nothingFoundCache on first use, and later calls reuse the stored VectorImage instead of
         * replaying the path data.
         */
        @JvmField
        var dragIndicatorCache: VectorImage? = null

        @JvmField
        var spareIconCache: VectorImage? = null

        @JvmField
        var extraIconCache: VectorImage? = null

        @JvmField
        var nothingFoundCache: VectorImage? = null

        @JvmField
        var reserveIconCache: VectorImage? = null

        /**
         * Returns the top inset in dp: the primary insets' top converted through the current
         * density, plus the secondary insets' top only while the primary insets report not
         * visible. Example: a primary top of 24 dp with primary hidden and a secondary top of 16
         * dp gives 40 dp; with primary visible the result is its top alone.
         */
        @JvmStatic
        fun topSystemInsetHeight(composer: UiComposer): Float {
            val primary = InsetsHelpers.current(composer).primaryInsets
            val densityKey = Locals.density
            val impl = composer as UiComposerImpl
            val density = impl.consume(densityKey) as DensityScope
            val height = density.toDp(primary.top(density))
            val extra: Float
            // Both branches open and close a replace group under their own key, so each outcome
            // has its own group in the slot table even when the branch computes nothing.
            if (!(InsetsHelpers.current(composer).primaryInsets.visible.value as Boolean)) {
                impl.startReplaceGroup(-917788094)
                val secondary = InsetsHelpers.current(impl).secondaryInsets
                val secondaryDensity = impl.consume(densityKey) as DensityScope
                extra = secondaryDensity.toDp(secondary.top(secondaryDensity))
                impl.endGroup(false)
            } else {
                impl.startReplaceGroup(-917787092)
                impl.endGroup(false)
                extra = 0.0f
            }
            return height + extra
        }

        /**
         * Returns the cached icon when present; otherwise builds a 66 by 60 vector from two filled
         * paths, stores it in nothingFoundCache and returns it.
         */
        @JvmStatic
        fun nothingFoundIcon(): VectorImage {
            val cached = nothingFoundCache
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("NothingFound", 66.0f, 60.0f, 66.0f, 60.0f, 0L, 0, false, 224)
            val lensBrush = SolidBrush(EffectHelpers.color(4291611852L))
            val lens = VectorPath(3.toByte())
            // First path uses absolute moves, lines and cubic curves and ends back at its start
            // point 49.1501, 37.5167 through lineLineClose.
            lens.moveTo(49.1501f, 37.5167f)
            lens.horizontalLineTo(46.5168f)
            lens.lineTo(45.5835f, 36.6167f)
            lens.curveTo(48.8501f, 32.8167f, 50.8168f, 27.8834f, 50.8168f, 22.5167f)
            lens.curveTo(50.8168f, 10.55f, 41.1168f, 0.85f, 29.1501f, 0.85f)
            lens.curveTo(17.7501f, 0.85f, 8.4168f, 9.65f, 7.5835f, 20.85f)
            lens.horizontalLineTo(14.3168f)
            lens.curveTo(15.1501f, 13.35f, 21.4168f, 7.5167f, 29.1501f, 7.5167f)
            lens.curveTo(37.4501f, 7.5167f, 44.1501f, 14.2167f, 44.1501f, 22.5167f)
            lens.curveTo(44.1501f, 30.8167f, 37.4501f, 37.5167f, 29.1501f, 37.5167f)
            lens.curveTo(28.5835f, 37.5167f, 28.0501f, 37.4167f, 27.4835f, 37.35f)
            lens.verticalLineTo(44.0834f)
            lens.curveTo(28.0501f, 44.15f, 28.5835f, 44.1834f, 29.1501f, 44.1834f)
            lens.curveTo(34.5168f, 44.1834f, 39.4501f, 42.2167f, 43.2501f, 38.95f)
            lens.lineTo(44.1501f, 39.8834f)
            lens.verticalLineTo(42.5167f)
            lens.lineTo(60.8168f, 59.15f)
            BuildHelpers.lineLineClose(lens, 65.7835f, 54.1834f, 49.1501f, 37.5167f)
            VectorBuilder.addPath(builder, lens.nodes, 0, lensBrush, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
            val crossBrush = SolidBrush(EffectHelpers.color(4291611852L))
            // Second path starts from the segment made by pathWithLine and continues with straight
            // lines only; both paths use the same solid color and the same addPath settings.
            val cross = SharedHelpers.pathWithLine(19.0501f, 26.9167f, 10.8168f, 35.15f)
            cross.lineTo(2.5835f, 26.9167f)
            cross.lineTo(0.2168f, 29.2834f)
            cross.lineTo(8.4501f, 37.5167f)
            cross.lineTo(0.2168f, 45.75f)
            cross.lineTo(2.5835f, 48.1167f)
            cross.lineTo(10.8168f, 39.8834f)
            cross.lineTo(19.0501f, 48.1167f)
            cross.lineTo(21.4168f, 45.75f)
            cross.lineTo(13.1835f, 37.5167f)
            BuildHelpers.lineLineClose(cross, 21.4168f, 29.2834f, 19.0501f, 26.9167f)
            VectorBuilder.addPath(builder, cross.nodes, 0, crossBrush, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
            val built = builder.build()
            nothingFoundCache = built
            return built
        }

        /**
         * Formats the number with formatMoney and inserts it as the single argument of a string
         * resource; the text around the amount comes from the resource.
         */
        @JvmStatic
        fun formatAmount(number: Number, composer: UiComposer): String {
            return ResourceHelpers.stringWithArgs(2131822134, arrayOf<Any?>(formatMoney(number, composer)), composer)
        }

        /**
         * Same flow as formatAmount but takes a nullable Int and uses a different string resource.
         */
        @JvmStatic
        fun formatAmountInt(amount: Int?, composer: UiComposerImpl): String {
            return ResourceHelpers.stringWithArgs(2131822135, arrayOf<Any?>(formatMoney(amount, composer)), composer)
        }

        /**
         * Formats with a per-language DecimalFormat using pattern #,###.## and a space as grouping
         * separator, so at most two fraction digits appear and trailing zeros vanish. Example:
         * 1234567.891 under an English locale gives 1 234 567.89, and 5.0 gives 5. The decimal
         * separator still follows the locale's symbols.
         */
        @JvmStatic
        fun formatMoney(number: Number?, composer: UiComposer): String {
            val locale = LocaleProvider.current(LocaleProvider.localLocale, composer)
            val impl = composer as UiComposerImpl
            val localeChanged = impl.changed(locale)
            var remembered = impl.rememberedValue()
            // The format is looked up on the first composition, when the slot is still EMPTY, or
            // when the locale object changed since the last pass; otherwise the remembered format
            // is used as is.
            if (localeChanged || remembered === ComposerConstants.EMPTY) {
                val formats = FormatCache.formats
                // The key holds only the language, so locales that differ only by country share
                // one cached format and its symbols.
                val key = Pair(locale.language, "money")
                var format = formats[key]
                if (format == null) {
                    val symbols = DecimalFormatSymbols(locale)
                    symbols.groupingSeparator = ' '
                    val created = DecimalFormat("#,###.##", symbols)
                    // putIfAbsent returns the format already stored if another caller inserted
                    // first; that one is used and the new one is dropped, so each key maps to a
                    // single instance.
                    format = formats.putIfAbsent(key, created)
                    if (format == null) {
                        format = created
                    }
                }
                remembered = format as DecimalFormat
                impl.updateRememberedValue(remembered)
            }
            return (remembered as DecimalFormat).format(number)
        }

        /**
         * Linear interpolation that does not clamp: lerp(10, 20, 0.25) is 12.5 and lerp(10, 20,
         * 1.5) is 25.
         */
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return (stop - start) * fraction + start
        }

        /**
         * Runs the builder on a fresh NavArgBuilder, then packs its spec into a named NavArg. An
         * explicit type wins; without one the type is inferred from the default value. Returns
         * null only when inference meets an object that is neither Parcelable, Enum nor
         * Serializable.
         */
        @JvmStatic
        fun navArgument(name: String, builder: Function1<NavArgBuilder, Unit>): NamedNavArg? {
            val scope = NavArgBuilder()
            builder.invoke(scope)
            val spec = scope.spec
            var type = spec.type as NavArgType?
            if (type == null) {
                // Inference first tries boxed primitives and their arrays, then String or a null
                // default, which both give stringType. Example: default 5 gives intType and
                // default null gives stringType, while a Parcelable default falls through to the
                // object checks.
                val defaultValue = spec.defaultValue
                type = if (defaultValue is Int) {
                    NavArgType.intType
                } else if (defaultValue is IntArray) {
                    NavArgType.intArrayType
                } else if (defaultValue is Long) {
                    NavArgType.longType
                } else if (defaultValue is LongArray) {
                    NavArgType.longArrayType
                } else if (defaultValue is Float) {
                    NavArgType.floatType
                } else if (defaultValue is FloatArray) {
                    NavArgType.floatArrayType
                } else if (defaultValue is Boolean) {
                    NavArgType.boolType
                } else if (defaultValue is BooleanArray) {
                    NavArgType.boolArrayType
                } else if (defaultValue !is String && defaultValue != null) {
                    null
                } else {
                    NavArgType.stringType
                }
                if (type == null) {
                    // String arrays are matched before the generic array checks; String is
                    // Serializable, so otherwise they would become SerializableArrayArgType.
                    if (defaultValue is Array<*> && defaultValue.isArrayOf<String>()) {
                        type = NavArgType.stringArrayType
                    } else {
                        // Non-null here, because a null default already took the stringType
                        // branch.
                        val value = defaultValue!!
                        // Array component types are tested for Parcelable before Serializable, and
                        // single values in the order Parcelable, Enum, Serializable. Every enum is
                        // Serializable, so moving the Serializable test earlier would turn enum
                        // defaults into SerializableArgType.
                        type = if (value.javaClass.isArray &&
                            Parcelable::class.java.isAssignableFrom(value.javaClass.componentType!!)
                        ) {
                            ParcelableArrayArgType(Objects.requireNonNull(value.javaClass.componentType))
                        } else if (value.javaClass.isArray &&
                            Serializable::class.java.isAssignableFrom(value.javaClass.componentType!!)
                        ) {
                            SerializableArrayArgType(Objects.requireNonNull(value.javaClass.componentType))
                        } else if (value is Parcelable) {
                            ParcelableArgType(value.javaClass)
                        } else if (value is Enum<*>) {
                            EnumArgType(value.javaClass)
                        } else {
                            if (value !is Serializable) {
                                // The message names the runtime class, e.g. Object of type
                                // java.lang.Object is not supported for navigation arguments.
                                Errors.illegalArgument(
                                    SharedHelpers.concat3(
                                        "Object of type ", value.javaClass.name,
                                        " is not supported for navigation arguments."
                                    )
                                )
                                return null
                            }
                            SerializableArgType(value.javaClass)
                        }
                    }
                }
            }
            // Nullability and the default-present flag come straight from the spec; only the type
            // may have been inferred.
            val argument = NavArg(type, spec.isNullable, spec.defaultValue, spec.defaultValuePresent)
            return NamedNavArg(name, argument)
        }

        /**
         * Sends the body's bytes to output. For the two streamed kinds it also keeps a second
         * copy, and the returned ObservedBody wraps the original with that copy. Byte array and
         * empty bodies finish output here and are returned unchanged. Any other subtype reaches
         * noWhenBranchMatched and yields null.
         */
        @JvmStatic
        suspend fun teeContent(content: OutgoingBody, output: ByteStream): Any? {
            if (content !is ByteArrayBody) {
                if (content is ReadChannelBody) {
                    // ByteStream(false) is a fresh stream that receives the second branch of the
                    // split; splitTo feeds output and this copy from the same source.
                    val copy = ByteStream(false)
                    ChannelCopy.splitTo(content.readFrom(), output, copy)
                    return ObservedBody(content, copy)
                }
                if (content is WriterBody) {
                    val copy = ByteStream(false)
                    // A writer body has no channel to read from, so a writer coroutine is launched
                    // in the global scope on the default dispatcher to produce one, and its
                    // channel is split like a read channel.
                    val dispatcher = AppDispatchers.defaultDispatcher
                    val task = WriteBodyTask(content, null, 12.toByte())
                    ChannelCopy.splitTo(
                        ChannelIo.launchWriter(AppScopes.global, dispatcher, task, 2).channel as ByteStream, output, copy
                    )
                    return ObservedBody(content, copy)
                }
                if (content is EmptyBody) {
                    output.finish()
                    return content
                }
                BranchErrors.noWhenBranchMatched()
                return null
            }
            // The whole array is written in one call, then output is finished so a reader sees the
            // end of the stream.
            val bytes = content.bytes()
            ChannelIo.writeFully(output, bytes, bytes.size)
            output.finish()
            return content
        }

        /**
         * Requests up to Long.MAX_VALUE bytes from the source before decoding; the UTF-8 decode
         * covers exactly the bytes the buffer holds after that request.
         */
        @JvmStatic
        fun readAllText(source: ByteSource): String {
            source.request(Long.MAX_VALUE)
            return KitHelpers.readUtf8(source.buffer(), source.buffer().size)
        }

        // Multiplies, saturating at Long.MAX_VALUE / Long.MIN_VALUE on overflow.
        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // Summing the leading zeros of a, ~a, b and ~b measures how much room both operands
            // leave; above 65 the product surely fits in a long and is returned directly. Example:
            // a = 3, b = 5 gives 62 + 0 + 61 + 0 = 123.
            val leadingZeros = java.lang.Long.numberOfLeadingZeros(a)
            val zeros1 = java.lang.Long.numberOfLeadingZeros(a.inv()) + leadingZeros
            val zeros2 = java.lang.Long.numberOfLeadingZeros(b) + zeros1
            val total = java.lang.Long.numberOfLeadingZeros(b.inv()) + zeros2
            if (total > 65) {
                return a * b
            }
            // Saturation target: Long.MAX_VALUE when the signs agree; when they differ the added 1
            // wraps it to Long.MIN_VALUE.
            val saturated = ((a xor b) ushr 63) + Long.MAX_VALUE
            // Below 64, or with a negative a times Long.MIN_VALUE, overflow is certain and the
            // saturated value is returned. Example: a = b = 2^40 gives 23 + 0 + 23 + 0 = 46, so
            // the result is Long.MAX_VALUE.
            if (((if (total < 64) 1 else 0) or ((if (b == Long.MIN_VALUE) 1 else 0) and (if (a < 0L) 1 else 0))) == 0) {
                val product = a * b
                // At 64 or 65 overflow is possible but not certain, so the product is checked by
                // dividing back; the a = 0 test keeps that check from dividing by zero.
                if (a == 0L || product / a == b) {
                    return product
                }
            }
            return saturated
        }

        /**
         * Forwards the source to MediaMetadataRetriever.setDataSource unchanged.
         */
        @JvmStatic
        fun setDataSource(retriever: MediaMetadataRetriever, source: StreamDataSource) {
            retriever.setDataSource(source)
        }

        /**
         * Runs the LoadTask on the IO dispatcher and maps its ProbeResult. Ok and Done give true.
         * Open gives false after closing its handle and deleting its file when one is set. Any
         * other subtype gives null after noWhenBranchMatched.
         */
        @JvmStatic
        suspend fun isProbeSuccessful(context: Context, source: ProbeSource): Boolean? {
            val result = CoroutineHelpers.withContext(
                IoDispatchers.io, LoadTask(source, context, null, 12.toByte())
            ) as ProbeResult
            var ok = true
            if (result !is ProbeResultOk) {
                if (result is ProbeResultOpen) {
                    result.handle.close()
                    val file = result.file
                    file?.delete()
                    ok = false
                } else if (result !is ProbeResultDone) {
                    BranchErrors.noWhenBranchMatched()
                    return null
                }
            }
            return ok
        }

        // Removes matching items after `to`, then drops the range [from, to).
        @JvmStatic
        fun removeMatchingTail(list: MutableList<Any?>, predicate: ItemPredicate, from: Int, to: Int) {
            // Walks from the end down to to + 1, so each removal leaves the indices still to be
            // visited in place. The element at index to is neither tested nor removed, and when to
            // + 1 is past the end this loop does nothing.
            for (index in list.size - 1 downTo to + 1) {
                if (predicate.apply(list[index])) {
                    list.removeAt(index)
                }
            }
            // Removes indices to - 1 down to from, again high to low. Example: [a, b, c, d, e, f]
            // with from 1, to 3 and a predicate matching e: the first loop gives [a, b, c, d, f],
            // this loop removes c then b, leaving [a, d, f].
            for (index in to - 1 downTo from) {
                list.removeAt(index)
            }
        }

        /**
         * Reads one attribute from the platform Animation_Activity style and returns its resource
         * id, or -1 when the style does not define it. The TypedArray is recycled before the value
         * is returned.
         */
        @JvmStatic
        fun resolveActivityAnimation(context: Context, attr: Int): Int {
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        /**
         * Collections convert directly; any other iterable is first drained through
         * IterHelpers.toList, so a one-shot iterable is consumed by this call.
         */
        @JvmStatic
        fun toArray(iterable: Iterable<*>): Array<Any?> {
            return (if (iterable is Collection<*>) iterable else IterHelpers.toList(iterable.iterator()))
                .toTypedArray<Any?>()
        }

        /**
         * Formats a packed ARGB color as a CSS rgba() string with integer channels and alpha
         * scaled to 0..1 with three decimals; Locale.US keeps the decimal point a dot. Example:
         * 0x80FF0000 gives rgba(255,0,0,0.502).
         */
        @JvmStatic
        fun toCssRgba(color: Int): String {
            val parts = arrayOf<Any?>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *parts)
        }

        /**
         * Builds the bracketed form with a comma and space between elements, using each element's
         * string form, e.g. [1, null, x]; an empty list gives []. The first flag keeps the
         * separator off the front.
         */
        @JvmStatic
        fun listToString(list: List<*>): String {
            val iterator = list.iterator()
            val builder = StringBuilder("[")
            var first = true
            while (iterator.hasNext()) {
                if (!first) {
                    builder.append(", ")
                }
                builder.append(iterator.next())
                first = false
            }
            return builder.append(']').toString()
        }

        /**
         * Draws the expanded menu surface. A transition on expandedState animates scale between
         * 0.8 and 1 and alpha between 0 and 1, both applied through a graphics layer.
         * MenuColumnBlock lays out the content inside a surface with the given shape, color and
         * elevation. A restart block is registered whether the body ran or was skipped.
         */
        @JvmStatic
        fun dropdownMenuContent(
            modifier: UiModifier, expandedState: TransitionState, transformOrigin: MutableStateRef,
            scrollState: ScrollHolder, shape: ShapeSpec, containerColor: Long, elevation: Float,
            content: ComposableBlock, composer: UiComposer, changed: Int
        ) {
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(848986741)
            // Each compared argument adds a bit pair to dirty: the higher bit when the composer
            // reports a change, the lower when not. transformOrigin is not compared, while the
            // fixed values 0.0f and null still take their own slots.
            val dirty = changed or (if (impl.changed(modifier)) 4 else 2) or (if (impl.changed(expandedState)) 32 else 16) or
                (if (impl.changed(scrollState)) 2048 else 1024) or
                (if (impl.changed(shape)) 16384 else 8192) or (if (impl.changed(containerColor)) 131072 else 65536) or
                (if (impl.changed(0.0f)) 1048576 else 524288) or
                (if (impl.changed(elevation)) 8388608 else 4194304) or (if (impl.changed(null)) 67108864 else 33554432) or
                (if (impl.changedInstance(content)) 536870912 else 268435456)
            // The body runs when any compared slot reports a change or the composer does not allow
            // skipping; otherwise skipToGroupEnd keeps the previous output.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                val transition = TransitionHelpers.rememberTransition(
                    expandedState, "DropDownMenu", impl, ((dirty shr 3) and 0xe) or 0x30
                )
                val scaleSpec = MotionHelpers.motionSpec(MotionToken.FastSpatial, impl)
                val alphaSpec = MotionHelpers.motionSpec(MotionToken.FastEffects, impl)
                val converter = MotionHelpers.floatConverter
                val current = transition.current
                val target = transition.target
                val currentExpanded = current.read() as Boolean
                // Each initial and target value is computed in its own keyed replace group, so
                // every computation keeps a fixed slot position.
                impl.startReplaceGroup(143964305)
                val fullAlpha = 1.0f
                // Scale is 0.8 when collapsed and 1.0 when expanded, so opening animates 0.8 to
                // 1.0 on the FastSpatial spec and closing runs the reverse.
                val initialScale = if (currentExpanded) 1.0f else 0.8f
                impl.endGroup(false)
                val targetExpanded = target.value as Boolean
                impl.startReplaceGroup(143964305)
                val targetScale = if (targetExpanded) 1.0f else 0.8f
                impl.endGroup(false)
                transition.seekingState()
                impl.startReplaceGroup(-745957716)
                impl.endGroup(false)
                val scale = TransitionHelpers.animateValue(transition, initialScale, targetScale, scaleSpec, converter, impl, 0)
                val currentVisible = transition.current.read() as Boolean
                impl.startReplaceGroup(892761509)
                // Alpha follows the same transition on the FastEffects spec: 0 when hidden, 1 when
                // shown.
                val initialAlpha = if (currentVisible) 1.0f else 0.0f
                impl.endGroup(false)
                val targetVisible = target.value as Boolean
                impl.startReplaceGroup(892761509)
                val targetAlpha = if (!targetVisible) 0.0f else fullAlpha
                impl.endGroup(false)
                transition.seekingState()
                impl.startReplaceGroup(2839488)
                impl.endGroup(false)
                val alpha = TransitionHelpers.animateValue(transition, initialAlpha, targetAlpha, alphaSpec, converter, impl, 0)
                val inspecting = impl.consume(InspectionLocal.mode) as Boolean
                // The layer block captures the scale and alpha values, expandedState,
                // transformOrigin and the inspection flag. It is rebuilt when the inspection flag,
                // scale, alpha or expandedState's dirty bits changed; otherwise the remembered
                // block is reused.
                val layerChanged = impl.changed(inspecting) or impl.changed(scale) or ((dirty and 0x70) == 32) or
                    impl.changed(alpha)
                var layerBlock = impl.rememberedValue()
                if (layerChanged || layerBlock === ComposerConstants.EMPTY) {
                    layerBlock = MenuLayerBlock(1.toByte(), expandedState, transformOrigin, scale, alpha, inspecting)
                    impl.updateRememberedValue(layerBlock)
                }
                val layered = MotionHelpers.graphicsLayer(ModifierRoot.empty, layerBlock as Function1<*, *>)
                // The column lambda is wrapped under a fixed key so the same lambda is tracked
                // across recompositions.
                val column = UiHelpers.composableLambda(
                    -1463404422, true, MenuColumnBlock(modifier, scrollState, content, 2.toByte()), impl
                )
                val shifted9 = dirty shr 9
                val shifted6 = dirty shr 6
                // Dirty bits are shifted and masked so the caller's change information for the
                // forwarded arguments travels on into surface.
                SurfaceViews.surface(
                    layered, shape, containerColor, 0L, 0.0f, elevation, null, column, impl,
                    (shifted9 and 0x380) or ((shifted9 and 0x70) or 0xc00000) or (0xe000 and shifted6) or
                        (0x70000 and shifted6) or (shifted6 and 0x380000),
                    8
                )
            } else {
                impl.skipToGroupEnd()
            }
            // A non-null scope gets a block that calls this function again with the original
            // changed flags, so recomposition can restart from here.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = DropdownMenuRestart(
                    modifier, expandedState, transformOrigin, scrollState, shape, containerColor, elevation, content, changed
                )
            }
        }

        /**
         * Lays out one menu row. The caller's modifier gets ripple click handling tied to onClick
         * and enabled, further size modifiers, and then contentPadding. The row centers children
         * vertically and provides the menu item text style to MenuItemContent, which receives
         * colors, enabled and text.
         */
        @JvmStatic
        fun dropdownMenuItem(
            text: ComposableBlock, onClick: Function0<*>, modifier: UiModifier, enabled: Boolean,
            colors: MenuItemColors, contentPadding: PaddingSpec, composer: UiComposer, changed: Int
        ) {
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(-1325192924)
            // A parameter is compared only when the caller's bits for its slot are zero; otherwise
            // the caller's own verdict is kept and no comparison runs.
            var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // Fixed null arguments still take slots, so later parameters keep their bit
                // positions.
                dirty = dirty or (if (impl.changedInstance(null)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedInstance(null)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(enabled)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(colors)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(null)) 67108864 else 33554432)
            }
            if (impl.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                val rowModifier = LayoutHelpers.padding(
                    androidx.compose.foundation.layout.b.r(
                        androidx.compose.foundation.layout.b.e(
                            androidx.compose.foundation.b.b(
                                modifier, null, Ripples.ripple(0.0f, 6, 0L, true), enabled, null, onClick, 24
                            ),
                            1.0f
                        ),
                        112.0f, 48.0f, 280.0f, 0.0f, 8
                    ),
                    contentPadding
                )
                val vertical = Alignments.centerVertically
                val policy = RowHelpers.rowPolicy(LayoutExtras.start, vertical, impl, 48)
                val keyHash = ComposerHelpers.keyHash(impl)
                val locals = impl.localMap()
                val materialized = UiHelpers.materialize(impl, rowModifier)
                impl.startReusableNode()
                // inserting is true on first composition, when a new layout node is created; later
                // passes reuse the existing node and only update its properties.
                if (impl.inserting) {
                    impl.createNode(LayoutNode.R)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, policy, UiNodeOps.setPolicy)
                NodeUpdater.set(impl, locals, UiNodeOps.setLocals)
                val keyHashSetter = UiNodeOps.setKeyHash
                // The key hash is written only for a new node or when it differs from the
                // remembered one.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    SharedHelpers.updateKeyHash(keyHash, impl, keyHash, keyHashSetter)
                }
                NodeUpdater.set(impl, materialized, UiNodeOps.setModifier)
                TextHelpers.provideTextStyle(
                    (impl.consume(TypeScaleLocal.current) as TypeScale).menuItemStyle,
                    UiHelpers.composableLambda(865999929, true, MenuItemContent(colors, enabled, text), impl),
                    impl,
                    48
                )
                // endGroup(true) closes the node group opened by startReusableNode.
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = DropdownMenuItemRestart(text, onClick, modifier, enabled, colors, contentPadding, changed)
            }
        }

        /**
         * Shows a scaffold with a back bar and an ordering list over the controller's items. The
         * items flow is collected as state, three state lists split it by item kind, and a derived
         * value supplies extras. A launched effect keyed on the current list keeps the three lists
         * in step when the flow emits.
         */
        @JvmStatic
        fun itemOrderScreen(
            controller: OrderController, onSave: Function0<*>, onBack: Function0<*>, composer: UiComposer, changed: Int
        ) {
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(728989830)
            val dirty = (if (impl.changed(controller)) 4 else 2) or changed or
                (if (impl.changedInstance(onSave)) 32 else 16) or
                (if (impl.changedInstance(onBack)) 256 else 128)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The shared bar mode is applied on every pass that runs the body.
                BarStyle.shared.applyMode(BarMode.Auto, impl, 54)
                val items = LayoutExtras.collectAsState(controller.itemsFlow(), impl, 0)
                val empty = ComposerConstants.EMPTY
                var cardsValue = impl.rememberedValue()
                // The three lists are remembered without keys, so this filtering runs only on the
                // first composition; afterwards the lists change only through SyncListsTask or
                // whoever receives them.
                if (cardsValue === empty) {
                    val cards = (items.value as List<*>).filterIsInstance<CardItem>().toTypedArray()
                    cardsValue = KitHelpers.stateListOf(*cards)
                    impl.updateRememberedValue(cardsValue)
                }
                @Suppress("UNCHECKED_CAST")
                val cardList = cardsValue as StateList<Any?>
                var rowsValue = impl.rememberedValue()
                if (rowsValue === empty) {
                    val rows = (items.value as List<*>).filterIsInstance<RowItem>().toTypedArray()
                    rowsValue = KitHelpers.stateListOf(*rows)
                    impl.updateRememberedValue(rowsValue)
                }
                @Suppress("UNCHECKED_CAST")
                val rowList = rowsValue as StateList<Any?>
                var chipsValue = impl.rememberedValue()
                if (chipsValue === empty) {
                    val chips = (items.value as List<*>).filterIsInstance<ChipItem>().toTypedArray()
                    chipsValue = KitHelpers.stateListOf(*chips)
                    impl.updateRememberedValue(chipsValue)
                }
                @Suppress("UNCHECKED_CAST")
                val chipList = chipsValue as StateList<Any?>
                var extrasValue = impl.rememberedValue()
                if (extrasValue === empty) {
                    // The derived value reads items through ExtraItemsCalc and is created once; it
                    // follows items on its own after that.
                    extrasValue = SnapshotHelpers.derived(ExtraItemsCalc(items, 28.toByte()))
                    impl.updateRememberedValue(extrasValue)
                }
                val extras = extrasValue as DerivedValue
                val currentItems = items.value as List<*>
                val itemsChanged = impl.changed(items)
                var syncTask = impl.rememberedValue()
                // The sync task is rebuilt when the items state object changes, and the effect
                // restarts whenever the current list value changes, so the newest list is always
                // the one being synced.
                if (itemsChanged || syncTask === empty) {
                    val task = SyncListsTask(items, cardList, rowList, chipList, null, 1.toByte())
                    impl.updateRememberedValue(task)
                    syncTask = task
                }
                EffectHelpers.launchedEffect(impl, currentItems, syncTask as Function2<*, *, *>)
                // OrderListContent receives the three lists, the items state, controller, onSave
                // and extras; BackTopBar receives onBack.
                ScaffoldViews.scaffold(
                    null, UiHelpers.composableLambda(1140974922, true, BackTopBar(onBack, 10.toByte()), impl),
                    null, null, null, 0, 0L, 0L, null,
                    UiHelpers.composableLambda(
                        -1004359659, true,
                        OrderListContent(cardList, rowList, chipList, items, controller, onSave, extras), impl
                    ),
                    impl, 805306416, 509
                )
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = ItemOrderRestart(controller, onSave, onBack, changed)
            }
        }

        /**
         * Emits a box whose modifier, padded through paddingWithMask, acts as a drag handle for
         * the given reorder item and reports drag start through DragStartCallback. The drag
         * indicator icon is drawn inside, tinted with the theme icon color.
         */
        @JvmStatic
        fun dragHandle(itemScope: ReorderItemScope, composer: UiComposerImpl) {
            val padded = LayoutHelpers.paddingWithMask(ModifierStart.empty, 8.0f, 0.0f, 0.0f, 0.0f, 14)
            val handle = ReorderHelpers.draggableHandle(padded, itemScope, DragStartCallback(itemScope, 0.toByte()))
            val policy = BoxHelpers.boxPolicy(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.localMap()
            val materialized = UiHelpers.materialize(composer, handle)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(LayoutNode.R)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, policy, UiNodeOps.setPolicy)
            NodeUpdater.set(composer, locals, UiNodeOps.setLocals)
            NodeUpdater.set(composer, keyHash, UiNodeOps.setKeyHash)
            NodeUpdater.finish(composer)
            NodeUpdater.set(composer, materialized, UiNodeOps.setModifier)
            var icon = dragIndicatorCache
            // The icon is built once on a 24 by 24 builder from one path of closed sub-paths, each
            // started by a move and drawn with relative curves, then stored in dragIndicatorCache.
            if (icon == null) {
                val builder = VectorBuilder("Filled.DragIndicator", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val brush = SolidBrush(ColorValue.black)
                val path = BuildHelpers.pathAt(11.0f, 18.0f)
                path.relativeCurveTo(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                path.relativeSmoothCurveTo(-2.0f, -0.9f, -2.0f, -2.0f)
                path.relativeSmoothCurveTo(0.9f, -2.0f, 2.0f, -2.0f)
                path.relativeSmoothCurveTo(2.0f, 0.9f, 2.0f, 2.0f)
                path.close()
                path.moveTo(9.0f, 10.0f)
                path.relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.relativeSmoothCurveTo(0.9f, 2.0f, 2.0f, 2.0f)
                path.relativeSmoothCurveTo(2.0f, -0.9f, 2.0f, -2.0f)
                path.relativeSmoothCurveTo(-0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                path.moveTo(9.0f, 4.0f)
                path.relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.relativeSmoothCurveTo(0.9f, 2.0f, 2.0f, 2.0f)
                path.relativeSmoothCurveTo(2.0f, -0.9f, 2.0f, -2.0f)
                path.relativeSmoothCurveTo(-0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                path.moveTo(15.0f, 8.0f)
                path.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.relativeSmoothCurveTo(-0.9f, -2.0f, -2.0f, -2.0f)
                path.relativeSmoothCurveTo(-2.0f, 0.9f, -2.0f, 2.0f)
                path.relativeSmoothCurveTo(0.9f, 2.0f, 2.0f, 2.0f)
                path.close()
                path.moveTo(15.0f, 10.0f)
                path.relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.relativeSmoothCurveTo(0.9f, 2.0f, 2.0f, 2.0f)
                path.relativeSmoothCurveTo(2.0f, -0.9f, 2.0f, -2.0f)
                path.relativeSmoothCurveTo(-0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                path.moveTo(15.0f, 16.0f)
                path.relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.relativeSmoothCurveTo(0.9f, 2.0f, 2.0f, 2.0f)
                path.relativeSmoothCurveTo(2.0f, -0.9f, 2.0f, -2.0f)
                path.relativeSmoothCurveTo(-0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                VectorBuilder.addPath(builder, path.nodes, 0, brush, 1.0f, null, 1.0f, 1.0f, 2, 1.0f)
                icon = builder.build()
                dragIndicatorCache = icon
            }
            // The content description is fixed text rather than a string resource.
            IconViews.icon(icon, "Drag indicator", null, Theme.colors(composer).iconColor, composer, 48, 4)
            composer.endGroup(true)
        }

        /**
         * Emits a box that aligns its child at center start, using the caller's modifier plus
         * padding and two further size modifiers. Inside it the string for titleRes is drawn in
         * the theme title style.
         */
        @JvmStatic
        fun sectionHeader(titleRes: Int, modifier: UiModifier, composer: UiComposerImpl) {
            val headerModifier = androidx.compose.foundation.layout.b.g(
                androidx.compose.foundation.layout.b.e(
                    LayoutHelpers.paddingWithMask(modifier, 16.0f, 0.0f, 16.0f, 16.0f, 2), 1.0f
                ),
                56.0f
            )
            val policy = BoxHelpers.boxPolicy(Alignments.centerStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.localMap()
            val materialized = UiHelpers.materialize(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(LayoutNode.R)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, policy, UiNodeOps.setPolicy)
            NodeUpdater.set(composer, locals, UiNodeOps.setLocals)
            NodeUpdater.set(composer, keyHash, UiNodeOps.setKeyHash)
            NodeUpdater.finish(composer)
            NodeUpdater.set(composer, materialized, UiNodeOps.setModifier)
            val title = ResourceHelpers.string(composer, titleRes)
            TextHelpers.text(
                title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, ThemeData.titleStyle,
                composer, 0, 24576, 114686
            )
            composer.endGroup(true)
        }

        /**
         * Brings each of the three lists in line with the items of its kind, keeping their order
         * from the source list. A list is cleared and refilled only when its content differs, so
         * unchanged lists see no state writes. Example: items [card1, row1, card2] with cards
         * [card2, card1] rewrites cards to [card1, card2] and leaves rows alone when it already
         * equals [row1].
         */
        @JvmStatic
        fun syncLists(state: MutableStateRef, cards: StateList<Any?>, rows: StateList<Any?>, chips: StateList<Any?>) {
            val items = state.value as List<*>
            val currentCards = LayoutHelpers.readRecord(cards).items
            if (currentCards != items.filterIsInstance<CardItem>()) {
                cards.clear()
                cards.addAll(items.filterIsInstance<CardItem>())
            }
            val currentRows = LayoutHelpers.readRecord(rows).items
            if (currentRows != items.filterIsInstance<RowItem>()) {
                rows.clear()
                rows.addAll(items.filterIsInstance<RowItem>())
            }
            val currentChips = LayoutHelpers.readRecord(chips).items
            if (currentChips != items.filterIsInstance<ChipItem>()) {
                chips.clear()
                chips.addAll(items.filterIsInstance<ChipItem>())
            }
        }

        /**
         * Joins chips, then rows, then cards, and puts the derived extras in front; that is the
         * order handed to the controller. Saving happens only when the result holds exactly the
         * state's items; otherwise the local lists are reset from state and nothing is saved.
         * Example: state [x, c1, r1], extras [x], rows [r1], cards [c1], no chips gives [x, r1,
         * c1] and saves.
         */
        @JvmStatic
        fun saveOrder(
            cards: StateList<Any?>, rows: StateList<Any?>, chips: StateList<Any?>, controller: OrderController,
            extras: DerivedValue, state: MutableStateRef
        ) {
            val combined = chips + (rows + cards)
            @Suppress("UNCHECKED_CAST")
            val all = (extras.value as List<Any?>) + combined
            // Size is checked besides the set, since lists with equal element sets can still
            // differ in length through duplicates; if state gained an item meanwhile, the sizes
            // differ and syncLists runs.
            if ((state.value as List<*>).size == all.size && (state.value as List<*>).toSet() == all.toSet()) {
                controller.launch(SaveOrderTask(all, null, 1.toByte()))
                return
            }
            syncLists(state, cards, rows, chips)
        }

        /**
         * Hosts a map view through androidView, backed by a listener holder, a node state, a
         * factory, fixed reset and release callbacks, and an update lambda, all remembered. The
         * factory is rebuilt when the camera state, lifecycle or view changes, and the update
         * lambda when any captured object changes. In inspection mode only a placeholder box is
         * drawn.
         */
        @JvmStatic
        fun mapView(
            modifier: UiModifier, mergeDescendants: Boolean, cameraState: CameraState, onLoaded: Function0<*>?,
            properties: MapProps, uiConfig: MapUiConfig, indoorListener: IndoorListener, padding: PaddingSpec,
            colorScheme: MapColorScheme?, locationBlock: Function2<*, *, *>, content: Function2<*, *, *>,
            composer: UiComposer, changed: Int
        ) {
            var merge = mergeDescendants
            var currentListener = indoorListener
            var currentPadding = padding
            var currentScheme = colorScheme
            var currentLocationBlock = locationBlock
            var currentContent = content
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(-1370162625)
            // Several slots are ORed in as fixed constants instead of compared, so only modifier,
            // cameraState, properties and uiConfig take part in the skip decision.
            val dirty = changed or (if (impl.changed(modifier)) 4 else 2) or 0x1b0 or
                (if (impl.changedInstance(cameraState)) 2048 else 1024) or 0x6000 or
                (if (impl.changed(properties)) 1048576 else 524288) or 0xc00000 or
                (if (impl.changed(uiConfig)) 67108864 else 33554432) or 0x30000000
            if (impl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                impl.startDefaults()
                val empty = ComposerConstants.EMPTY
                // When bit 0 of changed is set and the defaults are still valid, the defaults
                // group is skipped. Every parameter is passed by the caller, so the given
                // arguments are kept either way.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    currentListener = indoorListener
                    currentPadding = padding
                    currentLocationBlock = locationBlock
                    currentScheme = colorScheme
                    currentContent = content
                } else {
                    currentPadding = padding
                    currentScheme = colorScheme
                    currentLocationBlock = locationBlock
                    currentListener = indoorListener
                    merge = mergeDescendants
                    currentContent = content
                }
                impl.endDefaults()
                // Inspection mode draws the placeholder and returns right away, so none of the
                // remembered slots below exist in that mode.
                if (impl.consume(InspectionLocal.mode) as Boolean) {
                    impl.startReplaceGroup(855671436)
                    BoxHelpers.placeholderBox(modifier, impl, dirty and 0xe)
                    impl.endGroup(false)
                    val scope = impl.endRestartGroup()
                    if (scope != null) {
                        scope.block = MapViewRestart(
                            modifier, merge, cameraState, onLoaded, properties, uiConfig, currentListener, currentPadding,
                            currentScheme, currentLocationBlock, currentContent, changed, 0.toByte()
                        )
                        return
                    }
                    return
                }
                impl.startReplaceGroup(855724291)
                impl.endGroup(false)
                val lifecycle = impl.consume(LifecycleLocal.current) as LifecycleHost
                val view = impl.consume(ViewLocal.current) as ViewHost
                var listenersValue = impl.rememberedValue()
                if (listenersValue === empty) {
                    listenersValue = MapListeners()
                    impl.updateRememberedValue(listenersValue)
                }
                val listeners = listenersValue as MapListeners
                // Each pass overwrites the holder: the current indoor listener is stored and every
                // other listener is cleared to null.
                listeners.indoorListener.value = currentListener
                listeners.clickListener.value = null
                listeners.longClickListener.value = null
                listeners.loadedListener.value = null
                listeners.locationButtonListener.value = null
                listeners.locationClickListener.value = null
                listeners.poiListener.value = null
                var nodeValue = impl.rememberedValue()
                // The node state is created once with the first arguments; the assignments below
                // push the current arguments on every pass, so later changes still reach the map.
                if (nodeValue === empty) {
                    val schemeValue = currentScheme?.value
                    nodeValue = MapNodeState(cameraState, currentPadding, properties, uiConfig, schemeValue)
                    impl.updateRememberedValue(nodeValue)
                }
                val node = nodeValue as MapNodeState
                // The node's mergeDescendants is always written false; merging is applied through
                // the semantics modifier instead.
                node.mergeDescendants.value = false
                node.contentDescription.value = null
                node.cameraState.value = cameraState
                node.padding.value = currentPadding
                node.locationSource.value = null
                node.properties.value = properties
                node.uiConfig.value = uiConfig
                val schemeValue = currentScheme?.value
                node.colorScheme.value = schemeValue
                val context = ComposerHelpers.rememberContext(impl)
                val contentState = KitHelpers.rememberUpdated(currentContent, impl)
                var mapRefValue = impl.rememberedValue()
                if (mapRefValue === empty) {
                    mapRefValue = KitHelpers.mutableState(null)
                    impl.updateRememberedValue(mapRefValue)
                }
                val mapRef = mapRefValue as MutableStateRef
                var scopeValue = impl.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = EffectHelpers.compositionScope(kotlin.coroutines.g.a, impl)
                    impl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as ScopeHandle
                // With merge true the modifier gets merged semantics; otherwise the caller's
                // modifier is used as given.
                val viewModifier = if (merge) SemanticsHelpers.semantics(modifier, true, null) else modifier
                // The factory is rebuilt when cameraState changed, judged by its dirty bits or an
                // instance check, or when lifecycle or view changed.
                val factoryChanged = (((((dirty and 0x1c00) xor 0xc00) > 2048) && impl.changedInstance(cameraState)) ||
                    (dirty and 0xc00) == 2048) or impl.changedInstance(lifecycle) or impl.changedInstance(view)
                var factoryValue = impl.rememberedValue()
                if (factoryChanged || factoryValue === empty) {
                    val factory = MapFactory(onLoaded, currentScheme, cameraState, currentLocationBlock, merge, lifecycle, view)
                    impl.updateRememberedValue(factory)
                    factoryValue = factory
                }
                val factory = factoryValue as Function1<*, *>
                var resetValue = impl.rememberedValue()
                if (resetValue === empty) {
                    // Reset and release callbacks take no inputs, so each is remembered once for
                    // the life of its slot.
                    resetValue = SharedCallback(3.toByte())
                    impl.updateRememberedValue(resetValue)
                }
                val onReset = resetValue as Function1<*, *>
                var releaseValue = impl.rememberedValue()
                if (releaseValue === empty) {
                    releaseValue = SharedCallback(4.toByte())
                    impl.updateRememberedValue(releaseValue)
                }
                val onRelease = releaseValue as Function1<*, *>
                val updateChanged = impl.changedInstance(lifecycle) or impl.changedInstance(view) or
                    impl.changedInstance(coroutineScope) or impl.changed(node) or impl.changedInstance(context) or
                    impl.changedInstance(listeners) or impl.changed(contentState)
                var updateValue = impl.rememberedValue()
                if (updateChanged || updateValue === empty) {
                    updateValue = MapUpdate(
                        merge, lifecycle, view, coroutineScope, node, context, listeners, mapRef, contentState
                    )
                    impl.updateRememberedValue(updateValue)
                }
                LayoutHelpers.androidView(factory, viewModifier, onReset, onRelease, updateValue as Function1<*, *>, impl, 3456, 0)
            } else {
                impl.skipToGroupEnd()
                currentListener = indoorListener
                currentPadding = padding
                currentScheme = colorScheme
                currentLocationBlock = locationBlock
                currentContent = content
            }
            // Without a scope nothing is registered. The final byte 1 sets this restart block
            // apart from the inspection-mode one, which passes 0.
            val scope = impl.endRestartGroup() ?: return
            scope.block = MapViewRestart(
                modifier, merge, cameraState, onLoaded, properties, uiConfig, currentListener, currentPadding,
                currentScheme, currentLocationBlock, currentContent, changed, 1.toByte()
            )
        }

        /**
         * Loads a native ad for the unit and options and hands content a description of it: null
         * until an ad is loaded, then an AdStyle with the core image uri and the parsed text and
         * background colors. The box reports its position to PositionObserver and is clickable
         * only while an ad is present, with clicks going to BoundAction together with the click
         * handler.
         */
        @JvmStatic
        fun nativeAdContent(
            adUnit: AdUnit, options: AdOptions, modifier: UiModifier, formats: List<*>, content: ComposableBlock,
            composer: UiComposer, changed: Int
        ) {
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(334271493)
            val dirty = changed or (if (impl.changed(adUnit)) 4 else 2) or (if (impl.changed(options)) 32 else 16) or
                (if (impl.changed(formats)) 2048 else 1024)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val clickHandler = impl.consume(Locals.clickHandler) as ClickHandler
                var callbackValue = impl.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (callbackValue === empty) {
                    callbackValue = SharedCallback(24.toByte())
                    impl.updateRememberedValue(callbackValue)
                }
                val callback = callbackValue as Function1<*, *>
                val loader = AdLoaders.rememberAd(
                    adUnit, options, null, callback, formats, impl,
                    (dirty and 0xe) or 0xc06000 or (dirty and 0x70) or ((dirty shl 6) and 0x70000), 38
                )
                // The loaded ad is a derived value over the loader, created once, so later reads
                // follow the loader's state.
                var loadedValue = impl.rememberedValue()
                if (loadedValue === empty) {
                    loadedValue = SnapshotHelpers.derived(LoadedAdValue(loader, 2.toByte()))
                    impl.updateRememberedValue(loadedValue)
                }
                val loaded = loadedValue as DerivedValue
                EffectBindings.bind(loader, impl, 0)
                val loaderChanged = impl.changed(loader)
                var observerValue = impl.rememberedValue()
                if (loaderChanged || observerValue === empty) {
                    observerValue = PositionObserver(loader, 6.toByte())
                    impl.updateRememberedValue(observerValue)
                }
                val positioned = MiscHelpers.onPositioned(modifier, observerValue as Function1<*, *>)
                val ad = loaded.value as ads_mobile_sdk.x70?
                val root = ModifierRoot.empty
                var uri: Uri? = null
                var adContent: Any? = null
                val clickable: UiModifier?
                if (ad == null) {
                    impl.startReplaceGroup(-1746460243)
                    impl.endGroup(false)
                    clickable = null
                } else {
                    impl.startReplaceGroup(-1746460242)
                    val clickChanged = impl.changedInstance(ad) or impl.changedInstance(clickHandler)
                    var clickValue = impl.rememberedValue()
                    if (clickChanged || clickValue === empty) {
                        clickValue = BoundAction(ad, clickHandler, 2.toByte())
                        impl.updateRememberedValue(clickValue)
                    }
                    clickable = androidx.compose.foundation.b.c(root, false, null, clickValue as Function0<*>, 15)
                    impl.endGroup(false)
                }
                // Without an ad the clickable part is the empty modifier, leaving only the
                // position observer on the box.
                val boxModifier = positioned.then(clickable ?: root)
                val policy = BoxHelpers.boxPolicy(Alignments.topStart, false)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.localMap()
                val materialized = UiHelpers.materialize(impl, boxModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(LayoutNode.R)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, policy, UiNodeOps.setPolicy)
                NodeUpdater.set(impl, locals, UiNodeOps.setLocals)
                NodeUpdater.set(impl, keyHash, UiNodeOps.setKeyHash)
                NodeUpdater.finish(impl)
                NodeUpdater.set(impl, materialized, UiNodeOps.setModifier)
                // The ad is read again after the node is set up; when present but without a
                // coreImage, uri stays null in the AdStyle.
                val currentAd = loaded.value as ads_mobile_sdk.x70?
                if (currentAd != null) {
                    val image = currentAd.getImage("coreImage")
                    if (image != null) {
                        uri = image.uri as Uri?
                        adContent = uri
                    }
                    val textColor = UiHelpers.parseColor(UiHelpers.adText(currentAd, "textColor"))
                    val backgroundColor = UiHelpers.parseColor(UiHelpers.adText(currentAd, "backgroundColor"))
                    adContent = AdStyle(uri, textColor, backgroundColor)
                }
                content.invoke(adContent, impl, 48)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = NativeAdRestart(adUnit, options, modifier, formats, content, changed)
            }
        }

        // Places the value in the upper 32 bits of a packed pair.
        @JvmStatic
        fun packHigh(value: Int): Long {
            // The low 32 bits are always zero, and a negative value is sign-extended first: 1
            // gives 4294967296 and -1 gives 0xFFFFFFFF00000000.
            return value.toLong() shl 32
        }

        /**
         * Composes a lazy layout over the list state. Its parts are an item provider derived from
         * the content lambda, a remembered measure policy, list semantics, an optional
         * beyond-bounds modifier while user scrolling is enabled, and a scrollable modifier. The
         * policy is rebuilt when state, padding, orientation, spacing, crossSpacing, prefetch, the
         * item provider or the graphics context change.
         */
        @JvmStatic
        fun lazyList(
            state: ListState, orientation: ScrollAxis, prefetch: ListPrefetch, modifier: UiModifier,
            padding: ListPadding, fling: FlingSpec, userScrollEnabled: Boolean, overscroll: OverscrollSpec,
            spacing: Float, crossSpacing: Float, content: Function1<*, *>, composer: UiComposer, changed: Int, changed1: Int
        ) {
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(-1904835166)
            // The last two parameters, crossSpacing and content, are tracked in changed1 and
            // dirty1.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(orientation.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // For prefetch a caller bit selects the comparison: changed when that bit is
                // clear, changedInstance when it is set.
                dirty = dirty or
                    (if (if ((changed and 0x200) == 0) impl.changed(prefetch) else impl.changedInstance(prefetch)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(padding)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.changed(false)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changed(fling)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.changed(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.changed(overscroll)) 67108864 else 33554432)
            }
            val dirtyAll = if ((changed and 0x30000000) == 0) {
                dirty or (if (impl.changed(spacing)) 536870912 else 268435456)
            } else {
                dirty
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.changed(crossSpacing)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(content)) 32 else 16)
            }
            if (impl.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                impl.startDefaults()
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                }
                impl.endDefaults()
                val stateBits = dirtyAll and 0xe
                val providerBits = stateBits or (dirty1 and 0x70)
                val contentState = KitHelpers.rememberUpdated(content, impl)
                // The provider is rebuilt only when state changed by its dirty bits. It is a
                // property reference to the value of a derived state stacked on another derived
                // state that reads the latest content lambda, so new content flows through without
                // rebuilding it.
                val providerChanged = (((providerBits and 0xe) xor 6) > 4 && impl.changed(state)) || (providerBits and 6) == 4
                var providerValue = impl.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (providerChanged || providerValue === empty) {
                    val policy = EqualityPolicy.structural
                    val calc = ItemProviderCalc(contentState, 27.toByte())
                    val derived = DerivedState(calc, policy)
                    val bound = BoundAction(derived, state, 5.toByte())
                    val derivedProvider = DerivedState(bound, policy)
                    providerValue = PropertyRef(
                        derivedProvider, DerivedValue::class.java, "value", "getValue()Ljava/lang/Object;", 0, 2.toByte()
                    )
                    impl.updateRememberedValue(providerValue)
                }
                val itemProvider = providerValue as ItemProviderSource
                var scopeValue = impl.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = EffectHelpers.compositionScope(kotlin.coroutines.g.a, impl)
                    impl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as ScopeHandle
                val graphics = impl.consume(Locals.graphicsContext) as GraphicsHost
                val shifted6 = dirtyAll shr 6
                val shifted12 = dirtyAll shr 12
                // policyBits regroups bits from dirtyAll and dirty1 so each policy input can be
                // tested with the same pattern below.
                val policyBits = (shifted6 and 0x1c00) or (stateBits or (shifted6 and 0x380)) or ((dirtyAll shl 9) and 0xe000) or
                    (shifted12 and 0x70000) or ((dirty1 shl 18) and 0x380000) or ((dirtyAll shl 18) and 0xe000000)
                val stateOrProviderChanged =
                    ((((policyBits and 0xe) xor 6) > 4 && impl.changed(state)) || (policyBits and 6) == 4) or
                        impl.changed(itemProvider)
                val policyChanged =
                    ((((policyBits and 0x380) xor 0x180) > 256 && impl.changed(padding)) || (policyBits and 0x180) == 256) or
                        stateOrProviderChanged or
                        ((((policyBits and 0x1c00) xor 0xc00) > 2048 && impl.changed(false)) || (policyBits and 0xc00) == 2048) or
                        ((((policyBits and 0xe000) xor 0x6000) > 16384 && impl.changed(orientation.ordinal)) ||
                            (policyBits and 0x6000) == 16384) or
                        ((((policyBits and 0x70000) xor 0x30000) > 131072 && impl.changed(spacing)) ||
                            (policyBits and 0x30000) == 131072) or
                        ((((policyBits and 0x380000) xor 0x180000) > 1048576 && impl.changed(crossSpacing)) ||
                            (policyBits and 0x180000) == 1048576) or
                        ((((policyBits and 0xe000000) xor 0x6000000) > 67108864 && impl.changed(prefetch)) ||
                            (policyBits and 0x6000000) == 67108864) or
                        impl.changed(graphics)
                var policyValue = impl.rememberedValue()
                if (policyChanged || policyValue === empty) {
                    policyValue = ListMeasurePolicy(state, orientation, prefetch, itemProvider, padding, spacing, coroutineScope, graphics)
                    impl.updateRememberedValue(policyValue)
                }
                val measurePolicy = policyValue as LazyMeasurePolicy
                val semanticsBits = stateBits or (shifted12 and 0x70)
                val semanticsStateChanged =
                    (((semanticsBits and 0xe) xor 6) > 4 && impl.changed(state)) || (semanticsBits and 6) == 4
                val semanticsChanged =
                    ((((semanticsBits and 0x70) xor 0x30) > 32 && impl.changed(false)) || (semanticsBits and 0x30) == 32) or
                        semanticsStateChanged
                var semanticsValue = impl.rememberedValue()
                if (semanticsChanged || semanticsValue === empty) {
                    semanticsValue = ListSemanticsState(state)
                    impl.updateRememberedValue(semanticsValue)
                }
                val semanticsState = semanticsValue as ListSemanticsState
                val beyondBounds: UiModifier
                // Beyond-bounds support is set up only when user scrolling is enabled; otherwise
                // an empty replace group and the empty modifier stand in its place.
                if (userScrollEnabled) {
                    impl.startReplaceGroup(-1834596342)
                    val boundsChanged = ((stateBits xor 6) > 4 && impl.changed(state)) || (dirtyAll and 6) == 4
                    var boundsValue = impl.rememberedValue()
                    if (boundsChanged || boundsValue === empty) {
                        boundsValue = BeyondBoundsState(state)
                        impl.updateRememberedValue(boundsValue)
                    }
                    beyondBounds = BeyondBounds.modifier(boundsValue as BeyondBoundsState, state.beyondBoundsInfo, orientation)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(-1834291488)
                    impl.endGroup(false)
                    beyondBounds = ModifierRoot.empty
                }
                // Modifier order is the caller modifier, the remeasurement and await-layout hooks,
                // semantics, beyond bounds, the animator modifier, and scrolling last.
                IterHelpers.lazyLayout(
                    itemProvider,
                    ScrollModifiers.scrollable(
                        EffectBindings.withAnimator(
                            LayoutExtras.lazySemantics(
                                modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                                itemProvider, semanticsState, orientation, userScrollEnabled
                            ).then(beyondBounds),
                            state.animatorModifier
                        ),
                        state, orientation, overscroll, userScrollEnabled, fling, state.interactionSource, null
                    ),
                    state.prefetchState, measurePolicy, impl, 0
                )
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = LazyListRestart(
                    state, orientation, prefetch, modifier, padding, fling, userScrollEnabled, overscroll,
                    spacing, crossSpacing, content, changed, changed1
                )
            }
        }

        /**
         * Shows a dropdown for a question's answer. The defaults mask marks forceEnabled, readOnly
         * and onAnswer as omitted, and omitted ones become false, false and a remembered no-op
         * callback. The dropdown is enabled when forced or when the question is neither completed
         * nor submitted. The expanded flag lives in remembered state toggled by ExpandToggle.
         */
        @JvmStatic
        fun answerDropdown(
            modifier: UiModifier, question: QuestionState, forceEnabled: Boolean, readOnly: Boolean,
            onAnswer: Function1<*, *>?, composer: UiComposer, changed: Int, defaults: Int
        ) {
            var enabledOverride = forceEnabled
            var locked = readOnly
            var callback = onAnswer
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(1993212876)
            val dirtyBase = changed or (if (impl.changedInstance(question)) 32 else 16)
            val enabledDefault = defaults and 4
            // A defaulted parameter's slot gets a constant instead of a comparison.
            val dirtyEnabled = if (enabledDefault != 0) {
                dirtyBase or 0x180
            } else {
                dirtyBase or (if (impl.changed(enabledOverride)) 256 else 128)
            }
            val lockedDefault = defaults and 8
            val dirtyLocked = if (lockedDefault != 0) {
                dirtyEnabled or 0xc00
            } else {
                dirtyEnabled or (if (impl.changed(locked)) 2048 else 1024)
            }
            val callbackDefault = defaults and 0x10
            val dirty = if (callbackDefault != 0) {
                dirtyLocked or 0x6000
            } else {
                dirtyLocked or (if (impl.changedInstance(callback)) 16384 else 8192)
            }
            // Skipping is decided here by the dirty pattern together with isSkipping.
            if ((dirty and 0x2493) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                if (enabledDefault != 0) {
                    enabledOverride = false
                }
                if (lockedDefault != 0) {
                    locked = false
                }
                val empty = ComposerConstants.EMPTY
                if (callbackDefault != 0) {
                    impl.startReplaceGroup(497280001)
                    var callbackValue = impl.rememberedValue()
                    if (callbackValue === empty) {
                        callbackValue = NoOpCallback(13.toByte())
                        impl.updateRememberedValue(callbackValue)
                    }
                    callback = callbackValue as Function1<*, *>
                    impl.endGroup(false)
                }
                val completed = question.completed
                val submitted = question.answer.submitted
                impl.startReplaceGroup(497284225)
                var expandedValue = impl.rememberedValue()
                if (expandedValue === empty) {
                    expandedValue = KitHelpers.mutableState(false)
                    impl.updateRememberedValue(expandedValue)
                }
                val expandedState = expandedValue as MutableStateRef
                impl.endGroup(false)
                val inputs = arrayOf<Any?>()
                impl.startReplaceGroup(497286454)
                val questionChanged = impl.changedInstance(question)
                var initValue = impl.rememberedValue()
                // The initializer is rebuilt when the question instance changes; rememberSaveable
                // gets no inputs, so the initializer only matters when no saved value exists yet.
                if (questionChanged || initValue === empty) {
                    initValue = SelectedAnswerInit(question, 0.toByte())
                    impl.updateRememberedValue(initValue)
                }
                val initial = initValue as Function0<*>
                impl.endGroup(false)
                val selected = ResourceHelpers.rememberSaveable(inputs, initial, impl, 0) as MutableStateRef
                // Example: completed false and submitted false give enabled true; once either is
                // true, enabled holds only with forceEnabled.
                val enabled = enabledOverride || !completed && !submitted
                val fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0f)
                val expanded = expandedState.value as Boolean
                impl.startReplaceGroup(497294980)
                var toggleValue = impl.rememberedValue()
                if (toggleValue === empty) {
                    toggleValue = ExpandToggle(expandedState, 13.toByte())
                    impl.updateRememberedValue(toggleValue)
                }
                val toggle = toggleValue as Function1<*, *>
                impl.endGroup(false)
                DropdownBoxes.box(
                    expanded, toggle, fullWidth,
                    UiHelpers.composableLambda(
                        1992435426, true,
                        AnswerMenuContent(completed, enabled, question, selected, submitted, locked, expandedState, callback),
                        impl
                    ),
                    impl, 3120
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart block stores the resolved values, including a defaulted no-op
                // callback, together with the original defaults mask.
                scope.block = AnswerDropdownRestart(modifier, question, enabledOverride, locked, callback, changed, defaults)
            }
        }

        /**
         * Builds an intent for the post activity carrying the part, the last admin and two flags
         * as extras. The conversation id is added only when non-empty, so an empty id leaves that
         * extra absent. The extras class loader is set to Part's loader so the parcelled models
         * can be read back.
         */
        @JvmStatic
        fun buildPostIntent(
            context: Context, part: Part, conversationId: String, admin: LastParticipatingAdmin,
            composerVisible: Boolean, isPreview: Boolean
        ): Intent {
            val intent = Intent(context, IntercomPostActivity::class.java).putExtra("parcel_part", part)
                .putExtra("last_participant", admin).putExtra("composer_is_visible", composerVisible)
                .putExtra("is_post_preview", isPreview)
            if (conversationId.length > 0) {
                intent.putExtra("parcel_conversation_id", conversationId)
            }
            intent.setExtrasClassLoader(Part::class.java.classLoader)
            return intent
        }

        // Fraction of the menu where the transform pivot sits, based on overlap with the parent bounds.
        @JvmStatic
        fun pivotFraction(parentBounds: PixelRect, menuBounds: PixelRect): Long {
            val left = menuBounds.left
            val bottom = menuBounds.bottom
            val menuLeft = menuBounds.left
            val right = menuBounds.right
            val top = menuBounds.top
            val parentRight = parentBounds.right
            val parentTop = parentBounds.top
            val parentBottom = parentBounds.bottom
            val parentLeft = parentBounds.left
            var fractionY = 1.0f
            val fractionX: Float
            // Horizontal: a menu wholly right of the parent gives 0 and wholly left gives 1.
            // Otherwise the fraction is the midpoint of the overlap, measured from the menu's left
            // edge, over the menu width, and a zero width gives 0. Example: parent 100..200 and
            // menu 150..350 give ((200 + 150) / 2 - 150) / 200 = 0.125.
            if (left < parentRight) {
                if (right <= parentLeft) {
                    fractionX = 1.0f
                } else if (menuBounds.width() != 0) {
                    val max = Math.max(parentLeft, menuLeft)
                    fractionX = ((Math.min(parentBounds.right, right) + max) / 2 - menuLeft).toFloat() / menuBounds.width()
                } else {
                    fractionX = 0.0f
                }
            } else {
                fractionX = 0.0f
            }
            // Vertical uses the same rule: a menu wholly below the parent gives 0, wholly above
            // keeps 1, and otherwise the overlap midpoint is taken over the menu height.
            if (top < parentBottom) {
                if (bottom > parentTop) {
                    if (menuBounds.height() != 0) {
                        val max = Math.max(parentTop, top)
                        fractionY = ((Math.min(parentBottom, bottom) + max) / 2 - top).toFloat() / menuBounds.height()
                    } else {
                        fractionY = 0.0f
                    }
                }
            } else {
                fractionY = 0.0f
            }
            return Origins.of(fractionX, fractionY)
        }

        /**
         * Throws the ParserException built from message when condition is false; a true condition
         * returns with no effect, and message may be null.
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun checkParser(message: String?, condition: Boolean) {
            if (!condition) {
                throw ParserException.a(null, message)
            }
        }

        /**
         * Overflow happens only when a and b share a sign and the sum's sign differs from a's; in
         * that case an ArithmeticException naming both operands is thrown. Example: Long.MAX_VALUE
         * + 1 wraps negative, both tests are false, and it throws.
         */
        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long {
            val sum = a + b
            if (((if ((a xor b) < 0L) 1 else 0) or (if ((a xor sum) >= 0L) 1 else 0)) == 0) {
                throw ArithmeticException(
                    BuildHelpers.appendAndClose(b, ")", TextBuilders.startBuilder("overflow: checkedAdd(", a, ", "))
                )
            }
            return sum
        }

        /**
         * Normalizes value within from..to, clamps to 0..1 and then interpolates; from == to
         * yields start. Example: start 0, stop 100, from 10, to 20: value 15 gives 50, 25 clamps
         * to 100, and 5 to 0.
         */
        @JvmStatic
        fun mapRange(start: Float, stop: Float, from: Float, to: Float, value: Float): Float {
            return lerp(start, stop, Math.max(0.0f, Math.min(1.0f, if (from == to) 0.0f else (value - from) / (to - from))))
        }

        // Copies source into target when flag is 1, leaves target as is when flag is 0, without branching.
        @JvmStatic
        fun conditionalCopy(target: LongArray, source: LongArray, flag: Int) {
            // flag must be 0 or 1: negation turns 1 into an all-ones mask and 0 into zero, so each
            // element either takes the source value or stays. Both arrays need at least 10
            // elements.
            val mask = -flag
            for (index in 0 until 10) {
                val current = target[index].toInt()
                // current xor ((source xor current) and mask) equals source under an all-ones mask
                // and current under zero, and the same steps run in both cases.
                target[index] = (current xor ((source[index].toInt() xor current) and mask)).toLong()
            }
        }

        /**
         * Adds the pixel offset of all whole pages to the rounded offset within the current page.
         * Example: page 3, page size 100 and offset fraction 0.25 give 300 + 25 = 325; a negative
         * fraction subtracts.
         */
        @JvmStatic
        fun totalPosition(holder: PagerStateHolder): Long {
            val pages = (holder.scrollPosition.currentPage as IntStateValue).intValue().toLong() * holder.pageSizeWithSpacing()
            return MathHelpers.round(
                (holder.scrollPosition.offsetFraction as FloatStateValue).floatValue() * holder.pageSizeWithSpacing()
            ) + pages
        }

        /**
         * Divides p by q and rounds the truncated quotient per mode, stepping it once away from
         * zero when needed. q = 0 fails at the first division with ArithmeticException, and an
         * exact division returns the quotient whatever the mode.
         */
        @JvmStatic
        fun divide(p: Long, q: Long, mode: RoundingMode): Long {
            val quotient = p / q
            val remainder = p - q * quotient
            if (remainder == 0L) {
                return quotient
            }
            // signum is -1 when p and q differ in sign and 1 otherwise; it is the step applied
            // when rounding away from zero.
            val signum = ((p xor q) shr 63).toInt() or 1
            val increment = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // The remainder is known to be nonzero here, so checkRounding receives false.
                    MiscHelpers.checkRounding(remainder == 0L)
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRemainder = Math.abs(remainder)
                    // comparison is |r| - (|q| - |r|): zero means exactly halfway and positive
                    // means past half. Example: divide(7, 2, HALF_EVEN) has quotient 3, remainder
                    // 1, comparison 0 and an odd quotient, so it gives 4; divide(-7, 2, FLOOR)
                    // steps -3 to -4.
                    val comparison = absRemainder - (Math.abs(q) - absRemainder)
                    if (comparison == 0L) {
                        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
                    } else {
                        comparison > 0L
                    }
                }
                else -> throw AssertionError()
            }
            return if (increment) quotient + signum else quotient
        }

        @JvmStatic
        fun sameValue(a: Int, b: Int): Boolean {
            return a == b
        }

        // Binary GCD.
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Both arguments must be non-negative; a zero returns the other value, so gcd(0, 0) is
            // 0.
            MiscHelpers.checkNonNegative(a, "a")
            MiscHelpers.checkNonNegative(b, "b")
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            // Factors of two are stripped first, and their common count, min(aTwos, bTwos), is
            // restored by the final shift.
            val aTwos = java.lang.Long.numberOfTrailingZeros(a)
            var x = a shr aTwos
            val bTwos = java.lang.Long.numberOfTrailingZeros(b)
            var y = b shr bTwos
            while (x != y) {
                val delta = x - y
                // Branch-free step: minDeltaOrZero is delta when negative, else 0. So y becomes
                // min(x, y), and x becomes |x - y| with its factors of two removed. Example:
                // gcd(12, 18) starts with x 3, y 9; delta -6 gives y 3, x 3; the result is 3 shl 1
                // = 6.
                val minDeltaOrZero = (delta shr 63) and delta
                val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                y += minDeltaOrZero
                x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
            }
            return x shl Math.min(aTwos, bTwos)
        }

        /**
         * Lists return their final element directly and call ListErrors.throwEmpty when empty.
         * Other iterables are walked to the end; next() runs before the first hasNext(), so an
         * empty iterator fails on that first next() under the Iterator contract.
         */
        @JvmStatic
        fun last(iterable: Iterable<*>): Any? {
            if (iterable is List<*>) {
                if (!iterable.isEmpty()) {
                    return iterable[iterable.size - 1]
                }
                ListErrors.throwEmpty()
                return null
            }
            val iterator = iterable.iterator()
            var item: Any?
            do {
                item = iterator.next()
            } while (iterator.hasNext())
            return item
        }

        // Maximum bitrate for an audio encoding constant.
        @JvmStatic
        fun maxBitrateForEncoding(encoding: Int): Int {
            // Some encodings share a value. Any unlisted encoding returns -2147483647, one above
            // Int.MIN_VALUE, so only positive results are rates.
            return when (encoding) {
                20 -> 63750
                30 -> 2250000
                5 -> 80000
                6 -> 768000
                7 -> 192000
                8 -> 2250000
                9 -> 40000
                10 -> 100000
                11 -> 16000
                12 -> 7000
                14 -> 3062500
                15 -> 8000
                16 -> 256000
                17 -> 336000
                18 -> 768000
                else -> -2147483647
            }
        }

        // Only rejects null.
        @JvmStatic
        fun requireNumber(number: Number) {
        }
    }

    /**
     * Subclasses decide how filters are transformed and what enabling and showing do; nothing in
     * the companion calls these three.
     */
    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>
    abstract fun setEnabled(enabled: Boolean)
    abstract fun setVisible(visible: Boolean)
}
