/*
 * Runs one of nine behaviours for a single four-argument call, picked by the kind byte fixed at
 * construction; each branch casts the captured object and the four arguments to its own types.
 * Kinds 0 to 7 build a player route string, resolve a typeface, compose a settings panel, bind
 * stored arguments and then create an SQLite cursor, forward to a three-argument function, wrap
 * content in a surface, draw score text and draw a card shape; any other kind renders an image
 * vector's nodes. The composable branches share one pattern: the int in the fourth argument is a
 * change mask, possibly widened by a probe of one parameter, and it decides whether content is
 * emitted or impl.V() is called instead. Branches 0, 1 and 3 return a value or Unit without
 * touching the composer.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CaseDispatcher implements QuadFunction {
    /**
     * Object each branch casts to its own type: a Scope for kind 0, FontLoader for 1,
     * PanelScreenModel for 2, MultiRoleHolder for 3, ThreeArgFunction for 4, yx1 for 5,
     * ScoreSummary for 6, Card for 7 and ImageVector for every other kind.
     */
    public final java.lang.Object captured;
    /**
     * Selects the branch in invoke; values 0 to 7 each have a case and any other value falls
     * through to the image vector branch.
     */
    public final byte kind;

    public CaseDispatcher(java.lang.Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object first, java.lang.Object second, java.lang.Object third, java.lang.Object fourth) {
        byte kind = this.kind;
        // Bit values a change mask receives for a probed parameter: 4 or 2 in the first slot (bits
        // 0x6), 32 or 16 in the second slot (bits 0x30).
        int sixteen = 16;
        int four = 4;
        ModifierCompanion modifier = ModifierCompanion.a;
        // Used as the away-side weight in kind 6 when the side is not Away.
        FontWeight nullWeight = null;
        boolean falseValue = false;
        java.lang.Object captured = this.captured;
        switch (kind) {
            case 0:
                {
                    Scope scope = (Scope) captured;
                    LongComparable id = (LongComparable) first;
                    ProfileTab2 tab = (ProfileTab2) second;
                    PlayerContext context = (PlayerContext) third;
                    ScreenName referrer = (ScreenName) fourth;
                    // Each getClass call is a null check that throws NullPointerException before
                    // the route is built.
                    tab.getClass();
                    context.getClass();
                    referrer.getClass();
                    long playerId = id.a;
                    String value = context.getValue();
                    // With player id 42 the route starts "player/42?tab=", followed by the tab's
                    // text, "&context=", the context value and "&referrer=" with the referrer's
                    // text, all joined with no encoding.
                    Scope.e(scope, "player/" + playerId + "?tab=" + tab + "&context=" + value + "&referrer=" + referrer, null, 6);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    FontLoader loader = (FontLoader) captured;
                    FontFamilies family = (FontFamilies) first;
                    FontWeight weight = (FontWeight) second;
                    WeightParams weightParams = (WeightParams) third;
                    StyleParams styleParams = (StyleParams) fourth;
                    FontSource source = loader.e;
                    int weightValue = weightParams.a;
                    int styleValue = styleParams.a;
                    // The source receives the family and weight objects plus the two ints read
                    // from the weight and style wrappers.
                    FontResult result = ((FontSourceImpl) source).b(family, weight, weightValue, styleValue);
                    Typeface typeface;
                    // A non-FontResult is wrapped in a new ResultHolder2 linked to the previous
                    // loader.pending; that holder replaces loader.pending and supplies the
                    // typeface through o(). Otherwise result.a is null-checked and cast to
                    // Typeface.
                    if (!(result instanceof FontResult)) {
                        typeface = (loader.pending = new ResultHolder2(result, loader.pending)).o();
                    } else {
                        java.lang.Object face = result.a;
                        face.getClass();
                        typeface = (Typeface) face;
                    }
                    return typeface;
                }
            case 2:
                {
                    PanelScreenModel screenModel = (PanelScreenModel) captured;
                    SpringTransitions transitions = (SpringTransitions) first;
                    ((Integer) second).getClass();
                    Composer composer = (Composer) third;
                    int intValue = (Integer) fourth;
                    transitions.getClass();
                    // The transitions slot is bits 0x6. When they are unset, the mask gains 4 if
                    // impl.g(transitions) is true, else 2; a mask of 0 becomes 2 or 4.
                    if ((intValue & 6) == 0) {
                        intValue |= !((ComposerImpl) composer).g(transitions) ? 2 : four;
                    }
                    // False only when the 0x83 bits equal 130. A mask of 130 skips the probe (130
                    // & 6 = 2) and gives 130 & 0x83 = 130, so it is false, while masks of 2 or 4
                    // stay true.
                    boolean needsUpdate = (intValue & 0x83) != 130;
                    int flags = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    // If impl.S(...) returns true the panel is emitted; otherwise impl.V() is the
                    // only call made.
                    if (impl.S(flags, needsUpdate)) {
                        java.lang.Object holder = impl.P();
                        PreferencesSerializer empty = ComposeRuntime.a;
                        // Each of the three held objects is built only when impl.P() yields the
                        // ComposeRuntime.a marker, and is then passed to impl.m0; any other
                        // returned object is reused as it is.
                        if (holder == empty) {
                            // The FloatState starts at Float.MAX_VALUE and is shared by the
                            // DispatchFunction callback (kind 6) and the SwitchLambda4 focus
                            // lambda (kind 15) built below.
                            holder = new FloatState(Float.MAX_VALUE);
                            impl.m0(holder);
                        }
                        FloatState floatState = (FloatState) holder;
                        CalendarId repository = screenModel.b;
                        Engine loadingFlow = screenModel.g;
                        Engine retryFlow = screenModel.h;
                        Engine refreshFlow = screenModel.i;
                        jq7 state = UiHelpers.collectLifecycleState(screenModel.lifecycle, impl, 0);
                        java.lang.Object callback = impl.P();
                        if (callback == empty) {
                            callback = new DispatchFunction(floatState, (byte) 6);
                            impl.m0(callback);
                        }
                        Function0 function = (Function0) callback;
                        // ModifierCompanion.a goes through layout.b.e with 1.0, then
                        // animateWithSpring with the transitions; the focus lambda is attached
                        // last by withFocusCallback.
                        Modifier2 modifier2 = SpringTransitions.animateWithSpring(transitions, androidx.compose.foundation.layout.b.e(modifier, 1.0F), null, 7);
                        java.lang.Object lambda = impl.P();
                        if (lambda == empty) {
                            lambda = new SwitchLambda4(floatState, (byte) 15);
                            impl.m0(lambda);
                        }
                        // SettingsPanel receives the model and, separately, its repository, its
                        // three Engine fields and the lifecycle state collected through impl.
                        AppUiUtils.SettingsPanel(screenModel, repository, loadingFlow, retryFlow, refreshFlow, state, function, ComposeUtils5.withFocusCallback(modifier2, (Function1) lambda), impl, 1572864);
                    } else {
                        impl.V();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    MultiRoleHolder holder = (MultiRoleHolder) captured;
                    SQLiteDatabase database = (SQLiteDatabase) first;
                    SQLiteCursorDriver driver = (SQLiteCursorDriver) second;
                    String sql = (String) third;
                    SQLiteQuery query = (SQLiteQuery) fourth;
                    // Requires a non-null query; every write goes into that query, and the same
                    // query is later handed to the returned SQLiteCursor.
                    ProtoWriter writer = new ProtoWriterImpl(Objects.requireNonNull(query));
                    ColumnData columns = (ColumnData) holder.payload;
                    // The loop bound comes from types, so the longs, doubles, strings and blobs
                    // arrays are read at the same positions; position 0 is never read.
                    int length = columns.types.length;
                    // Bind each stored argument by its recorded type before the cursor is built.
                    for (int index = 1; index < length; index++) {
                        // Type codes: 1 binds a long, 2 a double, 3 a null-checked string, 4 a
                        // null-checked blob, and 5 calls writer.o with only the position. Any
                        // other code leaves that position untouched.
                        int type = columns.types[index];
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    if (type != 4) {
                                        if (type == 5) {
                                            writer.o(index);
                                        }
                                    } else {
                                        byte[] bs = columns.blobs[index];
                                        bs.getClass();
                                        writer.n(bs, index);
                                    }
                                } else {
                                    String s1 = columns.strings[index];
                                    s1.getClass();
                                    writer.w(index, s1);
                                }
                            } else {
                                writer.D(index, columns.doubles[index]);
                            }
                        } else {
                            writer.l(index, columns.longs[index]);
                        }
                    }
                    // The cursor is created only after every position has been written into the
                    // query.
                    return new SQLiteCursor(driver, sql, query);
                }
            case 4:
                {
                    ThreeArgFunction fn = (ThreeArgFunction) captured;
                    SpringTransitions transitions = (SpringTransitions) first;
                    ((Integer) second).intValue();
                    Composer composer = (Composer) third;
                    int intValue1 = (Integer) fourth;
                    // Same probe as kind 2: with the 0x6 bits unset, the mask gains 4 when
                    // impl.g(transitions) is true, else 2.
                    if ((intValue1 & 6) == 0) {
                        intValue1 |= !((ComposerImpl) composer).g(transitions) ? 2 : four;
                    }
                    boolean needsUpdate = (intValue1 & 0x83) != 130 ? true : falseValue;
                    int flags = intValue1 & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.S(flags, needsUpdate)) {
                        // Only the 0xe bits of the mask are forwarded; for example, a mask of 0x85
                        // is passed on as 4.
                        fn.invoke(transitions, impl, intValue1 & 0xe);
                    } else {
                        impl.V();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    yx1 content = (yx1) captured;
                    zt1 contentScope = (zt1) first;
                    NavArguments arguments = (NavArguments) second;
                    Composer composer = (Composer) third;
                    ((Integer) fourth).getClass();
                    contentScope.getClass();
                    arguments.getClass();
                    // The surface modifier is ModifierCompanion.a with ComposeSupport.TOKEN_18
                    // applied. Its two colors are read from ColorTokens.b and ColorTokens.a for
                    // the current composer, and 16.0 is among its numeric arguments.
                    Modifier2 surfaceModifier = ComposeSupport.withCustomModifier(modifier, ComposeSupport.TOKEN_18);
                    tp4 colors = ColorTokens.a;
                    // The content pairs the captured yx1 with the navigation arguments as
                    // LambdaDispatcher kind 11, held under key 1599882004 through
                    // rememberValueHolder.
                    SurfaceHelper.a(surfaceModifier, ColorTokens.b(composer).d, ColorTokens.a(composer).e, 0L, 0.0F, 16.0F, null,
                            ComposeSupport.rememberValueHolder(1599882004, true, new LambdaDispatcher(content, arguments, (byte) 11), composer), composer, 12779520, 88);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ScoreSummary summary = (ScoreSummary) captured;
                    StatsSection section = (StatsSection) first;
                    Modifier2 itemModifier = (Modifier2) second;
                    Composer composer = (Composer) third;
                    int intValue = (Integer) fourth;
                    section.getClass();
                    itemModifier.getClass();
                    // The modifier slot is bits 0x30. When they are unset, the mask gains 32 if
                    // impl.g(itemModifier) is true, else 16.
                    if ((intValue & 0x30) == 0) {
                        intValue |= ((ComposerImpl) composer).g(itemModifier) ? 32 : sixteen;
                    }
                    // False only when the 0x91 bits equal 144. A mask of 144 skips the probe (144
                    // & 0x30 = 16) and gives 144 & 0x91 = 144.
                    boolean needsUpdate = (intValue & 0x91) != 144 ? true : falseValue;
                    int defaultBit = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.S(defaultBit, needsUpdate)) {
                        // The weight goes to one side only: Home gives (weight, null), Away gives
                        // (null, weight), and any other side or a null weight gives (null, null).
                        FontWeight weight = tp4.k.a.c;
                        List items = summary.items;
                        TeamSide side = summary.side;
                        TextSpan text = MiscHelpersKt.scoreText(items, weight != null && side == TeamSide.Home ? weight : null, weight != null && side == TeamSide.Away ? weight : nullWeight);
                        tp4 colors = ColorTokens.a;
                        // Only the modifier bits, intValue & 0x70, are forwarded to TextBlock2.c.
                        TextBlock2.c(text, itemModifier, ColorTokens.a(impl).m.p, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, tp4.j, impl,
                                intValue & 0x70, 0, 262136);
                    } else {
                        impl.V();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Card card = (Card) captured;
                    StatsSection section = (StatsSection) first;
                    Modifier2 itemModifier = (Modifier2) second;
                    Composer composer = (Composer) third;
                    int intValue = (Integer) fourth;
                    section.getClass();
                    itemModifier.getClass();
                    if ((intValue & 0x30) == 0) {
                        intValue |= ((ComposerImpl) composer).g(itemModifier) ? 32 : sixteen;
                    }
                    boolean needsUpdate = (intValue & 0x91) != 144;
                    int defaultBit = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.S(defaultBit, needsUpdate)) {
                        // Opens a centred box by hand. The measure policy, local map, hash of
                        // impl.T and materialized modifier all pass through updateRememberedValue
                        // before any card is emitted.
                        h77 measurePolicy = BoxFactory.c(SessionConfigHelper.CENTER, false);
                        int hashCode = Long.hashCode(impl.T);
                        ComposeEntry localMap = impl.m();
                        Modifier2 materialized = ComposeSupport.wrapComposed(impl, itemModifier);
                        ComposeConstants.Ro.getClass();
                        impl.g0();
                        if (impl.S) {
                            impl.l(LayoutNode.R);
                        } else {
                            impl.p0();
                        }
                        ComposeHelpers2.updateRememberedValue(impl, measurePolicy, PreferencesSerializer.IDENTITY_C);
                        ComposeHelpers2.updateRememberedValue(impl, localMap, PreferencesSerializer.IDENTITY_B);
                        ComposeHelpers2.updateRememberedValue(impl, hashCode, PreferencesSerializer.IDENTITY_D);
                        ComposeHelpers2.emitUnit(impl);
                        ComposeHelpers2.updateRememberedValue(impl, materialized, PreferencesSerializer.IDENTITY_A);
                        CardDetail cardType = card.cardType;
                        CardDetail yellowRed = CardDetail.YellowRed;
                        float scale;
                        // Only YellowRed gets scale 0.75; every other card type keeps 0, so its
                        // single card is drawn unshifted.
                        if (cardType == yellowRed) {
                            scale = 0.75F;
                        } else {
                            scale = 0.0F;
                        }
                        // A second-yellow card draws an extra card offset behind the main one.
                        if (cardType == yellowRed) {
                            impl.c0(446992665);
                            float negated = -scale;
                            // The back card uses the negated scale, -0.75 on both axes, with the
                            // same 9 and 13 arguments as the front card, in color m.j.
                            Modifier2 cardModifier = androidx.compose.foundation.layout.b.p(CoroutineLauncher2.H(modifier, negated, negated), 9.0F, 13.0F);
                            tp4 colors = ColorTokens.a;
                            BoxFactory.a(xfc.x(cardModifier, ColorTokens.a(impl).m.j, ct9.b(2.0F)), impl, 0);
                            impl.q(false);
                        } else {
                            impl.c0(447271355);
                            impl.q(false);
                        }
                        // For YellowRed the front card sits at +0.75 against the back card's
                        // -0.75, 1.5 apart on each axis. It is drawn after the back card, in color
                        // m.k.
                        Modifier2 cardModifier = androidx.compose.foundation.layout.b.p(CoroutineLauncher2.H(modifier, scale, scale), 9.0F, 13.0F);
                        tp4 colors = ColorTokens.a;
                        BoxFactory.a(xfc.x(cardModifier, ColorTokens.a(impl).m.k, ct9.b(2.0F)), impl, 0);
                        impl.q(true);
                    } else {
                        impl.V();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ImageVector vector = (ImageVector) captured;
                    ((Float) first).getClass();
                    ((Float) second).getClass();
                    Composer composer = (Composer) third;
                    int intValue = (Integer) fourth;
                    // False only when the 0x81 bits equal 128, as for a mask of 128. This branch
                    // has no parameter probe, and its two Float arguments are only type-checked.
                    boolean needsUpdate = (intValue & 0x81) != 128;
                    int defaultBit = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.S(defaultBit, needsUpdate)) {
                        AppUtils3.renderVectorNodes(vector.f, null, impl, 0, 2);
                    } else {
                        impl.V();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
