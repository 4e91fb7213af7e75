/*
 * Suspend lambda that sends SurfaceDefaults.defaultValue() once into owner.channel and returns the
 * send result. The started flag is set before sending, so a resumption returns the resumed value
 * instead of sending again.
 */
package unnamed

class StartupCoroutine(
  val owner: ChannelOwner,
  completion: CoroutineContinuation,
) : SuspendLambdaBase(2, completion), (CoroutineScopeRef, CoroutineContinuation) -> Any? {
  /**
   * Serves as the resume label: false means first entry, and true means resumed after send.
   */
  var started = false

  override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
    return StartupCoroutine(owner, completion)
  }

  override fun invoke(scope: CoroutineScopeRef, completion: CoroutineContinuation): Any? {
    return (create(scope, completion) as StartupCoroutine).invokeSuspend(Unit)
  }

  override fun invokeSuspend(obj: Any?): Any? {
    val suspended = CoroutineMarker.COROUTINE_SUSPENDED
    if (started) {
      if (started) {
        AppHelpers2.throwIfFailed(obj)
        return obj
      }
      StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
      return null
    }
    AppHelpers2.throwIfFailed(obj)
    val channel = owner.channel
    started = true
    val sent = channel.send(SurfaceDefaults.defaultValue(), this)
    if (sent === suspended) {
      return suspended
    }
    return sent
  }
}
