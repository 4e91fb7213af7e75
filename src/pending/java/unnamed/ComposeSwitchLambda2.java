/*
 * Sixteen composable bodies share one three-argument function, and the variant byte picks which
 * one runs: cases 0 to 14 and a default. The constructor captures up to three values, and invoke
 * supplies a receiver scope, the composer and an integer of changed flags. Most branches follow
 * the same steps: cast the captured values, null-check the receiver, work out a skip flag from the
 * changed bits, then either skip to the group end or emit UI. Callback objects are remembered and
 * rebuilt only when a change check fires or no value is stored yet. Case 2 is the exception: it
 * takes a throwable and a coroutine context and only forwards a value through an
 * undelivered-element callback. Every branch shares the composer's group stack, so each start or
 * node it opens must be closed in the same order on every path.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One instance serves one branch, fixed by variant; it holds no mutable state, so the same object
 * can be invoked on every recomposition.
 */
public final class ComposeSwitchLambda2 implements ThreeArgFunction {
   /**
    * Selects the switch branch in invoke; any value outside 0 to 14, including negatives, falls to
    * the default branch.
    */
   public final byte variant;
   public final Object firstArg;
   /**
    * Third captured value; its runtime type depends on variant, for example a Function1 in case 0,
    * a List in case 1 and a DecimalFormat in case 12.
    */
   public final Object payload;
   public final Object secondArg;

   /**
    * Takes the variant first and a Function1 as the third value; the stored fields are the same as
    * in the other constructor, only the parameter order differs.
    */
   public ComposeSwitchLambda2(byte variant, Object firstArg, Object secondArg, Function1 payload) {
      this.variant = variant;
      this.firstArg = firstArg;
      this.payload = payload;
      this.secondArg = secondArg;
   }

   /**
    * Variant comes last here and the third value is untyped, so callers can capture lists, formats
    * or state holders as well as functions.
    */
   public ComposeSwitchLambda2(Object firstArg, Object secondArg, Object payload, byte variant) {
      this.variant = variant;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.payload = payload;
   }

   /**
    * Arguments are the receiver scope, the composer and the changed bitmask, except in case 2,
    * where they are a Throwable, an unused middle value and a CoroutineContext; every branch
    * returns Unit.INSTANCE except the unreachable path of case 6.
    */
   @Override
   public final Object invoke(Object receiver, Object composer, Object changed) {
      byte variant = this.variant;
      // Read once before the switch so the branches that emit their own layout node (cases 3, 8
      // and 10) can all pass the same factory to createNode.
      LayoutNodeFactory nodeFactory = LayoutNode.R;
      ModifierCompanion modifierCompanion = ModifierCompanion.companion;
      // Marker compared against rememberedValue results: a stored value equal to it means nothing
      // has been remembered yet, so a new callback must be built and stored.
      PreferencesSerializer serializer = ComposeRuntime.sentinel;
      Object payload = this.payload;
      Object secondArg = this.secondArg;
      Object firstArg = this.firstArg;
      // Each case casts firstArg, secondArg and payload to the types its caller captured; a
      // mismatch throws ClassCastException at the cast.
      switch (variant) {
         case 0: {
            State state = (State) firstArg;
            DelegatingSession2 session = (DelegatingSession2) secondArg;
            Function1 function = (Function1) payload;
            SpringTransitions transitions = (SpringTransitions) receiver;
            Composer base = (Composer) composer;
            int intValue = (Integer) changed;
            // getClass throws NullPointerException on a null receiver, so a missing scope fails
            // here before anything is composed.
            transitions.getClass();
            // The flag is false only when bit 4 is set and bit 0 is clear, for example changed =
            // 16 gives 16 & 0x11 = 16, so false, while changed = 17 gives 17, so true; bit 0 is
            // passed alongside it.
            boolean skip = (intValue & 0x11) != 16;
            Composer2 impl = (Composer2) base;
            // When the composer declines to run the body, skipToGroupEnd keeps the slot table
            // aligned and nothing below is emitted.
            if (!impl.shouldExecute(intValue & 1, skip)) {
               impl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
            Modifier2 modifier = AppHelpers3.paddingValuesDefault(modifierCompanion, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            InsetMeasure padding = AppHelpers3.defaultPaddingSet(2, 16.0F);
            SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(16.0F, true, new ArrangementAlignment((byte) 0));
            // Non-short-circuit | makes all three changed calls run on every pass, so each
            // argument is compared each time even after one has already reported a change.
            boolean invalid = impl.changed(state) | impl.changed(session) | impl.changed(function);
            Object remembered = impl.rememberedValue();
            // The stored row content is reused only when no argument changed and a real value is
            // stored; otherwise the code falls through to build a new one.
            if (!invalid) {
               if (remembered != serializer) {
                  DecodeException.lazyRow(modifier, null, padding, arrangement, null, null, false, null, (Function1) remembered, impl, 24966, 490);
                  return Unit.INSTANCE;
               }
            }
            // Builds fresh row content that captures the current state, session and function, and
            // stores it so later passes can reuse it while those three stay the same.
            remembered = new ProviderNavigationLambda(state, session, function, (byte) 1);
            impl.updateRemembered(remembered);
            DecodeException.lazyRow(modifier, null, padding, arrangement, null, null, false, null, (Function1) remembered, impl, 24966, 490);
            return Unit.INSTANCE;
         }
         // Lays out a lazy column whose content captures the label, the session and the list; only
         // the label and session are change-checked, so a new list alone does not rebuild the
         // stored content.
         case 1: {
            String label = (String) firstArg;
            SessionConfig session = (SessionConfig) secondArg;
            List list = (List) payload;
            ScaffoldPadding padding = (ScaffoldPadding) receiver;
            Composer base = (Composer) composer;
            int intValue = (Integer) changed;
            padding.getClass();
            // If bits 1 and 2 are both clear, the caller gave no verdict on the padding, so it is
            // checked here: 4 when it changed, 2 when it did not.
            if ((intValue & 6) == 0) {
               intValue |= ((Composer2) base).changed(padding) ? 4 : 2;
            }
            // The flag is false only for the pattern 18 under mask 0x13; for example changed = 16
            // with unchanged padding becomes 16 | 2 = 18, so false.
            boolean skip = (intValue & 0x13) != 18;
            int bit = intValue & 1;
            Composer2 impl = (Composer2) base;
            if (!impl.shouldExecute(bit, skip)) {
               impl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
            boolean invalid = impl.changed(label) | impl.changed(session);
            Object remembered = impl.rememberedValue();
            if (!invalid) {
               if (remembered != serializer) {
                  // intValue << 6 & 0x380 moves the padding bits 1 to 3 up to bits 7 to 9 for the
                  // callee; for example 18 << 6 = 1152, and 1152 & 896 = 128.
                  DecodeException.lazyColumn(null, null, padding, null, null, null, false, null, (Function1) remembered, impl, intValue << 6 & 0x380, 507);
                  return Unit.INSTANCE;
               }
            }
            remembered = new ProviderNavigationLambda(list, label, session, (byte) 3);
            impl.updateRemembered(remembered);
            DecodeException.lazyColumn(null, null, padding, null, null, null, false, null, (Function1) remembered, impl, intValue << 6 & 0x380, 507);
            return Unit.INSTANCE;
         }
         // Not a composable body: receiver is a Throwable and changed a CoroutineContext, and
         // neither is read. firstArg is the element that may have been left undelivered.
         case 2: {
            ValueSource source = (ValueSource) secondArg;
            MergerHandle merger = (MergerHandle) payload;
            Throwable error = (Throwable) receiver;
            CoroutineContext context = (CoroutineContext) changed;
            // Markers.NO_VALUE means no element is held, so the undelivered callback is called
            // only for a real element, with the merger's delegate passed along.
            if (firstArg != Markers.NO_VALUE) {
               Tile.callOnUndelivered(source.onUndelivered, firstArg, merger.delegate);
            }
            return Unit.INSTANCE;
         }
         // Emits a column node holding the coupons block followed by one row per membership, each
         // row with its own remembered click callback.
         case 3: {
            CouponsState couponsState = (CouponsState) firstArg;
            List list = (List) secondArg;
            Function1 function = (Function1) payload;
            SpringTransitions transitions = (SpringTransitions) receiver;
            Composer base = (Composer) composer;
            int intValue = (Integer) changed;
            transitions.getClass();
            boolean skip = (intValue & 0x11) != 16;
            Composer2 impl = (Composer2) base;
            if (!impl.shouldExecute(intValue & 1, skip)) {
               impl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
            String textStyles = TextStyles.tag;
            ModifierCompanion companion = ModifierCompanion.companion;
            // Top padding of 16 on the companion, then the size modifier with arguments 0, 0, 7
            // from TextStyles.
            Modifier2 modifier = TextStyles.sizeModifier(AppHelpers3.paddingValuesDefault(companion, 0.0F, 16.0F, 0.0F, 0.0F, 13), 0, 0, 7);
            LayoutPolicy measurePolicy = RememberPointer.columnMeasurePolicy(UiHelpers.startAlignment, SessionConfigHelper.VERTICAL_START, impl, 0);
            // The composition key's hash, the current local map and the materialized modifier are
            // gathered before the node is opened so they can be written into it right after.
            int hashCode = Long.hashCode(impl.compositionKey);
            Composition localMap = impl.currentCompositionLocalMap();
            Modifier2 materialized = ComposeModifierUtils.wrapComposed(impl, modifier);
            ComposeConstants.companion.getClass();
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node's group is skipped and only the setters below update it.
            impl.endNode();
            if (impl.inserting) {
               impl.createNode(nodeFactory);
            } else {
               impl.skipCurrentGroup();
            }
            // Each setter writes one value into the current node: measure policy, local map, key
            // hash, then the modifier after emitUnit.
            ComposeUtils.updateRememberedValue(impl, measurePolicy, PreferencesSerializer.IDENTITY_C);
            ComposeUtils.updateRememberedValue(impl, localMap, PreferencesSerializer.IDENTITY_B);
            ComposeUtils.updateRememberedValue(impl, hashCode, PreferencesSerializer.IDENTITY_D);
            ComposeUtils.emitUnit(impl);
            ComposeUtils.updateRememberedValue(impl, materialized, PreferencesSerializer.IDENTITY_A);
            couponsState.getClass();
            // Coupons go first, before the membership group, with 16 start and 8 end padding.
            CouponsRenderer.renderCoupons(couponsState, AppHelpers3.paddingValuesDefault(companion, 16.0F, 0.0F, 8.0F, 0.0F, 10), impl, 48);
            // The fixed key wraps the whole membership loop in one group, so a change in list
            // length stays inside it; it is closed by the endGroup(false) after the loop.
            impl.startReplaceableGroup(-1348001454);
            list.getClass();
            Iterator iterator = list.iterator();

            // Each iteration calls rememberedValue once, so memberships take stored slots in list
            // order; a membership in a slot that held another one fails its changed check and gets
            // a new callback.
            while(iterator.hasNext()) {
               Membership membership = (Membership)iterator.next();
               Modifier2 rowModifier = androidx.compose.foundation.layout.b.e(companion, 1.0F);
               InsetMeasure spacing = new InsetMeasure(16.0F, 8.0F, 8.0F, 8.0F);
               // Both checks always run; the stored callback is reused only when neither function
               // nor membership changed and a real value is stored.
               boolean itemInvalid = impl.changed(function) | impl.changed(membership);
               Object onClick = impl.rememberedValue();
               if (!itemInvalid) {
                  if (onClick != serializer) {
                     CouponsRenderer.membershipRow(membership, rowModifier, spacing, (Function0)onClick, impl, 48);
                     continue;
                  }
               }

               // The callback captures the function and this membership, so a click reports the
               // membership of this row.
               onClick = new TaskAction(function, membership, (byte)20);
               impl.updateRemembered(onClick);
               CouponsRenderer.membershipRow(membership, rowModifier, spacing, (Function0)onClick, impl, 48);
            }

            // The first call closes the membership loop group; the second, with true, closes the
            // column node opened before the coupons.
            impl.endGroup(false);
            impl.endGroup(true);
            return Unit.INSTANCE;
         }
         // One sheet item per dialog in the state's current list, each with remembered content and
         // a remembered negative action.
         case 4: {
            State state = (State) firstArg;
            Function1 function = (Function1) payload;
            MutableState mutableState = (MutableState) secondArg;
            ColumnScope scope = (ColumnScope) receiver;
            Composer base = (Composer) composer;
            int intValue = (Integer) changed;
            scope.getClass();
            boolean skip = (intValue & 0x11) != 16;
            Composer2 impl = (Composer2) base;
            if (!impl.shouldExecute(intValue & 1, skip)) {
               impl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
            // Reading state.getValue here ties this body to the state, so a new list value causes
            // it to run again.
            Iterator iterator = ((List)state.getValue()).iterator();

            while(iterator.hasNext()) {
               DialogState dialog = (DialogState)iterator.next();
               // The content holder is keyed by a constant and wraps a lambda that captures this
               // dialog.
               ComposableLambdaImpl content = ComposeModifierUtils.rememberValueHolder(1978971296, true, new ContentLambda15(dialog, (byte)8), impl);
               // changedInstance compares the dialog itself; the stored action is reused only when
               // neither it nor the function changed and a real value is stored.
               boolean itemInvalid = impl.changed(function) | impl.changedInstance(dialog);
               Object onNegative = impl.rememberedValue();
               if (!itemInvalid) {
                  if (onNegative != serializer) {
                     ActionSheets.sheetItem(content, (Function0)onNegative, null, false, null, null, impl, 6);
                     continue;
                  }
               }

               onNegative = new MultiTask(function, dialog, mutableState, (byte)8);
               impl.updateRemembered(onNegative);
               ActionSheets.sheetItem(content, (Function0)onNegative, null, false, null, null, impl, 6);
            }

            return Unit.INSTANCE;
         }
         // Passes the stats, selection and two callbacks straight to StatsRenderer.render,
         // forwarding only bits 1 to 3 of the flags (intValue & 14).
         case 5: {
            SelectionState selection = (SelectionState)firstArg;
            Function0 onDetail = (Function0)secondArg;
            Function0 function = (Function0)payload;
            StatsSection stats = (StatsSection)receiver;
            Composer base = (Composer)composer;
            int intValue = (Integer)changed;
            stats.getClass();
            // Same fill-in as case 1: with no caller verdict on the stats, 4 marks them changed
            // and 2 unchanged.
            if ((intValue & 6) == 0) {
               intValue |= ((Composer2)base).changed(stats) ? 4 : 2;
            }

            boolean skip = (intValue & 19) != 18;
            int bit = intValue & 1;
            Composer2 impl = (Composer2)base;
            if (impl.shouldExecute(bit, skip)) {
               StatsRenderer.render(stats, selection, onDetail, function, impl, intValue & 14);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Lays out a row-style stat: leading value, spacer, type icon, spacer, trailing value,
         // all styled with the captured colour variant.
         case 6: {
            MatchStatisticsItemUi stat = (MatchStatisticsItemUi)firstArg;
            NumberFormat format = (NumberFormat)secondArg;
            Variant colorVariant = (Variant)payload;
            StatScope scope = (StatScope)receiver;
            Composer base = (Composer)composer;
            int intValue = (Integer)changed;
            scope.getClass();
            boolean skip = (intValue & 17) != 16;
            Composer2 impl = (Composer2)base;
            if (impl.shouldExecute(intValue & 1, skip)) {
               // The boolean picks which side of the stat is formatted: true here for the leading
               // value, false further down for the trailing one.
               String leadingValue = IntercomComposeHelpers.formatStatValue(stat, format, true, impl);
               ColorTokens.INSTANCE.getClass();
               TextStyle textStyle = ColorScheme.primaryText;
               AppUtils4.singleLineText(leadingValue, null, AppUtils5.toTextStyle(textStyle, colorVariant), 1, impl, 3072, 2);
               SizeConstants sizes = SizeConstants.INSTANCE;
               FootballUiUtils.spacer(ComposeSizeUtils.withPaddingScale(sizes, 4.0F), impl, 0);
               StatisticType type = stat.type;
               int iconRes;
               // Each of the three handled stat types maps to its own drawable resource id.
               switch (type) {
                  case ShotsOnTarget:
                     iconRes = 2131231135;
                     break;
                  case BallPossession:
                     iconRes = 2131231133;
                     break;
                  case CornerKicks:
                     iconRes = 2131231134;
                     break;
                  // Any other stat type calls ErrorLogger.unreachable and returns null instead of
                  // Unit, before the icon and trailing value are emitted.
                  default:
                     ErrorLogger.unreachable();
                     return null;
               }

               UiHelpersKt.LabeledIcon(new ResourcePainter(iconRes), "", ComposeSizeUtils.withScaledPadding(sizes, 24.0F), 0, Renderer.variantColor(colorVariant), impl, 32816, 8);
               FootballUiUtils.spacer(ComposeSizeUtils.withPaddingScale(sizes, 4.0F), impl, 0);
               String trailingValue = IntercomComposeHelpers.formatStatValue(stat, format, false, impl);
               AppUtils4.singleLineText(trailingValue, null, AppUtils5.toTextStyle(textStyle, colorVariant), 1, impl, 3072, 2);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Builds a team card from the captured scope, the review state's value and the two teams
         // held by the match details.
         case 7: {
            CachedSettingsScope scope = (CachedSettingsScope)firstArg;
            ReviewState reviewState = (ReviewState)secondArg;
            MatchDetails matchDetails = (MatchDetails)payload;
            TeamCardStyle teamCardStyle = (TeamCardStyle)receiver;
            Composer base = (Composer)composer;
            int intValue = (Integer)changed;
            // A style not yet judged by the caller is checked here, 4 if changed and 2 if not,
            // before the skip test.
            if ((intValue & 6) == 0) {
               intValue |= ((Composer2)base).changed(teamCardStyle) ? 4 : 2;
            }

            boolean skip = (intValue & 19) != 18;
            int bit = intValue & 1;
            Composer2 impl = (Composer2)base;
            if (impl.shouldExecute(bit, skip)) {
               // intValue << 15 & 458752 moves bits 1 to 3 up to bits 16 to 18; for example 4 <<
               // 15 = 131072, which survives the mask.
               AppUtils8.teamCard(scope, reviewState.value, matchDetails.first, matchDetails.second, null, teamCardStyle, impl, intValue << 15 & 458752, 8);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Season card: progress bar and dates when loaded, a placeholder skeleton while in
         // progress, and a retry message whenever the retry flow reports true.
         case 8: {
            // The four setters are taken under local names because both row nodes below write the
            // same fields in the same order.
            SetterBlock setterD = PreferencesSerializer.IDENTITY_A;
            SetterBlock setterG = PreferencesSerializer.IDENTITY_D;
            SetterBlock setterB = PreferencesSerializer.IDENTITY_B;
            SetterBlock setterF = PreferencesSerializer.IDENTITY_C;
            LazyItemScope loadState = (LazyItemScope)firstArg;
            CachingNetworkScope networkScope = (CachingNetworkScope)secondArg;
            Function0 onRefresh = (Function0)payload;
            ColumnScope scope = (ColumnScope)receiver;
            Composer base = (Composer)composer;
            int intValue = (Integer)changed;
            VerticalBias alignment = SessionConfigHelper.HORIZONTAL_START;
            ArrangementStrategy arrangement = AppUiUtils.spacedArrangement;
            scope.getClass();
            boolean skip = (intValue & 17) != 16;
            Composer2 impl = (Composer2)base;
            if (impl.shouldExecute(intValue & 1, skip)) {
               // Two nested groups are opened: the outer one closes at the endGroup after the
               // placeholder block, the inner one right after the loaded block.
               impl.startReplaceableGroup(113546637);
               impl.startReplaceableGroup(113509947);
               // A Loaded state with a null season still opens and closes an empty group under its
               // own key, so both outcomes keep a group at this position.
               boolean loaded = loadState instanceof Loaded;
               ModifierCompanion companion = ModifierCompanion.companion;
               if (loaded) {
                  Season season = (Season)((Loaded)loadState).value;
                  if (season == null) {
                     impl.startReplaceableGroup(-1769634837);
                     impl.endGroup(false);
                  } else {
                     impl.startReplaceableGroup(-1769634836);
                     ClientUtils.LabeledTextField(season.title, null, null, null, impl, 0, 14);
                     CalendarId start = season.start;
                     CalendarId end = season.end;
                     // Both changed checks always run, so the stored progress is recomputed only
                     // when a date changes or nothing is stored yet.
                     boolean datesChanged = impl.changed(start) | impl.changed(end);
                     Object progress = impl.rememberedValue();
                     // The clock is read only on recompute, so a stored progress does not advance
                     // as time passes. Example: start at 0 ms, end at 100000 ms, now at 25000 ms
                     // gives 0.25; before the start it clamps to 0 and after the end to 1.
                     if (datesChanged || progress == serializer) {
                        ZoneRef zone = Zones.DEFAULT;
                        long startMillis = DateTimes.startOfDayIn(start, zone).toEpochMilliseconds();
                        long endMillis = DateTimes.startOfDayIn(end, zone).toEpochMilliseconds();
                        // share of the season that has already passed
                        progress = MathUtils.clamp((float) (Clocks.SYSTEM.now().toEpochMilliseconds() - startMillis) / (endMillis - startMillis), 0.0F, 1.0F);
                        impl.updateRemembered(progress);
                     }

                     // The lambda handed to the progress bar is rebuilt only when the float value
                     // changes, so an equal progress reuses the stored one.
                     float progressValue = ((Number)progress).floatValue();
                     boolean progressChanged = impl.changedFloat(progressValue);
                     Object progressLambda = impl.rememberedValue();
                     if (progressChanged || progressLambda == serializer) {
                        progressLambda = new ProgressLambda((byte)0, progressValue);
                        impl.updateRemembered(progressLambda);
                     }

                     // Full width with 16 padding on the start, top and end, and none at the
                     // bottom.
                     ProgressIndicators.linear((Function0)progressLambda,
                           AppHelpers3.paddingValuesDefault(androidx.compose.foundation.layout.b.e(companion, 1.0F), 16.0F, 16.0F, 16.0F, 0.0F, 8),
                           0L, 0L, 0, 0.0F, null, impl, 0, 124);
                     // Row of start and end dates: full width with 16 start and end padding, 4 on
                     // top and 16 at the bottom.
                     Modifier2 rowModifier = AppHelpers3.paddingValues(androidx.compose.foundation.layout.b.e(companion, 1.0F), 16.0F, 4.0F, 16.0F, 16.0F);
                     RowLayoutPolicy rowPolicy = PolicyFactory.rememberColumnPolicy(arrangement, alignment, impl, 6);
                     int hashCode = Long.hashCode(impl.compositionKey);
                     Composition localMap = impl.currentCompositionLocalMap();
                     Modifier2 materialized = ComposeModifierUtils.wrapComposed(impl, rowModifier);
                     ComposeConstants.companion.getClass();
                     impl.endNode();
                     if (impl.inserting) {
                        impl.createNode(nodeFactory);
                     } else {
                        impl.skipCurrentGroup();
                     }

                     ComposeUtils.updateRememberedValue(impl, rowPolicy, setterF);
                     ComposeUtils.updateRememberedValue(impl, localMap, setterB);
                     // Writes the key hash through ProgramUtils.setValueAndApply, where the column
                     // nodes in cases 3 and 10 use updateRememberedValue and emitUnit.
                     ProgramUtils.setValueAndApply(hashCode, impl, setterG, impl);
                     ComposeUtils.updateRememberedValue(impl, materialized, setterD);
                     impl.startReplaceableGroup(-277957495);
                     // Exactly two labels, start then end, each formatted and drawn in the
                     // secondary text colour.
                     for (CalendarId dateId : (List<CalendarId>) ListFactory.listOf(new CalendarId[]{start, end})) {
                        String dateLabel = FootballUiUtils.formatDate(dateId, null, impl, 0, 2);
                        ColorTokens.INSTANCE.getClass();
                        TextBlock2.text(dateLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorScheme.secondaryText, impl, 0, 0, 131070);
                     }

                     // At this point the date loop group, the row node and the non-null season
                     // group are still open; this call closes them before the Loaded group is
                     // ended.
                     ArrowBackIcons.endGroups(impl, false, true, false);
                  }
               }

               // Closes the inner group opened for the Loaded check; this runs whether or not the
               // state was Loaded.
               impl.endGroup(false);
               // A state in progress draws a skeleton instead: a title box, a thin divider, a bar
               // and a row of two short lines, all in the placeholder colour.
               if (loadState instanceof InProgressState) {
                  Season pendingSeason = (Season)((InProgressState)loadState).value;
                  Modifier2 titleModifier = androidx.compose.foundation.layout.b.p(AppHelpers3.paddingValues(companion, 16.0F, 24.0F, 24.0F, 12.0F), 150.0F, 16.0F);
                  ColorScheme colorScheme = ColorTokens.INSTANCE;
                  long placeholderColor = ColorTokens.colors(impl).placeholder;
                  DividerStyle dividerStyle = DividerStyles.DEFAULT;
                  // Each box gets the shared placeholder colour and the default divider style,
                  // with the flag true and the last argument 56.
                  Boxes.box(impl, HttpResponseUtils.withDivider(titleModifier, true, placeholderColor, dividerStyle, null, 56));
                  AppUiUtils.horizontalDivider(androidx.compose.foundation.layout.b.e(companion, 1.0F), 0.5F, ColorTokens.colors(impl).placeholder, impl, 54, 0);
                  Boxes.box(impl,
                        HttpResponseUtils.withDivider(androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(AppHelpers3.paddingValuesDefault(companion,
                        16.0F, 16.0F, 16.0F, 0.0F, 8), 1.0F), 4.0F), true, ColorTokens.colors(impl).placeholder, dividerStyle, null, 56));
                  Modifier2 rowModifier = AppHelpers3.paddingValues(androidx.compose.foundation.layout.b.e(companion, 1.0F), 16.0F, 4.0F, 16.0F, 16.0F);
                  RowLayoutPolicy rowPolicy = PolicyFactory.rememberColumnPolicy(arrangement, alignment, impl, 6);
                  int hashCode = Long.hashCode(impl.compositionKey);
                  Composition localMap = impl.currentCompositionLocalMap();
                  Modifier2 materialized = ComposeModifierUtils.wrapComposed(impl, rowModifier);
                  ComposeConstants.companion.getClass();
                  impl.endNode();
                  if (impl.inserting) {
                     impl.createNode(nodeFactory);
                  } else {
                     impl.skipCurrentGroup();
                  }

                  ComposeUtils.updateRememberedValue(impl, rowPolicy, setterF);
                  ComposeUtils.updateRememberedValue(impl, localMap, setterB);
                  ProgramUtils.setValueAndApply(hashCode, impl, setterG, impl);
                  ComposeUtils.updateRememberedValue(impl, materialized, setterD);
                  impl.startReplaceableGroup(-1542560383);
                  // Two fixed line boxes stand in for the two date labels shown once the data is
                  // loaded.
                  for (int i = 0; i < 2; i++) {
                     Modifier2 lineModifier = androidx.compose.foundation.layout.b.p(AppHelpers3.paddingValuesDefault(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13),
                           80.0F, 12.0F);
                     ColorScheme lineScheme = ColorTokens.INSTANCE;
                     Boxes.box(impl, HttpResponseUtils.withDivider(lineModifier, true, ColorTokens.colors(impl).placeholder, DividerStyles.DEFAULT, null, 56));
                  }

                  // Closes the line loop group, then the row node, matching the loaded branch's
                  // structure.
                  impl.endGroup(false);
                  impl.endGroup(true);
               }

               // Closes the outer group opened at the start of the branch.
               impl.endGroup(false);
               // Collects the retry flow with the lifecycle and reads it now, so a new emission
               // brings this body back; true shows the message card with onRefresh as its action.
               if ((Boolean)UiHelpers.collectLifecycleState((FlowSource)networkScope.retryPolicy.flow, impl, 0).getValue()) {
                  impl.startReplaceableGroup(-773676333);
                  MessageCard.render(StringResources.stringResource(impl, 2131821915), null, onRefresh, impl, 0, 2);
                  impl.endGroup(false);
               } else {
                  // The empty false branch uses a different key, so switching between showing and
                  // hiding the message replaces the group instead of reusing it.
                  impl.startReplaceableGroup(-773544676);
                  impl.endGroup(false);
               }
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Header padded with the captured insets, then the content for the chosen stat type below
         // it, filled to full width with extra padding.
         case 9: {
            Leaderboard leaderboard = (Leaderboard)firstArg;
            InsetMeasure padding = (InsetMeasure)secondArg;
            PlayerStatType statType = (PlayerStatType)payload;
            SpringTransitions transitions = (SpringTransitions)receiver;
            Composer base = (Composer)composer;
            int intValue = (Integer)changed;
            transitions.getClass();
            boolean skip = (intValue & 17) != 16;
            Composer2 impl = (Composer2)base;
            if (!impl.shouldExecute(intValue & 1, skip)) {
               impl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
            // The same insets are applied to both the header and the content modifier, so the two
            // line up.
            ComposeHelpers.renderHeader(leaderboard.header, AppHelpers3.paddingWith(modifierCompanion, padding), impl, 0);
            String textStyles = TextStyles.tag;
            Modifier2 modifier = AppHelpers3.paddingValues(TextStyles.withFill(androidx.compose.foundation.layout.b.e(AppHelpers3.paddingWith(modifierCompanion, padding), 1.0F)), 16.0F, 16.0F, 16.0F, 8.0F);
            AppUtils4.statTypeContent(statType, modifier, impl, 0);
            return Unit.INSTANCE;
         }
         // A column with one entry per match in the leg, separated by thin dividers, each row
         // using the two captured callbacks.
         case 10: {
            TreeLeg leg = (TreeLeg)firstArg;
            Function1 function = (Function1)payload;
            Function1 function2 = (Function1)secondArg;
            ColumnScope scope = (ColumnScope)receiver;
            Composer base = (Composer)composer;
            int intValue = (Integer)changed;
            scope.getClass();
            boolean skip = (intValue & 0x11) != 16;
            int bit = intValue & 1;
            Composer2 impl = (Composer2)base;
            if (!impl.shouldExecute(bit, skip)) {
               impl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
            // Same node sequence as case 3, with the bare companion as the modifier.
            LayoutPolicy measurePolicy = RememberPointer.columnMeasurePolicy(UiHelpers.startAlignment, SessionConfigHelper.VERTICAL_START, impl, 0);
            int hashCode = Long.hashCode(impl.compositionKey);
            Composition localMap = impl.currentCompositionLocalMap();
            Modifier2 materialized = ComposeModifierUtils.wrapComposed(impl, modifierCompanion);
            ComposeConstants.companion.getClass();
            impl.endNode();
            if (impl.inserting) {
               impl.createNode(nodeFactory);
            } else {
               impl.skipCurrentGroup();
            }

            ComposeUtils.updateRememberedValue(impl, measurePolicy, PreferencesSerializer.IDENTITY_C);
            ComposeUtils.updateRememberedValue(impl, localMap, PreferencesSerializer.IDENTITY_B);
            ComposeUtils.updateRememberedValue(impl, hashCode, PreferencesSerializer.IDENTITY_D);
            ComposeUtils.emitUnit(impl);
            ComposeUtils.updateRememberedValue(impl, materialized, PreferencesSerializer.IDENTITY_A);
            // The keyed group wraps the whole match loop; the endGroup(false) after the loop
            // closes it, then endGroup(true) closes the column node.
            impl.startReplaceableGroup(1810669573);
            int index = 0;

            // nextIndex is taken before the check, so the index seen in the body is the position
            // of the current match.
            for (Object item : leg.matches) {
               int nextIndex = index + 1;
               // A negative index can only come from the count wrapping past Integer.MAX_VALUE;
               // that case throws instead of going on.
               if (index < 0) {
                  ListFactory.throwIndexOverflow();
                  throw null;
               }

               TreeMatch match = (TreeMatch) item;
               // Every match except the first gets a divider above it; the first gets an empty
               // group under another key so the group count per entry stays the same.
               if (index > 0) {
                  impl.startReplaceableGroup(-607252249);
                  AppUiUtils.divider(null, 0.5F, 0L, impl, 48, 5);
                  impl.endGroup(false);
               } else {
                  impl.startReplaceableGroup(-607205160);
                  impl.endGroup(false);
               }

               MatchId matchId = match.matchId;
               // A match without an id is drawn as a key-value entry; one with an id gets a full
               // match row, with labels set to show always except during live play.
               if (matchId == null) {
                  impl.startReplaceableGroup(1365887814);
                  ComposeSizeUtils.renderKeyValue(match, null, impl, 0);
                  impl.endGroup(false);
               } else {
                  impl.startReplaceableGroup(-607098179);
                  MatchComposables.matchRow(matchId.id, null, false, false, ComposeUtils2.rememberLabelConfig(LabelMode.AlwaysExceptLive, impl, 126975), function, function2, null, impl, 0, 142);
                  impl.endGroup(false);
               }

               index = nextIndex;
            }

            impl.endGroup(false);
            impl.endGroup(true);
            return Unit.INSTANCE;
         }
         // Lays out sync-state content inside the scaffold padding, with extra bottom room below
         // the list.
         case 11: {
            SyncStateHolder syncState = (SyncStateHolder)firstArg;
            MatchStatus status = (MatchStatus)secondArg;
            Function0 onClick = (Function0)payload;
            ScaffoldPadding padding = (ScaffoldPadding)receiver;
            Composer base = (Composer)composer;
            int intValue = (Integer)changed;
            padding.getClass();
            if ((intValue & 6) == 0) {
               intValue |= ((Composer2)base).changed(padding) ? 4 : 2;
            }

            boolean skip = (intValue & 19) != 18;
            int bit = intValue & 1;
            Composer2 impl = (Composer2)base;
            if (impl.shouldExecute(bit, skip)) {
               // Insets are remembered from the scaffold padding and applied as the outer
               // modifier.
               InsetMeasure rememberedInsets = DecodeHelper.rememberInsets(padding, 0.0F, 0.0F, 0.0F, 0.0F, impl, 7);
               Modifier2 modifier = AppHelpers3.paddingWith(modifierCompanion, rememberedInsets);
               // Bottom content padding is the scaffold bottom plus 16; for example a bottom of 48
               // gives 64.
               InsetMeasure contentPadding = AppHelpers3.paddingInsets(0.0F, 0.0F, 0.0F, padding.bottom() + 16.0F, 7);
               WidgetUiHelpers.syncStateContent(syncState, status, modifier, false, contentPadding, onClick, impl, 0);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Chart section for live odds drawn with the gradient's primary and secondary lines and
         // fills, followed by a legend that uses only the primary colours.
         case 12: {
            List liveOdds = (List)firstArg;
            GradientPair gradient = (GradientPair)secondArg;
            DecimalFormat oddsFormatter = (DecimalFormat)payload;
            ColumnScope scope = (ColumnScope)receiver;
            Composer base = (Composer)composer;
            int intValue = (Integer)changed;
            scope.getClass();
            boolean skip = (intValue & 0x11) != 16;
            int bit = intValue & 1;
            Composer2 impl = (Composer2)base;
            if (!impl.shouldExecute(bit, skip)) {
               impl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
            String liveOddsTitle = StringResources.stringResource(impl, 2131821896);
            // The chart's style object holds the captured formatter, so odds values are formatted
            // by it.
            ComposeSwitchLambda2Factory style = new ComposeSwitchLambda2Factory(oddsFormatter, (byte)0);
            UiHelpers.renderChartSection(liveOdds, liveOddsTitle, gradient.primary, gradient.secondary, gradient.primaryFill, gradient.secondaryFill, null, null, null, style, null, impl, 0, 0, 1472);
            float verticalInset = 0.0F;
            // The legend gets a vertical inset of 0.
            ChipRow.legend(liveOdds, gradient.primary, gradient.primaryFill, null, verticalInset, impl, 0);
            return Unit.INSTANCE;
         }
         // Lazy column filling its space on a surface-coloured rectangle, with content built from
         // the state, function and helper.
         case 13: {
            State state = (State) firstArg;
            Function1 function = (Function1) payload;
            UnitHelperTwo helper = (UnitHelperTwo) secondArg;
            ColumnScope scope = (ColumnScope) receiver;
            Composer base = (Composer) composer;
            int intValue = (Integer) changed;
            scope.getClass();
            boolean skip = (intValue & 0x11) != 16;
            int bit = intValue & 1;
            Composer2 impl = (Composer2) base;
            if (!impl.shouldExecute(bit, skip)) {
               impl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
            FillElement fill = androidx.compose.foundation.layout.b.c;
            ColorScheme colorScheme = ColorTokens.INSTANCE;
            long surfaceColor = ColorTokens.colors(impl).surface;
            RectangleShape shape = DecodeException.rectangleShape;
            Modifier2 modifier = AppHelpers3.paddingSymmetric(FootballUiUtils2.withColor(fill, surfaceColor, shape), 16.0F, 0.0F, 2);
            // Bottom padding is the composer's spacing value plus 16, so with a spacing of 8 it
            // becomes 24; the top padding is 16.
            InsetMeasure contentPadding = AppHelpers3.paddingInsets(0.0F, 16.0F, 0.0F, DateFormatter.getSpacing(impl) + 16.0F, 5);
            // All three checks always run; the content is rebuilt when any of them changed or
            // nothing is stored yet.
            boolean needRecreate = impl.changed(state) | impl.changed(function) | impl.changed(helper);
            Object newLambda = impl.rememberedValue();
            if (needRecreate || newLambda == serializer) {
               newLambda = new MultiCaseFunction1(state, function, helper, (byte) 8);
               impl.updateRemembered(newLambda);
            }
            DecodeException.lazyColumn(modifier, null, contentPadding, null, null, null, false, null, (Function1) newLambda, impl, 0, 506);
            return Unit.INSTANCE;
         }
         // Tournament label: optional badge icon, a spacer, then the tournament name on a single
         // line.
         case 14: {
            Bitmap tournamentIcon = (Bitmap) firstArg;
            Tournament tournament = (Tournament) secondArg;
            Variant colorVariant = (Variant) payload;
            StatScope scope = (StatScope) receiver;
            Composer base = (Composer) composer;
            int intValue = (Integer) changed;
            scope.getClass();
            boolean skip = (intValue & 0x11) != 16;
            int bit = intValue & 1;
            Composer2 impl = (Composer2) base;
            if (!impl.shouldExecute(bit, skip)) {
               impl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
            SizeConstants sizes = SizeConstants.INSTANCE;
            // Without a bitmap an empty group under a different key is emitted, so adding or
            // removing the badge swaps groups instead of mismatching them.
            if (tournamentIcon != null) {
               impl.startReplaceableGroup(253944725);
               UiHelpersKt.LabeledIcon(new BitmapSource(tournamentIcon), "Tournament badge", UiHelpersKt.withScaledPaddingTo(ComposeSizeUtils.withScaledPadding(sizes, 24.0F), 2.4F), 0, null, impl, 48, 24);
               impl.endGroup(false);
            } else {
               impl.startReplaceableGroup(254115783);
               impl.endGroup(false);
            }
            FootballUiUtils.spacer(ComposeSizeUtils.withPaddingScale(sizes, 2.0F), impl, 0);
            String name = tournament.name;
            ColorTokens.INSTANCE.getClass();
            TextStyle textStyle = ColorScheme.primaryText;
            AppUtils4.singleLineText(name, null, AppUtils5.toTextStyle(textStyle, colorVariant), 1, impl, 3072, 2);
            return Unit.INSTANCE;
         }
         // Any variant not matched above: status content when loaded, a placeholder otherwise.
         default: {
            LazyItemScope loadState = (LazyItemScope) firstArg;
            SyncStateHolder syncState = (SyncStateHolder) secondArg;
            TransferCategory statusSection = (TransferCategory) payload;
            ColumnScope scope = (ColumnScope) receiver;
            Composer base = (Composer) composer;
            int intValue = (Integer) changed;
            scope.getClass();
            boolean skip = (intValue & 0x11) != 16;
            int bit = intValue & 1;
            Composer2 impl = (Composer2) base;
            if (!impl.shouldExecute(bit, skip)) {
               impl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
            // The group wraps only the loaded content; the placeholder below is emitted after it
            // closes, outside the group.
            impl.startReplaceableGroup(-824297216);
            if (loadState instanceof Loaded) {
               StatusData statusData = (StatusData) ((Loaded) loadState).value;
               Modifier2 modifier = AppHelpers3.paddingAll(modifierCompanion, 8.0F);
               MiscUtils.statusContent(syncState, statusData, statusSection, modifier, impl, 3072);
            }
            impl.endGroup(false);
            // Repeats the instanceof check, so exactly one of the loaded content and the
            // placeholder is drawn on each pass.
            if (!(loadState instanceof Loaded)) {
               Modifier2 modifier = AppHelpers3.paddingAll(modifierCompanion, 8.0F);
               MiscUtils.statusPlaceholder(modifier, impl, 6);
            }
            return Unit.INSTANCE;
         }
      }
   }

}
