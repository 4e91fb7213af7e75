/*
 * Builds the distinct (promotion type, priority) pairs that occur in a tournament table, sorted by
 * priority and then by type. getHoldersForTable runs the entries through
 * TournamentTableEntryHolder.updateWithPromotionPrio and keeps one PromotionHolder for each
 * colored row. The sorted set removes repeats, so a type shared by many rows appears once.
 */
package se.velrivik.livescore.model.holder;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import se.velrivik.livescore.legacy.api.model.entities.PromotionType;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.model.TournamentTableEntryHolder;

public class PromotionHolder {
	private PromotionType type;
	private int prio;

	public static Set<PromotionHolder> getHoldersForTable(Collection<TournamentTableEntry> table) {
		// A TreeSet uses this comparator, not equals, to spot duplicates. Two holders with equal
		// priority and equal type compare as 0, and only the first one added is kept.
		Set<PromotionHolder> promotionHolders = new TreeSet<PromotionHolder>(new Comparator<PromotionHolder>() {

			@Override
			public int compare(PromotionHolder lhs, PromotionHolder rhs) {
				int result = 0;
				if (lhs.getPrio() < rhs.getPrio()) {
					result = -1;
				} else if (lhs.getPrio() == rhs.getPrio()) {
					result = 0;
				} else {
					result = 1;
				}

				if (result != 0) {
					return result;
				}

				// A priority tie falls back to the type's own natural ordering. Every holder added
				// here has a non-null type, since a priority is only set together with a type.
				return lhs.getType().compareTo(rhs.getType());
			}
		});
		// A null or empty table returns an empty set rather than null, so callers can iterate it
		// directly.
		if (table != null && table.size() >= 1) {
			List<TournamentTableEntryHolder> entriesWithHolders = TournamentTableEntryHolder.updateWithPromotionPrio(table);
			for (TournamentTableEntryHolder entryWithHolder : entriesWithHolders) {
				// Rows left without a priority, such as entries with no promotion type or types
				// beyond the promotion and relegation limits, are skipped.
				if (entryWithHolder.getPromotionPrio() != null) {
					PromotionHolder holder = new PromotionHolder();
					holder.setType(entryWithHolder.getType());
					holder.setPrio(entryWithHolder.getPromotionPrio());
					promotionHolders.add(holder);
				}
			}
		}
		return promotionHolders;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		
		if (object == null) {
			return false;
		}
		
		if (getClass() != object.getClass()) {
			return false;
		}
		
		PromotionHolder other = (PromotionHolder) object;
		
		// Equality uses the same two values as the comparator and hashCode, but the type is
		// compared by reference.
		if (this.prio != other.prio) {
			return false;
		}
		
		return (this.type == other.type);
	}

	public int getPrio() {
		return prio;
	}

	public PromotionType getType() {
		return type;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + prio;
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	public void setPrio(int prio) {
		this.prio = prio;
	}

	public void setType(PromotionType type) {
		this.type = type;
	}

}
