/*
 * Renders one goal row of a match event list inside a box scope. When the screen's state has
 * loaded, a goal whose kind is null or the first kind is shown only if its match or scorer passes
 * the filter. It is drawn as a full-width aligned box holding an ad entry keyed by screen id and
 * list index, with parameters for event type, text alignment and match id. Every other item type
 * or kind emits an empty group.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class GoalEventItem implements ComposableContent4 {
    public final Activity2 activity;
    public final int index;
    public final GoalFilter filter;

    public GoalEventItem(Activity2 activity2, int i, GoalFilter goalFilter) {
        activity = activity2;
        index = i;
        filter = goalFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        BoxScope boxScope = (BoxScope) obj;
        IndexedItem indexedItem = (IndexedItem) obj2;
        Composer composer = (Composer) obj3;
        int intValue = (Integer) obj4;
        boxScope.getClass();
        indexedItem.getClass();
        // The argument bits are merged with change checks. If the caller left bits 6 or 48 unset,
        // 4 or 32 is added when g reports the value changed, and 2 or 16 otherwise.
        int dirty = intValue;
        if ((intValue & 6) == 0) {
            dirty = intValue | (((ComposerImpl) composer).g(boxScope) ? 4 : 2);
        }
        if ((intValue & 48) == 0) {
            dirty |= ((ComposerImpl) composer).g(indexedItem) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Worked case: with both values unchanged, dirty gains 2 and 16. If bit 128 was already
        // set, dirty & 147 equals 146, so the second argument to S is false; V then runs instead
        // of the body.
        if (!composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
            composerImpl.V();
            return Unit.INSTANCE;
        } else if (indexedItem instanceof GoalEvent) {
            // Three c0 calls are opened on entering this branch, and the three false flags passed
            // to endGroups at the end of the branch match them.
            composerImpl.c0(1370094957);
            GoalEvent goalEvent = (GoalEvent) indexedItem;
            GoalFilterCompanion companion = GoalFilter.Companion;
            composerImpl.c0(-965727482);
            composerImpl.c0(-965725531);
            Activity2 screen = activity;
            // The screen's state flow is read as composed state, so this item recomposes when the
            // match data changes. Until the state is a LoadedState, nothing is drawn.
            LoadState value = (LoadState) UiHelpers.collectAsState(screen.state, composerImpl, 0).getValue();
            if (value instanceof LoadedState) {
                MatchDetails matchDetails = (MatchDetails) ((LoadedState) value).data;
                GoalKind kind = goalEvent.kind;
                Player eventPlayer = goalEvent.player;
                // A null kind maps to -1 and is handled exactly like the first kind.
                switch (kind == null ? -1 : ArrowBackIcons.$SwitchMap$unnamed$GoalKind[kind.ordinal()]) {
                    case -1:
                    case 1:
                        GoalFilter goalFilter = filter;
                        // render only when the match or the scoring player passes the filter
                        if (!goalFilter.matchIds.contains(new MatchId(matchDetails.summary.id.value))
                                && !CollectionsKt.H((Iterable) goalFilter.playerIds, eventPlayer != null ? new LongComparable(eventPlayer.id) : null)) {
                            // A filtered-out goal still emits a keyed, empty c0/q pair, so the
                            // group structure stays stable as the filter changes.
                            composerImpl.c0(309147153);
                            composerImpl.q(false);
                            break;
                        }
                        composerImpl.c0(308429286);
                        // The box fills the width (fraction 1.0) and is placed in the parent box
                        // by Alignment.g; its content alignment comes from Alignment.c_2.
                        Modifier3 aligned = boxScope.a(androidx.compose.foundation.layout.b.e(ModifierCompanion.INSTANCE, 1.0f), Alignment.g);
                        MeasurePolicy measurePolicy = BoxFactory.boxMeasurePolicy(Alignment.c_2, false);
                        int hashCode = Long.hashCode(composerImpl.T);
                        CompositionLocalMap localMap = composerImpl.m();
                        Modifier3 materialized = ModifierMaterializer.materialize(composerImpl, aligned);
                        ComposeConstants.Companion.getClass();
                        // g0 and the q(true) after the ad form the node's pair. In between, either
                        // a new LayoutNode is created through the factory or the existing node is
                        // kept with p0.
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(LayoutNode.R);
                        } else {
                            composerImpl.p0();
                        }
                        // Node properties are applied in a fixed order: measure policy, local map,
                        // key hash, a flush, then the materialized modifier.
                        ComposeUtils.set(composerImpl, measurePolicy, PreferencesSerializer.setMeasurePolicy);
                        ComposeUtils.set(composerImpl, localMap, PreferencesSerializer.setLocalMap);
                        ComposeUtils.set(composerImpl, hashCode, PreferencesSerializer.setKeyHash);
                        ComposeUtils.flush(composerImpl);
                        ComposeUtils.set(composerImpl, materialized, PreferencesSerializer.setModifier);
                        EntryKind entryKind = EntryKind.GOAL_EVENT;
                        // A key that repeats the screen id and differs by list position, e.g. a
                        // formatted id "42" at index 3 gives "42_3", so each goal slot gets its
                        // own entry.
                        String str = IdFormatter.format(screen.id) + "_" + index;
                        KeyedEntry entry = new KeyedEntry(entryKind, str);
                        ColorSet colors = ComposeTextUtils.colors(0L, 0L, 0L, ColorConstants.defaultColor, composerImpl, 2047);
                        DisplayOptions options = new DisplayOptions();
                        ContentSpec contentSpec = UiHelpers.defaultContentSpec;
                        MutableList params = ObjectLists.create();
                        params.add(new Pair("eventType", "goal"));
                        EventTextAlignment alignment;
                        // A home goal's text aligns right and an away goal's left. Any other side
                        // goes to noWhenBranchMatched and returns null before anything is
                        // rendered.
                        switch (goalEvent.side) {
                            case Home:
                                alignment = EventTextAlignment.Right;
                                break;
                            case Away:
                                alignment = EventTextAlignment.Left;
                                break;
                            default:
                                Errors2.noWhenBranchMatched();
                                return null;
                        }
                        alignment.getClass();
                        params.add(new Pair("eventTextAlignment", alignment.getAdValue()));
                        params.add(AppUtils3.matchIdParam(matchDetails.summary.id.value));
                        if (eventPlayer != null) {
                            String.valueOf(eventPlayer.id);
                        }
                        // The parameter list is frozen with ObjectLists.build before rendering:
                        // eventType "goal", the alignment's ad value and the match id parameter.
                        AppUtils3.renderAd(screen, entry, null, colors, options, null, ObjectLists.build(params), contentSpec, composerImpl, 0, 50);
                        // q(true) matches the g0 node call, and q(false) matches the c0 opened for
                        // the visible goal.
                        composerImpl.q(true);
                        composerImpl.q(false);
                        break;
                    // Kinds 2 and 3 are never rendered, whatever the filter.
                    case 2:
                    case 3:
                        composerImpl.c0(309147153);
                        composerImpl.q(false);
                        break;
                    default:
                        Errors2.noWhenBranchMatched();
                        return null;
                }
            }
            ComposeSupport.endGroups(composerImpl, false, false, false);
        } else {
            // Non-goal items only emit an empty keyed group.
            composerImpl.c0(-476687968);
            composerImpl.q(false);
        }
        return Unit.INSTANCE;
    }
}
