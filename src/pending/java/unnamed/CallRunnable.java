/*
 * Runnable bound to a y08 target; run calls target.h() for every kind value, so kind does not
 * change the outcome.
 */
package unnamed;

public final class CallRunnable implements Runnable {
    public final byte kind;
    public final y08 target;

    public CallRunnable(y08 target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                this.target.h();
                return;
            }
            default: {
                this.target.h();
            }
        }
    }
}
