/*
 * Runs one of eleven small coroutine bodies, chosen by a stored variant byte, against up to three
 * captured values. create copies the variant and those values into a fresh instance bound to a new
 * continuation, and invoke chains create with invokeSuspend, so every call runs on its own copy.
 * The bodies bind an item to a host, record analytics events and global attributes, log screen
 * views and tab changes, show a prompt, finish navigation entries no longer in use, read a cached
 * pair from disk, keep a pager's tab in step with its enabled tabs, fill mute settings from JSON,
 * and start one async parse per JSON array element.
 */
package unnamed

import ads_mobile_sdk.AdJsonParser
import ads_mobile_sdk.JsonFields
import ads_mobile_sdk.MuteConfigLoader
import ads_mobile_sdk.MuteReason
import ads_mobile_sdk.MuteSettings
import android.app.Activity
import android.content.Context
import android.os.BaseBundle
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Several small coroutine bodies share this class; [variant] selects which one runs.
 * Variants 3, 7, 8 and 10 receive their scope through [receiver] when created.
 */
class DispatchCoroutine : SuspendLambda3, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in both create and invokeSuspend; any value outside 0 to 9 falls to the
     * JSON-array body, whose copy create always tags as 10.
     */
    val variant: Byte
    /**
     * Holds a captured object for variants 0, 1, 2, 4, 5, 6 and 9; for the others it stays null
     * until create overwrites it with its value argument.
     */
    var receiver: Any? = null
    val argument1: Any?
    val argument2: Any?

    constructor(settings: MuteSettings?, loader: MuteConfigLoader?, json: JsonObject?, completion: Continuation) : super(2, completion) {
        this.variant = 9
        this.receiver = loader
        this.argument1 = json
        this.argument2 = settings
    }

    /**
     * Used where receiver is a captured object rather than the scope handed to create.
     */
    constructor(receiver: Any?, argument1: Any?, argument2: Any?, completion: Continuation, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.receiver = receiver
        this.argument1 = argument1
        this.argument2 = argument2
    }

    /**
     * Leaves receiver null; create fills it from its own value argument immediately after calling
     * this.
     */
    constructor(argument1: Any?, argument2: Any?, completion: Continuation, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.argument1 = argument1
        this.argument2 = argument2
    }

    /**
     * Returns a fresh instance with the same variant and captured values but the given completion;
     * the nullable casts let null values through and throw ClassCastException only on a value of
     * the wrong type.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        when (variant.toInt()) {
            0 -> return DispatchCoroutine(receiver as BindingHost?, argument1 as BindableItem?, argument2 as Config3?, completion, 0)
            1 -> return DispatchCoroutine(receiver as AnalyticsHolder?, argument1 as String?, argument2 as Map<*, *>?, completion, 1)
            2 -> return DispatchCoroutine(receiver as AnalyticsHolder?, argument1 as String?, argument2, completion, 2)
            3 -> {
                val coroutine = DispatchCoroutine(argument1 as MutableState?, argument2 as SyncStateHolder?, completion, 3)
                // The value passed to create becomes the receiver, so the body runs against the
                // scope it was started with.
                coroutine.receiver = value
                return coroutine
            }
            4 -> return DispatchCoroutine(receiver as MutableState?, argument1 as MutableState?, argument2 as SyncStateHolder?, completion, 4)
            5 -> return DispatchCoroutine(receiver as SyncStateHolder?, argument1 as Context?, argument2 as ValueState?, completion, 5)
            6 -> return DispatchCoroutine(receiver as MutableState?, argument1 as OverlayNavigator?, argument2 as PendingEntries?, completion, 6)
            7 -> {
                val coroutine = DispatchCoroutine(argument1 as DiskCache?, argument2 as String?, completion, 7)
                coroutine.receiver = value
                return coroutine
            }
            8 -> {
                val coroutine = DispatchCoroutine(argument1 as ItemListViewModel?, argument2 as MutableState?, completion, 8)
                coroutine.receiver = value
                return coroutine
            }
            9 -> {
                // The variant-9 constructor takes settings first, so the fields are read back and
                // reordered to land in the same slots again.
                val loader = receiver as MuteConfigLoader?
                val json = argument1 as JsonObject?
                return DispatchCoroutine(argument2 as MuteSettings?, loader, json, completion)
            }
            else -> {
                // Whatever the original byte, the copy is tagged 10, so later dispatch stays on
                // this body.
                val coroutine = DispatchCoroutine(argument1 as JsonArray?, argument2 as AdJsonParser?, completion, 10)
                coroutine.receiver = value
                return coroutine
            }
        }
    }

    /**
     * Builds a copy through create and runs its body at once with Unit as the resume value; the
     * result is whatever invokeSuspend returns, such as the read pair for variant 7 or the list of
     * deferred parses for variant 10.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant.toInt()) {
            // Only variant 7 takes a file-access object as its first argument; every other variant
            // casts it to the scope type.
            7 -> return (create(p1 as FileAccess?, p2 as Continuation) as DispatchCoroutine).invokeSuspend(Unit)
            else -> return (create(p1 as CoroutineScope2?, p2 as Continuation) as DispatchCoroutine).invokeSuspend(Unit)
        }
    }

    /**
     * Each branch runs straight through and ignores result; all return Unit except variant 7,
     * which returns the pair read from disk or null, and the default branch, which returns a list.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val host = receiver as BindingHost
                val item = argument1 as BindableItem?
                host.boundItem = item
                // The item is stored before the null check, so a null item clears the host's bound
                // item and the binder is not called.
                if (item != null) {
                    val binder = host.binder()
                    if (binder != null) {
                        binder.bind(item)
                    }
                }
                // The config is assigned after any binding, and also when the item or binder is
                // null.
                val config = argument2 as Config3
                host.config = config
                return Unit
            }
            1 -> {
                val client = (receiver as AnalyticsHolder).client as AnalyticsClient
                val event = client.createEvent(argument1 as String)
                @Suppress("UNCHECKED_CAST")
                for (entry in (argument2 as Map<Any?, Any>).entries) {
                    // Keys must be strings or the cast throws; each value is turned into a string
                    // and passed to truncate with a limit of 199.
                    event.addAttribute(entry.key as String, TextLimits.truncate(199, entry.value.toString()))
                }
                // The event is recorded only after every attribute has been added.
                client.recordEvent(event)
                return Unit
            }
            2 -> {
                val client = (receiver as AnalyticsHolder).client as AnalyticsClient
                val name = argument1 as String
                // argument2 must be non-null, since the !! throws NullPointerException otherwise.
                val value = TextLimits.truncate(199, argument2!!.toString())
                client.addGlobalAttribute(name, value)
                return Unit
            }
            3 -> {
                val entry = (argument1 as MutableState).value as MatchDataWrapper?
                if (entry != null) {
                    val holder = argument2 as SyncStateHolder
                    var path = ""
                    // The nodes are walked from last to first, each route joined after a slash;
                    // for example nodes [a, b] build "/b" and then "/b/a".
                    val nodes = SequenceHelpers.toList(KtHelpers.hierarchy(entry.destination)) as List<*>
                    if (!nodes.isEmpty()) {
                        val iterator = nodes.listIterator(nodes.size)
                        while (iterator.hasPrevious()) {
                            path = StringConcat.concat(path, "/", (iterator.previous() as RouteNode).info.route as String)
                        }
                    }
                    // removePrefix returns the path unchanged when it lacks that prefix.
                    val screenName = path.removePrefix("/exampleapp:///")
                    val arguments: BaseBundle? = entry.arguments()
                    // Bundle getString returns null for keys whose value is absent or not a
                    // string, so such keys are dropped and only string parameters reach the event.
                    val params: Map<String, Any> = if (arguments != null) {
                        arguments.keySet().mapNotNull { key ->
                            val string = arguments.getString(key)
                            if (string != null) {
                                if (key == "referrer") {
                                    // Referrer values that name a known screen are replaced by that screen's value
                                    key to runCatching { ScreenName.valueOf(string).value }.getOrDefault(string)
                                } else {
                                    key to string
                                }
                            } else {
                                null
                            }
                        }.associate { it.first to it.second }
                    } else {
                        emptyMap()
                    }
                    val tracker = holder.analytics()
                    // The bundle parameters are added after the fixed keys, and in a Kotlin map
                    // plus the right-hand entries win, so a bundle key named screen_name or
                    // screen_class replaces the fixed value.
                    tracker.screenEvents.log(
                        "screen_view",
                        mapOf("screen_name" to screenName, "screen_class" to "MainActivity") + params
                    )
                    mapOf("name" to screenName) + params
                }
                return Unit
            }
            4 -> {
                // previousState remembers the last tab seen; an event is logged only when the
                // current tab differs from it and is non-null.
                val previousState = receiver as MutableState
                val previous = previousState.value as HomeTab?
                val currentState = argument1 as MutableState
                if (previous != currentState.value as HomeTab?) {
                    val current = currentState.value as HomeTab?
                    if (current != null) {
                        val tracker = (argument2 as SyncStateHolder).analytics()
                        val toTab = TabNames.of(current)
                        // Read before previousState is overwritten below; with no previous tab the
                        // referrer falls back to the default screen's value.
                        val previousTab = (previousState.value as HomeTab?)?.let { TabNames.of(it) }
                        val timestamp = TimeSourceProvider.current.now().epochMillis().toString()
                        val referrer = previousTab?.value ?: ScreenName.Default.value
                        val params = mapOf(
                            "referrer" to referrer,
                            "to_tab" to toTab.value,
                            "timestamp" to timestamp,
                            "version" to 1.toString()
                        )
                        tracker.navigationEvents.log("TabNavigated", params)
                    }
                }
                // Updated whether or not an event was logged, so the next run compares against
                // this tab.
                previousState.value = currentState.value as HomeTab?
                return Unit
            }
            5 -> {
                // The prompt is shown only when the state holds true, and argument1 must be an
                // Activity, not just any Context, or the cast throws.
                if ((argument2 as ValueState).value as Boolean) {
                    val prompter = (receiver as SyncStateHolder).promptServices().prompter
                    val activity = argument1 as Context as Activity
                    prompter.show(activity, ActivityCallback(activity, prompter, 2))
                }
                return Unit
            }
            6 -> {
                val entries = (receiver as MutableState).value as Set<*>
                val navigator = argument1 as OverlayNavigator
                val pending = argument2 as PendingEntries
                // An entry is finished only when it is on neither the current back stack nor the
                // pending entries; an entry on either one is left alone.
                for (item in entries) {
                    val entry = item as MatchDataWrapper
                    if (!(navigator.navState().backStack.current.value as List<*>).contains(entry) && !pending.contains(entry)) {
                        navigator.navState().finish(entry)
                    }
                }
                return Unit
            }
            7 -> {
                val fileAccess = receiver as FileAccess
                val cache = argument1 as DiskCache
                // Opens the file named by argument2 inside the cache directory, wrapped in a
                // buffer before reading.
                val input = Buffers.buffer(fileAccess.source(cache.directory.resolve(argument2 as String)))
                var value: Pair<*, *>? = null
                var thrown: Throwable? = null
                try {
                    // The result is cast to a nullable pair; a failure here is held back so that
                    // the source is still closed.
                    value = cache.serializer.read(cache.format, input.inputStream()) as Pair<*, *>?
                } catch (t: Throwable) {
                    thrown = t
                }
                // A failure while closing is reported unless reading already failed
                try {
                    input.close()
                } catch (t: Throwable) {
                    if (thrown == null) {
                        thrown = t
                    } else {
                        // The close failure is attached to the read failure, so the read failure
                        // is the one thrown and neither is lost.
                        Throwables.addSuppressed(thrown, t)
                    }
                }
                // With no failure, the pair or null becomes the coroutine's result.
                if (thrown != null) {
                    throw thrown
                }
                return value
            }
            8 -> {
                val previousTabsState = argument2 as MutableState
                val viewModel = argument1 as ItemListViewModel
                val tabs = viewModel.enabledTabs()
                val pagerState = viewModel.pagerState
                val initialSelectionDone = viewModel.initialSelectionDone
                val initialTab = viewModel.initialTab
                // This branch runs at most once: the initial tab is chosen only if it is enabled
                // and no initial selection has been made, and the flag is then set so later runs
                // skip it.
                if (tabs.contains(initialTab) && !(initialSelectionDone.value as Boolean)) {
                    initialSelectionDone.value = true
                    val source = NavigationSource.Direct
                    viewModel.selectTab(initialTab, source)
                    viewModel.onTabSelected.invoke(initialTab, source)
                } else if (previousTabsState.value as List<*> != viewModel.enabledTabs()) {
                    val previousTabs = previousTabsState.value as List<*>
                    var tab = previousTabs.getOrNull((pagerState.pager as PagerController).currentPage()) as MatchTab?
                    if (tab == null) {
                        val crashlytics = FirebaseCrashlytics.getInstance()
                        val page = (pagerState.pager as PagerController).currentPage()
                        val prevActiveTabs = previousTabsState.value as List<*>
                        val enabledTabs = viewModel.enabledTabs()
                        val currentPage = viewModel.currentTab.value as MatchTab?
                        val message = "MatchPagerState: " + page + " is not in prevActiveTabs(" + prevActiveTabs +
                            "). enabledTabs=" + enabledTabs + " + currentPage=" + currentPage
                        crashlytics.recordException(Throwable(message))
                        tab = MatchTab.MatchInfo
                    }
                    viewModel.selectTab(tab, NavigationSource.Direct)
                }
                // Stored on every run, the first-selection run included, so the next comparison is
                // against this list.
                previousTabsState.value = viewModel.enabledTabs()
                return Unit
            }
            // Gson getAsJsonObject throws when the member exists but is not an object; that is
            // caught and treated as no mute section.
            9 -> {
                val settings = argument2 as MuteSettings
                val json = argument1 as JsonObject
                var mute: JsonObject? = null
                try {
                    mute = json.getAsJsonObject("mute")
                } catch (e: Exception) {
                }
                val reasonArray = if (mute != null) JsonFields.getArray(mute, "reasons") else null
                val reasons: List<MuteReason> = if (reasonArray != null) {
                    val list = ArrayList<MuteReason>()
                    for (element in reasonArray) {
                        // An element gives a reason only when it is an object whose reason and
                        // ping_url are both non-blank; a non-object element throws from
                        // asJsonObject and is skipped without dropping the rest.
                        val reason: MuteReason? = try {
                            val item = element.asJsonObject
                            val text = JsonFields.getString(item, "reason", "")
                            val pingUrl = JsonFields.getString(item, "ping_url", "")
                            if (!text.isBlank() && !pingUrl.isBlank()) {
                                MuteReason(text, pingUrl)
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            null
                        }
                        if (reason != null) {
                            list.add(reason)
                        }
                    }
                    list
                } else {
                    emptyList()
                }
                for (reason in reasons) {
                    // Reasons are appended to whatever the settings already hold, not put in their
                    // place.
                    settings.reasons.add(reason)
                }
                var muteSection: JsonObject? = null
                try {
                    // The mute object is read again, with the same handling, to look for the
                    // default reason.
                    muteSection = json.getAsJsonObject("mute")
                } catch (e: Exception) {
                }
                var defaultReason: MuteReason? = null
                if (muteSection != null) {
                    var defaultJson: JsonObject? = null
                    try {
                        defaultJson = muteSection.getAsJsonObject("default_reason")
                    } catch (e: Exception) {
                    }
                    if (defaultJson != null) {
                        val text = JsonFields.getString(defaultJson, "reason", "")
                        val pingUrl = JsonFields.getString(defaultJson, "ping_url", "")
                        if (!text.isBlank() && !pingUrl.isBlank()) {
                            defaultReason = MuteReason(text, pingUrl)
                        }
                    }
                }
                // Always assigned, so a missing, non-object or incomplete default reason sets it
                // to null.
                settings.defaultReason = defaultReason
                return Unit
            }
            else -> {
                // The returned list holds one result per element in array order, and an empty
                // array gives an empty list.
                val scope = receiver as CoroutineScope2
                val array = argument1 as JsonArray
                val parser = argument2 as AdJsonParser
                // Parses every element in its own child coroutine
                return array.map { element ->
                    KtHelpers.async(scope, null, null, ElementParseTask(element, parser, null, 18), 3)
                }
            }
        }
    }
}
