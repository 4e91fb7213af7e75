/*
 * Renders one of eleven Compose UI bodies, chosen by the byte classId and fed by four untyped slot
 * objects set at construction. invoke casts the receiver, composer and changed-flags arguments
 * together with the slots to the types the chosen case expects, then emits UI through
 * ComposerImpl. Most cases follow one pattern: complete the changed flags, decide whether to run
 * or call skipToGroupEnd, and otherwise emit layout nodes. Each node is opened with
 * startReusableNode, created or reused, given measure policy, local map, key hash and modifier,
 * filled with children, and closed with endGroup(true). Case 10 returns a Modifier instead of
 * Unit, and its group is always opened and closed whatever the inputs.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.text.DecimalFormat;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/** Composable lambda bodies shared by several call sites; {@link #classId} selects the body to run. */
public final class ContentLambda3 implements ComposableFunction3 {
   /**
    * Selects the switch case in invoke; values 0 through 10 have their own cases and any other
    * value runs the default body, which expects a SyncStateHolder and three state slots.
    */
   public final byte classId;
   /**
    * The meaning of each slot depends on classId; every case casts the slots to its own types, so
    * a slot of the wrong type for the chosen id fails with a ClassCastException only when invoke
    * runs.
    */
   public final Object slotOne;
   /**
    * Declared before slotTwo, but the constructors decide the order in which the slots are filled,
    * so the declaration order has no effect.
    */
   public final Object slotFour;
   public final Object slotTwo;
   public final Object slotThree;

   /**
    * General constructor: the caller picks the body with classId and must supply slot objects
    * whose types match the casts in that case.
    */
   public ContentLambda3(Object slotOne, Object slotTwo, Object slotThree, Object slotFour, byte classId) {
      this.classId = classId;
      this.slotOne = slotOne;
      this.slotTwo = slotTwo;
      this.slotThree = slotThree;
      this.slotFour = slotFour;
   }

   /**
    * Fixes classId to 5. The third argument is stored in slotFour and the fourth in slotThree, and
    * case 5 later reads them back under those slot names.
    */
   public ContentLambda3(LayoutDirection slotOne, PlayoffTree slotTwo, Function1 slotFour, Function1 slotThree) {
      this.classId = 5;
      this.slotOne = slotOne;
      this.slotTwo = slotTwo;
      this.slotFour = slotFour;
      this.slotThree = slotThree;
   }

   /**
    * Fixes classId to 6. The second argument, the content function, is stored in slotFour,
    * matching the cast at the top of case 6.
    */
   public ContentLambda3(SearchState slotOne, ComposableFunction4 slotFour, WidgetState slotTwo, WidgetHost slotThree) {
      this.classId = 6;
      this.slotOne = slotOne;
      this.slotFour = slotFour;
      this.slotTwo = slotTwo;
      this.slotThree = slotThree;
   }

   /**
    * Fixes classId to 1 and fills the slots in argument order: label provider, style, content and
    * click callback.
    */
   public ContentLambda3(Function2 slotOne, TextBlock2 slotTwo, ComposableFunction3 slotThree, Function0 slotFour) {
      this.classId = 1;
      this.slotOne = slotOne;
      this.slotTwo = slotTwo;
      this.slotThree = slotThree;
      this.slotFour = slotFour;
   }

   /**
    * Receives the scope or value the caller passes as receiver, the composer, and the boxed
    * changed-flags int. It returns Unit for every case except 10, which returns the modifier it
    * builds.
    */
   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      byte id = this.classId;
      // Used by createNode whenever the composer is inserting a new node rather than reusing one.
      LayoutNodeFactory nodeFactory = LayoutNode.R;
      Modifier2 baseModifier = ModifierCompanion.INSTANCE;
      // Sentinel compared with rememberedValue to tell that a remembered slot has no value yet,
      // which is the signal to build and store one.
      NodeApplier empty = Content.EMPTY;
      Object slotFour = this.slotFour;
      Object slotThree = this.slotThree;
      Object slotTwo = this.slotTwo;
      Object slotOne = this.slotOne;
      // Read only in the default case, where it makes the ternary reduce to the plain bit test.
      boolean noSkip = false;
      switch (id) {
         case 0: {
            ListSource source = (ListSource) slotOne;
            WidgetState widgetState = (WidgetState) slotTwo;
            WidgetHost host = (WidgetHost) slotThree;
            Function1 onSelect = (Function1) slotFour;
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            // Mask 0x11 keeps bits 0 and 4, so shouldRun is false only when bit 4 is set and bit 0
            // is clear: changed 16 gives 16 and may skip, while 17 gives 17 and runs.
            boolean shouldRun = (changed & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(changed & 1, shouldRun)) {
               EmptyList initial = EmptyList.INSTANCE;
               String key = source.key;
               // The producer task is rebuilt on the first pass or when source differs from the
               // last composition; otherwise the remembered instance is passed again.
               boolean sourceChanged = impl.changed(source);
               Object producer = impl.rememberedValue();
               if (sourceChanged || producer == empty) {
                  producer = new CoroutineTask(source, null, (byte) 0);
                  impl.updateRememberedValue(producer);
               }

               // The state starts as the empty list and is keyed by source.key, so until the
               // producer supplies entries the loop below draws no rows.
               StateHolder entries = ComposeHelpers.produceState(initial, key, (Function2) producer, impl, 6);
               CellAlignment columnPolicy = ImageLoader.columnPolicy(UiHelpers.verticalTop, ColorTokens.start, impl, 0);
               int keyHash = Long.hashCode(impl.compoundKeyHash);
               LocalMap localMap = impl.currentLocalMap();
               Modifier2 materialized = ComposeUtils.materialize(impl, baseModifier);
               ComposeConstants.Companion.getClass();
               // Opens the column node; the node is created only while inserting, and existing
               // content reuses its node. It is closed by endGroup(true) after the widget section.
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               // The node receives its measure policy, local map, key hash and modifier in this
               // order for both new and reused nodes, so a reused node picks up current values.
               NodeUpdates.set(impl, columnPolicy, NodeApplier.SET_MEASURE_POLICY);
               NodeUpdates.set(impl, localMap, NodeApplier.SET_LOCAL_MAP);
               NodeUpdates.set(impl, keyHash, NodeApplier.SET_KEY_HASH);
               NodeUpdates.applyKeyHash(impl);
               NodeUpdates.set(impl, materialized, NodeApplier.SET_MODIFIER);
               // Wraps the whole row loop in one replace group, closed right after the loop.
               impl.startReplaceGroup(234182404);
               for (FlowRef entry : (List<FlowRef>) entries.getValue()) {
                  // A movable group keyed by the entry id lets each row's remembered click
                  // callback travel with its entry when the list order changes.
                  impl.startMovableGroup(1926657366, entry.getId());
                  Loaded item = new Loaded(entry);
                  Modifier2 rowModifier = androidx.compose.foundation.layout.b.e(baseModifier, 1.0F);
                  // The non-short-circuit | makes both changed calls run on every pass, so the
                  // composer sees the same sequence of checks each time. The callback is rebuilt
                  // when either the handler or the entry changes.
                  boolean callbackChanged = impl.changed(onSelect) | impl.changed(entry);
                  Object onClick = impl.rememberedValue();
                  if (callbackChanged || onClick == empty) {
                     onClick = new MultiCaseFunction1(onSelect, entry, (byte) 2);
                     impl.updateRememberedValue(onClick);
                  }

                  ColorKt.entryRow(item, rowModifier, null, 0.0F, null, (Function1) onClick, impl, 48, 28);
                  impl.endGroup(false);
               }

               impl.endGroup(false);
               // The widget section is drawn after all rows, inside the same column.
               Shape colors = ComposeHelpers.colors(0L, 0L, 0L, DimensionUtils.defaultColor, impl, 2047);
               AppUtils3.widgetSection(widgetState, host, androidx.compose.foundation.layout.b.e(baseModifier, 1.0F), colors, null, impl, 384, 8);
               // Closes the column node opened by startReusableNode above.
               impl.endGroup(true);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Function2 labelProvider = (Function2) slotOne;
            TextBlock2 style = (TextBlock2) slotTwo;
            ComposableFunction3 content = (ComposableFunction3) slotThree;
            Function0 onClick = (Function0) slotFour;
            TextValue value = (TextValue) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // When bits 1 and 2 are both clear, the caller gave no stability for the receiver, so
            // the body compares it itself: 4 means it changed and 2 means it is the same.
            if ((changed & 6) == 0) {
               changed |= ((ComposerImpl) composer).changed(value) ? 4 : 2;
            }

            // Mask 0x13 keeps bits 0, 1 and 4: changed 18 (same value plus bit 4) may skip, while
            // 20 (value changed) masks to 16 and runs.
            boolean shouldRun = (changed & 0x13) != 18;
            int skipBit = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(skipBit, shouldRun)) {
               // The label is produced by calling the provider with the composer, so it is
               // recomputed on every executed pass.
               String label = (String) labelProvider.invoke(impl, 0);
               if (StringsKt.isBlank(label)) {
                  Logger4.fail("Label must not be blank");
               }

               style.getClass();
               // Shifting by 9 and masking with 0x1c00 moves the receiver's flag bits 1 to 3 into
               // bits 10 to 12, the position of the value argument; changed 4 becomes 0x800.
               LabelRenderer.DEFAULT.render(label, Boolean.TRUE, value, content, onClick, impl, changed << 9 & 0x1c00);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            StateHolder configState = (StateHolder) slotOne;
            StateHolder teamState = (StateHolder) slotTwo;
            StateHolder recordState = (StateHolder) slotThree;
            StateHolder modelState = (StateHolder) slotFour;
            ModifierScope scope = (ModifierScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(changed & 1, shouldRun)) {
               // All four holders are read here during composition, and the values are passed on
               // to the header call.
               NullableConfig config = (NullableConfig) configState.getValue();
               TeamScope team = (TeamScope) teamState.getValue();
               CouponPlayRecord record = (CouponPlayRecord) recordState.getValue();
               ModelState model = (ModelState) modelState.getValue();
               Modifier2 bottomPadding = Modifier3.padding(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 0.0F, 16.0F, 7);
               CouponPlayRecordCompanion companion = CouponPlayRecord.Companion;
               ButtonFactory.header(config, team, record, model, bottomPadding, impl, 24576);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            CouponPlayRecord record = (CouponPlayRecord) slotOne;
            TeamScope team = (TeamScope) slotTwo;
            NullableConfig config = (NullableConfig) slotThree;
            ModelState model = (ModelState) slotFour;
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(changed & 1, shouldRun)) {
               // Builds an outer full-width column. It holds a padded card only when a record
               // exists, and a venue row only when the team has a venue.
               ModifierCompanion modifier = ModifierCompanion.INSTANCE;
               Modifier2 fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
               VerticalArrangement top = UiHelpers.verticalTop;
               HorizontalAlignment start = ColorTokens.start;
               CellAlignment columnPolicy = ImageLoader.columnPolicy(top, start, impl, 0);
               int keyHash = Long.hashCode(impl.compoundKeyHash);
               LocalMap localMap = impl.currentLocalMap();
               Modifier2 materialized = ComposeUtils.materialize(impl, fullWidth);
               ComposeConstants.Companion.getClass();
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               NodeSetter setMeasurePolicy = NodeApplier.SET_MEASURE_POLICY;
               NodeUpdates.set(impl, columnPolicy, setMeasurePolicy);
               NodeSetter setLocalMap = NodeApplier.SET_LOCAL_MAP;
               NodeUpdates.set(impl, localMap, setLocalMap);
               Integer boxedKeyHash = keyHash;
               NodeSetter setKeyHash = NodeApplier.SET_KEY_HASH;
               NodeUpdates.set(impl, boxedKeyHash, setKeyHash);
               NodeUpdates.applyKeyHash(impl);
               NodeSetter setModifier = NodeApplier.SET_MODIFIER;
               NodeUpdates.set(impl, materialized, setModifier);
               // Every branch opens its own replace group, even an empty one, so moving between
               // branches replaces that group instead of shifting the groups after it.
               if (record != null) {
                  impl.startReplaceGroup(2012386524);
                  // The card is full width with 12 of padding on all sides, and it holds a row, a
                  // description, a status line and an optional details table.
                  Modifier2 cardModifier = Modifier3.paddingAll(androidx.compose.foundation.layout.b.e(modifier, 1.0F), 12.0F);
                  CellAlignment cardPolicy = ImageLoader.columnPolicy(top, start, impl, 0);
                  int cardKeyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalMap cardMap = impl.currentLocalMap();
                  Modifier2 cardMaterialized = ComposeUtils.materialize(impl, cardModifier);
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(nodeFactory);
                  } else {
                     impl.useNode();
                  }

                  NodeUpdates.set(impl, cardPolicy, setMeasurePolicy);
                  NodeUpdates.set(impl, cardMap, setLocalMap);
                  KeyHashSetter.setKeyHash(cardKeyHash, impl, setKeyHash, impl);
                  NodeUpdates.set(impl, cardMaterialized, setModifier);
                  Modifier2 rowModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                  RowPolicy rowPolicy = RememberHelper.rowPolicy(UiHelpers.rowSpread, ColorTokens.top, impl, 6);
                  int rowKeyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalMap rowMap = impl.currentLocalMap();
                  Modifier2 rowMaterialized = ComposeUtils.materialize(impl, rowModifier);
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(nodeFactory);
                  } else {
                     impl.useNode();
                  }

                  NodeUpdates.set(impl, rowPolicy, setMeasurePolicy);
                  NodeUpdates.set(impl, rowMap, setLocalMap);
                  KeyHashSetter.setKeyHash(rowKeyHash, impl, setKeyHash, impl);
                  NodeUpdates.set(impl, rowMaterialized, setModifier);
                  // The logo comes from the model when one exists; otherwise null is passed.
                  ComposeUtils.logo(model != null ? model.logo : null, Modifier3.padding(modifier, 0.0F, 0.0F, 8.0F, 0.0F, 11), null, impl, 48, 4);
                  TeamInfo teamInfo;
                  String imageUrl;
                  // The image URL is set only when there is a team and findTeam finds an entry for
                  // it under config; in every other case null goes to the painter.
                  if (team != null && (teamInfo = ReminderUtils.findTeam(team, config)) != null) {
                     imageUrl = teamInfo.imageUrl;
                  } else {
                     imageUrl = null;
                  }

                  UiElements.asyncImage(StringLookup.imagePainter(0, 62, impl, imageUrl), null,
                        CardHelper.clip(androidx.compose.foundation.layout.b.o(modifier, 24.0F), CornerShapes.rounded(4.0F)), null, null,
                        0.0F, null, impl, 48, 120);
                  // Closes the row node that holds the logo and the image.
                  impl.endGroup(true);
                  String description;
                  if (team == null) {
                     impl.startReplaceGroup(1040777687);
                     impl.endGroup(false);
                     description = null;
                  } else {
                     impl.startReplaceGroup(310668138);
                     CouponPlayRecordCompanion recordCompanion = CouponPlayRecord.Companion;
                     description = ReminderUtils.describe(team, config, record, impl);
                     impl.endGroup(false);
                  }

                  // A missing description is shown as an empty string, so the text element is
                  // always emitted.
                  String descriptionText = description == null ? "" : description;
                  Modifier2 descriptionPadding = Modifier3.padding(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13);
                  TextStyles theme = MaterialTheme.theme;
                  long textColor = MaterialTheme.colors(impl).textPrimary;
                  MaterialTheme.theme.getClass();
                  TextBlock.show(descriptionText, descriptionPadding, textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, TextStyles.emphasis, impl, 48, 24960,
                        110584);
                  Collection items = (Collection) (model != null ? model.details.items : null);
                  // hasNoItems is 1 when there is no model, no item collection, or an empty one;
                  // with three items it is 0.
                  int hasNoItems = items != null && !items.isEmpty() ? 0 : 1;
                  CouponPlayRecordCompanion companion = CouponPlayRecord.Companion;
                  String statusText;
                  // The status text is null without a model, the schedule label while the record
                  // is not active, and otherwise depends on model.status.
                  if (model == null) {
                     impl.startReplaceGroup(1165195287);
                     impl.endGroup(false);
                     statusText = null;
                  } else {
                     float time = model.clock.time;
                     if (!ReminderUtils.isActive(record)) {
                        impl.startReplaceGroup(1423062698);
                        impl.endGroup(false);
                        statusText = model.schedule.label;
                     } else {
                        impl.startReplaceGroup(1165296968);
                        GameStatus status = model.status;
                        // Only Pre, Live and Post are handled; any other status throws the error
                        // built by IllegalState.error.
                        switch (status) {
                           case Pre:
                              impl.startReplaceGroup(1423064417);
                              statusText = StringResources.format(2131821732, new Object[]{DateFormatter.formatTime(time, impl)}, impl);
                              impl.endGroup(false);
                              break;
                           case Live:
                           case Post: {
                              impl.startReplaceGroup(1423073369);
                              String timeText = StringResources.format(2131821732, new Object[]{DateFormatter.formatTime(time, impl)}, impl);
                              ScoreDetails details = model.details;
                              // With listed items the table below replaces the summary
                              if (hasNoItems == 0) {
                                 details = null;
                              }

                              String summary;
                              if (details == null) {
                                 impl.startReplaceGroup(1165578571);
                                 impl.endGroup(false);
                                 summary = null;
                              } else {
                                 impl.startReplaceGroup(1423072630);
                                 summary = ClientUtils.summary(details, impl);
                                 impl.endGroup(false);
                              }

                              // The summary is null when details were absent or cleared for the
                              // table, and the time text and summary are handed on with a bullet
                              // separator.
                              statusText = CollectionsKt.S(ArrayHelpers.listOfNotNull(new String[]{timeText, summary}), " \u2022 ", null,
                                    null, 0, null, 62);
                              impl.endGroup(false);
                              break;
                           }
                           default:
                              throw IllegalState.error(1423063546, impl, false);
                        }

                        // Closes the group opened for the active-record branch before the switch.
                        impl.endGroup(false);
                     }
                  }

                  TextBlock.show(statusText == null ? "" : statusText, null, MaterialTheme.colors(impl).textSecondary, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                        TextStyles.caption, impl, 0, 24960, 110586);
                  // This repeats the test behind hasNoItems. items is non-null only when model is
                  // non-null, so model.details can be read here.
                  if (items != null && !items.isEmpty()) {
                     impl.startReplaceGroup(1041499771);
                     ClientUtils.detailsTable(config, model.details, Modifier3.padding(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), impl, 384);
                     impl.endGroup(false);
                  } else {
                     impl.startReplaceGroup(1041683322);
                     impl.endGroup(false);
                  }

                  // The first endGroup closes the card node and the second closes the replace
                  // group opened when the record was present.
                  impl.endGroup(true);
                  impl.endGroup(false);
               } else {
                  impl.startReplaceGroup(2013998121);
                  impl.endGroup(false);
               }

               String venue;
               // Without a team there is no venue, and the whole venue block becomes an empty
               // group.
               if (team != null) {
                  venue = team.venue;
               } else {
                  venue = null;
               }

               if (venue == null) {
                  impl.startReplaceGroup(2014049053);
                  impl.endGroup(false);
               } else {
                  impl.startReplaceGroup(2014049054);
                  // The divider appears only when the card was drawn above, separating it from the
                  // venue row.
                  if (record != null) {
                     impl.startReplaceGroup(303765357);
                     TextStyles dividerTheme = MaterialTheme.theme;
                     Dividers.horizontal(null, 0.5F, MaterialTheme.colors(impl).divider, impl, 48, 1);
                     impl.endGroup(false);
                  } else {
                     impl.startReplaceGroup(303886443);
                     impl.endGroup(false);
                  }

                  // The venue row has symmetric horizontal padding of 12 and places an icon and
                  // the formatted venue text side by side.
                  Modifier2 venueModifier = Modifier3.paddingSymmetric(androidx.compose.foundation.layout.b.g(modifier, 48.0F), 12.0F, 0.0F, 2);
                  RowPolicy venuePolicy = RememberHelper.rowPolicy(new RoundedShape(8.0F, true, new ArrayMarker((byte) 0)), ColorTokens.centerVertically, impl, 54);
                  int venueKeyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalMap venueMap = impl.currentLocalMap();
                  Modifier2 venueMaterialized = ComposeUtils.materialize(impl, venueModifier);
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(nodeFactory);
                  } else {
                     impl.useNode();
                  }

                  NodeUpdates.set(impl, venuePolicy, setMeasurePolicy);
                  NodeUpdates.set(impl, venueMap, setLocalMap);
                  KeyHashSetter.setKeyHash(venueKeyHash, impl, setKeyHash, impl);
                  NodeUpdates.set(impl, venueMaterialized, setModifier);
                  UiElements.icon(UiElements.venueIcon(), StringResources.get(impl, 2131821457), androidx.compose.foundation.layout.b.s(modifier, 36.0F),
                        IconTints.standard, null, impl, 24960, 104);
                  String venueText = StringResources.format(2131821458, new Object[]{venue}, impl);
                  TextStyles venueTheme = MaterialTheme.theme;
                  long venueColor = MaterialTheme.colors(impl).textPrimary;
                  MaterialTheme.theme.getClass();
                  TextBlock.show(venueText, null, venueColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, TextStyles.body, impl, 0, 24960, 110586);
                  // Closes the venue row node and then the venue replace group.
                  impl.endGroup(true);
                  impl.endGroup(false);
               }

               // Closes the outer column node opened at the start of this case.
               impl.endGroup(true);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            Function0 onBack = (Function0) slotOne;
            ToggleContract toggle = (ToggleContract) slotTwo;
            Function0 firstAction = (Function0) slotThree;
            Function0 secondAction = (Function0) slotFour;
            StatsSection section = (StatsSection) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            section.getClass();
            // Fills in the receiver's stability bits the same way as in case 1, but into a new
            // variable, leaving changed as it was.
            int flags = (changed & 6) == 0 ? changed | (((ComposerImpl) composer).changed(section) ? 4 : 2) : changed;
            boolean shouldRun = (flags & 0x13) != 18;
            int skipBit = flags & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(skipBit, shouldRun)) {
               ButtonBar.iconButton(onBack, null, false, null, null, Renderer.iconContent, impl, 1572864, 62);
               // Only bits 1 to 3 (mask 0xe) are forwarded, so the callee gets the section's
               // stability flags and none of the skip bits.
               ToggleState.actions(section, toggle, firstAction, secondAction, impl, flags & 0xe);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 5: {
            LayoutDirection direction = (LayoutDirection) slotOne;
            PlayoffTree tree = (PlayoffTree) slotTwo;
            Function1 fourthCallback = (Function1) slotFour;
            Function1 thirdCallback = (Function1) slotThree;
            TabList tabs = (TabList) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            tabs.getClass();
            if ((changed & 6) == 0) {
               changed |= ((ComposerImpl) composer).changed(tabs) ? 4 : 2;
            }

            boolean shouldRun = (changed & 0x13) != 18;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(changed & 1, shouldRun)) {
               VerticalBias centerVertically = ColorTokens.centerVertically;
               // A row with start arrangement and vertically centred children holds the nested
               // content.
               RowPolicy rowPolicy = RememberHelper.rowPolicy(UiHelpers.rowStart, centerVertically, impl, 48);
               int keyHash = Long.hashCode(impl.compoundKeyHash);
               LocalMap localMap = impl.currentLocalMap();
               Modifier2 materialized = ComposeUtils.materialize(impl, baseModifier);
               ComposeConstants.Companion.getClass();
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               NodeUpdates.set(impl, rowPolicy, NodeApplier.SET_MEASURE_POLICY);
               NodeUpdates.set(impl, localMap, NodeApplier.SET_LOCAL_MAP);
               NodeUpdates.set(impl, keyHash, NodeApplier.SET_KEY_HASH);
               NodeUpdates.applyKeyHash(impl);
               NodeUpdates.set(impl, materialized, NodeApplier.SET_MODIFIER);
               // The nested lambda runs with the layout-direction local set to the stored
               // direction, and it receives the callbacks in slotThree, slotFour order.
               CardHelper.provideLocal(ComposeKeys.layoutDirectionLocal.provides(direction),
                     ComposeUtils.composableLambda(-2062801030, true, new ComposeConstants2((byte) 25, tree, tabs, thirdCallback, fourthCallback), impl),
                     impl, 56);
               impl.endGroup(true);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 6: {
            SearchState search = (SearchState) slotOne;
            ComposableFunction4 content = (ComposableFunction4) slotFour;
            WidgetState widgetState = (WidgetState) slotTwo;
            WidgetHost host = (WidgetHost) slotThree;
            ContentPadding padding = (ContentPadding) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            padding.getClass();
            if ((changed & 6) == 0) {
               changed |= ((ComposerImpl) composer).changed(padding) ? 4 : 2;
            }

            boolean shouldRun = (changed & 0x13) != 18;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(changed & 1, shouldRun)) {
               // The outer padding starts from the receiver padding, with 16 on each side and 16
               // plus the bottom inset at the bottom.
               FixedPadding outerPadding = UiElements.insetPadding(padding, 16.0F, 0.0F, 16.0F, DateFormatter.bottomInset(impl) + 16.0F, impl, 2);
               // The inner padding passes the outer top plus 60 and the outer bottom plus 40: an
               // outer top of 8 and bottom of 32 become 68 and 72.
               FixedPadding innerPadding = UiElements.insetPadding(outerPadding, 0.0F, outerPadding.top + 60.0F, 0.0F, outerPadding.bottom + 40.0F, impl, 5);
               ItemState state = (ItemState) search.itemState.getValue();
               // Ordinal 0 shows the selection or placeholder view, 1 and 2 show results, 3 shows
               // the failure view, and any other ordinal throws.
               int ordinal = state.ordinal();
               ModifierCompanion modifier = ModifierCompanion.INSTANCE;
               switch (ordinal) {
                  case 0: {
                     impl.startReplaceGroup(875361959);
                     SyncStateHolder holder = (SyncStateHolder) impl.consume(ElementKeys.LOCAL);
                     holder.getClass();
                     MutableState collected = androidx.datastore.preferences.protobuf.n.i(holder.selections(), impl, 0);
                     // Both derived states are built only once, with no keys checked, so they keep
                     // reading the first collected state and selection held in the slot table.
                     Object rememberedSelection = impl.rememberedValue();
                     if (rememberedSelection == empty) {
                        rememberedSelection = DerivedStates.derivedStateOf(new LazyProvider(collected, (byte) 7));
                        impl.updateRememberedValue(rememberedSelection);
                     }

                     StateHolder selection = (StateHolder) rememberedSelection;
                     Object rememberedDerived = impl.rememberedValue();
                     if (rememberedDerived == empty) {
                        rememberedDerived = DerivedStates.derivedStateOf(new LazyProvider(selection, (byte) 8));
                        impl.updateRememberedValue(rememberedDerived);
                     }

                     StateHolder derived = (StateHolder) rememberedDerived;
                     // An empty selection shows a scrollable placeholder; otherwise the derived
                     // set drives the selection list. Each SetterBlock gets a different byte to
                     // select its body.
                     if (((Set) selection.getValue()).isEmpty()) {
                        impl.startReplaceGroup(875565629);
                        WidgetUiHelpers.placeholder(Modifier3.paddingValues(ComposeUtils.verticalScroll(modifier, ComposeUtils.rememberScroll(impl), null, true, true), innerPadding),
                              ComposeUtils.composableLambda(233802688, true, new SetterBlock(widgetState, host, content, (byte) 3), impl), impl, 48);
                        impl.endGroup(false);
                     } else {
                        impl.startReplaceGroup(875815241);
                        SearchUiHelpers2.selectionList((Set) derived.getValue(), Modifier3.padding(modifier, 0.0F, Dimens.defaults.headerHeight, 0.0F, 0.0F, 13), outerPadding, content,
                              ComposeUtils.composableLambda(1645439604, true, new SetterBlock(widgetState, host, content, (byte) 0), impl), impl,
                              24576);
                        impl.endGroup(false);
                     }

                     // Closes the replace group opened for ordinal 0, after whichever inner branch
                     // ran.
                     impl.endGroup(false);
                     break;
                  }
                  case 1:
                  case 2:
                     impl.startReplaceGroup(582453085);
                     WidgetUiHelpers.results(search, null, outerPadding, content, ComposeUtils.composableLambda(420312586, true, new SetterBlock(widgetState, host, content, (byte) 1), impl),
                           impl, 24576);
                     impl.endGroup(false);
                     break;
                  case 3: {
                     impl.startReplaceGroup(582459330);
                     String message = search.errorMessage();
                     Modifier2 scrollModifier = Modifier3.paddingValues(ComposeUtils.verticalScroll(modifier, ComposeUtils.rememberScroll(impl), null, true, true), innerPadding);
                     WidgetUiHelpers.failure(384, ComposeUtils.composableLambda(807632065, true, new SetterBlock(widgetState, host, content, (byte) 2), impl), impl, scrollModifier, message);
                     impl.endGroup(false);
                     break;
                  }
                  default:
                     throw IllegalState.error(582425548, impl, false);
               }
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            String header = (String) slotOne;
            ClockStyle style = (ClockStyle) slotTwo;
            String timeText = (String) slotThree;
            TimeValue time = (TimeValue) slotFour;
            TextColumnScope scope = (TextColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(changed & 1, shouldRun)) {
               // The header is optional; a null header still opens an empty group so the groups
               // that follow keep their positions.
               if (header != null) {
                  impl.startReplaceGroup(-1797591783);
                  ColorValue.text(header, null, style.labelStyle, 1, impl, 3078, 2);
                  impl.endGroup(false);
               } else {
                  impl.startReplaceGroup(-1797485112);
                  impl.endGroup(false);
               }

               ColorValue.text(timeText, null, style.timeStyle, 1, impl, 3072, 2);
               // A 24-hour clock shows no AM/PM marker
               if (style.is24Hour) {
                  return Unit.INSTANCE;
               }

               // Pattern "a" formats only the AM/PM marker of the time.
               DateTimeFormatter formatter = ColorTokens2.pattern("a", impl, 6);
               boolean timeChanged = impl.changed(time);
               Object marker = impl.rememberedValue();
               if (timeChanged || marker == empty) {
                  // Uppercased with Locale.ROOT, so the marker does not depend on the device
                  // locale's case rules. It is rebuilt whenever the time changes.
                  marker = DateUtils.format(time, formatter).toUpperCase(Locale.ROOT);
                  // Fails at once if format returned null, before the value is stored.
                  marker.getClass();
                  impl.updateRememberedValue(marker);
               }

               // The marker is drawn in the label style with flag values different from the two
               // texts above.
               ColorValue.text((String) marker, null, style.labelStyle, 0, impl, 6, 10);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 8: {
            List points = (List) slotOne;
            GradientPair palette = (GradientPair) slotTwo;
            List comparison = (List) slotThree;
            DecimalFormat format = (DecimalFormat) slotFour;
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(changed & 1, shouldRun)) {
               // Draws the chart header with the palette colours and a formatter stub built from
               // the stored DecimalFormat.
               UiHelpers.chartHeader(points, StringResources.get(impl, 2131821968), palette.primary, palette.secondary, palette.tertiary, palette.background, null, null, null,
                     new ChartStub(format, (byte) 1), null, impl, 0, 0, 1472);
               // A non-null comparison list swaps the plain line chart for a comparison chart of
               // both series.
               if (comparison != null) {
                  impl.startReplaceGroup(-1130764713);
                  ComparisonChart.draw(points, comparison, palette.primary, palette.tertiary, null, null, 0.0F, null, 0.0F, 0.0F, impl, 0);
                  impl.endGroup(false);
               } else {
                  impl.startReplaceGroup(-1130571335);
                  ChartHelpers.lineChart(points, palette.primary, palette.tertiary, null, 0.0F, impl, 0);
                  impl.endGroup(false);
               }
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 9: {
            List points = (List) slotOne;
            GradientPair palette = (GradientPair) slotTwo;
            List secondSeries = (List) slotThree;
            List thirdSeries = (List) slotFour;
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            int skipBit = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(skipBit, shouldRun)) {
               UiHelpers.chartHeader(points, StringResources.get(impl, 2131821774), palette.primary, palette.secondary, palette.tertiary, palette.background, null, null, null,
                     new ChartStub2((byte) 13), null, impl, 0, 0, 1472);
               BiasAlignment topStart = ColorTokens.topStart;
               // An outer box aligned top-start holds the area chart, and an overlay box on top of
               // it holds the pager.
               BoxMeasurePolicy boxPolicy = BoxPolicies.measurePolicy(topStart, false);
               int keyHash = Long.hashCode(impl.compoundKeyHash);
               LocalMap localMap = impl.currentLocalMap();
               Modifier2 materialized = ComposeUtils.materialize(impl, baseModifier);
               ComposeConstants.Companion.getClass();
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               NodeSetter setMeasurePolicy = NodeApplier.SET_MEASURE_POLICY;
               NodeUpdates.set(impl, boxPolicy, setMeasurePolicy);
               NodeSetter setLocalMap = NodeApplier.SET_LOCAL_MAP;
               NodeUpdates.set(impl, localMap, setLocalMap);
               Integer boxedKeyHash = keyHash;
               NodeSetter setKeyHash = NodeApplier.SET_KEY_HASH;
               NodeUpdates.set(impl, boxedKeyHash, setKeyHash);
               NodeUpdates.applyKeyHash(impl);
               NodeSetter setModifier = NodeApplier.SET_MODIFIER;
               NodeUpdates.set(impl, materialized, setModifier);
               long primary = palette.primary;
               long secondary = palette.secondary;
               long tertiary = palette.tertiary;
               long background = palette.background;
               TextStyles theme = MaterialTheme.theme;
               // The area fill uses the accent colour with 0.1 alpha and a base colour with 0.7
               // alpha, and the chart spans the full width.
               ComposeContent2.areaChart(points, secondSeries, thirdSeries, primary, secondary, tertiary, background, ColorMath.translucent(0.1F, MaterialTheme.colors(impl).accent), ColorState.withAlpha(0.7F, ColorState.baseColor),
                     androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(baseModifier, 1.0F),
                           180.0F), null, null, 0.0F, impl, 905969664);
               BiasAlignment overlayAlignment = ColorTokens.overlay;
               // The overlay box is positioned by align inside the outer box, so it sits over the
               // chart instead of below it.
               Modifier2 overlayModifier = ComposeKeysBox.INSTANCE.align(baseModifier, overlayAlignment);
               BoxMeasurePolicy overlayPolicy = BoxPolicies.measurePolicy(topStart, false);
               int overlayKeyHash = Long.hashCode(impl.compoundKeyHash);
               LocalMap overlayMap = impl.currentLocalMap();
               Modifier2 overlayMaterialized = ComposeUtils.materialize(impl, overlayModifier);
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               NodeUpdates.set(impl, overlayPolicy, setMeasurePolicy);
               NodeUpdates.set(impl, overlayMap, setLocalMap);
               KeyHashSetter.setKeyHash(overlayKeyHash, impl, setKeyHash, impl);
               NodeUpdates.set(impl, overlayMaterialized, setModifier);
               Object rememberedScope = impl.rememberedValue();
               // The coroutine scope is created only on the first pass and kept afterwards, so the
               // pager lambda always receives the same scope.
               if (rememberedScope == empty) {
                  rememberedScope = EffectHelpers.rememberCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, impl);
                  impl.updateRememberedValue(rememberedScope);
               }

               CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
               PagerStateHolder pagerState = PagerState.remember(48, 5, impl);
               PagerState.pager(BlockHelpers.defaults(impl), ComposeUtils.composableLambda(488595597, true, new ContentLambdaSimple(pagerState, (byte) 19), impl), pagerState, null, false,
                     ComposeUtils.composableLambda(297253541, true, new ContentLambda7(coroutineScope, pagerState, palette, (byte) 22), impl), impl, 102432816, 152);
               impl.endGroup(true);
               // Closes the overlay box and then the outer box, the reverse of the order in which
               // they were opened.
               impl.endGroup(true);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 10: {
            BrushValue brush = (BrushValue) slotOne;
            TextFieldState fieldState = (TextFieldState) slotTwo;
            TextEdit edit = (TextEdit) slotThree;
            TextFieldStyle fieldStyle = (TextFieldStyle) slotFour;
            Modifier2 modifier = (Modifier2) receiver;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            ComposerImpl impl = (ComposerImpl) composer;
            // This group is opened on every pass and closed just before the return, whichever
            // branch runs.
            impl.startReplaceGroup(-84507373);
            boolean flag = (Boolean) impl.consume(ComposeKeys.flagLocal);
            boolean flagChanged = impl.changedBoolean(flag);
            Object rememberedCallback = impl.rememberedValue();
            // The callback is rebuilt only when the consumed flag changes value.
            if (flagChanged || rememberedCallback == empty) {
               rememberedCallback = new ItemCallback(flag);
               impl.updateRememberedValue(rememberedCallback);
            }

            ItemCallback callback = (ItemCallback) rememberedCallback;
            // 16L is the unspecified colour value
            int hasColor = brush instanceof SolidBrush && ((SolidBrush) brush).value == 16L ? 0 : 1;
            // The draw modifier is added only when the window is focused, the field has focus, the
            // selection is collapsed and the brush is not the unspecified solid colour; a
            // SolidBrush with value 16 skips it.
            if (((FocusSourceImpl) (FocusSource) impl.consume(ComposeKeys.focusLocal)).isWindowFocused() && fieldState.hasFocus() && ReminderUtils2.isCollapsed(edit.selection) && hasColor != 0) {
               impl.startReplaceGroup(-707487962);
               TextSpan text = edit.text;
               long selection = edit.selection;
               ReminderUtils2 range = new ReminderUtils2(selection);
               boolean callbackChanged = impl.changedInstance(callback);
               Object effect = impl.rememberedValue();
               if (callbackChanged || effect == empty) {
                  effect = new ChatBodyFn(callback, null, (byte) 0);
                  impl.updateRememberedValue(effect);
               }

               // The effect is keyed on the text and the selection range, and its block is rebuilt
               // only when the callback instance changes.
               EffectHelpers.launchedEffect(text, range, (Function2) effect, impl);
               // The draw block is rebuilt when any of its five inputs changes; every check runs
               // because | does not short-circuit.
               boolean inputsChanged = impl.changedInstance(callback) | impl.changedInstance(fieldStyle) | impl.changed(edit) | impl.changedInstance(fieldState) | impl.changed(brush);
               Object drawBlock = impl.rememberedValue();
               if (inputsChanged || drawBlock == empty) {
                  LambdaDispatch dispatch = new LambdaDispatch(callback, fieldStyle, edit, fieldState, brush);
                  impl.updateRememberedValue(dispatch);
                  drawBlock = dispatch;
               }

               // Only this branch uses the receiver modifier; the other branch returns
               // ModifierCompanion.INSTANCE as it is.
               baseModifier = Modifier3.drawWith(modifier, (Function1) drawBlock);
               impl.endGroup(false);
            } else {
               impl.startReplaceGroup(-705473241);
               impl.endGroup(false);
            }

            impl.endGroup(false);
            return baseModifier;
         }
         default: {
            SyncStateHolder holder = (SyncStateHolder) slotOne;
            StateHolder firstState = (StateHolder) slotTwo;
            StateHolder secondState = (StateHolder) slotThree;
            MutableState collected = (MutableState) slotFour;
            ContentPadding padding = (ContentPadding) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            padding.getClass();
            if ((changed & 6) == 0) {
               changed |= ((ComposerImpl) composer).changed(padding) ? 4 : 2;
            }

            // noSkip is false, so this is the same bit test as case 1: changed 18 may skip and 20
            // runs.
            boolean shouldRun = (changed & 0x13) != 18 ? true : noSkip;
            int skipBit = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(skipBit, shouldRun)) {
               // The list has 16 of horizontal padding, and its content padding adds 16 to the
               // receiver's top and bottom, so a top of 56 becomes 72.
               Modifier2 listModifier = Modifier3.paddingSymmetric(baseModifier, 16.0F, 0.0F, 2);
               FixedPadding listPadding = UiElements.insetPadding(padding, 0.0F, padding.topPadding() + 16.0F, 0.0F, padding.bottomPadding() + 16.0F, impl, 5);
               // The items block is rebuilt only when the holder or the first state changes;
               // secondState and collected stay as captured in the last rebuild.
               boolean inputsChanged = impl.changed(holder) | impl.changed(firstState);
               Object itemsBlock = impl.rememberedValue();
               if (inputsChanged || itemsBlock == empty) {
                  itemsBlock = new MultiplexLambda((byte) 18, holder, secondState, firstState, collected, false);
                  impl.updateRememberedValue(itemsBlock);
               }

               ArrowBackIcons2.lazyColumn(listModifier, null, listPadding, null, null, null, false, null, (Function1) itemsBlock, impl, 6, 506);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
