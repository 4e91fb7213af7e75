/*
 * Provides composable theming entry points. ThemedContentHost forwards to ThemedContent, which
 * reads the current ThemeOverride from DefaultStyleLocal and then either renders content as it is
 * or wraps it in ThemeScaffold with colors from createColors. ImageCard collects the settings
 * flows, derives name, override, image, description and color states from them, optionally draws a
 * background image, and hands a content lambda to ThemeScaffold. Each composable opens a restart
 * group, runs or skips its body, closes the group, and stores an update block built from its own
 * arguments in the scope when one is returned.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import coil.compose.AsyncImagePainter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ThemeComponents {

    /**
     * Built from a DefaultStyleFactory; ThemedContent reads it with consume and casts the result
     * to ThemeOverride.
     */
    public static final CachingNodeFactory DefaultStyleLocal =
            new CachingNodeFactory(new DefaultStyleFactory((byte) 10), (byte) 1);

    public static final void ThemedContentHost(final ComposableLambdaImpl content, Composer composer, final int flags) {
        ActiveComposer composer1 = (ActiveComposer) composer;
        composer1.startRestartGroup(-989839601);
        // The body runs unless shouldExecute declines; the second argument is false only when the
        // two low flag bits equal 2, so flags 2 give false and flags 0 give true.
        if (composer1.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The fixed 54 marks both parameters as already known: 54 & 6 and 54 & 48 are nonzero,
            // so ThemedContent skips its own change checks, and 54 & 19 is 18.
            ThemedContent(content, composer1, 54);
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdate scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScopeUpdateAction(content, flags, (byte) 7);
        }
    }

    public static final void ImageCard(ThemeSettingsModel settings, ComposableLambdaImpl content, Composer composer, int flags) {
        // getClass is called only to make a null settings throw NullPointerException here, before
        // any group is opened.
        settings.getClass();
        ActiveComposer composer1 = (ActiveComposer) composer;
        composer1.startRestartGroup(1591517151);
        // Adds 4 when settings changed and 2 when not; with flags 16 and unchanged settings,
        // flags1 is 18, 18 & 19 equals 18, and shouldExecute gets false, while changed settings
        // give 20 and true.
        int flags1 = (composer1.changed(settings) ? 4 : 2) | flags;
        if (composer1.shouldExecute(flags1 & 1, (flags1 & 19) != 18)) {
            DeviceMisc deviceMisc = (DeviceMisc) composer1.consume(ComposeKeys.LOCAL_DEVICE_MISC);
            LifecycleState scaleState = UiHelpers.collectLifecycleState(settings.themeScaleFlow, composer1, 0);
            LifecycleState stateState = UiHelpers.collectLifecycleState(settings.themeStateFlow, composer1, 0);
            // Each remembered slot holds EMPTY until it is first filled, so the ThemeState,
            // starting in Auto mode, is built once and then reused.
            Object remembered = composer1.rememberedValue();
            if (remembered == ComposeRuntime.EMPTY) {
                remembered = new ThemeState();
                ((ThemeState) remembered).mode = ComposeUtils2.createHolder(ThemeMode.Auto);
                composer1.updateRememberedValue(remembered);
            }

            ThemeState themeState = (ThemeState) remembered;
            remembered = composer1.rememberedValue();
            if (remembered == ComposeRuntime.EMPTY) {
                // The name, override and image states are each derived from stateState and created
                // only once, then kept across later runs.
                remembered = RememberHelper.derivedStateOf(new LazyPropertyReader(stateState, (byte) 27));
                composer1.updateRememberedValue(remembered);
            }

            State nameHolder = (State) remembered;
            remembered = composer1.rememberedValue();
            if (remembered == ComposeRuntime.EMPTY) {
                remembered = RememberHelper.derivedStateOf(new LazyPropertyReader(stateState, (byte) 28));
                composer1.updateRememberedValue(remembered);
            }

            State overrideHolder = (State) remembered;
            remembered = composer1.rememberedValue();
            if (remembered == ComposeRuntime.EMPTY) {
                remembered = RememberHelper.derivedStateOf(new LazyPropertyReader(stateState, (byte) 29));
                composer1.updateRememberedValue(remembered);
            }

            State imageHolder = (State) remembered;
            remembered = composer1.rememberedValue();
            if (remembered == ComposeRuntime.EMPTY) {
                remembered = RememberHelper.derivedStateOf(new DerivedStateHelper(stateState, nameHolder, overrideHolder, scaleState));
                composer1.updateRememberedValue(remembered);
            }

            State descriptionHolder = (State) remembered;
            boolean stateChanged = composer1.changed(stateState);
            Object action = composer1.rememberedValue();
            // Unlike the slots above, this action is rebuilt whenever stateState changes, then
            // passed to composeLazyAction.
            if (stateChanged || action == ComposeRuntime.EMPTY) {
                action = new ThemeNameUpdater(stateState, (byte) 0);
                composer1.updateRememberedValue(action);
            }

            ComposeSupport.composeLazyAction((Function0) action, composer1);
            // Each branch opens its own keyed replace group, so the image and no-image paths stay
            // distinct groups; the group in the else branch is empty.
            if (((ImageSet) imageHolder.getValue()) != null) {
                composer1.startReplaceGroup(744386715);
                boolean deviceChanged = composer1.changed(deviceMisc);
                action = composer1.rememberedValue();
                // The image model string is re-derived from imageHolder and deviceMisc whenever
                // deviceMisc changes.
                if (deviceChanged || action == ComposeRuntime.EMPTY) {
                    action = RememberHelper.derivedStateOf(
                            new DeferredAction6(imageHolder, deviceMisc, (byte) 13)
                    );
                    composer1.updateRememberedValue(action);
                }

                String imageModel = (String) ((State) action).getValue();
                AsyncImagePainter painter = AppHelpers2.loadImagePainterFromModel(
                        0, 62, composer1, imageModel
                );
                FillElement fillModifier = androidx.compose.foundation.layout.b.c;
                remembered = composer1.rememberedValue();
                if (remembered == ComposeRuntime.EMPTY) {
                    remembered = new DrawStyleApplier(nameHolder, (byte) 6);
                    composer1.updateRememberedValue(remembered);
                }
                // Draws the painter, labelled background, using the fill modifier combined with a
                // DrawStyleApplier on the name state, which is built once.
                DecodeHelper.decodeImage(painter, "background", AppHelpers3.applyLayout(fillModifier, (Function1) remembered),
                        null, ContentScaling.DEFAULT, 0.0F, null, composer1, 24624, 104);
                composer1.end(false);
            } else {
                composer1.startReplaceGroup(745070947);
                composer1.end(false);
            }
            action = composer1.rememberedValue();
            if (action == ComposeRuntime.EMPTY) {
                action = RememberHelper.derivedStateOf(
                        new DeferredAction3(overrideHolder, nameHolder, imageHolder, (byte) 16)
                );
                composer1.updateRememberedValue(action);
            }

            State colorsHolder = (State) action;
            action = composer1.rememberedValue();
            if (action == ComposeRuntime.EMPTY) {
                action = new DpSize(
                        DpFactory.of(8.0F), DpFactory.of(TextStyles.DEFAULT_SIZE), 25
                );
                composer1.updateRememberedValue(action);
            }

            // The DpSize and the Typography below are built once, while their slots are EMPTY, and
            // are never rebuilt.
            DpSize size = (DpSize) action;
            action = composer1.rememberedValue();
            if (action == ComposeRuntime.EMPTY) {
                ColorTokens.INSTANCE.getClass();
                action = new Typography(
                        ColorScheme.DISPLAY,
                        ColorScheme.HEADLINE,
                        ColorScheme.HEADLINE,
                        ColorScheme.TITLE,
                        ColorScheme.BODY,
                        ColorScheme.BODY_SMALL,
                        ColorScheme.LABEL,
                        ColorScheme.LABEL_SMALL,
                        2861);
                composer1.updateRememberedValue(action);
            }
            Typography typography = (Typography) action;
            // The content lambda captures the colors, theme state, scale, description and caller
            // content, and is keyed by a fixed group id.
            ThemeScaffold.scaffold(
                    (MaterialColors) colorsHolder.getValue(), size, typography,
                    ComposeLambdaUtils.composableLambda(-602548853, true,
                            new ContentLambda4(colorsHolder, themeState, scaleState, descriptionHolder, content, (byte) 4),
                            composer1),
                    composer1, 3504, 0);
        } else {
            composer1.skipToGroupEnd();
        }

        ScopeUpdate scope = composer1.endRestartGroup();
        if (scope != null) {
            // Records the same flags, settings and content in the scope's update block when a
            // scope is returned.
            scope.updateBlock = new PagerItem((byte) 27, flags, settings, content);
        }
    }

    public static final void ThemedContent(final ComposableLambdaImpl content, Composer composer, final int flags) {
        ActiveComposer composer1 = (ActiveComposer) composer;
        composer1.startRestartGroup(1528950723);
        int flags1 = flags;
        // When the caller left the first parameter's bits (mask 6) at 0, they are computed here: 4
        // if changedFlag(true) reports a change, else 2.
        if ((flags & 6) == 0) {
            flags1 = (composer1.changedFlag(true) ? 4 : 2) | flags;
        }

        // Likewise for content under mask 48: 32 if changedInstance reports a new instance, else
        // 16; the 54 passed by ThemedContentHost skips both checks.
        if ((flags & 48) == 0) {
            flags1 |= (composer1.changedInstance(content) ? 32 : 16);
        }

        ScopeUpdate scope;
        if (composer1.shouldExecute(flags1 & 1, (flags1 & 19) != 18)) {
            final ThemeOverride override = (ThemeOverride) composer1.consume(DefaultStyleLocal);
            // Without an active override, the content runs directly inside a replace group, and
            // the function closes its restart group and returns early.
            if (!override.active) {
                composer1.startReplaceGroup(842953633);
                content.invoke(
                        composer1, Integer.valueOf(flags1 >> 3 & 14));
                composer1.end(false);
                scope = composer1.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new ComposeRecomposeLambda(content, flags, (byte) 0);
                }
                return;
            }

            composer1.startReplaceGroup(842982463);
            composer1.end(false);
            final ColorSpec colorSpec = override.colorSet.scheme.spec;
            // contentChanged is true only when the first parameter's bits equal 4; combined with
            // changed(override), it decides when the copy is rebuilt.
            boolean contentChanged = (flags1 & 14) == 4;
            boolean overrideChanged = composer1.changed(override) | contentChanged;
            Object remembered = composer1.rememberedValue();
            if (overrideChanged || remembered == ComposeRuntime.EMPTY) {
                String name = override.name;
                ColorSetHolder colorSet = override.colorSet;
                float scale = override.scale;
                // These getClass calls make a null name, colorSet or colorSpec throw before the
                // copy is built.
                name.getClass();
                colorSet.getClass();
                colorSpec.getClass();
                // The copy keeps the name, colorSet, spec and scale but passes false for the
                // boolean argument.
                remembered = new ThemeOverride(name, false, colorSet, colorSpec, scale);
                composer1.updateRememberedValue(remembered);
            }
            ThemeOverride themeOverride = (ThemeOverride) remembered;
            boolean colorsChanged = (flags1 & 14) == 4 | composer1.changed(colorSpec);
            Object colors = composer1.rememberedValue();
            if (colorsChanged || colors == ComposeRuntime.EMPTY) {
                // Colors come from the dark scheme without high contrast and are rebuilt when the
                // spec changes or contentChanged holds.
                colors = createColors(colorSpec, true, false);
                composer1.updateRememberedValue(colors);
            }
            ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(themeOverride, content, (byte) 21);
            ThemeScaffold.scaffold((MaterialColors) colors, null, null,
                    ComposeLambdaUtils.composableLambda(-1520615273, true, dispatcher, composer1), composer1, 3072, 6);
        } else {
            composer1.skipToGroupEnd();
        }

        scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposeRecomposeLambda(content, flags, (byte) 1);
        }
    }

    /**
     * Both branches pass the same arguments in the same order and differ only in calling
     * darkScheme or lightScheme; highContrast replaces the third argument, colorSpec.accent, with
     * ColorValue.CONTRAST.
     */
    public static final MaterialColors createColors(ColorSpec colorSpec, boolean isDark, boolean highContrast) {
        if (isDark) {
            long bcLong = colorSpec.background;
            long outlineLong = colorSpec.outline;
            long hcLong = highContrast ? ColorValue.CONTRAST : colorSpec.accent;
            return MaterialColorFactory.darkScheme(
                    bcLong,
                    outlineLong,
                    hcLong,
                    colorSpec.surface,
                    colorSpec.onSurface,
                    colorSpec.onPrimary,
                    colorSpec.primary,
                    colorSpec.secondary,
                    0L,
                    colorSpec.error,
                    colorSpec.onError,
                    -13099012);
        } else {
            long bcLong = colorSpec.background;
            long outlineLong = colorSpec.outline;
            long hcLong = highContrast ? ColorValue.CONTRAST : colorSpec.accent;
            return MaterialColorFactory.lightScheme(
                    bcLong,
                    outlineLong,
                    hcLong,
                    colorSpec.surface,
                    colorSpec.onSurface,
                    colorSpec.onPrimary,
                    colorSpec.primary,
                    colorSpec.secondary,
                    0L,
                    colorSpec.error,
                    colorSpec.onError,
                    -13099012);
        }
    }
}
