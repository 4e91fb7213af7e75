/*
 * Stores and reads the tournament table. insertTournaments writes each tournament through one
 * compiled INSERT OR REPLACE statement. getTournamentsByIds reads rows back through MainTable's
 * query builder, mapping columns by ordinal, and gives each tournament a unique tournament object
 * holding only its id. MainTable holds the schema, a unique index on ID and two ALTER TABLE
 * statements for columns a table may lack. The transaction methods let a caller wrap several
 * writes in one transaction on the helper's writable database.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.model.remote.old_entities.Tournament;

public class TournamentDao {

	private final DbHelper dbHelper;

	public TournamentDao(DbHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	/** Stores each tournament in its row (id, status, its addon name as NAME, unique tournament id, potm flag), replacing the row of the same id. */
	public void insertTournaments(Collection<Tournament> tournaments) {
		// The columns are named in the SQL, so bind positions 1 to 5 follow this list, not the
		// enum.
		SQLiteStatement insert = dbHelper.getWritableDatabase().compileStatement(
				"INSERT OR REPLACE INTO " + MainTable.tableName + " (ID, STATUS, NAME, UNIQUETOURNAMENT, POTM_ENABLED) VALUES (?, ?, ?, ?, ?)");
		try {
			for (Tournament tournament : tournaments) {
				// Name and unique tournament are bound only when present; clearing first makes
				// them NULL for this row instead of carrying over the previous tournament's
				// values, as a tournament without an addon name after one named "X" would
				// otherwise be stored as "X".
				insert.clearBindings();
				insert.bindLong(1, tournament.getId());
				// Booleans are stored as 1 or 0.
				insert.bindLong(2, tournament.getStatus() ? 1 : 0);
				if (tournament.getAddonName() != null) {
					insert.bindString(3, tournament.getAddonName());
				}
				if (tournament.getUniqueTournament() != null) {
					insert.bindLong(4, tournament.getUniqueTournament().getId());
				}
				insert.bindLong(5, tournament.isPotmEnabled() ? 1 : 0);
				insert.executeInsert();
			}
		} finally {
			insert.close();
		}
	}

	/** The stored tournaments of the ids (their unique tournament carrying its id); ids stored nowhere are left out. */
	public Collection<Tournament> getTournamentsByIds(Collection<Long> ids) {
		Collection<Tournament> tournaments = new ArrayList<>();
		Dao.QueryBuilder query = MainTable.query;
		// Rows come in the cursor's order, not the order of the ids, and ids stored nowhere yield
		// nothing.
		Cursor cursor = query.select().whereIn(query, MainTable.TournamentColumns.ID.getColumnName(), ids).execute(dbHelper.getWritableDatabase());
		try {
			while (cursor.moveToNext()) {
				Tournament tournament = new Tournament();
				tournament.setId(SqlStatementHelper.getLong(cursor, query, MainTable.TournamentColumns.ID));
				// A NULL STATUS or POTM_ENABLED reads as false, getBoolean's default.
				tournament.setStatus(SqlStatementHelper.getBoolean(cursor, query, MainTable.TournamentColumns.STATUS));
				tournament.setAddonName(SqlStatementHelper.getString(cursor, query, MainTable.TournamentColumns.NAME));
				Long uniqueTournamentId = SqlStatementHelper.getNullableLong(cursor, query, MainTable.TournamentColumns.UNIQUETOURNAMENT);
				if (uniqueTournamentId != null) {
					UniqueTournament uniqueTournament = new UniqueTournament();
					uniqueTournament.setId(uniqueTournamentId);
					tournament.setUniqueTournament(uniqueTournament);
				}
				tournament.setPotmEnabled(SqlStatementHelper.getBoolean(cursor, query, MainTable.TournamentColumns.POTM_ENABLED));
				tournaments.add(tournament);
			}
		} finally {
			cursor.close();
		}
		return tournaments;
	}

	// A transaction on the connection this DAO reads and writes through (as CategoryDao's); callers end it in a finally.
	public void beginTransaction() {
		dbHelper.getWritableDatabase().beginTransaction();
	}

	public void setTransactionSuccessful() {
		dbHelper.getWritableDatabase().setTransactionSuccessful();
	}

	public void endTransaction() {
		dbHelper.getWritableDatabase().endTransaction();
	}
	
	public static class MainTable {

        public static String tableName = "tournament";

        protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, TournamentColumns.values());

        /**
         * The unique index follows the create-table SQL in the same string, so it holds two
         * statements.
         */
        protected static String createTableSql = Dao.buildCreateTableSql(tableName, TournamentColumns.values()) +
                "CREATE UNIQUE INDEX idx_tournament_id ON " + tableName + " (" + TournamentColumns.ID.getColumnName() + " ASC);";

        protected enum TournamentColumns implements Dao.Column {

            ID(Dao.ColumnType.PRIMARYKEY),

            STATUS(Dao.ColumnType.BOOLEAN),

            NAME(Dao.ColumnType.TEXT),

            UNIQUETOURNAMENT(Dao.ColumnType.ID),
            
            POTM_ENABLED(Dao.ColumnType.BOOLEAN);

            private Dao.ColumnType type;

            private String columnName;

            TournamentColumns(Dao.ColumnType type) {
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
         * Each ALTER statement adds one column to an existing tournament table, named by the
         * constant and typed by its ColumnType.
         */
        protected static String addUniqueTournamentColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + TournamentColumns.UNIQUETOURNAMENT + " " + TournamentColumns.UNIQUETOURNAMENT.getType();
        
        protected static String addPotmEnabledColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + TournamentColumns.POTM_ENABLED + " " + TournamentColumns.POTM_ENABLED.getType();

    }

}
