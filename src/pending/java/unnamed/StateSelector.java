/*
 * Computes one value from a State, chosen by a selector byte fixed at construction. Each invoke
 * rereads the state's current value, casts it to the type that selector expects and returns a
 * field, a flag or a derived value. The values cover package availability flags, coupon-play and
 * expert-coupon status, ad settings with second counts turned into Durations, item record checks,
 * team presence, and the MatchId entries of a list. The caller must pair each selector with a
 * State that holds the matching type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StateSelector implements Function0 {
    /**
     * Picks the branch of invoke. Values outside 0 to 28 fall to the default branch, which reads
     * the package info enabled flag.
     */
    public final byte selector;
    public final State stateSource;

    public StateSelector(State state, byte selector) {
        this.selector = selector;
        this.stateSource = state;
    }

    @Override
    public final Object invoke() {
       // Null used for absent records, so the checks below compare against null instead of
       // dereferencing.
       Object missing = null;
       switch (selector) {
           case 0:
               return ((packageInfo) stateSource.getValue()).available;
           case 1:
               return ((packageInfo) stateSource.getValue()).enabled;
           case 2:
               return ((packageInfo) stateSource.getValue()).enabled;
           case 3: {
               CouponPlayRecord record = (CouponPlayRecord) stateSource.getValue();
               // A missing record counts as having no notifications.
               return Boolean.valueOf(record != null ? record.hasNotifications : false);
           }
           case 4: {
               CouponPlayRecord record2 = (CouponPlayRecord) stateSource.getValue();
               // True only for a present record whose status is SubmittedUnconfirmed. A missing
               // record compares null and gives false.
               return (record2 != null ? record2.submissionStatus : missing) == SubmitStatus.SubmittedUnconfirmed;
           }

           case 5:
               return stateSource.getValue();

           case 6: {
               TeamScope scope = (TeamScope) stateSource.getValue();
               // True when a scope exists and has a non-null teamIds value. Case 27 computes the
               // same check.
               boolean hasTeams = ((scope != null ? scope.teamIds : missing) != null);
               return hasTeams;
           }
           case 7:

               return ((AdsSettings) stateSource.getValue()).customEnabled;
           case 8: {

               return ((AdsSettings) stateSource.getValue()).customLayout;
           }
           case 9: {

               // The settings hold plain second counts, which cases 9 to 11 and 13 to 15 wrap as
               // Durations. A loadTimeout of 30, for example, yields a 30-second Duration.
               return Duration.toDuration(((AdsSettings) stateSource.getValue()).loadTimeout, DurationUnit.SECONDS);

           }
           case 10: {

               return Duration.toDuration(((AdsSettings) (stateSource.getValue())).adRequestTimeout, DurationUnit.SECONDS);

           }
           case 11: {
               return Duration.toDuration(((AdsSettings) stateSource.getValue()).refreshInterval, DurationUnit.SECONDS);

           }
           case 12:

               return ((AdsSettings) stateSource.getValue()).provider;
           case 13: {

               return Duration.toDuration(((AdsSettings) stateSource.getValue()).retryDelay, DurationUnit.SECONDS);
           }
           case 14: {

               return Duration.toDuration(((AdsSettings) stateSource.getValue()).cacheDuration, DurationUnit.SECONDS);

           }
           case 15: {

               return Duration.toDuration(((AdsSettings) stateSource.getValue()).minDisplayTime, DurationUnit.SECONDS);
           }
           case 16: {

               return ((AdsSettings) stateSource.getValue()).debugEnabled;
           }
           case 17:

               // Request parameters are rebuilt from the whole settings object on every call.
               return NativeAdLoader.buildRequestParams((AdsSettings) stateSource.getValue());

           case 18:

               return ((AdsSettings) stateSource.getValue()).unitId;

           case 19:

               return ((AdsSettings) stateSource.getValue()).testDevices;
           case 20: {
               return ((AdsSettings) stateSource.getValue()).keywords;
           }
           case 21: {
               return ((AdsSettings) stateSource.getValue()).nativeEnabled;
           }

           case 22: {
               ExpertCoupon expertCoupon = (ExpertCoupon) stateSource.getValue();
               return expertCoupon != null ? expertCoupon.status : missing;
           }
           case 23: {
               ExpertCoupon expertCoupon = (ExpertCoupon) stateSource.getValue();
               // A missing coupon counts as open. A present coupon is open only when its status is
               // Open and it is not sold out.
               boolean open = true;

               if (expertCoupon != null) {
                   Instant instant = CouponUtils.instant;

                   if (expertCoupon.status != CancelState.Open || expertCoupon.isSoldOut) {
                       open = false;
                   }
               }

               return Boolean.valueOf(open);
           }

           case 24: {
               ItemRecord infoImpl = (ItemRecord) stateSource.getValue();

               // A missing record yields false, and otherwise the result of CouponUtils.describe
               // is returned.
               return infoImpl != null ? CouponUtils.describe(infoImpl) : false;
           }
           case 25: {

               ItemRecord infoImpl2 = (ItemRecord) stateSource.getValue();

               Object item = infoImpl2 != null ? infoImpl2.product : missing;
               // A missing record gives null, which instanceof rejects, so the result is false.
               return item instanceof PendingProductState;
           }

           case 26: {
               ExpertCoupon expertCoupon2 = (ExpertCoupon) stateSource.getValue();
               int shares;

               // Submitted shares take priority over available shares, and with neither, or with
               // no coupon, the result is Integer.MAX_VALUE. For submittedShares null and
               // availableShares 5, the result is 5.
               if (expertCoupon2 != null) {
                   Instant instant = CouponUtils.instant;
                   Integer submitted = expertCoupon2.submittedShares;
                   if (submitted == null) {
                       submitted = expertCoupon2.availableShares;
                   }
                   if (submitted != null) {
                       shares = submitted;
                   } else {
                       shares = Integer.MAX_VALUE;
                   }
               } else {
                   shares = Integer.MAX_VALUE;
               }
               return shares;
           }
           case 27: {

               TeamScope scope2 = (TeamScope) stateSource.getValue();
               boolean hasTeams = ((scope2 != null ? scope2.teamIds : missing) != null);

                    return  hasTeams;
           }

           case 28: {
               // Keeps only the MatchId elements, in their original order. A list with none yields
               // an empty list.
               Iterable iterable2 = (Iterable) (List) this.stateSource.getValue();
               ArrayList arrayList = new ArrayList();


               for (Object element : iterable2) {

                       if (element instanceof MatchId) {
                           arrayList.add(element);
                       }

               }
               return arrayList;
           }


           default: {
              // Selectors outside 0 to 28 land here and return the same flag as cases 1 and 2.
              packageInfo info = (packageInfo) stateSource.getValue();
               return info.enabled;
           }
       }
    }
}
