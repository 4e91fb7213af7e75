/*
 * Suspend-lambda state machine that calls DeviceWriter.write once with the stored target, data and
 * offset. create builds a fresh instance, and invoke creates one and starts it.
 */
package unnamed

internal class WriteBytesContinuation(
  private val target: ResultHandler,
  private val data: ByteArray,
  private val offset: Int,
  continuation: Continuation?,
  private val kind: Byte,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  private var started = false
  override fun create(value: Any?, completion: Continuation?): Continuation {
    // kind is reduced to 0 or 1 in the copy.
    return WriteBytesContinuation(target, data, offset, completion, if (kind.toInt() == 0) 0 else 1)
  }

  override fun invoke(scope: Any?, continuation: Any?): Any? {
    return (create(scope as CoroutineScope, continuation as Continuation?) as WriteBytesContinuation).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    // On the second entry, after a suspension, any failure from the write is rethrown, and
    // otherwise Unit is returned.
    if (started) {
      ResultKt.throwOnFailure(result)
    } else {
      ResultKt.throwOnFailure(result)
      val continuation: WriteBytesContinuation = this
      started = true
      val tmp = DeviceWriter.write(target, data, offset, continuation)
      // If the write suspends, the marker is returned, and resumption re-enters with started set
      // to true.
      if (tmp == suspended) {
        return suspended
      }
    }
    return Unit
  }
}
