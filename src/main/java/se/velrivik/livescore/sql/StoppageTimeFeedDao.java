/*
 * Describes the stoppagetimefeed table only: its column enum gives each column's name, type and
 * cursor position to Dao's create-table builder, and a separate ALTER TABLE statement adds HAS_AD
 * to a table that lacks it. No rows are read or written here.
 */
package se.velrivik.livescore.sql;

public class StoppageTimeFeedDao {

    public static String tableName = "stoppagetimefeed";

    protected static String createTableSql = Dao.buildCreateTableSql(tableName, StoppageTimeFeedColumns.values());

    protected enum StoppageTimeFeedColumns implements Dao.Column {

        ID(Dao.ColumnType.PRIMARYKEY),
        MATCH(Dao.ColumnType.ID),
        SORT_KEY(Dao.ColumnType.INTEGER),

        TIME(Dao.ColumnType.INTEGER),
        PERIOD(Dao.ColumnType.TEXT),
        ADDED_TIME(Dao.ColumnType.INTEGER),
        MINUTES(Dao.ColumnType.INTEGER),
        HAS_AD(Dao.ColumnType.BOOLEAN);

        private Dao.ColumnType type;

        private String columnName;

        StoppageTimeFeedColumns(Dao.ColumnType type) {
            this.type = type;
            this.columnName = this.name();
        }

        @Override
        public int getColumnIndex() {
            // The cursor position is taken to be the ordinal, so reads line up only when the
            // cursor's columns come in this enum's order.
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
     * The column is named by the constant's toString, which is its name here, and typed by its
     * ColumnType.
     */
    protected static String addHasAdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + StoppageTimeFeedColumns.HAS_AD + " " + StoppageTimeFeedColumns.HAS_AD.getType();

}
