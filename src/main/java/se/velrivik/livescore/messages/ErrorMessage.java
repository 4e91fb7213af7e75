/*
 * Popup error message carrying a title, a message text and a click action, and always shown with
 * the alert icon, the negative colour and priority 10. Closing it does nothing. Equality and hash
 * code depend only on the title and the message text, so two instances with the same text but
 * different click listeners compare equal.
 */
package se.velrivik.livescore.messages;

import android.content.Context;
import android.view.View;

import se.velrivik.livescore.R;

public class ErrorMessage implements PopupMessage {

	private View.OnClickListener onClick;
	private String title;
	private String message;
	
	/**
	 * The listener must be non-null, or clicking the message throws a NullPointerException.
	 */
	public ErrorMessage(String title, String message, View.OnClickListener onClick) {
		this.onClick = onClick;
		this.title = title;
		this.message = message;
	}
	
	@Override
	public int getPriority() {
		return 10;
	}

	@Override
	public void onClickMessage(Context ctx) {
		// Passes null as the view, so the listener must not rely on its argument.
		onClick.onClick(null);
	}

	@Override
	public String getTitle(Context ctx) {
		return title;
	}
	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public int getIcon() {
		return R.drawable.alert_white;
	}

	@Override
	public int getBackgroundColorId() {
		return R.color.negative;
	}

	@Override
	public void onCloseMessage(Context ctx) {
		// do nothing
	}
	
	/**
	 * Combines the message and then the title with the usual 31 multiplier, the same fields that
	 * equals compares, so equal objects always get equal hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((message == null) ? 0 : message.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison keeps a subclass such as NoConnectionMessage from equalling a
		// plain ErrorMessage with the same text.
		if (getClass() != obj.getClass())
			return false;
		ErrorMessage other = (ErrorMessage) obj;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}
	
}
