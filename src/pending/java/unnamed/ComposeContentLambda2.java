/*
 * Composable content lambda with two layouts chosen by caseIndex, invoked with a scope, a Composer
 * and change flags, and returning Unit. Case 0 draws a centered column with a header, a stat
 * header and one clickable row node per remembered leaderboard entry, then a close button. The
 * default case draws a start-aligned column whose rows depend on the InProgressState subtype, with
 * its close button inside. Every startNode and startReplaceGroup must be matched by an endGroup in
 * reverse order, and a skipped pass falls back to skipToGroupEnd.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeContentLambda2 implements Function3 {
   /**
    * Set to 0 by the Pair constructor and 1 by the InProgressState constructor; invoke branches on
    * it, and any value other than 0 takes the default branch.
    */
   public final byte caseIndex;
   /**
    * Holds the Pair in case 0 and the InProgressState otherwise; invoke casts it according to
    * caseIndex, so the two must always agree.
    */
   public final Object state;
   public final Function0 onDismiss;
   public final boolean enabled;
   public final Function1 onItemClick;

   public ComposeContentLambda2(Function0 onDismiss, Pair state, Function1 onItemClick, boolean enabled) {
      this.caseIndex = 0;
      this.onDismiss = onDismiss;
      this.state = state;
      this.onItemClick = onItemClick;
      this.enabled = enabled;
   }

   public ComposeContentLambda2(InProgressState state, Function0 onDismiss, boolean enabled, Function1 onItemClick) {
      this.caseIndex = 1;
      this.state = state;
      this.onDismiss = onDismiss;
      this.enabled = enabled;
      this.onItemClick = onItemClick;
   }

   @Override
   public final Object invoke(Object scopeObject, Object composerObject, Object flagsObject) {
      byte index = this.caseIndex;
      LayoutNodeFactory factory = LayoutNode.R;
      Object stateObject = this.state;
      switch (index) {
         case 0: {
            BodyProcessorSlot slotD = ComposeUtils.setModifier;
            BodyProcessorSlot slotG = ComposeUtils.setCompositeKeyHash;
            BodyProcessorSlot slotE = ComposeUtils.setCompositionLocals;
            BodyProcessorSlot slotF = ComposeUtils.setMeasurePolicy;
            Pair statePair = (Pair)stateObject;
            ScopeHolder scope = (ScopeHolder)scopeObject;
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            scope.getClass();
            // Only bit 4 set with bit 0 clear, as in flags 16, gives false; flags 0, 1 or 17 all
            // give true. This result and bit 0 are what shouldExecute uses to decide between
            // emitting and skipping the group.
            boolean changed = (flags & 17) != 16;
            int isChanged = flags & 1;
            Composer2 c2 = (Composer2)composer;
            if (c2.shouldExecute(isChanged, changed)) {
               HorizontalAlignment al = Alignments.centerHorizontally;
               ColumnMeasurePolicy measurePolicy = MeasurePolicies.columnMeasurePolicy(GenericSlots.top, al, c2, 48);
               // Composite key hash folded to an int by Long.hashCode, which XORs the high and low
               // 32 bits.
               int yearClass = Long.hashCode(c2.compoundKeyHash);
               CompositionLocalMap compositionLocals = c2.currentCompositionLocalMap();
               Modifier3 companion = Modifier3.INSTANCE;
               Modifier2 modifier = ComposableLambdas.materializeModifier(c2, companion);
               ComposeConstants.Companion.getClass();
               // startNode opens a node group that endGroup(true) closes later; a LayoutNode is
               // created from the factory only while the composer is inserting, and the existing
               // node is reused otherwise.
               c2.startNode();
               if (c2.inserting) {
                  c2.createNode(factory);
               } else {
                  c2.useNode();
               }

               // Measure policy, composition locals and key hash are set before update runs, and
               // the modifier after it; each value is routed by the slot passed with it, so values
               // and slots must stay paired.
               NodeUpdater.set(c2, measurePolicy, slotF);
               NodeUpdater.set(c2, compositionLocals, slotE);
               NodeUpdater.set(c2, yearClass, slotG);
               NodeUpdater.update(c2);
               NodeUpdater.set(c2, modifier, slotD);
               String stringRes = StringResources.stringResource(c2, 2131821757);
               EntryCollection2.header(stringRes, null, null, null, c2, 0, 14);
               // The Pair's first value is the Leaderboard and its second the PlayerStatType shown
               // in the stat header.
               Leaderboard leaderboard = (Leaderboard)statePair.a;
               ColorTokens2.statHeader((PlayerStatType)statePair.b, ModifierKt.padding(androidx.compose.foundation.layout.b.e(companion, 1.0F), 16.0F, 8.0F), c2, 48);
               boolean deps = c2.changed(leaderboard);
               Object stateObj = c2.rememberedValue();
               ComposeUtils composerImpl = Content.Empty;
               // The entry collection is rebuilt only when the leaderboard changed or nothing is
               // remembered yet, which rememberedValue signals by returning the Content.Empty
               // sentinel; otherwise the collection cached by the previous pass is reused.
               if (deps || stateObj == composerImpl) {
                  stateObj = ModifierKt.toEntryCollection((Iterable)CollectionsKt.i0((Iterable)leaderboard.entries, 3));
                  c2.updateRememberedValue(stateObj);
               }

               Iterable entries = (EntryCollection)stateObj;
               // Replace group around all entry rows, closed by the endGroup(false) after the
               // loop.
               c2.startReplaceGroup(-1654299620);
               Iterator entryIterator = entries.iterator();

               while(entryIterator.hasNext()) {
                  KeyedValue entry = (KeyedValue)entryIterator.next();
                  Modifier2 modifierE = androidx.compose.foundation.layout.b.e(companion, 1.0F);
                  Function1 onItemClick = this.onItemClick;
                  // The click handler is keyed on both the callback and the entry; the
                  // non-short-circuit | makes sure changed is called for both keys on every pass,
                  // so the composer's recorded values stay in step.
                  boolean deps2 = c2.changed(onItemClick) | c2.changed(entry);
                  Object stateObject2 = c2.rememberedValue();
                  if (deps2 || stateObject2 == composerImpl) {
                     stateObject2 = new ClickHandler(onItemClick, entry, (byte)0);
                     c2.updateRememberedValue(stateObject2);
                  }

                  Modifier2 clickableNode = androidx.compose.foundation.b.c(modifierE, false, null, (Function0)stateObject2, 15);
                  Modifier2 modifierClickable = ModifierKt.padding(clickableNode, 16.0F, 8.0F);
                  VerticalAlignment alignment = Alignments.centerVertically;
                  RowMeasurePolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(GenericSlots.start, alignment, c2, 48);
                  int rowYearClass = Long.hashCode(c2.compoundKeyHash);
                  CompositionLocalMap rowCompositionLocals = c2.currentCompositionLocalMap();
                  Modifier2 rowModifierBase = ComposableLambdas.materializeModifier(c2, modifierClickable);
                  ComposeConstants.Companion.getClass();
                  c2.startNode();
                  if (c2.inserting) {
                     c2.createNode(factory);
                  } else {
                     c2.useNode();
                  }

                  NodeUpdater.set(c2, rowMeasurePolicy, slotF);
                  NodeUpdater.set(c2, rowCompositionLocals, slotE);
                  NodeUpdater.set(c2, rowYearClass, slotG);
                  NodeUpdater.update(c2);
                  NodeUpdater.set(c2, rowModifierBase, slotD);
                  // Each row shows the entry's rank as text, then a player row whose colors carry
                  // the entry's statValue and whose trailing content is a remembered composable
                  // for the entry.
                  String valueStr = String.valueOf(entry.rank);
                  TextStyles textStyle = MaterialTheme.typography;
                  long color = MaterialTheme.colors(c2).textColor;
                  MaterialTheme.typography.getClass();
                  TextStyle textStyleBody = TextStyles.body;
                  Modifier2 modifierPadding = ModifierKt.paddingEdges(companion, 0.0F, 0.0F, 8.0F, 0.0F, 11);
                  TextBlock2.text(valueStr, androidx.compose.foundation.layout.b.t(modifierPadding, 24.0F, 0.0F, 2), color, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, textStyleBody, c2, 48, 0, 130040);
                  Player player = entry.player;
                  ContentModifier2 modifierSlot = new ContentModifier2(0.0F, 0.0F, 0.0F, 0.0F);
                  ItemColors actions = WidgetUiHelpers.itemColors(0.0F, null, new CustomItemStyle(entry.statValue), null, this.enabled, c2, 11);
                  FilterSpec content = ComposableLambdas.rememberComposableLambda(-1160244372, true, new EntryTrailingContent(entry, (byte)0), c2);
                  ComposeUtils2.playerRow(player, null, modifierSlot, 0.0F, actions, ConstantsHolder.NO_OP, content, c2, 1769856, 10);
                  // Closes the row node opened in this iteration, so each entry opens and closes
                  // exactly one node.
                  c2.endGroup(true);
               }

               c2.endGroup(false);
               c2.endGroup(true);
               // This button is emitted after the column node has closed, so it is not a child of
               // the column; it receives onDismiss.
               String closeStr = StringResources.stringResource(c2, 2131821858);
               ButtonBar.textButton(closeStr, null, onDismiss, c2, 0, 2);
            } else {
               // When shouldExecute refuses, the whole group is skipped and the previous output is
               // kept.
               c2.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            // Default branch: the state is an InProgressState, and the column is start-aligned.
            InProgressState lazyState = (InProgressState)stateObject;
            ScopeHolder scope = (ScopeHolder)scopeObject;
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            ItemStyle itemStyle = ItemStyle.DEFAULT;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            int isChanged = flags & 1;
            Composer2 c2 = (Composer2)composer;
            if (c2.shouldExecute(isChanged, changed)) {
               HorizontalAlignment alignment = Alignments.start;
               ColumnMeasurePolicy measurePolicy = MeasurePolicies.columnMeasurePolicy(GenericSlots.top, alignment, c2, 0);
               int yearClass = Long.hashCode(c2.compoundKeyHash);
               CompositionLocalMap compositionLocals = c2.currentCompositionLocalMap();
               Modifier2 baseModifier = ComposableLambdas.materializeModifier(c2, Modifier3.INSTANCE);
               ComposeConstants.Companion.getClass();
               c2.startNode();
               if (c2.inserting) {
                  c2.createNode(factory);
               } else {
                  c2.useNode();
               }

               NodeUpdater.set(c2, measurePolicy, ComposeUtils.setMeasurePolicy);
               NodeUpdater.set(c2, compositionLocals, ComposeUtils.setCompositionLocals);
               NodeUpdater.set(c2, yearClass, ComposeUtils.setCompositeKeyHash);
               NodeUpdater.update(c2);
               NodeUpdater.set(c2, baseModifier, ComposeUtils.setModifier);
               String stringRes = StringResources.stringResource(c2, 2131821929);
               EntryCollection2.header(stringRes, null, null, null, c2, 0, 14);
               // Two nested replace groups: the inner one holds the FailedResult content and the
               // outer one the LoadedResult content, and each is closed by its own endGroup(false)
               // below.
               c2.startReplaceGroup(-284193334);
               c2.startReplaceGroup(-284210773);
               // For a FailedResult the data is cast to Squad and drawn as an optional manager
               // row, then player rows for the list CollectionsKt.i0 returns from the squad's
               // players with 3.
               if (lazyState instanceof FailedResult) {
                  Object dataObj = ((FailedResult)lazyState).data;
                  Squad squad = (Squad)dataObj;
                  ManagerInfo manager = squad.manager;
                  // The two manager branches open groups with different keys, so the composer
                  // keeps their slots apart when the manager appears or disappears between passes.
                  if (manager == null) {
                     c2.startReplaceGroup(-765156078);
                     c2.endGroup(false);
                  } else {
                     c2.startReplaceGroup(-765156077);
                     ContentModifier2 modifier = new ContentModifier2(16.0F, 8.0F, 16.0F, 8.0F);
                     ManagerRows.managerRow(manager, SurfaceDefaults.defaultStyle, modifier, null, c2, 432, 8);
                     c2.endGroup(false);
                  }

                  c2.startReplaceGroup(-284203062);
                  List topPlayers = (List)CollectionsKt.i0((Iterable)squad.players, 3);
                  Iterator playerIterator = topPlayers.iterator();

                  while(playerIterator.hasNext()) {
                     Player currentPlayer = (Player)playerIterator.next();
                     ContentModifier2 modifier2 = new ContentModifier2(16.0F, 8.0F, 16.0F, 8.0F);
                     ItemColors widget = WidgetUiHelpers.itemColors(0.0F, null, itemStyle, null, this.enabled, c2, 11);
                     // Player rows here use onItemClick as their action and the enabled flag for
                     // their colors.
                     ComposeUtils2.playerRow(currentPlayer, null, modifier2, 0.0F, widget, this.onItemClick, null, c2, 384, 74);
                  }

                  c2.endGroup(false);
               }

               c2.endGroup(false);
               // For a LoadedResult the data is cast to Squad, but the block draws four
               // placeholder rows, each with a fresh LoadedResult(null), disabled colors and the
               // no-op action.
               if (lazyState instanceof LoadedResult) {
                  Object dataObj = ((LoadedResult)lazyState).data;
                  Squad squad = (Squad)dataObj;
                  c2.startReplaceGroup(-284190490);

                  for(int i = 0; i < 4; ++i) {
                     LoadedResult skeleton = new LoadedResult(null);
                     ContentModifier2 skeletonModifier = new ContentModifier2(16.0F, 8.0F, 16.0F, 8.0F);
                     ItemColors skeletonWidget = WidgetUiHelpers.itemColors(0.0F, null, itemStyle, null, false, c2, 27);
                     ComposeUtils2.playerRowPlaceholder(skeleton, null, skeletonModifier, 0.0F, skeletonWidget, ConstantsHolder.NO_OP, null, c2, 196992, 74);
                  }

                  c2.endGroup(false);
               }

               c2.endGroup(false);
               String closeStr = StringResources.stringResource(c2, 2131821913);
               ButtonBar.textButton(closeStr, null, onDismiss, c2, 0, 2);
               // Unlike case 0, the close button was emitted before this endGroup(true), so it
               // sits inside the column.
               c2.endGroup(true);
            } else {
               c2.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
