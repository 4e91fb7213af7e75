/*
 * Bundles several unrelated interfaces in one class, most of them answering with fixed values. The
 * main work is configuring and starting a MediaCodec, releasing it if setup throws, and building
 * an embed URL for a video provider and loading it in a new WebView. It also reads and updates App
 * Widget state, returning null on any failure, and asks WorkManager whether work with a given name
 * is running or enqueued. The remaining overrides make a subtitle factory that accepts no formats,
 * a reader that is unseekable and yields nothing, and animation specs that jump straight to the
 * target.
 */
package unnamed

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Trace
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.glance.appwidget.UnmanagedSessionReceiver
import androidx.webkit.WebViewStartUpResult
import androidx.work.impl.WorkDatabase

import io.intercom.android.sdk.blocks.lib.VideoProvider
import io.intercom.android.sdk.blocks.lib.interfaces.VideoBlock
import io.intercom.android.sdk.blocks.lib.models.BlockMetadata

import java.io.IOException
import java.util.HashMap

/**
 * The tag is read only by provide.
 */
open class WebVideoCodecHelper(val tag: Byte) :
    SeekingReader,
    SubtitleDecoderFactory,
    CodecAdapterFactory,
    VelocitySpec,
    TimedSpec,
    ValueSpec,
    VideoBlock,
    WebViewStartUpResult,
    kotlin.coroutines.f,
    ComponentProvider {

    /**
     * The owner argument is ignored and only the tag is kept.
     */
    constructor(owner: Any?, tag: Byte) : this(tag)

    @Throws(IOException::class)
    override fun configureCodec(configuration: CodecConfiguration): CodecAdapter {
        // The codec is declared outside the try block so that both catch blocks can release it if
        // configure or start throws after creation.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            val surface = (configuration.surface as Surface?)
            // Without an output surface, API 35+ codecs that support it are configured detached.
            val flags = if (surface == null && (configuration.codecInfo as CodecInfo).supportsDetachedSurface && Build.VERSION.SDK_INT >= 35) {
                8
            } else {
                0
            }
            codec.configure(configuration.mediaFormat as MediaFormat, surface, configuration.crypto as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return SyncCodecAdapter(codec, configuration.linkedAdapter as SyncCodecAdapter?)
        } catch (e: IOException) {
            // The codec is released before the same exception is rethrown, so a failed setup does
            // not keep the codec alive, and callers still see the original error.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    companion object {
        @JvmField
        var sharedInstance: WebVideoCodecHelper? = null

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: CodecConfiguration): MediaCodec {
            val name = (configuration.codecInfo as CodecInfo).name
            // The trace section is named after the codec, so each creation can be told apart in a
            // trace.
            Trace.beginSection("createCodec:$name")
            val mediaCodec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return mediaCodec
        }

        @JvmStatic
        fun ensureSessionSlotFree(sessionId: Int) {
            val registry = UnmanagedSessionReceiver.a
            // The check runs while holding the shared lock object and throws ClassCastException
            // whenever the lookup for sessionId returns a non-null entry.
            synchronized(registry) {
                val activeSessionId = UnmanagedSessionReceiver.b.get(sessionId)
                if (activeSessionId != null) {
                    throw ClassCastException()
                }
            }
        }
    }

    override fun addVideo(
        id: String?,
        videoProvider: VideoProvider,
        url: String,
        metadata: BlockMetadata?,
        parent: ViewGroup
    ): View {
        val context = parent.context
        val webView = WebView(context)

        ViewLayouts.setLayoutSize(webView, -1, 480)
        webView.webChromeClient = WebChromeClient()
        webView.settings.javaScriptEnabled = true

        // The url is split on "|": "abc|xyz" gives fullId "abc" and secondaryIds ["xyz"], and a
        // url without "|" gives no secondary ids.
        val parts = url.split("|")
        val fullId = parts.first()

        val secondaryIds = parts.drop(1)
        val finalUrl =
            when (videoProvider) {
                VideoProvider.YOUTUBE -> TextConcat.concatTriple("https://www.youtube.com/embed/", fullId, "?rel=0")
                VideoProvider.WISTIA -> TextConcat.concatPair("https://fast.wistia.net/embed/iframe/", fullId)
                // With a secondary id, Vimeo appends it after "?h="; without one, only the id is
                // used.
                VideoProvider.VIMEO -> {
                    if (secondaryIds.isEmpty()) {
                        TextConcat.concatPair("https://player.vimeo.com/video/", fullId)
                    } else {
                        TextBuilders.builderOf("https://player.vimeo.com/video/", fullId, "?h=")
                            .append(secondaryIds[0])
                            .toString()
                    }
                }

                VideoProvider.LOOM -> TextConcat.concatPair("https://www.loom.com/embed/", fullId)
                VideoProvider.VIDYARD -> TextConcat.concatPair("https://play.vidyard.com/", fullId)
                // For Brightcove, the first piece goes into the player path and the second piece
                // becomes the videoId query value, so this provider expects both pieces.
                VideoProvider.BRIGHTCOVE ->
                    TextBuilders.builderOf("https://players.brightcove.net/", fullId, "/default_default/index.html?videoId=")
                        .append(secondaryIds[0])
                        .toString()
                VideoProvider.JWPLAYER -> TextConcat.concatTriple("https://content.jwplatform.com/players/", fullId, ".html")
                VideoProvider.MICROSOFTSTREAM -> {
                    if (secondaryIds.isEmpty()) {
                        TextConcat.concatPair("https://web.microsoftstream.com/embed/video/", fullId)
                    } else {
                        // With a secondary id, the first piece becomes the SharePoint host name
                        // and the second the path after ":v:/".
                        TextBuilders.builderOf("https://", fullId, ".sharepoint.com/:v:/")
                            .append(secondaryIds[0])
                            .toString()
                    }
                }

                VideoProvider.SYNTHESIA -> TextConcat.concatPair("https://share.synthesia.io/embeds/videos/", fullId)
                VideoProvider.GUIDDE -> TextConcat.concatPair("https://embed.app.guidde.com/playbooks/", fullId)
                VideoProvider.DESCRIPT -> TextConcat.concatPair("https://share.descript.com/embed/", fullId)
                VideoProvider.UNKNOWN -> ""
                else -> throw NoWhenBranchMatchedException()
            }

        val headers = HashMap<String, String>()
        // Each load sends a Referer header built from the app's package name.
        headers["Referer"] = "https://" + context.packageName
        webView.loadUrl(finalUrl, headers)
        return webView
    }

    override fun createSeekInfo(): SeekInfo {
        return UnseekableSeekInfo(-9223372036854775807L)
    }

    override fun durationMillis(): Int {
        return 0
    }

    override fun delayMillis(): Int {
        return 0
    }

    /**
     * A null glanceId throws inside the try block and is caught, so it returns null just like any
     * other read failure; the state key is derived from the App Widget id.
     */
    suspend fun loadState(context: Context, glanceId: AppWidgetGlanceId?): WidgetState? {
        return try {
            if (glanceId == null) {
                throw IllegalArgumentException("The glance ID is not the one of an App Widget")
            }
            (GlanceStateStore.instance.getValue(
                context,
                PreferencesStateDefinition.instance,
                WidgetNames.uniqueName(glanceId.appWidgetId)
            ) as WidgetState)
        } catch (exception: Exception) {
            null
        }
    }

    fun isStyledText(sequence: CharSequence): Boolean {
        return sequence is StyledText
    }

    override fun valueAt(time: Long, initial: AnimVector, target: AnimVector, initialVelocity: AnimVector): AnimVector {
        // Jumps with no interpolation: any negative time returns initial, and time 0 or later
        // returns target.
        return if (time < 0L) initial else target
    }

    suspend fun updateState(context: Context, glanceId: AppWidgetGlanceId?, state: WidgetState): WidgetState? {
        return try {
            // The update block is built before the null check, but a null glanceId still returns
            // null without touching the store.
            val updateOperation = UpdateBlock(state, null, 16)
            if (glanceId == null) {
                throw IllegalArgumentException("The glance ID is not the one of an App Widget")
            }
            (GlanceStateStore.instance.updateValue(
                context,
                PreferencesStateDefinition.instance,
                WidgetNames.uniqueName(glanceId.appWidgetId),
                updateOperation
            ) as WidgetState)
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Loads the statuses for workerName on the serial executor and suspends until the future
     * completes; it is true once any status is RUNNING or ENQUEUED, and false for an empty list.
     */
    suspend fun isWorkActive(context: Context, workerName: String): Boolean {
        val workManager = WorkManagerHandle.getInstance(context)
        val workDatabase: WorkDatabase = workManager.workDatabase
        val taskExecutor = workManager.taskExecutor
        val nameQuery = WorkNameQuery(workerName, 22)
        val serialExecutor = taskExecutor.serialExecutor
        val databaseQuery = DatabaseQuery(nameQuery, workDatabase, 16)
        val future = FutureAdapters.toFuture(NamedExecutorTask(serialExecutor, "loadStatusFuture", databaseQuery, 7))
        val statuses = FutureAwait.await(future) as List<WorkStatus>

        for (workStatus in statuses) {
            val currentState = workStatus.state
            if (CollectionBuilders.listOfAll(arrayOf(WorkState.RUNNING, WorkState.ENQUEUED)).contains(currentState)) {
                return true
            }
        }

        return false
    }

    override fun provide(): Any {
        // Only tag 27 returns the named service; any other tag returns a new helper with tag 28,
        // whose own provide returns another helper, not the service.
        return when (tag.toInt()) {
            27 -> {
                NamedService("IntegrityService")
            }

            else -> WebVideoCodecHelper(28.toByte())
        }
    }

    /**
     * The subtitle factory supports no formats, so create throws for any format passed in.
     */
    override fun supportsFormat(format: MediaFormatInfo): Boolean {
        return false
    }

    override fun cueReplacementBehavior(format: MediaFormatInfo): Int {
        return 1
    }

    override fun create(format: MediaFormatInfo): SubtitleDecoder {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun read(input: MediaInput): Long {
        // Always returns -1 without reading the input, and startSeek does nothing.
        return -1L
    }

    override fun startSeek(position: Long) {
    }

    override fun velocityAt(
        time: Long,
        initial: AnimVector,
        target: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        // The velocity stays equal to the initial velocity at every time.
        return initialVelocity
    }

    /**
     * All four startup queries report no data by returning null.
     */
    override fun getUiThreadBlockingStartUpLocations(): List<Nothing>? {
        return null
    }

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        return null
    }

    override fun getTotalTimeInUiThreadMillis(): Long? {
        return null
    }

    override fun getNonUiThreadBlockingStartUpLocations(): List<Nothing>? {
        return null
    }
}
