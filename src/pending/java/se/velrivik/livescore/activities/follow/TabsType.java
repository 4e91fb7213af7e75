package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.R;

enum TabsType {
    /**
     * For FIXTURES and TABLE, showTab copies argumentKey and argumentValue into the new fragment's
     * arguments. TOP_SCORER has neither.
     */
    INFO(R.string.info, InfoFragment.class, "MAIN_TYPE", "COMPETITION"), FIXTURES(R.string.fixtures, FixturesFragment.class, "MAIN_TYPE", "COMPETITION"), TABLE(R.string.table, TableFragment.class, "MAIN_TYPE", "COMPETITION"), TOP_SCORER(R.string
            .topScorers, TopScorerFragment.class, null, null);

    private int name;
    private Class fragment;
    String argumentKey;
    String argumentValue;

    TabsType(int name, Class fragment, String argumentKey, String argumentValue) {
        this.name = name;
        this.fragment = fragment;
        this.argumentKey = argumentKey;
        this.argumentValue = argumentValue;
    }
}
