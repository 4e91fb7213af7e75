/*
 * Marker interface with no members, implemented by notification actions such as
 * NotificationEntityFetched.
 */
package se.velrivik.livescore.screens.entity.notifications

interface NotificationsAction
