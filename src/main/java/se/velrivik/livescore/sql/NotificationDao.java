/*
 * Stores match notifications in the notification table and reads a match's notifications back
 * ordered by id. Reads take some fields by enum ordinal as cursor position and the rest through
 * SqlStatementHelper with the shared query builder. insert binds through one compiled statement,
 * built on the first insert and kept for the life of the object, walking NotificationColumns in
 * order. The ALTER strings add later columns to a table that lacks them.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import se.velrivik.livescore.model.MatchNotification;
import se.velrivik.livescore.notifications.core.NotificationType;

public class NotificationDao {

	/**
	 * query names the table by a literal equal to this field, so renaming the table means changing
	 * both.
	 */
	protected static String tableName = "notification";

	/**
	 * Shared by every instance; SqlStatementHelper reads ID, MATCH_ID, EVENT_ID, MESSAGE_ID and
	 * SENDER through it, and getNotificationsForMatch builds its filter and order on it.
	 */
	protected static Dao.QueryBuilder query = Dao.createQueryBuilder("notification", NotificationColumns.values());

	protected static String createSql = Dao.createTableSql(tableName, NotificationColumns.values());

	/**
	 * Each ALTER adds one column, typed as its enum entry declares, after the existing columns;
	 * SQLite rejects it if the column already exists.
	 */
	final static String extraBodyColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + NotificationColumns.EXTRA_BODY + " " + NotificationColumns.EXTRA_BODY.getType();

	final static String eventIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + NotificationColumns.EVENT_ID + " " + NotificationColumns.EVENT_ID.getType();

	final static String messageIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + NotificationColumns.MESSAGE_ID + " " + NotificationColumns.MESSAGE_ID.getType();

	final static String senderColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + NotificationColumns.SENDER + " " + NotificationColumns.SENDER.getType();

	final static String adTextColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + NotificationColumns.AD_TEXT + " " + NotificationColumns.AD_TEXT.getType();

	private final DbHelper dbHelper;

	/**
	 * Compiled on the first insert and reused afterwards, so every later call rebinds the
	 * parameters it sets on the same statement.
	 */
	private SQLiteStatement insertStatement;

	public NotificationDao(DbHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	private Dao.QueryBuilder.SelectQuery selectAll() {
		return query.select();
	}

	/**
	 * Takes ownership of the cursor: it is closed in finally even when reading a row throws, and
	 * no rows give an empty list.
	 */
	private List<MatchNotification> readNotifications(Cursor cursor) {
		List<MatchNotification> notifications;
		try {
			notifications = new ArrayList<>();
			while (cursor.moveToNext()) {
				MatchNotification notification = new MatchNotification();
				readNotification(cursor, notification);
				notifications.add(notification);
			}
		} finally {
			cursor.close();
		}
		return notifications;
	}

	private void readNotification(Cursor cursor, MatchNotification notification) {
		notification.setId(SqlStatementHelper.readLong(cursor, query, NotificationColumns.ID));
		notification.setMatchId(SqlStatementHelper.readLong(cursor, query, NotificationColumns.MATCH_ID));
		// HEADER, BODY, EXTRA_BODY, AD_TEXT and TYPE are read at their enum ordinal as cursor
		// position, so they rely on the cursor's columns coming in NotificationColumns order.
		notification.setHeader(cursor.getString(NotificationColumns.HEADER.getColumnIndex()));
		notification.setBody(cursor.getString(NotificationColumns.BODY.getColumnIndex()));
		notification.setExtraBody(cursor.getString(NotificationColumns.EXTRA_BODY.getColumnIndex()));
		notification.setAdText(cursor.getString(NotificationColumns.AD_TEXT.getColumnIndex()));
		// The type is stored by name: insert writes getName() and this reads it back through
		// fromName.
		notification.setType(NotificationType.fromName(cursor.getString(NotificationColumns.TYPE.getColumnIndex())));
		notification.setEventId(SqlStatementHelper.readLong(cursor, query, NotificationColumns.EVENT_ID));
		notification.setMessageId(SqlStatementHelper.readString(cursor, query, NotificationColumns.MESSAGE_ID));
		notification.setSender(SqlStatementHelper.readString(cursor, query, NotificationColumns.SENDER));
	}

	public List<MatchNotification> getNotificationsForMatch(long matchId) {
		SQLiteDatabase database = getDatabase();
		// Filters on MATCH_ID and orders by ID through the shared query builder; readNotifications
		// closes the cursor.
		return readNotifications(selectAll().whereEquals(query, NotificationColumns.MATCH_ID.getColumnName(), matchId).orderBy(query, NotificationColumns.ID.getColumnName(), true).execute(database));
	}

	public SQLiteDatabase getDatabase() {
		return dbHelper.getWritableDatabase();
	}

	public MatchNotification insert(MatchNotification notification) {
		if (insertStatement == null) {
			insertStatement = getDatabase().compileStatement(Dao.insertSql(tableName, NotificationColumns.values()));
		}
		// Parameters are bound at ordinal + 1 because SQLite numbers them from 1, so ID goes to 1
		// and AD_TEXT to 11.
		for (NotificationColumns column : NotificationColumns.values()) {
			int index = column.ordinal() + 1;
			switch (column) {
				case ID:
					Dao.bindLong(insertStatement, index, notification.getId());break;
				case MATCH_ID:
					Dao.bindLong(insertStatement, index, notification.getMatchId());break;
				case HEADER:
					Dao.bindString(insertStatement, index, notification.getHeader());break;
				case BODY:
					Dao.bindString(insertStatement, index, notification.getBody());break;
				case EXTRA_BODY:
					Dao.bindString(insertStatement, index, notification.getExtraBody());break;
				case TEXT:
					// the TEXT column is not written
					break;
				case AD_TEXT:
					Dao.bindString(insertStatement, index, notification.getAdText());break;
				case TYPE:
					// A notification without a type is stored as GOAL, so it reads back as GOAL,
					// not as null.
					Dao.bindString(insertStatement, index, (notification.getType() != null ? notification.getType() : NotificationType.GOAL).getName());break;
				case EVENT_ID:
					Dao.bindLong(insertStatement, index, notification.getEventId());break;
				case MESSAGE_ID:
					Dao.bindString(insertStatement, index, notification.getMessageId());break;
				case SENDER:
					Dao.bindString(insertStatement, index, notification.getSender());break;
				default:
					// Reached only by a constant that has no case above, so a new column needs its
					// own case or every insert throws.
					throw new RuntimeException("Missing column");
			}
		}
		// execute is used rather than executeInsert, so no row id is read back; the notification
		// is returned as given.
		insertStatement.execute();
		return notification;
	}

	/**
	 * getColumnIndex returns the ordinal, which serves both as the cursor position in
	 * readNotification and, plus one, as the insert parameter index, so the constant order must
	 * not change.
	 */
	public enum NotificationColumns implements Dao.Column {

		ID(Dao.ColumnType.PRIMARYKEY),
		MATCH_ID(Dao.ColumnType.INTEGER),
		HEADER(Dao.ColumnType.TEXT),
		BODY(Dao.ColumnType.TEXT),
		EXTRA_BODY(Dao.ColumnType.TEXT),
		TEXT(Dao.ColumnType.TEXT),
		TYPE(Dao.ColumnType.TEXT),
		EVENT_ID(Dao.ColumnType.INTEGER),
		MESSAGE_ID(Dao.ColumnType.TEXT),
		SENDER(Dao.ColumnType.TEXT),
		AD_TEXT(Dao.ColumnType.TEXT);

		private Dao.ColumnType type;

		private String columnName;

		NotificationColumns(Dao.ColumnType type) {
			this.type = type;
			columnName = this.name();
		}

		@Override
		public int getColumnIndex() {
			return ordinal();
		}

		@Override
		public String getColumnName() {
			return columnName;
		}

		@Override
		public Dao.ColumnType getType() {
			return type;
		}
	}

}
