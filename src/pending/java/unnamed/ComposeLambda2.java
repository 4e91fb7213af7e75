/*
 * Bundles nine lambda bodies behind one ThreeArgFunction: the constructor stores four captured
 * objects and a case index, and invoke casts those captures and its three arguments to the types
 * that case needs. Cases 0, 2, 3, 4, 6 and 7 and the default case run inside Compose. Most of them
 * read remembered slots, compare them with the EMPTY sentinel and store new values, so the
 * sequence of rememberedValue, changed and group calls within a case must stay fixed. Case 1
 * handles a media item click and logs analytics, and case 5 renders a screen from a navigation
 * back stack entry. Each case returns Unit.INSTANCE except the failure paths in cases 1 and 5,
 * which call a fail helper and then return null.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;

import coil.compose.AsyncImagePainter;

import java.text.Format;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each instance acts as one lambda, and caseIndex, fixed at construction, decides which one.
 */
public final class ComposeLambda2 implements ThreeArgFunction {
   /**
    * Selects the switch branch in invoke; any value outside 0 to 7, negative ones included, runs
    * the default branch.
    */
   public final byte caseIndex;
   /**
    * The captures are untyped and their meaning depends on caseIndex; invoke casts them, so a
    * capture of the wrong type fails with ClassCastException only when invoke runs.
    */
   public final Object firstCapture;
   public final Object secondCapture;
   public final Object thirdCapture;
   public final Object fourthCapture;

   /**
    * Stores the captures unchanged and performs no checks on them.
    */
   public ComposeLambda2(Object firstCapture, Object secondCapture, Object thirdCapture, Object fourthCapture, byte caseIndex) {
      this.caseIndex = caseIndex;
      this.firstCapture = firstCapture;
      this.secondCapture = secondCapture;
      this.thirdCapture = thirdCapture;
      this.fourthCapture = fourthCapture;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2) {
      // Node factory handed to createNode when cases 3 and 6 insert a new layout node.
      NodeFactory nodeFactory = LayoutNode.R;
      // Sentinel returned by rememberedValue for a slot that has never been written; each cache
      // check below compares against it by identity.
      NodeSetters empty = ComposerCompanion.EMPTY;
      Object fourth = this.fourthCapture;
      Object third = this.thirdCapture;
      Object second = this.secondCapture;
      Object first = this.firstCapture;
      // Each case is a separate lambda sharing this class
      switch (this.caseIndex) {
         case 0: {
            // Case 0 builds a lazy layout. It remembers an item content factory and a subcompose
            // state, wires prefetching only when a prefetch state is supplied, then passes a
            // remembered measure lambda to subcomposeLayout.
            LayoutPrefetchState prefetchState = (LayoutPrefetchState) first;
            UiModifier modifier = (UiModifier) second;
            LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) third;
            SnapshotState providerState = (SnapshotState) fourth;
            SaveableHolder saveableHolder = (SaveableHolder) arg0;
            ComposerHandle handle = (ComposerHandle) arg1;
            ComposerState composer = (ComposerState) handle;
            // Filled only on first composition; later calls reuse the stored factory whatever
            // saveableHolder or providerState they receive.
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
               remembered = new ItemContentFactory(saveableHolder, new ProviderLambda(providerState, (byte) 3));
               composer.updateRememberedValue(remembered);
            }
            ItemContentFactory contentFactory = (ItemContentFactory) remembered;
            // The subcompose state wraps a reuse policy built from the factory just obtained, so
            // it has to be remembered after the factory.
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
               rememberedState = new SubcomposeState(new ItemReusePolicy(contentFactory));
               composer.updateRememberedValue(rememberedState);
            }
            SubcomposeState subcomposeState = (SubcomposeState) rememberedState;
            // The prefetch and no-prefetch branches open groups with different keys, so switching
            // prefetchState between null and non-null replaces the group instead of reading the
            // other branch's slots.
            if (prefetchState != null) {
               composer.startGroup(1743490539);
               composer.startGroup(887527095);
               String fingerprint = Build.FINGERPRINT;
               PrefetchScheduler scheduler;
               // Robolectric has no real view to schedule on
               if (fingerprint != null && fingerprint.equals("robolectric")) {
                  composer.startGroup(1345548711);
                  Object testScheduler = composer.rememberedValue();
                  if (testScheduler == empty) {
                     testScheduler = new TestPrefetchScheduler();
                     composer.updateRememberedValue(testScheduler);
                  }
                  scheduler = (TestPrefetchScheduler) testScheduler;
                  composer.endGroup(false);
               } else {
                  composer.startGroup(1345729441);
                  View view = (View) composer.consume(CompositionLocals.LOCAL_VIEW);
                  // The scheduler slot is keyed on the hosting view, so a different view forces
                  // the lookup below to run again.
                  boolean viewChanged = composer.changed(view);
                  Object viewScheduler = composer.rememberedValue();
                  if (viewChanged || viewScheduler == empty) {
                     // The scheduler is cached on the hosting view
                     Object tag = view.getTag(2131362040);
                     PrefetchScheduler cached;
                     // A tag holding anything other than a PrefetchScheduler is treated as absent
                     // and is overwritten.
                     if (tag instanceof PrefetchScheduler) {
                        cached = (PrefetchScheduler) tag;
                     } else {
                        cached = null;
                     }
                     if (cached == null) {
                        viewScheduler = new ViewPrefetchScheduler(view);
                        // Storing the scheduler as a view tag lets later lookups on the same view
                        // reuse this instance instead of creating another.
                        view.setTag(2131362040, viewScheduler);
                     } else {
                        viewScheduler = cached;
                     }
                     composer.updateRememberedValue(viewScheduler);
                  }
                  scheduler = (PrefetchScheduler) viewScheduler;
                  composer.endGroup(false);
               }
               composer.endGroup(false);
               // These four keys restart the disposable effect when any input changes; the effect
               // lambda is rebuilt under the same condition, so it does not keep earlier inputs.
               Object[] keys = {prefetchState, contentFactory, subcomposeState, scheduler};
               // The non-short-circuit | makes every changed call run, and each one advances the
               // composer's change tracking; with || a true first term would skip the rest and
               // misalign later slots.
               boolean changed = composer.changed(prefetchState) | composer.changedInstance(contentFactory) | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
               Object effect = composer.rememberedValue();
               if (changed || effect == empty) {
                  PrefetchEffect prefetchEffect = new PrefetchEffect(prefetchState, contentFactory, subcomposeState, scheduler, (byte) 1);
                  composer.updateRememberedValue(prefetchEffect);
                  effect = prefetchEffect;
               }
               Effects.disposableEffect(keys, (Function1) effect, composer);
               composer.endGroup(false);
            } else {
               // An empty group keeps the group structure aligned with the prefetch branch when
               // there is no prefetch state.
               composer.startGroup(1744076749);
               composer.endGroup(false);
            }
            if (prefetchState != null) {
               // The prefetch element goes after the caller's modifier; a null result keeps the
               // original modifier.
               UiModifier withPrefetch = modifier.then(new PrefetchModifierElement(prefetchState));
               if (withPrefetch != null) {
                  modifier = withPrefetch;
               }
            }
            // Both inputs are checked with | so both changed calls always run; the measure lambda
            // is rebuilt when either the factory or the policy changes.
            boolean changed = composer.changed(contentFactory) | composer.changed(measurePolicy);
            Object measure = composer.rememberedValue();
            if (changed || measure == empty) {
               measure = new MeasureLambda(contentFactory, measurePolicy, (byte) 10);
               composer.updateRememberedValue(measure);
            }
            ComposeUtils.subcomposeLayout(subcomposeState, modifier, (Function2) measure, composer, 8);
            return Unit.INSTANCE;
         }
         case 1: {
            // Case 1 handles a click on a media item. It opens the reference according to the
            // item's display method, then records a MediaItemClicked event. arg2 may be null.
            Function1 openInApp = (Function1) first;
            UrlOpener urlOpener = (UrlOpener) second;
            Navigator navigator = (Navigator) third;
            BaseViewModel viewModel = (AppViewModel) fourth;
            MediaItem item = (MediaItem) arg0;
            ScreenContext screenContext = (ScreenContext) arg1;
            EntityId entityId = (EntityId) arg2;
            String reference = item.getReference();
            // With no reference nothing is opened and no event is tracked.
            if (reference != null) {
               DisplayMethod displayMethod = item.getDisplayMethod();
               switch (displayMethod) {
                  case InApp:
                     // In-app display hands the raw reference string to the captured callback.
                     openInApp.invoke(reference);
                     break;
                  case OneFootball:
                     // For this method, a reference that passes the "http" check opens as a URL.
                     // Any other reference becomes a route, the reference appended to the fixed
                     // video prefix, e.g. "123" ends the route with "/123".
                     if (kotlin.text.c.s(reference, "http", false)) {
                        urlOpener.open(reference);
                        break;
                     }
                     Navigator.navigateDefault(navigator, "video/onefootball/".concat(reference), null, 6);
                     break;
                  case System:
                     urlOpener.open(reference);
                     break;
                  // This method opens nothing here, but the click is still tracked below.
                  case WscSdk:
                     break;
                  default:
                     // Any other display method goes to the unreachable helper and returns null
                     // before any tracking.
                     Unreachable.fail();
                     return null;
               }
               AnalyticsTracker tracker = viewModel.getAnalytics();
               // A missing entity id is logged as -1, so entity_id becomes the string "-1".
               long entity = entityId != null ? entityId.getValue() : -1L;
               long mediaId = item.getId();
               MediaSource source = item.getSource();
               String sourceName;
               // A missing source, or a source with no name, is logged as "-".
               if (source == null || (sourceName = source.getName()) == null) {
                  sourceName = "-";
               }
               // Nine key-value pairs form the event payload; numeric ids are turned into strings
               // first, e.g. media id 42 is sent as "42".
               Pair[] pairs = new Pair[9];
               String title = item.getTitle();
               String type = item.getType().toString();
               String contentType = item.getContentType();
               String method = item.getDisplayMethod().toString();
               Long mediaIdValue = mediaId;
               String context = screenContext.getValue();
               pairs[0] = new Pair<>("context", context);
               pairs[1] = new Pair<>("media_id", String.valueOf(mediaIdValue));
               pairs[2] = new Pair<>("media_title", title);
               pairs[3] = new Pair<>("media_type", type);
               pairs[4] = new Pair<>("media_source", sourceName);
               pairs[5] = new Pair<>("display_method", method);
               pairs[6] = new Pair<>("reference", reference);
               pairs[7] = new Pair<>("entity_id", String.valueOf(entity));
               pairs[8] = new Pair<>("content_type", contentType);
               Map map = MapBuilders.mapOf(pairs);
               tracker.events.track("MediaItemClicked", map);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            // Case 2 is a lazy list item that renders the filter controls with the current gender
            // and all-competitions values.
            FilterViewModel viewModel = (FilterViewModel) first;
            Insets contentPadding = (Insets) second;
            ValueState genderState = (ValueState) third;
            ValueState allCompetitionsState = (ValueState) fourth;
            ItemScope itemScope = (ItemScope) arg0;
            ComposerHandle handle = (ComposerHandle) arg1;
            int changed = (Integer) arg2;
            // When bits 1 and 2 are both zero, the caller has not classified itemScope, so it is
            // compared here: 4 marks it changed and 2 marks it unchanged.
            if ((changed & 6) == 0) {
               changed |= ((ComposerState) handle).changed(itemScope) ? 4 : 2;
            }
            // Mask 0x13 keeps bits 0, 1 and 4, and only a masked value of 18 allows skipping. E.g.
            // changed 18 masks to 18 and may skip, while 20 (itemScope marked changed with 4)
            // masks to 16 and renders.
            boolean shouldRender = (changed & 0x13) != 18;
            ComposerState composer = (ComposerState) handle;
            // shouldExecute receives the force bit and the render flag; when it declines,
            // skipToGroupEnd keeps the previous output of this group.
            if (composer.shouldExecute(changed & 1, shouldRender)) {
               GenderSelection gender = (GenderSelection) genderState.getValue();
               boolean allCompetitions = (Boolean) allCompetitionsState.getValue();
               // Each function reference is rebuilt only when viewModel changes, so the controls
               // receive the same callback objects across recompositions otherwise.
               boolean genderChanged = composer.changed(viewModel);
               Object toggleGender = composer.rememberedValue();
               if (genderChanged || toggleGender == empty) {
                  // The reference names the target method and its JVM signature and is bound to
                  // the captured viewModel.
                  FunctionRef reference = new FunctionRef(1, viewModel, FilterViewModel.class, "toggleGender",
                        "toggleGender(Lcom/zenromex/client/Sex;)V", 0, (byte) 3);
                  composer.updateRememberedValue(reference);
                  toggleGender = reference;
               }
               KFunctionRef onToggleGender = (KFunctionRef) toggleGender;
               boolean allChanged = composer.changed(viewModel);
               // This is a second, separate slot; the toggleGender and toggleAll slots are read in
               // a fixed order, and swapping the reads would hand each check the other's value.
               Object toggleAll = composer.rememberedValue();
               if (allChanged || toggleAll == empty) {
                  toggleAll = new FunctionRef(1, viewModel, FilterViewModel.class, "toggleAllCompetitions", "toggleAllCompetitions(Z)V", 0,
                        (byte) 4);
                  composer.updateRememberedValue(toggleAll);
               }
               KFunctionRef onToggleAll = (KFunctionRef) toggleAll;
               // The caller's content padding and an extra 16 in the second side position sit
               // outside a full-width modifier, and animateItem wraps the result with itemScope.
               UiModifier modifier = ItemScope.animateItem(itemScope,
                     Paddings.paddingDefault(Paddings.padding(androidx.compose.foundation.layout.b.e(EmptyModifier.INSTANCE, 1.0F), contentPadding), 0.0F, 16.0F,
                     0.0F, 0.0F, 13), null, 7);
               // The all-competitions toggle is passed before the gender toggle, matching render's
               // parameter order after the two values.
               FilterControls.render(allCompetitions, gender, (Function1) onToggleAll, (Function1) onToggleGender, modifier, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 3: {
            // Case 3 draws a match summary card. It is a column holding a section title, a 64-high
            // row, and a text button wired to onClick. The row holds the home badge, home score, a
            // spacer, the away score and the away badge.
            Function0 onClick = (Function0) first;
            ValueState titleState = (ValueState) second;
            Match match = (Match) third;
            ValueState scoresState = (SnapshotState) fourth;
            ComposerHandle handle = (ComposerHandle) arg1;
            int changed = (Integer) arg2;
            // arg0 is unused, so only bits 0 and 4 are checked and a masked value of 16 allows
            // skipping, e.g. changed 17 masks to 17 and renders.
            boolean shouldRender = (changed & 0x11) != 16;
            ComposerState composer = (ComposerState) handle;
            if (composer.shouldExecute(changed & 1, shouldRender)) {
               ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ComposeDefaults.COLUMN_ARRANGEMENT, Alignments.COLUMN_ALIGNMENT, composer, 0);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap locals = composer.currentLocals();
               EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
               UiModifier columnModifier = ComposeFunctions.materialize(composer, emptyModifier);
               // A new LayoutNode is created only while inserting; otherwise the existing node is
               // reused and updated through the setters below.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
               // The setters run in a fixed order: policy, locals and key hash, then applyPending,
               // then the modifier. The row below uses the same order through KeyHashHelper.
               NodeUpdater.set(composer, columnPolicy, setPolicy);
               NodeSetter setLocals = NodeSetters.SET_LOCALS;
               NodeUpdater.set(composer, locals, setLocals);
               Integer keyHashValue = keyHash;
               NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
               NodeUpdater.set(composer, keyHashValue, setKeyHash);
               NodeUpdater.applyPending(composer);
               NodeSetter setModifier = NodeSetters.SET_MODIFIER;
               NodeUpdater.set(composer, columnModifier, setModifier);
               TextResource titleResource = (TextResource) titleState.getValue();
               String title;
               // Separate group keys for null and non-null titles keep the slots used by
               // TextResources.resolve apart; a null title is shown as an empty string.
               if (titleResource == null) {
                  composer.startGroup(1668880148);
                  composer.endGroup(false);
                  title = null;
               } else {
                  composer.startGroup(1716402829);
                  title = TextResources.resolve(titleResource, composer);
                  composer.endGroup(false);
               }
               SectionHeaders.title(title == null ? "" : title, null, null, null, composer, 0, 14);
               UiModifier rowModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(emptyModifier,
                     1.0F), 64.0F);
               // Measure policy for the badge-and-score row, created with the row arrangement and
               // alignment defaults.
               RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(ComposeDefaults.ROW_ARRANGEMENT, Alignments.ROW_ALIGNMENT, composer, 54);
               int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap rowLocals = composer.currentLocals();
               UiModifier materializedRow = ComposeFunctions.materialize(composer, rowModifier);
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, rowPolicy, setPolicy);
               NodeUpdater.set(composer, rowLocals, setLocals);
               KeyHashHelper.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
               NodeUpdater.set(composer, materializedRow, setModifier);
               Team homeTeam = match.homeTeam;
               UrlFunction badgeUrl = ImageUrls.BADGE;
               // Each badge painter loads the URL for the team id and falls back to a second
               // painter. When useParentBadge is set, the fallback URL uses the parent team's id,
               // so parentTeam must then be non-null.
               Object homeBadge = badgeUrl.invoke(homeTeam.id);
               // Three placeholder painters are built for each team, one for the primary painter
               // and two for the fallback painter.
               VectorPainter homePlaceholder = TeamPainters.placeholder(homeTeam, composer);
               String homeFallbackUrl = homeTeam.useParentBadge ? (String) ImageUrls.PARENT_BADGE_FALLBACK.invoke(Long.valueOf(homeTeam.parentTeam.id))
                     : (String) ImageUrls.BADGE_FALLBACK.invoke(Long.valueOf(homeTeam.id));
               VectorPainter homeFallbackPlaceholder = TeamPainters.placeholder(homeTeam, composer);
               VectorPainter homeFallbackError = TeamPainters.placeholder(homeTeam, composer);
               ScaleMode scale = ContentScales.DEFAULT_SCALE;
               AsyncImagePainter homePainter = ImagePainters.rememberPainter(homeBadge, homePlaceholder,
                     ImagePainters.rememberPainter(homeFallbackUrl, homeFallbackPlaceholder, homeFallbackError, null, null, scale, composer, 12583488, 888), null, null, scale, composer,
                     12582976, 888);
               long badgeColor = Colors.BADGE_BACKGROUND;
               Images.image(homePainter, "Home team badge", ModifierExtensions.badge(emptyModifier, 40.0F, badgeColor), null, null, 0.0F, null, composer, 56, 120);
               // One remembered format serves both scores.
               Format scoreFormat = Formats.rememberFormat("##", composer);
               List homeScores = (List) scoresState.getValue();
               // The home score is taken from the first entry of the scores list.
               String homeScore = scoreFormat.format(Integer.valueOf(((ScoreEntry) MatchCompanion.first(homeScores)).getScore()));
               UiModifier homeScoreModifier = Paddings.paddingDefault(emptyModifier, 4.0F, 0.0F, 0.0F, 0.0F, 14);
               TextStyleSpec scoreStyle = TextStyles.EMPHASIS;
               Texts.text(homeScore, homeScoreModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scoreStyle, composer, 48, 0, 131068);
               Spacers.spacer(composer, androidx.compose.foundation.layout.b.s(emptyModifier, 40.0F));
               List awayScores = (List) scoresState.getValue();
               // The away score is read from index 1 of the same list, so the list needs at least
               // two entries; with fewer, get(1) throws IndexOutOfBoundsException.
               String awayScore = scoreFormat.format(Integer.valueOf(((ScoreEntry) awayScores.get(1)).getScore()));
               Texts.text(awayScore, Paddings.paddingDefault(emptyModifier, 0.0F, 0.0F, 4.0F, 0.0F, 11), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                     null, scoreStyle, composer, 48, 0, 131068);
               Team awayTeam = match.awayTeam;
               Images.image(ImagePainters.rememberPainter(badgeUrl.invoke(awayTeam.id), TeamPainters.placeholder(awayTeam, composer),
                     ImagePainters.rememberPainter(awayTeam.useParentBadge ? (String) ImageUrls.PARENT_BADGE_FALLBACK.invoke(Long.valueOf(awayTeam.parentTeam.id))
                     : (String) ImageUrls.BADGE_FALLBACK.invoke(Long.valueOf(awayTeam.id)), TeamPainters.placeholder(awayTeam, composer), TeamPainters.placeholder(awayTeam, composer), null, null,
                     scale, composer, 12583488, 888), null, null, scale, composer, 12582976, 888), "Away team badge",
                     ModifierExtensions.badge(emptyModifier, 40.0F, badgeColor), null, null, 0.0F, null, composer, 56, 120);
               // Closes the row node; the endGroup(true) after the button closes the column.
               composer.endGroup(true);
               Buttons.textButton(Resources.string(composer, 2131821912), null, onClick, composer, 0, 2);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            // Case 4 renders the timeline section. It shows a header naming the current period,
            // then one row per loaded item, or five placeholder rows while loading.
            LoadState timelineState = (LoadState) first;
            MatchState matchState = (MatchState) second;
            Function1 onEventClick = (Function1) third;
            TimelineSelection selection = (TimelineSelection) fourth;
            ComposerHandle handle = (ComposerHandle) arg1;
            int changed = (Integer) arg2;
            boolean shouldRender = (changed & 0x11) != 16;
            ComposerState composer = (ComposerState) handle;
            if (composer.shouldExecute(changed & 1, shouldRender)) {
               Object data;
               // Items come from a Loaded or a Pending state; any other state, or null, gives no
               // items.
               if (timelineState != null) {
                  if (timelineState instanceof Loaded) {
                     data = ((Loaded) timelineState).data;
                  } else if (timelineState instanceof Pending) {
                     data = ((Pending) timelineState).data;
                  } else {
                     data = null;
                  }
               } else {
                  data = null;
               }
               List items = (List) data;
               // Find the period that is currently in progress
               TimelineItem current;
               if (items != null) {
                  Iterator iterator = ((Iterable) items).iterator();
                  while (true) {
                     Object candidate;
                     if (iterator.hasNext()) {
                        candidate = iterator.next();
                        TimelineItem item = (TimelineItem) candidate;
                        // Finds the first PeriodItem flagged current. When none is found the loop
                        // ends with null, e.g. items [event, period with isCurrent false] give
                        // null.
                        if (!(item instanceof PeriodItem) || !((PeriodItem) item).isCurrent) {
                           continue;
                        }
                     } else {
                        candidate = null;
                     }
                     current = (TimelineItem) candidate;
                     break;
                  }
               } else {
                  current = null;
               }
               PeriodItem currentPeriod;
               if (current instanceof PeriodItem) {
                  currentPeriod = (PeriodItem) current;
               } else {
                  currentPeriod = null;
               }
               String title = Resources.string(composer, 2131821573);
               String periodSuffix;
               // With no current period the header is just the title. Otherwise " - " and the
               // period name are appended, e.g. the title followed by " - " and the halftime
               // string.
               if (currentPeriod == null) {
                  composer.startGroup(1913931394);
                  composer.endGroup(false);
                  periodSuffix = null;
               } else {
                  composer.startGroup(1913931395);
                  MatchPeriod period = currentPeriod.period;
                  String periodName;
                  // Each period value has its own group around its string lookup, and a period
                  // outside the eight listed throws the group error.
                  switch (period) {
                     case BeforeMatch:
                        periodName = ComposeGroups.groupString(composer, 394153948, 2131821782, composer, false);
                        break;
                     case FirstHalf:
                        periodName = ComposeGroups.groupString(composer, 394155742, 2131820869, composer, false);
                        break;
                     case ExtraTimeFirstHalf:
                        periodName = ComposeGroups.groupString(composer, 394157892, 2131820868, composer, false);
                        break;
                     case Halftime:
                        periodName = ComposeGroups.groupString(composer, 394159901, 2131820922, composer, false);
                        break;
                     case SecondHalf:
                        periodName = ComposeGroups.groupString(composer, 394161759, 2131821855, composer, false);
                        break;
                     case ExtraTimeSecondHalf:
                        periodName = ComposeGroups.groupString(composer, 394163973, 2131821854, composer, false);
                        break;
                     case PenaltyShootout:
                        periodName = ComposeGroups.groupString(composer, 394166244, 2131821742, composer, false);
                        break;
                     case AfterMatch:
                        periodName = ComposeGroups.groupString(composer, 394168319, 2131820605, composer, false);
                        break;
                     default:
                        throw ComposeGroups.groupError(394153381, composer, false);
                  }
                  periodSuffix = " - " + periodName;
                  composer.endGroup(false);
               }
               String header = ComposeGroups.concat(title, periodSuffix == null ? "" : periodSuffix);
               // The icon lambda receives the current period, which may be null.
               SectionHeaders.titleWithIcon(48, ComposeFunctions.composableLambda(-1726935141, true, new PeriodIconLambda(currentPeriod, (byte) 9), composer), composer, null, header);
               composer.startGroup(754484034);
               // Only a Loaded state lists real items; a Pending state supplies the header period
               // but gets placeholder rows below.
               boolean loaded = timelineState instanceof Loaded;
               EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
               if (loaded) {
                  List loadedItems = (List) ((Loaded) timelineState).data;
                  composer.startGroup(754484555);
                  int index = 0;
                  // index counts item positions for EventRowLambda, and a negative value means the
                  // int counter wrapped around, which is reported before the item is used.
                  for (Object element : loadedItems) {
                     int nextIndex = index + 1;
                     if (index < 0) {
                        CollectionsHelper.throwIndexOverflow();
                        throw null;
                     }
                     TimelineItem item = (TimelineItem) element;
                     // A null item, or an item of a type not handled below, falls through the
                     // chain to the group error.
                     if (item != null) {
                        if (item instanceof PeriodItem) {
                           composer.startGroup(2134832560);
                           PeriodItem periodItem = (PeriodItem) item;
                           boolean isCurrent = periodItem.isCurrent;
                           // A current period draws only an empty group in the list because the
                           // header names it. Other periods draw a muted, full-width text that
                           // starts with the period name in the emphasis font weight.
                           if (!isCurrent) {
                              composer.startGroup(2134833056);
                              FontWeightValue weight = TextStyles.EMPHASIS.span.fontWeight;
                              composer.startGroup(-617323053);
                              TextBuilder builder = new TextBuilder();
                              MatchPeriod period = periodItem.period;
                              List details = periodItem.details;
                              String periodName;
                              switch (period) {
                                 case BeforeMatch:
                                    periodName = ComposeGroups.groupString(composer, 394153948, 2131821782, composer, false);
                                    break;
                                 case FirstHalf:
                                    periodName = ComposeGroups.groupString(composer, 394155742, 2131820869, composer, false);
                                    break;
                                 case ExtraTimeFirstHalf:
                                    periodName = ComposeGroups.groupString(composer, 394157892, 2131820868, composer, false);
                                    break;
                                 case Halftime:
                                    periodName = ComposeGroups.groupString(composer, 394159901, 2131820922, composer, false);
                                    break;
                                 case SecondHalf:
                                    periodName = ComposeGroups.groupString(composer, 394161759, 2131821855, composer, false);
                                    break;
                                 case ExtraTimeSecondHalf:
                                    periodName = ComposeGroups.groupString(composer, 394163973, 2131821854, composer, false);
                                    break;
                                 case PenaltyShootout:
                                    periodName = ComposeGroups.groupString(composer, 394166244, 2131821742, composer, false);
                                    break;
                                 case AfterMatch:
                                    periodName = ComposeGroups.groupString(composer, 394168319, 2131820605, composer, false);
                                    break;
                                 default:
                                    throw ComposeGroups.groupError(394153381, composer, false);
                              }
                              builder.append(StyleUtils.styled(periodName, 0L, weight, 1));
                              if (isCurrent) {
                                 composer.startGroup(1447418819);
                                 builder.appendText("  ");
                                 builder.appendText(Resources.string(composer, 2131821718));
                                 composer.endGroup(false);
                              } else if (details != null) {
                                 composer.startGroup(1447514516);
                                 composer.endGroup(false);
                                 builder.appendText("  ");
                                 builder.append(StyleUtils.join(details, null, 3));
                              } else {
                                 composer.startGroup(1447567371);
                                 composer.endGroup(false);
                              }
                              StyledText text = builder.build();
                              composer.endGroup(false);
                              UiModifier rowModifier = Paddings.paddingAll(androidx.compose.foundation.layout.b.e(emptyModifier, 1.0F), 8.0F);
                              Texts.annotatedText(text, rowModifier, AppTheme.colors(composer).textMuted, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                                    null, null, TextStyles.BODY, composer, 48, 0, 261112);
                              composer.endGroup(false);
                           } else {
                              composer.startGroup(1755614169);
                              composer.endGroup(false);
                           }
                           composer.endGroup(false);
                           index = nextIndex;
                           continue;
                        }
                        if (item instanceof EventItem) {
                           composer.startGroup(1755697342);
                           MatchEvent event = ((EventItem) item).event;
                           BreakEvent breakEvent;
                           // Only a BreakEvent produces break info, remembered against matchState;
                           // the visibility flag passed below is true only when that info exists.
                           if (event instanceof BreakEvent) {
                              breakEvent = (BreakEvent) event;
                           } else {
                              breakEvent = null;
                           }
                           BreakInfo breakInfo;
                           if (breakEvent == null) {
                              composer.startGroup(1755874289);
                              composer.endGroup(false);
                              breakInfo = null;
                           } else {
                              composer.startGroup(1755874290);
                              breakInfo = BreakInfos.remember(matchState, breakEvent, composer);
                              composer.endGroup(false);
                           }
                           Visibility.animated(breakInfo != null, null, null, null, "water-break", null,
                                 ComposeFunctions.composableLambda(-295294771, true, new EventRowLambda(breakInfo, matchState, item, index, loadedItems, onEventClick, selection), composer),
                                 composer, 1597440, 46);
                           composer.endGroup(false);
                           index = nextIndex;
                           continue;
                        }
                        if (item instanceof GapItem) {
                           composer.startGroup(2134895905);
                           UiModifier gapModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(emptyModifier,
                                 1.0F), 20.0F);
                           // A gap item becomes a full-width, 20-high spacer drawn as a
                           // surface-colored card section.
                           Spacers.spacer(composer, StyleUtils.cardSection(gapModifier, AppTheme.colors(composer).surface, true, true));
                           composer.endGroup(false);
                           index = nextIndex;
                           continue;
                        }
                        if (item instanceof InfoItem) {
                           composer.startGroup(2134905791);
                           InfoRows.render(matchState, (InfoItem) item, composer, 0);
                           composer.endGroup(false);
                           index = nextIndex;
                           continue;
                        }
                     }
                     throw ComposeGroups.groupError(2134833416, composer, false);
                  }
                  composer.endGroup(false);
               }
               composer.endGroup(false);
               // Placeholders appear for Loading or Pending states; any other state that is not
               // Loaded, null included, gets an empty group.
               if (!loaded) {
                  if (!(timelineState instanceof Loading) && !(timelineState instanceof Pending)) {
                     composer.startGroup(941573477);
                     composer.endGroup(false);
                  } else {
                     // Placeholder rows while the timeline loads
                     composer.startGroup(941171779);
                     // Five rows are drawn. The first passes false as the first card flag and the
                     // last passes false as the second, e.g. i = 0 gives (false, true) and i = 4
                     // gives (true, false).
                     for (int i = 0; i < 5; i++) {
                        UiModifier placeholderModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(emptyModifier,
                              1.0F), 64.0F, 0.0F, 2);
                        TimelineViews.placeholderRow(StyleUtils.cardSection(placeholderModifier, AppTheme.colors(composer).surface, i != 0, i != 4), composer, 0);
                     }
                     composer.endGroup(false);
                  }
               }
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 5: {
            // Case 5 is the body of a navigation destination. It reads the reference argument,
            // records the destination in the tracker while the activity is active, and renders the
            // reference screen with a remembered click action.
            ScreenTracker tracker = (ScreenTracker) first;
            AppViewModel viewModel = (AppViewModel) second;
            ReferenceCallbacks callbacks = (ReferenceCallbacks) third;
            ExternalActions actions = (ExternalActions) fourth;
            BackStackEntry entry = (BackStackEntry) arg0;
            ComposerHandle handle = (ComposerHandle) arg1;
            BaseBundle arguments = entry.getArguments();
            // Missing arguments and a missing "reference" string both reach the failure call at
            // the end of this case.
            if (arguments != null) {
               String reference = arguments.getString("reference");
               if (reference != null) {
                  LocalKey activeKey = AppLocals.LOCAL_ACTIVITY_STATE;
                  ComposerState composer = (ComposerState) handle;
                  // Tracking happens only while the activity state reports active. The destination
                  // id is stored with the value 4, then the tracker is refreshed from a new store
                  // snapshot.
                  if (((ActivityState) (LocalValue) composer.consume(activeKey)).isActive()) {
                     int destinationId = entry.destination.node.id;
                     tracker.states.put(destinationId, 4);
                     tracker.update(tracker.store.state.snapshot());
                  }
                  Context context = (Context) composer.consume(CompositionLocals.LOCAL_CONTEXT);
                  Function2 action = ComposeUtils.rememberAction(viewModel, composer);
                  Object scope = composer.rememberedValue();
                  // The coroutine scope is created once and reused for as long as this slot lives.
                  if (scope == empty) {
                     scope = Effects.createScope(kotlin.coroutines.g.a, composer);
                     composer.updateRememberedValue(scope);
                  }
                  ScopeHandle coroutineScope = (ScopeHandle) scope;
                  String value = (String) ((FlowState) viewModel.screenState().selection.flow).getValue();
                  // All six changed calls run because | does not short-circuit, and any change
                  // rebuilds the click action with the current inputs.
                  boolean changed = composer.changedInstance(context) | composer.changedInstance(coroutineScope) | composer.changed(viewModel) | composer.changed(actions) | composer.changed(action) | composer.changed(callbacks);
                  Object onClick = composer.rememberedValue();
                  if (changed || onClick == empty) {
                     onClick = new ReferenceClickAction(context, coroutineScope, viewModel, actions, action, callbacks);
                     composer.updateRememberedValue(onClick);
                  }
                  ReferenceScreen.render(reference, value, callbacks, (Function0) onClick, composer, 0);
                  return Unit.INSTANCE;
               }
            }
            Preconditions.fail("No reference provided");
            return null;
         }
         case 6: {
            // Case 6 is a lazy list item: a column of scrollable tabs with a divider beneath.
            Insets contentPadding = (Insets) first;
            TabGroup tabGroup = (TabGroup) second;
            ThreeArgFunction tabContent = (ThreeArgFunction) third;
            Function1 onTabSelected = (Function1) fourth;
            ItemScope itemScope = (ItemScope) arg0;
            ComposerHandle handle = (ComposerHandle) arg1;
            int changed = (Integer) arg2;
            // The itemScope classification works as in case 2: 4 for changed, 2 for unchanged, and
            // it runs only when the caller left bits 1 and 2 clear.
            if ((changed & 6) == 0) {
               changed |= ((ComposerState) handle).changed(itemScope) ? 4 : 2;
            }
            boolean shouldRender = (changed & 0x13) != 18;
            ComposerState composer = (ComposerState) handle;
            if (composer.shouldExecute(changed & 1, shouldRender)) {
               EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
               UiModifier animated = ItemScope.animateItem(itemScope, Paddings.paddingDefault(Paddings.padding(emptyModifier, contentPadding), 0.0F, 16.0F, 0.0F, 0.0F, 13), null, 7);
               // Collection info reports tabs.size() + 1 as its count, e.g. three tabs give 4.
               UiModifier semanticModifier = Semantics.collectionInfo(animated, 0, tabGroup.tabs.size() + 1, 4);
               ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ComposeDefaults.COLUMN_ARRANGEMENT, Alignments.COLUMN_ALIGNMENT, composer, 0);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap locals = composer.currentLocals();
               UiModifier columnModifier = ComposeFunctions.materialize(composer, semanticModifier);
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
               NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS);
               NodeUpdater.set(composer, keyHash, NodeSetters.SET_KEY_HASH);
               NodeUpdater.applyPending(composer);
               NodeUpdater.set(composer, columnModifier, NodeSetters.SET_MODIFIER);
               long selectedId = tabGroup.selectedId;
               InsetValues tabPadding = Paddings.paddingValuesDefault(16.0F, 4.0F, 0.0F, 0.0F, 12);
               TextStyleSpec tabText = TextStyles.TAB_TEXT;
               TabIndicatorMode indicator = TabIndicatorMode.None;
               // The selected tab text copies the selected style with the theme surface color; the
               // remaining arguments keep their defaults.
               TextStyleSpec selectedText = TextStyleSpec.copyDefault(TextStyles.TAB_TEXT_SELECTED, AppTheme.colors(composer).surface, 0L, null, null, 0L, null, null, 0, 0L, null, null, 0,
                     16777214);
               Tabs.scrollableTabs(selectedId, emptyModifier, tabPadding, 0.0F, new TabStyle(32.0F, 8.0F, tabText, indicator, selectedText), tabContent, onTabSelected, composer, 432, 8);
               ComposeUtils.divider(null, 0.0F, AppTheme.colors(composer).divider, composer, 48, 1);
               // Closes the column node opened above.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 7: {
            // Case 7 renders match stats only when both the match and its stats are Loaded; any
            // other state draws nothing.
            ValueState matchLoadState = (ValueState) first;
            MatchState matchState = (MatchState) second;
            Function2 onAction = (Function2) third;
            Function1 onStatClick = (Function1) fourth;
            ComposerHandle handle = (ComposerHandle) arg1;
            int changed = (Integer) arg2;
            boolean shouldRender = (changed & 0x11) != 16;
            ComposerState composer = (ComposerState) handle;
            if (composer.shouldExecute(changed & 1, shouldRender)) {
               LoadState matchValue = (LoadState) matchLoadState.getValue();
               if (matchValue instanceof Loaded) {
                  Match match = (Match) ((Loaded) matchValue).data;
                  // collectAsState is reached only while the match is Loaded, so the stats
                  // subscription exists only in that branch.
                  ValueState statsState = ComposeDefaults.collectAsState(matchState.details.statsFlow, composer, 0);
                  composer.startGroup(-1541173788);
                  LoadState statsValue = (LoadState) statsState.getValue();
                  if (statsValue instanceof Loaded) {
                     Stats stats = (Stats) ((Loaded) statsValue).data;
                     composer.startGroup(-1541172713);
                     MatchDetails details = matchState.details;
                     UiModifier modifier = Paddings.paddingDefault(EmptyModifier.INSTANCE, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                     boolean actionChanged = composer.changed(onAction);
                     Object callback = composer.rememberedValue();
                     if (actionChanged || callback == empty) {
                        // The forwarding callback is rebuilt only when onAction changes.
                        callback = new ForwardingLambda(onAction, (byte) 17);
                        composer.updateRememberedValue(callback);
                     }
                     StatsViews.render(details, match, stats, modifier, (Function1) callback, onStatClick, composer, 3072);
                     composer.endGroup(false);
                  }
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            // The default case renders the timeline only while a derived flag computed from
            // timelineState is true.
            ValueState timelineState = (ValueState) first;
            MatchState matchState = (MatchState) second;
            Function2 onAction = (Function2) third;
            ValueState selectionState = (ValueState) fourth;
            ComposerHandle handle = (ComposerHandle) arg1;
            int changed = (Integer) arg2;
            boolean shouldRender = (changed & 0x11) != 16;
            ComposerState composer = (ComposerState) handle;
            if (composer.shouldExecute(changed & 1, shouldRender)) {
               Object hasContent = composer.rememberedValue();
               // The derived state is created once and reused, so later recompositions do not
               // rebuild it.
               if (hasContent == empty) {
                  hasContent = StateFactory.derivedOf(new StateDerivation(timelineState, (byte) 5));
                  composer.updateRememberedValue(hasContent);
               }
               // When the flag is false an empty group is drawn, so the group structure stays the
               // same in both branches.
               if ((Boolean) ((ValueState) hasContent).getValue()) {
                  composer.startGroup(686666367);
                  LoadState timeline = (LoadState) timelineState.getValue();
                  TimelineSelection selection = (TimelineSelection) selectionState.getValue();
                  UiModifier modifier = Paddings.paddingDefault(EmptyModifier.INSTANCE, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                  boolean actionChanged = composer.changed(onAction);
                  Object callback = composer.rememberedValue();
                  if (actionChanged || callback == empty) {
                     callback = new ForwardingLambda(onAction, (byte) 20);
                     composer.updateRememberedValue(callback);
                  }
                  Function1 onItemClick = (Function1) callback;
                  TimelineViews.timeline(matchState, timeline, selection, modifier, onItemClick, composer, 3072);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(686892450);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
