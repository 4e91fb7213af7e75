package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.R;

/**
 * Each tab's title string, its fragment class (matched by name on restore) and the argument pair
 * given to new tab fragments.
 */
enum TabsType {
	INFO(R.string.info, InfoFragment.class, "MAIN_TYPE", "TEAM"), FIXTURES(R.string.fixtures, FollowFixturesFragment.class, "MAIN_TYPE", "TEAM"), TABLE(R.string.table,
			FollowTableFragment.class, "MAIN_TYPE", "TEAM"), SQUAD(R.string.squad, FollowSquadFragment.class, null, null);
	private int name;
	Class fragment;
	String argumentKey;
	String argumentValue;

	TabsType(int name, Class fragment, String argumentKey, String argumentValue) {
		this.name = name;
		this.fragment = fragment;
		this.argumentKey = argumentKey;
		this.argumentValue = argumentValue;
	}
}
