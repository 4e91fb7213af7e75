/*
 * Carries the two player-of-the-match candidates and the number of voters for a live feed entry,
 * read from the motm1, motm2 and watchers JSON keys. Its id, hashCode and equals are all derived
 * from the two player ids. shouldBeShown allows display only when the data is complete and enough
 * people voted.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PlayerOfTheMatchFeed extends LiveFeed {

	// -=============================-
	// Instance fields
	// -=============================-

	private static final long serialVersionUID = -6326580537375326346L;
	
	@JsonProperty("motm1_id")
	private Long potm1Id;
	@JsonProperty("motm1_name")
	private String potm1Name;
	@JsonProperty("motm2_id")
	private Long potm2Id;
	@JsonProperty("motm2_name")
	private String potm2Name;
	
	@JsonProperty("watchers")
	private Integer voters;
	
	
	
	public Integer getVoters() {
		return voters;
	}

	public void setVoters(Integer voters) {
		this.voters = voters;
	}

	public Long getPotm1Id() {
		return potm1Id;
	}

	public void setPotm1Id(Long potm1Id) {
		this.potm1Id = potm1Id;
	}

	public String getPotm1Name() {
		return potm1Name;
	}

	public void setPotm1Name(String potm1Name) {
		this.potm1Name = potm1Name;
	}

	public Long getPotm2Id() {
		return potm2Id;
	}

	public void setPotm2Id(Long potm2Id) {
		this.potm2Id = potm2Id;
	}

	public String getPotm2Name() {
		return potm2Name;
	}

	public void setPotm2Name(String potm2Name) {
		this.potm2Name = potm2Name;
	}

	//Messy way
	@Override
	public long getId() {
		
		// The id is the sum of both player ids, with null counted as 0; ids 10 and 25 give 35.
		return (potm1Id == null ? 0L : potm1Id) + (potm2Id == null ? 0L : potm2Id);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Folds the 64-bit id into an int the way Long.hashCode does, then adds 31, so it stays
		// consistent with equals.
		return prime + (int) (getId() ^ (getId() >>> 32));
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance is never equal.
		if (getClass() != obj.getClass())
			return false;
		IdObject other = (IdObject) obj;
		return (getId() == other.getId());
	}
	
	public boolean shouldBeShown() {
		// Shown only if all four candidate fields are set and more than 8 people voted: 9 voters
		// shows the entry, 8 hides it.
		return !(potm1Id == null || potm2Id == null || potm1Name==null || potm2Name == null || voters == null || voters.intValue() <= 8);
	}
	
}
