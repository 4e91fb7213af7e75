/*
 * Converts padding insets to whole pixels and sends them over a binder channel as four ints, in
 * the order left, top, right, bottom, under transaction code 39. The start and end insets depend
 * on subscription.listener; top and bottom do not. A RemoteException is reported to ErrorLogger
 * and not rethrown, so callers never see it.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class RectParcelWriter {
   public static final ContentModifier DEFAULT_SPEC = AppHelpers3.defaultPaddingSet(3, 0.0F);

   public static final void writePadding(RemoteSubscription subscription, ChannelHandle channel, InsetMeasure insets) {
      DensityConfig density = subscription.config;
      // All four insets go through the subscription's roundToPx before channel is null-checked. A
      // null channel therefore fails only after these calls.
      int left = density.roundToPx(insets.getStartInset(subscription.listener));
      int top = density.roundToPx(insets.getTopInset());
      int right = density.roundToPx(insets.getEndInset(subscription.listener));
      int bottom = density.roundToPx(insets.getBottomInset());
      channel.getClass();
      try {
         if (false) {
            throw (RemoteException)null;
         }

         RemoteInterfaceStub delegate = channel.delegate;
         Parcel parcel = delegate.createRequestParcel();
         // The order of these writes is the layout of the request; swapping two writeInt calls
         // swaps the edges the receiver gets.
         parcel.writeInt(left);
         parcel.writeInt(top);
         parcel.writeInt(right);
         parcel.writeInt(bottom);
         delegate.transactVoid(parcel, 39);
         return;
      } catch (RemoteException gpsInternalError) {
         ErrorLogger.report(gpsInternalError);
         return;
      }
   }
}
