/*
 * Singleton keyed "player_statistics_header" that reuses the items of
 * PlayerProfileHeader.INSTANCE, so that class is initialised first. Equality accepts any
 * PlayerStatsHeader, and the hash is a constant.
 */
package unnamed;

import java.util.List;

public final class PlayerStatsHeader extends BaseObserver {
    public static final PlayerStatsHeader INSTANCE;

    @Override
    public final String toString() {
        return "PlayerStatsHeader";
    }

    @Override
    public final int hashCode() {
        return -1043585661;
    }

    @Override
    public final boolean equals(Object objectObject) {
        if (this == objectObject) {
            return true;
        }
        if (!(objectObject instanceof PlayerStatsHeader)) {
            return false;
        }
        return true;
    }

    public PlayerStatsHeader(Object key, Object items) {
        super(key, items);
    }

    static {
        PlayerProfileHeader playerProfileHeader = PlayerProfileHeader.INSTANCE;
        // The cast requires those items to be a List; any other type makes class initialisation
        // fail.
        INSTANCE = new PlayerStatsHeader("player_statistics_header", (List) playerProfileHeader.items);
    }

}
