/*
 * Each call replaces the list in listState with a copy filtered by a FollowedTeam built from
 * threshold. keepMatching decides whether CollectionsKt.Z or CollectionsKt.c0 does the filtering.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ListFilterAction implements Function0 {
    public final boolean keepMatching;
    public final long threshold;
    public final jq7 listState;

    public ListFilterAction(boolean keepMatching, long threshold, jq7 listState) {
        this.keepMatching = keepMatching;
        this.threshold = threshold;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        long threshold = this.threshold;
        boolean keepMatching = this.keepMatching;
        jq7 listState = this.listState;
        // The list is read from listState at call time and written straight back, so each call
        // works on the latest value and not on one captured at construction.
        if (keepMatching) {
            listState.setValue(CollectionsKt.Z((Iterable) (List) listState.getValue(), new FollowedTeam(threshold)));
        } else {
            listState.setValue(CollectionsKt.c0((Collection) (List) listState.getValue(), new FollowedTeam(threshold)));
        }
        return Unit.INSTANCE;
    }
}
