/*
 * Models a notification sound choice: a notification type paired with one of four sound kinds,
 * plus a custom sound text and a sound URI. The nested enum converts each kind to and from a
 * stored string and to a localized label resource, and getDisplayName uses that label for every
 * kind except the user's custom one.
 */
package se.velrivik.livescore.activities.settings;

import android.content.Context;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.NotificationType;

/**
 * Holds the values as given; the constructor does no checking, so any field may be null.
 */
public class NotificationSound {

	/**
	 * Package-private fields, so other classes in this package can read and write them directly.
	 */
	NotificationType notificationType;
	NotificationSoundType soundType;
	/**
	 * Shown as the display name only when soundType is USER_CUSTOM.
	 */
	String customSoundUri;
	String soundUri;
	
	public enum NotificationSoundType {
		FORZA_DEFAULT, SYSTEM_DEFAULT, NONE, USER_CUSTOM;
		
		/**
		 * Returns the same text as name() for each constant; getTypeFromString parses it back, so
		 * the stored form round-trips.
		 */
		public String getStatusString() {
			String type = "";
			switch (this) {
			case FORZA_DEFAULT:
				type = "FORZA_DEFAULT";
				break;
			case SYSTEM_DEFAULT:
				type = "SYSTEM_DEFAULT";
				break;
			case NONE:
				type = "NONE";
				break;
			case USER_CUSTOM:
				type = "USER_CUSTOM";
				break;
			}
			return type;
		}
		
		/**
		 * Maps each constant to a string resource id to pass to Context.getString.
		 */
		public int getLanguageString() {
			int languageString = 0;
			switch (this) {
			case FORZA_DEFAULT:
				languageString = R.string.forza_default;
				break;
			case SYSTEM_DEFAULT:
				languageString =  R.string.system_default;
				break;
			case NONE:
				languageString = R.string.no_sound;
				break;
			case USER_CUSTOM:
				languageString = R.string.custom_sound;
				break;
			}
			return languageString;
		}
		
		/**
		 * Builds labels in declaration order, so index i of the result matches values()[i]; for
		 * example, index 2 is the NONE label.
		 */
		public static String[] getOptionsStrings(Context context) {
			String[] values = new String[values().length];
			int i = 0;
			for (NotificationSoundType type : values()) {
				values[i++] = context.getString(type.getLanguageString());
			}
			
			return values;
		}
		
		/**
		 * Unknown text, including null, falls back to the first constant; equals is called on the
		 * literals, so null does not throw.
		 */
		public static NotificationSoundType getTypeFromString(String status) {
			if ("FORZA_DEFAULT".equals(status)) {
				return NotificationSoundType.FORZA_DEFAULT;
			} else if ("SYSTEM_DEFAULT".equals(status)) {
				return NotificationSoundType.SYSTEM_DEFAULT;
			} else if ("NONE".equals(status)) {
				return NotificationSoundType.NONE;
			} else if ("USER_CUSTOM".equals(status)) {
				return NotificationSoundType.USER_CUSTOM;
			}
			return NotificationSoundType.FORZA_DEFAULT;
		}
	
	}

	public NotificationSound(NotificationType notificationType, NotificationSoundType soundType, String customSoundUri, String soundUri) {
		this.notificationType = notificationType;
		this.soundType = soundType;
		this.customSoundUri = customSoundUri;
		this.soundUri = soundUri;
	}	
	
	/**
	 * The three built-in kinds show their localized label; USER_CUSTOM shows customSoundUri as is,
	 * which may be null.
	 */
	public String getDisplayName(Context context) {
		String displayName = "";
		switch (soundType) {
		case FORZA_DEFAULT:
		case SYSTEM_DEFAULT:
		case NONE:
			displayName = context.getString(soundType.getLanguageString());
			break;
		case USER_CUSTOM:
			displayName = customSoundUri;
			break;
		}
		
		return displayName;
	}

	public NotificationSoundType getSoundType() {
		return soundType;
	}

	public NotificationType getNotificationType() {
		return notificationType;
	}

	public String getSoundUri() {
		return soundUri;
	}
}
