package se.velrivik.livescore.model;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import se.velrivik.livescore.model.remote.LiveTableEntry;

/**
 * The promotion badge of each row of a table: the table's promotion rule
 * (TournamentTableEntryHolder) applied to entries of the remote model.
 */
public class PromotionMapper {

	private final Integer promotionId;

	private PromotionMapper(Integer promotionId) {
		this.promotionId = promotionId;
	}

	/** One mapper per entry, in the entries' order. */
	public static List<PromotionMapper> fromEntries(List<LiveTableEntry> entries) {
		List<se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry> legacyEntries = new ArrayList<>();
		for (LiveTableEntry entry : entries) {
			se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry legacyEntry = new se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry();
			legacyEntry.setPosition(entry.getPosition());
			if (entry.getPromotionType() != null) {
				legacyEntry.setPromotionType(se.velrivik.livescore.legacy.api.model.entities.PromotionType.fromServerStatus(entry.getPromotionType().getServerStatusInt()));
			}
			legacyEntries.add(legacyEntry);
		}
		List<PromotionMapper> mappers = new ArrayList<>();
		for (TournamentTableEntryHolder holder : TournamentTableEntryHolder.updateWithPromotionPrio(legacyEntries)) {
			mappers.add(new PromotionMapper(holder.getPromotionPrio()));
		}
		return mappers;
	}

	public Integer getPromotionId() {
		return promotionId;
	}

	/** The badge colour of a promotion, null for none. */
	public static Integer getPromotionColor(Resources resources, Integer promotionId) {
		return TournamentTableEntryHolder.getColorForPromotionPrio(resources, promotionId);
	}
}
