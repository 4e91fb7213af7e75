/*
 * Stores and reads followed players and their teams in three SQLite tables through Room: a player
 * table, a team table and a player–team link table. Writes go through insert adapters and shared
 * delete statements that are built once and re-bound on every call, and each runs in its own
 * transaction. The composite insert and delete wrap the interface's default bodies in one outer
 * transaction. Reads first collect player ids from a player query, then fill a map of id to team
 * list with one batched join over the link table. Finally they rewind the cursor and build each
 * player together with its teams.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import se.velrivik.livescore.domain.CalendarDateContract;
import se.velrivik.livescore.domain.Position;
import se.velrivik.livescore.domain.PreferredFoot;
import se.velrivik.livescore.domain.Sex;
import se.velrivik.livescore.multiball.persistence.core.database.converters.CalendarDateConverter;
import se.velrivik.livescore.multiball.persistence.core.database.converters.IntListConverter;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Analytics;
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedPlayer;
import se.velrivik.livescore.multiball.persistence.core.database.entities.FpPlayer;
import se.velrivik.livescore.multiball.persistence.core.database.entities.FpPlayerTeamCrossRef;
import se.velrivik.livescore.multiball.persistence.core.database.entities.FpTeam;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Image;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Region;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements FollowedPlayerDao against a single RoomDatabase. Nested objects such as region,
 * images and analytics are flattened into prefixed columns on write and rebuilt on read. A column
 * group that is all NULL is read back as a null object, so the nullness of a nested object is
 * decided by its columns, not stored on its own.
 */
@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType"})
public final class FollowedPlayerDao_Impl implements FollowedPlayerDao {
    // Every adapter, shared statement and query in this class runs on this database. A transaction
    // begun here in one method therefore encloses any further calls made on this instance before
    // it ends.
    private final RoomDatabase database;

    // Writes one FpPlayer as one row of followed_player__player. The INSERT OR REPLACE rule means
    // a row that clashes on a key is deleted and the new one written in its place, so saving a
    // player again overwrites it instead of failing.
    private final EntityInsertionAdapter<FpPlayer> playerInsertionAdapter;

    // Writes FpTeam rows into followed_player__team with the same replace-on-conflict rule.
    // insertFpTeams hands it whole lists, and it runs the statement once per element.
    private final EntityInsertionAdapter<FpTeam> teamInsertionAdapter;

    // Writes one link row between a player id and a team id. Loading a player's teams depends
    // entirely on these rows, because teams are reached only through this table.
    private final EntityInsertionAdapter<FpPlayerTeamCrossRef> crossRefInsertionAdapter;

    // Reusable DELETE by player id. It is acquired, bound and released around each call, so
    // concurrent callers do not share half-bound state.
    private final SharedSQLiteStatement deletePlayerStatement;

    // Reusable DELETE of a single player–team link. Both ids must match for a row to be removed.
    private final SharedSQLiteStatement deletePlayerTeamCrossRefStatement;

    // Reusable DELETE that drops every team no longer named by any link row. It takes no
    // parameters.
    private final SharedSQLiteStatement deleteUnreferencedTeamsStatement;

    // Turns the birth date into a long for the birthDate column and back again. Both the player
    // adapter and the two player readers go through this one instance.
    private final CalendarDateConverter calendarDateConverter = new CalendarDateConverter();

    // Turns a team's mainColor list into a string column and back. When the converter returns
    // null, the column is written as NULL.
    private final IntListConverter intListConverter = new IntListConverter();

    // Only builds the adapters and statements; nothing is run against the database here. Room asks
    // each one for its SQL when a statement is first acquired, so a wrong query string fails on
    // first use, not at construction.
    public FollowedPlayerDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.playerInsertionAdapter = new EntityInsertionAdapter<FpPlayer>(database) {
            @Override
            public String createQuery() {
                // The 23 placeholders map in order onto the 23 listed columns, so bind below must
                // use indexes 1 to 23 in this same order. Adding or moving a column means changing
                // this list and every index after it in bind.
                return "INSERT OR REPLACE INTO `followed_player__player` (`id`,`firstName`,`lastName`,`nickName`,`shirtNumber`,`height`,`weight`,`position`,`preferredFoot`,`sex`,`birthDate`,`region_id`,`region_name`,`region_background_tiny`,`region_background_thumbnail`,`region_background_full`,`region_flag_tiny`,`region_flag_thumbnail`,`region_flag_full`,`photo_tiny`,`photo_thumbnail`,`photo_full`,`analytics_followersCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                                           final FpPlayer value) {
                // Every placeholder gets either a value or NULL on every call. The adapter reuses
                // one compiled statement across inserts, and an index left unset could keep the
                // previous player's value.
                statement.bindLong(1, value.getId());
                if (value.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLastName());
                }
                if (value.getNickName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getNickName());
                }
                // Shirt number is bound with no null check, so it is always stored as a number and
                // read back with getInt.
                statement.bindLong(5, value.getShirtNumber());
                // Height and weight are nullable; an absent value becomes SQL NULL here and comes
                // back as a null Integer in the readers.
                if (value.getHeight() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getHeight());
                }
                if (value.getWeight() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getWeight());
                }
                if (value.getPosition() == null) {
                    statement.bindNull(8);
                } else {
                    // The enum is stored as its constant name, so Position.DEFENDER becomes the
                    // text "DEFENDER" and stringToPosition maps it back.
                    statement.bindString(8, positionToString(value.getPosition()
                    ));
                }
                if (value.getPreferredFoot() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, preferredFootToString(value.getPreferredFoot()
                    ));
                }
                if (value.getSex() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, sexToString(value.getSex()
                    ));
                }
                // The converter's result is bound directly as a long, so rows written here never
                // have a NULL birthDate. The readers rely on this when they call getLong on that
                // column without checking for NULL.
                statement.bindLong(11, calendarDateConverter.toTable(value.getBirthDate()));
                Region _tmpRegion;
                _tmpRegion = value.getRegion();
                // A present region fills columns 12 to 19. Its id is always bound as a number, so
                // a stored region always has at least one non-NULL column and is rebuilt on read
                // even when its name and images are all null.
                if (_tmpRegion != null) {
                    statement.bindLong(12, _tmpRegion.getId());
                    if (_tmpRegion.getName() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpRegion.getName());
                    }
                    Image _tmpBackgroundImage;
                    _tmpBackgroundImage = _tmpRegion.getBackgroundImage();
                    // A background image fills 14 to 16, and a missing one writes three NULLs. An
                    // Image whose three URLs are all null also writes three NULLs, so it is read
                    // back as a null Image, not an empty one.
                    if (_tmpBackgroundImage != null) {
                        if (_tmpBackgroundImage.getTiny() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, _tmpBackgroundImage.getTiny());
                        }
                        if (_tmpBackgroundImage.getThumbnail() == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15, _tmpBackgroundImage.getThumbnail());
                        }
                        if (_tmpBackgroundImage.getFull() == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, _tmpBackgroundImage.getFull());
                        }
                    } else {
                        statement.bindNull(14);
                        statement.bindNull(15);
                        statement.bindNull(16);
                    }
                    Image _tmpFlagImage;
                    _tmpFlagImage = _tmpRegion.getFlagImage();
                    // The flag image uses 17 to 19, following the same three-column,
                    // all-NULL-means-absent layout as the background image.
                    if (_tmpFlagImage != null) {
                        if (_tmpFlagImage.getTiny() == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindString(17, _tmpFlagImage.getTiny());
                        }
                        if (_tmpFlagImage.getThumbnail() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindString(18, _tmpFlagImage.getThumbnail());
                        }
                        if (_tmpFlagImage.getFull() == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindString(19, _tmpFlagImage.getFull());
                        }
                    } else {
                        statement.bindNull(17);
                        statement.bindNull(18);
                        statement.bindNull(19);
                    }
                } else {
                    // With no region, all eight region columns are NULL. The readers see an
                    // all-NULL group and return a null Region.
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                }
                Image _tmpPhoto;
                _tmpPhoto = value.getPhoto();
                // The photo occupies 20 to 22. As with the other images, three NULLs stand for "no
                // photo".
                if (_tmpPhoto != null) {
                    if (_tmpPhoto.getTiny() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpPhoto.getTiny());
                    }
                    if (_tmpPhoto.getThumbnail() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, _tmpPhoto.getThumbnail());
                    }
                    if (_tmpPhoto.getFull() == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, _tmpPhoto.getFull());
                    }
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                }
                Analytics _tmpAnalytics;
                _tmpAnalytics = value.getAnalytics();
                // Column 23 is NULL both when Analytics is missing and when its follower count is
                // null. Readers build Analytics only from a non-NULL count, so a saved
                // Analytics(null) comes back as a null Analytics.
                if (_tmpAnalytics != null) {
                    if (_tmpAnalytics.getFollowersCount() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindLong(23, _tmpAnalytics.getFollowersCount());
                    }
                } else {
                    statement.bindNull(23);
                }
            }
        };
        this.teamInsertionAdapter = new EntityInsertionAdapter<FpTeam>(database) {
            @Override
            public String createQuery() {
                // There are 21 placeholders for team columns. The team's sex is written to the
                // sex_nullable column, which the team reader reads back at result index 2.
                return "INSERT OR REPLACE INTO `followed_player__team` (`id`,`name`,`sex_nullable`,`ageGroup`,`isNational`,`mainColor`,`region_id`,`region_name`,`region_background_tiny`,`region_background_thumbnail`,`region_background_full`,`region_flag_tiny`,`region_flag_thumbnail`,`region_flag_full`,`badgeImage_tiny`,`badgeImage_thumbnail`,`badgeImage_full`,`backgroundImage_tiny`,`backgroundImage_thumbnail`,`backgroundImage_full`,`analytics_followersCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                                           final FpTeam value) {
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                // A null sex becomes NULL; otherwise the name is stored, such as "FEMALE".
                if (value.getSex() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, sexToString(value.getSex()));
                }
                if (value.getAgeGroup() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getAgeGroup());
                }
                final int _tmp;
                // The boolean is stored as 1 or 0. The reader treats any non-zero integer as true.
                _tmp = value.isNational() ? 1 : 0;
                statement.bindLong(5, _tmp);
                final String _tmp_1;
                // The list is converted once and the string result is checked, so a converter that
                // returns null for a null or empty list leads to a NULL column.
                _tmp_1 = intListConverter.convertToString(value.getMainColor());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                Region _tmpRegion;
                _tmpRegion = value.getRegion();
                // Region layout matches the player table but starts at index 7 instead of 12, so
                // region columns run 7 to 14.
                if (_tmpRegion != null) {
                    statement.bindLong(7, _tmpRegion.getId());
                    if (_tmpRegion.getName() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmpRegion.getName());
                    }
                    Image _tmpBackgroundImage;
                    _tmpBackgroundImage = _tmpRegion.getBackgroundImage();
                    if (_tmpBackgroundImage != null) {
                        if (_tmpBackgroundImage.getTiny() == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindString(9, _tmpBackgroundImage.getTiny());
                        }
                        if (_tmpBackgroundImage.getThumbnail() == null) {
                            statement.bindNull(10);
                        } else {
                            statement.bindString(10, _tmpBackgroundImage.getThumbnail());
                        }
                        if (_tmpBackgroundImage.getFull() == null) {
                            statement.bindNull(11);
                        } else {
                            statement.bindString(11, _tmpBackgroundImage.getFull());
                        }
                    } else {
                        statement.bindNull(9);
                        statement.bindNull(10);
                        statement.bindNull(11);
                    }
                    Image _tmpFlagImage;
                    _tmpFlagImage = _tmpRegion.getFlagImage();
                    if (_tmpFlagImage != null) {
                        if (_tmpFlagImage.getTiny() == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, _tmpFlagImage.getTiny());
                        }
                        if (_tmpFlagImage.getThumbnail() == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, _tmpFlagImage.getThumbnail());
                        }
                        if (_tmpFlagImage.getFull() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, _tmpFlagImage.getFull());
                        }
                    } else {
                        statement.bindNull(12);
                        statement.bindNull(13);
                        statement.bindNull(14);
                    }
                } else {
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                // Badge image fills 15 to 17; a missing badge writes three NULLs.
                Image _tmpBadgeImage;
                _tmpBadgeImage = value.getBadgeImage();
                if (_tmpBadgeImage != null) {
                    if (_tmpBadgeImage.getTiny() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, _tmpBadgeImage.getTiny());
                    }
                    if (_tmpBadgeImage.getThumbnail() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmpBadgeImage.getThumbnail());
                    }
                    if (_tmpBadgeImage.getFull() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, _tmpBadgeImage.getFull());
                    }
                } else {
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
                // This is the team's own background image, separate from the region's background.
                // It fills 18 to 20.
                Image _tmpBackgroundImage_1;
                _tmpBackgroundImage_1 = value.getBackgroundImage();
                if (_tmpBackgroundImage_1 != null) {
                    if (_tmpBackgroundImage_1.getTiny() == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, _tmpBackgroundImage_1.getTiny());
                    }
                    if (_tmpBackgroundImage_1.getThumbnail() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, _tmpBackgroundImage_1.getThumbnail());
                    }
                    if (_tmpBackgroundImage_1.getFull() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpBackgroundImage_1.getFull());
                    }
                } else {
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                }
                Analytics _tmpAnalytics;
                _tmpAnalytics = value.getAnalytics();
                // The follower count goes to index 21 and follows the same NULL rule as on the
                // player: a missing Analytics and a null count both store NULL.
                if (_tmpAnalytics != null) {
                    if (_tmpAnalytics.getFollowersCount() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindLong(21, _tmpAnalytics.getFollowersCount());
                    }
                } else {
                    statement.bindNull(21);
                }
            }
        };
        this.crossRefInsertionAdapter = new EntityInsertionAdapter<FpPlayerTeamCrossRef>(database) {
            @Override
            public String createQuery() {
                // A link that clashes on a key replaces the old row instead of raising a
                // constraint error.
                return "INSERT OR REPLACE INTO `followed_player__player_team_cross_ref` (`playerId`,`teamId`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                                           final FpPlayerTeamCrossRef value) {
                // Both ids are bound as numbers, so link rows written here never hold NULL in
                // playerId or teamId.
                statement.bindLong(1, value.getPlayerId());
                statement.bindLong(2, value.getTeamId());
            }
        };
        this.deletePlayerStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes player rows with this id. This statement alone leaves that player's link
                // rows in the cross-reference table untouched.
                final String _query = "DELETE FROM followed_player__player WHERE id = ?";
                return _query;
            }
        };
        this.deletePlayerTeamCrossRefStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Both conditions must hold, so deleting link (player 7, team 3) leaves (player 7,
                // team 4) and (player 8, team 3) in place.
                final String _query = "DELETE FROM followed_player__player_team_cross_ref WHERE playerId = ? AND teamId = ?";
                return _query;
            }
        };
        this.deleteUnreferencedTeamsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Keeps only teams still referenced by a link row. Link rows written by this class
                // never hold a NULL teamId, and NOT IN needs that: one NULL in the subquery would
                // make it match nothing.
                final String _query = "DELETE FROM followed_player__team WHERE id NOT IN (SELECT teamId from followed_player__player_team_cross_ref)";
                return _query;
            }
        };
    }

    // Maps each Position constant to its exact upper-case name and passes null through as null.
    // The default branch throws for any constant not listed, so if Position gains a value,
    // inserting a player with it fails until a case is added here.
    private String positionToString(Position e) {
        if (e == null) {
            return null;
        } else {
            switch (e) {
                case GOALKEEPER: {
                    return "GOALKEEPER";
                }
                case DEFENDER: {
                    return "DEFENDER";
                }
                case MIDFIELDER: {
                    return "MIDFIELDER";
                }
                case ATTACKER: {
                    return "ATTACKER";
                }
                case UNKNOWN: {
                    return "UNKNOWN";
                }
                default: {
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + e);
                }
            }
        }
    }

    // Reverses positionToString with exact, case-sensitive matching: "ATTACKER" gives
    // Position.ATTACKER, but "attacker" throws. A throw while a cursor is being read aborts that
    // whole query, not just the one row.
    private Position stringToPosition(String value) {
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case "GOALKEEPER": {
                    return Position.GOALKEEPER;
                }
                case "DEFENDER": {
                    return Position.DEFENDER;
                }
                case "MIDFIELDER": {
                    return Position.MIDFIELDER;
                }
                case "ATTACKER": {
                    return Position.ATTACKER;
                }
                case "UNKNOWN": {
                    return Position.UNKNOWN;
                }
                default: {
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
                }
            }
        }
    }

    // Same name-based mapping for PreferredFoot: LEFT, RIGHT, BOTH and UNKNOWN each become their
    // own name. Null stays null, and an unlisted constant throws.
    private String preferredFootToString(PreferredFoot e) {
        if (e == null) {
            return null;
        } else {
            switch (e) {
                case LEFT: {
                    return "LEFT";
                }
                case RIGHT: {
                    return "RIGHT";
                }
                case BOTH: {
                    return "BOTH";
                }
                case UNKNOWN: {
                    return "UNKNOWN";
                }
                default: {
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + e);
                }
            }
        }
    }

    // Reads the stored foot name back; any text other than the four names throws
    // IllegalArgumentException.
    private PreferredFoot stringToPreferredFoot(String value) {
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case "LEFT": {
                    return PreferredFoot.LEFT;
                }
                case "RIGHT": {
                    return PreferredFoot.RIGHT;
                }
                case "BOTH": {
                    return PreferredFoot.BOTH;
                }
                case "UNKNOWN": {
                    return PreferredFoot.UNKNOWN;
                }
                default: {
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
                }
            }
        }
    }

    // Maps Sex to its name for both the player sex column and the team sex_nullable column. Null
    // passes through, and an unlisted constant throws.
    private String sexToString(Sex e) {
        if (e == null) {
            return null;
        } else {
            switch (e) {
                case MALE: {
                    return "MALE";
                }
                case FEMALE: {
                    return "FEMALE";
                }
                case MIXED: {
                    return "MIXED";
                }
                default: {
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + e);
                }
            }
        }
    }

    // Reads "MALE", "FEMALE" or "MIXED" back into Sex. A null from the cursor gives a null sex,
    // and any other text throws.
    private Sex stringToSex(String value) {
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case "MALE": {
                    return Sex.MALE;
                }
                case "FEMALE": {
                    return Sex.FEMALE;
                }
                case "MIXED": {
                    return Sex.MIXED;
                }
                default: {
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
                }
            }
        }
    }

    // Fills the team lists already in the map, keyed by player id, and returns nothing. Callers
    // put an empty list under each player id and read the same list objects back afterwards. With
    // an empty map it returns before building any SQL.
    private void loadTeamsForPlayers(
            final HashMap<Long, ArrayList<FpTeam>> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (_map.size() > 999) {
            HashMap<Long, ArrayList<FpTeam>> _tmpInnerMap = new HashMap<Long, ArrayList<FpTeam>>(999);
            int _tmpIndex = 0;
            for (Long key : __mapKeySet) {
                _tmpInnerMap.put(key, _map.get(key));
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    // The recursive call receives exactly 999 keys, so it skips this branch and
                    // runs the single-query path below.
                    loadTeamsForPlayers(_tmpInnerMap);
                    _tmpInnerMap = new HashMap<Long, ArrayList<FpTeam>>(999);
                    _tmpIndex = 0;
                }
            }
            // Handles the last partial batch. With exactly 1998 ids the counter is 0 here, so no
            // extra query runs.
            if (_tmpIndex > 0) {
                loadTeamsForPlayers(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Joins the link table to the team table and appends _junction.playerId as the last
        // column, so every row names the player it belongs to. A team linked to several requested
        // players comes back once per link.
        _stringBuilder.append("SELECT `followed_player__team`.`id` AS `id`,`followed_player__team`.`name` AS `name`,`followed_player__team`.`sex_nullable` AS `sex_nullable`,`followed_player__team`.`ageGroup` AS `ageGroup`,`followed_player__team`.`isNational` AS `isNational`,`followed_player__team`.`mainColor` AS `mainColor`,`followed_player__team`.`region_id` AS `region_id`,`followed_player__team`.`region_name` AS `region_name`,`followed_player__team`.`region_background_tiny` AS `region_background_tiny`,`followed_player__team`.`region_background_thumbnail` AS `region_background_thumbnail`,`followed_player__team`.`region_background_full` AS `region_background_full`,`followed_player__team`.`region_flag_tiny` AS `region_flag_tiny`,`followed_player__team`.`region_flag_thumbnail` AS `region_flag_thumbnail`,`followed_player__team`.`region_flag_full` AS `region_flag_full`,`followed_player__team`.`badgeImage_tiny` AS `badgeImage_tiny`,`followed_player__team`.`badgeImage_thumbnail` AS `badgeImage_thumbnail`,`followed_player__team`.`badgeImage_full` AS `badgeImage_full`,`followed_player__team`.`backgroundImage_tiny` AS `backgroundImage_tiny`,`followed_player__team`.`backgroundImage_thumbnail` AS `backgroundImage_thumbnail`,`followed_player__team`.`backgroundImage_full` AS `backgroundImage_full`,`followed_player__team`.`analytics_followersCount` AS `analytics_followersCount`,_junction.`playerId` FROM `followed_player__player_team_cross_ref` AS _junction INNER JOIN `followed_player__team` ON (_junction.`teamId` = `followed_player__team`.`id`) WHERE _junction.`playerId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Writes one "?" per key, comma-separated; for 3 keys the clause becomes "IN (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The binding walks the same key set that sized the placeholders, so the parameter count
        // always equals the argument count given to acquire.
        for (Long _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor is closed in the finally block even if building a team throws, for example on
        // an unknown sex string.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Indexes are fixed instead of looked up because the SELECT above fixes the column
            // order. Index 21 is the appended playerId, the 22nd column. Reordering the SELECT
            // requires renumbering all of these.
            final int _itemKeyIndex = 21;
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfSex = 2;
            final int _cursorIndexOfAgeGroup = 3;
            final int _cursorIndexOfIsNational = 4;
            final int _cursorIndexOfMainColor = 5;
            final int _cursorIndexOfId_1 = 6;
            final int _cursorIndexOfName_1 = 7;
            final int _cursorIndexOfTiny = 8;
            final int _cursorIndexOfThumbnail = 9;
            final int _cursorIndexOfFull = 10;
            final int _cursorIndexOfTiny_1 = 11;
            final int _cursorIndexOfThumbnail_1 = 12;
            final int _cursorIndexOfFull_1 = 13;
            final int _cursorIndexOfTiny_2 = 14;
            final int _cursorIndexOfThumbnail_2 = 15;
            final int _cursorIndexOfFull_2 = 16;
            final int _cursorIndexOfTiny_3 = 17;
            final int _cursorIndexOfThumbnail_3 = 18;
            final int _cursorIndexOfFull_3 = 19;
            final int _cursorIndexOfFollowersCount = 20;
            while (_cursor.moveToNext()) {
                // A row whose player id is not in this map is skipped. A team linked to two
                // players in the map becomes two separate FpTeam objects, one in each player's
                // list.
                final ArrayList<FpTeam> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final FpTeam _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final Sex _tmpSex;
                    // The value is passed straight to stringToSex; when the cursor gives null for
                    // a NULL column the converter returns null, and unrecognised text throws.
                    _tmpSex = stringToSex(_cursor.getString(_cursorIndexOfSex));
                    final Integer _tmpAgeGroup;
                    if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                        _tmpAgeGroup = null;
                    } else {
                        _tmpAgeGroup = _cursor.getInt(_cursorIndexOfAgeGroup);
                    }
                    final boolean _tmpIsNational;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsNational);
                    // Any non-zero stored value counts as national, matching the 1 or 0 written by
                    // the team adapter.
                    _tmpIsNational = _tmp_1 != 0;
                    final List<Integer> _tmpMainColor;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfMainColor)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfMainColor);
                    }
                    // The converter receives the raw string or null and decides what list, if any,
                    // a NULL column becomes.
                    _tmpMainColor = intListConverter.convertFromString(_tmp_2);
                    final Region _tmpRegion;
                    // A Region is built unless all eight region columns are NULL, which mirrors
                    // the adapter writing eight NULLs for a missing region.
                    if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfTiny) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfFull) && _cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1))) {
                        final long _tmpId_1;
                        _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                        final String _tmpName_1;
                        if (_cursor.isNull(_cursorIndexOfName_1)) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                        }
                        final Image _tmpBackgroundImage_1;
                        // Each Image is built unless all three of its URL columns are NULL, so a
                        // team with only a thumbnail still gets an Image with null tiny and full.
                        if (!(_cursor.isNull(_cursorIndexOfTiny) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfFull))) {
                            final String _tmpTiny_1;
                            if (_cursor.isNull(_cursorIndexOfTiny)) {
                                _tmpTiny_1 = null;
                            } else {
                                _tmpTiny_1 = _cursor.getString(_cursorIndexOfTiny);
                            }
                            final String _tmpThumbnail_1;
                            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                                _tmpThumbnail_1 = null;
                            } else {
                                _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail);
                            }
                            final String _tmpFull_1;
                            if (_cursor.isNull(_cursorIndexOfFull)) {
                                _tmpFull_1 = null;
                            } else {
                                _tmpFull_1 = _cursor.getString(_cursorIndexOfFull);
                            }
                            _tmpBackgroundImage_1 = new Image(_tmpTiny_1,_tmpThumbnail_1,_tmpFull_1);
                        }  else  {
                            _tmpBackgroundImage_1 = null;
                        }
                        final Image _tmpFlagImage_1;
                        if (!(_cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1))) {
                            final String _tmpTiny_2;
                            if (_cursor.isNull(_cursorIndexOfTiny_1)) {
                                _tmpTiny_2 = null;
                            } else {
                                _tmpTiny_2 = _cursor.getString(_cursorIndexOfTiny_1);
                            }
                            final String _tmpThumbnail_2;
                            if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                                _tmpThumbnail_2 = null;
                            } else {
                                _tmpThumbnail_2 = _cursor.getString(_cursorIndexOfThumbnail_1);
                            }
                            final String _tmpFull_2;
                            if (_cursor.isNull(_cursorIndexOfFull_1)) {
                                _tmpFull_2 = null;
                            } else {
                                _tmpFull_2 = _cursor.getString(_cursorIndexOfFull_1);
                            }
                            _tmpFlagImage_1 = new Image(_tmpTiny_2,_tmpThumbnail_2,_tmpFull_2);
                        }  else  {
                            _tmpFlagImage_1 = null;
                        }
                        _tmpRegion = new Region(_tmpId_1,_tmpName_1,_tmpBackgroundImage_1,_tmpFlagImage_1);
                    }  else  {
                        _tmpRegion = null;
                    }
                    final Image _tmpBadgeImage;
                    if (!(_cursor.isNull(_cursorIndexOfTiny_2) && _cursor.isNull(_cursorIndexOfThumbnail_2) && _cursor.isNull(_cursorIndexOfFull_2))) {
                        final String _tmpTiny_3;
                        if (_cursor.isNull(_cursorIndexOfTiny_2)) {
                            _tmpTiny_3 = null;
                        } else {
                            _tmpTiny_3 = _cursor.getString(_cursorIndexOfTiny_2);
                        }
                        final String _tmpThumbnail_3;
                        if (_cursor.isNull(_cursorIndexOfThumbnail_2)) {
                            _tmpThumbnail_3 = null;
                        } else {
                            _tmpThumbnail_3 = _cursor.getString(_cursorIndexOfThumbnail_2);
                        }
                        final String _tmpFull_3;
                        if (_cursor.isNull(_cursorIndexOfFull_2)) {
                            _tmpFull_3 = null;
                        } else {
                            _tmpFull_3 = _cursor.getString(_cursorIndexOfFull_2);
                        }
                        _tmpBadgeImage = new Image(_tmpTiny_3,_tmpThumbnail_3,_tmpFull_3);
                    }  else  {
                        _tmpBadgeImage = null;
                    }
                    final Image _tmpBackgroundImage_2;
                    if (!(_cursor.isNull(_cursorIndexOfTiny_3) && _cursor.isNull(_cursorIndexOfThumbnail_3) && _cursor.isNull(_cursorIndexOfFull_3))) {
                        final String _tmpTiny_4;
                        if (_cursor.isNull(_cursorIndexOfTiny_3)) {
                            _tmpTiny_4 = null;
                        } else {
                            _tmpTiny_4 = _cursor.getString(_cursorIndexOfTiny_3);
                        }
                        final String _tmpThumbnail_4;
                        if (_cursor.isNull(_cursorIndexOfThumbnail_3)) {
                            _tmpThumbnail_4 = null;
                        } else {
                            _tmpThumbnail_4 = _cursor.getString(_cursorIndexOfThumbnail_3);
                        }
                        final String _tmpFull_4;
                        if (_cursor.isNull(_cursorIndexOfFull_3)) {
                            _tmpFull_4 = null;
                        } else {
                            _tmpFull_4 = _cursor.getString(_cursorIndexOfFull_3);
                        }
                        _tmpBackgroundImage_2 = new Image(_tmpTiny_4,_tmpThumbnail_4,_tmpFull_4);
                    }  else  {
                        _tmpBackgroundImage_2 = null;
                    }
                    final Analytics _tmpAnalytics;
                    // Analytics exists only when the follower count is non-NULL; otherwise the
                    // team gets a null Analytics.
                    if (!_cursor.isNull(_cursorIndexOfFollowersCount)) {
                        final Long _tmpFollowersCount;
                                if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
                            _tmpFollowersCount = null;
                        } else {
                            _tmpFollowersCount = _cursor.getLong(_cursorIndexOfFollowersCount);
                        }
                        _tmpAnalytics = new Analytics(_tmpFollowersCount);
                    }  else  {
                        _tmpAnalytics = null;
                    }
                    // Argument order here must follow the FpTeam constructor: id, name, sex, age
                    // group, national flag, colours, region, badge, background, analytics.
                    _item_1 = new FpTeam(_tmpId,_tmpName,_tmpSex,_tmpAgeGroup,_tmpIsNational,_tmpMainColor,_tmpRegion,_tmpBadgeImage,_tmpBackgroundImage_2,_tmpAnalytics);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Runs the interface's default body inside one transaction, so its writes either all commit
    // or, if it throws, all roll back. The single-table methods it may call open nested
    // transactions on the same database, which commit only when this outer one ends successfully.
    @Override
    public void insertFollowedPlayer(final FollowedPlayer followedPlayer) {
        database.beginTransaction();
        try {
            // Passing this instance lets the default body call back into the adapter-backed
            // methods of this class.
            FollowedPlayerDao.DefaultImpls.insertFollowedPlayer(FollowedPlayerDao_Impl.this, followedPlayer);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Inserts or replaces one player row in its own transaction. The assert stops it from being
    // called inside a Room suspending transaction scope, where this blocking style of transaction
    // is not allowed.
    @Override
    public void insertFpPlayer(final FpPlayer followedPlayer) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            playerInsertionAdapter.insert(followedPlayer);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // The whole list goes in one transaction, so a failure on any team rolls back every team in
    // the call. An empty list commits without writing anything.
    @Override
    public void insertFpTeams(final List<FpTeam> teams) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            teamInsertionAdapter.insert(teams);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one player–team link. A player's teams only appear in reads once a link row exists
    // for each of them.
    @Override
    public void insertFpPlayerTeamsCrossRef(final FpPlayerTeamCrossRef crossRef) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            crossRefInsertionAdapter.insert(crossRef);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Wraps the interface's default delete body in one transaction, so removing the player and the
    // given team links happens together or not at all.
    @Override
    public void deleteFollowedPlayer(final long playerId, final List<Long> teamIds) {
        database.beginTransaction();
        try {
            FollowedPlayerDao.DefaultImpls.deleteFollowedPlayer(FollowedPlayerDao_Impl.this, playerId, teamIds);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Binds the id before opening the transaction, then releases the statement after the
    // transaction ends so it can be reused by the next call.
    @Override
    public void deleteFpPlayer(final long playerId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deletePlayerStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, playerId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deletePlayerStatement.release(_stmt);
        }
    }

    // Index 1 takes the player id and index 2 the team id, in the order of the WHERE clause.
    @Override
    public void deleteFpPlayerTeamCrossRef(final long playerId, final long teamId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deletePlayerTeamCrossRefStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, playerId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, teamId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deletePlayerTeamCrossRefStatement.release(_stmt);
        }
    }

    // Removes teams that no link row references, in its own transaction. It is useful after links
    // have been deleted, since deleting a link alone leaves the team row behind.
    @Override
    public void deleteUnreferencedFpTeams() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteUnreferencedTeamsStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteUnreferencedTeamsStatement.release(_stmt);
        }
    }

    // Runs two reads: the player row by id, then the teams linked to that id. It builds the result
    // from the first player row and returns null when no row matches.
    @Override
    public FollowedPlayer getFollowedPlayer(final long id) {
        final String _sql = "SELECT * FROM followed_player__player where id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        // Columns are found by name with getColumnIndexOrThrow because SELECT * does not fix an
        // order in code. A column missing from the table throws here, before any row is read.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfShirtNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shirtNumber");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfPreferredFoot = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredFoot");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "region_name");
            final int _cursorIndexOfTiny = CursorUtil.getColumnIndexOrThrow(_cursor, "region_background_tiny");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "region_background_thumbnail");
            final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "region_background_full");
            final int _cursorIndexOfTiny_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_flag_tiny");
            final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_flag_thumbnail");
            final int _cursorIndexOfFull_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_flag_full");
            final int _cursorIndexOfTiny_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_tiny");
            final int _cursorIndexOfThumbnail_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_thumbnail");
            final int _cursorIndexOfFull_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
            final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "analytics_followersCount");
            // First pass: map each player id in the result to an empty team list. Duplicate ids
            // share one list because the existing entry is reused.
            final HashMap<Long, ArrayList<FpTeam>> _collectionTeams = new HashMap<Long, ArrayList<FpTeam>>();
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<FpTeam> _tmpTeamsCollection = _collectionTeams.get(_tmpKey);
                if (_tmpTeamsCollection == null) {
                    _tmpTeamsCollection = new ArrayList<FpTeam>();
                    _collectionTeams.put(_tmpKey, _tmpTeamsCollection);
                }
            }
            // Returns the cursor to before the first row after the id pass; moveToFirst below
            // rereads row one.
            _cursor.moveToPosition(-1);
            // Teams are loaded before any player is built, so the lists taken from the map below
            // are already filled.
            loadTeamsForPlayers(_collectionTeams);
            final FollowedPlayer _result;
            // Only the first row is used; an empty cursor gives null, not an empty FollowedPlayer.
            if (_cursor.moveToFirst()) {
                final FpPlayer _tmpPlayer;
                // The player is built unless all 23 columns are NULL. Rows written by the player
                // adapter always have a numeric id and birthDate, so the player is always built
                // for them.
                if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfNickName) && _cursor.isNull(_cursorIndexOfShirtNumber) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfPreferredFoot) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTiny) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfFull) && _cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1) && _cursor.isNull(_cursorIndexOfTiny_2) && _cursor.isNull(_cursorIndexOfThumbnail_2) && _cursor.isNull(_cursorIndexOfFull_2) && _cursor.isNull(_cursorIndexOfFollowersCount))) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpFirstName;
                    if (_cursor.isNull(_cursorIndexOfFirstName)) {
                        _tmpFirstName = null;
                    } else {
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                    }
                    final String _tmpLastName;
                    if (_cursor.isNull(_cursorIndexOfLastName)) {
                        _tmpLastName = null;
                    } else {
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                    }
                    final String _tmpNickName;
                    if (_cursor.isNull(_cursorIndexOfNickName)) {
                        _tmpNickName = null;
                    } else {
                        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                    }
                    final int _tmpShirtNumber;
                    _tmpShirtNumber = _cursor.getInt(_cursorIndexOfShirtNumber);
                    final Integer _tmpHeight;
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpHeight = null;
                    } else {
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                    }
                    final Integer _tmpWeight;
                    if (_cursor.isNull(_cursorIndexOfWeight)) {
                        _tmpWeight = null;
                    } else {
                        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                    }
                    final Position _tmpPosition;
                    // Each enum column passes through its converter; a NULL column gives null, and
                    // text that matches no constant throws and ends the read.
                    _tmpPosition = stringToPosition(_cursor.getString(_cursorIndexOfPosition));
                    final PreferredFoot _tmpPreferredFoot;
                    _tmpPreferredFoot = stringToPreferredFoot(_cursor.getString(_cursorIndexOfPreferredFoot));
                    final Sex _tmpSex;
                    _tmpSex = stringToSex(_cursor.getString(_cursorIndexOfSex));
                    final CalendarDateContract _tmpBirthDate;
                    final long _tmp;
                    _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
                    // The stored long is turned back into a date by the same converter instance
                    // that produced it on write.
                    _tmpBirthDate = calendarDateConverter.toEntity(_tmp);
                    final Region _tmpRegion;
                    if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTiny) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfFull) && _cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1))) {
                        final long _tmpId_1;
                        _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final Image _tmpBackgroundImage;
                        if (!(_cursor.isNull(_cursorIndexOfTiny) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfFull))) {
                            final String _tmpTiny;
                            if (_cursor.isNull(_cursorIndexOfTiny)) {
                                _tmpTiny = null;
                            } else {
                                _tmpTiny = _cursor.getString(_cursorIndexOfTiny);
                            }
                            final String _tmpThumbnail;
                            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                                _tmpThumbnail = null;
                            } else {
                                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                            }
                            final String _tmpFull;
                            if (_cursor.isNull(_cursorIndexOfFull)) {
                                _tmpFull = null;
                            } else {
                                _tmpFull = _cursor.getString(_cursorIndexOfFull);
                            }
                            _tmpBackgroundImage = new Image(_tmpTiny,_tmpThumbnail,_tmpFull);
                        }  else  {
                            _tmpBackgroundImage = null;
                        }
                        final Image _tmpFlagImage;
                        if (!(_cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1))) {
                            final String _tmpTiny_1;
                            if (_cursor.isNull(_cursorIndexOfTiny_1)) {
                                _tmpTiny_1 = null;
                            } else {
                                _tmpTiny_1 = _cursor.getString(_cursorIndexOfTiny_1);
                            }
                            final String _tmpThumbnail_1;
                            if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                                _tmpThumbnail_1 = null;
                            } else {
                                _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail_1);
                            }
                            final String _tmpFull_1;
                            if (_cursor.isNull(_cursorIndexOfFull_1)) {
                                _tmpFull_1 = null;
                            } else {
                                _tmpFull_1 = _cursor.getString(_cursorIndexOfFull_1);
                            }
                            _tmpFlagImage = new Image(_tmpTiny_1,_tmpThumbnail_1,_tmpFull_1);
                        }  else  {
                            _tmpFlagImage = null;
                        }
                        _tmpRegion = new Region(_tmpId_1,_tmpName,_tmpBackgroundImage,_tmpFlagImage);
                    }  else  {
                        _tmpRegion = null;
                    }
                    final Image _tmpPhoto;
                    if (!(_cursor.isNull(_cursorIndexOfTiny_2) && _cursor.isNull(_cursorIndexOfThumbnail_2) && _cursor.isNull(_cursorIndexOfFull_2))) {
                        final String _tmpTiny_2;
                        if (_cursor.isNull(_cursorIndexOfTiny_2)) {
                            _tmpTiny_2 = null;
                        } else {
                            _tmpTiny_2 = _cursor.getString(_cursorIndexOfTiny_2);
                        }
                        final String _tmpThumbnail_2;
                        if (_cursor.isNull(_cursorIndexOfThumbnail_2)) {
                            _tmpThumbnail_2 = null;
                        } else {
                            _tmpThumbnail_2 = _cursor.getString(_cursorIndexOfThumbnail_2);
                        }
                        final String _tmpFull_2;
                        if (_cursor.isNull(_cursorIndexOfFull_2)) {
                            _tmpFull_2 = null;
                        } else {
                            _tmpFull_2 = _cursor.getString(_cursorIndexOfFull_2);
                        }
                        _tmpPhoto = new Image(_tmpTiny_2,_tmpThumbnail_2,_tmpFull_2);
                    }  else  {
                        _tmpPhoto = null;
                    }
                    final Analytics _tmpAnalytics;
                    if (!_cursor.isNull(_cursorIndexOfFollowersCount)) {
                        final Long _tmpFollowersCount;
                        if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
                            _tmpFollowersCount = null;
                        } else {
                            _tmpFollowersCount = _cursor.getLong(_cursorIndexOfFollowersCount);
                        }
                        _tmpAnalytics = new Analytics(_tmpFollowersCount);
                    }  else  {
                        _tmpAnalytics = null;
                    }
                    _tmpPlayer = new FpPlayer(_tmpId,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpShirtNumber,_tmpHeight,_tmpWeight,_tmpPosition,_tmpPreferredFoot,_tmpRegion,_tmpSex,_tmpBirthDate,_tmpPhoto,_tmpAnalytics);
                }  else  {
                    _tmpPlayer = null;
                }
                final ArrayList<FpTeam> _tmpTeams;
                // Teams are found by the row's id. The empty-list fallback means the
                // FollowedPlayer always gets a non-null list, even for a player with no links.
                final ArrayList<FpTeam> _tmp_1 = _collectionTeams.get(_cursor.getLong(_cursorIndexOfId));
                if (_tmp_1 != null) {
                    _tmpTeams = _tmp_1;
                } else {
                    _tmpTeams = new ArrayList<FpTeam>();
                }
                _result = new FollowedPlayer(_tmpPlayer,_tmpTeams);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every exit, including when a
            // converter throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an Observable that runs the query on subscription and again whenever Room records a
    // change to any listed table. Each emission is a new list of players with their teams.
    @Override
    public Observable<List<FollowedPlayer>> observeFollowedPlayers() {
        // Sorting is by nickname, then first name, then last name. SQLite puts NULLs first in
        // ascending order, so a player with no nickname sorts before one with nickname "Ace".
        final String _sql = "SELECT * from followed_player__player ORDER BY nickName, firstName, lastName";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // All three tables are listed, so adding a link or editing a team re-emits the player list
        // even when no player row changed. false means the callable is not wrapped in a
        // transaction.
        return RxRoom.createObservable(database, false, new String[] {"followed_player__player_team_cross_ref","followed_player__team","followed_player__player"}, new Callable<List<FollowedPlayer>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<FollowedPlayer> call() throws Exception {
                // Each run opens a fresh cursor and closes it in finally, so emissions never share
                // cursor state.
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                    final int _cursorIndexOfShirtNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shirtNumber");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfPreferredFoot = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredFoot");
                    final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "region_name");
                    final int _cursorIndexOfTiny = CursorUtil.getColumnIndexOrThrow(_cursor, "region_background_tiny");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "region_background_thumbnail");
                    final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "region_background_full");
                    final int _cursorIndexOfTiny_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_flag_tiny");
                    final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_flag_thumbnail");
                    final int _cursorIndexOfFull_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "region_flag_full");
                    final int _cursorIndexOfTiny_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_tiny");
                    final int _cursorIndexOfThumbnail_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_thumbnail");
                    final int _cursorIndexOfFull_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
                    final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "analytics_followersCount");
                    // The id-to-teams map is rebuilt on every run, so a team removed since the
                    // last emission does not linger in the new lists.
                    final HashMap<Long, ArrayList<FpTeam>> _collectionTeams = new HashMap<Long, ArrayList<FpTeam>>();
                    while (_cursor.moveToNext()) {
                        final Long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        ArrayList<FpTeam> _tmpTeamsCollection = _collectionTeams.get(_tmpKey);
                        if (_tmpTeamsCollection == null) {
                            _tmpTeamsCollection = new ArrayList<FpTeam>();
                            _collectionTeams.put(_tmpKey, _tmpTeamsCollection);
                        }
                    }
                    // This rewind is required here: the loop below uses moveToNext, which would
                    // otherwise return false straight away after the id pass.
                    _cursor.moveToPosition(-1);
                    loadTeamsForPlayers(_collectionTeams);
                    // The list is sized to the row count, one FollowedPlayer per player row, in
                    // the query's sort order.
                    final List<FollowedPlayer> _result = new ArrayList<FollowedPlayer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FpPlayer _tmpPlayer;
                        // Same all-23-NULL test as in getFollowedPlayer; a player row from the
                        // adapter always passes it.
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfNickName) && _cursor.isNull(_cursorIndexOfShirtNumber) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfPreferredFoot) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTiny) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfFull) && _cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1) && _cursor.isNull(_cursorIndexOfTiny_2) && _cursor.isNull(_cursorIndexOfThumbnail_2) && _cursor.isNull(_cursorIndexOfFull_2) && _cursor.isNull(_cursorIndexOfFollowersCount))) {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpFirstName;
                            if (_cursor.isNull(_cursorIndexOfFirstName)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(_cursorIndexOfLastName)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            }
                            final String _tmpNickName;
                            if (_cursor.isNull(_cursorIndexOfNickName)) {
                                _tmpNickName = null;
                            } else {
                                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                            }
                            final int _tmpShirtNumber;
                            _tmpShirtNumber = _cursor.getInt(_cursorIndexOfShirtNumber);
                            final Integer _tmpHeight;
                            if (_cursor.isNull(_cursorIndexOfHeight)) {
                                _tmpHeight = null;
                            } else {
                                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            }
                            final Integer _tmpWeight;
                            if (_cursor.isNull(_cursorIndexOfWeight)) {
                                _tmpWeight = null;
                            } else {
                                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                            }
                            final Position _tmpPosition;
                            _tmpPosition = stringToPosition(_cursor.getString(_cursorIndexOfPosition));
                            final PreferredFoot _tmpPreferredFoot;
                            _tmpPreferredFoot = stringToPreferredFoot(_cursor.getString(_cursorIndexOfPreferredFoot));
                            final Sex _tmpSex;
                            _tmpSex = stringToSex(_cursor.getString(_cursorIndexOfSex));
                            final CalendarDateContract _tmpBirthDate;
                            final long _tmp;
                            _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
                            _tmpBirthDate = calendarDateConverter.toEntity(_tmp);
                            final Region _tmpRegion;
                            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTiny) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfFull) && _cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1))) {
                                final long _tmpId_1;
                                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final Image _tmpBackgroundImage;
                                if (!(_cursor.isNull(_cursorIndexOfTiny) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfFull))) {
                                    final String _tmpTiny;
                                    if (_cursor.isNull(_cursorIndexOfTiny)) {
                                        _tmpTiny = null;
                                    } else {
                                        _tmpTiny = _cursor.getString(_cursorIndexOfTiny);
                                    }
                                    final String _tmpThumbnail;
                                    if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                                        _tmpThumbnail = null;
                                    } else {
                                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                                    }
                                    final String _tmpFull;
                                    if (_cursor.isNull(_cursorIndexOfFull)) {
                                        _tmpFull = null;
                                    } else {
                                        _tmpFull = _cursor.getString(_cursorIndexOfFull);
                                    }
                                    _tmpBackgroundImage = new Image(_tmpTiny,_tmpThumbnail,_tmpFull);
                                }  else  {
                                    _tmpBackgroundImage = null;
                                }
                                final Image _tmpFlagImage;
                                if (!(_cursor.isNull(_cursorIndexOfTiny_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfFull_1))) {
                                    final String _tmpTiny_1;
                                    if (_cursor.isNull(_cursorIndexOfTiny_1)) {
                                        _tmpTiny_1 = null;
                                    } else {
                                        _tmpTiny_1 = _cursor.getString(_cursorIndexOfTiny_1);
                                    }
                                    final String _tmpThumbnail_1;
                                    if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                                        _tmpThumbnail_1 = null;
                                    } else {
                                        _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail_1);
                                    }
                                    final String _tmpFull_1;
                                    if (_cursor.isNull(_cursorIndexOfFull_1)) {
                                        _tmpFull_1 = null;
                                    } else {
                                        _tmpFull_1 = _cursor.getString(_cursorIndexOfFull_1);
                                    }
                                    _tmpFlagImage = new Image(_tmpTiny_1,_tmpThumbnail_1,_tmpFull_1);
                                }  else  {
                                    _tmpFlagImage = null;
                                }
                                _tmpRegion = new Region(_tmpId_1,_tmpName,_tmpBackgroundImage,_tmpFlagImage);
                            }  else  {
                                _tmpRegion = null;
                            }
                            final Image _tmpPhoto;
                            if (!(_cursor.isNull(_cursorIndexOfTiny_2) && _cursor.isNull(_cursorIndexOfThumbnail_2) && _cursor.isNull(_cursorIndexOfFull_2))) {
                                final String _tmpTiny_2;
                                if (_cursor.isNull(_cursorIndexOfTiny_2)) {
                                    _tmpTiny_2 = null;
                                } else {
                                    _tmpTiny_2 = _cursor.getString(_cursorIndexOfTiny_2);
                                }
                                final String _tmpThumbnail_2;
                                if (_cursor.isNull(_cursorIndexOfThumbnail_2)) {
                                    _tmpThumbnail_2 = null;
                                } else {
                                    _tmpThumbnail_2 = _cursor.getString(_cursorIndexOfThumbnail_2);
                                }
                                final String _tmpFull_2;
                                if (_cursor.isNull(_cursorIndexOfFull_2)) {
                                    _tmpFull_2 = null;
                                } else {
                                    _tmpFull_2 = _cursor.getString(_cursorIndexOfFull_2);
                                }
                                _tmpPhoto = new Image(_tmpTiny_2,_tmpThumbnail_2,_tmpFull_2);
                            }  else  {
                                _tmpPhoto = null;
                            }
                            final Analytics _tmpAnalytics;
                            if (!_cursor.isNull(_cursorIndexOfFollowersCount)) {
                                final Long _tmpFollowersCount;
                                if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
                                    _tmpFollowersCount = null;
                                } else {
                                    _tmpFollowersCount = _cursor.getLong(_cursorIndexOfFollowersCount);
                                }
                                _tmpAnalytics = new Analytics(_tmpFollowersCount);
                            }  else  {
                                _tmpAnalytics = null;
                            }
                            _tmpPlayer = new FpPlayer(_tmpId,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpShirtNumber,_tmpHeight,_tmpWeight,_tmpPosition,_tmpPreferredFoot,_tmpRegion,_tmpSex,_tmpBirthDate,_tmpPhoto,_tmpAnalytics);
                        }  else  {
                            _tmpPlayer = null;
                        }
                        final ArrayList<FpTeam> _tmpTeams;
                        // Falls back to an empty list so every element gets a non-null team list.
                        // Each player's list is the same object the batched load filled.
                        final ArrayList<FpTeam> _tmp_1 = _collectionTeams.get(_cursor.getLong(_cursorIndexOfId));
                        if (_tmp_1 != null) {
                            _tmpTeams = _tmp_1;
                        } else {
                            _tmpTeams = new ArrayList<FpTeam>();
                        }
                        final FollowedPlayer _item;
                        _item = new FollowedPlayer(_tmpPlayer,_tmpTeams);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Reports no converter classes that Room must supply from outside; both converters used here
    // are created as fields of this class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
