/*
 * Computes a page index from a ScoreSource according to the kind byte. Kinds 0 and 1 and any kind
 * above 3 return currentIndex. Kind 2 returns the target index while scrolling and the settled
 * index otherwise. Kind 3 predicts where a scroll will land and clamps the result with clampIndex.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PageIndexFunction implements Function0 {

    public final byte kind;

    public final ScoreSource source;

    public PageIndexFunction(ScoreSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        ScoreSource source = this.source;
        int index;
        switch (kind) {
            case 0:
                index = source.currentIndex();
                break;
            case 1:
                index = source.currentIndex();
                break;
            case 2:
                // Unlike kind 3, this value is not clamped.
                return source.scrollState.isScrollInProgress()
                        ? source.targetIndex.intValue()
                        : ((ScrollMetrics) source.position.indexState).intValue();
            case 3:
                {
                    ScrollMetrics pending = source.pendingIndex;
                    boolean scrolling = source.scrollState.isScrollInProgress();
                    ScrollPosition position = source.position;
                    int target;
                    if (!scrolling) {
                        target = ((ScrollMetrics) position.indexState).intValue();
                    } else if (pending.intValue() != -1) {
                        target = pending.intValue();
                    } else {
                        // The offset is compared with a fraction of an item: with itemSize 300 px
                        // and 56 dp at 112 px, the threshold is min(112, 150)/300, about 0.37, so
                        // an offset of 0.4 moves on.
                        float offset = Math.abs(((FloatState) position.offsetState).floatValue());
                        Config3 density = source.density;
                        PagingConfig config = PagingDefaults.DEFAULT;
                        // Move on only when the offset passes the snap threshold
                        if (offset >= Math.abs(
                                Math.min(density.toPx(56.0f), source.itemSize() / 2.0f)
                                        / source.itemSize())) {
                            boolean forward = (Boolean) source.movingForward.getValue();
                            int first = source.firstIndex;
                            // Moving forward lands one past the first visible index; moving back
                            // stays on it.
                            target = forward ? first + 1 : first;
                        } else {
                            target = ((ScrollMetrics) position.indexState).intValue();
                        }
                    }
                    index = source.clampIndex(target);
                    break;
                }
            default:
                index = source.currentIndex();
                break;
        }
        return index;
    }
}
