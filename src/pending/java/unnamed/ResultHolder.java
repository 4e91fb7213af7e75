/*
 * Listener that keeps the latest Result in an AtomicReference, which the second constructor lets a
 * caller share and read.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultHolder implements Listener {
    public final AtomicReference holder;

    public ResultHolder() {
        this.holder = new AtomicReference<>(null);
    }

    @Override
    public void setResult(Result result) {
        holder.set(result);
    }

    public ResultHolder(AtomicReference holder) {
        this.holder = holder;
    }
}
