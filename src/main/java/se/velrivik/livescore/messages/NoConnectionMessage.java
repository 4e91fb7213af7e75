/*
 * Error message whose closing stores the current time in milliseconds in the private "preferences"
 * file, so the last close time can be read back later.
 */
package se.velrivik.livescore.messages;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Date;

public class NoConnectionMessage extends ErrorMessage {

	public NoConnectionMessage(String title, String message,
			View.OnClickListener onClick) {
		super(title, message, onClick);
	}

	@Override
	public void onCloseMessage(Context ctx) {
		// commit() writes synchronously, so the value is stored before this method returns.
		SharedPreferences.Editor editor = ctx.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
		editor.putLong("lastTimeClosedNoConnectionMessage", new Date().getTime());
		editor.commit();
	}

}
