/*
 * Renders a decimal bar chart through a Compose composer and keeps a color-keyed cache of fill
 * paints. renderChart folds its arguments into a bitmask, branches on a composer check, fills
 * defaults where required and emits an ExpandableContainer whose content is a DecimalBarChart and
 * whose modifier carries a remembered draw block. It then hands the scope a RenderChartUpdate
 * holding its arguments. getCachedPaint shares one DrawPaint per key through the static map.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class PaintCacheKt {
   /**
    * Keyed by a Pair of ColorValue and 0.0F; this class only ever adds entries.
    */
   public static final HashMap paintCache = new HashMap<>();

   public static final void renderChart(
      final List highlights,
      final List labels,
      final long lineColor,
      final long fillColor,
      final long axisColor,
      final long labelColor,
      final long leadColor,
      final long angleColor,
      final DecimalFormat decimalFormat,
      Modifier2 modifier,
      ChartTheme chartTheme,
      SizeSpec sizeSpec,
      float chartWidth,
      float chartHeight,
      float barSpacing,
      float labelSpacing,
      float contentPadding,
      float strokeWidth,
      Composer composer,
      final int changed
   ) {
      ComposerImpl startRestartGroup = (ComposerImpl)composer;
      startRestartGroup.e0(-507134348);
      // Each of eight arguments adds one of two bits to flags depending on a composer check on it,
      // e.g. labels adds 32 or 16 and lineColor 256 or 128; modifier, theme, size spec, angleColor
      // and the floats add nothing.
      int flags = changed | (startRestartGroup.g(highlights) ? 4 : 2)
         | (startRestartGroup.g(labels) ? 32 : 16)
         | (startRestartGroup.f(lineColor) ? 256 : 128)
         | (startRestartGroup.f(fillColor) ? 2048 : 1024)
         | (startRestartGroup.f(axisColor) ? 16384 : 8192)
         | (startRestartGroup.f(labelColor) ? 131072 : 65536)
         | (startRestartGroup.f(leadColor) ? 1048576 : 524288)
         | (startRestartGroup.i(decimalFormat) ? 67108864 : 33554432);
      ChartTheme theme;
      SizeSpec resolvedSizeSpec;
      if (startRestartGroup.S(flags & 1, (0x12492493 & flags) != 306783378)) {
         startRestartGroup.X();
         // The passed theme and size spec are kept only when bit 1 of changed is set and B()
         // returns false; otherwise defaults are built below.
         if ((changed & 1) != 0 && !startRestartGroup.B()) {
            startRestartGroup.V();
            theme = chartTheme;
            resolvedSizeSpec = sizeSpec;
         } else {
            ColorTokensLocal tokensLocal = ColorTokens.LOCAL;
            theme = ArrowBackIcons.create(
               4.0F, ColorTokens.current(startRestartGroup).borderColor
            );
            // The size spec scales with the theme: spacing s gives fromSize(2s), e.g. spacing 4
            // gives 8.
            resolvedSizeSpec = SpacingSpecs.fromSize(theme.spacing * 2.0F);
            // The default path replaces all six caller-supplied dimensions, and these replaced
            // values flow into DecimalBarChart and RenderChartUpdate.
            chartWidth = 144.0F;
            chartHeight = 312.0F;
            labelSpacing = 8.0F;
            contentPadding = 16.0F;
            barSpacing = 4.0F;
            strokeWidth = 1.0F;
         }

         startRestartGroup.r();
         // Wraps modifier with the border, then the size spec, then padding of theme.spacing on
         // all sides.
         Modifier2 chartModifier = ChartModifiers.paddingAll(
            CoroutineLauncher2.withSizeSpec(AppUtils6.withBorderSpec(modifier, theme, resolvedSizeSpec), resolvedSizeSpec),
            theme.spacing
         );
         boolean invalid;
         // Worked case: if lineColor's check added 256, flags & 896 is 256 and invalid becomes
         // true; likewise labels at 32 and axisColor at 16384. A change in only angleColor or
         // strokeWidth does not set it.
         invalid = (flags & 896) == 256;
         invalid |= (flags & 112) == 32;
         invalid |= (flags & 57344) == 16384;
         Object drawBlock = startRestartGroup.P();
         // The stored block is reused unless invalid is set or the slot still holds
         // RememberedValues.EMPTY, in which case a new DrawFunction is stored.
         if (invalid || drawBlock == RememberedValues.EMPTY) {
            DrawFunction drawFunction = new DrawFunction(labels, lineColor, axisColor, angleColor, strokeWidth, (byte)3);
            startRestartGroup.m0(drawFunction);
            drawBlock = drawFunction;
         }

         // The cast to Function1 requires the slot to hold a DrawFunction or another Function1.
         ComposeUtils4.ExpandableContainer(
            ChartModifiers.onPointerEvent(chartModifier, (Function1)drawBlock), null, false, ComposeLambdaUtils.rememberValueHolder(
               1691463518,
               true,
                  new DecimalBarChart(
                     theme,
                     labels,
                     lineColor,
                     fillColor,
                     axisColor,
                     labelColor,
                     decimalFormat,
                     chartWidth,
                     chartHeight,
                     barSpacing,
                     highlights,
                     angleColor,
                     strokeWidth,
                     leadColor,
                     contentPadding,
                     labelSpacing
                  ),
               startRestartGroup
            ),
            startRestartGroup,
            3072,
            6
         );
      } else {
         // When the check fails, nothing is emitted and the passed theme and size spec are kept
         // for the update below.
         startRestartGroup.V();
         theme = chartTheme;
         resolvedSizeSpec = sizeSpec;
      }

      // Runs on both paths: when u() returns non-null, it receives the resolved theme, size spec
      // and dimensions together with the original changed value.
      ScopeUpdate scopeUpdate = startRestartGroup.u();
      if (scopeUpdate != null) {
         scopeUpdate.block = new RenderChartUpdate(
            highlights,
            labels,
            lineColor,
            fillColor,
            axisColor,
            labelColor,
            leadColor,
            angleColor,
            decimalFormat,
            modifier,
            theme,
            resolvedSizeSpec,
            chartWidth,
            chartHeight,
            barSpacing,
            labelSpacing,
            contentPadding,
            strokeWidth,
            changed
         );
      }
   }

   /**
    * The first call for a key builds a paint with anti-aliasing off, style 1, that color and
    * stroke width 0, then stores it. Later calls with an equal key return that same object, so a
    * change one caller makes to it is seen by all callers.
    */
   public static final DrawPaint getCachedPaint(long color) {
      Pair key = new Pair(new ColorValue(color), 0.0F);
      HashMap cache = paintCache;
      Object found = cache.get(key);
      Object cached = found;
      if (found == null) {
         cached = DensityUtils.createPaint();
         ((DrawPaint)cached).paint.setAntiAlias(false);
         ((DrawPaint)cached).setStyle(1);
         ((DrawPaint)cached).setColor(color);
         ((DrawPaint)cached).setStrokeWidth(0.0F);
         cache.put(key, cached);
      }

      return (DrawPaint)cached;
   }
}
