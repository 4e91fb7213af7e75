package se.velrivik.livescore.remote;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Date;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;

/**
 * One transfer rumour or confirmed transfer of a player, as the transfer_rumours requests parse it
 * and TransferNewsDao stores it. The teams come from the from_team_id/to_team_id keys, which the
 * requests resolve from the database (PlayerTransferNewsRequest through its unknown-property
 * handler); the vote counts, the user's vote, skipped and read are kept locally.
 */
public class TransferNewsItem extends IdObject {

	private static final long serialVersionUID = 1L;

	@JsonProperty("player_id")
	private long playerId;
	@JsonProperty("player_name")
	private String playerName;
	@JsonIgnore
	private Team fromTeam;
	@JsonIgnore
	private Team toTeam;
	@JsonProperty("type")
	private TransferType type;
	@JsonProperty("confidence")
	private TransferConfidence confidence;
	@JsonProperty("amount_euro")
	private int amountEuro;
	@JsonProperty("source_name")
	private String sourceName;
	@JsonProperty("source_url")
	private String sourceUrl;
	@JsonProperty("published_at")
	private Date publishedAt;
	@JsonIgnore
	private boolean read;
	@JsonIgnore
	private Boolean userVote;
	@JsonIgnore
	private boolean skipped;
	@JsonIgnore
	private int likeVotes;
	@JsonIgnore
	private int dislikeVotes;
	@JsonIgnore
	private UniqueTournament competition;

	public long getPlayerId() {
		return playerId;
	}

	public void setPlayerId(long playerId) {
		this.playerId = playerId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public Team getFromTeam() {
		return fromTeam;
	}

	public void setFromTeam(Team fromTeam) {
		this.fromTeam = fromTeam;
	}

	public Team getToTeam() {
		return toTeam;
	}

	public void setToTeam(Team toTeam) {
		this.toTeam = toTeam;
	}

	public TransferType getType() {
		return type;
	}

	public void setType(TransferType type) {
		this.type = type;
	}

	/** A contract extension: the player stays, so there is no move to describe (TransferNewsAdapter). */
	public boolean isContractExtension() {
		return type == TransferType.CONTRACT_EXTENSION;
	}

	public TransferConfidence getConfidence() {
		return confidence;
	}

	public void setConfidence(TransferConfidence confidence) {
		this.confidence = confidence;
	}

	public int getAmountEuro() {
		return amountEuro;
	}

	public void setAmountEuro(int amountEuro) {
		this.amountEuro = amountEuro;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public Date getPublishedAt() {
		return publishedAt;
	}

	public void setPublishedAt(Date publishedAt) {
		this.publishedAt = publishedAt;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	/** Null when the user has not voted on this item. */
	public Boolean getUserVote() {
		return userVote;
	}

	public void setUserVote(Boolean userVote) {
		this.userVote = userVote;
	}

	public boolean isSkipped() {
		return skipped;
	}

	public void setSkipped(boolean skipped) {
		this.skipped = skipped;
	}

	public int getLikeVotes() {
		return likeVotes;
	}

	public void setLikeVotes(int likeVotes) {
		this.likeVotes = likeVotes;
	}

	public int getDislikeVotes() {
		return dislikeVotes;
	}

	public void setDislikeVotes(int dislikeVotes) {
		this.dislikeVotes = dislikeVotes;
	}

	public UniqueTournament getCompetition() {
		return competition;
	}

	public void setCompetition(UniqueTournament competition) {
		this.competition = competition;
	}

	/** Kind of move; the server string is the "type" value of the transfer_rumours responses. */
	public enum TransferType {
		TRANSFER("transfer", R.string.transfer),
		LOAN("loan", R.string.loan),
		CONTRACT_EXTENSION("contract_extension", R.string.renewedContract),
		UNKNOWN("unknown", R.string.unknown);

		private final String serverString;
		private final int stringResource;

		TransferType(String serverString, int stringResource) {
			this.serverString = serverString;
			this.stringResource = stringResource;
		}

		@JsonValue
		public String getServerString() {
			return serverString;
		}

		public int getStringResource() {
			return stringResource;
		}

		/** A value the client does not know, or none, is UNKNOWN. */
		@JsonCreator
		public static TransferType fromServerString(String serverString) {
			for (TransferType type : values()) {
				if (type.serverString.equals(serverString)) {
					return type;
				}
			}
			return UNKNOWN;
		}
	}

	/** How sure the source is; the server string is the "confidence" value of the responses. */
	public enum TransferConfidence {
		LOW("low", R.string.transfer_confidence_low),
		MEDIUM("medium", R.string.transfer_confidence_medium),
		HIGH("high", R.string.transfer_confidence_high),
		CONFIRMED("confirmed", R.string.confirmed),
		UNKNOWN("unknown", R.string.unknown);

		private final String serverString;
		private final int stringResource;

		TransferConfidence(String serverString, int stringResource) {
			this.serverString = serverString;
			this.stringResource = stringResource;
		}

		@JsonValue
		public String getServerString() {
			return serverString;
		}

		public int getStringResource() {
			return stringResource;
		}

		/** A value the client does not know, or none, is UNKNOWN. */
		@JsonCreator
		public static TransferConfidence fromServerString(String serverString) {
			for (TransferConfidence confidence : values()) {
				if (confidence.serverString.equals(serverString)) {
					return confidence;
				}
			}
			return UNKNOWN;
		}
	}

	/** The like and dislike counts of one item, from the transfer_rumours/popularity response. */
	public static class TransferVoteResult {
		private long id;
		private int likeVotes;
		private int dislikeVotes;

		public long getId() {
			return id;
		}

		public void setId(long id) {
			this.id = id;
		}

		public int getLikeVotes() {
			return likeVotes;
		}

		public void setLikeVotes(int likeVotes) {
			this.likeVotes = likeVotes;
		}

		public int getDislikeVotes() {
			return dislikeVotes;
		}

		public void setDislikeVotes(int dislikeVotes) {
			this.dislikeVotes = dislikeVotes;
		}
	}
}
