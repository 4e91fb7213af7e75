/*
 * Implements a three-argument composed-modifier body, with p0 the modifier, p1 the composer and p2
 * an int, chosen by kind. Kind 0 resolves a color, falling back to a computed background when
 * color equals 16, and provides it through a remembered FixedColorProducer. Any other kind builds
 * two vector images once, caches them in static fields of ComposeUtils2, and attaches a remembered
 * VectorPainterOverlayDrawer, combining both painters with the color, as a pointer-event modifier.
 * Each branch wraps its work in one composer group and closes it before returning.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.VectorPainter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PitchIconProvider implements ThreeArgFunction {
    public final byte kind;
    /**
     * Used as the explicit color by kind 0 and passed to the overlay drawer by other kinds.
     */
    public final long color;

    public PitchIconProvider(byte kind, long color) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte kind = this.kind;
        EmptyMarker emptyMarker = ComposeRuntime.empty;
        long color = this.color;
        Modifier2 this_composed = (Modifier2) p0;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // getClass() makes a null modifier fail at once with NullPointerException.
                this_composed.getClass();
                Composer2 $this$traceEventEnd$iv$iv = (Composer2) composer;
                // Opened here and closed at the end of the branch; every nested startGroup below
                // is paired with its own endGroup so the composer's group structure stays
                // balanced.
                $this$traceEventEnd$iv$iv.startGroup(890342526);
                ColorValue colorValue = new ColorValue(color);
                // A color equal to 16 is treated as absent: colorValue becomes null and the
                // computed background color is used instead.
                if (!(color != 16)) {
                    colorValue = null;
                }
                long color1;
                if (colorValue == null) {
                    // Each branch opens a group with its own key, so switching between an explicit
                    // and a computed color changes the group the composer sees.
                    $this$traceEventEnd$iv$iv.startGroup(920678117);
                    color1 = ComposeSupport.computeBackgroundColor($this$traceEventEnd$iv$iv);
                    $this$traceEventEnd$iv$iv.endGroup(false);
                } else {
                    $this$traceEventEnd$iv$iv.startGroup(920676288);
                    $this$traceEventEnd$iv$iv.endGroup(false);
                    color1 = colorValue.value;
                }

                ProviderHolder colorProviders = ComposeSupport.sharedStateHolder;
                // Non-short-circuit | runs both changed() calls every time, keeping the composer's
                // stored keys in step; the producer is rebuilt only when one of them changed.
                boolean invalid$iv = $this$traceEventEnd$iv$iv.changed(true) | $this$traceEventEnd$iv$iv.changed(color1);
                Object it$iv = $this$traceEventEnd$iv$iv.rememberedValue();
                // emptyMarker marks a slot with nothing remembered yet, as on first composition.
                if (invalid$iv || it$iv == emptyMarker) {
                    it$iv = new FixedColorProducer(color1);
                    $this$traceEventEnd$iv$iv.updateRememberedValue(it$iv);
                }
                ProviderModifier result$iv = new ProviderModifier(colorProviders, (Function0) it$iv);
                $this$traceEventEnd$iv$iv.endGroup(false);
                return result$iv;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                this_composed.getClass();
                Composer2 $this$traceEventEnd$iv$iv2 = (Composer2) composer2;
                $this$traceEventEnd$iv$iv2.startGroup(307044072);
                VectorImage checkIcon = ComposeUtils2.checkIcon;
                // Built on first use and kept in a static field, so later compositions reuse the
                // same image; placeholderIcon below follows the same pattern.
                if (checkIcon == null) {
                    // Both images pass 80 and 180 for both dimension pairs, and every path uses
                    // the same fill color constant.
                    VectorBuilder goalBuilder = new VectorBuilder("PitchGoal", 80.0f, 180.0f, 80.0f, 180.0f, 0L, 0, false, 224);
                    SolidBrush goalBrush = new SolidBrush(ComposeSupport.toColorLong(4278190080L));
                    PathCommandBuilder goalPath = new PathCommandBuilder((byte) 3);
                    goalPath.smoothQuadTo(0.0f, 22.264f);
                    goalPath.verticalLineTo(1.506f);
                    goalPath.verticalTo(50.689f);
                    goalPath.verticalLineTo(132.46f);
                    goalPath.verticalTo(-50.689f);
                    goalPath.verticalLineTo(1.506f);
                    goalPath.verticalTo(52.15f);
                    goalPath.verticalLineTo(-43.916f);
                    goalPath.relativeCubicTo(6.558f, -5.719f, 10.723f, -14.266f, 10.723f, -23.818f);
                    goalPath.smoothCurveTo(-4.164f, -18.1f, -10.723f, -23.818f);
                    goalPath.verticalLineTo(-43.918f);
                    goalPath.verticalTo(-52.15f);
                    goalPath.close();
                    goalPath.quadTo(0.0f, 57.789f);
                    goalPath.verticalLineTo(1.51f);
                    goalPath.verticalTo(20.959f);
                    goalPath.verticalLineTo(61.402f);
                    goalPath.verticalTo(-20.959f);
                    goalPath.verticalLineTo(1.51f);
                    goalPath.verticalTo(22.42f);
                    goalPath.verticalLineTo(-64.422f);
                    goalPath.verticalTo(-22.42f);
                    goalPath.close();
                    goalPath.quadTo(52.15f, 68.193f);
                    goalPath.relativeCubicTo(5.694f, 5.42f, 9.262f, 13.184f, 9.262f, 21.807f);
                    goalPath.smoothCurveTo(-3.567f, 16.386f, -9.262f, 21.807f);
                    goalPath.verticalLineTo(-43.613f);
                    goalPath.close();
                    goalPath.quadTo(36.068f, 88.578f);
                    goalPath.arcTo(1.462f, 1.421f, -1.463f, 1.422f);
                    goalPath.arcTo(1.462f, 1.421f, 1.463f, 1.422f);
                    goalPath.arcTo(1.462f, 1.421f, 1.461f, -1.422f);
                    goalPath.arcTo(1.462f, 1.421f, -1.461f, -1.422f);
                    goalPath.close();
                    VectorBuilder.addPath(goalBuilder, goalPath.nodes, 0, goalBrush, 1.0f, null, 1.0f, 0.0f, 0, 4.0f);
                    checkIcon = goalBuilder.build();
                    ComposeUtils2.checkIcon = checkIcon;
                }
                VectorPainter paint$iv = AppUtils3.rememberImageVectorPainter(checkIcon, $this$traceEventEnd$iv$iv2);
                VectorImage cachedPaint = ComposeUtils2.placeholderIcon;
                if (cachedPaint == null) {
                    VectorBuilder centerBuilder = new VectorBuilder("PitchCenter", 80.0f, 180.0f, 80.0f, 180.0f, 0L, 0, false, 224);
                    SolidBrush centerBrush = new SolidBrush(ComposeSupport.toColorLong(4278190080L));
                    PathCommandBuilder centerPath = new PathCommandBuilder((byte) 3);
                    centerPath.smoothQuadTo(67.78f, 90.0f);
                    centerPath.relativeCubicTo(0.0f, -14.912f, -12.438f, -27.0f, -27.781f, -27.0f);
                    centerPath.relativeCubicTo(-15.344f, 0.0f, -27.782f, 12.088f, -27.782f, 27.0f);
                    centerPath.smoothCurveTo(12.438f, 27.0f, 27.782f, 27.0f);
                    centerPath.relativeCubicTo(15.343f, 0.0f, 27.781f, -12.088f, 27.781f, -27.0f);
                    centerPath.close();
                    centerPath.quadTo(69.242f, 90.0f);
                    centerPath.relativeCubicTo(0.0f, -15.696f, -13.093f, -28.421f, -29.243f, -28.421f);
                    centerPath.relativeCubicTo(-16.151f, 0.0f, -29.244f, 12.724f, -29.244f, 28.421f);
                    centerPath.relativeCubicTo(0.0f, 15.696f, 13.093f, 28.421f, 29.244f, 28.421f);
                    centerPath.relativeCubicTo(16.15f, 0.0f, 29.243f, -12.725f, 29.243f, -28.421f);
                    centerPath.close();
                    VectorBuilder.addPath(centerBuilder, centerPath.nodes, 1, centerBrush, 1.0f, null, 1.0f, 0.0f, 0, 4.0f);
                    SolidBrush lineBrush = new SolidBrush(ComposeSupport.toColorLong(4278190080L));
                    ArrayList lineNodes = new ArrayList<>(32);
                    // A strip 1.462 wide spanning the full height from 180 to 0, starting at x
                    // 39.27, so its middle lies at about 39.27 + 0.731 = 40.0, half of the 80
                    // width.
                    lineNodes.add(new MoveNode(39.27f, 180.0f));
                    lineNodes.add(new RelativeLineNode(0.0f, -180.0f));
                    lineNodes.add(new RelativeLineNode(1.462f, -0.0f));
                    lineNodes.add(new RelativeLineNode(0.0f, 180.0f));
                    CloseNode closeNode = CloseNode.instance;
                    lineNodes.add(closeNode);
                    VectorBuilder.addPath(centerBuilder, lineNodes, 0, lineBrush, 1.0f, null, 1.0f, 0.0f, 0, 4.0f);
                    SolidBrush arcBrush = new SolidBrush(ComposeSupport.toColorLong(4278190080L));
                    ArrayList arcNodes = new ArrayList<>(32);
                    // Two half arcs of radius 1.421 from (40, 91.421), up by 2.842 and back, draw
                    // a small dot centred at (40, 90), the middle of the 80 by 180 area.
                    arcNodes.add(new MoveNode(40.0f, 91.421f));
                    arcNodes.add(new RelativeArcNode(1.421f, 1.462f, 90.0f, true, false, 0.0f, -2.842f));
                    arcNodes.add(new RelativeArcNode(1.421f, 1.462f, 90.0f, true, false, 0.0f, 2.842f));
                    arcNodes.add(closeNode);
                    VectorBuilder.addPath(centerBuilder, arcNodes, 0, arcBrush, 1.0f, null, 1.0f, 0.0f, 0, 4.0f);
                    cachedPaint = centerBuilder.build();
                    ComposeUtils2.placeholderIcon = cachedPaint;
                }
                VectorPainter placeholderPaint = AppUtils3.rememberImageVectorPainter(cachedPaint, $this$traceEventEnd$iv$iv2);
                // All three changed() calls run each time for the same reason as above; the drawer
                // is recreated when either painter or the color changes.
                boolean invalid$iv2 = (($this$traceEventEnd$iv$iv2.changed(paint$iv) | $this$traceEventEnd$iv$iv2.changed(placeholderPaint)) | $this$traceEventEnd$iv$iv2.changed(color));
                Object it$iv2 = $this$traceEventEnd$iv$iv2.rememberedValue();
                if (invalid$iv2 || it$iv2 == emptyMarker) {
                    it$iv2 = new VectorPainterOverlayDrawer(paint$iv, placeholderPaint, color);
                    $this$traceEventEnd$iv$iv2.updateRememberedValue(it$iv2);
                }
                // The remembered drawer is the function handed to onPointerEvent on the incoming
                // modifier.
                Modifier2 result$iv2 = AppHelpers3.onPointerEvent(this_composed, (Function1) it$iv2);
                $this$traceEventEnd$iv$iv2.endGroup(false);
                return result$iv2;
        }
    }
}
