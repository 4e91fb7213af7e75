/*
 * Suspend lambda over an AppUtils7Storage that ensures a CallbackAdapter2 is registered under the
 * key derived from state.identifier and then passes it to listener. It asks the storage whether
 * that key is registered, and only if it is not does it build an adapter from tile, state and
 * extras and register it. It then reads the adapter back from registry.entries by the same key and
 * calls listener with the storage, the adapter and the original presence flag.
 */
package unnamed

import android.content.Context
import android.os.Bundle

class BundleLoadingCoroutine(
  val context: Context,
  val state: WidgetState,
  val tile: Tile,
  val extras: Bundle,
  val listener: ComposableContent4,
  completion: CoroutineContinuation,
) : SuspendLambdaBase(2, completion), (AppUtils7Storage, CoroutineContinuation) -> Any? {
  /**
   * Keeps the presence result across the suspension in register, because the local variable is
   * lost when the coroutine resumes.
   */
  var isPresent = false
  var label: Byte = 0
  var registry: Any? = null

  override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
    val coroutine = BundleLoadingCoroutine(context, state, tile, extras, listener, completion)
    coroutine.registry = value
    return coroutine
  }

  override fun invoke(storage: AppUtils7Storage, completion: CoroutineContinuation): Any? {
    return (create(storage, completion) as BundleLoadingCoroutine).invokeSuspend(Unit)
  }

  override fun invokeSuspend(obj: Any?): Any? {
    val suspended = CoroutineMarker.COROUTINE_SUSPENDED
    val present: Boolean
    val registry: AppUtils7Storage
    // Resuming after register; the flag stored on this path is always false.
    if (label.toInt() == 2) {
      present = isPresent
      registry = this.registry as AppUtils7Storage
      AppHelpers2.throwIfFailed(obj)
    } else {
      var loaded = obj
      when (label.toInt()) {
        0 -> {
          AppHelpers2.throwIfFailed(obj)
          registry = this.registry as AppUtils7Storage
          val k = ChatBody.keyFor(state.identifier)
          this.registry = registry
          label = 1
          loaded = registry.isRegistered(context, k, this)
          if (loaded === suspended) {
            return suspended
          }
        }
        1 -> {
          registry = this.registry as AppUtils7Storage
          AppHelpers2.throwIfFailed(obj)
        }
        3 -> {
          AppHelpers2.throwIfFailed(obj)
          return obj
        }
        else -> {
          StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
          return null
        }
      }
      present = loaded as Boolean
      if (!present) {
        val cb = CallbackAdapter2(tile, state, extras)
        this.registry = registry
        isPresent = present
        label = 2
        if (registry.register(context, cb, this) === suspended) {
          return suspended
        }
      }
    }
    val k = ChatBody.keyFor(state.identifier)
    val cb = registry.entries[k] as CallbackAdapter2
    val b = present
    // The registry is cleared before the final call, and label 3 then only returns the listener's
    // result.
    this.registry = null
    label = 3
    return listener.invoke(registry, cb, b, this)
  }
}
