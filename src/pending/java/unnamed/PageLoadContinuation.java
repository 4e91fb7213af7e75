/*
 * Coroutine frame for PageLoader.load that saves indices, a flag, an item list, and two sets of
 * state, source and params across suspension. On resume it records the result, marks label with
 * the sign bit, and re-enters load with placeholder arguments so load reads everything back from
 * these fields.
 */
package unnamed;

import java.util.List;

public final class PageLoadContinuation extends hc2 {
    public int savedIndex;
    public int savedCount;
    public boolean savedFlag;
    public Object result;
    public int label;
    public List savedItems;
    public LoadState firstState;
    public LoadState secondState;
    public LoadSource firstSource;
    public LoadParams firstParams;
    public LoadSource secondSource;
    public LoadParams secondParams;
    public final PageLoader owner;

    public PageLoadContinuation(PageLoader owner, hc2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, 0, 0, false, null, null, null, this);
    }
}
