/*
 * Function object that draws the points list into a DrawScope through
 * UiHelpers.drawProportionalSegments, with kind choosing the colour list and any setup. Every
 * branch converts strokeWidth to pixels and passes points, a ColorValue list and offset, then
 * returns Unit. Kind 0 lists startColor twice and endColor twice; the other kinds list each once.
 * Kind 2 also adds a rectangle to the canvas hub before drawing, inside a saved canvas state that
 * is always restored.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawFunction implements Function1 {
	public final byte kind;
	public final List points;
	public final long startColor;
	public final long endColor;
	public final long offset;
	public final float strokeWidth;

	public DrawFunction(List points, long startColor, long endColor, long offset, float strokeWidth, byte kind) {
		this.kind = kind;
		this.points = points;
		this.startColor = startColor;
		this.endColor = endColor;
		this.offset = offset;
		this.strokeWidth = strokeWidth;
	}

	@Override
	public final Object invoke(Object p1) {
		switch (kind) {
			case 0: {
				DrawScope drawScope = (DrawScope) p1;
				// Fails fast with a NullPointerException if no scope was passed.
				drawScope.getClass();
				final float f1 = drawScope.toPx(strokeWidth);
				UiHelpers.drawProportionalSegments(drawScope, points, ListFactory.listOf(new ColorValue[]{
						new ColorValue(this.startColor),
						new ColorValue(this.startColor),
						new ColorValue(this.endColor),
						new ColorValue(this.endColor)
				}), this.offset, f1);
				return Unit.INSTANCE;
			}
			case 1: {
				DrawScope drawScope = (DrawScope) p1;
				drawScope.getClass();
				final float f1 = drawScope.toPx(strokeWidth);
				UiHelpers.drawProportionalSegments(drawScope, points, ListFactory.listOf(new ColorValue[]{
						new ColorValue(this.startColor),
						new ColorValue(this.endColor)
				}), this.offset, f1);
				return Unit.INSTANCE;
			}
			case 2: {
				final List points = this.points;
				final long stepSize = offset;
				DrawScope drawScope = (DrawScope) p1;
				drawScope.getClass();
				// Reads the low 32 bits of the packed size as float bits and scales them; a value
				// of 258 gives about 214.
				final float totalLength = Float.intBitsToFloat((int) (drawScope.sizePacked() & 4294967295L)) * 0.82945734F;
				// The high 32 bits, also read as float bits, give the rectangle's full width.
				final float viewWidth = Float.intBitsToFloat((int) (drawScope.sizePacked() >> 32));
				Engine drawContext = drawScope.getCanvas();
				// The saved token is handed back in the finally block, so the rectangle does not
				// outlive this draw even when drawing throws.
				long savedSize = drawContext.save();
				final Surface surface = drawContext.getSurface();
				surface.begin();

				try {
					((ServiceHub) drawContext.hub).addRectToPath(0.0F, 0.0F, viewWidth, totalLength, 1);
					final float f1 = drawScope.toPx(strokeWidth);
					UiHelpers.drawProportionalSegments(drawScope, points, ListFactory.listOf(new ColorValue[]{
							new ColorValue(this.startColor),
							new ColorValue(this.endColor)
					}), stepSize, f1);
				} finally {
					ProgramUtils.resetWithValue(drawContext, savedSize);
				}

				return Unit.INSTANCE;
			}
			// Any kind other than 0, 1 or 2 draws exactly like kind 1.
			default: {
				DrawScope drawScope = (DrawScope) p1;
				drawScope.getClass();
				final float f1 = drawScope.toPx(strokeWidth);
				UiHelpers.drawProportionalSegments(drawScope, points, ListFactory.listOf(new ColorValue[]{
						new ColorValue(this.startColor),
						new ColorValue(this.endColor)
				}), this.offset, f1);
				return Unit.INSTANCE;
			}
		}
	}
}
