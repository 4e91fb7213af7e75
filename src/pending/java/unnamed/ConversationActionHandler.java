/*
 * Turns a single-argument callback into one of eleven conversation view-model actions, chosen by
 * the type byte given at construction. Some cases write the view model's input or conversation
 * state flows directly, and the conversation state is written with compare-and-set retry loops.
 * Others record metrics through its MetricTracker. The rest launch a coroutine in the view model's
 * scope on its dispatcher and return without waiting for it. Every case returns Unit, except an
 * unrecognised conversation event in case 5, which returns null after reporting the unmatched
 * branch.
 */
package unnamed;

import io.intercom.android.sdk.metrics.MetricTracker;
import io.intercom.android.sdk.models.Attribute;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.models.AvatarDetails;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.FooterNotice;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.models.ReplyOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationActionHandler implements Function1 {
    /**
     * Picks the action in invoke(): values 0 to 9 have their own case, and any other value runs
     * the dismiss action.
     */
    public final byte type;
    public final ConversationViewModel viewModel;

    public ConversationActionHandler(ConversationViewModel viewModel, byte type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.type) {
            case 0:
                String text = (String) obj;
                ConversationViewModel conversationViewModel = this.viewModel;
                // Replaces the input state with a TextInput holding the typed text.
                MutableStateFlow mutableStateFlow = conversationViewModel.inputState;
                TextInput textType = new TextInput(text);
                mutableStateFlow.getClass();
                mutableStateFlow.updateState(null, textType);
                return Unit.INSTANCE;
            case 1:
                Part part = (Part) obj;
                ConversationViewModel conversationViewModel2 = this.viewModel;
                // Cases 1, 2, 3, 8, 9 and the default share one pattern: launch a coroutine with
                // the payload in the view model's scope on its dispatcher, then return Unit at
                // once.
                CoroutineLauncher2.launch(Renderer.getViewModelScope(conversationViewModel2), conversationViewModel2.dispatcher, null, new UpdatePartBlocksContinuation(conversationViewModel2, part, null), 2);
                return Unit.INSTANCE;
            case 2:
                RequestEvent requestEvent = (RequestEvent) obj;
                ConversationViewModel conversationViewModel3 = this.viewModel;
                CoroutineLauncher2.launch(Renderer.getViewModelScope(conversationViewModel3), conversationViewModel3.dispatcher, null, new FetchCoroutine(conversationViewModel3, requestEvent, null, (byte) 29), 2);
                return Unit.INSTANCE;
            case 3:
                AttributeUpdate attributeUpdate = (AttributeUpdate) obj;
                // The attribute and its entered value are unpacked here, and both are passed to
                // the coroutine.
                Attribute attribute = attributeUpdate.attribute;
                String input = attributeUpdate.value;
                ConversationViewModel conversationViewModel4 = this.viewModel;
                CoroutineLauncher2.launch(Renderer.getViewModelScope(conversationViewModel4), conversationViewModel4.dispatcher, null, new CoroutineTask3(conversationViewModel4, attribute, input, null, (byte) 13), 2);
                return Unit.INSTANCE;
            case 4:
                String inputText = (String) obj;
                ConversationViewModel conversationViewModel5 = this.viewModel;
                MetricTracker metricTracker = conversationViewModel5.metricTracker;
                // A missing conversation id is reported as an empty string, so clickedInput never
                // receives null for the id.
                String str = ((ConversationClientState) conversationViewModel5.state.getValue()).conversationId;
                if (str == null) {
                    str = "";
                }
                metricTracker.clickedInput(str, inputText);
                return Unit.INSTANCE;
            case 5:
                ConversationEvent conversationEvent = (ConversationEvent) obj;
                ConversationViewModel conversationViewModel6 = this.viewModel;
                MetricTracker metricTracker2 = conversationViewModel6.metricTracker;
                // The menu events are matched by type, while help and powered-by are matched by
                // equality with the shared ClickEvents instances.
                if (conversationEvent instanceof MoreMenuClicked) {
                    metricTracker2.moreMenuClicked(conversationViewModel6.getSourceName());
                } else if (conversationEvent instanceof ConversationsInMoreMenuClicked) {
                    ConversationsInMoreMenuClicked conversationsInMoreMenuClicked = (ConversationsInMoreMenuClicked) conversationEvent;
                    // An event raised from inside the more menu reports its source as more_menu;
                    // otherwise the view model's current source name is used. The next two
                    // branches follow the same rule.
                    String sourceName = conversationsInMoreMenuClicked.isMoreMenuContext ? "more_menu" : conversationViewModel6.getSourceName();
                    metricTracker2.conversationsInMoreMenuClicked(sourceName);
                } else if (conversationEvent instanceof NewConversationInMoreMenuClicked) {
                    NewConversationInMoreMenuClicked newConversationInMoreMenuClicked = (NewConversationInMoreMenuClicked) conversationEvent;
                    String sourceName2 = newConversationInMoreMenuClicked.isMoreMenuContext ? "more_menu" : conversationViewModel6.getSourceName();
                    metricTracker2.newConversationInMoreMenuClicked(sourceName2);
                } else if (conversationEvent instanceof TicketsMoreMenuClicked) {
                    TicketsMoreMenuClicked ticketsMoreMenuClicked = (TicketsMoreMenuClicked) conversationEvent;
                    String sourceName3 = ticketsMoreMenuClicked.isMoreMenuContext ? "more_menu" : conversationViewModel6.getSourceName();
                    metricTracker2.ticketsInMoreMenuClicked(sourceName3);
                } else if (conversationEvent.equals(ClickEvents.help)) {
                    String source = conversationViewModel6.getSourceName();
                    metricTracker2.helpInMoreMenuClicked(source);
                } else if (conversationEvent.equals(ClickEvents.poweredBy)) {
                    metricTracker2.clickedPoweredBy("conversation");
                } else {
                    // The only event left is GifInputClicked, which is logged as an input click
                    // labelled gif_input, again with an empty id if none exists.
                    if (!(conversationEvent instanceof GifInputClicked)) {
                        ErrorLogger.noWhenBranchMatched();
                        return null;
                    }
                    String str2 = ((ConversationClientState) conversationViewModel6.state.getValue()).conversationId;
                    if (str2 == null) {
                        str2 = "";
                    }
                    metricTracker2.clickedInput(str2, "gif_input");
                }
                return Unit.INSTANCE;
            case 6:
                FooterEvent footerEvent = (FooterEvent) obj;
                ConversationViewModel conversationViewModel7 = this.viewModel;
                MutableStateFlow mutableStateFlow2 = conversationViewModel7.state;
                // Each state change here is a read, copy and compareAndSet loop that retries until
                // no other writer changed the value in between, so concurrent updates are not
                // lost. This first loop stores the new footer visibility, and the trailing mask
                // tells copy$default which placeholder arguments take the current values.
                while (true) {
                    Object value = mutableStateFlow2.getValue();
                    if (mutableStateFlow2.compareAndSet(value, ConversationClientState.copy$default((ConversationClientState) value, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, null, null, footerEvent.visible, null, null, null, 8126463))) {
                        break;
                    }
                }
                ConversationLogger conversationLogger = conversationViewModel7.logger;
                conversationLogger.getClass();
                boolean z2 = footerEvent.visible;
                Conversation conversation = ((ConversationClientState) mutableStateFlow2.getValue()).conversation;
                FooterNotice footerNotice = conversation != null ? conversation.getFooterNotice() : null;
                // A header is shown only for a footer notice that exists and was neither dismissed
                // nor failed. Any other visible footer event shows an error carrying the event's
                // code. For example, visible with hasError set yields ErrorState with
                // footerEvent.errorCode, even when a notice exists.
                if (footerNotice != null && !footerEvent.dismissed && !footerEvent.hasError) {
                    // The header is built only when the indicator is not already a ContentState;
                    // an existing one is left unchanged.
                    if (z2 && !(((ConversationClientState) mutableStateFlow2.getValue()).floatingIndicatorState instanceof ContentState)) {
                        while (true) {
                            Object value3 = mutableStateFlow2.getValue();
                            ConversationClientState conversationClientState = (ConversationClientState) value3;
                            String title = footerNotice.getTitle();
                            String subtitle = footerNotice.getSubtitle();
                            // A missing subtitle becomes an empty string, and missing avatar
                            // details become the shared empty list.
                            if (subtitle == null) {
                                subtitle = "";
                            }
                            AvatarDetails avatarDetails = footerNotice.getAvatarDetails();
                            List<Avatar.Builder> avatars;
                            List avatarList;
                            if (avatarDetails != null && (avatars = avatarDetails.getAvatars()) != null) {
                                // Each avatar builder is built and wrapped as an AdminAvatar.
                                // requireNonNull makes a null build throw instead of entering the
                                // list. The list is rebuilt on every retry of the loop.
                                ArrayList arrayList2 = new ArrayList(CollectionsHelper.collectionSizeOrDefault(avatars, 10));
                                for (Avatar.Builder builder : avatars) {
                                    Avatar build = builder.build();
                                    Objects.requireNonNull(build);
                                    arrayList2.add(new AdminAvatar(build, false));
                                }
                                avatarList = arrayList2;
                            } else {
                                avatarList = DefaultValues.EMPTY;
                            }
                            if (mutableStateFlow2.compareAndSet(value3, ConversationClientState.copy$default(conversationClientState, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, new ContentState(new HeaderContent(title, subtitle, avatarList)), null, false, null, null, null, 8323071))) {
                                break;
                            }
                        }
                    }
                } else if (z2 && !(((ConversationClientState) mutableStateFlow2.getValue()).floatingIndicatorState instanceof ErrorState)) {
                    while (true) {
                        Object value4 = mutableStateFlow2.getValue();
                        if (mutableStateFlow2.compareAndSet(value4, ConversationClientState.copy$default((ConversationClientState) value4, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, new ErrorState(new ErrorDetails(0, footerEvent.errorCode)), null, false, null, null, null, 8323071))) {
                            break;
                        }
                    }
                }
                // Apart from the branches above, hiding the footer resets the indicator to
                // EmptyState unless it already is one. For example, visible false with a notice
                // present skips the header branch and ends here.
                if (!z2 && !(((ConversationClientState) mutableStateFlow2.getValue()).floatingIndicatorState instanceof EmptyState)) {
                    Object value5;
                    do {
                        value5 = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value5, ConversationClientState.copy$default((ConversationClientState) value5, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, EmptyState.INSTANCE, null, false, null, null, null, 8323071)));
                }
                return Unit.INSTANCE;
            case 7:
                int intValue = ((Integer) obj).intValue();
                ConversationViewModel conversationViewModel8 = this.viewModel;
                MutableStateFlow mutableStateFlow3 = conversationViewModel8.state;
                // A new error code replaces the old one only while the indicator shows an error.
                // In any other state the integer is ignored.
                if (((ConversationClientState) mutableStateFlow3.getValue()).floatingIndicatorState instanceof ErrorState) {
                    while (true) {
                        Object value6 = mutableStateFlow3.getValue();
                        ConversationClientState conversationClientState2 = (ConversationClientState) value6;
                        z = mutableStateFlow3.compareAndSet(value6, ConversationClientState.copy$default(conversationClientState2, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, new ErrorState(new ErrorDetails(0, intValue)), null, false, null, null, null, 8323071));
                        if (z) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 8:
                PartSelection partSelection = (PartSelection) obj;
                ConversationViewModel conversationViewModel9 = this.viewModel;
                CoroutineLauncher2.launch(Renderer.getViewModelScope(conversationViewModel9), conversationViewModel9.dispatcher, null, new CoroutineTask6(conversationViewModel9, partSelection, null, (byte) 0), 2);
                return Unit.INSTANCE;
            case 9:
                ReplyOption option = (ReplyOption) obj;
                ConversationViewModel conversationViewModel10 = this.viewModel;
                CoroutineLauncher2.launch(Renderer.getViewModelScope(conversationViewModel10), conversationViewModel10.dispatcher, null, new FetchCoroutine(conversationViewModel10, option, null, (byte) 28), 2);
                return Unit.INSTANCE;
            default:
                Dismiss dismiss = (Dismiss) obj;
                ConversationViewModel conversationViewModel11 = this.viewModel;
                CoroutineLauncher2.launch(Renderer.getViewModelScope(conversationViewModel11), conversationViewModel11.dispatcher, null, new CoroutineTask(conversationViewModel11, dismiss, null, (byte) 5), 2);
                return Unit.INSTANCE;
        }
    }
}
