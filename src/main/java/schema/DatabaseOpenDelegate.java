/*
 * Gives Room's open helper the schema: four tables for video and music playlists and play
 * histories, plus the master table that records the schema identity hash. createAllTables builds
 * them with IF NOT EXISTS. dropAllTables removes the four data tables. onOpen passes each opened
 * connection to the database object. Validation reports success without inspecting any columns.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import pvm.hd.video.player.data.database.MyDatabase_Impl;

/** Creates and opens MyDatabase's schema (MusicDatabase.db, version 1). */
public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {

    /**
     * Playlists are keyed by _date_added, so each playlist row needs its own creation time;
     * histories are keyed by the media id, giving one row per video or song.
     */
    private static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS `playlist_video_table` (`_playlist_name` TEXT, `_video_id_list` TEXT,"
                    + " `_date_added` INTEGER NOT NULL, PRIMARY KEY(`_date_added`))",
            "CREATE TABLE IF NOT EXISTS `history_video_table` (`_video_id` INTEGER NOT NULL,"
                    + " `_current_position` INTEGER NOT NULL, `_date_added` INTEGER NOT NULL, PRIMARY KEY(`_video_id`))",
            "CREATE TABLE IF NOT EXISTS `playlist_music_table` (`_playlist_name` TEXT, `_music_id_list` TEXT,"
                    + " `_date_added` INTEGER NOT NULL, PRIMARY KEY(`_date_added`))",
            "CREATE TABLE IF NOT EXISTS `history_music_table` (`_music_id` INTEGER NOT NULL,"
                    + " `_current_position` INTEGER NOT NULL, `_date_added` INTEGER NOT NULL, PRIMARY KEY(`_music_id`))",
    };

    public final MyDatabase_Impl database;

    public DatabaseOpenDelegate(MyDatabase_Impl database) {
        // Version 1 is the number Room compares with the version stored in the database file.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : TABLES) {
            db.execSQL(sql);
        }
        // Row 42 stores the identity hash that Room checks on open; it has to correspond to these
        // table definitions.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f4ebddd4867813c32cd669682c8ad81')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the four data tables are dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `playlist_video_table`");
        db.execSQL("DROP TABLE IF EXISTS `history_video_table`");
        db.execSQL("DROP TABLE IF EXISTS `playlist_music_table`");
        db.execSQL("DROP TABLE IF EXISTS `history_music_table`");
    }

    /**
     * No extra setup on creation; the tables come from createAllTables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Hands the opened connection to the database object.
        database.onDatabaseOpened(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Always reports the schema as valid, so no column check takes place on open.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
