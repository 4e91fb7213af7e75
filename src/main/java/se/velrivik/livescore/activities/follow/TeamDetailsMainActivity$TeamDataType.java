/*
 * Nine constants naming kinds of team data, with no fields or methods. Their declaration order
 * fixes each ordinal().
 */
package se.velrivik.livescore.activities.follow;

enum TeamDetailsMainActivity$TeamDataType {
    INFO,
    NOTIFICATIONS,
    APPROVAL,
    SQUAD,
    FIXTURES,
    TEAM_NEWS,
    TRANSFER_NEWS,
    INJURIES_AND_SUSPENSIONS,
    AD
}
