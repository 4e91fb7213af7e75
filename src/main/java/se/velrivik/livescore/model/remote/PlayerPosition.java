/*
 * Maps the one-letter position codes sent by the server to positions with singular and plural
 * label resources. Jackson uses fromString as the creator.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonCreator;

import se.velrivik.livescore.R;

public enum PlayerPosition {
	GOALKEEPER("G", R.string.goalkeeper, R.string.goalkeepers),
	DEFENDER("D", R.string.defender, R.string.defenders),
	MIDFIELDER("M", R.string.midfielder, R.string.midfielders),
	FORWARD("F", R.string.forward, R.string.forwards);
	
	private String remotePos;
	private int singularStringRes;
	private int pluralStringRes;
	
	private PlayerPosition(String pos, int singularStringRes, int pluralStringRes){
		remotePos = pos;
		this.singularStringRes = singularStringRes;
		this.pluralStringRes = pluralStringRes;
	}
	
	public String getRemotePos(){
		return remotePos;
	}
    
    @JsonCreator
    public static PlayerPosition fromString(String position){
        // A null or unrecognised code returns null rather than a default. The match ignores case,
        // so "g" gives GOALKEEPER.
        if(position != null){
            for(PlayerPosition ep : PlayerPosition.values()){
                if(position.equalsIgnoreCase(ep.remotePos)){
                    return ep;
                }
            }
        }
        return null;
    }

	public int getSingularStringRes() {
		return singularStringRes;
	}

	public int getPluralStringRes() {
		return pluralStringRes;
	}
}
