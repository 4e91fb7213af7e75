/*
 * Maps sub-screen kinds to string keys, and turns a key back into its constant through a linear
 * scan.
 */
package se.velrivik.livescore.activities.follow;

enum TeamDetailsMainActivity$SubActivity {
    FIXTURES("fixtures"),
    TABLE("standings"),
    SQUAD("squad"),
    NOTIFICATIONS("notifications"),
    TEAM_NEWS("team-news"),
    TRANSFER_NEWS("transfer-news"),
    INJURIES_AND_SUSPENSIONS("injuries-and-suspensions");

    /**
     * This is a separate field from Enum.name(), which returns the constant identifier. TABLE, for
     * example, has the key "standings".
     */
    String name;

    TeamDetailsMainActivity$SubActivity(String name) {
        this.name = name;
    }

    /**
     * Matching is exact and case-sensitive. An unknown key or null returns null, because
     * equals(null) is false for every key.
     */
    public static TeamDetailsMainActivity$SubActivity fromName(String name) {
        for (TeamDetailsMainActivity$SubActivity type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }
}
