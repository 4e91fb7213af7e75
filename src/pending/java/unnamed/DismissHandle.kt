/*
 * Ties an ad unit key to a continuation so the pending wait can be ended by dismissal; dismiss
 * resumes it with a Dismissed result only while its state is Suspended.
 */
package unnamed

class DismissHandle(
    @JvmField val key: AdUnitKey,
    @JvmField val continuation: Continuation3
) : BaseState {
    fun dismiss() {
        if (continuation.state() is Suspended) {
            continuation.resumeWith(Result.success(DismissResult.Dismissed))
        }
    }

    fun getKey(): AdUnitKey = key

    /**
     * Equality needs an equal key and the very same continuation instance, which matches
     * hashCode's 31 * key hash + continuation hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && DismissHandle::class.java == other.javaClass) {
            val handle = other as DismissHandle
            if (key == handle.key) {
                return continuation === handle.continuation
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val i = key.hashCode() * 31
        return continuation.hashCode() + i
    }
}
