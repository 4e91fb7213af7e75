/*
 * Describes the matchlivefeed table: an enum of eight typed columns, a create statement built from
 * every column, and ALTER TABLE statements that each add a single column. The static block builds
 * these strings once, when the class is initialized.
 */
package se.velrivik.livescore.sql;

import se.velrivik.livescore.sql.Dao.ColumnDef;
import se.velrivik.livescore.sql.Dao.ColumnType;

public class LiveFeedDao {


    public static String tableName = "matchlivefeed";

    protected static String createTableSql2;
    protected static String addStadiumIdSql;
    /**
     * Being final and static, this must be assigned exactly once in the static block below.
     */
    final static String addPreviousLegIdSql;

    static {
        Dao.buildTableSql(tableName,MatchLiveFeedColumns.values());
        createTableSql2 = Dao.buildCreateTableSql(tableName,MatchLiveFeedColumns.values());
        String addPeriodSql = "ALTER TABLE " + tableName + " ADD COLUMN " +  MatchLiveFeedColumns.PERIOD +  " " + MatchLiveFeedColumns.PERIOD.getType();
        String addAddedTimeSql = "ALTER TABLE " + tableName + " ADD COLUMN " +  MatchLiveFeedColumns.ADDED_TIME +  " " + MatchLiveFeedColumns.ADDED_TIME.getType();
        // Each statement joins the table name, the constant's name and its ColumnType, e.g. ALTER
        // TABLE matchlivefeed ADD COLUMN STADIUM_ID followed by the INTEGER type's string form.
        addStadiumIdSql = "ALTER TABLE " + tableName + " ADD COLUMN " +  MatchLiveFeedColumns.STADIUM_ID +  " " + MatchLiveFeedColumns.STADIUM_ID.getType();
        addPreviousLegIdSql = "ALTER TABLE " + tableName + " ADD COLUMN " +  MatchLiveFeedColumns.PREVIOUS_LEG_ID +  " " + MatchLiveFeedColumns.PREVIOUS_LEG_ID.getType();
    }

    protected enum MatchLiveFeedColumns implements ColumnDef {
        MATCH(ColumnType.PRIMARYKEY),
        WINNER(ColumnType.INTEGER),
        STADIUM_NAME(ColumnType.TEXT),
        ATTENDANCE(ColumnType.INTEGER),
        PERIOD(ColumnType.TEXT),
        ADDED_TIME(ColumnType.INTEGER),
        STADIUM_ID(ColumnType.INTEGER),
        PREVIOUS_LEG_ID(ColumnType.ID);

        private ColumnType type;
        private String columnName;

        MatchLiveFeedColumns(ColumnType type) {
            this.type = type;
            this.columnName = name();
        }

        @Override
        public int getColumnIndex() {
            // The index follows declaration order, MATCH at 0 through PREVIOUS_LEG_ID at 7, so
            // adding a column anywhere but the end shifts later indexes.
            return ordinal();
        }

        @Override
        public String getColumnName() {
            return columnName;
        }

        @Override
        public ColumnType getType() {
            return type;
        }
    }

}
