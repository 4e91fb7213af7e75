package se.velrivik.livescore.misc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HardCodedTournaments {
    /**
     * Maps each group key to its whole group. GROUP_KEYS keeps the order in which groups were
     * added, which the HashMap does not.
     */
    private static Map<Long, Long[]> tournamentGroups = new HashMap<>();
    private static List<Long> GROUP_KEYS  = new ArrayList<>();


    private static Long[] DEFAULT_TOURNAMENTS = {4l, 392l, 393l};


    // The first id of each group is its key.
    private static void addGroup(Long[] ids) {
        // ids must not be empty. A repeated key would replace its map entry but add a second copy
        // to GROUP_KEYS.
        Long key = ids[0];
        tournamentGroups.put(key, ids);
        GROUP_KEYS.add(key);
    }

    public static Long[] getDefaultTournaments(){
        // Returns the shared array itself, so a caller's writes are seen by every later caller.
        return DEFAULT_TOURNAMENTS;
    }


    static {
        addGroup(new Long[]{17l, 19l, 21l, 346l});
        addGroup(new Long[]{18l, 334l});
        addGroup(new Long[]{35l, 217l, 799l, 889l});
        addGroup(new Long[]{44l});
        addGroup(new Long[]{8l, 213l, 329l});
        addGroup(new Long[]{54l});
        addGroup(new Long[]{23l, 328l, 341l, 342l});
        addGroup(new Long[]{53l});
        addGroup(new Long[]{34l, 333l, 335l, 339l});
        addGroup(new Long[]{37l, 330l, 340l});
        addGroup(new Long[]{52l, 96l, 505l});
        addGroup(new Long[]{185l, 375l, 476l});
        addGroup(new Long[]{238l, 327l, 336l, 345l});
        addGroup(new Long[]{325l, 373l});
        addGroup(new Long[]{155l, 383l, 389l});
        addGroup(new Long[]{352l});
        addGroup(new Long[]{36l, 331l, 332l});
        // The key here is 203 because it is listed first, not because it is the smallest id.
        addGroup(new Long[]{203l, 91l, 397l});
        addGroup(new Long[]{38l, 326l, 338l});
        addGroup(new Long[]{215l, 399l});
    }

    /**
     * The categories listed before all others (AddCompetitionsActivity's order) and indexed as the
     * popular section (AddCompetitionsAdapter): one list, so the section's rows stay together. The
     * program names no such category, so none is set apart and every category sorts by name.
     */
    private static final Long[] TOP_CATEGORY_IDS = {};

    public static Long[] getTopCategoryIds() {
        return TOP_CATEGORY_IDS;
    }

    public static Long[] getCategoryIds() {
        return TOP_CATEGORY_IDS;
    }
}
