/*
 * Renders one of a fixed set of small composable pieces, chosen by the byte index given at
 * construction. Each invoke call takes a Composer and a boxed int flag word, asks the composer
 * whether the group must run, and then either skips to the group end or draws a single icon or
 * text element. Most cases draw a back icon or a string resource as text. Cases 27 and 28 draw
 * nothing, and any unlisted index falls to the default icon.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenContent implements Function2 {
    /**
     * Set once in the constructor and final, so an instance always takes the same switch case.
     * Bytes outside 0 to 28, including negative values, reach the default branch.
     */
    public final byte $screenId;

    public ComposableScreenContent(byte screenId) {
        this.$screenId = screenId;
    }

    /**
     * Receives the Composer and the flag word as plain Objects. The casts below throw
     * ClassCastException for other types, and a null second argument fails when it is unboxed to
     * int.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.$screenId) {
            case (byte) 0:
                // Passes bit 0 of the flag word and whether its low two bits differ from 2. For
                // flags 6 that gives 0 and false; for flags 3 it gives 1 and true. When
                // shouldExecute returns false, skipToGroupEnd is called and nothing is drawn.
                // Every case repeats this same check before drawing.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // Back icon with content description "Back button", tint argument 0 and trailing
                // ints 48 and 12. Cases 2, 4, 7, 10, 16, 18 and 26 make the identical call.
                TextBlock.TextBlock(AppHelpers.getBackIcon(), "Back button", null, 0, composer, 48, 12);
                break;
            case (byte) 1:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // Unstyled text: the style slot is null and the last int is 262142. Case 8 repeats
                // this exact call.
                TextBlock2.render(StringResources.getString(composer, R.string.temp), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                break;
            case (byte) 2:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock.TextBlock(AppHelpers.getBackIcon(), "Back button", null, 0, composer, 48, 12);
                break;
            case (byte) 3:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // The last int has bit 131072 cleared in every call here that supplies a
                // TextStyle: 131070 here, and 131068 in cases 12 and 14. It is 262142, with that
                // bit set, in every call that passes null instead.
                TextBlock2.render(StringResources.getString(composer, R.string.daily_goal), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, ColorScheme.titleStyle, composer, 0, 0, 131070);
                break;
            case (byte) 4:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock.TextBlock(AppHelpers.getBackIcon(), "Back button", null, 0, composer, 48, 12);
                break;
            case (byte) 5:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                ImageVector s = IconSets.getClearIcon();
                ColorScheme colorScheme = ColorTokens.ColorScheme;
                // Clear icon tinted with the current color from ColorTokens.colors. With a real
                // tint passed, the last int is 4, which is 12 with bit 8 cleared. Case 24 makes
                // the same call with its own cached icon.
                TextBlock.TextBlock(s, "Clear", null, ColorTokens.colors(composer).color, composer, 48, 4);
                break;
            case (byte) 6:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // Text from remind_me, unstyled like case 1.
                TextBlock2.render(StringResources.getString(composer, R.string.remind_me), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                break;
            case (byte) 7:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock.TextBlock(AppHelpers.getBackIcon(), "Back button", null, 0, composer, 48, 12);
                break;
            case (byte) 8:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock2.render(StringResources.getString(composer, R.string.temp), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                break;
            case (byte) 9:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // The string resource is referenced by raw id and formatted with the fixed
                // argument "8:00".
                TextBlock2.render(StringResources.getFormattedString(2131821620, new Object[]{"8:00"}, composer), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, ColorScheme.bodyStyle, composer, 0, 0, 131070);
                break;
            case (byte) 10:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock.TextBlock(AppHelpers.getBackIcon(), "Back button", null, 0, composer, 48, 12);
                break;
            case (byte) 11:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // Shows step_goal in bodyStyle; case 17 shows the same string unstyled.
                TextBlock2.render(StringResources.getString(composer, R.string.step_goal), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, ColorScheme.bodyStyle, composer, 0, 0, 131070);
                break;
            case (byte) 12:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                String string = StringResources.getString(composer, R.string.calorie_target);
                TextStyle textStyle = ColorScheme.labelStyle;
                // Label text with a padding modifier built from the companion, with 4.0f in the
                // second of the four float slots and 0 elsewhere. Supplying a modifier changes the
                // third-from-last int from 0 to 48 and the last int to 131068, which is 131070
                // with bit 2 cleared. Case 14 does the same for sleep_goal.
                TextBlock2.render(string, AppHelpers3.paddingValuesDefault(ModifierCompanion.companion, 0.0f, 4.0f, 0.0f, 0.0f, 13), 0, 0, null, 0, null, 0, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131068);
                break;
            case (byte) 13:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock2.render(StringResources.getString(composer, R.string.per_day), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, ColorScheme.bodyStyle, composer, 0, 0, 131070);
                break;
            case (byte) 14:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                String string2 = StringResources.getString(composer, R.string.sleep_goal);
                TextStyle textStyle2 = ColorScheme.labelStyle;
                TextBlock2.render(string2, AppHelpers3.paddingValuesDefault(ModifierCompanion.companion, 0.0f, 4.0f, 0.0f, 0.0f, 13), 0, 0, null, 0, null, 0, 0, false, 0, 0, null, textStyle2, composer, 48, 0, 131068);
                break;
            case (byte) 15:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // Open-in-new icon built by IconHelpers, given an empty content description rather
                // than a label.
                TextBlock.TextBlock(IconHelpers.buildOpenInNewIcon(), "", null, 0, composer, 48, 12);
                break;
            case (byte) 16:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock.TextBlock(AppHelpers.getBackIcon(), "Back button", null, 0, composer, 48, 12);
                break;
            case (byte) 17:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock2.render(StringResources.getString(composer, R.string.step_goal), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                break;
            case (byte) 18:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock.TextBlock(AppHelpers.getBackIcon(), "Back button", null, 0, composer, 48, 12);
                break;
            case (byte) 19:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock2.render(StringResources.getString(composer, R.string.done), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, ColorScheme.bodyStyle, composer, 0, 0, 131070);
                break;
            case (byte) 20:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // Plain location permission message. Cases 21 and 22 instead format the older
                // message with the arguments 2 and 4.
                TextBlock2.render(StringResources.getString(composer, R.string.location_permission_message), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, ColorScheme.bodyStyle, composer, 0, 0, 131070);
                break;
            case (byte) 21:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock2.render(StringResources.getFormattedString(R.string.location_permission_old_message, new Object[]{2}, composer), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, ColorScheme.bodyStyle, composer, 0, 0, 131070);
                break;
            case (byte) 22:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock2.render(StringResources.getFormattedString(R.string.location_permission_old_message, new Object[]{4}, composer), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, ColorScheme.bodyStyle, composer, 0, 0, 131070);
                break;
            case (byte) 23:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // Same call shape as the other back-icon cases, but the icon comes from IconSets
                // rather than AppHelpers.
                TextBlock.TextBlock(IconSets.getBackIcon(), "Back button", null, 0, composer, 48, 12);
                break;
            case (byte) 24:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // The "Filled.Clear" icon is built once and cached
                ImageVector imageVector = IconCache.clearIcon;
                // A call that finds the cache null builds the vector here. Later calls reuse the
                // stored instance and skip all the path work below.
                if (imageVector == null) {
                    // All four dimensions are 24.0f, so the path coordinates below lie inside a
                    // 24-unit square.
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0, 0, false, 96);
                    DefaultValues defaultValues = VectorDefaults.defaults;
                    // Solid black brush for the path fill.
                    SolidBrush solidBrush = new SolidBrush(ColorValue.black);
                    // The points are symmetric about the centre (12,12). Each inner corner, such
                    // as (12,10.59) or (10.59,12), sits 1.41 units from the centre. Each outer
                    // edge, such as (17.59,5) to (19,6.41), spans 1.41 units on each axis.
                    PathBuilder createPath = ResourceUtils.createPath(19.0f, 6.41f, 17.59f, 5.0f);
                    createPath.lineTo(12.0f, 10.59f);
                    createPath.lineTo(6.41f, 5.0f);
                    createPath.lineTo(5.0f, 6.41f);
                    createPath.lineTo(10.59f, 12.0f);
                    createPath.lineTo(5.0f, 17.59f);
                    createPath.lineTo(6.41f, 19.0f);
                    createPath.lineTo(12.0f, 13.41f);
                    createPath.lineTo(17.59f, 19.0f);
                    ProgramUtils.addLineSegments(createPath, 19.0f, 17.59f, 13.41f, 12.0f);
                    VectorBuilder.addPath$default(vectorBuilder, createPath.entries, 0, solidBrush, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                    imageVector = vectorBuilder.build();
                    // Stored in the static cache field, so later invocations on any instance take
                    // the cached branch.
                    IconCache.clearIcon = imageVector;
                }
                ColorScheme colorScheme4 = ColorTokens.ColorScheme;
                TextBlock.TextBlock(imageVector, "Clear", null, ColorTokens.colors(composer).color, composer, 48, 4);
                break;
            case (byte) 25:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // Unlike the other back icons, the description here is "Back Button" with a
                // capital B.
                TextBlock.TextBlock(AppHelpers.getBackIcon(), "Back Button", null, 0, composer, 48, 12);
                break;
            case (byte) 26:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock.TextBlock(AppHelpers.getBackIcon(), "Back button", null, 0, composer, 48, 12);
                break;
            case (byte) 27:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // Cases 27 and 28 still run the skip check but draw nothing when they execute.
                break;
            case (byte) 28:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            // Any index not listed, including negative bytes, draws the back icon tinted with
            // ColorValue.defaultColor. It passes 3120 and 4 as the trailing ints instead of 48 and
            // 12.
            default:
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                }
                TextBlock.TextBlock(AppHelpers.getBackIcon(), "Back button", null, ColorValue.defaultColor, composer, 3120, 4);
                break;
        }
        // Every path, whether skipped or drawn, returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
