/*
 * Computes, for one entity type picked by kind, the set of subscribed ids that apply to the
 * current match status. Each call reads the status state and the notifications config state
 * afresh, so the result follows their current values. When the status is not among those listed
 * for the entity type, the config is not read and AllowedSet.EMPTY is returned. Otherwise the
 * subscriptions are filtered down to that type and passed with the status to
 * WidgetUiHelpers.collectIdsOfType.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class EntityTypeFilter implements Function0 {

    /**
     * 0 is teams, 1 tournaments, 2 players, and any other value is matches.
     */
    public final byte kind;

    public final MutableState statusState;

    /**
     * Set from a MutableState in the constructor but only read here.
     */
    public final State configState;

    public EntityTypeFilter(MutableState mutableState, MutableState mutableState2, byte b) {
        this.kind = b;
        this.statusState = mutableState;
        this.configState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        State configState = this.configState;
        State statusState = this.statusState;
        switch (b) {
            case 0:
                {
                    Set set;
                    // Gate: for example, a status not in statusesFor(Team) returns the empty set
                    // without touching the subscriptions.
                    if (ComposeContent.statusesFor(EntityType.Team).contains((MatchStatus) statusState.getValue())) {
                        // The subscriptions field is cast to Iterable, so it must be one; each
                        // item is then cast to SubscriptionItem.
                        Iterable subscriptions = (Iterable) ((NotificationsConfig) configState.getValue()).subscriptions;
                        ArrayList list = new ArrayList<>();
                        for (Object item : subscriptions) {
                            // Compared by reference to the enum constant; items of other types are
                            // dropped before ids are collected.
                            if (((SubscriptionItem) item).entity().getType() == EntityType.Team) {
                                list.add(item);
                            }
                        }
                        // The status value is read a second time here rather than reused from the
                        // gate check.
                        set = WidgetUiHelpers.collectIdsOfType(list, (MatchStatus) statusState.getValue());
                    } else {
                        set = AllowedSet.EMPTY;
                    }
                    return set;
                }
            // Same steps as case 0, for tournaments.
            case 1:
                {
                    Set set;
                    if (ComposeContent.statusesFor(EntityType.Tournament).contains((MatchStatus) statusState.getValue())) {
                        Iterable subscriptions = (Iterable) ((NotificationsConfig) configState.getValue()).subscriptions;
                        ArrayList list = new ArrayList<>();
                        for (Object item : subscriptions) {
                            if (((SubscriptionItem) item).entity().getType() == EntityType.Tournament) {
                                list.add(item);
                            }
                        }
                        set = WidgetUiHelpers.collectIdsOfType(list, (MatchStatus) statusState.getValue());
                    } else {
                        set = AllowedSet.EMPTY;
                    }
                    return set;
                }
            // Same steps, for players.
            case 2:
                {
                    Set set;
                    if (ComposeContent.statusesFor(EntityType.Player).contains((MatchStatus) statusState.getValue())) {
                        Iterable subscriptions = (Iterable) ((NotificationsConfig) configState.getValue()).subscriptions;
                        ArrayList list = new ArrayList<>();
                        for (Object item : subscriptions) {
                            if (((SubscriptionItem) item).entity().getType() == EntityType.Player) {
                                list.add(item);
                            }
                        }
                        set = WidgetUiHelpers.collectIdsOfType(list, (MatchStatus) statusState.getValue());
                    } else {
                        set = AllowedSet.EMPTY;
                    }
                    return set;
                }
            // Every kind other than 0, 1 and 2 filters matches.
            default:
                {
                    Set set;
                    if (ComposeContent.statusesFor(EntityType.Match).contains((MatchStatus) statusState.getValue())) {
                        Iterable subscriptions = (Iterable) ((NotificationsConfig) configState.getValue()).subscriptions;
                        ArrayList list = new ArrayList<>();
                        for (Object item : subscriptions) {
                            if (((SubscriptionItem) item).entity().getType() == EntityType.Match) {
                                list.add(item);
                            }
                        }
                        set = WidgetUiHelpers.collectIdsOfType(list, (MatchStatus) statusState.getValue());
                    } else {
                        set = AllowedSet.EMPTY;
                    }
                    return set;
                }
        }
    }
}
