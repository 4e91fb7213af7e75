/*
 * Schedules work for the index next to one end of layoutInfo.l, in the direction of scrolling. c
 * runs with each scroll delta, picks that index and starts a job through scope.x. b runs with each
 * layout: it cancels a job whose target no longer matches, and it starts a new one when the item
 * count changed after a nonzero scroll. The fields carry the pending target, its direction, the
 * job, and the last delta and count between these calls.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PagerScrollTracker implements cf6 {
    /**
     * -1 means no target is scheduled.
     */
    public int currentIndex = -1;
    public boolean reversed;
    public sd6 scrollJob;
    public float lastScrollDelta;
    public int lastTotalItems;

    /**
     * With z, returns the index of the element from CollectionsKt.T plus one; otherwise, the index
     * from CollectionsKt.N minus one. Callers check first that the list is not empty.
     */
    public static int targetIndex(ze6 layoutInfo, boolean z) {
        if (z) {
            return ((af6) CollectionsKt.T(layoutInfo.l)).a + 1;
        }
        return ((af6) CollectionsKt.N(layoutInfo.l)).a - 1;
    }

    @Override
    public final void a(rd6 scope, int i) {
        // A value of -1 from scope.a() is taken as 2 indices.
        int count = scope.a() == -1 ? 2 : scope.a();
        for (int i2 = 0; i2 < count; i2++) {
            scope.b(i + i2);
        }
    }

    @Override
    public final void b(mp2 scope, ze6 layoutInfo) {
        List anchors = layoutInfo.l;
        int index = this.currentIndex;
        boolean isReversed = this.reversed;
        // A pending target that no longer matches the current layout is dropped, and its job is
        // cancelled.
        if (index != -1 && !((Collection) anchors).isEmpty() && index != targetIndex(layoutInfo, isReversed)) {
            this.currentIndex = -1;
            sd6 pagerJob = this.scrollJob;
            if (pagerJob != null) {
                pagerJob.cancel();
            }
            this.scrollJob = null;
        }
        int totalItems = layoutInfo.o;
        int previousTotal = this.lastTotalItems;
        // If the item count changed since the last layout after a nonzero scroll, the target is
        // rescheduled in that scroll's direction. For example, a delta of -3 with the count going
        // from 10 to 12 uses z = true.
        if (previousTotal != -1 && lastScrollDelta != 0.0F && previousTotal != totalItems
                && !((Collection) anchors).isEmpty()) {
            int target = targetIndex(layoutInfo, lastScrollDelta < 0.0F);
            if (target >= 0 && target < totalItems) {
                this.currentIndex = target;
                this.scrollJob = scope.x(target, null);
            }
        }
        this.lastTotalItems = totalItems;
    }

    @Override
    public final void c(mp2 scope, float f, ze6 layoutInfo) {
        if (!((Collection) layoutInfo.l).isEmpty()) {
            boolean z = f < 0.0f;
            int target = targetIndex(layoutInfo, z);
            if (target >= 0 && target < layoutInfo.o) {
                if (target != currentIndex) {
                    // A change of direction cancels the old job before the new one starts.
                    if (this.reversed != z) {
                        this.currentIndex = -1;
                        sd6 pagerJob = this.scrollJob;
                        if (pagerJob != null) {
                            pagerJob.cancel();
                        }
                        this.scrollJob = null;
                    }
                    this.reversed = z;
                    this.currentIndex = target;
                    this.scrollJob = scope.x(target, null);
                }
                List anchors = layoutInfo.l;
                if (z) {
                    af6 anchorRow = (af6) CollectionsKt.T(anchors);
                    int afterPadding = layoutInfo.r;
                    // When the space left after that element is smaller than the scroll distance
                    // -f, a() is called on the job.
                    if (anchorRow.o + anchorRow.p + afterPadding - layoutInfo.n < -f) {
                        sd6 pagerJob = this.scrollJob;
                        if (pagerJob != null) {
                            pagerJob.a();
                        }
                    }
                } else {
                    af6 anchorRow = (af6) CollectionsKt.N(anchors);
                    if (layoutInfo.m - anchorRow.o < f) {
                        sd6 pagerJob = this.scrollJob;
                        if (pagerJob != null) {
                            pagerJob.a();
                        }
                    }
                }
            }
        }
        this.lastScrollDelta = f;
    }
}
