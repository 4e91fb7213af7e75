/*
 * Provides a four-argument composable callback whose body is chosen by caseId, which the
 * constructor used fixes. Cases 0 to 2 wrap a remembered SectionContentLambda and render it with
 * UiHelpers.renderThemeSection for the stored screen. The fallback case builds or reuses a set of
 * remembered callbacks and a mapped "calendar" scope, then passes them all to
 * CoroutineLauncher2.calendarContent. All values the branches use are captured at construction;
 * invoke only casts the call arguments and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaDispatcher2 implements QuadFunction {
    /**
     * Selects the branch in invoke. The first constructor gives 0, the third gives 3, and the
     * five-argument constructor stores whatever byte its caller passes, so any value other than 0,
     * 1 or 2 lands in the default branch.
     */
    public final byte caseId;
    public final Object context;
    public final SyncStateHolder scope;
    public final Scope state;
    /**
     * Declared as ControllerHolder but assigned a DeferredAction3 or a yx1, so both must be
     * ControllerHolder types. invoke casts it back to the type that matches caseId, and a mismatch
     * between constructor and caseId fails with ClassCastException.
     */
    public final ControllerHolder helper;

    /**
     * Pairs with branch 0: context must be a ScreenName and helper a DeferredAction3.
     */
    public ComposableLambdaDispatcher2(ScreenName context, SyncStateHolder scope, Scope state, DeferredAction3 helper) {
        this.caseId = 0;
        this.context = context;
        this.scope = scope;
        this.state = state;
        this.helper = helper;
    }

    /**
     * Same fields as the first constructor but with a caller-chosen caseId and the action and
     * state arguments in a different order. With 1 or 2 it selects the matching
     * SectionContentLambda variant.
     */
    public ComposableLambdaDispatcher2(ScreenName screen, SyncStateHolder scopeHolder, DeferredAction3 action, Scope scopeState, byte caseKind) {
        this.caseId = caseKind;
        this.context = screen;
        this.scope = scopeHolder;
        this.helper = action;
        this.state = scopeState;
    }

    /**
     * Only path to the default branch: context holds a NavigationHost and helper a yx1 instead of
     * a screen and action.
     */
    public ComposableLambdaDispatcher2(SyncStateHolder scope, NavigationHost navItem, yx1 block, Scope state) {
        this.caseId = 3;
        this.scope = scope;
        this.context = navItem;
        this.helper = block;
        this.state = state;
    }

    /**
     * The last argument must be an Integer and the first two must be non-null. Each getClass()
     * call throws NullPointerException on null before any rendering starts, and the cast throws
     * ClassCastException on a wrong type.
     */
    @Override
    public final Object invoke(Object marker, Object navArgs, Object composerArg, Object flags) {
        byte caseId = this.caseId;
        Scope state = this.state;
        ControllerHolder helper = this.helper;
        Object context = this.context;
        SyncStateHolder scope = this.scope;
        switch (caseId) {
            case 0: {
                ScreenName screen = (ScreenName) context;
                DeferredAction3 action = (DeferredAction3) helper;
                NoOpMarker noOpMarker = (NoOpMarker) marker;
                NavArguments args = (NavArguments) navArgs;
                o12 composer = (o12) composerArg;
                ((Integer) flags).getClass();
                noOpMarker.getClass();
                args.getClass();
                // Wraps the section content in a remembered holder keyed by a fixed integer, then
                // renders it inside the theme section with the constant flag value 54. Branches 1
                // and 2 differ only in their key and in the byte passed to SectionContentLambda.
                UiHelpers.renderThemeSection(screen, ComposeLambdaUtils.rememberValueHolder(758950579, true, new SectionContentLambda(scope, state, action), composer), composer, 54);
                return Unit.INSTANCE;
            }
            case 1: {
                ScreenName screen = (ScreenName) context;
                DeferredAction3 action = (DeferredAction3) helper;
                NoOpMarker noOpMarker = (NoOpMarker) marker;
                NavArguments args = (NavArguments) navArgs;
                o12 composer = (o12) composerArg;
                ((Integer) flags).getClass();
                noOpMarker.getClass();
                args.getClass();
                // Uses a different key from branches 0 and 2 and the SectionContentLambda
                // constructor that takes a trailing byte, here 0.
                UiHelpers.renderThemeSection(screen, ComposeLambdaUtils.rememberValueHolder(-1246540300, true, new SectionContentLambda(scope, action, state, (byte) 0), composer), composer, 54);
                return Unit.INSTANCE;
            }
            case 2: {
                ScreenName screen = (ScreenName) context;
                DeferredAction3 action = (DeferredAction3) helper;
                NoOpMarker noOpMarker = (NoOpMarker) marker;
                NavArguments args = (NavArguments) navArgs;
                o12 composer = (o12) composerArg;
                ((Integer) flags).getClass();
                noOpMarker.getClass();
                args.getClass();
                // Same shape as branch 1, but passes byte 2 and its own key.
                UiHelpers.renderThemeSection(screen, ComposeLambdaUtils.rememberValueHolder(1042936117, true, new SectionContentLambda(scope, action, state, (byte) 2), composer), composer, 54);
                return Unit.INSTANCE;
            }
            // Reached when caseId is 3 or any value above 2.
            default: {
                NavigationHost navItem = (NavigationHost) context;
                yx1 block = (yx1) helper;
                NoOpMarker noOpMarker = (NoOpMarker) marker;
                NavArguments args = (NavArguments) navArgs;
                o12 composer = (o12) composerArg;
                ((Integer) flags).getClass();
                noOpMarker.getClass();
                args.getClass();
                // These six remember helpers return callbacks that serve as the change keys for
                // the cached adapters built below.
                Function2 localCallback = FootballUiUtils2.rememberLocalCallback(composer);
                Function2 localeFormatter = FootballUiUtils2.rememberLocaleFormatter(composer);
                Function2 callback2 = ActionCallbacks.rememberAction(composer);
                Function2 callback3 = ActionCallbacks2.rememberAction(composer);
                Function2 callback4 = ClientUtils.rememberDismissAction(composer);
                Function2 callback5 = ClientUtils.rememberConfirmAction(composer);
                CachingNodeFactory key = ScopeLocals.LOCAL_SCOPE;
                Composer2 impl = (Composer2) composer;
                // Reads the current Scope from the composition local LOCAL_SCOPE. This is the
                // scope captured by ScopeCallbackLambda, not the field state.
                Scope localScope = (Scope) impl.consume(key);
                Object remembered1 = impl.rememberedValue();
                PreferencesSerializer empty = ComposeRuntime.EMPTY;
                byte b = 1;
                // Every cached value in this branch follows the same rule: read rememberedValue,
                // rebuild when it is the EMPTY sentinel (or, for keyed values, when changed()
                // reports a new key), then store it with updateRememberedValue. This first value
                // has no key, so it keeps the localScope it was built with even if the local later
                // changes.
                if (remembered1 == empty) {
                    remembered1 = new ScopeCallbackLambda(localScope, b);
                    impl.updateRememberedValue(remembered1);
                }
                Function1 scopeCallback = (Function1) remembered1;
                Function1 densityCallback = ComposeUtils4.rememberDensityCallback(composer);
                Function0 scrollLambda = ComposeLambdaUtils.rememberScrollLambda(composer);
                boolean scopeChanged = impl.changed(scope);
                Object remembered2 = impl.rememberedValue();
                // Rebuilt whenever the scope field differs from the previous composition, so the
                // factory passed to rememberMapped always captures the current scope.
                if (scopeChanged || remembered2 == empty) {
                    remembered2 = new UriStateFactory(scope, b);
                    impl.updateRememberedValue(remembered2);
                }
                // Yields the ForwardingScope for the "calendar" key of scope, created on demand
                // through the cached UriStateFactory.
                ForwardingScope calendar = (ForwardingScope) TaskFileUtils.rememberMapped(scope, "calendar", (Function0) remembered2, impl);
                boolean localCallbackChanged = impl.changed(localCallback);
                Object remembered3 = impl.rememberedValue();
                // Bytes 10 to 15 choose which CallbackAdapter behaviour wraps each remembered
                // callback. Each adapter is rebuilt only when its own source callback changes.
                if (localCallbackChanged || remembered3 == empty) {
                    remembered3 = new CallbackAdapter(localCallback, (byte) 10);
                    impl.updateRememberedValue(remembered3);
                }
                Function1 transform1 = (Function1) remembered3;
                boolean localeChanged = impl.changed(localeFormatter);
                Object remembered4 = impl.rememberedValue();
                if (localeChanged || remembered4 == empty) {
                    remembered4 = new CallbackAdapter(localeFormatter, (byte) 11);
                    impl.updateRememberedValue(remembered4);
                }
                Function1 transform2 = (Function1) remembered4;
                boolean callback2Changed = impl.changed(callback2);
                Object remembered5 = impl.rememberedValue();
                if (callback2Changed || remembered5 == empty) {
                    remembered5 = new CallbackAdapter(callback2, (byte) 12);
                    impl.updateRememberedValue(remembered5);
                }
                Function1 transform3 = (Function1) remembered5;
                boolean callback3Changed = impl.changed(callback3);
                Object remembered6 = impl.rememberedValue();
                if (callback3Changed || remembered6 == empty) {
                    remembered6 = new CallbackAdapter(callback3, (byte) 13);
                    impl.updateRememberedValue(remembered6);
                }
                Function1 transform4 = (Function1) remembered6;
                boolean callback4Changed = impl.changed(callback4);
                Object remembered7 = impl.rememberedValue();
                if (callback4Changed || remembered7 == empty) {
                    remembered7 = new CallbackAdapter(callback4, (byte) 14);
                    impl.updateRememberedValue(remembered7);
                }
                Function1 transform5 = (Function1) remembered7;
                boolean callback5Changed = impl.changed(callback5);
                Object remembered8 = impl.rememberedValue();
                if (callback5Changed || remembered8 == empty) {
                    remembered8 = new CallbackAdapter(callback5, (byte) 15);
                    impl.updateRememberedValue(remembered8);
                }
                Function1 transform6 = (Function1) remembered8;
                boolean scopeCallbackChanged = impl.changed(scopeCallback);
                Object remembered9 = impl.rememberedValue();
                if (scopeCallbackChanged || remembered9 == empty) {
                    remembered9 = new DeferredCallback(scopeCallback, (byte) 2);
                    impl.updateRememberedValue(remembered9);
                }
                Function0 action1 = (Function0) remembered9;
                // Like the first cached value, this one has no key check. The ScopeActionLambda
                // keeps the state field captured on first composition even if this dispatcher is
                // later created with a different state.
                Object remembered10 = impl.rememberedValue();
                if (remembered10 == empty) {
                    remembered10 = new ScopeActionLambda(state, (byte) 8);
                    impl.updateRememberedValue(remembered10);
                }
                Function2 action2 = (Function2) remembered10;
                boolean densityChanged = impl.changed(densityCallback);
                Object remembered11 = impl.rememberedValue();
                if (densityChanged || remembered11 == empty) {
                    remembered11 = new DeferredCallback(densityCallback, (byte) 3);
                    impl.updateRememberedValue(remembered11);
                }
                // Passes the resolved scope, the navigation item, the yx1 block and the twelve
                // prepared callbacks, ending with the uncached scroll lambda, to the calendar
                // screen content with flag value 0.
                CoroutineLauncher2.calendarContent(calendar, navItem, block, transform1, transform2, transform3, transform4, transform5, transform6, action1, action2, (Function0) remembered11, scrollLambda, impl, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
