/*
 * Renders one of four settings sections as a two-argument composable lambda chosen by the kind
 * byte. Kind 0 delegates to DateFormatter.ActionsPanel. Kind 1 shows a titled row, plus a second
 * row only while a flag derived from the scope is true. Kind 2 shows a progress row with a slider,
 * then theme and language rows. Any other kind shows a news section and an extra section gated by
 * an enabled state. Each branch reads state from the SyncStateHolder, wires the two stored
 * callbacks to its rows, and keeps built icons in static fields so each vector path is built once.
 */
package unnamed;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The two arguments are the composer and the changed-flags Integer; every path through invoke
 * returns Unit.INSTANCE.
 */
public final class AppSettingsContent implements Function2 {
    // selects which settings section invoke() renders
    public final byte kind;
    /**
     * First callback: kind 0 passes it to ActionsPanel, kind 1 attaches it to the first row, kind
     * 2 to the theme row, and the default branch to the news section.
     */
    public final Function0 onClick;
    /**
     * Source of every flow and state the branches read; kind 2 also rebuilds its slider listener
     * when c2.changed(scope) reports a different instance.
     */
    public final SyncStateHolder scope;
    /**
     * Despite its name, every branch uses it as an action: kind 0 hands it to ActionsPanel, kind 1
     * to the conditional row, kind 2 to the language row, and the default branch to the
     * enabled-only section.
     */
    public final Function0 onDismiss;

    /**
     * Selects kind 2, the progress, theme and language section.
     */
    public AppSettingsContent(SyncStateHolder scope, Function0 onClick, Function0 onDismiss) {
        this.kind = 2;
        this.scope = scope;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    /**
     * The trailing int only tells this overload apart from the one above and is never read; it
     * selects kind 0, which hands both callbacks to ActionsPanel.
     */
    public AppSettingsContent(SyncStateHolder scope, Function0 onClick, Function0 onDismiss, int unused) {
        this.kind = 0;
        this.scope = scope;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }


    /**
     * Accepts any kind: 0, 1 and 2 pick their own cases, and every other value falls through the
     * switch to the news section. The argument order differs from the other constructors, with
     * onClick first and scope second.
     */
    public AppSettingsContent(Function0 onClick, SyncStateHolder scope, Function0 onDismiss, byte kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.scope = scope;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object v2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Compared against rememberedValue to detect a slot with nothing stored yet; in that case
        // the object is built and stored with updateRememberedValue so later recompositions reuse
        // it.
        PreferencesSerializer empty = ComposerDefaults.EMPTY;
        SyncStateHolder scope = this.scope;
        // Cases 0 to 2 each return, so the code after the switch is the section for every other
        // kind.
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) v2).getClass();
                // Case 0 ignores the caller's changed bits and passes the flags computed from 1 to
                // ActionsPanel.
                int changed = ChangedFlagsUtil.computeFlags(1);
                DateFormatter.ActionsPanel(scope, onClick, onDismiss, composer2, changed);
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                int changed = ((Integer) v2).intValue();
                // With changed = 2 or 6, (changed & 3) is 2, so the flag is false and
                // c2.shouldExecute may let the branch skip. With 0, 1 or 3 the flag is true. Bit 0
                // goes in separately as the first argument.
                boolean shouldExecute = (changed & 3) != 2;
                int shouldExecute2 = changed & 1;
                Composer2 c2 = (Composer2) composer2;
                // When this returns false nothing is emitted, and skipToGroupEnd moves the
                // composer past this group's existing content.
                if (c2.shouldExecute(shouldExecute2, shouldExecute)) {
                    // Shown whenever the branch runs; only the row below depends on the remembered
                    // flag.
                    ObfuscatedUtils.TitledSection(StringResources.getString(c2, 2131821879), AppUtils4.getStarOutlineIcon(), onClick, null, null, c2, 0, 50);
                    MutableState collectLifecycleState = UiHelpers.collectLifecycleState(scope.getSeptenaryFlow(), c2, 0);
                    Object remembered = c2.rememberedValue();
                    if (remembered == empty) {
                        // The LazyProvider wrapping this state is created only when the slot is
                        // empty, so later recompositions keep the first instance even if
                        // collectLifecycleState hands back a different state object.
                        remembered = RememberHelper.remember(new LazyProvider(collectLifecycleState, (byte) 11));
                        c2.updateRememberedValue(remembered);
                    }
                    // The remembered object must be a State holding a Boolean; any other type
                    // fails these casts with ClassCastException.
                    boolean expanded = ((Boolean) ((State) remembered).getValue()).booleanValue();
                    // Both branches open and close a replace group, each with its own key, so the
                    // composer sees a different group when the flag flips and the optional row is
                    // added or removed as a unit.
                    if (expanded) {
                        c2.startReplaceGroup(-821463979);
                        ObfuscatedUtils.TitledSection(StringResources.getString(c2, 2131821882), AppUiUtils2.buildNotificationsIcon(), onDismiss, null, null, c2, 0, 50);
                        c2.endGroup(false);
                    } else {
                        c2.startReplaceGroup(-821250637);
                        c2.endGroup(false);
                    }
                } else {
                    c2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer2 = (Composer) composer;
                int changed = ((Integer) v2).intValue();
                boolean shouldExecute = (changed & 3) != 2;
                int shouldExecute2 = changed & 1;
                Composer2 c2 = (Composer2) composer2;
                if (c2.shouldExecute(shouldExecute2, shouldExecute)) {
                    // The progress value is read as a Number and used twice: scaled for the
                    // percent label and unscaled for the slider.
                    State collectLifecycleState = UiHelpers.collectLifecycleState(scope.getUiState().progressState, c2, 0);
                    String string = StringResources.getString(c2, 2131821881);
                    ImageVector composer3 = MediaUtils.fallbackIcon;
                    // Built once and kept in the static MediaUtils.fallbackIcon, so later
                    // compositions and other instances skip rebuilding the path. The theme,
                    // language, news and handshake icons below are cached the same way.
                    if (composer3 == null) {
                        // The path commands that follow trace the icon on a 24 by 24 viewport and
                        // are added as a single filled path.
                        VectorBuilder writeFields = new VectorBuilder("Filled.Panorama", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        DefaultValues defaultColors = VectorDefaults.defaults;
                        SolidBrush writeString = new SolidBrush(ColorValue.defaultColor);
                        PathBuilder builder2 = new PathBuilder((byte) 3);
                        builder2.quadTo(23.0f, 18.0f);
                        builder2.horizontalLineTo(6.0f);
                        builder2.relativeCubicTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        builder2.horizontalTo(3.0f);
                        builder2.relativeCubicTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        builder2.verticalLineTo(12.0f);
                        builder2.relativeCubicTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        builder2.verticalTo(18.0f);
                        builder2.relativeCubicTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        builder2.close();
                        builder2.quadTo(8.5f, 12.5f);
                        builder2.lineTo(2.5f, 3.01f);
                        builder2.moveTo(14.5f, 11.0f);
                        builder2.lineTo(4.5f, 6.0f);
                        builder2.horizontalTo(5.0f);
                        builder2.lineTo(3.5f, -4.5f);
                        builder2.close();
                        VectorBuilder.addPath(writeFields, builder2.entries, 0, writeString, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                        composer3 = writeFields.build();
                        MediaUtils.fallbackIcon = composer3;
                    }
                    // A progress of 0.42 becomes 42.0 before PercentFormatter turns it into the
                    // int that is joined with "%" for the row's label.
                    int roundedProgress = PercentFormatter.format(((Number) collectLifecycleState.getValue()).floatValue() * 100.0f);
                    ImageVector imageVector = composer3;
                    // The progress row passes null for its click action, so it only displays the
                    // value.
                    ObfuscatedUtils.TitledSectionWithLabel(string, ProgramUtils.concatIntString(roundedProgress, "%"), imageVector, null, c2, 52);
                    float unitValue = ((Number) collectLifecycleState.getValue()).floatValue();
                    // The listener is rebuilt whenever scope is a different instance or the slot
                    // is empty, so the slider never keeps a SettingChangeListener built for an
                    // earlier scope.
                    boolean changedInstance = c2.changed(scope);
                    Object listener = c2.rememberedValue();
                    if (changedInstance || listener == empty) {
                        listener = new SettingChangeListener(scope, (byte) 17);
                        c2.updateRememberedValue(listener);
                    }
                    Function1 impl = (Function1) listener;
                    // The slider gets the unscaled value (0.42, not 42) and the remembered
                    // listener for changes.
                    WidgetUiHelpers.showScaleSlider(unitValue, impl, AppHelpers3.paddingValuesDefault(androidx.compose.foundation.layout.b.e(ModifierCompanion.companion, 1.0f), 56.0f, 0.0f, 32.0f, 0.0f, 10), 0.0f, 0.0f, 0.0f, c2, 384);
                    State collectLifecycleState2 = UiHelpers.collectLifecycleState(scope.getUiState().themeState, c2, 0);
                    Object holderFlow = c2.rememberedValue();
                    // Unlike the listener, the HolderFlow wrapper is created only when the slot is
                    // empty, so it keeps the senary flow of the scope present at first
                    // composition.
                    if (holderFlow == empty) {
                        IntValueHolder collection = scope.getSenaryFlow();
                        holderFlow = new HolderFlow(collection, (byte) 10);
                        c2.updateRememberedValue(holderFlow);
                    }
                    State collectState = UiHelpers.collectState((Flow) holderFlow, -1, c2);
                    String string2 = StringResources.getString(c2, 2131821885);
                    CurrentTheme currentTheme = (CurrentTheme) collectLifecycleState2.getValue();
                    String themeName = currentTheme.description.displayName;
                    // A space, a middle dot and a space; the same variable is reused further down
                    // for the locale name.
                    String separator = " \u00b7 ";
                    // The theme's display name and the night-mode label for the collected int are
                    // passed to HashHelper.join with the separator between them.
                    String result = HashHelper.join(themeName, separator, ObfuscatedUtils.nightModeLabel(((Number) collectState.getValue()).intValue(), c2));
                    ImageVector icon = OutcomeCard.cachedIcon;
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Outlined.FormatPaint", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        DefaultValues defaultColors2 = VectorDefaults.defaults;
                        SolidBrush brush2 = new SolidBrush(ColorValue.defaultColor);
                        PathBuilder pathBuilder = PathBuilderFactory.create(18.0f, 4.0f, 18.0f, 3.0f);
                        pathBuilder.relativeCubicTo(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder.moveTo(5.0f, 2.0f);
                        pathBuilder.relativeCubicTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder.verticalLineTo(4.0f);
                        pathBuilder.relativeCubicTo(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder.verticalTo(12.0f);
                        pathBuilder.relativeCubicTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder.moveTo(18.0f, 6.0f);
                        pathBuilder.verticalTo(1.0f);
                        pathBuilder.verticalLineTo(4.0f);
                        pathBuilder.moveTo(9.0f, 10.0f);
                        pathBuilder.verticalLineTo(11.0f);
                        pathBuilder.relativeCubicTo(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder.verticalTo(2.0f);
                        pathBuilder.relativeCubicTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder.verticalLineTo(-9.0f);
                        pathBuilder.verticalTo(8.0f);
                        pathBuilder.moveTo(21.0f, 4.0f);
                        pathBuilder.verticalTo(-3.0f);
                        pathBuilder.close();
                        pathBuilder.quadTo(16.0f, 6.0f);
                        pathBuilder.moveTo(6.0f, 6.0f);
                        pathBuilder.moveTo(6.0f, 4.0f);
                        pathBuilder.verticalTo(10.0f);
                        pathBuilder.verticalLineTo(2.0f);
                        pathBuilder.close();
                        VectorBuilder.addPath(builder, pathBuilder.entries, 0, brush2, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                        icon = builder.build();
                        OutcomeCard.cachedIcon = icon;
                    }
                    ImageVector themeIcon = icon;
                    // In this section the theme row takes onClick and the language row takes
                    // onDismiss.
                    ObfuscatedUtils.TitledSectionWithLabel(string2, result, themeIcon, onClick, c2, 36);
                    String string3 = StringResources.getString(c2, 2131821880);
                    // The locale's display name is produced in that same locale, so the row shows
                    // the language under its own name.
                    Locale locale = ContentScaleHelper.currentLocale(ContentScaleHelper.defaultLocale, c2);
                    separator = locale.getDisplayName(locale);
                    // Only forces a NullPointerException if getDisplayName returned null.
                    separator.getClass();
                    // Display names can begin in lower case in their own language, so the name is
                    // passed through capitalize before it is shown.
                    String result2 = HttpResponseUtils.capitalize(separator);
                    ImageVector icon2 = AppHelpers4.cachedIconE;
                    if (icon2 == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        DefaultValues defaultColors2 = VectorDefaults.defaults;
                        SolidBrush brush2 = new SolidBrush(ColorValue.defaultColor);
                        PathBuilder pathBuilder = ProgramUtils.createPath(11.99f, 2.0f);
                        pathBuilder.cubicTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilder.smoothCurveTo(4.47f, 10.0f, 9.99f, 10.0f);
                        pathBuilder.cubicTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        pathBuilder.curveTo(17.52f, 2.0f, 11.99f, 2.0f);
                        pathBuilder.close();
                        pathBuilder.quadTo(18.92f, 8.0f);
                        pathBuilder.verticalTo(-2.95f);
                        pathBuilder.relativeCubicTo(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f);
                        pathBuilder.relativeCubicTo(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f);
                        pathBuilder.close();
                        pathBuilder.quadTo(12.0f, 4.04f);
                        pathBuilder.relativeCubicTo(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f);
                        pathBuilder.verticalTo(-3.82f);
                        pathBuilder.relativeCubicTo(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f);
                        pathBuilder.close();
                        pathBuilder.quadTo(4.26f, 14.0f);
                        pathBuilder.cubicTo(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f);
                        pathBuilder.smoothCurveTo(0.1f, -1.36f, 0.26f, -2.0f);
                        pathBuilder.verticalTo(3.38f);
                        pathBuilder.relativeCubicTo(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f);
                        pathBuilder.relativeCubicTo(0.0f, 0.68f, 0.06f, 1.34f, 0.14f, 2.0f);
                        ProgramUtils.addPathSegments(pathBuilder, 4.26f, 14.0f, 5.08f, 16.0f);
                        pathBuilder.verticalTo(2.95f);
                        pathBuilder.relativeCubicTo(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f);
                        pathBuilder.relativeCubicTo(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f);
                        PathBuilderFactory.resetPath(pathBuilder, 8.03f, 8.0f, 5.08f, 8.0f);
                        pathBuilder.relativeCubicTo(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f);
                        pathBuilder.cubicTo(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f);
                        pathBuilder.close();
                        pathBuilder.quadTo(12.0f, 19.96f);
                        pathBuilder.relativeCubicTo(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f);
                        pathBuilder.verticalTo(3.82f);
                        pathBuilder.relativeCubicTo(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f);
                        PathBuilderFactory.resetPath(pathBuilder, 14.34f, 14.0f, 9.66f, 14.0f);
                        pathBuilder.relativeCubicTo(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f);
                        pathBuilder.relativeCubicTo(0.0f, -0.68f, 0.07f, -1.35f, 0.16f, -2.0f);
                        pathBuilder.verticalTo(4.68f);
                        pathBuilder.relativeCubicTo(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f);
                        pathBuilder.relativeCubicTo(0.0f, 0.68f, -0.07f, 1.34f, -0.16f, 2.0f);
                        pathBuilder.close();
                        pathBuilder.quadTo(14.59f, 19.56f);
                        pathBuilder.relativeCubicTo(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f);
                        pathBuilder.verticalTo(2.95f);
                        pathBuilder.relativeCubicTo(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f);
                        pathBuilder.close();
                        pathBuilder.quadTo(16.36f, 14.0f);
                        pathBuilder.relativeCubicTo(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f);
                        pathBuilder.relativeCubicTo(0.0f, -0.68f, -0.06f, -1.34f, -0.14f, -2.0f);
                        pathBuilder.verticalTo(3.38f);
                        pathBuilder.relativeCubicTo(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f);
                        pathBuilder.smoothCurveTo(-0.1f, 1.36f, -0.26f, 2.0f);
                        pathBuilder.verticalTo(-3.38f);
                        pathBuilder.close();
                        VectorBuilder.addPath(builder, pathBuilder.entries, 0, brush2, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                        icon2 = builder.build();
                        AppHelpers4.cachedIconE = icon2;
                    }
                    ImageVector languageIcon = icon2;
                    // The language row's action is onDismiss.
                    ObfuscatedUtils.TitledSectionWithLabel(string3, result2, languageIcon, onDismiss, c2, 36);
                } else {
                    c2.skipToGroupEnd();
                }
                return unit;
            }
        }
        // Reached for kind 3 and any other value not handled above; it uses the same changed-bit
        // test as cases 1 and 2.
        Composer composer2 = (Composer) composer;
        int changed = ((Integer) v2).intValue();
        boolean shouldExecute = (changed & 3) != 2;
        int shouldExecute2 = changed & 1;
        Composer2 c2 = (Composer2) composer2;
        if (c2.shouldExecute(shouldExecute2, shouldExecute)) {
            String string = StringResources.getString(c2, 2131820621);
            ImageVector composer3 = RecentConversationsCard.cachedIcon;
            if (composer3 == null) {
                // Unlike the other icons, this one opens a group and adds two paths, the second
                // named linesPath, each with its own brush.
                VectorBuilder builder = new VectorBuilder("AppNews", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                DefaultValues defaultColors = VectorDefaults.defaults;
                builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, defaultColors);
                SolidBrush writeString = new SolidBrush(ColorKt.toColorLong(4294967295L));
                PathBuilder pathBuilder = new PathBuilder((byte) 3);
                pathBuilder.quadTo(19.0f, 5.0002f);
                pathBuilder.horizontalLineTo(19.0002f);
                pathBuilder.horizontalTo(5.0f);
                pathBuilder.horizontalLineTo(5.0002f);
                pathBuilder.horizontalTo(19.0f);
                pathBuilder.close();
                pathBuilder.quadTo(19.0f, 3.0002f);
                pathBuilder.horizontalTo(5.0f);
                pathBuilder.cubicTo(3.9f, 3.0002f, 3.0f, 3.9002f, 3.0f, 5.0002f);
                pathBuilder.horizontalLineTo(19.0002f);
                pathBuilder.cubicTo(3.0f, 20.1002f, 3.9f, 21.0002f, 5.0f, 21.0002f);
                pathBuilder.horizontalTo(19.0f);
                pathBuilder.cubicTo(20.1f, 21.0002f, 21.0f, 20.1002f, 21.0f, 19.0002f);
                pathBuilder.horizontalLineTo(5.0002f);
                pathBuilder.cubicTo(21.0f, 3.9002f, 20.1f, 3.0002f, 19.0f, 3.0002f);
                pathBuilder.close();
                VectorBuilder.addPath(builder, pathBuilder.entries, 0, writeString, 1.0f, null, 1.0f, 0.0f, 0, 4.0f);
                SolidBrush brush2 = new SolidBrush(ColorKt.toColorLong(4294967295L));
                PathBuilder linesPath = new PathBuilder((byte) 3);
                linesPath.quadTo(14.0f, 17.0002f);
                linesPath.horizontalTo(7.0f);
                linesPath.horizontalLineTo(15.0002f);
                linesPath.horizontalTo(14.0f);
                linesPath.horizontalLineTo(17.0002f);
                linesPath.close();
                linesPath.quadTo(17.0f, 13.0002f);
                linesPath.horizontalTo(7.0f);
                linesPath.horizontalLineTo(11.0002f);
                linesPath.horizontalTo(17.0f);
                linesPath.horizontalLineTo(13.0002f);
                linesPath.close();
                linesPath.quadTo(17.0f, 9.0002f);
                linesPath.horizontalTo(7.0f);
                linesPath.horizontalLineTo(7.0002f);
                linesPath.horizontalTo(17.0f);
                linesPath.horizontalLineTo(9.0002f);
                linesPath.close();
                VectorBuilder.addPath(builder, linesPath.entries, 0, brush2, 1.0f, null, 1.0f, 0.0f, 0, 4.0f);
                builder.reset();
                composer3 = builder.build();
                RecentConversationsCard.cachedIcon = composer3;
            }
            // The section content is a remembered composable lambda keyed by the fixed int. It
            // wraps ScreenContentLambda2 with kind 2 over the same scope, and the handshake
            // section below uses kind 3.
            ComposableLambdaHolder contentComposable = ComposeLambdaUtils.rememberValueHolder(509335547, true, new ScreenContentLambda2(scope, (byte) 2), c2);
            ImageVector newsIcon = composer3;
            // Passing contentComposable puts extra content under the news row, unlike the rows in
            // cases 1 and 2, which pass null there.
            ObfuscatedUtils.TitledSection(string, newsIcon, onClick, null, contentComposable, c2, 196608, 18);
            // The enabled state from the settings holder decides whether the second section exists
            // at all.
            State enabledState = UiHelpers.collectLifecycleState(scope.getSettingsHolder().enabledState, c2, 0);
            boolean enabled = ((Boolean) enabledState.getValue()).booleanValue();
            if (enabled) {
                // Each branch gets its own replace-group key, as in case 1, so toggling enabled
                // adds or removes the handshake section as a separate group.
                c2.startReplaceGroup(439412962);
                String string2 = StringResources.getString(c2, 2131821725);
                ImageVector icon = NotificationAndKeyUtils.fallbackIcon;
                if (icon == null) {
                    VectorBuilder writeString = new VectorBuilder("Outlined.Handshake", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    DefaultValues defaultColors2 = VectorDefaults.defaults;
                    SolidBrush brush = new SolidBrush(ColorValue.defaultColor);
                    PathBuilder builder = ProgramUtils.createPath(12.22f, 19.85f);
                    builder.relativeCubicTo(-0.18f, 0.18f, -0.5f, 0.21f, -0.71f, 0.0f);
                    builder.relativeCubicTo(-0.18f, -0.18f, -0.21f, -0.5f, 0.0f, -0.71f);
                    builder.lineTo(3.39f, -3.39f);
                    builder.lineTo(-1.41f, -1.41f);
                    builder.lineTo(-3.39f, 3.39f);
                    builder.relativeCubicTo(-0.19f, 0.2f, -0.51f, 0.19f, -0.71f, 0.0f);
                    builder.relativeCubicTo(-0.21f, -0.21f, -0.18f, -0.53f, 0.0f, -0.71f);
                    builder.lineTo(3.39f, -3.39f);
                    builder.lineTo(-1.41f, -1.41f);
                    builder.lineTo(-3.39f, 3.39f);
                    builder.relativeCubicTo(-0.18f, 0.18f, -0.5f, 0.21f, -0.71f, 0.0f);
                    builder.relativeCubicTo(-0.19f, -0.19f, -0.19f, -0.51f, 0.0f, -0.71f);
                    builder.lineTo(3.39f, -3.39f);
                    builder.moveTo(9.24f, 10.1f);
                    builder.lineTo(-3.39f, 3.39f);
                    builder.relativeCubicTo(-0.18f, 0.18f, -0.5f, 0.21f, -0.71f, 0.0f);
                    builder.relativeCubicTo(-0.19f, -0.2f, -0.19f, -0.51f, 0.0f, -0.71f);
                    builder.moveTo(9.52f, 8.4f);
                    builder.lineTo(1.87f, 1.86f);
                    builder.relativeCubicTo(0.95f, 0.95f, 2.59f, 0.94f, 3.54f, 0.0f);
                    builder.relativeCubicTo(0.98f, -0.98f, 0.98f, -2.56f, 0.0f, -3.54f);
                    builder.lineTo(-1.86f, -1.86f);
                    builder.lineTo(0.28f, -0.28f);
                    builder.relativeCubicTo(0.78f, -0.78f, 2.05f, -0.78f, 2.83f, 0.0f);
                    builder.lineTo(4.24f, 4.24f);
                    builder.relativeCubicTo(0.78f, 0.78f, 0.78f, 2.05f, 0.0f, 2.83f);
                    ProgramUtils.addPathSegments(builder, 12.22f, 19.85f, 21.83f, 13.07f);
                    builder.relativeCubicTo(1.56f, -1.56f, 1.56f, -4.09f, 0.0f, -5.66f);
                    builder.lineTo(-4.24f, -4.24f);
                    builder.relativeCubicTo(-1.56f, -1.56f, -4.09f, -1.56f, -5.66f, 0.0f);
                    builder.lineTo(-0.28f, 0.28f);
                    builder.lineTo(-0.28f, -0.28f);
                    builder.relativeCubicTo(-1.56f, -1.56f, -4.09f, -1.56f, -5.66f, 0.0f);
                    builder.moveTo(2.17f, 6.71f);
                    builder.relativeCubicTo(-1.42f, 1.42f, -1.55f, 3.63f, -0.4f, 5.19f);
                    builder.lineTo(1.45f, -1.45f);
                    builder.cubicTo(2.83f, 9.7f, 2.96f, 8.75f, 3.59f, 8.12f);
                    builder.lineTo(3.54f, -3.54f);
                    builder.relativeCubicTo(0.78f, -0.78f, 2.05f, -0.78f, 2.83f, 0.0f);
                    builder.lineTo(3.56f, 3.56f);
                    builder.relativeCubicTo(0.18f, 0.18f, 0.21f, 0.5f, 0.0f, 0.71f);
                    builder.relativeCubicTo(-0.21f, 0.21f, -0.53f, 0.18f, -0.71f, 0.0f);
                    builder.moveTo(9.52f, 5.57f);
                    builder.lineTo(-5.8f, 5.79f);
                    builder.relativeCubicTo(-0.98f, 0.97f, -0.98f, 2.56f, 0.0f, 3.54f);
                    builder.relativeCubicTo(0.39f, 0.39f, 0.89f, 0.63f, 1.42f, 0.7f);
                    builder.relativeCubicTo(0.07f, 0.52f, 0.3f, 1.02f, 0.7f, 1.42f);
                    builder.relativeCubicTo(0.4f, 0.4f, 0.9f, 0.63f, 1.42f, 0.7f);
                    builder.relativeCubicTo(0.07f, 0.52f, 0.3f, 1.02f, 0.7f, 1.42f);
                    builder.relativeCubicTo(0.4f, 0.4f, 0.9f, 0.63f, 1.42f, 0.7f);
                    builder.relativeCubicTo(0.07f, 0.54f, 0.31f, 1.03f, 0.7f, 1.42f);
                    builder.relativeCubicTo(0.47f, 0.47f, 1.1f, 0.73f, 1.77f, 0.73f);
                    builder.relativeCubicTo(0.67f, 0.0f, 1.3f, -0.26f, 1.77f, -0.73f);
                    builder.moveTo(21.83f, 13.07f);
                    builder.close();
                    VectorBuilder.addPath(writeString, builder.entries, 0, brush, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                    icon = writeString.build();
                    NotificationAndKeyUtils.fallbackIcon = icon;
                }
                ImageVector handshakeIcon = icon;
                ComposableLambdaHolder handshakeContent = ComposeLambdaUtils.rememberValueHolder(479954240, true, new ScreenContentLambda2(scope, (byte) 3), c2);
                // The handshake section's action is onDismiss.
                ObfuscatedUtils.TitledSection(string2, handshakeIcon, onDismiss, null, handshakeContent, c2, 196608, 18);
                c2.endGroup(false);
            } else {
                c2.startReplaceGroup(440112570);
                c2.endGroup(false);
            }
        } else {
            c2.skipToGroupEnd();
        }
        return unit;
    }
}
