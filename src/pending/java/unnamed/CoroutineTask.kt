/*
 * Bundles many small two-argument blocks into one class and picks each block's behaviour by
 * caseId. create builds the instance that actually runs. For some cases the call's first argument
 * becomes input; for the others the captured input is carried over and the argument is ignored.
 * invoke passes its arguments to create and then runs invokeSuspend(Unit) on the new instance, so
 * the receiving object acts as a template and the copy does the work. invokeSuspend casts input
 * and args to the types its case expects, so pairing a case with values of other types fails with
 * ClassCastException; most cases return Unit.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import io.intercom.android.sdk.m5.home.data.SuggestedArticle
import io.intercom.android.sdk.metrics.MetricTracker
import io.intercom.android.sdk.models.OpenToSpace
import io.intercom.android.sdk.models.OverlayState

/**
 * Suspend block whose work depends on [caseId]. [input] holds either the block's argument
 * (set in [create]) or a captured value; [args] holds the other captured value.
 */
class CoroutineTask(
    var input: Any?,
    val args: Any?,
    completion: fc2?,
    val caseId: Byte,
) : t6b(2, completion), (Any?, Any?) -> Any? {

    /**
     * Starts with a null input, which create or a later assignment fills in.
     */
    constructor(args: Any?, completion: fc2?, caseId: Byte) : this(null, args, completion, caseId)

    /**
     * Fixes caseId at 11 and stores the tracker in args, the form create rebuilds for case 11.
     */
    constructor(completion: fc2?, tracker: MatchTracker) : this(null, tracker, completion, 11)

    /**
     * Builds a fresh instance for each call, so a template can be invoked repeatedly without its
     * own input changing.
     */
    override fun create(value: Any?, completion: fc2): fc2 {

        when (caseId.toInt()) {
            // These cases treat the incoming value as their subject: the copy keeps args and
            // receives value as input.
            0, 1, 3, 9, 12, 17, 18, 19, 20, 21, 22, 24, 25 -> {

                val task = CoroutineTask(args, completion, caseId)
                task.input = value
                return task
            }
            // Case 11 is rebuilt through the tracker constructor, so args must be a MatchTracker
            // or the cast fails here.
            11 -> {

                val task = CoroutineTask(completion, args as MatchTracker)
                task.input = value
                return task
            }
            // These cases keep the captured input and args and ignore value.
            2, 4, 5, 6, 7, 8, 10, 13, 14, 15, 16, 23, 26, 27, 28 -> {

                return CoroutineTask(input, args, completion, caseId)
            }
            else -> {

                // Any unlisted caseId is rebuilt as 29, which invokeSuspend handles in its else
                // branch.
                return CoroutineTask(input, args, completion, 29)
            }
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {

        // Runs the work on the copy created for this call, with Unit as the resumed result.
        val result = (create(value, completion as fc2) as CoroutineTask).invokeSuspend(Unit)
        if (caseId.toInt() == 22) {
            throw NullPointerException()
        }
        return result
    }

    override fun invokeSuspend(result: Any?): Any? {

        when (caseId.toInt()) {
            0 -> {

                // Parses the payload's JSON; a blank string yields an empty list without parsing.
                val state = input as m89
                val json = (args as SearchPayload).json
                val parser = JsonProvider.json()
                val results: List<SearchResult>? = if (json.isBlank()) {
                    emptyList()
                } else {
                    val root = parser.b(u26.serializer(), json) as u26
                    val items = root["results"] as p16
                    val list = ArrayList<SearchResult>()
                    // Each element of "results" is decoded by its "type" field into the matching
                    // SearchResult subtype.
                    for (element in items.a) {
                        val entry = element as u26
                        val type = entry["type"]
                        val entity = entry["entity"]
                        // Entries missing "type" or "entity" become null and are dropped. For
                        // example, three entries where one lacks "entity" give a list of two.
                        val item: SearchResult? = if (type != null && entity != null) {
                            when (parser.a(SearchResultType.serializer(), type) as SearchResultType) {
                                SearchResultType.Team -> parser.a(Team.serializer(), entity) as SearchResult
                                SearchResultType.Tournament -> parser.a(Tournament.serializer(), entity) as SearchResult
                                SearchResultType.Player -> parser.a(Player.serializer(), entity) as SearchResult
                                SearchResultType.Match -> parser.a(Match.serializer(), entity) as SearchResult
                            }
                        } else {
                            null
                        }
                        if (item != null) {
                            list.add(item)
                        }
                    }
                    list
                }
                state.value = results ?: emptyList<SearchResult>()

                return Unit
            }
            1 -> {

                val prefs = input as tp7
                val config = args as t80

                // Each config field is passed to prefs.e together with its a90 key; order does not
                // depend on earlier writes.
                prefs.e(a90.i, config.a)
                prefs.e(a90.j, config.o)
                prefs.e(a90.k, config.p)
                prefs.e(a90.l, config.v)
                prefs.e(a90.m, config.w)
                prefs.e(a90.r, config.b)
                prefs.e(a90.s, config.c)
                prefs.e(a90.t, config.h)
                prefs.e(a90.u, config.j)
                prefs.e(a90.v, config.i)
                prefs.e(a90.x, config.k)
                prefs.e(a90.w, config.l)
                prefs.e(a90.y, config.g)
                prefs.e(a90.B, config.n)
                prefs.e(a90.C, config.m)
                prefs.e(a90.D, config.q)
                prefs.e(a90.E, config.r)
                prefs.e(a90.z, config.e)
                prefs.e(a90.A, config.f)
                prefs.e(a90.n, config.s)
                prefs.e(a90.N, config.t)
                prefs.e(a90.O, config.u)
                prefs.e(a90.F, config.y)
                prefs.e(a90.G, config.z)
                prefs.e(a90.H, config.A)
                prefs.e(a90.I, config.B)
                val gson = a90.g
                // C and E are turned into JSON strings with toJson before being passed, unlike the
                // other fields.
                prefs.e(a90.o, gson.toJson(config.C))
                prefs.e(a90.p, gson.toJson(config.E))
                prefs.e(a90.J, config.F)
                prefs.e(a90.K, config.x)
                prefs.e(a90.M, config.H)

                return Unit
            }
            2 -> {

                val store = (input as StoreHost).primaryStore()
                val id = (args as PrimaryItem).id
                // Case 26 makes the same dispatch on the secondary store with 3 in place of 1.
                store.actions.dispatch(IdAction(id, null, 1))

                return Unit
            }
            3 -> {

                val state = input as ScreenState
                // Returns a new ScreenState whose content carries args as the Selection; the input
                // state object itself is not changed.
                return ScreenState.copyWith(state, null, null, null,
                    ContentState.copyWith(state.content, 0L, null, null, 0, 0.0f, false, null, null, null, null, null, false, args as Selection,
                        false, null, false, false, false, null, null, null, 2093055), null, null, null, 959)
            }
            4 -> {

                (input as StateHolder).store.dispatch(CoroutineTask(args, null, 3))

                return Unit
            }
            5 -> {

                val controller = input as SessionController
                // Passes the controller's current state together with the event.
                controller.registry.update(controller.state, args as SessionEvent)

                return Unit
            }
            6 -> {

                (input as MatchHandler).onMatchSelected(args as Match)

                return Unit
            }
            7 -> {

                (input as jq7).value = args

                return Unit
            }
            8 -> {

                val viewModel = args as QueueViewModel
                // Only items whose status is QueuedStatus are kept, and each is switched to
                // RunningStatus in place before being handed on. For example, [Queued, Running,
                // Queued] yields two items, both now Running.
                val started = (input as ArrayList<QueueItem>).filter { it.status() == QueuedStatus }.map {
                    it.statusState.value = RunningStatus
                    it
                }

                // The marked items and the view model go into a ProcessItemsTask, which is passed
                // to fv.D with the view model's dispatcher.
                fv.D(ufd.y(viewModel), viewModel.dispatcher, null, ProcessItemsTask(started, viewModel, null), 2)

                return Unit
            }
            9 -> {

                val scope = input as ph2
                val runner = args as SerialJobRunner
                val jobRef = runner.currentJob

                // Reading the previous job, launching the new one with it and publishing the new
                // one happen under one lock, so concurrent callers chain one after another and
                // never onto the same job.
                synchronized(jobRef) {
                    val previous = jobRef.get()
                    // The new job receives the previous one, so it can run after it.
                    val job = fv.D(scope, null, null, ChainedJobTask(previous, runner, null, 2), 3)
                    jobRef.set(job)
                }
                // Returns true once the new job is recorded, whatever the previous job was.
                return true
            }
            10 -> {

                // Looks the name up in sqlite_master, bound as a query parameter; a null name is
                // bound as the text "null".
                val cursor = (input as SQLiteDatabase)
                    .rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                        arrayOf((args as String?).toString()))
                // use closes the cursor even if count throws; any matching row means the table
                // exists.
                return cursor.use { it.count > 0 }
            }
            11 -> {

                // Returns null when the map has no entry for the tracker's matchId.
                return (input as Map<Long, *>)[(args as MatchTracker).matchId]
            }
            12 -> {

                (args as QueryListener).onQuery(input as String)

                return Unit
            }
            13 -> {

                (input as MatchTracker).track(args as Match)

                return Unit
            }
            14 -> {

                val viewModel = input as SearchViewModel
                val query = args as String
                fv.D(ufd.y(viewModel), viewModel.dispatcher, null, QueryTask(viewModel, query, null), 2)

                return Unit
            }
            15 -> {

                (input as SearchViewModel).updateSelection((args as List<*>).toSet())

                return Unit
            }
            16 -> {

                (input as (SessionState) -> Any?).invoke(args as SessionState)

                return Unit
            }
            17 -> {

                val config = input as t80
                val model = args as c95
                // A null at any step of the chain falls back to HOME.
                val openTo = config.C?.home?.openConfig?.openTo ?: OpenToSpace.HOME

                return when (openTo) {
                    OpenToSpace.HOME -> {
                        model.e()
                        Unit
                    }

                    OpenToSpace.MESSAGES -> {
                        fv.D(ufd.y(model), null, null, z85(model, null, 3), 3)
                        Unit
                    }

                    OpenToSpace.CONVERSATION -> {
                        // Only while model.l is false is it set to true and a w80 block passed to
                        // fv.D; every later CONVERSATION request calls model.e() as HOME does.
                        if (!model.l) {
                            model.l = true
                            fv.D(ufd.y(model), null, null, w80(model, null, 2), 3)
                        } else {
                            model.e()
                        }
                        Unit
                    }
                }
            }
            18 -> {

                (args as pd8).invoke(input as t80)

                return Unit
            }
            19 -> {

                (args as pd8).invoke(input as OverlayState)

                return Unit
            }
            20 -> {

                (args as pd8).invoke(input as Set<*>)

                return Unit
            }
            21 -> {

                val settings = input as SettingsProto
                // The builder is reset from settings whenever it does not already hold that exact
                // object.
                val builder = settings.c(fv4.NEW_BUILDER) as vu4
                if (builder.a != settings) {
                    builder.e()
                    vu4.f(builder.b, settings)
                }
                val snapshot = args as SettingsSnapshot
                val settingsBuilder = builder as SettingsProtoBuilder
                // The version is read first and written back so that it survives the rebuild,
                // while all existing entries are cleared.
                val version = (settingsBuilder.b as SettingsProto).getVersion()
                settingsBuilder.e()
                (settingsBuilder.b as SettingsProto).setVersion(version)
                settingsBuilder.e()
                (settingsBuilder.b as SettingsProto).clearEntries()
                // Adds one entry per key whose value, truncated to Int, is in allowedValues. For
                // example, {A: 2, B: 7} with allowed {1, 2} keeps only A.
                for ((key, value) in snapshot.valuesByKey) {
                    // A value that is not a Number throws ClassCastException and aborts the
                    // rebuild.
                    val intValue = (value as Number).toInt()
                    if (snapshot.allowedValues.contains(intValue)) {
                        val entryBuilder = EntryProto.newBuilder()
                        entryBuilder.e()
                        (entryBuilder.b as EntryProto).setKey(key as EntryKey)
                        entryBuilder.e()
                        (entryBuilder.b as EntryProto).setValue(intValue)
                        settingsBuilder.e()
                        (settingsBuilder.b as SettingsProto).addEntries(entryBuilder.b() as EntryProto)
                    }
                }
                return settingsBuilder.b()
            }
            22 -> {

                throw NullPointerException()
            }
            23 -> {

                val panel = args as jq7
                // Dismisses only when the panel is expanded; a collapsed panel is left as is.
                if ((panel.value as PanelState).expanded) {
                    (input as PanelController).dismiss()
                }

                return Unit
            }
            24 -> {

                val state = input as ScreenState
                val content = state.content
                val filters = content.filters

                // The cast makes a non-EntityTab argument throw. Exactly one flag is true for the
                // three listed tabs, and all are false for any other tab.
                val selectedFilterIsTeams = args as EntityTab == EntityTab.Teams
                val selectedFilterIsTournaments = args == EntityTab.Tournaments
                val selectedFilterIsPlayers = args == EntityTab.Players

                return ScreenState.copyWith(state, null, null, null,
                    ContentState.copyWith(content, 0L, null, null, 0, 0.0f, false, null, null, null, null, null, false, null,
                        false, null, false, false, false, null, null,
                        FilterState.copyWith(filters, EntityFilter(selectedFilterIsPlayers, selectedFilterIsTournaments, selectedFilterIsTeams), 3),
                        1048575), null, null, null, 959)
            }
            25 -> {

                val state = input as ScreenState
                // Returns a copy with args as the content option; other fields are not replaced
                // with new values.
                return ScreenState.copyWith(state, null, null, null,
                    ContentState.copyWith(state.content, 0L, null, null, 0, 0.0f, false, args as ContentOption, null, null, null, null, false, null,
                        false, null, false, false, false, null, null, null, 2097087), null, null, null, 959)
            }
            26 -> {

                val store = (input as StoreHost).secondaryStore()
                val id = (args as SecondaryItem).id
                store.actions.dispatch(IdAction(id, null, 3))

                return Unit
            }
            27 -> {

                (input as StoreHost).dispatch(StoreAction(2, null, 11))

                return Unit
            }
            28 -> {

                (input as MetricTracker).viewedArticleSuggestions(
                    (args as List<SuggestedArticle>).map { it.id })

                return Unit
            }

            else -> {

                // Handles case 29 as well as any other value that reaches this branch.
                val holder = input as ItemsHolder
                // The previous items are read before the new list is stored, so the comparison
                // below sees the old value.
                val previous = holder.currentItems()
                val list = args as ItemList
                holder.items.value = list
                // Compact mode is recalculated only when the list changes. For example, going from
                // five items to two calls setCompact(true), while an equal list makes no call.
                if (previous != list) {
                    holder.setCompact(list.size <= 3)
                }

                return Unit
            }
        }
    }
}
