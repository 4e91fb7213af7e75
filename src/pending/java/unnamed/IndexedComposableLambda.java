/*
 * Supplies the bodies of many small composable lambdas through one ThreeArgFunction class: the
 * byte index fixed at construction picks a branch in invoke, and every instance with the same
 * index behaves the same. Each branch casts the scope to the type it expects and unboxes the
 * changed flags. It then asks the composer, through shouldExecute, whether to emit. On the
 * executing path a branch emits text, spacers, an icon, a loading indicator, a state button, a
 * bound view or a full row layout; otherwise it calls skipToGroupEnd. Every branch returns
 * Unit.INSTANCE, and the only state shared across calls is the static icon vector that index 6
 * reads and fills.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;

/**
 * Composable lambda bodies with three arguments (scope, composer, changed flags), selected by index.
 */
public final class IndexedComposableLambda implements ThreeArgFunction {
    /**
     * Chooses the branch of invoke; it is set once by the constructor and never changed, so one
     * instance always renders the same snippet.
     */
    public final byte index;

    /**
     * Stores the branch selector and nothing else; the three call arguments arrive later through
     * invoke.
     */
    public IndexedComposableLambda(byte index) {
        this.index = index;
    }

    /**
     * Casts scope to the type its branch expects, so an index must be paired with a caller that
     * passes that scope type, or the cast throws ClassCastException. changed must be an Integer,
     * because it is unboxed without a null check. The method never returns anything but
     * Unit.INSTANCE; failures show up only as thrown exceptions.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        byte index = this.index;
        // Bit OR-ed into the changed flags by indices 17, 20, 22 and 27 when the composer reports
        // that the scope argument differs; the alternative bit is 2.
        int changedBit = 4;
        // Shared root of every modifier chain below; each chain starts from this value and wraps
        // it call by call.
        ModifierCompanion base = ModifierCompanion.INSTANCE;
        boolean trueValue = true;
        boolean falseValue = false;
        // Explicit cases cover 0 to 28; any other byte value, including negatives, falls to
        // default.
        switch (index) {
            case 0: {
                // Throws ClassCastException here if the caller passed a scope of another type for
                // index 0.
                StatsSection section = (StatsSection) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                // getClass() has no use for its result; on a null scope it throws
                // NullPointerException before any composer call is made.
                section.getClass();
                // dirty is false only when bit 0x10 is set and bit 0x01 is clear. For example,
                // changed = 16 gives 16 & 0x11 = 16, so dirty is false; changed = 17 gives 17, and
                // changed = 0 gives 0, so dirty is true in both.
                boolean dirty = (changedFlags & 0x11) != 16;
                // Low bit of the changed flags, passed to shouldExecute with dirty; when it is
                // set, dirty is also true, because 0x11 & flags can then never equal 16.
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                // Emission and skipping are exclusive: the node and its children are built only
                // when this returns true, and skipToGroupEnd is called only when it returns false.
                if (c.shouldExecute(forced, dirty)) {
                    String tag = ContentModifiers.TAG;
                    // Read the chain inside-out: base first gets paddingSymmetric(16, 0), then an
                    // intrinsic Min height, then the two one-letter helpers with 0/56 and 1.0,
                    // then applyDefaults, and finally another paddingSymmetric(16, 0) on the
                    // outside.
                    Modifier rowModifier = PaddingModifiers.paddingSymmetric(ContentModifiers.applyDefaults(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.b(IntrinsicSizeModifiers.height(PaddingModifiers.paddingSymmetric(base,
                            16.0F, 0.0F, 2), IntrinsicSizeKind.Min), 0.0F, 56.0F, 1), 1.0F), 0, 0, 7), 16.0F, 0.0F, 2);
                    VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                    // Content starts at the row's start and is centered vertically; the policy is
                    // built before the node starts so it can be handed to the node setter below.
                    RowMeasurePolicy policy = RowLayout.measurePolicy(Arrangements.START, alignment, c, 48);
                    // Long.hashCode folds the 64-bit key to an int by XOR-ing its two halves: a
                    // key of 0x1_0000_0002 gives 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(c.compositeKeyHash);
                    // Composition locals and the materialized modifier are both read before
                    // startNode, so they come from the surrounding composition rather than from
                    // the new node.
                    LocalValueMap locals = c.getCompositionLocals();
                    Modifier materialized = ModifierMaterializer.materialize(c, rowModifier);
                    UiNodeDefaults.INSTANCE.getClass();
                    // Every NodeUpdater.set call below targets the node opened here, so the
                    // setters must run after this call and before the children are emitted.
                    c.startNode();
                    // On first composition a fresh layout node is created from the LayoutNode.R
                    // factory; on recomposition the existing node is reused and only changed
                    // values are pushed by the setters.
                    if (c.inserting) {
                        c.createNode(LayoutNode.R);
                    } else {
                        c.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are applied in that order,
                    // with applyKeyHash running between the key-hash setter and the modifier
                    // setter.
                    NodeUpdater.set(c, policy, NodeSetters.SET_MEASURE_POLICY);
                    NodeUpdater.set(c, locals, NodeSetters.SET_LOCALS);
                    NodeUpdater.set(c, keyHash, NodeSetters.SET_KEY_HASH);
                    NodeUpdater.applyKeyHash(c);
                    NodeUpdater.set(c, materialized, NodeSetters.SET_MODIFIER);
                    // Icon, Spacer and Text are emitted after the setters and before
                    // endGroup(true), so they sit inside the group that the row node opened.
                    ImageVector icon = IconVectors.emptyStateIcon();
                    Modifier iconModifier = androidx.compose.foundation.layout.b.o(base, 32.0F);
                    ThemeTokens theme = AppTheme.INSTANCE;
                    // The tint is the theme's onSurfaceVariant color with alpha 0.35, read from
                    // the current composer so it follows theme changes.
                    IconComposables.Icon(icon, null, iconModifier, Colors.withAlpha(0.35F, AppTheme.colors(c).onSurfaceVariant), c, 432, 0);
                    // Separates the icon from the text in the row.
                    Spacers.Spacer(c, androidx.compose.foundation.layout.b.s(base, 16.0F));
                    // The text gets paddingSymmetric(0, 8) and otherwise the default Text
                    // arguments.
                    TextComposables.Text(StringResources.get(c, 2131821661), PaddingModifiers.paddingSymmetric(base, 0.0F, 8.0F, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, null, c, 48, 0, 262140);
                    // Closes the row node started above. Reached only on the executing path; the
                    // skip path calls skipToGroupEnd instead, never both.
                    c.endGroup(true);
                } else {
                    // Taken only when shouldExecute declines; the row node is then neither started
                    // nor ended in this call.
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ItemContentScope itemScope = (ItemContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                itemScope.getClass();
                // Same test as index 0, written as a ternary: dirty is false only for flags with
                // 0x10 set and 0x01 clear.
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                // Index 1 emits nothing on the executing path; the only work is skipToGroupEnd
                // when shouldExecute returns false.
                if (!c.shouldExecute(forced, dirty)) {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ItemContentScope itemScope = (ItemContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                itemScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                // Same empty body as index 1 with an ItemContentScope scope; only the skip call
                // can happen.
                if (!c.shouldExecute(forced, dirty)) {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ItemContentScope itemScope = (ItemContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                itemScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                // Same as indices 1 and 2; nothing is emitted when shouldExecute returns true.
                if (!c.shouldExecute(forced, dirty)) {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ItemContentScope itemScope = (ItemContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                itemScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                // Same empty body again; the scope is still cast and null-checked, so a wrong type
                // still throws.
                if (!c.shouldExecute(forced, dirty)) {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                RowContentScope rowScope = (RowContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                // Emits one Text built from a string resource, with every other argument left at
                // its default.
                if (c.shouldExecute(forced, dirty)) {
                    TextComposables.Text(StringResources.get(c, 2131821844), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c,
                            0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                RowContentScope rowScope = (RowContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                // Index 6 emits an icon plus a fixed "Debug Menu" label inside a row scope.
                if (c.shouldExecute(forced, dirty)) {
                    // The icon vector is built once and cached
                    ImageVector icon = IconCache.bugReport;
                    // The vector is built only while IconCache.bugReport is null; after the first
                    // build every later call reuses the stored vector and skips all path work.
                    if (icon == null) {
                        // Declares a vector named "Outlined.BugReport" whose size and viewport are
                        // both 24 by 24, so the path coordinates below lie in a 0..24 space.
                        VectorBuilder builder = new VectorBuilder("Outlined.BugReport", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        FillRule fillRule = VectorDefaults.DEFAULT_FILL_RULE;
                        // Every subpath below is filled with this solid black brush.
                        SolidBrush fill = new SolidBrush(Colors.BLACK);
                        PathBuilder path = new PathBuilder((byte) 3);
                        // Outer outline starts at absolute (20, 8); the relative calls move from
                        // the current point, so horizontalLineToRelative(-2.81) ends at x = 17.19.
                        path.moveTo(20.0F, 8.0F);
                        path.horizontalLineToRelative(-2.81F);
                        path.curveToRelative(-0.45F, -0.78F, -1.07F, -1.45F, -1.82F, -1.96F);
                        // Absolute and relative commands are mixed, so reordering any single call
                        // shifts every relative segment after it.
                        path.lineTo(17.0F, 4.41F);
                        path.lineTo(15.59F, 3.0F);
                        path.lineToRelative(-2.17F, 2.17F);
                        path.curveTo(12.96F, 5.06F, 12.49F, 5.0F, 12.0F, 5.0F);
                        path.reflectiveCurveToRelative(-0.96F, 0.06F, -1.41F, 0.17F);
                        path.lineTo(8.41F, 3.0F);
                        path.lineTo(7.0F, 4.41F);
                        path.lineToRelative(1.62F, 1.63F);
                        path.curveTo(7.88F, 6.55F, 7.26F, 7.22F, 6.81F, 8.0F);
                        path.lineTo(4.0F, 8.0F);
                        // Relative segments stack: from (4, 8), vertical +2 reaches (4, 10), then
                        // horizontal +2.09 reaches (6.09, 10).
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(2.09F);
                        path.curveToRelative(-0.05F, 0.33F, -0.09F, 0.66F, -0.09F, 1.0F);
                        path.verticalLineToRelative(1.0F);
                        path.lineTo(4.0F, 12.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(1.0F);
                        path.curveToRelative(0.0F, 0.34F, 0.04F, 0.67F, 0.09F, 1.0F);
                        path.lineTo(4.0F, 16.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(2.81F);
                        path.curveToRelative(1.04F, 1.79F, 2.97F, 3.0F, 5.19F, 3.0F);
                        path.reflectiveCurveToRelative(4.15F, -1.21F, 5.19F, -3.0F);
                        path.lineTo(20.0F, 18.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(-2.09F);
                        path.curveToRelative(0.05F, -0.33F, 0.09F, -0.66F, 0.09F, -1.0F);
                        path.verticalLineToRelative(-1.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-1.0F);
                        path.curveToRelative(0.0F, -0.34F, -0.04F, -0.67F, -0.09F, -1.0F);
                        // PathShortcuts.lineToPoints receives the points (20, 10) and (20, 8), the
                        // second of which is the outline's starting point.
                        PathShortcuts.lineToPoints(path, 20.0F, 10.0F, 20.0F, 8.0F);
                        // A second subpath starts at absolute (16, 12) and is closed at the
                        // close() call below; it is independent of the outer outline.
                        path.moveTo(16.0F, 12.0F);
                        path.verticalLineToRelative(3.0F);
                        path.curveToRelative(0.0F, 0.22F, -0.03F, 0.47F, -0.07F, 0.7F);
                        path.lineToRelative(-0.1F, 0.65F);
                        path.lineToRelative(-0.37F, 0.65F);
                        path.curveToRelative(-0.72F, 1.24F, -2.04F, 2.0F, -3.46F, 2.0F);
                        path.reflectiveCurveToRelative(-2.74F, -0.77F, -3.46F, -2.0F);
                        path.lineToRelative(-0.37F, -0.64F);
                        path.lineToRelative(-0.1F, -0.65F);
                        // Absolute curve ending at (8, 15), after which verticalLineToRelative(-4)
                        // climbs to (8, 11).
                        path.curveTo(8.03F, 15.48F, 8.0F, 15.23F, 8.0F, 15.0F);
                        path.verticalLineToRelative(-4.0F);
                        path.curveToRelative(0.0F, -0.23F, 0.03F, -0.48F, 0.07F, -0.7F);
                        path.lineToRelative(0.1F, -0.65F);
                        path.lineToRelative(0.37F, -0.65F);
                        path.curveToRelative(0.3F, -0.52F, 0.72F, -0.97F, 1.21F, -1.31F);
                        path.lineToRelative(0.57F, -0.39F);
                        path.lineToRelative(0.74F, -0.18F);
                        path.curveToRelative(0.31F, -0.08F, 0.63F, -0.12F, 0.94F, -0.12F);
                        path.curveToRelative(0.32F, 0.0F, 0.63F, 0.04F, 0.95F, 0.12F);
                        path.lineToRelative(0.68F, 0.16F);
                        path.lineToRelative(0.61F, 0.42F);
                        path.curveToRelative(0.5F, 0.34F, 0.91F, 0.78F, 1.21F, 1.31F);
                        path.lineToRelative(0.38F, 0.65F);
                        path.lineToRelative(0.1F, 0.65F);
                        path.curveToRelative(0.04F, 0.22F, 0.07F, 0.47F, 0.07F, 0.69F);
                        path.verticalLineToRelative(1.0F);
                        path.close();
                        // Rectangle from (10, 14): right 4 to (14, 14), down 2 to (14, 16), left 4
                        // to (10, 16), then close back to the start.
                        path.moveTo(10.0F, 14.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.close();
                        // Same 4 by 2 rectangle shifted up, spanning (10, 10) to (14, 12).
                        path.moveTo(10.0F, 10.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.close();
                        // All three subpaths go in as one path node list with the black fill and
                        // alpha 1.0.
                        VectorBuilder.addPath(builder, path.nodes, 0, fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F);
                        icon = builder.build();
                        // Storing the built vector makes the null check above fail on every later
                        // call, so the path code runs once per process while the cache keeps it.
                        IconCache.bugReport = icon;
                    }
                    // No content description and no modifier are passed, so the icon uses the
                    // defaults of IconComposables.Icon.
                    IconComposables.Icon(icon, null, null, 0L, c, 48, 12);
                    // The label is a literal string, not a resource, so it is not looked up
                    // through StringResources.
                    TextComposables.Text("Debug Menu", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0,
                            262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                StatsSection section = (StatsSection) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                section.getClass();
                // Same dirty test as index 0.
                boolean dirty = (changedFlags & 0x11) != 16;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    String text = StringResources.get(c, 2131821649);
                    String tag = ContentModifiers.TAG;
                    // Full-width helper 1.0, applyDefaults, then padding 16 on all sides, applied
                    // outermost.
                    Modifier textModifier = PaddingModifiers.paddingAll(ContentModifiers.applyDefaults(androidx.compose.foundation.layout.b.e(base, 1.0F), 0, 0, 7), 16.0F);
                    ThemeTokens theme = AppTheme.INSTANCE;
                    // Color and style are read from the theme through the composer before Text is
                    // called.
                    long color = AppTheme.colors(c).onSurfaceVariant;
                    AppTheme.INSTANCE.getClass();
                    TextStyle style = ThemeTokens.bodyLarge;
                    // Centered-style TextAlignment(3) with the bodyLarge style and the
                    // onSurfaceVariant color; the same call shape appears in index 28 with another
                    // string.
                    TextComposables.Text(text, textModifier, color, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, style, c, 0, 0, 130040);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                StatsSection section = (StatsSection) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                section.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    AppTheme.INSTANCE.getClass();
                    // The height is the headlineLarge text indent converted through
                    // UnitConversions.toDp plus 16, so a change to that theme token moves this
                    // spacer.
                    Spacers.Spacer(c, androidx.compose.foundation.layout.b.g(base, UnitConversions.toDp(ThemeTokens.headlineLarge.paragraphStyle.textIndent, c) + 16.0F));
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ItemContentScope itemScope = (ItemContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                itemScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                // Index 9 is another body that emits nothing; only skipToGroupEnd can run.
                if (!c.shouldExecute(forced, dirty)) {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                RowContentScope rowScope = (RowContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                // Index 10 mirrors index 9 but expects a RowContentScope.
                if (!c.shouldExecute(forced, dirty)) {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                RowContentScope rowScope = (RowContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                // Single default-styled Text from a string resource.
                if (c.shouldExecute(forced, dirty)) {
                    TextComposables.Text(StringResources.get(c, 2131820726), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c,
                            0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                RowContentScope rowScope = (RowContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                // Same shape as index 11 with a different string resource.
                if (c.shouldExecute(forced, dirty)) {
                    TextComposables.Text(StringResources.get(c, 2131821827), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c,
                            0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ItemContentScope itemScope = (ItemContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                itemScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                // Empty body again; the cast and the getClass() null check still run first.
                if (!c.shouldExecute(forced, dirty)) {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                StatsSection section = (StatsSection) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                section.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    // The loading indicator fills the width and gets edge paddings of 0, 64, 0 and
                    // 40.
                    CommonViews.LoadingIndicator(PaddingModifiers.paddingEdges(androidx.compose.foundation.layout.b.e(base, 1.0F), 0.0F, 64.0F, 0.0F, 40.0F, 5), c,
                            6);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                StatsSection section = (StatsSection) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                section.getClass();
                boolean dirty = (changedFlags & 0x11) != 16;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    // SimpleText receives only the resolved string; its modifier argument is null.
                    CommonViews.SimpleText(StringResources.get(c, 2131821998), null, c, 0, 2);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                RowContentScope rowScope = (RowContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    // Same call as index 5, with the same string resource.
                    TextComposables.Text(StringResources.get(c, 2131821844), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c,
                            0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ItemContentScope itemScope = (ItemContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                itemScope.getClass();
                // The scope is compared only when neither bit 2 nor bit 4 is already set in the
                // flags, so a caller-supplied verdict is never overridden.
                if ((changedFlags & 6) == 0) {
                    // Bit 8 picks the comparison: changedReference when it is clear,
                    // changedInstance when it is set. A reported change ORs in 4 (changedBit); no
                    // change ORs in 2. For example, 16 with no change becomes 18, and 16 with a
                    // change becomes 20.
                    changedFlags |= !((changedFlags & 8) == 0 ? ((Composer2) composerRef).changedReference(itemScope) : ((Composer2) composerRef).changedInstance(itemScope)) ? 2 : changedBit;
                }
                // dirty is false only when bits 0x10 and 0x02 are set and 0x01 is clear: 18 & 0x13
                // = 18 gives false, while 20 & 0x13 = 16 gives true.
                boolean dirty = (changedFlags & 0x13) == 18 ? false : trueValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    ThemeTokens theme = AppTheme.INSTANCE;
                    long primary = AppTheme.colors(c).primary;
                    long onPrimary = AppTheme.colors(c).onPrimary;
                    // Only bits 0xe of the updated flags are forwarded, so StateButton sees the
                    // scope's same/changed verdict; for flags 20 it gets 4.
                    ComposeUtils.StateButton(itemScope, new ColorPair(primary, onPrimary), c, changedFlags & 0xe);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                RowContentScope rowScope = (RowContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    String text = StringResources.get(c, 2131821920);
                    ThemeTokens theme = AppTheme.INSTANCE;
                    // The text is drawn in onPrimary, read from the theme at each execution.
                    TextComposables.Text(text, null, AppTheme.colors(c).onPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0,
                            262138);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                RowContentScope rowScope = (RowContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    // Single default-styled Text from a string resource.
                    TextComposables.Text(StringResources.get(c, 2131821637), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c,
                            0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ItemContentScope itemScope = (ItemContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                itemScope.getClass();
                // Same scope-change check as index 17, with the same results for the same flags.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= !((changedFlags & 8) == 0 ? ((Composer2) composerRef).changedReference(itemScope) : ((Composer2) composerRef).changedInstance(itemScope)) ? 2 : changedBit;
                }
                boolean dirty = (changedFlags & 0x13) == 18 ? false : trueValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    ThemeTokens theme = AppTheme.INSTANCE;
                    long primary = AppTheme.colors(c).primary;
                    long onPrimary = AppTheme.colors(c).onPrimary;
                    // Same primary/onPrimary ColorPair and masked flags as index 17.
                    ComposeUtils.StateButton(itemScope, new ColorPair(primary, onPrimary), c, changedFlags & 0xe);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                StatsSection section = (StatsSection) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                section.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    String text = StringResources.get(c, 2131821708);
                    AppTheme.INSTANCE.getClass();
                    TextStyle style = ThemeTokens.headline;
                    // Headline style with paddingSymmetric(0, 16); every other Text argument is
                    // left at its default.
                    TextComposables.Text(text, PaddingModifiers.paddingSymmetric(base, 0.0F, 16.0F, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, c,
                            48, 0, 131068);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ItemContentScope itemScope = (ItemContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                itemScope.getClass();
                // Identical to index 17: the flags are updated from the scope comparison, then
                // tested against 0x13.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= !((changedFlags & 8) == 0 ? ((Composer2) composerRef).changedReference(itemScope) : ((Composer2) composerRef).changedInstance(itemScope)) ? 2 : changedBit;
                }
                boolean dirty = (changedFlags & 0x13) == 18 ? false : trueValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    ThemeTokens theme = AppTheme.INSTANCE;
                    long primary = AppTheme.colors(c).primary;
                    long onPrimary = AppTheme.colors(c).onPrimary;
                    ComposeUtils.StateButton(itemScope, new ColorPair(primary, onPrimary), c, changedFlags & 0xe);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                StatsSection section = (StatsSection) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                section.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    // Zero is passed to the one-letter helper, producing a spacer built from a
                    // zero value.
                    Spacers.Spacer(c, androidx.compose.foundation.layout.b.g(base, 0.0F));
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                StatsSection section = (StatsSection) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                section.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    // Same zero-valued spacer as index 23.
                    Spacers.Spacer(c, androidx.compose.foundation.layout.b.g(base, 0.0F));
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                StatsSection section = (StatsSection) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                section.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    String text = StringResources.get(c, 2131821656);
                    // Full width, then edge paddings of 32, 16, 32 and 0.
                    Modifier textModifier = PaddingModifiers.paddingEdges(androidx.compose.foundation.layout.b.e(base, 1.0F), 32.0F, 16.0F, 32.0F, 0.0F, 8);
                    ThemeTokens theme = AppTheme.INSTANCE;
                    AppTheme.INSTANCE.getClass();
                    TextStyle style = ThemeTokens.bodyMedium;
                    // Uses the onSurfaceMuted color with bodyMedium and the same TextAlignment(3)
                    // as indices 7 and 28.
                    TextComposables.Text(text, textModifier, AppTheme.colors(c).onSurfaceMuted, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, style, c, 0, 0,
                            130040);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                RowContentScope rowScope = (RowContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    // Single default-styled Text from a string resource.
                    TextComposables.Text(StringResources.get(c, 2131821958), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c,
                            0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ViewStateOwner owner = (ViewStateOwner) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                owner.getClass();
                // Same flag update as index 17, but the compared argument is the ViewStateOwner,
                // so a new owner instance can make the body dirty.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= !((changedFlags & 8) == 0 ? ((Composer2) composerRef).changedReference(owner) : ((Composer2) composerRef).changedInstance(owner)) ? 2 : changedBit;
                }
                boolean dirty = (changedFlags & 0x13) == 18 ? false : trueValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    // Java gives & higher precedence than |, so the last flags argument is
                    // 0x6000038 OR-ed with only bits 0xe of the updated flags.
                    ViewStateHost.INSTANCE.bindView(owner, androidx.compose.foundation.layout.b.g(base, 4.0F), false, null, null, null, 0.0F,
                            0.0F, c, 0x6000038 | changedFlags & 0xe, 252);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                StatsSection section = (StatsSection) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                section.getClass();
                boolean dirty = (changedFlags & 0x11) != 16;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    // Same layout and style as index 7; only the string resource differs.
                    String text = StringResources.get(c, 2131821655);
                    String tag = ContentModifiers.TAG;
                    Modifier textModifier = PaddingModifiers.paddingAll(ContentModifiers.applyDefaults(androidx.compose.foundation.layout.b.e(base, 1.0F), 0, 0, 7), 16.0F);
                    ThemeTokens theme = AppTheme.INSTANCE;
                    long color = AppTheme.colors(c).onSurfaceVariant;
                    AppTheme.INSTANCE.getClass();
                    TextStyle style = ThemeTokens.bodyLarge;
                    TextComposables.Text(text, textModifier, color, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, style, c, 0, 0, 130040);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Catches every index outside 0 to 28, including negative bytes, and renders a single
            // Text from a string resource inside a row scope.
            default: {
                RowContentScope rowScope = (RowContentScope) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();
                boolean dirty = (changedFlags & 0x11) != 16 ? true : falseValue;
                int forced = changedFlags & 1;
                Composer2 c = (Composer2) composerRef;
                if (c.shouldExecute(forced, dirty)) {
                    TextComposables.Text(StringResources.get(c, 2131820895), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c,
                            0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
