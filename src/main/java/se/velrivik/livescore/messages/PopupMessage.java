package se.velrivik.livescore.messages;

import android.content.Context;

/**
 * A message shown as a popup: title, text, icon and background colour, with a priority and
 * callbacks for a click on the message and for its closing.
 */
public interface PopupMessage {

	int getPriority();

	void onClickMessage(Context ctx);

	String getTitle(Context ctx);

	String getMessage();

	int getIcon();

	int getBackgroundColorId();

	void onCloseMessage(Context ctx);
}
