/*
 * Function2 that turns purchase callbacks into the result of a suspended Continuation3. Kind 0
 * expects an error and a user-cancelled flag and resumes with a failure. Any other kind expects a
 * transaction and a CustomerInfo and resumes with the CustomerInfo as a success. Each instance
 * resumes the continuation once per invoke, so it must be invoked at most once.
 */
package unnamed;

import com.zenromex.user.CancelledByUser;
import com.zenromex.user.LegendSubscriptions;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.models.StoreTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PurchaseCallback implements Function2 {
    public final byte kind;
    public final Continuation3 continuation;

    public PurchaseCallback(Continuation3 continuation3, byte b) {
        this.kind = b;
        this.continuation = continuation3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case (byte) 0:
                PurchasesError error = (PurchasesError) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                // A null error throws NullPointerException before the continuation is resumed.
                error.getClass();
                Continuation3 continuation = this.continuation;
                // When the cancelled flag is true, the result is CancelledByUser and the error's
                // details are ignored. Otherwise the error is converted to a subscription
                // exception with the fixed message.
                if (booleanValue) {
                    DefaultConstructorStub defaultConstructorStub = Result.Companion;
                    continuation.resumeWith(new Result(new ResultFailure(new CancelledByUser("cancelled by user"))));
                } else {
                    DefaultConstructorStub defaultConstructorStub2 = Result.Companion;
                    continuation.resumeWith(new Result(new ResultFailure(LegendSubscriptions.toSubscriptionException(error, "Failed to make purchase"))));
                }
                return Unit.INSTANCE;
            default:
                StoreTransaction transaction = (StoreTransaction) obj;
                CustomerInfo customerInfo = (CustomerInfo) obj2;
                // A null CustomerInfo throws NullPointerException before resuming.
                customerInfo.getClass();
                this.continuation.resumeWith(new Result(customerInfo));
                return Unit.INSTANCE;
        }
    }
}
