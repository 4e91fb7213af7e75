/*
 * Runnable that performs one of two deferred jobs chosen by taskType, which each constructor
 * fixes. Type 0 removes the target package's entry from the client's overlay map and passes a
 * Bundle of package, code and message to that entry's listener, or logs when no entry is active.
 * Type 1 logs and completes the wakeful intent once stopSelfResult accepts the start id. The
 * shared fields hold different things per type, and run casts them back according to taskType.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

public final class OverlayErrorTask implements Runnable {
   /**
    * 0 means overlay error reporting; any other value, here 1, runs the service branch.
    */
   public final byte taskType;
   public final Object target;
   /**
    * payload, code and data hold package, error code and message for type 0, or logger, start id
    * and intent for type 1.
    */
   public final Object payload;
   public final int code;
   public final Object data;

   public OverlayErrorTask(ClientHolder holder, String targetPackage, int errorCode, String errorMessage) {
      this.taskType = 0;
      this.target = holder;
      this.payload = targetPackage;
      this.code = errorCode;
      this.data = errorMessage;
   }

   public OverlayErrorTask(LoggerHolder holder, int startId, ServiceLogger logger, Intent intent) {
      this.taskType = 1;
      this.target = holder;
      this.code = startId;
      this.payload = logger;
      this.data = intent;
   }

   @Override
   public final void run() {
      byte type = this.taskType;
      Object dataValue = this.data;
      Object payloadValue = this.payload;
      int codeValue = this.code;
      Object targetValue = this.target;
      switch (type) {
         case 0: {
            ConcurrentHashMap overlays = ((ClientImpl)((ClientHolder)targetValue).impl).overlays;
            String targetPackage = (String)payloadValue;
            // Removing the entry, not reading it, means each overlay gets at most one error; a
            // later error for the same package finds nothing and only logs.
            OverlayEntry entry = (OverlayEntry)overlays.remove(targetPackage);
            if (entry == null) {
               io.sentry.android.core.SentryLogcatAdapter.e("HsdpClientImpl", "No active overlay for target package: " + targetPackage + ". Cannot report error.");
               break;
            }

            String errorMessage = (String)dataValue;
            Bundle bundle = new Bundle();
            bundle.putString("targetPackage", targetPackage);
            bundle.putInt("errorCode", codeValue);
            bundle.putString("errorMessage", errorMessage);
            entry.listener.onError(bundle);
            break;
         }
          default: {
              LoggerHolder h = (LoggerHolder)targetValue;
              ServiceLogger logger = (ServiceLogger)payloadValue;
              Intent intent = (Intent)dataValue;
              Service service = (Service)h.service;
              MeasurementServiceCallbacks callbacks = (MeasurementServiceCallbacks)service;
              // Logging and completing the intent happen only when stopSelfResult returns true for
              // this start id.
              if (callbacks.stopSelfResult(codeValue)) {
                  logger.logger.logValue(codeValue, "Local AppMeasurementService processed last upload request. StartId");
                  ServiceLogger completionLogger = ServiceComponents.obtain(service, null, null, null).logger;
                  ServiceComponents.ensureInitialized(completionLogger);
                  completionLogger.logger.log("Completed wakeful intent.");
                  callbacks.completeWakefulIntent(intent);
               }
                  }

      }
   }
}
