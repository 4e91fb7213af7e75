/*
 * Coroutine state machine that loads every match in the scope, optionally filters them by status,
 * processes each one, and then updates the match store. It first launches one async task per scope
 * entry and awaits them all. It then iterates the results. When includeAll is false, it fetches
 * each match's statuses and keeps only those whose statuses all fall within Goals and
 * FullTimeResult. Each kept match goes to processMatch. The fields save the loop locals across
 * each suspension, and label selects the resume point.
 */
package unnamed

import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function2

class MatchFilterLambda(
  @JvmField val scope: TeamScope,
  @JvmField val repository: ApiClient,
  @JvmField val includeAll: Boolean,
  @JvmField val transform: ys4,
  @JvmField val filterSet: FilterSettings,
  completion: fc2<*>?
) : SuspendLambda3(2, completion), Function2<Any?, Any?, Any?> {
  @JvmField var label: Byte = 0
  @JvmField var data: Any? = null
  @JvmField var holder: MatchDataSource? = null
  @JvmField var transformer: ys4? = null
  @JvmField var filter: FilterSettings? = null
  @JvmField var iterator: Iterator<*>? = null
  @JvmField var item: MatchEntry? = null
  @JvmField var allowed: AllowedSet? = null
  @JvmField var isFirst: Boolean = false

  override fun create(value: Any?, completion: fc2<*>?): fc2<*> {
    val lambda = MatchFilterLambda(scope, repository, includeAll, transform, filterSet, completion)
    lambda.data = value
    return lambda
  }

  override fun invoke(scopeValue: Any?, completion: Any?): Any? {
    return (create(scopeValue as CoroutineScope2?, completion as fc2<*>?) as MatchFilterLambda).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val coroutineScope = data as CoroutineScope2?
    val singleton = qh2.COROUTINE_SUSPENDED
    val allowAll = includeAll
    val iterator: Iterator<*>
    val filter: FilterSettings
    val transformer: ys4
    val source: MatchDataSource
    val flag: Boolean

    // label 1: matches loaded, 2: statuses of one match loaded, 3: one match processed, 4: store updated
    when (label.toInt()) {
      0, 1 -> {
        val matches: Any?
        if (label.toInt() == 0) {
          q49.E(result)
          val entries = scope.entries as Iterable<*>
          // The list is presized by sizeOrDefault, with 10 passed as the fallback.
          val list = ArrayList<Any?>(CollectionSizeUtil.sizeOrDefault(entries, 10))
          for (entry in entries as Iterable<MatchRef>) {
            // One deferred task per entry, each wrapping a CoroutineTask3 of kind 20 over the
            // repository and entry; the coroutine scope must be non-null here.
            list.add(FlowFactory.startAsync(coroutineScope!!, null, null, CoroutineTask3(repository, entry, null, 20.toByte()), 3))
          }

          // The scope reference is dropped once all tasks are launched, since nothing later needs
          // it.
          data = null
          // The label is set before awaiting, so a resume enters this branch with the result
          // holding the awaited list.
          label = 1.toByte()
          matches = AppHelpers3.awaitAllDeferred(list, this)
          if (matches == singleton) {
            return singleton
          }
        } else {
          q49.E(result)
          // On resume, result is the list of awaited match results.
          matches = result
        }

        // All three later states rebuild these same locals from fields, so the shared loop below
        // sees one consistent set.
        iterator = (matches as List<*>).iterator()
        transformer = transform
        filter = filterSet
        flag = allowAll
        source = repository
      }

      // Resume after fetchMatchStatuses: result holds the statuses. If they pass, the match is
      // processed here. If not, control falls into the loop, which moves to the next entry.
      2 -> {
        flag = this.isFirst
        val allowed = this.allowed!!
        val item = this.item!!
        iterator = this.iterator!!
        filter = this.filter!!
        transformer = this.transformer!!
        source = this.holder!!
        q49.E(result)
        if (allowed.containsAll(result as Collection<*>)) {
          val allowedSet = AppHelpers3.setOfValues(
            arrayOf(
              MatchStatus.Goals,
              MatchStatus.FullTimeResult
            )
          )
          data = null
          this.holder = source
          this.transformer = transformer
          this.filter = filter
          this.iterator = iterator
          // The item and allowed set are cleared because processing no longer needs them after
          // this call.
          this.item = null
          this.allowed = null
          this.isFirst = flag
          // Label 3 makes a resume from processMatch restore the locals and continue with the next
          // entry.
          label = 3.toByte()
          if (ContentComposable.processMatch(source, transformer, item, allowedSet, flag, filter, this) == singleton) {
            return singleton
          }
        }
      }

      // Resume after processMatch; the locals are restored and the loop continues.
      3 -> {
        flag = this.isFirst
        iterator = this.iterator!!
        filter = this.filter!!
        transformer = this.transformer!!
        source = this.holder!!
        q49.E(result)
      }

      // Resume after the store update, which is the last step.
      4 -> {
        q49.E(result)
        return Unit
      }

      else -> {
        Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }

    while (true) {
      // With the iterator exhausted, all fields are cleared and the store update runs once.
      if (!iterator.hasNext()) {
        val store = repository.database.matchStore()
        data = null
        this.holder = null
        this.transformer = null
        this.filter = null
        this.iterator = null
        this.item = null
        this.allowed = null
        label = 4.toByte()
        // The store receives the scope and a StoreUpdateLambda of kind 4 carrying includeAll.
        if (store.applyUpdate(scope, StoreUpdateLambda(4.toByte(), allowAll), this) == singleton) {
          return singleton
        }
        return Unit
      }

      val entry = iterator.next() as MatchEntry
      // With includeAll true, no statuses are fetched and every entry goes straight to
      // processMatch.
      if (!flag) {
        // only matches whose statuses are all goal or full-time results go on
        val allowedSet = AppHelpers3.setOfValues(
          arrayOf(
            MatchStatus.Goals,
            MatchStatus.FullTimeResult
          )
        )
        data = null
        this.holder = source
        this.transformer = transformer
        this.filter = filter
        this.iterator = iterator
        this.item = entry
        this.allowed = allowedSet
        this.isFirst = flag
        label = 2.toByte()
        // The fields are saved and the label is set to 2 first, so a suspension here resumes in
        // the label 2 branch with the same entry.
        val statuses = ContentComposable.fetchMatchStatuses(source, entry, this)
        if (statuses == singleton) {
          return singleton
        }
        // Synchronous path. For example, statuses [Goals] pass and [Goals, other] skip the match.
        // An empty status list also passes, since containsAll of nothing is true.
        if (!allowedSet.containsAll(statuses as Collection<*>)) {
          continue
        }
      }

      // processMatch always gets the same two-status set together with includeAll, whichever path
      // led here.
      val allowedSet = AppHelpers3.setOfValues(
        arrayOf(
          MatchStatus.Goals,
          MatchStatus.FullTimeResult
        )
      )
      data = null
      this.holder = source
      this.transformer = transformer
      this.filter = filter
      this.iterator = iterator
      this.item = null
      this.allowed = null
      this.isFirst = flag
      label = 3.toByte()
      if (ContentComposable.processMatch(source, transformer, entry, allowedSet, flag, filter, this) == singleton) {
        return singleton
      }
    }
  }
}
