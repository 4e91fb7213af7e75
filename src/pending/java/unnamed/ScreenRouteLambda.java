/*
 * Composable content for two navigation destinations, chosen by the byte variant given at
 * construction. Variant 0 remembers a set of navigation and action callbacks, wraps each one in an
 * adapter that is rebuilt only when its callback changes, looks up the "home" SelectionState from
 * the host and passes everything to HomeScreens.homeScreen. Any other variant reads optional
 * transferPlayerId and mediaId values from the navigation arguments and passes them, with its
 * remembered handlers, into a content lambda wrapped by ColorTint.wrapContent. Both paths return
 * Unit.
 */
package unnamed;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRouteLambda implements ComposableContent4 {
    /**
     * 0 selects the home route; every other value selects the route that reads id arguments.
     */
    public final byte variant;
    public final ComposableTarget host;
    public final RouteViewModel viewModel;
    public final FilterSpec scope;

    public ScreenRouteLambda(ComposableTarget composableTarget, RouteViewModel routeViewModel, FilterSpec filterSpec, byte variant) {
        super();
        this.variant = variant;
        this.host = composableTarget;
        this.viewModel = routeViewModel;
        this.scope = filterSpec;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {

        switch (variant) {
            case 0: {
                NoOpMarker animatedScope = (NoOpMarker) scopeArg;
                NavArguments navArguments = (NavArguments) entryArg;
                ComposerBase composer = (ComposerBase) composerArg;
                ((Integer) changedArg).getClass();
                // The cast just above checks that the flags are an Integer and ignores the value.
                // These getClass() calls throw NullPointerException on a null scope or entry.
                animatedScope.getClass();
                navArguments.getClass();

                Function2 firstAction = ComposeInternals.rememberFirstAction(composer);
                Function2 primaryNavigation = ComposeExtensions.rememberPrimaryNavigation(composer);
                NavigationHandler handler = ButtonBar.rememberHandler(composer);
                Function2 secondAction = ComposeInternals.rememberSecondAction(composer);
                Function1 callback = CharsetNames.rememberCallback(composer);
                Function0 backAction = ComposeSupport.rememberBackAction(composer);
                Composer2 composer2 = (Composer2) composer;
                boolean hostChanged = composer2.changed(host);
                // The rememberedValue and updateRememberedValue pairs below run without any
                // replace group, so slots are matched by position and the order of these calls
                // must stay fixed between compositions.
                Object factory = composer2.rememberedValue();
                if (hostChanged || factory == Content.EMPTY) {
                    // The factory is rebuilt whenever host changes, so getOrCreate never gets one
                    // that captured an earlier host; "home" is the key passed along with it.
                    factory = new DispatchAction(host, (byte) 6);
                    composer2.updateRememberedValue(factory);
                }
                SelectionState state = (SelectionState) ViewModelLookup.getOrCreate(host, "home", (Function0) factory, composer2);
                boolean firstChanged = composer2.changed(firstAction);
                Object firstHolder = composer2.rememberedValue();
                if (firstChanged || firstHolder == Content.EMPTY) {
                    // Each adapter below follows the same pattern: it is recreated when the
                    // composer reports its wrapped callback changed, or on first composition when
                    // the slot is EMPTY.
                    firstHolder = new ChangeAdapter(firstAction, (byte) 19);
                    composer2.updateRememberedValue(firstHolder);
                }
                Function1 function1 = (Function1) firstHolder;
                boolean navigationChanged = composer2.changed(primaryNavigation);
                Object navigationHolder = composer2.rememberedValue();
                if (navigationChanged || navigationHolder == Content.EMPTY) {
                    navigationHolder = new ChangeAdapter(primaryNavigation, (byte) 20);
                    composer2.updateRememberedValue(navigationHolder);
                }
                Function1 function12 = (Function1) navigationHolder;
                boolean handlerChanged = composer2.changed(handler);
                Object handlerHolder = composer2.rememberedValue();
                if (handlerChanged || handlerHolder == Content.EMPTY) {
                    handlerHolder = new SelectAdapter(handler, (byte) 2);
                    composer2.updateRememberedValue(handlerHolder);
                }
                Function2 function2 = (Function2) handlerHolder;
                boolean secondChanged = composer2.changed(secondAction);
                Object secondHolder = composer2.rememberedValue();
                if (secondChanged || secondHolder == Content.EMPTY) {
                    secondHolder = new ChangeAdapter(secondAction, (byte) 21);
                    composer2.updateRememberedValue(secondHolder);
                }
                Function1 function13 = (Function1) secondHolder;
                boolean callbackChanged = composer2.changed(callback);
                Object callbackHolder = composer2.rememberedValue();
                if (callbackChanged || callbackHolder == Content.EMPTY) {
                    callbackHolder = new wm2(callback, (byte) 15);
                    composer2.updateRememberedValue(callbackHolder);
                }
                Function0 function0 = (Function0) callbackHolder;
                // The final 0 marks no argument as known to be unchanged, so homeScreen compares
                // every argument itself.
                HomeScreens.homeScreen(state, viewModel, scope, function1, function12, function2, function13, function0, backAction, composer2, 0);
                return Unit.INSTANCE;
            }

            default: {
                NoOpMarker animatedScope = (NoOpMarker) scopeArg;
                NavArguments navArguments = (NavArguments) entryArg;
                ComposerBase composer = (ComposerBase) composerArg;
                ((Integer) changedArg).getClass();
                animatedScope.getClass();
                navArguments.getClass();
                LocalKey s = ComposeKeys.builder;
                Composer2 composer2 = (Composer2) composer;
                // builder is read from a composition local, so this route recomposes when that
                // local's value changes.
                Builder builder = (Builder) composer2.consume(s);

                Function2 secondaryNavigation = ComposeExtensions.rememberSecondaryNavigation(composer2);
                NavigationHandler handler = ButtonBar.rememberAltHandler(composer2);
                Function1 callback = CharsetNames.rememberCallback(composer2);
                Function0 backAction = ComposeSupport.rememberBackAction(composer2);
                NavigationHandler hostHandler = AppUtilsKt.rememberHostHandler(host, composer2, 0);
                Function2 hostCallback = SharedHelpers.rememberHostCallback(composer2);
                Function1 hostAction = Banner.rememberHostAction(host, composer2);
                // Negative ids in the arguments count as absent
                BaseBundle bundle = navArguments.arguments();
                // transferPlayer stays null when there are no arguments or no transferPlayerId.
                LongComparable transferPlayer = null;
                if (bundle != null) {
                    String transferPlayerId = bundle.getString("transferPlayerId");
                    if (transferPlayerId != null) {
                        // Long.parseLong throws NumberFormatException for text that is not a
                        // decimal long, so a malformed id fails the composition instead of being
                        // ignored. Example: "42" gives LongComparable(42), "0" is kept, and "-1"
                        // leaves transferPlayer null.
                        long parsed = Long.parseLong(transferPlayerId);
                        if (parsed >= 0L) {
                            transferPlayer = new LongComparable(parsed);
                        }
                    }
                }
                BaseBundle bundle2 = navArguments.arguments();
                Long mediaId = null;
                if (bundle2 != null) {
                    String mediaIdText = bundle2.getString("mediaId");
                    if (mediaIdText != null) {
                        // mediaId follows the same rules as transferPlayerId but stays a boxed
                        // Long rather than a LongComparable.
                        long parsed = Long.parseLong(mediaIdText);
                        if (parsed >= 0L) {
                            mediaId = parsed;
                        }
                    }
                }
                // The content lambda receives the view model, both parsed ids (either may be
                // null), the scope and all of the remembered handlers and callbacks.
                ColorTint.wrapContent(host, ComposeSupport.composableLambda(1592256386, true, new ts9(viewModel, transferPlayer, mediaId, scope, callback, backAction, hostHandler, handler, secondaryNavigation, builder, hostCallback, hostAction), composer2), composer2, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
