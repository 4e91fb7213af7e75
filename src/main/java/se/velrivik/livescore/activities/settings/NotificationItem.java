/*
 * One row of the notification center. It holds the team, match or tournament it refers to, its own
 * notification types, a suggested flag, and the types locked by related teams or tournaments. The
 * screen's load fills these fields and sorts rows by their object. equals is not overridden, so
 * lists compare rows by reference.
 */
package se.velrivik.livescore.activities.settings;

import java.util.HashSet;
import java.util.Set;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.model.NotificationType;

public class NotificationItem {

	private IdObject object;
	/**
	 * Either a fresh empty set or the caller's set, stored as the same reference.
	 */
	private Set<NotificationType> notifications;
	private boolean suggested;
	/**
	 * Null until a load sets it, which happens only for match rows.
	 */
	private Set<NotificationType> lockedNotifications;
	/**
	 * Starts as NONE; nothing else in this class changes it.
	 */
	private NotificationStatus status = NotificationStatus.NONE;

	public NotificationItem(IdObject object) {
		super();
		this.object = object;
		this.notifications = new HashSet<NotificationType>();
	}

	public NotificationItem(IdObject idObject, Set<NotificationType> itemNotifications) {
		super();
		this.object = idObject;
		this.notifications = itemNotifications;
	}

	public Set<NotificationType> getLockedNotifications() {
		return lockedNotifications;
	}

	public Set<NotificationType> getNotifications() {
		return notifications;
	}

	public IdObject getObject() {
		return object;
	}

	public NotificationStatus getStatus() {
		return status;
	}

	public boolean isSuggested() {
		return suggested;
	}

	public void setLockedNotifications(Set<NotificationType> notifLocked) {
		this.lockedNotifications = notifLocked;
	}

	public void setNotifications(Set<NotificationType> notifications) {
		this.notifications = notifications;
	}

	public void setObject(IdObject object) {
		this.object = object;
	}

	public void setStatus(NotificationStatus status) {
		this.status = status;
	}

	public void setSuggested(boolean suggested) {
		this.suggested = suggested;
	}

}
