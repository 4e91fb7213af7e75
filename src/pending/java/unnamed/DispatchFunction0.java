/*
 * Zero-argument function whose kind byte selects one of three actions on its payload: size a
 * TeamScope array, build a Session and let a callback configure it, or run another Function0.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchFunction0 implements Function0 {
   public final byte kind;
   public final Object payload;

   public DispatchFunction0(Object payload, byte kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Object payload = this.payload;
      switch (kind) {
         case 0:
            // The new array matches the payload array's length, and every slot starts null.
            return new TeamScope[((dh4[])payload).length];
         case 1:
            // The camera starts at latitude and longitude 0 with zoom, tilt and bearing 0; the
            // callback then adjusts the session before it is returned.
            CameraPosition position = new CameraPosition(new LatLng(0.0, 0.0), 0.0F, 0.0F, 0.0F);
            Session session = new Session(position);
            ((CameraCallback)payload).invoke(session);
            return session;
         // Any kind other than 0 or 1 treats the payload as a Function0 and returns Unit in place
         // of its result.
         default:
            ((Function0)payload).invoke();
            return Unit.INSTANCE;
      }
   }
}
