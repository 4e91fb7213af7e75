/*
 * Renders one of six composable bodies selected by a byte tag, using the three captured values and
 * the scope, composer and flag arguments that the caller passes to invoke. Each body casts its
 * inputs, gates its work on shouldExecute and otherwise calls skipToGroupEnd. Callbacks and
 * derived state are stored in the composer's remembered slots and rebuilt only when a keyed input
 * changes or the slot holds the empty sentinel. Several bodies render only when a state holder's
 * current result is a CancelledResult, and every body returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * switchingField picks one of six bodies (0 to 4 and the default) and decides how p1, p2 and p3
 * are cast.
 */
public final class ComposeSwitchLambda implements ScopedContentLambda {
    /**
     * Captured values whose runtime types depend on switchingField; a value of the wrong type
     * fails with ClassCastException only when invoke reaches that body's cast.
     */
    public final java.lang.Object p1;
    public final java.lang.Object p2;
    public final java.lang.Object p3;
    /**
     * Any value other than 0 to 4, including negative bytes, runs the default body.
     */
    public final byte switchingField;

    /**
     * Stores the four arguments as given and checks nothing, so a tag that does not match its
     * arguments is only detected later, inside invoke.
     */
    public ComposeSwitchLambda(java.lang.Object first, java.lang.Object second, java.lang.Object third, byte switchingField) {
        this.switchingField = switchingField;
        this.p1 = first;
        this.p2 = second;
        this.p3 = third;
    }

    /**
     * scopeArg must be the scope type that the selected body expects, composerArg must be a
     * UiComposerImpl, and changedArg must be a non-null Integer, since it is unboxed.
     */
    @Override // unnamed.ScopedContentLambda
    public final java.lang.Object invoke(java.lang.Object scopeArg, java.lang.Object composerArg, java.lang.Object changedArg) {
        // rememberedValue returns this sentinel when a slot holds nothing yet; each slot below is
        // compared against it.
        NodeApplier nodeApplier = Content.EMPTY;
        // Each case reads its captured values from these locals, not from the fields.
        java.lang.Object p3 = this.p3;
        java.lang.Object p2 = this.p2;
        java.lang.Object p1 = this.p1;
        switch (this.switchingField) {
            case 0:
                ForwardingScope forwardingScope = (ForwardingScope) p1;
                Function0 function0 = (Function0) p2;
                Function0 function02 = (Function0) p3;
                StatsSection statsSection = (StatsSection) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                // Unboxing here throws NullPointerException if changedArg is null.
                int changedFlags = ((Integer) changedArg).intValue();
                // The getClass call works as a null check, so a null scope fails before the
                // composer is touched.
                statsSection.getClass();
                // If bits 2 and 4 (mask 6) are both clear, the scope's state was not reported, so
                // the composer is asked: 4 means changed, 2 means unchanged.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((UiComposerImpl) composer).changed(statsSection) ? 4 : 2;
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // The second argument is false only when flags & 19 equals 18, that is bits 2 and
                // 16 set and bit 1 clear. Flags 18 may skip; flags 20 give 16 and must run.
                if (composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
                    // Only the scope's bits are passed down. For example, flags 22 become 6.
                    SectionRow.Render(statsSection, forwardingScope, function0, function02, composerImpl, changedFlags & 14);
                } else {
                    // Skipping moves the composer past this group's recorded content, so the
                    // previous output stays in place.
                    composerImpl.skipToGroupEnd();
                }
                // Every body ends with the same Unit return, so the caller never sees which body
                // ran.
                return Unit.INSTANCE;
            case 1:
                StateHolder2 stateHolder2 = (StateHolder2) p1;
                ContentPadding contentPadding = (ContentPadding) p2;
                CoroutineTarget coroutineTarget = (CoroutineTarget) p3;
                ModifierScope modifierScope = (ModifierScope) scopeArg;
                UiComposer composer2 = (UiComposer) composerArg;
                int changedFlags2 = ((Integer) changedArg).intValue();
                modifierScope.getClass();
                // Worked case: flags 16 with an unchanged scope become 18, and 18 & 19 is 18, so
                // the skip test below passes false; a changed scope gives 20 and passes true.
                if ((changedFlags2 & 6) == 0) {
                    changedFlags2 |= ((UiComposerImpl) composer2).changed(modifierScope) ? 4 : 2;
                }
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
                if (composerImpl2.shouldExecute(changedFlags2 & 1, (changedFlags2 & 19) != 18)) {
                    // The boolean is read from the holder on every execution, not cached in a
                    // slot.
                    boolean visible = ((Boolean) stateHolder2.getValue()).booleanValue();
                    // The modifier chain is rebuilt on every execution and is not remembered; the
                    // padding values and trailing arguments go straight to the library helpers.
                    Modifier2 itemModifier = ModifierScope.animateItemDefault(modifierScope,
                            AppHelpers3.paddingValuesDefault(
                                    AppHelpers3.paddingWith(androidx.compose.foundation.layout.b.e(ModifierCompanion.INSTANCE, 1.0f), contentPadding),
                                    0.0f, 16.0f, 0.0f, 8.0f, 5),
                            null, 7);
                    // The session manager is the only key for the remembered callback below, so a
                    // new coroutineTarget holding the same manager reuses the old callback.
                    SharedSessionManager sharedSessionManager = coroutineTarget.sessionManager;
                    boolean changed = composerImpl2.changed(sharedSessionManager);
                    java.lang.Object remembered = composerImpl2.rememberedValue();
                    // The callback is rebuilt only when the session manager changes or the slot is
                    // empty; otherwise the same instance is reused.
                    if (changed || remembered == nodeApplier) {
                        remembered = new BoundFunction1(sharedSessionManager, (byte) 2);
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    // The remembered callback is cast to Function1 here, so the slot must only
                    // ever hold the BoundFunction1 built above.
                    IntercomUtils.OptionalSection(visible, itemModifier, false, (Function1) remembered, composerImpl2, 0, 4);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                StateHolder2 stateHolder22 = (StateHolder2) p1;
                Activity2 activity2 = (Activity2) p2;
                StateHolder7 stateHolder7 = (StateHolder7) p3;
                StatsSection statsSection2 = (StatsSection) scopeArg;
                UiComposer composer3 = (UiComposer) composerArg;
                int changedFlags3 = ((Integer) changedArg).intValue();
                statsSection2.getClass();
                UiComposerImpl composerImpl3 = (UiComposerImpl) composer3;
                // Cases 2 to 5 never ask the composer about the scope, so only bits 1 and 16
                // decide. Flags 16 may skip; flags 17 always run.
                if (composerImpl3.shouldExecute(changedFlags3 & 1, (changedFlags3 & 17) != 16)) {
                    // The result is read fresh from the holder on each execution, so a change in
                    // the holder's value decides whether the row appears.
                    NullableResult nullableResult = (NullableResult) stateHolder22.getValue();
                    // Only a CancelledResult renders anything; every other result emits nothing.
                    if (nullableResult instanceof CancelledResult) {
                        // The payload of the cancelled result is cast to ColorPalette; any other
                        // payload type throws ClassCastException here.
                        ScoreboardComposables.ScoreboardRow(activity2, (ColorPalette) ((CancelledResult) nullableResult).data, stateHolder7, composerImpl3, 0);
                    }
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                StateHolder2 stateHolder23 = (StateHolder2) p1;
                Activity2 activity22 = (Activity2) p2;
                Function1 function1 = (Function1) p3;
                ModifierScope modifierScope2 = (ModifierScope) scopeArg;
                UiComposer composer4 = (UiComposer) composerArg;
                int changedFlags4 = ((Integer) changedArg).intValue();
                modifierScope2.getClass();
                UiComposerImpl composerImpl4 = (UiComposerImpl) composer4;
                if (composerImpl4.shouldExecute(changedFlags4 & 1, (changedFlags4 & 17) != 16)) {
                    NullableResult nullableResult2 = (NullableResult) stateHolder23.getValue();
                    if (nullableResult2 instanceof CancelledResult) {
                        // In this body the same kind of cancelled result carries MatchDetails, not
                        // a ColorPalette as in case 2.
                        MatchDetails matchDetails = (MatchDetails) ((CancelledResult) nullableResult2).data;
                        SharedPipeline sharedPipeline = activity22.pipeline;
                        ColorPalette colorPalette2 = matchDetails.palette;
                        // This padding modifier is built the same way in cases 3, 4 and the
                        // default body, always fresh and never remembered.
                        Modifier2 modifierPaddingValues2 = AppHelpers3.paddingValuesDefault(ModifierCompanion.INSTANCE, 0.0f, 16.0f, 0.0f, 0.0f, 13);
                        // The non-short-circuit | makes both changed() calls run every time, which
                        // keeps the composer's per-call bookkeeping aligned across recompositions.
                        boolean changed2 = composerImpl4.changed(function1) | composerImpl4.changed(matchDetails);
                        java.lang.Object remembered2 = composerImpl4.rememberedValue();
                        if (changed2 || remembered2 == nodeApplier) {
                            // The action captures the current function1 and matchDetails together,
                            // so a change in either one replaces the cached instance.
                            remembered2 = new DeferredAction6(function1, matchDetails, (byte) 19);
                            composerImpl4.updateRememberedValue(remembered2);
                        }
                        // The click action is passed as the remembered instance, so an unchanged
                        // function1 and matchDetails give showTeamSection the same object across
                        // recompositions.
                        AppUtilsKt.showTeamSection(sharedPipeline, colorPalette2, modifierPaddingValues2, (Function0) remembered2, composerImpl4, 384);
                    }
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                StateHolder2 stateHolder24 = (StateHolder2) p1;
                StateHolder2 stateHolder25 = (StateHolder2) p2;
                Function1 function12 = (Function1) p3;
                ModifierScope modifierScope3 = (ModifierScope) scopeArg;
                UiComposer composer5 = (UiComposer) composerArg;
                int changedFlags5 = ((Integer) changedArg).intValue();
                modifierScope3.getClass();
                UiComposerImpl composerImpl5 = (UiComposerImpl) composer5;
                if (composerImpl5.shouldExecute(changedFlags5 & 1, (changedFlags5 & 17) != 16)) {
                    // Each branch opens its own keyed replace group, even an empty one, so that
                    // switching branches replaces the group instead of mismatching it.
                    if (((NullableResult) stateHolder24.getValue()) instanceof ErrorState) {
                        // The ErrorState branch records an empty group and renders nothing.
                        composerImpl5.startReplaceGroup(-1811827577);
                        composerImpl5.endReplaceGroup(false);
                    } else {
                        composerImpl5.startReplaceGroup(-1812081529);
                        // stateHolder24 is read again inside the group, and this second read is
                        // the value passed to ScaffoldScreen.
                        NullableResult nullableResult3 = (NullableResult) stateHolder24.getValue();
                        NullableResult nullableResult4 = (NullableResult) stateHolder25.getValue();
                        java.lang.Object details;
                        // The details come from a CancelledResult or a SuccessResult; anything
                        // else leaves them null, and paletteId then stays null too.
                        if (nullableResult4 instanceof CancelledResult) {
                            details = ((CancelledResult) nullableResult4).data;
                        } else if (nullableResult4 instanceof SuccessResult) {
                            details = ((SuccessResult) nullableResult4).data;
                        } else {
                            details = null;
                        }
                        MatchDetails matchDetails2 = (MatchDetails) details;
                        // The id is boxed and starts as null, which is passed on when no details
                        // or palette exist.
                        Long paletteId = null;
                        if (matchDetails2 != null) {
                            ColorPalette colorPalette3 = matchDetails2.palette;
                            if (colorPalette3 != null) {
                                paletteId = colorPalette3.id;
                            }
                        }
                        Modifier2 modifierPaddingValues3 = AppHelpers3.paddingValuesDefault(ModifierCompanion.INSTANCE, 0.0f, 16.0f, 0.0f, 0.0f, 13);
                        boolean changed3 = composerImpl5.changed(function12);
                        java.lang.Object remembered3 = composerImpl5.rememberedValue();
                        // Worked case: if function12 is unchanged and the slot already holds an
                        // action, the old DeferredAction6 is reused.
                        if (changed3 || remembered3 == nodeApplier) {
                            // The action is keyed only on function12; stateHolder24 is captured as
                            // the holder itself, not as its current value.
                            remembered3 = new DeferredAction6(stateHolder24, function12, (byte) 18);
                            composerImpl5.updateRememberedValue(remembered3);
                        }
                        AppUtils2.ScaffoldScreen(nullableResult3, paletteId, modifierPaddingValues3, (Function0) remembered3, composerImpl5, 384);
                        // This closes the group opened in this branch; every start must be matched
                        // here or the composer's group structure goes out of step.
                        composerImpl5.endReplaceGroup(false);
                    }
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                StateHolder2 stateHolder26 = (StateHolder2) p1;
                Function2 function2 = (Function2) p2;
                StateHolder2 stateHolder27 = (StateHolder2) p3;
                ModifierScope modifierScope4 = (ModifierScope) scopeArg;
                UiComposer composer6 = (UiComposer) composerArg;
                int changedFlags6 = ((Integer) changedArg).intValue();
                modifierScope4.getClass();
                UiComposerImpl composerImpl6 = (UiComposerImpl) composer6;
                if (composerImpl6.shouldExecute(changedFlags6 & 1, (changedFlags6 & 17) != 16)) {
                    NullableResult nullableResult5 = (NullableResult) stateHolder26.getValue();
                    if (nullableResult5 instanceof CancelledResult) {
                        // As in case 2, the payload must be a ColorPalette, or the cast throws.
                        ColorPalette colorPalette5 = (ColorPalette) ((CancelledResult) nullableResult5).data;
                        boolean paletteChanged = composerImpl6.changed(colorPalette5);
                        java.lang.Object remembered4 = composerImpl6.rememberedValue();
                        // The derived check is rebuilt when colorPalette5 changes or the slot is
                        // empty.
                        if (paletteChanged || remembered4 == nodeApplier) {
                            // Only colorPalette5 is a key; stateHolder27 is captured inside the
                            // check, so changes to its value reach the derived state through its
                            // own reads and do not rebuild the object.
                            remembered4 = RememberHelper.derivedOf(new PaletteSelectionCheck(stateHolder27, colorPalette5));
                            composerImpl6.updateRememberedValue(remembered4);
                        }
                        // The slot is assumed to hold the derived StateHolder2 created above;
                        // reading its value yields the selection flag.
                        boolean selected = ((Boolean) ((StateHolder2) remembered4).getValue()).booleanValue();
                        Modifier2 modifierPaddingValues4 = AppHelpers3.paddingValuesDefault(ModifierCompanion.INSTANCE, 0.0f, 16.0f, 0.0f, 0.0f, 13);
                        boolean changed4 = composerImpl6.changed(function2);
                        // This reads the next slot after remembered4, so the order of these two
                        // reads must stay the same.
                        java.lang.Object remembered5 = composerImpl6.rememberedValue();
                        if (changed4 || remembered5 == nodeApplier) {
                            // The wrapper keeps a stable Function1 around function2 while
                            // function2 is unchanged, so the row sees the same callback across
                            // recompositions.
                            remembered5 = new CallbackLambda(function2, (byte) 19);
                            composerImpl6.updateRememberedValue(remembered5);
                        }
                        // Worked case: flags 17 give 17 & 17 equal to 17, which differs from 16,
                        // so the body runs and reaches this call.
                        ComposableRowWidget.Render(colorPalette5, selected, modifierPaddingValues4, (Function1) remembered5, composerImpl6, 384);
                    }
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                // Like the other bodies, the default body returns Unit whether it rendered a row,
                // rendered nothing, or skipped.
                return Unit.INSTANCE;
        }
    }
}
