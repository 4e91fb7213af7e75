/*
 * Three-argument coroutine lambda with five behaviours chosen by kind. invoke builds a fresh
 * instance carrying input and transform, and invokeSuspend either runs the work once or, on
 * resume, only checks the result. Kind 0 calls a ys4 transform with a ComposeContent over a state
 * holder and the holder's current value. Kinds 1 and 2 pass a cache entry's value to an o7
 * callback. Kind 3 completes the first wrapper's pending handler and returns the second wrapper.
 * Any other kind hands a collector and flow to ContentComposable.callback.
 */
package unnamed

import kotlin.Unit

class SuspendTransformLambda : SuspendLambda3, ys4 {
  @JvmField val kind: Byte
  @JvmField var started: Boolean = false
  @JvmField var input: Any? = null
  @JvmField var transform: Any? = null

  /**
   * Used for kinds 1 and 2: the cache entry goes into input and the callback into transform.
   */
  constructor(source: CacheEntry, callback: o7, completion: fc2<*>?, kind: Byte) : super(3, completion) {
    this.kind = kind
    this.input = source
    this.transform = callback
  }

  /**
   * Leaves input and transform null, so the caller must fill them, as invoke does for kinds 3 and
   * 4.
   */
  constructor(arity: Int, completion: fc2<*>?, kind: Byte) : super(arity, completion) {
    this.kind = kind
  }

  /**
   * Builds a kind 0 instance; invoke sets input to the state holder afterwards.
   */
  constructor(transform: ys4, completion: fc2<*>?) : super(3, completion) {
    kind = 0.toByte()
    this.transform = transform
  }


  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (kind) {
      0.toByte() -> {
        val stateHolder = p1 as StateFlowHolder2?
        val transformLambda = SuspendTransformLambda(transform as ys4, p3 as fc2<*>?)
        transformLambda.input = stateHolder
        transformLambda.invokeSuspend(Unit)
      }

      1.toByte() -> {
        val holder = p1 as SourceHolder?
        SuspendTransformLambda(input as ParcelableCacheEntry, transform as o7, p3 as fc2<*>?, 1.toByte()).invokeSuspend(Unit)
      }

      2.toByte() -> {
        val holder = p1 as MatchSourceHolder?
        SuspendTransformLambda(input as MatchCacheEntry, transform as o7, p3 as fc2<*>?, 2.toByte()).invokeSuspend(Unit)
      }

      3.toByte() -> {
        val wrapper = p1 as MatchDataWrapper?
        val secondLambda = p2 as MatchDataWrapper?
        val lambda = SuspendTransformLambda(3, p3 as fc2<*>?, 3.toByte())
        // The first wrapper is kept as input and the second as transform, to be swapped on the
        // first run.
        lambda.input = wrapper
        lambda.transform = secondLambda
        lambda.invokeSuspend(Unit)
      }

      else -> {
        val flowCollector = p1 as FlowCollectorScope?
        val lambda = SuspendTransformLambda(3, p3 as fc2<*>?, 4.toByte())
        lambda.input = flowCollector
        // p2 is kept as transform and later cast to dh4.
        lambda.transform = p2
        lambda.invokeSuspend(Unit)
      }
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    return when (kind) {
      0.toByte() -> {
        val stateHolder = this.input as StateFlowHolder2?
        val singleton = qh2.COROUTINE_SUSPENDED

        when {
          started -> {
            if (!started) {
              Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
              return null
            }
            q49.E(result)
          }

          else -> {
            q49.E(result)
            val transform = this.transform as ys4
            // The state holder must be non-null; the content wrapper and current value are both
            // taken from it before the transform runs.
            val contentComposable = ComposeContent(stateHolder!!)
            val sourceData = stateHolder.currentValue()
            // input is cleared before the possible suspension, since a resume only needs the
            // result.
            this.input = null
            started = true

            if (transform.invoke(contentComposable, sourceData, this) == singleton) {
              return singleton
            }
          }
        }

        return Unit
      }

      1.toByte() -> {
        val singleton = qh2.COROUTINE_SUSPENDED

        when {
          started -> {
            if (!started) {
              Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
              return null
            }

            q49.E(result)
          }

          else -> {
            q49.E(result)
            val sourceHolder = this.input as ParcelableCacheEntry
            val staticContent = this.transform as o7
            started = true

            // The entry's value is passed with this lambda as continuation, and a suspension is
            // propagated to the caller.
            if (staticContent.invoke(sourceHolder.value, this) == singleton) {
              return singleton
            }
          }
        }

        return Unit
      }

      2.toByte() -> {
        val singleton = qh2.COROUTINE_SUSPENDED

        when {
          started -> {
            if (!started) {
              Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
              return null
            }

            q49.E(result)
          }

          else -> {
            q49.E(result)
            val matchSourceHolder = this.input as MatchCacheEntry
            val matchContentCallback = this.transform as o7
            started = true

            if (matchContentCallback.invoke(matchSourceHolder.value, this) == singleton) {
              return singleton
            }
          }
        }

        return Unit
      }

      3.toByte() -> {
        when {
          started -> {
            if (started) {
              val wrapper = this.input as MatchDataWrapper?
              q49.E(result)
              // On the first run, input was replaced by the second wrapper, so a resume returns
              // the same value as the first call.
              return wrapper
            } else {
              Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
              return null
            }
          }
          else -> {
            q49.E(result)
            val wrapper = this.input as MatchDataWrapper
            val matchData = this.transform as MatchDataWrapper?
            this.input = matchData
            started = true
            (wrapper.holder.handler as PendingHandler).complete(null)
            // hands the second wrapper on as the result
            return matchData
          }
        }
      }

      else -> {
        val flowCollector = this.input as FlowCollectorScope?
        val transformFlow = this.transform
        val singleton = qh2.COROUTINE_SUSPENDED

        when {
          started -> {
            if (!started) {
              Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
              return null
            }

            q49.E(result)
          }

          else -> {
            q49.E(result)
            val flow = transformFlow as dh4
            // Both fields are cleared before the call, so only the locals hold the collector and
            // flow during it.
            this.input = null
            this.transform = null
            started = true
            // The collector must be non-null.
            val unit = ContentComposable.callback(flowCollector!!, flow, this)

            if (unit == singleton) {
              return singleton
            }
          }
        }

        // Unit is returned both when the callback finished synchronously and after a resume.
        return Unit
      }
    }
  }
}
