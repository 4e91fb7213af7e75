/*
 * A listener that opens a one-count latch on completion, failure or success, so a waiting thread
 * can block until the first callback arrives. Every constructor branch and every kind value behave
 * the same way: each callback counts the latch down once.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchCallback implements CompletionListener, FailureListener, SuccessListener {
    public final byte kind;
    /**
     * The count is one, so the first callback releases await, and later callbacks change nothing.
     */
    public final CountDownLatch latch;

    public LatchCallback(byte b) {
        this.kind = b;
        switch (b) {
            case 1:
                this.latch = new CountDownLatch(1);
                return;
            default:
                this.latch = new CountDownLatch(1);
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                this.latch.countDown();
                return;
            default:
                this.latch.countDown();
                return;
        }
    }

    @Override
    public final void onFailure(Exception ex) {
        switch (this.kind) {
            case 0:
                this.latch.countDown();
                return;
            default:
                this.latch.countDown();
                return;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.kind) {
            case 0:
                this.latch.countDown();
                return;
            default:
                this.latch.countDown();
                return;
        }
    }
}
