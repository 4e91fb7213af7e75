/*
 * Install sources with fixed numeric ids, printed by toString as decimal text; determineFrom picks
 * one from an installer package name.
 */
package unnamed;

public enum InstallSource {
    DEVELOPER(1),
    USER_SIDELOAD(2),
    TEST_DISTRIBUTION(3),
    APP_STORE(4);

    private final int id;

    InstallSource(int id) {
        this.id = id;
    }

    /**
     * A non-null name gives APP_STORE and null gives DEVELOPER; the other two constants never come
     * from here.
     */
    public static InstallSource determineFrom(String installerPackageName) {
        if (installerPackageName != null) {
            return APP_STORE;
        }
        return DEVELOPER;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return Integer.toString(this.id);
    }
}
