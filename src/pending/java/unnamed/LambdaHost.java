/*
 * Renders one navigation destination per instance: invoke picks a screen function by the kind byte
 * fixed at construction and hands it host plus callbacks built around owner, host and values read
 * from the composer. Most branches follow one pattern: read an object back from the composer and,
 * when P yields ComposeRuntime.a or an input checked with i or g reports true, build a fresh
 * callback and store it with m0 before calling the screen. Branches that read the entry's extras
 * pass a message to kd0.o and return null when a key is missing; every other path returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content of the navigation destinations; {@code kind} selects which screen is rendered.
 * Callbacks are remembered in the composer's slots and recreated when their inputs change.
 */
public final class LambdaHost implements QuadFunction {
    /**
     * Chooses the branch in invoke: the values 0 to 11 each have their own case, and every other
     * byte value, negatives included, falls to the default branch.
     */
    public final byte kind;
    /**
     * Passed as the first argument to every screen function and captured by several callbacks;
     * because the field is final, showing a different holder needs a new instance.
     */
    public final SyncStateHolder host;
    /**
     * Every branch checks this value with i, so a change in it makes the composer-stored callbacks
     * that capture it get rebuilt instead of reused.
     */
    public final Scope owner;

    /**
     * Parameter order (host, owner, kind) differs from field order, so callers must pass the kind
     * byte last.
     */
    public LambdaHost(SyncStateHolder host, Scope owner, byte kind) {
        this.kind = kind;
        this.host = host;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object noOpMarker, Object e, Object composerObj, Object changedObj) {
        NavArguments entry = (NavArguments) e;
        o12 composer = (o12) composerObj;
        switch (this.kind) {
            case 0:
                // Case 0 shows the plain keyed pattern used by cases 2, 6, 7, 9 and 11: one
                // callback keyed on owner, then one screen call.
                xt4 composer2 = (xt4) composer;
                boolean changed = composer2.i(this.owner);
                Object rememberedValue = composer2.P();
                // Trace: on the first call P returns ComposeRuntime.a, so a CallbackFactory of
                // kind 4 is built and stored; on a later call with the same owner i reports false
                // and P returns that stored object, which is reused.
                if (changed || rememberedValue == ComposeRuntime.a) {
                    rememberedValue = new CallbackFactory(this.owner, (byte) 4);
                    composer2.m0(rememberedValue);
                }
                Object obj = rememberedValue;
                ErrorLayout.SettingsEntry(this.host, (Function0) obj, composer2, 0);
                return Unit.INSTANCE;
            case 1:
                xt4 composer3 = (xt4) composer;
                // The referrer is validated only when P returns ComposeRuntime.a; once a parsed
                // ScreenName has been stored, later calls skip the extras check for it entirely.
                Object obj2 = composer3.P();
                if (obj2 == ComposeRuntime.a) {
                    BaseBundle extras = entry.getExtras();
                    if (extras == null) {
                        kd0.o("No referrer provided");
                        return null;
                    }
                    // A bundle can exist without this key, so getString is null-checked separately
                    // from the bundle itself.
                    String string = extras.getString("referrer");
                    if (string == null) {
                        kd0.o("No referrer provided");
                        return null;
                    }
                    // The parsed referrer is stored with m0 so that later calls take it from the
                    // composer rather than parsing again.
                    ScreenName parsed = ScreenName.valueOf(string);
                    if (parsed == null) {
                        kd0.o("No referrer provided");
                        return null;
                    }
                    obj2 = parsed;
                    composer3.m0(obj2);
                }
                ScreenName referrer = (ScreenName) obj2;
                // Unlike the referrer, the id is read from the extras on every call, so it is
                // validated each time this destination is shown.
                BaseBundle extras2 = entry.getExtras();
                if (extras2 != null) {
                    String string2 = extras2.getString("id");
                    if (string2 != null) {
                        // The id travels as a string; "42" becomes 42L, while a non-numeric or
                        // empty value makes Long.parseLong throw NumberFormatException, which is
                        // not caught here.
                        long tournamentId = Long.parseLong(string2);
                        // This keyed callback is reached only after the id parses, so a missing id
                        // leaves it neither built nor stored.
                        boolean changed2 = composer3.i(this.owner);
                        Object rememberedValue2 = composer3.P();
                        if (changed2 || rememberedValue2 == ComposeRuntime.a) {
                            rememberedValue2 = new CallbackFactory(this.owner, (byte) 5);
                            composer3.m0(rememberedValue2);
                        }
                        ArrowBackIcons.renderTournament(this.host, tournamentId, (Function0) rememberedValue2, composer3, 0);
                        return Unit.INSTANCE;
                    }
                }
                // Reached when the extras bundle is null or holds no "id" entry; null is returned
                // instead of Unit.INSTANCE.
                kd0.o("No tournamentId provided");
                return null;
            case 2:
                xt4 composer4 = (xt4) composer;
                boolean changed3 = composer4.i(this.owner);
                Object rememberedValue3 = composer4.P();
                if (changed3 || rememberedValue3 == ComposeRuntime.a) {
                    rememberedValue3 = new CallbackFactory(this.owner, (byte) 6);
                    composer4.m0(rememberedValue3);
                }
                Object obj3 = rememberedValue3;
                wo2.f(this.host, (Function0) obj3, composer4, 0);
                return Unit.INSTANCE;
            case 3:
                // Case 3 stores nothing for the referrer: the extras are checked and parsed on
                // every call, and the uncast o12 composer is passed straight through.
                BaseBundle extras3 = entry.getExtras();
                if (extras3 != null) {
                    String string3 = extras3.getString("referrer");
                    if (string3 != null) {
                        ScreenName parsed2 = ScreenName.valueOf(string3);
                        if (parsed2 != null) {
                            // The screen content is a ScreenContentLambda of kind 1 wrapped by
                            // lbe.S and rendered inside the theme section for the parsed referrer;
                            // case 8 differs only in using kind 0 and another integer key.
                            UiHelpers.renderThemeSection(parsed2, lbe.S(1199255839, true, new ScreenContentLambda(this.host, this.owner, (byte) 1), composer), composer, 48);
                            return Unit.INSTANCE;
                        }
                    }
                }
                kd0.o("No referrer provided");
                return null;
            case 4:
                xt4 composer5 = (xt4) composer;
                // The context is read with k before the stored referrer, and this order of
                // composer calls is the same on every call, including calls that return null
                // early.
                Context context = (Context) composer5.k(ContextKey.b);
                Object rememberedValue4 = composer5.P();
                if (rememberedValue4 == ComposeRuntime.a) {
                    BaseBundle extras4 = entry.getExtras();
                    if (extras4 == null) {
                        kd0.o("No referrer provided");
                        return null;
                    }
                    String string4 = extras4.getString("referrer");
                    if (string4 == null) {
                        kd0.o("No referrer provided");
                        return null;
                    }
                    ScreenName parsed3 = ScreenName.valueOf(string4);
                    if (parsed3 == null) {
                        kd0.o("No referrer provided");
                        return null;
                    }
                    rememberedValue4 = parsed3;
                    composer5.m0(rememberedValue4);
                }
                // The ContextScreenLambda captures host, owner and the context read above, so the
                // screen content can use all three without reading them again.
                UiHelpers.renderThemeSection((ScreenName) rememberedValue4, lbe.S(854340094, true, new ContextScreenLambda(this.host, this.owner, context, (byte) 26), composer5), composer5, 54);
                return Unit.INSTANCE;
            case 5:
                xt4 composer6 = (xt4) composer;
                // Case 5 stores two values in order, the referrer first and then the category, and
                // each P read is matched to the m0 store in the same position.
                Object rememberedValue5 = composer6.P();
                if (rememberedValue5 == ComposeRuntime.a) {
                    BaseBundle extras5 = entry.getExtras();
                    if (extras5 == null) {
                        kd0.o("No referrer provided");
                        return null;
                    }
                    String string5 = extras5.getString("referrer");
                    if (string5 == null) {
                        kd0.o("No referrer provided");
                        return null;
                    }
                    ScreenName parsed4 = ScreenName.valueOf(string5);
                    if (parsed4 == null) {
                        kd0.o("No referrer provided");
                        return null;
                    }
                    rememberedValue5 = parsed4;
                    composer6.m0(rememberedValue5);
                }
                ScreenName referrer2 = (ScreenName) rememberedValue5;
                // The category check runs only after the referrer has been stored or read back; a
                // missing referrer returns null before the category is looked at.
                Object rememberedValue6 = composer6.P();
                if (rememberedValue6 == ComposeRuntime.a) {
                    BaseBundle extras6 = entry.getExtras();
                    if (extras6 == null) {
                        kd0.o("No category provided");
                        return null;
                    }
                    String string6 = extras6.getString("category");
                    if (string6 == null) {
                        kd0.o("No category provided");
                        return null;
                    }
                    // The category string is turned into a MatchStatus by name, and the result is
                    // kept with m0 like the referrer.
                    MatchStatus parsed5 = MatchStatus.valueOf(string6);
                    if (parsed5 == null) {
                        kd0.o("No category provided");
                        return null;
                    }
                    rememberedValue6 = parsed5;
                    composer6.m0(rememberedValue6);
                }
                MatchStatus category = (MatchStatus) rememberedValue6;
                // The density callback comes from ComposeUtils4 with this composer and is handed
                // to PlayerContent along with host, category and owner.
                Function1 rememberDensityCallback = ComposeUtils4.rememberDensityCallback(composer6);
                UiHelpers.renderThemeSection(referrer2, lbe.S(509424349, true, new PlayerContent((byte) 14, this.host, category, this.owner, rememberDensityCallback), composer6), composer6, 54);
                return Unit.INSTANCE;
            case 6:
                xt4 composer7 = (xt4) composer;
                // Case 6 follows the case 0 pattern with a CallbackFactory of kind 10 passed to
                // showCancelSheet.
                boolean changed4 = composer7.i(this.owner);
                Object rememberedValue7 = composer7.P();
                if (changed4 || rememberedValue7 == ComposeRuntime.a) {
                    rememberedValue7 = new CallbackFactory(this.owner, (byte) 10);
                    composer7.m0(rememberedValue7);
                }
                Object obj4 = rememberedValue7;
                WidgetUiHelpers.showCancelSheet(this.host, (Function0) obj4, composer7, 0);
                return Unit.INSTANCE;
            case 7:
                // Case 7 follows the same pattern, passing a kind 11 CallbackFactory to
                // renderIconSection.
                xt4 composer8 = (xt4) composer;
                boolean changed5 = composer8.i(this.owner);
                Object rememberedValue8 = composer8.P();
                if (changed5 || rememberedValue8 == ComposeRuntime.a) {
                    rememberedValue8 = new CallbackFactory(this.owner, (byte) 11);
                    composer8.m0(rememberedValue8);
                }
                Object obj5 = rememberedValue8;
                IconSets.renderIconSection(this.host, (Function0) obj5, composer8, 0);
                return Unit.INSTANCE;
            case 8:
                // Mirrors case 3 but renders ScreenContentLambda of kind 0; on any missing or
                // unparsed referrer it returns null.
                BaseBundle extras7 = entry.getExtras();
                if (extras7 != null) {
                    String string7 = extras7.getString("referrer");
                    if (string7 != null) {
                        ScreenName parsed6 = ScreenName.valueOf(string7);
                        if (parsed6 != null) {
                            UiHelpers.renderThemeSection(parsed6, lbe.S(-525322886, true, new ScreenContentLambda(this.host, this.owner, (byte) 0), composer), composer, 48);
                            return Unit.INSTANCE;
                        }
                    }
                }
                kd0.o("No referrer provided");
                return null;
            case 9:
                xt4 composer9 = (xt4) composer;
                // Case 9 hands a kind 1 CallbackFactory to the language picker, keyed on owner
                // like the other simple cases.
                boolean changed6 = composer9.i(this.owner);
                Object rememberedValue9 = composer9.P();
                if (changed6 || rememberedValue9 == ComposeRuntime.a) {
                    rememberedValue9 = new CallbackFactory(this.owner, (byte) 1);
                    composer9.m0(rememberedValue9);
                }
                Object obj6 = rememberedValue9;
                ComposeUtils3.LanguagePicker(this.host, (Function0) obj6, composer9, 0);
                return Unit.INSTANCE;
            case 10:
                xt4 composer10 = (xt4) composer;
                // Case 10 builds the settings screen. Values built only when P returns
                // ComposeRuntime.a are made once and never rebuilt; values also guarded by i or g
                // are rebuilt when their inputs change.
                Object rememberedValue10 = composer10.P();
                if (rememberedValue10 == ComposeRuntime.a) {
                    rememberedValue10 = vp2.Q(EmptyCoroutineContext.INSTANCE, composer10);
                    composer10.m0(rememberedValue10);
                }
                ph2 coroutineScope = (ph2) rememberedValue10;
                Context context2 = (Context) composer10.k(ContextKey.b);
                // Each ScopeLocals.a read feeds a single callback built just below, so the scope
                // is read again for each one rather than shared.
                Scope scope9 = (Scope) composer10.k(ScopeLocals.a);
                Context context3 = (Context) composer10.k(ContextKey.b);
                Object rememberedValue11 = composer10.P();
                if (rememberedValue11 == ComposeRuntime.a) {
                    // TaskAction captures scope9 and context3 only on the first call; later
                    // changes to either are not seen, because no i or g check guards this value.
                    rememberedValue11 = new TaskAction(scope9, context3, (byte) 0);
                    composer10.m0(rememberedValue11);
                }
                Function0 function0 = (Function0) rememberedValue11;
                Scope scope10 = (Scope) composer10.k(ScopeLocals.a);
                Object rememberedValue12 = composer10.P();
                if (rememberedValue12 == ComposeRuntime.a) {
                    rememberedValue12 = new NavigationAction(scope10, (byte) 0);
                    composer10.m0(rememberedValue12);
                }
                Function1 function1 = (Function1) rememberedValue12;
                Scope scope11 = (Scope) composer10.k(ScopeLocals.a);
                Object rememberedValue13 = composer10.P();
                if (rememberedValue13 == ComposeRuntime.a) {
                    rememberedValue13 = new NavigationAction2(scope11, (byte) 2);
                    composer10.m0(rememberedValue13);
                }
                Function0 function02 = (Function0) rememberedValue13;
                Scope scope12 = (Scope) composer10.k(ScopeLocals.a);
                Object rememberedValue14 = composer10.P();
                if (rememberedValue14 == ComposeRuntime.a) {
                    rememberedValue14 = new NavigationAction2(scope12, (byte) 1);
                    composer10.m0(rememberedValue14);
                }
                Function0 function03 = (Function0) rememberedValue14;
                Scope scope13 = (Scope) composer10.k(ScopeLocals.a);
                Object rememberedValue15 = composer10.P();
                if (rememberedValue15 == ComposeRuntime.a) {
                    rememberedValue15 = new NavigationAction2(scope13, (byte) 0);
                    composer10.m0(rememberedValue15);
                }
                Function0 function04 = (Function0) rememberedValue15;
                Context context4 = (Context) composer10.k(ContextKey.b);
                Object rememberedValue16 = composer10.P();
                if (rememberedValue16 == ComposeRuntime.a) {
                    rememberedValue16 = new IntercomActionTask(context4, (byte) 0);
                    composer10.m0(rememberedValue16);
                }
                Function0 function05 = (Function0) rememberedValue16;
                // rememberOnEvent is called with host on every call; its result is checked with g
                // further down, so a new function from it rebuilds the TaskRunnable2 that uses it.
                Function2 onEvent = AppUiUtils.rememberOnEvent(this.host, composer10);
                Object rememberedValue17 = composer10.P();
                if (rememberedValue17 == ComposeRuntime.a) {
                    rememberedValue17 = vp2.Q(EmptyCoroutineContext.INSTANCE, composer10);
                    composer10.m0(rememberedValue17);
                }
                ph2 coroutineScope2 = (ph2) rememberedValue17;
                Context context5 = (Context) composer10.k(ContextKey.b);
                Object rememberedValue18 = composer10.P();
                if (rememberedValue18 == ComposeRuntime.a) {
                    // MultiTask captures coroutineScope2, host and context5 once; because no check
                    // guards it, a later change of host does not reach this callback.
                    rememberedValue18 = new MultiTask(coroutineScope2, this.host, context5, (byte) 0);
                    composer10.m0(rememberedValue18);
                }
                Function0 function06 = (Function0) rememberedValue18;
                // The ComposeRoot read with k feeds the two ComposeRootAction callbacks below,
                // which are keyed on it with i.
                ComposeRoot composeRoot = (ComposeRoot) composer10.k(BuilderKey.s);
                boolean changed7 = composer10.i(this.owner);
                Object rememberedValue19 = composer10.P();
                if (changed7 || rememberedValue19 == ComposeRuntime.a) {
                    rememberedValue19 = new CallbackFactory(this.owner, (byte) 0);
                    composer10.m0(rememberedValue19);
                }
                Object obj7 = rememberedValue19;
                boolean changed8 = composer10.i(this.owner);
                Object rememberedValue20 = composer10.P();
                if (changed8 || rememberedValue20 == ComposeRuntime.a) {
                    rememberedValue20 = new NavigationAction2(this.owner, (byte) 11);
                    composer10.m0(rememberedValue20);
                }
                Object obj8 = rememberedValue20;
                // The single | evaluates both g and i on every call, unlike ||, so neither check
                // is skipped when the first one reports true.
                boolean changed9 = composer10.g(this.host) | composer10.i(this.owner);
                Object rememberedValue21 = composer10.P();
                if (changed9 || rememberedValue21 == ComposeRuntime.a) {
                    rememberedValue21 = new TaskRunnable2(this.host, this.owner, (byte) 6);
                    composer10.m0(rememberedValue21);
                }
                Object obj9 = rememberedValue21;
                // function1 is itself stored without any check, so in practice this
                // Function1Holder is rebuilt only when g reports that function1 differs.
                boolean changed10 = composer10.g(function1);
                Object rememberedValue22 = composer10.P();
                if (changed10 || rememberedValue22 == ComposeRuntime.a) {
                    rememberedValue22 = new Function1Holder(function1, (byte) 5);
                    composer10.m0(rememberedValue22);
                }
                Object obj10 = rememberedValue22;
                boolean changed11 = composer10.g(this.host);
                Object rememberedValue23 = composer10.P();
                if (changed11 || rememberedValue23 == ComposeRuntime.a) {
                    rememberedValue23 = new DispatchAction(this.host, (byte) 2);
                    composer10.m0(rememberedValue23);
                }
                Object obj11 = rememberedValue23;
                boolean changed12 = composer10.g(this.host);
                Object rememberedValue24 = composer10.P();
                if (changed12 || rememberedValue24 == ComposeRuntime.a) {
                    rememberedValue24 = new DispatchAction(this.host, (byte) 3);
                    composer10.m0(rememberedValue24);
                }
                Object obj12 = rememberedValue24;
                boolean changed13 = composer10.i(this.owner);
                Object rememberedValue25 = composer10.P();
                if (changed13 || rememberedValue25 == ComposeRuntime.a) {
                    rememberedValue25 = new NavigationAction2(this.owner, (byte) 13);
                    composer10.m0(rememberedValue25);
                }
                Object obj13 = rememberedValue25;
                // Both ComposeRootAction callbacks, kinds 3 and 4, are keyed on composeRoot alone
                // and do not depend on owner or host.
                boolean changed14 = composer10.i(composeRoot);
                Object rememberedValue26 = composer10.P();
                if (changed14 || rememberedValue26 == ComposeRuntime.a) {
                    rememberedValue26 = new ComposeRootAction(composeRoot, (byte) 3);
                    composer10.m0(rememberedValue26);
                }
                Object obj14 = rememberedValue26;
                boolean changed15 = composer10.i(composeRoot);
                Object rememberedValue27 = composer10.P();
                if (changed15 || rememberedValue27 == ComposeRuntime.a) {
                    rememberedValue27 = new ComposeRootAction(composeRoot, (byte) 4);
                    composer10.m0(rememberedValue27);
                }
                Object obj15 = rememberedValue27;
                boolean changed16 = composer10.i(this.owner);
                Object rememberedValue28 = composer10.P();
                if (changed16 || rememberedValue28 == ComposeRuntime.a) {
                    rememberedValue28 = new NavigationAction2(this.owner, (byte) 14);
                    composer10.m0(rememberedValue28);
                }
                Object obj16 = rememberedValue28;
                // Rebuilt when either the context or the onEvent function reports a change; both
                // checks run because | is used.
                boolean changed17 = composer10.i(context2) | composer10.g(onEvent);
                Object rememberedValue29 = composer10.P();
                if (changed17 || rememberedValue29 == ComposeRuntime.a) {
                    rememberedValue29 = new TaskRunnable2(context2, onEvent, (byte) 7);
                    composer10.m0(rememberedValue29);
                }
                Object obj17 = rememberedValue29;
                boolean changed18 = composer10.i(this.owner);
                Object rememberedValue30 = composer10.P();
                if (changed18 || rememberedValue30 == ComposeRuntime.a) {
                    rememberedValue30 = new NavigationAction2(this.owner, (byte) 12);
                    composer10.m0(rememberedValue30);
                }
                // SettingsScreen takes host and 18 callbacks by position, in an order that differs
                // from the order they are built in; since most are Function0, swapping two
                // compiles silently but wires the wrong action.
                ErrorLayout.SettingsScreen(this.host, (Function0) obj7, (Function0) obj8, (Function0) obj9, (Function0) obj10, function04, function0, function02, function03, (Function0) obj11, (Function0) obj12, (Function0) obj13, (Function0) obj14, (Function0) obj15, (Function0) obj16, function05, (Function0) obj17, function06, (Function0) rememberedValue30, composer10, 0);
                return Unit.INSTANCE;
            case 11:
                xt4 composer11 = (xt4) composer;
                // Case 11 passes a NavigationAction of kind 9 cast to Function1 and a kind 2
                // CallbackFactory, both keyed on owner.
                boolean changed19 = composer11.i(this.owner);
                Object rememberedValue31 = composer11.P();
                if (changed19 || rememberedValue31 == ComposeRuntime.a) {
                    rememberedValue31 = new NavigationAction(this.owner, (byte) 9);
                    composer11.m0(rememberedValue31);
                }
                Object obj18 = rememberedValue31;
                boolean changed20 = composer11.i(this.owner);
                Object rememberedValue32 = composer11.P();
                if (changed20 || rememberedValue32 == ComposeRuntime.a) {
                    rememberedValue32 = new CallbackFactory(this.owner, (byte) 2);
                    composer11.m0(rememberedValue32);
                }
                SettingsSectionHelper.renderSettingsSection(this.host, (Function1) obj18, (Function0) rememberedValue32, composer11, 0);
                return Unit.INSTANCE;
            default:
                xt4 composer12 = (xt4) composer;
                // The default branch serves kind 12 and every other unlisted value. MultiLambda
                // captures both owner and host, so it is rebuilt when either i or g reports a
                // change.
                boolean changed21 = composer12.i(this.owner) | composer12.g(this.host);
                Object rememberedValue33 = composer12.P();
                if (changed21 || rememberedValue33 == ComposeRuntime.a) {
                    rememberedValue33 = new MultiLambda(this.owner, this.host, (byte) 12);
                    composer12.m0(rememberedValue33);
                }
                Object obj19 = rememberedValue33;
                boolean changed22 = composer12.i(this.owner);
                Object rememberedValue34 = composer12.P();
                if (changed22 || rememberedValue34 == ComposeRuntime.a) {
                    // The dismiss callback depends only on owner, so a change of host alone keeps
                    // the stored kind 3 CallbackFactory.
                    rememberedValue34 = new CallbackFactory(this.owner, (byte) 3);
                    composer12.m0(rememberedValue34);
                }
                Object obj20 = rememberedValue34;
                MiscUtils.renderBottomSheet(this.host, (Function1) obj19, (Function0) obj20, composer12, 0);
                return Unit.INSTANCE;
        }
    }
}
