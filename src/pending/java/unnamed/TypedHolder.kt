/*
 * Holds a byte type and two untyped slots, data and extra, which each constructor fills for one
 * job: rendering image-text, link-list and paragraph blocks, relaying HTTP callbacks, caching
 * fetched settings JSON, keeping a position table with spans, driving a wake lock, merging window
 * insets across pager children, or scanning children for bounds matches. Methods that read the
 * slots cast them to the types their job expects, so they may only run on a holder built by the
 * matching constructor, or the casts throw. Methods of one job share the slots as mutable state:
 * ensureCapacity, reset, onItemsInserted and onItemsRemoved all rework the same data array, and
 * findMatchingView and checkViewBounds overwrite the same BoundsCheck.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.PowerManager
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException

import io.intercom.android.sdk.blocks.lib.BlockAlignment
import io.intercom.android.sdk.blocks.lib.interfaces.ImageTextBlock
import io.intercom.android.sdk.blocks.lib.interfaces.LinkListBlock
import io.intercom.android.sdk.blocks.lib.interfaces.ParagraphBlock
import io.intercom.android.sdk.blocks.lib.models.BlockMetadata
import io.intercom.android.sdk.blocks.lib.models.Link
import io.intercom.android.sdk.blocks.lib.models.LinkList
import io.intercom.android.sdk.models.UsersResponse

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.json.JSONObject

open class TypedHolder : ImageTextBlock, ResultSource, LinkListBlock, ClientLogger, RawCallback, ResponseCallback, ParagraphBlock, ChunkReader, InsetsListener, TaskContinuation, InstanceFactory {
    /**
     * Set by every constructor; only the first constructor and toString read it, the latter to
     * pick one of its two descriptions.
     */
    val type: Byte
    /**
     * Meaning depends on the constructor; readers cast it with as, so a value of another type
     * throws ClassCastException, and a null throws unless the cast is nullable.
     */
    var data: Any? = null
    var extra: Any? = null

    constructor(type: Byte) {
        this.type = type

        // Type 18 fills the slots for refreshUsers, a user refresher in data and the store in
        // extra; every other type fills them for updateState, the store in data and the push-token
        // store in extra.
        when (type) {
            18.toByte() -> {
                // requireNonNull makes construction throw NullPointerException when the container
                // has no API, before either slot is set.
                val fetcher = UserRefresher(Objects.requireNonNull(AppContainer.getInstance().apiProvider.getApi()), AppContainer.getInstance().getStore())
                val store = AppContainer.getInstance().getStore()
                data = fetcher
                extra = store
            }

            else -> {
                val store = AppContainer.getInstance().getStore()
                val pushTokenStore = AppContainer.getInstance().pushTokenStore
                data = store
                extra = pushTokenStore
            }
        }
    }

    /**
     * Serves get(): the draw object supplies the context, and the lazy provider's get() is called
     * on every get(); the codec helper is not kept.
     */
    constructor(f53: MapDraw, k2d: LazyProvider, c: WebVideoCodecHelper) {
        type = 29
        data = f53
        extra = k2d
    }

    constructor(first: Any?, second: Any?, type: Byte) {
        this.type = type
        data = first
        extra = second
    }

    /**
     * Unlike the three-argument constructor, result goes to extra and value to data; the boolean
     * is not kept.
     */
    constructor(result: Any?, remove: Boolean, value: Any?, type: Byte) {
        this.type = type
        this.extra = result
        this.data = value
    }

    /**
     * Serves responseType() and adapt(): data is the response Type and extra the function handed
     * to every AdaptedCall.
     */
    constructor(item: Type, mergeAtomic: Function1<*, *>) {
        type = 10
        this.data = item
        this.extra = mergeAtomic
    }

    /**
     * Both slots stay null and the flag is not kept; ensureCapacity later allocates data on first
     * use, while reset, onItemsInserted and onItemsRemoved leave a null array alone.
     */
    constructor(type: Byte, flag: Boolean) {
        this.type = type
    }

    constructor(container: CoroutineOwner, store: ModelStore) {
        type = 5
        data = container
        val extras = ExtrasHolder.EMPTY
        val provider = EventLogger(store, LoaderViewModel.FACTORY, extras)
        // The lookup key is the fixed default-key prefix plus the class's qualified name, so every
        // holder built over the same store asks the provider for the same key.
        val modelClass = ClassRefs.of(LoaderViewModel::class.java)
        val name = modelClass.qualifiedName()
        // Local and anonymous classes have no qualified name; the explicit throw keeps the
        // constructor from going on with a null name even if failArgument were to return.
        if (name == null) {
            Checks.failArgument("Local and anonymous classes can not be ViewModels")
            throw NullPointerException()
        }
        extra = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name) as LoaderViewModel
    }

    constructor(logClass: Class<*>, layout: LoggerHolder) {
        type = 6
        data = layout
        var method: Method? = null
        try {
            // Log.i(String, String), looked up at runtime
            method = logClass.getDeclaredMethod("i", String::class.java, String::class.java)
        } catch (unused: Throwable) {
        }
        // A null here, from a missing or inaccessible method, makes log() send every message to
        // the fallback logger.
        extra = method
    }

    constructor(any: ProfileStoreBoundaryInterface) {
        type = 14
        this.extra = HashMap<Any?, Any?>()
        this.data = any
    }

    /**
     * Serves findMatchingView and checkViewBounds: data is the layout callback and extra one
     * BoundsCheck that both methods rewrite before every match, so their calls must not overlap.
     */
    constructor(style: BoundsCallback) {
        type = 25
        data = style
        val check = BoundsCheck()
        check.flags = 0
        extra = check
    }

    /**
     * Serves updateWakeLock; extra stays null until the first enabling call creates the lock.
     */
    constructor(context: Context) {
        type = 27
        data = context
    }

    /**
     * data is the interval flow shared as state in scope; extra is built from that shared flow
     * rather than from the raw interval, with the same policy values, and with false passed where
     * the sharing of data gets null.
     */
    constructor(scope: CachingNetworkScope, event: Long) {
        type = 19
        val flow = IntervalEmitter(scope, event, null)
        val shared = ClientUtils.shareAsState(DataFlow(flow, 8.toByte()), scope, SharingPolicy(5000L, Long.MAX_VALUE), null)
        data = shared
        val sampled = SampledFlowCollect(shared, 10.toByte())
        extra = ClientUtils.shareAsState(sampled, scope, SharingPolicy(5000L, Long.MAX_VALUE), false)
    }

    /**
     * Serves the type-28 branch of toString, which prints these as lower and upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        type = 28
        data = BoundsCompat.lowerOf(bounds)
        extra = BoundsCompat.upperOf(bounds)
    }

    /**
     * readChunk expects data to be a ByteArray and uses extra's first element as its write offset;
     * the caller's IntArray is stored by reference, so that offset is shared with the caller.
     */
    constructor(dm: EmptyObjectList, data: IntArray) {
        type = 9
        this.data = BufferUtils.allocate(dm)
        extra = data
    }

    /**
     * Serves onApplyInsets: data is a scratch Rect reused by every dispatch and extra the pager
     * whose children get the insets.
     */
    constructor(viewPager: ViewPager) {
        type = 26
        extra = viewPager
        data = Rect()
    }

    constructor(pool: RequestPool, name: String, value: String) {
        this.type = 22
        this.data = pool
        extra = value
    }

    companion object {
        @JvmField
        var instance: TypedHolder? = null

        /**
         * The owner must also implement NodeProvider, or the cast throws; the store it supplies
         * goes to the view-model constructor.
         */
        @JvmStatic
        fun create(viewModelStoreOwner: CoroutineOwner): TypedHolder {
            return TypedHolder(viewModelStoreOwner, (viewModelStoreOwner as NodeProvider).getModelStore())
        }
    }

    override fun isSupported() = true

    /**
     * Builds a new ServiceModule on every call, asking the provider in extra for its dependency
     * each time.
     */
    override fun get(): Any {
        return ServiceModule(
            ((data as MapDraw).context as Context),
            ((extra as LazyProvider).get() as ProvidedDependency),
            SwitchFactory(6.toByte())
        )
    }

    override fun addImageText(title: Spanned?, description: Spanned?, imageUrl: String, url: String, width: Int, height: Int, id: BlockMetadata, style: ViewGroup): View {
        val rootView = LayoutInflater.from(style.context).inflate(R.layout.intercom_lib_imagetext_component, style, false) as LinearLayout
        // The next line casts the returned view's params to LinearLayout params, so the factory
        // must lay the image out for a LinearLayout parent such as rootView.
        val v = ImageBlockFactory(data as BlockRenderMode, extra as ImageLoaderProvider, null).addImage(imageUrl, "", url, width, height, BlockAlignment.LEFT, id, rootView)

        (v.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)

        val imageContainer = rootView.findViewById<FrameLayout>(R.id.imageContainer)
        imageContainer.addView(v)
        val textTitle = rootView.findViewById<TextView>(R.id.textTitle)
        val textDescription = rootView.findViewById<TextView>(R.id.textDescription)
        textTitle.text = title
        textDescription.text = description
        AppUiUtils2.applyMediumTypeface(textTitle)
        val textColor = id.appearance.textColor
        // A null or empty color keeps the layout's colors; any other string goes to
        // Color.parseColor, which throws IllegalArgumentException for a value it cannot read, and
        // then colors title and description alike.
        if (!TextUtils.isEmpty(textColor)) {
            val color = Color.parseColor(textColor)
            textTitle.setTextColor(color)
            textDescription.setTextColor(color)
        }
        return rootView
    }

    override fun addLinkListBlock(linkList: LinkList, metadata: BlockMetadata, parent: ViewGroup): View {
        val context = parent.context
        val blockView = LayoutInflater.from(context).inflate(R.layout.intercom_lib_links_list_block_view, parent, false) as FrameLayout
        // One color, resolved from the app config provided through extra, is used for every row,
        // footer included.
        val textColor: Int = IconSets.resolveLinkColor(context, ((extra as ValueProvider).get() as AppConfig))
        val linksLayout = blockView.findViewById<LinearLayout>(R.id.linksList)
        // Dividers go only between rows, so a list with a single row shows none.
        linksLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linksLayout.setDividerDrawable(ColorDrawable(context.getColor(R.color.intercom_lib_color_3)))
        linksLayout.orientation = LinearLayout.VERTICAL
        for (link in linkList.links) {
            addLinkRow(linksLayout, link, textColor, context, false)
        }
        val footerLink = linkList.footerLink
        // Only a footer with nonempty text gets a row; it is added after all links and is the only
        // centred row.
        if (!footerLink.text.isEmpty()) {
            addLinkRow(linksLayout, footerLink, textColor, context, true)
        }
        return blockView
    }

    override fun addParagraph(text: Spanned?, alignment: BlockAlignment, metadata: BlockMetadata, style: ViewGroup): View {
        val paragraph: TextView = ParagraphView(style.context, data as BlockRenderMode, alignment, (extra as ValueProvider).get() as AppConfig, metadata)
        // Preview mode drops all spans by showing the plain string, and text must be non-null
        // there or the !! throws NullPointerException; other modes keep the spans and accept null.
        if (BlockRenderMode.PREVIEW == data) {
            paragraph.text = text!!.toString()
        } else {
            paragraph.text = text
        }
        BlockViewUtils.applyGravity(paragraph, alignment.gravity, metadata.isLastObject)
        ViewCompatHelper.setListener(paragraph, ViewListener(2.toByte()))
        return paragraph
    }

    override fun apply(): TaskResult = (data as TaskRunner).execute(extra)

    override fun responseType(): Type = (data as Type)

    override fun cancel() {}

    fun addLinkRow(parent: LinearLayout, item: Link, color: Int, context: Context, center: Boolean) {
        val container = FrameLayout(context)
        container.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        val textView = TextView(context)
        val textViewParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        if (center) {
            textViewParams.gravity = Gravity.CENTER
        }
        textView.layoutParams = textViewParams
        textView.setTextColor(color)
        textView.textSize = 16f
        textView.text = item.title
        textView.maxLines = 2
        textView.ellipsize = TextUtils.TruncateAt.END
        // Padding is 24 dp on the left and 16 dp on top, right and bottom, each converted to
        // pixels for this context.
        textView.setPadding(
            FootballUiUtils.dpToPx(24f, context)
            , FootballUiUtils.dpToPx(16f, context),
            FootballUiUtils.dpToPx(16f, context),
            FootballUiUtils.dpToPx(16f, context)
        )
        // Only help-center links get the leading external icon, tinted to the text color with
        // SRC_IN so its shape keeps its alpha but takes that color.
        if ("educate.help_center" == item.linkType) {
            val drawableLeft = context.getDrawable(R.drawable.intercom_external_icon)
            drawableLeft!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
            textView.compoundDrawablePadding = FootballUiUtils.dpToPx(8f, context)
        }
        container.addView(textView)
        container.setOnClickListener(ArticleLinkClickListener(this, item, context))
        val outValue = TypedValue()
        // Resolves the theme's selectable-item background to a resource id, following references,
        // so the row shows the theme's press feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        container.setBackgroundResource(outValue.resourceId)
        parent.addView(container)
    }

    override fun adapt(any: ServiceCall): Any {
        return AdaptedCall(any, extra as Function1<*, *>)
    }

    override fun then(value: Any?): Task<*> {
        val controller = extra as SettingsController
        // Blocks the calling thread until the network executor finishes the fetch; a null JSON
        // skips all caching and publishing, yet the returned task still completes with null.
        val json = (((data as BackgroundWorkers).networkQueue as WorkerQueue).executor as ExecutorService)
            .submit(CallableTask(this, 3.toByte())).get() as JSONObject?
        var writer: io.sentry.instrumentation.file.i? = null
        if (json != null) {
            val settings = (controller.settingsParser as SettingsParser).parse(json)
            val settingsCache = controller.settingsCache as SettingsCache
            val expiresAt = settings.expiresAtMillis
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // expires_at is added to the JSON before writing, so the cached file carries the
                // expiry computed by the parser; a failed write is only logged, and loading goes
                // on.
                json.put("expires_at", expiresAt)
                writer = io.sentry.instrumentation.file.i(settingsCache.file as File)
                writer.write(json.toString())
                writer.flush()
            } catch (e: Exception) {
                io.sentry.android.core.w1.c("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Runs whether or not writing failed; writer is still null when opening the file
                // threw.
                CloseUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsController.logSettings("Loaded settings: ", json)
            val instanceId = (controller.settingsRequest as SettingsRequest).instanceId
            // Stored with apply(), which updates the in-memory preferences at once and writes to
            // disk in the background.
            val editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.settings as AtomicReference<Any?>).set(settings)
            ((controller.settingsTask as AtomicReference<*>).get() as SettingsResult).trySetResult(settings)
        }
        return TaskUtils.forResult(null)
    }

    /**
     * Sets every position to the unset marker -1 and drops the span list; the array keeps its
     * size, and a null array stays null.
     */
    fun reset() {
        val positions = data as IntArray?
        positions?.fill(-1)
        extra = null
    }

    fun dump(prefix: String?, writer: PrintWriter?) {
        val mLoaderManager = extra as LoaderViewModel
        val loaders = mLoaderManager.loaders
        // The header is printed only when the loader view model holds at least one loader.
        if (loaders.size() > 0) {
            writer!!.print(prefix)
            writer.println("Loaders:")
            if (loaders.size() > 0) {
                if (loaders.valueAt(0) != null) {
                    io.sentry.i2.d()
                    return
                }
                writer.print(prefix)
                writer.print("  #")
                writer.print(loaders.keyAt(0))
                writer.print(": ")
                throw NullPointerException()
            }
        }
    }

    @Throws(IOException::class)
    fun encode(any: Any?, remove: ByteArrayOutputStream) {
        val objectEncoders = data as HashMap<*, *>
        val CC = ProtoEncoder(remove, objectEncoders, extra as HashMap<*, *>)

        // A null object writes nothing, though the encoder over the stream has already been built.
        if (any == null) {
            return
        }

        // Lookup is by exact runtime class, so a subclass with no entry of its own throws
        // EncodingException.
        val objectEncoder: BaseEncoder? = objectEncoders[any.javaClass] as TypedObjectEncoder?
        if (objectEncoder == null) {
            throw EncodingException(
                "No encoder for " + any.javaClass.toString()
            )
        }
        objectEncoder.encode(any, CC)
    }

    @Throws(IOException::class)
    override fun readChunk(cls: QueueInputStream, any: Int) {
        val param = extra as IntArray
        // extra[0] is the write offset into data: asking for 512 bytes at offset 0 targets
        // data[0..512) and sets the offset to 512, the requested count. The stream is closed after
        // this single read, even when it throws, so each stream supplies one chunk.
        try {
            cls.read(data as ByteArray?, param[0], any)
            param[0] += any
        } finally {
            cls.close()
        }
    }

    /**
     * Unset slots always hold -1. A null array gets max(requiredCapacity, 10) + 1 slots, so
     * requiredCapacity 3 gives 11; an array that is too small doubles until it exceeds
     * requiredCapacity, so 11 slots with requiredCapacity 30 become 22 and then 44, with the first
     * 11 entries copied and the rest set to -1.
     */
    fun ensureCapacity(requiredCapacity: Int) {
        val size = data as IntArray?
        if (size == null) {
            val newSize = Math.max(requiredCapacity, 10) + 1
            val positions = IntArray(newSize)
            data = positions
            positions.fill(-1)
            return
        }
        if (requiredCapacity >= size.size) {
            var newSize = size.size
            while (newSize <= requiredCapacity) {
                newSize *= 2
            }
            val grown = IntArray(newSize)
            data = grown
            System.arraycopy(size, 0, grown, 0, size.size)
            grown.fill(-1, size.size, grown.size)
        }
    }

    override fun accepts(task: TaggedTask): Boolean {
        return true
    }

    /**
     * Forwards the transport failure to the callback in data for the call in extra; an exception
     * from the callback passes through FatalErrors.throwIfFatal and is otherwise printed, not
     * thrown back to the caller.
     */
    override fun onFailure(call: RawCall, cause: IOException) {
        try {
            (data as ServiceCallback).onFailure(extra as ServiceCall, cause)
        } catch (ex: Throwable) {
            FatalErrors.throwIfFatal(ex)
            ex.printStackTrace()
        }
    }

    override fun onResponse(call: RawCall, status: RawResponse) {
        val function = (data as ServiceCallback)
        val result = extra as ServiceCall

        val response: ParsedResponse
        // A parse failure goes to the callback's onFailure with the parse error, and onResponse is
        // then never called; exceptions from either callback are handled as in onFailure.
        try {
            response = result.parseResponse(status)
        } catch (lowHandler: Throwable) {
            FatalErrors.throwIfFatal(lowHandler)
            try {
                function.onFailure(result, lowHandler)
            } catch (ex: Throwable) {
                FatalErrors.throwIfFatal(ex)
                ex.printStackTrace()
            }
            return
        }
        try {
            function.onResponse(result, response)
        } catch (ex: Throwable) {
            FatalErrors.throwIfFatal(ex)
            ex.printStackTrace()
        }
    }

    /**
     * Synchronized so lazy creation of the lock and each acquire or release see the same lock.
     * Without the permission or a PowerManager nothing is created and the call returns, so a later
     * enabling call tries again.
     */
    @Synchronized
    fun updateWakeLock(enabled: Boolean, stayAwake: Boolean) {
        if (enabled && (extra as PowerManager.WakeLock?) == null) {
            if ((data as Context).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                PlayerLog.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback")
                return
            }
            val powerManager = (data as Context).getSystemService("power") as PowerManager?
            if (powerManager == null) {
                PlayerLog.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                return
            }
            val lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager")
            extra = lock
            // Not reference counted, so a single release undoes any number of earlier acquires.
            lock.setReferenceCounted(false)
        }
        val wakeLock = extra as PowerManager.WakeLock? ?: return
        // Only enabled and stayAwake together hold the lock; any other pair releases it, so
        // enabling with stayAwake false creates the lock but leaves it released.
        if (enabled && stayAwake) {
            wakeLock.acquire()
        } else {
            wakeLock.release()
        }
    }

    fun getItems(): List<*>? {
        return data as ArrayList<*>?
    }

    fun updateState(state: MutableState, newLine: Boolean) {
        // Retries compareAndSet until no other writer changed the state between the read and the
        // write, so a concurrent update is never overwritten; only prompt changes.
        while (true) {
            val update2 = state.value
            // prompt becomes PromptRequest.INSTANCE only when the device token was submitted,
            // newLine is false and the network flag is false; otherwise it is cleared to null.
            if (state.compareAndSet(update2, (update2 as ConversationClientState).copy(
                    prompt = if ((extra as PushTokenStore).isDeviceTokenSubmitted() && !newLine && !((data as AppStateStore).network.state.value as Boolean)) PromptRequest.INSTANCE else null
                )
                )
            ) {
                break
            }
        }
    }

    suspend fun refreshUsers(u: MutableState): Any? {
        // Only programmatic launches refresh; a null response leaves both the config and the state
        // untouched.
        if ((u.value as ConversationClientState).launchSource != LaunchSource.PROGRAMMATIC)
            return Unit
        val response = (data as UserRefresher).fetchUsers() as UsersResponse?
        if (response == null)
            return Unit
        val store = extra as AppStateStore
        val config = response.config
        // The config is stored before the counts, so a response missing either unread section
        // throws NullPointerException at the !! after the config has already changed.
        store.updateConfig(config)
        while (true) {
            val update2 = u.value
            if (u.compareAndSet(
                    update2, (update2 as ConversationClientState).copy(
                        unreadConversationsCount = response.unreadConversations!!.unreadConversationsCount,
                        unreadTicketsCount = response.unreadTickets!!.totalCount
                    )
                )
            )
                break
        }
        return Unit
    }

    override fun log(message: String) {
        val logger = (data as LoggerHolder).fallback as FallbackLogger
        val method = extra as Method?
        if (method == null) {
            logger.log(message)
            return
        }
        try {
            // The static method gets the fixed tag and the message; any failure in the call,
            // including one thrown inside it, sends the message to the fallback instead.
            method.invoke(null, "Ktor Client", message)
        } catch (e: Throwable) {
            logger.log(message)
        }
    }

    fun onItemsInserted(i: Int, i2: Int) {
        val keys = data as IntArray? ?: return
        // Insertions at or past the end of the table change nothing, spans included. With 11
        // slots, i = 2 and i2 = 3, entries 2..7 move to 5..10, the old entries 8..10 fall off,
        // slots 2..4 become -1, and every span at location 2 or more moves up by 3.
        if (i < keys.size) {
            val i3 = i + i2
            ensureCapacity(i3)
            // data is read again because ensureCapacity may have replaced the array with a larger
            // one.
            val dataKeys = data as IntArray
            System.arraycopy(
                dataKeys,
                i,
                dataKeys,
                i3,
                dataKeys.size - i - i2
            )
            val dataKeys2 = data as IntArray
            dataKeys2.fill(-1, i, i3)
            val spans: ArrayList<SpanItem> = extra as ArrayList<SpanItem>? ?: return
            var i4 = spans.size - 1
            while (i4 >= 0) {
                val span = spans[i4]
                if (span.location >= i) {
                    span.location += i2
                }
                i4--
            }
        }
    }

    fun onItemsRemoved(i: Int, i2: Int) {
        val keys = data as IntArray? ?: return
        // Removals starting at or past the end change nothing. With 11 slots, i = 2 and i2 = 3,
        // entries 5..10 move to 2..7, slots 8..10 become -1, spans at locations 2..4 are removed,
        // and spans at 5 or more move down by 3.
        if (i < keys.size) {
            val i3 = i + i2
            ensureCapacity(i3)
            val dataKeys = data as IntArray
            System.arraycopy(
                dataKeys,
                i3,
                dataKeys,
                i,
                dataKeys.size - i - i2
            )
            val dataKeys2 = data as IntArray
            dataKeys2.fill(-1, dataKeys2.size - i2, dataKeys2.size)
            val spans: ArrayList<SpanItem> = extra as ArrayList<SpanItem>? ?: return
            // Go in reverse order so we can maintain the spans array
            var i4 = spans.size - 1
            while (i4 >= 0) {
                val span = spans[i4]
                if (span.location >= i) {
                    if (span.location < i3) {
                        spans.removeAt(i4)
                    } else {
                        span.location -= i2
                    }
                }
                i4--
            }
        }
    }

    /**
     * A null array clears both the stored Matrix and the shader's local matrix; otherwise one
     * Matrix is created on first use and reused, and a null shader in extra leaves the matrix
     * stored but applied nowhere.
     */
    fun applyMatrix(array: FloatArray?) {
        val matrix: Matrix?
        if (array == null) {
            matrix = null
            this.data = null
        } else {
            matrix = (this.data as Matrix?) ?: Matrix().also { this.data = it }
            CoroutineLauncher2.setValues(matrix, array)
        }
        (extra as Shader?)?.setLocalMatrix(matrix)
    }

    override fun toString(): String {
        return when (type) {
            // Type 5 prints this holder's identity hash, then the owner's short class name and
            // identity hash, for example LoaderManager{1a2b in Owner{3c4d}}.
            5.toByte() -> {
                val builder = StringBuilder(128).append("LoaderManager{")
                    .append(Integer.toHexString(System.identityHashCode(this))).append(" in ")
                val owner = data as CoroutineOwner
                var simpleName = owner.javaClass.simpleName
                // For an anonymous class such as a.b.Owner$1 the simple name is empty, so this
                // yields Owner$1; a name with no package dot is kept whole.
                if (simpleName.length <= 0) {
                    // fall back to the last segment of the full class name
                    simpleName = owner.javaClass.name
                    val lastIndexOf = simpleName.lastIndexOf('.')
                    if (lastIndexOf > 0) {
                        simpleName = simpleName.substring(lastIndexOf + 1)
                    }
                }
                builder.append(simpleName).append('{')
                    .append(Integer.toHexString(System.identityHashCode(owner))).append("}}").toString()
            }
            28.toByte() -> "Bounds{lower=" + (data as InsetsValue) + " upper=" + (extra as InsetsValue) + "}"
            else -> super.toString()
        }
    }

    /**
     * Each child receives the same compat insets, not ones reduced by its siblings; the Rect ends
     * with the smallest value per side among compat and the children's results, so a left inset of
     * 10 with children returning 10 and 0 gives 0. If v's own handling consumes the insets, the
     * children never see them.
     */
    override fun onApplyInsets(v: View, insets: WindowInsetsState): WindowInsetsState {
        val viewPager = extra as ViewPager
        val compat = ViewCompatHelper.onApplyWindowInsets(v, insets)
        if (compat.impl.isConsumed()) {
            return compat
        }
        // The Rect in data is reused across calls, so its values hold only until the next
        // dispatch.
        val currentInsets = data as Rect
        currentInsets.left = compat.getLeft()
        currentInsets.top = compat.getTop()
        currentInsets.right = compat.getRight()
        currentInsets.bottom = compat.getBottom()
        val count: Int = viewPager.childCount
        for (i in 0 until count) {
            val childInsets: WindowInsetsState = ViewCompatHelper.dispatchApplyWindowInsets(viewPager.getChildAt(i), compat)
            currentInsets.left = Math.min(childInsets.getLeft(), currentInsets.left)
            currentInsets.top = Math.min(childInsets.getTop(), currentInsets.top)
            currentInsets.right = Math.min(childInsets.getRight(), currentInsets.right)
            currentInsets.bottom = Math.min(childInsets.getBottom(), currentInsets.bottom)
        }
        return compat.replace(currentInsets.left, currentInsets.top, currentInsets.right, currentInsets.bottom)
    }

    /**
     * Walks child indices from opposite toward relativeOp, excluding relativeOp, in either
     * direction. A child passing the directions flags is returned at once; otherwise the last
     * child passing acceptableDeviants is kept, so with opposite 0 and relativeOp 3, looser-only
     * matches at 1 and 2 return child 2. A zero flag set skips its test, and equal bounds return
     * null.
     */
    fun findMatchingView(opposite: Int, relativeOp: Int, directions: Int, acceptableDeviants: Int): View? {
        val helper = extra as BoundsCheck
        val layout = data as BoundsCallback
        val left = layout.getParentStart()
        val right: Int = layout.getParentEnd()
        val increment = if (relativeOp > opposite) 1 else -1
        var fallback: View? = null
        var i = opposite
        while (i != relativeOp) {
            val view = layout.getChildAt(i)
            val viewStart: Int = layout.getChildStart(view)
            val viewEnd: Int = layout.getChildEnd(view)
            helper.parentStart = left
            helper.parentEnd = right
            helper.childStart = viewStart
            helper.childEnd = viewEnd
            if (directions != 0) {
                helper.flags = directions
                if (helper.matches()) {
                    return view
                }
            }
            if (acceptableDeviants != 0) {
                helper.flags = acceptableDeviants
                if (helper.matches()) {
                    fallback = view
                }
            }
            i += increment
        }
        return fallback
    }

    /**
     * Checks one child against the parent with a fixed flag set and no fallback; top holds the
     * parent's end, while right and bottom hold the child's start and end.
     */
    fun checkViewBounds(view: View?): Boolean {
        val helper = extra as BoundsCheck
        val layout = data as BoundsCallback
        val left: Int
        val top: Int
        val right: Int
        val bottom: Int
        left = layout.getParentStart()
        top = layout.getParentEnd()
        right = layout.getChildStart(view)
        bottom = layout.getChildEnd(view)
        helper.parentStart = left
        helper.parentEnd = top
        helper.childStart = right
        helper.childEnd = bottom
        // Replaces whatever flags findMatchingView left in the shared check.
        helper.flags = 24579
        return helper.matches()
    }
}
