/*
 * Stores and reads subscription rows through Room, returning the results as RxJava types. Writes
 * go through an EntityInsertionAdapter that binds four columns. Reads run a query whose rows are
 * mapped back into Subscription objects. Writes and reads share the same status and date
 * converters, so any change to one direction of a converter must be matched in the other, or
 * stored rows will no longer read back the same. Neither method touches the database until its
 * returned Single or Completable is subscribed.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import se.velrivik.livescore.multiball.persistence.core.database.converters.DateConverter;
import se.velrivik.livescore.multiball.persistence.core.database.converters.SubscriptionStatusConverter;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Subscription;

public final class SubscriptionDao_Impl implements SubscriptionDao {
    /**
     * Both converters are held per DAO instance and used by the insert binder and the query mapper
     * alike, which keeps the stored String and Long forms in step.
     */
    private final SubscriptionStatusConverter statusConverter = new SubscriptionStatusConverter();
    private final DateConverter dateConverter = new DateConverter();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Subscription> subscriptionInsertionAdapter;

    public SubscriptionDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds one Subscription to the four placeholders in the column order productId, status,
        // endDate, updatedAt. A null field, or a converter that returns null, is bound explicitly
        // as SQL NULL.
        this.subscriptionInsertionAdapter = new EntityInsertionAdapter<Subscription>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Subscription subscription) {
                if (subscription.getProductId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, subscription.getProductId());
                }
                String convertToString = SubscriptionDao_Impl.this.statusConverter.convertToString(subscription.getStatus());
                if (convertToString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, convertToString);
                }
                Long convertToLongOrNull = SubscriptionDao_Impl.this.dateConverter.convertToLongOrNull(subscription.getEndDate());
                if (convertToLongOrNull == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, convertToLongOrNull.longValue());
                }
                Long convertToLongOrNull2 = SubscriptionDao_Impl.this.dateConverter.convertToLongOrNull(subscription.getUpdatedAt());
                if (convertToLongOrNull2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, convertToLongOrNull2.longValue());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes insertSubscription an upsert: a row that clashes on a unique or
                // primary key is deleted and replaced, so saving the same subscription twice
                // leaves one row holding the latest values.
                return "INSERT OR REPLACE INTO `subscription` (`productId`,`status`,`endDate`,`updatedAt`) VALUES (?,?,?,?)";
            }
        };
    }

    @Override
    public Single<List<Subscription>> getAllSubscription() {
        // The query takes zero bind arguments and comes from Room's pool. It is handed back only
        // in the callable's finalize, so every re-subscription of the Single reuses the same
        // acquired query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from subscription", 0);
        return RxRoom.createSingle(new Callable<List<Subscription>>() {

            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<Subscription> call() throws Exception {
                // Columns are looked up by name, so their order in the table does not matter, but
                // a missing column makes the lookup throw.
                Cursor cursor = DBUtil.query(SubscriptionDao_Impl.this.database, query, false, null);
                try {
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // The list is sized to the row count; an empty table yields an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(productIdIndex);
                        // The nullable date columns are tested with isNull first, because getLong
                        // returns 0 for NULL, which would turn into a real date instead of null.
                        arrayList.add(new Subscription(string, SubscriptionDao_Impl.this.statusConverter.convertFromStatus(cursor.getString(statusIndex)), SubscriptionDao_Impl.this.dateConverter.convertFromLongOrNull(cursor.isNull(endDateIndex) ? null : Long.valueOf(cursor.getLong(endDateIndex))), SubscriptionDao_Impl.this.dateConverter.convertFromLongOrNull(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)))));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when mapping or a converter throws.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Completable insertSubscription(final Subscription subscription) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The insert runs inside a transaction that only setTransactionSuccessful marks
                // for commit. If insert throws, endTransaction rolls it back and the Completable
                // signals the error.
                SubscriptionDao_Impl.this.database.beginTransaction();
                try {
                    SubscriptionDao_Impl.this.subscriptionInsertionAdapter.insert(subscription);
                    SubscriptionDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    SubscriptionDao_Impl.this.database.endTransaction();
                }
            }
        });
    }
}
