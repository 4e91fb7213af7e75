/*
 * Runs one of thirty small suspendable jobs, chosen by the byte `kind`, with `subject`, `first`
 * and `second` as its inputs. `create` builds a fresh instance for a given completion and either
 * keeps `subject` or replaces it with the value it receives. `invoke` then starts that instance by
 * calling `invokeSuspend` with `Unit`. In most branches, the first entry sets `resumed` before the
 * one suspending call, so that re-entering with the call's outcome as `result` takes the finishing
 * path. Kind 12 never suspends and instead keeps its selection flag in `resumed`. The inputs are
 * cast to the types each branch expects, so a mismatched input fails with a ClassCastException.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.glance.session.SessionWorker
import kotlin.collections.CollectionsKt

/**
 * Suspend block whose behaviour is selected by [kind]; [subject], [first] and [second]
 * hold the values the selected block works on.
 */
class ResumableTask : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in both `create` and `invokeSuspend`. Values 0 to 28 each have their own
     * branch; `create` turns any other value into 29, which `invokeSuspend` handles in its `else`
     * branch.
     */
    val kind: Byte
    /**
     * First captured input, cast per kind: for example a MotionSpec for kind 8, a list of Uri for
     * kind 10 and a CategoryType for kind 12.
     */
    val first: Any?
    var resumed: Boolean = false
    /**
     * Second captured input, cast per kind. Kind 6 returns it as the default value, kind 3
     * disposes it when it is non-null, and kind 12 reads it as the MatchStatus to add or remove.
     */
    val second: Any?
    var subject: Any? = null

    /**
     * Constructor used only for kind 12. It stores `selected` in `resumed`, so for this kind
     * `resumed` means add (true) or remove (false) rather than marking a passed suspension point.
     */
    constructor(category: CategoryType, selected: Boolean, status: MatchStatus, completion: TaskContinuation) : super(2, completion) {
        kind = 12
        first = category
        resumed = selected
        second = status
    }

    /**
     * Leaves `subject` null. `create` uses this constructor for the kinds whose `subject` is
     * filled afterwards from the value passed to `create`.
     */
    constructor(first: Any?, second: Any?, completion: TaskContinuation, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Copies all three inputs. `create` uses it for the kinds that keep their captured `subject`
     * and ignore the value passed in.
     */
    constructor(subject: Any?, first: Any?, second: Any?, completion: TaskContinuation, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.subject = subject
        this.first = first
        this.second = second
    }

    /**
     * Returns a new instance bound to `completion`, so `resumed` starts false in every kind except
     * 12, where it carries the selection flag. Kinds 1, 2, 12, 13, 14, 16, 17, 18, 19, 20, 22 and
     * 24 put `value` into `subject`; there it is read as, for example, a TaskScope, a User or a
     * WorkerScope. All other kinds copy the existing `subject` and drop `value`.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        when (kind.toInt()) {
            // `value` is ignored here; the new task reuses this instance's `subject`.
            0 -> return ResumableTask(subject, first, second, completion, 0)
            1 -> {
                // Kind 1 later reads `subject` as a TaskScope, so the incoming value must be that
                // scope.
                val task = ResumableTask(first, second, completion, 1)
                task.subject = value
                return task
            }

            2 -> {
                val task = ResumableTask(first, second, completion, 2)
                task.subject = value
                return task
            }

            3 -> return ResumableTask(subject, first, second, completion, 3)
            4 -> return ResumableTask(subject, first, second, completion, 4)
            5 -> return ResumableTask(subject, first, second, completion, 5)
            6 -> return ResumableTask(subject, first, second, completion, 6)
            7 -> return ResumableTask(subject, first, second, completion, 7)
            8 -> return ResumableTask(subject, first, second, completion, 8)
            9 -> return ResumableTask(subject, first, second, completion, 9)
            10 -> return ResumableTask(subject, first, second, completion, 10)
            11 -> return ResumableTask(subject, first, second, completion, 11)
            12 -> {
                // Casting rebuilds through the typed constructor, and the selection flag in
                // `resumed` carries over to the new instance.
                val task = ResumableTask(first as CategoryType, resumed, second as MatchStatus, completion)
                task.subject = value
                return task
            }

            13 -> {
                val task = ResumableTask(first, second, completion, 13)
                task.subject = value
                return task
            }

            14 -> {
                val task = ResumableTask(first, second, completion, 14)
                task.subject = value
                return task
            }

            15 -> return ResumableTask(subject, first, second, completion, 15)
            16 -> {
                val task = ResumableTask(first, second, completion, 16)
                task.subject = value
                return task
            }

            17 -> {
                val task = ResumableTask(first, second, completion, 17)
                task.subject = value
                return task
            }

            18 -> {
                val task = ResumableTask(first, second, completion, 18)
                task.subject = value
                return task
            }

            19 -> {
                val task = ResumableTask(first, second, completion, 19)
                task.subject = value
                return task
            }

            20 -> {
                val task = ResumableTask(first, second, completion, 20)
                task.subject = value
                return task
            }

            21 -> return ResumableTask(subject, first, second, completion, 21)
            22 -> {
                val task = ResumableTask(first, second, completion, 22)
                task.subject = value
                return task
            }

            23 -> return ResumableTask(subject, first, second, completion, 23)
            24 -> {
                val task = ResumableTask(first, second, completion, 24)
                task.subject = value
                return task
            }

            25 -> return ResumableTask(subject, first, second, completion, 25)
            26 -> return ResumableTask(subject, first, second, completion, 26)
            27 -> return ResumableTask(subject, first, second, completion, 27)
            28 -> return ResumableTask(subject, first, second, completion, 28)
            else -> return ResumableTask(subject, first, second, completion, 29)
        }
    }

    /**
     * Starts a fresh copy rather than this instance, with `Unit` as the first result. A completion
     * that is not a TaskContinuation throws ClassCastException before anything runs.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as TaskContinuation) as ResumableTask).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // Most branches follow one pattern. On the first entry, `throwOnFailure` rethrows a failed
        // initial result; then `resumed` is set, and the suspending call's outcome is either
        // returned as SUSPENDED or used at once. On re-entry, the resumed path checks `result` and
        // finishes with the same tail code.
        when (kind.toInt()) {
            0 -> {
                // The returned SUSPENDED marker is compared by identity (`===`) to tell a
                // suspended call from a real result.
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val engine = subject as Engine
                    // The key passed to `loadArticles` is derived from `first` through
                    // `Engine.keyFor`; `subject` supplies the engine.
                    val magFiles = Engine.keyFor(first as TaskFileUtils)
                    // Setting the flag before the call makes a later re-entry take the resumed
                    // path, which reads the loaded set from `result`.
                    resumed = true
                    loaded = engine.loadArticles(magFiles, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val articles = loaded as Set<Article>
                val argumentFilters = second as Map<String, String>
                // Returns the first article, in set iteration order, whose attributes equal every
                // filter entry; with no match it returns null. For example, filters {lang=en} over
                // articles [A{lang=fr}, B{lang=en}] give B. An attribute the article lacks reads
                // as null and fails a filter. An empty filter map returns the first article.
                return articles.find { article ->
                    argumentFilters.isEmpty() || argumentFilters.all { (name, value) ->
                        article.attributes[name] == value
                    }
                }
            }

            // Collects the flow obtained from the SwitchingCollector in `first` into a DataFlow
            // built over a new list, the scope and `second`. It returns Unit once collection
            // finishes.
            1 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = subject as TaskScope
                    val items = ArrayList<Any?>()
                    val source = (first as SwitchingCollector).asFlow()
                    val collector = DataFlow(items, scope, second, 2)
                    resumed = true
                    if (source.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Runs the ScopedAction in `first` with the scope and `second`, then returns Unit.
            2 -> {
                // The scope is read into a local before `subject` is cleared below. The action
                // still receives it, while this instance stops holding it during the suspension.
                val scope = subject as TaskScope
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val action = first as ScopedAction
                    subject = null
                    resumed = true
                    if (action.invoke(scope, second, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Awaits `dispatch` on the target, then disposes the optional handle in `second`.
            3 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val dispatcher = subject as DispatchFunction3
                    val target = first as DispatchTarget
                    resumed = true
                    if (dispatcher.dispatch(target, this) === suspended) {
                        return suspended
                    }
                }
                // This is reached on both the direct and the resumed path, but only after
                // `dispatch` completes without throwing. A null `second` is skipped.
                val handle = second as Releasable?
                handle?.dispose()
                return Unit
            }

            // Collects the controller's result source with an ActionRunnable over `first` and
            // `second`. Nothing after the collect is meant to run in normal use.
            4 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val results = (subject as SearchController).results
                    val collector = ActionRunnable(first, second, 6)
                    resumed = true
                    if (results.source.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only if collection returns. After calling UnreachableCode.raise, the
                // branch returns null.
                UnreachableCode.raise()
                return null
            }

            // Loads content for the name in `first` with the ThemePrefs in `second`, and passes
            // the loader's outcome through unchanged. On re-entry, that outcome arrives as
            // `result`.
            5 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var outcome: Any? = null
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val context = subject as Context
                    val name = first as String
                    val prefs = second as ThemePrefs
                    resumed = true
                    outcome = ContentLoader.load(context, name, prefs, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Reads the first value of the owner's store data and looks up the PreferenceKey in
            // `first`, falling back to `second`.
            6 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val snapshot: Any?
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    snapshot = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val extras = (subject as SomeOwner).store.data
                    resumed = true
                    snapshot = LifecycleState.firstValue(extras, this)
                    if (snapshot === suspended) {
                        return suspended
                    }
                }
                // A null snapshot returns the default `second` straight away. Otherwise a key with
                // no value also yields `second`, so this branch never returns a null value unless
                // `second` is null.
                val state = snapshot as PreferenceSnapshot? ?: return second
                return state.valueOf(first as PreferenceKey) ?: second
            }

            // Edits the owner's store with a PreferenceWriter built from `first` and `second`, and
            // returns whatever `Job2.edit` produces.
            7 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var outcome: Any? = null
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val store = (subject as SomeOwner).store
                    val writer = PreferenceWriter(first, second, null, 6)
                    resumed = true
                    outcome = Job2.edit(store, writer, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Animates the player's offset to 0f with the MotionSpec in `first`, then marks the
            // player finished. `busy` is read once up front so that every exit can reset it.
            8 -> {
                val player = subject as Player
                val busy = player.busy
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failed resumption result also clears `busy` before the failure propagates.
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        busy.value = false
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // An exception thrown while the animation starts clears `busy` before
                    // rethrowing. A normal suspension leaves `busy` unchanged until re-entry.
                    try {
                        val offset = player.offset
                        val spec = first as MotionSpec
                        val callback = AnimationCallback(second, player, 10)
                        resumed = true
                        if (ComposeContent.animateTo(offset, 0.0f, spec, callback, this, 4) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        busy.value = false
                        throw e
                    }
                }
                // `finished` is set only after the animation completes. Even if that write throws,
                // `busy` is cleared first.
                try {
                    player.finished.value = true
                } catch (e: Throwable) {
                    busy.value = false
                    throw e
                }
                // `busy` ends false on every path out of this branch; the branch itself never sets
                // it true.
                busy.value = false
                return Unit
            }

            // Registers the Uri in `first` together with the InputEvent in `second` through the
            // manager from `subject`, then returns Unit.
            9 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val manager = (subject as SwitchLambda2).manager
                    val uri = first as Uri
                    val event = second as InputEvent
                    resumed = true
                    if (manager.registerSource(uri, event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Waits 50 ms, then builds and shows a preview from the URIs in `first`. The delay
            // happens before any URI is inspected.
            10 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    resumed = true
                    if (Coroutines.delay(50L, this) === suspended) {
                        return suspended
                    }
                }
                val host = subject as PreviewHost
                val files = ArrayList<LocalFile>()
                // Items for which `PreviewUris.isContentUri` returns false are logged, with only
                // their scheme, and dropped. For example, three URIs with one rejected give two
                // LocalFile entries. If every item is rejected, the preview is still shown with an
                // empty file list.
                for (item in (first as List<Uri>)) {
                    val file: LocalFile?
                    if (PreviewUris.isContentUri(item)) {
                        file = LocalFile(item)
                    } else {
                        PreviewUris.log.e("Rejected non-content preview URI (scheme=" + item.scheme + ")")
                        file = null
                    }
                    if (file != null) files.add(file)
                }
                // `second` decides two things on its own. Its title is used only when it is a
                // TitledOrigin, and `shared` is true exactly when it is an ExternalOrigin. Any
                // other value leaves the title null and `shared` false.
                val origin = second
                var title: String? = null
                if (origin is TitledOrigin) {
                    title = origin.title
                }
                val shared = origin is ExternalOrigin
                host.showPreview(PreviewState(files, PreviewDefaults.empty, title, shared))
                return Unit
            }

            // Collects the UpdateStream in `subject` with an ActionRunnable over `first` and
            // `second`.
            11 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // A null stream ends the branch with Unit at once: nothing is collected and
                    // the branch never suspends.
                    val flow = subject as UpdateStream? ?: return Unit
                    val collector = ActionRunnable(first, second, 9)
                    resumed = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only if collection returns, in which case UnreachableCode.raise is
                // called and null is returned.
                UnreachableCode.raise()
                return null
            }

            // Adds or removes the MatchStatus in one of the user's four category sets and returns
            // the resulting user. It never suspends and checks `result` only once.
            12 -> {
                val status = second as MatchStatus
                val selected = resumed
                val user = subject as User
                ResultUtils.throwOnFailure(result)
                val settings = user.settings
                // For example, with category Team, selected true, teamItems {A} and status B,
                // teamItems becomes {A, B}. With selected false the minus leaves {A}, because B
                // was not present. Only the set for the given category changes.
                val newSettings = when (first as CategoryType) {
                    CategoryType.Team -> settings.copy(
                        teamItems = if (selected) SetUtils.plus(settings.teamItems, status) else SetUtils.minus(settings.teamItems, status)
                    )

                    CategoryType.Tournament -> settings.copy(
                        tournamentItems = if (selected) SetUtils.plus(settings.tournamentItems, status) else SetUtils.minus(settings.tournamentItems, status)
                    )

                    CategoryType.Player -> settings.copy(
                        playerItems = if (selected) SetUtils.plus(settings.playerItems, status) else SetUtils.minus(settings.playerItems, status)
                    )

                    CategoryType.Match -> settings.copy(
                        matchItems = if (selected) SetUtils.plus(settings.matchItems, status) else SetUtils.minus(settings.matchItems, status)
                    )

                    else -> {
                        // A category outside the four handled ones reaches Branches.noMatch, and
                        // the branch returns null.
                        Branches.noMatch()
                        return null
                    }
                }
                return user.copy(settings = newSettings)
            }

            // Starts a RequestJob on the immediate main dispatcher in the scope from `subject`,
            // resets the tracker for the request target's view, and then awaits the job's value.
            13 -> {
                val request = first as LoadRequest
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var outcome: Any? = null
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope2 = subject as TaskScope
                    val dispatcher = DispatcherRegistry.defaultDispatcher
                    val job = Coroutines.start(
                        scope2,
                        MainDispatcherLoader.dispatcher.immediate,
                        null,
                        RequestJob(second, request, null, 1),
                        2
                    )
                    // The reset runs right after the job is started and before the await. It
                    // requires the request target to be a TargetView.
                    ViewTracker.of((request.target as TargetView).view).reset()
                    resumed = true
                    // The awaited value is returned as this task's result, directly or, after
                    // suspension, through `result` on re-entry.
                    outcome = job.await(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Runs the block in `first` on the target in `second` and reports the outcome as a
            // Result instead of throwing. A failed resumption result and any exception from the
            // block both become Result.failure. Otherwise the branch returns Result.success(Unit)
            // and drops the block's own return value.
            14 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var failure: Throwable? = null
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val block = first as Function2<Any?, Any?, Any?>
                    val target = second
                    try {
                        // `subject` is cleared inside the try, so that this instance holds no
                        // reference to it while the block is suspended.
                        subject = null
                        resumed = true
                        if (block(target, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                return if (failure == null) Result.success(Unit) else Result.failure(failure)
            }

            // Snaps a tab scroll to a whole page. It does so only when the tabs are not scrolling
            // and the page size in `first` is non-zero; otherwise it returns Unit without
            // animating.
            15 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val prog = subject as TabState
                    val initialTarget: ValueHolder = first as MutableValue
                    val animatedProgress = second as MutableValue
                    if (!(prog.isScrolling.value as Boolean) && (initialTarget.value as Number).toFloat() != 0.0f) {
                        // The page count is |offset| divided by the page size, rounded through
                        // MathUtils.roundToInt and stored in `second`. For example, an offset of
                        // -200 with a page size of 100 gives 2. The non-zero check above rules out
                        // division by zero.
                        animatedProgress.value = MathUtils.roundToInt(Math.abs(prog.offset()) / (initialTarget.value as Number).toFloat())
                        val light = Animations.animatableOf(prog.offset())
                        // The animation target is the negative page size times the page count, so
                        // it is never positive for a positive page size. With the numbers above,
                        // the offset animates from -200 to -200.
                        val size = -(initialTarget.value as Number).toFloat() * (animatedProgress.value as Number).toInt()
                        val callback = ScrollCallback(prog, 10)
                        resumed = true
                        if (ComposeContent.animateTo(light, size, null, callback, this, 6) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }

            // Launches two TabScrollJob variants in the scope, waits for both, then clears
            // `isScrolling`.
            16 -> {
                val scroller = second
                val tabs = first as TabState
                val scope = subject as TaskScope
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val jobs = arrayOf<TaskJob>(
                        Coroutines.start(scope, null, null, TabScrollJob(scroller, tabs, null, 0), 3),
                        Coroutines.start(scope, null, null, TabScrollJob(scroller, tabs, null, 1), 3)
                    )
                    // The scope is no longer needed once both jobs exist, so `subject` is cleared
                    // before waiting.
                    subject = null
                    resumed = true
                    if (JobGroup(jobs).awaitAll(this) === suspended) {
                        return suspended
                    }
                }
                // The flag is cleared only when `awaitAll` returns normally, whether directly or
                // on re-entry.
                tabs.isScrolling.value = false
                return Unit
            }

            // Invokes the BoundAction in `first` with a StepHandler built from `subject` and
            // `second`, then returns Unit.
            17 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val action = first as BoundAction
                    val handler = StepHandler(subject, second, 4)
                    resumed = true
                    if (action.invoke(handler, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Attaches the session in `subject` to the runner in `first`, then runs the block in
            // `second` on the runner's step scope.
            18 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val session = subject as StepSession
                    val runner = first as StepRunner
                    // The session is assigned before `stepScope` is read and the block runs, so
                    // both see the updated runner.
                    runner.session = session
                    val block1 = second as Function2<Any?, Any?, Any?>
                    val stepScope = runner.stepScope
                    resumed = true
                    if (block1(stepScope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Collects the flow built from a StateReader over `first`, using an ActionRunnable
            // over `second` and the incoming value kept in `subject`.
            19 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = subject
                    val snapshots = androidx.datastore.preferences.protobuf.n.t(StateReader(first, 10))
                    val collector = ActionRunnable(second, scope, 13)
                    resumed = true
                    if (snapshots.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Runs a session for the Glance SessionWorker in `first`. It builds a runner and a
            // task over the scope in `subject` and `second`, passes both to ScopeRunner in a
            // BoundAction, and returns that outcome.
            20 -> {
                val worker = first as SessionWorker
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var outcome: Any? = null
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = subject as WorkerScope
                    val context = worker.a
                    val runner = SessionRunner(scope, worker, null)
                    val task = SessionTask(scope, worker, second, null, 2)
                    resumed = true
                    outcome = ScopeRunner.runScoped(BoundAction(context, task, runner, null), this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Submits through the owner's repository with `first`, `second` and the owner's
            // options, raising `loading` for the duration.
            21 -> {
                val owner = subject as ViewStateOwner
                val loading = owner.loading
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // `loading` is set true before the suspending call. It is set back to false
                    // only after `runScoped` returns normally.
                    loading.value = true
                    val repository = owner.repository
                    val options = owner.options
                    resumed = true
                    if (ScopeRunner.runScoped(SubmitAction(first, repository, second, options, null, 1), this) === suspended) {
                        return suspended
                    }
                }
                loading.value = false
                return Unit
            }

            // Starts one ItemLoader job per ScheduledItem in `first`, keyed by the item's id and
            // using the loader in `second`. It awaits all of them and then passes the collected
            // results to `CollectionsKt.L`.
            22 -> {
                val scope = subject as TaskScope
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val loader = second
                    // Every job is started before any is awaited, so they can run together. An
                    // empty list starts no jobs, and any entry that is not a ScheduledItem throws
                    // ClassCastException.
                    val scheduledEvents = (first as List<*>).map { item ->
                        val id = (item as ScheduledItem).id
                        Coroutines.start(scope, null, null, ItemLoader(loader, id, null, 3), 3)
                    }
                    // The scope is needed only to launch the jobs, so `subject` is cleared before
                    // the wait.
                    subject = null
                    resumed = true
                    loaded = Deferreds.awaitAll(scheduledEvents, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                return CollectionsKt.L(loaded as Iterable<*>)
            }

            // Collects the host's updates with the variant-3 UpdateHandler over `first`, the
            // holder and `second`. Collection is meant to run until cancelled.
            23 -> {
                val holder = subject as SyncStateHolder
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val updates = holder.host().updates
                    val handler = UpdateHandler(first, holder, second, null, 3)
                    resumed = true
                    if (FlowCollectors.collectEach(updates, handler, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only if the update collection returns. The branch then raises
                // IllegalState with this message and returns null.
                Failures.illegalState("SharedFlow never completes, this call should never return.")
                return null
            }

            // Runs an OwnerBlock over the target and `second` repeatedly while the owner in
            // `first` is at least STARTED, and returns Unit once that call returns.
            24 -> {
                val target = subject
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val owner = first as CoroutineOwner
                    val stage = LifecycleStage.STARTED
                    val block = OwnerBlock(target, second, null, 26)
                    // The target has already been captured in the OwnerBlock, so `subject` is
                    // cleared before the long-running call.
                    subject = null
                    resumed = true
                    if (ComposeSupport.repeatWhileAtLeast(owner, stage, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Scrolls the position in `first` to the end, passing Int.MAX_VALUE as the index.
            25 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The scroll is skipped only when the flag in `second` is false and no item in
                    // `subject` is flagged. For example, a false flag with items
                    // [x(flagged=false)] returns without scrolling, while one flagged item
                    // triggers the scroll. Entries that are not FlaggedItem count as unflagged.
                    if (!((second as MutableValue).value as Boolean)) {
                        val items = subject as List<*>
                        if (!items.any { (it as? FlaggedItem)?.flagged == true }) {
                            return Unit
                        }
                    }
                    val position = first as ScrollPosition
                    resumed = true
                    if (position.scrollTo(Int.MAX_VALUE, 0, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Collects the snapshot flow built from a ListSnapshotReader over `subject`, applying
            // each element to the ScrollSync over the position and value in `first` and `second`.
            26 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val snapshots = androidx.datastore.preferences.protobuf.n.t(ListSnapshotReader(subject, 1))
                    val sync = ScrollSync(first as ScrollPosition, second as MutableValue, null)
                    resumed = true
                    if (FlowCollectors.collectEach(snapshots, sync, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Works like kind 23 but builds the UpdateHandler with variant 4. Collection is
            // likewise expected never to return.
            27 -> {
                val holder = subject as SyncStateHolder
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val updates = holder.host().updates
                    val handler = UpdateHandler(first, holder, second, null, 4)
                    resumed = true
                    if (FlowCollectors.collectEach(updates, handler, this) === suspended) {
                        return suspended
                    }
                }
                Failures.illegalState("SharedFlow never completes, this call should never return.")
                return null
            }

            // Continues press handling through a new PressTask. The new task copies the detector,
            // state and onPress callback of the task in `subject`, and receives this instance as
            // its completion argument.
            28 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val task = subject as PressTask
                    val scope = first as PressScope
                    val position = (second as PressEvent).position
                    resumed = true
                    // `scope` and `position` are set on the new task before it is run. Its
                    // `invokeSuspend` is called directly with `Unit`, and a SUSPENDED result is
                    // passed up unchanged.
                    val next = PressTask(task.detector, task.state, task.onPress, this)
                    next.scope = scope
                    next.position = position
                    if (next.invokeSuspend(Unit) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val snapshots = androidx.datastore.preferences.protobuf.n.t(ValueReader(subject, 10))
                    val collector = ActionRunnable(first, second, 17)
                    resumed = true
                    if (snapshots.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
