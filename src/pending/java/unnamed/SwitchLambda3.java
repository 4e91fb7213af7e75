/*
 * Holds three captured values for one of eight three-argument composable bodies, selected by id.
 * Each is invoked with a receiver or item, the Composer and a boxed changed int. Some branches
 * only forward to helpers. Branch 0 and the default build a column layout node by hand through
 * ComposerImpl, setting the measure policy, locals, key hash and modifier before emitting children
 * and closing the node. Branches 3, 4 and 6 test the changed bits to skip recomposition, while
 * branch 5 remembers a callback keyed on the loader instance.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import io.intercom.android.sdk.blocks.lib.models.Block;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda3 implements ThreeArgFunction {
	/**
	 * Selects the branch. Values other than 0 to 6 run the default label-and-text-field column.
	 */
	public final byte id;
	public final Object callback;
	public final Object first;
	public final Object second;

	/**
	 * Generic constructor. The caller picks id and must supply the types that branch casts to.
	 */
	public SwitchLambda3(Object callback, Object first, Object second, byte id) {
		this.id = id;
		this.callback = callback;
		this.first = first;
		this.second = second;
	}

	/**
	 * obj1 is the branch's receiver (scope, block, section or padding), obj2 the Composer, and
	 * obj3 the boxed changed int.
	 */
	@Override
	public final Object invoke(Object obj1, Object obj2, Object obj3) {
		byte id = this.id;
		LayoutNodeFactory nodeFactory = LayoutNode.R;
		ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
		Object second = this.second;
		Object first = this.first;
		Object callback = this.callback;
		switch (id) {
			case 0: {
				ComposeScope scope = (ComposeScope) obj1;
				Composer composer = (Composer) obj2;
				((Number) obj3).intValue();
				// getClass() acts as a null check on the scope and throws NullPointerException if
				// it is null.
				scope.getClass();
				HorizontalAlignment alignment = Alignments.CENTER_HORIZONTALLY;
				Function0 onClick = (Function0) callback;
				ButtonState buttonState = (ButtonState) first;
				Context context = (Context) second;
				ColumnMeasurePolicy measurePolicy = ImageLoader.columnMeasurePolicy(ImageModifiers.TOP, alignment, composer, 48);
				ComposerImpl composerImpl = (ComposerImpl) composer;
				// The compound key hash is folded to an int with Long.hashCode before it is stored
				// on the node.
				int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
				UnusedTicksPlugin localMap = composerImpl.getCurrentCompositionLocalMap();
				Modifier2 modifier = ComposeRuntimeUtils.materializeModifier(composer, modifierCompanion);
				UiNodeHost.COMPANION.getClass();
				ComposerImpl nodeComposer = (ComposerImpl) composer;
				// Opens the reusable node group. createNode runs only while inserting new content;
				// otherwise the existing node is reused and the updates below patch it in place.
				nodeComposer.startReusableNode();
				if (nodeComposer.inserting) {
					nodeComposer.createNode(nodeFactory);
				} else {
					nodeComposer.useNode();
				}
				// These setters must follow createNode or useNode because they apply to the
				// current node. The key hash is set before applyKeyHash runs.
				ComposeUtils2.update(composer, measurePolicy, PreferencesSerializer.SET_MEASURE_POLICY);
				ComposeUtils2.update(composer, localMap, PreferencesSerializer.SET_LOCAL_MAP);
				ComposeUtils2.update(composer, keyHash, PreferencesSerializer.SET_KEY_HASH);
				ComposeUtils2.applyKeyHash(composer);
				ComposeUtils2.update(composer, modifier, PreferencesSerializer.SET_MODIFIER);
				String title = StringResources.stringResource(composer, 2131821454);
				// The typography read is wrapped in its own replace group, which end(false) closes
				// before the text is emitted.
				nodeComposer.startReplaceGroup(-989585502);
				Typography typography = (Typography) nodeComposer.consume(ComposeKeys.LOCAL_TYPOGRAPHY);
				nodeComposer.end(false);
				TextComponent.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.body, composer, 0, 0, 131070);
				// The button content is a remembered composable lambda built from the captured
				// button state and context.
				MatchReviewHelpers.button(onClick, ModifierKt.padding(modifierCompanion, 14.0F, 12.0F), false, AppUtils4.defaultButtonColors(composer), null,
						ComposeRuntimeUtils.rememberComposableLambda(-1554241908, true, new ButtonContentLambda(buttonState, context, (byte) 0), composer), composer, 196656, 20);
				// end(true) closes the node group opened by startReusableNode, after both children
				// are emitted.
				nodeComposer.end(true);
				return Unit.INSTANCE;
			}
			case 1: {
				Block block = (Block) obj1;
				Composer composer = (Composer) obj2;
				int changed = ((Number) obj3).intValue();
				block.getClass();
				// Only bits 1 to 3 of the changed mask reach blockRow. For example, 0x17 becomes
				// 0x6.
				ContentRenderer.blockRow(block, (FinRowStyle) first, (Function0) callback, (Function1) second, null, composer, changed & 0xe, 16);
				return Unit.INSTANCE;
			}
			case 2: {
				ComposeScope scope = (ComposeScope) obj1;
				Composer composer = (Composer) obj2;
				((Number) obj3).intValue();
				scope.getClass();
				MatchReviewHelpers.optionList((String) first, (List) second, (Function0) callback, composer, 0);
				return Unit.INSTANCE;
			}
			case 3: {
				StatsSection section = (StatsSection) obj1;
				Composer composer = (Composer) obj2;
				int changed = ((Number) obj3).intValue();
				section.getClass();
				// Bits 0 and 4 decide skipping. Changed 16 gives false (skippable), while 17 or 0
				// give true. Bit 0 is also passed as the forced flag.
				boolean shouldRun = (changed & 0x11) != 16;
				int forced = changed & 1;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				if (composerImpl.shouldExecute(forced, shouldRun)) {
					LoadResult result = (LoadResult) callback;
					CardStyle style = (CardStyle) first;
					StateHolder7 holder = (StateHolder7) second;
					// Any result other than LoadedResult emits nothing on this pass.
					if (result instanceof LoadedResult) {
						ComposeRuntimeUtils.renderItem(style, (FlowRef) ((LoadedResult) result).value, holder, composerImpl, 0);
					}
				} else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 4: {
				Arrangement padding = (Arrangement) obj1;
				Composer composer = (Composer) obj2;
				int changed = ((Number) obj3).intValue();
				padding.getClass();
				ComposerImpl composerImpl;
				// If bits 1 and 2 are unset, the padding parameter's state is computed now: 4 when
				// the composer reports it changed, 2 otherwise. The group is skipped only when
				// masking with 0x13 yields 18 and the composer is skipping. For example, changed
				// 16 with unchanged padding gives 18 and skips, while changed 17 does not skip.
				if ((((changed & 6) == 0 ? changed | (((ComposerImpl) composer).changed(padding) ? 4 : 2) : changed) & 0x13) == 18
						&& (composerImpl = (ComposerImpl) composer).isSkipping()) {
					composerImpl.skipToGroupEnd();
				} else {
					// Exactly one collection selects the details route. Zero or several select the
					// list route.
					String route = ((List) callback).size() == 1 ? "COLLECTION_DETAILS" : "COLLECTIONS";
					CollectionHelpers.collectionsList((Composer2Host) first, (Scope) second, route, (List) callback, ModifierKt.paddingOf(modifierCompanion, padding), composer, 0);
				}
				return Unit.INSTANCE;
			}
			case 5: {
				ComposeScope scope = (ComposeScope) obj1;
				Composer composer = (Composer) obj2;
				((Number) obj3).intValue();
				scope.getClass();
				// The state value is read on every pass. Only SearchResults renders a header;
				// other states emit nothing.
				SearchState value = (SearchState) ((ObservableState) callback).getValue();
				if (value instanceof SearchResults) {
					HeaderConfig header = ((SearchResults) value).result;
					TextStyleHolder title = header.title;
					TextStyleHolder subtitle = header.subtitle;
					LocalKey densityKey = SearchKeys.LOCAL_DENSITY;
					ComposerImpl composerImpl = (ComposerImpl) composer;
					Object density = composerImpl.consume(densityKey);
					StatePair insets = (StatePair) second;
					// The insets offset is converted using the density taken from the composition
					// locals.
					float offset = ((Density) density).toDp(insets.offset());
					ConversationLoader loader = (ConversationLoader) first;
					composerImpl.startReplaceGroup(-1050762168);
					boolean loaderChanged = composerImpl.changedInstance(loader);
					Object remembered = composerImpl.rememberedValue();
					// The onHeaderImageLoaded reference is rebuilt when the loader instance
					// changes or the slot is still empty. Otherwise the remembered one is reused.
					if (loaderChanged || remembered == ComposeRuntime.EMPTY) {
						ReferenceLambda reference = new ReferenceLambda(0, loader, ConversationLoader.class, "onHeaderImageLoaded", "onHeaderImageLoaded()V", 0,
								(byte) 10);
						composerImpl.updateRememberedValue(reference);
						remembered = reference;
					}
					FunctionRef onLoaded = (FunctionRef) remembered;
					composerImpl.end(false);
					AppUtils4.headerImage(offset, title, subtitle, (Function0) onLoaded, composerImpl, 0);
				}
				return Unit.INSTANCE;
			}
			case 6: {
				StatsSection section = (StatsSection) obj1;
				Composer composer = (Composer) obj2;
				int changed = ((Number) obj3).intValue();
				Config3 config = (Config3) callback;
				section.getClass();
				ComposerImpl composerImpl;
				// Skips only when bit 0 is clear, bit 4 is set and the composer is skipping.
				// Changed 16 skips; 17 recomposes.
				if ((changed & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
					composerImpl.skipToGroupEnd();
				} else {
					ComposerImpl textComposer = (ComposerImpl) composer;
					textComposer.startReplaceGroup(-989585502);
					Typography typography = (Typography) textComposer.consume(ComposeKeys.LOCAL_TYPOGRAPHY);
					textComposer.end(false);
					TextStyle style = typography.body;
					long color = config.color;
					TextComponent.text((String) first, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066);
					// The captured second value is an optional icon resource. A null value means
					// only the text is shown.
					Number iconNumber = (Integer) second;
					if (iconNumber != null) {
						int iconRes = iconNumber.intValue();
						// A spacer and the icon, tinted with config.color, follow the text only
						// when the resource is present.
						MiscUtils2.spacer(composer, androidx.compose.foundation.layout.b.s(modifierCompanion, 6.0F));
						TextBlock.icon(ChoiceGroup.iconPainter(iconRes, 0, composer), null, androidx.compose.foundation.layout.b.o(modifierCompanion, 16.0F),
								config.color, composer, 440, 0);
					}
				}
				return Unit.INSTANCE;
			}
			default: {
				ComposeScope scope = (ComposeScope) obj1;
				Composer composer = (Composer) obj2;
				((Number) obj3).intValue();
				scope.getClass();
				TextStyleHolder2 holder = (TextStyleHolder2) callback;
				String text = (String) first;
				Function1 onValueChange = (Function1) second;
				// Same node-building sequence as branch 0, but with start alignment and no extra
				// changed bits.
				ColumnMeasurePolicy measurePolicy = ImageLoader.columnMeasurePolicy(ImageModifiers.TOP, Alignments.START, composer, 0);
				ComposerImpl composerImpl = (ComposerImpl) composer;
				int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
				UnusedTicksPlugin localMap = composerImpl.getCurrentCompositionLocalMap();
				Modifier2 modifier = ComposeRuntimeUtils.materializeModifier(composer, modifierCompanion);
				UiNodeHost.COMPANION.getClass();
				ComposerImpl nodeComposer = (ComposerImpl) composer;
				nodeComposer.startReusableNode();
				if (nodeComposer.inserting) {
					nodeComposer.createNode(nodeFactory);
				} else {
					nodeComposer.useNode();
				}
				ComposeUtils2.update(composer, measurePolicy, PreferencesSerializer.SET_MEASURE_POLICY);
				ComposeUtils2.update(composer, localMap, PreferencesSerializer.SET_LOCAL_MAP);
				ComposeUtils2.update(composer, keyHash, PreferencesSerializer.SET_KEY_HASH);
				ComposeUtils2.applyKeyHash(composer);
				ComposeUtils2.update(composer, modifier, PreferencesSerializer.SET_MODIFIER);
				String label = StringResources.stringResource(composer, 2131821258);
				nodeComposer.startReplaceGroup(-989585502);
				Typography typography = (Typography) nodeComposer.consume(ComposeKeys.LOCAL_TYPOGRAPHY);
				nodeComposer.end(false);
				TextComponent.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.body, composer, 0, 0, 131070);
				MiscUtils2.spacer(composer, androidx.compose.foundation.layout.b.g(modifierCompanion, 4.0F));
				// The color from the captured holder is converted to a color long for the text
				// field.
				long color = ColorKt.toColorLong(holder.color);
				Toast2.textField(text, StringResources.stringResource(composer, 2131821259), onValueChange, null, color, 0, false, null, 0, 6, false, null, false, 0.0F,
						composer, 805306368, 6, 14824);
				// Closes the column node after the label, spacer and text field.
				nodeComposer.end(true);
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Builds branch 2 from a string, a list and a callback.
	 */
	public SwitchLambda3(String first, List second, Function0 callback) {
		this.id = 2;
		this.first = first;
		this.second = second;
		this.callback = callback;
	}

	/**
	 * Builds branch 1. The block itself arrives later as invoke's first argument.
	 */
	public SwitchLambda3(FinRowStyle first, Function0 callback, Function1 second) {
		this.id = 1;
		this.first = first;
		this.callback = callback;
		this.second = second;
	}
}
