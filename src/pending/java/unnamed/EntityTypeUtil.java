/*
 * Maps an exact lowercase tag string to an EntityType, and exposes the serializer held by
 * EntityType's cached delegate.
 */
package unnamed;

public final class EntityTypeUtil {
    public static EntityType parse(String str) {
        // Null input throws NullPointerException. Matching is case-sensitive, so "Team" is
        // rejected with IllegalStateException like any unknown string.
        str.getClass();
        switch (str) {
            case "tournament":
                return EntityType.Tournament;
            case "team":
                return EntityType.Team;
            case "player":
                return EntityType.Player;
            case "match":
                return EntityType.Match;
            default:
                throw new IllegalStateException(("no type for string=" + str).toString());
        }
    }

    public final p46 serializer() {
        return (p46) EntityType.$cachedSerializer$delegate.getValue();
    }
}
