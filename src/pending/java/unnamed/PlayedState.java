/*
 * Singleton state named Played; every PlayedState equals every other one and shares one fixed hash
 * code, so instances compare by type rather than by identity.
 */
package unnamed;

public final class PlayedState extends AppHelpers {
    public static final PlayedState INSTANCE = new PlayedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1167045012;
    }

    @Override
    public final String toString() {
        return "Played";
    }
}
