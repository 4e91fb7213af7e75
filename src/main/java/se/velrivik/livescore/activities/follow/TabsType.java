package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.R;
import se.velrivik.livescore.screens.top_scorers.FollowTopScorersFragment;

/**
 * Each tab's title string, its fragment class (matched by name on restore) and the argument pair
 * given to new tab fragments. The team pane shows INFO, FIXTURES, TABLE and SQUAD, the competition
 * pane INFO, FIXTURES, TABLE and TOP_SCORER; SQUAD and TOP_SCORER take no argument.
 */
enum TabsType {
	INFO(R.string.info, InfoFragment.class, "MAIN_TYPE"), FIXTURES(R.string.fixtures, FollowFixturesFragment.class, "MAIN_TYPE"), TABLE(R.string.table,
			FollowTableFragment.class, "MAIN_TYPE"), SQUAD(R.string.squad, FollowSquadFragment.class, null), TOP_SCORER(R.string
            .top_scorers, FollowTopScorersFragment.class, null);
	private int name;
	Class fragment;
	String argumentKey;

	TabsType(int name, Class fragment, String argumentKey) {
		this.name = name;
		this.fragment = fragment;
		this.argumentKey = argumentKey;
	}

	/** The argument value for the given pane: its type, "COMPETITION" or "TEAM" (null where the tab takes no argument). */
	String argumentValue(BaseDetailsFragment pane) {
		if (argumentKey == null) {
			return null;
		}
		return pane instanceof CompetitionDetailsMainFragment ? "COMPETITION" : "TEAM";
	}
}
