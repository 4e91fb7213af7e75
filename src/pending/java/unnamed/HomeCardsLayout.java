/*
 * Composable that lays out the home screen cards in a column built from a padding modifier and a
 * spaced arrangement. It computes a dirty mask recording which arguments changed, and skips the
 * whole body when none did. Otherwise it emits the column node and walks state.cards, choosing one
 * renderer per card subclass and forwarding only the callbacks that renderer needs. Team presence
 * is read once per pass and supplies the help center card's admin avatars. At the end it installs
 * a restart lambda that repeats this call with the same arguments.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.Participant;
import io.intercom.android.sdk.models.TeamPresence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class HomeCardsLayout {
    public static final void HomeCardsContent(Modifier modifier, HomeState state, Function0 onFetchCommunityGuidelines,
            Function0 onFetchIsLastCardDismissable, Function0 onSetLastCardDismissed, Function1 onTicketClick,
            Function0 onNewConversation, Function1 onConversationClick, Function1 onTicketLinkClick, Composer composer,
            int changed) {
        // State must not be null; getClass throws NullPointerException before any composer group
        // is opened.
        state.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The restart group opened here is closed by endRestartGroup at the end, on both the skip
        // path and the render path.
        composerImpl.startRestartGroup(-1476773966);
        // Each argument owns a 3-bit slot above bit 0. An argument whose instance changed
        // contributes the higher flag of its slot, and one that did not contributes the lower
        // flag; for example, state gives 32 when changed and 16 when not. Slot 0, the modifier, is
        // always marked with 6, and the incoming changed bits are kept.
        int dirty = changed | 6 | (composerImpl.changedInstance(state) ? 32 : 16)
                | (composerImpl.changedInstance(onFetchCommunityGuidelines) ? 256 : 128)
                | (composerImpl.changedInstance(onFetchIsLastCardDismissable) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSetLastCardDismissed) ? 16384 : 8192)
                | (composerImpl.changedInstance(onTicketClick) ? 131072 : 65536)
                | (composerImpl.changedInstance(onNewConversation) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onConversationClick) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onTicketLinkClick) ? 67108864 : 33554432);
        Modifier resultModifier;
        // Skip when no parameter changed and the composer allows skipping
        if ((0x2492493 & dirty) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            // When skipping, the caller's own modifier is handed to the restart lambda.
            resultModifier = modifier;
        } else {
            State teamPresenceState = androidx.datastore.preferences.protobuf.n.i(
                    AppContainer.get().getTeamPresenceProvider().teamPresence, composerImpl, 0);
            EmptyModifier defaultModifier = EmptyModifier.INSTANCE;
            Modifier paddedModifier = Paddings.paddingDefault(defaultModifier, 16.0F, 0.0F, 2);
            SharedFunctions startAlignment = new SharedFunctions((byte) 0);
            MeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(
                    new SpacedArrangement(10.0F, true, startAlignment), Alignments.START, composerImpl, 6);
            // The composer's compound key hash is folded to an int and stored on the node below.
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentLocals();
            Modifier materializedModifier = ComposedModifiers.materializeModifier(composerImpl, paddedModifier);
            UiNode.Companion.getClass();
            // A new layout node is created only while the composer is inserting; otherwise the
            // existing node at this position is reused. In both cases the setters below push the
            // measure policy, composition locals, key hash and materialized modifier onto it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNode.R);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, columnMeasurePolicy, ComposeFunctions.SET_MEASURE_POLICY);
            Updater.set(composerImpl, localMap, ComposeFunctions.SET_RESOLVED_COMPOSITION_LOCALS);
            Updater.set(composerImpl, compositeKeyHash, ComposeFunctions.SET_COMPOSITE_KEY_HASH);
            Updater.updateCompositeKeyHash(composerImpl);
            Updater.set(composerImpl, materializedModifier, ComposeFunctions.SET_MODIFIER);
            composerImpl.startReplaceGroup(-1359898270);
            Iterator iterator = state.cards.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Index starts at 0 and grows by one per card, so it is negative only after int
                // overflow past Integer.MAX_VALUE cards, which throws.
                if (index < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                HomeCards card = (HomeCards) next;
                boolean isSpaces = card instanceof HomeCards.HomeSpacesData;
                ComposeFunctions empty = Composers.EMPTY;
                // Each branch opens a replace group with its own key and closes it before the next
                // card, so a card whose type changes replaces only that card's slots.
                if (isSpaces) {
                    composerImpl.startReplaceGroup(1732343893);
                    HomeCards.HomeSpacesData data = (HomeCards.HomeSpacesData) card;
                    composerImpl.startReplaceGroup(55885864);
                    // Slots 2, 3 and 4 hold the three fetch and set callbacks. Each test is true
                    // when that callback's changed flag (256, 2048 or 16384) is set, and any true
                    // result means the remembered click callback must be rebuilt around the new
                    // instances.
                    int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                            | ((0xe000 & dirty) == 16384 ? 1 : 0);
                    Object remembered = composerImpl.rememberedValue();
                    // The callback is also built on first composition, when nothing has been
                    // remembered yet.
                    if (invalid != 0 || remembered == empty) {
                        remembered = new CallbackLambda(onFetchCommunityGuidelines, onFetchIsLastCardDismissable,
                                onSetLastCardDismissed, (byte) 22);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 onSpaceClick = (Function1) remembered;
                    composerImpl.endGroup(false);
                    SpacesCard.render(data, onSpaceClick, composerImpl, 0);
                    composerImpl.endGroup(false);
                } else if (card instanceof HomeCards.HomeRecentTicketsData) {
                    composerImpl.startReplaceGroup(1732867266);
                    HomeCards.HomeRecentTicketsData data = (HomeCards.HomeRecentTicketsData) card;
                    // A ticket card with an empty list renders nothing but still opens and closes
                    // its group.
                    if (!((Collection) data.getTickets()).isEmpty()) {
                        // Shifting by 6 moves onTicketClick's slot from bits 16-18 to bits 10-12,
                        // the slot of ChipRow's fourth argument, so its changed state is passed
                        // on.
                        ChipRowKt.ChipRow(null, card.getCardTitle(), data.getTickets(), onTicketClick, composerImpl,
                                dirty >> 6 & 0x1c00);
                    }
                    composerImpl.endGroup(false);
                } else if (card instanceof HomeCards.HomeRecentConversationData) {
                    composerImpl.startReplaceGroup(1733261276);
                    HomeCards.HomeRecentConversationData data = (HomeCards.HomeRecentConversationData) card;
                    if (!((Collection) data.getConversations()).isEmpty()) {
                        List<Conversation> conversations = data.getConversations();
                        // Same forwarding as for tickets: onConversationClick sits in bits 22-24,
                        // and a shift of 12 lands it in bits 10-12 for the fourth argument.
                        RecentConversationsCard.render(null, card.getCardTitle(), conversations, onConversationClick,
                                composerImpl, dirty >> 12 & 0x1c00);
                    }
                    composerImpl.endGroup(false);
                } else if (card instanceof HomeCards.HomeNewConversationData) {
                    composerImpl.startReplaceGroup(1733687154);
                    // onNewConversation's bits 19-21, shifted by 9, become bits 10-12, matching
                    // its fourth position in this call.
                    NewConversationCardsKt.NewConversationCard((HomeCards.HomeNewConversationData) card,
                            state.newConversationAvatars, state.adminAvatar, onNewConversation, composerImpl,
                            dirty >> 9 & 0x1c00);
                    composerImpl.endGroup(false);
                } else if (card instanceof HomeCards.HomeHelpCenterData) {
                    composerImpl.startReplaceGroup(1734071492);
                    composerImpl.startReplaceGroup(55940441);
                    // The remembered effect is keyed on the card's position, so it is rebuilt when
                    // the help center card moves to a different index in the list.
                    boolean invalid = composerImpl.changed(index);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new HelpCenterEffect(index, null);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function2 effect = (Function2) remembered;
                    composerImpl.endGroup(false);
                    ComposeSupport.launchedEffect(composerImpl, "", effect);
                    HomeCards.HomeHelpCenterData data = (HomeCards.HomeHelpCenterData) card;
                    boolean searchAvailable = ((AppConfig) AppContainer.get().appConfigProvider.get())
                            .helpCenterRequireSearchEnabled;
                    Iterable<Participant> builtActiveAdmins = (Iterable) ((TeamPresence) teamPresenceState.getValue())
                            .getBuiltActiveAdmins();
                    int capacity = CollectionSizes.collectionSizeOrDefault(builtActiveAdmins, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    // Each active admin becomes an AdminAvatar; a null avatar or a null bot flag
                    // throws NullPointerException instead of being skipped.
                    for (Participant participant : builtActiveAdmins) {
                        Object companion = AdminAvatar.COMPANION;
                        Avatar avatar = participant.getAvatar();
                        avatar.getClass();
                        Boolean bot = participant.isBot();
                        bot.getClass();
                        boolean isBot = bot;
                        list.add(new AdminAvatar(avatar, isBot));
                    }
                    // The search flag and the teammate access flag are read from the current app
                    // config on every render rather than captured once.
                    HelpCenterCard.render(data, searchAvailable, list,
                            ((AppConfig) AppContainer.get().appConfigProvider.get()).accessToTeammateEnabled,
                            AppContainer.get().getNavigator(), composerImpl, 0);
                    composerImpl.endGroup(false);
                } else if (card instanceof HomeCards.HomeExternalLinkData) {
                    composerImpl.startReplaceGroup(1734909825);
                    ExternalLinkCard.render((HomeCards.HomeExternalLinkData) card, composerImpl, 0);
                    composerImpl.endGroup(false);
                } else if (card instanceof HomeCards.HomeMessengerAppData) {
                    composerImpl.startReplaceGroup(1735048674);
                    MessengerAppCard.render(((HomeCards.HomeMessengerAppData) card).getFallbackUrl(),
                            AppHelpers4.defaultCardColors(null, 0L, 0L, null, composerImpl, 63), true, composerImpl,
                            384);
                    composerImpl.endGroup(false);
                } else if (card instanceof HomeCards.HomeTicketLinksData) {
                    composerImpl.startReplaceGroup(1735337749);
                    // onTicketLinkClick occupies bits 25-27; shifting by 21 and masking with 0x70
                    // moves it to bits 4-6, the slot of the second argument.
                    HomeTicketLinksKt.HomeTicketLinks((HomeCards.HomeTicketLinksData) card, onTicketLinkClick,
                            composerImpl, dirty >> 21 & 0x70);
                    composerImpl.endGroup(false);
                } else {
                    // Unknown card types still open and close an empty group, keeping the group
                    // sequence consistent across passes.
                    composerImpl.startReplaceGroup(1735541915);
                    composerImpl.endGroup(false);
                }
                index = nextIndex;
            }
            // Closes the replace group around the loop; the following endGroup(true) closes the
            // column node.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            // After a full render, the restart lambda receives EmptyModifier.INSTANCE rather than
            // the caller's modifier.
            resultModifier = defaultModifier;
        }
        // endRestartGroup returns null when no recompose scope exists, and the restart block is
        // installed only when a scope is returned.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The lambda receives the original changed value, not the computed dirty mask.
            scope.updateBlock = new HomeCardsContentRestartLambda(resultModifier, state, onFetchCommunityGuidelines,
                    onFetchIsLastCardDismissable, onSetLastCardDismissed, onTicketClick, onNewConversation,
                    onConversationClick, onTicketLinkClick, changed);
        }
    }
}
