/*
 * Suspend task on the shared store: kind 0 fetches for the task's dispatch target, else shows
 * coupons.
 */
package unnamed

fun syncOwnerLambda(task: SyncOwner, kind: Byte): suspend (TaskScope) -> Unit = { _ ->
	val store = SyncOwner.shared().store()
	if (kind.toInt() == 0) fetchSuspending(store, task.dispatchTarget() as DispatchTarget<*>)
	else showCoupons(store, task.renderer())
}
