/*
 * Serves team data to the screens. It syncs teams, colours, team info and news from the remote
 * service into the local DAOs, answers searches and lookups from those DAOs, and keeps the set and
 * order of followed teams. Most methods wrap DAO work in beginTransaction and
 * setTransactionSuccessful, with endTransaction in a finally so every path closes the transaction.
 * Following is held both in FollowTeamDao and as an id string in the settings, and following or
 * unfollowing rewrites that string inside the same transaction. Adapter methods convert between
 * the legacy Team entity and model.remote.Team.
 */
package se.velrivik.livescore.service;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.TeamNewsLanguage;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.model.remote.old_entities.Season;
import se.velrivik.livescore.model.remote.old_entities.TeamInfo;
import se.velrivik.livescore.model.remote.old_entities.TeamNewsItem;
import se.velrivik.livescore.model.remote.old_entities.TeamPageData;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.settings.HomeSettings;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.sql.FollowTeamDao;
import se.velrivik.livescore.sql.ManagerLiveFeedDao;
import se.velrivik.livescore.sql.MatchDao;
import se.velrivik.livescore.sql.SubscriptionDao;
import se.velrivik.livescore.sql.TeamDao;
import se.velrivik.livescore.sql.TeamNewsDao;
import se.velrivik.livescore.model.holder.ObjectAndBooleanHolder;

public class TeamService extends Service implements TeamRepository {
	/**
	 * Built once from the application settings; its favourite-team id list sets the order in
	 * getSortedFollowedTeams.
	 */
	private final HomeSettings homeSettings;

	public TeamService(ForzaApplication application) {
		super(application);
		this.homeSettings = new HomeSettings(application.getSettings());
	}

	/**
	 * Teams that fail isValidTeam are not stored, but they stay in the returned collection, so
	 * callers see the full remote list.
	 */
	public Collection<Team> fetchAndStoreTeams() throws IOException {
		Collection<Team> remoteTeams = getRemoteService().getTeams();
		TeamDao teamDao = getTeamDao();
		teamDao.beginTransaction();
		try {
			for (Team team : remoteTeams) {
				if (isValidTeam(team))
					teamDao.save(team);
			}
			teamDao.setTransactionSuccessful();
		}
		finally {
			teamDao.endTransaction();
		}
		return remoteTeams;
	}

	private boolean isValidTeam(Team team) {
		// Needs a positive id and a non-empty name; for example a team with id 0 or an empty name
		// is skipped.
		return team.getId() > 0 && team.getName() != null && !team.getName().isEmpty();
	}

	public int countTeamById(long id) {
		return getTeamDao().countById(id);
	}

	/**
	 * Searches stored teams by the query and pairs each match with its number of subscriptions.
	 * Subscriptions for all matches come from one query and are counted per team id. For example,
	 * two subscriptions with object id 5 give team 5 a count of 2, and teams with no subscription
	 * get 0.
	 */
	public Collection<ObjectAndCountHolder<Team>> searchTeams(String q, boolean localSearch) {
		ForzaLogger.log("namematching", "team start");
		long t1 = System.currentTimeMillis();

		TeamDao teamDao = getTeamDao();
		SubscriptionDao subscriptionDao = getSubscriptionDao();

		teamDao.beginTransaction();
		try {

			Collection<ObjectAndCountHolder<Team>> res = new ArrayList<ObjectAndCountHolder<Team>>();

			Collection<Team> filteredByQuery;
			Collection<Subscription> subscriptions;

			ForzaLogger.log("localsearch", "team1 q: " + q);
			filteredByQuery = filterIdObjects(teamDao.search(q, localSearch));
			ForzaLogger.log("localsearch", "team2");
			subscriptions = subscriptionDao.getSubscriptionsForObjects(new ArrayList<Team>(filteredByQuery));
			ForzaLogger.log("localsearch", "team3");

			for (Team team : filteredByQuery) {

				int count = 0;
				for (se.velrivik.livescore.model.Subscription sub : subscriptions) {
					if (sub.getObjectId() == team.getId()) {
						count += 1;
					}
				}

				res.add(new ObjectAndCountHolder<Team>(team, count));
			}
			ForzaLogger.log("localsearch", "team4");

			// non-ASCII queries are repeated with a capitalized first letter
			if (q != null && !q.matches("\\A\\p{ASCII}*\\z")) {
				ForzaLogger.log("searchz", "NON-ASCI: " + q);
				HashSet<ObjectAndCountHolder<Team>> output = new HashSet<ObjectAndCountHolder<Team>>();
				// The regex check means q holds a non-ASCII character, so q is non-empty and
				// substring(0, 1) is in range. Casing uses Locale.US; for example "örebro" is
				// searched again as "Örebro".
				String q_capital = q.substring(0, 1).toUpperCase(Locale.US) + q.substring(1);
				Collection<Team> filteredByQuery2 = filterIdObjects(teamDao.search(q_capital, localSearch));
				Collection<Subscription> subscriptions2 = subscriptionDao.getSubscriptionsForObjects(new ArrayList<Team>(filteredByQuery2));
				for (Team team : filteredByQuery2) {
					int count = 0;
					for (se.velrivik.livescore.model.Subscription sub : subscriptions2) {
						if (sub.getObjectId() == team.getId()) {
							count += 1;
						}
					}
					output.add(new ObjectAndCountHolder<Team>(team, count));
				}
				// Only the capitalized search's holders are returned on this path, collected
				// through a HashSet, so the result order is not the search order.
				ForzaLogger.log("searchz", "res: " + output);

				ForzaLogger.log("localsearch", "team1");
				return new ArrayList<ObjectAndCountHolder<Team>>(output);
			}
			else {
				teamDao.setTransactionSuccessful();
				ForzaLogger.log("namematching", "team end" + (System.currentTimeMillis() - t1));
				return res;
			}
		}
		finally {
			teamDao.endTransaction();
		}
	}

	public Collection<Team> getTeamsByIds(Collection<Long> ids) {
		return loadTeams(ids, false);

	}

	/**
	 * returnByIdSetting goes straight to TeamDao.getByIds. getTeamsByIds and
	 * getSortedFollowedTeams pass false, while other methods call getByIds with true directly.
	 */
	private Collection<Team> loadTeams(Collection<Long> ids, boolean returnByIdSetting) {
		TeamDao teamDao = getTeamDao();
		Collection<Team> results;
		teamDao.beginTransaction();
		try {
			results = teamDao.getByIds(ids, returnByIdSetting);
			teamDao.setTransactionSuccessful();
		}
		finally {
			teamDao.endTransaction();
		}
		return results;
	}

	/**
	 * Returns null for a null id or an id with no stored row. Otherwise the first match goes
	 * through getStoredTeam, which opens its own transaction.
	 */
	public Team getTeam(Long teamId) {
		if (teamId == null) {
			return null;
		}
		Collection<Team> teams = getTeamsByIds(Collections.singletonList(teamId));
		if (teams.isEmpty())
			return null;
		return getStoredTeam(teams.iterator().next());
	}

	/**
	 * The team is looked up first, and its subscriptions are then counted in a separate
	 * transaction.
	 */
	public ObjectAndCountHolder<Team> getTeamHolder(long teamId) {
		Team team = getTeam(teamId);
		return new ObjectAndCountHolder<Team>(team, getSubscriberCount(team));
	}

	/**
	 * The follow row and the settings id string are written in one transaction, and the string is
	 * built from the DAO's ids after the change, so the two agree. Returns the DAO's result.
	 */
	public boolean followTeam(Team team) {
		FollowTeamDao followTeamDao = getFollowTeamDao();
		followTeamDao.beginTransaction();
		try {
			boolean res = followTeamDao.follow(team);
			SettingsHelper.setFollowedTeams(getApplication().getSettings(), Util.toIdString(followTeamDao.getFollowedTeamIds()));
			followTeamDao.setTransactionSuccessful();
			return res;
		}
		finally {
			followTeamDao.endTransaction();
		}
	}

	/**
	 * Each followed team gets its count from a separate getSubscriptions query, one query per
	 * team.
	 */
	private Collection<ObjectAndCountHolder<Team>> getTeamsWithSubscriberCounts() {
		TeamDao teamDao = getTeamDao();
		SubscriptionDao subscriptionDao = getSubscriptionDao();
		FollowTeamDao followedTeamDao = getFollowTeamDao();
		teamDao.beginTransaction();
		try {
			Collection<ObjectAndCountHolder<Team>> teams = new ArrayList<ObjectAndCountHolder<Team>>();
			for (Team team : filterIdObjects(teamDao.getByIds(followedTeamDao.getFollowedTeamIds(), true))) {
				teams.add(new ObjectAndCountHolder<Team>(team, subscriptionDao.getSubscriptions(team).size()));
			}
			teamDao.setTransactionSuccessful();
			return teams;
		}
		finally {
			teamDao.endTransaction();
		}
	}

	/**
	 * Keeps the followed teams with at least count subscriptions; for example count 1 drops
	 * followed teams without any subscription, and count 0 keeps them all.
	 */
	public Collection<Team> getTeamsWithMinCount(int count) {
		Collection<Team> teams = new ArrayList<Team>();
		for (ObjectAndCountHolder<Team> teamHolder : getTeamsWithSubscriberCounts()) {
			if (teamHolder.getCount() >= count)
				teams.add(teamHolder.getObject());
		}
		return teams;
	}

	/**
	 * Returns the DAO's result, which setTeamFollowed treats as success when it is non-null.
	 */
	public Long unfollowTeam(Team team) {
		FollowTeamDao followTeamDao = getFollowTeamDao();
		followTeamDao.beginTransaction();
		try {
			Long res = followTeamDao.unfollow(team.getId());
			SettingsHelper.setFollowedTeams(getApplication().getSettings(), Util.toIdString(followTeamDao.getFollowedTeamIds()));
			followTeamDao.setTransactionSuccessful();
			return res;
		}
		finally {
			followTeamDao.endTransaction();
		}
	}

	public boolean isFollowingTeam(Team team) {
		FollowTeamDao followTeamDao = getFollowTeamDao();
		followTeamDao.beginTransaction();
		try {
			boolean res = followTeamDao.isFollowing(team);
			followTeamDao.setTransactionSuccessful();
			return res;
		}
		finally {
			followTeamDao.endTransaction();
		}
	}

	/** The team as stored with its suit colours (TeamDao.getByIds); a team stored nowhere comes back as it is. */
	public Team getColorsForTeam(Team team) {
		for (Team stored : getTeamDao().getByIds(java.util.Collections.singletonList(team.getId()))) {
			return stored;
		}
		return team;
	}

	/** Whether the user follows the team (ApprovalService sends it with each approval vote). */
	public boolean isFollowed(se.velrivik.livescore.model.remote.Team team) {
		return isFollowingAny(Collections.singletonList(team));
	}

	/** Whether the user follows at least one of the teams. */
	public boolean isFollowingAny(Collection<se.velrivik.livescore.model.remote.Team> teams) {
		Collection<Long> followed = new ArrayList<Long>();
		for (Team team : getFollowedTeams()) {
			followed.add(team.getId());
		}
		for (se.velrivik.livescore.model.remote.Team team : teams) {
			if (followed.contains(team.getId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Replaces each table's tournament and each entry's team with the locally stored one. Tables
	 * whose tournament is not stored are left out. An entry whose team is not stored keeps the
	 * remote team, since continue only skips setTeam.
	 */
	public Collection<TournamentTable> fetchTournamentTables(Team team) throws IOException {
		Collection<TournamentTable> remoteTables = getRemoteService().getTablesForTeam(team);
		Collection<TournamentTable> tables = new ArrayList<TournamentTable>();
		TeamService teamService = getApplication().getTeamService();
		for (TournamentTable table : remoteTables) {
			Tournament tournament = table.getTournament();
			tournament = getApplication().getTournamentService().getTournament(tournament.getId());
			if (tournament == null)
				continue;
			table.setTournament(tournament);
			for (TournamentTableEntry entry : table.getEntries()) {
				Team entryTeam = entry.getTeam();
				entryTeam = teamService.getTeam(entryTeam.getId());
				if (entryTeam == null)
					continue;
				entry.setTeam(entryTeam);
			}
			tables.add(table);
		}
		return tables;
	}

	/**
	 * Saves whichever of the previous, current and next match are present in one transaction.
	 * Then, if a manager is present, it saves the manager in a second transaction. The fetched
	 * TeamInfo is returned.
	 */
	public TeamInfo fetchAndStoreTeamInfo(Team team) throws IOException {
		TeamInfo teamInfo  = getRemoteService().getTeamInfo(team);

		MatchDao matchDao = getMatchDao();
		matchDao.beginTransaction();
		try {
			if (teamInfo.getPreviousMatch() != null)
				matchDao.save(teamInfo.getPreviousMatch());
			if (teamInfo.getCurrentMatch() != null)
				matchDao.save(teamInfo.getCurrentMatch());
			if (teamInfo.getNextMatch() != null)
				matchDao.save(teamInfo.getNextMatch());
			matchDao.setTransactionSuccessful();
		} finally {
			matchDao.endTransaction();
		}

		ManagerLiveFeedDao teamManagerLiveFeedDao = getManagerLiveFeedDao();
		if (teamInfo.getManager() != null) {
			// The team id is set before saving so the stored manager row is tied to this team; the
			// returned TeamInfo carries it too.
			teamInfo.getManager().setTeamId(team.getId());
			teamManagerLiveFeedDao.beginTransaction();
			try {
				teamManagerLiveFeedDao.save(teamInfo.getManager());
				teamManagerLiveFeedDao.setTransactionSuccessful();
			} finally{
				teamManagerLiveFeedDao.endTransaction();
			}
		}

		return teamInfo;
	}

	/**
	 * Returns what TeamDao.updateColors reports, not the raw remote list.
	 */
	public Collection<Team> fetchAndStoreTeamColors() throws IOException {
		Collection<Team> remoteColors = getRemoteService().getTeamColors();
		TeamDao teamDao = getTeamDao();
		teamDao.beginTransaction();
		try {
			Collection<Team> teams = teamDao.updateColors(remoteColors);
			teamDao.setTransactionSuccessful();
			return teams;
		}
		finally {
			teamDao.endTransaction();
		}
	}

	public Team getStoredTeam(Team team) {
		TeamDao teamDao = getTeamDao();
		teamDao.beginTransaction();
		try {
			Team res = teamDao.getStored(team);
			teamDao.setTransactionSuccessful();
			return res;
		}
		finally {
			teamDao.endTransaction();
		}
	}

	/**
	 * Replaces the followed set with the given teams and writes their ids to the settings in the
	 * same transaction. Here the settings string is built from the argument, not read back from
	 * the DAO.
	 */
	public void saveFollowedTeams(Collection<Team> teams) {
		FollowTeamDao followTeamDao = getFollowTeamDao();
		followTeamDao.beginTransaction();
		try {
			followTeamDao.setFollowed(teams);
			SettingsHelper.setFollowedTeams(getApplication().getSettings(), Util.toIdString(teams));
			followTeamDao.setTransactionSuccessful();
		}
		finally {
			followTeamDao.endTransaction();
		}
	}

	/**
	 * Uses the one-argument getByIds with getFollowedTeamIds; getFollowedTeamsResolved and
	 * getFavoriteTeams go through getFollowedIdList instead.
	 */
	public Collection<Team> getFollowedTeams() {
		TeamDao teamDao = getTeamDao();
		FollowTeamDao followTeamDao = getFollowTeamDao();
		Collection<Team> teams;
		teamDao.beginTransaction();
		try {
			teams = teamDao.getByIds(followTeamDao.getFollowedTeamIds());
			teamDao.setTransactionSuccessful();
		}
		finally {
			teamDao.endTransaction();
		}
		return teams;
	}

	/**
	 * The count is the size of the team's subscription list; the holder is built only to read that
	 * count back.
	 */
	private int getSubscriberCount(Team team) {
		TeamDao teamDao = getTeamDao();
		SubscriptionDao subscriptionDao = getSubscriptionDao();
		teamDao.beginTransaction();
		try {
			int res = new ObjectAndCountHolder<Team>(team, subscriptionDao.getSubscriptions(team).size()).getCount();
			teamDao.setTransactionSuccessful();
			return res;
		}
		finally {
			teamDao.endTransaction();
		}
	}

	public Collection<Team> getAllTeams() {
		TeamDao teamDao = getTeamDao();
		teamDao.beginTransaction();
		try {
			Collection<Team> teams = new ArrayList<Team>();
			for (Team team : teamDao.getAll()) {
				teams.add(team);
			}
			teamDao.setTransactionSuccessful();
			return teams;
		}
		finally {
			teamDao.endTransaction();
		}
	}

	/**
	 * With remove true it unfollows and succeeds when unfollowTeam returns non-null; with false it
	 * follows and returns followTeam's result.
	 */
	public boolean setTeamFollowed(Team team, boolean remove) {
		if (remove)
			return unfollowTeam(team) != null;
		else
			return followTeam(team);
	}

	/**
	 * Resolves each id from getFollowedIdList through getTeam, in list order, and drops ids with
	 * no stored team. Each getTeam call opens further transactions inside this one.
	 */
	public Collection<Team> getFollowedTeamsResolved() {
		TeamDao teamDao = getTeamDao();
		FollowTeamDao followTeamDao = getFollowTeamDao();
		teamDao.beginTransaction();
		try {
			Collection<Team> res = new ArrayList<Team>();
			for (Long teamId : followTeamDao.getFollowedIdList()) {
				Team team = getTeam(teamId);
				if (team != null)
					res.add(team);
			}
			teamDao.setTransactionSuccessful();
			return res;
		}
		finally {
			teamDao.endTransaction();
		}
	}

	public Collection<Season> getSeasons(Team team) throws IOException {
		return getRemoteService().getSeasonsForTeam(team);
	}

	/**
	 * Fetches news in the language chosen in the settings and replaces the team's stored news in
	 * one transaction. An empty response, including a failed fetch, leaves the stored news as it
	 * is, because the delete runs only when items arrived.
	 */
	public void fetchTeamNews(@NonNull final Team team) {
		final Collection<TeamNewsItem> newsItems = new ArrayList<TeamNewsItem>();
		TeamNewsLanguage language = se.velrivik.livescore.SettingsHelper.getTeamNewsLanguage(getApplication().getSettings());
		try {
			newsItems.addAll(getRemoteService().fetchNewsForTeam(team.getId(), language.getRemoteName()));
		} catch (IOException e) {
			// a failed fetch is treated like an empty response
			e.printStackTrace();
		}

		ForzaLogger.log("newteampage", "TEAMNEWS: " + newsItems.size());

		TeamNewsDao dao = getNewsDao();
		dao.beginTransaction();
		try {

			//we do not remove old items if there's no news in response
			if (!newsItems.isEmpty())
				dao.deleteByTeamId(team.getId());
			dao.saveAll(newsItems);
			dao.setTransactionSuccessful();
		}
		finally {
			dao.endTransaction();
		}
	}

	/**
	 * Reads stored news by team id and remote language name, the same name form that fetchTeamNews
	 * sends.
	 */
	public Collection<TeamNewsItem> getTeamNews(final Team team, final String remoteLanguage, final int max) {
		TeamNewsDao dao = getNewsDao();
		Collection<TeamNewsItem> newsItems;
		dao.beginTransaction();
		try {
			newsItems = dao.getForTeam(team.getId(), remoteLanguage);
			dao.setTransactionSuccessful();
		}
		finally {
			dao.endTransaction();
		}
		return newsItems;
	}

	/**
	 * Returns null when the remote fetch throws IOException; getSquad checks for that null.
	 */
	public TeamPageData getTeamPageData2(Team team) {
		TeamPageData teamPageData = null;
		try {
			teamPageData = getRemoteService().getTeamPageData(team);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return teamPageData;
	}

	/**
	 * Loads the favourite ids from home settings and sorts the loaded teams by each id's index in
	 * that list. For example, ids [7, 3, 9] give teams 7, 3, 9 whatever order the DAO returned; a
	 * team whose id is absent gets index -1 and sorts first.
	 */
	public Collection<Team> getSortedFollowedTeams() {
		final List<Long> followedIds = homeSettings.getFavoriteTeamIds();
		final Collection<Team> teams = loadTeams(followedIds, false);
		final ArrayList<Team> resultList = new ArrayList<Team>(teams);

		// keep the order of the ids stored in the home settings
		Collections.sort(resultList, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				return compareTeams((Team) o1, (Team) o2);
			}

			public int compareTeams(Team team1, Team team2) {
				// Both indexes are list positions or -1, so the subtraction cannot overflow.
				return followedIds.indexOf(team1.getId()) - followedIds.indexOf(team2.getId());
			}
		});

		return resultList;
	}

	/**
	 * The followed teams in their follow order, each with the number of its notification
	 * subscriptions (the favourite teams list).
	 */
	public Collection<ObjectAndCountHolder<Team>> getFavoriteTeams() {
		// Counting works as in searchTeams: one subscription query for all teams, then a per-team
		// count of matching object ids. This method opens no transaction of its own.
		List<Team> teams = new ArrayList<Team>(getTeamDao().getByIds(getFollowTeamDao().getFollowedIdList(), true));
		Collection<se.velrivik.livescore.model.Subscription> subscriptions = getSubscriptionDao().getSubscriptionsForObjects(teams);
		Collection<ObjectAndCountHolder<Team>> result = new ArrayList<ObjectAndCountHolder<Team>>();
		for (Team team : teams) {
			int count = 0;
			for (se.velrivik.livescore.model.Subscription sub : subscriptions) {
				if (sub.getObjectId() == team.getId()) {
					count += 1;
				}
			}
			result.add(new ObjectAndCountHolder<Team>(team, count));
		}
		return result;
	}

	/**
	 * The teams of the competition's current tables (fetched from the legacy API, as its table screens
	 * fetch them), each once, with whether it is followed: the add-team screen's teams of a competition.
	 */
	public Collection<ObjectAndBooleanHolder<Team>> getTeamsForTournament(se.velrivik.livescore.legacy.api.model.entities.UniqueTournament tournament) {
		java.util.Map<Long, Team> teams = new java.util.LinkedHashMap<Long, Team>();
		try {
			// A team that appears in several tables is kept once, as first seen, and the
			// LinkedHashMap keeps first-seen order. An IOException is logged, and any teams
			// gathered before it are still returned.
			for (TournamentTable table : getApplication().getUniqueTournamentService().getTablesForUniqueTournament2(tournament)) {
				for (TournamentTableEntry entry : table.getEntries()) {
					if (entry.getTeam() != null && !teams.containsKey(entry.getTeam().getId())) {
						teams.put(entry.getTeam().getId(), entry.getTeam());
					}
				}
			}
		} catch (IOException e) {
			ForzaLogger.logException(e);
		}
		return withFollowFlags(teams.values());
	}

	/** The country's stored national teams, with whether each is followed (the add-team screen's national teams). */
	public Collection<ObjectAndBooleanHolder<Team>> getTeamsForCountry(se.velrivik.livescore.model.remote.old_entities.Country country) {
		Collection<Team> teams = new ArrayList<Team>();
		// Scans every stored team; only national teams with a country id matching the given
		// country are kept.
		for (Team team : getTeamDao().getAll()) {
			if (team.isNational() && team.getCountryId() != null && team.getCountryId() == country.getId()) {
				teams.add(team);
			}
		}
		return withFollowFlags(teams);
	}

	/**
	 * Followed ids are read once, and each team is paired with whether its id is among them.
	 */
	private Collection<ObjectAndBooleanHolder<Team>> withFollowFlags(Collection<Team> teams) {
		Collection<Long> followed = getFollowTeamDao().getFollowedTeamIds();
		Collection<ObjectAndBooleanHolder<Team>> result = new ArrayList<ObjectAndBooleanHolder<Team>>();
		for (Team team : teams) {
			result.add(new ObjectAndBooleanHolder<Team>(team, followed.contains(team.getId())));
		}
		return result;
	}

	/** The followed teams in their order, in the form the priority list shows them (model.remote). */
	public Collection<se.velrivik.livescore.model.remote.Team> getFollowedTeamsSortedByPriority() {
		// Copies only id, name, country id and the national, youth class and women fields, in
		// getFollowedTeamsResolved order.
		Collection<se.velrivik.livescore.model.remote.Team> result = new ArrayList<se.velrivik.livescore.model.remote.Team>();
		for (Team team : getFollowedTeamsResolved()) {
			se.velrivik.livescore.model.remote.Team shown = new se.velrivik.livescore.model.remote.Team();
			shown.setId(team.getId());
			shown.setName(team.getName());
			shown.setCountryId(team.getCountryId());
			shown.setNational(team.isNational());
			shown.setYouthClass(team.getYouthClass());
			shown.setWomen(team.getWomen());
			result.add(shown);
		}
		return result;
	}

	/** Unfollows each team (model.remote's form, by id). */
	public void stopFollowingTeams(Collection<se.velrivik.livescore.model.remote.Team> teams) {
		for (se.velrivik.livescore.model.remote.Team team : teams) {
			// A Team carrying only the id is enough, since unfollowTeam reads only team.getId().
			// Each call runs its own transaction and rewrites the settings string.
			Team followed = new Team();
			followed.setId(team.getId());
			unfollowTeam(followed);
		}
	}

	/** Stores the list's order as the followed teams' order (each team's place, by id). */
	public void updateTeamsPriority(List<se.velrivik.livescore.model.remote.Team> teams) {
		// All priorities are written in one transaction; for example [A, B, C] gives A 0, B 1 and
		// C 2.
		FollowTeamDao followTeamDao = getFollowTeamDao();
		followTeamDao.beginTransaction();
		try {
			for (int i = 0; i < teams.size(); i++) {
				followTeamDao.setPriority(teams.get(i).getId(), i);
			}
			followTeamDao.setTransactionSuccessful();
		}
		finally {
			followTeamDao.endTransaction();
		}
	}

	/** The stored team of a model.remote team (the older team pane's form); a team not stored stands as itself. */
	public Team toStoredTeam(se.velrivik.livescore.model.remote.Team team) {
		Team stored = getTeam(team.getId());
		if (stored == null) {
			// The fallback carries only the id and name, which is all that later remote calls get
			// for a team that is not stored.
			stored = new Team();
			stored.setId(team.getId());
			stored.setName(team.getName());
		}
		return stored;
	}

	/** The team's info (its matches and manager stored); null when the fetch fails. */
	public TeamInfo getTeamInfo(se.velrivik.livescore.model.remote.Team team) {
		try {
			return fetchAndStoreTeamInfo(toStoredTeam(team));
		} catch (IOException e) {
			return null;
		}
	}

	/** The team as stored (the given one when it is not stored). */
	public se.velrivik.livescore.model.remote.Team fetchTeam(se.velrivik.livescore.model.remote.Team team) {
		Team stored = getTeam(team.getId());
		return stored == null ? team : se.velrivik.livescore.activities.follow.FollowDetailsBaseActivity.toRemoteTeam(stored);
	}

	/**
	 * Goes through toStoredTeam; an IOException from the fetch propagates to the caller.
	 */
	public Collection<TournamentTable> getTables(se.velrivik.livescore.model.remote.Team team) throws IOException {
		return fetchTournamentTables(toStoredTeam(team));
	}

	/**
	 * The team's squad from its page data, in the form the squad list sorts (model.remote.SquadPlayer);
	 * null when the fetch fails.
	 */
	public Collection<se.velrivik.livescore.model.remote.SquadPlayer> getSquad(se.velrivik.livescore.model.remote.Team team) {
		TeamPageData page = getTeamPageData2(toStoredTeam(team));
		if (page == null || page.getSquad() == null) {
			return null;
		}
		List<se.velrivik.livescore.model.remote.SquadPlayer> squad = new ArrayList<se.velrivik.livescore.model.remote.SquadPlayer>();
		// Copies each player field by field; the position is converted with getRemotePos only when
		// set, and is otherwise left unset.
		for (se.velrivik.livescore.model.remote.old_entities.SquadPlayer player : page.getSquad()) {
			se.velrivik.livescore.model.remote.SquadPlayer entry = new se.velrivik.livescore.model.remote.SquadPlayer();
			entry.setId(player.getId());
			entry.setName(player.getName());
			entry.setShirtNumber(player.getShirtNumber());
			entry.setCountryId(player.getCountryId());
			entry.setDateOfBirth(player.getDateOfBirth());
			entry.setGoals(player.getGoals());
			entry.setAssists(player.getAssists());
			entry.setMatches(player.getMatches());
			entry.setInjuries(player.getInjuries());
			entry.setSuspensions(player.getSuspensions());
			if (player.getPosition() != null) {
				entry.setPosition(player.getPosition().getRemotePos());
			}
			squad.add(entry);
		}
		return squad;
	}
}
