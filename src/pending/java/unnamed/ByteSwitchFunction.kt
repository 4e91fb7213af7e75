/*
 * Bundles 29 unrelated single-argument callbacks into one Function1 object, picking the body from
 * the kind byte fixed at construction. Several branches configure client plugins: they cast p1 to
 * BlockContent, read its pluginConfig, and register handler blocks through on(hook, handler).
 * Other branches build transitions, declare serial descriptor elements, prune preference sets, or
 * notify listeners. The only shared state touched is AppStateStore2's listener list, guarded by
 * its lock, and the preference and config objects passed in.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import java.io.File
import java.nio.charset.Charset

/**
 * Each call casts p1 to the type its branch expects. An argument of the wrong type fails at that
 * cast with a ClassCastException.
 */
class ByteSwitchFunction(val kind: Byte) : Function1<Any?, Any?> {

    /**
     * The first argument is discarded, so both constructors behave the same for the same kind.
     */
    constructor(ignored: Any?, kind: Byte) : this(kind)

    override operator fun invoke(p1: Any?): Any? {
        // Kinds 0 through 28 each have their own branch. Any other byte, negatives included, falls
        // to else, which acts like branch 10.
        return when (kind.toInt()) {
            0 -> {
                // The list is only cast and never read, so the result is always a one-minute
                // TimeSpan.
                p1 as List<*>
                TimeSpan(MetadataUtil.durationOf(1, TimeSpanUnit.MINUTES))
            }
            1 -> (p1 as CalendarId).value.hashCode()
            2 -> {
                p1 as TransitionScope
                // Branches 2 and 3 pass identical tween arguments, so the fade-in and the fade-out
                // are timed alike.
                Transitions.fadeIn(CommonFunctions.tween(700, 0, null, 6), 2)
            }
            3 -> {
                p1 as TransitionScope
                Transitions.fadeOut(CommonFunctions.tween(700, 0, null, 6), 2)
            }
            4 -> {
                val list = p1 as List<*>
                // The list must hold an Int at index 0 and a Float at index 1. The whole list is
                // also handed on inside ListSupplier.
                Repository(list[0] as Int, list[1] as Float, ListSupplier(list, 0))
            }
            5 -> {
                val pd = p1 as PendingChanges
                // Resets changed and appends a SetterBlock to teams. Branch 20 reads this same
                // kind of PendingChanges config.
                pd.changed = false
                pd.teams.add(SetterBlock(2, null))
                Unit
            }
            6 -> {
                MiscUtils.invoke(p1 as AnimationEvent)
                Unit
            }
            7 -> ValueConverters.convert(p1)
            8 -> {
                val rp = p1 as BlockContent
                rp.client.requestPipeline.intercept(PipelinePhases.primaryPhase, PipelineBlock(3, null))
                Unit
            }
            9 -> {
                p1 as FilterItem
                // Returns true for any FilterItem, as branch 15 does for any argument.
                true
            }
            10 -> {
                p1 as RenderScope
                Unit
            }
            11 -> {
                val output = p1 as PluginOutput
                val noAnnotations = NoAnnotations.instance
                val intDescriptor = IntFieldSerializer.descriptor
                // Elements are declared in this order. The trailing flag is false only for id,
                // event_index and type. Nested types go through elementWithDefaults instead.
                output.element("id", intDescriptor, noAnnotations, false)
                output.element("event_index", intDescriptor, noAnnotations, false)
                val stringDescriptor = StringFieldSerializer.descriptor
                output.element("type", stringDescriptor, noAnnotations, false)
                output.element("match_minute", intDescriptor, noAnnotations, true)
                output.element("added_minute", intDescriptor, noAnnotations, true)
                PluginOutput.elementWithDefaults(output, "team_side", TeamSide.Companion.serializer().descriptor, 4)
                output.element("detail", stringDescriptor, noAnnotations, true)
                PluginOutput.elementWithDefaults(output, "score", ScoreSerializer(intDescriptor, false), 4)
                val players = Player.Companion
                PluginOutput.elementWithDefaults(output, "player", players.serializer().descriptor, 4)
                PluginOutput.elementWithDefaults(output, "assisting_player", players.serializer().descriptor, 4)
                PluginOutput.elementWithDefaults(output, "player_out", players.serializer().descriptor, 4)
                PluginOutput.elementWithDefaults(output, "player_in", players.serializer().descriptor, 4)
                output.element("amount", intDescriptor, noAnnotations, true)
                output.element("scored", intDescriptor, noAnnotations, true)
                Unit
            }
            12 -> {
                p1 as InitializerScope
                InitialState()
            }
            13 -> {
                val requestBuilder = p1 as HttpUrlBuilder
                UrlBuilders.setUrl(requestBuilder, "https://api.sample-backend.example/coupons/expert_coupons")
                Unit
            }
            14 -> {
                val file = p1 as File
                // Resolving the canonical path first means relative paths and paths with ".." that
                // name the same file give the same string.
                ByteVariantHandler(file.getCanonicalFile().getAbsolutePath())
            }
            15 -> true
            16 -> {
                val exception = p1 as CorruptionException
                io.sentry.android.core.w1.f("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
                // Whatever the exception, the value returned is the shared empty session configs.
                SharedDefaults.emptySessionConfigs
            }
            17 -> p1
            18 -> {
                // Listeners run under AppStateStore2.lock in index order. The size is read once,
                // so the loop covers only the count present when it started.
                synchronized(AppStateStore2.lock) {
                    val listeners = AppStateStore2.listeners
                    val size = listeners.size
                    for (index in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        (listeners[index] as Function1<Any?, Any?>).invoke(p1)
                    }
                }
                Unit
            }
            19 -> {
                val prefs = p1 as ThemePrefs
                val counterKey = Keys.counterKey
                var count = 0L
                // Every set-valued entry is either cut down to a set holding only today's key or
                // removed. Entries of any other type are left alone. For example, if three sets
                // exist and two contain today, two survive and the counter becomes 2.
                for ((key, value) in prefs.asMap().entries) {
                    if (value is Set<*>) {
                        val setKey = key as PreferenceKey
                        val today = Keys.formatDay(System.currentTimeMillis())
                        if (value.contains(today)) {
                            prefs.put(setKey, ErrorHelper.setOfValue(today))
                            count += 1L
                        } else {
                            prefs.remove(setKey)
                        }
                    }
                }
                // When no set survives, the counter key is removed rather than stored as zero.
                if (count == 0L) prefs.remove(counterKey) else prefs.put(counterKey, count)
                null
            }
            20 -> {
                val rp = p1 as BlockContent
                val b = rp.pluginConfig as PendingChanges
                // toList copies teams and players, so changes made to the config after this point
                // do not reach the registered handlers.
                val list = b.teams.toList()
                val list2 = b.players.toList()
                val changed = b.changed
                rp.on(Defaults.setupHook, ApplyChangesBlock(changed, null))
                rp.on(Registry.requestHook, ListHandlerBlock(list, null, 7))
                rp.on(Registry.bodyHook, PlayersHandlerBlock(list2, null, 0))
                rp.on(MsgPackCodec.responseHook, PlayersHandlerBlock(list2, null, 1))
                Unit
            }
            21 -> {
                val loader = p1 as SuspendingLoaderScope
                loader.sendPipeline.intercept(PipelinePhases.setupPhase, ResponseInterceptor(3, null, 0))
                val pipeline = loader.receivePipeline
                val phase = PipelinePhases.responsePhase
                pipeline.intercept(phase, ScopedInterceptor(loader, null, 0))
                pipeline.intercept(phase, ResponseInterceptor(3, null, 1))
                Unit
            }
            22 -> {
                p1 as StateEvent
                Unit
            }
            23 -> Unit
            24 -> {
                // Accept-Charset header value and request charset
                val rp = p1 as BlockContent
                val b = rp.pluginConfig as CharsetSettings
                // These are the charsets that have an explicit quality. CharsetComparator(11)
                // orders them.
                val sorted = MapExt.toPairList(b.charsetQuality).sortedWith(CharsetComparator(11))
                val fallbackCharset = b.responseCharsetFallback
                val qualities = b.charsetQuality
                val charsets = b.charsets
                val arrayList = ArrayList<Charset>()
                // Collects the listed charsets that have no quality entry. They are written first
                // and carry no q value.
                for (element in charsets) {
                    if (!qualities.containsKey(element)) {
                        arrayList.add(element)
                    }
                }
                val sorted2 = arrayList.sortedWith(CharsetComparator(10))
                // The header is built only if some configured charset is not UTF-8. With both
                // collections empty, or only UTF-8 present, acceptCharset is null.
                val acceptCharset: String? =
                    if (charsets.any { charset -> charset != Charsets.UTF_8 } ||
                        qualities.keys.any { charset -> charset != Charsets.UTF_8 }
                    ) {
                        val builder = StringBuilder()
                        for (charset in sorted2) {
                            if (builder.length > 0) {
                                builder.append(",")
                            }
                            builder.append(CharsetNames.nameOf(charset))
                        }
                        for (pair in sorted) {
                            val charset = pair.first as Charset
                            val quality = (pair.second as Number).toFloat()
                            if (builder.length > 0) {
                                builder.append(",")
                            }
                            val d = quality.toDouble()
                            // A quality outside 0..1 calls Errors.fail and makes the whole invoke
                            // return null, so no hooks are registered.
                            if (0.0 <= d && d <= 1.0) {
                                // The quality is rounded to two decimals. For example, 0.789 gives
                                // roundToInt(78.9) = 79, which is 0.79, so the entry reads
                                // "name;q=0.79".
                                val rounded = Rounding.roundToInt(100.0f * quality) / 100.0
                                builder.append(CharsetNames.nameOf(charset) + ";q=" + rounded)
                            } else {
                                Errors.fail("Check failed.")
                                return null
                            }
                        }
                        builder.toString()
                    } else {
                        null
                    }
                // The request charset is the first unweighted charset, otherwise the first
                // weighted one, otherwise UTF-8.
                var firstOrNull: Charset? = sorted2.firstOrNull()
                if (firstOrNull == null) {
                    firstOrNull = sorted.firstOrNull()?.first as Charset?
                    if (firstOrNull == null) {
                        firstOrNull = Charsets.UTF_8
                    }
                }
                rp.on(ItemKey.renderHook, RenderCharsetBlock(acceptCharset, firstOrNull, null))
                rp.on(MsgPackCodec.receiveHook, ResponseCharsetBlock(fallbackCharset, null))
                Unit
            }
            25 -> {
                val rp = p1 as BlockContent
                rp.pluginConfig as RequestDefaultsConfig
                // The cast only checks the config type. The handler receives the BlockContent
                // itself.
                rp.on(Registry.requestHook, PipelineBlock(rp, null, 3))
                Unit
            }
            26 -> {
                val rp = p1 as BlockContent
                rp.on(ItemKey.transmitHook, SendHandlerBlock(rp, null))
                Unit
            }
            27 -> {
                val rp = p1 as BlockContent
                val b = rp.pluginConfig as RetryConfig
                // All retry settings are read once here and captured by the two blocks, so later
                // changes to the config have no effect on them.
                val shouldRetry = b.shouldRetry
                val shouldRetryOnException = b.shouldRetryOnException
                val delayMillis = b.delayMillis
                val quotaModifier = b.quotaModifier
                val updateQuota = b.updateQuota
                val consumeQuotaOnFailure = b.consumeQuotaOnFailure
                rp.on(MsgPackCodec.retryHook, RetryRequestBlock(updateQuota, null))
                rp.on(
                    Registry.requestHook,
                    RetryLoopBlock(shouldRetry, shouldRetryOnException, updateQuota, delayMillis, consumeQuotaOnFailure, rp, quotaModifier, null),
                )
                Unit
            }
            28 -> {
                val rp = p1 as BlockContent
                val b = rp.pluginConfig as TimeoutSettings
                // The three timeouts are copied into the request handler when it is installed.
                rp.on(Registry.requestHook, ThemeWrite(b.requestTimeoutMillis, b.connectTimeoutMillis, b.socketTimeoutMillis, null))
                Unit
            }
            else -> {
                // Falls through for unknown kinds. Only the type is checked.
                p1 as RenderScope
                Unit
            }
        }
    }
}
