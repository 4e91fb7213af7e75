/*
 * Continuation for a suspending purchaseSubscription call on userSource. When resumed,
 * invokeSuspend re-enters that call with null arguments and itself. It passes COROUTINE_SUSPENDED
 * through and wraps any other return in sq9.
 */
package unnamed;

import android.app.Activity;

public final class SignInCoroutine extends hc2 {
    public Activity activity;
    public com.revenuecat.purchases.Package purchasePackage;
    public final com.zenromex.user.SubscriptionManager userSource;
    public Object result;
    public int resultFlags;
    public ll9 pendingState;

    public SignInCoroutine(com.zenromex.user.SubscriptionManager userSource, hc2 continuation) {
        super(continuation);
        this.userSource = userSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resultFlags, 0x80000000, before purchaseSubscription is called again
        // with this object.
        this.resultFlags |= 0x80000000;
        Object purchaseSubscription = userSource.purchaseSubscription(null, null, null, this);
        return purchaseSubscription == qh2.COROUTINE_SUSPENDED ? purchaseSubscription : new sq9(purchaseSubscription);
    }
}
