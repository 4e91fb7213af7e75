/*
 * Runs one of five suspend bodies chosen by variant: keeping a map content composition alive,
 * loading a help center collection into screen state, checking for an app update, running
 * recomposition with error reporting, or starting a purchase. Each constructor stores its inputs
 * in the fields first through fifth and extra, and create builds a fresh instance from those
 * fields. invokeSuspend resumes from label, reading its inputs back from the fields. Before each
 * suspension a body sets label and, where later steps need them, writes locals into first, second,
 * third or extra.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.Toast
import com.zenromex.user.CancelledByUser
import com.zenromex.user.SubscriptionManager
import com.revenuecat.purchases.Package
import io.intercom.android.sdk.metrics.MetricTracker
import java.util.concurrent.CancellationException

/**
 * Suspend block shared by several screens; [variant] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineTask2 : BaseSuspendLambda, (Any?, Any?) -> Any? {

    /**
     * Resume point of the running body: 0 on a fresh start, then set to 1 or 2 just before each
     * suspension. Any other value makes invokeSuspend fail with the resume-before-invoke error.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Chooses the body that create and invokeSuspend run: 0 map composition, 1 collection load, 2
     * update check, 3 recomposition, and any other value the purchase body.
     */
    @JvmField
    val variant: Byte

    /**
     * Set once in a constructor; its meaning depends on variant, for example the view model in
     * variant 1 and the done callback in variant 2.
     */
    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    var first: Any? = null

    /**
     * Either a constructor input or, in variant 1, a slot that keeps the state holder across the
     * team presence suspension.
     */
    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Holds an input for variants 2 and 3. In variants 0, 1 and 4 it carries a value across a
     * suspension: the composition, the loaded collection or the purchase result.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Builds the update-check body. onDone goes to fourth and openUrl to fifth, the reverse of the
     * parameter order, and create reads them back the same way.
     */
    constructor(
        packageName: String?,
        updateHost: UpdateHost,
        snackbarController: SnackbarController,
        context: Context,
        openUrl: (Any?, Any?) -> Any?,
        onDone: DoneCallback,
        completion: SuspendContinuation
    ) : super(2, completion) {
        variant = 2
        extra = packageName
        first = updateHost
        second = snackbarController
        third = context
        fifth = openUrl
        fourth = onDone
    }

    /**
     * Builds the collection-load body. Only fourth and fifth are set, so first, second, third and
     * extra stay free for saving locals before a suspension.
     */
    constructor(viewModel: CollectionScreenModel, collectionId: String, completion: SuspendContinuation) : super(2, completion) {
        variant = 1
        fourth = viewModel
        fifth = collectionId
    }

    /**
     * General form that create uses for variants 0 and 4. Every field except extra is set straight
     * from the arguments.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: SuspendContinuation,
        variant: Byte
    ) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Builds the recomposition body. first is left null because invokeSuspend uses it to hold a
     * caught failure.
     */
    constructor(
        composition: CompositionHandle,
        reporter: ErrorReporter,
        context: Context,
        recomposeRunner: RecomposeRunner,
        coroutineContext: CoroutineContextHandle,
        completion: SuspendContinuation
    ) : super(2, completion) {
        variant = 3
        extra = composition
        second = reporter
        third = context
        fourth = recomposeRunner
        fifth = coroutineContext
    }

    /**
     * Returns a new instance of the same variant with the same inputs and the given completion.
     * The new instance starts at label 0, and value is ignored.
     */
    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        return when (variant.toInt()) {
            // The casts follow each constructor's field layout, so an input of the wrong type
            // throws ClassCastException here rather than inside invokeSuspend.
            0 -> CoroutineTask2(
                first as MapViewWrapper, second as CameraState, third as CompositionParent,
                fourth as MapContentState, fifth as (Any?, Any?) -> Any?, completion, 0.toByte()
            )
            1 -> CoroutineTask2(fourth as CollectionScreenModel, fifth as String, completion)
            2 -> CoroutineTask2(
                extra as String?, first as UpdateHost, second as SnackbarController, third as Context,
                fifth as (Any?, Any?) -> Any?, fourth as DoneCallback, completion
            )
            3 -> CoroutineTask2(
                extra as CompositionHandle, second as ErrorReporter, third as Context,
                fourth as RecomposeRunner, fifth as CoroutineContextHandle, completion
            )
            else -> CoroutineTask2(
                first as SubscriptionManager, second as Context, third as Package,
                fourth as PurchaseContext, fifth as SnackbarController, completion, 4.toByte()
            )
        }
    }

    /**
     * Entry point for the two-argument lambda form. It never runs this instance; it runs a copy
     * made by create.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val scopeHandle = scope as CoroutineScopeHandle
        val completion = continuation as SuspendContinuation
        // Passing Unit as the result starts the copy at label 0. It returns either a finished
        // value or the suspension marker.
        return (create(scopeHandle, completion) as CoroutineTask2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                // Waits for the map, then keeps the map content composition alive until cancelled.
                val mapView = first as MapViewWrapper
                // Compared by identity against what each suspending call returns, to tell
                // "suspended, will resume later" from "finished at once".
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val composition: CompositionHandle
                when (label.toInt()) {
                    0, 1 -> {
                        val map: Any?
                        if (label.toInt() == 0) {
                            // On a fresh start, result can only hold a failure to rethrow; its
                            // value is not used.
                            ResultChecks.throwOnFailure(result)
                            label = 1
                            // Wraps this coroutine in a cancellable continuation. The map-ready
                            // callback resumes it, and invokeSuspend is then re-entered with label
                            // 1.
                            val continuation = CancellableSuspension(1, ContinuationIntercepts.intercepted(this))
                            continuation.initCancellability()
                            val callback = MapReadyResumer(continuation)
                            // Requesting the map off the main thread stops the body here with an
                            // error.
                            if (Looper.getMainLooper() != Looper.myLooper()) {
                                StateErrors.fail("getMapAsync() must be called on the main thread")
                                return null
                            }
                            val holder = mapView.delegateHolder
                            val delegate = holder.delegate as MapDelegate?
                            if (delegate != null) {
                                delegate.getMapAsync(callback)
                            } else {
                                (holder.pendingCallbacks as ArrayList<Any?>).add(callback)
                            }
                            // Gives the map directly if the callback already fired, or the
                            // suspension marker if it has not.
                            map = continuation.getResult()
                            if (map === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.throwOnFailure(result)
                            map = result
                        }
                        // Reached either right after the request or on resume with label 1; in
                        // both cases map is the ready map.
                        val googleMap = map as GoogleMapHandle
                        val cameraState = second as CameraState
                        val tag = mapView.tag
                        val attached = (tag as MapViewTag).attached
                        // The node applier gets the map, the map view, the camera state and the
                        // attached flag from the view's tag.
                        val applier = MapNodeApplier(googleMap, mapView, cameraState, attached)
                        val parent = third as CompositionParent
                        composition = CompositionHandle(parent, applier)
                        // If setContent or the await throws before suspending, the catch disposes
                        // the new composition so it is not left alive.
                        try {
                            val content = MapContentLambda(fourth as MapContentState, fifth as (Any?, Any?) -> Any?, 3.toByte())
                            composition.setContent(ComposableBlock(704030801, true, content))
                            // Saving the composition in extra before suspending lets a resume at
                            // label 2 find it and dispose it.
                            extra = composition
                            label = 2
                            // Suspends until the coroutine is cancelled. The composition stays
                            // active for that whole time.
                            if (Awaits.awaitCancellation(this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            composition.dispose()
                            throw e
                        }
                    }
                    2 -> {
                        // On resume the composition comes back from extra. A failure in result,
                        // such as cancellation, disposes it and is rethrown.
                        composition = extra as CompositionHandle
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            composition.dispose()
                            throw e
                        }
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached only if the await or the resume ends without a failure. The composition
                // is still disposed before the body throws.
                composition.dispose()
                throw KotlinNothingValueException()
            }
            1 -> {
                // Loads a help center collection and publishes its rows.
                val collectionId = fifth as String
                val viewModel = fourth as CollectionScreenModel
                val genericError = viewModel.genericError
                var state: MutableStateHolder = viewModel.state
                val source = viewModel.source
                val metricTracker: MetricTracker = viewModel.metricTracker
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val collection: CollectionDetails
                val rows: ArrayList<Any?>
                when (label.toInt()) {
                    0, 1 -> {
                        val responseValue: Any?
                        if (label.toInt() == 0) {
                            ResultChecks.throwOnFailure(result)
                            // Returning early when the current state already shows this collection
                            // stops a repeated call from reloading it.
                            val current = viewModel.stateHolder.flow.value as CollectionState
                            if (current is CollectionContent && current.collectionId == collectionId) {
                                return Unit
                            }
                            // Shows loading before the request so the screen changes while the
                            // fetch runs.
                            state.updateState(null, CollectionLoading.INSTANCE)
                            val remote = viewModel.remote
                            label = 1
                            val runtime = MessengerRuntime.get()
                            // The same attributes are put on the session and sent with the
                            // request.
                            val attributes = runtime.userIdentity.attributes()
                            runtime.sessionProvider.getSession().putAttributes(attributes)
                            val capacity = MapCapacity.of(attributes.size)
                            val stringAttributes = LinkedHashMap<Any?, Any?>(capacity)
                            for (entry in (attributes as Map<Any?, Any?>).entries) {
                                // Every attribute value is sent as text via toString. A null value
                                // throws here because of the non-null assertion.
                                stringAttributes[entry.key] = entry.value!!.toString()
                            }
                            responseValue = remote.fetchCollection(collectionId, stringAttributes, this)
                            if (responseValue === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.throwOnFailure(result)
                            responseValue = result
                        }
                        val response = responseValue as ApiOutcome
                        // HTTP errors report their status code to metrics. A 404 shows the
                        // not-found error and any other code shows the generic error.
                        if (response is ApiHttpError) {
                            val code = response.code
                            metricTracker.failedHelpCenter("help_center", "article_list", code.toString(), source == "search_browse")
                            if (code == 404) {
                                val notFoundError = viewModel.notFoundError
                                state.updateState(null, CollectionError(notFoundError))
                                return Unit
                            }
                            state.updateState(null, CollectionError(genericError))
                            return Unit
                        }
                        // Network failures report no code and show the generic error, with no
                        // retry.
                        if (response is ApiNetworkError) {
                            metricTracker.failedHelpCenter("help_center", "article_list", null, source == "search_browse")
                            state.updateState(null, CollectionError(genericError))
                            return Unit
                        }
                        // Unknown failures show an error display that carries a retry action for
                        // this collection id.
                        if (response is ApiUnknownError) {
                            metricTracker.failedHelpCenter("help_center", "article_list", null, source == "search_browse")
                            val retry = RetryAction(viewModel, collectionId, 24.toByte())
                            val retryable = RetryableErrorDisplay(0, null, retry, 15)
                            state.updateState(null, CollectionError(retryable))
                            return Unit
                        }
                        // ApiSuccess is the only outcome left; anything else ends in the no-match
                        // failure.
                        if (response !is ApiSuccess) {
                            WhenChecks.noMatch()
                            return null
                        }
                        collection = response.body as CollectionDetails
                        val allRows = ArrayList<Any?>()
                        // Rows are built in a fixed order: sub-collections first, then articles,
                        // then the optional send-message row, then the optional team presence row.
                        val subCollections = collection.subCollections as Iterable<SubCollectionSummary>
                        val subCollectionRows = ArrayList<Any?>(CollectionSizes.sizeOrDefault(subCollections, 10))
                        for (subCollection in subCollections) {
                            val title = subCollection.title
                            val id = subCollection.id
                            subCollectionRows.add(SubCollectionItem(id, title))
                        }
                        allRows.addAll(subCollectionRows)
                        val articles = collection.articles as Iterable<ArticleSummary>
                        val articleRows = ArrayList<Any?>(CollectionSizes.sizeOrDefault(articles, 10))
                        for (article in articles) {
                            // Hide the summary line when the article has none.
                            val summaryVisibility = if (article.summary.length == 0) 8 else 0
                            val data = ArticleItemData(
                                article.id, article.title, article.summary, summaryVisibility,
                                article.reactionCount, article.viewCount
                            )
                            articleRows.add(ArticleItem(data))
                        }
                        allRows.addAll(articleRows)
                        // Copies the combined rows into a new list, so the later additions change
                        // only rows.
                        rows = ArrayList(allRows)
                        if (viewModel.showSendMessage) {
                            rows.add(SendMessageItem.INSTANCE)
                        }
                        metricTracker.viewedNativeHelpCenter("article_list", viewModel.showSendMessage, source == "search_browse")
                        if (viewModel.shouldLoadTeamPresence()) {
                            // The collection, the row list and the state holder are saved into
                            // fields before suspending, because locals do not survive a resume.
                            // first and third both point to the same list.
                            extra = collection
                            first = rows
                            second = state
                            third = rows
                            label = 2
                            // If presence loads at once, its row is added here. Otherwise the body
                            // resumes at label 2 and adds it there.
                            val presence = viewModel.loadTeamPresence(this)
                            if (presence === suspended) {
                                return suspended
                            }
                            rows.add(TeamPresenceItem(presence as TeamPresenceInfo))
                        }
                    }
                    2 -> {
                        // Adding through third also changes rows, since both fields hold the same
                        // list.
                        val pendingRows = third as ArrayList<Any?>
                        state = second as MutableStateHolder
                        rows = first as ArrayList<Any?>
                        collection = extra as CollectionDetails
                        ResultChecks.throwOnFailure(result)
                        pendingRows.add(TeamPresenceItem(result as TeamPresenceInfo))
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val content = CollectionContent(
                    collection.id, collection.title, collection.summary,
                    collection.articleCount, collection.authors, rows
                )
                // Only the success path reaches this point; every error path has already published
                // its own state and returned.
                state.updateState(null, content)
                return Unit
            }
            2 -> {
                // Checks for an app update and offers to open the store listing.
                val context = third as Context
                val packageName = extra as String?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val outcome: Any?
                when (label.toInt()) {
                    0, 1 -> {
                        val updateResult: Any?
                        if (label.toInt() == 0) {
                            ResultChecks.throwOnFailure(result)
                            // Without a package name there is no store listing to open, so the
                            // user sees a toast and the done callback runs at once.
                            if (packageName == null) {
                                Toast.makeText(context, 2131820790, Toast.LENGTH_LONG).show()
                                (fourth as DoneCallback).invoke()
                                return Unit
                            }
                            val component = (first as UpdateHost).appUpdateComponent()
                            label = 1
                            // May suspend; on resume the body re-enters with label 1 and result
                            // holds the check result.
                            updateResult = (component.client as UpdateClient).checkForUpdate(this)
                            if (updateResult === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.throwOnFailure(result)
                            updateResult = result
                        }
                        // Any status code other than 0 is treated like a failed check: toast, done
                        // callback, no snackbar.
                        if ((updateResult as UpdateCheckResult).statusCode != 0) {
                            Toast.makeText(context, 2131820790, Toast.LENGTH_LONG).show()
                            (fourth as DoneCallback).invoke()
                            return Unit
                        }
                        val snackbarController = second as SnackbarController
                        val message = context.getString(2131820790)
                        val actionLabel = context.getString(2131822067)
                        val length = SnackbarLength.Short
                        label = 2
                        // The snackbar has an action label. The body resumes at label 2 with the
                        // outcome once the snackbar closes.
                        outcome = SnackbarController.showSnackbarDefault(snackbarController, message, actionLabel, length, this, 4)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Only pressing the snackbar action opens the store. openUrl receives a
                // market-scheme link first and a web link second, both built from packageName.
                if ((outcome as SnackbarOutcome) == SnackbarOutcome.ActionPerformed) {
                    (fifth as (Any?, Any?) -> Any?).invoke(
                        StringJoins.concat("market://details?id=", packageName),
                        "https://play.google.com/store/apps/details?id=" + packageName
                    )
                }
                (fourth as DoneCallback).invoke()
                // Every path that finishes without a failure calls the done callback exactly once
                // before returning.
                return Unit
            }
            3 -> {
                // Runs recomposition and reports failures other than cancellation.
                val context = third as Context
                val reporter = second as ErrorReporter
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val failure: Throwable
                when (label.toInt()) {
                    0, 1 -> {
                        val resuming = label.toInt() == 1
                        if (!resuming) {
                            // On a fresh start the incoming result is checked outside the try, so
                            // its failure is rethrown rather than reported.
                            ResultChecks.throwOnFailure(result)
                        }
                        failure = try {
                            if (resuming) {
                                // On resume the result is checked inside the try, so a failure of
                                // the recompose run is caught and reported like any other.
                                ResultChecks.throwOnFailure(result)
                            } else {
                                val composition = extra as CompositionHandle
                                val content = ErrorContent(context, reporter)
                                composition.setContent(ComposableBlock(-650544734, true, content))
                                val recomposeRunner = fourth as RecomposeRunner
                                label = 1
                                if (recomposeRunner.runRecompose(this) === suspended) {
                                    return suspended
                                }
                            }
                            // A recompose run that finishes, whether at once or on resume, ends
                            // the body with nothing reported.
                            return Unit
                        } catch (e: CancellationException) {
                            return Unit
                        } catch (e: Throwable) {
                            e
                        }
                        first = failure
                        label = 2
                        // The reported flag is set before report is called, so a later check of
                        // the flag is true even if reporting throws.
                        reporter.reported.set(true)
                        reporter.report(context, failure)
                    }
                    2 -> {
                        failure = first as Throwable
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // After reporting, the failure goes to the exception handler of the stored
                // coroutine context, wrapped in a cancellation error with a fixed message.
                ExceptionHandling.handle(
                    fifth as CoroutineContextHandle,
                    CancellationErrors.create("Error in recomposition coroutine", failure)
                )
                return Unit
            }
            else -> {
                // Starts a purchase and shows an error unless the user cancelled it.
                val context = second as Context
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val purchaseResult: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val subscriptionManager = first as SubscriptionManager
                        // The purchase needs an Activity. A plain Context that is not an Activity
                        // throws ClassCastException here.
                        val activity = context as Activity
                        val selectedPackage = third as Package
                        val purchaseContext = fourth as PurchaseContext
                        label = 1
                        // A direct return is used as is; on resume the value is unwrapped from the
                        // result box at label 1.
                        purchaseResult = subscriptionManager.purchase(activity, selectedPackage, purchaseContext, this)
                        if (purchaseResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        // The box value can still hold a failure, which exceptionOrNull reads
                        // below.
                        purchaseResult = (result as ResultBox).value
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        // Resuming after the error snackbar just ends the body.
                        return Unit
                    }
                    else -> {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val snackbarController = fifth as SnackbarController
                val error = ResultBox.exceptionOrNull(purchaseResult)
                // Cancellation by the user shows nothing; any other failure shows an error
                // snackbar with no action, and success shows nothing.
                if (error != null && error !is CancelledByUser) {
                    val message = context.getString(2131820856)
                    extra = purchaseResult
                    label = 2
                    // The purchase result is kept in extra across this suspension; the body
                    // resumes at label 2 only to finish.
                    if (SnackbarController.showSnackbarDefault(snackbarController, message, null, null, this, 14) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
