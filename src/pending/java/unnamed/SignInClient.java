/*
 * A service client that passes 44 and the given options to its superclass. Its request extras are
 * the stored bundle, plus the real client package name when the options give one that differs from
 * the context's. It always reports that sign-in is required.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public final class SignInClient extends ServiceClient {
   public final ClientConfig signInOptions;
   public final Bundle extras;
   public final boolean autoSignIn = true;
   public final Integer clientSessionId;

   public SignInClient(Context context, Looper looper, ClientConfig options, Bundle extras, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
      super(context, looper, 44, options, connectionListener, failureListener);
      this.signInOptions = options;
      this.extras = extras;
      this.clientSessionId = (Integer)options.sessionId;
   }

   @Override
   public final Bundle getGetServiceRequestExtraArgs() {
      ClientConfig options = this.signInOptions;
      String packageName = (String)options.realClientPackageName;
      // equals also returns false when realClientPackageName is null, so a null name still adds
      // the key, with a null value.
      boolean samePackage = this.getContext().getPackageName().equals(packageName);
      Bundle extras = this.extras;
      if (!samePackage) {
         extras.putString("com.google.android.gms.signin.internal.realClientPackageName", (String)options.realClientPackageName);
      }

      // The same Bundle instance is returned, and modified, on every call.
      return extras;
   }

   @Override
   public final boolean requiresSignIn() {
      return this.autoSignIn;
   }
}
