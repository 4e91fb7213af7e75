/*
 * Maps four IdObject subclasses to fixed numeric type codes and back. createContext builds a bare
 * object of the matching class that carries only the given id.
 */
package se.velrivik.livescore.model.remote;

public class IdObjectType {

    public static final long OBJECT_TYPE_TEAM = 1;
    public static final long OBJECT_TYPE_MATCH = 2;
    public static final long OBJECT_TYPE_UNIQUE_TOURNAMENT = 3;
    public static final long OBJECT_TYPE_PLAYER_INFO = 10;

    public static long getObjectType(IdObject object) {
        if (object instanceof Team) {
            return OBJECT_TYPE_TEAM;
        } else if (object instanceof Match) {
            return OBJECT_TYPE_MATCH;
        } else if (object instanceof UniqueTournament) {
            return OBJECT_TYPE_UNIQUE_TOURNAMENT;
        } else if (object instanceof PlayerInfo) {
            return OBJECT_TYPE_PLAYER_INFO;
        }

        // Any other subclass throws. A null argument fails every instanceof and then throws
        // NullPointerException from getClass.
        throw new RuntimeException("Invalid class " + object.getClass().getCanonicalName());
    }

    /**
     * Only the id is set; every other field keeps whatever the no-argument constructor leaves.
     * Codes outside the four constants throw.
     */
    public static IdObject createContext(long objectType, long objectId) {
        if (objectType == OBJECT_TYPE_TEAM) {
            Team team = new Team();
            team.setId(objectId);
            return team;
        } else if (objectType == OBJECT_TYPE_MATCH) {
            Match match = new Match();
            match.setId(objectId);
            return match;
        } else if (objectType == OBJECT_TYPE_UNIQUE_TOURNAMENT) {
            UniqueTournament uniqueTournament = new UniqueTournament();
            uniqueTournament.setId(objectId);
            return uniqueTournament;
        } else if (objectType == OBJECT_TYPE_PLAYER_INFO) {
            PlayerInfo playerInfo = new PlayerInfo();
            playerInfo.setId(objectId);
            return playerInfo;
        }

        throw new RuntimeException("Invalid value " + objectType);
    }
}
