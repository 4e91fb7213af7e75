/*
 * Holds up to three captured values and a kind code, and invoke switches on the kind to run one
 * body. Most kinds call a composable with the captured values and a fixed changed mask; they only
 * null-check the incoming integer. Kinds 3, 9 and 11 and the default body read that integer to
 * decide whether to run or skip their group. Kind 10 receives a tab and a navigation source and
 * logs an analytics event, and kind 12 receives a float offset and launches an animation
 * coroutine.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;

import coil.compose.AsyncImagePainter;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda6 implements Function2 {
   /**
    * Picks the body run by invoke; any value outside 0 to 15 runs the default body.
    */
   public final byte kind;
   /**
    * The three captured slots are untyped. Each kind casts them to its own types, so a constructor
    * must fill the slots the way its kind reads them.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Kind 3: the team list, the config used to look up each team's participant, and the click
    * callback.
    */
   public ContentLambda6(List items, NullableConfig config, Function1 onClick) {
      this.kind = 3;
      this.first = items;
      this.third = config;
      this.second = onClick;
   }

   /**
    * Kind 7: the value and callback handed to renderWithState with the owner.
    */
   public ContentLambda6(Object value, CoroutineOwner owner, Function1 onChange, int flags) {
      this.kind = 7;
      this.third = value;
      this.first = owner;
      this.second = onChange;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      byte kind = this.kind;
      // Marker the composer returns for an empty remembered slot; each remember below compares
      // against it by identity.
      PreferencesSerializer empty = ComposeRuntime.sentinel;
      Object result = null;
      boolean flag = false;
      Object item2 = this.third;
      Object callback = this.second;
      Object item = this.first;
      switch (kind) {
         // Like most kinds, this one checks the incoming integer only for null and passes a fixed
         // changed mask to the nested composable instead.
         case 0: {
            CoroutineOwner owner = (CoroutineOwner)item;
            Function1 onClick = (Function1)callback;
            Function0 onDismiss = (Function0)item2;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).getClass();
            UiHelpers.renderAccessibilityContent(owner, onClick, onDismiss, composer, ChangedFlagsUtil.changedFlags(1));
            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            ScrollHost scrollHost = (ScrollHost)item;
            ScrollState scrollState = (ScrollState)item2;
            Function1 onScroll = (Function1)callback;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).getClass();
            scrollHost.renderContent(scrollState, onScroll, composer, ChangedFlagsUtil.changedFlags(7));
            result = Unit.INSTANCE;
            break;
         }
         case 2: {
            Owner owner = (Owner)item;
            ComposeRoot root = (ComposeRoot)callback;
            ComposableLambdaImpl composable = (ComposableLambdaImpl)item2;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).getClass();
            ComposeKeys.renderRoot(owner, root, composable, composer, ChangedFlagsUtil.changedFlags(1));
            result = Unit.INSTANCE;
            break;
         }
         // Lays out one image per team, each in its own reusable layout node, with a click action
         // built from the callback and the team, and an optional corner icon.
         case 3: {
            List items = (List)item;
            NullableConfig config = (NullableConfig)item2;
            Function1 onTeamClick = (Function1)callback;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            // dirty is false only when the low two bits of changed equal 2. For example, 6 gives
            // false and 3 gives true. shouldExecute combines dirty with bit 0 to choose between
            // running the body and skipping to the group end.
            boolean dirty = (changed & 3) != 2;
            int skipFlag = changed & 1;
            Composer2 composerImpl = (Composer2)composer;
            if (composerImpl.shouldExecute(skipFlag, dirty)) {
               ImageVector fallbackVector = StandingsUi.getSportsSoccerIcon();
               ColorScheme default_color = ColorTokens.colorScheme;
               // One painter, tinted with the scheme's surface color, is built per run and passed
               // in all three painter slots of every team's image load.
               VectorPainter fallbackPainter = ChangedFlagsUtil.rememberVectorPainter(
                  fallbackVector, ColorTokens.resolve(composerImpl).surface, composerImpl, 0, 0
               );

               // Each team stores its measure policy, locals, key hash and modifier in the new
               // node in a fixed order. The node group is closed by endGroup(true) at the end of
               // the loop body.
               for (TeamScope teamScope : (List<TeamScope>)items) {
                  IntrinsicMeasurable rowMeasurePolicy = ComposeDefaults.resolveOverride(SessionConfigHelper.CENTER, false);
                  int compositeKeyHash = Long.hashCode(composerImpl.contextHash);
                  ComposeEntry localMap = composerImpl.getCurrentCompositionLocalMap();
                  ModifierCompanion imageModifier = ModifierCompanion.INSTANCE;
                  Modifier materializedModifier = ComposeUiUtils.wrapComposed(composerImpl, imageModifier);
                  ComposeConstants.ROOT.getClass();
                  composerImpl.startReusableNode();
                  // While inserting, the composer creates a new layout node; otherwise it moves
                  // onto the existing one.
                  if (composerImpl.inserting) {
                     composerImpl.createNode(LayoutNode.R);
                  } else {
                     composerImpl.useNode();
                  }

                  ComposeHelpers2.updateRememberedValue(composerImpl, rowMeasurePolicy, PreferencesSerializer.IDENTITY_C);
                  ComposeHelpers2.updateRememberedValue(composerImpl, localMap, PreferencesSerializer.IDENTITY_B);
                  ComposeHelpers2.updateRememberedValue(composerImpl, compositeKeyHash, PreferencesSerializer.IDENTITY_D);
                  ComposeHelpers2.emitUnit(composerImpl);
                  ComposeHelpers2.updateRememberedValue(composerImpl, materializedModifier, PreferencesSerializer.IDENTITY_A);
                  // A team with no participant in the config passes a null image URL to the
                  // loader.
                  ResultMatch participant = ReminderUtils.getParticipant(teamScope, config);
                  AsyncImagePainter imagePainter = AppHelpers2.loadImagePainter(
                     participant != null ? participant.imageUrl : null, fallbackPainter, fallbackPainter, fallbackPainter, null, null, composerImpl, 4672, 1008
                  );
                  // Using | rather than || makes both changed calls run every time, so the
                  // composer's slot reads stay in step. The click action is rebuilt when the
                  // callback or the team changes, or when the slot is empty.
                  boolean invalid = composerImpl.changed(onTeamClick) | composerImpl.changed(teamScope);
                  Object onClick = composerImpl.rememberedValue();
                  if (invalid || onClick == empty) {
                     onClick = new ActionTask(onTeamClick, teamScope, (byte)9);
                     composerImpl.recordValue(onClick);
                  }

                  DecodeHelper.renderImage(
                     imagePainter,
                     null,
                     CoroutineLauncher2.clipModifier(
                        androidx.compose.foundation.layout.b.o(
                           ModifierKt.paddingAll(
                              androidx.compose.foundation.b.c(imageModifier, false, null, (Function0)onClick, 15),
                              12.0F
                           ),
                           24.0F
                        ),
                        ShapeHelper.roundedCorners(4.0F)
                     ),
                     null,
                     null,
                     0.0F,
                     null,
                     composerImpl,
                     48,
                     120
                  );
                  // This derived state is created when its slot is empty. Like onClick, it is
                  // keyed on teamScope.
                  boolean teamChanged = composerImpl.changed(teamScope);
                  Object hasImage = composerImpl.rememberedValue();
                  if (teamChanged || hasImage == empty) {
                     // The derived state reads the team inside DispatchFunction, so it is rebuilt
                     // when the team changes and is otherwise reused.
                     hasImage = RememberHelper.deriveState(new DispatchFunction(teamScope, (byte)9));
                     composerImpl.recordValue(hasImage);
                  }

                  // When the derived state is true, an icon with a string-resource description is
                  // drawn near the top end. The empty group in the else branch gives that path its
                  // own group key.
                  if ((Boolean)((State)hasImage).getValue()) {
                     composerImpl.startGroup(-231445609);
                     ImageVector placeholderVector = DecodeHelper.defaultIcon();
                     String contentDesc = StringResources.getString(composerImpl, 2131821457);
                     ColorRef warningRef = SessionConfigHelper.TOP_END;
                     DecodeHelper.renderLabel(
                        placeholderVector,
                        contentDesc,
                        CoroutineLauncher2.offsetModifier(
                           androidx.compose.foundation.layout.b.s(IconSource.INSTANCE.modifierFor(imageModifier, warningRef), 32.0F),
                           -1.0F,
                           2.5F
                        ),
                        null,
                        null,
                        composerImpl,
                        0,
                        120
                     );
                     composerImpl.endGroup(false);
                  } else {
                     composerImpl.startGroup(-231167880);
                     composerImpl.endGroup(false);
                  }

                  composerImpl.endGroup(true);
               }
            } else {
               // Skipping leaves the previously composed nodes for every team as they were.
               composerImpl.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 4: {
            String title = (String)item;
            String subtitle = (String)callback;
            Modifier modifier = (Modifier)item2;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).getClass();
            InlineClassHelper.composed(ChangedFlagsUtil.changedFlags(385), composer, modifier, title, subtitle);
            result = Unit.INSTANCE;
            break;
         }
         case 5: {
            CalendarRepository repository = (CalendarRepository)item;
            ContentState contentState = (ContentState)callback;
            Modifier modifier = (Modifier)item2;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).getClass();
            ComposeContent.renderBody(repository, contentState, modifier, composer, ChangedFlagsUtil.changedFlags(1));
            result = Unit.INSTANCE;
            break;
         }
         case 6: {
            SyncStateHolder stateHolder = (SyncStateHolder)item;
            FlowRef flowRef = (FlowRef)callback;
            StateHolder7 scoreState = (StateHolder7)item2;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).getClass();
            ComposeUiUtils.ScoreboardRow(stateHolder, flowRef, scoreState, composer, ChangedFlagsUtil.changedFlags(1));
            result = Unit.INSTANCE;
            break;
         }
         case 7: {
            CoroutineOwner owner = (CoroutineOwner)item;
            Function1 onChange = (Function1)callback;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).getClass();
            UiHelpers.renderWithState(item2, owner, onChange, composer, ChangedFlagsUtil.changedFlags(7));
            result = Unit.INSTANCE;
            break;
         }
         case 8: {
            String title = (String)item;
            ComposableLambdaImpl content = (ComposableLambdaImpl)callback;
            Modifier modifier = (Modifier)item2;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).getClass();
            ClientUtils.TitledText(ChangedFlagsUtil.changedFlags(49), content, composer, modifier, title);
            result = Unit.INSTANCE;
            break;
         }
         case 9: {
            // Renders the tab content when dirty or required, and skips otherwise; flag is false,
            // so dirty follows the same rule as kind 3.
            CachedSettingsScope settingsScope = (CachedSettingsScope)item;
            MatchTab tab = (MatchTab)callback;
            OnBackAction onBack = (OnBackAction)item2;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            boolean dirty = (changed & 3) != 2 ? true : flag;
            int skipFlag = changed & 1;
            Composer2 composerImpl = (Composer2)composer;
            if (composerImpl.shouldExecute(skipFlag, dirty)) {
               ComposeContent.renderTabContent(settingsScope, null, tab, onBack, composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         // Receives a tab and a navigation source as its arguments and logs a tab-view event, but
         // only while the match state holds loaded data.
         case 10: {
            State matchStateFlow = (State)item;
            CachedSettingsScope lazyState = (CachedSettingsScope)callback;
            ScreenName referrer = (ScreenName)item2;
            MatchTab tab = (MatchTab)arg1;
            NavigationSource navigationSource = (NavigationSource)arg2;
            tab.getClass();
            navigationSource.getClass();
            LoadState loadState = (LoadState)matchStateFlow.getValue();
            if (loadState instanceof LoadedState) {
               MatchDetails match = (MatchDetails)((LoadedState)loadState).data;
               AnalyticsTracker tracker = lazyState.component.getAnalyticsTracker();
               long matchId = match.id;
               // Whole minutes from kickoff to the system clock's current time, cast to int.
               int minutesSinceKickoff = (int)Durations.toUnit(Clocks.system.now().minus(match.kickoff), TimeUnitKind.MINUTES);
               TeamGender homeGender = match.home.gender;
               // Reports Mixed when the home and away genders differ, and otherwise the gender
               // they share.
               GenderParam gender = AnalyticsMapper.toGenderParam(homeGender != match.away.gender ? TeamGender.Mixed : homeGender);
               MatchStateParam matchState = AnalyticsMapper.toStateParam(match.status);
               TabParam tabParam;
               // Knockout and Tables both map to the Table parameter. Any other tab calls
               // noBranchMatched and returns null without logging.
               switch (tab) {
                  case Stats:
                     tabParam = TabParam.Statistics;
                     break;
                  case Knockout:
                  case Tables:
                     tabParam = TabParam.Table;
                     break;
                  case MatchInfo:
                     tabParam = TabParam.Events;
                     break;
                  case Odds:
                     tabParam = TabParam.Odds;
                     break;
                  case Videos:
                     tabParam = TabParam.Media;
                     break;
                  case Lineup:
                     tabParam = TabParam.Lineup;
                     break;
                  default:
                     WhenErrors.noBranchMatched();
                     return result;
               }

               tracker.getClass();
               gender.getClass();
               matchState.getClass();
               tabParam.getClass();
               referrer.getClass();
               // Seven string parameters: the match id and minutes come from String.valueOf,
               // gender from the enum name, and the rest from each value's getValue.
               Pair[] pairs = new Pair[7];
               String matchIdValue = String.valueOf(matchId);
               pairs[0] = new Pair<>("match_id", matchIdValue);
               String minutesValue = String.valueOf(minutesSinceKickoff);
               pairs[1] = new Pair<>("minutes_since_kickoff", minutesValue);
               String genderValue = gender.name();
               pairs[2] = new Pair<>("gender", genderValue);
               String stateValue = matchState.getValue();
               pairs[3] = new Pair<>("state", stateValue);
               String referrerValue = referrer.getValue();
               pairs[4] = new Pair<>("referrer", referrerValue);
               String navigationValue = navigationSource.getValue();
               pairs[5] = new Pair<>("navigation_type", navigationValue);
               String tabValue = tabParam.getValue();
               pairs[6] = new Pair<>("tab", tabValue);
               // The map is built from the pairs in order and logged under one fixed event name.
               Map params = MapUtils.mapOf(pairs);
               tracker.events.logEvent("MatchPageTabViewed", params);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 11: {
            // When the body runs, it hosts the view model owner with a holder remembered under a
            // fixed key. The holder builds a PagerItem from the navigation arguments and the
            // factory.
            ViewModelOwner viewModelStoreOwner = (ViewModelOwner)item;
            NavArguments navArguments = (NavArguments)callback;
            ComposableLambdaImpl factoryProvider = (ComposableLambdaImpl)item2;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            boolean dirty = (changed & 3) != 2 ? true : flag;
            int skipFlag = changed & 1;
            Composer2 composerImpl = (Composer2)composer;
            if (composerImpl.shouldExecute(skipFlag, dirty)) {
               ClientUtils.ViewModelHost(
                  viewModelStoreOwner,
                  ComposeUiUtils.rememberValueHolder(
                     65670941, true, new PagerItem(navArguments, factoryProvider, (byte)15), composerImpl
                  ),
                  composerImpl,
                  48
               );
            } else {
               composerImpl.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 12: {
            CoroutineScope2 scope = (CoroutineScope2)item;
            SwipeState swipeState = (SwipeState)callback;
            NavArguments navArguments = (NavArguments)item2;
            // Here arg1 is the animation offset and arg2 is only null-checked. The animation runs
            // on the captured scope, so its lifetime follows that scope.
            float offset = (Float)arg1;
            ((Float)arg2).getClass();
            CoroutineLauncher2.launch(scope, null, null, new OffsetAnimateLambda(offset, swipeState, navArguments, null), 3);
            result = Unit.INSTANCE;
            break;
         }
         case 13: {
            StandingsRow row = (StandingsRow)item;
            StatsFormatter formatter = (StatsFormatter)callback;
            Modifier modifier = (Modifier)item2;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).getClass();
            StandingsUi.renderStandingsRow(row, formatter, modifier, composer, ChangedFlagsUtil.changedFlags(1));
            result = Unit.INSTANCE;
            break;
         }
         case 14: {
            List items = (List)item;
            Modifier modifier = (Modifier)item2;
            Function1 onItemClick = (Function1)callback;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).getClass();
            ChangedFlagsUtil.renderItemList(ChangedFlagsUtil.changedFlags(433), composer, modifier, items, onItemClick);
            result = Unit.INSTANCE;
            break;
         }
         case 15: {
            TextValue2 textValue = (TextValue2)item;
            Modifier modifier = (Modifier)item2;
            Function1 onValueChange = (Function1)callback;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).getClass();
            ChangedFlagsUtil.renderTextValue(textValue, modifier, onValueChange, composer, ChangedFlagsUtil.changedFlags(1));
            result = Unit.INSTANCE;
            break;
         }
         default: {
            // Default body: it remembers an attach effect and a detach effect for the host's view,
            // each rebuilt when the host instance changes, and then renders the content into that
            // view.
            ComposeHost host = (ComposeHost)item;
            Renderer renderer = (Renderer)callback;
            ComposableLambdaImpl content = (ComposableLambdaImpl)item2;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            boolean dirty = (changed & 3) != 2;
            int skipFlag = changed & 1;
            Composer2 composerImpl = (Composer2)composer;
            if (composerImpl.shouldExecute(skipFlag, dirty)) {
               AndroidComposeView view = host.view;
               boolean attachChanged = composerImpl.changedInstance(host);
               Object attachEffect = composerImpl.rememberedValue();
               if (attachChanged || attachEffect == empty) {
                  attachEffect = new ViewEffectLambda(host, null, (byte)0);
                  composerImpl.recordValue(attachEffect);
               }

               ComposeSupport.rememberComposition(composerImpl, view, (Function2)attachEffect);
               // The second effect checks the host again because each changed check reads its own
               // slot, separate from the first effect's.
               boolean detachChanged = composerImpl.changedInstance(host);
               Object detachEffect = composerImpl.rememberedValue();
               if (detachChanged || detachEffect == empty) {
                  detachEffect = new ViewEffectLambda(host, null, (byte)1);
                  composerImpl.recordValue(detachEffect);
               }

               ComposeSupport.rememberComposition(composerImpl, view, (Function2)detachEffect);
               renderer.render(view, content, composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
      }

      return result;
   }

   /**
    * Generic constructor that stores the slots in parameter order; the caller chooses the kind.
    */
   public ContentLambda6(byte kind, int flags, Object first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public ContentLambda6(Object first, Object second, Object third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Takes the third slot before the callback and stores the callback in the second slot, as the
    * kinds that read a Function1 from the second slot expect.
    */
   public ContentLambda6(Object first, Object third, Function1 second, int flags, byte kind) {
      this.kind = kind;
      this.first = first;
      this.third = third;
      this.second = second;
   }
}
