/*
 * Coroutine body with two behaviours chosen by kind. The three-argument invoke builds a fresh task
 * carrying the given continuation, stores the receiver on it and runs invokeSuspend immediately.
 * Kind 0 counts calls in a ThrottleCounter and runs the callback on the first call while the
 * FlagHolder is disabled, then on every fourth call. Kind 1 runs a call built from the session,
 * view and purpose objects and logs any Exception instead of letting it escape.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObstructionTask extends SuspendLambda3 implements ThreeArgFunction {
	public final byte kind;
	/**
	 * Set after construction by invoke and read by invokeSuspend; kind 0 stores the first argument
	 * here, kind 1 the second.
	 */
	public Object receiver;
	public final Object owner;
	public final Object flag;
	public final Object callback;

	public ObstructionTask(Object owner, Object flag, Object callback, Continuation continuation, byte kind) {
		super(3, continuation);
		this.kind = kind;
		this.owner = owner;
		this.flag = flag;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		switch (kind) {
			case 0: {
				ObstructionTask task = new ObstructionTask((ThrottleCounter) owner, (FlagHolder) flag, (Function0) callback, (Continuation) p3, (byte) 0);
				task.receiver = p1;
				return task.invokeSuspend(Unit.INSTANCE);
			}
			default: {
				ObstructionTask task = new ObstructionTask((ads_mobile_sdk.i82) owner, (View) flag, (ads_mobile_sdk.xr0) callback, (Continuation) p3, (byte) 1);
				task.receiver = (ads_mobile_sdk.m6) p2;
				return task.invokeSuspend(Unit.INSTANCE);
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		switch (kind) {
			case 0: {
				Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				// A failed resume result is rethrown before any work is done.
				AppHelpers2.throwIfFailed(obj);
				// With no receiver nothing is counted and null is returned.
				if (receiver != null) {
					ThrottleCounter counter = (ThrottleCounter) owner;
					counter.count = counter.count + 1;
					// Trace: flag off and count 0 becomes 1, so the flag is set, count resets and
					// the callback fires; afterwards counts 1, 2 and 3 do nothing and 4 resets and
					// fires.
					if (!((FlagHolder) flag).enabled && counter.count == 1) {
						((FlagHolder) flag).enabled = true;
						counter.count = 0;
						return ((Function0) callback).invoke();
					} else if (counter.count == 4) {
						counter.count = 0;
						return ((Function0) callback).invoke();
					}
				}
				return null;
			}
			default: {
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				AppHelpers2.throwIfFailed(obj);
				ads_mobile_sdk.m6 session = (ads_mobile_sdk.m6) receiver;
				ads_mobile_sdk.x52 services = ((ads_mobile_sdk.i82) owner).f;
				View view = (View) flag;
				ads_mobile_sdk.xr0 purpose = (ads_mobile_sdk.xr0) callback;
				// Each object is dereferenced so a null fails here, before the call is built.
				services.getClass();
				session.getClass();
				view.getClass();
				purpose.getClass();
				ads_mobile_sdk.ci3 logger = services.f;
				io.sentry.android.replay.capture.c call = new io.sentry.android.replay.capture.c(session, view, purpose, (byte) 1);
				logger.getClass();
				// Only Exception subclasses are caught and logged under the call's tag; Errors
				// still propagate.
				try {
					call.invoke();
				} catch (Exception e) {
					logger.a("AddFriendlyObstructionToAdsession", (Throwable) e);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
