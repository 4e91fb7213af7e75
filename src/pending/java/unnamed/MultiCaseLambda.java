/*
 * Performs one of four jobs depending on kind, using the captured first, second and flag. Kind 0
 * measures a child within the given constraints and places it at a resolved offset. Kinds 1 and 2
 * emit column and row content only when the composer's skip test allows, and otherwise skip to the
 * group end. Every other kind builds a modifier from remembered panel state inside its own group.
 * first and second have no fixed type and are cast in each branch; for example, kind 0 reads them
 * as SizeSource and kind 1 as Match and Function1.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one of several lambda bodies chosen by kind; any kind other than 0, 1 or 2 runs the last one.
public final class MultiCaseLambda implements ThreeArgFunction {

    public final byte kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public MultiCaseLambda(Object first, boolean flag, Object second, byte kind) {
        this.kind   = kind;
        this.first  = first;
        this.flag   = flag;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {

            // ── Kind 0: measure and place ─────────────────────────────────────
            case 0: {
                SizeSource xAlign = (SizeSource) first;
                SizeSource yAlign   = (SizeSource) second;
                ComposeScope   scope     = (ComposeScope) p1;
                Environment2 measurable = (Environment2) p2;
                LayoutConstraints    constraints = (LayoutConstraints) p3;
                long raw = constraints.value;

                // Both limits are derived from the captured sizes together with the packed
                // constraints value in raw.
                int primaryMax = ConstraintsFactory.measureMain(xAlign.size(), raw);
                int crossMax   = ConstraintsFactory.measureCross(yAlign.size(), raw);

                int primarySize;
                // With flag set, the primary size is primaryMax; without it, the constraints'
                // maximum width is used.
                if (flag) {
                    primarySize = primaryMax;
                } else {
                    primarySize = LayoutConstraints.maxWidth(raw);
                }

                int crossSize;
                if (flag) {
                    crossSize = primaryMax;
                } else {
                    crossSize = LayoutConstraints.maxHeight(raw);
                }
                // The resolved offset supplies the x and y for placeAt and is also captured by the
                // kind-6 ByteDispatchFunction passed there.
                OffsetValue offset = measurable.resolve(
                        LayoutConstraints.of(raw, primarySize, crossSize, 0, crossMax, 4));
                return ComposeScope.placeAt(scope, offset.x, offset.y,
                        new ByteDispatchFunction(offset, (byte) 6));
            }

            // ── Kind 1: column content ────────────────────────────────────────
            case 1: {
                Match total = (Match) first;
                Function1   onTap    = (Function1)     second;
                ColumnContentScope column = (ColumnContentScope) p1;
                ComposerBase    composer = (ComposerBase) p2;
                int changed = ((Integer) p3).intValue();
                column.getClass();
                // needsRecompose is false only when bit 0x10 is set and bit 0x01 is clear: changed
                // 0x10 gives false, while 0x11 or 0 give true.
                boolean needsRecompose = (changed & 0x11) != 0x10;
                int skipCheck = changed & 0x1;
                Composer2 c = (Composer2) composer;
                // When shouldSkip returns true the content is emitted; otherwise the group is
                // skipped.
                if (c.shouldSkip(skipCheck, needsRecompose)) {
                    // flag chooses between the TeamA and TeamB title strings.
                    int titleRes = flag ? R.string.TeamA
                            : R.string.TeamB;
                    ClientUtils.LabeledTextField(
                            StringResources.getString(c, titleRes), null, null, null, c, 0, 14);
                    String label = TextStyles.defaultFillModifier;
                    // The card gets a width fill of 1.0 plus padding where only the fourth value,
                    // 8.0f, is given.
                    ComposableRowWidget.matchScoreCard(
                            total,
                            AppHelpers3.paddingValuesDefault(
                                    TextStyles.withFill(androidx.compose.foundation.layout.b
                                            .e(ModifierCompanion.companion, 1.0f)),
                                    0.0f, 0.0f, 0.0f, 8.0f, 7),
                            onTap,
                            c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // ── Kind 2: row content ───────────────────────────────────────────
            case 2: {
                Bitmap bitmap = (Bitmap) first;
                NamedEntry entry      = (NamedEntry) second;
                RowContentScope rowScope     = (RowContentScope) p1;
                ComposerBase composer     = (ComposerBase) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean needsRecompose = (changed & 0x11) != 0x10;
                int skipCheck = changed & 0x1;
                Composer2 c = (Composer2) composer;
                if (c.shouldSkip(skipCheck, needsRecompose)) {
                    // The logo is drawn at the scaled 40.0 base size with 4.0 padding on all
                    // sides.
                    ComposeUtils.renderTeamLogo(
                            bitmap,
                            UiHelpersKt.paddingAll(ComposeUtils.withScaledPadding(
                                    SizeConstants.base, 40.0f), 4.0f),
                            null, c, 0);

                    String teamName;
                    if (flag) {
                        c.startGroup(1491194366);
                        c.endGroup(false);
                        teamName = entry.abbreviation;
                        if (teamName == null) {
                            // Fall back to the first three letters or digits of the name, upper-cased
                            String name = entry.name;
                            java.lang.StringBuilder sb = new java.lang.StringBuilder();
                            int len = name.length();
                            for (int i = 0; i < len; i++) {
                                char ch = name.charAt(i);
                                if (Character.isLetterOrDigit(ch)) {
                                    sb.append(ch);
                                }
                            }
                            // For example, a name of "St. Louis 9ers" keeps "StLouis9ers", takes
                            // "StL" and yields "STL".
                            teamName = StringSlices.takeFirstString(3, sb.toString())
                                    .toUpperCase(Locale.ROOT);
                        }
                    } else if (flag) {
                        throw ErrorThrower.composeException(1491192982, c, false);
                    } else {
                        // Without flag, the text is formatted from the composition's Context
                        // resources and remembered Locale, inside its own group.
                        c.startGroup(1491195702);
                        Object ctx = c.consume(ContextKey.key);
                        Resources res = ((Context) ctx).getResources();
                        res.getClass();
                        Locale loc = ContentScaleHelper.rememberLocale(
                                ContentScaleHelper.localeKey, c);
                        teamName = MatchComposables.formatScoreText(entry, res, loc);
                        c.endGroup(false);
                    }
                    ColorTokens.instance.getClass();
                    // The header style merges the default style with the current theme's style.
                    ThemeProvider themeProvider = (ThemeProvider) c.consume(LocalProvider2.themeProvider);
                    AppUtils4.SectionHeader(
                            teamName, null,
                            AppUtils5.toTextStyle(StyleDefaults.defaultStyle, themeProvider.current().style),
                            1, c, 0x0C00, 2);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // ── Other kinds: modifier builder ─────────────────────────────────
            default: {
                SlidingPanelState model = (SlidingPanelState) first;
                LazyHolder expandedWidth = model.layoutState;
                ItemProvider2 appendBarCallback = (ItemProvider2) second;
                Modifier2 inner = (Modifier2) p1;
                ComposerBase composer = (ComposerBase) p2;
                ((Integer) p3).getClass();
                Composer2 c = (Composer2) composer;
                c.startGroup(-2137546592);
                // rtl is 1 only when the local layout direction is Rtl.
                int rtl =
                        c.consume(ComposeKeys.LocalLayoutDirection) == DirectionMode.Rtl ? 1 : 0;
                Config2 config = (Config2)
                        expandedWidth.getValue();
                // Interaction is allowed for the Vertical config in any direction, and for other
                // configs only left to right. For example, RTL with a non-Vertical config gives
                // false.
                boolean interactable = (config == Config2.Vertical) ||
                        (rtl == 0);
                boolean changedModel = c.changed(model);
                // The slot is read before the check, so it is consumed on every pass. The
                // DispatchFunction3 is replaced only when the model changed or the slot is still
                // empty.
                Object rememberedAppendBarState = c.nextSlot();
                SlotSentinel empty8 = ComposeRuntime.empty;
                if (changedModel || rememberedAppendBarState == empty8) {
                    rememberedAppendBarState = new DispatchFunction3(model, (byte) 24);
                    c.updateValue(rememberedAppendBarState);
                }
                MappedState animatedOffset = ComposeHelpers.rememberMappedValue((Function1) rememberedAppendBarState, c);
                boolean changedOffset = c.changed(animatedOffset);
                boolean changedModel2 = c.changed(model);
                Object rememberedLayoutInfo = c.nextSlot();
                // The scroll state is rebuilt when either the mapped offset or the model changed,
                // so it never wraps a stale pair.
                if (changedOffset || changedModel2 || rememberedLayoutInfo == empty8) {
                    rememberedLayoutInfo = new DelegatingScrollState(animatedOffset, model);
                    c.updateValue(rememberedLayoutInfo);
                }
                DelegatingScrollState appendBarState = (DelegatingScrollState) rememberedLayoutInfo;
                Config2 familyLogoUrl = (Config2)
                        expandedWidth.getValue();
                // hasLongText needs both flag and a nonzero current viewport size.
                boolean hasLongText = (flag) && (model.viewportSize.current() != 0.0f);
                Modifier2 companionModifier = ItemLayoutFactory.create(
                        ModifierCompanion.companion, appendBarState, familyLogoUrl, hasLongText, interactable,
                        appendBarCallback, 160);

                // This closes the group opened at the start of the branch and must run before the
                // modifier is returned.
                c.endGroup(false);
                return companionModifier;
            }
        }
    }

    /**
     * Fills the same four fields as the other constructor; only the argument order differs.
     */
    public MultiCaseLambda(boolean flag, Object first, Object second, byte kind) {
        this.kind   = kind;
        this.flag   = flag;
        this.first  = first;
        this.second = second;
    }
}
