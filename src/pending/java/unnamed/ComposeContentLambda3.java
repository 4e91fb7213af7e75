/*
 * Packs many small callbacks into one Function2: the byte kind picks the body that invoke runs,
 * and up to three captured values are held in first, second and third. Most kinds treat the two
 * invoke arguments as a Composer and a changed-bits Integer. They forward the captured values, the
 * composer and a fixed flag value from ChangedFlagsUtil.changedFlags to a single call. Kinds 6,
 * 19, 20 and 22 instead read the Integer, ask Composer2.shouldExecute whether to run, and
 * otherwise call skipToGroupEnd; 19, 20 and 22 also cache objects in the composer's remembered
 * slot. Kinds 8 and 12 take a Boolean with a Set, and two Floats. Each case casts the slots to its
 * own types, so a kind paired with values of other types makes invoke throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda3 implements Function2 {

    // Selects which of the bundled lambda bodies invoke runs.
    public final byte kind;
    /**
     * Captured values read by invoke. Which constructor built the instance decides which argument
     * lands in which slot, and each case casts the slots to the types it expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the objects in argument order: obj to first, obj2 to second, obj3 to third.
     */
    public ComposeContentLambda3(byte b, int i, Object obj, Object obj2, Object obj3) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Unlike the other constructors, this one swaps the last two: obj2 goes to third and obj3 to
     * second, so callers pass the third-slot value before the second-slot value.
     */
    public ComposeContentLambda3(byte b, int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = b;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
    }

    /**
     * Takes the Modifier2 as its second argument and keeps it in second; obj and obj2 go to first
     * and third.
     */
    public ComposeContentLambda3(Object obj, Modifier2 modifier2, Object obj2, int i, byte b) {
        this.kind = b;
        this.second = modifier2;
        this.first = obj;
        this.third = obj2;
    }

    /**
     * Same slot layout as the first constructor, with the kind passed last.
     */
    public ComposeContentLambda3(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Reads the slots into locals once, then dispatches on kind. Every path returns Unit.INSTANCE
     * except the early return in kind 20.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Marker that the remembered-value checks in kinds 19, 20 and 22 compare against; a
        // remembered slot holding it gets a freshly built object.
        EmptyMarker obj3 = ComposeRuntime.empty;
        // Stays false and only feeds kind 22's run decision.
        boolean z = false;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (this.kind) {
            case 0:
                EntryCollection entryCollection = (EntryCollection) obj6;
                Modifier2 modifier2 = (Modifier2) obj5;
                Function1 function1 = (Function1) obj4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils8.sectionHeader(entryCollection, modifier2, function1, composer, ChangedFlagsUtil.changedFlags(49));
                return Unit.INSTANCE;
            case 1:
                SyncStateHolder syncStateHolder = (SyncStateHolder) obj6;
                Modifier2 modifier22 = (Modifier2) obj5;
                ArticleFooterData articleFooterData = (ArticleFooterData) obj4;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationAndKeyUtils.ArticleFooter(syncStateHolder, modifier22, articleFooterData, composer2, ChangedFlagsUtil.changedFlags(1));
                return Unit.INSTANCE;
            case 2:
                SyncStateHolder syncStateHolder2 = (SyncStateHolder) obj6;
                Modifier2 modifier23 = (Modifier2) obj5;
                Function1 function12 = (Function1) obj4;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                OutcomeCard.OutcomeContent(syncStateHolder2, modifier23, function12, composer3, ChangedFlagsUtil.changedFlags(433));
                return Unit.INSTANCE;
            case 3:
                CachedSettingsScope cachedSettingsScope = (CachedSettingsScope) obj6;
                Modifier2 modifier24 = (Modifier2) obj5;
                ContentModifier contentModifier = (ContentModifier) obj4;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                IntercomUtils.ImageCard(cachedSettingsScope, modifier24, contentModifier, composer4, ChangedFlagsUtil.changedFlags(49));
                return Unit.INSTANCE;
            case 4:
                CachingNetworkScope cachingNetworkScope = (CachingNetworkScope) obj6;
                // Here the third slot holds the ContentModifier and the second holds the
                // Modifier2, and TabRow takes them in that order.
                ContentModifier contentModifier2 = (ContentModifier) obj4;
                Modifier2 modifier25 = (Modifier2) obj5;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUiUtils2.TabRow(cachingNetworkScope, contentModifier2, modifier25, composer5, ChangedFlagsUtil.changedFlags(385));
                return Unit.INSTANCE;
            case 5:
                PlayoffTree playoffTree = (PlayoffTree) obj6;
                // The two callbacks come from the third and second slots, in that order.
                Function1 function13 = (Function1) obj4;
                Function1 function14 = (Function1) obj5;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                DecodeException.PlayoffTreeView(playoffTree, function13, function14, composer6, ChangedFlagsUtil.changedFlags(49));
                return Unit.INSTANCE;
            case 6:
                String str = (String) obj6;
                String str2 = (String) obj5;
                Object[] objArr = (Object[]) obj4;
                Composer composer7 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer2 composerImpl4 = (Composer2) composer7;
                // Bit 0 of the changed value is passed through, and the second argument is false
                // only when the low two bits equal 2 (a value of 2 gives false; 0 or 3 give true).
                // Render runs only when shouldExecute returns true; otherwise the group is
                // skipped.
                if (composerImpl4.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Passes a full-length copy of the captured array, so all of its elements
                    // reach Render.
                    ComposeTextHelper.Render(str, str2, composerImpl4, Arrays.copyOf(objArr, objArr.length));
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                MediaState mediaState = (MediaState) obj6;
                Function1 function15 = (Function1) obj4;
                Function0 function0 = (Function0) obj5;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                WidgetUiHelpers.showItemList(mediaState, function15, function0, composer8, ChangedFlagsUtil.changedFlags(7));
                return Unit.INSTANCE;
            case 8:
                SyncStateHolder syncStateHolder3 = (SyncStateHolder) obj6;
                MatchStatus matchStatus = (MatchStatus) obj5;
                ScreenName screenName = (ScreenName) obj4;
                // Kind 8 does not take a Composer pair: obj is a Boolean flag and obj2 is a Set of
                // Contact values.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Set contacts = (Set) obj2;
                // Calling getClass on a null throws NullPointerException, so a null set or
                // captured value fails here before any mapping starts.
                contacts.getClass();
                syncStateHolder3.getClass();
                matchStatus.getClass();
                screenName.getClass();
                Iterable iterable = (Iterable) contacts;
                // The list is presized through CollectionsHelper.sizeOf and then gets one key per
                // contact, each built from that contact and the captured match status.
                ArrayList arrayList = new ArrayList(CollectionsHelper.sizeOf(iterable, 10));
                for (Object obj7 : iterable) {
                    Contact contact = (Contact) obj7;
                    NotificationEntry.Companion.getClass();
                    arrayList.add(ContactKeyFactory.create(contact, matchStatus));
                }
                Set set = CollectionsKt.s0(arrayList);
                // The collected keys and the Boolean flag reach the holder through a new
                // SessionSettingsLambda, built with a null last argument.
                syncStateHolder3.setHandler(new SessionSettingsLambda(set, booleanValue, null));
                return Unit.INSTANCE;
            case 9:
                SyncStateHolder syncStateHolder4 = (SyncStateHolder) obj6;
                Modifier2 modifier26 = (Modifier2) obj5;
                Function0 function02 = (Function0) obj4;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                WidgetUiHelpers.showEmptyState(syncStateHolder4, modifier26, function02, composer9, ChangedFlagsUtil.changedFlags(1));
                return Unit.INSTANCE;
            case 10:
                Modifier2 modifier27 = (Modifier2) obj5;
                List replies = (List) obj6;
                Function1 function16 = (Function1) obj4;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // ReplyOptionsFromReplies, like ReplyOptionsContent in kind 11, takes the flags
                // and composer first, then the modifier, the list and the callback.
                ApkSigningUtils.ReplyOptionsFromReplies(ChangedFlagsUtil.changedFlags(1), composer10, modifier27, replies, function16);
                return Unit.INSTANCE;
            case 11:
                Modifier2 modifier28 = (Modifier2) obj5;
                ArrayList callbacks = (ArrayList) obj6;
                Function1 function17 = (Function1) obj4;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                ApkSigningUtils.ReplyOptionsContent(ChangedFlagsUtil.changedFlags(1), composer11, modifier28, callbacks, function17);
                return Unit.INSTANCE;
            case 12:
                FloatHolder floatHolder = (FloatHolder) obj6;
                TimeTracker2 source = (TimeTracker2) obj5;
                TimeTrackerHolder holder = (TimeTrackerHolder) obj4;
                float floatValue = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                // Kind 12 takes two Floats. The gap between the first Float and floatHolder.value
                // is converted to seconds and packed, and the holder's tracker advances its state
                // by it. The result is converted back and added to floatHolder.value. For example,
                // with value 10 and incoming 25 the gap is 15, and value grows by whatever advance
                // returns for that packed 15, which need not be 15.
                long packedDelta = source.toPacked(source.toSeconds(floatValue - floatHolder.value));
                TimeTracker2 timeTracker = holder.tracker;
                // The tracker is read from the holder on every call, and the sum accumulates into
                // the shared FloatHolder across calls.
                floatHolder.value += source.toSeconds(source.toRaw(timeTracker.advance(timeTracker.state, packedDelta, 1)));
                return Unit.INSTANCE;
            case 13:
                String label = (String) obj6;
                Modifier2 modifier29 = (Modifier2) obj5;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj4;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // showPlaceholder takes the flags first and the label last, the reverse of the
                // slot order.
                WidgetUiHelpers.showPlaceholder(ChangedFlagsUtil.changedFlags(385), composableLambdaImpl, composer12, modifier29, label);
                return Unit.INSTANCE;
            case 14:
                SearchState2 searchState = (SearchState2) obj6;
                String placeholder = (String) obj5;
                OnBackAction onBackClicked = (OnBackAction) obj4;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                WidgetUiHelpers.showSearchBar(searchState, placeholder, onBackClicked, composer13, ChangedFlagsUtil.changedFlags(1));
                return Unit.INSTANCE;
            case 15:
                Function2 function2 = (Function2) obj6;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) obj5;
                InsetMeasure insetMeasure = (InsetMeasure) obj4;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeUtils.renderCenteredBox(function2, composableLambdaImpl2, insetMeasure, composer14, ChangedFlagsUtil.changedFlags(1));
                return Unit.INSTANCE;
            case 16:
                ResultData matchResult = (ResultData) obj6;
                // The third slot holds a Long here, passed between the result and the modifier.
                Long matchId = (Long) obj4;
                Modifier2 modifier30 = (Modifier2) obj5;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils2.ItemCard(matchResult, matchId, modifier30, composer15, ChangedFlagsUtil.changedFlags(385));
                return Unit.INSTANCE;
            case 17:
                // Casts inline: the third slot is StadiumMetadata and the second is Modifier2,
                // passed in that order.
                ComposeUtils.renderMatchDetails((ResultData) obj6, (StadiumMetadata) obj4, (Modifier2) obj5, (Composer) obj, ChangedFlagsUtil.changedFlags(1));
                return Unit.INSTANCE;
            case 18:
                PlayerProfile playerProfile = (PlayerProfile) obj6;
                Function0 function03 = (Function0) obj4;
                Modifier2 modifier31 = (Modifier2) obj5;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileHeaderUi.renderProfileHeader(playerProfile, function03, modifier31, composer16, ChangedFlagsUtil.changedFlags(1));
                return Unit.INSTANCE;
            case 19:
                // Entries are iterated as Objects and each one is cast to String, so the
                // collection must hold only Strings.
                Iterable entries = (EntryCollection) obj6;
                Repository state = (DefaultRepository) obj5;
                Function1 function18 = (Function1) obj4;
                Composer composer17 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                Composer2 composerImpl = (Composer2) composer17;
                if (composerImpl.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    int index = 0;
                    for (Object item : entries) {
                        int nextIndex = index + 1;
                        // The counter turns negative only after int overflow wraps it.
                        // throwIndexOverflow reports that, and the throw after it keeps control
                        // from continuing.
                        if (index < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }
                        String text = (String) item;
                        // An entry is selected when its position equals the index held in the
                        // repository's sizeSource; with getIndex() at 2, only the third entry's
                        // toggle gets true.
                        boolean z2 = index == ((IndexState) state.sizeSource.value).getIndex();
                        Modifier2 modifier32 = androidx.compose.foundation.layout.b.g(ModifierCompanion.instance, 48.0f);
                        long long1 = ColorTokens.current(composerImpl).primary;
                        long long12 = ColorTokens.current(composerImpl).surface.onSurface;
                        // The non-short-circuit | evaluates both changed calls on every pass. The
                        // IndexedAction is rebuilt only when the callback or index changed or the
                        // slot holds the empty marker; otherwise the cached action is reused.
                        boolean changedState = composerImpl.changed(function18) | composerImpl.changed(index);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (changedState || rememberedValue == obj3) {
                            rememberedValue = new IndexedAction(function18, index, (byte) 3);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The label content is wrapped per iteration by rememberValueHolder under
                        // a fixed key, around a LabelContent for this entry's text.
                        ToggleDefaults.toggle(z2, (Function0) rememberedValue, modifier32, false, ComposeLambdaUtils.rememberValueHolder(965279347, true, new LabelContent(text, (byte) 8), composerImpl), long1, long12, composerImpl, 24576, 296);
                        index = nextIndex;
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Context context = (Context) obj6;
                StateHolder3 stateHolder = (StateHolder3) obj5;
                WidgetState editState = (WidgetState) obj4;
                Composer composer18 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                Composer2 composerImpl3 = (Composer2) composer18;
                if (composerImpl3.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // The entry is consumed inside a replaceable group that is closed right after,
                    // so the start and end calls must stay paired around the consume.
                    composerImpl3.startReplaceableGroup(-534706435);
                    WidgetEntry entry = (WidgetEntry) composerImpl3.consume(WidgetEntryLocals.localEntry);
                    composerImpl3.endReplaceableGroup(false);
                    if (entry == null) {
                        // With no entry, throwIllegalState is called and invoke returns null
                        // instead of Unit.
                        ErrorUtils.throwIllegalState("State is not available");
                        return null;
                    }
                    // Exactly four locals are supplied to the content: the context, the context's
                    // Configuration, the observable registry bound to a cached ActionHandler, and
                    // ProcessLifecycleOwner.i.
                    ProvidedValue[] providedValueArr = new ProvidedValue[4];
                    ProvidedValue providedValue = ContextKey.contextLocal.provides(context);
                    providedValueArr[0] = providedValue;
                    ProvidableLocal configurationLocal = ContextKey.configurationLocal;
                    Configuration configuration = context.getResources().getConfiguration();
                    // getClass serves as a null check on the configuration before it is provided.
                    configuration.getClass();
                    ProvidedValue providedValue2 = configurationLocal.provides(configuration);
                    providedValueArr[1] = providedValue2;
                    ObservableBase observableRegistry = ComposeKeys.observableKey;
                    // changedInstance compares the Context object itself, so the ActionHandler is
                    // rebuilt for a new context or an empty slot and reused otherwise.
                    boolean changedState2 = composerImpl3.changedInstance(context);
                    Object consume2 = composerImpl3.rememberedValue();
                    if (changedState2 || consume2 == obj3) {
                        consume2 = new ActionHandler(context, (byte) 3);
                        composerImpl3.updateRememberedValue(consume2);
                    }
                    providedValueArr[2] = observableRegistry.provideWith((Function1) consume2);
                    providedValueArr[3] = LifecycleProvider.instance.provides(ProcessLifecycleOwner.i);
                    // The cached edit content gets the entry, state holder, context and widget
                    // state, and is composed with the four provided values in effect.
                    CoroutineLauncher2.provideComposition(providedValueArr, ComposeLambdaUtils.rememberValueHolder(-48717388, true, new WidgetEditContent(entry, stateHolder, context, editState, (byte) 0), composerImpl3), composerImpl3, 48);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Bitmap bitmap = (Bitmap) obj6;
                ContentStyle style = (ContentStyle) obj5;
                Variant variant = (Variant) obj4;
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeUtils.renderTeamLogo(bitmap, style, variant, composer19, ChangedFlagsUtil.changedFlags(1));
                return Unit.INSTANCE;
            case 22:
                CoroutineScope2 coroutineScope = (CoroutineScope2) obj6;
                Subscriber config = (Subscriber) obj5;
                GradientPair content = (GradientPair) obj4;
                Composer composer20 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                // True unless the low two bits of the changed value equal 2, in which case it
                // takes z, which is false.
                boolean shouldRun = (intValue5 & 3) != 2 ? true : z;
                Composer2 composerImpl2 = (Composer2) composer20;
                if (composerImpl2.shouldExecute(intValue5 & 1, shouldRun)) {
                    // The SubscriptionCallback is rebuilt only when the scope or subscriber
                    // instance changes or the slot is still empty, so later passes hand render the
                    // same Function0.
                    boolean changed = composerImpl2.changedInstance(coroutineScope) | composerImpl2.changedInstance(config);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed || rememberedValue2 == obj3) {
                        rememberedValue2 = new SubscriptionCallback(coroutineScope, config, (byte) 1);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    // The content is cached under a fixed key and draws the GradientPair through
                    // ComposeLambdaDispatcher2 with kind 14.
                    ComposeContent.render((Function0) rememberedValue2, null, false, null, null, ComposeLambdaUtils.rememberValueHolder(1276474183, true, new ComposeLambdaDispatcher2(content, (byte) 14), composerImpl2), composerImpl2, 1572864, 62);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                TeamLogoInfo teamLogoInfo = (TeamLogoInfo) obj6;
                ContentStyle style2 = (ContentStyle) obj5;
                ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) obj4;
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils9.renderTeamLogo(teamLogoInfo, style2, composableLambdaImpl3, composer21, ChangedFlagsUtil.changedFlags(385));
                return Unit.INSTANCE;
            case 24:
                Modifier2 modifier33 = (Modifier2) obj5;
                String label2 = (String) obj6;
                SectionIcon icon = (SectionIcon) obj4;
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                WidgetUiHelpers.showSectionHeader(modifier33, label2, icon, composer22, ChangedFlagsUtil.changedFlags(7));
                return Unit.INSTANCE;
            case 25:
                ThemeDescription theme = (ThemeDescription) obj6;
                PlayerData player = (PlayerData) obj4;
                Modifier2 modifier34 = (Modifier2) obj5;
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlayerProfile.PlayerRow(theme, player, modifier34, composer23, ChangedFlagsUtil.changedFlags(1));
                return Unit.INSTANCE;
            case 26:
                String sourceName = (String) obj6;
                Instant2 instant = (Instant2) obj4;
                Modifier2 modifier35 = (Modifier2) obj5;
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                FootballUiUtils.SourceLinkRow(sourceName, instant, modifier35, composer24, ChangedFlagsUtil.changedFlags(1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 26, including negative byte values, lands here.
            default:
                Tournament2 tournament = (Tournament2) obj6;
                Modifier2 modifier36 = (Modifier2) obj5;
                EntityColumnStyle style3 = (EntityColumnStyle) obj4;
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils.TournamentLogoBox(tournament, modifier36, style3, composer25, ChangedFlagsUtil.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
