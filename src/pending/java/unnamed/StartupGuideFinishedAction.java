/*
 * Runs one of six coroutine bodies chosen by a kind byte, all working on the same long argument.
 * invoke calls create for a fresh instance that holds the incoming target, then runs that
 * instance's invokeSuspend with Unit. Kinds 0 to 3 return a User copy in which one id collection
 * is rebuilt through filterAllowed over a set holding argument, and kind 4 records on a time
 * tracker. The default kind, which the first constructor sets as 5, installs a new handler and
 * logs an analytics event comparing followed teams and players with those that have notification
 * entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class StartupGuideFinishedAction extends t6b implements Function2 {
    /**
     * Values 0 to 4 have their own cases in create, invoke and invokeSuspend; 5 and any other
     * value take the default branches, which expect a SyncStateHolder target.
     */
    public final byte kind;
    /**
     * User for kinds 0 to 3, TimeTrackerHolder for 4 and SyncStateHolder otherwise; it is mutable
     * so that create can set it after constructing.
     */
    public Object target;
    /**
     * Copied into every instance create makes: it is the Long put in the allowed set for kinds 0
     * to 3, the second value passed to record for kind 4, and the seconds spent for the default
     * kind.
     */
    public final long argument;

    /**
     * Fixes kind at 5 and sets target at once, because the default branch of create reuses that
     * target.
     */
    public StartupGuideFinishedAction(SyncStateHolder syncStateHolder, long argument, fc2 continuation) {
        super(2, continuation);
        this.kind = 5;
        this.target = syncStateHolder;
        this.argument = argument;
    }

    /**
     * Leaves target null; invokeSuspend reads target, so create sets it right after this
     * constructor runs.
     */
    public StartupGuideFinishedAction(long argument, fc2 continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.argument = argument;
    }

    @Override
    public final fc2 create(Object obj, fc2 continuation) {
        // Kinds 0 to 4 get a new instance of the same kind whose target is obj; the default branch
        // ignores obj and carries over the current SyncStateHolder.
        switch (this.kind) {
            case 0:
                StartupGuideFinishedAction startupGuideFinishedAction = new StartupGuideFinishedAction(this.argument, continuation, (byte) 0);
                startupGuideFinishedAction.target = obj;
                return startupGuideFinishedAction;
            case 1:
                StartupGuideFinishedAction startupGuideFinishedAction2 = new StartupGuideFinishedAction(this.argument, continuation, (byte) 1);
                startupGuideFinishedAction2.target = obj;
                return startupGuideFinishedAction2;
            case 2:
                StartupGuideFinishedAction startupGuideFinishedAction3 = new StartupGuideFinishedAction(this.argument, continuation, (byte) 2);
                startupGuideFinishedAction3.target = obj;
                return startupGuideFinishedAction3;
            case 3:
                StartupGuideFinishedAction startupGuideFinishedAction4 = new StartupGuideFinishedAction(this.argument, continuation, (byte) 3);
                startupGuideFinishedAction4.target = obj;
                return startupGuideFinishedAction4;
            case 4:
                StartupGuideFinishedAction startupGuideFinishedAction5 = new StartupGuideFinishedAction(this.argument, continuation, (byte) 4);
                startupGuideFinishedAction5.target = obj;
                return startupGuideFinishedAction5;
            default:
                return new StartupGuideFinishedAction((SyncStateHolder) this.target, this.argument, continuation);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to the type its kind expects, then runs a fresh instance from
        // create; in the default branch the ph2 cast only checks the type, since create discards
        // that argument.
        switch (this.kind) {
            case 0:
                return ((StartupGuideFinishedAction) create((User) obj, (fc2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StartupGuideFinishedAction) create((User) obj, (fc2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StartupGuideFinishedAction) create((User) obj, (fc2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((StartupGuideFinishedAction) create((User) obj, (fc2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((StartupGuideFinishedAction) create((TimeTrackerHolder) obj, (fc2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StartupGuideFinishedAction) create((ph2) obj, (fc2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long argument = this.argument;
        switch (this.kind) {
            case 0:
                User user = (User) this.target;
                qh2 coroutineSingletons = qh2.COROUTINE_SUSPENDED;
                q49.E(obj);
                AllowedSet allowedSet = AppHelpers.allowedSetOf(new Long[]{argument});
                TeamNotificationSettings teamNotificationSettings = user.appNewsHistory;
                // mutedTeams in appNewsHistory is replaced by an immutable set built from
                // filterAllowed with a set holding just argument, passed to CollectionsKt.i0 with
                // 100; the rest of the user comes through copy$default.
                return User.copy$default(user, null, null, null, null, null, TeamNotificationSettings.copy$default(teamNotificationSettings, null, AppHelpers.toImmutableSet((Iterable) CollectionsKt.i0(allowedSet.filterAllowed((Collection) teamNotificationSettings.mutedTeams), 100)), 1), null, 767);
            case 1:
                User user2 = (User) this.target;
                qh2 coroutineSingletons2 = qh2.COROUTINE_SUSPENDED;
                q49.E(obj);
                AllowedSet allowedSet2 = AppHelpers.allowedSetOf(new Long[]{argument});
                TeamNotificationSettings teamNotificationSettings2 = user2.appNewsHistory;
                // Same as kind 0, but for followedTeams in appNewsHistory.
                return User.copy$default(user2, null, null, null, null, null, TeamNotificationSettings.copy$default(teamNotificationSettings2, AppHelpers.toImmutableSet((Iterable) CollectionsKt.i0(allowedSet2.filterAllowed((Collection) teamNotificationSettings2.followedTeams), 100)), null, 2), null, 767);
            case 2:
                User user3 = (User) this.target;
                qh2 coroutineSingletons3 = qh2.COROUTINE_SUSPENDED;
                q49.E(obj);
                AllowedSet allowedSet3 = AppHelpers.allowedSetOf(new Long[]{argument});
                BooleanSource booleanSource = user3.promotionsHistory;
                // Kinds 2 and 3 repeat this on promotionsHistory, for mutedPlayers here and for
                // followedPlayers in kind 3.
                return User.copy$default(user3, null, null, null, null, null, null, BooleanSource.copy$default(booleanSource, null, false, AppHelpers.toImmutableSet((Iterable) CollectionsKt.i0(allowedSet3.filterAllowed((Collection) booleanSource.mutedPlayers), 100)), 3), 511);
            case 3:
                User user4 = (User) this.target;
                qh2 coroutineSingletons4 = qh2.COROUTINE_SUSPENDED;
                q49.E(obj);
                AllowedSet allowedSet4 = AppHelpers.allowedSetOf(new Long[]{argument});
                BooleanSource booleanSource2 = user4.promotionsHistory;
                return User.copy$default(user4, null, null, null, null, null, null, BooleanSource.copy$default(booleanSource2, AppHelpers.toImmutableSet((Iterable) CollectionsKt.i0(allowedSet4.filterAllowed((Collection) booleanSource2.followedPlayers), 100)), false, null, 6), 511);
            case 4:
                qh2 coroutineSingletons5 = qh2.COROUTINE_SUSPENDED;
                q49.E(obj);
                TimeTracker2 timeTracker2 = ((TimeTrackerHolder) this.target).timeTracker;
                // No User is built here; the branch only records from the tracker's startTime and
                // ends with Unit.
                timeTracker2.record(timeTracker2.startTime, argument, 1);
                return Unit.INSTANCE;
            default:
                qh2 coroutineSingletons6 = qh2.COROUTINE_SUSPENDED;
                q49.E(obj);
                SyncStateHolder syncStateHolder = (SyncStateHolder) this.target;
                // The handler is set before any reads; each of the four scans below reads the
                // flow's current User anew rather than one shared snapshot.
                syncStateHolder.setHandler(new LoadAction(2, null, (byte) 15));
                // Followed team ids are the entries of following that are FollowedTeam, mapped to
                // teamId and made into a Set by CollectionsKt.s0.
                Iterable following = (Iterable) ((User) syncStateHolder.getSenaryFlow().getValue()).following;
                ArrayList followedTeams = new ArrayList();
                for (Object item : following) {
                    if (item instanceof FollowedTeam) {
                        followedTeams.add(item);
                    }
                }
                ArrayList followedTeamIdList = new ArrayList(CollectionsHelper.sizeOrDefault(followedTeams, 10));
                Iterator teamIterator = followedTeams.iterator();
                while (teamIterator.hasNext()) {
                    followedTeamIdList.add(new Long(((FollowedTeam) teamIterator.next()).teamId));
                }
                Set followedTeamIds = CollectionsKt.s0(followedTeamIdList);
                // Notified team ids come from notification entries whose key type is
                // EntityType.Team, so they can include teams that are not followed.
                Iterable notificationEntries = (Iterable) ((User) syncStateHolder.getSenaryFlow().getValue()).notifications.entries;
                ArrayList teamEntries = new ArrayList();
                for (Object item : notificationEntries) {
                    if (((NotificationEntry) item).key().getType() == EntityType.Team) {
                        teamEntries.add(item);
                    }
                }
                ArrayList notifiedTeamIdList = new ArrayList(CollectionsHelper.sizeOrDefault(teamEntries, 10));
                Iterator teamEntryIterator = teamEntries.iterator();
                while (teamEntryIterator.hasNext()) {
                    notifiedTeamIdList.add(new Long(((NotificationEntry) teamEntryIterator.next()).key().getValue()));
                }
                Set notifiedTeamIds = CollectionsKt.s0(notifiedTeamIdList);
                // Players repeat both scans, using FollowedPlayer.value and EntityType.Player.
                Iterable following2 = (Iterable) ((User) syncStateHolder.getSenaryFlow().getValue()).following;
                ArrayList followedPlayers = new ArrayList();
                for (Object item : following2) {
                    if (item instanceof FollowedPlayer) {
                        followedPlayers.add(item);
                    }
                }
                ArrayList followedPlayerIdList = new ArrayList(CollectionsHelper.sizeOrDefault(followedPlayers, 10));
                Iterator playerIterator = followedPlayers.iterator();
                while (playerIterator.hasNext()) {
                    followedPlayerIdList.add(new Long(((FollowedPlayer) playerIterator.next()).value));
                }
                Set followedPlayerIds = CollectionsKt.s0(followedPlayerIdList);
                Iterable notificationEntries2 = (Iterable) ((User) syncStateHolder.getSenaryFlow().getValue()).notifications.entries;
                ArrayList playerEntries = new ArrayList();
                for (Object item : notificationEntries2) {
                    if (((NotificationEntry) item).key().getType() == EntityType.Player) {
                        playerEntries.add(item);
                    }
                }
                ArrayList notifiedPlayerIdList = new ArrayList(CollectionsHelper.sizeOrDefault(playerEntries, 10));
                Iterator playerEntryIterator = playerEntries.iterator();
                while (playerEntryIterator.hasNext()) {
                    notifiedPlayerIdList.add(new Long(((NotificationEntry) playerEntryIterator.next()).key().getValue()));
                }
                Set notifiedPlayerIds = CollectionsKt.s0(notifiedPlayerIdList);
                AnalyticsTracker analyticsTracker = syncStateHolder.getAnalyticsTracker();
                String value = ScreenName.Calendar.getValue();
                // Unnotified ids come from SetUtils.subtract on the followed and notified sets,
                // for each entity type.
                Set unnotifiedTeamIds = SetUtils.subtract(followedTeamIds, (Iterable) notifiedTeamIds);
                Set unnotifiedPlayerIds = SetUtils.subtract(followedPlayerIds, (Iterable) notifiedPlayerIds);
                // Each getClass throws NullPointerException on a null value before the event is
                // built.
                analyticsTracker.getClass();
                value.getClass();
                notifiedTeamIds.getClass();
                unnotifiedTeamIds.getClass();
                notifiedPlayerIds.getClass();
                unnotifiedPlayerIds.getClass();
                DurationCompanion durationCompanion = Duration2.Companion;
                Pair[] pairArr = new Pair[8];
                // argument is read as seconds and its Duration2 text becomes time_spent;
                // landing_tab is always the Calendar screen name.
                pairArr[0] = new Pair("time_spent", String.valueOf(Duration2.toDuration(argument, pl3.SECONDS)));
                pairArr[1] = new Pair("landing_tab", value);
                // The six id sets are each passed to CollectionsKt.S with the same "," and 62
                // arguments.
                pairArr[2] = new Pair("followed_team_ids", CollectionsKt.S((Iterable) followedTeamIds, ",", null, null, 0, null, 62));
                pairArr[3] = new Pair("notifications_set_team_ids", CollectionsKt.S((Iterable) notifiedTeamIds, ",", null, null, 0, null, 62));
                pairArr[4] = new Pair("notifications_unset_team_ids", CollectionsKt.S((Iterable) unnotifiedTeamIds, ",", null, null, 0, null, 62));
                pairArr[5] = new Pair("followed_player_ids", CollectionsKt.S((Iterable) followedPlayerIds, ",", null, null, 0, null, 62));
                pairArr[6] = new Pair("notifications_set_player_ids", CollectionsKt.S((Iterable) notifiedPlayerIds, ",", null, null, 0, null, 62));
                pairArr[7] = new Pair("notifications_unset_player_ids", CollectionsKt.S((Iterable) unnotifiedPlayerIds, ",", null, null, 0, null, 62));
                // The eight pairs, with fixed keys, become the map logged under
                // NewStartupGuideFinished through analyticsTracker.self; the branch then ends with
                // Unit.
                analyticsTracker.self.logEvent("NewStartupGuideFinished", MapUtils.mapOf(pairArr));
                return Unit.INSTANCE;
        }
    }
}
