/*
 * Turns three NullableResult states into one Boolean that is true when any of them is a
 * CancelledResult whose tested value is true. invoke fills a fresh instance with the states and
 * the continuation, then runs invokeSuspend at once. There, a null state or an unknown kind of
 * state ends in Errors2.throwNoWhenBranchMatched.
 */
package unnamed

class TriStateCombineLambda(
    val checker: EventBus,
    completion: fc2<Any?>?
) : t6b(4, completion), ComposableContent4 {
    var firstState: NullableResult<*>? = null
    var secondState: NullableResult<*>? = null
    var thirdState: NullableResult<*>? = null

    /**
     * A new instance per call leaves the receiver's own three state fields untouched.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, continuation: Any?): Any? {
        val lambda = TriStateCombineLambda(checker, continuation as fc2<Any?>?)
        lambda.firstState = first as NullableResult<*>?
        lambda.secondState = second as NullableResult<*>?
        lambda.thirdState = third as NullableResult<*>?
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val first = firstState
        val second = secondState
        val third = thirdState
        ResultChecks.throwOnFailure(result)

        if (first == null) {
            Errors2.throwNoWhenBranchMatched()
            return null
        }
        val firstChecked: Any = if (first is EmptyResult<*>) {
            EmptyResult(null)
        } else if (first is SuccessResult<*>) {
            val value = first.value
            // The first value is a list tested by EventBus.containsIssues; a null success value
            // maps to SuccessResult(null).
            SuccessResult(if (value != null) EventBus.containsIssues(value as List<*>) else null)
        } else if (first is ErrorState) {
            first
        } else if (first is CancelledResult<*>) {
            // A cancelled first state needs a non-null list here, since the value is cast to List
            // without a null check.
            CancelledResult(EventBus.containsIssues(first.value as List<*>))
        } else {
            Errors2.throwNoWhenBranchMatched()
            return null
        }
        // Only a CancelledResult carries a flag; every other state counts as false
        val firstFlag = (if (firstChecked is CancelledResult<*>) firstChecked.value else false) as Boolean

        if (second == null) {
            Errors2.throwNoWhenBranchMatched()
            return null
        }
        val secondChecked: Any = if (second is EmptyResult<*>) {
            EmptyResult(null)
        } else if (second is SuccessResult<*>) {
            val value = second.value
            SuccessResult(if (value != null) (value as Lineups) != Lineups.EMPTY else null)
        } else if (second is ErrorState) {
            second
        } else if (second is CancelledResult<*>) {
            // A null cancelled value passes the nullable cast and is compared with Lineups.EMPTY
            // like any other value; the third state is handled the same way with Score.EMPTY.
            CancelledResult((second.value as Lineups?) != Lineups.EMPTY)
        } else {
            Errors2.throwNoWhenBranchMatched()
            return null
        }
        val secondFlag = (if (secondChecked is CancelledResult<*>) secondChecked.value else false) as Boolean

        if (third == null) {
            Errors2.throwNoWhenBranchMatched()
            return null
        }
        val thirdChecked: Any = if (third is EmptyResult<*>) {
            EmptyResult(null)
        } else if (third is SuccessResult<*>) {
            val value = third.value
            SuccessResult(if (value != null) (value as Score) != Score.EMPTY else null)
        } else if (third is ErrorState) {
            third
        } else if (third is CancelledResult<*>) {
            CancelledResult((third.value as Score?) != Score.EMPTY)
        } else {
            Errors2.throwNoWhenBranchMatched()
            return null
        }
        val thirdFlag = (if (thirdChecked is CancelledResult<*>) thirdChecked.value else false) as Boolean

        // Example: a Success first state, a Cancelled second state holding a Lineups other than
        // EMPTY and an Empty third state give flags false, true, false, so the result is true;
        // three ErrorStates give false.
        return firstFlag || secondFlag || thirdFlag
    }
}
