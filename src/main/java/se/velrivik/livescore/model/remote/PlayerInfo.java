package se.velrivik.livescore.model.remote;

import java.util.Collection;

import se.velrivik.livescore.remote.TransferNewsItem;

/**
 * A player's bio and stats under the name the player screens import: old_entities.PlayerInfo, plus
 * the player's transfer news that PlayerTransferNewsFragment lists.
 */
public class PlayerInfo extends se.velrivik.livescore.model.remote.old_entities.PlayerInfo {

	private static final long serialVersionUID = 1L;

	private Collection<TransferNewsItem> transferNews;

	public Collection<TransferNewsItem> getTransferNews() {
		return transferNews;
	}

	public void setTransferNews(Collection<TransferNewsItem> transferNews) {
		this.transferNews = transferNews;
	}
}
