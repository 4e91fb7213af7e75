/*
 * Builds team badge image URLs from a size name and a team id, either as a full URL or as a
 * template with an {id} placeholder.
 */
package se.velrivik.livescore.misc;

import java.util.Locale;

public class TeamBadge {

    public enum Size {
        SMALL("small"), MEDIUM("medium"), BIG("big"), ;

        private final String remoteName;

        private Size(String remoteName) {
            this.remoteName = remoteName;
        }

        public String getRemoteName() {
            return remoteName;
        }

    }

    /**
     * Returns the big badge URL of the given team.
     */
    @Deprecated
    public static String getBadgeUrl(long teamId) {
        return getBadgeUrl(teamId, Size.BIG);
    }

    @Deprecated
    public static String getBadgeUrl(long teamId, Size size) {
        // Locale.US keeps the id formatted with plain ASCII digits whatever the device's locale.
        return String.format(Locale.US,  "https://badges.sportsapp.example/%s/%d.png", size.getRemoteName(), teamId);
    }

    public static String getBadgeUrlTemplate(Size badgeSize) {
        return String.format(
                Locale.US,
                "https://badges.sportsapp.example/%s/%d.png".replace("%d", "{id}"),
                badgeSize.getRemoteName()
        );
    }

}
