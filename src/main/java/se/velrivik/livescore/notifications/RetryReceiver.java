/*
 * Catches the retry alarm that RegistrationIntentService schedules and restarts that service
 * through startWakefulService.
 */
package se.velrivik.livescore.notifications;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class RetryReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions are ignored; the incoming intent is pointed at the service by explicit
		// component and keeps its action.
		if ("GCM_RETRY".equals(intent.getAction()))
			startWakefulService(context, intent.setComponent(new ComponentName(context.getPackageName(), RegistrationIntentService.class.getName())));
		setResultCode(Activity.RESULT_OK);
	}

}
