/*
 * Describes the substitutionlivefeed table only: its column enum supplies names, types and cursor
 * positions to Dao's create-table builder, and five ALTER TABLE statements each add one column
 * (period, added time, the two player ids, HAS_AD) to a table that lacks it. Nothing here reads or
 * writes rows.
 */
package se.velrivik.livescore.sql;

public class SubstitutionLiveFeedDao {

    public static String tableName = "substitutionlivefeed";

    protected static String createTableSql = Dao.buildCreateTableSql(tableName, SubstitutionLiveFeedColumns.values());

    protected enum SubstitutionLiveFeedColumns implements Dao.Column {

        ID(Dao.ColumnType.PRIMARYKEY),
        MATCH(Dao.ColumnType.ID),
        SORT_KEY(Dao.ColumnType.INTEGER),
        TIME(Dao.ColumnType.INTEGER),
        PLAYER_TEAM(Dao.ColumnType.ID),
        PLAYER_IN_NAME(Dao.ColumnType.TEXT),
        PLAYER_OUT_NAME(Dao.ColumnType.TEXT),
        PERIOD(Dao.ColumnType.TEXT),
        ADDED_TIME(Dao.ColumnType.INTEGER),
        PLAYER_IN_ID(Dao.ColumnType.ID),
        PLAYER_OUT_ID(Dao.ColumnType.ID),
        HAS_AD(Dao.ColumnType.BOOLEAN);

        private Dao.ColumnType type;

        private String columnName;

        SubstitutionLiveFeedColumns(Dao.ColumnType type) {
            this.type = type;
            this.columnName = this.name();
        }

        @Override
        public int getColumnIndex() {
            // Cursor positions are the ordinals, so the enum must stay in step with the column
            // order the readers' cursors use.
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
     * Each statement names its column by the constant's toString, which is its name, and types it
     * by its ColumnType; SQLite rejects adding a column the table already has.
     */
    protected static String addPeriodColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + SubstitutionLiveFeedColumns.PERIOD + " " + SubstitutionLiveFeedColumns.PERIOD.getType();

    protected static String addAddedTimeColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + SubstitutionLiveFeedColumns.ADDED_TIME + " " + SubstitutionLiveFeedColumns.ADDED_TIME.getType();

    protected static String addPlayerInIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + SubstitutionLiveFeedColumns.PLAYER_IN_ID + " " + SubstitutionLiveFeedColumns.PLAYER_IN_ID.getType();

    protected static String addPlayerOutIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + SubstitutionLiveFeedColumns.PLAYER_OUT_ID + " " + SubstitutionLiveFeedColumns.PLAYER_OUT_ID.getType();

    protected static String addHasAdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + SubstitutionLiveFeedColumns.HAS_AD + " " + SubstitutionLiveFeedColumns.HAS_AD.getType();

}
