/*
 * Supplies many small composable bodies behind one three-argument function. The byte given to the
 * constructor picks which body invoke runs, and each call passes a scope or item value, a Composer
 * and an int of change flags. Each body decodes the flags, asks the composer whether it must run,
 * and then either emits its content or skips to the end of its group. That content is a string
 * item, a text label, a row with an icon and a label, a colored bar, or a label for a team's sex.
 * Every body returns Unit.INSTANCE, and the only state is the final index.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Locale;

import kotlin.Unit;

/**
 * Implementing ThreeArgFunction lets one type serve every slot. The caller passes scope, composer
 * and flags by position, and the casts inside each case decide which argument types that slot
 * accepts.
 */
public final class DebugMenuContent implements ThreeArgFunction
{

	/**
	 * Set once in the constructor and never changed. As a byte it holds -128 to 127, and any value
	 * outside 0 to 28 falls through to the default branch.
	 */
	public final byte contentIndex;


	public DebugMenuContent(byte contentIndex)
	{
		this.contentIndex = contentIndex;
	}

	/**
	 * Dispatches on contentIndex. p1 is cast to the type its case expects, p2 to Composer, and p3
	 * is unboxed to int. A wrong type therefore raises ClassCastException, and a null p3 raises
	 * NullPointerException before any content is emitted.
	 */
	@Override
	public Object invoke(Object p1, Object p2, Object p3)
	{
		// Read for every call but used only by cases 3 and 5, to build a new layout node while the
		// composer is inserting.
		NodeFactory nodeFactory = LayoutNode.R;
		// The base that every padding, size and background chain below wraps.
		EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
		// Each content index selects one composable slot; every slot skips when its inputs are unchanged.
		switch (contentIndex)
			{
				case 0:
				{
					SpringTransitions scope = (SpringTransitions)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					// True unless bit 4 is set while bit 0 is clear. changed = 16 gives 16 & 0x11
					// = 16, so paramsChanged is false and the composer may skip; changed = 17
					// gives 17, so it is true.
					boolean paramsChanged = (changed & 0x11) != 16;
					// The low bit goes to shouldExecute together with paramsChanged; most cases
					// repeat this same decode.
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						// Emits one string item with this resource id and a 0 flag argument; cases
						// 1, 2 and 4 differ only in the id.
						CouponsRenderer.stringItem(2131820594, 0, m);
					} else {
						// Skipping moves the composer past this group without emitting, so the
						// previous output for the slot stays in place.
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;

				}
				case 1:
				{
					SpringTransitions scope = (SpringTransitions)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						CouponsRenderer.stringItem(2131821748, 0, m);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;

				}
				case 2:
				{
					SpringTransitions scope = (SpringTransitions)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						CouponsRenderer.stringItem(2131820743, 0, m);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;

				}
				case 3:
				{
					SpringTransitions scope = (SpringTransitions)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						// The chain is built inside-out: the paddingValuesDefault call on
						// emptyModifier is applied first and the outer symmetric padding of 16
						// last. Reordering these calls changes which size constraints each step
						// sees.
						Modifier rowModifier = AppHelpers3.paddingSymmetricDefault(ItemModifiers.itemDefaults(androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.e(AppHelpers3.paddingValuesDefault(emptyModifier,
								16.0F, 16.0F, 16.0F, 0.0F, 8), 1.0F), 0.0F, 56.0F, 1), 0, 0, 7), 16.0F, 0.0F, 2);
						VerticalAlignment alignment = SessionConfigHelper.CENTER_VERTICALLY;
						// The policy, local map and key hash are all computed before the node is
						// opened, because they are written into it right after.
						MeasurePolicy policy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, alignment, m, 48);
						// Long.hashCode folds the 64-bit compound key into an int by XOR of its
						// high and low halves.
						int hashCode = Long.hashCode(m.compoundKeyHash);
						CompositionLocalMap locals = m.currentCompositionLocalMap();
						Modifier composed = ComposeUtils2.wrapComposed(m, rowModifier);
						// Emit the row layout node and apply its properties
						m.startReusableNode();
						// When the composer is inserting, a fresh node comes from the factory read
						// at the top of invoke; otherwise the node already at this position is
						// reused.
						if (m.inserting) {
							m.createNode(nodeFactory);
						} else {
							m.useNode();
						}
						// Each property goes through updateRememberedValue with its setter. The
						// modifier is written last, after emitUnit.
						ComposeHelpers2.updateRememberedValue(m, policy, NodeSetters.SET_MEASURE_POLICY);
						ComposeHelpers2.updateRememberedValue(m, locals, NodeSetters.SET_LOCAL_MAP);
						ComposeHelpers2.updateRememberedValue(m, hashCode, NodeSetters.SET_KEY_HASH);
						ComposeHelpers2.emitUnit(m);
						ComposeHelpers2.updateRememberedValue(m, composed, NodeSetters.SET_MODIFIER);
						// The icon is sized 32, padded through paddingValuesDefault with 16 on one
						// side, and tinted with the theme content color at 35 percent alpha.
						IconGraphic icon = CoroutineLauncher2.bellIcon();
						Modifier iconModifier = androidx.compose.foundation.layout.b.o(AppHelpers3.paddingValuesDefault(emptyModifier, 0.0F, 0.0F, 16.0F, 0.0F, 11), 32.0F);
						TextBlock.TextBlock(icon, null, iconModifier, ColorValue.withAlpha(0.35F, ColorTokens.colors(m).contentColor), m, 432, 0);
						TextBlock2.text(StringResources.getString(m, 2131821663), AppHelpers3.paddingSymmetricDefault(emptyModifier, 0.0F, 8.0F, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0,
								0, null, null, m, 48, 0, 262140);
						// Closes the node opened by startReusableNode. Without it the groups of
						// everything emitted after this slot would be misaligned.
						m.end(true);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;

				}
				case 4:
				{
					SpringTransitions scope = (SpringTransitions)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						CouponsRenderer.stringItem(2131821750, 0, m);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;

				}
				case 5:
				{
					SpringTransitions scope = (SpringTransitions)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						// Same row as case 3, but the chain starts from symmetric padding of 16
						// and an intrinsic minimum height before the size calls, item defaults and
						// outer padding are applied.
						Modifier rowModifier = AppHelpers3.paddingSymmetricDefault(ItemModifiers.itemDefaults(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.b(IntrinsicModifiers.height(AppHelpers3.paddingSymmetricDefault(emptyModifier,
								16.0F, 0.0F, 2), IntrinsicSizing.Min), 0.0F, 56.0F, 1), 1.0F), 0, 0, 7), 16.0F, 0.0F, 2);
						VerticalAlignment alignment = SessionConfigHelper.CENTER_VERTICALLY;
						MeasurePolicy policy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, alignment, m, 48);
						int hashCode = Long.hashCode(m.compoundKeyHash);
						CompositionLocalMap locals = m.currentCompositionLocalMap();
						Modifier composed = ComposeUtils2.wrapComposed(m, rowModifier);
						// Emit the row layout node and apply its properties
						m.startReusableNode();
						if (m.inserting) {
							m.createNode(nodeFactory);
						} else {
							m.useNode();
						}
						ComposeHelpers2.updateRememberedValue(m, policy, NodeSetters.SET_MEASURE_POLICY);
						ComposeHelpers2.updateRememberedValue(m, locals, NodeSetters.SET_LOCAL_MAP);
						ComposeHelpers2.updateRememberedValue(m, hashCode, NodeSetters.SET_KEY_HASH);
						ComposeHelpers2.emitUnit(m);
						ComposeHelpers2.updateRememberedValue(m, composed, NodeSetters.SET_MODIFIER);
						IconGraphic icon = CoroutineLauncher2.bellIcon();
						// Unlike case 3, the icon carries no padding; the 16-wide spacer emitted
						// after it separates it from the label instead.
						Modifier iconModifier = androidx.compose.foundation.layout.b.o(emptyModifier, 32.0F);
						TextBlock.TextBlock(icon, null, iconModifier, ColorValue.withAlpha(0.35F, ColorTokens.colors(m).contentColor), m, 432, 0);
						Spacers.spacer(m, androidx.compose.foundation.layout.b.s(emptyModifier, 16.0F));
						TextBlock2.text(StringResources.getString(m, 2131821645), AppHelpers3.paddingSymmetricDefault(emptyModifier, 0.0F, 8.0F, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0,
								0, null, null, m, 48, 0, 262140);
						m.end(true);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;

				}
				case 6:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						// Locale.ROOT makes the upper-casing independent of the device language,
						// so characters such as i convert the same way in every locale.
						String title = StringResources.getString(m, 2131821803).toUpperCase(Locale.ROOT);
						long color = ColorTokens.colors(m).accentColor;
						// Single header text in the accent color and HEADER_STYLE; other
						// positional arguments are left at their defaults.
						TextBlock2.text(title, null, color, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, ColorScheme.HEADER_STYLE, m, 0, 24576, 114682);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}

				case 7:
				{
					SpringTransitions scope = (SpringTransitions)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						// Emits a padded item whose only offset is the 16 passed as the second
						// padding value.
						CouponsRenderer.paddedItem(AppHelpers3.paddingValuesDefault(emptyModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13), m, 6);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;

				}
				case 8:
				{
					TextValue value = (TextValue)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					// Bits 1 and 2 both clear means the caller did not report whether value
					// changed, so the composer compares it itself. Starting from 0, an unchanged
					// value gives 2 and a changed one gives 4.
					if ((changed & 6) == 0) {
						changed |= ((Composer2) composer).changed(value) ? 4 : 2;
					}
					// Mask 0x13 also tests the bits just set. changed = 16 with an unchanged value
					// becomes 18 and skips; with a changed value it becomes 20, 20 & 0x13 = 16,
					// and the bar is drawn.
					boolean paramsChanged = (changed & 0x13) != 18;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						// Draws a full-width bar of ITEM_HEIGHT, vertically padded by
						// ITEM_PADDING, filled with value.color in DEFAULT_SHAPE.
						ComposeDefaults.ComposeContent(BackgroundModifiers.withColor(androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(AppHelpers3.paddingSymmetricDefault(emptyModifier,
								0.0F, Dimensions.ITEM_PADDING, 1), 1.0F), Dimensions.ITEM_HEIGHT), value.color, ShapeTokens.DEFAULT_SHAPE), m, 0);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 9:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						// Plain text label from a resource string; cases 9, 11, 12, 19, 20, 21, 23
						// and 26 share this exact call shape.
						TextBlock2.text(StringResources.getString(m, 2131821745), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, m, 0, 0, 262142);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 10:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						String title = StringResources.getString(m, 2131822088);
						// Unlike the plain labels, this one passes 2 and 1 in two integer
						// positions and uses MODE_STYLE, with its own flag values.
						TextBlock2.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, ColorScheme.MODE_STYLE, m, 0, 24960, 110590);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 11:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						TextBlock2.text(StringResources.getString(m, 2131822143), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, m, 0, 0, 262142);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 12:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						TextBlock2.text(StringResources.getString(m, 2131821638), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, m, 0, 0, 262142);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;

				}
				case 13:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						// Cases 13 to 16 use fixed literal strings rather than resources, and pass
						// 6 where the resource-backed labels pass 0.
						TextBlock2.text("Ad Inspector", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, m, 6, 0, 262142);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 14:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						TextBlock2.text("Reset token", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, m, 6, 0, 262142);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 15:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						TextBlock2.text("Send random notification", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, m, 6, 0, 262142);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 16:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						TextBlock2.text("Send many notifications", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, m, 6, 0, 262142);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 17:

				{
					// Emits nothing and never calls the composer. The casts and the unboxing still
					// run, so a wrong type or a null p3 fails here.
					NavArguments arguments = (NavArguments)p1;
					Composer composer = (Composer)p2;
					((Integer)p3).intValue();
					return Unit.INSTANCE;
				}
				case 18:
				{
					SpringTransitions scope = (SpringTransitions)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						String label = StringResources.getString(m, 2131821727);
						// Padding is applied both before and after the rounded surface-colored
						// background of radius 12, so one padding pair lies around the background
						// and the other within it; swapping them changes the visible chip.
						Modifier padded = AppHelpers3.paddingValuesDefault(ItemModifiers.item(emptyModifier), 16.0F, 0.0F, 16.0F, 16.0F, 2);
						Modifier background = AppHelpers3.paddingSymmetric(BackgroundModifiers.withColor(padded, ColorTokens.colors(m).surfaceColor, CornerShapes.rounded(12.0F)), 16.0F, 8.0F);
						// Text takes the content color and BUTTON_STYLE, drawn over the surface
						// color set on the modifier.
						long textColor = ColorTokens.colors(m).contentColor;
						TextBlock2.text(label, background, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorScheme.BUTTON_STYLE, m, 0, 0, 131064);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 19:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						TextBlock2.text(StringResources.getString(m, 2131821460), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, m, 0, 0, 262142);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 20:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						TextBlock2.text(StringResources.getString(m, 2131820719), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, m, 0, 0, 262142);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 21:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						TextBlock2.text(StringResources.getString(m, 2131820672), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, m, 0, 0, 262142);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 22:
				{
					LazyItemScope state = (LazyItemScope)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					if ((changed & 6) == 0) {
						// Bit 8 selects changedInstance instead of changed for the comparison. The
						// result sets bit 2 for changed or bit 1 for unchanged, as in case 8.
						changed |= ((changed & 8) == 0 ? ((Composer2) composer).changed(state) : ((Composer2) composer).changedInstance(state)) ? 4 : 2;
					}
					boolean paramsChanged = (changed & 0x13) != 18;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						// Only a Loaded state or an InProgressState can yield a team; any other
						// state leaves team null and so leaves label null.
						boolean loaded = state instanceof Loaded;
						String label = null;
						// Use the loaded team, or the previous one while loading is in progress
						Team team = (Team) (loaded ? ((Loaded) state).value : state instanceof InProgressState ? ((InProgressState) state).previous : null);
						// Each branch opens a replace group with its own key so the composer can
						// tell the null-team and team paths apart. Both are closed by the
						// end(false) after this if.
						if (team == null) {
							m.startReplaceGroup(-1979022624);
						} else {
							m.startReplaceGroup(490349889);
							Sex sex = team.sex;
							// A team with no sex gets an empty group under its own key and leaves
							// label null.
							if (sex == null) {
								m.startReplaceGroup(-1154992440);
								m.end(false);
							} else {
								m.startReplaceGroup(-1154992439);
								int groupKey;
								int resId;
								// Worked case: Female sets groupKey to 115056680 and resId to its
								// resource, and both go to stringResource along with the composer.
								switch (sex) {
									case Male:
										groupKey = 115055302;
										resId = 2131821598;
										break;
									case Female:
										groupKey = 115056680;
										resId = 2131822113;
										break;
									case Mixed:
										groupKey = 115058088;
										resId = 2131821604;
										break;
									default:
										// Any sex value other than the three handled here throws,
										// so resId is never read unset.
										throw ErrorThrower.unexpectedBranch(115054591, m, false);
								}
								// The result becomes the label shown below; the inner group is
								// closed right after so the nesting matches the non-null path.
								label = ResourceUtils.stringResource(m, groupKey, resId, m, false);
								m.end(false);
							}
						}
						// Closes whichever team group was opened above, whether the team was null
						// or not.
						m.end(false);
						// A null label gets an empty group with its own key, so the slot keeps the
						// same group structure whether or not text is shown.
						if (label == null) {
							m.startReplaceGroup(-1979006380);
							m.end(false);
						} else {
							m.startReplaceGroup(-1979006379);
							// Padding of 8 and 16 in two of the four positions, text in the accent
							// color and LABEL_STYLE.
							Modifier labelModifier = AppHelpers3.paddingValuesDefault(emptyModifier, 8.0F, 0.0F, 16.0F, 0.0F, 10);
							long color = ColorTokens.colors(m).accentColor;
							TextBlock2.text(label, labelModifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorScheme.LABEL_STYLE, m, 48, 0, 131064);
							m.end(false);
						}
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 23:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						TextBlock2.text(StringResources.getString(m, 2131821844), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, m, 0, 0, 262142);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 24:
				{
					SpringTransitions scope = (SpringTransitions)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						// Caption in the muted color and CAPTION_STYLE, padded 24 and 16 in two
						// positions; case 28 is identical.
						String version = StringResources.getString(m, 2131821653);
						TextStyle style = ColorScheme.CAPTION_STYLE;
						long color = ColorTokens.colors(m).mutedColor;
						TextBlock2.text(version, AppHelpers3.paddingValuesDefault(emptyModifier, 0.0F, 24.0F, 0.0F, 16.0F, 5), color, 0L, null, 0L, null, 0L, 0, false, 0, 0,
								null, style, m, 48, 0, 131064);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 25:
				{
					LazyItemScope state = (LazyItemScope)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					// When execution is allowed nothing is emitted; only the skip path calls into
					// the composer. Case 27 and the default behave the same way.
					if (!m.shouldExecute(flags, paramsChanged)) {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 26:
				{
					StatsSection scope = (StatsSection)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						// Same resource and call as case 23.
						TextBlock2.text(StringResources.getString(m, 2131821844), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, m, 0, 0, 262142);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 27:
				{
					LazyItemScope state = (LazyItemScope)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (!m.shouldExecute(flags, paramsChanged)) {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				case 28:
				{
					SpringTransitions scope = (SpringTransitions)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (m.shouldExecute(flags, paramsChanged)) {
						// Same caption as case 24, with the same resource, style and padding.
						String version = StringResources.getString(m, 2131821653);
						TextStyle style = ColorScheme.CAPTION_STYLE;
						long color = ColorTokens.colors(m).mutedColor;
						TextBlock2.text(version, AppHelpers3.paddingValuesDefault(emptyModifier, 0.0F, 24.0F, 0.0F, 16.0F, 5), color, 0L, null, 0L, null, 0L, 0, false, 0, 0,
								null, style, m, 48, 0, 131064);
					} else {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
				default:
				{
					// Reached for every index outside 0 to 28, including negative bytes, and emits
					// nothing.
					LazyItemScope state = (LazyItemScope)p1;
					Composer composer = (Composer)p2;
					int changed = (Integer)p3;
					boolean paramsChanged = (changed & 0x11) != 16;
					int flags = changed & 1;
					Composer2 m = (Composer2) composer;
					if (!m.shouldExecute(flags, paramsChanged)) {
						m.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
			}
	}
}
