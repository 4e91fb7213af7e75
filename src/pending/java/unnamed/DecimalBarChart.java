/*
 * Composable body that lays out a chart panel from a constraints scope, a composer and change
 * flags. First comes a labelled chart for dataPoints. Below it, aligned to the bottom centre, is a
 * column whose drawing modifier paints with the captured colours and sizes, and which holds a
 * labelled chart for highlights. The draw lambda is remembered in a composer slot and rebuilt only
 * when one of its captured inputs changes. The column is emitted as a layout node in the usual
 * order: start, create or reuse, set properties, compose children, end.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DecimalBarChart implements TripleArgFunction {

    public final ChartInsets theme;
    public final List dataPoints;
    public final List highlights;
    public final long lineColor;
    public final long fillColor;
    public final long axisColor;
    public final long labelColor;
    public final long tickColor;
    public final long shadowColor;
    public final DecimalFormat format;
    public final float minBarWidth;
    public final float maxBarWidth;
    public final float barSpacing;
    public final float cornerRadius;
    public final float strokeWidth;
    public final float elevation;

    public DecimalBarChart(ChartInsets theme,
                            List dataPoints,
                            long lineColor,
                            long fillColor,
                            long axisColor,
                            long labelColor,
                            DecimalFormat format,
                            float minBarWidth,
                            float maxBarWidth,
                            float barSpacing,
                            List highlights,
                            long shadowColor,
                            float cornerRadius,
                            long tickColor,
                            float strokeWidth,
                            float elevation) {
        this.theme = theme;
        this.dataPoints = dataPoints;
        this.lineColor = lineColor;
        this.fillColor = fillColor;
        this.axisColor = axisColor;
        this.labelColor = labelColor;
        this.format = format;
        this.minBarWidth = minBarWidth;
        this.maxBarWidth = maxBarWidth;
        this.barSpacing = barSpacing;
        this.highlights = highlights;
        this.shadowColor = shadowColor;
        this.cornerRadius = cornerRadius;
        this.tickColor = tickColor;
        this.strokeWidth = strokeWidth;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object scope0, Object composer0, Object flags) {
        ConstraintsScope scope = (ConstraintsScope)scope0;
        ComposerApi composerApi = (ComposerApi)composer0;
        int changed = (Integer)flags;
        scope.getClass();
        // If bits 1 and 2 hold no change state for scope, the composer is asked: 4 marks it
        // changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= ((Composer2)composerApi).changedInstance(scope) ? 4 : 2;
        }

        // 0x13 keeps bits 1, 2 and 16. A value of 18 means scope is unchanged and the other input
        // reports no change, so the composer may skip the body.
        boolean shouldRun = (changed & 0x13) != 18;
        int skipBit = changed & 1;
        Composer2 composer = (Composer2)composerApi;
        if (composer.shouldExecute(skipBit, shouldRun)) {
            // A larger theme inset gives less padding. For example, an inset of 4 gives 12 for the
            // first three padding values and 0 for the fourth.
            float inset = 16.0F - this.theme.inset;
            String title = StringResources.stringResource(composer, 2131821696);
            ModifierCompanion mod = ModifierCompanion.INSTANCE;
            Modifier2 paddedMod = AppHelpers3.paddingValuesDefault(mod, inset, inset, inset, 0.0F, 8);
            List dataPoints = this.dataPoints;
            long lineColor = this.lineColor;
            long fillColor = this.fillColor;
            long axisColor = this.axisColor;
            long labelColor = this.labelColor;
            DecimalFormat format = this.format;
            UiHelpers.renderBarChartLabels(dataPoints, title, lineColor, fillColor, axisColor, labelColor, format, paddedMod, null, null, 0L, 0L, composer, 0);
            Modifier2 alignedMod = androidx.compose.foundation.layout.b.w(scope.align(mod, SessionConfigHelper.BOTTOM_CENTER), 1);
            float maxWidth = scope.maxWidth();
            // The bar area width is maxWidth × 0.58, capped at maxBarWidth and raised to at least
            // min(minBarWidth, maxWidth). Example: maxWidth 400, min 120 and max 200 gives 232,
            // capped to 200. If minBarWidth exceeds maxBarWidth, the minimum wins.
            float minWidth = Math.min(this.minBarWidth, maxWidth);
            float scaledWidth = scope.maxWidth() * 0.58F;
            Modifier2 barsMod = androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.b.s(alignedMod, Math.max(minWidth, Math.min(this.maxBarWidth, scaledWidth))), 0.58F);
            float barSpacing = this.barSpacing;
            boolean spacingChanged = composer.changedFloat(barSpacing);
            List highlights = this.highlights;
            // The non-short-circuit | makes every changed* check run. That keeps the composer's
            // slot reads in the same order on each pass, even after one check has already found a
            // change.
            boolean invalid = spacingChanged | composer.changedInstance(highlights) | composer.changedLong(lineColor) | composer.changedLong(axisColor);
            long shadowColor = this.shadowColor;
            invalid = invalid | composer.changedLong(shadowColor);
            float cornerRadius = this.cornerRadius;
            invalid = invalid | composer.changedFloat(cornerRadius);
            long tickColor = this.tickColor;
            invalid = invalid | composer.changedLong(tickColor);
            float strokeWidth = this.strokeWidth;
            invalid = invalid | composer.changedFloat(strokeWidth);
            float elevation = this.elevation;
            invalid = invalid | composer.changedFloat(elevation);
            Object drawBlock = composer.nextSlot();
            // The stored lambda is reused unless an input changed or this is the first composition
            // and the slot is still empty.
            if (invalid || drawBlock == ComposeRuntime.EMPTY) {
                drawBlock = new DrawWithShadowFunction(barSpacing, tickColor, elevation, highlights, lineColor, axisColor, shadowColor, cornerRadius, strokeWidth);
                composer.updateSlot(drawBlock);
            }

            Modifier2 drawMod = AppHelpers3.withDrawing(barsMod, (Function1)drawBlock);
            Modifier3 columnPolicy = RememberPointer.columnMeasurePolicy(UiHelpers.startAlignment, SessionConfigHelper.VERTICAL_START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKey);
            ComposeEntry localMap = composer.currentLocalMap();
            Modifier2 composedMod = ComposeNodeUtils.wrapComposed(composer, drawMod);
            ComposeConstants.Companion.getClass();
            // Emits the column node: it is created while inserting and reused otherwise. Then the
            // measure policy, local map, key hash and modifier are applied before any child is
            // composed.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.R);
            } else {
                composer.useNode();
            }

            ComposeHelpers2.updateRememberedValue(composer, columnPolicy, PreferencesSerializer.IDENTITY_C);
            ComposeHelpers2.updateRememberedValue(composer, localMap, PreferencesSerializer.IDENTITY_B);
            ComposeHelpers2.updateRememberedValue(composer, keyHash, PreferencesSerializer.IDENTITY_D);
            ComposeHelpers2.emitUnit(composer);
            ComposeHelpers2.updateRememberedValue(composer, composedMod, PreferencesSerializer.IDENTITY_A);
            // The column's children are a child sized with a 0.33 fraction, then the highlights
            // chart with 16 of symmetric padding.
            MiscUtils2.updateNodeProperties(composer, androidx.compose.foundation.layout.b.c(mod, 0.33F));
            UiHelpers.renderBarChartLabels(highlights, StringResources.stringResource(composer, 2131821703), lineColor, fillColor, axisColor, labelColor, format, AppHelpers3.paddingSymmetricDefault(mod, 16.0F, 0.0F, 2), null, null, 0L, 0L, composer, 12582912);
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endNode(true);
        } else {
            // When skipped, the output from the previous composition stays as it was.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
