/*
 * Runs the block built from DispatchFunction(this, 5) through ComposeContent.n0 while holding
 * mutex, and releases it in finally even if the block throws.
 */
package unnamed

class MutexGuardedAction(
	val repository: xh5,
	val cacheStore: BitmapRequestOptions,
	val mutex: eaa,
	val dataSource: yz3
) : o33 {

	override suspend fun a(): k33 {
		val lock: eaa = this.mutex
		lock.a()
		return try {
			val result =
				ComposeContent.n0(DispatchFunction(this, 5))
			result as k33
		} finally {
			lock.e()
		}
	}
}
