/*
 * Continuation for SearchRepository.load. It holds the resume result, the label and two ArrayList
 * slots across suspension. On resume it sets label's top bit and re-enters waterfall.load with
 * itself.
 */
package unnamed;

import java.util.ArrayList;

public final class WaterfallContinuation extends Continuation2 {
    public Object result;
    public int label;
    public ArrayList firstList;
    public ArrayList secondList;
    public final SearchRepository waterfall;

    public WaterfallContinuation(SearchRepository waterfall, Continuation2 continuation) {
        this.waterfall = waterfall;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.waterfall.load(null, this);
    }
}
