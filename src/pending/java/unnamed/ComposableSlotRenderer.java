/*
 * A single two-argument function object whose byte caseIndex, set once in the constructor, selects
 * which of thirty bodies invoke runs. Cases 0 to 22 read a composer and an Integer of change bits.
 * Each derives render and flags from the low bits and asks shouldExecute. It then emits a text
 * block, a header or an icon, or skips to the group end, and returns Unit. Cases 23 to 28 and the
 * default return a key built from the second argument, except case 24, which returns a five-entry
 * list read from a picker state. Cases 17 and 19 build their vector icons lazily into static
 * fields, so the first rendering call fills a cache that every instance then shares.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One lambda class whose caseIndex, fixed at construction, picks the body; cases 0-22 expect a
 * Composer and an Integer, and the rest expect an Integer and an item.
 */
public final class ComposableSlotRenderer implements Function2 {
    /**
     * Any value outside 0 to 28, including a negative byte, falls to the default branch, which
     * casts the second argument to ColorUtils and returns a team key.
     */
    public final byte caseIndex;

    /**
     * The index is stored as given, with no range check, so a bad value only shows up when invoke
     * reaches the default branch with an argument of the wrong type.
     */
    public ComposableSlotRenderer(byte caseIndex) {
        this.caseIndex = caseIndex;
    }

    // Cases 0-22 render composable slots; the remaining cases build list keys and saved state
    @Override
    public final Object invoke(Object first, Object second) {
        // Only cases 13 and 22 use this as the base of their icon modifier.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Every composable case repeats the same prologue. For example, changed 6 has low bits 2,
        // which gives render false and flags 0, while changed 5 has low bits 1, which gives render
        // true and flags 1. A wrong argument type throws ClassCastException at the casts, and a
        // null Integer throws on unboxing.
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Only the low two bits decide render: changed 2 gives render false and flags 0,
                // while changed 3 gives render true and flags 1.
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Cases 0, 1 and 20 emit nothing; when shouldExecute refuses they only skip to the
                // group end.
                if (!composerImpl.shouldExecute(flags, render)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same body as case 0; the composer is consulted only to decide whether to skip.
            case 1: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(flags, render)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute refuses, every rendering case skips to the group end instead
                // of emitting its content.
                if (composerImpl.shouldExecute(flags, render)) {
                    // The header text is read through the composer from a string resource, with
                    // the numeric id used as given.
                    String text = StringLookup.stringResource(composerImpl, 2131821672);
                    // The header style comes from the current theme, with only its size and
                    // alignment overridden.
                    BaseTextStyle baseStyle = ((AppTheme) composerImpl.consume(ThemeLocals.current)).typography().headerStyle;
                    // A fixed 16 sp size replaces the theme's header size.
                    long fontSize = Flags2.sp(16);
                    TextSizeValue textSizeValue = new TextSizeValue(fontSize);
                    TextAlignValue textAlignValue = new TextAlignValue(3);
                    // The spec combines the theme's header style with the size and alignment
                    // overrides built above. The remaining arguments pass through unchanged.
                    AppUtils4.SectionHeader(text, null, new TextStyleSpec(baseStyle, textSizeValue, null, textAlignValue, 108), 0,
                            composerImpl, 0, 10);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    // Text from a string resource with every other parameter left at its default.
                    TextBlock2.text(StringLookup.stringResource(composerImpl, 2131821849), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    // The close action is tinted with the theme's iconTint, as in case 7.
                    VectorIcon icon = IconSets.closeIcon();
                    ThemeDefaults defaults = MaterialTheme.INSTANCE;
                    // The tint is read from the colors of the current composition, so it changes
                    // with the theme rather than being fixed.
                    IconHelper.TextBlock(icon, "Close", null, MaterialTheme.colors(composerImpl).iconTint, composerImpl, 48, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    // Like case 3, but passes ThemeDefaults.smallText as the style.
                    String text = StringLookup.stringResource(composerImpl, 2131821861);
                    TextBlock2.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeDefaults.smallText,
                            composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The label string is the icon's content description; the two trailing numbers are
                // passed exactly as in cases 9, 11, 12, 15, 17, 19 and 21.
                if (composerImpl.shouldExecute(flags, render)) {
                    // Cases 6, 9 and 12 emit the same back arrow; they differ only in caseIndex.
                    IconHelper.TextBlock(ArrowBackIcons.arrowBack(), "Back button", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    // Uses the same icon call and tint as case 4, labelled "Clear".
                    VectorIcon icon = IconSets.closeIcon();
                    ThemeDefaults defaults = MaterialTheme.INSTANCE;
                    IconHelper.TextBlock(icon, "Clear", null, MaterialTheme.colors(composerImpl).iconTint, composerImpl, 48, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    // Cases 8, 10, 14, 16 and 18 share case 3's call; only the resource id
                    // differs.
                    TextBlock2.text(StringLookup.stringResource(composerImpl, 2131821885), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    IconHelper.TextBlock(ArrowBackIcons.arrowBack(), "Back button", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    TextBlock2.text(StringLookup.stringResource(composerImpl, 2131821990), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    // Cases 11 and 21 use the navigation icon, not the arrow, for the back button.
                    IconHelper.TextBlock(IconSets.navigationIcon(), "Back button", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    IconHelper.TextBlock(ArrowBackIcons.arrowBack(), "Back button", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    // The empty content description leaves this icon without a spoken label.
                    IconHelper.TextBlock(IconSets.closeIcon(), "", androidx.compose.foundation.layout.b.o(modifier, 18.0F), 0L,
                            composerImpl, 432, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    TextBlock2.text(StringLookup.stringResource(composerImpl, 2131821887), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    // Uses the same call shape as the back buttons, with the share icon and its
                    // label.
                    IconHelper.TextBlock(SearchUiHelpers.shareIcon(), "Share", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    TextBlock2.text(StringLookup.stringResource(composerImpl, 2131821822), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    // Built once and cached on first use
                    VectorIcon icon = ReportProblemIcon.cached;
                    // After the first build the icon comes from the static field, so path changes
                    // below reach only fresh builds.
                    if (icon == null) {
                        // The four 24.0F values give the icon's size and its viewport, so the path
                        // coordinates below run from 0 to 24 on both axes.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.ReportProblem", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                                0, false, 96);
                        PathFillType fillType = VectorDefaults.fillType;
                        long black = ColorState.black;
                        SolidFill fill = new SolidFill(black);
                        PathBuilder path = new PathBuilder((byte) 3);
                        // Outer triangle runs from (1,21) across 22 units to (23,21), then up to
                        // the apex at (12,2).
                        path.moveTo(1.0F, 21.0F);
                        path.horizontalLineToRelative(22.0F);
                        path.lineTo(12.0F, 2.0F);
                        PathOps.lineToCloseMoveTo(path, 1.0F, 21.0F, 13.0F, 18.0F);
                        // Counter-clockwise walk from (13,18) cuts a 2x2 hole spanning x 11 to 13
                        // and y 16 to 18.
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        // A second hole, 2 wide and 4 tall, spans x 11 to 13 and y 10 to 14.
                        path.moveTo(13.0F, 14.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-4.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(4.0F);
                        path.close();
                        // All three subpaths are added as one path, so they share the single black
                        // fill created above.
                        VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F);
                        icon = builder.build();
                        // From this point every instance of the class and every later case 17 call
                        // reuse this icon, even if the path code above is changed at runtime.
                        ReportProblemIcon.cached = icon;
                    }
                    // The icon shows as an action with the given content description, with no
                    // modifier and the default tint of 0L.
                    IconHelper.TextBlock(icon, "Report a Problem", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    TextBlock2.text(StringLookup.stringResource(composerImpl, 2131821722), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    // Built once and cached on first use
                    VectorIcon icon = BrowserIcons.openInBrowser;
                    // The icon is built only while the static field is null; later calls reuse the
                    // stored icon.
                    if (icon == null) {
                        // The builder name and the 24 by 24 viewport match the report icon in case
                        // 17, so the two icons scale alike.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.OpenInBrowser", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                                0, false, 96);
                        PathFillType fillType = VectorDefaults.fillType;
                        long black = ColorState.black;
                        SolidFill fill = new SolidFill(black);
                        // The path starts at (5,4) after a line from (19,4). The first curve then
                        // moves relative by -2 and +2 to reach (3,6), the top-left corner.
                        PathBuilder path = ArcBuilderKt.newPathWithLine(19.0F, 4.0F, 5.0F, 4.0F);
                        // The frame's rounded corners each cover 2 units, so its outer edge spans
                        // x 3 to 21 and y 4 to 20.
                        path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(12.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.verticalLineToRelative(-2.0F);
                        // From (9,18) the path turns inward to trace the frame's inner edge at y
                        // 18, x 5, y 8 and x 19. This makes the frame 2 units thick on the sides
                        // and bottom and 4 units on top, since the inner top is at y 8 and the
                        // outer top at y 4.
                        path.lineTo(5.0F, 18.0F);
                        path.lineTo(5.0F, 8.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.verticalLineToRelative(10.0F);
                        // The bottom edge leaves a gap from x 9 to 15, for the arrow below to pass
                        // through.
                        path.horizontalLineToRelative(-4.0F);
                        path.verticalLineToRelative(2.0F);
                        // The path steps right from (15,20) to (19,20), then curves to (21,18) and
                        // climbs the right edge to y 6 before the last corner returns it to
                        // (19,4).
                        path.horizontalLineToRelative(4.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(21.0F, 6.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.89F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        // The arrow tip sits at (12,10); its head spans x 8 to 16 at y 14, and its
                        // 2-wide shaft drops to y 20.
                        path.moveTo(12.0F, 10.0F);
                        path.lineToRelative(-4.0F, 4.0F);
                        path.horizontalLineToRelative(3.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(2.0F);
                        // The shaft runs from x 11 to 13, which lies inside the 9 to 15 gap in the
                        // frame's bottom edge, so the arrow and the frame do not overlap.
                        path.verticalLineToRelative(-6.0F);
                        path.horizontalLineToRelative(3.0F);
                        path.lineToRelative(-4.0F, -4.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F);
                        icon = builder.build();
                        // The field holds the icon for all instances after this assignment, so
                        // later calls skip every path step above.
                        BrowserIcons.openInBrowser = icon;
                    }
                    // The default tint of 0L and the null modifier match case 17, so both cached
                    // icons render the same way apart from their shape and label.
                    IconHelper.TextBlock(icon, "Open in Browser", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Like cases 0 and 1, this body only checks whether to skip.
                if (!composerImpl.shouldExecute(flags, render)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    // Identical to case 11; keeping two case indexes lets callers reach the same
                    // body through different instances.
                    IconHelper.TextBlock(IconSets.navigationIcon(), "Back button", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                boolean render = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, render)) {
                    // The close icon gets a modifier from the companion and 24.0F, then 4 units of
                    // padding on every side.
                    IconHelper.TextBlock(IconSets.closeIcon(), "Close",
                            ModifierKt.paddingAll(androidx.compose.foundation.layout.b.o(modifier, 24.0F), 4.0F), 0L,
                            composerImpl, 432, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 23, 25 and 26 return a key field of the row in the second argument. The
            // Integer is unboxed only, so it has no effect on the key, though a null still throws.
            case 23: {
                ((Integer) first).intValue();
                CategoryRow row = (CategoryRow) second;
                return row.key;
            }
            case 24: {
                // The five values are positional, so any reader of this list depends on their
                // order.
                Object[] values = new Object[5];
                // This case reads only the second argument; the first is not cast or unboxed.
                PickerState state = (PickerState) second;
                // The list order is selected date, displayed month start, year range start and
                // end, then display mode.
                values[0] = state.selectedDate();
                // The displayed month is read through getValue, so the list captures the month
                // current at the time of the call.
                values[1] = ((MonthData) state.displayedMonth.getValue()).startMillis;
                kotlin.ranges.a yearRange = state.yearRange;
                // Both ends of the year range are stored as separate entries.
                values[2] = yearRange.a;
                values[3] = yearRange.b;
                values[4] = state.displayMode();
                // The array is passed whole, so the returned list has exactly five entries, some
                // of which may be null if the state returns null.
                return CollectionHelpers.listOf(values);
            }
            case 25: {
                ((Integer) first).intValue();
                CategoryRow row = (CategoryRow) second;
                return row.key;
            }
            // Same shape as cases 23 and 25, but the row type is TeamRow, so passing a CategoryRow
            // here throws ClassCastException.
            case 26: {
                ((Integer) first).intValue();
                // Team rows are keyed by matchId, not by a team id.
                TeamRow row = (TeamRow) second;
                return row.matchId;
            }
            case 27:
                ((Integer) first).intValue();
                // The type prefix keeps equal ids of different kinds from producing the same key.
                return ArcBuilderKt.concatWithLong("tournament(", ((LongId) second).id, ")");
            case 28:
                ((Integer) first).intValue();
                // A player with id 7 gives the key "player(7)", which cannot match "tournament(7)"
                // from case 27.
                return ArcBuilderKt.concatWithLong("player(", ((LongComparable) second).id, ")");
            default:
                ((Integer) first).intValue();
                // Reached for caseIndex 29 and for any other value outside 0 to 28. For example,
                // an id of 12 gives "team(12)".
                return ArcBuilderKt.concatWithLong("team(", ((ColorUtils) second).id, ")");
        }
    }
}
