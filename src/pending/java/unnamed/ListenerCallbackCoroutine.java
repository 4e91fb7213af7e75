/*
 * Suspend lambda whose byte variant picks one of eighteen branches, each of which uses the string
 * eventName. Calling invoke builds a fresh instance through create and then runs invokeSuspend on
 * it with Unit. Variants 0 to 6 act on the argument passed to invoke, which create stores as
 * receiver. Variants 7 and up keep the receiver given at construction and drop that argument.
 * invokeSuspend first hands the resume result to AppHelpers2.throwIfFailed and then does one of
 * these: returns an edited User or config message, writes preferences, or logs and calls a
 * lifecycle or video callback.
 */
package unnamed;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Runs one of several listener callbacks or state updates, chosen by variant.
public final class ListenerCallbackCoroutine extends SuspendLambda3 implements Function2 {
    /**
     * Set at construction; create copies it into each new instance, so a lambda keeps its action
     * across invocations.
     */
    public final byte variant;
    /**
     * Used by every branch, as a preference value, a user setting, a map key to remove, or the
     * listener name in log lines.
     */
    public final String eventName;
    /**
     * Not final, because create assigns it after construction for variants 0 to 6. For 7 and up it
     * holds the object captured when the lambda was first built.
     */
    public Object receiver;

    /**
     * Used by create for variants 7 and up, so the current receiver carries over into the new
     * instance.
     */
    public ListenerCallbackCoroutine(String name, Object target, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.eventName = name;
        this.receiver = target;
    }

    /**
     * Leaves receiver null; create sets it right after using this form.
     */
    public ListenerCallbackCoroutine(String name, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.eventName = name;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ListenerCallbackCoroutine coroutine;
        byte currentVariant = this.variant;
        String name = this.eventName;
        switch (currentVariant) {
            case 0:
                coroutine = new ListenerCallbackCoroutine(name, continuation, (byte) 0);
                coroutine.receiver = value;
                return coroutine;
            case 1:
                coroutine = new ListenerCallbackCoroutine(name, continuation, (byte) 1);
                coroutine.receiver = value;
                return coroutine;
            case 2:
                coroutine = new ListenerCallbackCoroutine(name, continuation, (byte) 2);
                coroutine.receiver = value;
                return coroutine;
            case 3:
                coroutine = new ListenerCallbackCoroutine(name, continuation, (byte) 3);
                coroutine.receiver = value;
                return coroutine;
            case 4:
                coroutine = new ListenerCallbackCoroutine(name, continuation, (byte) 4);
                coroutine.receiver = value;
                return coroutine;
            case 5:
                coroutine = new ListenerCallbackCoroutine(name, continuation, (byte) 5);
                coroutine.receiver = value;
                return coroutine;
            case 6:
                coroutine = new ListenerCallbackCoroutine(name, continuation, (byte) 6);
                coroutine.receiver = value;
                return coroutine;
            case 7:
                return new ListenerCallbackCoroutine(name, this.receiver, continuation, (byte) 7);
            case 8:
                return new ListenerCallbackCoroutine(name, this.receiver, continuation, (byte) 8);
            case 9:
                return new ListenerCallbackCoroutine(name, this.receiver, continuation, (byte) 9);
            case 10:
                return new ListenerCallbackCoroutine(name, this.receiver, continuation, (byte) 10);
            case 11:
                return new ListenerCallbackCoroutine(name, this.receiver, continuation, (byte) 11);
            case 12:
                return new ListenerCallbackCoroutine(name, this.receiver, continuation, (byte) 12);
            case 13:
                return new ListenerCallbackCoroutine(name, this.receiver, continuation, (byte) 13);
            case 14:
                return new ListenerCallbackCoroutine(name, this.receiver, continuation, (byte) 14);
            case 15:
                return new ListenerCallbackCoroutine(name, this.receiver, continuation, (byte) 15);
            case 16:
                return new ListenerCallbackCoroutine(name, this.receiver, continuation, (byte) 16);
            default:
                return new ListenerCallbackCoroutine(name, this.receiver, continuation, (byte) 17);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Each branch casts value to the receiver type its variant expects (User, ThemePrefs, the
        // ads config message or CoroutineScope2), so a wrong type fails with ClassCastException
        // before any work is done. The action then runs on the new instance that create returns.
        switch (this.variant) {
            case 0:
                // Example: a variant 1 lambda invoked with ThemePrefs p builds a copy whose
                // receiver is p, and that copy writes eventName into p.
                return ((ListenerCallbackCoroutine) create((User) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ListenerCallbackCoroutine) create((ThemePrefs) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ListenerCallbackCoroutine) create((ThemePrefs) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ListenerCallbackCoroutine) create((ThemePrefs) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ListenerCallbackCoroutine) create((ThemePrefs) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ListenerCallbackCoroutine) create((User) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ListenerCallbackCoroutine) create((ads_mobile_sdk.ze) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ListenerCallbackCoroutine) create((CoroutineScope2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ListenerCallbackCoroutine) create((CoroutineScope2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ListenerCallbackCoroutine) create((CoroutineScope2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ListenerCallbackCoroutine) create((CoroutineScope2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ListenerCallbackCoroutine) create((CoroutineScope2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ListenerCallbackCoroutine) create((CoroutineScope2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((ListenerCallbackCoroutine) create((CoroutineScope2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ListenerCallbackCoroutine) create((CoroutineScope2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ListenerCallbackCoroutine) create((CoroutineScope2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((ListenerCallbackCoroutine) create((CoroutineScope2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ListenerCallbackCoroutine) create((CoroutineScope2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object resetUser;
        byte currentVariant = this.variant;
        String name = this.eventName;
        switch (currentVariant) {
            case 0:
                // Variant 0 returns a copied User. When eventName is null, its settings are copied
                // with true as the sixth argument. Otherwise eventName goes in as the second
                // settings argument, and that flag argument is false.
                User user = (User) this.receiver;
                // Every branch makes this call first, before any write, copy or callback.
                AppHelpers2.throwIfFailed(result);
                Settings clearedSettings = Settings.copy$default(user.settings, 0L, null, null, 0, 0.0f, true, null, null, null, null, null, false, null, false, null, false, false, false, null, null, null, 2097119);
                resetUser = User.copy$default(user, null, null, null, clearedSettings, null, null, null, 959);
                // Both settings copies start from user.settings, so the named result does not
                // include the flag set in the first copy.
                return name != null ? User.copy$default(user, null, null, null, Settings.copy$default(user.settings, 0L, name, null, 0, 0.0f, false, null, null, null, null, null, false, null, false, null, false, false, false, null, null, null, 2097149), null, null, null, 959) : resetUser;
            case 1:
                // Variant 1 stores eventName as is under the session id key, while variants 2 to 4
                // wrap it with PrefValues.fromString first.
                AppHelpers2.throwIfFailed(result);
                ((ThemePrefs) this.receiver).set(AppConfigStore.sessionIdKey, name);
                return Unit.INSTANCE;
            case 2:
                // Variants 2 and 3 make the same write of the invite code.
                AppHelpers2.throwIfFailed(result);
                ((ThemePrefs) this.receiver).set(InviteStore.INVITE_CODE, PrefValues.fromString(name));
                return Unit.INSTANCE;
            case 3:
                AppHelpers2.throwIfFailed(result);
                ((ThemePrefs) this.receiver).set(InviteStore.INVITE_CODE, PrefValues.fromString(name));
                return Unit.INSTANCE;
            case 4:
                AppHelpers2.throwIfFailed(result);
                ThemePrefs themePrefs = (ThemePrefs) this.receiver;
                // Variant 4 writes the token and then sets the submitted key to false on the same
                // prefs, in that order.
                themePrefs.set(PushTokenStore.PUSH_TOKEN_KEY, PrefValues.fromString(name));
                themePrefs.set(PushTokenStore.DEVICE_TOKEN_SUBMITTED_KEY, Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                User current = (User) this.receiver;
                AppHelpers2.throwIfFailed(result);
                // Variant 5 returns a User copy whose notifications are copied with eventName as
                // the fourth argument.
                return User.copy$default(current, null, null, Notifications.copy$default(current.notifications, 0, false, false, name, null, null, null, 119), null, null, null, null, 991);
            case 6:
                AppHelpers2.throwIfFailed(result);
                // Variant 6 edits a config message through a builder taken from the receiver, and
                // returns the built result without the entry keyed by eventName.
                ads_mobile_sdk.au0 builder = (ConfigMapBuilder) ((ads_mobile_sdk.ze) this.receiver).n();
                Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.ze.b((ads_mobile_sdk.ze) builder.b))).getClass();
                // Throws NullPointerException for a null eventName before any of the builder calls
                // below.
                name.getClass();
                builder.b();
                ads_mobile_sdk.ze message = (ads_mobile_sdk.ze) builder.b;
                ads_mobile_sdk.gn1 entries = ads_mobile_sdk.ze.b(message);
                if (!entries.a) {
                    ads_mobile_sdk.ze.c(message, entries.b());
                }
                ads_mobile_sdk.ze.b(message).remove(name);
                // Returns the built message rather than Unit, so the caller receives the edited
                // config.
                return (ads_mobile_sdk.ze) builder.a();
            case 7:
                AppHelpers2.throwIfFailed(result);
                LogSink logger = ads_mobile_sdk.mu0.a;
                // Variants 7 to 17 log the callback name with eventName before making the call, so
                // the log line appears even if the call throws.
                HashHelper.logJoined("Invoking function [onCreate] on listener [", name, "]", null);
                ((LifecycleObserver) this.receiver).onCreate();
                return Unit.INSTANCE;
            case 8:
                AppHelpers2.throwIfFailed(result);
                LogSink logger2 = ads_mobile_sdk.mu0.a;
                HashHelper.logJoined("Invoking function [onDestroy] on listener [", name, "]", null);
                ((LifecycleObserver) this.receiver).onDestroy();
                return Unit.INSTANCE;
            case 9:
                AppHelpers2.throwIfFailed(result);
                LogSink logger3 = ads_mobile_sdk.mu0.a;
                HashHelper.logJoined("Invoking function [onPause] on listener [", name, "]", null);
                ((LifecycleObserver) this.receiver).onPause();
                return Unit.INSTANCE;
            case 10:
                AppHelpers2.throwIfFailed(result);
                LogSink logger4 = ads_mobile_sdk.mu0.a;
                HashHelper.logJoined("Invoking function [onVideoEnd] on listener [", name, "]", null);
                // Video variants 10, 13 and 15 call no listener method. They read the video handle
                // from the receiver and call getVideoLifecycleCallbacks only when the handle is
                // non-null; a null handle just returns Unit.
                AdVideoHandle video = ((ads_mobile_sdk.dh3) this.receiver).a.m;
                if (video != null) {
                    video.getVideoLifecycleCallbacks();
                }
                return Unit.INSTANCE;
            case 11:
                AppHelpers2.throwIfFailed(result);
                LogSink logger5 = ads_mobile_sdk.mu0.a;
                HashHelper.logJoined("Invoking function [onRestart] on listener [", name, "]", null);
                ((LifecycleObserver) this.receiver).onRestart();
                return Unit.INSTANCE;
            case 12:
                AppHelpers2.throwIfFailed(result);
                LogSink logger6 = ads_mobile_sdk.mu0.a;
                HashHelper.logJoined("Invoking function [onResume] on listener [", name, "]", null);
                ((LifecycleObserver) this.receiver).onResume();
                return Unit.INSTANCE;
            case 13:
                AppHelpers2.throwIfFailed(result);
                LogSink logger7 = ads_mobile_sdk.mu0.a;
                HashHelper.logJoined("Invoking function [onVideoPause] on listener [", name, "]", null);
                AdVideoHandle video2 = ((ads_mobile_sdk.dh3) this.receiver).a.m;
                if (video2 != null) {
                    video2.getVideoLifecycleCallbacks();
                }
                return Unit.INSTANCE;
            case 14:
                AppHelpers2.throwIfFailed(result);
                LogSink logger8 = ads_mobile_sdk.mu0.a;
                HashHelper.logJoined("Invoking function [onStart] on listener [", name, "]", null);
                ((LifecycleObserver) this.receiver).onStart();
                return Unit.INSTANCE;
            case 15:
                AppHelpers2.throwIfFailed(result);
                LogSink logger9 = ads_mobile_sdk.mu0.a;
                HashHelper.logJoined("Invoking function [onVideoPlay] on listener [", name, "]", null);
                AdVideoHandle video3 = ((ads_mobile_sdk.dh3) this.receiver).a.m;
                if (video3 != null) {
                    video3.getVideoLifecycleCallbacks();
                }
                return Unit.INSTANCE;
            case 16:
                AppHelpers2.throwIfFailed(result);
                LogSink logger10 = ads_mobile_sdk.mu0.a;
                HashHelper.logJoined("Invoking function [onStop] on listener [", name, "]", null);
                ((LifecycleObserver) this.receiver).onStop();
                return Unit.INSTANCE;
            default:
                // Default covers variant 17 and any other value, and calls onUserLeaveHint.
                AppHelpers2.throwIfFailed(result);
                LogSink logger11 = ads_mobile_sdk.mu0.a;
                HashHelper.logJoined("Invoking function [onUserLeaveHint] on listener [", name, "]", null);
                ((LifecycleObserver) this.receiver).onUserLeaveHint();
                return Unit.INSTANCE;
        }
    }
}
