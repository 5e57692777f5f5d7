package pvm.hd.video.player.data.database

import B9.k_2
import K0.e_2
import K0.m
import O0.b
import O0.c_2
import O0.d_2
import dao.DatabaseDao
import playlist.PlaylistDao
import schema.DatabaseOpenDelegate
import java.util.HashMap

/**
 * Each DAO below is built at most once per database instance and then reused by every caller.
 */
class MyDatabase_Impl : MyDatabase() {
   override fun d(): m {
      return m(this, HashMap(0), HashMap(0),
         "playlist_video_table", "history_video_table", "playlist_music_table",
         "history_music_table"
      )
   }

   override fun e(config: e_2): d_2 {
      val factory: c_2 = config.c
      val context = config.a
      val openHelper = k_2(config, DatabaseOpenDelegate(this), "8f4ebddd4867813c32cd669682c8ad81", "8bbea07ab75fc14e82a50416e4054d73")
      return factory.g(b(context, config.b_4, openHelper, false, false))
   }

   @Volatile
   private var videoPlaylistDao: DatabaseDao? = null

   @Volatile
   private var settingsDao: PlaylistDao? = null

   @Volatile
   private var musicPlaylistDao: DatabaseDao? = null

   override fun getVideoDao(): DatabaseDao {
      // The volatile read lets callers skip the lock once the DAO exists. The lock plus the second
      // null check keeps two threads from both building one.
      videoPlaylistDao?.let { return it }
      return synchronized(this) {
         if (videoPlaylistDao == null) {
            videoPlaylistDao = DatabaseDao(this, 8)
         }
         videoPlaylistDao!!
      }
   }

   override fun getPlaylistDao(): PlaylistDao {
      // This field holds the PlaylistDao returned here.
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
            // getVideoDao and getHistoryDao hand out separate DatabaseDao instances that differ
            // only in the int passed here.
            musicPlaylistDao = DatabaseDao(this, 9)
         }
         musicPlaylistDao!!
      }
   }
}
