/*
 * Decides, as a three-argument suspending lambda, whether a match passes the configured filter.
 * invoke copies the enabled flag and the match into a fresh instance and runs it. When the flag is
 * off, the result is false at once. Otherwise the instance saves its state, sets label and
 * suspends on the engine's first config value, so a resume goes straight to the check. A match
 * passes only if its status is not After and the filter includes all competitions or lists its
 * tournament id.
 */
package unnamed

public class StatusFilterContinuation(
  public val `this$0`: CachedSettingsScope,
  completion: TaskContinuation?
) : SuspendLambda3(3, completion), ThreeArgFunction {
  public var label: Boolean = false

  public var enabled: Boolean = false

  public var status: Match? = null

  override fun invoke(
    isEnabled: Any?,
    match: Any?,
    continuation: Any?
  ): Any? {
    val enabledValue = isEnabled as Boolean
    val matchValue = match as Match?
    val completion = continuation as TaskContinuation?
    val next = StatusFilterContinuation(`this$0`, completion)
    next.enabled = enabledValue
    next.status = matchValue
    return next.invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    var outcome = result
    val enabled = this.enabled
    val match = this.status
    val suspended = SuspendState.COROUTINE_SUSPENDED
    val label = this.label
    var matches = false
    if (label) {
      if (!label) {
        Exceptions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      ResultChecks.throwOnFailure(outcome)
    } else {
      ResultChecks.throwOnFailure(outcome)
      if (!enabled) {
        return matches
      }
      val engineFlow = `this$0`.engine.getEngine()
      this.status = match
      this.enabled = enabled
      this.label = true
      outcome = Flows.awaitFirst(engineFlow, this)
      if (outcome === suspended) {
        return suspended
      }
    }
    val filter = (outcome as ConfigState).filter
    val isMatchInProgress = match!!.status !== Status.After
    val competitionIds = filter.competitionIds
    val id = match.tournament.id
    val isCompetitionIncluded = competitionIds.contains(LongId(id))
    if (isMatchInProgress && (filter.includeAll || isCompetitionIncluded)) {
      matches = true
    }
    return matches
  }
}
