/*
 * Keeps the user's notification subscriptions in the subscription table and tracks, per row,
 * whether each is waiting to be sent to the server, waiting to be removed there, or in step. A row
 * is identified by object id, object type code and notification type ordinal, which is what the
 * KEY filter and keyOf match. Callers mark changes with addSubscription and removeSubscription,
 * collect the work with getSubscriptionsToAdd and getSubscriptionsToRemove, and report server
 * results with markAdded and markRemoved. applyRemovals drops removals the server never saw, and
 * resetSyncState queues every row for a full upload.
 */
package se.velrivik.livescore.sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.model.MatchSubscription;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.TeamSubscription;
import se.velrivik.livescore.model.UniqueTournamentSubscription;
import se.velrivik.livescore.model.remote.old_entities.IdObjectType;
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction;
import se.velrivik.livescore.notifications.core.NotificationType;

public class SubscriptionDao {

    public static String tableName = "subscription";

    protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, SubscriptionColumns.values());

    protected static String createTableSql = Dao.buildCreateTableSql(tableName, SubscriptionColumns.values());

    /**
     * The three PRIMARYKEY columns together form the row's key; each ordinal is the column's
     * cursor position, which readSubscription relies on.
     */
    protected enum SubscriptionColumns implements Dao.Column {
        OBJECT_ID(Dao.ColumnType.PRIMARYKEY),
        OBJECT_TYPE(Dao.ColumnType.PRIMARYKEY),
        NOTIFICATION_TYPE(Dao.ColumnType.PRIMARYKEY),
        REMOTE_ID(Dao.ColumnType.TEXT),
        /**
         * Holds the ordinal of a PendingNotificationSubscriptionAction value.
         */
        PENDING_ACTION(Dao.ColumnType.INTEGER);

        private Dao.ColumnType type;

        private String columnName;

        SubscriptionColumns(Dao.ColumnType type){
            this.type = type;
            this.columnName = this.name();
        }

        @Override
        public int getColumnIndex() {
            return this.ordinal();
        }

        @Override
        public String getColumnName() {
            return this.columnName;
        }

        @Override
        public Dao.ColumnType getType() {
            return this.type;
        }

    }
    
    /**
     * Every read and write goes through this helper's writable database.
     */
    private final DbHelper dbHelper;

    public SubscriptionDao(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    private SQLiteDatabase openWritableDatabase() {
        return this.dbHelper.getWritableDatabase();
    }

    /**
     * A bare row: ids and codes only, with no sync state or remote id.
     */
    public static class RawSubscription{
        private final long objectId;

        private final NotificationType type;

        @SubscriptionEntityType
        private final int objectType;

        public RawSubscription(long objectId, NotificationType type, int objectType) {
            this.objectId = objectId;
            this.type = type;
            this.objectType = objectType;
        }

        public long getObjectId() {
            return objectId;
        }

        public NotificationType getType() {
            return type;
        }

        @SubscriptionEntityType
        public int getObjectType() {
            return objectType;
        }
    }

    public List<RawSubscription> getSubscriptions(){
        // Reads every row, whatever its pending action.
        SQLiteDatabase db = openWritableDatabase();
        Cursor cursor = query.select().execute(db);
        List<RawSubscription> subscriptions;
        try {
            subscriptions = new ArrayList<RawSubscription>();
            while (cursor.moveToNext()) {
                // NOTIFICATION_TYPE is an ordinal into the core NotificationType; a stored value
                // beyond its range throws ArrayIndexOutOfBoundsException in the lookup below.
                int notificationTypeInt = (int) SqlStatementHelper.readLong(cursor, query, SubscriptionColumns.NOTIFICATION_TYPE);
                int objectType = SqlStatementHelper.readInt(cursor, query, SubscriptionColumns.OBJECT_TYPE);
                long objectId = SqlStatementHelper.readLong(cursor, query, SubscriptionColumns.OBJECT_ID);

                NotificationType type =  NotificationType.values()[notificationTypeInt];
                if (type != null) {
                    RawSubscription rawSubscription = new RawSubscription(objectId, type, objectType);
                    subscriptions.add(rawSubscription);
                }
            }
        } finally {
            cursor.close();
        }
        return subscriptions;
    }
    
    /**
     * The legacy subscription rows' sync state in PENDING_ACTION, as the ordinal of the newer
     * PendingNotificationSubscriptionAction (ADD, REMOVE, NONE): a row to send, a row to remove on
     * the server, a row in step with it. OBJECT_TYPE is IdObjectType's code (1 a team, 2 a match,
     * 3 a tournament), NOTIFICATION_TYPE the notification type's ordinal.
     */
    private static final int ADD = PendingNotificationSubscriptionAction.ADD.ordinal();
    private static final int REMOVE = PendingNotificationSubscriptionAction.REMOVE.ordinal();
    private static final int NONE = PendingNotificationSubscriptionAction.NONE.ordinal();

    /**
     * KEY's placeholders are filled by keyOf in the same order: object id, type code, notification
     * ordinal.
     */
    private static final String KEY = SubscriptionColumns.OBJECT_ID.getColumnName() + " = ? AND "
            + SubscriptionColumns.OBJECT_TYPE.getColumnName() + " = ? AND " + SubscriptionColumns.NOTIFICATION_TYPE.getColumnName() + " = ?";

    private static String[] keyOf(Subscription<? extends IdObject> subscription) {
        // The model's notification type is mapped to the core NotificationType by name and stored
        // by its ordinal, so reordering that enum changes what stored rows mean.
        return new String[]{String.valueOf(subscription.getObjectId()), String.valueOf(objectTypeOf(subscription)),
                String.valueOf(NotificationType.valueOf(subscription.getNotificationType().name()).ordinal())};
    }

    private static long objectTypeOf(Subscription<? extends IdObject> subscription) {
        Class<?> objectClass = subscription.getObjectClass();
        // Exact class comparison: any other class, a subclass of Team or UniqueTournament
        // included, gets the match code.
        if (Team.class.equals(objectClass)) {
            return IdObjectType.OBJECT_TYPE_TEAM;
        }
        if (UniqueTournament.class.equals(objectClass)) {
            return IdObjectType.OBJECT_TYPE_UNIQUE_TOURNAMENT;
        }
        return IdObjectType.OBJECT_TYPE_MATCH;
    }

    /** The subscription of a row (its object a stand-in carrying the id), or null for a type the older model does not know. */
    private static Subscription<? extends IdObject> readSubscription(Cursor cursor) {
        long objectId = SqlStatementHelper.readLong(cursor, query, SubscriptionColumns.OBJECT_ID);
        long objectType = SqlStatementHelper.readLong(cursor, query, SubscriptionColumns.OBJECT_TYPE);
        // The stored ordinal becomes a core type, then the model type of the same name; a name the
        // model enum lacks makes valueOf throw IllegalArgumentException.
        se.velrivik.livescore.model.NotificationType type = se.velrivik.livescore.model.NotificationType.valueOf(
                NotificationType.values()[(int) SqlStatementHelper.readLong(cursor, query, SubscriptionColumns.NOTIFICATION_TYPE)].name());
        Subscription<? extends IdObject> subscription;
        if (objectType == IdObjectType.OBJECT_TYPE_TEAM) {
            subscription = new TeamSubscription(objectId, type);
        } else if (objectType == IdObjectType.OBJECT_TYPE_UNIQUE_TOURNAMENT) {
            subscription = new UniqueTournamentSubscription(objectId, type);
        } else {
            // Any type code other than team or tournament becomes a match subscription.
            subscription = new MatchSubscription(objectId, type);
        }
        // The subscription's object is what IdObjectType.createContext builds from the code and
        // id; the remote id may be null.
        subscription.setIdObject(IdObjectType.createContext(objectType, objectId));
        subscription.setRemoteId(SqlStatementHelper.readString(cursor, query, SubscriptionColumns.REMOTE_ID));
        return subscription;
    }

    private Collection<Subscription<? extends IdObject>> readSubscriptions(String where, String[] args) {
        // A null column list selects every column in table order, which readSubscription reads by
        // ordinal.
        Cursor cursor = openWritableDatabase().query(tableName, null, where, args, null, null, null);
        Collection<Subscription<? extends IdObject>> subscriptions = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                subscriptions.add(readSubscription(cursor));
            }
        } finally {
            cursor.close();
        }
        return subscriptions;
    }

    /**
     * IS NOT, unlike !=, also matches rows whose PENDING_ACTION is NULL, so such rows count as
     * live subscriptions.
     */
    private static final String NOT_REMOVED = SubscriptionColumns.PENDING_ACTION.getColumnName() + " IS NOT " + REMOVE;

    /** Every subscription the user has (those waiting to be removed left out). */
    public Collection<Subscription<? extends IdObject>> getAllSubscriptions() {
        return readSubscriptions(NOT_REMOVED, null);
    }

    /** The object's subscriptions (those waiting to be removed left out). */
    public Collection<Subscription<? extends IdObject>> getSubscriptionsFor(IdObject object) {
        // Matches both id and type code, so a team and a match with the same id stay apart.
        return readSubscriptions(SubscriptionColumns.OBJECT_ID.getColumnName() + " = ? AND " + SubscriptionColumns.OBJECT_TYPE.getColumnName()
                + " = ? AND " + NOT_REMOVED, new String[]{String.valueOf(object.getId()), String.valueOf(IdObjectType.getObjectType(object))});
    }

    /** The same, under the name the older team service counts them by. */
    public Collection<Subscription<? extends IdObject>> getSubscriptions(IdObject object) {
        return getSubscriptionsFor(object);
    }

    /** The subscriptions of the objects. */
    @SuppressWarnings("rawtypes")
    public Collection<Subscription> getSubscriptionsForObjects(List<? extends IdObject> objects) {
        Collection<Subscription> subscriptions = new ArrayList<>();
        // Runs one query per object.
        for (IdObject object : objects) {
            subscriptions.addAll(getSubscriptionsFor(object));
        }
        return subscriptions;
    }

    /** The subscriptions of the matches, of their teams and of their unique tournaments (each object looked up once). */
    @SuppressWarnings("rawtypes")
    public Collection<Subscription> getSubscriptionsForMatches(Collection<se.velrivik.livescore.model.remote.old_entities.Match> matches) {
        // The LinkedHashSet keeps first-seen order and skips an object its equals finds equal to
        // one already added, so a team in several matches can be queried once.
        java.util.Set<IdObject> objects = new java.util.LinkedHashSet<>();
        for (se.velrivik.livescore.model.remote.old_entities.Match match : matches) {
            objects.add(match);
            if (match.getHomeTeam() != null) objects.add(match.getHomeTeam());
            if (match.getAwayTeam() != null) objects.add(match.getAwayTeam());
            if (match.getUniqueTournament() != null) objects.add(match.getUniqueTournament());
        }
        return getSubscriptionsForObjects(new ArrayList<>(objects));
    }

    public Collection<Subscription<? extends IdObject>> getSubscriptionsToAdd() {
        // Only rows exactly ADD; a NULL PENDING_ACTION is neither sent here nor listed for
        // removal.
        return readSubscriptions(SubscriptionColumns.PENDING_ACTION.getColumnName() + " = " + ADD, null);
    }

    public Collection<Subscription<? extends IdObject>> getSubscriptionsToRemove() {
        return readSubscriptions(SubscriptionColumns.PENDING_ACTION.getColumnName() + " = " + REMOVE, null);
    }

    /** Adds the subscription to send; one the server already has (a remote id) is only taken back from removal. */
    public void addSubscription(Subscription<? extends IdObject> subscription) {
        ContentValues values = new ContentValues();
        values.put(SubscriptionColumns.PENDING_ACTION.getColumnName(), NONE);
        // First tries a row the server already holds: if the key has a row with a remote id,
        // whatever its pending state, it is set to NONE and keeps that id. Trace: a row marked
        // REMOVE with remote id "r1" becomes NONE with "r1", and nothing is inserted.
        int kept = openWritableDatabase().update(tableName, values, KEY + " AND " + SubscriptionColumns.REMOTE_ID.getColumnName() + " IS NOT NULL", keyOf(subscription));
        // No row with a remote id: INSERT OR REPLACE writes a fresh row marked ADD; the replace
        // drops any old row of the same key, so REMOTE_ID ends up NULL.
        if (kept == 0) {
            String[] key = keyOf(subscription);
            openWritableDatabase().execSQL("INSERT OR REPLACE INTO " + tableName + " (" + SubscriptionColumns.OBJECT_ID.getColumnName() + ", "
                    + SubscriptionColumns.OBJECT_TYPE.getColumnName() + ", " + SubscriptionColumns.NOTIFICATION_TYPE.getColumnName() + ", "
                    + SubscriptionColumns.PENDING_ACTION.getColumnName() + ") VALUES (?, ?, ?, ?)", new Object[]{key[0], key[1], key[2], ADD});
        }
    }

    /** Marks the subscription to be removed on the server. */
    public void removeSubscription(Subscription<? extends IdObject> subscription) {
        ContentValues values = new ContentValues();
        values.put(SubscriptionColumns.PENDING_ACTION.getColumnName(), REMOVE);
        // Changes nothing when no row has the key; a marked row stays until applyRemovals or
        // markRemoved deletes it.
        openWritableDatabase().update(tableName, values, KEY, keyOf(subscription));
    }

    /** Drops the removed subscriptions the server never had (no remote id): there is nothing to remove there. */
    public void applyRemovals() {
        // Calling this before getSubscriptionsToRemove leaves only rows with a remote id for the
        // server step.
        openWritableDatabase().delete(tableName, SubscriptionColumns.PENDING_ACTION.getColumnName() + " = " + REMOVE + " AND "
                + SubscriptionColumns.REMOTE_ID.getColumnName() + " IS NULL", null);
    }

    /** The server took the subscriptions: each keeps its remote id and is in step. */
    public void markAdded(Collection<Subscription<? extends IdObject>> subscriptions) {
        for (Subscription<? extends IdObject> subscription : subscriptions) {
            ContentValues values = new ContentValues();
            values.put(SubscriptionColumns.REMOTE_ID.getColumnName(), subscription.getRemoteId());
            values.put(SubscriptionColumns.PENDING_ACTION.getColumnName(), NONE);
            // Only rows still marked ADD are updated, so one removed after it was read keeps
            // REMOVE and gets no remote id.
            openWritableDatabase().update(tableName, values, KEY + " AND " + SubscriptionColumns.PENDING_ACTION.getColumnName() + " = " + ADD, keyOf(subscription));
        }
    }

    /** The server removed the subscriptions: their rows go. */
    public void markRemoved(Collection<Subscription<? extends IdObject>> subscriptions) {
        for (Subscription<? extends IdObject> subscription : subscriptions) {
            // Only rows still marked REMOVE are deleted, so one added again meanwhile (set to NONE
            // by addSubscription) stays.
            openWritableDatabase().delete(tableName, KEY + " AND " + SubscriptionColumns.PENDING_ACTION.getColumnName() + " = " + REMOVE, keyOf(subscription));
        }
    }

    /** Before a full upload: the removed rows go, every other row is to be sent again without a remote id. */
    public void resetSyncState() {
        // Removed rows go first; otherwise the update below would turn them into ADD and send them
        // again.
        openWritableDatabase().delete(tableName, SubscriptionColumns.PENDING_ACTION.getColumnName() + " = " + REMOVE, null);
        ContentValues values = new ContentValues();
        values.putNull(SubscriptionColumns.REMOTE_ID.getColumnName());
        values.put(SubscriptionColumns.PENDING_ACTION.getColumnName(), ADD);
        // A null where clause updates every remaining row.
        openWritableDatabase().update(tableName, values, null, null);
    }

    /**
     * Retained only in source, so it adds no check at run time; it marks ints that hold an object
     * type code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubscriptionEntityType {}
    

    // A transaction on the connection this DAO reads and writes through (as CategoryDao's); callers end it in a finally.
    public void beginTransaction() {
        // All three calls reach the helper's writable database; endTransaction without
        // setTransactionSuccessful rolls the writes back.
        dbHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        dbHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        dbHelper.getWritableDatabase().endTransaction();
    }
}
