/*
 * Adapts a one-argument suspend block to a two-argument coroutine lambda. Kind 0 runs the block
 * and completes with Unit. Kind 1 returns whatever the block produces. On the first run, started
 * is set and the block is called with this lambda as its continuation. A resume then checks the
 * result and either drops it for kind 0 or returns it for kind 1.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class SuspendFunctionLambda(
  @JvmField val block: Function1<fc2<*>, Any?>,
  completion: fc2<*>?,
  @JvmField val kind: Byte
) : SuspendLambda3(2, completion), Function2<Any?, Any?, Any?> {
  @JvmField var started: Boolean = false

  override fun create(value: Any?, completion: fc2<*>?): fc2<*> {
    return when (kind) {
      // The scope value is not stored; only the block and kind carry over to the new instance.
      0.toByte() -> SuspendFunctionLambda(block, completion, 0.toByte())
      else -> SuspendFunctionLambda(block, completion, 1.toByte())
    }
  }

  override fun invoke(scope: Any?, completion: Any?): Any? {
    return when (kind) {
      0.toByte() -> (create(scope as CoroutineScope2?, completion as fc2<*>?) as SuspendFunctionLambda).invokeSuspend(Unit)
      else -> SuspendFunctionLambda(block, completion as fc2<*>?, 1.toByte()).invokeSuspend(Unit)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    return if (kind == 0.toByte()) {
      val singleton = qh2.COROUTINE_SUSPENDED

      if (started) {
        if (!started) {
          Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        }
        q49.E(result)
      } else {
        q49.E(result)
        // started is set before calling the block, so a resume after suspension takes the resume
        // branch instead of calling the block again.
        started = true
        if (block.invoke(this) == singleton) {
          return singleton
        }
      }
      return Unit
    } else {
      val singleton = qh2.COROUTINE_SUSPENDED

      when {
        started -> {
          if (!started) {
            Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }

          q49.E(result)
          // On resume, result is the value the block completed with, and it is returned as is.
          return result
        }

        else -> {
          q49.E(result)
          started = true
          // kind 1 hands back the block's own result
          return block.invoke(this).let {
            return if (it == singleton) singleton else it
          }
        }
      }
    }
  }
}
