/*
 * Broadcast receiver that relabels the received intent with the action GCM_RETRY and hands it to
 * GcmIntentService as a wakeful service start.
 */
package se.velrivik.livescore.notifications;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import se.velrivik.livescore.misc.ForzaLogger;

public class UpdateReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		ForzaLogger.logDebug("propver","UPDATE APP RECEIVER");
		
		// Names the service class in this app's package explicitly, so the intent goes only to
		// that service.
		ComponentName comp = new ComponentName(context.getPackageName(),
				GcmIntentService.class.getName());
		
		intent.setAction("GCM_RETRY");
		
		// Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        
        // Sets RESULT_OK as the result returned to the sender of an ordered broadcast.
        setResultCode(Activity.RESULT_OK);
		
	}

}
