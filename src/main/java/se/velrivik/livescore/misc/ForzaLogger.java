package se.velrivik.livescore.misc;

import logging.Logger;

@Deprecated
public class ForzaLogger {

	public static void logDebug(String message) {
		// Both debug helpers pass enabled=false, so they never write anything.
		logDebugIf(null, message, false);
	}

	/** The tagged form most callers use (the same as logDebugWithTag). */
	public static void logDebug(String tag, String message) {
		logDebugWithTag(tag, message);
	}

	/** A push notification's message (GcmIntentService's registration), under the "notification" tag. */
	public static void logNotificationMessage(String message) {
		logDebugWithTag("notification", message);
	}

	public static void log(String tag, String message) {
		logDebugWithTag(tag, message);
	}

	public static void logDebugWithTag(String tag, String message) {
		logDebugIf(tag, message, false);
	}

	public static void logDebugIf(String tag, String message, boolean enabled) {
		if (!enabled) {
			return;
		}

		if (tag == null) {
			tag = "Forza Debug";
		}

		if (message == null) {
			message = "null";
		}

		Logger.tag(tag).debug(message);
	}

	/** The short form callers use (the same as logErrorWithTag). */
	public static void logError(String tag, String message) {
		logErrorWithTag(tag, message);
	}

	public static void logErrorWithTag(String tag, String message) {
		logException(tag, message, null);
	}

	/**
	 * A null throwable logs as a plain error under "Forza Error". A null tag or message gets a
	 * default string instead of reaching the logger.
	 */
	public static void logException(String tag, String message, Throwable e) {
		if (e != null) {
			if (tag == null) {
				tag = "Forza Exception";
			}
			if (message == null) {
				message = "null";
			}
			Logger.tag(tag).exception(e, message);
		} else {
			if (tag == null) {
				tag = "Forza Error";
			}
			if (message == null) {
				message = "null";
			}
			Logger.tag(tag).error(message);
		}
	}

	/** The same as logDebugIf, in the form the older services call it (the flag writes the message). */
	public static void log(String tag, String message, boolean enabled) {
		logDebugIf(tag, message, enabled);
	}

	/** An exception with a message and no tag of its own. */
	public static void logException(String message, Throwable e) {
		logException(null, message, e);
	}

	/** An exception with no tag or message of its own (the older services' form). */
	public static void logException(Throwable e) {
		logException(null, e == null ? null : e.getMessage(), e);
	}

	public static void logInfo(String message) {
		Logger.info(message == null ? "null" : message);
	}
}
