/*
 * One Function2 class serves many lambdas. The kind byte, fixed at construction, picks the branch
 * on every invoke. Kinds 0 to 9 take a LayoutNode and a value, get the node's View through
 * AppHelpers3.requireLayoutNodeState, and set one property on it. Kinds 10 and up take a composer
 * and a boxed Integer of change flags. Each asks the composer whether to run, then either emits
 * content (an icon, a labelled icon or a styled text) or skips to the end of its group. Every
 * branch returns Unit.INSTANCE, except an unmatched layout direction, which returns null.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    /**
     * Any value outside 0 to 28, negative values included, falls to the default branch, which
     * draws the settings icon.
     */
    public final byte kind;

    public DispatchFunction2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                // Kinds 0 to 9 cast p0 to LayoutNode and p1 to the expected value type without
                // checking; a wrong argument type throws ClassCastException.
                LayoutNode layoutNode = (LayoutNode) p0;
                Config3 config3 = (Config3) p1;
                // Kinds 0, 1 and 2 pass density config, lifecycle owner and saved-state registry
                // owner to the view unchanged.
                AppHelpers3.requireLayoutNodeState(layoutNode).setDensity(config3);
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutNode layoutNode2 = (LayoutNode) p0;
                CoroutineOwner coroutineOwner = (CoroutineOwner) p1;
                AppHelpers3.requireLayoutNodeState(layoutNode2).setLifecycleOwner(coroutineOwner);
                return Unit.INSTANCE;
            }
            case 2: {
                LayoutNode layoutNode3 = (LayoutNode) p0;
                SavedStateOwner savedStateOwner = (SavedStateOwner) p1;
                AppHelpers3.requireLayoutNodeState(layoutNode3).setSavedStateRegistryOwner(savedStateOwner);
                return Unit.INSTANCE;
            }
            case 3: {
                LayoutNode layoutNode4 = (LayoutNode) p0;
                LayoutDirectionKind layoutDirection = (LayoutDirectionKind) p1;
                // Turns the direction enum into the integer View.setLayoutDirection takes: Ltr
                // sets 0 and falls into the Rtl branch, while Rtl keeps the preset 1.
                View requireLayoutNodeState = AppHelpers3.requireLayoutNodeState(layoutNode4);
                // Starts at 1 so the Rtl branch can use it as it is.
                int direction = 1;
                switch (layoutDirection) {
                    case Ltr:
                        direction = 0;
                        // falls through: left-to-right uses direction 0, right-to-left keeps 1
                    case Rtl:
                        requireLayoutNodeState.setLayoutDirection(direction);
                        return Unit.INSTANCE;
                    // Any other direction is sent to ErrorReporter3, and the call returns null
                    // instead of Unit.
                    default:
                        ErrorReporter3.reportError();
                        return null;
                }
            }
            case 4: {
                LayoutNode layoutNode5 = (LayoutNode) p0;
                // Kinds 4 to 8 each hand a Function1 block to the view; kinds 7 and 8 call the
                // same setters as kinds 5 and 6.
                Function1 function1 = (Function1) p1;
                AppHelpers3.requireLayoutNodeState(layoutNode5).setResetBlock(function1);
                return Unit.INSTANCE;
            }
            case 5: {
                LayoutNode layoutNode6 = (LayoutNode) p0;
                Function1 function12 = (Function1) p1;
                AppHelpers3.requireLayoutNodeState(layoutNode6).setUpdateBlock(function12);
                return Unit.INSTANCE;
            }
            case 6: {
                LayoutNode layoutNode7 = (LayoutNode) p0;
                Function1 function13 = (Function1) p1;
                AppHelpers3.requireLayoutNodeState(layoutNode7).setReleaseBlock(function13);
                return Unit.INSTANCE;
            }
            case 7: {
                LayoutNode layoutNode8 = (LayoutNode) p0;
                Function1 function14 = (Function1) p1;
                AppHelpers3.requireLayoutNodeState(layoutNode8).setUpdateBlock(function14);
                return Unit.INSTANCE;
            }
            case 8: {
                LayoutNode layoutNode9 = (LayoutNode) p0;
                Function1 function15 = (Function1) p1;
                AppHelpers3.requireLayoutNodeState(layoutNode9).setReleaseBlock(function15);
                return Unit.INSTANCE;
            }
            case 9: {
                LayoutNode layoutNode10 = (LayoutNode) p0;
                Modifier2 modifier2 = (Modifier2) p1;
                // Kind 9 sets the Modifier2 given as p1 on the node's view.
                AppHelpers3.requireLayoutNodeState(layoutNode10).setModifier(modifier2);
                return Unit.INSTANCE;
            }
            case 10: {
                // Every kind from 10 up has the same shape: p0 is the composer, and p1 holds the
                // change flags that decide whether the body runs.
                BaseComposer composer = (BaseComposer) p0;
                int intValue = ((Integer) p1).intValue();
                Composer2 composer2 = (Composer2) composer;
                // Bit 0 of the flags is the first argument, and the second is false only when the
                // low two bits equal 2; e.g. flags 2 gives (0, false), 3 gives (1, true), 6 gives
                // (0, false), 0 gives (0, true). When shouldExecute returns false, skipToGroupEnd
                // runs instead of the body.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Draws the more icon labelled "More", tinted with the color that ColorTokens
                    // resolves for this composer.
                    TextBlock.TextBlock(ComposeContent.moreIcon(), "More", null, ColorTokens.resolve(composer2).color, composer2, 48, 4);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 11: {
                BaseComposer composer3 = (BaseComposer) p0;
                int intValue2 = ((Integer) p1).intValue();
                Composer2 composer4 = (Composer2) composer3;
                if (composer4.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Shows the text for a string resource in ThemeTokens.textStyle; apart from
                    // the text, style and composer, every render argument is a zero, null or false
                    // placeholder plus the trailing ints as given.
                    TextBlock2.render(StringResources.getString(composer4, 2131821683), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeTokens.textStyle, composer4, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 12: {
                BaseComposer composer5 = (BaseComposer) p0;
                int intValue3 = ((Integer) p1).intValue();
                Composer2 composer6 = (Composer2) composer5;
                if (composer6.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Shows the notification-add vector, turned into a painter with
                    // rememberImageVectorPainter, with the favorite toggle description as its
                    // label.
                    TextBlock.TextBlockImpl(AppUtils3.rememberImageVectorPainter(AppHelpers.buildNotificationAddIcon(), composer6), "Add to favorite/Remove from favorites", null, 0L, composer6, 56, 12);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 13: {
                BaseComposer composer7 = (BaseComposer) p0;
                int intValue4 = ((Integer) p1).intValue();
                Composer2 composer8 = (Composer2) composer7;
                if (composer8.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Same text rendering as kind 11, with a different string resource.
                    TextBlock2.render(StringResources.getString(composer8, 2131821887), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeTokens.textStyle, composer8, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer8.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 14: {
                BaseComposer composer9 = (BaseComposer) p0;
                int intValue5 = ((Integer) p1).intValue();
                Composer2 composer10 = (Composer2) composer9;
                if (composer10.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Shows the share vector as a remembered painter labelled "Share match".
                    TextBlock.TextBlockImpl(AppUtils3.rememberImageVectorPainter(SearchUiHelpers.shareIcon(), composer10), "Share match", null, 0L, composer10, 56, 12);
                    return Unit.INSTANCE;
                }
                composer10.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 15: {
                BaseComposer composer11 = (BaseComposer) p0;
                int intValue6 = ((Integer) p1).intValue();
                Composer2 composer12 = (Composer2) composer11;
                if (composer12.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Same text rendering as kind 11, with another string resource.
                    TextBlock2.render(StringResources.getString(composer12, 2131820597), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeTokens.textStyle, composer12, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer12.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 16: {
                BaseComposer composer13 = (BaseComposer) p0;
                int intValue7 = ((Integer) p1).intValue();
                Composer2 composer14 = (Composer2) composer13;
                if (composer14.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // Shows the calendar vector as a remembered painter labelled "Add to external
                    // calendar".
                    TextBlock.TextBlockImpl(AppUtils3.rememberImageVectorPainter(ChatBody.calendarIcon(), composer14), "Add to external calendar", null, 0L, composer14, 56, 12);
                    return Unit.INSTANCE;
                }
                composer14.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 17: {
                BaseComposer composer15 = (BaseComposer) p0;
                int intValue8 = ((Integer) p1).intValue();
                Composer2 composer16 = (Composer2) composer15;
                if (composer16.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Like kind 11, but the text uses ThemeTokens.titleStyle instead of textStyle.
                    TextBlock2.render(StringResources.getString(composer16, 2131821598), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeTokens.titleStyle, composer16, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer16.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 18: {
                BaseComposer composer17 = (BaseComposer) p0;
                int intValue9 = ((Integer) p1).intValue();
                Composer2 composer18 = (Composer2) composer17;
                if (composer18.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Title-style text again, with its own string resource.
                    TextBlock2.render(StringResources.getString(composer18, 2131822113), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeTokens.titleStyle, composer18, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer18.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 19: {
                BaseComposer composer19 = (BaseComposer) p0;
                int intValue10 = ((Integer) p1).intValue();
                Composer2 composer20 = (Composer2) composer19;
                if (composer20.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    // Kinds 19, 20, 21, 23 and 27 emit nothing when they run; the only work they
                    // do is skip the group when shouldExecute returns false.
                    return Unit.INSTANCE;
                }
                composer20.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 20: {
                BaseComposer composer21 = (BaseComposer) p0;
                int intValue11 = ((Integer) p1).intValue();
                Composer2 composer22 = (Composer2) composer21;
                if (composer22.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    return Unit.INSTANCE;
                }
                composer22.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 21: {
                BaseComposer composer23 = (BaseComposer) p0;
                int intValue12 = ((Integer) p1).intValue();
                Composer2 composer24 = (Composer2) composer23;
                if (composer24.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    return Unit.INSTANCE;
                }
                composer24.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 22: {
                BaseComposer composer25 = (BaseComposer) p0;
                int intValue13 = ((Integer) p1).intValue();
                Composer2 composer26 = (Composer2) composer25;
                if (composer26.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    // Title-style text with its own string resource, as in kinds 17 and 18.
                    TextBlock2.render(StringResources.getString(composer26, 2131821926), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeTokens.titleStyle, composer26, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer26.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 23: {
                BaseComposer composer27 = (BaseComposer) p0;
                int intValue14 = ((Integer) p1).intValue();
                Composer2 composer28 = (Composer2) composer27;
                if (composer28.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2)) {
                    return Unit.INSTANCE;
                }
                composer28.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 24: {
                BaseComposer composer29 = (BaseComposer) p0;
                int intValue15 = ((Integer) p1).intValue();
                Composer2 composer30 = (Composer2) composer29;
                if (composer30.shouldExecute(intValue15 & 1, (intValue15 & 3) != 2)) {
                    // Draws the back icon labelled "Back button" with color 0L.
                    TextBlock.TextBlock(DecodeException.backIcon(), "Back button", null, 0L, composer30, 48, 12);
                    return Unit.INSTANCE;
                }
                composer30.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 25: {
                BaseComposer composer31 = (BaseComposer) p0;
                int intValue16 = ((Integer) p1).intValue();
                Composer2 composer32 = (Composer2) composer31;
                if (composer32.shouldExecute(intValue16 & 1, (intValue16 & 3) != 2)) {
                    // Same icon and label as kind 10, but with color 0L instead of the resolved
                    // token color, and different trailing ints.
                    TextBlock.TextBlock(ComposeContent.moreIcon(), "More", null, 0L, composer32, 48, 12);
                    return Unit.INSTANCE;
                }
                composer32.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 26: {
                BaseComposer composer33 = (BaseComposer) p0;
                int intValue17 = ((Integer) p1).intValue();
                Composer2 composer34 = (Composer2) composer33;
                if (composer34.shouldExecute(intValue17 & 1, (intValue17 & 3) != 2)) {
                    // Shows the vertical more icon with a label from a string resource, filtered
                    // by a BlendModeColorFilter2 built from the resolved token color.
                    FootballUiUtils2.IconWithLabel(ComposeContent.moreVertIcon(), StringResources.getString(composer34, 2131821479), null, new BlendModeColorFilter2(5, ColorTokens.resolve(composer34).color), composer34, 0, 4);
                    return Unit.INSTANCE;
                }
                composer34.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 27: {
                BaseComposer composer35 = (BaseComposer) p0;
                int intValue18 = ((Integer) p1).intValue();
                Composer2 composer36 = (Composer2) composer35;
                if (composer36.shouldExecute(intValue18 & 1, (intValue18 & 3) != 2)) {
                    return Unit.INSTANCE;
                }
                composer36.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 28: {
                BaseComposer composer37 = (BaseComposer) p0;
                int intValue19 = ((Integer) p1).intValue();
                Composer2 composer38 = (Composer2) composer37;
                if (composer38.shouldExecute(intValue19 & 1, (intValue19 & 3) != 2)) {
                    // Draws the search icon with a label from a string resource and a modifier
                    // built from ModifierCompanion.companion and the string "nav:search".
                    TextBlock.TextBlock(ComposeUtils.getSearchIcon(), StringResources.getString(composer38, 2131821844), androidx.compose.ui.platform.a.a(ModifierCompanion.companion, "nav:search"), 0L, composer38, 384, 8);
                    return Unit.INSTANCE;
                }
                composer38.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Reached by every kind without its own case; it draws the settings icon with a label
            // from a string resource.
            default: {
                BaseComposer composer39 = (BaseComposer) p0;
                int intValue20 = ((Integer) p1).intValue();
                Composer2 composer40 = (Composer2) composer39;
                if (composer40.shouldExecute(intValue20 & 1, (intValue20 & 3) != 2)) {
                    // The settings icon is built once and cached
                    VectorIcon icon = SettingsIcons.settingsIcon;
                    // The first run that reaches this point builds the vector and stores it in
                    // SettingsIcons.settingsIcon; later runs reuse the stored icon, and nothing
                    // here clears it.
                    if (icon == null) {
                        // The builder is named "Filled.Settings", and its size arguments are used
                        // as given.
                        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        DefaultValues defaultValues = VectorDefaults.defaultValues;
                        SolidBrush solidBrush = new SolidBrush(ColorValue.color);
                        // The path starts at a fixed point, mixes absolute and relative segments,
                        // and is closed at the end; the coordinates are used exactly as written.
                        IconPathBuilder createPath = ProgramUtils.createPath(19.14f, 12.94f);
                        createPath.relativeCubicTo(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        createPath.relativeCubicTo(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        createPath.lineTo(2.03f, -1.58f);
                        createPath.relativeCubicTo(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        createPath.lineTo(-1.92f, -3.32f);
                        createPath.relativeCubicTo(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        createPath.lineTo(-2.39f, 0.96f);
                        createPath.relativeCubicTo(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        createPath.moveTo(14.4f, 2.81f);
                        createPath.relativeCubicTo(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        createPath.verticalTo(-3.84f);
                        createPath.relativeCubicTo(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        createPath.moveTo(9.25f, 5.35f);
                        createPath.cubicTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                        createPath.moveTo(5.24f, 5.33f);
                        createPath.relativeCubicTo(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        createPath.moveTo(2.74f, 8.87f);
                        createPath.cubicTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                        createPath.lineTo(2.03f, 1.58f);
                        createPath.cubicTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                        createPath.smoothCurveTo(0.02f, 0.64f, 0.07f, 0.94f);
                        createPath.lineTo(-2.03f, 1.58f);
                        createPath.relativeCubicTo(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        createPath.lineTo(1.92f, 3.32f);
                        createPath.relativeCubicTo(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        createPath.lineTo(2.39f, -0.96f);
                        createPath.relativeCubicTo(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        createPath.lineTo(0.36f, 2.54f);
                        createPath.relativeCubicTo(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        createPath.verticalTo(3.84f);
                        createPath.relativeCubicTo(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        createPath.lineTo(0.36f, -2.54f);
                        createPath.relativeCubicTo(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        createPath.lineTo(2.39f, 0.96f);
                        createPath.relativeCubicTo(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        createPath.lineTo(1.92f, -3.32f);
                        createPath.relativeCubicTo(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        ProgramUtils.addPathSegments(createPath, 19.14f, 12.94f, 12.0f, 15.6f);
                        createPath.relativeCubicTo(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        createPath.smoothCurveTo(1.62f, -3.6f, 3.6f, -3.6f);
                        createPath.smoothCurveTo(3.6f, 1.62f, 3.6f, 3.6f);
                        createPath.curveTo(13.98f, 15.6f, 12.0f, 15.6f);
                        createPath.close();
                        // Adds the finished path, filled with the solid brush, to the builder;
                        // build() then produces the icon that is cached just below.
                        VectorBuilder.addPathTo(vectorBuilder, createPath.entries, 0, solidBrush, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                        icon = vectorBuilder.build();
                        SettingsIcons.settingsIcon = icon;
                    }
                    // The label comes from a string resource, with color 0L and no modifier.
                    TextBlock.TextBlock(icon, StringResources.getString(composer40, 2131821872), null, 0L, composer40, 0, 12);
                    return Unit.INSTANCE;
                }
                // As in every composer kind, a false shouldExecute skips the group and still
                // returns Unit.
                composer40.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
