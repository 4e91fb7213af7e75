/*
 * Keeps the device's push subscriptions in a local store and mirrors them to the server under the
 * current registration token. Public calls change the store inside a DAO transaction and then
 * queue an incremental sync on a single-thread scheduler. That sync sends pending additions and
 * removals and, on failure, retries with doubling delays. Token changes work differently:
 * registration pings run on their own thread and, when a reason applies, queue a full re-upload on
 * the same scheduler, linking older tokens first. Because one thread serves both kinds of job,
 * syncs and re-uploads never overlap, and every instance shares the retry delay.
 */
package se.velrivik.livescore.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.activities.settings.NotificationStatus;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.events.appsflyer.PushEnabledEvent;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.CampaignSubscription;
import se.velrivik.livescore.model.MatchSubscription;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.TeamSubscription;
import se.velrivik.livescore.model.UniqueTournamentSubscription;
import se.velrivik.livescore.model.holder.ObjectAndSubscriptionHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.sql.SubscriptionDao;

public class SubscriptionService {

    private static final long maxRetryDelay = TimeUnit.HOURS.toMillis(1);
    private static final long minRetryDelay = TimeUnit.SECONDS.toMillis(2);

    /**
     * Static, so all instances share one backoff; each failed sync doubles it, e.g. 2, 4, 8 ...
     * 2048 seconds, the eleventh failure in a row would give 4096 seconds, capped to 3600, and any
     * success drops it back to 2.
     */
    private static long retryDelay = minRetryDelay;
    /**
     * One worker thread runs every scheduled sync and every full re-upload in turn, so these jobs
     * never run at the same time as each other.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final SubscriptionDao subscriptionDao;
    private final SharedPreferences preferences;
    private final RemoteService remoteService;
    private final Context context;
    private final AnalyticsEngine analyticsEngine;
    private final DataSettings dataSettings;

    public SubscriptionService(SubscriptionDao subscriptionDao, SharedPreferences preferences, RemoteService remoteService, Context context, AnalyticsEngine analyticsEngine,
            DataSettings dataSettings) {
        this.subscriptionDao = subscriptionDao;
        this.preferences = preferences;
        this.remoteService = remoteService;
        this.context = context;
        this.analyticsEngine = analyticsEngine;
        this.dataSettings = dataSettings;
    }

    /**
     * Chooses the ping from the token history: no history means a fresh install, a last stored
     * token that differs from this one means a token change, and the same token means a plain
     * ping. E.g. with history A, B and the new token C, the server gets reason "token_changed" and
     * previous token B. The new token is stored and added to the history only after the ping
     * thread is started, so the ping receives its tokens as arguments.
     */
    private void updateRegistration(String registrationId) {
        if(registrationId == null) return;

        Set<String> registrationIds = se.velrivik.livescore.SettingsHelper.getTokenHistory(preferences);
        // Takes the last element of the set, the newest token, relying on the history keeping
        // insertion order.
        String prev = registrationIds.isEmpty() ? null : (String) registrationIds.toArray()[registrationIds.size() - 1];
        if(prev == null) {
            ForzaLogger.log("regupd", "install " + registrationId, true);
            pingWithReason(registrationId, "install");
        } else if (!registrationId.equals(prev)) {
            ForzaLogger.log("regupd", "token_changed " + registrationId, true);
            pingServer(registrationId, "token_changed", prev);
        } else {
            ForzaLogger.log("regupd", registrationId, true);
            ping(registrationId);
        }

        SettingsHelper.setRegistrationId(context, registrationId);
        se.velrivik.livescore.SettingsHelper.addTokenToHistory(preferences, registrationId);
    }

    /**
     * Incremental sync, run on the executor: it pushes only the DAO's pending additions and
     * removals, not the full list; without a stored registration id it does nothing and schedules
     * nothing.
     */
    private void syncSubscriptions() {
        String registrationId = SettingsHelper.getRegistrationId(context);

        if(registrationId == null || registrationId.length() <= 0) return;

        subscriptionDao.beginTransaction();
        try {
            Collection<Subscription<? extends IdObject>> subscriptions = subscriptionDao.getSubscriptionsToAdd();
            Collection<Subscription<? extends  IdObject>> addResult = remoteService.addSubscriptions(registrationId, subscriptions, null);

            Collection<Subscription<? extends  IdObject>> unsubscriptions = subscriptionDao.getSubscriptionsToRemove();
            Collection<Subscription<? extends  IdObject>> removeResult = remoteService.removeSubscriptions(registrationId, unsubscriptions);

            // Marks are applied only after both remote calls have returned, so a failure in either
            // leaves both pending sets unmarked for the retry.
            subscriptionDao.markAdded(addResult);
            subscriptionDao.markRemoved(removeResult);
            subscriptionDao.setTransactionSuccessful();

            updateBackoff(false); // success
            // if any subscriptions actually were successfully pushed now, we track this as an
            // AppsFlyer event
            if (!addResult.isEmpty() && !dataSettings.getPushSubscribed()) {
                // Tracked once: the stored flag stops the event for later non-empty syncs.
                analyticsEngine.track(new PushEnabledEvent());
                dataSettings.setPushSubscribed(true);
            }
        } catch (Exception e) {
            updateBackoff(true); // failure
            scheduleSyncAfter(retryDelay);
        } finally {
            subscriptionDao.endTransaction();
        }

    }

    /**
     * Despite the name, this starts a full re-upload with reason "manual" through
     * syncInBackground, not the incremental syncSubscriptions.
     */
    public void sync() {
        syncInBackground(null);
    }

    /**
     * Returns each affected object once; every object's status is set to NONE before its
     * subscription is removed, and the removals reach the server through the sync queued at the
     * end.
     */
    public Collection<IdObject> removeAllSubscriptions() {
        Collection<IdObject> result = new HashSet<IdObject>();

        ForzaLogger.log("removedobj", "subscriptionDao: " + subscriptionDao.getAllSubscriptions().size());

        subscriptionDao.beginTransaction();
        try {

            Collection<Subscription<? extends IdObject>> subscriptions = subscriptionDao.getAllSubscriptions();
            for (Subscription<? extends IdObject> sub : subscriptions) {
                se.velrivik.livescore.SettingsHelper.setNotificationStatus(preferences, sub.getIdObject(), NotificationStatus.NONE);
                subscriptionDao.removeSubscription(sub);

                ForzaLogger.log("removedobj", sub.getIdObject() + "");

                result.add(sub.getIdObject());
            }
            subscriptionDao.applyRemovals();
            subscriptionDao.setTransactionSuccessful();
        } finally {
            subscriptionDao.endTransaction();
        }

        scheduleSyncAfter(0L);
        return result;
    }

    /**
     * Sends a manual update for each older registration token, linking it to the token stored before it.
     */
    private void updateOtherTokens(String regId) throws IOException {
        // The cast requires getTokenHistory to return a LinkedHashSet; its insertion order is what
        // makes neighbouring entries older and newer tokens.
        LinkedHashSet<String> registrationIds = (LinkedHashSet<String>) se.velrivik.livescore.SettingsHelper.getTokenHistory(preferences);
        registrationIds.remove(regId); // don't include our own reg id here
        if(registrationIds.size() < 2) return; // nothing to link with fewer than two tokens
        // Each token is linked to the one before it by sending an empty subscription list with
        // reason "manual"; e.g. history A, B, C, D with current token D leaves A, B, C, and the
        // loop sends B with previous A, then C with previous B.
        Object[] oldRegIds = registrationIds.toArray();
        for (int i = 1; i < oldRegIds.length; i++) {
            String currId = (String) oldRegIds[i];
            if (currId != null && !currId.equals(regId) && !currId.isEmpty()) {
                String prevId = (String) oldRegIds[i-1];
                ArrayList<Subscription<? extends IdObject>> ssl = new ArrayList<Subscription<? extends IdObject>>();

                remoteService.addSubscriptions(currId, ssl, "manual", prevId);
            }
        }
    }

    public void ping(String reg_id) {
        ForzaLogger.log("ping", "PING");
        pingWithReason(reg_id, null);
    }

    private void resetSubscriptions(String reason, String regId) {
        resetSubscriptionsWithToken(reason, regId, null);
    }

    /**
     * Builds one subscription per type and object pair, e.g. 3 types for 1 team give 3
     * subscriptions; createSubscription throws for an unsupported object type before anything is
     * saved.
     */
    private void subscribeAll(Collection<NotificationType> types, Collection<? extends IdObject> teams) {
        Collection<Subscription<? extends IdObject>> result = new ArrayList<>();
        for (NotificationType type : types) {
            for (IdObject team : teams) {
                result.add(createSubscription(team, type));
            }
        }
        saveSubscriptions(result);
    }

    /**
     * Full re-upload on the executor: it resets the local sync state, links older tokens, then
     * sends every stored subscription with the reason and previous token and marks the accepted
     * ones as added. A null reason does nothing. An IOException is only logged, and unlike
     * syncSubscriptions nothing is retried; the transaction then ends without being marked
     * successful.
     */
    private void resetSubscriptionsWithToken(final String reason, final String registrationId, final String prevRegistrationId) {
        executor.execute(new Runnable() {
            public void run() {
                try {
                    if (registrationId == null || registrationId.length() <= 0) return;
                    subscriptionDao.beginTransaction();
                    try {
                        if (reason != null) {
                            ForzaLogger.log("registration", "Doing reset because of " + reason, true);
                            subscriptionDao.resetSyncState();

                            updateOtherTokens(registrationId);
                            Collection<Subscription<? extends IdObject>> fullList = subscriptionDao.getAllSubscriptions();

                            Collection<Subscription<? extends IdObject>> result = remoteService.addSubscriptions(registrationId, fullList, reason, prevRegistrationId);
                            subscriptionDao.markAdded(result);
                            subscriptionDao.setTransactionSuccessful();
                        }
                    }
                    finally {
                        subscriptionDao.endTransaction();
                    }
                } catch (IOException e) {
                    ForzaLogger.logException(e);
                }
            }
        });
    }

    /**
     * Reads inside a transaction and returns the same result as getAllSubscriptions.
     */
    public Collection<Subscription<? extends IdObject>> getSubscriptions() {
        subscriptionDao.beginTransaction();
        Collection<Subscription<? extends IdObject>> result;
        try {
            result = subscriptionDao.getAllSubscriptions();
            subscriptionDao.setTransactionSuccessful();
        }
        finally {
            subscriptionDao.endTransaction();
        }

        return result;
    }

    /** The competition's subscriptions (model.remote's form, as the World Cup page holds it), as the stored competition's. */
    public Collection<Subscription<? extends IdObject>> getSubscriptions(se.velrivik.livescore.model.remote.UniqueTournament competition) {
        // Only the id is copied into the stored-entity form before the lookup.
        UniqueTournament stored = new UniqueTournament();
        stored.setId(competition.getId());
        return subscriptionDao.getSubscriptionsFor(stored);
    }

    /**
     * All additions go into one transaction, then an immediate sync is queued to push them; that
     * sync runs on the executor after this transaction has ended.
     */
    public void saveSubscriptions(Collection<Subscription<? extends IdObject>> subscriptions) {
        subscriptionDao.beginTransaction();
        try {
            for (Subscription<? extends IdObject> sub : subscriptions) {
                ForzaLogger.log("defsub", subscriptions.size() + " " + sub.getIdObject());
                subscriptionDao.addSubscription(sub);
            }
            subscriptionDao.setTransactionSuccessful();
        }
        finally {
            subscriptionDao.endTransaction();
        }

        scheduleSyncAfter(0L);
    }

    /**
     * Despite the name, this returns the object to its stored defaults and marks its status
     * DEFAULT; each of the two steps queues its own sync.
     */
    public void unsubscribe(IdObject object) {

        Set<NotificationType> notifications = se.velrivik.livescore.SettingsHelper.getDefaultNotificationTypesFor(preferences, object);
        if(notifications == null) return;

        // Every selectable type is removed first, then the stored types are subscribed again.
        removeSubscriptions(new HashSet<>(Arrays.asList(NotificationType.getAllSelectable())), object);
        subscribe(notifications, object); // restore default
        se.velrivik.livescore.SettingsHelper.setNotificationStatus(preferences, object, NotificationStatus.DEFAULT); // mark as default
    }


    public Collection<Subscription<? extends IdObject>> getAllSubscriptions() {
        subscriptionDao.beginTransaction();
        Collection<Subscription<? extends IdObject>> result;
        try {
            result = subscriptionDao.getAllSubscriptions();
            subscriptionDao.setTransactionSuccessful();
        }
        finally {
            subscriptionDao.endTransaction();
        }

        return result;
    }

    public void scheduleSync() {
        scheduleSyncAfter(0L);
    }

    /**
     * Removes exactly the stored default types and leaves the status as it is.
     */
    public void resubscribe(IdObject object) {
        Set<NotificationType> notificationTypes = se.velrivik.livescore.SettingsHelper.getDefaultNotificationTypesFor(preferences, object);
        // As in unsubscribe, objects without stored notification types are left untouched.
        if (notificationTypes == null) return;

        removeSubscriptions(notificationTypes, object);
    }

    public void unsubscribeAll(Collection<? extends IdObject> collection) {
        // Iterates over an array copy, so the loop is not affected by changes to the passed
        // collection while it runs.
        for(IdObject idObject : collection.toArray(new IdObject[0])) {
            unsubscribe(idObject);
        }
    }

    public void subscribeToAll(IdObject object) {
        subscribe(new HashSet<>(Arrays.asList(NotificationType.getAllSelectable())), object);
    }

    public void subscribe(Collection<NotificationType> types, IdObject object) {
        subscribeAll(types, Collections.singletonList(object));
    }

    /**
     * Removal subscriptions are rebuilt from type and object rather than read from the store; an
     * unsupported object type throws inside the transaction, so the transaction ends unsuccessful
     * and no sync is queued.
     */
    private void removeSubscriptionsFor(Set<NotificationType> notifications, Collection<? extends IdObject> objects) {
        subscriptionDao.beginTransaction();

        try {
            for (IdObject object : objects) {
                for (NotificationType notificationType : notifications) {
                    ForzaLogger.log("defsub", "unsubscribe " + notifications.size() + " " + object);
                    subscriptionDao.removeSubscription(createSubscription(object, notificationType));
                }
            }
            subscriptionDao.applyRemovals();
            subscriptionDao.setTransactionSuccessful();
        } finally {
            subscriptionDao.endTransaction();
        }

        scheduleSyncAfter(0L);
    }

    public void removeSubscriptions(Set<NotificationType> notifications, IdObject object) {
        removeSubscriptionsFor(notifications, Collections.singletonList(object));
    }

    /** Removes every subscription the object has (the notification centre's row menu). */
    public void clearNotifications(IdObject object) {
        // Collects the types currently stored for the object; with none, an empty set is passed on
        // and a sync is still queued.
        Set<NotificationType> types = new HashSet<>();
        for (Subscription<? extends IdObject> subscription : getSubscriptionsFor(object)) {
            types.add(subscription.getNotificationType());
        }
        removeSubscriptions(types, object);
    }

    /**
     * Subscribes the object to the default types stored for it and marks it as in the default
     * state; nothing while no defaults are stored (as unsubscribe).
     */
    public void applyDefaultNotifications(IdObject object) {
        Set<NotificationType> defaults = se.velrivik.livescore.SettingsHelper.getDefaultNotificationTypesFor(preferences, object);
        if (defaults == null) return;
        subscribe(defaults, object);
        se.velrivik.livescore.SettingsHelper.setNotificationStatus(preferences, object, NotificationStatus.DEFAULT);
    }


    /** Subscribes each team (model.remote's form, as the World Cup setup holds them) to its default types, as applyDefaultNotifications does. */
    public void subscribeTeams(Collection<se.velrivik.livescore.model.remote.Team> teams) {
        for (se.velrivik.livescore.model.remote.Team team : teams) {
            Team followed = new Team();
            followed.setId(team.getId());
            applyDefaultNotifications(followed);
        }
    }

    /**
     * Maps the object's runtime type to its subscription kind; campaign subscriptions take the
     * type's server name instead of the type itself.
     */
    private Subscription<? extends IdObject> createSubscription(IdObject object, NotificationType notificationType) {
        if (object instanceof Team) {
            return new TeamSubscription((Team) object, notificationType);
        } else if (object instanceof Match) {
            return new MatchSubscription((Match) object, notificationType);
        } else if (object instanceof UniqueTournament) {
            return new UniqueTournamentSubscription((UniqueTournament) object, notificationType);
        } else if (object instanceof CampaignSubscription.CampaignObject) {
            return new CampaignSubscription((CampaignSubscription.CampaignObject) object, notificationType.getServerTypeName());
        } else {
            throw new RuntimeException("Unexpected class " + object.getClass());
        }
    }

    /**
     * An empty id is rejected with the same NullPointerException as a null one.
     */
    public void register(String registrationId) {
        if (registrationId == null || registrationId.isEmpty()) {
            throw new NullPointerException();
        }

        updateRegistration(registrationId);
    }

    /**
     * doInBackground only queues the re-upload on the executor and returns true at once, so
     * onFinish reports that the job was queued, not that the upload finished.
     */
    public void syncInBackground(SyncCallback callback) {
        new AsyncTask<Void, Void, Boolean>() {

            protected Boolean doInBackground(Void... params) {

                resetSubscriptions("manual", SettingsHelper.getRegistrationId(context));

                return true;
            }

            protected void onPreExecute() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            protected void onPostExecute(Boolean result) {
                if (result && callback != null) {
                    callback.onFinish();
                }
            }
        }.execute();
    }

    private void pingWithReason(String regId, String reason) {
        ForzaLogger.log("ping", "PING");
        pingServer(regId, reason, null);
    }

    /**
     * Each ping starts a new thread. With a reason, a full re-upload follows using that reason and
     * the previous token; without one, a re-upload with "reset_upload" follows only when
     * sendRegistrationPing returns true. A failed ping is logged and not retried.
     */
    private void pingServer(final String regId, final String reason, final String prevRegId) {
        if (regId == null || regId.isEmpty()) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean wasReset = remoteService.sendRegistrationPing(regId);
                    if (reason != null) {
                        resetSubscriptionsWithToken(reason, regId, prevRegId);
                    } else if (wasReset) {
                        resetSubscriptions("reset_upload", regId);
                    }
                } catch (IOException e) {
                    ForzaLogger.logException("Failed pinging server", e);
                }
            }
        }).start();
    }

    /**
     * Each call adds another run, so back-to-back changes queue several syncs, which the single
     * worker runs one after another.
     */
    private void scheduleSyncAfter(long delay) {
        executor.schedule(this::syncSubscriptions, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Success resets the delay to the minimum and failure doubles it up to the hour cap; the
     * failure flag is stored in preferences either way.
     */
    private void updateBackoff(boolean failure) {
        retryDelay = failure
                ? Math.min(2 * retryDelay, maxRetryDelay)
                : minRetryDelay;
        SettingsHelper.setSyncFailed(preferences, failure);
    }

    public Collection<Subscription<? extends IdObject>> getSubscriptionsFor(IdObject object) {
        subscriptionDao.beginTransaction();
        Collection<Subscription<? extends IdObject>> result;
        try {
            result = subscriptionDao.getSubscriptionsFor(object);
            subscriptionDao.setTransactionSuccessful();
        }
        finally {
            subscriptionDao.endTransaction();
        }

        return result;
    }

    /**
     * Holders come in the order match, home team, away team, competition, skipping any absent
     * part.
     */
    public Collection<ObjectAndSubscriptionHolder<? extends IdObject>> getMatchSubscriptions(Match match) {
        subscriptionDao.beginTransaction();
        Collection<ObjectAndSubscriptionHolder<? extends IdObject>> result;
        try {
            result = new ArrayList<>();
            result.add(new ObjectAndSubscriptionHolder<IdObject>(match, subscriptionDao.getSubscriptionsFor(match)));
            if (match.getHomeTeam() != null) {
                result.add(new ObjectAndSubscriptionHolder<IdObject>(match.getHomeTeam(), subscriptionDao.getSubscriptionsFor(match.getHomeTeam())));
            }
            if (match.getAwayTeam() != null) {
                result.add(new ObjectAndSubscriptionHolder<IdObject>(match.getAwayTeam(), subscriptionDao.getSubscriptionsFor(match.getAwayTeam())));
            }
            if (match.getUniqueTournament() != null) {
                result.add(new ObjectAndSubscriptionHolder<IdObject>(match.getUniqueTournament(), subscriptionDao.getSubscriptionsFor(match.getUniqueTournament())));
            }
            subscriptionDao.setTransactionSuccessful();

            // A match with no live status that should already have started or ended gets an extra
            // holder with a null object. That holder carries newly built, unsaved match
            // subscriptions for each type selectable with "all", except full-time result and
            // highlights.
            if (match.getMatchLiveStatus() == null) {
                Match.NullLiveStatus nullStatus = match.getLiveNullStatus();
                if (nullStatus == Match.NullLiveStatus.SHOULD_HAVE_BEEN_STARTED || nullStatus == Match.NullLiveStatus.SHOULD_HAVE_ENDED) {
                    ArrayList<Subscription<? extends IdObject>> subs = new ArrayList<>();
                    NotificationType[] notifications = NotificationType.getAllSelectableWithType("all");
                    for (NotificationType notificationType : notifications) {
                        if (notificationType == NotificationType.FULL_TIME_RESULT || notificationType == NotificationType.HIGHLIGHTS)
                            continue;
                        subs.add(new MatchSubscription(match, notificationType));
                    }
                    result.add(new ObjectAndSubscriptionHolder<IdObject>(null, subs));
                }
            }

        }
        finally {
            subscriptionDao.endTransaction();
        }

        return result;
    }

    public Collection<ObjectAndSubscriptionHolder<? extends IdObject>> getTeamSubscriptions(Team team, Collection<UniqueTournament> uniqueTournaments) {
        subscriptionDao.beginTransaction();
        Collection<ObjectAndSubscriptionHolder<? extends IdObject>> result;
        try {
            result = new ArrayList<>();
            result.add(new ObjectAndSubscriptionHolder<IdObject>(team, subscriptionDao.getSubscriptionsFor(team)));
            // A null or empty competition list gives just the team's holder.
            if(uniqueTournaments != null && !uniqueTournaments.isEmpty()) {
                for(UniqueTournament uniqueTournament : uniqueTournaments) {
                    result.add(new ObjectAndSubscriptionHolder<IdObject>(uniqueTournament, subscriptionDao.getSubscriptionsFor(uniqueTournament)));
                }
            }
            subscriptionDao.setTransactionSuccessful();
        }
        finally {
            subscriptionDao.endTransaction();
        }

        return result;
    }

    public void addCampaignSubscription(CampaignSubscription subscription) throws IOException {
        // Sent straight to the server on the calling thread and never stored in the DAO, so the
        // incremental sync does not track it.
        remoteService.addSubscriptions(SettingsHelper.getRegistrationId(context), new ArrayList<Subscription<? extends IdObject>>(Collections.<Subscription<? extends IdObject>>singletonList(subscription)), null);
    }

    /** A campaign page's sign-up (campaign id and type) sent as a campaign subscription; a failed send is logged. */
    public void subscribeCampaign(long campaignId, NotificationType type) {
        try {
            addCampaignSubscription(new CampaignSubscription(campaignId, type.getServerTypeName()));
        } catch (IOException e) {
            ForzaLogger.logException(e);
        }
    }

    public Collection<Team> getFollowedTeams() {
        HashSet<Team> result = new HashSet<>();
        Collection<Subscription<? extends  IdObject>> allSubscriptions = new ArrayList<>();

        subscriptionDao.beginTransaction();
        try {
            allSubscriptions = subscriptionDao.getAllSubscriptions();
            subscriptionDao.setTransactionSuccessful();
        }
        finally {
            subscriptionDao.endTransaction();
        }

        // Any team with at least one subscription counts as followed; the HashSet keeps each equal
        // team once.
        for(Subscription<? extends IdObject> subscription : allSubscriptions) {
            IdObject object = subscription.getIdObject();
            if(object != null && object instanceof Team) {
                result.add((Team) object);
            }
        }

        return result;
    }

    /**
     * onStart runs before the background work, and onFinish runs after the re-upload has been
     * queued.
     */
    public interface SyncCallback {
        void onStart();

        void onFinish();
    }
}
