/*
 * Callback that forwards its match, modifier and content to one of two score-card composables,
 * chosen by kind. Kind 0 calls matchScoreCard and any other kind calls compactMatchScoreCard. The
 * incoming changed argument is only null-checked. Each branch passes a fixed value through
 * updateChangedFlags instead, and the constructor's changed argument is never stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda4 implements Function2 {
	public final byte kind;
	public final Match state;
	public final Modifier2 modifier;
	public final Function1 content;

	public ComposableLambda4(Match state, Modifier2 modifier, Function1 content, int changed, byte kind) {
		this.kind = kind;
		this.state = state;
		this.modifier = modifier;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		byte kind = this.kind;
		Composer composerArg = (Composer) composer;
		((Integer) changed).getClass();
		switch (kind) {
			case 0: {
				int i = ChangedFlagsUtil.updateChangedFlags(1);
				AppUtils8.matchScoreCard(state, this.modifier, content, composerArg, i);
				return Unit.INSTANCE;
			}
			default: {
				int i = ChangedFlagsUtil.updateChangedFlags(49);
				UiComponents.compactMatchScoreCard(state, this.modifier, content, composerArg, i);
				return Unit.INSTANCE;
			}
		}
	}
}
