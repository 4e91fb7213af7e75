/*
 * Runs one of twenty-three small coroutine bodies, chosen by caseId, that update immutable screen
 * or message state, relay UI flags, log search analytics, prepare PDF or WebView content, or start
 * child coroutines. Each instance holds value plus two captured objects, first and second, whose
 * real types depend on the case. invoke hands its arguments to create, which builds a new instance
 * for the same case with the captures re-cast, and then runs invokeSuspend on that instance with
 * Unit. invokeSuspend casts the three fields back to the case's types and returns the branch
 * result, which is Unit for the cases that only have side effects. A capture of the wrong type
 * fails with ClassCastException at its first cast.
 */
package unnamed

import ads_mobile_sdk.AdsSession
import ads_mobile_sdk.ConfigBuilder
import ads_mobile_sdk.ElementProcessor
import ads_mobile_sdk.EntryValue
import ads_mobile_sdk.EventBuilder
import ads_mobile_sdk.EventRecord
import ads_mobile_sdk.PingStore
import ads_mobile_sdk.PrefetchState
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.webkit.WebView
import androidx.webkit.Profile
import com.google.gson.JsonArray
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.flow.internal.ChildCancelledException

/**
 * Suspend body shared by several coroutine blocks; [caseId] selects which block runs.
 */
class SuspendTask2(
    private var value: Any?,
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val caseId: Byte
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Same as the four-argument form, but takes the captured values in reverse order.
    constructor(second: Any?, first: Any?, completion: Continuation<*>?, caseId: Byte, swapped: Boolean) :
        this(null, first, second, completion, caseId)

    /**
     * Captures first and second in the order given and leaves value null; create sets value
     * afterwards in the cases that chain apply.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, caseId: Byte) :
        this(null, first, second, completion, caseId)

    /**
     * Rebuilds an instance for the same caseId, casting each capture to the case's type, so a
     * mismatched capture fails here rather than inside invokeSuspend. Cases that chain apply store
     * the incoming argument as value. Case 4 stores the holder field of the incoming Value instead
     * of the Value itself. Any caseId above 21 falls to the else branch, which builds case 22.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (caseId.toInt()) {

            0 -> SuspendTask2(first as List<*>, second as ArrayList<*>, completion, 0).apply { this.value = value }

            1 -> SuspendTask2(first as ExpertCoupon, second as ElementMapper, completion, 1).apply { this.value = value }

            2 -> SuspendTask2(first as ContentRange, second as (Any?) -> Any?, completion, 2).apply { this.value = value }

            3 -> SuspendTask2(this.value as Number, first as MutableValue<Any?>, second as MutableValue<Any?>, completion, 3)

            4 -> SuspendTask2(first as JobRef, second as CancellableChannel, completion, 4).apply { this.value = (value as Value).holder }

            5 -> SuspendTask2(this.value as Context, first as String, second as AppConfig, completion, 5)

            6 -> SuspendTask2(first as PreferenceKey, second as Long, completion, 6).apply { this.value = value }

            7 -> SuspendTask2(this.value as CancelledResult, first as TypeInfo, second as JsonConfig, completion, 7)

            8 -> SuspendTask2(first as Repository, second as ContentResult, completion, 8).apply { this.value = value }

            9 -> SuspendTask2(
                this.value as ContentState,
                first as () -> Unit,
                second as MutableValue<Any?>,
                completion,
                9
            )

            10 -> SuspendTask2(
                this.value as ChangeEvent,
                first as ChangeHandlers,
                second as MutableValue<Any?>,
                completion,
                10
            )

            11 -> SuspendTask2(this.value as String, first as String, second as WebView, completion, 11)

            12 -> SuspendTask2(first as ContentSource, second as Context, completion, 12).apply { this.value = value }

            13 -> SuspendTask2(
                this.value as Store,
                first as MutableValue<Any?>,
                second as MutableValue<Any?>,
                completion,
                13
            )

            14 -> SuspendTask2(
                this.value as AnalyticsTracker,
                first as MutableValue<Any?>,
                second as MutableValue<Any?>,
                completion,
                14
            )

            15 -> SuspendTask2(
                this.value as DragState,
                first as (Any?) -> Unit,
                second as MutableValue<Any?>,
                completion,
                15
            )

            16 -> SuspendTask2(first as User, second as String, completion, 16).apply { this.value = value }

            17 -> SuspendTask2(this.value as ResponseHolder, first as ClockView, second as ResponseFlags, completion, 17)

            18 -> SuspendTask2(
                first as String,
                second as EntryValue,
                completion,
                18
            ).apply { this.value = value }

            // Cases 19 and 20 use the swapped constructor, which takes second before first, so
            // each capture still ends up in the same field it came from.
            19 -> SuspendTask2(
                second as EventRecord,
                first as String,
                completion,
                19,
                false
            ).apply { this.value = value }

            20 -> SuspendTask2(
                second as ElementProcessor,
                first as JsonArray,
                completion,
                20,
                false
            ).apply { this.value = value }

            21 -> SuspendTask2(first as PingStore, second as String, completion, 21).apply { this.value = value }

            else -> SuspendTask2(
                this.value as Profile,
                first as String,
                second as AdsSession,
                completion,
                22
            )
        }
    }

    /**
     * p2 must be the Continuation. The fresh instance resumes with Unit, so p1 reaches
     * invokeSuspend only through what create puts in value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendTask2).invokeSuspend(Unit)
    }

    /**
     * Branch results are returned as they are. Case 12 also returns directly from inside its try
     * block instead of falling through to the end of its branch.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseId.toInt()) {
            0 -> {
                val state = value as ScreenState
                val responses = state.responses
                val excludedIds = first as List<*>
                val excludedItemIds = second as ArrayList<*>
                // Only answers whose id is not in excludedIds are kept, and the same goes for
                // items whose id is not in excludedItemIds; LinkedHashMap keeps the survivors in
                // their original order. Each contains call scans the list. Example: answers with
                // ids a, b, c and excludedIds [b] leave a then c.
                val answers = LinkedHashMap<String, PurchaseState>()
                for ((key, answer) in responses.answers) {
                    if (!excludedIds.contains(answer.id)) answers[key] = answer
                }
                val items = LinkedHashMap<Long, ItemRecord>()
                for ((key, item) in responses.items) {
                    if (!excludedItemIds.contains(item.id)) items[key] = item
                }
                state.copy(responses = responses.copy(answers = answers, items = items))
            }

            1 -> {
                val state = value as ScreenState
                val responses = state.responses
                val coupon = first as ExpertCoupon
                val id = coupon.id
                // A coupon id with no record yet starts from a new ItemRecord with
                // EmptyItemStatus, so the mapper always receives a record to transform.
                val item = responses.items[id] ?: ItemRecord(id, EmptyItemStatus)
                val updated = (second as ElementMapper).invoke(item) as ItemRecord
                // Adding the pair replaces any existing record for that id and builds a new map
                // instead of changing responses.items in place.
                state.copy(responses = responses.copy(items = responses.items + (id to updated)))
            }

            2 -> {
                val state = value as ScreenState
                val responses = state.responses
                val range = first as ContentRange
                val groupId = range.groupId
                val id = range.id
                // count starts at the group's stored total, or 0 for an unseen group, and moves
                // only when a new answer has to be created below.
                var count = responses.countsByGroup[groupId] ?: 0
                // A new answer takes the next position within its group
                val answer = responses.answers[id] ?: PurchaseState(
                    range.id,
                    ++count,
                    PurchaseDefaults.initial,
                    false,
                    null,
                    SubmitStatus.NotSubmitted
                )
                // The transform receives either the stored answer or the newly numbered default,
                // and its result is stored under the same id.
                val updated = (second as (PurchaseState) -> PurchaseState).invoke(answer)
                // countsByGroup is written back for the group every time. Example: a group holding
                // 2 answers gets a new id at position 3 and stores 3, while updating an existing
                // answer writes the unchanged 2 back.
                state.copy(
                    responses = responses.copy(
                        answers = responses.answers + (id to updated),
                        countsByGroup = responses.countsByGroup + (range.groupId to count)
                    )
                )
            }

            3 -> {
                // The number's text is written to second only while the flag in first is false, so
                // once that flag turns true, later values are dropped.
                if (!((first as MutableValue<Any?>).value as Boolean)) {
                    (second as MutableValue<Any?>).value = (value as Number).toString()
                }
                Unit
            }

            4 -> {
                val received = value
                val jobRef = first as JobRef
                // Any result that is not a failure is published to jobRef before the failure
                // handling below.
                val failed = received is FailedChannelResult
                if (!failed) jobRef.value = received
                val channel = second as CancellableChannel
                // A closed result that carries a cause rethrows that cause. A failure without a
                // cause cancels the channel with ChildCancelledException and marks jobRef with the
                // DONE marker.
                if (failed) {
                    // The as? cast gives null for a failure that is not a ClosedChannelResult, and
                    // that failure takes the cancel path.
                    val cause = (received as? ClosedChannelResult)?.cause
                    if (cause != null) throw cause
                    channel.cancel(ChildCancelledException())
                    jobRef.value = FlowMarkers.DONE
                }
                Unit
            }

            5 -> {
                val context = value as Context
                val name = first as String
                val color = (second as AppConfig).color
                // The avatar is a square 48 dp wide, converted to pixels for this context's
                // display.
                val size = DisplayUnits.dpToPx(48.0f, context)
                // Trimming drops every char at or below a space, so padding and control characters
                // never become the initial. Example: "  anna" gives "A", and a blank name gives an
                // empty initial.
                val trimmed = name.trim { it <= ' ' }
                val initial = if (trimmed.isNotEmpty()) trimmed[0].toString() else ""
                // Any exception while building the initials drawable is logged and replaced by a
                // placeholder in the same color, so the branch still reaches the bitmap step.
                val drawable: Drawable = try {
                    InitialsDrawable(initial.uppercase(Locale.getDefault()), color)
                } catch (e: Exception) {
                    AvatarLog.logger.error("Failed to generate initials avatar: ${e.message}")
                    PlaceholderDrawable(context, color)
                }
                DrawableBitmaps.toBitmap(drawable, size, size)
            }

            6 -> {
                (value as PreferencesEditor).set(first as PreferenceKey, second as Long)
                Unit
            }

            7 -> {
                // Builds a sequence of values decoded lazily from the input. It uses a reader over
                // the input, the deserializer found for the resolved type in the json module, and
                // a lexer with a 16384-char buffer.
                val reader = InputReaders.open(value as CancelledResult)
                val type = TypeInfos.resolve(first as TypeInfo)
                val json = second as JsonConfig
                val deserializer = Serializers.forType(json.module, type) as JsonDeserializer
                val mode = SequenceFormat.AUTO_DETECT
                val lexer = JsonLexers.create(json, ReaderInput(reader), CharArray(16384))
                // Settle the requested mode against how the input actually starts
                val format = when (mode) {
                    SequenceFormat.WHITESPACE_SEPARATED -> SequenceFormat.WHITESPACE_SEPARATED
                    SequenceFormat.ARRAY_WRAPPED -> {
                        if (lexer.peekToken() == 8.toByte()) {
                            lexer.consumeToken(8)
                            SequenceFormat.ARRAY_WRAPPED
                        } else {
                            val expected = JsonTokens.describe(8)
                            val position = lexer.position
                            // The error points one char before the lexer position, except at
                            // position 0. Example: position 5 reports char 4. At the end of the
                            // input the message shows EOF instead of a char.
                            val errorPosition = if (position > 0) position - 1 else position
                            val source = lexer.source
                            val actual = if (position != source.length && errorPosition >= 0) {
                                source.chars[errorPosition].toString()
                            } else {
                                "EOF"
                            }
                            lexer.fail("Expected $expected, but had '$actual' instead", errorPosition)
                        }
                    }
                    SequenceFormat.AUTO_DETECT -> {
                        // Auto-detection checks the next token: token 8 is consumed and the rest
                        // is read as array-wrapped items, while anything else is read as
                        // whitespace-separated items.
                        if (lexer.peekToken() == 8.toByte()) {
                            lexer.consumeToken(8)
                            SequenceFormat.ARRAY_WRAPPED
                        } else {
                            SequenceFormat.WHITESPACE_SEPARATED
                        }
                    }
                }
                val iterator = when (format) {
                    SequenceFormat.WHITESPACE_SEPARATED -> WhitespaceSeparatedIterator(json, lexer, deserializer)
                    SequenceFormat.ARRAY_WRAPPED -> ArrayWrappedIterator(json, lexer, deserializer)
                    SequenceFormat.AUTO_DETECT -> error("AbstractJsonLexer.determineFormat must be called beforehand.")
                }
                // constrainOnce makes a second iteration throw, because both iterators read from
                // the one shared lexer and cannot restart.
                Sequence { iterator as Iterator<Any?> }.constrainOnce()
            }

            8 -> {
                val scope = value as TaskScope
                // Both launches get the same repository and content result and differ only in the
                // case number given to LaunchTask. The branch yields whatever the second launch
                // returns.
                val start = StartMode.UNDISPATCHED
                val repository = first as Repository
                val contentResult = second as ContentResult
                scope.launch(start = start, block = LaunchTask(repository, contentResult, null, 1))
                scope.launch(start = start, block = LaunchTask(repository, contentResult, null, 2))
            }

            9 -> {
                val content = value as ContentState
                if (content is TextContent) {
                    val state = second as MutableValue<Any?>
                    val text = content.text
                    val length = text.length
                    // Only text content is handled. The state receives the text with a range that
                    // starts and ends at its length, and only then is the callback in first run,
                    // so the callback sees the updated state.
                    state.value = TextInputValue(4, TextRanges.of(length, length), text)
                    (first as () -> Unit).invoke()
                }
                Unit
            }

            10 -> {
                val handlers = first as ChangeHandlers
                val applied = second as MutableValue<Any?>
                // applied makes this a one-time apply. The first event is routed to the matching
                // handler's state and the flag is set, and later events return Unit without
                // touching either handler.
                if (applied.value as Boolean) {
                    Unit
                } else {
                    // An event of neither type updates nothing but still sets applied to true.
                    when (val event = value as ChangeEvent) {
                        is SecondaryChange -> handlers.secondary.state.update(event.value)
                        is PrimaryChange -> handlers.primary.state.update(event.value)
                    }
                    applied.value = true
                    Unit
                }
            }

            11 -> {
                // The value goes into the consent attribute and the video id into the class name,
                // both passed through htmlEncode. The base URL below uses the raw id.
                val cookieState = TextUtils.htmlEncode(value as String)
                val videoId = first as String
                // The inline script calls Android.onBackgroundClick only when the click target is
                // the body itself, not a child element, so the WebView needs a JavaScript
                // interface registered under the name Android.
                val data = """
<html>
<body style="height: 100%; margin-top: 0; margin-bottom: 0; display: flex; flex-direction: column; justify-content: space-around;">
  <div
    data-device_id=""
    data-app_bundle="com.example.sportsapp"
    data-app_name="Sports App"
    data-app_store_url="https://play.google.com/store/apps/details?id=com.example.sportsapp"
    data-gdpr_consent="$cookieState"
    data-page_url="https://sportsapp.example/news"
    class="dugout-video dugout-embed-${TextUtils.htmlEncode(videoId)}">
  </div>
  <script type="text/javascript" src="https://embed.onefootball.com/inline/sportsapp-swe.js"></script>
</body>
<script>
  document.body.onclick = function (event) {
    if (this == event.target) {
      Android.onBackgroundClick()
    }
  }
</script>
</html>
"""
                (second as WebView).loadDataWithBaseURL(
                    "file://video/onefootball/$videoId",
                    data,
                    "text/html",
                    "UTF-8",
                    null
                )
                Unit
            }

            12 -> {
                // Opens a PDF from a network or local source and checks that it renders. It
                // returns PdfReady with a fresh descriptor and the temp file, or else PdfLocked or
                // PdfFailed. Every outcome other than PdfReady deletes the temp file.
                val context = second as Context
                val source = first as ContentSource
                // tempFile is given a File only on the network path; the cleanup calls below
                // delete whatever File it holds.
                val tempFile = JobRef(0)
                var descriptor: ParcelFileDescriptor? = null
                val failure: Exception = try {
                    descriptor = when (source) {
                        is NetworkFile -> {
                            val url = URL(source.url)
                            val host: String? = url.host
                            // Only https URLs with a non-blank host are fetched. Anything else
                            // throws and ends in PdfFailed through the outer catch.
                            if (!url.protocol.equals("https", ignoreCase = true) || host == null || host.isBlank()) {
                                throw IllegalArgumentException(
                                    "Refusing to fetch non-https NetworkFile (scheme=${url.protocol})"
                                )
                            }
                            // The body is copied into a temp file in the cache dir in 8192-byte
                            // chunks. use closes both streams even when the copy throws.
                            tempFile.value = File.createTempFile("pdf_", ".pdf", context.cacheDir)
                            url.openConnection().getInputStream().use { input ->
                                val file = tempFile.value as File
                                SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { output ->
                                    input.copyTo(output, 8192)
                                }
                            }
                            ParcelFileDescriptor.open(tempFile.value as File, ParcelFileDescriptor.MODE_READ_ONLY)
                        }

                        is LocalFile -> {
                            val uri = source.uri
                            // Local sources must be content URIs; any other scheme throws and ends
                            // in PdfFailed.
                            if (!UriSchemes.isContent(uri)) {
                                throw IllegalArgumentException(
                                    "Refusing to open non-content LocalFile (scheme=${uri.scheme})"
                                )
                            }
                            // openFileDescriptor can return null, which leads to the
                            // failed-to-open result further down.
                            context.contentResolver.openFileDescriptor(uri, "r")
                        }
                    }
                    val opened = descriptor
                    if (opened != null) {
                        try {
                            // Opening the renderer once validates the document before a fresh descriptor is handed out
                            PdfRenderer(opened).close()
                            opened.close()
                            // After the probe descriptor is closed, a second descriptor is opened
                            // the same way for the caller. A null reopen deletes the temp file and
                            // fails.
                            val reopened = when (source) {
                                is NetworkFile -> ParcelFileDescriptor.open(
                                    tempFile.value as File,
                                    ParcelFileDescriptor.MODE_READ_ONLY
                                )

                                is LocalFile -> context.contentResolver.openFileDescriptor(source.uri, "r")
                            }
                            if (reopened != null) {
                                return PdfReady(reopened, tempFile.value as File?)
                            }
                            (tempFile.value as File?)?.delete()
                            return PdfFailed(IllegalStateException("Failed to reopen file descriptor"))
                        } catch (e: SecurityException) {
                            opened.close()
                            (tempFile.value as File?)?.delete()
                            return PdfLocked
                        }
                    }
                    (tempFile.value as File?)?.delete()
                    return PdfFailed(IllegalStateException("Failed to open file descriptor"))
                } catch (e: Exception) {
                    e
                }
                descriptor?.close()
                (tempFile.value as File?)?.delete()
                PdfFailed(failure)
            }

            13 -> {
                val store = value as Store
                val current = store.currentValue()
                val shown = first as MutableValue<Any?>
                // When the store's current value differs from the one last shown, the flag in
                // second is reset to false and shown is updated; equal values leave both alone.
                if (current != shown.value) {
                    (second as MutableValue<Any?>).value = false
                    shown.value = store.currentValue()
                }
                Unit
            }

            14 -> {
                val searchQuery = second as MutableValue<Any?>
                val analyticsTracker = value as AnalyticsTracker
                // A null state, or one that is neither loaded nor failed, logs nothing.
                val resultState = (first as MutableValue<Any?>).value as SearchResultState?
                if (resultState != null) {
                    if (resultState is SearchLoaded) {
                        // Empty results log SearchNoResults with the query. Non-empty results log
                        // SearchResponse with fixed source, sequence and version fields and no
                        // query. Both events carry the current epoch millis as a string.
                        if (SearchResults.isEmpty(resultState.data as ResultList)) {
                            val query = searchQuery.value as String
                            val timestamp = AppClock.instance.now().toEpochMillis().toString()
                            val searchContext = SearchTracking.searchContext.value
                            val params = mapOf(
                                "context" to searchContext,
                                "search_mode" to "Teams, Competitions and Players",
                                "query" to query,
                                "timestamp" to timestamp
                            )
                            analyticsTracker.client.logEvent("SearchNoResults", params)
                        } else {
                            val timestamp = AppClock.instance.now().toEpochMillis().toString()
                            val searchContext = SearchTracking.searchContext.value
                            val params = mapOf(
                                "context" to searchContext,
                                "search_mode" to "Teams, Competitions and Players",
                                "timestamp" to timestamp,
                                "request_timestamp" to "0",
                                "source" to "Server",
                                "sequence_number" to 0.toString(),
                                "response_id" to "",
                                "version" to 1.toString()
                            )
                            analyticsTracker.client.logEvent("SearchResponse", params)
                        }
                    } else if (resultState is SearchFailed) {
                        // A failure is reported through logError with the query and the state's
                        // error rather than as an analytics event.
                        analyticsTracker.logError("Search error. Query=${searchQuery.value as String}", resultState.error)
                    }
                }
                Unit
            }

            15 -> {
                // The index is read on every run but reaches the callback only while dragEnded is
                // true. The flag is cleared right after, so each drag end is reported once.
                val index = (value as DragState).currentIndex()
                val dragEnded = second as MutableValue<Any?>
                if (dragEnded.value as Boolean) {
                    (first as (Any?) -> Unit).invoke(index)
                    dragEnded.value = false
                }
                Unit
            }

            16 -> {
                val state = value as ScreenState
                val user = first as User
                val name = second as String
                // Only the user's name changes; every other field comes through copy unchanged.
                state.copy(user = user.copy(name = name))
            }

            17 -> {
                val flags = second as ResponseFlags
                val clock = first as ClockView
                val holder = value as ResponseHolder
                val previous = holder.value
                // The clock is updated only when holder was already true, so the first run that
                // finds it unset just sets it. Example: a run seeing null skips, and the next run
                // applies the index and offset.
                if (previous == true) {
                    clock.setIndex(flags.index())
                    clock.setOffset(flags.offset())
                }
                holder.value = true
                Unit
            }

            18 -> {
                val key = first as String
                val entry = second as EntryValue
                // The message in value is not changed. toBuilder gives a builder, copyOnWrite
                // gives it its own instance, and build returns a new message where key maps to
                // entry, replacing any earlier entry for that key.
                val builder = (value as ConfigBuilder).toBuilder() as ConfigUpdater

                builder.copyOnWrite()
                val message = builder.instance as ConfigBuilder
                val entries = ConfigBuilder.entriesOf(message)
                // The map field is shared until copied, so copy it before writing
                if (!entries.isMutable) {
                    ConfigBuilder.setEntries(message, entries.mutableCopy())
                }
                ConfigBuilder.entriesOf(message).put(key, entry)

                builder.build() as ConfigBuilder
            }

            19 -> {
                val name = first as String
                val builder = (value as EventBuilder).toBuilder() as EventUpdater

                // Each mutation is preceded by copyOnWrite, so the builder's own instance is
                // changed and the source message is not.
                builder.copyOnWrite()
                (builder.instance as EventBuilder).setName(name)

                val currentTimeMillis = System.currentTimeMillis()
                builder.copyOnWrite()
                val message = builder.instance as EventBuilder
                // The bit field is ORed with 2, so bits set earlier are kept while this one is
                // added together with the timestamp.
                EventBuilder.setBitField(message, EventBuilder.bitFieldOf(message) or 2)
                EventBuilder.setTimestamp(message, currentTimeMillis)

                builder.build() as EventBuilder
            }

            20 -> {
                val scope = value as TaskScope
                val elements = first as JsonArray
                val processor = second as ElementProcessor

                // Starts one async task per array element and returns their handles in element
                // order without awaiting any of them; an empty array gives an empty list.
                elements.map { element ->
                    scope.async(block = ElementTask(processor, element, null, 10))
                }
            }

            21 -> {
                val db = value as SQLiteDatabase
                val pingStore = first as PingStore
                val args = arrayOf(second as String)

                val values = ContentValues()
                values.put("event_state", 1)
                // Rows whose gws_query_id equals second get event_state 1 before the ping store
                // sends from the same database, so the send sees the updated state.
                db.update("offline_buffered_pings", values, "gws_query_id = ?", args)

                PingStore.sendReadyPings(pingStore, db)
                Unit
            }

            else -> {
                val profile = value as Profile
                val url = first as String
                val executor = (second as AdsSession).components.callbackExecutor
                // Prefetching is skipped while the shared enabled flag is false. Any throwable
                // from prefetchUrlAsync clears the flag, so later runs of this case stop trying.
                // Callbacks run on the session's callback executor.
                if (PrefetchState.enabled.get()) {
                    runCatching {
                        profile.prefetchUrlAsync(
                            url,
                            null,
                            executor,
                            PrefetchCallback(5)
                        )
                    }.getOrElse {
                        PrefetchState.enabled.set(false)
                    }
                }
                Unit
            }
        }
    }
}
