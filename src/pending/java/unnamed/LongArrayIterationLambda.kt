/*
 * Sequence-builder coroutine that walks a linked list packed into the store's LongArray of links.
 * It starts at the store's head index and yields each element to the collector. Before each yield
 * it writes the current index into the output holder. The next index is taken from bits 31 and up
 * of each link, and Int.MAX_VALUE ends the walk. The fields hold the loop state across a suspended
 * yield, and started tells a resume apart from the first run.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2

class LongArrayIterationLambda(
  @JvmField val source: PrefetchSession2,
  @JvmField val outputHolder: OutputHolder,
  completion: fc2<*>?
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {
  @JvmField var output: OutputHolder? = null
  @JvmField var cursor: PrefetchSession2? = null
  @JvmField var bits: LongArray? = null
  @JvmField var index: Int = 0
  @JvmField var started: Boolean = false

  @JvmField var collector: Any? = null

  /**
   * The new instance keeps the collector scope passed in as value; invoke then runs it from the
   * start.
   */
  override fun create(value: Any?, completion: fc2<*>?): fc2<*> {
    val lambda = LongArrayIterationLambda(source, outputHolder, completion)
    lambda.collector = value
    return lambda
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p1 as SequenceBuilderScope?, p2 as fc2<*>?) as LongArrayIterationLambda).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val singleton = qh2.COROUTINE_SUSPENDED

    val collector: SequenceBuilderScope
    val output: OutputHolder
    val cursor: PrefetchSession2
    val bits: LongArray
    var index: Int
    var continueFlag: Int

    if (started) {
      if (!started) {
        Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }

      index = this.index
      bits = this.bits!!
      cursor = this.cursor!!
      output = this.output!!
      collector = this.collector as SequenceBuilderScope
      q49.E(result)
    } else {
      q49.E(result)
      val rawCollector = this.collector
      collector = rawCollector as SequenceBuilderScope
      // The first run reads links and head from the store; later resumes reuse the saved array and
      // index.
      cursor = source
      val cache = source.store
      bits = cache.links
      index = cache.head
      output = outputHolder
    }

    while (index != Int.MAX_VALUE) {
      // the next index sits in bits 31..61 of the current link
      continueFlag = (bits[index] shr 31).toInt() and Integer.MAX_VALUE
      // The output holder is set before the yield, so a consumer sees the index of the element it
      // receives.
      output.current = index
      val element = source.store.elements[index]
      this.collector = collector
      this.output = output
      this.cursor = cursor
      this.bits = bits
      // The next index is saved, not the current one, so a resume after the yield continues with
      // the following element.
      this.index = continueFlag
      started = true
      if (collector.yieldValue(this, element) == singleton) {
        return singleton
      }
      // When the yield did not suspend, the loop carries on in place with the same next index.
      index = continueFlag
    }

    return Unit
  }
}
