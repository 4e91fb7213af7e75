/*
 * Callback that re-runs ComposeUtils5.render for a stored event and modifier when invoked with a
 * Composer; the second argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
	public final BaseEvent event;
	public final Modifier2 modifier;
	public final byte changed;
	public final byte defaults;

	public RecomposeAction(BaseEvent baseEvent, Modifier2 modifier, int changed, int defaults) {
		this.event = baseEvent;
		this.modifier = modifier;
		// changed and defaults are narrowed to bytes, so only their low 8 bits are kept.
		this.changed = (byte) changed;
		this.defaults = (byte) defaults;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// Bit 0 is forced on before the flags go through updateChangedFlags.
		int flags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
		ComposeUtils5.render(this.event, this.modifier, composer, flags, this.defaults);
		return Unit.INSTANCE;
	}
}
