/*
 * Composes a card whose content and callbacks come from an input card state, following the Compose
 * restartable-group protocol. It builds a dirty mask from the caller's changed flags and the
 * defaults mask, and skips the body when nothing changed. Otherwise it fills in defaulted
 * arguments, remembers action and submit handlers keyed on their inputs, and renders the card
 * through CardLayout. On exit it registers a restart lambda that replays the call with the
 * resolved arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class SurfaceKt {
    public static final void drawSurface(ViewModifier modifier, ViewModifier innerModifier, InputCardState state, SurveyUiColors colors, Function1 onAction, long containerColor, float elevation, FontWeight fontWeight, long fontSize, Function1 onEvent, Composer composer, int changed, int defaults) {
        // state and onAction must not be null, and getClass enforces that before the group starts.
        state.getClass();
        onAction.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the restart group that endRestartGroup closes at the end. Every path in between
        // must keep the nested groups balanced.
        composerImpl.startRestartGroup(435304450);
        int dirty;
        // Each parameter owns a three-bit field in changed and dirty. When the caller has not
        // settled a parameter, the composer compares it and stores 4 for changed or 2 for same.
        // The next parameter uses 32 or 16, and so on, each step eight times the last.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits of defaults mark parameters the caller left out: 2 innerModifier, 8 colors, 0x20
        // containerColor, 0x40 elevation, 0x80 fontWeight, 0x100 fontSize and 0x200 onEvent.
        int innerModifierDefault = defaults & 2;
        if (innerModifierDefault != 0) {
            // A defaulted parameter gets both low bits of its field set, which still counts as
            // unchanged in the skip test.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(innerModifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(state) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // colors and containerColor are compared only when supplied. Defaulted ones are marked
            // unchanged for now and corrected once their value is produced.
            dirty |= (defaults & 8) == 0 && composerImpl.changed(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onAction) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= (defaults & 0x20) == 0 && composerImpl.changed(containerColor) ? 131072 : 65536;
        }
        int elevationDefault = defaults & 0x40;
        if (elevationDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changed(elevation) ? 1048576 : 524288;
        }
        int fontWeightDefault = defaults & 0x80;
        FontWeight resolvedFontWeight;
        if (fontWeightDefault != 0) {
            dirty |= 0xc00000;
            resolvedFontWeight = fontWeight;
        } else {
            resolvedFontWeight = fontWeight;
            if ((changed & 0xc00000) == 0) {
                dirty |= composerImpl.changed(fontWeight) ? 8388608 : 4194304;
            }
        }
        int fontSizeDefault = defaults & 0x100;
        if (fontSizeDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changed(fontSize) ? 67108864 : 33554432;
        }
        int onEventDefault = defaults & 0x200;
        if (onEventDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedInstance(onEvent) ? 536870912 : 268435456;
        }
        // These hold what the restart lambda replays. The skip test compares dirty with 306783378,
        // the sum of the ten unchanged marks 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304
        // + 33554432 + 268435456. It passes only when no parameter is marked changed and bit value
        // 1 of changed is clear.
        ViewModifier resolvedInnerModifier;
        SurveyUiColors resolvedColors;
        Function1 resolvedOnEvent;
        // nothing changed and recomposition may be skipped
        if ((dirty & 0x12492493) == 306783378 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            // On a skip, the arguments pass through as given, defaulted or not.
            resolvedInnerModifier = innerModifier;
            resolvedColors = colors;
            resolvedOnEvent = onEvent;
        } else {
            composerImpl.startDefaults();
            // EMPTY marks a remembered slot that has never been written.
            SlotMarker empty = ComposeSlots.EMPTY;
            SurveyUiColors defaultedColors;
            ViewModifier defaultedInnerModifier;
            // When bit value 1 of changed is set and defaults are still valid, the earlier
            // defaults stay in place and the supplied values are used.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // Defaulted colors and containerColor lose their unchanged marks, because
                    // their values are produced here rather than passed in.
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                defaultedInnerModifier = innerModifier;
                defaultedColors = colors;
                resolvedOnEvent = onEvent;
            } else {
                // A defaulted innerModifier becomes padding of 16 on all sides, and defaulted
                // colors come from the state.
                defaultedInnerModifier = innerModifierDefault != 0 ? PaddingModifiers.paddingAll(ModifierCompanion.INSTANCE, 16.0F) : innerModifier;
                if ((defaults & 8) != 0) {
                    defaultedColors = state.defaultColors;
                    dirty &= ~0x1c00;
                } else {
                    defaultedColors = colors;
                }
                if ((defaults & 0x20) != 0) {
                    // The theme lookup sits in its own replace group so the group structure
                    // matches on every composition.
                    composerImpl.startReplaceGroup(159743073);
                    ThemeValues theme = (ThemeValues) composerImpl.consume(ThemeLocals.LOCAL);
                    composerImpl.end(false);
                    // A defaulted containerColor is the theme palette's card background.
                    containerColor = theme.palette.cardBackground;
                    dirty &= ~0x70000;
                }
                if (elevationDefault != 0) {
                    // The remaining defaults are elevation 1, FontWeight.DEFAULT and a 16 sp font
                    // size.
                    elevation = 1.0F;
                }
                if (fontWeightDefault != 0) {
                    resolvedFontWeight = FontWeight.DEFAULT;
                }
                if (fontSizeDefault != 0) {
                    fontSize = TextUnits.sp(16);
                }
                // A defaulted onEvent is created once and read back from its remembered slot, so
                // the same function instance is reused across recompositions.
                if (onEventDefault != 0) {
                    composerImpl.startReplaceGroup(-1352076741);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new SwitchFunction1((byte) 22);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    resolvedOnEvent = (Function1) remembered;
                    composerImpl.end(false);
                } else {
                    resolvedOnEvent = onEvent;
                }
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceGroup(-1352075009);
            // The action handler is rebuilt when state changes identity or onAction was marked
            // changed, which is 16384 in bits 13 to 15. Otherwise the remembered handler is
            // reused.
            boolean stateChanged = composerImpl.changedInstance(state);
            int actionBits = dirty & 0xe000;
            boolean actionInvalid = stateChanged | actionBits == 16384;
            Object rememberedAction = composerImpl.rememberedValue();
            if (actionInvalid || rememberedAction == empty) {
                rememberedAction = new MultiLambda(state, onAction, (byte) 29);
                composerImpl.updateRememberedValue(rememberedAction);
            }
            Function1 actionHandler = (Function1) rememberedAction;
            composerImpl.end(false);
            // Subscription and search state come from composition locals. The submit handler below
            // is rebuilt when either of them, state or onAction changes.
            Subscription subscription = (Subscription) composerImpl.consume(ComposeKeys.subscriptionLocal);
            SearchState searchState = (SearchState) composerImpl.consume(ComposeKeys.searchStateLocal);
            composerImpl.startReplaceGroup(-1352059966);
            boolean submitInvalid = actionBits == 16384 | composerImpl.changedInstance(state) | composerImpl.changed(subscription) | composerImpl.changedInstance(searchState);
            Object rememberedSubmit = composerImpl.rememberedValue();
            if (submitInvalid || rememberedSubmit == empty) {
                rememberedSubmit = new MultiplexLambda((byte) 13, state, subscription, searchState, onAction);
                composerImpl.updateRememberedValue(rememberedSubmit);
            }
            Function1 submitHandler = (Function1) rememberedSubmit;
            composerImpl.end(false);
            // The text content lambda captures state, the resolved font weight and the font size.
            ComposableLambdaImpl textContent = ComposeLambdas.rememberLambda(1322549775, true, new CardTextContent(state, resolvedFontWeight, fontSize), composerImpl);
            // The outer modifier is combined with the state's requester.
            ViewModifier cardModifier = SpacingArrangement.withState(modifier, state.requester);
            // dirty >> 15 & 0xe moves containerColor's field from bits 16 to 18 into bits 1 to 3,
            // the first argument's slot, so its change status carries into CardStyles.colors.
            CardColorsSpec cardColors = CardStyles.colors(containerColor, 0L, composerImpl, dirty >> 15 & 0xe, 14);
            CardElevationSpec cardElevation = CardStyles.elevation(62, elevation);
            composerImpl.startReplaceGroup(-474718694);
            ShapeSet shapes = (ShapeSet) composerImpl.consume(ShapeLocals.LOCAL);
            composerImpl.end(false);
            resolvedInnerModifier = defaultedInnerModifier;
            resolvedColors = defaultedColors;
            // Renders with the theme's card shape. The inner content receives the defaulted
            // modifier and colors, both handlers, the text content, and the resolved onEvent, font
            // weight and size.
            CardLayout.render(cardModifier, shapes.cardShape, cardColors, cardElevation, null,
                    ComposeLambdas.rememberLambda(2001737844, true,
                    new CardInnerContent(state, resolvedInnerModifier, actionHandler, resolvedColors, textContent, submitHandler, resolvedOnEvent, resolvedFontWeight, fontSize), composerImpl), composerImpl, 196608,
                    16);
        }
        // endRestartGroup may return null, in which case no restart lambda is stored. Otherwise
        // the lambda replays this call with the original changed and defaults masks.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SurfaceRestartLambda(modifier, resolvedInnerModifier, state, resolvedColors, onAction, containerColor, elevation, resolvedFontWeight, fontSize, resolvedOnEvent, changed, defaults);
        }
    }
}
