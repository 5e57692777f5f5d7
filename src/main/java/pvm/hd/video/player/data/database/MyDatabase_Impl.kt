/*
 * Implements the Room database over four tables: the invalidation tracker watches them, the open
 * helper is built through the configured factory with a delegate and schema hashes, and the three
 * DAOs are created lazily on first request. Each DAO getter uses double-checked locking on this
 * instance with a volatile field, so concurrent callers share one object.
 */
package pvm.hd.video.player.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.DatabaseDao
import playlist.PlaylistDao
import schema.DatabaseOpenDelegate
import java.util.HashMap

class MyDatabase_Impl : MyDatabase() {
   override fun createInvalidationTracker(): InvalidationTracker {
      return InvalidationTracker(this, HashMap(0), HashMap(0),
         "playlist_video_table", "history_video_table", "playlist_music_table",
         "history_music_table"
      )
   }

   override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
      val factory: SupportSQLiteOpenHelper.Factory = config.sqliteOpenHelperFactory
      val context = config.context
      // The two hash strings identify the schema; RoomOpenHelper compares them with what the
      // opened database holds.
      val openHelper = RoomOpenHelper(config, DatabaseOpenDelegate(this), "8f4ebddd4867813c32cd669682c8ad81", "8bbea07ab75fc14e82a50416e4054d73")
      return factory.create(SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false))
   }

   /** Called by the open delegate once the database is open. */
   fun onDatabaseOpened(db: SupportSQLiteDatabase) {
      mDatabase = db
      internalInitInvalidationTracker(db)
   }

   override fun clearAllTables() {
      val db = openHelper.writableDatabase
      // Deletes every row, table by table, on the writable database; the tables themselves stay in
      // place.
      for (table in arrayOf("playlist_video_table", "history_video_table", "playlist_music_table", "history_music_table")) {
         db.execSQL("DELETE FROM `$table`")
      }
   }

   @Volatile
   private var videoPlaylistDao: DatabaseDao? = null

   @Volatile
   private var settingsDao: PlaylistDao? = null

   @Volatile
   private var musicPlaylistDao: DatabaseDao? = null

   override fun getVideoDao(): DatabaseDao {
      // The unlocked read returns the cached DAO quickly; the check is repeated inside the lock so
      // two racing callers cannot both build one.
      videoPlaylistDao?.let { return it }
      return synchronized(this) {
         if (videoPlaylistDao == null) {
            videoPlaylistDao = DatabaseDao(this, 8)
         }
         videoPlaylistDao!!
      }
   }

   override fun getPlaylistDao(): PlaylistDao {
      settingsDao?.let { return it }
      return synchronized(this) {
         if (settingsDao == null) {
            settingsDao = PlaylistDao(this)
         }
         settingsDao!!
      }
   }

   override fun getHistoryDao(): DatabaseDao {
      musicPlaylistDao?.let { return it }
      return synchronized(this) {
         if (musicPlaylistDao == null) {
            musicPlaylistDao = DatabaseDao(this, 9)
         }
         musicPlaylistDao!!
      }
   }
}
