/*
 * Captures the arguments of one SliderHelpers.renderRow call so the row can be replayed later.
 * When invoked with a Composer and a boxed int, it passes the stored title, modifier, flags,
 * callback, subtitle and style to renderRow with a fixed changed mask, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
	public final String title;
	public final Modifier2 modifier;
	public final boolean isEnabled;
	public final boolean isVisible;
	public final Function0 onClick;
	public final String subtitle;
	public final Callbacks style;

	public ContentLambda(String title, Modifier2 modifier, boolean isEnabled, boolean isVisible, Function0 onClick, String subtitle, Callbacks style, int defaults) {
		this.title = title;
		this.modifier = modifier;
		this.isEnabled = isEnabled;
		this.isVisible = isVisible;
		this.onClick = onClick;
		this.subtitle = subtitle;
		this.style = style;
	}

	@Override
	public final Object invoke(Object obj1, Object obj2) {
		Composer composer = (Composer) obj1;
		((Integer) obj2).intValue();
		// The incoming int is only unboxed. The mask passed on is always updateChangedFlags(49),
		// whatever the caller supplied.
		int changed = ChangedFlagsUtil.updateChangedFlags(49);
		SliderHelpers.renderRow(title, modifier, this.isEnabled, isVisible, onClick, subtitle, style, composer, changed);
		return Unit.INSTANCE;
	}
}
