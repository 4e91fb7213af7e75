/*
 * A two-argument function that takes a composer and an int of changed bits and returns Unit.
 * switchId picks one of fourteen numbered bodies, and the default branch covers every other id.
 * flag chooses the text, icon or state each body shows. Most bodies run only when composer.S
 * agrees and call composer.V otherwise. Cases 4 and 8 take an o12 composer and skip that check.
 * Cases 9 and 13 nest new instances with ids 10 and 14, which carry the same flag into the button
 * content. Cases 6 and 7 build vector icons on first use and cache them in static fields.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {

	/**
	 * Passed to every body. It selects the variant shown: string, icon, label or button state.
	 */
	public final boolean flag;
	/**
	 * A byte, so ids outside 0 to 13 (14 included) reach the default branch.
	 */
	public final byte switchId;

	public ComposableLambda(
		byte s,
		boolean flag
	) {
		this.switchId = s;
		this.flag = flag;
	}

	// switchId selects which composable body this instance runs
	@Override
	public final Object invoke(Object obj0, Object obj1) {
		switch (this.switchId) {
			case 0: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = true;
				// shouldRun is false when the two low bits of changed equal 2. The low bit goes
				// along as force, and composer.S makes the final decision.
				int force = changed & 1;
				if ((changed & 3) == 2) shouldRun = false;
				if (composer.S(force, shouldRun)) {
					// flag picks one of two string resources, formatted with one empty-string
					// argument.
					String string = StringLookup.getString(this.flag ? 2131822061 : 2131820871, new Object[]{""}, composer);
					sp4.a.getClass();
					TextBlock2.show(
						string,
						null,
						0L,
						0L,
						null,
						0L,
						null,
						0L,
						0,
						false,
						0,
						0,
						null,
						tp4.e,
						composer,
						0,
						0,
						131070
					);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = true;
				int force = changed & 1;
				if ((changed & 3) == 2) shouldRun = false;
				if (composer.S(force, shouldRun)) {
					// flag picks the active or inactive icon, which is converted to a painter. The
					// description text is the same in both states.
					IconHelper.painterIcon(
						AppUtils3.toPainter(this.flag ? Toast2.activeIcon() : InactiveIcons.icon(), composer),
						"Add to favorite/Remove from favorites",
						null,
						0L,
						composer,
						56,
						12
					);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
			case 2: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = true;
				int force = changed & 1;
				if ((changed & 3) == 2) shouldRun = false;
				if (composer.S(force, shouldRun)) {
					// Cases 2, 5, 11 and 12 are identical: an ActionButton in the flag's state
					// with no content lambda.
					ActionButton.show(
						this.flag,
						null,
						null,
						null,
						false,
						null,
						composer,
						48,
						124
					);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
			case 3: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = true;
				int force = changed & 1;
				if ((changed & 3) == 2) shouldRun = false;
				if (composer.S(force, shouldRun)) {
					bi5 icon;
					// flag picks between the two icons. Either one is tinted with the theme's
					// color field a.
					if (this.flag) {
						icon = Banner.icon();
					} else {
						if (this.flag) {
							Errors3.fail();
							return null;
						}
						icon = AppUiUtils2.icon();
					}
					tp4 theme = sp4.a;
					long tint = sp4.a(composer).a;
					IconHelper.vectorIcon(icon, null, ModifierCompanion.instance, tint, composer, 432, 0);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
			case 4: {
				o12 composer = (o12) obj0;
				((Integer) obj1).getClass();
				WidgetHelpers.show(this.flag, composer, Flags2.changed(1));
				return Unit.INSTANCE;
			}
			case 5: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = true;
				int force = changed & 1;
				if ((changed & 3) == 2) shouldRun = false;
				if (composer.S(force, shouldRun)) {
					ActionButton.show(
						this.flag,
						null,
						null,
						null,
						false,
						null,
						composer,
						48,
						124
					);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
			case 6: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = true;
				int force = changed & 1;
				if ((changed & 3) == 2) shouldRun = false;
				if (composer.S(force, shouldRun)) {
					bi5 icon;
					if (this.flag) {
						// Each icon is built once per process and stored in its static field, so
						// later calls reuse the cached vector.
						icon = ComposableSingletons7.compressIcon;
						if (icon == null) {
							VectorBuilder vectorBuilder = new VectorBuilder("Filled.Compress", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
							DefaultPath defaults = VectorDefaults.value;
							long color;
							tpa fill = new tpa(color = ColorState.defaultColor);
							gc0 pathBuilder = new gc0((byte) 3);
							pathBuilder.v(8f, 19f);
							pathBuilder.s(3f);
							pathBuilder.C(3f);
							pathBuilder.s(2f);
							pathBuilder.C(-3f);
							pathBuilder.s(3f);
							pathBuilder.u(-4f, -4f);
							pathBuilder.u(-4f, 4f);
							pathBuilder.l();
							pathBuilder.v(16f, 4f);
							pathBuilder.s(-3f);
							pathBuilder.t(13f, 1f);
							pathBuilder.s(-2f);
							pathBuilder.C(3f);
							pathBuilder.t(8f, 4f);
							pathBuilder.u(4f, 4f);
							pathBuilder.u(4f, -4f);
							pathBuilder.l();
							pathBuilder.v(4f, 9f);
							pathBuilder.C(2f);
							pathBuilder.s(16f);
							ProgramUtils.appendLines(pathBuilder, 20f, 9f, 4f, 9f);
							VectorBuilder.addPath(vectorBuilder, pathBuilder.a, 0, fill, 1f, null, 1f, 1f, 2, 1f);
							tpa fill2 = new tpa(color);
							ArrayList nodes = new ArrayList<>(32);
							nodes.add(new MoveToNode(4f, 12f));
							nodes.add(new RelHorizontalNode(16f));
							nodes.add(new RelVerticalNode(2f));
							nodes.add(new HorizontalNode(4f));
							nodes.add(CloseNode.INSTANCE);
							VectorBuilder.addPath(vectorBuilder, nodes, 0, fill2, 1f, null, 1f, 1f, 2, 1f);
							icon = vectorBuilder.build();
							ComposableSingletons7.compressIcon = icon;
						}
					} else {
						icon = ExpandIconCache.icon;
						if (icon == null) {
							VectorBuilder vectorBuilder = new VectorBuilder("Filled.Expand", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
							DefaultPath defaults = VectorDefaults.value;
							tpa fill = new tpa(ColorState.defaultColor);
							gc0 pathBuilder = new gc0((byte) 3);
							pathBuilder.v(4f, 20f);
							pathBuilder.s(16f);
							pathBuilder.C(2f);
							ProgramUtils.appendCorner(pathBuilder, 4f, 22f, 4f, 2f);
							pathBuilder.s(16f);
							pathBuilder.C(2f);
							pathBuilder.t(4f, 4f);
							pathBuilder.l();
							pathBuilder.v(13f, 9f);
							pathBuilder.s(3f);
							pathBuilder.u(-4f, -4f);
							pathBuilder.u(-4f, 4f);
							pathBuilder.s(3f);
							pathBuilder.C(6f);
							pathBuilder.t(8f, 15f);
							pathBuilder.u(4f, 4f);
							pathBuilder.u(4f, -4f);
							pathBuilder.s(-3f);
							pathBuilder.l();
							VectorBuilder.addPath(vectorBuilder, pathBuilder.a, 0, fill, 1f, null, 1f, 1f, 2, 1f);
							icon = vectorBuilder.build();
							ExpandIconCache.icon = icon;
						}
					}
					tp4 theme = sp4.a;
					// Both the compress and expand icons use the label "More" and the theme's
					// color field i.
					IconHelper.vectorIcon(icon, "More", null, sp4.a(composer).i, composer, 48, 4);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
			case 7: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = true;
				int force = changed & 1;
				if ((changed & 3) == 2) shouldRun = false;
				if (composer.S(force, shouldRun)) {
					bi5 icon;
					// A true flag shows the active icon with the label "Unfollow". A false flag
					// shows the cached star outline with the label "Follow".
					if (this.flag) {
						icon = Toast2.activeIcon();
					} else {
						if (this.flag) {
							Errors3.fail();
							return null;
						}
						icon = AppUtils5.starOutline;
						if (icon == null) {
							VectorBuilder vectorBuilder = new VectorBuilder("Filled.StarOutline", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
							DefaultPath defaults = VectorDefaults.value;
							tpa fill = new tpa(ColorState.defaultColor);
							gc0 pathBuilder = new gc0((byte) 3);
							pathBuilder.v(22f, 9.24f);
							pathBuilder.u(-7.19f, -0.62f);
							pathBuilder.t(12f, 2f);
							pathBuilder.t(9.19f, 8.63f);
							pathBuilder.t(2f, 9.24f);
							pathBuilder.u(5.46f, 4.73f);
							pathBuilder.t(5.82f, 21f);
							pathBuilder.t(12f, 17.27f);
							pathBuilder.t(18.18f, 21f);
							pathBuilder.u(-1.63f, -7.03f);
							pathBuilder.t(22f, 9.24f);
							pathBuilder.l();
							pathBuilder.v(12f, 15.4f);
							pathBuilder.u(-3.76f, 2.27f);
							pathBuilder.u(1f, -4.28f);
							pathBuilder.u(-3.32f, -2.88f);
							pathBuilder.u(4.38f, -0.38f);
							pathBuilder.t(12f, 6.1f);
							pathBuilder.u(1.71f, 4.04f);
							pathBuilder.u(4.38f, 0.38f);
							pathBuilder.u(-3.32f, 2.88f);
							pathBuilder.u(1f, 4.28f);
							pathBuilder.t(12f, 15.4f);
							pathBuilder.l();
							VectorBuilder.addPath(vectorBuilder, pathBuilder.a, 0, fill, 1f, null, 1f, 1f, 2, 1f);
							icon = vectorBuilder.build();
							AppUtils5.starOutline = icon;
						}
					}
					IconHelper.vectorIcon(icon, !this.flag ? "Follow" : "Unfollow", null, 0L, composer, 0, 12);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
			case 8: {
				o12 composer = (o12) obj0;
				((Integer) obj1).getClass();
				// Same pattern as case 4, delegating to AppUiUtils2.show instead of
				// WidgetHelpers.show.
				AppUiUtils2.show(this.flag, composer, Flags2.changed(1));
				return Unit.INSTANCE;
			}
			case 9: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = true;
				int force = changed & 1;
				if ((changed & 3) == 2) shouldRun = false;
				if (composer.S(force, shouldRun)) {
					boolean value = this.flag;
					ActionButton.show(
						value,
						null,
						null,
						ComposeInternals.lambda(-10561730, true, new ComposableLambda((byte) 10, value), composer),
						false,
						null,
						composer,
						3120,
						116
					);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
			case 10: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = (changed & 3) != 2;
				int force = changed & 1;
				if (composer.S(force, shouldRun)) {
					WidgetHelpers.show(this.flag, composer, 0);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
			case 11: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = true;
				int force = changed & 1;
				if ((changed & 3) == 2) shouldRun = false;
				if (composer.S(force, shouldRun)) {
					ActionButton.show(
						this.flag,
						null,
						null,
						null,
						false,
						null,
						composer,
						48,
						124
					);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
			case 12: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = true;
				int force = changed & 1;
				if ((changed & 3) == 2) shouldRun = false;
				if (composer.S(force, shouldRun)) {
					ActionButton.show(
						this.flag,
						null,
						null,
						null,
						false,
						null,
						composer,
						48,
						124
					);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
			case 13: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = true;
				int force = changed & 1;
				if ((changed & 3) == 2) shouldRun = false;
				if (composer.S(force, shouldRun)) {
					boolean value = this.flag;
					ActionButton.show(
						value,
						null,
						null,
						ComposeInternals.lambda(242102722, true, new ComposableLambda((byte) 14, value), composer),
						false,
						null,
						composer,
						3120,
						116
					);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
			default: {
				xt4 composer = (xt4) obj0;
				int changed = (Integer) obj1;
				boolean shouldRun = (changed & 3) != 2;
				int force = changed & 1;
				if (composer.S(force, shouldRun)) {
					WidgetHelpers.show(this.flag, composer, 0);
				} else {
					composer.V();
				}
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Sets only switchId and flag. The int argument is not stored.
	 */
	public ComposableLambda(boolean flag, int i, byte s) {
		this.switchId = s;
		this.flag = flag;
	}
}
