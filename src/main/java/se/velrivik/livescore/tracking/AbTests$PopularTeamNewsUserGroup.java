package se.velrivik.livescore.tracking;

/** The groups of the popular team news test: the team page shows team news to the enabled group. */
public enum AbTests$PopularTeamNewsUserGroup {
    PopularTeamNewsUserGroupControl,
    PopularTeamNewsUserGroupTeamNewsEnabled
}
