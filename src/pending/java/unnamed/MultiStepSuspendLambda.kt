/*
 * Groups unrelated suspend helpers. runSheetTask clears the loading flag however the task ends.
 * mutateMaybeFailed turns any failure except cancellation into a FailedResult with the current
 * code, and pairs every result with true. resetSheetOffset cancels and awaits a job, then animates
 * the sheet offset to 0 unless the job reports cancelled. refreshFollowedIds stores the fetched
 * ids in one local transaction only on success, and returns the result either way.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

suspend fun SheetController.runSheetTask(onTask: TaskRunner) {
    try {
        onTask.invoke()
    } finally {
        isLoading.value = false
    }
}

suspend fun mutateMaybeFailed(mutator: DataMutator): Pair<ValueHolder, Boolean> {
    val result: ValueHolder = try {
        mutator.mutate(true)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of becoming a failed result.
        throw e
    } catch (e: Throwable) {
        // A failed mutation is reported together with the current code
        FailedResult(mutator.codeSource().currentCode().toInt(), e)
    }
    return result to true
}

suspend fun resetSheetOffset(pendingJob: PendingJob, sheet: SheetOffsetHolder) {
    cancelAndAwait(pendingJob)
    if (!pendingJob.isCancelled) {
        animateOffset(sheet.state.offset.floatValue, 0f) { value, _ ->
            sheet.state.offset.floatValue = value
        }
    }
}

suspend fun refreshFollowedIds(): Result<Set<*>> {
    val graph = appGraph()
    val session = currentSession(graph)
    val settings = session.settings
    val result = fetchFollowedIds(graph.followApi(), settings.token, settings.includedIds, settings.excludedIds)
    if (result.isSuccess) {
        val ids = result.getOrThrow()
        graph.localStore().transaction { replaceFollowedIds(ids) }
    }
    return result
}

suspend fun scheduleAfterElapsed(timer: ads_mobile_sdk.lu2, readElapsed: suspend () -> ElapsedTime) {
    val delay = readElapsed().shiftedBy(timer.b())
    ads_mobile_sdk.lu2.a(delay, timer)
}
