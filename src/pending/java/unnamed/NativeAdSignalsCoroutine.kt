/*
 * Implements two suspend lambdas in one class, picked by kind. Kind 0 drives a card: it awaits
 * setCardState and then CardStateHelpers.update with the same scope, target, flag, animator and
 * layout, plus the card source. Kind 1 builds a Gson JSON object of the ad and its view signals,
 * opens a trace span, and sends the JSON through a bridge call. It then passes a pu0 result to
 * zi3.a and closes the span. The state field records the resume point, firstArg and secondArg
 * carry values across suspensions, and any failure on the kind 1 path goes through
 * rethrowLoggingFailure, which closes the span.
 */
package unnamed

import ads_mobile_sdk.ao
import ads_mobile_sdk.du0
import ads_mobile_sdk.dv0
import ads_mobile_sdk.iu0
import ads_mobile_sdk.ji3
import ads_mobile_sdk.jp0
import ads_mobile_sdk.kz2
import ads_mobile_sdk.lw0
import ads_mobile_sdk.pu0
import ads_mobile_sdk.th3
import ads_mobile_sdk.vv1
import ads_mobile_sdk.wv0
import ads_mobile_sdk.yu
import ads_mobile_sdk.zi3
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

class NativeAdSignalsCoroutine : SuspendLambdaBase, (CoroutineScopeRef, CoroutineContinuation) -> Any? {
  /**
   * Resume point: kind 0 uses 0, then 1 after setCardState and 2 after update. Kind 1 uses 0, then
   * 1 or 2 after the bridge call, and both are resumed the same way.
   */
  var state: Byte = 0
  val kind: Byte
  val primaryArg: Any?
  val secondaryArg: Any?
  val viewSignals: Any?
  val policyValidatorEnabled: Boolean
  /**
   * Kind 0 keeps scope and target here. Kind 1 starts with null and stores the span before
   * suspending, so the resumed step can close it.
   */
  var firstArg: Any? = null
  var secondArg: Any? = null

  constructor(
    scope: CardScope,
    target: CardTarget,
    enabled: Boolean,
    animator: CardAnimator,
    layout: CardLayout,
    source: CardSource,
    completion: CoroutineContinuation,
  ) : super(2, completion) {
    kind = 0
    firstArg = scope
    secondArg = target
    policyValidatorEnabled = enabled
    primaryArg = animator
    secondaryArg = layout
    viewSignals = source
  }

  constructor(
    ad: jp0,
    signals: vv1,
    viewSignals: String?,
    policyValidatorEnabled: Boolean,
    completion: CoroutineContinuation,
  ) : super(2, completion) {
    kind = 1
    primaryArg = ad
    secondaryArg = signals
    this.viewSignals = viewSignals
    this.policyValidatorEnabled = policyValidatorEnabled
  }

  /**
   * Copies this instance's fields into a fresh instance of the same kind; the incoming value is
   * not used.
   */
  override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
    return when (kind.toInt()) {
      0 -> NativeAdSignalsCoroutine(
        firstArg as CardScope,
        secondArg as CardTarget,
        policyValidatorEnabled,
        primaryArg as CardAnimator,
        secondaryArg as CardLayout,
        viewSignals as CardSource,
        completion,
      )
      else -> NativeAdSignalsCoroutine(
        primaryArg as jp0,
        secondaryArg as vv1,
        viewSignals as String?,
        policyValidatorEnabled,
        completion,
      )
    }
  }

  override fun invoke(scope: CoroutineScopeRef, completion: CoroutineContinuation): Any? {
    return (create(scope, completion) as NativeAdSignalsCoroutine).invokeSuspend(Unit)
  }

  override fun invokeSuspend(obj: Any?): Any? {
    val suspended = CoroutineMarker.COROUTINE_SUSPENDED
    if (kind != 0.toByte()) {
      val span: th3
      val scope: th3
      val ex: Any?
      when (state.toInt()) {
        0 -> {
          AppHelpers2.throwIfFailed(obj)
          val json = JsonObject()
          val vp = primaryArg as jp0
          val signals = secondaryArg as vv1
          val s = viewSignals as String?
          json.add("ad", vp.g_2)
          json.add("asset_view_signal", signals.a)
          json.add("ad_view_signal", signals.b)
          json.add("scroll_view_signal", signals.c)
          json.add("lock_screen_signal", signals.d)
          json.add("screen", signals.e)
          if (s != null) {
            json.addProperty("view_signals", s)
          }
          json.addProperty("policy_validator_enabled", policyValidatorEnabled)
          val flags: yu = vp.y
          // placement_id is sent only when the flag, which defaults to true, is on and the stored
          // id is positive, so an id of 0 is left out.
          val enablePlacementId = flags.a("gads:enable_placement_id:enabled", true, ao.`a$10`) as Boolean
          if (enablePlacementId && vp.C.a.get() > 0L) {
            json.addProperty("placement_id", vp.C.a.get())
          }
          val factory = vp.n
          val eventName = wv0.CUI_NAME_NATIVE_AD_HANDLE_MEDIA_VIEW_READY
          val traceContext = vp.o
          val attributes = EmptyAttributes.instance
          // The same test that picks ji3.a or kz2.a for the span also picks resume state 2 or 1.
          val traced = ji3.b().a != null
          span = if (traced) {
            ji3.a(eventName, attributes, true)
          } else {
            kz2.a(factory, eventName, attributes, traceContext)
          }
          scope = span
          ex = try {
            val bridge = vp.q
            firstArg = span
            secondArg = span
            state = if (traced) 2 else 1
            bridge.call("google.afma.nativeAds.handleNativeAdSignalsLogging", json.toString(), this)
          } catch (e: Throwable) {
            // Any throw from setting up or making the bridge call is mapped, closes the span and
            // propagates.
            rethrowLoggingFailure(span, scope, e)
          }
          if (ex === suspended) {
            return suspended
          }
        }
        1, 2 -> {
          scope = secondArg as th3
          span = firstArg as th3
          try {
            AppHelpers2.throwIfFailed(obj)
          } catch (e: Throwable) {
            rethrowLoggingFailure(span, scope, e)
          }
          ex = obj
        }
        else -> {
          StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
          return null
        }
      }
      try {
        val response = ex as BridgeResult?
        if (response is pu0) {
          zi3.a(response, false)
        }
      } catch (e: Throwable) {
        rethrowLoggingFailure(span, scope, e)
      }
      ResourceHelpers.closeWith(scope, null)
      return Unit
    }

    when (state.toInt()) {
      0 -> {
        AppHelpers2.throwIfFailed(obj)
        val cardScope = firstArg as CardScope
        val target = secondArg as CardTarget
        val enabled = policyValidatorEnabled
        val animator = primaryArg as CardAnimator
        val layout = secondaryArg as CardLayout
        // State is set before the call, so a resume lands in case 1 and goes on to update.
        state = 1
        if (AppHelpers3.setCardState(cardScope, target, enabled, animator, layout, this) === suspended) {
          return suspended
        }
      }
      1 -> AppHelpers2.throwIfFailed(obj)
      2 -> {
        AppHelpers2.throwIfFailed(obj)
        return Unit
      }
      else -> {
        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    val source = viewSignals as CardSource
    val cardScope = firstArg as CardScope
    val target = secondArg as CardTarget
    val enabled = policyValidatorEnabled
    val animator = primaryArg as CardAnimator
    val layout = secondaryArg as CardLayout
    state = 2
    if (CardStateHelpers.update(source, cardScope, target, null, enabled, animator, layout, this) === suspended) {
      return suspended
    }
    return Unit
  }

  // Records the failure on the span, maps it to the SDK's exception types and closes the span.
  private fun rethrowLoggingFailure(span: th3, scope: th3, error: Throwable): Nothing {
    // span.b sees every error first. The TimeoutCancellationException check comes before the
    // CancellationException one because it is a subclass, so timeouts become lw0 and other
    // cancellations become du0. PropagatedException and dv0 pass through unchanged, and anything
    // else is wrapped in iu0.
    try {
      span.b(error)
      if (error is PropagatedException) {
        throw error
      }
      if (error !is TimeoutCancellationException && error !is CancellationException) {
        span.a(error)
      }
      if (error is TimeoutCancellationException) {
        throw lw0(error)
      }
      if (error is CancellationException) {
        throw du0(error)
      }
      if (error is dv0) {
        throw error
      }
      throw iu0(error)
    } catch (rethrown: Throwable) {
      // The catch receives whatever the try threw, including the mapped exception, so the span is
      // closed with the exception that actually propagates.
      try {
        throw rethrown
      } finally {
        ResourceHelpers.closeWith(scope, rethrown)
      }
    }
  }
}
