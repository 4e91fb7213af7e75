/*
 * When invoked with a change set, asks the owner's content function for a layout result from the
 * size left after the placeable's offset and the scope's layout direction, then applies the
 * placeable at that result's value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OffsetPainter implements Function1 {
	public final WrapLayoutModifier owner;
	public final int width;
	public final OffsetValue placeable;
	public final int height;
	public final ComposeScope scope;

	public OffsetPainter(WrapLayoutModifier owner, int width, OffsetValue placeable, int height, ComposeScope scope) {
		this.owner = owner;
		this.width = width;
		this.placeable = placeable;
		this.height = height;
		this.scope = scope;
	}

	@Override
	public final Object invoke(Object changeSet) {
		Function2 content = this.owner.content;
		// Packs two 32-bit ints into one long: width minus offsetX in the high half, height minus
		// offsetY in the low half; the mask keeps a negative height from filling the high half
		// with ones. Width 100 and offsetX 10 give 90 in the high bits.
		long packed = ((long) (width - this.placeable.offsetX) << 32) | ((long) (height - this.placeable.offsetY) & 0xFFFFFFFFL);
		LayoutResult result = (LayoutResult) content.invoke(new NodeUtils(packed), this.scope.getLayoutDirection());
		ChangeSet.applyPlacement((ChangeSet) changeSet, this.placeable, result.value);
		return Unit.INSTANCE;
	}
}
