/*
 * Wraps each live table entry with a promotion priority and type used to pick row colours.
 * updateWithPromotionPrio keeps the input order and first walks down from the top, giving
 * priorities 1 to 4 to runs of equal promotion types. It then walks up from the bottom, giving
 * priorities 6 and 5. Each walk stops at the first entry with no promotion type.
 * getColorForPromotionPrio turns these priorities into colours.
 */
package se.velrivik.livescore.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.LiveTableEntry;
import se.velrivik.livescore.model.remote.PromotionType;

public class LiveTableEntryHolder {

	private LiveTableEntry entry;
	/**
	 * Stays null for rows outside both walks or past their limits, and getColorForPromotionPrio
	 * then returns null.
	 */
	Integer promotionPrio;
	PromotionType type;

	public LiveTableEntryHolder(LiveTableEntry entry) {
		this.entry = entry;
	}

	public void setPromotionPrio(Integer prio) {
		this.promotionPrio = prio;
	}

	public void setType(PromotionType type) {
		this.type = type;
	}

	public Integer getPromotionPrio() {
		return promotionPrio;
	}

	public PromotionType getType() {
		return type;
	}

	public LiveTableEntry getEntry() {
		return entry;
	}

	public static List<LiveTableEntryHolder> updateWithPromotionPrio(
			Collection<LiveTableEntry> liveTable) {

		if (liveTable != null) {
			List<LiveTableEntryHolder> table = new ArrayList<LiveTableEntryHolder>();
			for (LiveTableEntry entry : liveTable) {
				table.add(new LiveTableEntryHolder(entry));
			}

			//
			// for top list
			//
			PromotionType prevPromotionType = null;
			Integer promotionPrio = 0;
			for (LiveTableEntryHolder liveTableEntryHolder : table) {
				//
				// loop until there is no more promotion to match with
				//
				PromotionType promotionId = liveTableEntryHolder.getEntry()
						.getPromotionType();
				if (promotionId == null) {
					break;
				}

				// A new priority starts only when the type differs from the previous row's type,
				// so types A, A, B, C from the top give 1, 1, 2, 3.
				if (promotionId != prevPromotionType) {
					promotionPrio++;
				}

				// limit the matching to 4
				if (promotionPrio > 4) {
					liveTableEntryHolder.setPromotionPrio(null);
					liveTableEntryHolder.setType(null);
				} else {
					liveTableEntryHolder.setPromotionPrio(promotionPrio);
					liveTableEntryHolder.setType(promotionId);
				}
				prevPromotionType = promotionId;
			}

			//
			// Bottom list
			//
			prevPromotionType = null;
			// Starts at 7 so the first decrement gives 6. For example, bottom types D, D, E read
			// upward give 6, 6, 5, and a third run would drop below 5 and be cleared. If every row
			// has a type, this walk overwrites what the top walk set.
			promotionPrio = 7;
			for (int i = table.size() - 1; i >= 0; i--) {
				LiveTableEntryHolder ltEntry = table.get(i);
				//
				// loop until there is no more promotion to match with
				//
				PromotionType promotionId = ltEntry.getEntry()
						.getPromotionType();
				if (promotionId == null) {
					break;
				}

				if (promotionId != prevPromotionType) {
					promotionPrio--;
				}

				// limit the matching to 2
				if (promotionPrio < 5) {
					ltEntry.setPromotionPrio(null);
					ltEntry.setType(null);
				} else {
					ltEntry.setPromotionPrio(promotionPrio);
					ltEntry.setType(promotionId);
				}

				prevPromotionType = promotionId;
			}
			return table;
		}
		// Null input yields null, not an empty list.
		return null;
	}

	// color resources for promotion priorities 1 to 6
	public static Integer getColorForPromotionPrio(Context ctx, Integer prio) {

		// Null, and any value outside 1 to 6, falls through to return null.
		if (prio != null) {
			switch (prio) {
			case 1:
				return ctx.getResources().getColor(R.color.promotion_bg_1);

			case 2:
				return ctx.getResources().getColor(R.color.promotion_bg_2);

			case 3:
				return ctx.getResources().getColor(R.color.promotion_bg_3);

			case 4:
				return ctx.getResources().getColor(R.color.promotion_bg_4);

			case 5:
				return ctx.getResources().getColor(R.color.promotion_bg_5);

			case 6:
				return ctx.getResources().getColor(R.color.promotion_bg_6);

			}
		}
		return null;
	}

}
