/*
 * Wraps each tournament table entry and gives it a color priority from its promotion type, so rows
 * for the same promotion or relegation zone share a color. updateWithPromotionPrio builds the
 * holders in one pass, collecting the distinct positive and negative promotion types in the order
 * they first appear. A second pass sets each holder's priority and type: the first four positive
 * types get 1 to 4, and the last two distinct negative types get 6 and 5. getColorForPromotionPrio
 * turns those priorities into color values.
 */
package se.velrivik.livescore.model;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.PromotionType;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.utils.android.ContextUtil;

public class TournamentTableEntryHolder {
	private static final int MAX_PROMOTIONS = 4;
	private static final int MAX_RELEGATIONS = 2;

    private TournamentTableEntry entry;
    private Integer promotionPrio;
    private PromotionType type;

    public TournamentTableEntryHolder(TournamentTableEntry entry) {
        this.entry = entry;
    }
    
    /**
     * Maps priorities 1 to 6 to fixed colors; a null priority or any other number falls through to
     * null, so callers must treat null as "no color".
     */
    public static Integer getColorForPromotionPrio(Resources resources ,Integer promotionPrio) {
		if (promotionPrio != null) {
			switch (promotionPrio) {
			case 1:
				return ContextUtil.getColorCompat(resources, R.color.bright_orange);	
			case 2:
				return ContextUtil.getColorCompat(resources, R.color.cornflower_blue);	
			case 3:
				return ContextUtil.getColorCompat(resources, R.color.guardsman_red);
			case 4:
				return ContextUtil.getColorCompat(resources, R.color.green_teal);
			case 5:
				return ContextUtil.getColorCompat(resources, R.color.red);
			case 6:
				return ContextUtil.getColorCompat(resources, R.color.yellow_orange);
        }
		}
		return null;
    }
    
    /**
     * Returns null for a null collection and an empty list for an empty one; otherwise there is
     * one holder per entry, in iteration order.
     */
    public static List<TournamentTableEntryHolder> updateWithPromotionPrio(Collection<TournamentTableEntry> entries) {
        if (entries == null) {
            return null;
        }
        
        List<TournamentTableEntryHolder> holders = new ArrayList<TournamentTableEntryHolder>();        
        
        // LinkedHashSet drops repeated types and keeps first-appearance order, so each type has
        // exactly one index, and all rows sharing a type get the same priority.
        LinkedHashSet<PromotionType> positives = new LinkedHashSet<PromotionType>();
        LinkedHashSet<PromotionType> negatives = new LinkedHashSet<PromotionType>();
        
        for (TournamentTableEntry entry : entries) {
            holders.add(new TournamentTableEntryHolder(entry));
            PromotionType promotionType = entry.getPromotionType();
            if (promotionType != null) {
	            if (promotionType.isPositive()) {
	                positives.add(promotionType);
	            } else {
	                negatives.add(promotionType);
	            }
            }
        }

        List<PromotionType> positiveList = new ArrayList<PromotionType>(positives);
        List<PromotionType> negativeList = new ArrayList<PromotionType>(negatives);
        // Reversing makes the negative type seen last take index 0. For negatives first seen in
        // the order A, B, C, the list becomes C, B, A, so C gets priority 6, B gets 5, and A gets
        // none.
        Collections.reverse(negativeList);

        for (TournamentTableEntryHolder holder : holders) {
            PromotionType type = holder.getEntry().getPromotionType();
            
            // Entries with no promotion type were never added to either list, so indexOf returns
            // -1 for both and they end in the last branch.
            int positive = positiveList.indexOf(type);
            int negative = negativeList.indexOf(type);
            // Only indexes 0 to 3 qualify, so a fifth distinct positive type (index 4) gets no
            // priority, because it is not in the negative list either.
            if (positive >= 0 && positive < MAX_PROMOTIONS) {
                holder.setPromotionPrio(positive + 1);
                holder.setType(type);
            } else if (negative >= 0 && negative < MAX_RELEGATIONS) {
                // Index 0 gives 6 and index 1 gives 5, which keeps relegation colors apart from
                // the promotion colors 1 to 4.
                holder.setPromotionPrio(6 - negative);
                holder.setType(type);
            } else {
                // Both fields are reset explicitly, so a holder never keeps a type without a
                // priority.
                holder.setPromotionPrio(null);
                holder.setType(null);
            }
        }        
        
        return holders;
    }

    public TournamentTableEntry getEntry() {
        return entry;
    }

    public Integer getPromotionPrio() {
        return promotionPrio;
    }

    public PromotionType getType() {
        return type;
    }

    public void setPromotionPrio(Integer promotionPrio) {
        this.promotionPrio = promotionPrio;
    }

    public void setType(PromotionType type) {
        this.type = type;
    }
}
