package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import se.velrivik.livescore.notifications.core.NotificationType;

/**
 * Stores notification subscriptions keyed by object id, object type and notification type.
 */
public class SubscriptionDao {

    public static String tableName = "subscription";

    protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, SubscriptionColumns.values());

    protected static String createTableSql = Dao.buildCreateTableSql(tableName, SubscriptionColumns.values());

    protected enum SubscriptionColumns implements Dao.Column {
        /**
         * All three identifying columns carry the PRIMARYKEY type. getSubscriptions never reads
         * REMOTE_ID or PENDING_ACTION.
         */
        OBJECT_ID(Dao.ColumnType.PRIMARYKEY),
        OBJECT_TYPE(Dao.ColumnType.PRIMARYKEY),
        NOTIFICATION_TYPE(Dao.ColumnType.PRIMARYKEY),
        REMOTE_ID(Dao.ColumnType.TEXT),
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
    
    private final DbHelper dbHelper;

    public SubscriptionDao(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * The database comes from dbHelper and is not closed here.
     */
    private SQLiteDatabase openWritableDatabase() {
        return this.dbHelper.getWritableDatabase();
    }

    /**
     * Immutable holder for the identifying fields of one subscription row.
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

    /**
     * Returns an empty list when the table has no rows. The finally block closes the cursor even
     * if reading a row throws.
     */
    public List<RawSubscription> getSubscriptions(){
        SQLiteDatabase db = openWritableDatabase();
        Cursor cursor = query.select().execute(db);
        List<RawSubscription> subscriptions;
        try {
            subscriptions = new ArrayList<RawSubscription>();
            while (cursor.moveToNext()) {
                // NOTIFICATION_TYPE holds a NotificationType ordinal. A value outside that enum's
                // range throws ArrayIndexOutOfBoundsException, and reordering NotificationType
                // changes what stored rows mean.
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
     * With source retention the annotation is dropped at compile time, so nothing checks
     * objectType at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubscriptionEntityType {}
    

}
