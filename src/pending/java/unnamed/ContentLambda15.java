/*
 * Packs many unrelated two-argument callbacks into one Function2, picking the body by the kind
 * byte and casting the single captured object to whatever that body needs. Most bodies are Compose
 * content lambdas taking a Composer and a changed-flags int. Others compare rectangles, filter
 * timestamps, open links, track drags, measure a three-column grid, compute bottom sheet anchors,
 * select text, or walk a locked map and resume callbacks. A caller chooses the body once through
 * the constructor, and invoke must receive argument types matching that kind.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;

import coil.compose.AsyncImagePainter;

import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.home.data.HomeCards;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ContentLambda15 implements Function2 {
    /**
     * Selects the branch of invoke: values 0 through 28 have their own cases, and every other
     * value runs the match-row content.
     */
    public final byte kind;
    /**
     * Cast to a different type in each branch, so it must match the kind given to the constructor.
     */
    public final Object capture;

    /**
     * Fixes kind to 20, the grid measuring branch, and captures only the grid spec.
     */
    public ContentLambda15(ScopeOwner scopeOwner, GridLayoutSpec gridLayoutSpec) {
        this.kind = (byte) 20;
        this.capture = gridLayoutSpec;
    }

    public ContentLambda15(Object obj, byte b) {
        this.kind = b;
        this.capture = obj;
    }

    public ContentLambda15(Object obj, int i, byte b) {
        this.kind = b;
        this.capture = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj and obj2 itself, so arguments of the wrong type for this kind fail
        // with a ClassCastException.
        byte b = this.kind;
        Object obj4 = null;
        switch (b) {
            case 0: {
                ErrorLogger interceptor = (ErrorLogger) this.capture;
                RectF aone = (RectF) obj;
                RectF atwo = (RectF) obj2;
                FloatRect srcRect = AppUtils9.fromAndroidRectF(aone);
                FloatRect dstRect = AppUtils9.fromAndroidRectF(atwo);
                // With interceptor kind 7 the rectangles only need to overlap; any other kind
                // requires the destination to contain the source's center point.
                switch (interceptor.kind) {
                    case 7:
                        return Boolean.valueOf(srcRect.overlaps(dstRect));
                }
                return Boolean.valueOf(dstRect.containsPoint(srcRect.center()));
            }
            case 1: {
                EventFilter filter = (EventFilter) this.capture;
                StateHolder5 state = (StateHolder5) obj;
                Long timestamp = (Long) obj2;
                // Passes the timestamp through when the filter matches it and returns null
                // otherwise.
                return EventMatcher.matches(filter, timestamp.longValue()) ? timestamp : obj4;
            }
            case 2: {
                Context context = (Context) this.capture;
                String site = (String) obj;
                String downloadMimeType = (String) obj2;
                // A PDF MIME type opens through the PDF path; any other type is launched as a link
                // with the app's link handler.
                if (StringsKt.E(downloadMimeType, "application/pdf", false)) {
                    Toolbar2.openPdf(context, site, "application/pdf");
                } else {
                    IntentLauncher.launch(site, context, AppContainer.get().linkHandler.get(), false);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ScreenDependencies screenDependencies = (ScreenDependencies) this.capture;
                // Only the first float is used; the second is unboxed and ignored.
                float rank = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                screenDependencies.getSession().update(rank);
                return Unit.INSTANCE;
            }
            case 4: {
                Controller controller = (Controller) this.capture;
                GestureEvent event = (GestureEvent) obj;
                DragOffset dragOffset = (DragOffset) obj2;
                // Moves the drag handling into a coroutine on the controller's scope, so this
                // returns Unit before that work runs.
                CoroutineLauncher2.launch(controller.getScope(), null, null, new LaunchBlock(controller, dragOffset, null, (byte) 0), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                SelectionController selection = (SelectionController) this.capture;
                Composer content = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming changed value is read and discarded, and a fresh value from
                // updateChangedFlags(1) is passed on instead.
                SelectionHelper.apply(selection, content, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                OnBackAction action = (OnBackAction) this.capture;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                SlotComposer slots = (SlotComposer) composer;
                // Passes the force bit and whether the low two bits differ from 2 to
                // shouldExecute; when it returns false, the whole group is skipped instead of
                // emitting the button.
                if (slots.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ComposeContent.ActionButton(action, null, false, null, null, ComposableSingletons.lambda, slots, 1572864, 62);
                } else {
                    slots.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                SizeAnimation animationSpec = (SizeAnimation) this.capture;
                NodeUtils initial = (NodeUtils) obj;
                NodeUtils target = (NodeUtils) obj2;
                // Returns the captured spec whatever the initial and target sizes are.
                return animationSpec;
            }
            case 8: {
                TournamentInfo2 tournamentInfo = (TournamentInfo2) this.capture;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                SlotComposer slots = (SlotComposer) composer;
                if (slots.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextBlock2.Text(HashHelper.concat(tournamentInfo.tournamentId, "Tournament "), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, slots, 0, 0, 262142);
                } else {
                    slots.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                LabelHolder holder = (LabelHolder) this.capture;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SlotComposer slots = (SlotComposer) composer;
                // The read of holder.value is wrapped in its own group with a fixed key, and that
                // value is returned as the result.
                slots.startGroup(666084174);
                String string = holder.value;
                slots.endGroup(false);
                return string;
            }
            case 10: {
                ContentBlock block = (ContentBlock) this.capture;
                Composer content = (Composer) obj;
                ((Integer) obj2).intValue();
                block.render(content, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                FocusHolder state = (FocusHolder) this.capture;
                GestureEvent event = (GestureEvent) obj;
                float delta = ((Float) obj2).floatValue();
                event.consume();
                CalendarRepository layout = state.layout;
                ObservableValue expanded = state.expanded;
                CandidateRegistry heights = state.heights;
                SizeSource offset = state.offset;
                ObservableValue range = state.range;
                // The first drag event after expansion collapses the state and picks the dragged
                // row; later events only move the offset.
                if (((Boolean) expanded.getValue()).booleanValue()) {
                    expanded.setValue(Boolean.FALSE);
                    Anchor anchor = layout.computeLayout();
                    // The low 32 bits of the packed position hold the y coordinate as float bits,
                    // which is turned into content space. For example, y 120, scrollOffset 300 and
                    // delta 20 give anchorY 400.
                    float anchorY = Float.intBitsToFloat((int) (0xffffffffL & event.position)) + anchor.scrollOffset - delta;
                    // Find the row whose vertical span contains the drag position
                    Iterator rowIterator = ((Iterable) anchor.rows).iterator();
                    AnchorRow row = null;
                    // Both row ends are inclusive, so with anchorY 400 a row at offset 380 and
                    // size 50 (380 to 430) is chosen; if no row matches, nothing is picked.
                    while (rowIterator.hasNext()) {
                        AnchorRow candidateRow = (AnchorRow) rowIterator.next();
                        int start = candidateRow.offset;
                        if (start <= anchorY && anchorY <= start + candidateRow.size) {
                            row = candidateRow;
                            break;
                        }
                    }
                    if (row != null) {
                        // Keys are compared with ==, so the candidate must carry the same key
                        // reference or boxed value as the row.
                        Iterator keyIterator = heights.keys.iterator();
                        Candidate found = null;
                        while (((RegistryIterator) keyIterator).hasNext()) {
                            Candidate next = (Candidate) ((RegistryIterator) keyIterator).next();
                            if (next.getKey() == row.key) {
                                found = next;
                                break;
                            }
                        }
                        // A candidate that is missing or not visible leaves offset and range
                        // untouched, although expanded has already been set to false.
                        if (found != null && ((Boolean) found.visibleState.getValue()).booleanValue()) {
                            // With the row at 380 and scrollOffset 300 this gives 80, so a delta
                            // of 20 sets the offset to 100.
                            int offsetY = row.offset - anchor.scrollOffset;
                            offset.setOffset(FloatMath.roundToInt(delta) + offsetY);
                            range.setValue(new ValueRange(row, found));
                        }
                    }
                } else {
                    // Adds the rounded delta to the current offset, so the dragged item follows
                    // the pointer.
                    int currentOffset = offset.getOffset();
                    offset.setOffset(FloatMath.roundToInt(delta) + currentOffset);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ExpertProfile expertProfile = (ExpertProfile) this.capture;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                SlotComposer slots = (SlotComposer) composer;
                if (slots.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String name = null;
                    if (expertProfile != null) {
                        // A null profile or a null name both render as an empty string.
                        name = AppUiUtils.getFullNameOf(expertProfile);
                    }
                    if (name == null) {
                        name = "";
                    }
                    TextBlock2.Text(name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, slots, 0, 24960, 241662);
                } else {
                    slots.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                OnBackAction action = (OnBackAction) this.capture;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                SlotComposer slots = (SlotComposer) composer;
                if (slots.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ComposeContent.ActionButton(action, null, false, null, null, ComposeUtils3.iconLambda, slots, 1572864, 62);
                } else {
                    slots.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                HomeCards.HomeExternalLinkData externalLink = (HomeCards.HomeExternalLinkData) this.capture;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ExternalLinkCard.render(externalLink, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                SlotComposer slots = (SlotComposer) composer;
                if (slots.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    throw null;
                }
                slots.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 16: {
                MatchEvent matchEvent = (MatchEvent) this.capture;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                IntercomComposeHelpers.RenderMatchEventRow(matchEvent, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                CallbackRegistry callbacks = (CallbackRegistry) this.capture;
                Composer content = (Composer) obj;
                ((Integer) obj2).intValue();
                MediaUtils.renderCallbacks(callbacks, content, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 18: {
                RenderTarget target = (RenderTarget) this.capture;
                Composer composable = (Composer) obj;
                ((Integer) obj2).intValue();
                target.render(composable, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                IntercomPrimaryButton button = (IntercomPrimaryButton) this.capture;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int buttonConstant = IntercomPrimaryButton.m;
                button.a(composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 20: {
                GridLayoutSpec gridSpec = (GridLayoutSpec) this.capture;
                Config3 measureScope = (Config3) obj;
                LayoutConstraints constraints = (LayoutConstraints) obj2;
                // Logs a warning when the width is unbounded, but measuring still goes ahead with
                // that width.
                if (LayoutConstraints.getMaxWidth(constraints.value) == Integer.MAX_VALUE) {
                    Logger4.warn("LazyVerticalGrid's width should be bound by parent.");
                }
                int containerConstraints = LayoutConstraints.getMaxWidth(constraints.value);
                // Subtracts the spacing twice in pixels. With a max width of 1001 and spacing of
                // 20 px this leaves 961.
                int totalHorizontalPadding = containerConstraints - measureScope.toPx(gridSpec.getSpacing()) * 2;
                int availableSize = totalHorizontalPadding / 3;
                int remainder = totalHorizontalPadding % 3;
                ArrayList sizes = new ArrayList(3);
                for (int column = 0; column < 3; column++) {
                    // The remainder goes one pixel at a time to the leading columns: 961 splits
                    // into 320 with remainder 1, giving sizes 321, 320, 320.
                    int extra = column < remainder ? 1 : 0;
                    sizes.add(Integer.valueOf(extra + availableSize));
                }
                int[] crossAxisSizes = CollectionsKt.toIntArray(sizes);
                int[] xPositions = new int[crossAxisSizes.length];
                // Fills xPositions with each column's start for a left-to-right layout, using the
                // computed column sizes.
                gridSpec.arrange(measureScope, containerConstraints, crossAxisSizes, LayoutDirection.Ltr, xPositions);
                // Returns the column sizes and their positions to the grid.
                return new MultiTypeHolder(crossAxisSizes, false, xPositions, (byte) 28);
            }
            case 21: {
                TimerListener listener = (TimerListener) this.capture;
                GestureEvent event = (GestureEvent) obj;
                listener.onSeek(((DragOffset) obj2).packedValue);
                return Unit.INSTANCE;
            }
            case 22: {
                SyncStateHolder state = (SyncStateHolder) this.capture;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                boolean shouldRun = (changed & 3) != 2;
                SlotComposer slots = (SlotComposer) composer;
                if (slots.shouldExecute(changed & 1, shouldRun)) {
                    OutcomeCard.render(state, null, slots, 0);
                } else {
                    slots.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                TextItem item = (TextItem) this.capture;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                SlotComposer slots = (SlotComposer) composer;
                if (slots.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextBlock2.Text(item.text, androidx.compose.foundation.layout.b.t(ModifierCompanion.INSTANCE, 0.0f, 200.0f, 1), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, slots, 48, 24960, 241660);
                } else {
                    slots.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ContentSlot slot = (ContentSlot) this.capture;
                Composer composable = (Composer) obj;
                ((Integer) obj2).intValue();
                slot.render(composable, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 25: {
                CombinedFlow sheetState = (CombinedFlow) this.capture;
                NodeUtils layoutSize = (NodeUtils) obj;
                float maxHeight = LayoutConstraints.getMaxHeight(((LayoutConstraints) obj2).value);
                Map origins = new LinkedHashMap();
                ExpandDirection target = ExpandDirection.Hidden;
                origins.put(target, Float.valueOf(maxHeight));
                // The content height is the low 32 bits of the packed size.
                float contentHeight = (int) (layoutSize.packed & 4294967295L);
                float halfHeight = maxHeight / 2.0f;
                if (contentHeight > halfHeight && !sheetState.allowPartial) {
                    // A half-height anchor is added only when the content is taller than half the
                    // space and allowPartial is false. For example, maxHeight 800 and content 600
                    // give a partial anchor at 400.
                    origins.put(ExpandDirection.PartiallyExpanded, Float.valueOf(halfHeight));
                }
                int height = (int) (4294967295L & layoutSize.packed);
                // Zero-height content gets no expanded anchor. Otherwise the anchor is maxHeight
                // minus the height, clamped at 0: 800 minus 600 puts it at 200.
                if (height != 0) {
                    origins.put(ExpandDirection.Expanded, Float.valueOf(Math.max(0.0f, maxHeight - height)));
                }
                CollectionSource newAnchors = new CollectionSource(origins);
                ExpandDirection current = (ExpandDirection) sheetState.stateHolder.state.getValue();
                // Keeps the current state when its anchor still exists. Otherwise partially
                // expanded falls back to expanded, and any missing anchor falls back to hidden,
                // which is always present.
                switch (current) {
                    case Hidden:
                        break;
                    case PartiallyExpanded:
                        if (origins.containsKey(ExpandDirection.PartiallyExpanded)) {
                            target = ExpandDirection.PartiallyExpanded;
                            break;
                        }
                        if (origins.containsKey(ExpandDirection.Expanded)) {
                            target = ExpandDirection.Expanded;
                        }
                        break;
                    case Expanded:
                        if (origins.containsKey(ExpandDirection.Expanded)) {
                            target = ExpandDirection.Expanded;
                        }
                        break;
                    default:
                        ErrorLogger.reportUnreachable();
                        return null;
                }
                return new Pair<>(newAnchors, target);
            }
            case 26: {
                SelectionState selectionState = (SelectionState) this.capture;
                TextLayoutInput input = (TextLayoutInput) obj;
                ((Boolean) obj2).booleanValue();
                // Selects the whole text either way: from the end back to 0 when reversed,
                // otherwise from 0 to the end.
                return selectionState.reversed ? input.selectRange(input.value.annotated.text.string.length(), 0) : input.selectRange(0, input.value.annotated.text.string.length());
            }
            case 27: {
                LockedStore store = (LockedStore) this.capture;
                Set changedSet = (Set) obj;
                StateChange previousState = (StateChange) obj2;
                ConfigHolder3 callbacks = new ConfigHolder3(0);
                // The map is scanned and the pending callbacks are resumed while holding
                // store.lock.
                synchronized (store.lock) {
                    LocalValueMap map = store.map;
                    DispatchFunction4 predicate = new DispatchFunction4(changedSet, store, callbacks, (byte) 26);
                    Scheduler.schedule(1, predicate);
                    Object[] values = map.values;
                    long[] metadata = map.metadata;
                    // The metadata holds one byte per slot, eight slots to each long, and the scan
                    // runs group by group up to lastGroup.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slot = metadata[group];
                            // Skips a group when every byte has its high bit set and its low bit
                            // clear, which means none of its eight slots is occupied.
                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                // Evaluates to 8 for each group before lastGroup and to 7 for
                                // lastGroup itself, because only there is group minus lastGroup
                                // zero, so ~0 >>> 31 gives 1.
                                int count = 8 - (~(group - lastGroup) >>> 31);
                                for (int j = 0; j < count; j++) {
                                    // A metadata byte below 0x80 marks an occupied slot
                                    if ((0xffL & slot) < 128L) {
                                        // Slot j of the group maps to index group times 8 plus j
                                        // in values. The long is then shifted right by 8 to bring
                                        // the next slot's byte into the low position.
                                        predicate.invoke(values[(group << 3) + j]);
                                    }
                                    slot >>= 8;
                                }
                                // A short count means the last group has been read, so the scan
                                // stops here.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The list held by callbacks was handed to the predicate; each entry found in
                    // it is resumed with Unit, still under the lock.
                    List pending = (List) callbacks.value;
                    if (pending != null) {
                        int size = pending.size();
                        for (int k = 0; k < size; k++) {
                            ((PendingCallback) pending.get(k)).resume(Unit.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                FlingConfig flingController = (FlingConfig) this.capture;
                float distance = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                // Feeds only the first float into the decay; the second is ignored.
                flingController.decay.update(distance);
                return Unit.INSTANCE;
            }
            default: {
                IconSource iconSource = IconSource.INSTANCE;
                Match match = (Match) this.capture;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                SlotComposer slots = (SlotComposer) composer;
                if (slots.shouldExecute(forceFlag, shouldRun)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // The row gets 24 of end padding, its children are spaced 8 apart, and they
                    // are centered horizontally.
                    ModifierChain rowModifier = AppHelpers3.paddingValuesDefault(iconSource.toModifier(modifierCompanion), 0.0f, 0.0f, 24.0f, 0.0f, 11);
                    VerticalAlignment verticalStart = SessionConfigHelper.VERTICAL_START;
                    TaggedDispatcher2 dispatcher = new TaggedDispatcher2(verticalStart, (byte) 2);
                    LayoutPolicy rowMeasurePolicy = LayoutFactory.create(new SpacedAlignedArrangement(8.0f, true, dispatcher), SessionConfigHelper.HORIZONTAL_CENTER, slots, 54);
                    int compositeKeyHash = Long.hashCode(slots.compoundKeyHash);
                    LocalValues localValues = slots.currentLocals();
                    ModifierChain materializedModifier = ModifierMaterializer.materialize(slots, rowModifier);
                    UiNodeDefaults.INSTANCE.getClass();
                    NodeConstructor constructor = LayoutNode.R;
                    slots.startNode();
                    // The layout node is created only while inserting; on recomposition the
                    // existing node is reused and only the changed properties are reapplied by the
                    // following setters.
                    if (slots.inserting) {
                        slots.createNode(constructor);
                    } else {
                        slots.useNode();
                    }
                    NodeUpdater.set(slots, rowMeasurePolicy, NodeSetters.setMeasurePolicy);
                    NodeUpdater.set(slots, localValues, NodeSetters.setLocalMap);
                    NodeUpdater.set(slots, compositeKeyHash, NodeSetters.setCompoundKeyHash);
                    NodeUpdater.reconcile(slots);
                    NodeUpdater.set(slots, materializedModifier, NodeSetters.setModifier);
                    Team homeTeam = match.homeTeam;
                    Team awayTeam = match.awayTeam;
                    boolean homeNational = homeTeam.isNational;
                    long homeTeamId = homeTeam.teamId;
                    Region homeRegion = homeTeam.region;
                    String homeImage;
                    // National teams build their badge source from the region id, and other teams
                    // from the team id.
                    if (homeNational) {
                        homeImage = (String) TeamNameFormats.fullName.invoke(Long.valueOf(homeRegion.regionId));
                    } else {
                        homeImage = (String) TeamNameFormats.abbreviated.invoke(Long.valueOf(homeTeamId));
                    }
                    VectorPainter placeholder = ViewUtils.teamPlaceholderPainter(homeTeam, slots);
                    // A second source is chosen by the same rule, and a painter loaded from it is
                    // given as the third argument of the main image load.
                    String homeFallbackImage = homeTeam.isNational ? (String) TeamNameFormats.abbreviated.invoke(Long.valueOf(homeRegion.regionId))
                            : (String) TeamNameFormats.shortName.invoke(Long.valueOf(homeTeamId));
                    VectorPainter fallbackPlaceholder = ViewUtils.teamPlaceholderPainter(homeTeam, slots);
                    VectorPainter fallbackError = ViewUtils.teamPlaceholderPainter(homeTeam, slots);
                    ScaleMode scaleMode = ImageDefaults.defaultScale;
                    // All three placeholder painters for the home badge come from the same team.
                    AsyncImagePainter homePainter = AppHelpers2.loadImagePainter(homeImage, placeholder,
                            AppHelpers2.loadImagePainter(homeFallbackImage, fallbackPlaceholder, fallbackError, null, null, scaleMode, slots, 12583488, 888), null, null, scaleMode, slots,
                            12582976, 888);
                    long borderColor = ColorValue.defaultColor;
                    DecodeHelper.renderImage(homePainter, "Home team badge", ComposeUtils2.withBorderPadding(modifierCompanion, 16.0f, borderColor), null, null, 0.0f, null, slots, 56, 120);
                    Team scoreHomeTeam = match.homeTeam;
                    LocalKey contextKey = ContextKey.localContext;
                    Resources resources = ((Context) slots.consume(contextKey)).getResources();
                    LocalKey scaleKey = ContentScaleHelper.contentScaleKey;
                    String homeText = MatchComposables.formatScoreText(scoreHomeTeam, resources, ContentScaleHelper.resolve(scaleKey, slots));
                    if (!(1.0F > 0.0)) {
                        WeightChecks.fail("invalid weight; must be greater than zero");
                    }
                    float weight = 1.0F;
                    float homeWeight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
                    TextBlock2.Text(homeText, new WeightModifier(homeWeight, false), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, slots, 0, 24960, 241660);
                    StyledText scoreText = null;
                    Score score = match.score;
                    if (score != null) {
                        List entries = score.entries;
                        if (entries != null) {
                            scoreText = MiscHelpersKt.scoreTextOrNull(entries, null, 3);
                        }
                    }
                    // The two branches use different group keys, so whether a score is shown or
                    // not keeps separate slot state.
                    if (scoreText == null) {
                        slots.startGroup(-812271516);
                        slots.endGroup(false);
                    } else {
                        slots.startGroup(-812271515);
                        TextBlock2.TextWithStyle(scoreText, null, 0L, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, null, null, null, slots, 1572864, 0, 524222);
                        slots.endGroup(false);
                    }
                    boolean awayNational = awayTeam.isNational;
                    long awayTeamId = awayTeam.teamId;
                    Region awayRegion = awayTeam.region;
                    // Builds the away badge by the same rules as the home badge, only with the
                    // away team's ids.
                    DecodeHelper.renderImage(AppHelpers2.loadImagePainter(awayNational ? (String) TeamNameFormats.fullName.invoke(Long.valueOf(awayRegion.regionId))
                            : (String) TeamNameFormats.abbreviated.invoke(Long.valueOf(awayTeamId)), ViewUtils.teamPlaceholderPainter(awayTeam, slots),
                            AppHelpers2.loadImagePainter(awayTeam.isNational ? (String) TeamNameFormats.abbreviated.invoke(Long.valueOf(awayRegion.regionId))
                            : (String) TeamNameFormats.shortName.invoke(Long.valueOf(awayTeamId)), ViewUtils.teamPlaceholderPainter(awayTeam, slots), ViewUtils.teamPlaceholderPainter(awayTeam, slots), null, null, scaleMode,
                            slots, 12583488, 888), null, null, scaleMode, slots, 12582976, 888), "Away team badge",
                            ComposeUtils2.withBorderPadding(modifierCompanion, 16.0f, borderColor), null, null, 0.0f, null, slots, 56, 120);
                    Resources awayResources = ((Context) slots.consume(contextKey)).getResources();
                    String awayText = MatchComposables.formatScoreText(awayTeam, awayResources, ContentScaleHelper.resolve(scaleKey, slots));
                    if (!(1.0F > 0.0)) {
                        WeightChecks.fail("invalid weight; must be greater than zero");
                    }
                    float awayWeight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight;
                    TextBlock2.Text(awayText, new WeightModifier(awayWeight, false), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, slots, 0, 24960, 241660);
                    // Closes the row node that was opened by startNode.
                    slots.endGroup(true);
                    IconGraphic defaultIcon = ChangedFlagsUtil.getDefaultIcon();
                    ColorTokenSet colorTokens = ColorTokens.colors;
                    long textColor = ColorTokens.current(slots).textColor;
                    // The details icon is drawn after the row, aligned to the center end, in the
                    // current theme's text color.
                    TextBlock.TextBlock(defaultIcon, "Match details", iconSource.resolve(androidx.compose.foundation.layout.b.o(modifierCompanion, 16.0f), SessionConfigHelper.CENTER_END), textColor, slots, 48, 0);
                } else {
                    slots.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
