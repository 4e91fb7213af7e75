/*
 * Translates between numeric object-type codes and the IdObject subclasses Team, Match,
 * UniqueTournament and PlayerInfo, so an object reference can be stored as a (type, id) pair of
 * longs. createContext rebuilds a bare instance with only its id set, and getObjectType gives the
 * code back for an instance.
 */
package se.velrivik.livescore.model.remote.old_entities;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class IdObjectType {
	public static final long OBJECT_TYPE_TEAM = 1;
	public static final long OBJECT_TYPE_MATCH = 2;
	public static final long OBJECT_TYPE_UNIQUE_TOURNAMENT = 3;
	public static final long OBJECT_TYPE_PLAYER_INFO = 10;
	
	/**
	 * Any code other than the four constants throws a RuntimeException rather than returning null.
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
    	} else {
    		throw new RuntimeException("Invalid value " + objectType);
    	}
    }
    
    /**
     * A null argument matches no instanceof check and reaches the last branch, where
     * idObject.getClass() throws a NullPointerException. An unknown subclass throws a
     * RuntimeException naming its class.
     */
    public static long getObjectType(IdObject idObject) {
    	if (idObject instanceof Team) {
    		return OBJECT_TYPE_TEAM;
    	} else if (idObject instanceof Match) {
    		return OBJECT_TYPE_MATCH;
    	} else if (idObject instanceof UniqueTournament) {
    		return OBJECT_TYPE_UNIQUE_TOURNAMENT;
    	} else if (idObject instanceof PlayerInfo) {
			return OBJECT_TYPE_PLAYER_INFO;
    	} else {
    		throw new RuntimeException("Invalid class " + idObject.getClass().getCanonicalName());
    	}
    }

}
