/*
 * Switches on the kind byte to use the target object in one of four ways. Kinds 0 and 1 filter a
 * Candidate by option flags, kind 2 passes a byte array to the target, and any other kind reports
 * a Throwable and returns an empty byte array.
 */
package unnamed;

public final class ValueTransform implements Transformer {
    public final byte kind;
    public final Object target;

    public ValueTransform(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        Candidate result = null;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                RequestOptions options = (RequestOptions) obj2;
                Candidate candidate = (Candidate) obj;
                // A null candidate gives null. With flag 2048 set, a candidate whose text is empty
                // is also dropped: flags 2048 with empty text return null, while flags 0 return
                // the candidate.
                if (candidate != null && ((options.flags & 2048) == 0 || !EmptyChecks.isEmpty(candidate.text))) {
                    result = candidate;
                }
                return result;
            case 1:
                ResponseOptions options2 = (ResponseOptions) obj2;
                Candidate candidate2 = (Candidate) obj;
                // The same rule as kind 0, but applied to ResponseOptions with flag 1024.
                if (candidate2 != null && ((options2.flags & 1024) == 0 || !EmptyChecks.isEmpty(candidate2.text))) {
                    result = candidate2;
                }
                return result;
            case 2:
                ((ads_mobile_sdk.a63) obj2).a(new CallContext(), (byte[]) obj, false);
                return null;
            default:
                ads_mobile_sdk.yk0 eventId = ads_mobile_sdk.yk0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.vi3) obj2).a.a(20308, -1L, null, (Throwable) obj);
                return new byte[0];
        }
    }
}
