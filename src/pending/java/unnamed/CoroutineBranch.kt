/*
 * Each private suspend function performs one step of coroutine work on the receiver and argument
 * it is given. The steps include presenting an ad, building and executing an image request, piping
 * flows into collectors, guarding a data-store edit, logging A/B cohorts and scrolling to a tab.
 * The functions share no state with each other. Each one reads or writes only the objects passed
 * to it, and a result, where there is one, goes straight back to the caller.
 */
package unnamed

import android.content.Context

import androidx.compose.material.ripple.RippleNode

import coil.compose.AsyncImagePainter
import coil.compose.AsyncImagePainter.State.Error
import coil.compose.AsyncImagePainter.State.Success

import com.zenromex.MainActivity
import com.zenromex.ads.AdsSettings

import io.ktor.client.engine.ClientEngineClosedException

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The cast makes any AdViewBase other than AdViewImpl throw ClassCastException. The function
 * returns null without presenting when the view has no ad, and Unit after presenting one.
 */
private suspend fun branch0(receiver: AdViewBase, argument: AdPresenter): Unit? {
	val adView = receiver as AdViewImpl
	val ad = adView.ad ?: return null
	argument.present(ad, adView)
	return Unit
}

private suspend fun branch1(receiver: Controller, argument: (AdsSettings) -> AdsSettings) {
	receiver.adsSettings.value.a(argument)
}

/**
 * Fields the request left undefined are filled from the painter before the request runs on the
 * painter's loader, while defined values are kept.
 */
private suspend fun branch2(painter: AsyncImagePainter, receiver: vh5): AsyncImagePainter.State {
	val imageLoader = painter.t.value
	val builder = vh5.a(receiver)
	builder.d = rh0(painter)
	builder.e()

	val defined = receiver.D
	if (defined.a == null) {
		builder.r = rh0(painter)
		builder.e()
	}
	if (defined.b == null) {
		val contentScale = painter.o
		// For example, a content scale of ua2.b gives FIT, and any scale other than ua2.b or ua2.e
		// gives FILL.
		builder.s = if (contentScale != ua2.b && contentScale != ua2.e) vy9.FILL else vy9.FIT
	}
	if (defined.d != j39.EXACT) {
		builder.h = j39.INEXACT
	}
	val request = builder.a()

	// A result of type a4b becomes Success and cv3 becomes Error, with the result's a value
	// converted by the painter's l. For Error, a null a stays null.
	return when (val result = (imageLoader as mi9).b(request)) {
		is a4b -> Success(painter.l(result.a), result)
		is cv3 -> Error(result.a?.let { painter.l(it) }, result)
		else -> throw NoWhenBranchMatchedException()
	}
}

private suspend fun branch3(receiver: StateCollector, argument: m89) {
	// When enabled is false, collection runs over a flow of an empty list instead of the current
	// items.
	val source = if (receiver.enabled.value) receiver.current().items else owa.a(emptyList<Nothing>())
	SearchSource(FlowBlock(source, null, receiver, 6), 8).collect(ScopeForwarder(argument, 0))
}

private suspend fun branch4(receiver: FlowCollector<Any?>, argument: AtLock) {
	val counter = ThrottleCounter(0)
	// The counter is overwritten right after construction, so IndexedFlowCollector starts from
	// Int.MIN_VALUE rather than 0.
	counter.value = Int.MIN_VALUE
	TransformedFlow(argument.source, CompareBlock(2, null, 3), 2).collect(IndexedFlowCollector(counter, receiver))
}

private suspend fun branch5(receiver: Flow<Any?>, argument: AtLock) {
	val collector = AdLoadCollector(argument, 2)
	receiver.collect(IndexedFlowCollector(collector, ThrottleCounter(0)))
}

private suspend fun branch6(receiver: n89, argument: wk1) {
	argument.g(receiver)
}

private suspend fun branch7(receiver: HttpStream, argument: List<*>) {
	ScopeCollector.shared.process(argument, receiver)
}

private suspend fun branch8(receiver: suspend (Any?) -> Any?, argument: ValueHolder) = receiver(argument.value)

private suspend fun branch9(receiver: ResultFlow, argument: ResultItem) {
	receiver.deliver(argument)
}

/**
 * The argument runs only when ready holds a success. Either a failure already in ready or an
 * exception thrown by the argument comes back as a failed Result instead of being thrown.
 */
private suspend fun branch10(receiver: DiskCache, argument: suspend (CacheStore) -> Any?) = receiver.ready.value.mapCatching {
	argument(receiver.store)
}

/**
 * The key is the receiver's hashCode in base 16. For example, 255 gives "ff" and -1 gives "-1".
 */
private suspend fun branch11(receiver: Any, argument: DiskCache) = argument.load(receiver.hashCode().toString(16))

private suspend fun branch12(receiver: Engine, argument: ProxyConfig) = receiver.fetch(Engine.keyFor(argument)).toList()

private suspend fun branch13(receiver: ic5, argument: la4): Any? {
	// The check fails fast with ClientEngineClosedException when the context has no Job or its Job
	// is no longer active, before the receiver is cast to v78.
	val job = receiver.coroutineContext[Job]
	if (job == null || !job.isActive) {
		throw ClientEngineClosedException()
	}
	return (receiver as v78).e(argument)
}

private suspend fun branch14(receiver: AppComponent, argument: Context) {
	val updates = WrappedFlow(receiver.settings().updates, 15)
	FlowCollectors.collectEach(updates, AppInfoReporter(argument, receiver, null))
}

/**
 * The flag rejects a nested edit with IllegalStateException (null counts as not editing). The
 * finally block clears the flag even when the edit throws, so a failed edit does not block later
 * ones.
 */
private suspend fun branch15(receiver: ThemePrefs, argument: (Any?) -> Unit) = receiver.editInProgress.run {
    check(get() != true) {
        """Don't call JavaDataStorage.edit() from within an existing edit() callback.
This causes deadlocks, and is generally indicative of a code smell.
Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. """
    }
    set(true)

    try {
        r49.n(receiver.dataStore, EditBlock(argument, null, 1))
    } finally {
        set(false)
    }
}

private suspend fun branch16(receiver: SessionOwner, argument: FlowWrapper) {
	val scope = argument.scope
	scope.runner.execute(FlowOwnerScope(scope, receiver, null, 0))
}

private suspend fun branch17(receiver: AppComponent, argument: RequestContext) {
	val controller = receiver.controller()
	val units = ObjectLists.of(AdUnit2.DEFAULT)
	// coroutineScope returns only after UserSync and every child it launches have finished.
	coroutineScope(UserSync(controller, units, argument, receiver, null, 1) as suspend CoroutineScope.() -> Unit)
}

private suspend fun branch18(receiver: AppComponent) {
	val analytics = receiver.analytics()
	val cohorts = AbTests.cohorts(receiver.engine())
	// Each pair becomes "key=value" and the pairs are joined with ";". For example, {a=1, b=2}
	// gives "a=1;b=2", in the map's iteration order.
	val joined = cohorts.map { (key, value) -> "$key=$value" }.joinToString(";")
	analytics.tracker.logEvent("AbTestCohorts", Params.of("active_ab_tests" to joined))
}

private suspend fun branch19(receiver: MainActivity, argument: ReferralSource) {
	r39.t(receiver, gj6.CREATED, LaunchBlock(receiver, argument, null))
}

private suspend fun branch20(receiver: DragState, argument: EventSource) {
	// indexOf returns -1 when the selected value is not a StatsTab entry, and that -1 is passed to
	// scrollTo unchanged.
	val index = StatsTab.entries.indexOf(argument.selected.value)
	DragState.scrollTo(receiver, index)
}

private suspend fun branch21(receiver: lwa, argument: UpdateTarget) {
	receiver.collect(AdLoadCollector(argument, 6))
}

private suspend fun branch22(argument: n89) {
    // The log and the l82(7) signal happen only if this coroutine survives the full 1000 ms wait
    // without being cancelled.
    delay(1000L)
    tt6.d().a(dvc.a, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
    argument.s(l82(7))
}

private suspend fun branch23(receiver: n89, argument: NotificationSettings) {
    // The boolean is read once, before suspending. The function then resumes when receiver.d.b
    // resumes the continuation, or at once if that call returns without suspending.
    val enabled = argument.notificationManager.areNotificationsEnabled()

    // The channel call takes the continuation as its first argument.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> receiver.d.b(continuation, enabled) }
}

private suspend fun branch24(receiver: ResultSink, argument: QueryState) {
	val queries = argument.input.queries as SearchSource
	val filtered = TransformedFlow(queries, FilterBlock(2, null))
	val latest = LatestFlow(filtered, QueryBlock(argument, null, 1), null, 2)
	val wrapped = Flows.wrap(WrappedFlow(SearchSource(latest, 8), 15))
	val mapped = FlowOps.chain(MappedFlow(wrapped, QueryStateBlock(null, argument, 4), null, 1))
	// Collection lasts as long as the filtered, latest, wrapped and mapped query chain keeps
	// running, and each value is queued into the receiver.
	mapped.collect(QueueCollector(receiver, 1))
}

private suspend fun branch25(receiver: SourceHolder, argument: ResultSink) {
	// The updates are first adapted into a Flow, whereas events below are collected directly.
	Flows.asFlow(receiver.updates).collect(AdLoadCollector(argument, 7))
}

private suspend fun branch26(receiver: SourceHolder, argument: EventSink) {
	receiver.events.collect(AdLoadCollector(argument, 8))
}

private suspend fun branch27(receiver: mi9, argument: vh5) = receiver.c(argument, 1)

private suspend fun branch28(receiver: RippleNode, argument: CoroutineScope) {
	receiver.o.a().collect(IndicationUpdater(receiver, argument, 9))
}

private suspend fun branch29(receiver: Any?, argument: ContentRepository) =
	ContentLoader.load(argument, receiver, CachePolicy.CacheThenNetwork, RequestOptions.DEFAULT)
