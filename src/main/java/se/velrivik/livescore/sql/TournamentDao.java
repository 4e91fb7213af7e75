package se.velrivik.livescore.sql;

public class TournamentDao {
	
	public static class MainTable {

        public static String tableName = "tournament";

        protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, TournamentColumns.values());

        /**
         * A unique index on ID is created together with the table. The name idx_tournament_id must
         * not clash with any other index in the database.
         */
        protected static String createTableSql = Dao.buildCreateTableSql(tableName, TournamentColumns.values()) +
                "CREATE UNIQUE INDEX idx_tournament_id ON " + tableName + " (" + TournamentColumns.ID.getColumnName() + " ASC);";

        /**
         * getColumnIndex returns the ordinal, so cursor positions follow declaration order.
         * Inserting or reordering constants shifts the index of every later column.
         */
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
         * Each statement adds one column to an existing tournament table, after its current
         * columns. SQLite rejects the statement if that column is already there.
         */
        protected static String addUniqueTournamentColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + TournamentColumns.UNIQUETOURNAMENT + " " + TournamentColumns.UNIQUETOURNAMENT.getType();
        
        protected static String addPotmEnabledColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + TournamentColumns.POTM_ENABLED + " " + TournamentColumns.POTM_ENABLED.getType();

    }

}
