/*
 * Captures the arguments of one composable call so it can be replayed when its scope recomposes.
 * The id byte picks a branch in invoke: cases 0 to 28, plus a default for every other value. The
 * fields first, second and third hold that branch's arguments in branch-specific types, and flags
 * usually holds the caller's changed mask. Most branches set bit 0 of the stored mask and forward
 * everything to the matching render function. Branches 20 and 21 instead run a composable body
 * themselves, using the composer's remembered slot and its skip checks.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
	/**
	 * Branch selector. Any value outside 0 to 28, including negative bytes, falls to the default
	 * title/subtitle branch.
	 */
	public final byte id;
	public final Object first;
	public final Object second;
	public final Object third;
	/**
	 * Changed mask for most branches. Branches 4, 20, 21 and 25 use it instead as a plain argument
	 * or as a remember key.
	 */
	public final int flags;

	/**
	 * General constructor. The id must be paired with objects of the types the matching case casts
	 * to, or invoke fails with ClassCastException.
	 */
	public SwitchLambda(byte id, int flags, Object first, Object second, Object third) {
		this.id = id;
		this.first = first;
		this.second = second;
		this.third = third;
		this.flags = flags;
	}

	/**
	 * obj1 is the Composer and obj2 the boxed changed int. Every branch returns Unit after
	 * rendering.
	 */
	@Override
	public final Object invoke(Object obj1, Object obj2) {
		byte id = this.id;
		// Sentinel that rememberedValue returns while the slot holds nothing yet. Branches 20 and
		// 21 compare against it by identity.
		PreferencesSerializer empty = ComposeRuntime.EMPTY;
		// Fallback for branch 21's run test, which makes that test reduce to the same check as
		// branch 20.
		boolean defaultExecute = false;
		int flags = this.flags;
		Object third = this.third;
		Object second = this.second;
		Object first = this.first;
		switch (id) {
			case 0: {
				ChatState chatState = (ChatState) first;
				ContextValue contextValue = (ContextValue) second;
				ComposableLambdaImpl content = (ComposableLambdaImpl) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				// flags | 1 sets bit 0 of the stored mask before updateChangedFlags. For example,
				// a stored 6 is forwarded as updateChangedFlags(7). The plain forwarding branches
				// below repeat this pattern.
				ComposeUtils9.chatContent(chatState, contextValue, content, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 1: {
				Modifier2 modifier = (Modifier2) first;
				AdminAvatar avatar = (AdminAvatar) second;
				SizeSpec size = (SizeSpec) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				WidgetHelpers.adminAvatar(modifier, avatar, size, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 2: {
				Modifier2 modifier = (Modifier2) first;
				ObservableBase observable = (ObservableBase) second;
				ComposableLambdaImpl content = (ComposableLambdaImpl) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				ComposeUtils9.observableContent(modifier, observable, content, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 3: {
				TextValue text = (TextValue) first;
				Modifier2 modifier = (Modifier2) second;
				ComposableLambdaImpl content = (ComposableLambdaImpl) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				ComposeUtils4.textContent(text, modifier, content, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 4: {
				Modifier2 modifier = (Modifier2) first;
				Function1 onChange = (Function1) second;
				Callbacks callbacks = (Callbacks) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				// This branch does not derive its mask from the stored int. It always passes
				// updateChangedFlags(7) and sends the stored int in as render's second argument.
				int changed = ChangedFlagsUtil.updateChangedFlags(7);
				SliderHelpers.render(modifier, this.flags, onChange, callbacks, composer, changed);
				return Unit.INSTANCE;
			}
			case 5: {
				Releasable releasable = (Releasable) first;
				ReleaseHandle handle = (ReleaseHandle) second;
				Function0 onRelease = (Function0) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				StateCallbacks.releasableContent(releasable, handle, onRelease, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 6: {
				ArrayList list = (ArrayList) first;
				KeyValue keyValue = (KeyValue) second;
				Function1 onSelect = (Function1) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				ListCardHelpers.listCard(list, keyValue, onSelect, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 7: {
				String text = (String) first;
				Expert expert = (Expert) second;
				Modifier2 modifier = (Modifier2) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				AppUtils4.expertRow(text, expert, modifier, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 8: {
				View view = (View) first;
				Density density = (Density) second;
				Function0 onDismiss = (Function0) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				IntercomComposeHelpers.viewContent(view, density, onDismiss, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 9: {
				Block block = (Block) first;
				Function1 onSelect = (Function1) second;
				Modifier2 modifier = (Modifier2) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				ChoiceGroup.blockContent(block, onSelect, modifier, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 10: {
				// Argument order differs here: the stored third value goes first to
				// providerContent. This matches the dedicated branch-10 constructor, which fills
				// third from its first parameter.
				ComposableLambdaImpl content = (ComposableLambdaImpl) third;
				ItemProvider2 provider = (ItemProvider2) first;
				ComposableLambdaImpl secondContent = (ComposableLambdaImpl) second;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				MatchReviewHelpers.providerContent(content, provider, secondContent, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 11: {
				Region3 region = (Region3) first;
				RegionStyle style = (RegionStyle) second;
				Modifier2 modifier = (Modifier2) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				PlayerPageHelpers.regionContent(region, style, modifier, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 12: {
				LoadResult result = (LoadResult) first;
				Modifier2 modifier = (Modifier2) second;
				Function1 onAction = (Function1) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				ConversationHeaderRenderer.render(result, modifier, onAction, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 13: {
				Team team = (Team) first;
				Modifier2 modifier = (Modifier2) second;
				Function1 onSelect = (Function1) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				ComposeSupport.teamContent(team, modifier, onSelect, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 14: {
				Number number = (Number) first;
				ColorValue color = (ColorValue) second;
				Modifier2 modifier = (Modifier2) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				ComposeContent.numberContent(number, color, modifier, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 15: {
				Team team = (Team) first;
				Modifier2 modifier = (Modifier2) second;
				SizeSpec size = (SizeSpec) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				ComposeContent.sizedTeam(team, modifier, size, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 16: {
				Region3 region = (Region3) first;
				Modifier2 modifier = (Modifier2) second;
				SizeSpec size = (SizeSpec) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				ComposeContent.sizedRegion(region, modifier, size, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 17: {
				ListEntry entry = (ListEntry) first;
				Visibility2 visibility = (Visibility2) second;
				Modifier2 modifier = (Modifier2) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				ComposeContent.entryVisibility(entry, visibility, modifier, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 18: {
				ArrayList list = (ArrayList) first;
				Function1 onSelect = (Function1) second;
				Modifier2 modifier = (Modifier2) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				// This callee takes the changed flags and the composer first, ahead of modifier,
				// list and callback.
				ComposeNodeProvider.listContent(ChangedFlagsUtil.updateChangedFlags(flags | 1), composer, modifier, list, onSelect);
				return Unit.INSTANCE;
			}
			case 19: {
				Modifier2 modifier = (Modifier2) first;
				SearchScreenState state = (SearchScreenState) second;
				ComposableLambdaImpl content = (ComposableLambdaImpl) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				Tile.searchContent(modifier, state, content, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 20: {
				AdLoaderWrapper adLoader = (AdLoaderWrapper) first;
				Context context = (Context) second;
				Function0 onClick = (Function0) third;
				Composer composer = (Composer) obj1;
				// Unlike the forwarding branches, this one uses the incoming int directly as its
				// changed mask.
				int changed = (Integer) obj2;
				// Runs unless bits 0 and 1 are exactly 2. Changed 2 gives false, while 0, 1 or 3
				// give true. Bit 0 alone is passed as the forced flag, so shouldExecute decides
				// with both values.
				boolean shouldRun = (changed & 3) != 2;
				int forced = changed & 1;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				if (composerImpl.shouldExecute(forced, shouldRun)) {
					// Bitwise | rather than || makes all four changed calls run and record their
					// inputs on every pass. If any one differs from the last composition, the
					// remembered callback is treated as stale.
					boolean invalid = composerImpl.changed(adLoader) | composerImpl.changedInstance(context) | composerImpl.changedInt(flags) | composerImpl.changed(onClick);
					Object remembered = composerImpl.rememberedValue();
					// A new AdLoaderCallback is built on first composition, when the slot still
					// holds the EMPTY sentinel, or when an input changed. It is then stored so
					// later passes reuse it.
					if (invalid || remembered == empty) {
						remembered = new AdLoaderCallback(adLoader, context, flags, onClick);
						composerImpl.updateRememberedValue(remembered);
					}
					IteratorErrors.adContent(adLoader, (Function1) remembered, composerImpl, 0);
				} else {
					// Skipping leaves the content previously emitted for this group in place.
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 21: {
				MutableState state = (MutableState) first;
				ToggleConfig config = (ToggleConfig) second;
				Context context = (Context) third;
				Composer composer = (Composer) obj1;
				int changed = (Integer) obj2;
				// Same test as branch 20, because defaultExecute is false.
				boolean shouldRun = (changed & 3) != 2 ? true : defaultExecute;
				int forced = changed & 1;
				ComposerImpl composerImpl = (ComposerImpl) composer;
				if (composerImpl.shouldExecute(forced, shouldRun)) {
					Object remembered = composerImpl.rememberedValue();
					// No keys are checked, so the derived state is created only on first
					// composition and reused afterwards.
					if (remembered == empty) {
						remembered = DerivedStates.derive(new LazyProvider(state, (byte) 19));
						composerImpl.updateRememberedValue(remembered);
					}
					MutableState derived = (MutableState) remembered;
					// The toggle options are wrapped in a remembered composable lambda. It
					// captures config, context, the stored int and the derived state.
					ComposeUtils.renderBoundedBox(androidx.compose.foundation.layout.b.e(ModifierKt.paddingWithDefaults(ModifierCompanion.INSTANCE, 16.0F, 0.0F, 2), 1.0F), 0.0F,
							ComposeRuntimeUtils.rememberComposableLambda(-804628734, true, new ToggleOptionsRenderer(config, context, flags, derived), composerImpl), composerImpl, 390);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 22: {
				KeyedContent keyedContent = (KeyedContent) first;
				Object[] keys = (Object[]) second;
				Function1 onChange = (Function1) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				// Calls content on the captured object itself rather than on a static helper.
				keyedContent.content(keys, onChange, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 23: {
				Modifier2 modifier = (Modifier2) first;
				String text = (String) second;
				TextFormat format = (TextFormat) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				LabelHelpers.label(modifier, text, format, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 24: {
				String text = (String) first;
				Function0 onClick = (Function0) second;
				Modifier2 modifier = (Modifier2) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				// As in branch 18, the changed flags and composer go first, ahead of modifier,
				// text and callback.
				LocalizedContent.titleWithAction(ChangedFlagsUtil.updateChangedFlags(flags | 1), composer, modifier, text, onClick);
				return Unit.INSTANCE;
			}
			case 25: {
				TicketsScreenUiState state = (TicketsScreenUiState) first;
				Function0 onBack = (Function0) second;
				Function1 onTicketClick = (Function1) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				// Like branch 4, this passes a fixed updateChangedFlags(1) and sends the stored
				// int as a separate argument.
				int changed = ChangedFlagsUtil.updateChangedFlags(1);
				TicketsScreen.ticketsScreen(state, onBack, onTicketClick, this.flags, composer, changed);
				return Unit.INSTANCE;
			}
			case 26: {
				TicketsScreenUiState.Content content = (TicketsScreenUiState.Content) first;
				Arrangement padding = (Arrangement) second;
				Function1 onTicketClick = (Function1) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				TicketsScreen.ticketsContent(content, padding, onTicketClick, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 27: {
				LoadResult firstResult = (LoadResult) first;
				LoadResult secondResult = (LoadResult) second;
				Modifier2 modifier = (Modifier2) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				LocalizedContent.resultPair(firstResult, secondResult, modifier, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 28: {
				RememberPointer pointer = (RememberPointer) first;
				ItemProvider2 provider = (ItemProvider2) second;
				Modifier2 modifier = (Modifier2) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				NotificationBellButtonHelper.bellButton(pointer, provider, modifier, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			// Reached for any id not matched above.
			default: {
				Modifier2 modifier = (Modifier2) first;
				String title = (String) second;
				String subtitle = (String) third;
				Composer composer = (Composer) obj1;
				((Integer) obj2).intValue();
				// Flags and composer again lead the argument list here.
				LocalizedContent.titleSubtitle(ChangedFlagsUtil.updateChangedFlags(flags | 1), composer, modifier, title, subtitle);
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Builds branch 10. Fields are assigned by name, so the parameter order does not follow first,
	 * second, third.
	 */
	public SwitchLambda(ComposableLambdaImpl third, ItemProvider2 first, ComposableLambdaImpl second, int flags) {
		this.id = 10;
		this.third = third;
		this.first = first;
		this.second = second;
		this.flags = flags;
	}

	/**
	 * Builds branch 4, keeping flags as the int that render receives.
	 */
	public SwitchLambda(Modifier2 first, int flags, Function1 second, Callbacks third, int defaults) {
		this.id = 4;
		this.first = first;
		this.flags = flags;
		this.second = second;
		this.third = third;
	}

	/**
	 * Builds branch 20. Here flags becomes both a remember key and an AdLoaderCallback argument.
	 */
	public SwitchLambda(AdLoaderWrapper first, Context second, int flags, Function0 third) {
		this.id = 20;
		this.first = first;
		this.second = second;
		this.flags = flags;
		this.third = third;
	}

	/**
	 * Builds branch 25. Here flags is forwarded to ticketsScreen as its own argument.
	 */
	public SwitchLambda(TicketsScreenUiState first, Function0 second, Function1 third, int flags, int defaults) {
		this.id = 25;
		this.first = first;
		this.second = second;
		this.third = third;
		this.flags = flags;
	}
}
