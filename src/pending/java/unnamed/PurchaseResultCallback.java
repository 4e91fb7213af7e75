/*
 * Adapts one-argument callbacks to a waiting continuation. Each kind turns its argument into an
 * sq9, resumes the continuation with it, and returns Unit. Kinds 2 and 4 convert a PurchasesError
 * through LegendSubscriptions.toSubscriptionException. Kind 3 extracts the current offering's
 * packages. Kind 0 wraps an FCM token, kind 1 passes Unit, and the default passes the
 * CustomerInfo.
 */
package unnamed;

import com.zenromex.user.LegendSubscriptions;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseResultCallback implements Function1 {
    public final byte kind;
    /**
     * Every branch of invoke calls resumeWith on this continuation exactly once.
     */
    public final ph1 continuation;

    public PurchaseResultCallback(ph1 continuation, byte kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                qq9 resultCompanion = sq9.b;
                // A null token makes getClass throw before the continuation is resumed.
                str.getClass();
                this.continuation.resumeWith(new sq9(new FcmToken(str)));
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                qq9 resultCompanion2 = sq9.b;
                Unit unit2 = Unit.INSTANCE;
                this.continuation.resumeWith(new sq9(unit2));
                return unit2;
            case 2:
                obj.getClass();
                qq9 resultCompanion3 = sq9.b;
                // The converted exception is wrapped in rq9 and then in sq9; kind 2 passes a null
                // message, while kind 4 passes "Failed to restore purchase".
                this.continuation.resumeWith(new sq9(new rq9(LegendSubscriptions.toSubscriptionException((PurchasesError) obj, null))));
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 3:
                obj.getClass();
                qq9 resultCompanion4 = sq9.b;
                // Falls back to the empty list when there is no current offering or no packages
                h4 packageList = ena.c;
                Offering current = ((Offerings) obj).getCurrent();
                if (current != null) {
                    List<com.revenuecat.purchases.Package> availablePackages = current.getAvailablePackages();
                    // s31.l0 builds an h4 from the packages. A missing current offering, a null
                    // package list or a null result from l0 all leave the result as ena.c.
                    if (availablePackages != null && (packageList = s31.l0((Iterable) availablePackages)) == null) {
                        packageList = ena.c;
                    }
                }
                this.continuation.resumeWith(new sq9(packageList));
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 4:
                obj.getClass();
                qq9 resultCompanion5 = sq9.b;
                this.continuation.resumeWith(new sq9(new rq9(LegendSubscriptions.toSubscriptionException((PurchasesError) obj, "Failed to restore purchase"))));
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            default:
                obj.getClass();
                // Any kind above 4 lands here and casts its argument to CustomerInfo.
                this.continuation.resumeWith(new sq9((CustomerInfo) obj));
                Unit unit6 = Unit.INSTANCE;
                return unit6;
        }
    }
}
