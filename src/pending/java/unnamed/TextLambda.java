/*
 * Composable three-argument lambda with four variants chosen by kind, each taking a StatsSection,
 * the Composer and the changed-flags int. Every variant skips to the group end when the flags
 * allow it and the composer is skipping. Otherwise kinds 0 and 1 copy the theme's text style with
 * color and draw text, kind 2 draws text with only the colour set, and any other kind treats text
 * as a Function0 passed to ComposeContent.show.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextLambda implements ThreeArgFunction {
	public final byte kind;
	public final long color;
	public final Object text;

	/**
	 * Always builds kind 1, the bold, size-12 variant with the Default modifier.
	 */
	public TextLambda(long color, String text) {
		this.kind = 1;
		this.color = color;
		this.text = text;
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		switch (kind) {
			case 0: {
				Composer composer = (Composer) p2;
				int changed = ((Number) p3).intValue();
				StatsSection statsSection = (StatsSection) p1;
				statsSection.getClass();
				// Skipping is only possible when bit 16 is set and bit 1 clear: changed 16 may
				// skip, 17 always redraws.
				if ((changed & 17) != 16 || !((Composer2) composer).isSkipping()) {
					Composer2 composerImpl = (Composer2) composer;
					// The theme read sits in its own group, closed before drawing starts.
					composerImpl.startGroup(-989585502);
					Theme theme = (Theme) composerImpl.consume(LocalTheme.current);
					composerImpl.endGroup(false);
					// Size 10 with normal weight and no modifier; kind 1 differs in size 12, bold
					// and the Default modifier.
					TextBlock2.draw((String) this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyle.copy(theme.textStyle, this.color, ChangedFlagsUtil.resolveDimen(10), FontWeight.normal, null, 0L, null, null, 3, 0L, null, null, 0, 16744440), composer, 0, 0, 131070);
				} else {
					((Composer2) composer).skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				Composer composer = (Composer) p2;
				int changed = ((Number) p3).intValue();
				StatsSection statsSection = (StatsSection) p1;
				statsSection.getClass();
				if ((changed & 17) != 16 || !((Composer2) composer).isSkipping()) {
					Composer2 composerImpl = (Composer2) composer;
					composerImpl.startGroup(-989585502);
					Theme theme = (Theme) composerImpl.consume(LocalTheme.current);
					composerImpl.endGroup(false);
					TextBlock2.draw((String) this.text, ModifierCompanion.Default, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyle.copy(theme.textStyle, this.color, ChangedFlagsUtil.resolveDimen(12), FontWeight.bold, null, 0L, null, null, 3, 0L, null, null, 0, 16744440), composer, 48, 0, 131068);
				} else {
					((Composer2) composer).skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 2: {
				Composer composer = (Composer) p2;
				int changed = ((Number) p3).intValue();
				StatsSection statsSection = (StatsSection) p1;
				statsSection.getClass();
				if ((changed & 17) != 16 || !((Composer2) composer).isSkipping()) {
					// No theme style is read here; only the colour argument is set.
					TextBlock2.draw((String) this.text, null, this.color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
				} else {
					((Composer2) composer).skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) p2;
				int changed = ((Number) p3).intValue();
				StatsSection statsSection = (StatsSection) p1;
				statsSection.getClass();
				if ((changed & 17) != 16 || !((Composer2) composer).isSkipping()) {
					// text must hold a Function0 here; the content is a remembered ContentLambda
					// of kind 2 carrying the colour.
					ComposeContent.show((Function0) this.text, null, false, null, null, ComposeLambdaUtils.rememberValueHolder(1957925771, true, new ContentLambda((byte) 2, this.color), composer), composer, 1572864, 62);
				} else {
					((Composer2) composer).skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * General constructor; kind and the type held in text must match, since invoke casts text to
	 * String or Function0 by kind.
	 */
	public TextLambda(Object text, long color, byte kind) {
		this.kind = kind;
		this.text = text;
		this.color = color;
	}
}
