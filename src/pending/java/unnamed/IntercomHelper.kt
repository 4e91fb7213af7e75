/*
 * Gathers unrelated callbacks in one class whose kind byte picks behavior: kind 11 reports
 * registration results to Sentry, kind 16 uses the first key-to-edit-command table, and other
 * kinds use a second table with a fallback. The companion builds a messaging client from the
 * Injector's dependencies; initialize stores it once in the static MessageWriter.instance, then
 * registers a lifecycle tracker and starts the Injector. The file-descriptor check caches its
 * answer in shared FdCounter state under a lock. Layout configs fall back to a default on read
 * errors, and clear, region and submit throw.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.view.KeyEvent

import androidx.datastore.core.CorruptionException

import com.zenromex.Intercom.IntercomException

import io.intercom.android.sdk.errorreporting.ErrorReporter
import io.intercom.android.sdk.metrics.MetricTracker
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryLogcatAdapter

import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * kind is compared against 11 in the registration callbacks and 16 in mapKey; any other value
 * takes the default branches.
 */
class IntercomHelper(val kind: Byte) :
    StatusCallback, PairMatcher, HardwareGate, WallClock, ResourceProvider, ValueReceiver {

    /**
     * Both arguments are ignored; kind 27 matches neither 11 nor 16, so the registration callbacks
     * do nothing and mapKey uses the second table.
     */
    constructor(first: Int, second: Int) : this(27)

    companion object {
        @JvmStatic
        fun fadeOutDecorView(activity: Activity) {
            activity.window.decorView.apply {
                // Alpha is forced to 1 first so the 200 ms animation always runs from fully opaque
                // to transparent, whatever the view's prior alpha.
                alpha = 1f
                animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setListener(ActivityAnimatorListener(activity, 2.toByte()))
                    .start()
            }
        }

        @JvmStatic
        fun createIntercomClient(application: Application): MessageWriter {
            // The Injector must be initialized before Injector.get() below, since every dependency
            // passed to MessageWriter is read from it.
            Injector.initialize(application, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
            val injector = Injector.get()
            val userIdentity = injector.getUserIdentity()
            ThemeLocals.current.setValue(IntercomThemes.standard)
            val api = injector.getApi()
            val appConfigProvider = injector.appConfigProvider
            val storeProvider = injector.storeProvider
            val loader = SdkLoader(13.toByte())
            ConcurrentHashMap<Any, Any>()
            val metricTracker: MetricTracker = injector.getMetricTracker()
            val errorReporter: ErrorReporter = injector.getErrorReporter()
            val realtimeClient = injector.getRealtimeClient()
            val dataLayer = injector.dataLayer
            val timeProvider = injector.timeProvider
            val identityProvider = injector.identityProvider
            val opsMetrics = injector.getOpsMetrics()
            val activityFinisher = injector.activityFinisher
            // Arguments are positional, so this order must match the MessageWriter constructor.
            return MessageWriter(
                api,
                appConfigProvider,
                storeProvider,
                loader,
                metricTracker,
                errorReporter,
                application,
                realtimeClient,
                dataLayer,
                timeProvider,
                identityProvider,
                opsMetrics,
                activityFinisher,
                userIdentity,
            )
        }
    }

    private fun ignoreFailure(error: RegistrationError) {}

    private fun ignoreSuccess() {}

    override fun matches(pair: ItemPair): Boolean {
        val first = pair.first
        // A pair matches only when both sides rank above 100; a side that is not a RankedItem
        // counts as Int.MAX_VALUE and passes, e.g. ranks 150 and 50 give false.
        if ((if (first is RankedItem) first.rank else Int.MAX_VALUE) > 100) {
            val second = pair.second
            if ((if (second is RankedItem) second.rank else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }

    // Re-counts the open file descriptors every 30 calls or after 30 seconds.
    override fun allowHardware(): Boolean {
        // FdCounter fields are shared by every instance, so reads and updates happen under its
        // lock to keep count and timestamp consistent.
        synchronized(FdCounter.lock) {
            // The post-increment compares the old value, so a recount happens once 30 calls have
            // been counted since the last reset, or when 30000 ms have passed.
            if (FdCounter.checkCount++ >= 30 || SystemClock.uptimeMillis() > FdCounter.lastCheckTime + 30000L) {
                FdCounter.checkCount = 0
                FdCounter.lastCheckTime = SystemClock.uptimeMillis()
                val files = FdCounter.fdDir.list()
                // A null listing counts as zero entries and allows hardware; fewer than 800
                // entries allows it, and between recounts the cached answer is returned.
                FdCounter.hasAvailableFds = (files ?: arrayOf<String>()).size < 800
            }
            return FdCounter.hasAvailableFds
        }
    }

    override fun now(): Timestamp = TimestampFactory.fromEpochMillis(System.currentTimeMillis())

    override fun onFailure(error: RegistrationError) {
        // Only kind 11 wraps the error in an IntercomException for Sentry; other kinds drop it.
        when (kind) {
            11.toByte() -> Sentry.captureException(IntercomException(error))
            else -> return
        }
    }

    /**
     * Once MessageWriter.instance exists, further calls only log a warning and return.
     */
    @Synchronized
    fun initialize(application: Application?) {
        if (MessageWriter.instance != null) {
            MessageWriter.logger.warn("Intercom has already been initialized")
            return
        }

        // With a null application or a rejected app ID nothing is stored, so instance stays null
        // and a later call can try again.
        if (application != null && isAppIdValid()) {
            MessageWriter.instance = createIntercomClient(application)
            // The tracker is created once and kept in a static field, and it is registered before
            // the Injector is started.
            var tracker = LifecycleTracker.instance
            if (tracker == null) {
                tracker = LifecycleTracker()
                LifecycleTracker.instance = tracker
            }
            tracker.register(application, Injector.get())
            Injector.get().start()
        } else {
            MessageWriter.logger.error(
                "Intercom has been initialized incorrectly. Please make sure that you're passing in the correct app ID and API key",
            )
        }
    }

    private fun isAppIdValid(): Boolean {
        val logger = Loggers.main
        val appId = "YOUR_INTERCOM_APP_ID"
        // Every character other than letters, digits, hyphen and dollar sign is stripped; the ID
        // is rejected only when nothing remains, e.g. "!!" fails and "a!" passes.
        if (Regex("[^A-Za-z0-9\\-$]").replace(appId, "").isEmpty()) {
            logger.error(
                "The app ID ($appId) you provided is either null or empty. We need a valid app ID to enable Intercom in your app",
            )
            return false
        }
        return true
    }

    suspend fun loadLayoutConfig(context: Context, appWidgetId: Int): WidgetLayoutConfig {
        // Corrupt data or an I/O error is logged and replaced by the default proto, so an
        // unreadable store yields an empty layout list.
        val config = try {
            StateStore.getValue(context, LayoutDefinition, layoutDatastoreKey(appWidgetId)) as LayoutConfigProto
        } catch (e: CorruptionException) {
            SentryLogcatAdapter.e(
                "GlanceAppWidget",
                "Set of layout structures for App Widget id $appWidgetId is corrupted",
                e,
            )
            LayoutConfigProto.getDefaultInstance()
        } catch (e: IOException) {
            SentryLogcatAdapter.e(
                "GlanceAppWidget",
                "I/O error reading set of layout structures for App Widget id $appWidgetId",
                e,
            )
            LayoutConfigProto.getDefaultInstance()
        }
        // Each layout maps to its index in list order; if a layout repeats, the last entry's index
        // is kept.
        val layouts = LinkedHashMap(config.getLayoutList().associate { it.getLayout() to it.getLayoutIndex() })
        // The set of used indices is copied from the map values, and the stored next index is
        // passed on unchanged.
        return WidgetLayoutConfig(context, layouts, config.getNextIndex(), appWidgetId, layouts.values.toMutableSet())
    }

    // Maps a key event to an edit command depending on the pressed modifier combination.
    fun mapKey(event: KeyEvent): EditCommand? {
        var command: EditCommand? = null
        // Kind 16 returns null when no entry matches; other kinds hand unmatched events to
        // KeyMappings.fallback.
        when (kind) {
            16.toByte() -> {
                // Only modifier values 10, 2, 8 and 0 are mapped here; any other value leaves
                // command null.
                when (modifierFlags(event)) {
                    10 -> {
                        if (keyOf(event.keyCode) == KeyCode.UndoShortcut) {
                            // Under flag value 10 the undo shortcut yields REDO, not UNDO.
                            command = EditCommand.REDO
                        }
                    }
                    2 -> {
                        command = when (keyOf(event.keyCode)) {
                            // Insert copies under flag value 2 but pastes under flag value 8.
                            KeyCode.CopyShortcut, KeyCode.Insert, KeyCode.NumPadInsert -> EditCommand.COPY
                            KeyCode.PasteShortcut -> EditCommand.PASTE
                            KeyCode.CutShortcut -> EditCommand.CUT
                            KeyCode.SelectAllShortcut -> EditCommand.SELECT_ALL
                            KeyCode.RedoShortcut -> EditCommand.REDO
                            KeyCode.UndoShortcut -> EditCommand.UNDO
                            else -> null
                        }
                    }
                    8 -> {
                        command = when (keyOf(event.keyCode)) {
                            KeyCode.Left, KeyCode.NumPadLeft -> EditCommand.SELECT_LEFT_CHAR
                            KeyCode.Right, KeyCode.NumPadRight -> EditCommand.SELECT_RIGHT_CHAR
                            KeyCode.Up, KeyCode.NumPadUp -> EditCommand.SELECT_UP
                            KeyCode.Down, KeyCode.NumPadDown -> EditCommand.SELECT_DOWN
                            KeyCode.PageUp, KeyCode.NumPadPageUp -> EditCommand.SELECT_PAGE_UP
                            KeyCode.PageDown, KeyCode.NumPadPageDown -> EditCommand.SELECT_PAGE_DOWN
                            KeyCode.Home, KeyCode.NumPadHome -> EditCommand.SELECT_LINE_START
                            KeyCode.End, KeyCode.NumPadEnd -> EditCommand.SELECT_LINE_END
                            KeyCode.Insert, KeyCode.NumPadInsert -> EditCommand.PASTE
                            else -> null
                        }
                    }
                    0 -> {
                        command = when (keyOf(event.keyCode)) {
                            KeyCode.Left, KeyCode.NumPadLeft -> EditCommand.LEFT_CHAR
                            KeyCode.Right, KeyCode.NumPadRight -> EditCommand.RIGHT_CHAR
                            KeyCode.Up, KeyCode.NumPadUp -> EditCommand.UP
                            KeyCode.Down, KeyCode.NumPadDown -> EditCommand.DOWN
                            KeyCode.Center -> EditCommand.CENTER
                            KeyCode.PageUp, KeyCode.NumPadPageUp -> EditCommand.PAGE_UP
                            KeyCode.PageDown, KeyCode.NumPadPageDown -> EditCommand.PAGE_DOWN
                            KeyCode.Home, KeyCode.NumPadHome -> EditCommand.LINE_START
                            KeyCode.End, KeyCode.NumPadEnd -> EditCommand.LINE_END
                            KeyCode.Enter, KeyCode.NumPadEnter -> EditCommand.NEW_LINE
                            KeyCode.Backspace -> EditCommand.DELETE_PREV_CHAR
                            KeyCode.Delete -> EditCommand.DELETE_NEXT_CHAR
                            KeyCode.Paste -> EditCommand.PASTE
                            KeyCode.Cut -> EditCommand.CUT
                            KeyCode.Copy -> EditCommand.COPY
                            KeyCode.Tab -> EditCommand.TAB
                            else -> null
                        }
                    }
                }
                return command
            }
            else -> {
                // This table maps only flag values 9 and 1, and only arrow keys plus Backspace
                // under 1.
                when (modifierFlags(event)) {
                    9 -> {
                        command = when (keyOf(event.keyCode)) {
                            KeyCode.Left -> EditCommand.SELECT_LINE_LEFT
                            KeyCode.Right -> EditCommand.SELECT_LINE_RIGHT
                            KeyCode.Up -> EditCommand.SELECT_HOME
                            KeyCode.Down -> EditCommand.SELECT_END
                            else -> null
                        }
                    }
                    1 -> {
                        command = when (keyOf(event.keyCode)) {
                            KeyCode.Left -> EditCommand.LINE_LEFT
                            KeyCode.Right -> EditCommand.LINE_RIGHT
                            KeyCode.Up -> EditCommand.HOME
                            KeyCode.Down -> EditCommand.END
                            KeyCode.Backspace -> EditCommand.DELETE_FROM_LINE_START
                            else -> null
                        }
                    }
                }
                // The fallback mapping is consulted only when neither branch above produced a
                // command.
                return command ?: KeyMappings.fallback.map(event)
            }
        }
    }

    override fun clear() {
        // clear, region and submit throw on every call, so this class must not be used through
        // those operations.
        throw UnsupportedOperationException()
    }

    override fun region(start: Int, end: Int): Region {
        throw UnsupportedOperationException()
    }

    override fun onSuccess() {
        // Only kind 11 records success, setting the shared registered flag and lowering the
        // current Sentry scope level to INFO; other kinds return.
        when (kind) {
            11.toByte() -> {
                IntercomStatus.registered = true
                Sentry.getCurrentScopes().getScope().setLevel(SentryLevel.INFO)
            }
            else -> return
        }
    }

    override fun submit(payload: Payload) {
        throw UnsupportedOperationException()
    }
}
